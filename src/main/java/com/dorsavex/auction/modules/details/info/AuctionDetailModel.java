/*
 * Holds the data behind one auction lot's detail screen as a plain mutable object: callers fill it
 * through public fields or setters and read it back, with no checks or derived state in between.
 * Private fields are reached only through paired getters and setters that store and return
 * references as given, so a list or object passed in stays shared with the caller. The only logic
 * is in two places: the static analytics helper turns the SPU fields into event key-values, and
 * the SPM getter creates its object on first read.
 */
package com.dorsavex.auction.modules.details.info;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorsavex.auction.counter.ItemGroups;
import com.dorsavex.auction.modules.details.adapter.AuctionContactYitiaoVM;
import com.dorsavex.auction.modules.details.adapter.AuctionDetailAdapter;
import com.dorsavex.auction.modules.live.auclive.AucLiveIMUserInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionUserInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_ContactYitInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetAuctionDetailV3ArtRelatedInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotBasicInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_SpmCollective;
import com.milania.common.utils.SAStat;

import java.util.Date;
import java.util.List;

/**
 * A new instance holds Java defaults (null references, zero numbers, false flags), except
 * emptyText and bidStep, which have explicit initial values.
 */
public class AuctionDetailModel {
    public String auctionCode;
    public Date startTime;
    public Date endTime;
    /**
     * Kept as a raw long beside the Date fields startTime and endTime; this class does no
     * conversion or comparison between them, so any clock arithmetic is left to the reader.
     */
    public long serverTime;

    public String lotId;
    public AuctionActivityInfo detailHeader;
    public ItemGroups auctionInfo;
    public AucLiveIMUserInfo liveRoom;

    public boolean followed;

    /**
     * Because the model keeps this adapter reference, anything that holds the model also keeps the
     * adapter reachable, so the model is not a detached value object.
     */
    public AuctionDetailAdapter adapter;
    public String emptyText = "";
    public int status;
    public String auctionName;
    public int type;
    public String lotName;
    private List<Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo> lotItemInfos;
    private List<Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute> productAttributes;
    private String referencePriceDesc;
    public int priceStep;
    public int saleCount;
    private int categoryId;
    private String categoryName;
    public int spuId;
    public String lotImageUrl;

    private String lotCategoryUrl;

    private boolean showSimAuctionSpu;

    private boolean showArtSpu;

    public Api_NodeAUCTIONCLIENT_SpmCollective spmCollective;

    public String subtitle;

    public String lotUrl;
    public String spuName;
    public String spuDesc;
    /**
     * Separate from the int priceStep; this class never derives one from the other, so each must
     * be assigned on its own.
     */
    public double bidStep = 0.0;
    public String tagText;
    public String priceText;
    public String shareUrl;
    public boolean hasReserve;
    public boolean hasDeposit;
    public List<AuctionTagItem> depositTips;

    public List<AuctionTagItem> auctionRules;

    private int bidMaxPrice;

    private int bidCount;

    public int sortIndex;

    public boolean isTop;

    /* ====相关信息==== */
    private Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo lotDetailWithUserInfo;
    private Api_NodeAUCTIONCLIENT_AuctionUserInfo auctionUserInfo;
    private Api_NodeAUCTIONCLIENT_GetAuctionDetailV3ArtRelatedInfo artRelatedInfo;

    /**
     * The general and ladder deposit infos can both be set at once; nothing here uses
     * auctionDepositType to choose between them, so that choice falls to the code that reads them.
     */
    private GeneralDepositInfo generalDepositPayingInfo;

    private LadderDepositInfo ladderDepositPayingInfo;

    private String auctionDepositType;

    // 如果用户可以缴纳保证金，就为true
    private boolean canPayDeposit;

    // 认证相关信息
    private AuctionUserVerifiedInfo auctionUserVerifiedInfo;

    public boolean isVip;

    private Api_NodeAUCTIONCLIENT_ContactYitInfo contactYitInfo;

    private boolean supplierAgent;

    public int viewCount;

    public int shareCount;

    private int l3CategorySpuNum;

    // 竞拍相关tip
    private String depositTipDesc;

