/*
 * Collects the nine views listed in sViewsWithIds from the root in a single tree walk and passes
 * them to the parent constructor, cast by slot. One dirty flag, guarded by the object's lock,
 * links the steps: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No variables or observable fields are bound.
 */
package com.caltara.yueai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

public class ActivityInviteBindingImpl extends ActivityInviteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.magic_indicator, 3);
    sViewsWithIds.put(R.id.rv_jl, 4);
    sViewsWithIds.put(R.id.tv_code, 5);
    sViewsWithIds.put(R.id.tv_count, 6);
    sViewsWithIds.put(R.id.tv_role, 7);
    sViewsWithIds.put(R.id.tv_score, 8);
    sViewsWithIds.put(R.id.vp, 9);
  }

  public ActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10-slot array covers the ids mapped to 1 through 9. The constructor reads exactly those
    // slots, leaving slot 0 unread.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Writes the single dirty bit under the same lock that executeBindings uses to read and clear
   * it, so the write and the clear never interleave.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until the first executeBindings, since the flag is 0x1 in that
   * window, and false after it until the next invalidateAll.
   */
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
