/*
 * Holds an announcement's text and a mutable expanded flag, with a custom string form.
 */
package com.dorsavex.auction.modules.entrance.adapter

/**
 * 公告
 */
data class AnnouncementItem(val announcementText: String?, var expand: Boolean = false) {
    override fun toString(): String =
        "EntranceAnnouncementVM(announcementText=$announcementText, isExpand=$expand)"
}
