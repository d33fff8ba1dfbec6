/*
 * Callback contract with two outcomes for one user NFT collection result, selected or cancelled,
 * each passed the affected item.
 */
package com.dorsavex.modules.social.nft.widget

import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftCollectionResultV3

interface NftCollectionCallback {
    fun onSelected(item: Api_NodeNFT_GetUserNftCollectionResultV3)
    fun onCancelled(item: Api_NodeNFT_GetUserNftCollectionResultV3)
}
