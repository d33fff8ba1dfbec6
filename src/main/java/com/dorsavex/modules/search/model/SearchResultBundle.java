/*
 * Groups an art search response with result entries and users; each field stays null until it is
 * assigned.
 */
package com.dorsavex.modules.search.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtSearchResultResp;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_SimpleUserInfo;

import java.util.List;

public class SearchResultBundle {
    public Api_NodeSOCIAL_GetArtSearchResultResp artSearchResult;
    public List<ResultEntry> items;
    public List<Api_NodeUSER_SimpleUserInfo> users;
}
