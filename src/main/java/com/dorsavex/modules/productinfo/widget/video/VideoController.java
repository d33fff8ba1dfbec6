/*
 * Builds a horizontal bar of video controls in code: a play button, a seek bar from 0 to 100, a
 * time label, a sound button and a page-size button. Each forwards to one MediaControlListener.
 * The player side drives the bar through setPlayState, updateProgress, updateTime, setDuration and
 * reset. The bar keeps two flags of its own: ended, which turns the play button into replay, and
 * muted. Call setDuration when playback finishes and reset before playing again, since only reset
 * clears ended.
 */
package com.dorsavex.modules.productinfo.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The controls under the video: play or pause (replay once ended), the progress bar with the
 * played and total time, sound and page size. Dragging the bar reports START, each move and STOP.
 */
public class VideoController extends LinearLayout {
    public enum PlayState {PLAY, PAUSE}

    public enum PageType {SHRINK, EXPAND}

    public enum ProgressState {START, DOING, STOP}

    public interface MediaControlListener {
        void onPlayPauseClick(View view);

        void onReplayClick(View view);

        void onPageTypeClick(View view);

        void onProgressChanged(ProgressState state, int progress);

        void onSoundToggle(boolean soundOn);
    }

    private final TextView playButton;
    private final SeekBar progressBar;
    private final TextView timeView;
    private final TextView soundButton;
    private final TextView pageTypeButton;
    private MediaControlListener listener;
    /**
     * Starts as PAUSE until setPlayState says otherwise.
     */
    private PlayState playState = PlayState.PAUSE;
    private boolean ended;
    private boolean muted;
    /**
     * When false, a tap while playing does nothing, while a tap while paused still asks to play.
     */
    private boolean pauseEnabled = true;

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = button("播放");
        playButton.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            // Once ended, a tap always means replay, whatever playState holds.
            if (ended) {
                listener.onReplayClick(v);
            } else if (pauseEnabled || playState == PlayState.PAUSE) {
                listener.onPlayPauseClick(v);
            }
        });
        progressBar = new SeekBar(context);
        progressBar.setMax(100);
        // Zero width with weight 1 lets the bar take all the space the other views leave.
        addView(progressBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateProgress calls also reach this callback; the fromUser check keeps them
                // from echoing back to the listener as seeks.
                if (fromUser && listener != null) {
                    listener.onProgressChanged(ProgressState.DOING, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    // Reports where the drag began, on the same 0 to 100 scale.
                    listener.onProgressChanged(ProgressState.START, seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onProgressChanged(ProgressState.STOP, seekBar.getProgress());
                }
            }
        });
        timeView = button("00:00/00:00");
        soundButton = button("静音");
        soundButton.setOnClickListener(v -> {
            // Flips muted first, so the listener gets the new sound state: with muted false, a tap
            // sets muted true and calls onSoundToggle(false).
            setMute(!muted);
            if (listener != null) {
                listener.onSoundToggle(!muted);
            }
        });
        pageTypeButton = button("全屏");
        pageTypeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPageTypeClick(v);
            }
        });
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        // These padding values are pixels.
        button.setPadding(16, 12, 16, 12);
        addView(button);
        return button;
    }

    public void setMediaControl(MediaControlListener listener) {
        this.listener = listener;
    }

    public void setPlayButtonVisiable(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space, so the bar does not shift.
        playButton.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Back to the start: nothing played, not ended. */
    public void reset() {
        // The play button keeps its replay label here; the next setPlayState call restores play or
        // pause, because ended no longer blocks it.
        ended = false;
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        updateTime(0, 0);
    }

    /** Marks the end of the video: the play button becomes replay and the bar is full. */
    public void setDuration(int durationMs) {
        ended = true;
        progressBar.setProgress(100);
        // The time label shows the duration on both sides: 95000 ms gives 01:35/01:35.
        updateTime(durationMs, durationMs);
        playButton.setText("重播");
    }

    public void setPlayState(PlayState state) {
        playState = state;
        // While ended, the state is still stored but the replay label stays.
        if (!ended) {
            playButton.setText(state == PlayState.PLAY ? "暂停" : "播放");
        }
    }

    public PlayState getPlayState() {
        return playState;
    }

    public void setPageType(PageType pageType) {
        pageTypeButton.setText(pageType == PageType.EXPAND ? "退出全屏" : "全屏");
    }

    public void setControllerEnable(boolean enabled) {
        // Only the seek bar is turned off; the buttons keep working.
        progressBar.setEnabled(enabled);
    }

    public void setPauseEnable(boolean enabled) {
        pauseEnabled = enabled;
    }

    public void updateProgress(int progress, int bufferProgress) {
        // Both values use the 0 to 100 scale set above; SeekBar clamps values outside it.
        progressBar.setProgress(progress);
        progressBar.setSecondaryProgress(bufferProgress);
    }

    public void updateTime(int currentMs, int durationMs) {
        timeView.setText(time(currentMs) + "/" + time(durationMs));
    }

    private static String time(int ms) {
        // Whole seconds, with minutes never folded into hours: 125000 ms is 125 s and shows 02:05,
        // and 6000000 ms shows 100:00.
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setMute(boolean mute) {
        // Only the label changes here; the listener hears of sound changes only from a button tap,
        // so the player side can call this without being called back.
        muted = mute;
        soundButton.setText(mute ? "开声音" : "静音");
    }

    public void showController() {
        setVisibility(VISIBLE);
    }

    public int getProgress() {
        return progressBar.getProgress();
    }
}
