// Stand-in for the NetEase AV-call engine (com.netease.nimlib.sdk.avchat), written here: a plain SurfaceView (nothing is drawn).
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.view.SurfaceView;

import com.netease.nrtc.video.render.IVideoRender;

public class AVChatSurfaceViewRenderer extends SurfaceView implements IVideoRender {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}
