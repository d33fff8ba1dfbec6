// Stands in for the LiteAV video-on-demand player (com.tencent.rtmp.TXVodPlayer), which decodes
// natively: a plain player that keeps its state (source, playing, muted, position) and tells its
// listener that playback began (2004) on start, with no picture or sound.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;
    private boolean mute;
    private boolean autoPlay = true;
    private float position;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** 0 when the source is taken; -1 for an empty one. */
    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        position = 0;
        playing = autoPlay;
        if (playing && listener != null) {
            listener.onPlayEvent(this, 2004, null);
        }
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        position = 0;
        return 0;
    }

    public void seek(int seconds) {
        position = seconds;
    }

    public boolean isPlaying() {
        return playing;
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
