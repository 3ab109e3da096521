/*
 * Holds the views of a home-list row for data binding: the status image as a public field, and the
 * bound HomeItemBean, which the concrete subclass receives through setBean and draws on each
 * rebind.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.mynet.bean.HomeItemBean;

public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @Bindable
  protected HomeItemBean mBean;

  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
  }

  public abstract void setBean(@Nullable HomeItemBean bean);
}
