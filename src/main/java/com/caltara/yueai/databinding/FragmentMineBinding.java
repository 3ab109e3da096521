/*
 * Base type for the mine fragment's binding, holding twenty-two views as non-null finals: the
 * MyRCImageView ivHead, two LinearLayouts, seven RelativeLayouts and twelve TextViews. The
 * constructor forwards the component, root and local field count to ViewDataBinding and assigns
 * each view once. The fields can therefore be read right after construction with no further
 * lookup.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.MyRCImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final MyRCImageView ivHead;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlAuth;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlKf;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlVisits;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMlz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWallet;

  /**
   * Parameters are positional and alphabetical by field name, and many share a type. A subclass
   * that passes the RelativeLayouts or TextViews in the wrong order still compiles but attaches
   * the wrong view to a field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRCImageView ivHead, LinearLayout ll1, LinearLayout llVip, RelativeLayout rlAuth,
      RelativeLayout rlCall, RelativeLayout rlHelp, RelativeLayout rlKf, RelativeLayout rlPhoto,
      RelativeLayout rlSetting, RelativeLayout rlVisits, TextView tv1, TextView tv2,
      TextView tvAttention, TextView tvEdit, TextView tvFans, TextView tvId, TextView tvInvite,
      TextView tvMlz, TextView tvName, TextView tvRecharge, TextView tvVip, TextView tvWallet) {
    // _localFieldCount is passed through unchanged; the sibling Impl classes pass 0, meaning no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ll1 = ll1;
    this.llVip = llVip;
    this.rlAuth = rlAuth;
    this.rlCall = rlCall;
    this.rlHelp = rlHelp;
    this.rlKf = rlKf;
    this.rlPhoto = rlPhoto;
    this.rlSetting = rlSetting;
    this.rlVisits = rlVisits;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAttention = tvAttention;
    this.tvEdit = tvEdit;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvInvite = tvInvite;
    this.tvMlz = tvMlz;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvVip = tvVip;
    this.tvWallet = tvWallet;
  }
}
