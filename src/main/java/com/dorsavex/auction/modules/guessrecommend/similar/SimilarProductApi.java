/*
 * Static helpers that build a similar-product recommendation request and pass it to the BaseFacade
 * asynchronous request path, with the response delivered to the caller's callback. One form asks
 * for items similar to a single product and passes the given top value as the second constructor
 * argument. The other sends a list of parameter objects in a single batch request. Both return
 * without waiting for the result.
 */
package com.dorsavex.auction.modules.guessrecommend.similar;

import com.dorsavex.m.app.client.api.request.Node_auctionRec_BatchGetSimilarProductsByIds;
import com.dorsavex.m.app.client.api.request.Node_auctionRec_SimilarProductRecommend;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONREC_SimilarProductRecommendParams;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONREC_SimilarProductRecommendResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;

import java.util.List;

public class SimilarProductApi extends BaseFacade {

    public static void requestSimilarProducts(int top, String productId, FacadeCallback<Api_NodeAUCTIONREC_SimilarProductRecommendResp> callback){
        Node_auctionRec_SimilarProductRecommend request = new Node_auctionRec_SimilarProductRecommend(productId, top);
        requestAsync(request,callback);
    }

    public static void requestSimilarProductsByIds(List<Api_NodeAUCTIONREC_SimilarProductRecommendParams> products,
                                                   FacadeCallback<Api_NodeAUCTIONREC_SimilarProductRecommendResp> callback){
        BaseFacade.requestAsync(new Node_auctionRec_BatchGetSimilarProductsByIds(products),callback);
    }
}
