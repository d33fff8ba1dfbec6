/*
 * Serializes refreshes keyed by message string, where each key maps to a RefreshMessageHandler.
 * handleMessage either starts the refresh at once or, while one is running, holds back at most one
 * further key. The refresh callback clears the running flag and then starts the held key with the
 * same callback, so completions chain until nothing is pending. Keys without a handler are
 * ignored. A handler must call onFinish, otherwise refreshing stays true and later messages are
 * only queued or dropped.
 */
package com.dorsavex.auction.im.refresh

import com.milania.utils.Logger

class IMRefreshMessageHandler {

    /**
     * Keeps insertion order; setMessageHandlers replaces every entry, while registerHandler adds
     * or overwrites a single key.
     */
    private val handlers = linkedMapOf<String, RefreshMessageHandler>()
    private var refreshing = false
    // 正在处理刷新时，存在的未处理的消息
    private val pendingMessages = arrayListOf<String>()

    fun setMessageHandlers(messageHandlers: Map<String, RefreshMessageHandler>) {
        this.handlers.clear()
        this.handlers.putAll(messageHandlers)
    }

    fun registerHandler(messageKey: String, imRefreshMessageHandler: RefreshMessageHandler) {
        this.handlers[messageKey] = imRefreshMessageHandler
    }

    fun handleMessage(messageKey: String) {
        if (refreshing) {
            Logger.logDebug("IMRefreshMessageHandler", "isRefreshingAucLiveEntity")
            // Only the first message that arrives during a refresh is kept. Example: A is running,
            // B arrives and is queued, C arrives and is discarded; when A finishes, B runs.
            if (pendingMessages.isEmpty()) {
                Logger.logDebug("IMRefreshMessageHandler", "pendingMessages is empty,add message")
                this.pendingMessages.add(messageKey)
            }
        } else {
            refreshMessage(messageKey)
        }
    }

    private fun refreshMessage(messageKey: String) {
        // An unknown key returns before the flag is set, so it neither blocks nor queues anything.
        val handlers = handlers[messageKey] ?: return
        refreshing = true
        handlers?.doRefresh(object : RefreshCallback {
            override fun onFinish() {
                // The flag is cleared and then the pending refresh runs, reusing this callback so
                // its finish also drains the queue.
                refreshing = false
                refreshPending(this)
            }
        })
    }


    /**
     * Takes the oldest pending key; if that key has no handler, it is dropped and refreshing stays
     * false, which ends the chain.
     */
    private fun refreshPending(onFinishCallback: RefreshCallback) {
        if (pendingMessages.isNotEmpty()) {
            val pollMessage = pendingMessages.removeAt(0)
            val h = handlers[pollMessage]
            if (h != null) {
                Logger.logDebug("IMRefreshMessageHandler", "refresh finished ,pendingMessages is not empty,call doRefresh,message:$pollMessage")
                refreshing = true
                h.doRefresh(onFinishCallback)
            }
        }
    }
}
