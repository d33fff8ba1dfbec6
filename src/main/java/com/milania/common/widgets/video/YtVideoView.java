/*
 * Wraps a platform VideoView with a top bar over it that holds a share label. setUp loads a
 * VideoSource and keeps it, and resume plays only once a source has been set. Looping and muting
 * can be applied to the MediaPlayer only after it is prepared, so setUp leaves them to a prepared
 * listener. The toolbar and the share label have separate visibility switches.
 */
package com.milania.common.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * The app's video player: the platform's VideoView under a toolbar with a share button.
 */
public class YtVideoView extends FrameLayout {
    private final VideoView videoView;
    private final View toolbar;
    private final View shareView;
    private VideoSource source;

    public YtVideoView(Context context) {
        this(context, null);
    }

    public YtVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // Added first, so the bar added later draws on top of the video.
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView share = new TextView(context);
        share.setText("分享");
        share.setTextColor(0xFFFFFFFF);
        // Raw pixels, not dp.
        share.setPadding(24, 12, 24, 12);
        shareView = share;
        FrameLayout bar = new FrameLayout(context);
        bar.addView(share, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        toolbar = bar;
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * Loads the source; autoPlay starts it at once, looping plays it again at its end.
     */
    public void setUp(VideoSource source, boolean autoPlay, boolean looping) {
        this.source = source;
        // source must not be null, since its URL is read here.
        videoView.setVideoURI(Uri.parse(source.getUrl()));
        // Looping and volume belong to the MediaPlayer, which exists only once the video is
        // prepared. Mute sets both channels to zero; an unmuted source keeps the player's default
        // volume.
        videoView.setOnPreparedListener(player -> {
            player.setLooping(looping);
            if (source.isMute()) {
                player.setVolume(0f, 0f);
            }
        });
        if (autoPlay) {
            // VideoView holds a start requested before it is prepared and begins once it is ready.
            videoView.start();
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void pause() {
        videoView.pause();
    }

    /** Plays on from where it was paused. */
    public void resume() {
        // Without a source, nothing is loaded to start.
        if (source != null) {
            videoView.start();
        }
    }

    public void stop() {
        // Releases the player; playing again needs another setUp.
        videoView.stopPlayback();
    }

    public void setShowToolbar(boolean show) {
        // GONE hides the share label along with the bar.
        toolbar.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShareVisibility(int visibility) {
        shareView.setVisibility(visibility);
    }

    /** The player takes no keys of its own; the page handles them. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key unhandled, so it passes up to the activity.
        return false;
    }
}
