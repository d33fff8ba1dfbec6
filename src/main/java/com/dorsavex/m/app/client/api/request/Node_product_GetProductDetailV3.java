/*
 * Builds the node_product.getProductDetailV3 request from a product id and a recommendation page
 * parameter, with setters for a comment id and a resource content request. The reply is
 * deserialized into the V2 detail response type. Object arguments are stored as serialized JSON
 * text and int arguments as decimal text.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCTREC_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetProductDetailV2Response;
import com.dorsavex.m.app.client.api.resp.Api_NodeURDM_ResourceContentRequest;
import com.google.gson.JsonObject;

/**
 * Loads a product's detail page data together with its recommended products.
 */
public class Node_product_GetProductDetailV3 extends ApiCall<Api_NodePRODUCT_GetProductDetailV2Response> {

    public Node_product_GetProductDetailV3(int productId, Api_NodePRODUCTREC_PageParameter pageParameter) {
        super("node_product.getProductDetailV3", 0);
        setOrigin("node");
        // A null pageParameter fails inside the try, and the constructor throws LocalException
        // with SERIALIZE_ERROR.
        try {
            params.put("productId", String.valueOf(productId));
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setCommentId(int commentId) {
        params.put("commentId", String.valueOf(commentId));
    }

    public void setResourceContentRequest(Api_NodeURDM_ResourceContentRequest resourceContentRequest) {
        // There is no null check here, so a null request also ends as LocalException with
        // SERIALIZE_ERROR rather than being skipped.
        try {
            params.put("resourceContentRequest", resourceContentRequest.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodePRODUCT_GetProductDetailV2Response getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodePRODUCT_GetProductDetailV2Response::deserialize);
    }
}
