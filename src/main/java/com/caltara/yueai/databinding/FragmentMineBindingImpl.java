/*
 * Connects the 22 identified views of a layout whose root is a ScrollView to the typed fields of
 * FragmentMineBinding, and binds no variables. The public constructor has mapBindings collect the
 * views into an array indexed by the slots in sViewsWithIds. The private constructor casts each
 * slot to its type, hands it to the parent, and marks the binding dirty. One dirty flag, guarded
 * by this object's lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.caltara.yueai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  /**
   * No other layouts are included, so mapBindings is given null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
   * take slots 1 to 22.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.ll_vip, 3);
    sViewsWithIds.put(R.id.tv_id, 4);
    sViewsWithIds.put(R.id.tv_mlz, 5);
    sViewsWithIds.put(R.id.tv_edit, 6);
    sViewsWithIds.put(R.id.tv_attention, 7);
    sViewsWithIds.put(R.id.tv1, 8);
    sViewsWithIds.put(R.id.tv_fans, 9);
    sViewsWithIds.put(R.id.tv2, 10);
    sViewsWithIds.put(R.id.tv_wallet, 11);
    sViewsWithIds.put(R.id.tv_recharge, 12);
    sViewsWithIds.put(R.id.tv_vip, 13);
    sViewsWithIds.put(R.id.tv_invite, 14);
    sViewsWithIds.put(R.id.rl_auth, 15);
    sViewsWithIds.put(R.id.ll1, 16);
    sViewsWithIds.put(R.id.rl_call, 17);
    sViewsWithIds.put(R.id.rl_photo, 18);
    sViewsWithIds.put(R.id.rl_visits, 19);
    sViewsWithIds.put(R.id.rl_help, 20);
    sViewsWithIds.put(R.id.rl_kf, 21);
    sViewsWithIds.put(R.id.rl_setting, 22);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 23 is the 22 mapped ids plus the root ScrollView at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 declares no observable fields, which matches onFieldChange returning false. The casts
    // follow the parent constructor's parameter order, not the slot order, so bindings[1] goes
    // first and bindings[16] second; reordering them hands the wrong view to a field.
    super(bindingComponent, root, 0
        , (com.caltara.base.widget.MyRCImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the tag the root carried while its views were being mapped.
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Sets the flag and schedules a first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from interleaving with executeBindings reading and clearing the
    // same field.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called only after the lock is released, so scheduling a rebind runs without holding this
    // object's monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flag in one locked step, so hasPendingBindings returns false afterwards
    // until invalidateAll runs again; no view is written.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1; any
   * non-zero value counts as pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