    public String remark;

    /* ==== 拍品详情 (set by AuctionDetailLoader) ==== */
    public int activityId;
    public int skuId;
    public double commissionRatio;
    public String freightDesc;
    public String option;
    public String productImage;
    public String productName;
    public String brandName;
    public String productIconUrl;
    public AuctionActivityInfo auctionActivityInfo;
    public AucLiveIMUserInfo aucLiveIMUserInfo;
    public String imProductLink;
    public String productDesc;
    public boolean imageShow;
    public boolean videoShow;
    public List<AuctionTagItem> imageInfos;
    public List<AuctionTagItem> videoInfos;
    public int relShowPrice;
    /**
     * Stored apart from hasReserve; no setter or assignment in this class keeps the two flags in
     * step.
     */
    public boolean hasReservePrice;
    public int startPrice;
    public int markupRate;
    public String auctionPricePrefix;
    public boolean maxMarkupAmount;
    public String bidState;
    public String resultState;
    public Date expectEndTime;
    /**
     * Kept apart from expectEndTime; this class never recomputes the countdown, so it holds
     * whatever value was last assigned.
     */
    public long expectEndTimeCountdown;
    public int delayMinutePeriod;
    public int delayTimes;
    public ItemGroups itemGroups;
    public String rulePicture;
    public String serverContent;
    public AuctionContactYitiaoVM contactInfoVM;
    public boolean setRemind;
    public int biddingNumber;

