/*
 * Carries the full auction state of one lot. This covers basic info, names and images, bid limits
 * and count, state strings, start and expected end times with a countdown, delay settings,
 * attributes, rule and contact links, and the user's reminder and remaining bid quotas. It is
 * nested in the batch, live and joined record responses.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;
import java.util.List;

/**
 * Auction state of one lot: prices, times, bids, images and attributes.
 */
public class Api_NodeAUCTIONCLIENT_LotAuctionInfo implements JsonSerializable {

    /**
     * Nested basic info of the lot, read in the same ApiJson call.
     */
    public Api_NodeAUCTIONCLIENT_LotBasicInfo lotBasicInfo;
    public String option;
    public String thumbnailUrl;
    public String mainImageUrl;
    public String productName;
    public String brandName;
    /**
     * Nested image info, separate from the two plain URL strings above.
     */
    public Api_NodeAUCTIONCLIENT_LotAuctionInfo_ImageInfo imageInfo;
    /**
     * A boolean, while maxMarkupMultiple below is an int.
     */
    public boolean maxMarkupAmount;
    public int maxMarkupMultiple;
    /**
     * Plain int with no range check here.
     */
    public int bidMaxPrice;
    public String depositTipDesc;
    /**
     * Primitive int that reads 0 when unset.
     */
    public int bidCount;
    public String auctionState;
    public String auctionResultState;
    public Date startTime;
    /**
     * A Date, with expectEndTimeCountdown next to it as a long.
     */
    public Date expectEndTime;
    public long expectEndTimeCountdown;
    public String timerDesc;
    /**
     * delayMinute, delayMinutePeriod and delayTimes are three separate ints, and none is computed
     * from another here.
     */
    public int delayMinute;
    public int delayMinutePeriod;
    public int delayTimes;
    /**
     * List of attribute entries, one nested object each.
     */
    public List<Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute> productAttributes;
    public String referencePriceDesc;
    public String lotCategoryUrl;
    public int categoryId;
    public String categoryName;
    public String userVerifiedTip;
    /**
     * Several detail strings that go with the single userVerifiedTip.
     */
    public List<String> userVerifiedDetail;
    public String auctionRulePictureUrl;
    public String disclaimerUrl;
    public String contactYit;
    public String contactYitContent;
    public String yitWx;
    public boolean setRemind;
    /**
     * remainQuotaCanBidTimes and remainingAdditionalTimes are primitive ints that read 0 when
     * unset.
     */
    public int remainQuotaCanBidTimes;
    public int remainingAdditionalTimes;
    public String sharePath;
    public String spm;
    public String currentPriceSource;
    /**
     * An int user id, matching the bid record's bidUserId type.
     */
    public int currentPriceUserId;
    public String productSpm;
    /**
     * Primitive boolean that reads false when unset.
     */
    public boolean hasOrderNumber;

    public static Api_NodeAUCTIONCLIENT_LotAuctionInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotAuctionInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
