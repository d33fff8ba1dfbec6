/*
 * Models a VIP persuasion popup that adds coupon and price fields to PersuadeVip, and moves it
 * between JSON and the cache. handle takes a pushed message whose display fields sit in a nested
 * pushBackendMsg object and fills the base fields through PersuadeVip.fillFromJson. Unless the
 * quiet-period check blocks it, handle caches toCouponJson's output under
 * BACKEND_PUSH_PERSUADE_VIP. parse reads the flat layout that toCouponJson writes.
 */
package com.milania.common.modules.backendmsg

import com.milania.common.facade.BackendMsgCache
import com.milania.utils.DateUtil
import com.milania.utils.Logger
import org.json.JSONObject

/**
 * Only the seven coupon fields are required. The base fields keep their defaults until
 * fillFromJson sets them, and both factories call it right after construction.
 */
class CouponPersuadeVip(
        val couponAmount: Int,
        val couponExpireDesc: String,
        val vipOriginalPrice: Int,
        val vipBuyPrice: Int,
        val sendCouponDesc: String,
        val couponDeductionTip: String,
        val renewJumpUrl: String,
        msgType: String = "",
        greetings: String = "",
        title: String = "",
        vipDesc: String = "",
        vipDescImg: String = "",
        vipDescJumpUrl: String = "",
        popDeadline: Long = 0,
        quietPeriod: Int = 0,
        arriveTime: Long = 0,
        key: String = "",
        firstReturn: Boolean = true
) : PersuadeVip(
        msgType,
        greetings,
        title,
        vipDesc,
        vipDescImg,
        vipDescJumpUrl,
        popDeadline,
        quietPeriod,
        arriveTime,
        key,
        firstReturn
) {
    companion object {
        /**
         * Exceptions from malformed input are not caught here. isFirstReturn is never read, so a
         * parsed instance always has firstReturn true, even if the stored JSON said false.
         */
        fun parse(s: String?): CouponPersuadeVip {
            val jo = JSONObject(s ?: "")
            val couponAmount = jo.optInt("couponAmount")
            val couponExpireDesc = jo.optString("couponExpireDesc")
            val vipOriginalPrice = jo.optInt("vipOriginalPrice")
            val vipBuyPrice = jo.optInt("vipBuyPrice")
            val sendCouponDesc = jo.optString("sendCouponDesc")
            val couponDeductionTip = jo.optString("couponDeductionTip")
            val renewJumpUrl = jo.optString("renewJumpUrl")

            val backend = CouponPersuadeVip(couponAmount, couponExpireDesc, vipOriginalPrice, vipBuyPrice, sendCouponDesc, couponDeductionTip, renewJumpUrl)

            val msgType = jo.optString("msgType")
            val quietPeriod = jo.optInt("quietPeriod")
            val arriveTime = jo.optLong("arriveTime")
            val key = jo.optString("key")
            PersuadeVip.fillFromJson(backend, jo, msgType, quietPeriod, arriveTime, key)
            return backend
        }

        fun handle(s: String?, quietPeriod: Int, key: String?) {
            try {
                val jo = JSONObject(s ?: "")
                val msgType = jo.optString("msgType")
                // Without a pushBackendMsg object the message is dropped without logging.
                val pushBackendMsg = jo.optJSONObject("pushBackendMsg") ?: return

                val couponAmount = pushBackendMsg.optInt("couponAmount")
                val couponExpireDesc = pushBackendMsg.optString("couponExpireDesc")
                val vipOriginalPrice = pushBackendMsg.optInt("vipOriginalPrice")
                val vipBuyPrice = pushBackendMsg.optInt("vipBuyPrice")
                val sendCouponDesc = pushBackendMsg.optString("sendCouponDesc")
                val couponDeductionTip = pushBackendMsg.optString("couponDeductionTip")
                val renewJumpUrl = pushBackendMsg.optString("renewJumpUrl")

                val backend = CouponPersuadeVip(couponAmount, couponExpireDesc, vipOriginalPrice, vipBuyPrice, sendCouponDesc, couponDeductionTip, renewJumpUrl)
                // Arrival time is the local handling time, and any arriveTime in the payload is
                // ignored; msgType comes from the outer object and the remaining fields from
                // pushBackendMsg.
                val arriveTime = DateUtil.getCurrentTime()
                PersuadeVip.fillFromJson(backend, pushBackendMsg, msgType, quietPeriod, arriveTime, key ?: "")
                // Stores only when isInQuietPeriod is false, meaning the stored message is at
                // least quietPeriod old.
                if (!isInQuietPeriod(backend.arriveTime, backend.quietPeriod)) {
                    BackendMsgCache.saveBackendMsg("BACKEND_PUSH_PERSUADE_VIP", backend.toCouponJson())
                }
            } catch (e: Exception) {
                // Catches every Exception, so parse errors and failures from the cache call both
                // end here rather than reaching BackendMsgRouter.
                Logger.reportException("parse COUPON Backend msg failed.", e)
            }
        }
    }

    fun toCouponJson(): String {
        return super.toJson().apply {
            // These keys match the ones parse reads, so this output round-trips through parse
            // apart from firstReturn.
            put("couponAmount", couponAmount)
            put("couponExpireDesc", couponExpireDesc)
            put("vipOriginalPrice", vipOriginalPrice)
            put("vipBuyPrice", vipBuyPrice)
            put("sendCouponDesc", sendCouponDesc)
            put("couponDeductionTip", couponDeductionTip)
            put("renewJumpUrl", renewJumpUrl)
        }.toString()
    }
}
