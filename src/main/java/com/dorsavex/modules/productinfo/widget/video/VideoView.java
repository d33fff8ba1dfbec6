/*
 * Wraps a TXVodPlayer in a RelativeLayout with an overlay controller, a toolbar, a thin progress
 * bar, a loading wheel and an error view. playVideo starts a URL and a one-thread timer that posts
 * a message to a weakly referencing Handler every 10 ms. The Handler reads position, duration and
 * buffer from the player and pushes them into the controller and the thin bar on the thread that
 * built the view. Player events drive the wheel, completion, auto-replay and error states.
 * Controller and toolbar callbacks route into pause, resume, seek, mute and SHRINK/EXPAND
 * toggling, which the host hears through PlaybackCallback.
 */
package com.dorsavex.modules.productinfo.widget.video;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.activity.ProductBannerPreviewActivity;
import com.dorsavex.modules.productinfo.entity.BannerPreviewSpms;
import com.milania.common.widgets.video.VideoSource;
import com.milania.utils.app.AppUtils;
import com.milania.utils.paginate.ProgressWheel;
import com.milania.yitbridge.BridgeHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VideoView extends RelativeLayout {
    /**
     * Null whenever no timer runs; playVideo creates one only when null, and resetUi and release
     * shut it down and null it so the next playVideo starts a fresh one.
     */
    private ScheduledExecutorService progressExecutor;
    /**
     * Runs on the executor's background thread and touches no views; it only posts
     * MSG_UPDATE_PROGRESS so the player reads and UI updates happen in handleMessage.
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (eventHandler != null) {
                eventHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            }
        }
    };

    /**
     * MSG_HIDE_CTRL is posted 3000 ms after the controller is shown and runs toggleController;
     * MSG_UPDATE_PROGRESS comes from the timer task.
     */
    private static final int MSG_HIDE_CTRL = 10;
    private static final int MSG_UPDATE_PROGRESS = 11;

    private WeakVideoHandler eventHandler;

    /**
     * Holds the view through a WeakReference so queued or delayed messages do not keep a detached
     * VideoView alive; messages arriving after it is collected are dropped. Built without a Looper
     * argument, it handles messages on the thread that constructed the view.
     */
    private static class WeakVideoHandler extends Handler {
        private final WeakReference<VideoView> viewRef;

        WeakVideoHandler(VideoView videoView) {
            viewRef = new WeakReference<>(videoView);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoView view = viewRef.get();
            if (view != null) {
                switch (msg.what) {
                    case MSG_UPDATE_PROGRESS:
                        view.updateTimeDisplay();
                        view.updateProgressBar();
                        break;

                    case MSG_HIDE_CTRL:
                        view.toggleController();
                        break;
                }
            }
        }
    }

    private VideoController videoController;
    private VideoToolbar videoToolbar;
    private TXCloudVideoView cloudVideoView;
    private TXVodPlayer vodPlayer;
    private TXVodPlayConfig playConfig;
    private ProgressWheel progressWheel;
    private View errorView;
    // error业务重新加载
    private LinearLayout retryLayout;
    // 控制view小黑条播放进度
    private ProgressBar miniProgressBar;
    // 播放完成
    private boolean playEnded;
    /**
     * Starts as SHRINK and is flipped by the page-type and fullscreen buttons; the back key
     * returns it to SHRINK. In EXPAND the touch listener consumes touches on the video surface.
     */
    private VideoController.PageType pageType = VideoController.PageType.SHRINK;
    private boolean autoHideController = true;
    private boolean showToolbar = true;
    /**
     * When true, reaching the end seeks to 0 and replays instead of setting playEnded; replay and
     * retry then also start with the controller hidden.
     */
    private boolean autoReplay = false;
    /**
     * Remembered so replay and the retry button restart with the same mute state; written by
     * playVideo and onSoundToggle.
     */
    private boolean muted = false;
    /**
     * Null until the first playVideo call; replay, retry, getCurrentPosition and onPlayPauseClick
     * all read it.
     */
    private VideoSource currentVideo;
    private PlaybackCallback playbackCallback;
    private ProductBannerPreviewActivity.PreviewTouchConsumer touchConsumer;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from the constructor after the field initializers, so the anonymous listeners passed in
     * here are already non-null.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.wgt_videoview, this, true);
        videoController = (VideoController) findViewById(R.id.v_video_controller);
        videoController.setMediaControl(controllerListener);
        videoController.setVisibility(GONE);
        videoToolbar = (VideoToolbar) findViewById(R.id.video_toolbar);
        videoToolbar.setToolbarImpl(toolbarListener);
        videoToolbar.setVisibility(GONE);
        progressWheel = (ProgressWheel) findViewById(R.id.v_progress);
        progressWheel.setVisibility(View.VISIBLE);
        errorView = findViewById(R.id.v_error);
        retryLayout = (LinearLayout) findViewById(R.id.ll_retry);
        errorView.setVisibility(View.GONE);
        videoController.setPlayButtonVisiable(false);
        cloudVideoView = (TXCloudVideoView) findViewById(R.id.tx_video_view);
        miniProgressBar = (ProgressBar) findViewById(R.id.video_view_progress_bar);
        videoController.setVisibility(View.VISIBLE);
        cloudVideoView.setOnTouchListener(touchListener);

        // Hardware decoding is off only for the model matched in supportsHardwareDecode. With
        // auto-play on, startPlay begins playback directly, events arrive in vodPlayListener and
        // frames render into cloudVideoView.
        vodPlayer = new TXVodPlayer(getContext());
        vodPlayer.enableHardwareDecode(supportsHardwareDecode());
        // 设置视频尺寸
        vodPlayer.setRenderMode(1);
        // 视频渲染rotation
        vodPlayer.setRenderRotation(0);
        vodPlayer.setAutoPlay(true);
        vodPlayer.setVodListener(vodPlayListener);
        vodPlayer.setPlayerView(cloudVideoView);

        playConfig = new TXVodPlayConfig();
        playConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath()
                + "/.yt_video_cache");
        // 缓存文件的最大数量
        playConfig.setMaxCacheItems(5);
        vodPlayer.setConfig(playConfig);

        // Must exist before any playVideo call, since progressTask, scheduleAutoHide, resetUi and
        // release all use it.
        eventHandler = new WeakVideoHandler(this);

        // Retry restarts currentVideo with the remembered mute state, showing the controller only
        // when auto-replay is off. It then seeks to whatever progress the controller reports after
        // its reset.
        retryLayout.setOnClickListener(v -> {
            playEnded = false;
            playVideo(currentVideo, !autoReplay, muted);
            videoController.reset();
            setProgress(getProgress());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private static boolean supportsHardwareDecode() {
        // Redmi 4A 上不开启硬解，走软解
        String model = AppUtils.getMobileModel();

        return !("Redmi 4A".equalsIgnoreCase(model));
    }

    public void setAutoHideController(boolean autoHide) {
        this.autoHideController = autoHide;
    }

    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }

    public void setVideoPlayCallback(PlaybackCallback callback) {
        this.playbackCallback = callback;
    }

    public void setBannerPreviewSpms(BannerPreviewSpms spms) {
    }

    public void setProductBannerPreviewActivityTouchConsumer(ProductBannerPreviewActivity.PreviewTouchConsumer consumer) {
        this.touchConsumer = consumer;
    }

    public void setControllerEnable(boolean enabled) {
        videoController.setControllerEnable(enabled);
    }

    public void setPauseEnable(boolean enabled) {
        videoController.setPauseEnable(enabled);
    }

    /**
     * Reached when playback ends without auto-replay: resetUi stops the timer and brings the
     * controls back, and the duration goes to the controller in milliseconds, e.g. 12.5 s becomes
     * 12500.
     */
    private void onPlayCompleted() {
        resetUi();
        int duration = (int) (vodPlayer.getDuration() * 1000);
        videoController.setDuration(duration);
        if (playbackCallback != null) {
            playbackCallback.onPlayEnded();
        }
    }

    /**
     * Stopping the timer here freezes the progress display; playVideo sees the null executor and
     * starts a new one. The pending auto-hide is dropped so the shown controller stays visible.
     */
    private void resetUi() {
        if (progressExecutor != null) {
            progressExecutor.shutdownNow();
            progressExecutor = null;
        }
        eventHandler.removeMessages(MSG_HIDE_CTRL);
        videoController.clearAnimation();
        videoController.setVisibility(VISIBLE);
        miniProgressBar.setVisibility(GONE);
        if (showToolbar) {
            videoToolbar.clearAnimation();
            videoToolbar.setVisibility(VISIBLE);
        }
    }

    public boolean isPlaying() {
        return vodPlayer.isPlaying();
    }

    /**
     * Stops the player and destroys the render view, then stops the timer and drops a pending
     * auto-hide message.
     */
    public void release() {
        videoController.setPlayState(VideoController.PlayState.PAUSE);
        vodPlayer.stopPlay(true);
        cloudVideoView.onDestroy();
        if (progressExecutor != null) {
            progressExecutor.shutdownNow();
            progressExecutor = null;
        }
        eventHandler.removeMessages(MSG_HIDE_CTRL);
    }

    /**
     * Notifies the callback before pausing; showError and setNetworkStatus reach the player
     * through here as well as the play/pause button.
     */
    public void pausePlayback() {
        if (playbackCallback != null) {
            playbackCallback.onPause();
        }
        vodPlayer.pause();
        videoController.setPlayState(VideoController.PlayState.PAUSE);
    }

    /**
     * Does nothing once playback has ended, so after completion only replay or retry starts the
     * video again.
     */
    public void resumePlayback() {
        if (playEnded) {
            return;
        }
        if (playbackCallback != null) {
            playbackCallback.onResume();
        }
        vodPlayer.resume();
        videoController.setPlayState(VideoController.PlayState.PLAY);
    }

    /**
     * Clears playEnded first so playVideo does not reset the controller twice; the controller is
     * hidden when auto-replay is on.
     */
    public void replay() {
        playEnded = false;
        playVideo(currentVideo, !autoReplay, muted);
        videoController.reset();
    }

    /**
     * The controller and the thin bar are always set opposite each other. Hiding cancels a pending
     * auto-hide and showing arms a new one; the toolbar flips on its own only when it is enabled.
     */
    public void toggleController() {
        if (videoController.getVisibility() == VISIBLE) {
            videoController.setVisibility(GONE);
            miniProgressBar.setVisibility(VISIBLE);
            eventHandler.removeMessages(MSG_HIDE_CTRL);
        } else {
            videoController.setVisibility(VISIBLE);
            miniProgressBar.setVisibility(GONE);
            scheduleAutoHide();
        }
        if (showToolbar) {
            if (videoToolbar.getVisibility() == VISIBLE) {
                videoToolbar.setVisibility(GONE);
            } else {
                videoToolbar.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Removing first keeps at most one pending hide, so the 3000 ms count restarts from the latest
     * call. Nothing is armed after playback ends, leaving the replay controls on screen.
     */
    private void scheduleAutoHide() {
        if (isAutoHideEnabled() && !playEnded) {
            eventHandler.removeMessages(MSG_HIDE_CTRL);
            eventHandler.sendEmptyMessageDelayed(MSG_HIDE_CTRL, 3000);
        }
    }

    public boolean isAutoHideEnabled() {
        return autoHideController;
    }

    /**
     * The first tick fires at once and then every 10 ms, about 100 messages per second to the
     * Handler.
     */
    private void startProgressTimer() {
        progressExecutor = new ScheduledThreadPoolExecutor(1);
        progressExecutor.scheduleAtFixedRate(progressTask, 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Player times are float seconds, turned into int milliseconds. Example: a 120 s video at 30 s
     * with 60 s buffered gives progress 30000 * 100 / 120000 = 25 and buffer 50.
     */
    private void updateProgressBar() {
        // 获得 视频总长度
        int durationInMs = (int) (vodPlayer.getDuration() * 1000);
        // 已播放长度
        int currentPositionInMs = (int) (vodPlayer.getCurrentPlaybackTime() * 1000);
        // 已缓冲长度
        int currentBufferInMs = (int) (vodPlayer.getBufferDuration() * 1000);

        // Skipped while the duration is still 0, which also avoids a division by zero.
        if (durationInMs > 0) {
            int progress = currentPositionInMs * 100 / durationInMs;
            int bufferProgress = currentBufferInMs * 100 / durationInMs;
            videoController.updateProgress(progress, bufferProgress);
            miniProgressBar.setProgress(progress);
        }
    }

    /**
     * Unlike updateProgressBar, this passes the times through even when the duration is still 0.
     */
    private void updateTimeDisplay() {
        // 获得 视频总长度
        int durationMillis = (int) (vodPlayer.getDuration() * 1000);
        // 已播放长度
        int currentPositionMillis = (int) (vodPlayer.getCurrentPlaybackTime() * 1000);

        videoController.updateTime(currentPositionMillis, durationMillis);
    }

    /**
     * Stops a stream that is already playing, makes sure a timer runs and sets controller
     * visibility from showController. It starts the URL, updates the toolbar and controller state,
     * reports onPlayStarted and hides any error view.
     */
    public void playVideo(VideoSource videoSource, boolean showController, boolean muted) {
        this.currentVideo = videoSource;
        if (playEnded) {
            videoController.reset();
        }
        playEnded = false;
        this.muted = muted;
        vodPlayer.setMute(muted);
        if (vodPlayer.isPlaying()) {
            vodPlayer.stopPlay(true);
        }
        if (progressExecutor == null) {
            startProgressTimer();
        }
        if (!showController) {
            videoController.setVisibility(GONE);
            miniProgressBar.setVisibility(VISIBLE);
        } else {
            videoController.setVisibility(VISIBLE);
            miniProgressBar.setVisibility(GONE);
        }
        // Auto-hide is armed only when the controller ends up visible.
        if (videoController.getVisibility() == VISIBLE) {
            scheduleAutoHide();
        }
        // Requires a non-null videoSource; with auto-play on, its URL starts playing at once.
        vodPlayer.startPlay(videoSource.getUrl());

        videoToolbar.setTitle(videoSource.getTitle());
        videoToolbar.setVideo(videoSource);
        videoController.setMute(muted);
        videoController.setPlayState(VideoController.PlayState.PLAY);
        if (playbackCallback != null) {
            playbackCallback.onPlayStarted();
        }
        errorView.setVisibility(View.GONE);
    }

    public void showController() {
        videoController.showController();
    }

    /**
     * Converts the percent stored on currentVideo into seconds, e.g. 40 of 50 s gives 20; a video
     * must have been set by playVideo first.
     */
    public float getCurrentPosition() {
        return currentVideo.getProgress() * vodPlayer.getDuration() / 100;
    }

    public int getProgress() {
        return videoController.getProgress();
    }

    public VideoSource getVideo() {
        return currentVideo;
    }

    /**
     * Seeks without showing the loading wheel and refreshes both the time and the bars at once;
     * used before an auto-replay to jump to 0.
     */
    public void setCustomPlayProgress(int progress) {
        float offset = progress * vodPlayer.getDuration() /
                100;
        vodPlayer.seek(offset);
        updateTimeDisplay();
        updateProgressBar();
    }

    /**
     * Shows the wheel and hides the play button until a player event clears them. Example:
     * progress 25 on a 120 s video seeks to 30 s; only the time text is refreshed here, and the
     * bars follow on the next timer tick.
     */
    public void setProgress(int progress) {
        progressWheel.setVisibility(View.VISIBLE);
        videoController.setPlayButtonVisiable(false);
        float offset = progress * vodPlayer.getDuration() /
                100;
        vodPlayer.seek(offset);
        updateTimeDisplay();
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public boolean isPlayEnded() {
        return playEnded;
    }

    public void setMute(boolean mute) {
        videoController.setMute(mute);
        vodPlayer.setMute(mute);
    }

    /**
     * Value 1 resumes, -1 pauses and shows the error view, and any other value only pauses; the
     * error view is hidden first in every case.
     */
    public void setNetworkStatus(int connectionType) {
        errorView.setVisibility(View.GONE);
        switch (connectionType) {
            case 1:
                resumePlayback();
                break;
            case -1:
                pausePlayback();
                showError(null);
                break;
            default:
                pausePlayback();
                break;
        }
    }

    /**
     * When enabled, the toolbar copies the controller's current visibility so the two toggle
     * together from then on.
     */
    public void setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
        if (showToolbar) {
            videoToolbar.setVisibility(videoController.getVisibility());
        } else {
            videoToolbar.setVisibility(GONE);
        }
    }

    /**
     * Pauses through pausePlayback, so the callback sees onPause, then shows the error view; the
     * message argument is not shown.
     */
    public void showError(String errorMsg) {
        pausePlayback();
        errorView.setVisibility(VISIBLE);
    }

    /**
     * Acts only on ACTION_DOWN. The preview consumer is told first, and after playback ends the
     * touch is swallowed without toggling so the replay controls stay.
     */
    private View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                if (touchConsumer != null) {
                    touchConsumer.onVideoTouched();
                }
                if (playEnded) {
                    return true;
                }
                toggleController();
            }
            // The return value decides consumption: touches are consumed in EXPAND and left to the
            // parent in SHRINK.
            return pageType == VideoController.PageType.EXPAND;
        }
    };

    /**
     * Back consumes the key only in EXPAND, switching the controller to SHRINK; otherwise it
     * returns false so the key goes on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && pageType.equals(VideoController.PageType.EXPAND)) {
            pageType = VideoController.PageType.SHRINK;
            videoController.setPageType(pageType);
            return true;
        }
        return false;
    }

    /**
     * Each handled player event code either shows the loading wheel and hides the play button, or
     * hides the wheel and shows the button. Debug lines are logged only when BridgeHelper reports
     * debug.
     */
    private ITXVodPlayListener vodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            switch (event) {
                case 2007: {
                    progressWheel.setVisibility(View.VISIBLE);
                    videoController.setPlayButtonVisiable(false);
                    if (BridgeHelper.isDebug()) {
                        Log.d("first->>", "66");
                    }
                    break;
                }
                case 2003: {
                    if (BridgeHelper.isDebug()) {
                        Log.d("first->>", "77");
                    }
                    progressWheel.setVisibility(View.GONE);
                    videoController.setPlayButtonVisiable(true);
                    break;
                }
                case 2103: {
                    if (BridgeHelper.isDebug()) {
                        Log.d("first->>", "10");
                    }
                    break;
                }
                // Besides clearing the wheel, this is the only event that reports onPlayBegin to
                // the callback.
                case 2004: {
                    progressWheel.setVisibility(View.GONE);
                    videoController.setPlayButtonVisiable(true);
                    if (playbackCallback != null) {
                        playbackCallback.onPlayBegin();
                    }
                    if (BridgeHelper.isDebug()) {
                        Log.d("first->>", "11");
                    }
                    break;
                }
                case 2009: {
                    if (BridgeHelper.isDebug()) {
                        Log.d("first->>", "88");
                    }
                    progressWheel.setVisibility(View.VISIBLE);
                    videoController.setPlayButtonVisiable(false);

                    break;
                }
                // With auto-replay the video seeks to 0 and restarts; otherwise playEnded is set
                // before onPlayCompleted, so later resumes and auto-hides are blocked.
                case 2006: {
                    if (autoReplay) {
                        setCustomPlayProgress(0);
                        replay();
                    } else {
                        progressWheel.setVisibility(View.GONE);
                        playEnded = true;
                        onPlayCompleted();
                        if (BridgeHelper.isDebug()) {
                            Log.d("first->>", "44");
                        }
                    }
                    return;
                }
                // This code and -2303 pause playback and show the error view; -2305 only logs.
                case -2301: {
                    if (BridgeHelper.isDebug()) {
                        Log.d("first->>", "33");
                    }

                    showError(null);
                    break;
                }
                case -2303: {
                    if (BridgeHelper.isDebug()) {
                        Log.d("first->>", "55");
                    }

                    showError(null);
                    break;
                }

                case -2305: {
                    if (BridgeHelper.isDebug()) {
                        Log.d("first->>", "99");
                    }
                    break;
                }
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer arg0, Bundle arg1) {
        }
    };

    /**
     * Routes controller widget actions back into this view.
     */
    private VideoController.MediaControlListener controllerListener = new VideoController.MediaControlListener() {
        @Override
        public void onPlayPauseClick(View view) {
            // Ignored until a video has been set by playVideo.
            if (currentVideo == null) {
                return;
            }
            // Decides from the controller's own play state, not from the player, and sets that
            // state again after the call.
            if (videoController.getPlayState() == VideoController.PlayState.PLAY) {
                pausePlayback();
                videoController.setPlayState(VideoController.PlayState.PAUSE);
            } else {
                resumePlayback();
                videoController.setPlayState(VideoController.PlayState.PLAY);
            }
        }

        @Override
        public void onReplayClick(View view) {
            if (playEnded) {
                replay();
            }
        }

        @Override
        public void onPageTypeClick(View view) {
            if (playbackCallback != null) {
                if (pageType.equals(VideoController.PageType.SHRINK)) {
                    pageType = VideoController.PageType.EXPAND;
                } else {
                    pageType = VideoController.PageType.SHRINK;
                }
                videoController.setPageType(pageType);
                playbackCallback.onPageTypeChanged(pageType);
            }
        }

        // START cancels auto-hide while the user drags. STOP re-arms it and resumes a paused,
        // unfinished video. Any other state seeks: progress 40 of a 50 s video goes to 20 s.
        @Override
        public void onProgressChanged(VideoController.ProgressState state, int progress) {
            if (state.equals(VideoController.ProgressState.START)) {
                eventHandler.removeMessages(MSG_HIDE_CTRL);
            } else if (state.equals(VideoController.ProgressState.STOP)) {
                scheduleAutoHide();
                if (!isPlayEnded() && !vodPlayer.isPlaying()) {
                    resumePlayback();
                    videoController.setPlayState(VideoController.PlayState.PLAY);
                }
            } else {
                setProgress(progress);
            }
        }

        // Stores the mute state too, so replay and retry keep the user's choice.
        @Override
        public void onSoundToggle(boolean soundOn) {
            vodPlayer.setMute(!soundOn);
            muted = !soundOn;
        }
    };

    private VideoToolbar.ToolbarListener toolbarListener = new VideoToolbar.ToolbarListener() {
        // Tells the host about the fullscreen toggle, then flips the page type the same way the
        // controller's page-type button does.
        @Override
        public void onFullscreenClick() {
            if (playbackCallback != null) {
                playbackCallback.onFullscreenToggle();
            }
            if (playbackCallback != null) {
                if (pageType.equals(VideoController.PageType.SHRINK)) {
                    pageType = VideoController.PageType.EXPAND;
                } else {
                    pageType = VideoController.PageType.SHRINK;
                }
                videoController.setPageType(pageType);
                playbackCallback.onPageTypeChanged(pageType);
            }
        }

        @Override
        public void onBackClick() {
            if (playbackCallback != null) {
                playbackCallback.onBack();
            }
        }
    };

    /**
     * Host hooks: onPlayStarted fires when playVideo calls startPlay, and onPlayBegin comes later
     * from a player event. onPause and onResume come from pausePlayback and resumePlayback, and
     * onPlayEnded only when the end is reached with auto-replay off.
     */
    public interface PlaybackCallback {
        void onPlayBegin();

        void onPlayStarted();

        void onPause();

        void onResume();

        void onPageTypeChanged(VideoController.PageType pageType);

        void onPlayEnded();

        void onFullscreenToggle();

        void onBack();
    }
}
