/*
 * Holds six views of one layout as public final fields: two RelativeLayouts, two SwitchViews and
 * two TextViews. Each type appears twice, so the constructor's parameter order (rlCache, rlLogout,
 * switchAudio, switchVideo, tvCache, tvVersion) is the only thing keeping each view in its
 * intended field. The subclass passes them cast from slots 1 to 6.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.widget.SwitchView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final SwitchView switchAudio;

  @NonNull
  public final SwitchView switchVideo;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersion;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCache, RelativeLayout rlLogout, SwitchView switchAudio,
      SwitchView switchVideo, TextView tvCache, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCache = rlCache;
    this.rlLogout = rlLogout;
    this.switchAudio = switchAudio;
    this.switchVideo = switchVideo;
    this.tvCache = tvCache;
    this.tvVersion = tvVersion;
  }
}
