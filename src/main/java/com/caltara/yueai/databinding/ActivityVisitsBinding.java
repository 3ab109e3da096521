/*
 * Base type that exposes a MagicIndicator and a ViewPager as non-null final fields, assigned once
 * in the constructor from the views ActivityVisitsBindingImpl finds by id.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityVisitsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vp;

  protected ActivityVisitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.vp = vp;
  }
}
