/*
 * Abstract binding type for its layout; it only forwards constructor arguments to ViewDataBinding
 * and declares no views or variables.
 */
package com.caltara.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ABinding extends ViewDataBinding {
  protected ABinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
