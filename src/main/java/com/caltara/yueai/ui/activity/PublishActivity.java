/*
 * Builds a post made of text and exactly one image. Tapping the image asks for permissions and
 * opens a single-image picker; the chosen file is shown right away and uploaded, and the returned
 * string becomes url. The publish button checks that there is text and an uploaded url, then sends
 * the content with a one-item list to mVM.publishDynamic. picked makes sure that only the upload
 * of the image on screen can set url, so a slower earlier upload cannot replace it.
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
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityPublishBinding;
import com.caltara.yueai.utils.GlideEngine;
import com.caltara.yueai.utils.UpLoadUtil;
import com.caltara.yueai.viewmodel.ActivityVM;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class PublishActivity extends BaseActivity<ActivityPublishBinding, ActivityVM> {

    /**
     * Rebuilt on every publish tap.
     */
    private List<String> urls = new ArrayList<>();
    private String content;
    /**
     * Stays null from a new pick until that pick's upload returns, so publishing is refused in the
     * meantime.
     */
    private String url;
    /** The path last picked: only its upload may set url. */
    private String picked;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_publish);
    }

    @Override
    public void initView() {
        hideTitle();
        mBinding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so repeated taps never send the same URL twice.
                urls.clear();
                content = mBinding.etPublish.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    toast("请输入内容");
                    return;
                }
                // Blocks publishing while the upload is still pending or never finished.
                if (StringUtil.isEmpty(url)) {
                    toast("请上传要发布的图片");
                    return;
                }
                // The request always carries exactly one image URL.
                urls.add(url);
                mVM.publishDynamic(content, urls);
            }
        });

        mBinding.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upLoad();
            }
        });
    }

    public void upLoad() {
        // Needs camera and storage permission before the picker opens; on denial only a prompt is
        // shown.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        UpLoadUtil.init(PublishActivity.this);
                        // Single selection. The request code matches onActivityResult.
                        PictureSelector.create(PublishActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .imageSpanCount(3)// 每行显示个数
                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                .previewImage(true)// 是否可预览图片
                                .enablePreviewAudio(true)
                                .previewVideo(true)
                                .isCamera(true)// 是否显示拍照按钮
                                .compress(true)// 是否压缩
                                .enableCrop(false)// 是否裁剪
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    } else {
                        toast("请授权必要权限,否则无法上传图片");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick and any other request code.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0) {
                // Single selection, so only the first item matters.
                LocalMedia m = localMedias.get(0);
                // Prefers the compressed copy when there is one.
                String path = m.isCompressed() ? m.getCompressPath() : m.getPath();
                // Shows the local file with rounded corners of radius 6 before the upload
                // finishes.
                mBinding.ivImg.setUrl(path);
                mBinding.ivImg.setRadius(6);
                // The shown image replaces the earlier one, so its URL no longer counts.
                url = null;
                picked = path;
                UpLoadUtil.upLoad(path, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An earlier pick's upload that ends late is not the image shown.
                        if (path.equals(picked)) url = s;
                    }
                });
            }
        }
    }

    /**
     * Tells the moments feed to reload and closes the screen after a successful post.
     */
    public void publishSuccess() {
        // The event is a plain String, so only EventBus subscribers that take a String receive it.
        EventBus.getDefault().post("DynamicFragment");
        toast("发布成功");
        finish();
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), PublishActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Nothing is loaded up front; everything starts from user taps.
     */
    @Override
    public void initData() {

    }
}
