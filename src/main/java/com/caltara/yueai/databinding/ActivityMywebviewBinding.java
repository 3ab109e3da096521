/*
 * Holds one final reference, the MyWebview of its layout, set once by a subclass through the
 * protected constructor.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyWebview;

public abstract class ActivityMywebviewBinding extends ViewDataBinding {
  @NonNull
  public final MyWebview webview;

  protected ActivityMywebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyWebview webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}
