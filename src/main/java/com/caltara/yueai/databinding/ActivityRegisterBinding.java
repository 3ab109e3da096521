/*
 * Holds five views of one layout, a Button, two EditTexts, a MyRCImageView and a RadioGroup, in
 * public final fields set once by the constructor. The two EditText parameters, etCode then
 * etName, have the same type, so only the caller's argument order decides which field gets which
 * view.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final RadioGroup radio;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, EditText etCode, EditText etName, MyRCImageView ivHead,
      RadioGroup radio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etName = etName;
    this.ivHead = ivHead;
    this.radio = radio;
  }
}
