/*
 * Abstract binding for a user list item whose single bindable variable is a HomeItemBean. The
 * concrete subclass implements setBean to store the bean and schedule a rebind of the item's
 * views.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.mynet.bean.HomeItemBean;

public abstract class ItemUserHomeBinding extends ViewDataBinding {
  @Bindable
  protected HomeItemBean mBean;

  protected ItemUserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable HomeItemBean bean);
}
