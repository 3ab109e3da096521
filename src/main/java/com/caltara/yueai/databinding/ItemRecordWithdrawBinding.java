/*
 * Holds four text views of a withdrawal record row (status, time, title and tvY) as public
 * non-null fields. Each is stored once by the protected constructor from the subclass's mapped
 * slots, and nothing is data-bound.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecordWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvY;

  protected ItemRecordWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus, TextView tvTime, TextView tvTitle, TextView tvY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvY = tvY;
  }
}
