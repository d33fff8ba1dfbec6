/*
 * Deposit order screen data mapped through ApiJson. It holds the activity id and name, the deposit
 * type, the page source, the fixed deposit and several ladder amounts. The ladder amounts are
 * alreadyExist, payBase, minPay, fillDefault, max and needPayToMax, followed by a submit key and
 * the rule lines.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Auction deposit order as rendered before payment (amounts in cents).
 */
public class Api_AUCTIONCLIENT_DepositOrderRespV2 implements JsonSerializable {

    public int amActivityId;
    public String amActivityName;
    public String auctionDepositType;
    public String pageSource;
    /** The deposit due for a fixed deposit (cents). */
    public int depositAmount;
    /**
     * Like depositAmount, these amounts are ints in cents, so 20000 stands for 200.00;
     * depositDescs below is written as a fully qualified java.util.List because the file has no
     * List import.
     */
    public int alreadyExistDeposit;
    public int payBaseDeposit;
    public int minPayDeposit;
    public int fillDefaultDeposit;
    public int maxDeposit;
    public int needPayToMaxDeposit;
    public String submitKey;
    /** Ladder rule lines. */
    public java.util.List<String> depositDescs;

    public static Api_AUCTIONCLIENT_DepositOrderRespV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_DepositOrderRespV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
