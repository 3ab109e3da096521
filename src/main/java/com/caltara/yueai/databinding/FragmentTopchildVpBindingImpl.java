package com.caltara.yueai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

/**
 * Fills FragmentTopchildVpBinding's 22 view fields from a LinearLayout root and binds no
 * variables. mapBindings places the views by slot, and the private constructor picks the slots out
 * in the parent's parameter order and casts them. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under this object's lock.
 */
public class FragmentTopchildVpBindingImpl extends FragmentTopchildVpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots are given group 2 first (1 to 6), then group 1 (7 to 12), then group 3 (13 to 18),
    // then title, subtitle, iv_empty and rv_top (19 to 22).
    sViewsWithIds.put(R.id.cl2, 1);
    sViewsWithIds.put(R.id.top2, 2);
    sViewsWithIds.put(R.id.iv2, 3);
    sViewsWithIds.put(R.id.tv2, 4);
    sViewsWithIds.put(R.id.tv_jf2, 5);
    sViewsWithIds.put(R.id.tv_mlz2, 6);
    sViewsWithIds.put(R.id.cl1, 7);
    sViewsWithIds.put(R.id.top1, 8);
    sViewsWithIds.put(R.id.iv1, 9);
    sViewsWithIds.put(R.id.tv1, 10);
    sViewsWithIds.put(R.id.tv_jf1, 11);
    sViewsWithIds.put(R.id.tv_mlz1, 12);
    sViewsWithIds.put(R.id.cl3, 13);
    sViewsWithIds.put(R.id.top3, 14);
    sViewsWithIds.put(R.id.iv3, 15);
    sViewsWithIds.put(R.id.tv3, 16);
    sViewsWithIds.put(R.id.tv_jf3, 17);
    sViewsWithIds.put(R.id.tv_mlz3, 18);
    sViewsWithIds.put(R.id.tv_title, 19);
    sViewsWithIds.put(R.id.tv_subtitle, 20);
    sViewsWithIds.put(R.id.iv_empty, 21);
    sViewsWithIds.put(R.id.rv_top, 22);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentTopchildVpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 23 is 22 ids plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentTopchildVpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Because the groups sit out of order in the slots, cl1, cl2, cl3 come from slots 7, 1 and 13.
    // The same pattern holds for top, iv, tv, tvJf and tvMlz, so top1 is slot 8 and tvMlz2 is slot
    // 6. tvSubtitle, slot 20, is passed before tvTitle, slot 19.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.caltara.base.widget.MyRCImageView) bindings[9]
        , (com.caltara.base.widget.MyRCImageView) bindings[3]
        , (com.caltara.base.widget.MyRCImageView) bindings[15]
        , (android.widget.ImageView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping tag.
    this.mboundView0.setTag(null);
    // Records this binding on the root view for later lookup.
    setRootTag(root);
    // Schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked against the read-and-clear in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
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
    // Zeroes the flag atomically; after this hasPendingBindings is false until the next
    // invalidateAll.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Replaced with 1 by the constructor before any other call.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
