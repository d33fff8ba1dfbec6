/*
 * Gathers every section of a product detail response into one object: simple fields hold names,
 * flags and texts, while typed fields such as priceInformation, presaleInformation, options and
 * skus point to other Api_NodePRODUCT_ response types. Sections kept as a raw JsonObject or
 * List<JsonObject>, such as logisticsInfoV3, commentInformation and boardInfo, get no shape here,
 * so callers read their members directly. deserialize passes the json to ApiJson.read with this
 * class, and serialize passes this object to ApiJson.write. Any section that is never assigned
 * stays null.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Detail of one product: names, prices, options and skus, activities, gifts, store, brand,
 * logistics and the other sections of the product detail page.
 */
public class Api_NodePRODUCT_ProductDetail implements JsonSerializable {

    public int spuId;
    public String name;
    public String originalName;
    public String productDescribeText;
    public String tradeType;
    public String visibility;
    /**
     * productIsAvailable and sellOutToast are separate fields; nothing here ties the toast text to
     * the flag, so each is read on its own.
     */
    public boolean productIsAvailable;
    public String sellOutToast;
    public String secondJumpLinkUrl;
    public boolean onlyStoreSell;
    public boolean isVipTrial;
    public boolean isStructurizedAttribute;
    public boolean noOption;
    public boolean canAddCartInAdvance;
    /**
     * minimumSellUnits is an int that is 0 until set, and nothing here enforces a lower bound of
     * 1.
     */
    public int minimumSellUnits;
    public String playMethodConflictDesc;
    public String vipBuyUrlH5;
    public String couponButtonText;
    public List<Api_NodePRODUCT_BriefTag> couponTag;
    public int yitCoinDiscount;
    /**
     * estimatedShipDays is a count and estimatedShipTime is text, and no link between them is
     * enforced.
     */
    public int estimatedShipDays;
    public String estimatedShipTime;
    public String logisticsInfoText;
    public JsonObject logisticsInfoV3;
    public Api_NodePRODUCT_PriceInfo priceInformation;
    public Api_NodePRODUCT_PresaleInfo presaleInformation;
    public Api_NodePRODUCT_SlideImagesInformation slideImagesInformation;
    /**
     * options and skus are independent lists, and skus uses Api_NodePRODUCT_SkusV2 rather than
     * Api_NodePRODUCT_Skus; nothing in this class checks that the two lists agree.
     */
    public List<Api_NodePRODUCT_Options> options;
    public List<Api_NodePRODUCT_SkusV2> skus;
    public Api_NodePRODUCT_OptionImageInfo optionImageInfo;
    public List<Api_NodePRODUCT_BottomBtns> bottomBtns;
    public Api_NodePRODUCT_ProductDetail_ActivityInformationV2 activityInformationV2;
    public Api_NodePRODUCT_ActivityNoticeInfo activityNoticeInfo;
    public Api_NodePRODUCT_ProductDetail_ActivityVenueInfo activityVenueInfo;
    public Api_NodePRODUCT_ProductDetail_CollectThumbInformation collectThumbInformation;
    /**
     * couponInformationList, combinationList and the other List<JsonObject> fields keep each
     * element as an untyped Gson object.
     */
    public List<JsonObject> couponInformationList;
    public Api_NodePRODUCT_GiftInformation giftInformation;
    public Api_NodePRODUCT_NewOrderGiftInfo orderGiftInfo;
    public Api_NodePRODUCT_PointMultipleInfo pointMultipleInfo;
    public Api_NodePRODUCT_FullRefundInfo fullRefundInfo;
    public List<JsonObject> combinationList;
    public Api_NodePRODUCT_ArtisanInfo artisanInfo;
    public Api_NodePRODUCT_ProductDetail_BrandInformation brandInformation;
    public JsonObject simpleConnectedBrandInformation;
    public Api_NodePRODUCT_ProductDetail_ShopInformation shopInformation;
    public JsonObject shopGradeInformation;
    public Api_NodePRODUCT_ProductDetail_StoreInformation storeInformation;
    public Api_NodePRODUCT_ProductDetail_StoreEntranceInfo storeEntranceInfo;
    public Api_NodePRODUCT_ProductDetail_RestrictionSaleInformation restrictionSaleInformation;
    public Api_NodePRODUCT_DeliveryDelayInfo deliveryDelayInfo;
    public List<Api_NodePRODUCT_ServiceDescItem> serviceDescList;
    /**
     * commentInformation is raw JSON while commentInformationV2 is typed; both may be set, and
     * this class prefers neither.
     */
    public JsonObject commentInformation;
    public Api_NodePRODUCT_CommentInformationV2 commentInformationV2;
    public Api_NodePRODUCT_ProductDetail_TrialExperienceInformation trialExperienceInformation;
    public Api_NodePRODUCT_ProductDetail_SimilarProductsInformation similarProductsInformation;
    public List<Api_NodePRODUCT_RelatedTopicsList> relatedTopicsList;
    public JsonObject boardInfo;
    public List<JsonObject> productAttributes;
    public List<JsonObject> clothesSizeInfos;
    public List<String> qualificationImages;
    /** URLs of the HTML of the spec (mid), details (top) and service (bottom) sections. */
    public String topHtmlUrl;
    public String midHtmlUrl;
    public String bottomHtmlUrl;

    public static Api_NodePRODUCT_ProductDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
