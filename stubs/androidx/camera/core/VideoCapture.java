// Stands in for CameraX's early video use case (androidx.camera.core.VideoCapture, alpha API), which no registry here serves: only the save callback.
package androidx.camera.core;

import java.io.File;

public final class VideoCapture {
    private VideoCapture() {
    }

    /** Told when a recording has been written to its file, or why it failed. */
    public interface OnVideoSavedCallback {
        void onVideoSaved(File file);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}
