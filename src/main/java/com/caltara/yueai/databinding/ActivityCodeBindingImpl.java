/*
 * Builds the code layout binding. Five view ids map to slots 1 to 5, mapBindings collects them
 * into a 6-slot array, and the private constructor casts them in slot order into
 * ActivityCodeBinding's fields. With no variables or observed fields, binding state is only a
 * dirty flag set at construction and cleared by executeBindings.
 */
package com.caltara.yueai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

public class ActivityCodeBindingImpl extends ActivityCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the private constructor's argument order, so slot 5 becomes
    // tvGetcode.
    sViewsWithIds.put(R.id.btn_yes, 1);
    sViewsWithIds.put(R.id.et_code, 2);
    sViewsWithIds.put(R.id.et_tel, 3);
    sViewsWithIds.put(R.id.iv_del, 4);
    sViewsWithIds.put(R.id.tv_getcode, 5);
  }

  public ActivityCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: five mapped views plus slot 0, which the map leaves unused.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields; slot 5 must be a CountDownTextView in the layout or the cast fails.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.caltara.base.widget.CountDownTextView) bindings[5]
        );
    root.setTag(null);
    setRootTag(root);
    // Starts with one pending rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock shared with the other flag readers.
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
    // Accepts any id without keeping the value.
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
      // Clears the flags; nothing else happens on rebind.
      mDirtyFlags = 0;
    }
  }

  /**
   * Overwritten by 1 in the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
