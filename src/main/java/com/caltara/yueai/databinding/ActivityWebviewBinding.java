/*
 * Base type for the web view screen's binding, holding a button, a top image, a state row with its
 * text, and a MyWebview as non-null final fields. The constructor forwards the component, root and
 * local field count to ViewDataBinding and assigns the five views once. ActivityWebviewBindingImpl
 * must pass them in the constructor's argument order, which is alphabetical by field name.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyWebview;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final MyWebview webview;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, ImageView ivTop, LinearLayout llState, TextView tvState, MyWebview webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivTop = ivTop;
    this.llState = llState;
    this.tvState = tvState;
    this.webview = webview;
  }
}
