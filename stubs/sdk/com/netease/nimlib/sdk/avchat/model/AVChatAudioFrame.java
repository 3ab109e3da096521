// Stand-in for the NetEase AV-call engine (com.netease.nimlib.sdk.avchat), written here: audio frame (none are produced).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
