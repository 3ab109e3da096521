/*
 * Gives typed access to a layout that has no named child views and no variables, through static
 * factories that inflate the layout or bind an already inflated view. Each overload without a
 * component argument forwards to its deprecated variant with the default binding component. That
 * variant passes R.layout.a to the base class, so the object returned matches that layout.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.avchatkit.R;

public abstract class ABinding extends ViewDataBinding {
  protected ABinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root supplies layout parameters, and attachToRoot decides whether the inflated view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   DataBindingComponent) .
   */
  @Deprecated
  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ABinding>inflateInternal(inflater, R.layout.a, root, attachToRoot, component);
  }

  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent).
   */
  @Deprecated
  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the root view
    // itself.
    return ViewDataBinding.<ABinding>inflateInternal(inflater, R.layout.a, null, false, component);
  }

  public static ABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(android.view.View, DataBindingComponent)
   */
  @Deprecated
  public static ABinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout a and casts the base result to this type.
    return (ABinding)bind(component, view, R.layout.a);
  }
}
