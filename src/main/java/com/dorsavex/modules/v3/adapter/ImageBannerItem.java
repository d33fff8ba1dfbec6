/*
 * Wraps one image info record as a banner page item that a banner page binder can cast back to
 * read the image.
 */
package com.dorsavex.modules.v3.adapter;

import com.dorsavex.m.app.client.api.resp.Api_NodeARTCONFIG_ImageInfo;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;

class ImageBannerItem extends BannerExtentHolder {
    Api_NodeARTCONFIG_ImageInfo imageInfo;

    ImageBannerItem(Api_NodeARTCONFIG_ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }
}
