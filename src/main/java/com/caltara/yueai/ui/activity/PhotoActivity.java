/*
 * Shows the user's own photos in a two-column grid and supports pull-to-refresh, paging,
 * full-screen preview, deleting one photo and uploading up to nine. Every load goes through
 * mVM.getPhotos with a page size of 20, and the result comes back through initList, which either
 * replaces or appends to myList depending on type. myList is the same list object the adapter
 * draws, so it is changed in place and the adapter is notified afterwards. Uploading runs from the
 * permission check to the picker, then to onActivityResult, which uploads the files and passes the
 * returned strings to mVM.uploadPhoto; uploadSuccess then reloads page 1. A delete stores its row
 * in sel, and delSuccess removes that row.
 */
package com.caltara.yueai.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.callback.RequestCallback;
import com.caltara.base.mynet.bean.PhotoBean;
import com.caltara.base.ui.PreviewPictureActivity;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.PhotoAdapter;
import com.caltara.yueai.databinding.ActivityPhotoBinding;
import com.caltara.yueai.utils.GlideEngine;
import com.caltara.yueai.utils.UpLoadUtil;
import com.caltara.yueai.viewmodel.ActivityVM;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity<ActivityPhotoBinding, ActivityVM> implements OnRefreshListener, OnLoadMoreListener {

    private PhotoAdapter adapter;
    /**
     * 0 means the next initList replaces the list (first load, refresh, after upload); 1 means it
     * appends (load more).
     */
    private int type = 0;
    /**
     * Page to request next, starting at 1; refresh and upload reset it, load more increments it.
     */
    private int page = 1;
    /**
     * Handed to the adapter in initView, so it must be changed in place and never reassigned.
     */
    private List<PhotoBean> myList = new ArrayList<>();
    /**
     * Row index of the pending delete, read later by delSuccess.
     */
    private int sel = 0;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_photo);
    }

    @Override
    public void initView() {
        setTitle("我的相册");
        // This activity serves as both the refresh and the load-more listener; both paths end in
        // stopLoad.
        mBinding.smart.setEnableRefresh(true);
        mBinding.smart.setEnableLoadMore(true);
        mBinding.smart.setOnRefreshListener(this);
        mBinding.smart.setOnLoadMoreListener(this);

        mBinding.rvPhoto.setLayoutManager(getGridManager(2));
        adapter = new PhotoAdapter(this, myList);
        mBinding.rvPhoto.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Only the delete icon reacts; other child clicks in a tile are ignored.
                if (R.id.iv_del == view.getId()) {
                    sel = position;
                    // The id is sent as a string, e.g. id 42 becomes "42".
                    mVM.delPhoto(myList.get(position).getId() + "");
                }
            }
        });
        mBinding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpLoadUtil.init(PhotoActivity.this);
                upLoad();
            }
        });
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Collects the URLs of all loaded photos in list order so position lines up, e.g.
                // tapping the third tile opens the preview at index 2 of the full list.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < myList.size(); i++) {
                    list.add(myList.get(i).getUrl());
                }
                PreviewPictureActivity.startActivity(list, position);
            }
        });
    }

    /**
     * Requests camera and storage permission, then opens the multi-select gallery; results arrive
     * in onActivityResult.
     */
    public void upLoad() {
        // granted is true only when every requested permission is granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        UpLoadUtil.init(PhotoActivity.this);
                        // Up to 9 images per pick. The request code must match the check in
                        // onActivityResult.
                        PictureSelector.create(PhotoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .imageSpanCount(3)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                .maxSelectNum(9)
                                .previewImage(true)// 是否可预览图片
                                .enablePreviewAudio(true)
                                .previewVideo(true)
                                .isCamera(true)// 是否显示拍照按钮
                                .compress(true)// 是否压缩
                                .enableCrop(false)// 是否裁剪
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    } else {
                        // On denial only a prompt is shown and the picker is not opened.
                        toast("请授权必要权限,否则无法上传照片");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<String> list = new ArrayList<>();
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0) {
                for (int i = 0; i < localMedias.size(); i++) {
                    LocalMedia m = localMedias.get(i);
                    // Uses the compressed copy when the picker produced one, else the original
                    // file path.
                    list.add(m.isCompressed() ? m.getCompressPath() : m.getPath());
                }
                UpLoadUtil.upLoadMore(list, new RequestCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // Switches to the UI thread before the view model call, since the upload
                        // callback's thread is not assumed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Gson gson = new Gson();
                                // Sends the uploaded URLs as one JSON array string, e.g.
                                // ["u1","u2"].
                                mVM.uploadPhoto(gson.toJson(list));
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Removes the row recorded in sel, then toggles the empty placeholder, which shows once the
     * last photo is gone.
     */
    public void delSuccess() {
        toast("删除成功");
        adapter.notifyItemRemoved(sel);
        myList.remove(sel);
        if (myList.size() == 0) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmpty.setVisibility(View.GONE);
        }
    }

    public void uploadSuccess() {
        toast("上传成功");
        // Reset to replace mode and page 1 so the reload shows the new photos from the top; true
        // is passed here as in initData, while the swipe handlers pass false.
        type = 0;
        page = 1;
        mVM.getPhotos(null, page, 20, true);
    }

    @Override
    public void initData() {
        mVM.getPhotos(null, page, 20, true);
    }

    /**
     * With type 0 the list is rebuilt from this page; with type 1 it grows, e.g. 20 rows plus a
     * page of 20 gives 40.
     */
    public void initList(List<PhotoBean> list) {
        if (type == 0) {
            myList.clear();
        }
        myList.addAll(list);
        if (myList.size() == 0) {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmpty.setVisibility(View.GONE);
        }
        // Redraws the whole grid, because either a replace or an append may have happened.
        adapter.notifyDataSetChanged();
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), PhotoActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        type = 0;
        page = 1;
        // Reloads the first page in replace mode.
        mVM.getPhotos(null, page, 20, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        type = 1;
        // Asks for the following page, e.g. 1 becomes 2, and initList appends it.
        page++;
        mVM.getPhotos(null, page, 20, false);
    }

    /**
     * Ends both indicators whichever one is running.
     */
    public void stopLoad() {
        mBinding.smart.finishRefresh();
        mBinding.smart.finishLoadMore();
    }
}
