/*
 * Holds the two view references of a row layout, a TextView and an ImageView, for Android data
 * binding. A subclass finds them in the inflated tree and passes them to the protected
 * constructor, which assigns each field once.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and is the number of observable fields the
   * binding tracks.
   */
  protected ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSel = ivSel;
    this.tvTitle = tvTitle;
  }
}
