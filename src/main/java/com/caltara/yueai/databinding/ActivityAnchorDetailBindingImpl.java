/*
 * Links the anchor detail layout's views to the fields of ActivityAnchorDetailBinding. The static
 * map gives each view id a slot from 1 to 25, and mapBindings fills a 26-slot array from the
 * inflated root. The private constructor then casts each slot, in slot order, into the matching
 * base constructor argument. No variables or observed fields are bound. After construction the
 * dirty flags only mark one pending rebind, which executeBindings clears without touching any
 * view.
 */
package com.caltara.yueai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

public class ActivityAnchorDetailBindingImpl extends ActivityAnchorDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must follow the argument order in the private constructor; moving one without
    // the other hands a view to the wrong field.
    sViewsWithIds.put(R.id.cl_bottom, 1);
    sViewsWithIds.put(R.id.cl_middle, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_head, 4);
    sViewsWithIds.put(R.id.iv_message, 5);
    sViewsWithIds.put(R.id.iv_video, 6);
    sViewsWithIds.put(R.id.iv_voice, 7);
    sViewsWithIds.put(R.id.ll1, 8);
    sViewsWithIds.put(R.id.ll_voice, 9);
    sViewsWithIds.put(R.id.rl_gift, 10);
    sViewsWithIds.put(R.id.rv_gift, 11);
    sViewsWithIds.put(R.id.rv_img, 12);
    sViewsWithIds.put(R.id.tv, 13);
    sViewsWithIds.put(R.id.tv1, 14);
    sViewsWithIds.put(R.id.tv2, 15);
    sViewsWithIds.put(R.id.tv_age, 16);
    sViewsWithIds.put(R.id.tv_all, 17);
    sViewsWithIds.put(R.id.tv_attention, 18);
    sViewsWithIds.put(R.id.tv_empty_gift, 19);
    sViewsWithIds.put(R.id.tv_id, 20);
    sViewsWithIds.put(R.id.tv_mlz, 21);
    sViewsWithIds.put(R.id.tv_name, 22);
    sViewsWithIds.put(R.id.tv_sign, 23);
    sViewsWithIds.put(R.id.tv_video, 24);
    sViewsWithIds.put(R.id.tv_voice, 25);
  }

  public ActivityAnchorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is one more than the highest slot, 25; slot 0 is not filled from the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityAnchorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, matching onFieldChange always returning false.
    // Each cast must match the view's class in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.caltara.base.widget.MyRCImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        );
    // Clears the root's tag before setRootTag attaches this binding to it.
    root.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the instance lock so it cannot interleave with the read-and-clear in
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction or invalidateAll until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and keeps no value; nothing in this class reads one.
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
      // Takes and clears the flags under the lock; no view is updated afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Field initializers run after the super constructor returns, so this all-ones value is always
   * replaced by 1 in invalidateAll before construction ends.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
