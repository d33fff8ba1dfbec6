/*
 * Builds a request for a page of one product's trial reviews: the constructor sets the product id,
 * optional setters add the page parameters and a top review id, and getResult reads the reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_TRIAL_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_TRIAL_TrialSpuReviewResp;
import com.google.gson.JsonObject;

/**
 * Loads one page of a product's trial reviews.
 */
public class Trial_GetOriginalSpuReviewList extends ApiCall<Api_TRIAL_TrialSpuReviewResp> {

    public Trial_GetOriginalSpuReviewList(int spuId) {
        super("trial.getOriginalSpuReviewList", 0);
        setOrigin("api-gateway");
        params.put("spuId", String.valueOf(spuId));
    }

    public void setPageParameter(Api_TRIAL_PageParameter pageParameter) {
        // serialize runs here, so a null pageParameter throws NullPointerException, which the
        // catch turns into a LocalException with SERIALIZE_ERROR; the error reaches the caller
        // when the setter is called.
        try {
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setTopReviewId(int topReviewId) {
        params.put("topReviewId", String.valueOf(topReviewId));
    }

    @Override
    protected Api_TRIAL_TrialSpuReviewResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_TRIAL_TrialSpuReviewResp::deserialize);
    }
}
