/*
 * Gathers every part of the lot detail page into one object: tracking, lot count, messaging info,
 * lot items, art-related info, the full Api_NodeAUCTIONCLIENT_LotAuctionInfo, activity info, text
 * info, bid records, deposit info, contact, user info and the user's proxy bid state.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Everything the lot detail page shows: the lot, its activity, bids, deposit and contacts.
 */
public class Api_NodeAuctionDetailRespV3 implements JsonSerializable {

    public Api_NodeAUCTIONCLIENT_SpmCollective spmCollective;
    public int lotQuantity;
    public Api_NodeAUCTIONCLIENT_ImBasicInfo imBasicInfo;
    public List<Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo> lotItemInfoList;
    public Api_NodeAUCTIONCLIENT_GetAuctionDetailV3ArtRelatedInfo artRelatedInfo;
    /**
     * lotQuantity and l3CategorySpuNum are plain ints kept apart from lotItemInfoList; nothing
     * here checks them against its size.
     */
    public int l3CategorySpuNum;
    public Api_NodeAUCTIONCLIENT_LotAuctionInfo auctionInfo;
    public Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo auctionActivityBaseInfo;
    public Api_NodeAUCTIONCLIENT_ImUserInfo imUserInfo;
    public Api_NodeAUCTIONCLIENT_ProductTextInfo productTextInfo;
    public Api_NodeAUCTIONCLIENT_BidRecordResp auctionBidRecords;
    public Api_NodeAUCTIONCLIENT_DepositPayingInfoV2 depositPayingInfo;
    public boolean isShowSimAuctionSpu;
    public boolean isShowArtSpu;
    public Api_NodeAUCTIONCLIENT_ContactYitInfo contactYitInfo;
    public Api_NodeAUCTIONCLIENT_AuctionUserInfo auctionUserInfo;
    public Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo lotDetailWithUserInfo;

    /**
     * Hands the whole nested tree to a single ApiJson.read call with this class.
     */
    public static Api_NodeAuctionDetailRespV3 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAuctionDetailRespV3.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
