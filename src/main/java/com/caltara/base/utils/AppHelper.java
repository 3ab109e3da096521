/*
 * Resolves strings, colours and drawables, and converts dp to pixels, through the single
 * BaseApplication instance so callers need no Context; only the version lookup takes one.
 */
package com.caltara.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.caltara.base.BaseApplication;

public class AppHelper {
    public static String getString(@StringRes int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return BaseApplication.getInstance().getColor(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return BaseApplication.getInstance().getDrawable(resId);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
     * + 0.5, which truncates to 28.
     */
    public static int dip2px(float dp) {
        return (int) (dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup yields an empty string instead of an exception.
            return "";
        }
    }
}
