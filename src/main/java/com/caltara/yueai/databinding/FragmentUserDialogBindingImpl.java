package com.caltara.yueai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

/**
 * Fills FragmentUserDialogBinding's eight view fields from a LinearLayout root, with no variables.
 * mapBindings gathers the views by slot, the private constructor casts them in the parent's order,
 * and a locked dirty flag is set by invalidateAll and cleared by executeBindings.
 */
public class FragmentUserDialogBindingImpl extends FragmentUserDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 8 follow this listing; slot 0 is the root.
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_id, 3);
    sViewsWithIds.put(R.id.tv_age, 4);
    sViewsWithIds.put(R.id.tv_attention, 5);
    sViewsWithIds.put(R.id.tv_fans, 6);
    sViewsWithIds.put(R.id.iv_attention, 7);
    sViewsWithIds.put(R.id.iv_chat, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentUserDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 9 is eight ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentUserDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent begins with ivAttention and ivChat, so slots 7 and 8 lead; ivHead from slot 1
    // comes third and tvName from slot 2 comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (com.caltara.base.widget.MyRCImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root had during mapping.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view.
    setRootTag(root);
    // Leaves a first pass pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked so it cannot race with executeBindings clearing the flag.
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
    // Reads and zeroes the flag together; no view is updated.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Overwritten with 1 by the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
