/*
 * Builds the binding for the publish layout. mapBindings scans the root's view tree and fills an
 * array according to the id-to-slot table, and the private constructor casts slots 1 to 3 into the
 * parent's fields. After that the binding only tracks a dirty flag under its own lock, and nothing
 * is ever bound to the views.
 */
package com.caltara.yueai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

public class ActivityPublishBindingImpl extends ActivityPublishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.et_publish, 1);
    sViewsWithIds.put(R.id.iv_img, 2);
    sViewsWithIds.put(R.id.tv_publish, 3);
  }

  public ActivityPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is one above the largest slot, 3, so indices 0 to 3 fit; slot 0 is never read
    // here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (com.caltara.base.widget.MyRCImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root's tag is cleared before setRootTag attaches this binding to it, so the root view
    // can later lead back to this binding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
