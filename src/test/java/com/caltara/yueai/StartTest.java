package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.caltara.base.widget.CountDownTextView;
import com.caltara.stub.server.BackendServer;
import com.caltara.yueai.ui.activity.LoginActivity;
import com.caltara.yueai.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallGoesToLoginAndAPhoneCodeLoginOpensTheTabs() {
        BackendServer server = Stand.server();
        Robolectric.buildActivity(StartActivity.class).setup();
        // Advancing the main looper clock by three seconds lets delayed work posted by the start
        // screen run. After that, the login screen should be in the started-activity queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = Stand.next(LoginActivity.class);

        ((EditText) login.findViewById(R.id.et_tel)).setText("13900000002");
        login.findViewById(R.id.tv_getcode).performClick();
        // A running countdown shows the code request was handled, and the code for this number is
        // read from the server only after that.
        Stand.await("code sent", () -> !((CountDownTextView) login.findViewById(R.id.tv_getcode)).isFinish());
        ((EditText) login.findViewById(R.id.et_code)).setText(server.codeFor("13900000002"));
        login.findViewById(R.id.btn_login).performClick();

        MainActivity main = Stand.next(MainActivity.class);
        assertEquals("首页", Stand.text(main.findViewById(R.id.tv_home)));
        assertEquals("我的", Stand.text(main.findViewById(R.id.tv_mine)));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("0"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        // The fragment tagged "3" may not exist until its tab is clicked, so it is awaited before
        // its view's visibility is checked.
        main.findViewById(R.id.tv_mine).performClick();
        Stand.await("mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("3") != null);
        assertEquals(View.VISIBLE, main.getSupportFragmentManager().findFragmentByTag("3").getView().getVisibility());
    }
}
