/*
 * Exposes a MagicIndicator and a ViewPager of one layout as public final fields. A subclass
 * supplies them once through the constructor, in that order, and they are never reassigned.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityTopBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabTop;

  @NonNull
  public final ViewPager vp;

  protected ActivityTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabTop, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTop = tabTop;
    this.vp = vp;
  }
}
