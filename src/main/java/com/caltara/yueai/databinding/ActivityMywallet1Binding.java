/*
 * Base binding for a layout whose views are not exposed as fields; it only forwards the root and
 * counts to ViewDataBinding.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMywallet1Binding extends ViewDataBinding {
  protected ActivityMywallet1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
