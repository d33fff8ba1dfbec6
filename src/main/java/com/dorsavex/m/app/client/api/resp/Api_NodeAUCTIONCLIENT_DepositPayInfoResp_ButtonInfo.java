/*
 * Describes one deposit button. Two text lines reuse the same TextInfo type, and the remaining
 * fields give the colour, the clickability flag and the click targets, all converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A deposit button: its colour, two text lines, whether it can be clicked and where it leads.
 */
public class Api_NodeAUCTIONCLIENT_DepositPayInfoResp_ButtonInfo implements JsonSerializable {

    public String bkgColor;
    /**
     * Primitive boolean, so an unset value reads as false, which means not clickable.
     */
    public boolean canClick;
    /**
     * mainTitle and subTitle share one type, each with its own text, fontSize and color.
     */
    public Api_NodeAUCTIONCLIENT_DepositPayInfoResp_TextInfo mainTitle;
    public Api_NodeAUCTIONCLIENT_DepositPayInfoResp_TextInfo subTitle;
    public String buttonTargetPage;
    public String clickUrl;
    public String clickVid;

    public static Api_NodeAUCTIONCLIENT_DepositPayInfoResp_ButtonInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_DepositPayInfoResp_ButtonInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
