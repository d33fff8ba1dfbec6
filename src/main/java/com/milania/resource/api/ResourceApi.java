/*
 * Static entry points that fetch resource content, mark a material as not interesting and report
 * material click or impression events. fetchResources and notInterested each pass
 * BaseFacade.execute the caller's callback and a lambda that wraps a private blocking request
 * method. The two request methods handle failure differently: one logs and substitutes an empty
 * response, the other lets exceptions propagate and returns null. reportEvent builds the matching
 * MaterialMonitor subclass and calls its report method.
 */
package com.milania.resource.api;

import androidx.annotation.NonNull;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Urdm_GetResourceContent;
import com.dorsavex.m.app.client.api.request.Urdm_NotInterestMaterial;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentRequest;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentResponse;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.resource.monitor.ClickMonitor;
import com.milania.resource.monitor.ImpressionMonitor;
import com.milania.resource.monitor.MaterialMonitor;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ResourceApi extends RequestFacade {

    /**
     * Same as the three-argument form, with an empty string as the page id.
     */
    public static void fetchResources(final List<String> resourceIds, final EmptyCallback<Api_URDM_ResourceContentResponse> callback) {
        fetchResources("", resourceIds, callback);
    }

    public static void fetchResources(final String pageId, final List<String> resourceIds, final EmptyCallback<Api_URDM_ResourceContentResponse> callback) {
        BaseFacade.execute(() -> requestResources(pageId, resourceIds), callback);
    }

    public static void notInterested(final String pageId, final String materialId, final EmptyCallback<Api_BoolResp> callback) {
        BaseFacade.execute(() -> requestNotInterest(pageId, materialId), callback);
    }

    /**
     * Only the exact, case-sensitive types "CLICK" and "IMPRESSION" lead to a report; a null
     * material, a blank type or any other type does nothing.
     */
    public static void reportEvent(Api_URDM_MaterialContentEntity material, String pageId, String eventType) {
        if (material == null || StringUtils.isBlank(eventType))
            return;

        MaterialMonitor monitor = null;
        if ("CLICK".equals(eventType)) {
            monitor = new ClickMonitor(material, pageId);
        } else if ("IMPRESSION".equals(eventType)) {
            monitor = new ImpressionMonitor(material, pageId);
        }
        if (monitor != null)
            monitor.report();
    }

    /**
     * Never returns null, and its entity list is never null, so callers can iterate without
     * checks. An exception from BaseFacade.request is only logged, and the return code still
     * decides: a nonzero code discards any response, and a null response is replaced by a new
     * empty one.
     */
    @NonNull
    private static Api_URDM_ResourceContentResponse requestResources(String pageId, List<String> resourceIdList) {
        Api_URDM_ResourceContentRequest api_URDM_ResourceContentRequest = new Api_URDM_ResourceContentRequest();
        api_URDM_ResourceContentRequest.resourceIdList = resourceIdList;
        api_URDM_ResourceContentRequest.pageId = pageId;
        ApiCall<Api_URDM_ResourceContentResponse> apiCall = new Urdm_GetResourceContent(api_URDM_ResourceContentRequest);
        try {
            BaseFacade.request(apiCall);
        } catch (Exception ex) {
            Logger.reportException("rcf:getResourceContent", ex);
        }
        Api_URDM_ResourceContentResponse result = null;
        if (apiCall.getReturnCode() == 0) {
            result = apiCall.getResponse();
        }
        if (result == null) {
            result = new Api_URDM_ResourceContentResponse();
        }
        if (result.resourceContentEntityList == null) {
            result.resourceContentEntityList = new ArrayList<>();
        }
        return result;
    }

    /**
     * Exceptions from BaseFacade.request are not caught here; on a nonzero return code the code
     * and message become a pending message and null is returned.
     */
    private static Api_BoolResp requestNotInterest(String res, String mid) {
        ApiCall<Api_BoolResp> apiCall = new Urdm_NotInterestMaterial(res, mid);
        BaseFacade.request(apiCall);
        if (apiCall.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
        return apiCall.getResponse();
    }

}
