/*
 * Base type for the dynamic feed fragment's binding, exposing a RecyclerView, a SmartRefreshLayout
 * and a publish TextView as non-null finals. The constructor takes them as rvDynamic, smart,
 * tvPublish, an order FragmentDynamicBindingImpl must follow even though its id table numbers
 * smart first.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDynamicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvPublish;

  protected FragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDynamic, SmartRefreshLayout smart, TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDynamic = rvDynamic;
    this.smart = smart;
    this.tvPublish = tvPublish;
  }
}
