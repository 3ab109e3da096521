/*
 * Concrete binding for activity_previewpicture with a RelativeLayout root. The constructor walks
 * the inflated tree once with mapBindings and fills a five-slot array: the root goes in slot 0 and
 * the four views with ids go in the slots given by sViewsWithIds. It then hands those slots to the
 * parent's fields. The layout has no variables or observed fields, so the invalidateAll,
 * requestRebind and executeBindings cycle only sets and clears a flag.
 */
package com.caltara.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.R;

public class ActivityPreviewpictureBindingImpl extends ActivityPreviewpictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns. For example, fl_count maps to 2,
        // so bindings[2] is cast to FrameLayout and becomes flCount.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.fl_count, 2);
        sViewsWithIds.put(R.id.tv_position, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
    }

    /**
     * Starts non-zero. The constructor's invalidateAll then replaces it with the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPreviewpictureBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // The 5 is the array size: slot 0 for the root plus one slot for each of the four views
        // with ids.
        this(root, view, mapBindings(root, view, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewpictureBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings.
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
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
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
            // Reading and clearing happen together under the lock, so a concurrent invalidateAll
            // write is not lost. The copied flags are not used further because there are no
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
