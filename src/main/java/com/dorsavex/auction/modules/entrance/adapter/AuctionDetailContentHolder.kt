/*
 * Adapter item that shows a content detail's author avatar and name, with a fallback image for the
 * avatar.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.widget.ImageView
import android.widget.TextView
import com.dorsavex.auction.R
import com.dorsavex.m.app.client.api.resp.Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail
import com.milania.common.adapter.item.BaseAdapterItem
import com.milania.common.image.ImageLoader

class AuctionDetailContentHolder : BaseAdapterItem<Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail>() {

    override fun getLayoutResId(): Int = R.layout.item_auction_detail_content_top

    override fun bindData(data: Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail?, position: Int) {
        // Both views are looked up again on every bind, and nothing is cached between calls.
        val ivArcher = getView().findViewById<ImageView>(R.id.iv_archer)
        val tvName = getView().findViewById<TextView>(R.id.tv_name)
        // The avatar reference may be null at any level and is passed through as is, together with
        // the default image resource.
        ImageLoader.loadImageDefault(
            ivArcher,
            data?.userBrief?.avatar,
            R.mipmap.img_userdef
        )
        // A missing brief or name sets empty text, so a reused row never keeps a previous row's
        // name.
        tvName.text = data?.userBrief?.name ?: ""
    }
}
