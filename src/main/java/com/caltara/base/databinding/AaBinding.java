/*
 * Abstract binding type that passes its constructor arguments to ViewDataBinding and declares no
 * views or variables of its own.
 */
package com.caltara.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AaBinding extends ViewDataBinding {
  protected AaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
