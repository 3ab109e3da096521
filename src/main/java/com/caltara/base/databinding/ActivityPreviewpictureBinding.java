/*
 * Gives typed access to four views of the activity_previewpicture layout: a ViewPager, a
 * FrameLayout and two TextViews. All the static inflate and bind factories lead into
 * ViewDataBinding, which builds the concrete binding registered for
 * R.layout.activity_previewpicture and returns it cast to this type. The final view fields are
 * filled once by the constructor and keep the same view objects for the binding's lifetime.
 */
package com.caltara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltara.base.R;

public abstract class ActivityPreviewpictureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCount;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only the generated subclass calls this, passing views it has already found in the inflated
   * tree. It passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected ActivityPreviewpictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCount, TextView tvPosition, TextView tvSave, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCount = flCount;
    this.tvPosition = tvPosition;
    this.tvSave = tvSave;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityPreviewpictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewpictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewpictureBinding>inflateInternal(inflater, R.layout.activity_previewpicture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewpictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewpictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and does not attach, so the root comes back detached and its XML layout
    // parameters are not applied yet.
    return ViewDataBinding.<ActivityPreviewpictureBinding>inflateInternal(inflater, R.layout.activity_previewpicture, null, false, component);
  }

  public static ActivityPreviewpictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewpictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast holds because the layout id decides which
    // binding class is created.
    return (ActivityPreviewpictureBinding)bind(component, view, R.layout.activity_previewpicture);
  }
}
