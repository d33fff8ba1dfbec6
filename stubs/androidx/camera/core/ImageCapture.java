// Stands in for CameraX (androidx.camera.core.ImageCapture), which no registry here serves: only the capture callback.
package androidx.camera.core;

public final class ImageCapture {
    private ImageCapture() {
    }

    /** Gets the captured image in memory, or the reason the capture failed. */
    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }
}
