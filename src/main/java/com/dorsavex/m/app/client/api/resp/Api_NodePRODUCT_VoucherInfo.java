/*
 * Carries one full-gift voucher through JSON. deserialize builds it from a JsonObject via
 * ApiJson.read, and serialize returns ApiJson.write of this instance.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One voucher given by a full-gift activity.
 */
public class Api_NodePRODUCT_VoucherInfo implements JsonSerializable {

    public String name;
    /**
     * All four voucher texts are plain Strings held as set, and no formatting is done here.
     */
    public String voucherStringRemark;
    public String userTimeDescription;
    public String voucherDescription;

    public static Api_NodePRODUCT_VoucherInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_VoucherInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
