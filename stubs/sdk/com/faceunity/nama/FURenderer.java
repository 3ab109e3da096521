// Stand-in for FaceUnity's FURenderer (com.faceunity.nama), written here: a pass-through that leaves frames unchanged.
package com.faceunity.nama;

import android.content.Context;

public class FURenderer {
    public static void initFURenderer(Context context) {
    }

    public static int getCameraOrientation(int cameraType) {
        return cameraType == 1 ? 270 : 90;
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    public void queueEvent(Runnable r) {
        // Runs at once on the caller's thread; the FaceUnity renderer queues the event and runs it
        // on the GL thread before the next frame.
        r.run();
    }

    public void onCameraChanged(int cameraType, int inputImageOrientation) {
    }

    public void onDeviceOrientationChanged(int displayRotation, int frameRotation) {
    }

    public int onDrawFrameSingleInput(byte[] img, int w, int h, byte[] readBack, int readBackW, int readBackH, int format) {
        if (img != null && readBack != null) System.arraycopy(img, 0, readBack, 0, Math.min(img.length, readBack.length));
        // Always 0, not an output texture id.
        return 0;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setCreateEGLContext(boolean createEGLContext) {
            return this;
        }

        public Builder setInputTextureType(int inputTextureType) {
            return this;
        }

        public Builder setCameraType(int cameraType) {
            return this;
        }

        public Builder setInputImageOrientation(int orientation) {
            return this;
        }

        public FURenderer build() {
            return new FURenderer();
        }
    }
}
