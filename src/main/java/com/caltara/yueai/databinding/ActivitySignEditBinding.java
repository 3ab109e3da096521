/*
 * Holds an EditText and a TextView of one layout in public final fields, which a subclass fills
 * once through the constructor in the order etName, tvSave.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySignEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSave;

  protected ActivitySignEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvSave = tvSave;
  }
}
