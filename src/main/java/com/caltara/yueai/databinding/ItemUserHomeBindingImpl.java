/*
 * Concrete binding that fills a user item row from a HomeItemBean. setBean, or setVariable with
 * the bean id, stores the bean, sets a dirty bit and requests a rebind. executeBindings later
 * copies avatar, nickname, level, age with city, and sign into the five child views, which are
 * found by position because the layout gives them no ids. Dirty bits are read and cleared under
 * the object lock, so each rebind consumes a change exactly once.
 */
package com.caltara.yueai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.mynet.bean.HomeItemBean;
import com.caltara.yueai.BR;

public class ItemUserHomeBindingImpl extends ItemUserHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.caltara.base.widget.MyRCImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  public ItemUserHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are used: the root LinearLayout at 0 and the bound children at 1 to 5, matching
    // the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemUserHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView1 = (com.caltara.base.widget.MyRCImageView) bindings[1];
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView5 = (android.widget.TextView) bindings[5];
    // The inflation tags on the root and its bound children are cleared, and setRootTag then
    // attaches this binding to the root.
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView3.setTag(null);
    this.mboundView4.setTag(null);
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means invalidate-all and bit 0x1 means the bean changed. executeBindings tests
        // the mask 0x3, so either bit refreshes every view.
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
    // Only the bean id is handled. Any other id returns false so the caller knows the variable
    // does not belong to this layout.
    if (BR.bean == variableId) {
      setBean((HomeItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable HomeItemBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR-ing keeps a pending invalidate-all bit if one was set before the bean changed.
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
    HomeItemBean bean = mBean;
    String beanAvatar = null;
    String beanNickName = null;
    String beanLevel = null;
    String beanAgeCity = null;
    String beanSign = null;

    // Either bit triggers the refresh: 0x1 from setBean or 0x2 from invalidateAll. With no bit
    // set, the views are left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null bean all five values stay null, so the views are given null instead of keeping
      // the previous row's data.
      if (bean != null) {
        beanAvatar = bean.getAvatar();
        beanNickName = bean.getNickName();
        beanLevel = "Lv" + bean.getLevel();
        // Example: level 3 gives "Lv3", and age 25 with a null city gives "25岁  " with only the
        // city part dropped.
        beanAgeCity = bean.getAge() + "岁  " + (bean.getCity() == null ? "" : bean.getCity());
        beanSign = bean.getSign();
      }
      this.mboundView1.setUrl(beanAvatar);
      this.mboundView2.setText(beanNickName);
      this.mboundView3.setText(beanLevel);
      this.mboundView4.setText(beanAgeCity);
      this.mboundView5.setText(beanSign);
    }
  }

  /**
   * The field starts with all bits set, and the constructor's invalidateAll replaces it with 0x2
   * before the first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
