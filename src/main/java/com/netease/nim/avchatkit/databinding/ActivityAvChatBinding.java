/*
 * Gives typed access to the activity_av_chat layout: five container LinearLayouts and the bindings
 * of the five layouts included inside them. layoutCallIn and layoutSopIn share the
 * LayoutCallInBinding type as two separate instances of the same included layout. Static factories
 * inflate the layout or bind an existing view. Overloads without a component pass the default
 * binding component on to the deprecated variants.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.avchatkit.R;

public abstract class ActivityAvChatBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAudioIncallBinding layoutCallAudio;

  @NonNull
  public final LayoutCallInBinding layoutCallIn;

  @NonNull
  public final LayoutCallOutBinding layoutCallOut;

  @NonNull
  public final LayoutVideoIncallBinding layoutCallVideo;

  @NonNull
  public final LayoutCallInBinding layoutSopIn;

  @NonNull
  public final LinearLayout llCallAudio;

  @NonNull
  public final LinearLayout llCallIn;

  @NonNull
  public final LinearLayout llCallOut;

  @NonNull
  public final LinearLayout llCallVideo;

  @NonNull
  public final LinearLayout llSopIn;

  protected ActivityAvChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAudioIncallBinding layoutCallAudio, LayoutCallInBinding layoutCallIn,
      LayoutCallOutBinding layoutCallOut, LayoutVideoIncallBinding layoutCallVideo,
      LayoutCallInBinding layoutSopIn, LinearLayout llCallAudio, LinearLayout llCallIn,
      LinearLayout llCallOut, LinearLayout llCallVideo, LinearLayout llSopIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCallAudio = layoutCallAudio;
    // Each child binding is registered as contained, which makes this binding its parent so the
    // child's rebind requests go through it.
    setContainedBinding(this.layoutCallAudio);
    this.layoutCallIn = layoutCallIn;
    setContainedBinding(this.layoutCallIn);
    this.layoutCallOut = layoutCallOut;
    setContainedBinding(this.layoutCallOut);
    this.layoutCallVideo = layoutCallVideo;
    setContainedBinding(this.layoutCallVideo);
    this.layoutSopIn = layoutSopIn;
    setContainedBinding(this.layoutSopIn);
    // The containers are plain views with no binding of their own, so they are only assigned.
    this.llCallAudio = llCallAudio;
    this.llCallIn = llCallIn;
    this.llCallOut = llCallOut;
    this.llCallVideo = llCallVideo;
    this.llSopIn = llSopIn;
  }

  @NonNull
  public static ActivityAvChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   DataBindingComponent) .
   */
  @Deprecated
  @NonNull
  public static ActivityAvChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding class the base
    // returns.
    return ViewDataBinding.<ActivityAvChatBinding>inflateInternal(inflater, R.layout.activity_av_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAvChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent).
   */
  @Deprecated
  @NonNull
  public static ActivityAvChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ActivityAvChatBinding>inflateInternal(inflater, R.layout.activity_av_chat, null, false, component);
  }

  public static ActivityAvChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(android.view.View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityAvChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_av_chat. The base finds or creates the binding
    // for that layout id and the result is cast to this type.
    return (ActivityAvChatBinding)bind(component, view, R.layout.activity_av_chat);
  }
}
