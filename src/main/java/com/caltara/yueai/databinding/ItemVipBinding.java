/*
 * Gives typed access to the views of the R.layout.item_vip layout through the AndroidX data
 * binding library. Every static inflate and bind overload passes the item_vip id either to
 * ViewDataBinding.inflateInternal or to ViewDataBinding.bind. The resulting binding object then
 * holds the six final view fields filled in through the protected constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.caltara.yueai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDay;

  /**
   * Only stores the view references handed in by a subclass. The _localFieldCount value goes
   * straight to ViewDataBinding, and ItemVipBindingImpl passes 0.
   */
  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView tv1, TextView tvDay, TextView tvName, TextView tvPrice,
      TextView tvPriceDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tv1 = tv1;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceDay = tvPriceDay;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only lends
    // layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  public static ItemVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one. The cast holds only if that
    // view was inflated from item_vip.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}
