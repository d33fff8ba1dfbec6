/*
 * Keeps the current page URL in a process-wide singleton and notifies listeners on each accepted
 * change, with onPageLeave for the old URL first and onPageEnter for the new one after.
 */
package com.milania.utils.page

import com.milania.utils.Logger

object PageManager {

    private var pageUrl: String = ""
    private var lastSetTime: Long = 0//重复设置的用时间过滤

    private val listeners: MutableSet<PageListener> = mutableSetOf()

    fun getCurrentPageUrl(): String {
        return pageUrl
    }

    fun setCurrentPageUrl(newUrl: String?) {
        updateCurrentPageUrl(newUrl, false)
    }

    fun addListener(listener: PageListener) {
        listeners.add(listener)
    }

    /**
     * @param skipLeaveCallback 是否跳过页面离开的回调
     */
    fun updateCurrentPageUrl(newUrl: String?, skipLeaveCallback: Boolean) {
        if (newUrl.isNullOrEmpty()) {
            return
        }
        Logger.logDebug("PageManager", "setCurrentPageUrl: oldUrl, ${pageUrl} newUrl, ${newUrl}")
        val currentTime = System.currentTimeMillis()
        // Only a repeat of the same URL within 500 ms is dropped; setting it again after 600 ms,
        // or setting any different URL, goes through.
        if (newUrl == pageUrl) {
            val time = currentTime - lastSetTime
            if (time < 500) {
                Logger.logDebug("PageManager", "setCurrentPageUrl: ignore $pageUrl")
                return
            }
        }

        // Set only by calls that pass the filter, so the 500 ms window counts from the last
        // accepted call.
        lastSetTime = currentTime

        val old = pageUrl
        // On the first accepted call, old is the empty initial value.
        if (!skipLeaveCallback) {
            for (listener in listeners) {
                listener.onPageLeave(old)
            }
        }

        pageUrl = newUrl

        for (listener in listeners) {
            listener.onPageEnter(newUrl)
        }
    }

    interface PageListener {
        fun onPageEnter(url: String)
        fun onPageLeave(url: String)
    }
}
