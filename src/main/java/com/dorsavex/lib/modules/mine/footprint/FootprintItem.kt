/*
 * Wraps one viewed entry with its group's view date and index, deriving a product id from the card
 * matching the entry type, or -11100 when that card is null or the type unknown.
 */
package com.dorsavex.lib.modules.mine.footprint

import com.dorsavex.m.app.client.api.resp.Api_Node_UserFootPrintsProductIPInfoList

class FootprintItem(var data: Api_Node_UserFootPrintsProductIPInfoList, var viewTime: String, var groupPosition: Int) {

    val itemProductId: Int
        get() {
            when(data.type) {
                "SimpleProduct" -> return data.spuInfo?.spuId ?: -11100
                "AuctionProduct" -> return data.auctionSpuInfo?.id ?: -11100
                "ArtProduct" -> return data.artSpuInfo?.id ?: -11100
                else -> return -11100
            }
        }
}
