/*
 * Builds an invite screen around the current user's invite URL. It shows a QR code of the URL, a
 * save button that renders the top card to an image in the system gallery, and buttons that share
 * the link to QQ or QZone or copy it to the clipboard. save caches the gallery path in mPath, so
 * once a save succeeds the card is not rendered or written again on this screen; later calls reuse
 * that file or just repeat the saved toast. The two remaining share buttons only show a toast.
 */
package com.caltara.yueai.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityInviteNewBinding;
import com.caltara.yueai.utils.BitmapLoader;
import com.caltara.yueai.utils.BitmapUtils;
import com.caltara.yueai.utils.QRCodeUtil;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.io.File;

public class NewInviteActivity extends BaseActivity<ActivityInviteNewBinding, ActivityVM> {
    private String inviteUrl;
    private String mPath;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_invite_new);
    }

    @Override
    public void initView() {
        setTitle("邀请好友");
        inviteUrl = UserUtil.getUserInfo().getInviteUrl();
        // The QR bitmap's side is 270dp converted to pixels for this device.
        Bitmap qrCode = QRCodeUtil.createQRCodeBitmap(inviteUrl, AppHelper.dip2px(270.0F));
        mBinding.ivCode.setImageBitmap(qrCode);
        mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(false, "");

            }
        });
        mBinding.tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareUrl("QQ");

            }
        });
        mBinding.tvQqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareUrl("QZone");

            }
        });
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(inviteUrl);
                toast("复制成功");

            }
        });

        mBinding.tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("敬请期待");
            }
        });

        mBinding.tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("敬请期待");
            }
        });
    }

    @Override
    public void initData() {

    }


    public void save(boolean share, String type) {
        // mPath stays empty until the first successful save. After that, the else branch reuses
        // the file without rendering again, so later changes to clTop are not captured.
        if (StringUtil.isEmpty(mPath)) {
            Bitmap bitmap = BitmapUtils.getCacheBitmapFromView(mBinding.clTop);
            // When the view cannot be drawn to a bitmap, nothing happens and no message is shown.
            if (bitmap != null) {
                // The millisecond timestamp after "hy" gives each save a distinct file name.
                String saveName = "hy" + System.currentTimeMillis();
                String fileName = BitmapLoader.saveBitmapToLocal(bitmap, saveName);
                String path = StorageUtil.getSystemImagePath() + new File(fileName).getName();
                // The local file is copied into the system image directory under the same name.
                // The code treats a -1 result as failure, which leaves mPath unset, so the next
                // tap tries again.
                long copied = AttachmentStore.copy(fileName, path);
                if (copied != -1L) {
                    try {
                        // Scanning the copied path registers it with the media store as a JPEG so
                        // gallery apps can list it. An exception here or in showShare shows the
                        // failure toast.
                        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg"}, null);
                        if (share) {
                            // mPath is assigned before showShare, so if sharing throws, the saved
                            // file is still reused next time.
                            mPath = path;
                            showShare(mPath, type);
                        } else {
                            mPath = path;
                            ToastUtils.show("图片已保存到手机");
                        }

                    } catch (Exception e) {
                        ToastUtils.show("保存图片失败");
                    }
                } else {
                    ToastUtils.show("保存图片失败");
                }
            }
        } else {
            if (share) {
                showShare(mPath, type);
            } else {
                ToastUtils.show("图片已保存到手机");
            }
        }
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), NewInviteActivity.class);
        getActivity().startActivity(intent);
    }

    // 第三方分享
    private void showShare(String path, String type) {
        // Shares the saved image file to the platform named by type, as OnekeyShare.setPlatform
        // accepts it.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(type);//设置分享平台
        oks.setImagePath(path);//设置分享的图片路径
        oks.show(this);
    }

    private void showShareUrl(String type) {
        // Shares the invite link rather than an image. The QQ and QZone taps land here, setting a
        // title, a text, the invite URL as the title link and a fixed icon image URL.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(type);//设置分享平台
        oks.setTitle("狐语");
        oks.setText("1v1视频聊天交友软件");
        oks.setTitleUrl(inviteUrl);
        oks.setImageUrl("https://cdn.example/share-icon");
        oks.show(this);
    }

    /**
     * 复制到剪切板
     */
    public void copy(String string) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Replaces the current primary clip with this text under the label "Label"; the success
        // toast is shown by the caller.
        ClipData data = ClipData.newPlainText("Label", string);
        cmb.setPrimaryClip(data);
    }
}
