/*
 * Builds special order list rows and resolves order button links. An announcement row is
 * suppressed when its id appears in a JSON id list kept in MMKV under "blackList_noticeIds". A
 * comment-tip row needs a non-empty URL. Either builder returns null when no row should appear.
 */
package com.dorsavex.lib.modules.mine.order.model

import com.dorsavex.m.app.client.api.resp.Api_NEWANNOUNCEMENT_AnnouncementClientEntity
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderButtonInfo
import com.milania.utils.GsonUtil
import com.milania.utils.Logger
import com.milania.utils.MmkvStore
import com.milania.utils.StringUtils

object OrderVMFactory {

    @JvmStatic
    fun getButtonLink(orderBtnItem: Api_ORDERS_OrderButtonInfo):String {
        var linkUrl = orderBtnItem.linkUrl;
        // A null or empty linkUrl falls back to urlWithoutPageLink, and to an empty string when
        // that is null as well.
        if (linkUrl.isNullOrEmpty()) {
            linkUrl = orderBtnItem.urlWithoutPageLink ?: ""
        }
        return linkUrl;
    }

    @JvmStatic
    fun createAnnouncementVM(announcementClientEntity: Api_NEWANNOUNCEMENT_AnnouncementClientEntity?): OrderListItemVM? {
        var announcement = announcementClientEntity ?: return null
        try {
            var needShow = true;
            // The stored value is parsed as a list of Int ids. Any exception while reading or
            // parsing is reported under "orderList", and the method then returns null, which hides
            // the announcement.
            var blackList = MmkvStore.getString("blackList_noticeIds", "")
            var listId = GsonUtil.parseList(blackList, Int::class.java)
            if (!StringUtils.isEmpty(listId)) {
                for (id in listId) {
                    if (id == announcement.announcementId) {
                        needShow = false
                        break
                    }
                }
            }
            if (needShow) {
                // 201 为公告类型
                return OrderListItemVM(null, 201, 0, announcement)
            }
        } catch (e: java.lang.Exception) {
            Logger.reportException("orderList", e)
        }
        return null
    }

    @JvmStatic
    fun createCommentTipVM(url: String?): OrderListItemVM? {
        if(!url.isNullOrEmpty()) {
            // 202 为评价提示类型
            return OrderListItemVM(null, 202, 0, null, url)
        }
        return null
    }
}
