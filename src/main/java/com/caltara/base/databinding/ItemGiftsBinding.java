/*
 * Gives typed access to five views of the item_gifts layout: a MyRCImageView, an ImageView, a
 * RelativeLayout and two TextViews. Its inflate overloads fill in DataBindingUtil's default
 * component when none is passed, and all reach ViewDataBinding.inflateInternal with
 * R.layout.item_gifts. bind wraps a view already inflated from that layout. The concrete class is
 * chosen from the layout id, and the result is cast back to this type.
 */
package com.caltara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.R;
import com.caltara.base.widget.MyRCImageView;

public abstract class ItemGiftsBinding extends ViewDataBinding {
  /**
   * Declared with the app's own MyRCImageView type, so callers get that type without a cast.
   */
  @NonNull
  public final MyRCImageView ivGift;

  @NonNull
  public final ImageView ivJb;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGold;

  /**
   * Parameters are in alphabetical order by field name, and subclasses must pass views in that
   * order.
   */
  protected ItemGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivGift, ImageView ivJb, RelativeLayout rl, TextView tvGift, TextView tvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.ivJb = ivJb;
    this.rl = rl;
    this.tvGift = tvGift;
    this.tvGold = tvGold;
  }

  @NonNull
  public static ItemGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root still applies the parent's layout parameters to the inflated view when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftsBinding>inflateInternal(inflater, R.layout.item_gifts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied until it is added to a
    // parent.
    return ViewDataBinding.<ItemGiftsBinding>inflateInternal(inflater, R.layout.item_gifts, null, false, component);
  }

  public static ItemGiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_gifts.
    return (ItemGiftsBinding)bind(component, view, R.layout.item_gifts);
  }
}
