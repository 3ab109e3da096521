/*
 * Holds final references to a FrameLayout and five TextViews of one layout. A subclass sets them
 * once through the protected constructor, and screen code then reads them as fields.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNum;

  /**
   * The five TextView parameters share a type, so their order must match the field order exactly.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, TextView tvDynamic, TextView tvHome, TextView tvMine, TextView tvMsg,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tvDynamic = tvDynamic;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvMsg = tvMsg;
    this.tvNum = tvNum;
  }
}
