/*
 * Keeps one process-wide camera holder, created by init and reached through get: openDriver
 * attaches the camera to a surface, startPreview starts frames, and requestPreviewFrame and
 * requestAutoFocus each arm a callback for one answer. The two callback objects outlive any
 * request and hold the handler that asked last. Each clears that handler after answering, so every
 * further frame or focus needs a fresh request. Requests made while not previewing are dropped
 * without any error.
 */
package com.dorsavex.lib.modules.qr.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * Opens the back camera, shows its preview on the scan page's surface and hands preview frames
 * to the decode thread, one frame a request.
 */
public final class CameraManager {
    /**
     * Null until init runs, so get returns null before then; QrDecoder.setTorch checks for that.
     */
    private static CameraManager cameraManager;

    private final PreviewCallback previewCallback = new PreviewCallback();
    private final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    private Camera camera;
    /**
     * Set by startPreview and cleared by stopPreview and closeDriver; both request methods do
     * nothing while it is false.
     */
    private boolean previewing;

    public static void init() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera once and shows its preview on the holder's surface.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while a camera is open keeps the first surface; after closeDriver, a new
        // call opens the camera again.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            // Turns only the on-screen preview a quarter turn; the bytes handed to onPreviewFrame
            // keep the sensor's orientation.
            camera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The callback is detached before stopping and both handlers are cleared, so a frame
            // or focus answer still pending reaches no handler after the stop.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    /**
     * Frames are asked for one at a time, so the preview callback is a one-shot one.
     */
    public boolean usesOneShotPreviewCallback() {
        return true;
    }

    /**
     * The next preview frame goes to the handler as message {@code what}: the frame's bytes, its
     * width and its height.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, what);
            camera.autoFocus(autoFocusCallback);
        }
    }

    public PreviewCallback getPreviewCallback() {
        return previewCallback;
    }

    public AutoFocusCallback getAutoFocusCallback() {
        return autoFocusCallback;
    }

    /**
     * The luminance plane of a whole frame (the Y plane of the preview's NV21 bytes).
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }

    /**
     * Hands one preview frame to the handler that asked for it.
     */
    public static final class PreviewCallback implements Camera.PreviewCallback {
        private Handler handler;
        private int what;

        public void setHandler(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (handler != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                // arg1 is the preview width, arg2 the height and obj the frame bytes, which is the
                // order buildLuminanceSource takes them in.
                Message.obtain(handler, what, size.width, size.height, data).sendToTarget();
                // Later frames are ignored until requestPreviewFrame arms the callback again.
                handler = null;
            }
        }
    }

    /**
     * Tells the handler that asked for focusing that the camera has focused.
     */
    public static final class AutoFocusCallback implements Camera.AutoFocusCallback {
        private Handler handler;
        private int what;

        public void setHandler(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (handler != null) {
                // The message is delivered 1500 ms later, with obj holding the success flag as a
                // Boolean.
                handler.sendMessageDelayed(Message.obtain(handler, what, success), 1500L);
                handler = null;
            }
        }
    }
}
