/*
 * Holds two text views of a level row, tvExp and tvMlz, as public non-null fields set by the
 * protected constructor; nothing is data-bound.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvMlz;

  protected ItemLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvExp, TextView tvMlz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExp = tvExp;
    this.tvMlz = tvMlz;
  }
}
