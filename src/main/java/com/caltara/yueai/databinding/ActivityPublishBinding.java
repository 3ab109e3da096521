/*
 * Exposes three views of one layout, an EditText, a MyRCImageView and a TextView, as public final
 * fields. A subclass resolves them once and passes them in, so callers use them without looking
 * the views up again.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPublish;

  @NonNull
  public final MyRCImageView ivImg;

  @NonNull
  public final TextView tvPublish;

  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPublish, MyRCImageView ivImg, TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPublish = etPublish;
    this.ivImg = ivImg;
    this.tvPublish = tvPublish;
  }
}
