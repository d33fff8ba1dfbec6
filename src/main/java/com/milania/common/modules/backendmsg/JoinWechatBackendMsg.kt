/*
 * Models a persuade-vip push message offering a coupon for joining a WeChat contact, adding five
 * string fields to the PersuadeVip base. parse builds it from a flat JSON body. parseAndPush reads
 * the fields from a nested pushBackendMsg object, fills the base fields from the caller's id and
 * key and the current time, and caches toJson3's output unless the message is in its quiet period.
 */
package com.milania.common.modules.backendmsg

import com.milania.common.facade.BackendMsgCache
import com.milania.utils.DateUtil
import com.milania.utils.Logger
import org.json.JSONObject

/**
 * 加微信领优惠券的后端推送消息
 */
class JoinWechatBackendMsg(
        /** 消息副标题  */
        val subTitle: String,
        /** 会员过期描述  */
        val vipExpireDesc: String,
        /** 加微信 ID  */
        val joinWechatId: String,
        /** 加微信描述  */
        val joinWechatDesc: String,
        /** 优惠券图片 URL  */
        val couponImg: String, msgType: String = "", greetings: String = "", title: String = "", vipDesc: String = "", vipDescImg: String = "", vipDescJumpUrl: String = "", arriveTime: Long = 0, quietPeriod: Int = 0, pushTime: Long = 0, key: String = "", enabled: Boolean = true
) : PersuadeVip(msgType, greetings, title, vipDesc, vipDescImg, vipDescJumpUrl, arriveTime, quietPeriod, pushTime, key, enabled) {

    /**
     * Adds the five fields as strings to the base toJson object, using the keys parse reads, and
     * returns the text that parseAndPush stores.
     */
    fun toJson3(): String {
        val json = toJson()

        json.put("subTitle", subTitle)
        json.put("vipExpireDesc", vipExpireDesc)
        json.put("joinWechatId", joinWechatId)
        json.put("joinWechatDesc", joinWechatDesc)
        json.put("couponImg", couponImg)

        return json.toString()
    }

    companion object {
        /**
         * Missing keys read as "" or 0. A null body becomes "", which JSONObject rejects, and the
         * JSONException reaches the caller.
         */
        fun parse(msgBody: String?): JoinWechatBackendMsg {
            var msgBody = msgBody
            if (msgBody == null) {
                msgBody = ""
            }
            val json = JSONObject(msgBody)
            val subTitle = json.optString("subTitle")
            val vipExpireDesc = json.optString("vipExpireDesc")
            val joinWechatId = json.optString("joinWechatId")
            val joinWechatDesc = json.optString("joinWechatDesc")
            val couponImg = json.optString("couponImg")

            // The base fields keep their constructor defaults until fillFromJson receives the
            // top-level msgType, quietPeriod, arriveTime and key along with the full object.
            val msg = JoinWechatBackendMsg(subTitle, vipExpireDesc, joinWechatId, joinWechatDesc, couponImg)

            val msgType = json.optString("msgType")
            val quietPeriod = json.optInt("quietPeriod")
            val arriveTime = json.optLong("arriveTime")
            val key = json.optString("key")

            PersuadeVip.fillFromJson(msg, json, msgType, quietPeriod, arriveTime, key)

            return msg
        }

        /**
         * A null body returns at once with nothing logged, unlike CouponBackendMsg, which turns it
         * into a reported exception. A missing pushBackendMsg also returns silently. Parse
         * failures are reported and swallowed.
         */
        fun parseAndPush(msgBody: String?, id: Int, key: String?) {
            if (msgBody == null) {
                return
            }
            try {
                val json = JSONObject(msgBody)
                val msgType = json.optString("msgType")
                val pushBackendMsg = json.optJSONObject("pushBackendMsg") ?: return
                val subTitle = pushBackendMsg.optString("subTitle")
                val vipExpireDesc = pushBackendMsg.optString("vipExpireDesc")
                val joinWechatId = pushBackendMsg.optString("joinWechatId")
                val joinWechatDesc = pushBackendMsg.optString("joinWechatDesc")
                val couponImg = pushBackendMsg.optString("couponImg")

                val msg = JoinWechatBackendMsg(subTitle, vipExpireDesc, joinWechatId, joinWechatDesc, couponImg)

                // The id and the current time fill the positions that parse uses for quietPeriod
                // and arriveTime. A null key is stored as "".
                val pushTime = DateUtil.getCurrentTime()
                val keyValue = key ?: ""

                PersuadeVip.fillFromJson(msg, pushBackendMsg, msgType, id , pushTime, keyValue)

                // Cached only when the stored message is out of its quiet period. The key is shared with
                // CouponBackendMsg.
                if (!isInQuietPeriod(msg.arriveTime, msg.quietPeriod)) {
                    BackendMsgCache.saveBackendMsg("BACKEND_PUSH_PERSUADE_VIP", msg.toJson3())
                }
            } catch (e: Exception) {
                Logger.reportException("parse COUPON Backend msg failed.", e)
            }
        }
    }
}
