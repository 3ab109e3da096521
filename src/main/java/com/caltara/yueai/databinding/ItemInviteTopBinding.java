/*
 * Exposes three text views of an invite header row (tv, price and title) as public non-null
 * fields, each set once by the protected constructor; there is no bound variable.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInviteTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  protected ItemInviteTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }
}
