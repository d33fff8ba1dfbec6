/*
 * Loads an auction lot's detail from the backend and maps the response into an AuctionDetailModel
 * for the detail screen. loadAuctionDetail wraps fetchAuctionDetail in an AsyncWork and passes it
 * with the callback to BaseFacade.execute. fetchAuctionDetail sends the request, checks the return
 * code, and hands a non-null response to toDetailModel. toDetailModel copies each response section
 * only when that section is non-null, and may read HTML content through YitConfig while mapping.
 * loadSimAuctionSpuRec separately requests similar-auction recommendations and passes the raw
 * response to its callback.
 */
package com.dorsavex.auction.modules.details.bidstate;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.dorsavex.auction.BidRecordRepository;
import com.dorsavex.auction.counter.ItemGroups;
import com.dorsavex.auction.modules.details.adapter.AuctionContactYitiaoVM;
import com.dorsavex.auction.modules.details.info.AuctionActivityInfo;
import com.dorsavex.auction.modules.details.info.AuctionDetailModel;
import com.dorsavex.auction.modules.details.info.AuctionTagItem;
import com.dorsavex.auction.modules.details.info.AuctionUserVerifiedInfo;
import com.dorsavex.auction.modules.details.info.GeneralDepositInfo;
import com.dorsavex.auction.modules.details.info.LadderDepositInfo;
import com.dorsavex.auction.modules.live.auclive.AucLiveIMUserInfo;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Node_auctionClient_GetAuctionDetailV3;
import com.dorsavex.m.app.client.api.request.Node_auctionClient_GetSimAuctionSpuRec;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo_Image;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo_Video;
import com.dorsavex.m.app.client.api.resp.Api_NodeAuctionDetailRespV3;
import com.dorsavex.m.app.client.api.resp.Api_NodeAuctionSimAuctionSpuRecResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.utils.ListUtil;
import com.milania.config.YitConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞拍详情加载仓库
 */
public class AuctionDetailLoader extends BidRecordRepository {

    /**
     * The three ids reach the detail request unchanged. The value doWork returns (the mapped
     * model, or null when the request fails) is what BaseFacade.execute works with for the
     * callback.
     */
    public void loadAuctionDetail(final int activityId,
                                  final int lotId,
                                  final int skuId,
                                  EmptyCallback<AuctionDetailModel> callback) {
        AsyncWork<AuctionDetailModel> work = new AsyncWork<AuctionDetailModel>() {
            @Override
            public AuctionDetailModel doWork() {
                return fetchAuctionDetail(activityId, lotId, skuId);
            }
        };
        BaseFacade.execute(work, callback);
    }

    /**
     * BaseFacade.request is called before the return code is read, so the code and response belong
     * to this call. Null comes back in two cases: a nonzero code, which also sets a pending
     * message, and a zero code with a null response, which sets nothing.
     */
    private AuctionDetailModel fetchAuctionDetail(int activityId,
                                                  int lotId,
                                                  int skuId) {
        AuctionDetailModel model = null;
        ApiCall<Api_NodeAuctionDetailRespV3> call = new Node_auctionClient_GetAuctionDetailV3(activityId, lotId, skuId);
        BaseFacade.request(call);
        int code = call.getReturnCode();
        if (code == 0) {
            Api_NodeAuctionDetailRespV3 response = call.getResponse();
            if (response != null) {
                model = toDetailModel(response);
            }
        } else {
            // The server's code and message are stored as a pending message, so the caller still
            // has an error to show while the returned model stays null.
            BaseFacade.setPendingMessage(new SimpleMsg(code, call.getReturnMessage()));
        }
        return model;
    }

