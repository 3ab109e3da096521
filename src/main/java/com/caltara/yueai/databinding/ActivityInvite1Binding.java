/*
 * Base binding for a layout with no views exposed as fields; it only passes the root and counts on
 * to ViewDataBinding.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityInvite1Binding extends ViewDataBinding {
  protected ActivityInvite1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
