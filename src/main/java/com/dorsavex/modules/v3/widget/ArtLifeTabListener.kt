/*
 * Listener that receives the index of the newly chosen art-life tab and its info.
 */
package com.dorsavex.modules.v3.widget

import com.dorsavex.m.app.client.api.resp.Api_NodeARTLIFE_ArtLifeTabInfo

interface ArtLifeTabListener {
    fun onTabChanged(index: Int, artLifeTabInfo: Api_NodeARTLIFE_ArtLifeTabInfo)
}
