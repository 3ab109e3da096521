/*
 * Gives typed access to four views of the fragment_gift_nogold layout: an ImageView, a
 * LinearLayout and two TextViews. This is the same field set as FragmentCallNogoldBinding, tied to
 * a different layout id. Every factory resolves to ViewDataBinding with
 * R.layout.fragment_gift_nogold, which builds the matching concrete class. The final fields are
 * set once by the constructor.
 */
package com.caltara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.R;

public abstract class FragmentGiftNogoldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Subclasses pass views already located by id. The generated subclass gives 0 for
   * _localFieldCount because nothing in the layout is observed.
   */
  protected FragmentGiftNogoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, LinearLayout llBottom, TextView tvCancel, TextView tvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvRecharge = tvRecharge;
  }

  @NonNull
  public static FragmentGiftNogoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftNogoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout parameters to the inflated view even when attachToRoot is
    // false.
    return ViewDataBinding.<FragmentGiftNogoldBinding>inflateInternal(inflater, R.layout.fragment_gift_nogold, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftNogoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftNogoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and its XML layout parameters wait until it is
    // added to a parent.
    return ViewDataBinding.<FragmentGiftNogoldBinding>inflateInternal(inflater, R.layout.fragment_gift_nogold, null, false, component);
  }

  public static FragmentGiftNogoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftNogoldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_gift_nogold.
    return (FragmentGiftNogoldBinding)bind(component, view, R.layout.fragment_gift_nogold);
  }
}
