/*
 * Turns an art-partner renewal message into a cached entry under one of two keys picked by the
 * content's type field. handle parses the type, and dispatch compares the new message with the
 * last stored renewal message. buildBean stamps the parsed bean with the local time plus the
 * envelope's quietPeriod and key. showBean empties the CRM plan entries and then caches the bean.
 */
package com.milania.common.modules.backendmsg

import com.dorsavex.m.app.client.api.Api_BackendMessageResp
import com.milania.common.facade.BackendMsgCache
import com.milania.common.modules.backendmsg.bean.ArtPartnerRenewalBean
import com.milania.utils.DateUtil
import com.milania.utils.GsonUtil
import com.milania.utils.MmkvStore
import org.json.JSONException
import org.json.JSONObject

class ArtPartnerRenewalRouter {
    companion object {
        @JvmStatic
        fun clearAll() {
            BackendMsgCache.saveBackendMsg("BACKEND_MESSAGE_ART_PARTNER_RENEWAL_TYPE_DUE_SOON", "")
            BackendMsgCache.saveBackendMsg("BACKEND_MESSAGE_ART_PARTNER_RENEWAL_TYPE_TASK_COMPLETE", "")
        }

        @JvmStatic
        fun handle(messageResp: Api_BackendMessageResp) {
            val content = messageResp.content
            try {
                // A missing type yields an empty string and is ignored by the else branch; content
                // that is not a JSON object only has its exception printed.
                val type = JSONObject(content).optString("type")
                when (type) {
                    "DUE_SOON" -> dispatch(content, messageResp, "BACKEND_MESSAGE_ART_PARTNER_RENEWAL_TYPE_DUE_SOON")
                    "TASK_COMPLETE" -> dispatch(content, messageResp, "BACKEND_MESSAGE_ART_PARTNER_RENEWAL_TYPE_TASK_COMPLETE")
                    else -> {
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Stores the new message only once the quiet period since the last stored one has passed.
        private fun dispatch(content: String, messageResp: Api_BackendMessageResp, key: String) {
            var lastBean: Any? = null
            val lastDueSoon = MmkvStore.getString("BACKEND_MESSAGE_ART_PARTNER_RENEWAL_TYPE_DUE_SOON", null)
            val lastTaskComplete = MmkvStore.getString("BACKEND_MESSAGE_ART_PARTNER_RENEWAL_TYPE_TASK_COMPLETE", null)
            // DUE_SOON wins when both are non-empty, so the quiet period is measured from it
            // whatever type the new message has.
            if (lastDueSoon != null && lastDueSoon.isNotEmpty()) {
                lastBean = GsonUtil.fromJson(lastDueSoon, ArtPartnerRenewalBean::class.java)
            } else if (lastTaskComplete != null && lastTaskComplete.isNotEmpty()) {
                lastBean = GsonUtil.fromJson(lastTaskComplete, ArtPartnerRenewalBean::class.java)
            }
            val lastMsgBean = lastBean
            val newMsgBean = buildBean(content, messageResp)
            if (lastMsgBean is ArtPartnerRenewalBean && newMsgBean != null) {
                // Example: last arrivetime 1000, new 1500 and quietPeriod 600 give 500 < 600, so
                // nothing is stored; a quietPeriod of 500 stores it. No unit conversion is done,
                // so quietPeriod must share DateUtil.getCurrentTime's unit.
                if (newMsgBean.arrivetime - lastMsgBean.arrivetime >= newMsgBean.quietPeriod) {
                    showBean(newMsgBean, key)
                }
            } else {
                // Also reached when buildBean returned null, which passes null on to showBean.
                showBean(newMsgBean, key)
            }
        }

        private fun showBean(newMsgBean: ArtPartnerRenewalBean?, key: String) {
            CrmPlanRouter.clearAll()
            BackendMsgCache.saveBackendMsg(key, GsonUtil.toJson(newMsgBean))
        }

        private fun buildBean(content: String, messageResp: Api_BackendMessageResp): ArtPartnerRenewalBean? {
            var newMsgBean: ArtPartnerRenewalBean? = null
            val bean = GsonUtil.fromJson(content, ArtPartnerRenewalBean::class.java)
            if (bean is ArtPartnerRenewalBean) {
                newMsgBean = bean
                // The parsed bean is changed in place, and any arrivetime in the content is
                // overwritten with the local handling time.
                newMsgBean.arrivetime = DateUtil.getCurrentTime()
                newMsgBean.quietPeriod = messageResp.quietPeriod
                newMsgBean.key = messageResp.key
            }
            return newMsgBean
        }
    }
}
