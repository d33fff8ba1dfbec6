/*
 * Callbacks for the two contact actions, selecting or copying, each receiving the contact info
 * concerned.
 */
package com.dorsavex.auction.modules.details.adapter

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_ContactYitInfo

/**
 * 客服相关操作监听
 */
interface ContactYitListener {
    fun onContactYitSelected(contactYitInfo: Api_NodeAUCTIONCLIENT_ContactYitInfo)

    fun onContactYitCopied(contactYitInfo: Api_NodeAUCTIONCLIENT_ContactYitInfo)
}
