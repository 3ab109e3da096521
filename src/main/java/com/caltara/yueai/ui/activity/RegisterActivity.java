/*
 * Finishes sign-up by collecting an avatar, a nickname, a gender and an optional invite code, then
 * sends them with mVM.setInfo. The name and avatar start from the launch extras. Choosing a new
 * avatar opens a picker with a 1:1 crop, shows the local image and uploads it, and headUrl becomes
 * the uploaded URL. The invite code can come from the typed field, from an "inviteId=" value on
 * the clipboard read whenever the window gains focus, or from a saved "invite" preference.
 * Choosing male shows SexFragment once per screen.
 */
package com.caltara.yueai.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.callback.RequestCallback;
import com.caltara.base.utils.ClipBoardUtil;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.SPUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityRegisterBinding;
import com.caltara.yueai.ui.fragment.SexFragment;
import com.caltara.yueai.utils.GlideEngine;
import com.caltara.yueai.utils.UpLoadUtil;
import com.caltara.yueai.viewmodel.ActivityVM;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, ActivityVM> {

    /**
     * Both start from the launch extras; headUrl is later replaced by the uploaded avatar URL.
     */
    private String name , headUrl;
    /**
     * 1 is male and 2 is female, as the profile screens read it.
     */
    private int gender = 2;
    /**
     * Keeps SexFragment from showing more than once on this screen.
     */
    private boolean isShow = false;
    /**
     * Starts empty and may be set by getCode or by the register tap.
     */
    private String inviteCode = "";

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_register);
    }

    @Override
    public void initView() {
        setTitle("注册");

        // Set up before any avatar upload can start.
        UpLoadUtil.init(this);
        // The keys match the extras put in startActivity.
        name = getString("userName");
        headUrl = getString("userIcon");
        mBinding.etName.setText(name);
        mBinding.ivHead.setUrl(headUrl);
        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name = mBinding.etName.getText().toString().trim();
                String codeString = mBinding.etCode.getText().toString().trim();
                // An avatar counts as chosen when the launch passed an icon URL, even if the user
                // never picks one.
                if (StringUtil.isEmpty(headUrl)) {
                    toast("请选择头像");
                    return;
                }
                if (StringUtil.isEmpty(name)) {
                    toast("请输入昵称");
                    return;
                }
                // Code lookup order: typed field, then a value set earlier, then the saved
                // "invite" preference; if all are empty an empty string is sent.
                if (!StringUtil.isEmpty(codeString)){
                    inviteCode = codeString;

                }
                if (StringUtil.isEmpty(inviteCode)){
                    String savedCode = SPUtil.getString(RegisterActivity.this, "invite");
                    if (!StringUtil.isEmpty(savedCode)){
                        inviteCode = savedCode;
                    }
                }
                mVM.setInfo(gender, name, headUrl,inviteCode);
            }
        });

        mBinding.radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other id leaves gender unchanged.
                switch (checkedId) {
                    case R.id.rb_female:
                        gender = 2;
                        break;
                    case R.id.rb_male:
                        // Choosing male shows the dialog only the first time; gender is still set
                        // to 1 every time.
                        if (!isShow) {
                            SexFragment.show(RegisterActivity.this);
                            isShow = true;
                        }
                        gender = 1;
                        break;
                }
            }
        });
        // Setting female here also runs the listener, so gender is 2 at the start.
        mBinding.radio.check(R.id.rb_female);
        mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RxPermissions(RegisterActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Single pick, cropped to a square so the avatar is 1:1.
                                PictureSelector.create(RegisterActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .imageSpanCount(3)// 每行显示个数
                                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                        .previewImage(true)// 是否可预览图片
                                        .enablePreviewAudio(true)
                                        .previewVideo(true)
                                        .isCamera(true)// 是否显示拍照按钮
                                        .compress(true)// 是否压缩
                                        .enableCrop(true)// 是否裁剪
                                        .withAspectRatio(1, 1)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                            } else {
                                toast("请授权必要权限,否则无法上传头像");
                            }
                        });
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs every time focus returns, e.g. after switching back from another app, so a newly
        // copied link is picked up.
        if (hasFocus){
            getCode();
        }
    }

    /**
     * Expects exactly two '&'-separated parts with the second starting "inviteId=". E.g.
     * "x&inviteId=123" gives 123 and fills the code field when it is empty. Anything else leaves
     * inviteCode unchanged.
     */
    private void getCode() {
        String content = ClipBoardUtil.getClipboardContent(this);
        if (!StringUtil.isEmpty(content)){
            String[] split = content.split("&");
            // A string with three parts such as "a&b&inviteId=1" is ignored.
            if (split != null && split.length == 2){
                // A code already in the field (typed, or filled before) is kept.
                if (split[1].startsWith("inviteId=") && StringUtil.isEmpty(mBinding.etCode.getText().toString().trim())){
                    inviteCode  = split[1].replace("inviteId=","");
                    mBinding.etCode.setText(inviteCode);
                    LogUtil.i(inviteCode);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cropped to 1:1, then compressed, by the picker. The local image shows right away, and
        // headUrl is set only when the upload returns.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0) {
                LocalMedia m = localMedias.get(0);
                // Prefers the compressed file, then the cropped one, then the original.
                String path = m.isCompressed() ? m.getCompressPath() : m.isCut() ? m.getCutPath() : m.getPath();
                mBinding.ivHead.setUrl(path);
                UpLoadUtil.upLoad(path, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        headUrl = s;
                    }
                });
            }
        }
    }

    /**
     * The name and icon go in as extras that initView reads back.
     */
    public static void startActivity(String userName, String userIcon) {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("userIcon", userIcon);
        getActivity().startActivity(intent);
    }

    @Override
    public void initData() {

    }
}
