/*
 * Holds four views of a RelativeLayout layout for data binding: a MyRCImageView and three
 * TextViews. A subclass supplies them already found in the inflated tree, and each final field is
 * set once in the constructor.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class LayoutCallOutBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The TextView arguments come in alphabetical field order: tvCancel, tvName, tvTitle. Passing
   * them in any other order still compiles but binds the wrong views.
   */
  protected LayoutCallOutBinding(Object _bindingComponent, View _root, int _localFieldCount, MyRCImageView ivHead, TextView tvCancel, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }
}
