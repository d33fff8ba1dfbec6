/*
 * Receives live-auction IM messages as JSON strings, keeps only those for the view model's current
 * group with business type AUCTION, and routes each known message type to the view model. Each
 * type carries a second JSON string in data, which is decoded into its own class and matched
 * against the view model's state: live start and end by room number, lot change and clinch deal by
 * activity id, and invalid bid price and immediate end by activity id and sku id. Every check
 * reads the view model's group id, room number, activity id and current sku id at the moment the
 * message arrives, so these must already hold current values. In debug builds each step is also
 * appended to imMessages.
 */
package com.dorsavex.auction.im

import com.milania.common.base.app.AppSession
import com.milania.common.utils.DateUtils
import com.milania.utils.GsonUtil
import com.milania.utils.Logger
import com.milania.yitbridge.BridgeHelper
import java.util.Date

class AuctionIMPresenter(
    val auctionIMViewModel: AuctionIMViewModel
) : AuctionLiveIMProcessor {

    /**
     * Timestamped trace of handled messages, filled only in debug builds; nothing in this class
     * removes entries, so it grows with every logged step.
     */
    val imMessages = mutableListOf<String>()

    private fun appendLog(message: String) {
        if (BridgeHelper.isDebug()) {
            imMessages.add("current time:${DateUtils.format(Date(), "MM月dd日 HH:mm:ss")},message:$message")
        }
    }

    /**
     * Kotlin == on nullable strings: a null message group id matches only when the view model's
     * group id is null too.
     */
    private fun isCurrentGroupID(groupID: String?): Boolean {
        return groupID == auctionIMViewModel.imGroupId
    }

    private fun isCurrentLiveRoomNum(liveRoomNum: String?): Boolean {
        return auctionIMViewModel.liveRoomNum == liveRoomNum
    }

    /**
     * Runs on every non-empty message from process; the checks run in the order group id, business
     * type, message type, then the per-type id check, and a message that fails any of them is
     * dropped after logging.
     */
    private fun handleGroupSystemMessage(userData: String?) {
        Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", "userData:$userData")
        appendLog("handleGroupSystemMessage,userData:$userData")
        // A null parse result leaves conversationGroupId null through the safe calls, so the group
        // check below rejects it unless the view model's group id is also null.
        val auctionLiveIMData = GsonUtil.fromJson(userData, AuctionIMData::class.java)
        appendLog("auctionLiveIMData:$auctionLiveIMData")

        if (!isCurrentGroupID(auctionLiveIMData?.conversationGroupId)) {
            Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", "checkGroupId,group id is not current group")
            appendLog("checkGroupId,group id is not current group")
            appendLog("viewmodel im groupID:${auctionIMViewModel.imGroupId},conversationGroupId:${auctionLiveIMData?.conversationGroupId}")
            return
        }

        if (auctionLiveIMData?.businessType == "AUCTION") {
            // A type not listed here, or a null type, matches no branch and is ignored without a
            // log entry.
            when (auctionLiveIMData?.type) {
                "AUCTION_LIVE_END" -> {
                    // The inner data field is itself JSON; a null decode skips the room check and
                    // the view model call.
                    val auctionIMLivePlayStateChanged =
                        GsonUtil.fromJson(auctionLiveIMData?.data, AuctionIMLivePlayStateChanged::class.java)
                    Logger.logDebug(
                        "AuctionDetailFragmentLiveIMPresenter", "TYPE_AUCTION_LIVE_END," +
                                "data:${auctionIMLivePlayStateChanged}"
                    )
                    appendLog("TYPE_AUCTION_LIVE_END,data:${auctionIMLivePlayStateChanged}")
                    if (auctionIMLivePlayStateChanged != null &&
                        isCurrentLiveRoomNum(auctionIMLivePlayStateChanged.liveRoomNo)
                    ) {
                        Logger.logDebug(
                            "AuctionDetailFragmentLiveIMPresenter",
                            "TYPE_AUCTION_LIVE_END，check room num pass"
                        )
                        appendLog("TYPE_AUCTION_LIVE_END，check room num pass")
                        auctionIMViewModel.onLiveEnd(auctionIMLivePlayStateChanged)
                    }

                }
                "AUCTION_LIVE_START" -> {
                    val auctionIMLivePlayStateChanged =
                        GsonUtil.fromJson(auctionLiveIMData?.data, AuctionIMLivePlayStateChanged::class.java)
                    Logger.logDebug(
                        "AuctionDetailFragmentLiveIMPresenter", "TYPE_AUCTION_LIVE_START," +
                                "data:${auctionIMLivePlayStateChanged}"
                    )
                    appendLog("TYPE_AUCTION_LIVE_START,data:${auctionIMLivePlayStateChanged}")
                    if (auctionIMLivePlayStateChanged != null &&
                        isCurrentLiveRoomNum(auctionIMLivePlayStateChanged.liveRoomNo)
                    ) {
                        Logger.logDebug(
                            "AuctionDetailFragmentLiveIMPresenter",
                            "TYPE_AUCTION_LIVE_START，check room num pass"
                        )
                        appendLog("TYPE_AUCTION_LIVE_START，check room num pass")
                        auctionIMViewModel.onLiveStart(auctionIMLivePlayStateChanged)
                    }

                }
                "LOT_BID_PRICE_INVALID" -> {
                    val auctionActivityInfo =
                        GsonUtil.fromJson(auctionLiveIMData?.data, AuctionIMActivityUserInfo::class.java)
                    Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", "TYPE_LOT_BID_PRICE_INVALID,data:$auctionActivityInfo")
                    appendLog("TYPE_LOT_BID_PRICE_INVALID,data:$auctionActivityInfo")
                    // Needs both ids: a message for the same activity but another sku, for example
                    // sku 12 while the view model holds sku 13, is dropped.
                    if (auctionActivityInfo != null &&
                        isCurrentActivityAndSku(auctionActivityInfo.amActivityId, auctionActivityInfo.skuId)
                    ) {
                        Logger.logDebug(
                            "AuctionDetailFragmentLiveIMPresenter",
                            "TYPE_LOT_BID_PRICE_INVALID，check activity id and sku id pass"
                        )
                        appendLog("TYPE_LOT_BID_PRICE_INVALID，check activity id and sku id pass")
                        // Delivered by setting lotBidPriceInvalidLD rather than through a view
                        // model method, unlike live start, live end and lot change.
                        auctionIMViewModel.lotBidPriceInvalidLD.setData(auctionActivityInfo)
                    }

                }
                "LOT_CHANGE" -> {
                    val auctionActivityInfo =
                        GsonUtil.fromJson(auctionLiveIMData?.data, AuctionIMActivityInfo::class.java)
                    Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", "TYPE_LOT_CHANGE,data:$auctionActivityInfo")
                    appendLog("TYPE_LOT_CHANGE,data:$auctionActivityInfo")
                    // Only the activity id is compared here, so the message passes whatever sku it
                    // names.
                    if (auctionActivityInfo != null &&
                        isCurrentActivity(auctionActivityInfo.amActivityId)
                    ) {
                        Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", "TYPE_LOT_CHANGE，check activity id pass")
                        appendLog("TYPE_LOT_CHANGE，check activity id pass")
                        auctionIMViewModel.onLotChange(auctionActivityInfo)
                    }

                }
                "LOT_CLINCH_DEAL" -> {
                    val auctionActivityInfo =
                        GsonUtil.fromJson(auctionLiveIMData?.data, AuctionIMDealInfo::class.java)
                    Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", "TYPE_LOT_CLINCH_DEAL,data:$auctionActivityInfo")
                    appendLog("TYPE_LOT_CLINCH_DEAL,data:$auctionActivityInfo")
                    if (auctionActivityInfo != null &&
                        isCurrentActivity(auctionActivityInfo.amActivityId)
                    ) {
                        Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", "TYPE_LOT_CLINCH_DEAL，check activity id pass")
                        appendLog("TYPE_LOT_CLINCH_DEAL，check activity id pass")
                        auctionIMViewModel.lotDealLD.setData(auctionActivityInfo)
                    }


                }
                "LOT_END_IMMEDIATELY" -> {
                    val auctionActivityInfo =
                        GsonUtil.fromJson(auctionLiveIMData?.data, AuctionIMActivityInfo::class.java)
                    Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", "TYPE_LOT_END_IMMEDIATELY,data:$auctionActivityInfo")
                    appendLog("TYPE_LOT_END_IMMEDIATELY,data:$auctionActivityInfo")
                    if (auctionActivityInfo != null &&
                        isCurrentActivityAndSku(auctionActivityInfo.amActivityId, auctionActivityInfo.skuId)
                    ) {
                        Logger.logDebug(
                            "AuctionDetailFragmentLiveIMPresenter",
                            "TYPE_LOT_END_IMMEDIATELY，check activity id and sku id pass"
                        )
                        appendLog("TYPE_LOT_END_IMMEDIATELY，check activity id and sku id pass")
                        auctionIMViewModel.onLotEndImmediately(auctionActivityInfo)
                    }

                }
            }

        } else {
            Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", "business type is not AUCTION")
            appendLog("business type is not AUCTION")
        }
    }

    /**
     * Entry point from AuctionLiveIMProcessor: an empty string is only logged, and any Exception
     * from parsing or from the view model callbacks is caught here, so it never reaches the caller
     * and that message is simply skipped.
     */
    override fun process(str: String) {
        try {
            if (str.isNotEmpty()) {
                handleGroupSystemMessage(str)
            } else {
                appendLog("onNewMessages,str is empty")
            }
        } catch (e: Exception) {
            Logger.logDebug("AuctionDetailFragmentLiveIMPresenter", e.message)
            appendLog("handleGroupSystemMessage occur exception,e.message:${e.message}")

        }
    }

    private fun isCurrentActivity(activityId: Int): Boolean {
        return activityId == auctionIMViewModel.activityId
    }

    /**
     * Public form of the activity check that also requires skuId to equal the view model's
     * currentSkuId.
     */
    fun isCurrentActivityAndSku(activityId: Int, skuId: Int): Boolean {
        return activityId == auctionIMViewModel.activityId &&
                skuId == auctionIMViewModel.currentSkuId
    }

    /**
     * True only when the list is non-null and holds the session user id; a null list yields null,
     * and null == true is false.
     */
    fun isUserIncluded(userIdList: MutableList<Long>?): Boolean {
        return userIdList?.contains(AppSession.getInstance().userId) == true

    }
}
