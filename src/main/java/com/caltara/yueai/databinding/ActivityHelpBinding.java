/*
 * Abstract binding exposing the help layout's single RecyclerView, set once by the constructor.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHelp;

  /**
   * rvHelp comes from slot 1 in ActivityHelpBindingImpl.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHelp = rvHelp;
  }
}
