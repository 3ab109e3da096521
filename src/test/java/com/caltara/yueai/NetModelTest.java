package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.HomeItemBean;
import com.caltara.base.mynet.bean.ListBean;
import com.caltara.base.mynet.bean.UserBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.net.BaseEntity;
import com.caltara.stub.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetModelTest {

    @Test
    public void phoneCodeLoginGivesATokenThatLaterCallsCarry() {
        BackendServer server = Stand.server();
        NetModel net = NetModel.getInstance();
        // toBlocking().first() waits for the first response, so each call finishes before the next
        // line runs.
        net.sendCode("13900000002").toBlocking().first();
        BaseEntity<UserBean> login = net.mobileLogin("13900000002", server.codeFor("13900000002"), "").toBlocking().first();
        assertEquals("1", login.code);
        // The following calls succeed only once this user is stored.
        UserUtil.saveUserBean(login.data);

        BaseEntity<UserInfoBean> info = net.getUserInfo().toBlocking().first();
        assertEquals("1", info.code);
        assertEquals("老王", info.data.getNickName());

        BaseEntity<ListBean<HomeItemBean>> anchors = net.getAnchors(1, 1).toBlocking().first();
        assertFalse(anchors.data.getList().isEmpty());
    }

    @Test
    public void aWrongCodeIsRefusedAndNoTokenIsRefused() {
        BackendServer server = Stand.server();
        NetModel net = NetModel.getInstance();
        net.sendCode("13900000002").toBlocking().first();
        // Picks any code other than the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        String wrong = server.codeFor("13900000002").equals("000000") ? "111111" : "000000";
        assertEquals("0", net.mobileLogin("13900000002", wrong, "").toBlocking().first().code);
        // Storing null removes the logged-in user, so the profile call goes out without one and
        // must be refused.
        UserUtil.saveUserBean(null);
        assertEquals("0", net.getUserInfo().toBlocking().first().code);
    }
}
