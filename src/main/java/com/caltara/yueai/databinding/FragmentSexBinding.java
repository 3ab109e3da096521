/*
 * Holds a single TextView, tvKnow, passed in by a subclass.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSexBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKnow;

  protected FragmentSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnow = tvKnow;
  }
}
