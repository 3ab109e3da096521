/*
 * Builds the chat layout binding. Twelve view ids map to slots 1 to 12, mapBindings collects the
 * views into a 13-slot array, and the private constructor casts each into ActivityChatBinding's
 * matching field. No variables or observed fields are bound. Rebinding only resets a dirty flag
 * that construction sets.
 */
package com.caltara.yueai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot order follows the base constructor: slot 1 is the emoji picker and slot 12 the send
    // button.
    sViewsWithIds.put(R.id.emoticon_picker_view, 1);
    sViewsWithIds.put(R.id.et_msg, 2);
    sViewsWithIds.put(R.id.iv_audio, 3);
    sViewsWithIds.put(R.id.iv_emoji, 4);
    sViewsWithIds.put(R.id.iv_gift, 5);
    sViewsWithIds.put(R.id.iv_hi, 6);
    sViewsWithIds.put(R.id.iv_video, 7);
    sViewsWithIds.put(R.id.ll_bottom, 8);
    sViewsWithIds.put(R.id.ll_content, 9);
    sViewsWithIds.put(R.id.rl_bottom, 10);
    sViewsWithIds.put(R.id.rv_chat, 11);
    sViewsWithIds.put(R.id.tv_send, 12);
  }

  public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: twelve mapped views plus slot 0, which the map leaves unused.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields. Slot 1 must be a NIM EmoticonPickerView in the layout, or
    // the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.netease.nim.uikit.business.session.emoji.EmoticonPickerView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    root.setTag(null);
    setRootTag(root);
    // Leaves one rebind pending after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the instance lock so it cannot interleave with executeBindings clearing it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has run since the last invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is accepted and the value is dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, as there are no observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reads and clears the flags under the lock; no view is updated.
      mDirtyFlags = 0;
    }
  }

  /**
   * Replaced by 1 in invalidateAll during construction, since field initializers run before the
   * constructor body.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
