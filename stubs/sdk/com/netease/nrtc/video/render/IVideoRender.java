// Stand-in for the NetEase RTC media layer (com.netease.nrtc), written here: video render target.
package com.netease.nrtc.video.render;

public interface IVideoRender {
}
