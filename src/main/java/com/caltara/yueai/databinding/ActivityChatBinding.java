/*
 * Abstract binding for the chat layout, holding its views as final fields set once by the
 * constructor. The views are the NIM UI kit emoji picker, the message input, five image buttons,
 * two linear layouts, a bottom relative layout, the chat list and the send text view.
 */
package com.caltara.yueai.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * Typed as NIM UI kit's EmoticonPickerView, so this binding depends on that library.
   */
  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvSend;

  /**
   * Stored in argument order; ActivityChatBindingImpl supplies them from slots 1 to 12, so the two
   * orders must change together.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmoticonPickerView emoticonPickerView, EditText etMsg, ImageView ivAudio, ImageView ivEmoji,
      ImageView ivGift, ImageView ivHi, ImageView ivVideo, LinearLayout llBottom,
      LinearLayout llContent, RelativeLayout rlBottom, RecyclerView rvChat, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emoticonPickerView = emoticonPickerView;
    this.etMsg = etMsg;
    this.ivAudio = ivAudio;
    this.ivEmoji = ivEmoji;
    this.ivGift = ivGift;
    this.ivHi = ivHi;
    this.ivVideo = ivVideo;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.rlBottom = rlBottom;
    this.rvChat = rvChat;
    this.tvSend = tvSend;
  }
}
