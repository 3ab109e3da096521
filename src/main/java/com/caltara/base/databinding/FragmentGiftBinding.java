/*
 * Gives typed access to six views of the fragment_gift layout: two TextViews, an ImageView, two
 * LinearLayouts and a ViewPager. The inflate overloads without a component fill in
 * DataBindingUtil's default, and all of them reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_gift. bind wraps a view already inflated from that layout. The fields are
 * final and set once.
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
import androidx.viewpager.widget.ViewPager;

import com.caltara.base.R;

public abstract class FragmentGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView goldNumber;

  @NonNull
  public final ImageView iconConin;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters are in alphabetical order by field name, from goldNumber to viewpager. This is not
   * the order of the slots the subclass reads them from.
   */
  protected FragmentGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goldNumber, ImageView iconConin, LinearLayout llDot, LinearLayout llRecharge,
      TextView tvSend, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldNumber = goldNumber;
    this.iconConin = iconConin;
    this.llDot = llDot;
    this.llRecharge = llRecharge;
    this.tvSend = tvSend;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which concrete binding is built, so the generic result can be returned
    // as this type.
    return ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached and its XML layout
    // parameters are not applied yet.
    return ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, null, false, component);
  }

  public static FragmentGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_gift.
    return (FragmentGiftBinding)bind(component, view, R.layout.fragment_gift);
  }
}
