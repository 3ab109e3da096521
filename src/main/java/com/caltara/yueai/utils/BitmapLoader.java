/*
 * Writes a bitmap as a full-quality JPEG into the app cache directory under the given name plus
 * ".jpg" and returns its absolute path. It returns null if the file cannot be written, and an
 * existing file with that name is overwritten.
 */
package com.caltara.yueai.utils;

import android.graphics.Bitmap;

import com.caltara.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapLoader {

    public static String saveBitmapToLocal(Bitmap bitmap, String name) {
        File file = new File(BaseApplication.getInstance().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
