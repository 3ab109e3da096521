/*
 * Base type for the home fragment's binding, holding a top ImageView, a MagicIndicator for tabs, a
 * search TextView and a ViewPager as non-null finals. The constructor order is ivTop, tabHome,
 * tvSearch, vp, which FragmentHomeBindingImpl fills from its id slots 3, 1, 2 and 4.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final MagicIndicator tabHome;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vp;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, MagicIndicator tabHome, TextView tvSearch, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.tabHome = tabHome;
    this.tvSearch = tvSearch;
    this.vp = vp;
  }
}
