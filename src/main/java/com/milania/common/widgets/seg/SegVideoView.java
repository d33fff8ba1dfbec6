/*
 * A video block of an article body, sized by the same aspect rule as image blocks through
 * SegImageView.setImageSize.
 */
package com.milania.common.widgets.seg;

import android.content.Context;

import com.milania.common.modules.recommend.video.YtVideoInListView;

/**
 * A video block of an article's body: its cover, and the video over it once tapped.
 */
public class SegVideoView extends YtVideoInListView {

    public SegVideoView(Context context) {
        super(context);
    }

    /** Sizes the view as {@link SegImageView#setImageSize} does. */
    public void setImageSize(int width, int height, int paddingLeft, int paddingRight) {
        SegImageView.setImageSize(this, width, height, paddingLeft, paddingRight);
    }

    /** Shows the cover; a tap plays the video, and the cover comes back when it ends. */
    public void setData(String coverUrl, String videoUrl) {
        // The video URL doubles as the content description.
        setContentDescription(videoUrl);
        reset(coverUrl);
        setOnClickListener(v -> {
            // A tap during playback is ignored, so repeated taps do not restart the video.
            if (!isPlaying()) {
                // this::reset is passed in as the callback that puts the cover back.
                play(videoUrl, 0, this::reset);
            }
        });
    }
}
