/*
 * Camera screen that takes photos or records videos through a camera view and passes the result to
 * the publish flow. setListeners wires the take button either to takePhoto on release or to
 * starting and stopping a recording, depending on isVideo. A single-thread executor created in
 * onCreate runs the capture callbacks, and a media scanner connected there registers each saved
 * file. Photos are decoded, scaled, rotated, mirrored for the front lens and optionally cropped
 * before saving. A video whose counter passed 3 seconds gets a cover frame extracted on an io
 * thread before it is published.
 */
package com.dorsavex.module.picker.app.picker.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.VideoCapture;
import androidx.camera.view.CameraView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.module.picker.R;
import com.dorsavex.module.picker.api.BaseFragment;
import com.dorsavex.module.picker.app.picker.Media2Activity;
import com.dorsavex.module.picker.bean.MediaFile;
import com.dorsavex.module.picker.media.rx.ErrorLoggingObserver;
import com.dorsavex.module.picker.util.BitmapUtils;
import com.dorsavex.module.picker.util.PickerLauncher;
import com.dorsavex.module.picker.widget.MediaTakeView;
import com.milania.utils.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @desc 相机拍照、录制
 */
public class CameraFragment extends BaseFragment {

    private ImageView closeButton;
    private TextView ratioButton;
    private ImageView switchButton;


    private CameraView cameraView;
    private MediaTakeView takeView;
    private LinearLayout durationLayout;
    private TextView durationText;

    /**
     * A single thread, so capture and save callbacks run one at a time off the main thread;
     * created in onCreate and shut down in onDestroy.
     */
    private ExecutorService executor;
    /**
     * Connected in onCreate, disconnected in onDestroy, and used to register each saved photo or
     * video with the media store.
     */
    private MediaScannerConnection scanner;

    /**
     * 0.75 for 3:4 or 1.0 for square, set only in photo mode; it decides the preview height, the
     * crop and the reported photo height.
     */
    private float aspectRatio;
    /**
     * True from takePicture until its callback finishes or fails, so repeated shutter releases are
     * ignored meanwhile.
     */
    private boolean capturing;
    /**
     * Cleared in onPause; a video saved while this is false is deleted instead of published.
     */
    private boolean resumed;
    /**
     * Comes from the "isVideo" key of the saved state and defaults to false; setListeners reads it
     * to choose the mode.
     */
    private boolean isVideo;

