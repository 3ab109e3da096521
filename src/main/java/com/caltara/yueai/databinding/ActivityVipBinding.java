/*
 * Holds nine views of one layout in public final fields: a Button, a ConstraintLayout, a
 * MyRCImageView, a RecyclerView and five TextViews. A subclass resolves them once and passes them
 * to the constructor, which stores each in its field. Because the fields are final, the views stay
 * fixed for the binding's life.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.widget.MyRCImageView;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five TextView parameters, tvEnd, tvName, tvStart, tvText and tvTitle, share one type, so
   * only the caller's argument order decides which view lands in which field.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpen, ConstraintLayout clVip, MyRCImageView ivHead, RecyclerView rvVip,
      TextView tvEnd, TextView tvName, TextView tvStart, TextView tvText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.clVip = clVip;
    this.ivHead = ivHead;
    this.rvVip = rvVip;
    this.tvEnd = tvEnd;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }
}
