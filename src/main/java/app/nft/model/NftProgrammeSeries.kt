/*
 * One series inside an NFT programme, shown as an item-type list row that carries its gallery
 * items and its index within the programme.
 */
package app.nft.model

import com.dorsavex.m.app.client.api.resp.Api_NodeNFTGALLERYPROGRAMME_NftGalleryItem

class NftProgrammeSeries(
        val programmeId: Int,
        val seriesId: String,
        val name: String,
        val artistName: String,
        val typeTotalCount: Int,
        val items: List<Api_NodeNFTGALLERYPROGRAMME_NftGalleryItem>,
        val pageLink: String,
        val vid: String,
        val indexInProgramme: Int
) : NftListItem() {
    override val type: Int
        get() = NFT_LIST_ITEM_TYPE
}
