/*
 * Holds three TextViews and a ViewPager of one layout, passed in by a subclass in the order tvDay,
 * tvMonth, tvWeek, vp.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentTopchildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final ViewPager vp;

  protected FragmentTopchildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDay, TextView tvMonth, TextView tvWeek, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.vp = vp;
  }
}
