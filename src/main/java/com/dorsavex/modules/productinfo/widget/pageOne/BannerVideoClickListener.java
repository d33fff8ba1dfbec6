/*
 * Click listener for a banner slot holding a video. It stores the slot's position, cover image,
 * play icon, container view and video view at construction. Each click forwards all of them, plus
 * the clicked view, to BannerItemClickHandler.onVideoItemClick. It passes one more view than the
 * plain banner listener, the container.
 */
package com.dorsavex.modules.productinfo.widget.pageOne;

import android.view.View;
import android.widget.ImageView;

import com.milania.common.widgets.video.YtVideoView;

public final class BannerVideoClickListener implements View.OnClickListener {
    private final ProductDetailsBannerView.BannerItemClickHandler bannerView;
    private final int position;
    private final ImageView coverImage;
    private final ImageView playIcon;
    private final View container;
    private final YtVideoView videoView;

    public BannerVideoClickListener(ProductDetailsBannerView.BannerItemClickHandler bannerView, int position, ImageView coverImage, ImageView playIcon, View container, YtVideoView videoView) {
        this.bannerView = bannerView;
        this.position = position;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.container = container;
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        bannerView.onVideoItemClick(position, coverImage, playIcon, container, videoView, view);
    }
}
