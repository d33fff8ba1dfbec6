/*
 * Collects one search response: an optional banner and shop info, result entries, users, the raw
 * product result, category tags, option tags and filter sections. It also carries a hasMore flag
 * and a timestamp. Every field is public and unset until a caller fills it, so any list may be
 * null.
 */
package com.dorsavex.modules.search.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV3CLIENT_FCategoryTagResultClientFCategoryTagClient;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductResultV3;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchShopInfoEntity;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_UrmImgLink;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_SimpleUserInfo;

import java.util.List;

public class SearchResult {
    public Api_NodeSEARCH_UrmImgLink banner;
    public Api_NodeSEARCH_SearchShopInfoEntity shopInfo;
    /**
     * The raw ResultEntry type means element data types are not checked at compile time.
     */
    public List<ResultEntry> resultItems;
    public List<Api_NodeUSER_SimpleUserInfo> users;

    public boolean hasMore;
    public Api_NodeSEARCH_SearchProductResultV3 productResult;

    public List<Api_NodeFCATEGORYV3CLIENT_FCategoryTagResultClientFCategoryTagClient> categoryTags;
    public List<SearchOption> tags;
    public List<SearchSection> sections;

    public long timestamp;
}
