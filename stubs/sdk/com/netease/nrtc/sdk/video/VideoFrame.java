// Stand-in for the NetEase RTC media layer (com.netease.nrtc), written here: a video frame over a byte buffer (rotation is not applied).
package com.netease.nrtc.sdk.video;

public class VideoFrame {
    public interface Buffer {
        int getWidth();

        int getHeight();

        int getFormat();

        void toBytes(byte[] out);

        Buffer rotate(int degrees);

        void release();
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampMs;

    public VideoFrame(Buffer buffer, int rotation, long timestampMs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampMs = timestampMs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    public static Buffer asBuffer(byte[] data, int format, int width, int height) throws IllegalAccessException {
        return new Buffer() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public int getFormat() {
                return format;
            }

            @Override
            public void toBytes(byte[] out) {
                System.arraycopy(data, 0, out, 0, Math.min(data.length, out.length));
            }

            @Override
            public Buffer rotate(int degrees) {
                return this;
            }

            @Override
            public void release() {
            }
        };
    }
}
