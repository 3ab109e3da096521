/*
 * Binds a DynamicBean into a layout of two MyRCImageViews and three TextViews under a LinearLayout
 * root. No id table is used, so all six views are found through their binding tags. setBean, or
 * setVariable with BR.bean, stores the bean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the lock. If
 * either bit was set, it copies the avatar, nickname, time, content and first image URL into the
 * views.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.mynet.bean.DynamicBean;
import com.caltara.yueai.BR;

public class ItemDynamicBindingImpl extends ItemDynamicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.caltara.base.widget.MyRCImageView ivHead;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final com.caltara.base.widget.MyRCImageView ivImg;

  public ItemDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five bound children at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.ivHead = (com.caltara.base.widget.MyRCImageView) bindings[1];
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.ivImg = (com.caltara.base.widget.MyRCImageView) bindings[5];
    this.mboundView0.setTag(null);
    this.ivHead.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.mboundView4.setTag(null);
    this.ivImg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; executeBindings tests 0x3, so this bit or the bean bit 0x1
        // both cause a rewrite.
        mDirtyFlags = 0x2L;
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
    // Only the bean id is accepted; any other id returns false and changes nothing.
    if (BR.bean == variableId) {
      setBean((DynamicBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable DynamicBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from an earlier invalidateAll instead of replacing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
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
    DynamicBean bean = mBean;
    String beanAvatar = null;
    String beanNickName = null;
    String beanTime = null;
    String beanContent = null;
    java.util.List<String> beanUrls = null;
    String beanUrls0 = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (bean != null) {
        beanAvatar = bean.getAvatar();
        beanNickName = bean.getNickName();
        beanTime = bean.getTime();
        beanContent = bean.getContent();
        beanUrls = bean.getUrls();
      }
      // Only the first URL is used; a null bean, a null list or an empty list all leave beanUrls0
      // null.
      if (beanUrls != null && !beanUrls.isEmpty()) {
        beanUrls0 = beanUrls.get(0);
      }
      this.ivHead.setUrl(beanAvatar);
      this.mboundView2.setText(beanNickName);
      this.mboundView3.setText(beanTime);
      this.mboundView4.setText(beanContent);
      // Example: urls ["a","b"] show ivImg loaded with "a", while an empty list hides it with GONE
      // and skips setUrl, so the hidden view keeps any earlier URL.
      this.ivImg.setVisibility(beanUrls0 == null ? View.GONE : View.VISIBLE);
      if (beanUrls0 != null) {
        this.ivImg.setUrl(beanUrls0);
      }
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
