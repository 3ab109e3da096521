// Stand-in for the NetEase RTC media layer (com.netease.nrtc), written here: rotation of a filtered frame.
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {
    public int frameRotation;
    public int displayRotation;
}
