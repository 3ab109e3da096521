/*
 * Holds the views of a photo cell, an image (ivImg) and a text view (tvShz), as public non-null
 * fields assigned by the protected constructor; no data is bound.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivImg;

  @NonNull
  public final TextView tvShz;

  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivImg, TextView tvShz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvShz = tvShz;
  }
}
