/*
 * Turns the nullable live-auction response into one AucLiveEntity. Each section present in the
 * response is copied into its matching local model class. The caller's bid record wrapper is
 * passed through untouched. Sections are built independently, except that the lot base info must
 * be built before the lot auction info, which embeds it. A null response yields null; any other
 * response always yields an entity, with a section left null wherever the response's matching
 * section was null.
 */
package com.dorsavex.auction.modules.live.auclive

import com.dorsavex.auction.counter.ItemGroups
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse

/**
 * liveRoomInfo and bidRecordWrapper are var, so they can be replaced on an existing entity; the
 * other four sections stay fixed once the constructor sets them.
 */
data class AucLiveEntity(
        val liveAuctionActivityInfo: AucLiveActivityInfo?,
        val lotAuctionInfo: AucLiveAuctionInfo?,
        var liveRoomInfo: AucLiveRoomInfo?,
        val imUserInfo: AucLiveIMUserInfo?,
        var bidRecordWrapper: ItemGroups,
        val depositPayingInfo: UserDepositPayingInfo?
) {
        companion object Factory{
                /**
                 * Every model here is filled by positional constructor arguments, so reordering
                 * properties in a model class or in an argument list below can silently move
                 * values between fields that share a type instead of failing to compile.
                 */
                fun create(response: Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse?, bidRecordWrapper: ItemGroups): AucLiveEntity? {
                        // A null response is the only case that returns null; every later missing
                        // section just leaves that one field of the entity null.
                        response?:return null

                        // Inside each with block the assignment targets this local var, because
                        // local variables take precedence over members of the with receiver during
                        // name resolution.
                        var liveAuctionActivityInfo: AucLiveActivityInfo? = null
                        if (response.liveAuctionActivityInfo != null) {
                                with(response.liveAuctionActivityInfo!!) {
                                        liveAuctionActivityInfo = AucLiveActivityInfo(
                                                amActivityId,
                                                activityName,
                                                liveRoomNo,
                                                conversationGroupId,
                                                startedLotQuantity,
                                                totalLotQuantity,
                                                activityState
                                        )
                                }
                        }
                        // Starts as a no-argument default instance rather than null, so a lot
                        // whose lotBasicInfo is missing still gets a base info object holding
                        // whatever defaults that constructor gives.
                        var lotAuctionBaseInfo: AucLiveAuctionBaseInfo = AucLiveAuctionBaseInfo()
                        if (response.lotAuctionInfo != null) {
                                with(response.lotAuctionInfo!!.lotBasicInfo) {
                                        // lotBasicInfo can be null even when lotAuctionInfo is
                                        // not, so this check inside the with block decides between
                                        // the mapped values and the default kept above.
                                        if(null!=this) {
                                                lotAuctionBaseInfo = AucLiveAuctionBaseInfo(
                                                        amActivityId,
                                                        spuId,
                                                        skuId,
                                                        lotNo,
                                                        marketPrice,
                                                        startingPrice,
                                                        currentPrice,
                                                        pricePrefix,
                                                        relShowPrice,
                                                        hasReservePrice,
                                                        markupAmount,
                                                        commissionRatio,
                                                        freightDesc
                                        )
                                        }
                                }
                        }
                        // Must come after the base-info step, because lotAuctionBaseInfo is its
                        // first argument. For example, a lot with basic info carries the mapped
                        // base info, while a lot without it carries the default instance.
                        var aucLiveAuctionInfo: AucLiveAuctionInfo? = null
                        if (response.lotAuctionInfo != null) {
                                with(response.lotAuctionInfo!!) {
                                        aucLiveAuctionInfo = AucLiveAuctionInfo(
                                                lotAuctionBaseInfo,
                                                maxMarkupAmount,
                                                maxMarkupMultiple,
                                                bidCount,
                                                startTime,
                                                expectEndTime,
                                                expectEndTimeCountdown,
                                                delayMinute,
                                                delayMinutePeriod,
                                                delayTimes,
                                                auctionState,
                                                auctionResultState,
                                                sharePath,
                                                setRemind,
                                                remainingAdditionalTimes,
                                                auctionRulePictureUrl,
                                                disclaimerUrl,
                                                option,
                                                thumbnailUrl,
                                                mainImageUrl,
                                                productName,
                                                brandName,
                                                spm,
                                                currentPriceSource,
                                                currentPriceUserId,
                                                productSpm,
                                                hasOrderNumber
                                        )
                                }
                        }
                        // The three FLV URLs go into non-null String parameters of
                        // AucLiveRoomInfo, while the HLS URLs and the other room fields are
                        // nullable.
                        var liveRoomInfo: AucLiveRoomInfo? = null
                        if (response.liveRoomInfo != null) {
                                with(response.liveRoomInfo!!) {
                                        liveRoomInfo = AucLiveRoomInfo(
                                                roomNo,
                                                xcxRoomNo,
                                                horizontalCoverImgUrl,
                                                verticalCoverImgUrl,
                                                status,
                                                playWay,
                                                liveStreamUrlFlueHLS,
                                                liveStreamUrlStandHLS,
                                                liveStreamUrlHighHLS,
                                                liveStreamUrlFlueFLV,
                                                liveStreamUrlStandFLV,
                                                liveStreamUrlHighFLV,
                                                sharpness
                                        )
                                }
                        }
                        var imUserInfo: AucLiveIMUserInfo? = null
                        if (response.imUserInfo != null) {
                                with(response.imUserInfo!!) {
                                        imUserInfo = AucLiveIMUserInfo(
                                                userId, imUid, imSig
                                        )
                                }
                        }
                        // Deposit state is copied field for field with no checks, so values such
                        // as canBid and forbidReason reach the entity exactly as the response sent
                        // them.
                        var depositPayingInfo: UserDepositPayingInfo? = null
                        if (response.userDepositPayingInfo != null) {
                                with(response.userDepositPayingInfo!!) {
                                        depositPayingInfo = UserDepositPayingInfo(
                                                amActivityId,
                                                depositSpuId,
                                                depositSkuId,
                                                baseDeposit,
                                                userDeposit,
                                                depositMultiple,
                                                payingState,
                                                biddingNumber,
                                                forbidReason,
                                                canBid,
                                                unPaidLotOrderCount)
                                }
                        }
                        // bidRecordWrapper is the only section not drawn from the response and is
                        // passed through exactly as the caller gave it.
                        return AucLiveEntity(
                                liveAuctionActivityInfo,
                                aucLiveAuctionInfo,
                                liveRoomInfo,
                                imUserInfo,
                                bidRecordWrapper,
                                depositPayingInfo
                        )
                }
        }
}
