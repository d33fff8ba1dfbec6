/*
 * Loads one page of the user's footprints and flattens the server's date-grouped rows into a
 * single list. loadPage requests 20 entries at the given offset and wraps the caller's callback in
 * FootprintPageCallback, which relays start, finish and failure and converts a successful
 * response. Each viewed entry becomes a ValueItem tagged with its group's view date, so entries of
 * one date stay contiguous and in server order.
 */
package com.dorsavex.lib.modules.mine.footprint

import com.dorsavex.lib.modules.mine.model.ValueItem
import com.dorsavex.m.app.client.api.request.Node_footprints_ShowUserFootprints
import com.dorsavex.m.app.client.api.resp.Api_NodeFOOTPRINTS_Resp
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg

class FootprintApi : BaseFacade() {

    private class FootprintPageCallback(private val callback: FacadeCallback<List<ValueItem<FootprintItem>>>) :
            FacadeCallback<Api_NodeFOOTPRINTS_Resp>() {

        override fun onFinish() {
            super.onFinish()
            this.callback.onFinish()
        }

        override fun onStart() {
            super.onStart()
            this.callback.onStart()
        }

        override fun onSuccess(resp: Api_NodeFOOTPRINTS_Resp?) {
            super.onSuccess(resp)
            val res = ArrayList<ValueItem<FootprintItem>>()
            // A null response or null rows still reports success, with an empty list, just like an
            // empty page.
            if (null == resp) {
                this.callback.onSuccess(res)
                return
            }
            val productInfoLists = resp.userFootprints.rows
            if (null == productInfoLists) {
                this.callback.onSuccess(res)
                return
            }

            for (index in 0 until productInfoLists.size) {
                val listByDate = productInfoLists[index]
                if (null == listByDate.viewList) {
                    continue
                }

                val currentDate = listByDate.viewTime
                val viewList = listByDate.viewList.toList()
                for (itemIndex in 0 until viewList.size) {
                    val footprintInfo = viewList[itemIndex]
                    val v = ValueItem<FootprintItem>()
                    // Auction entries get type 3 and art entries 4; every other type, including
                    // SimpleProduct, falls back to 2.
                    v.item_type = when (footprintInfo.type) {
                        "AuctionProduct" -> 3
                        "ArtProduct" -> 4
                        else -> 2
                    }
                    // itemIndex restarts at 0 for each date group, so groupPosition is the entry's
                    // index within its date, not within the page.
                    v.item = FootprintItem(footprintInfo, currentDate, itemIndex)
                    v.tag = currentDate
                    res.add(v)
                }
            }

            this.callback.onSuccess(res)
        }

        override fun onFailed(msg: SimpleMsg?) {
            super.onFailed(msg)
            this.callback.onFailed(msg)
        }
    }

    companion object {

        @JvmStatic
        fun loadPage(offset: Int, httpCallback: FacadeCallback<List<ValueItem<FootprintItem>>>) {
            val pageParameter = Api_NodePageParameter()
            pageParameter.limit = 20
            pageParameter.offset = offset
            requestAsync(Node_footprints_ShowUserFootprints(pageParameter), FootprintPageCallback(httpCallback))
        }

    }
}
