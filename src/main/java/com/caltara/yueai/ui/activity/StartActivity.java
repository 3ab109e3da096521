/*
 * Splash screen that waits three seconds and then routes by the saved user. With no user it goes
 * to login, with an incomplete profile to registration, and with a complete one it tries token
 * login through mVM.tokenLogin. The no-argument loginSuccess opens the main screen and loginError
 * opens login. When the window gains focus, the screen also reads an invite code from the
 * clipboard and, on first launch only, reports it with mVM.active.
 */
package com.caltara.yueai.ui.activity;

import android.os.Handler;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserBean;
import com.caltara.base.utils.ClipBoardUtil;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.SPUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.MainActivity;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityStartBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

public class StartActivity extends BaseActivity<ActivityStartBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this,this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_start);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,null);
    }

    @Override
    public void initView() {

        hideTitle();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Left with back before the delay: route nowhere.
                if (isFinishing()) return;
                loginSuccess(UserUtil.getUserBean());
            }
        } , 3*1000);
    }

    /**
     * Stays empty when no code is found, so active is then sent an empty string.
     */
    private String inviteCode = "";
    private void getCode(){
        String content = ClipBoardUtil.getClipboardContent(this);
        if(!StringUtil.isEmpty(content)){
            // Example: "abc&inviteId=123" splits into two parts, and the second gives the code
            // "123". Text with no "&", with more than one, or with a second part not starting with
            // "inviteId=" leaves the code as it was.
            String[] split = content.split("&");
            if(split!=null && split.length==2){
                if(split[1].startsWith("inviteId=")){
                    inviteCode = split[1].replace("inviteId=","");
                    LogUtil.i(inviteCode);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // The clipboard is read here rather than in initView because recent Android versions
            // only let an app read the clipboard while its window has focus.
            getCode();
            // Sends the code just read. "isfirst" is cleared right after the call, not on its
            // result, so this runs at most once per install.
            if(SPUtil.getBoolean(this, "isfirst", true)){
                mVM.active(inviteCode);
                SPUtil.putBoolean(this, "isfirst", false);
            }
        }
    }

    @Override
    public void initData() {
    }

    public void loginSuccess(UserBean userBean){

         // The null and incomplete branches close the splash at once. The token-login branch
         // leaves it open until the no-argument loginSuccess or loginError finishes it.
         if(userBean==null){
             LoginActivity.startActivity();
             finish();
         }
         else if(userBean.isIsComplete()){
             //远程登录
             mVM.tokenLogin();
         }else {
             // Both registration arguments are empty strings.
             RegisterActivity.startActivity("","");
             finish();
         }
    }

    public void loginError(){
        LoginActivity.startActivity();
        finish();
    }

    public void loginSuccess(){
        MainActivity.startActivity();
        finish();
    }
}
