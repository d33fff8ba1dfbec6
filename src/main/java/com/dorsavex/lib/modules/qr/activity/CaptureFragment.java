/*
 * Runs the camera scan: once the SurfaceView has a surface it opens the camera through
 * CameraManager and builds a DecodeHandler. Each decode result becomes a beep, a vibration and a
 * call to the host's ScanCallback. hasSurface ties surface callbacks to the lifecycle: onResume
 * opens the camera at once if a surface exists, otherwise surfaceCreated does. onPause quits the
 * handler and closes the driver, so every resume rebuilds both. Gallery images are decoded with
 * QrDecoder.scanFile and reported through the same callback; torch, scan-line animation and beep
 * player are managed alongside.
 */
package com.dorsavex.lib.modules.qr.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.dorsavex.lib.modules.qr.R;
import com.dorsavex.lib.modules.qr.camera.CameraManager;
import com.dorsavex.lib.modules.qr.decoding.DecodeHandler;
import com.dorsavex.lib.modules.qr.decoding.InactivityTimer;
import com.dorsavex.lib.modules.qr.util.FlashSupport;
import com.dorsavex.lib.modules.qr.util.QrDecoder;
import com.dorsavex.lib.modules.qr.view.ViewfinderView;
import com.milania.common.base.BaseFragment;
import com.milania.common.config.MineConfigLoader;
import com.milania.common.utils.ImagePickerUtil;
import com.milania.common.utils.ToastUtils;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Initial the camera
 */
public class CaptureFragment extends BaseFragment implements SurfaceHolder.Callback {
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; decides whether onResume can open the
     * camera directly or must wait for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Both flags are set in onResume; playBeep is false whenever the ringer is silent or
     * vibrate-only.
     */
    private boolean playBeep;
    private boolean vibrate;
    /**
     * 相机
     */
    private Camera camera;
    private String characterSet;

    /**
     * Torch state shown on flashView; saved under isFlashOpen and forced off in onPause.
     */
    private boolean flashOn;
    private TextView flashView;
    private ImageView scanLine;
    /**
     * Null whenever the camera is closed: cleared in onPause and onDestroy and built again only by
     * initCamera.
     */
    private DecodeHandler decodeHandler;
    private RelativeLayout bottomLayout;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private QrDecoder.ScanCallback analyzeCallback;
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * Read by the close button to decide whether RESULT_CANCELED must be set on the host.
     */
    private int requestCode;