    /**
     * Each block null-checks its own section, so a partial response still yields a model in which
     * missing sections keep AuctionDetailModel's defaults. auctionInfo is checked in several
     * separate blocks. Their order matters in one place: remainQuotaCanBidTimes is read from
     * auctionInfo before the ladder deposit block reuses it.
     */
    private AuctionDetailModel toDetailModel(@NonNull Api_NodeAuctionDetailRespV3 resp) {
        AuctionDetailModel detailModel = new AuctionDetailModel();
        detailModel.spmCollective = resp.spmCollective;
        int lotQuantity = resp.lotQuantity;
        if (resp.imBasicInfo != null) {
            // The link is copied only when non-empty, so an empty string from the server leaves
            // imProductLink at its default.
            if (!TextUtils.isEmpty(resp.imBasicInfo.conversationLink)) {
                detailModel.imProductLink = resp.imBasicInfo.conversationLink;
            }
            int storeId = resp.imBasicInfo.shopId;
            int supplierId = resp.imBasicInfo.supplierId;
            boolean isSupplierAgent = resp.imBasicInfo.isSupplierAgent;
            // Of the imBasicInfo fields besides the link, only the supplier-agent flag is stored
            // on the model.
            detailModel.setSupplierAgent(isSupplierAgent);
        }
        detailModel.setLotItemInfos(resp.lotItemInfoList);
        detailModel.setArtRelatedInfo(resp.artRelatedInfo);
        detailModel.setL3CategorySpuNum(resp.l3CategorySpuNum);

        if (resp.auctionInfo != null && resp.auctionInfo.lotBasicInfo != null) {
            detailModel.activityId = resp.auctionInfo.lotBasicInfo.amActivityId;
            detailModel.spuId = resp.auctionInfo.lotBasicInfo.spuId;
            detailModel.skuId = resp.auctionInfo.lotBasicInfo.skuId;
            detailModel.commissionRatio = resp.auctionInfo.lotBasicInfo.commissionRatio;
            detailModel.freightDesc = resp.auctionInfo.lotBasicInfo.freightDesc;
            // The numeric lot number is stored as text, e.g. lotNo 1024 becomes "1024".
            detailModel.lotId = String.valueOf(resp.auctionInfo.lotBasicInfo.lotNo);

            detailModel.option = resp.auctionInfo.option;
            detailModel.productImage = resp.auctionInfo.thumbnailUrl;
            detailModel.productName = resp.auctionInfo.productName;
            detailModel.brandName = resp.auctionInfo.brandName;
        }

        if (resp.auctionActivityBaseInfo != null) {
            detailModel.auctionActivityInfo = new AuctionActivityInfo(resp.auctionActivityBaseInfo.amActivityId,
                    resp.auctionActivityBaseInfo.amActivityName,
                    resp.auctionActivityBaseInfo.activityState,
                    resp.auctionActivityBaseInfo.auctionWay,
                    resp.auctionActivityBaseInfo.auctionNotice,
                    resp.auctionActivityBaseInfo.conversationGroupId,
                    resp.auctionActivityBaseInfo.liveRoomNo,
                    resp.auctionActivityBaseInfo.startTime,
                    resp.auctionActivityBaseInfo.endTime,
                    resp.auctionActivityBaseInfo.venuePageUrl,
                    resp.auctionActivityBaseInfo.dailyActivity,
                    resp.auctionActivityBaseInfo.bidRulesUrl);
        }

        if (resp.imUserInfo != null) {
            detailModel.aucLiveIMUserInfo = new AucLiveIMUserInfo(resp.imUserInfo.userId,
                    resp.imUserInfo.imUid,
                    resp.imUserInfo.imSig);
        }

        // The description is read only when URLUtil.isValidUrl accepts the url. The stored value
        // is the content returned for that url by YitConfig.getConfig with Type.HTML.
        if (resp.productTextInfo != null &&
                resp.productTextInfo.productDescription != null &&
                URLUtil.isValidUrl(resp.productTextInfo.productDescription.url)) {
            detailModel.productDesc = YitConfig.getConfig(YitConfig.Type.HTML, resp.productTextInfo.productDescription.url).getContent();
        }

        if (resp.auctionInfo != null && resp.auctionInfo.imageInfo != null) {
            List<AuctionTagItem> videos = null;
            // Each video becomes a tag item with videoTag set. srcUrl holds the thumbnail url, and
            // originUrl holds the video url for playback.
            if (!ListUtil.isEmpty(resp.auctionInfo.imageInfo.videoList)) {
                detailModel.videoShow = true;
                videos = new ArrayList<>(resp.auctionInfo.imageInfo.videoList.size());
                AuctionTagItem item;
                for (Api_NodeAUCTIONCLIENT_LotAuctionInfo_Video video : resp.auctionInfo.imageInfo.videoList) {
                    item = new AuctionTagItem();
                    String videoId = video.id;
                    item.videoTag = true;
                    // The cover url defaults to an empty string, so a video without a thumbnail
                    // still gets an item, just with no cover.
                    String coverUrl = "";
                    if (video.thumbnail != null) {
                        coverUrl = video.thumbnail.url;
                    }
                    item.srcUrl = coverUrl;
                    if (video.thumbnail != null) {
                        int coverUrlWidth = video.thumbnail.width;
                    }
                    if (video.thumbnail != null) {
                        int coverUrlHeight = video.thumbnail.height;
                    }
                    String videoUrl = video.url;
                    item.originUrl = videoUrl;
                    videos.add(item);
                }
            }

            List<AuctionTagItem> images = null;
            // Each banner image fills both srcUrl and originUrl with the same url. productIconUrl
            // takes the first entry, which exists because the list was checked non-empty.
            if (!ListUtil.isEmpty(resp.auctionInfo.imageInfo.banner)) {
                detailModel.imageShow = true;
                images = new ArrayList<>(resp.auctionInfo.imageInfo.banner.size());
                AuctionTagItem item;
                for (Api_NodeAUCTIONCLIENT_LotAuctionInfo_Image image : resp.auctionInfo.imageInfo.banner) {
                    item = new AuctionTagItem();
                    String imgUrl = image.url;
                    item.srcUrl = item.originUrl = imgUrl;
                    int imgWidth = image.width;
                    int imgHeight = image.height;
                    images.add(item);
                }
                detailModel.productIconUrl = resp.auctionInfo.imageInfo.banner.get(0).url;

            }
            // Both lists are assigned even when null. An empty source list leaves its field null
            // and its show flag at the default.
            detailModel.imageInfos = images;
            detailModel.videoInfos = videos;
        }

        if (resp.auctionInfo != null && resp.auctionInfo.lotBasicInfo != null) {
            detailModel.relShowPrice = resp.auctionInfo.lotBasicInfo.relShowPrice;
            detailModel.hasReservePrice = resp.auctionInfo.lotBasicInfo.hasReservePrice;

            int marketPrice = resp.auctionInfo.lotBasicInfo.marketPrice;

            // markupRate is filled from markupAmount, and maxMarkupAmount comes from auctionInfo
            // rather than lotBasicInfo.
            detailModel.startPrice = resp.auctionInfo.lotBasicInfo.startingPrice;
            detailModel.markupRate = resp.auctionInfo.lotBasicInfo.markupAmount;
            detailModel.auctionPricePrefix = resp.auctionInfo.lotBasicInfo.pricePrefix;
            detailModel.maxMarkupAmount = resp.auctionInfo.maxMarkupAmount;
        }

        if (resp.auctionInfo != null) {
            // setLotBasicInfo runs even when lotBasicInfo is null. Here auctionInfo is the only
            // section checked.
            detailModel.setLotBasicInfo(resp.auctionInfo.lotBasicInfo);
            detailModel.setBidMaxPrice(resp.auctionInfo.bidMaxPrice);
            detailModel.setDepositTipDesc(resp.auctionInfo.depositTipDesc);
            detailModel.setBidCount(resp.auctionInfo.bidCount);
            detailModel.bidState = resp.auctionInfo.auctionState;
            detailModel.resultState = resp.auctionInfo.auctionResultState;
            detailModel.startTime = resp.auctionInfo.startTime;
            detailModel.expectEndTime = resp.auctionInfo.expectEndTime;
            detailModel.expectEndTimeCountdown = resp.auctionInfo.expectEndTimeCountdown;
            String timerDesc = resp.auctionInfo.timerDesc;
            int delayTime = resp.auctionInfo.delayMinute;
            detailModel.delayMinutePeriod = resp.auctionInfo.delayMinutePeriod;
            detailModel.delayTimes = resp.auctionInfo.delayTimes;
            if (resp.auctionInfo.productAttributes != null) {
                // Null attributes are dropped, e.g. [a, null, b] becomes [a, b]. When the whole
                // list is null, setProductAttributes is not called at all.
                List<Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute> attributes = new ArrayList<>();
                for (Api_NodeAUCTIONCLIENT_LotAuctionInfo_ProductAttribute attr : resp.auctionInfo.productAttributes) {
                    if (attr != null) {
                        attributes.add(attr);
                    }
                }
                detailModel.setProductAttributes(attributes);
            }
            detailModel.setReferencePriceDesc(resp.auctionInfo.referencePriceDesc);
            detailModel.setLotCategoryUrl(resp.auctionInfo.lotCategoryUrl);
            detailModel.setCategoryId(resp.auctionInfo.categoryId);
            detailModel.setCategoryName(resp.auctionInfo.categoryName);

            // Verified-user info is built only when the tip is non-empty and the detail list is
            // non-empty. If either is missing, nothing is set.
            if (!TextUtils.isEmpty(resp.auctionInfo.userVerifiedTip) && ListUtil.isNotEmpty(resp.auctionInfo.userVerifiedDetail)) {
                detailModel.setAuctionUserVerifiedInfo(new AuctionUserVerifiedInfo(resp.auctionInfo.userVerifiedTip, resp.auctionInfo.userVerifiedDetail));
            }
        }

        // The server's count is copied as given, not recomputed from the list. The grouping is
        // done by groupBidRecords, inherited from BidRecordRepository.
        if (resp.auctionBidRecords != null) {
            ItemGroups itemGroups = new ItemGroups();
            itemGroups.count = resp.auctionBidRecords.count;
            itemGroups.groups = groupBidRecords(resp.auctionBidRecords.bidRecordList);
            detailModel.itemGroups = itemGroups;
        }

        if (resp.auctionInfo != null) {
            detailModel.rulePicture = resp.auctionInfo.auctionRulePictureUrl;

            // The disclaimer is loaded only for a url that URLUtil.isValidUrl accepts. Otherwise
            // serverContent keeps its default.
            if (URLUtil.isValidUrl(resp.auctionInfo.disclaimerUrl)) {
                detailModel.serverContent = YitConfig.getConfig(YitConfig.Type.HTML, resp.auctionInfo.disclaimerUrl).getContent();
            }

            // Each null contact field becomes an empty string before the contact view model is
            // built, so the view model never receives null for these three values.
            String contactNumber = resp.auctionInfo.contactYit == null ? "" : resp.auctionInfo.contactYit;
            String onlineService = resp.auctionInfo.contactYitContent == null ? "" : resp.auctionInfo.contactYitContent;
            String weChat = resp.auctionInfo.yitWx == null ? "" : resp.auctionInfo.yitWx;
            AuctionContactYitiaoVM contactVM = new AuctionContactYitiaoVM(
                    contactNumber,
                    onlineService,
                    weChat);
            detailModel.contactInfoVM = contactVM;
        }

        // This is declared outside the auctionInfo block because the ladder deposit block also
        // needs it. If auctionInfo is null, the value stays 0, and LadderDepositInfo is built with
        // a remaining quota of 0.
        int remainQuotaCanBidTimes = 0;
        if (resp.auctionInfo != null) {
            detailModel.setRemind = resp.auctionInfo.setRemind;

            remainQuotaCanBidTimes = resp.auctionInfo.remainQuotaCanBidTimes;

            // A GeneralDepositInfo is created whenever auctionInfo is present, even when the quota
            // is 0.
            GeneralDepositInfo depositInfo = new GeneralDepositInfo(remainQuotaCanBidTimes);
            detailModel.setGeneralDepositPayingInfo(depositInfo);
        }

        // Deposit type and the can-pay flag are set whenever depositPayingInfo exists. The ladder
        // details are added only when that subsection is also present.
        if (resp.depositPayingInfo != null) {
            int biddingNumber = resp.depositPayingInfo.biddingNumber;
            detailModel.biddingNumber = biddingNumber;
            int unPaidLotOrderCount = resp.depositPayingInfo.unPaidLotOrderCount;
            detailModel.setAuctionDepositType(resp.depositPayingInfo.auctionDepositType);
            detailModel.setCanPayDeposit(resp.depositPayingInfo.canPayDeposit);

            if (resp.depositPayingInfo.ladderPayDepositInfo != null) {
                // This combines the ladder figures with the quota-limit flag from
                // depositPayingInfo and the remaining quota taken from auctionInfo.
                LadderDepositInfo depositInfo = new LadderDepositInfo(resp.depositPayingInfo.ladderPayDepositInfo.depositFactor,
                        resp.depositPayingInfo.ladderPayDepositInfo.maxDeposit,
                        resp.depositPayingInfo.ladderPayDepositInfo.userPaidDeposit,
                        remainQuotaCanBidTimes,
                        resp.depositPayingInfo.isLimitedBidPriceQuota,
                        resp.depositPayingInfo.ladderPayDepositInfo.bidPriceQuotaDesc);
                detailModel.setLadderDepositPayingInfo(depositInfo);
            }
        }

        // These top-level values are copied without null checks, so nulls pass straight into the
        // model's setters.
        detailModel.setShowSimAuctionSpu(resp.isShowSimAuctionSpu);
        detailModel.setShowArtSpu(resp.isShowArtSpu);
        detailModel.setContactYitInfo(resp.contactYitInfo);
        detailModel.setAuctionUserInfo(resp.auctionUserInfo);
        detailModel.setLotDetailWithUserInfo(resp.lotDetailWithUserInfo);

        return detailModel;
    }

    /**
     * The recommendation response is not mapped. The request and callback go straight to
     * BaseFacade.requestAsync, so the callback receives the raw API response type.
     */
    public void loadSimAuctionSpuRec(int spuId,
                                     FacadeCallback<Api_NodeAuctionSimAuctionSpuRecResp> callback) {
        BaseFacade.requestAsync(new Node_auctionClient_GetSimAuctionSpuRec(spuId), callback);
    }
}
