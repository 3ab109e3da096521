/*
 * Abstract binding exposing an avatar MyRCImageView, a LinearLayout named llVip and four TextViews
 * as public final fields. The subclass's constructor supplies each view once. No binding variable
 * is declared, so nothing in this type writes the views' contents.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ItemFansBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  protected ItemFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivHead, LinearLayout llVip, TextView tvAttention, TextView tvLevel,
      TextView tvName, TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llVip = llVip;
    this.tvAttention = tvAttention;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }
}
