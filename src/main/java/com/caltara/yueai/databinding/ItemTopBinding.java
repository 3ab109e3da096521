/*
 * Abstract binding holder for an item layout that exposes five typed view references. The concrete
 * subclass finds the views in the inflated layout and hands them to the constructor, which stores
 * them in final fields for direct access.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ItemTopBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTop;

  /**
   * The views must already be resolved when this runs. The local field count is passed to the base
   * class unchanged.
   */
  protected ItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivHead, TextView tvLevel, TextView tvMoney, TextView tvName, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvLevel = tvLevel;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }
}
