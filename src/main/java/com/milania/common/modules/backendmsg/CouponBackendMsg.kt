/*
 * Models a coupon-carrying persuade-vip push message on top of PersuadeVip by adding eight coupon
 * and price fields to the base fields. parse builds one from a flat JSON body. parseAndPush reads
 * the same fields from a nested pushBackendMsg object, fills the base fields from the caller's id
 * and key and the current time, and caches the result unless isInQuietPeriod reports it quiet.
 * toJson2 writes the eight fields under the same keys parse reads.
 */
package com.milania.common.modules.backendmsg

import com.milania.common.facade.BackendMsgCache
import com.milania.utils.DateUtil
import com.milania.utils.Logger
import org.json.JSONObject

/**
 * 带优惠券的后端推送消息
 */
class CouponBackendMsg (
    /** 消息优惠券副标题  */
    val subTitle: String,
    /** 节省金额描述  */
    val saveMoneyDesc: String,
    /** 优惠券金额  */
    val couponAmount: Int,
    /** 会员原价  */
    val vipOriginalPrice: Int,
    /** 会员购买价  */
    val vipBuyPrice: Int,
    /** 赠送优惠券描述  */
    val sendCouponDesc: String,
    /** 优惠券抵扣提示  */
    val couponDeductionTip: String,
    /** 续费跳转链接  */
    val renewJumpUrl: String, msgType: String = "", greetings: String = "", title: String = "", vipDesc: String = "", vipDescImg: String = "", vipDescJumpUrl: String = "", arriveTime: Long = 0, quietPeriod: Int = 0, pushTime: Long = 0, key: String = "", enabled: Boolean = true
) : PersuadeVip(msgType, greetings, title, vipDesc, vipDescImg, vipDescJumpUrl, arriveTime, quietPeriod, pushTime, key, enabled) {

    /**
     * Starts from the base toJson object and adds the eight fields under their property names.
     * couponAmount and both prices stay JSON numbers. parseAndPush stores the returned text in the
     * cache.
     */
    fun toJson2(): String {
        val json = toJson()
        json.put("subTitle", subTitle)
        json.put("saveMoneyDesc", saveMoneyDesc)
        json.put("couponAmount", couponAmount)
        json.put("vipOriginalPrice", vipOriginalPrice)
        json.put("vipBuyPrice", vipBuyPrice)
        json.put("sendCouponDesc", sendCouponDesc)
        json.put("couponDeductionTip", couponDeductionTip)
        json.put("renewJumpUrl", renewJumpUrl)

        return json.toString()
    }

    companion object {
        /**
         * Every key is optional: a missing one reads as "" for strings and 0 for numbers. A null
         * body becomes "", which JSONObject rejects with a JSONException, and this method lets
         * that exception reach the caller.
         */
        fun parse(msgBody: String?): CouponBackendMsg {
            var msgBody = msgBody
            if (msgBody == null) {
                msgBody = ""
            }
            val json = JSONObject(msgBody)
            val subTitle = json.optString("subTitle")
            val saveMoneyDesc = json.optString("saveMoneyDesc")
            val couponAmount = json.optInt("couponAmount")
            val vipOriginalPrice = json.optInt("vipOriginalPrice")
            val vipBuyPrice = json.optInt("vipBuyPrice")
            val sendCouponDesc = json.optString("sendCouponDesc")
            val couponDeductionTip = json.optString("couponDeductionTip")
            val renewJumpUrl = json.optString("renewJumpUrl")

            // Only the coupon fields go through the constructor. The base fields keep their
            // defaults (empty strings, zero times, enabled true) until fillFromJson runs.
            val msg = CouponBackendMsg(subTitle, saveMoneyDesc, couponAmount, vipOriginalPrice, vipBuyPrice,
                    sendCouponDesc, couponDeductionTip, renewJumpUrl)

            // These four base values come from the top level of the same object and go to
            // fillFromJson together with the whole object.
            val msgType = json.optString("msgType")
            val quietPeriod = json.optInt("quietPeriod")
            val arriveTime = json.optLong("arriveTime")
            val key = json.optString("key")

            PersuadeVip.fillFromJson(msg, json, msgType, quietPeriod, arriveTime, key)

            return msg
        }

        /**
         * msgType is read from the top level, while the message fields come from the nested
         * pushBackendMsg object. If that object is absent, the method returns without caching or
         * logging. Any exception, including a JSONException from a null or malformed body, is
         * reported through Logger and swallowed.
         */
        fun parseAndPush(msgBody: String?, id: Int, key: String?) {
            try {
                var msgBody = msgBody
                if (msgBody == null) {
                    msgBody = ""
                }
                val json = JSONObject(msgBody)

                val msgType = json.optString("msgType")
                val pushBackendMsg = json.optJSONObject("pushBackendMsg") ?: return
                val subTitle = pushBackendMsg.optString("subTitle")
                val saveMoneyDesc = pushBackendMsg.optString("saveMoneyDesc")
                val couponAmount = pushBackendMsg.optInt("couponAmount")
                val vipOriginalPrice = pushBackendMsg.optInt("vipOriginalPrice")
                val vipBuyPrice = pushBackendMsg.optInt("vipBuyPrice")
                val sendCouponDesc = pushBackendMsg.optString("sendCouponDesc")
                val couponDeductionTip = pushBackendMsg.optString("couponDeductionTip")
                val renewJumpUrl = pushBackendMsg.optString("renewJumpUrl")

                val msg = CouponBackendMsg(subTitle, saveMoneyDesc, couponAmount, vipOriginalPrice, vipBuyPrice,
                        sendCouponDesc, couponDeductionTip, renewJumpUrl)

                // The caller's id and the current time are passed in the positions that parse
                // fills with quietPeriod and arriveTime. A null key becomes "".
                val pushTime = DateUtil.getCurrentTime()
                val keyValue = key ?: ""

                PersuadeVip.fillFromJson(msg, pushBackendMsg, msgType, id, pushTime, keyValue)

                // A message is cached only when isInQuietPeriod is false for its arriveTime and
                // quietPeriod. The key is the same one JoinWechatBackendMsg uses. A message inside
                // the quiet period is not stored here.
                if (!isInQuietPeriod(msg.arriveTime, msg.quietPeriod)) {
                    BackendMsgCache.saveBackendMsg("BACKEND_PUSH_PERSUADE_VIP", msg.toJson2())
                }
            } catch (e: Exception) {
                Logger.reportException("parse COUPON Backend msg failed.", e)
            }
        }
    }
}
