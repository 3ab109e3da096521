/*
 * Abstract binding for R.layout.activity_account_manage holding final references to seven views
 * from that layout: two EditTexts, three TextViews and two plain Views. The protected constructor
 * receives the views after a subclass has located them. The static inflate and bind overloads
 * build instances through ViewDataBinding with that layout id, and the short forms supply
 * DataBindingUtil's default component.
 */
package com.caltara.yueai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

public abstract class ActivityAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Argument order must match the order in which the subclass passes its slot casts. Swapping two
   * arguments of the same type would bind the wrong view without any error.
   */
  protected ActivityAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etName, TextView tvAli, TextView tvName, TextView tvYes,
      View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etName = etName;
    this.tvAli = tvAli;
    this.tvName = tvName;
    this.tvYes = tvYes;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<ActivityAccountManageBinding>inflateInternal(inflater, R.layout.activity_account_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached and has no container layout
    // parameters.
    return ViewDataBinding.<ActivityAccountManageBinding>inflateInternal(inflater, R.layout.activity_account_manage, null, false, component);
  }

  public static ActivityAccountManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_account_manage.
    return (ActivityAccountManageBinding)bind(component, view, R.layout.activity_account_manage);
  }
}
