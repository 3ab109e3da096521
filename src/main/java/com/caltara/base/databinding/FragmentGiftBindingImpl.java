/*
 * Concrete binding for fragment_gift with a ConstraintLayout root. mapBindings fills a seven-entry
 * array from the inflated tree: index 0 is the root and indexes 1 to 6 are the views with ids
 * listed in the static block. The private constructor then casts those entries and passes them to
 * the parent in the parent's own field order. There are no variables or observed fields, so the
 * dirty-flag methods only set, test and clear one bit.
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

public class FragmentGiftBindingImpl extends FragmentGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.icon_conin, 2);
        sViewsWithIds.put(R.id.ll_dot, 3);
        sViewsWithIds.put(R.id.goldNumber, 4);
        // goldNumber is index 4, yet it is the first view argument passed up, because the parent
        // constructor takes its views in alphabetical order.
        sViewsWithIds.put(R.id.ll_recharge, 5);
        sViewsWithIds.put(R.id.tv_send, 6);
    }

    /**
     * Non-zero until executeBindings runs. The constructor overwrites it with 0x1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentGiftBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        // The 7 is the root plus six views with ids.
        this(root, view, mapBindings(root, view, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGiftBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a later executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is answered with true and nothing is kept.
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
            // Clearing under the lock pairs with the locked write in invalidateAll. There are no
            // expressions, so nothing else happens.
            mDirtyFlags = 0;
        }
    }
}
