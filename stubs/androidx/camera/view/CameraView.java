// Stands in for CameraX's CameraView (androidx.camera.view, alpha API), which no registry here serves. A camera is a device: this view "captures" a plain grey frame as a JPEG and "records" by writing the video file it is given, so the code around a capture runs.
package androidx.camera.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.VideoCapture;
import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public class CameraView extends FrameLayout {

    public enum CaptureMode {
        IMAGE, VIDEO, MIXED
    }

    private CaptureMode captureMode = CaptureMode.IMAGE;
    private Integer lensFacing = CameraSelector.LENS_FACING_BACK;
    private LifecycleOwner lifecycleOwner;
    private File recordingFile;
    private Executor recordingExecutor;
    private VideoCapture.OnVideoSavedCallback recordingCallback;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the device has a camera facing that way, as its package manager tells. */
    public boolean hasCameraWithLensFacing(int lensFacing) {
        PackageManager pm = getContext().getPackageManager();
        return pm.hasSystemFeature(lensFacing == CameraSelector.LENS_FACING_FRONT
                ? PackageManager.FEATURE_CAMERA_FRONT : PackageManager.FEATURE_CAMERA);
    }

    public void toggleCamera() {
        lensFacing = lensFacing == CameraSelector.LENS_FACING_BACK
                ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
    }

    public Integer getCameraLensFacing() {
        return lensFacing;
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        // Only keeps the owner; takePicture checks that it is non-null. CameraX's CameraView binds
        // the camera to the lifecycle here.
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public CaptureMode getCaptureMode() {
        return captureMode;
    }

    /** Captures a 1200 x 1600 grey frame, handed to the callback on the executor. */
    public void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        if (lifecycleOwner == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(0, "Not bound to lifecycle.", null)));
            return;
        }
        // No camera is used, unlike CameraX: the frame is a made-up grey bitmap, compressed to
        // JPEG at quality 90.
        Bitmap frame = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ByteBuffer buffer = ByteBuffer.wrap(jpeg.toByteArray());
        ImageProxy image = new ImageProxy() {
            @Override
            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[]{() -> buffer};
            }

            @Override
            public ImageInfo getImageInfo() {
                return () -> 0;
            }

            @Override
            public void close() {
            }
        };
        executor.execute(() -> callback.onCaptureSuccess(image));
    }

    public boolean isRecording() {
        return recordingFile != null;
    }

    public void startRecording(File file, Executor executor, VideoCapture.OnVideoSavedCallback callback) {
        recordingFile = file;
        recordingExecutor = executor;
        recordingCallback = callback;
    }

    /** Ends the recording: its file is written and the callback told on the executor. */
    public void stopRecording() {
        if (recordingFile == null) {
            return;
        }
        File file = recordingFile;
        VideoCapture.OnVideoSavedCallback callback = recordingCallback;
        recordingFile = null;
        recordingExecutor.execute(() -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The file is left empty, where CameraX saves the recorded video into it.
                out.write(new byte[0]);
                callback.onVideoSaved(file);
            } catch (IOException e) {
                callback.onError(0, e.getMessage(), e);
            }
        });
    }
}
