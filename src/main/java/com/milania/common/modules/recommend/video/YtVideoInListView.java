/*
 * Frame holding a VideoView and a cover ImageView, both filling it. play shows the video, hides
 * the cover once the video is prepared, and hands completion or failure to the caller's callback.
 * The reset methods stop playback and show the cover again. The paused flag, together with the
 * video's visibility, is what isPlaying and isPaused report.
 */
package com.milania.common.modules.recommend.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.milania.utils.Logger;
import com.milania.yitbridge.BridgeHelper;

/**
 * A list cell's media: the cover image, with the video over it while VideoPlayQueue lets this
 * cell play.
 */
public class YtVideoInListView extends FrameLayout {
    private final VideoView videoView;
    private final ImageView coverView;
    private boolean paused;

    public YtVideoInListView(Context context) {
        this(context, null);
    }

    public YtVideoInListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setVisibility(GONE);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added after the video, so it draws on top and hides the video until
        // onPrepared hides the cover.
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Stops any playback and shows the cover image at coverUrl.
     */
    public void reset(String coverUrl) {
        // Listeners are cleared before stopping, so a previous play's onFinish does not run for
        // the new cover.
        videoView.setOnCompletionListener(null);
        videoView.setOnErrorListener(null);
        videoView.stopPlayback();
        videoView.setVisibility(GONE);
        coverView.setVisibility(VISIBLE);
        // Glide ties the load to coverView, so a later load into the same view replaces an earlier
        // one still in flight.
        Glide.with(coverView).load(coverUrl).into(coverView);
    }

    /**
     * Plays videoUrl over the cover; onFinish runs once when the video ends or fails.
     *
     * @param position the list position the queue plays
     */
    public void play(String videoUrl, int position, final Runnable onFinish) {
        // position is used only for this debug log.
        if (BridgeHelper.isDebug()) {
            Logger.info("yt_msg", "YtVideoInListView.play(position:" + position + ")");
        }
        videoView.setVisibility(VISIBLE);
        paused = false;
        videoView.setOnPreparedListener(mp -> coverView.setVisibility(GONE));
        // onFinish runs from the player's callback; reset(coverUrl) detaches it, and reset() does
        // not.
        videoView.setOnCompletionListener(mp -> onFinish.run());
        videoView.setOnErrorListener((mp, what, extra) -> {
            onFinish.run();
            // Returning true marks the error handled, so VideoView shows no error dialog and does
            // not also report completion.
            return true;
        });
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    /**
     * Stops any playback and shows the cover image already loaded.
     */
    public void reset() {
        videoView.stopPlayback();
        videoView.setVisibility(GONE);
        coverView.setVisibility(VISIBLE);
        paused = false;
    }

    public boolean isPlaying() {
        // True from play until pause or reset, including while the video is still loading.
        return videoView.getVisibility() == VISIBLE && !paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        videoView.pause();
        paused = true;
    }

    public void resume() {
        videoView.start();
        paused = false;
    }
}
