/*
 * Describes one material of a resource position: its time span, its target and monitor links, its
 * display limits and its content. The content sits in one of three typed fields, and
 * materialAttrObjectName names which one. A reader should check that name before picking among the
 * launch-screen, image and banner fields. The whole object nests inside
 * Api_URDM_ResourceContentEntity.materialEntityList.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * One material (ad creative) of a resource position.
 */
public class Api_URDM_MaterialContentEntity implements JsonSerializable {

    public String materialId;
    /**
     * Names which of the material contents below this material carries.
     */
    public String materialAttrObjectName;
    public String deliveryType;
    /**
     * startTime and endTime are java.util.Date values, whose JSON form is set by ApiJson.
     */
    public Date startTime;
    public Date endTime;
    public String link;
    /**
     * Carried as an opaque string, alongside the click and exposure monitor links below.
     */
    public String spm;
    public String clickMonitorLink;
    public String exposureMonitorLink;
    /**
     * Only the field matching materialAttrObjectName is meant to be read, so the other two content
     * fields should not be relied on.
     */
    public Api_URDM_LaunchScreenMaterial launchScreenMaterialContent;
    public Api_URDM_ImageMaterial imageMaterialContent;
    public Api_URDM_PositionBannerMaterial positionBannerMaterialContent;
    /**
     * Limits on how often this material is shown; see Api_URDM_DisplayStrategyEntity for their
     * units.
     */
    public Api_URDM_DisplayStrategyEntity displayStrategyEntity;

    public static Api_URDM_MaterialContentEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_URDM_MaterialContentEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
