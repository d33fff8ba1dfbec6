/*
 * Pauses and resumes one list video so that scroll pauses and host-page pauses do not undo each
 * other. Two flags record who caused the pause. A scroll pause is resumed only when scrolling goes
 * idle, and a host pause is resumed only by resumeVideo. bind must be called before the scroll
 * callback does anything, because events from any other adapter are ignored.
 */
package com.dorsavex.auction.modules.guessrecommend;

import androidx.recyclerview.widget.RecyclerView;

import com.milania.common.modules.recommend.video.YtVideoInListView;

public class VideoScrollHelper {
    private RecyclerView.Adapter adapter;
    private YtVideoInListView videoView;
    private boolean pausedByScroll = false;
    private boolean pausedByHost = false;

    /**
     * Resets the previously bound video before switching to the new adapter and view.
     */
    public void bind(RecyclerView.Adapter adapter, YtVideoInListView videoView) {
        resetVideo();
        this.adapter = adapter;
        this.videoView = videoView;
        pausedByScroll = false;
    }

    public void resetVideo() {
        if (videoView != null) {
            videoView.reset();
        }
    }

    public void resumeVideo() {
        if (videoView != null && videoView.isPaused()) {
            if (pausedByHost) {
                videoView.resume();
                pausedByHost = false;
            }
        }
    }

    /**
     * 页面暂停，暂停视频播放
     */
    public void pauseVideo() {
        if (videoView != null && videoView.isPlaying()) {
            // A video already stopped by scrolling is left alone, so the host pause does not take
            // over responsibility for resuming it.
            if (!pausedByScroll) {
                videoView.pause();
                pausedByHost = true;
            }
        }
    }

    public void onScrollStateChanged(RecyclerView.Adapter adapter, int newState) {
        if (adapter != this.adapter) {
            return;
        }
        if (newState != RecyclerView.SCROLL_STATE_IDLE) { // 用户滑动，被迫暂停
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                pausedByScroll = true;
            }
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止滑动，恢复播放
            if (videoView != null && videoView.isPaused() && pausedByScroll) {
                videoView.resume();
                pausedByScroll = false;
            }
        }
    }
}
