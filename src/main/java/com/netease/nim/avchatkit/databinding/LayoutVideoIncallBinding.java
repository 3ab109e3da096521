/*
 * Holds twelve views of a layout for data binding: a Chronometer, three ImageViews, two
 * LinearLayouts, a FrameLayout and five TextViews. A subclass resolves them from the inflated tree
 * and passes them to the constructor, which fixes every field once. The two LinearLayouts and the
 * FrameLayout are plain containers here, and nothing in this class adds views to them or sizes
 * them.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutVideoIncallBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer cmTime;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final LinearLayout largeSizePreview;

  @NonNull
  public final LinearLayout smallSizePreview;

  @NonNull
  public final FrameLayout smallSizePreviewLayout;

  @NonNull
  public final TextView tvCloseCamera;

  @NonNull
  public final TextView tvCloseVoice;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvSwitchCamera;

  /**
   * Parameters mirror the field order, which is alphabetical by field name. largeSizePreview,
   * smallSizePreview and smallSizePreviewLayout sit between ivSmall and tvCloseCamera. Several
   * arguments share a type, so a wrong order compiles but binds the wrong views.
   */
  protected LayoutVideoIncallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer cmTime, ImageView ivHangup, ImageView ivMore, ImageView ivSmall,
      LinearLayout largeSizePreview, LinearLayout smallSizePreview,
      FrameLayout smallSizePreviewLayout, TextView tvCloseCamera, TextView tvCloseVoice,
      TextView tvGift, TextView tvLarge, TextView tvSwitchCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmTime = cmTime;
    this.ivHangup = ivHangup;
    this.ivMore = ivMore;
    this.ivSmall = ivSmall;
    this.largeSizePreview = largeSizePreview;
    this.smallSizePreview = smallSizePreview;
    this.smallSizePreviewLayout = smallSizePreviewLayout;
    this.tvCloseCamera = tvCloseCamera;
    this.tvCloseVoice = tvCloseVoice;
    this.tvGift = tvGift;
    this.tvLarge = tvLarge;
    this.tvSwitchCamera = tvSwitchCamera;
  }
}
