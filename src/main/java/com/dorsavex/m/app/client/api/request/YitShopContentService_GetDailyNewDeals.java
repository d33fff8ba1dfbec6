/*
 * Builds the "yitShopContentService.getDailyNewDeals" call through the api-gateway origin from a
 * paging window. setTopPostId can add a post id. The page is read as an
 * Api_YITSHOPCONTENTSERVICE_DailyNewDeals.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCONTENTSERVICE_DailyNewDeals;
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCONTENTSERVICE_PageParameter;
import com.google.gson.JsonObject;

/**
 * Loads one page of daily deal posts.
 */
public class YitShopContentService_GetDailyNewDeals extends ApiCall<Api_YITSHOPCONTENTSERVICE_DailyNewDeals> {

    public YitShopContentService_GetDailyNewDeals(Api_YITSHOPCONTENTSERVICE_PageParameter pageParameter) {
        super("yitShopContentService.getDailyNewDeals", 0);
        setOrigin("api-gateway");
        // A null pageParameter or a failing serialize becomes a LocalException with code
        // SERIALIZE_ERROR, so the constructor never returns a call that lacks its paging window.
        try {
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setTopPostId(int topPostId) {
        // Sent as decimal text, so 42 goes as "42"; without this call no topPostId key is added.
        params.put("topPostId", String.valueOf(topPostId));
    }

    @Override
    protected Api_YITSHOPCONTENTSERVICE_DailyNewDeals getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_YITSHOPCONTENTSERVICE_DailyNewDeals::deserialize);
    }
}
