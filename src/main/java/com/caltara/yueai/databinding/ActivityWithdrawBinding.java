/*
 * Base type for the withdraw screen's binding: one EditText for score entry and five TextViews,
 * each a non-null final field assigned once. The constructor's parameter order, alphabetical by
 * field name, is what ActivityWithdrawBindingImpl follows when it passes slots 1 to 6 of its
 * mapped array.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final EditText etScore;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvWithdraw;

  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etScore, TextView tvManage, TextView tvMoney, TextView tvScore, TextView tvSet,
      TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etScore = etScore;
    this.tvManage = tvManage;
    this.tvMoney = tvMoney;
    this.tvScore = tvScore;
    this.tvSet = tvSet;
    this.tvWithdraw = tvWithdraw;
  }
}
