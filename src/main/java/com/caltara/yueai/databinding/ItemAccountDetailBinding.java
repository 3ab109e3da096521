/*
 * Holds three TextViews of one list item layout, given by a subclass in the order tvGold, tvTime,
 * tvTitle.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected ItemAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGold, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGold = tvGold;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
