/*
 * Holds final references to eight views of one layout: a top ConstraintLayout, an ImageView and
 * six TextViews. A subclass fills them once through the protected constructor.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInviteNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqzone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWx;

  /**
   * Six consecutive TextView parameters share a type, so their order must mirror the field order
   * exactly; the compiler cannot catch a swap.
   */
  protected ActivityInviteNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView ivCode, TextView tvCopy, TextView tvPyq, TextView tvQq,
      TextView tvQqzone, TextView tvSave, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivCode = ivCode;
    this.tvCopy = tvCopy;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvQqzone = tvQqzone;
    this.tvSave = tvSave;
    this.tvWx = tvWx;
  }
}
