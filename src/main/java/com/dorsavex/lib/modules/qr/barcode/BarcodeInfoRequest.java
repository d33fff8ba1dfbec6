/*
 * Describes the productBarcode.getBarcodeInfo call, sent with the api-gateway origin and a single
 * barcode parameter. It turns the JSON response into a BarcodeInfo, turning any deserialization
 * failure into a logged null.
 */
package com.dorsavex.lib.modules.qr.barcode;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;

public class BarcodeInfoRequest extends ApiCall<BarcodeInfo> {

    private static final String[] exportParams = new String[]{
            "product.spuId-com.dorsavex.entity.LongArrayStringInjector$Data",
            "product.skuId-com.dorsavex.entity.LongArrayStringInjector$Data"
    };

    public BarcodeInfoRequest(String barcode) {
        super("productBarcode.getBarcodeInfo", 0);
        this.setOrigin("api-gateway");
        try {
            // Any exception raised while adding the parameter is rethrown as a LocalException
            // carrying the SERIALIZE_ERROR code.
            params.put("barcode", barcode);
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected String[] getExportParams() {
        return exportParams;
    }

    @Override
    protected BarcodeInfo getResult(JsonObject response) {
        try {
            // Yields null both when fromJson finds a null or empty response and when it throws, so
            // a zero return code can still come with a null response.
            return BarcodeInfo.fromJson(response);
        } catch (Exception e) {
            logger.logError("Api_PRODUCTBARCODE_BarcodeInfo deserialize failed.", e);
            return null;
        }
    }

    /**
     * Sets the same method name and origin as the public constructor but adds no barcode
     * parameter.
     */
    private BarcodeInfoRequest() {
        super("productBarcode.getBarcodeInfo", 0);
        this.setOrigin("api-gateway");
    }
}
