/*
 * Holds ten views of one layout in public final fields: four ImageViews, a MyRCImageView and five
 * TextViews. A subclass finds each view once and passes them to the constructor in alphabetical
 * field order, which matches its slot numbers 1 to 10. Several parameters share a type, such as
 * the five TextViews in a row, so the compiler cannot catch a swapped argument. Only the order
 * keeps tvAge, tvAttention, tvId, tvName and tvSign on their own views.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MyRCImageView ivHead, ImageView ivMessage, ImageView ivVideo,
      ImageView ivVoice, TextView tvAge, TextView tvAttention, TextView tvId, TextView tvName,
      TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivMessage = ivMessage;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.tvAge = tvAge;
    this.tvAttention = tvAttention;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }
}
