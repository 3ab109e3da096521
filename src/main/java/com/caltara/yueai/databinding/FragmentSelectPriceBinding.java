/*
 * Holds a PickerView and two TextViews of one layout, given by a subclass, with the root kept by
 * ViewDataBinding.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.datepicker.PickerView;

public abstract class FragmentSelectPriceBinding extends ViewDataBinding {
  /**
   * PickerView comes from the project's datepicker widget package.
   */
  @NonNull
  public final PickerView pvTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected FragmentSelectPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PickerView pvTime, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvTime = pvTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}
