/*
 * Caches a CRM plan message under one of three keys chosen by the content's bizType. handle routes
 * SHOP, AUCTION and ART to dispatch, which reads the last stored plan and builds the new bean with
 * the local arrival time and the envelope's quietPeriod and key. dispatch passes the bean to
 * showBean only if the quiet period has elapsed or no prior plan is readable.
 */
package com.milania.common.modules.backendmsg

import com.dorsavex.m.app.client.api.Api_BackendMessageResp
import com.milania.common.facade.BackendMsgCache
import com.milania.common.modules.backendmsg.bean.CRMPlanBean
import com.milania.utils.DateUtil
import com.milania.utils.GsonUtil
import com.milania.utils.MmkvStore
import org.json.JSONException
import org.json.JSONObject

class CrmPlanRouter {
    companion object {
        @JvmStatic
        fun clearAll() {
            // Sets each key to an empty string, which dispatch's isNotEmpty checks treat as no
            // stored plan.
            BackendMsgCache.saveBackendMsg("BACKEND_PUSH_CRM_AUCTION", "")
            BackendMsgCache.saveBackendMsg("BACKEND_PUSH_CRM_MAIN", "")
            BackendMsgCache.saveBackendMsg("BACKEND_PUSH_CRM_ART", "")
        }

        private fun showBean(newMsgBean: CRMPlanBean?, key: String) {
            // Empties all three keys first, so after a save only the key just written holds a plan
            // in BackendMsgCache.
            this.clearAll()
            BackendMsgCache.saveBackendMsg(key, GsonUtil.toJson(newMsgBean))
        }

        @JvmStatic
        fun handle(messageResp: Api_BackendMessageResp) {
            val content = messageResp.content
            try {
                // Other or missing bizType values are ignored; JSON that cannot be parsed only has
                // its exception printed.
                val bizType = JSONObject(content).optString("bizType")
                when (bizType) {
                    "SHOP" -> dispatch(content, messageResp, "BACKEND_PUSH_CRM_MAIN")
                    "AUCTION" -> dispatch(content, messageResp, "BACKEND_PUSH_CRM_AUCTION")
                    "ART" -> dispatch(content, messageResp, "BACKEND_PUSH_CRM_ART")
                    else -> {
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        private fun buildBean(content: String, messageResp: Api_BackendMessageResp): CRMPlanBean? {
            var newMsgBean: CRMPlanBean? = null
            val bean = GsonUtil.fromJson(content, CRMPlanBean::class.java)
            if (bean is CRMPlanBean) {
                newMsgBean = bean
                // The parsed bean is changed in place, and its arrival time is always the local
                // handling time.
                newMsgBean.arrivetime = DateUtil.getCurrentTime()
                newMsgBean.quietPeriod = messageResp.quietPeriod
                newMsgBean.key = messageResp.key
            }
            return newMsgBean
        }

        // Stores the new message only once the quiet period since the last stored one has passed.
        private fun dispatch(content: String, messageResp: Api_BackendMessageResp, key: String) {
            var lastBean: Any? = null
            val lastMainCRM = MmkvStore.getString("BACKEND_PUSH_CRM_MAIN", null)
            val lastAuctionCRM = MmkvStore.getString("BACKEND_PUSH_CRM_AUCTION", null)
            val lastArtCRM = MmkvStore.getString("BACKEND_PUSH_CRM_ART", null)
            // Checked in the order MAIN, AUCTION, ART; the first non-empty entry becomes the
            // baseline, whatever bizType the new message has.
            if (lastMainCRM != null && lastMainCRM.isNotEmpty()) {
                lastBean = GsonUtil.fromJson(lastMainCRM, CRMPlanBean::class.java)
            } else if (lastAuctionCRM != null && lastAuctionCRM.isNotEmpty()) {
                lastBean = GsonUtil.fromJson(lastAuctionCRM, CRMPlanBean::class.java)
            } else if (lastArtCRM != null && lastArtCRM.isNotEmpty()) {
                lastBean = GsonUtil.fromJson(lastArtCRM, CRMPlanBean::class.java)
            }
            val lastMsgBean = lastBean
            val newMsgBean = this.buildBean(content, messageResp)
            if (lastMsgBean is CRMPlanBean && newMsgBean != null) {
                // Example: stored arrivetime 2000, new 2300 and quietPeriod 300 give 300 >= 300,
                // so the plan is saved. A quietPeriod of 0 lets each message through unless the
                // clock moved back.
                if (newMsgBean.arrivetime - lastMsgBean.arrivetime >= newMsgBean.quietPeriod) {
                    this.showBean(newMsgBean, key)
                }
            } else {
                this.showBean(newMsgBean, key)
            }
        }
    }
}
