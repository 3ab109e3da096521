/*
 * Holds final references to the twelve views of one layout: a MyRCImageView, five RelativeLayout
 * rows and six TextViews. Screen code reads them as fields instead of looking them up by id. A
 * subclass finds the views and hands them to the protected constructor, which stores each one
 * once; the fields are never reassigned afterwards.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ActivityInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  /**
   * Arguments must arrive in the same order as the fields. Six TextView parameters share one type,
   * so swapping two of them still compiles and silently puts the wrong view into a field.
   */
  protected ActivityInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivHead, RelativeLayout rlBirthday, RelativeLayout rlCity, RelativeLayout rlHead,
      RelativeLayout rlName, RelativeLayout rlSign, TextView tvBirthday, TextView tvCity,
      TextView tvConstellation, TextView tvName, TextView tvSex, TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.rlBirthday = rlBirthday;
    this.rlCity = rlCity;
    this.rlHead = rlHead;
    this.rlName = rlName;
    this.rlSign = rlSign;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvConstellation = tvConstellation;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
  }
}