    /**
     * Builds the analytics key-values for SPU events, and data may be null. For spuId 1024 and a
     * null spuName, the result holds event_spu_id 1024 and event_spu_name as an empty string. With
     * data null, both keys are still put, each with an empty string.
     */
    public static SAStat.EventMore buildSpuEventMore(AuctionDetailModel data) {
        SAStat.EventMore more = SAStat.EventMore.build();
        // Starting from these defaults means both keys are always present, so the event carries
        // the same two keys whatever the input.
        String spuId = "";
        String spuName = "";
        if (data != null) {
            // String.valueOf on an int never yields null, so a spuId that was never set reports 0
            // rather than an empty string.
            spuId = String.valueOf(data.spuId);
            // TextUtils.isEmpty treats null and an empty name alike, so a null name keeps the
            // empty default instead of becoming the text null.
            if (!TextUtils.isEmpty(data.spuName)) {
                spuName = data.spuName;
            }
        }
        more.putKv("event_spu_id", spuId);
        more.putKv("event_spu_name", spuName);
        return more;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute> getProductAttributes() {
        return productAttributes;
    }

    public List<Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo> getLotItemInfos() {
        return lotItemInfos;
    }

    public String getReferencePriceDesc() {
        return referencePriceDesc;
    }

    @NonNull
    public Api_NodeAUCTIONCLIENT_SpmCollective getSpmCollective() {
        // Creates and stores an empty instance on first read so the @NonNull promise holds, and
        // later reads, including direct reads of the public field, see that same object. Reading
        // the public field before any getter call can still return null. If the field is set back
        // to null, the next getter call creates a fresh instance.
        if (spmCollective == null) {
            spmCollective = new Api_NodeAUCTIONCLIENT_SpmCollective();
        }
        return spmCollective;
    }

    public Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo getLotDetailWithUserInfo() {
        return lotDetailWithUserInfo;
    }

    public Api_NodeAUCTIONCLIENT_AuctionUserInfo getAuctionUserInfo() {
        return auctionUserInfo;
    }

    public String getLotCategoryUrl() {
        return lotCategoryUrl;
    }

    public boolean isShowSimAuctionSpu() {
        return showSimAuctionSpu;
    }

    public boolean isShowArtSpu() {
        return showArtSpu;
    }

    public Api_NodeAUCTIONCLIENT_GetAuctionDetailV3ArtRelatedInfo getArtRelatedInfo() {
        return artRelatedInfo;
    }

    public void setShowSimAuctionSpu(boolean showSimAuctionSpu) {
        this.showSimAuctionSpu = showSimAuctionSpu;
    }

    public void setShowArtSpu(boolean showArtSpu) {
        this.showArtSpu = showArtSpu;
    }

    public void setLotDetailWithUserInfo(Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo lotDetailWithUserInfo) {
        this.lotDetailWithUserInfo = lotDetailWithUserInfo;
    }

    public void setAuctionUserInfo(Api_NodeAUCTIONCLIENT_AuctionUserInfo auctionUserInfo) {
        this.auctionUserInfo = auctionUserInfo;
    }

    public void setArtRelatedInfo(Api_NodeAUCTIONCLIENT_GetAuctionDetailV3ArtRelatedInfo artRelatedInfo) {
        this.artRelatedInfo = artRelatedInfo;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here;
     * setProductAttributes behaves the same way.
     */
    public void setLotItemInfos(List<Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo> lotItemInfos) {
        this.lotItemInfos = lotItemInfos;
    }

    public void setProductAttributes(List<Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute> productAttributes) {
        this.productAttributes = productAttributes;
    }

    public void setReferencePriceDesc(String referencePriceDesc) {
        this.referencePriceDesc = referencePriceDesc;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setLotCategoryUrl(String lotCategoryUrl) {
        this.lotCategoryUrl = lotCategoryUrl;
    }

    public GeneralDepositInfo getGeneralDepositPayingInfo() {
        return generalDepositPayingInfo;
    }

    public void setGeneralDepositPayingInfo(GeneralDepositInfo generalDepositPayingInfo) {
        this.generalDepositPayingInfo = generalDepositPayingInfo;
    }

    public LadderDepositInfo getLadderDepositPayingInfo() {
        return ladderDepositPayingInfo;
    }

    public void setLadderDepositPayingInfo(LadderDepositInfo ladderDepositPayingInfo) {
        this.ladderDepositPayingInfo = ladderDepositPayingInfo;
    }

    public String getAuctionDepositType() {
        return auctionDepositType;
    }

    public void setAuctionDepositType(String auctionDepositType) {
        this.auctionDepositType = auctionDepositType;
    }

    public boolean canPayDeposit() {
        return canPayDeposit;
    }

    public void setCanPayDeposit(boolean canPayDeposit) {
        this.canPayDeposit = canPayDeposit;
    }

    public AuctionUserVerifiedInfo getAuctionUserVerifiedInfo() {
        return auctionUserVerifiedInfo;
    }

    public void setAuctionUserVerifiedInfo(AuctionUserVerifiedInfo auctionUserVerifiedInfo) {
        this.auctionUserVerifiedInfo = auctionUserVerifiedInfo;
    }

    public Api_NodeAUCTIONCLIENT_ContactYitInfo getContactYitInfo() {
        return contactYitInfo;
    }

    public void setContactYitInfo(Api_NodeAUCTIONCLIENT_ContactYitInfo contactYitInfo) {
        this.contactYitInfo = contactYitInfo;
    }

    public boolean isSupplierAgent() {
        return supplierAgent;
    }

    public void setSupplierAgent(boolean supplierAgent) {
        this.supplierAgent = supplierAgent;
    }

    public int getL3CategorySpuNum() {
        return l3CategorySpuNum;
    }

    public void setL3CategorySpuNum(int l3CategorySpuNum) {
        this.l3CategorySpuNum = l3CategorySpuNum;
    }

    public int getBidMaxPrice() {
        return bidMaxPrice;
    }

    public void setBidMaxPrice(int bidMaxPrice) {
        this.bidMaxPrice = bidMaxPrice;
    }

    public String getDepositTipDesc() {
        return depositTipDesc;
    }

    public void setDepositTipDesc(String depositTipDesc) {
        this.depositTipDesc = depositTipDesc;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    /**
     * Declared after the other accessors but behaves like every other private field here: it stays
     * null until setLotBasicInfo is called.
     */
    private Api_NodeAUCTIONCLIENT_LotBasicInfo lotBasicInfo;

    public Api_NodeAUCTIONCLIENT_LotBasicInfo getLotBasicInfo() {
        return lotBasicInfo;
    }

    public void setLotBasicInfo(Api_NodeAUCTIONCLIENT_LotBasicInfo lotBasicInfo) {
        this.lotBasicInfo = lotBasicInfo;
    }
}
