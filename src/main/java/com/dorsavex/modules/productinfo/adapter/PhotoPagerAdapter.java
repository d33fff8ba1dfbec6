/*
 * Builds the preview pager's pages on demand. Page 0 is a video view when a video link is set, and
 * every later index maps to a photo through photoAt, which subtracts that one video page. Each
 * page view doubles as its own key object, so isViewFromObject compares by identity and
 * destroyItem removes that same view, releasing it first if it is the video. Saving goes through
 * the bridge's Sharer service with a save callback, both from the activity's button and from a
 * long press on a photo.
 */
package com.dorsavex.modules.productinfo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorsavex.modules.productinfo.activity.ProductBannerPreviewActivity;
import com.dorsavex.modules.productinfo.widget.video.VideoView;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.Sharer;
import com.milania.common.widgets.video.VideoSource;
import com.milania.yitbridge.BridgeHelper;

import java.util.List;

/**
 * The pages of the banner preview: the video first when there is one, then the photos. A tap on a
 * photo closes the preview, a long press saves it; the preview's save button saves the photo of a
 * page through savePhoto.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final BaseActivity activity;
    private final String videoUrl;
    private final List<String> photos;
    private final ProductBannerPreviewActivity.PreviewTouchConsumer touchConsumer;

    public PhotoPagerAdapter(BaseActivity activity, String videoUrl, List<String> photos,
                             ProductBannerPreviewActivity.PreviewTouchConsumer touchConsumer) {
        this.activity = activity;
        this.videoUrl = videoUrl;
        this.photos = photos;
        this.touchConsumer = touchConsumer;
    }

    /**
     * A null or empty link means there is no video page, so the photos start at index 0.
     */
    private int videoCount() {
        return videoUrl == null || videoUrl.isEmpty() ? 0 : 1;
    }

    /**
     * The photo of a page, or null for the video page.
     */
    public String photoAt(int position) {
        // With a video, position 3 maps to photo 2. Out-of-range positions and the video page give
        // null.
        int index = position - videoCount();
        return index >= 0 && index < photos.size() ? photos.get(index) : null;
    }

    /**
     * Does nothing for the video page, because it has no photo.
     */
    public void savePhoto(int position) {
        String url = photoAt(position);
        if (url != null) {
            BridgeHelper.getService(Sharer.class).share(activity, url, new PhotoSaveCallback(this, activity));
        }
    }

    @Override
    public int getCount() {
        return videoCount() + photos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page;
        if (position < videoCount()) {
            VideoView videoView = new VideoView(activity);
            videoView.setProductBannerPreviewActivityTouchConsumer(touchConsumer);
            VideoSource source = new VideoSource();
            source.setUrl(videoUrl);
            videoView.playVideo(source, true, false);
            page = videoView;
        } else {
            page = new PhotoItem(photoAt(position)).imageView;
        }
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the video page needs releasing; photo pages are simply removed.
        if (object instanceof VideoView) {
            ((VideoView) object).release();
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * One photo page.
     */
    class PhotoItem {
        final ImageView imageView;

        PhotoItem(String url) {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(activity).load(url).into(imageView);
            // A tap anywhere on a photo closes the whole preview.
            imageView.setOnClickListener(v -> activity.finish());
            imageView.setOnLongClickListener(v -> {
                // The long press returns true so that the tap listener does not also fire after
                // it.
                BridgeHelper.getService(Sharer.class).share(activity, url, new PhotoItemSaveCallback(this, activity));
                return true;
            });
        }
    }
}
