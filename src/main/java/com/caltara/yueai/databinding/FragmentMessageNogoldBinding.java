/*
 * Base type holding the tvCancel and tvRecharge TextViews as non-null finals, assigned once from
 * the views FragmentMessageNogoldBindingImpl passes in.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMessageNogoldBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecharge;

  protected FragmentMessageNogoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvRecharge = tvRecharge;
  }
}
