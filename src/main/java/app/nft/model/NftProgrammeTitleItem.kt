/*
 * Title-type list row carrying a programme id and its name.
 */
package app.nft.model

class NftProgrammeTitleItem(val programmeId: Int, val name: String) : NftListItem() {
    override val type: Int
        get() = NFT_LIST_TITLE_TYPE
}
