// Stands in for the LiteAV player SDK's TXVodPlayer (com.tencent.rtmp, not served; its decoder is native and can't load on
// a desktop JVM). It keeps the player's state (URL, playing, paused, muted, position) and reports the start of playback
// (event 2004) to its listener on the main thread; it decodes nothing, so duration and buffer stay 0.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    /** Event sent when playback begins. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private String url;
    private boolean autoPlay = true;
    private boolean playing;
    private boolean mute;
    private boolean hardwareDecode;
    private int renderMode;
    private int renderRotation;
    private float position;

    public TXVodPlayer(Context context) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setAutoPlay(boolean auto) {
        autoPlay = auto;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    /** Sets where the next startPlay begins, in seconds. */
    public void setStartTime(float seconds) {
        position = seconds;
    }

    /** Starts the URL; 0 on success, -1 for an empty URL. Playback begins at once when auto play is on. */
    public int startPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        url = playUrl;
        if (autoPlay) {
            playing = true;
            main.post(() -> {
                ITXVodPlayListener current = listener;
                if (playing && current != null) {
                    current.onPlayEvent(this, PLAY_EVT_PLAY_BEGIN, null);
                }
            });
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        position = 0;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public void seek(float seconds) {
        position = Math.max(0, seconds);
    }

    public void seek(int seconds) {
        seek((float) seconds);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The URL that plays, or null once stopped. */
    public String getPlayUrl() {
        return url;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    public float getDuration() {
        return 0;
    }

    public float getBufferDuration() {
        return 0;
    }
}
