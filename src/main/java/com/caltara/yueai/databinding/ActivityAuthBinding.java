/*
 * Abstract binding that holds the auth layout's twelve views as public final fields, each set once
 * by the constructor. The views are three edit texts, two MyRCImageView images, two linear
 * layouts, a relative layout and four text views. The implementation supplies them already cast.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWx;

  @NonNull
  public final MyRCImageView ivBx;

  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final LinearLayout lYes;

  @NonNull
  public final LinearLayout llNot;

  @NonNull
  public final RelativeLayout rlTel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored in the order given; ActivityAuthBindingImpl passes them from slots 1 to
   * 12, so reordering parameters here needs the same change there.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdcard, EditText etName, EditText etWx, MyRCImageView ivBx, MyRCImageView ivHead,
      LinearLayout lYes, LinearLayout llNot, RelativeLayout rlTel, TextView tvCommit,
      TextView tvContent, TextView tvTel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etWx = etWx;
    this.ivBx = ivBx;
    this.ivHead = ivHead;
    this.lYes = lYes;
    this.llNot = llNot;
    this.rlTel = rlTel;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
  }
}
