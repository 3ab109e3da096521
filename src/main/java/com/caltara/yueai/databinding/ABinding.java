/*
 * Binding class for layout R.layout.a that exposes no child views. Its static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with that layout id, and the short
 * forms supply DataBindingUtil's default component.
 */
package com.caltara.yueai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

public abstract class ABinding extends ViewDataBinding {
  protected ABinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ABinding>inflateInternal(inflater, R.layout.a, root, attachToRoot, component);
  }

  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ABinding>inflateInternal(inflater, R.layout.a, null, false, component);
  }

  public static ABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ABinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.a.
    return (ABinding)bind(component, view, R.layout.a);
  }
}
