/*
 * Builds the brand.getBrandAndProductCountV2 call for one brand id, with an optional sold-out
 * flag, and reads the reply as a BrandAndProductCount.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BRAND_BrandAndProductCount;

/**
 * Fetches a brand with the number of its products.
 */
public class Brand_GetBrandAndProductCountV2 extends ApiCall<Api_BRAND_BrandAndProductCount> {

    public Brand_GetBrandAndProductCountV2(int brandId) {
        super("brand.getBrandAndProductCountV2", 0);
        setOrigin("api-gateway");
        params.put("brandId", String.valueOf(brandId));
    }

    /**
     * Unlike other setters here, nothing is stored in a field and there is no getter. The flag
     * exists only in params, as "true" or "false", and is absent unless this is called.
     */
    public void setWithSoldOut(boolean withSoldOut) {
        params.put("withSoldOut", String.valueOf(withSoldOut));
    }

    @Override
    protected Api_BRAND_BrandAndProductCount getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BRAND_BrandAndProductCount::deserialize);
    }
}
