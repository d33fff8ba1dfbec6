/*
 * Reads msgType from a backend message's JSON content and hands the content, with the envelope's
 * quietPeriod and key, to one of three handlers.
 */
package com.milania.common.modules.backendmsg

import com.dorsavex.m.app.client.api.Api_BackendMessageResp
import org.json.JSONException
import org.json.JSONObject

/** Routes backend messages to their handlers by msgType. */
class BackendMsgRouter {
    companion object {
        @JvmStatic
        fun handle(messageResp: Api_BackendMessageResp) {
            val content = messageResp.content
            val quietPeriod = messageResp.quietPeriod
            val key = messageResp.key
            try {
                val msgType = JSONObject(content).optString("msgType")
                // Unknown or missing msgType values are dropped silently, since there is no
                // fallback handler; malformed JSON is printed and dropped.
                when (msgType) {
                    "vip_renew" -> CouponBackendMsg.parseAndPush(content, quietPeriod, key)
                    "vip_reward" -> JoinWechatBackendMsg.parseAndPush(content, quietPeriod, key)
                    "vip_coupon" -> CouponPersuadeVip.handle(content, quietPeriod, key)
                    else -> {
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
