package com.dorsavex.modules.v3.widget

import android.view.View
import com.milania.common.share.command.ShareCommandHelper

/**
 * Opens the link returned for the share command using the context of the clicked view.
 */
internal class PageLinkCallback(private val view: View): ShareCommandHelper.Callback {
    override fun openLink(url: String) {
        ShareCommandHelper.handleShareCommand(view.context, url, null)
    }
}
