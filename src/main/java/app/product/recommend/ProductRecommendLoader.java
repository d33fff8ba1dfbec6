/*
 * Loads similar-product recommendations and product details away from the caller's thread. Each
 * public method wraps a private synchronous loader in an AsyncWork and passes it with an
 * EmptyCallback to BaseFacade.execute. The loaders build a request, run it with the synchronous
 * request call, and return the response when the return code is 0. On any other code they store
 * the code and message through setPendingMessage and return null instead of throwing.
 */
package app.product.recommend;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.ProductRec_GetSimilarProduct;
import com.dorsavex.m.app.client.api.request.Product_GetProductInfoWithModulesV2;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCTREC_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductInfo_ArrayResp;
import com.dorsavex.m.app.client.api.resp.Api_RECOMMENDATION_RecommendationIPResult;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

import java.util.ArrayList;
import java.util.List;

public class ProductRecommendLoader extends BaseFacade {

    public static void loadRecommendations(final EmptyCallback<Api_RECOMMENDATION_RecommendationIPResult> callback,
                                           final int spuId,
                                           final int page,
                                           final int count) {
        execute(new AsyncWork<Api_RECOMMENDATION_RecommendationIPResult>() {
            @Override
            public Api_RECOMMENDATION_RecommendationIPResult doWork() throws Exception {
                // Calls the private three-argument overload, which does the actual request on the
                // worker.
                return loadRecommendations(spuId, page, count);
            }
        }, callback);
    }

    private static Api_RECOMMENDATION_RecommendationIPResult loadRecommendations(final int spuId,
                                                                                 final int page,
                                                                                 final int count) throws Exception {
        final int limit = count;
        // Pages are 1-based: with count 10, page 1 gives offset 0 and page 3 gives offset 20,
        // while page 0 gives offset -10.
        final int offset = (page - 1) * limit;
        final Api_PRODUCTREC_PageParameter page1 = new Api_PRODUCTREC_PageParameter();
        page1.offset = offset;
        page1.limit = limit;
        final ApiCall<Api_RECOMMENDATION_RecommendationIPResult> call = new ProductRec_GetSimilarProduct(spuId, page1);
        // The return code is read right after the synchronous request, so it reflects this call's
        // outcome.
        request(call);
        if (call.getReturnCode() == 0) {
            return call.getResponse();
        }
        setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
        return null;
    }

    public static void loadProducts(final EmptyCallback<Api_PRODUCT_ProductInfo_ArrayResp> callback, final int spuId) {
        execute(new AsyncWork<Api_PRODUCT_ProductInfo_ArrayResp>() {
            @Override
            public Api_PRODUCT_ProductInfo_ArrayResp doWork() throws Exception {
                return loadProductInfo(spuId);
            }
        }, callback);
    }

    private static Api_PRODUCT_ProductInfo_ArrayResp loadProductInfo(int productId) throws Exception {
        // The API takes an array of ids, so the single product is wrapped in a one-element array.
        final int[] spuIds = new int[]{productId};
        final Product_GetProductInfoWithModulesV2 request = new Product_GetProductInfoWithModulesV2(spuIds, true);
        final List<String> settings = new ArrayList<>();
        // Only these four modules are asked for: on-sale state, price, stock and tags.
        settings.add("ONSALE");
        settings.add("PRICE");
        settings.add("STOCK");
        settings.add("TAG");
        request.setModules(settings);
        request(request);
        if (request.getReturnCode() == 0) {
            return request.getResponse();
        }
        setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
        return null;
    }
}
