/*
 * Wraps three artisan requests as CancelableCall tasks built by createTaskFromSupplier. Each
 * supplier builds a request object, sends it through BaseFacade.request and reads the response
 * only when the return code is zero. The selection call turns one response into an ordered list of
 * holders, one for each module the response carries. The category and count calls pass the
 * response through, or yield null on a non-zero code.
 */
package app.artisan.api;

import com.dorsavex.m.app.client.api.request.Node_artisan_GetArtisanCategoryInfo;
import com.dorsavex.m.app.client.api.request.Node_artisan_GetArtisanSelectionInfo;
import com.dorsavex.m.app.client.api.request.SearchArtisan_FCatV4ArtisanProductSearchCount;
import com.dorsavex.m.app.client.api.resp.Api_NodeARTISAN_GetArtisanCategoryInfoFilterParams;
import com.dorsavex.m.app.client.api.resp.Api_NodeARTISAN_GetArtisanCategoryInfoResp;
import com.dorsavex.m.app.client.api.resp.Api_NodeArtisan_GetArtisanSelectionInfoResp;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.api.resp.Api_SEARCHARTISAN_FCatV4ArtisanProductSearchParam;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.milania.common.utils.ListUtil;

import app.artisan.select.bean.ArtisanSelectionHolder;

import java.util.ArrayList;
import java.util.List;

public class ArtisanApi extends RequestFacade {

    /**
     * Holders are appended in a fixed order: banner list, category list, crowdfunding, craft flash
     * sale, artisan, then topic. Each holder wraps the same response with a different numeric
     * code. A null module or an empty list adds no holder, so a response with none of them yields
     * an empty list.
     */
    public static CancelableCall<List<ArtisanSelectionHolder>> getSelectionInfo(long topArtisanId) {
        return createTaskFromSupplier(() -> {
            Node_artisan_GetArtisanSelectionInfo request = new Node_artisan_GetArtisanSelectionInfo();
            request.setTopArtisanId(topArtisanId);
            request.setIsNew(true);
            BaseFacade.request(request);
            if (request.getReturnCode() == 0) {
                List<ArtisanSelectionHolder> result = new ArrayList<>();
                Api_NodeArtisan_GetArtisanSelectionInfoResp resp = request.getResponse();
                if (!ListUtil.isEmpty(resp.bannerList)) {
                    result.add(new ArtisanSelectionHolder(4, resp));
                }

                if (!ListUtil.isEmpty(resp.categoryList)) {
                    result.add(new ArtisanSelectionHolder(0, resp));
                }

                if (resp.crowdfundingModule != null) {
                    result.add(new ArtisanSelectionHolder(1, resp));
                }

                if (resp.craftFlashSaleModule != null) {
                    result.add(new ArtisanSelectionHolder(5, resp));
                }

                if (resp.artisanModule != null) {
                    result.add(new ArtisanSelectionHolder(2, resp));
                }

                if (resp.topicModule != null) {
                    result.add(new ArtisanSelectionHolder(3, resp));
                }
                return result;
            }
            // A non-zero return code also yields an empty list, so callers cannot tell a failure
            // from a response with no modules.
            return new ArrayList<>();
        });
    }

    public static CancelableCall<Api_NodeARTISAN_GetArtisanCategoryInfoResp> getCategoryInfo(Api_NodeARTISAN_GetArtisanCategoryInfoFilterParams param, boolean isNeed){
        return createTaskFromSupplier(() -> {
            Node_artisan_GetArtisanCategoryInfo request = new Node_artisan_GetArtisanCategoryInfo(param);
            // The flag is sent as one of two fixed strings: NEED when true and NOT_NEED when
            // false.
            request.setCategoryStatus(isNeed ? "NEED" : "NOT_NEED");
            BaseFacade.request(request);
            if (request.getReturnCode() == 0) {
                return request.getResponse();
            }
            return null;
        });
    }

    public static CancelableCall<Api_NumberResp> countProducts(final Api_SEARCHARTISAN_FCatV4ArtisanProductSearchParam param) {
        return createTaskFromSupplier(() -> {
            ApiCall<Api_NumberResp> call = new SearchArtisan_FCatV4ArtisanProductSearchCount(param);
            BaseFacade.request(call);
            if (call.getReturnCode() == 0) {
                return call.getResponse();
            }
            // The result is null on any non-zero return code, so callers must null-check it.
            return null;
        });
    }

}
