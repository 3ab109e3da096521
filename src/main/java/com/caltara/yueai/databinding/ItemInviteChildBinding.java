/*
 * Exposes the seven views of an invite child row as public non-null fields: the avatar image, a
 * top image, and five text views (tv1, tv2, name, score and top). The protected constructor only
 * stores the views that the subclass resolves from the inflated layout, and no data variable is
 * declared.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class ItemInviteChildBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTop;

  protected ItemInviteChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivHead, ImageView ivTop, TextView tv1, TextView tv2, TextView tvName,
      TextView tvScore, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivTop = ivTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTop = tvTop;
  }
}
