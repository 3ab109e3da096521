/*
 * Exposes the four views of a recharge option (the background image and the gold, price and tvZs
 * text) as public non-null fields. The protected constructor only stores what the subclass
 * resolves, and no variable is bound.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvZs;

  protected ItemRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvGold, TextView tvPrice, TextView tvZs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvGold = tvGold;
    this.tvPrice = tvPrice;
    this.tvZs = tvZs;
  }
}
