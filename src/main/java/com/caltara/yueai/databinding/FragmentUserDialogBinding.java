/*
 * Holds eight views of one layout: two ImageViews, a MyRCImageView and five TextViews, given by a
 * subclass in the constructor's parameter order.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class FragmentUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivChat;

  /**
   * MyRCImageView is the project's own widget from its base package.
   */
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass must pass views in exactly this order, ivAttention through tvName, since each is
   * stored by position.
   */
  protected FragmentUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAttention, ImageView ivChat, MyRCImageView ivHead, TextView tvAge,
      TextView tvAttention, TextView tvFans, TextView tvId, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttention = ivAttention;
    this.ivChat = ivChat;
    this.ivHead = ivHead;
    this.tvAge = tvAge;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvName = tvName;
  }
}
