/*
 * Holds five views of a RelativeLayout layout for data binding: a MyRCImageView and four
 * TextViews. The protected constructor receives them already resolved from the inflated tree and
 * assigns each final field once.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class LayoutCallInBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments follow the alphabetical field order (ivHead, tvAnswer, tvName, tvRefuse,
   * tvTitle). All four TextViews share a type, so a wrong order would compile but swap texts.
   */
  protected LayoutCallInBinding(Object _bindingComponent, View _root, int _localFieldCount, MyRCImageView ivHead, TextView tvAnswer, TextView tvName, TextView tvRefuse, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvAnswer = tvAnswer;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }
}
