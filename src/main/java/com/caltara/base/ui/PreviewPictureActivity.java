/*
 * Full-screen image viewer. startActivity packs a URL list and a start index into an Intent, and
 * initView reads them back and feeds a ViewPager whose pages are ImageViews loaded by Glide. A
 * label shows the current page as a 1-based index over the total and updates on every page change.
 * Tapping an image closes the screen. The save action loads the current page's image as a bitmap
 * and inserts it into the MediaStore images collection, then toasts the outcome.
 */
package com.caltara.base.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltara.base.R;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseVM;
import com.caltara.base.databinding.ActivityPreviewpictureBinding;

import java.util.ArrayList;

public class PreviewPictureActivity extends BaseActivity<ActivityPreviewpictureBinding, BaseVM> {
    private ArrayList<String> urls;

    /**
     * Uses getActivity() both to build and to launch the Intent; the extra keys urls and position
     * must match what initView reads back.
     */
    public static void startActivity(ArrayList<String> urls, int position) {
        Intent intent = new Intent(getActivity(), PreviewPictureActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", position);
        getActivity().startActivity(intent);
    }

    @Override
    protected BaseVM createVM() {
        // No view model is created; this screen keeps only the URL list.
        return null;
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_previewpicture);
    }

    @Override
    public void initView() {
        hideTitle();
        urls = getIntent().getStringArrayListExtra("urls");
        // A missing extra becomes an empty list, so getCount, showPosition and save never see
        // null.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        mBinding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough to match view and object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewPictureActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // Glide ties the request to this activity's lifecycle and cancels it when the
                // activity is destroyed.
                Glide.with(PreviewPictureActivity.this).load(urls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // Defaults to 0 when no position was passed. The label for the starting page is written
        // here as well as in the page listener.
        int position = getInt("position", 0);
        mBinding.viewpager.setCurrentItem(position);
        showPosition(position);
        mBinding.tvSave.setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
    }

    private void showPosition(int position) {
        // Converts the 0-based page to a 1-based index, so position 2 with five URLs shows 3/5.
        mBinding.tvPosition.setText((position + 1) + "/" + urls.size());
    }

    private void save() {
        // With an empty list there is no current page, and urls.get would throw.
        if (urls.isEmpty()) {
            return;
        }
        // asBitmap forces a decoded Bitmap, which insertImage needs. The URL comes from the page
        // shown now, not from the one the screen opened on.
        Glide.with(this).asBitmap().load(urls.get(mBinding.viewpager.getCurrentItem())).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns the new entry's URI string, or null on failure, and that
                // result picks the toast. The title is IMG_ followed by the current time in
                // milliseconds.
                String uri = MediaStore.Images.Media.insertImage(getContentResolver(), resource, "IMG_" + System.currentTimeMillis(), null);
                toast(uri != null ? "已保存到相册" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                toast("保存失败");
            }

            // Left empty because the bitmap is used only inside onResourceReady, and nothing here
            // keeps a reference to it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
