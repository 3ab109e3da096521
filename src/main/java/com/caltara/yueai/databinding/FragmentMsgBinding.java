/*
 * Holds the two views of a layout, a ConstraintLayout and a RecyclerView, which a subclass finds
 * and passes in while the ViewDataBinding parent keeps the root and field count.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clKf;

  @NonNull
  public final RecyclerView rvMsg;

  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clKf, RecyclerView rvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clKf = clKf;
    this.rvMsg = rvMsg;
  }
}
