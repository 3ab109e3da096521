/*
 * Abstract binding exposing the call price layout's audio and video rows, level list and two text
 * views as final fields set once by the constructor.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCallPriceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  /**
   * Parameter order matches slots 1 to 5 in ActivityCallPriceBindingImpl: rlAudio, rlVideo,
   * rvLevel, tvVideo, tvVoice.
   */
  protected ActivityCallPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAudio, RelativeLayout rlVideo, RecyclerView rvLevel, TextView tvVideo,
      TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAudio = rlAudio;
    this.rlVideo = rlVideo;
    this.rvLevel = rvLevel;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }
}
