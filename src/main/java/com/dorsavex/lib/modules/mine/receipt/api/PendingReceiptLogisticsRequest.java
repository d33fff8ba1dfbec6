/*
 * Declares an API call whose reply body is turned into a PendingReceiptLogisticsResponse through
 * its fromJson.
 */
package com.dorsavex.lib.modules.mine.receipt.api;

import com.google.gson.JsonObject;
import com.dorsavex.lib.modules.mine.logistics.PendingReceiptLogisticsResponse;
import com.dorsavex.m.app.client.ApiCall;

public class PendingReceiptLogisticsRequest extends ApiCall<PendingReceiptLogisticsResponse> {

    public PendingReceiptLogisticsRequest() {
        super("node_user.pendingReceiptLogistics", 1);
        setOrigin("node");
    }

    @Override
    protected PendingReceiptLogisticsResponse getResult(JsonObject jsonObject) {
        // Any exception from parsing, such as an array key holding a non-array value, is logged
        // and yields null, the same result as an empty reply.
        try {
            PendingReceiptLogisticsResponse value = PendingReceiptLogisticsResponse.fromJson(jsonObject);
            return value;
        } catch (Exception e) {
            logger.logError("Api_NodeUSER_PendingReceiptLogisticsResp deserialize failed.", e);
        }
        return null;
    }
}
