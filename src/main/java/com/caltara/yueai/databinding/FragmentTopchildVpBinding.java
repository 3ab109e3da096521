/*
 * Holds the views of a layout built as three matching groups, suffixed 1 to 3, plus a title,
 * subtitle, empty ImageView and RecyclerView. A subclass finds the views and passes them in the
 * constructor's parameter order, and ViewDataBinding keeps the root.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.widget.MyRCImageView;

public abstract class FragmentTopchildVpBinding extends ViewDataBinding {
  /**
   * cl1 to cl3 are the three group containers; each group n also has topN, ivN, tvN, tvJfN and
   * tvMlzN.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  /**
   * MyRCImageView comes from the project's base widget package.
   */
  @NonNull
  public final MyRCImageView iv1;

  @NonNull
  public final MyRCImageView iv2;

  @NonNull
  public final MyRCImageView iv3;

  /**
   * ivEmpty and rvTop stand outside the three groups.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final ImageView top1;

  @NonNull
  public final ImageView top2;

  @NonNull
  public final ImageView top3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvJf1;

  @NonNull
  public final TextView tvJf2;

  @NonNull
  public final TextView tvJf3;

  @NonNull
  public final TextView tvMlz1;

  @NonNull
  public final TextView tvMlz2;

  @NonNull
  public final TextView tvMlz3;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twenty-two views arrive in this fixed order; a subclass must pass them in the same order or
   * fields get the wrong view.
   */
  protected FragmentTopchildVpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, MyRCImageView iv1,
      MyRCImageView iv2, MyRCImageView iv3, ImageView ivEmpty, RecyclerView rvTop, ImageView top1,
      ImageView top2, ImageView top3, TextView tv1, TextView tv2, TextView tv3, TextView tvJf1,
      TextView tvJf2, TextView tvJf3, TextView tvMlz1, TextView tvMlz2, TextView tvMlz3,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivEmpty = ivEmpty;
    this.rvTop = rvTop;
    this.top1 = top1;
    this.top2 = top2;
    this.top3 = top3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvJf1 = tvJf1;
    this.tvJf2 = tvJf2;
    this.tvJf3 = tvJf3;
    this.tvMlz1 = tvMlz1;
    this.tvMlz2 = tvMlz2;
    this.tvMlz3 = tvMlz3;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }
}
