/*
 * Base type holding the tvCamera, tvCancle and tvPhoto TextViews of the change-head layout as
 * non-null finals, assigned once from the arguments FragmentChangeheadBindingImpl passes in.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChangeheadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvPhoto;

  protected FragmentChangeheadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCamera, TextView tvCancle, TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvCancle = tvCancle;
    this.tvPhoto = tvPhoto;
  }
}
