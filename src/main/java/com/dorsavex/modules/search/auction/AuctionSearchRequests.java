/*
 * Builds auction search requests and sends them through the inherited requestAsync, with each
 * result handed to the supplied callback. One call fetches the search conditions for an activity.
 * The other packs query text, sort settings, category filter values and a session id into a
 * parameter object and sends a product search.
 */
package com.dorsavex.modules.search.auction;

import com.dorsavex.m.app.client.api.request.Node_auctionSpuSearch_AuctionProductSearch;
import com.dorsavex.m.app.client.api.request.Node_auctionSpuSearch_SearchCondition;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_SearchConditionResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_SessionRequest;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;

import java.util.List;

public class AuctionSearchRequests extends BaseFacade {
    /**
     * Only the activity id goes into the condition request; the callback receives the typed
     * condition result.
     */
    public static void loadSearchCondition(int activityId, FacadeCallback<Api_NodeAUCTIONSPUSEARCH_SearchConditionResult> callback) {
        Node_auctionSpuSearch_SearchCondition condition = new Node_auctionSpuSearch_SearchCondition();
        condition.setActivityId(activityId);
        requestAsync(condition, callback);
    }

    public static void searchAuctionProducts(String q, int activityId, String sortType, boolean sortAsc, List<String> catFilterValues, String sessionId,
                                             FacadeCallback<Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult> callback) {
        Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchParam p = new Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchParam();
        p.q = q;
        p.activityId = activityId;
        p.sortType = sortType;
        p.sortAsc = sortAsc;
        // This is a plain reference assignment, so the parameter object holds the caller's own
        // list.
        p.catFilterValues = catFilterValues;

        // The session id is wrapped in its own request object, and pullNum is fixed at 20 on every
        // call, so callers cannot change it.
        Api_NodeAUCTIONSPUSEARCH_SessionRequest sr = new Api_NodeAUCTIONSPUSEARCH_SessionRequest();
        sr.sessionId = sessionId;
        sr.pullNum = 20;
        p.sessionRequest = sr;

        Node_auctionSpuSearch_AuctionProductSearch api = new Node_auctionSpuSearch_AuctionProductSearch(p);
        requestAsync(api, callback);
    }
}
