/*
 * Resolves the URL of the page behind the current call. Pages register a class name with a URL.
 * findPageUrl walks the current thread's stack for a registered Activity or Fragment class under
 * com.dorsavex, and otherwise falls back to PageManager's current URL.
 */
package com.milania.utils.page

import android.util.Log
import com.milania.utils.Logger

object PageUrlManager {

    private val classUrlMap: MutableMap<String, String> = mutableMapOf()

    /**
     * A null class name or a null or empty URL is ignored; a repeated class name overwrites its
     * earlier URL.
     */
    fun putClassUrl(pageClassName: String?, classUrl: String?) {
        if (pageClassName != null && !classUrl.isNullOrEmpty()) {
            classUrlMap.put(pageClassName, classUrl)
            Logger.logDebug("PageUrlManager","param check is pass,finish addOrUpdate,pageClassName:$pageClassName,classUrl:$classUrl")
        }
    }

    private fun getClassUrl(pageClassName: String?): String? {
        // Null yields an empty string, which findPageUrl treats the same as a missing entry.
        if (pageClassName == null) return ""
        val classUrl = classUrlMap.get(pageClassName)
        Logger.logDebug("PageUrlManager","getClassUrl,pageClassName:$pageClassName,classUrl:$classUrl")
        return classUrl
    }

    @JvmStatic
    fun findPageUrl(): String {
        val trace = Thread.currentThread().stackTrace
        // Frames are scanned from the innermost outward, so the nearest registered page class
        // wins.
        for (element in trace) {
            val className = element.className ?: ""
            if (className.isEmpty() or !className.startsWith("com.dorsavex")) continue
            if (className.contains("Activity") || className.contains("Fragment")){
                val parentClassUrl = getClassUrl(className)
                if (!parentClassUrl.isNullOrEmpty()) {
                    Logger.logDebug("PageUrlManager","findPageUrl by stackTrack,className:$className,find currentPageUrl:$parentClassUrl")
                    return parentClassUrl
                }
            }
        }
        val pageManagerUrl = PageManager.getCurrentPageUrl()
        Logger.logDebug("PageUrlManager","findPageUrl by stackTrack failed,use PageManager.getCurrentPageUrl():$pageManagerUrl")
        // The empty fallback is still returned; the logged stack trace of a new exception shows
        // where the lookup came from.
        if (pageManagerUrl.isEmpty()){
            val errorString = Log.getStackTraceString(IllegalStateException())
            Logger.logError("PageUrlManager","findPageUrl failed,stackTrace:$errorString")
        }

        return pageManagerUrl
    }

}
