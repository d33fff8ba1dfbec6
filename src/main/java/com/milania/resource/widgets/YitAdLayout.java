/*
 * One ImageView fills the layout and shows the material at position, loaded with Glide.
 * setAdCreativeInfoList stops playback and shows material 0. start then schedules showNext on the
 * view's message queue, and each run shows the next material and schedules itself again. Every
 * show reports an impression through ResourceApi and onAdExposed, and every tap reports a click
 * through the same API and onAdClicked. Playback ends when the last material's time runs out,
 * which calls onAdFinished. It also ends when stop or a touch removes the pending step.
 */
package com.milania.resource.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;
import com.milania.resource.api.ResourceApi;

/**
 * Shows the image materials of one resource one after another, {@link #SECONDS_PER_MATERIAL}
 * seconds each once started. Each shown material is reported as an impression and each tap on it
 * as a click, to the material's monitor links and to the {@link AdViewListener}.
 */
public class YitAdLayout extends FrameLayout {
    /**
     * Time each material stays on screen; both the step delay and getTotalTime use it.
     */
    private static final int SECONDS_PER_MATERIAL = 5;

    private final ImageView imageView;
    /**
     * Each run moves one material on and schedules itself again, so at most one step is pending
     * while playing. Example with three materials: start leaves 0 showing, runs at 5 s and 10 s
     * show 1 and 2, and the run at 15 s finds no next material and finishes.
     */
    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (position + 1 < materialCount()) {
                show(position + 1);
                postDelayed(this, SECONDS_PER_MATERIAL * 1000L);
            } else {
                playing = false;
                if (listener != null) {
                    listener.onAdFinished();
                }
            }
        }
    };
    private Api_URDM_ResourceContentEntity resource;
    private AdViewListener listener;
    /**
     * -1 means nothing is shown; currentMaterial then gives null and taps are ignored.
     */
    private int position = -1;
    /**
     * True only from start until the last step finishes or stop is called; the touch intercept
     * checks it.
     */
    private boolean playing;

    public YitAdLayout(Context context) {
        this(context, null);
    }

    public YitAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A tap reports a click for whichever material is shown, whether or not the countdown is
        // running.
        imageView.setOnClickListener(v -> {
            Api_URDM_MaterialContentEntity material = currentMaterial();
            if (material == null) {
                return;
            }
            ResourceApi.reportEvent(material, resource.resourceId, "CLICK");
            if (listener != null) {
                listener.onAdClicked(material);
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdViewListener(AdViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the first material of the resource at once; {@link #start()} moves on to the others.
     */
    public void setAdCreativeInfoList(Api_URDM_ResourceContentEntity resource) {
        // Stopping first means a step scheduled for the old resource cannot run on the new one.
        stop();
        this.resource = resource;
        // Reset so that an empty new resource keeps no old position; with materials, show(0) sets
        // it to 0 and reports its impression right away.
        position = -1;
        if (materialCount() > 0) {
            show(0);
        }
    }

    /**
     * Seconds that all materials take to play through.
     */
    public long getTotalTime() {
        // Example: 3 materials give 15 s, the time from start to onAdFinished.
        return (long) materialCount() * SECONDS_PER_MATERIAL;
    }

    public void start() {
        // Stopping first drops a pending step, so repeated calls never speed up the pace.
        stop();
        if (materialCount() > 0) {
            playing = true;
            // The first step waits a full period, because the current material already shows.
            // Playback goes on from position, so a restart after a stop does not go back to
            // material 0.
            postDelayed(showNext, SECONDS_PER_MATERIAL * 1000L);
        }
    }

    public void stop() {
        playing = false;
        // Removing the callback drops the pending step; position is kept, so the shown material
        // stays.
        removeCallbacks(showNext);
    }

    /**
     * A touch while playing holds the current material and ends the countdown.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Acts only on the first finger down and only while playing, so the listener hears at most
        // once per countdown.
        if (playing && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stop();
            if (listener != null) {
                listener.onStopCountDown();
            }
        }
        // The default result is returned, so touches still reach the image and a tap still counts
        // as a click.
        return super.onInterceptTouchEvent(ev);
    }

    private int materialCount() {
        // A null resource or a null list counts as no materials, so start and
        // setAdCreativeInfoList then show nothing.
        return resource == null || resource.materialEntityList == null ? 0 : resource.materialEntityList.size();
    }

    private Api_URDM_MaterialContentEntity currentMaterial() {
        return position < 0 || position >= materialCount() ? null : resource.materialEntityList.get(position);
    }

    private void show(int index) {
        position = index;
        Api_URDM_MaterialContentEntity material = resource.materialEntityList.get(index);
        String imgUrl = null;
        // materialAttrObjectName picks which content field holds the image; any other name, or a
        // missing field, leaves the URL null.
        if ("launchScreenMaterialContent".equals(material.materialAttrObjectName) && material.launchScreenMaterialContent != null) {
            imgUrl = material.launchScreenMaterialContent.imgUrl;
        } else if ("imageMaterialContent".equals(material.materialAttrObjectName) && material.imageMaterialContent != null) {
            imgUrl = material.imageMaterialContent.imgUrl;
        }
        Glide.with(imageView).load(imgUrl).into(imageView);
        // The impression is reported on every show, so a resource shown again is reported again.
        ResourceApi.reportEvent(material, resource.resourceId, "IMPRESSION");
        if (listener != null) {
            listener.onAdExposed(index, material);
        }
    }

    /**
     * Receives what the layout shows and what the user does with it; each hook does nothing
     * unless overridden.
     */
    public abstract static class AdViewListener {
        public void onAdExposed(int position, Api_URDM_MaterialContentEntity material) {
        }

        public void onAdClicked(Api_URDM_MaterialContentEntity material) {
        }

        /**
         * Called when the last material's time runs out after start; a stop or a touch does not
         * call it.
         */
        public void onAdFinished() {
        }

        /** The user touched the layout while it was playing; it stays on the current material. */
        public void onStopCountDown() {
        }
    }
}
