/*
 * Concrete binding for fragment_gift_nogold with a ConstraintLayout root. One mapBindings pass
 * fills a five-entry array: the root at index 0, and iv_top, ll_bottom, tv_cancel and tv_recharge
 * at indexes 1 to 4. The private constructor casts each entry into the parent's fields in that
 * same order. With no variables or observables, the rebind cycle only raises and clears the single
 * dirty bit.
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

public class FragmentGiftNogoldBindingImpl extends FragmentGiftNogoldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        // tv_recharge at index 4 makes bindings[4] the TextView stored as tvRecharge.
        sViewsWithIds.put(R.id.tv_recharge, 4);
    }

    /**
     * Starts at -1, with all bits set. invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentGiftNogoldBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // Size 5 is the root plus the four views with ids.
        this(root, view, mapBindings(root, view, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGiftNogoldBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag. setRootTag then stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it directly.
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
        boolean variableSet = true;
            // Returns true for any id and keeps nothing, because the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps this consistent with the locked write in
            // invalidateAll. The copy is unused because there are no expressions.
            mDirtyFlags = 0;
        }
    }
}
