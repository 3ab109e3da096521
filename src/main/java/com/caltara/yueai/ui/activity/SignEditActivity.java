/*
 * Edits the user's personal signature. The current text arrives in the "sign" extra, Save checks
 * that the text is not blank and sends it through mVM.editInfo, and editSuccess then updates the
 * cached user info, notifies other screens over EventBus and closes the screen.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivitySignEditBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import de.greenrobot.event.EventBus;

public class SignEditActivity extends BaseActivity<ActivitySignEditBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this,this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_sign_edit);
    }

    @Override
    public void initView() {
        setTitle("个性签名");

        String sign = getString("sign");
        mBinding.etName.setText(sign);

        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = mBinding.etName.getText().toString().trim();
                if(StringUtil.isEmpty(name)){
                    toast("请输入签名");
                    return;
                }

                // Only the seventh argument, the signature, is set; the other profile fields are
                // passed as null.
                mVM.editInfo(null,null,null,
                        null,null,null,name);
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * Holds the trimmed text from the last Save, so editSuccess stores the same value that was
     * sent.
     */
    private String name;

    public void editSuccess(){
        // Posts the string event "MineFragment" on the default bus, then updates the locally
        // cached user info to match the saved signature and tells the edit screen to re-read it.
        EventBus.getDefault().post("MineFragment");
        UserInfoBean userInfoBean = UserUtil.getUserInfo();
        userInfoBean.setSign(name);
        UserUtil.saveUserInfo(userInfoBean);
        EventBus.getDefault().post("InfoEditActivity");
        toast("修改成功");
        finish();
    }

    public static void startActivity(String name){
        Intent intent = new Intent(getActivity() , SignEditActivity.class);
        // The key must match the getString("sign") read in initView.
        intent.putExtra("sign", name);
        getActivity().startActivity(intent);
    }
}
