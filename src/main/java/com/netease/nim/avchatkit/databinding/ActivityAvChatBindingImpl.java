/*
 * Concrete binding for a FrameLayout root holding five LinearLayout containers, each wrapping one
 * included layout whose binding it owns. The static tables put the root at slot 0, the containers
 * at slots 1 to 5 and the child bindings at slots 6 to 10. The constructor hands these to the
 * base, clears the lookup tags and invalidates. Lifecycle owner changes, invalidation, pending
 * checks and execution are all passed down to the five children. Each child is also observed
 * through a local field id whose change sets a dirty bit.
 */
package com.netease.nim.avchatkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.netease.nim.avchatkit.BR;
import com.netease.nim.avchatkit.R;

public class ActivityAvChatBindingImpl extends ActivityAvChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total. Each setIncludes call names the container slot, the child slot
        // and the layout it holds. For example, container 3 holds layout_call_in at slot 8, which
        // becomes layoutSopIn, while slot 7 under container 2 becomes layoutCallIn.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_call_out"},
            new int[] {6},
            new int[] {R.layout.layout_call_out});
        sIncludes.setIncludes(2, 
            new String[] {"layout_call_in"},
            new int[] {7},
            new int[] {R.layout.layout_call_in});
        sIncludes.setIncludes(3, 
            new String[] {"layout_call_in"},
            new int[] {8},
            new int[] {R.layout.layout_call_in});
        sIncludes.setIncludes(4, 
            new String[] {"layout_video_incall"},
            new int[] {9},
            new int[] {R.layout.layout_video_incall});
        sIncludes.setIncludes(5, 
            new String[] {"layout_audio_incall"},
            new int[] {10},
            new int[] {R.layout.layout_audio_incall});
        // There are no lookups by id, so all eleven slots come from the include table and the
        // layout's own binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityAvChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAvChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per child binding. The slot order must
        // match the include table: for example, slot 10 is layoutCallAudio and slot 5 is its
        // container llCallAudio.
        super(bindingComponent, root, 5
            , (LayoutAudioIncallBinding) bindings[10]
            , (LayoutCallInBinding) bindings[7]
            , (LayoutCallOutBinding) bindings[6]
            , (LayoutVideoIncallBinding) bindings[9]
            , (LayoutCallInBinding) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            );
        // Clears the lookup tags used during mapping so the containers carry no leftover binding
        // markers.
        this.llCallAudio.setTag(null);
        this.llCallIn.setTag(null);
        this.llCallOut.setTag(null);
        this.llCallVideo.setTag(null);
        this.llSopIn.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is this binding's own flag. Each child is invalidated as well, so a full
                // rebind reaches every included layout.
                mDirtyFlags = 0x20L;
        }
        layoutCallOut.invalidateAll();
        layoutCallIn.invalidateAll();
        layoutSopIn.invalidateAll();
        layoutCallVideo.invalidateAll();
        layoutCallAudio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding has dirty bits or any child has pending work. Children
        // are checked in a fixed order and the check stops at the first hit.
        if (layoutCallOut.hasPendingBindings()) {
            return true;
        }
        if (layoutCallIn.hasPendingBindings()) {
            return true;
        }
        if (layoutSopIn.hasPendingBindings()) {
            return true;
        }
        if (layoutCallVideo.hasPendingBindings()) {
            return true;
        }
        if (layoutCallAudio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children receive the same lifecycle owner, so they share this binding's lifecycle.
        layoutCallOut.setLifecycleOwner(lifecycleOwner);
        layoutCallIn.setLifecycleOwner(lifecycleOwner);
        layoutSopIn.setLifecycleOwner(lifecycleOwner);
        layoutCallVideo.setLifecycleOwner(lifecycleOwner);
        layoutCallAudio.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children as 0 layoutCallIn, 1 layoutSopIn, 2 layoutCallVideo, 3
        // layoutCallAudio and 4 layoutCallOut. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCallIn((LayoutCallInBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSopIn((LayoutCallInBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCallVideo((LayoutVideoIncallBinding) object, fieldId);
            case 3 :
                return onChangeLayoutCallAudio((LayoutAudioIncallBinding) object, fieldId);
            case 4 :
                return onChangeLayoutCallOut((LayoutCallOutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCallIn(LayoutCallInBinding LayoutCallIn, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A change to a single property of the
        // child returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSopIn(LayoutCallInBinding LayoutSopIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCallVideo(LayoutVideoIncallBinding LayoutCallVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCallAudio(LayoutAudioIncallBinding LayoutCallAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCallOut(LayoutCallOutBinding LayoutCallOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are read and reset under the lock, but nothing here depends on them. Each
        // call lets every child run its own pending bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCallOut);
        executeBindingsOn(layoutCallIn);
        executeBindingsOn(layoutSopIn);
        executeBindingsOn(layoutCallVideo);
        executeBindingsOn(layoutCallAudio);
    }
    /**
     * Starts fully set, so the binding is pending until the constructor's invalidateAll narrows it
     * to 0x20. Bits 0x1 to 0x10 track the five children.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCallIn
        flag 1 (0x2L): layoutSopIn
        flag 2 (0x4L): layoutCallVideo
        flag 3 (0x8L): layoutCallAudio
        flag 4 (0x10L): layoutCallOut
        flag 5 (0x20L): null
    flag mapping end*/
}
