/*
 * Gathers everything a venue page shows into one object. This includes activity facts, counts,
 * times, prices and commission ratios, plus nested live rooms, banners, the article, the deposit
 * state and the lot search result. ApiJson converts the whole tree in one call.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;
import java.util.List;

/**
 * Detail of one auction venue: the activity, its live rooms, banners, deposit state and lots.
 */
public class Api_NodeAUCTIONCLIENT_GetAuctionVenueDetailsInfo implements JsonSerializable {

    /**
     * amActivityId matches the same field in the activity base info and card types.
     */
    public int amActivityId;
    public String amActivityName;
    public int issueNo;
    public int lotQuantity;
    public int pv;
    public int bidderQuantity;
    public int articleId;
    public String activityState;
    /**
     * startTime and endTime are Dates for the activity, and liveStartTime below is kept apart for
     * the live room.
     */
    public Date startTime;
    public Date endTime;
    /**
     * The hammer total is kept both as an int here and as the display string in
     * totalHammerPriceString; nothing in this type keeps the two in step.
     */
    public int totalHammerPrice;
    public int purchasedLimitNum;
    /**
     * Banner type from the AMCLIENT node, unlike auctionBanners, which uses the auction client
     * banner type.
     */
    public Api_NodeAMCLIENT_PlayMethodBanner banner;
    public boolean setActivityRemind;
    public String auctionRulePictureUrl;
    public String totalHammerPriceString;
    /**
     * commissionRatio and its min and max are doubles; nothing here checks that the ratio lies
     * between them.
     */
    public double commissionRatio;
    public double minCommissionRatio;
    public double maxCommissionRatio;
    public String venuePageUrl;
    public String activityTag;
    public String auctionLocation;
    public String liveRoomNo;
    public Date liveStartTime;
    public String auctionWay;
    public String conversationGroupId;
    /**
     * A list, so a venue can carry several rooms, whereas an activity card holds one.
     */
    public List<Api_NodeAUCTIONCLIENT_LiveRoomInfo> liveRoomInfos;
    public List<Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo_AuctionBanner> auctionBanners;
    public String announcement;
    public String auctionGuaranteePictureUrl;
    public String depositPictureUrl;
    public List<String> cardText;
    public String timeDesc;
    public boolean isShowArticle;
    /**
     * Primitive int count that reads 0 when unset.
     */
    public int setLotRemindCount;
    public Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail articleInfo;
    /**
     * Same deposit type as used elsewhere, including the optional ladder deposit.
     */
    public Api_NodeAUCTIONCLIENT_DepositPayingInfoV2 depositPayingInfo;
    public Api_NodeAUCTIONCLIENT_VenueInfoSpmCollective spmCollective;
    public List<Api_NodeURDM_ResourceContentEntity> resourceContentEntityList;
    public String rulesUrl;
    /**
     * Lot search result from the auction SPU search node.
     */
    public Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult auctionSpu;

    public static Api_NodeAUCTIONCLIENT_GetAuctionVenueDetailsInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_GetAuctionVenueDetailsInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
