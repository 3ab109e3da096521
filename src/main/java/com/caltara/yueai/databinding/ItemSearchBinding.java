/*
 * Exposes the five views of a search result row (the avatar image plus the attention, id, level
 * and name text) as public non-null fields. The protected constructor stores the views in the
 * order given, which the subclass maps from its id slots. There is no bound variable.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivHead, TextView tvAttention, TextView tvId, TextView tvLevel,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvAttention = tvAttention;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }
}
