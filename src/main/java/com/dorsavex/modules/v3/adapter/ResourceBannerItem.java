/*
 * Wraps one resource content entity as a banner page item, so a banner page binder can cast the
 * item back and read its content.
 */
package com.dorsavex.modules.v3.adapter;

import com.dorsavex.m.app.client.api.resp.Api_NodeART_ResourceContentEntity;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;

class ResourceBannerItem extends BannerExtentHolder {
    Api_NodeART_ResourceContentEntity resourceContent;

    ResourceBannerItem(Api_NodeART_ResourceContentEntity resourceContent) {
        this.resourceContent = resourceContent;
    }
}
