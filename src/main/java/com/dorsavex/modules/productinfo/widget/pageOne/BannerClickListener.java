/*
 * Click listener that captures one banner slot's position, cover image, play icon and video view
 * when it is created. On each click it passes them, with the clicked view, to
 * BannerItemClickHandler.onItemClick, which decides what the click does.
 */
package com.dorsavex.modules.productinfo.widget.pageOne;

import android.view.View;
import android.widget.ImageView;

import com.milania.common.widgets.video.YtVideoView;

public final class BannerClickListener implements View.OnClickListener {
    private final ProductDetailsBannerView.BannerItemClickHandler bannerView;
    private final int position;
    private final ImageView coverImage;
    private final ImageView playIcon;
    private final YtVideoView videoView;

    public BannerClickListener(ProductDetailsBannerView.BannerItemClickHandler bannerView, int position, ImageView coverImage, ImageView playIcon, YtVideoView videoView) {
        this.bannerView = bannerView;
        this.position = position;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        bannerView.onItemClick(position, coverImage, playIcon, videoView, view);
    }
}
