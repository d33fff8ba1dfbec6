/*
 * Holds the fields of a VIP persuasion popup and converts them to and from JSON. fromJson reads a
 * flat object: it takes the header values (msgType, quietPeriod, arriveTime, key) itself and lets
 * fillFromJson copy the display fields. Subclasses call fillFromJson directly when those header
 * values come from elsewhere. toJson writes every field back out.
 */
package com.milania.common.modules.backendmsg

import org.json.JSONObject

/** Model for PersuadeVip popups. */
open class PersuadeVip(
        var msgType: String = "",
        var greetings: String = "",
        var title: String = "",
        var vipDesc: String = "",
        var vipDescImg: String = "",
        var vipDescJumpUrl: String = "",
        var popDeadline: Long = 0,
        var quietPeriod: Int = 0,
        var arriveTime: Long = 0,
        var key: String = "",
        var firstReturn: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun fromJson(s: String?): PersuadeVip {
            val backend = PersuadeVip()
            // A null string gives an instance with every field at its default, such as firstReturn
            // true.
            s ?: return backend
            val jo = JSONObject(s)
            val msgType = jo.optString("msgType")
            val quietPeriod = jo.optInt("quietPeriod")
            val arriveTime = jo.optLong("arriveTime")
            val key = jo.optString("key")
            fillFromJson(backend, jo, msgType, quietPeriod, arriveTime, key)
            return backend
        }

        /**
         * Overwrites all fields except firstReturn. Missing keys become empty strings and
         * popDeadline becomes 0, since optString and optLong fall back to those values.
         */
        fun fillFromJson(basePersuadeVip: PersuadeVip, pushBackendMsgJO: JSONObject, msgType: String, quietPeriod: Int, arriveTime: Long, key: String) {
            val greetings = pushBackendMsgJO.optString("greetings")
            val title = pushBackendMsgJO.optString("title")
            val vipDesc = pushBackendMsgJO.optString("vipDesc")
            val vipDescImg = pushBackendMsgJO.optString("vipDescImg")
            val vipDescJumpUrl = pushBackendMsgJO.optString("vipDescJumpUrl")
            val popDeadline = pushBackendMsgJO.optLong("popDeadline")

            basePersuadeVip.msgType = msgType
            basePersuadeVip.greetings = greetings
            basePersuadeVip.title = title
            basePersuadeVip.vipDesc = vipDesc
            basePersuadeVip.vipDescImg = vipDescImg
            basePersuadeVip.vipDescJumpUrl = vipDescJumpUrl
            basePersuadeVip.popDeadline = popDeadline
            basePersuadeVip.quietPeriod = quietPeriod
            basePersuadeVip.arriveTime = arriveTime
            basePersuadeVip.key = key
        }
    }

    fun toJson() = JSONObject().apply {
        put("msgType", msgType)
        put("greetings", greetings)
        put("title", title)
        put("vipDesc", vipDesc)
        put("vipDescImg", vipDescImg)
        put("vipDescJumpUrl", vipDescJumpUrl)
        put("popDeadline", popDeadline)
        put("quietPeriod", quietPeriod)
        put("arriveTime", arriveTime)
        put("key", key)
        // Written as isFirstReturn, a key fromJson never reads, so firstReturn does not survive a
        // round trip.
        put("isFirstReturn", firstReturn)
    }
}
