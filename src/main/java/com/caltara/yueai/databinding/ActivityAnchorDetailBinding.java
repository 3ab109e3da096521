/*
 * Abstract binding for R.layout.activity_anchor_detail exposing final references to the layout's
 * child views that have ids. They are typed as ConstraintLayout, ImageView, the custom
 * MyRCImageView, LinearLayout, RelativeLayout, RecyclerView and TextView. A subclass locates the
 * views and passes them to the protected constructor, which only stores them. Callers obtain
 * instances through the static inflate and bind overloads, which go through ViewDataBinding with
 * that layout id and fall back to DataBindingUtil's default component.
 */
package com.caltara.yueai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.widget.MyRCImageView;
import com.caltara.yueai.R;

public abstract class ActivityAnchorDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivHead is typed as MyRCImageView rather than ImageView, so callers can use that widget's own
   * methods, such as setUrl, without a cast.
   */
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlGift;

  /**
   * This class only holds the RecyclerViews; attaching adapters is left to the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvEmptyGift;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMlz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  /**
   * The parameters follow the alphabetical field order, and a subclass must pass views in exactly
   * this order. Many parameters share a type, such as the TextViews, so a swap would still compile
   * but would bind the wrong view without any error.
   */
  protected ActivityAnchorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clMiddle, ImageView ivBack, MyRCImageView ivHead,
      ImageView ivMessage, ImageView ivVideo, ImageView ivVoice, LinearLayout ll1,
      LinearLayout llVoice, RelativeLayout rlGift, RecyclerView rvGift, RecyclerView rvImg,
      TextView tv, TextView tv1, TextView tv2, TextView tvAge, TextView tvAll, TextView tvAttention,
      TextView tvEmptyGift, TextView tvId, TextView tvMlz, TextView tvName, TextView tvSign,
      TextView tvVideo, TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clMiddle = clMiddle;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivMessage = ivMessage;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.ll1 = ll1;
    this.llVoice = llVoice;
    this.rlGift = rlGift;
    this.rvGift = rvGift;
    this.rvImg = rvImg;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAge = tvAge;
    this.tvAll = tvAll;
    this.tvAttention = tvAttention;
    this.tvEmptyGift = tvEmptyGift;
    this.tvId = tvId;
    this.tvMlz = tvMlz;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static ActivityAnchorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view
    // as a child.
    return ViewDataBinding.<ActivityAnchorDetailBinding>inflateInternal(inflater, R.layout.activity_anchor_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnchorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and carries no container layout
    // parameters.
    return ViewDataBinding.<ActivityAnchorDetailBinding>inflateInternal(inflater, R.layout.activity_anchor_detail, null, false, component);
  }

  public static ActivityAnchorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnchorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_anchor_detail; bind reuses the
    // existing views rather than inflating new ones.
    return (ActivityAnchorDetailBinding)bind(component, view, R.layout.activity_anchor_detail);
  }
}
