/*
 * Wraps one art post detail as a banner page item, so a banner page binder can cast it back and
 * read the post.
 */
package com.dorsavex.modules.v3.adapter;

import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtPostDetail;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;

class ArtPostBannerItem extends BannerExtentHolder {
    Api_NodeSOCIAL_ArtPostDetail artPostDetail;

    ArtPostBannerItem(Api_NodeSOCIAL_ArtPostDetail artPostDetail) {
        this.artPostDetail = artPostDetail;
    }
}
