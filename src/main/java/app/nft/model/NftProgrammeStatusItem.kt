package app.nft.model

/**
 * List row holding a programme id with mutable position and state.
 */
class NftProgrammeStatusItem(val programmeId: Int, var position: Int, var state: Int) : NftListItem() {
    override val type: Int
        get() = NFT_LIST_STATE_TIPS_TYPE
}
