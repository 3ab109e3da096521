/*
 * Binds a RelativeLayout root holding iv_head, tv_name, tv_title, tv_refuse and tv_answer, with no
 * variables or observed fields. The public constructor asks mapBindings for six slots, and the
 * private one casts each slot into the parent's fields, tags the root and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through mDirtyFlags under the
 * instance lock.
 */
package com.netease.nim.avchatkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.avchatkit.R;

public class LayoutCallInBindingImpl extends LayoutCallInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this listing, with 0 kept for the root. For example, tv_answer is
        // slot 5 and tv_title is slot 3.
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_refuse, 4);
        sViewsWithIds.put(R.id.tv_answer, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutCallInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read out of order to fit the parent's parameters: ivHead from 1, tvAnswer from 5,
     * tvName from 2, tvRefuse from 4 and tvTitle from 3.
     */
    private LayoutCallInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caltara.base.widget.MyRCImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit, then schedules a rebind through requestRebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields, and the local field count passed
        // up is 0.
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
    /**
     * Initialised with every bit set, then set to 0x1 by invalidateAll in the constructor, and
     * reset to 0 by executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
