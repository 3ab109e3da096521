/*
 * Concrete binding for fragment_call_nogold with a ConstraintLayout root. Construction runs
 * mapBindings over the tree into a five-entry array, with the root at index 0 and the four views
 * with ids at the indexes set in the static block. It then passes those entries up to the abstract
 * class's fields. With no layout variables or observables, invalidateAll, hasPendingBindings and
 * executeBindings only manage one dirty bit.
 */
package com.caltara.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.R;

public class FragmentCallNogoldBindingImpl extends FragmentCallNogoldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_top gets index 1, so bindings[1] is cast to ImageView and stored as ivTop.
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_recharge, 4);
    }

    /**
     * Starts non-zero. The constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCallNogoldBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // Array length 5 covers the root plus the four views with ids.
        this(root, view, mapBindings(root, view, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCallNogoldBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's plain tag. setRootTag below then records this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, because there is nothing finer-grained to track.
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
        // Ignores both the id and the value and always reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen together under the lock. The local copy has no further
            // use because there are no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
