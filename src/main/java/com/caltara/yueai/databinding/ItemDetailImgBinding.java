/*
 * Abstract binding exposing a single MyRCImageView field, ivImg, assigned once by the constructor.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ItemDetailImgBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivImg;

  protected ItemDetailImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }
}
