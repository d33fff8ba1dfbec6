/*
 * Turns a text view into the proxy-bid cancel button. Each bind replaces the click listener, so
 * only the ids and callback from the latest bind are sent. A tap passes through
 * ClickThrottleListener and calls AuctionRemote.cancelProxyBid. On success it shows a toast and
 * runs onCanceled, and on failure it shows the server's message.
 */
package com.dorsavex.auction.modules.details.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dorsavex.auction.modules.details.remote.AuctionRemote
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.ToastUtils

/**
 * The button that cancels the user's proxy bid on a lot; a cancel that succeeds tells the host.
 */
class AuctionCancelBidByAgentBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Call this again whenever the lot changes, because the listener captures these arguments.
     */
    fun bind(amActivityId: Int, skuId: Int, onCanceled: () -> Unit) {
        setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                AuctionRemote.cancelProxyBid(amActivityId, skuId, object : FacadeCallback<Api_BoolResp>() {
                    // resp is not read here; reaching onSuccess is enough for the toast and
                    // onCanceled.
                    override fun onSuccess(resp: Api_BoolResp?) {
                        ToastUtils.showToast(context, "已取消委托出价")
                        onCanceled()
                    }

                    // onCanceled is not called on failure, so the host keeps its current state.
                    override fun onFailed(simpleMsg: SimpleMsg) {
                        ToastUtils.showToastMsg(context, simpleMsg)
                    }
                })
            }
        })
    }
}
