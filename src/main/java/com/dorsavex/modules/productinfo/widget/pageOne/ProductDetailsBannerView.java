/*
 * Shows a product's video and photos in a ViewPager with a page/total counter, and puts the video
 * slot first when a video URL is set. bind copies its inputs into fields and installs a fresh
 * SlotAdapter. The adapter reads those same fields to count and build slots, so it always follows
 * the latest bind. Every slot's taps go through clickHandler: a photo tap opens the preview
 * activity, and the play tap swaps the cover for an inline player. destroyItem stops the player of
 * any slot the pager drops.
 */
package com.dorsavex.modules.productinfo.widget.pageOne;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.activity.ProductBannerPreviewActivity;
import com.milania.common.widgets.video.VideoSource;
import com.milania.common.widgets.video.YtVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner at the top of the product detail screen: the product's video (its cover with a play
 * button) and then its photos, one slot a page, with the page number. Tapping the play button
 * plays the video in its slot; tapping a photo opens the preview at that photo.
 */
public class ProductDetailsBannerView extends FrameLayout {

    /**
     * Handles the taps on a slot; the tapped view comes last.
     */
    public interface BannerItemClickHandler {
        /**
         * position is the pager position, which counts the video slot when there is one.
         */
        void onItemClick(int position, ImageView coverImage, ImageView playIcon, YtVideoView videoView, View view);

        void onVideoItemClick(int position, ImageView coverImage, ImageView playIcon, View container, YtVideoView videoView, View view);
    }

    private final ViewPager pager;
    private final TextView indexView;
    private final ArrayList<String> photos = new ArrayList<>();
    private String videoUrl;
    private String videoCover;
    /**
     * Every slot uses this one handler; it reads the current photos and videoUrl at tap time, not
     * when the slot was built.
     */
    private final BannerItemClickHandler clickHandler = new BannerItemClickHandler() {
        @Override
        public void onItemClick(int position, ImageView coverImage, ImageView playIcon, YtVideoView videoView, View view) {
            // The view's context must be an Activity or this cast throws. The preview gets the
            // whole photo list, the video URL and the pager position: with a video and photos [a,
            // b], tapping b passes position 2.
            ProductBannerPreviewActivity.start((Activity) getContext(), photos, videoUrl, position);
        }

        @Override
        public void onVideoItemClick(int position, ImageView coverImage, ImageView playIcon, View container, YtVideoView videoView, View view) {
            // The cover and play icon are hidden so the slot shows only the player, which is then
            // given a source built from videoUrl.
            coverImage.setVisibility(GONE);
            playIcon.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            VideoSource source = new VideoSource();
            source.setUrl(videoUrl);
            videoView.setUp(source, true, false);
        }
    };

    public ProductDetailsBannerView(Context context) {
        this(context, null);
    }

    public ProductDetailsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view itself; the banner starts hidden until bind finds
        // something to show.
        inflate(context, R.layout.yit_productinfo_wgt_details_banner, this);
        pager = findViewById(R.id.vp_banner);
        indexView = findViewById(R.id.tv_banner_index);
        // Keeps the counter in step with swipes; it reads the adapter that bind installs.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        setVisibility(GONE);
    }

    /**
     * Shows the video (when videoUrl is set, with videoCover as its cover) and the photos; with
     * neither the banner stays hidden.
     */
    public void bind(List<String> photoUrls, String videoUrl, String videoCover) {
        // The list is cleared and refilled rather than replaced, since the adapter and the click
        // handler read this same list; a null photoUrls leaves it empty.
        photos.clear();
        if (photoUrls != null) {
            photos.addAll(photoUrls);
        }
        this.videoUrl = videoUrl;
        this.videoCover = videoCover;
        // A new adapter makes the pager drop the old slots and rebuild from the new fields.
        pager.setAdapter(new SlotAdapter());
        // The count includes the video slot, so a video with no photos still shows the banner.
        setVisibility(pager.getAdapter().getCount() > 0 ? VISIBLE : GONE);
        // Resets the counter to the first slot: a video with three photos shows 1/4.
        showIndex(0);
    }

    private boolean hasVideo() {
        // Null or empty videoUrl means there is no video slot.
        return videoUrl != null && !videoUrl.isEmpty();
    }

    private void showIndex(int position) {
        // position is zero-based, so the number shown is one more.
        indexView.setText((position + 1) + "/" + pager.getAdapter().getCount());
    }

    private class SlotAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One extra slot at the front when there is a video.
            return (hasVideo() ? 1 : 0) + photos.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and added to the container below; the view returned is the
            // key that isViewFromObject compares.
            View slot = inflate(getContext(), R.layout.yit_productinfo_item_details_banner, null);
            ImageView coverImage = slot.findViewById(R.id.iv_banner_cover);
            ImageView playIcon = slot.findViewById(R.id.iv_banner_play);
            YtVideoView videoView = slot.findViewById(R.id.banner_video);
            // Only the first slot is the video slot, and only when a video exists.
            boolean videoSlot = hasVideo() && position == 0;
            // The photo index is shifted past the video slot: with a video, position 3 loads
            // photos[2]; without one, it loads photos[3].
            Glide.with(coverImage).load(videoSlot ? videoCover : photos.get(position - (hasVideo() ? 1 : 0))).into(coverImage);
            if (videoSlot) {
                playIcon.setVisibility(VISIBLE);
                // On the video slot only the play icon hears taps; the cover gets no listener.
                playIcon.setOnClickListener(new BannerVideoClickListener(clickHandler, position, coverImage, playIcon, slot, videoView));
            } else {
                // Photo slots hear taps on the image itself.
                coverImage.setOnClickListener(new BannerClickListener(clickHandler, position, coverImage, playIcon, videoView));
            }
            container.addView(slot);
            return slot;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((YtVideoView) ((View) object).findViewById(R.id.banner_video)).stop();
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
