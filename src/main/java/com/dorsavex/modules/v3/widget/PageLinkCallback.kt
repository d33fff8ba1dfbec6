package com.dorsavex.modules.v3.widget

import android.view.View
import com.milania.common.helper.share.ShareHelper

/**
 * Opens the share panel of the link handed back for a page, using the context of the clicked view.
 */
internal class PageLinkCallback(private val view: View): ShareHelper.OnShareLinkListener {
    override fun onShareLink(url: String) {
        ShareHelper.share(view.context, url, null)
    }
}
