/*
 * Abstract binding for the verification code layout, holding its confirm button, code and phone
 * inputs, delete icon and CountDownTextView as final fields set once by the constructor.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.CountDownTextView;

public abstract class ActivityCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final CountDownTextView tvGetcode;

  /**
   * Parameters follow slots 1 to 5 in ActivityCodeBindingImpl; tvGetcode must be the base
   * library's CountDownTextView.
   */
  protected ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnYes, EditText etCode, EditText etTel, ImageView ivDel,
      CountDownTextView tvGetcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.etCode = etCode;
    this.etTel = etTel;
    this.ivDel = ivDel;
    this.tvGetcode = tvGetcode;
  }
}
