/*
 * Exposes four views of one layout, an EditText, a RecyclerView, a SmartRefreshLayout and a
 * TextView, through public final fields. A subclass looks them up once and passes them in order.
 * The fields cannot be reassigned, so the binding holds the same view objects for its whole life.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvCancel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView rvSearch, SmartRefreshLayout smart, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvSearch = rvSearch;
    this.smart = smart;
    this.tvCancel = tvCancel;
  }
}
