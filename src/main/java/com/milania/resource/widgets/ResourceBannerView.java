/*
 * Adapts the layout's listener to a MaterialSelectListener. It installs an AdViewListener whose
 * only override forwards the clicked material, so impression, finish and countdown events are
 * dropped.
 */
package com.milania.resource.widgets;

import android.content.Context;

import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;

/**
 * A {@link YitAdLayout} whose taps on a material go to a {@link MaterialSelectListener}.
 */
public class ResourceBannerView extends YitAdLayout {

    public ResourceBannerView(Context context) {
        super(context);
    }

    public void setResourceBannerItemOnClickListener(final MaterialSelectListener listener) {
        // Replaces any AdViewListener set before.
        setAdViewListener(new AdViewListener() {
            @Override
            public void onAdClicked(Api_URDM_MaterialContentEntity material) {
                listener.onMaterialSelected(material);
            }
        });
    }
}
