/*
 * Abstract binding exposing an MyRCImageView, ivGift, and a TextView, tvGift, as public final
 * fields that the constructor assigns once from the subclass's mapped views.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ItemDetailGiftBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivGift;

  @NonNull
  public final TextView tvGift;

  protected ItemDetailGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivGift, TextView tvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.tvGift = tvGift;
  }
}
