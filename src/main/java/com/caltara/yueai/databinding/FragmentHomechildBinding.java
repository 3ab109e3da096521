/*
 * Base type for the home child fragment's binding, exposing a Banner, the rvHome RecyclerView and
 * a SmartRefreshLayout as non-null finals. FragmentHomechildBindingImpl supplies the
 * SmartRefreshLayout from slot 0, the root slot.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentHomechildBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SmartRefreshLayout smart;

  protected FragmentHomechildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView rvHome, SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rvHome = rvHome;
    this.smart = smart;
  }
}