    private void turnOnFlash() {
        if (getActivity() != null) {
            QrDecoder.setTorch(getActivity(), true);
            flashView.setText("关闭照明");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_flash_close);
            // setCompoundDrawables draws the drawable with the bounds it already has, so they are
            // set to its minimum size first or the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            flashView.setCompoundDrawables(drawable, null, null, null);
            flashView.setBackgroundResource(R.drawable.bg_qr_close);
        }
    }

    private void playBeepAndVibrate() {
        // The player is null when beeping is off or preparation failed, so it is skipped then.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }

        // Vibration is enabled after every resume and lasts 200 ms.
        if (vibrate && getActivity() != null) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

    private void turnOffFlash() {
        if (getActivity() != null) {
            QrDecoder.setTorch(getActivity(), false);
            flashView.setText("打开照明");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_flash_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            flashView.setCompoundDrawables(drawable, null, null, null);
            flashView.setBackgroundResource(R.drawable.bg_qr_open);
        }
    }

    private void initBeepSound() {
        // Built at most once; later resumes reuse the prepared player.
        if (playBeep && mediaPlayer == null) {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The completion listener rewinds to the start so the next start() replays the whole
            // beep.
            mediaPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Plays at one tenth of full volume on both channels.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If the raw resource cannot be loaded the player is dropped and
                // playBeepAndVibrate only vibrates.
                mediaPlayer = null;
            }
        }
    }

    /**
     * 提供照相机初始化状态回调
     */
    @Nullable
    CameraInitCallback cameraInitCallback;

    public QrDecoder.ScanCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    /**
     * Exposes the decode handler, which is null while the camera is closed.
     */
    public Handler getHandler() {
        return decodeHandler;
    }

    @Override
    public int getLayoutViewId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int layoutId = bundle.getInt("layout_id");
            // A layout_id argument of -1 keeps the default fragment_capture layout; any other
            // stored value replaces it.
            if (layoutId != -1) {
                return layoutId;
            }
        }
        return R.layout.fragment_capture;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful image pick is handled; the non-cancelable loading dialog stays up
        // until decoding succeeds or fails.
        if (resultCode == Activity.RESULT_OK) {
            final Dialog dialog = new Dialog(context, R.style.dialog_nobg);
            dialog.setContentView(R.layout.qr_loading);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            ImagePickerUtil.onPickerResult(requestCode, resultCode, data, new ImagePickerUtil.PickerCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onError(@NonNull String s) {
                    dialog.dismiss();
                    ToastUtils.showToast(context, s);
                }

                @Override
                public void onResult(int i, @NonNull ArrayList<String> imgPaths) {
                    // Only the first picked path is used; a blank path just closes the dialog.
                    String path = imgPaths.get(0);
                    if (StringUtils.isBlank(path)) {
                        dialog.dismiss();
                        return;
                    }
                    QrDecoder.scanFile(path, new QrDecoder.ScanCallback() {
                        @Override
                        public void onSuccess(final String text) {
                            // Results arriving after the host is gone or finishing are dropped so
                            // no UI is touched.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // Success is delivered one second later through a Handler message: the
                            // timer restarts, the beep plays, the dialog closes and the text goes
                            // to analyzeCallback as if the camera had read it.
                            new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message message) {
                                    inactivityTimer.restart();
                                    playBeepAndVibrate();
                                    dialog.dismiss();
                                    if (analyzeCallback != null) {
                                        analyzeCallback.onSuccess(text);
                                    }
                                    return true;
                                }
                            }).sendEmptyMessageDelayed(0, 1000);
                        }

                        @Override
                        public void onFailure() {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            dialog.dismiss();
                            // On failure the dialog closes and a toast is shown; the host's
                            // onFailure is not called, so the screen stays open for another try.
                            inactivityTimer.restart();
                            ToastUtils.showToast(getActivity(), "无法识别该图片的二维码");
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CameraManager.init runs before any CameraManager.get() call made later in onResume,
        // onPause or initCamera.
        CameraManager.init();
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The torch flag is restored here and again in onViewStateRestored from the same key.
        if (savedInstanceState != null) {
            flashOn = savedInstanceState.getBoolean("isFlashOpen", false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the inactivity timer and releases the camera; fields are cleared so later
        // callbacks find no camera or handler.
        inactivityTimer.stop();
        hasSurface = false;
        if (camera != null) {
            camera.release();
        }
        camera = null;
        decodeHandler = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The torch goes off before the camera closes, and flashOn is reset so the button matches
        // after resume.
        if (flashOn) {
            turnOffFlash();
            flashOn = false;
        }

        if (decodeHandler != null) {
            // Stopped and dropped before the driver closes; initCamera builds a fresh one on the
            // next open.
            decodeHandler.quitSynchronously();
            decodeHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // 已有可用的 Surface 时直接打开相机，否则等待 surfaceCreated 回调
            if (hasSurface) {
                initCamera(surfaceHolder);
            } else {
                // Registering lets surfaceCreated call initCamera once the surface exists;
                // SURFACE_TYPE_PUSH_BUFFERS is the type camera previews required on older Android
                // versions.
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            decodeFormats = null;
            characterSet = null;

            playBeep = true;
            AudioManager audioService = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // Any ringer mode other than normal, silent or vibrate, disables the beep for this
            // resume.
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false;
            }
            initBeepSound();
            vibrate = true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.reportException("resume camera failed", e);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("isFlashOpen", flashOn);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            flashOn = savedInstanceState.getBoolean("isFlashOpen", false);
        }
    }


    public void setAnalyzeCallback(QrDecoder.ScanCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallback callBack) {
        cameraInitCallback = callBack;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        try {
            // Preview is torn down only if running: the per-frame callback is removed unless
            // one-shot callbacks are used, preview stops, and both preview and autofocus callbacks
            // are detached from any handler.
            if (camera != null && CameraManager.get().isPreviewing()) {
                if (!CameraManager.get().usesOneShotPreviewCallback()) {
                    camera.setPreviewCallback(null);
                }
                camera.stopPreview();
                CameraManager.get().getPreviewCallback().setHandler(null, 0);
                CameraManager.get().getAutoFocusCallback().setHandler(null, 0);
                CameraManager.get().setPreviewing(false);
            }
        } catch (RuntimeException e) {
            Logger.reportException("_qr", e);
        }
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void initView(View rootView) {
        viewfinderView = rootView.findViewById(R.id.viewfinder_view);
        surfaceView = rootView.findViewById(R.id.preview_view);
        surfaceHolder = surfaceView.getHolder();

        // 关闭
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In caller mode closing the screen reports RESULT_CANCELED before finishing.
                if (requestCode != 0 && getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_CANCELED);
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        bottomLayout = rootView.findViewById(R.id.rl_bottom);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        // Places the bottom bar below the scan window at 15% of display height plus 72% of width,
        // e.g. 1080x1920 gives 288 + 777.6, truncated to 1065 px.
        params.topMargin = (int) (DisplayUtils.getDisplayHeight() * 0.15 + DisplayUtils.getDisplayWidth() * 0.72);
        bottomLayout.setLayoutParams(params);

        scanLine = rootView.findViewById(R.id.iv_scan);
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) scanLine.getLayoutParams();
        // The scan line starts 15% down and 14% in and is 72% wide, so on a 1080-wide display it
        // spans 151 to 928 px, centred with equal 14% margins.
        lineParams.topMargin = (int) (DisplayUtils.getDisplayHeight() * 0.15);
        lineParams.leftMargin = (int) (DisplayUtils.getDisplayWidth() * 0.14);
        lineParams.width = (int) (DisplayUtils.getDisplayWidth() * 0.72);
        scanLine.setLayoutParams(lineParams);
        // The line sweeps down a distance equal to 72% of display width less 3 dp, taking 2.5 s
        // per pass and repeating forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(scanLine, "translationY",
                0, (int) (DisplayUtils.getDisplayWidth() * 0.72 - DisplayUtils.dpToPx(3.0F)));
        animator.setDuration(2500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();

        rootView.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image picker from this fragment, so its result arrives in
                // onActivityResult.
                ImagePickerUtil.openPickerFromFragment(CaptureFragment.this, false, 1, null, null);
            }
        });

        rootView.findViewById(R.id.ll_my_qrcode).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.ll_my_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link configured for the user's own code.
                Navigator.open(getContext(), MineConfigLoader.getConfig().getUserCodeClickLink());
            }
        });

        flashView = rootView.findViewById(R.id.tv_flash);
        // Devices without a flash feature get no torch button at all.
        boolean hasFlashFeature = FlashSupport.hasFlashFeature(getActivity().getPackageManager());
        if (hasFlashFeature) {
            flashView.setVisibility(View.VISIBLE);
            flashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips flashOn first, then applies the new state to the torch and
                    // the button.
                    flashOn = !flashOn;
                    if (flashOn) {
                        turnOnFlash();
                    } else {
                        turnOffFlash();
                    }
                }
            });
        } else {
            flashView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化相机，并创建解码处理类
     */
    private void initCamera(SurfaceHolder holder) {
        // Opening the driver and fetching the camera must both succeed; any exception goes to
        // cameraInitCallback and no decode handler is built, leaving the host to react.
        try {
            // 打开相机处理类
            CameraManager.get().openDriver(holder);
            // 获取相机
            camera = CameraManager.get().getCamera();
        } catch (Exception e) {
            if (cameraInitCallback != null) {
                cameraInitCallback.onInitResult(e);
            }
            return;
        }
        // Null signals a successful open.
        if (cameraInitCallback != null) {
            cameraInitCallback.onInitResult(null);
        }

        // Built only when absent, since a handler from an earlier open is kept until onPause
        // clears it.
        if (decodeHandler == null) {
            try {
                // 扫描控制类，传入解码类型，配置的字符串编码，扫码窗口
                decodeHandler = new DecodeHandler(this, decodeFormats, characterSet, viewfinderView);
            } catch (Exception e) {
                Logger.reportException("init camera failed", e);
            }
        }
    }

    /**
     * Restarts the inactivity timer and beeps for every result; null or empty text counts as
     * failure and goes to onFailure.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.restart();
        playBeepAndVibrate();
        if (rawResult != null && !TextUtils.isEmpty(rawResult.getText())) {
            if (analyzeCallback != null) {
                analyzeCallback.onSuccess(rawResult.getText());
            }
        } else {
            if (analyzeCallback != null) {
                analyzeCallback.onFailure();
            }
        }
    }



    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.seekTo(0);
        }
    };


    /**
     * Receives the camera-open outcome: an exception on failure, null on success.
     */
    interface CameraInitCallback {
        void onInitResult(Exception e);
    }
}
