/*
 * Gives typed access to the views of R.layout.item_visits through the AndroidX data binding
 * library. These are an avatar MyRCImageView, three LinearLayouts and four TextViews, held in
 * final fields. Every inflate and bind overload passes the item_visits layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a component argument
 * fall back to DataBindingUtil.getDefaultComponent(). The root ConstraintLayout has no field here;
 * ItemVisitsBindingImpl keeps it.
 */
package com.caltara.yueai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;
import com.caltara.yueai.R;

public abstract class ItemVisitsBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the eight view references in the order the subclass passes them. ItemVisitsBindingImpl
   * supplies them from its slot array, so the two argument orders must stay in step.
   */
  protected ItemVisitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivHead, LinearLayout ll, LinearLayout llLevel, LinearLayout llVip,
      TextView tvId, TextView tvLevel, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ll = ll;
    this.llLevel = llLevel;
    this.llVip = llVip;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is not added to root, and root only supplies layout
    // parameters; a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVisitsBinding>inflateInternal(inflater, R.layout.item_visits, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVisitsBinding>inflateInternal(inflater, R.layout.item_visits, null, false, component);
  }

  public static ItemVisitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVisitsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view instead of inflating. The cast holds only if the view came from
    // item_visits.
    return (ItemVisitsBinding)bind(component, view, R.layout.item_visits);
  }
}
