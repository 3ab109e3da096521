/*
 * Holds final references to eight views of one layout: a Button, two EditTexts, an ImageView, a
 * CountDownTextView and three TextViews. A subclass looks them up and passes them once to the
 * protected constructor, after which they never change.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.CountDownTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final CountDownTextView tvGetcode;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvUser;

  /**
   * Both EditText parameters and the three trailing TextView parameters must stay in field order,
   * because same-typed swaps compile without error.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etCode, EditText etTel, ImageView ivDel,
      CountDownTextView tvGetcode, TextView tvQq, TextView tvUse, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etTel = etTel;
    this.ivDel = ivDel;
    this.tvGetcode = tvGetcode;
    this.tvQq = tvQq;
    this.tvUse = tvUse;
    this.tvUser = tvUser;
  }
}
