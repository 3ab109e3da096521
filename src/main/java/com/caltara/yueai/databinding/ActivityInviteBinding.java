/*
 * Keeps final references to nine views of one layout: a Button, an ImageView, a MagicIndicator, a
 * RecyclerView, a ViewPager and four TextViews. Screen code uses these fields instead of id
 * lookups. A subclass supplies the views once through the protected constructor, and they are
 * never reassigned.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvJl;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameter order must follow the field order. The four TextView parameters share a type, so a
   * swap compiles and binds the wrong text view.
   */
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, ImageView ivBack, MagicIndicator magicIndicator, RecyclerView rvJl,
      TextView tvCode, TextView tvCount, TextView tvRole, TextView tvScore, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.rvJl = rvJl;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvRole = tvRole;
    this.tvScore = tvScore;
    this.vp = vp;
  }
}
