/*
 * Forwards a click to ServiceItemClickHandler.onMaterialClick with values captured at
 * construction: one material entry, its position and two spm strings, plus the clicked view. All
 * fields are final, so each instance stays bound to the item it was created for.
 */
package com.dorsavex.lib.modules.mine.widget;

import android.view.View;

import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;

public final class MaterialClickListener implements View.OnClickListener {

    private final MineServiceView.ServiceItemClickHandler serviceListener;
    private final Api_URDM_MaterialContentEntity materialContent;
    private final int position;
    private final String pageSpm;
    private final String eventSpm;

    public MaterialClickListener(MineServiceView.ServiceItemClickHandler serviceListener, Api_URDM_MaterialContentEntity materialContent, int position, String pageSpm, String eventSpm) {
        this.serviceListener = serviceListener;
        this.materialContent = materialContent;
        this.position = position;
        this.pageSpm = pageSpm;
        this.eventSpm = eventSpm;
    }

    @Override
    public final void onClick(View v) {
        serviceListener.onMaterialClick(materialContent, position, pageSpm, eventSpm, v);
    }
}
