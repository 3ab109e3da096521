/*
 * Holds final references to nine views of one layout: six RelativeLayout rows and three TextViews.
 * A subclass supplies them once through the protected constructor, and screen code reads them as
 * fields instead of looking them up by id.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMywalletBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlIncomeDetail;

  @NonNull
  public final RelativeLayout rlPayDetail;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlRechargeDetail;

  @NonNull
  public final RelativeLayout rlWithdraw;

  @NonNull
  public final RelativeLayout rlWithdrawDetail;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSociaty;

  /**
   * Six RelativeLayout parameters come first and three TextView parameters follow. Within each
   * group a swap compiles, so the order must mirror the fields.
   */
  protected ActivityMywalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlIncomeDetail, RelativeLayout rlPayDetail, RelativeLayout rlRecharge,
      RelativeLayout rlRechargeDetail, RelativeLayout rlWithdraw, RelativeLayout rlWithdrawDetail,
      TextView tvGold, TextView tvScore, TextView tvSociaty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlIncomeDetail = rlIncomeDetail;
    this.rlPayDetail = rlPayDetail;
    this.rlRecharge = rlRecharge;
    this.rlRechargeDetail = rlRechargeDetail;
    this.rlWithdraw = rlWithdraw;
    this.rlWithdrawDetail = rlWithdrawDetail;
    this.tvGold = tvGold;
    this.tvScore = tvScore;
    this.tvSociaty = tvSociaty;
  }
}
