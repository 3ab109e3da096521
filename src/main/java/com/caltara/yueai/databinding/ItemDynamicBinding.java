/*
 * Abstract binding holding a @Bindable DynamicBean variable, mBean, and leaving setBean to the
 * subclass to store it and trigger a rebind.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.mynet.bean.DynamicBean;

public abstract class ItemDynamicBinding extends ViewDataBinding {
  @Bindable
  protected DynamicBean mBean;

  protected ItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable DynamicBean bean);
}
