/*
 * Exposes the four views of an invite row (the avatar image and the id, name and time text) as
 * public non-null fields. The protected constructor stores them from the subclass's mapped view
 * slots, and no variable is bound.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ItemInviteBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  protected ItemInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivHead, TextView tvId, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }
}
