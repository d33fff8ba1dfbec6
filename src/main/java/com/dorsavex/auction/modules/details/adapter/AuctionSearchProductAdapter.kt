/*
 * Binds brief auction search products into AuctionSearchProductView cells, passing the row
 * position and eventTabId along as a string map.
 */
package com.dorsavex.auction.modules.details.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorsavex.auction.modules.search.view.AuctionSearchProductView
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct
import com.milania.common.adapter.item.BaseAdapterItem

class AuctionSearchProductAdapter : BaseAdapterItem<Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct>() {

    var eventTabId: String = ""

    override fun createView(context: Context?, parent: ViewGroup?): View {
        // Throws if the framework passes a null context.
        return AuctionSearchProductView(context!!)
    }

    override fun bindData(model: Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct, position: Int) {
        (view as? AuctionSearchProductView)?.setScene(3)

        // eventTabId defaults to empty, so it must be set before binding for the map to carry a
        // tab id; the position is stored as its decimal string.
        val map = HashMap<String, String>()
        map["event_position"] = "$position"
        map["eventTabId"] = eventTabId
        (view as? AuctionSearchProductView)?.setSasMap(map)
        (view as? AuctionSearchProductView)?.let { view ->
            view.bindProduct(model, true)
        }
    }
}
