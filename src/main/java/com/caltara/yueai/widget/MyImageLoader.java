/*
 * Gives the banner library rounded, center-cropped image views that fall back to a default
 * drawable; being abstract, it leaves loading images into them to subclasses.
 */
package com.caltara.yueai.widget;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.caltara.base.widget.MyRCImageView;
import com.caltara.yueai.R;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class MyImageLoader implements ImageLoaderInterface<MyRCImageView> {

    /**
     * Context.getDrawable(int) exists only from API 21, hence the Lollipop requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public MyRCImageView createImageView(Context context) {
        MyRCImageView img = new MyRCImageView(context);
        img.setRadius(10);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setErr(context.getDrawable(R.mipmap.banner_def));
        return img;
    }
}
