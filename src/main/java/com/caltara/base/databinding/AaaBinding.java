/*
 * Abstract data-binding base for a layout that exposes no named child views; its constructor only
 * forwards to ViewDataBinding.
 */
package com.caltara.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AaaBinding extends ViewDataBinding {
  protected AaaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
