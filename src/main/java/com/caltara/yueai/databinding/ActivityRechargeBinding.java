/*
 * Groups a RecyclerView and three TextViews of one layout into public final fields. The subclass
 * finds them once and passes them in the order rvGold, tvBalance, tvPay, tvPrice. The three
 * TextView parameters share a type, so swapping two would still compile but wire the wrong view.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGold;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGold, TextView tvBalance, TextView tvPay, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGold = rvGold;
    this.tvBalance = tvBalance;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
  }
}
