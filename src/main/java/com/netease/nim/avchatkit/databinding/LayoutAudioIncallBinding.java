/*
 * Holds five views of a RelativeLayout screen for data binding: a Chronometer, three ImageViews
 * and a TextView. A subclass resolves them from the inflated tree and hands them to the
 * constructor, which fixes each field for the binding's lifetime.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAudioIncallBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer cmTime;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvGift;

  /**
   * Parameters run alphabetically by field name. Callers must match this order, since Chronometer
   * and the ImageViews cannot be swapped by type alone.
   */
  protected LayoutAudioIncallBinding(Object _bindingComponent, View _root, int _localFieldCount, Chronometer cmTime, ImageView ivBg, ImageView ivHangup, ImageView ivMore, TextView tvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmTime = cmTime;
    this.ivBg = ivBg;
    this.ivHangup = ivHangup;
    this.ivMore = ivMore;
    this.tvGift = tvGift;
  }
}
