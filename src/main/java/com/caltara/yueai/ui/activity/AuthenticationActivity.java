/*
 * Runs the real-person verification flow for anchors: initView picks the status panel or the form
 * from the cached user info and wires up the buttons. A tap on the phone row launches
 * AuthCodeActivity, whose result fills tel and code. Taps on the two image views set type and open
 * the image picker; the picked image is previewed and uploaded, and the upload response is stored
 * in photo or gesture. commit checks the form fields and this stored state in order, then passes
 * everything to the view model. These fields are written only by onActivityResult and the upload
 * callback.
 */
package com.caltara.yueai.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.callback.RequestCallback;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityAuthBinding;
import com.caltara.yueai.utils.GlideEngine;
import com.caltara.yueai.utils.UpLoadUtil;
import com.caltara.yueai.viewmodel.ActivityVM;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

/**
 * Anchor verification screen. It shows the review status the server holds, or the form for
 * users not certified. The form needs a verified phone and two uploaded photos.
 */
public class AuthenticationActivity extends BaseActivity<ActivityAuthBinding, ActivityVM> {

    /**
     * Filled from the AuthCodeActivity result (result code 888); both stay null until a phone has
     * been verified.
     */
    private String tel, code;

    /**
     * Server responses from the two image uploads: photo comes from ivBx and gesture from ivHead.
     */
    private String photo, gesture;
    /**
     * Records which image view started the pick: 0 for ivBx, 1 for ivHead. It is read when the
     * picker result arrives.
     */
    private int type = 0;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_auth);
    }

    @Override
    public void initView() {
        setTitle("真人认证");

        UserInfoBean userInfo = UserUtil.getUserInfo();
        // With no cached user info, neither panel changes, so both keep the visibility set in the
        // layout.
        if (userInfo != null) {
            if (userInfo.getAnchorInfo() != null) {
                // The review status counts for applicants too. Status values other than 0, 1 and
                // 2 change neither panel.
                int status = userInfo.getAnchorInfo().getStatus();

//               该主播认证状态。
//                  0:审核中
//                  1:认证成功
//                  2:未认证
                switch (status) {
                    case 1:
                        mBinding.llNot.setVisibility(View.GONE);
                        mBinding.lYes.setVisibility(View.VISIBLE);
                        mBinding.tvTitle.setText("认证成功");
                        mBinding.tvContent.setText("恭喜你成为主播，快去勾搭小哥哥吧～");
                        break;

                    case 0:
                        mBinding.llNot.setVisibility(View.GONE);
                        mBinding.lYes.setVisibility(View.VISIBLE);
                        mBinding.tvTitle.setText("审核中");
                        // Only the in-review state recolours the title; the success state keeps
                        // the layout's colour.
                        mBinding.tvTitle.setTextColor(AppHelper.getColor(R.color.black_333));
                        mBinding.tvContent.setText("正在审核中 请耐心等待");
                        break;

                    case 2:
                        mBinding.llNot.setVisibility(View.VISIBLE);
                        mBinding.lYes.setVisibility(View.GONE);

                        break;
                }
            } else {
                // A user with no anchor record is treated like status 2, so the form is shown.
                mBinding.llNot.setVisibility(View.VISIBLE);
                mBinding.lYes.setVisibility(View.GONE);
            }
        }

        mBinding.rlTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthCodeActivity.startActivity();
            }
        });

        mBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        mBinding.ivBx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type must be set before upLoad, because onActivityResult reads it to choose the
                // target view and field.
                type = 0;
                upLoad();
            }
        });

        mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                upLoad();
            }
        });

    }


    /**
     * 上传头像
     */
    public void upLoad() {

        // The picker opens only if both permissions are granted; if either is denied, the toast is
        // shown and nothing else happens.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {

                // UpLoadUtil is initialised with this activity before the picker opens, ahead of
                // the UpLoadUtil.upLoad call in onActivityResult.
                UpLoadUtil.init(AuthenticationActivity.this);
                // The request code must match the case in onActivityResult.
                PictureSelector.create(AuthenticationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .enablePreviewAudio(true) // 是否可播放音频
                        .previewVideo(true)
                        .isCamera(true)
                        .compress(true)
                        .enableCrop(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
            else {
                toast("请授权必要权限,否则无法上传头像");
            }
        });
    }


    private void commit() {
        String name = mBinding.etName.getText().toString().trim();
        String wx = mBinding.etWx.getText().toString().trim();
        String idcard = mBinding.etIdcard.getText().toString().trim();

        if (StringUtil.isEmpty(name)) {
            toast("请输入真实姓名");
            return;
        }

        if (StringUtil.isEmpty(wx)) {
            toast("请输入真实微信号");
            return;
        }

        // Fields are checked in order, and only the first empty one is reported; code is not
        // checked on its own because it is set from the same result as tel.
        if (StringUtil.isEmpty(tel)) {
            toast("请认证手机号");
            return;
        }

        if (StringUtil.isEmpty(photo)) {
            toast("请上传认证照片");
            return;
        }

        if (StringUtil.isEmpty(gesture)) {
            toast("请上传正面照图片");
            return;
        }

        // The third argument is an empty string; the verified tel and code are sent with the name,
        // the WeChat ID and both upload responses.
        mVM.authAnchor(name, wx, "", tel, code, photo, gesture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The phone result is matched by result code alone, whatever the requestCode, and is
        // handled before the RESULT_OK branch; RESULT_OK is -1, so the two branches never both
        // run.
        if (resultCode == 888) {
            tel = data.getStringExtra("tel");
            code = data.getStringExtra("code");

            mBinding.tvTel.setText(tel);
        }


        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Single selection mode means only the first item is used; a null or empty
                    // list leaves everything unchanged.
                    List<LocalMedia> mListData = PictureSelector.obtainMultipleResult(data);
                    if (mListData != null && mListData.size() > 0) {

                        LocalMedia m = mListData.get(0);
                        // With compress(true) the compressed file is used when there is one, and
                        // the original path is the fallback.
                        String path = m.isCompressed() ? m.getCompressPath() : m.getPath();
                        if (type == 0) {
                            // The preview appears at once, before the upload finishes.
                            mBinding.ivBx.setUrl(path);
                        } else {
                            mBinding.ivHead.setUrl(path);
                        }


                        final int picked = type;
                        // Only onSuccess is handled here, so a failed upload leaves photo or
                        // gesture at its earlier value, and commit keeps reporting it as missing
                        // if it was never set.
                        UpLoadUtil.upLoad(path, new RequestCallback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                // The image view tapped when the image was picked decides the
                                // field, whatever is tapped while the upload runs.
                                if (picked == 0) {
                                    photo = response;
                                } else {
                                    gesture = response;
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Starts the screen without expecting a result; it reads its own state from UserUtil.
     */
    public static void startActivity() {
        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
        getActivity().startActivity(intent);
    }
}