    @Override
    protected int getContentView() {
        return R.layout.fragment_picker_camera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        executor = Executors.newSingleThreadExecutor();
        scanner = new MediaScannerConnection(hostActivity, null);
        scanner.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        if (scanner != null) {
            scanner.disconnect();
            scanner = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // resumed is already false here, so the save callback triggered by this stop discards the
        // recording.
        if (cameraView != null && cameraView.isRecording()) {
            stopVideoRecording();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void setListeners() {
        closeButton.setOnClickListener(v -> {
            hostActivity.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Video mode hides the ratio toggle and caps recordings at 60 s. Press and release or
        // pause of the take view start and stop recording, and onProgress writes the seconds
        // counter that onVideoSaved later parses.
        if (isVideo) {
            ratioButton.setVisibility(View.INVISIBLE);
            takeView.setMaxSeconds(60);
            takeView.setProgressListener(new MediaTakeView.ProgressListener() {
                @Override
                public void onStart() {
                    startVideoRecording();
                }

                @Override
                public void onStop() {
                    stopVideoRecording();
                }

                @Override
                public void onProgress(int progress) {
                    durationText.setText(progress + "s");
                }

                @Override
                public void onPause() {
                    stopVideoRecording();
                }
            });
        } else {
            ratioButton.setVisibility(View.VISIBLE);
            ratioButton.setOnClickListener(v -> {
                // Exact comparison: at 3:4 it switches to square, and any other value returns to
                // 3:4.
                if (aspectRatio == 0.75f) {
                    setSquareRatio();
                } else {
                    setRatio34();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Photo mode always opens at 3:4; a shot is taken when the take view reports onStop.
            setRatio34();
            takeView.setMaxSeconds(-1);
            takeView.setProgressListener(new MediaTakeView.ProgressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                    takePhoto();
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onPause() {
                }
            });
        }
        // The switch button appears only when both a front and a back lens exist, and switching is
        // refused with a toast while recording.
        if (cameraView.hasCameraWithLensFacing(CameraSelector.LENS_FACING_FRONT) &&
                cameraView.hasCameraWithLensFacing(CameraSelector.LENS_FACING_BACK)) {
            switchButton.setVisibility(View.VISIBLE);
            switchButton.setOnClickListener(v -> {
                if (cameraView.isRecording()) {
                    showToast("请暂停视频录制后再切换摄像头");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                cameraView.toggleCamera();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            switchButton.setVisibility(View.INVISIBLE);
        }
        // Binding to this fragment's lifecycle after the listeners are set lets the camera start
        // and stop with the fragment.
        cameraView.bindToLifecycle(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A fresh start is always photo mode; only restored state can turn video mode on.
            isVideo = false;
        } else {
            isVideo = savedInstanceState.getBoolean("isVideo", false);
        }
    }

    @Override
    protected void initView(@NonNull View rootView) {
        closeButton = rootView.findViewById(R.id.iv_camera_close);
        ratioButton = rootView.findViewById(R.id.tv_camera_ratio);
        switchButton = rootView.findViewById(R.id.iv_camera_switch);
        cameraView = rootView.findViewById(R.id.cv_camera_preview);
        takeView = rootView.findViewById(R.id.wgt_camera_take);
        durationLayout = rootView.findViewById(R.id.ll_camera_duration);
        durationText = rootView.findViewById(R.id.tv_camera_duration);
    }

    private void setSquareRatio() {
        aspectRatio = 1.0f;
        ratioButton.setText("1:1");
        ViewGroup.LayoutParams layoutParams = ratioButton.getLayoutParams();
        layoutParams.height = DisplayUtils.dpToPx(24.0f);
        ratioButton.setLayoutParams(layoutParams);

        layoutParams = cameraView.getLayoutParams();
        // The preview height is the display width divided by the ratio: on a 1080 px wide display,
        // 3:4 gives 1440 px and 1:1 gives 1080 px.
        layoutParams.height = (int) (DisplayUtils.getDisplayWidth() / aspectRatio);
        cameraView.setLayoutParams(layoutParams);
    }

    private void setRatio34() {
        aspectRatio = 0.75f;
        ratioButton.setText("3:4");
        ViewGroup.LayoutParams layoutParams = ratioButton.getLayoutParams();
        layoutParams.height = DisplayUtils.dpToPx(32.0f);
        ratioButton.setLayoutParams(layoutParams);

        layoutParams = cameraView.getLayoutParams();
        layoutParams.height = (int) (DisplayUtils.getDisplayWidth() / aspectRatio);
        cameraView.setLayoutParams(layoutParams);
    }

    private void startVideoRecording() {
        // Disables the host's media tabs during recording when the host is Media2Activity;
        // stopVideoRecording enables them again.
        setMediaTabEnable(false);
        durationLayout.setVisibility(View.VISIBLE);
        durationText.setText("0s");

        final File videoFile = PickerLauncher.newVideoFile(hostActivity);
        cameraView.setCaptureMode(CameraView.CaptureMode.VIDEO);
        cameraView.setKeepScreenOn(true);
        // The save callback runs on the executor thread, after stopRecording ends the capture.
        cameraView.startRecording(videoFile, executor, new VideoCapture.OnVideoSavedCallback() {
            @Override
            public void onVideoSaved(@NonNull File file) {
                if (resumed) {
                    // The length is read from the on-screen counter: "5s" becomes 5, which is
                    // above 3, so the video is published; "3s" is rejected with a toast.
                    String durationStr = durationText.getText().toString();
                    if (durationStr.endsWith("s") && durationStr.length() > 1
                            && Integer.parseInt(durationStr.substring(0, durationStr.length() - 1)) > 3) {
                        Uri uri = Uri.fromFile(file);
                        // Below API 24 a NEW_VIDEO broadcast is also sent; the scanner registers
                        // the file on every version.
                        if (Build.VERSION.SDK_INT < 24) {
                            hostActivity.sendBroadcast(new Intent("android.hardware.action.NEW_VIDEO", uri));
                        }
                        scanner.scanFile(videoFile.getAbsolutePath(), PickerLauncher.getMimeType(videoFile.getAbsolutePath()));
                        generateVideoCover(file.getAbsolutePath());
                    } else {
                        showToast("视频要3s以上哦");
                    }
                } else {
                    // Not resumed means the recording was stopped by a pause, so the file is
                    // deleted and any failure of that delete is ignored.
                    if (file.exists() && file.isFile()) {
                        try {
                            file.delete();
                        } catch (Exception ignore) {
                        }
                    }
                }
            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                showToast(message);
            }
        });
    }

    /**
     * On the io scheduler it grabs a frame with MediaMetadataRetriever and writes it as a
     * timestamped JPEG in the external cache directory. It emits that path, or an empty string
     * when writing fails, then on the main thread publishes one MediaFile for the video.
     */
    private void generateVideoCover(String videoPath) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String coverPath = hostActivity.getExternalCacheDir().getAbsolutePath() +
                    File.separator + "publish" + System.currentTimeMillis() + ".jpg";
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            Bitmap bitmap = retriever.getFrameAtTime();
            boolean saved = BitmapUtils.writeBytesToFile(new File(coverPath), BitmapUtils.compressToJpeg(bitmap));
            bitmap.recycle();
            retriever.release();
            emitter.onNext(saved ? coverPath : "");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorLoggingObserver<String>() {
            @Override
            public void onNext(String coverPath) {
                ArrayList<MediaFile> mediaList = new ArrayList<>();
                MediaFile mediaFile = new MediaFile();
                mediaFile.setPath(videoPath);
                mediaFile.setCover(coverPath);
                mediaFile.setVideoPath(videoPath);
                // Fixed 1080×1920 dimensions are reported rather than values read from the video.
                mediaFile.setWidth(1080);
                mediaFile.setHeight(1920);
                mediaList.add(mediaFile);
                PickerLauncher.publishVideos(hostActivity, mediaList);
            }
        });
    }

    private void stopVideoRecording() {
        setMediaTabEnable(true);
        durationLayout.setVisibility(View.INVISIBLE);
        // Shared by the take view's stop and pause and by the fragment's onPause. stopRecording
        // finishes the file and triggers onVideoSaved.
        takeView.reset();
        cameraView.setKeepScreenOn(false);
        cameraView.stopRecording();
    }

    private void setMediaTabEnable(boolean enable) {
        if (hostActivity instanceof Media2Activity) {
            ((Media2Activity) hostActivity).setTabEnable(enable);
        }
    }

    private void publishPhoto(String path, int width, int height) {
        ArrayList<MediaFile> mediaList = new ArrayList<>();
        MediaFile mediaFile = new MediaFile();
        mediaFile.setPath(path);
        mediaFile.setWidth(width);
        mediaFile.setHeight(height);
        mediaList.add(mediaFile);
        PickerLauncher.publishImages(hostActivity, mediaList);
    }

    private void takePhoto() {
        if (capturing) {
            return;
        }
        capturing = true;
        // Switches back to image mode because startVideoRecording leaves the view in video mode.
        cameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
        cameraView.takePicture(executor, new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                try {
                    // Plane 0 holds the encoded image bytes; rewind ensures the copy starts at the
                    // buffer's beginning.
                    ImageProxy.PlaneProxy planeProxy = image.getPlanes()[0];
                    ByteBuffer buffer = planeProxy.getBuffer();
                    byte[] data = new byte[buffer.remaining()];
                    buffer.rewind();
                    buffer.get(data);

                    Bitmap bitmap = BitmapUtils.decodeBytes(data);
                    // Caps the width at 1125 px and keeps the ratio: a 3000 px wide image is
                    // scaled by 0.375 to 1125 px.
                    if (bitmap.getWidth() > 1125) {
                        bitmap = BitmapUtils.scaleBitmap(bitmap, 1125.0f / bitmap.getWidth());
                    }

                    // Sensor rotation is applied first, so the mirroring and square crop that
                    // follow work on the upright image.
                    int rotationDegrees = image.getImageInfo().getRotationDegrees();
                    if (rotationDegrees > 0) {
                        bitmap = BitmapUtils.rotateBitmap(bitmap, rotationDegrees);
                    }
                    Integer facing = cameraView.getCameraLensFacing();
                    if (facing != null && facing == CameraSelector.LENS_FACING_FRONT) {
                        bitmap = BitmapUtils.flipBitmap(bitmap, true);
                    }
                    if (aspectRatio == 1.0f) {
                        bitmap = BitmapUtils.cropToAspect(bitmap, 1f);
                    }

                    File photoFile = PickerLauncher.newPictureFile(hostActivity);
                    if (!BitmapUtils.writeBytesToFile(photoFile, BitmapUtils.compressToJpeg(bitmap))) {
                        showToast("图片保存失败");
                        // The early return still runs the finally block, so the image is closed
                        // and capturing is cleared.
                        return;
                    }

                    if (aspectRatio == 1.0f) {
                        // The square crop made width equal height, so width is passed for both.
                        publishPhoto(photoFile.getAbsolutePath(), bitmap.getWidth(), bitmap.getWidth());
                    } else {
                        publishPhoto(photoFile.getAbsolutePath(), bitmap.getWidth(), bitmap.getHeight());
                    }
                    // Let the gallery and the media scanner pick up the new photo
                    Uri uri = Uri.fromFile(photoFile);
                    if (Build.VERSION.SDK_INT < 24) {
                        hostActivity.sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", uri));
                    }
                    scanner.scanFile(photoFile.getAbsolutePath(),
                            PickerLauncher.getMimeType(photoFile.getAbsolutePath()));
                } catch (Exception e) {
                    showToast(e.getMessage());
                } finally {
                    // Closing the ImageProxy releases it back to the camera, and clearing
                    // capturing allows the next shot, whether saving succeeded or failed.
                    image.close();
                    capturing = false;
                }
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                showToast(e.getMessage());
                // On failure there is no image to close, so only the guard is reset.
                capturing = false;
            }
        });
    }
}
