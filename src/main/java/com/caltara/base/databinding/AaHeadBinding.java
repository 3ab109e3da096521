/*
 * Abstract binding type for its layout that only hands its constructor arguments to
 * ViewDataBinding; it exposes no views or variables.
 */
package com.caltara.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AaHeadBinding extends ViewDataBinding {
  protected AaHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
