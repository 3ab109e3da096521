/*
 * Abstract binding for a refresh-list layout. It holds final references to its SmartRefreshLayout,
 * RecyclerView and empty-state LinearLayout, so callers reach them without findViewById.
 */
package com.caltara.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBaseRefreshlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Subclasses pass the views already cast from the mapped array. The fields are set once here and
   * never change.
   */
  protected ActivityBaseRefreshlistBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty, RecyclerView rv, SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.smart = smart;
  }
}
