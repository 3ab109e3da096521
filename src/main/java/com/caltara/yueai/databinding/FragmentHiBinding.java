/*
 * Base type holding the rv RecyclerView and the tvCancle TextView as non-null finals, assigned
 * once from the arguments FragmentHiBindingImpl passes in.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancle;

  protected FragmentHiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvCancle = tvCancle;
  }
}
