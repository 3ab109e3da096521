/*
 * Gives callers direct, typed access to four views of one inflated layout: an upload button, a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. A subclass resolves the views once and
 * passes them to the constructor, which stores them in public final fields, so the same view
 * objects stay in place for the binding's whole lifetime.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final SmartRefreshLayout smart;

  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload, LinearLayout llEmpty, RecyclerView rvPhoto, SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.llEmpty = llEmpty;
    this.rvPhoto = rvPhoto;
    this.smart = smart;
  }
}
