/*
 * Edits the user's nickname. The current name arrives in the "name" extra and is shown for
 * editing. On save it is trimmed, checked for emptiness and sent through editInfo with every other
 * profile field passed as null. editSuccess then updates the cache, notifies other screens and
 * closes.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityNicknameEditBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import de.greenrobot.event.EventBus;

public class NickNameActivity extends BaseActivity<ActivityNicknameEditBinding, ActivityVM> {
    /**
     * Holds the extra at first and, after a save tap, the trimmed text that was sent. editSuccess
     * writes this field into the cache, so it must still equal the submitted value when the
     * success callback runs.
     */
    private String name;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_nickname_edit);
    }

    @Override
    public void initView() {
        setTitle("编辑昵称");
        name = getString("name");
        mBinding.etName.setText(name);

        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = mBinding.etName.getText().toString().trim();
                // Trimming first means whitespace-only input is rejected with the toast instead of
                // being sent.
                if (StringUtil.isEmpty(name)){
                    toast("请输入昵称");
                    return;
                }
                // Only the second argument carries a value; all the other arguments are null.
                mVM.editInfo(null,name,null,null,null,null,null);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Posts the string event "MineFragment" on EventBus. It then writes the same name into the
     * cached user info, so the cache matches without a refetch, and posts "InfoEditActivity" so
     * the edit screen re-reads it. This assumes cached info is present.
     */
    public void editSuccess(){
        EventBus.getDefault().post("MineFragment");
        UserInfoBean userInfo = UserUtil.getUserInfo();
        userInfo.setNickName(name);
        UserUtil.saveUserInfo(userInfo);
        EventBus.getDefault().post("InfoEditActivity");
        toast("修改成功");
        finish();
    }


    public static void startActivity(String name) {
        Intent intent = new Intent(getActivity(), NickNameActivity.class);
        intent.putExtra("name", name);
        getActivity().startActivity(intent);
    }
}
