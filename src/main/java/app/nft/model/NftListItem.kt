/*
 * Base for NFT list rows; subclasses report one of three consecutive type codes.
 */
package app.nft.model

/**
 * NFT 列表条目，按 type 区分展示类型
 */
abstract class NftListItem {
    abstract val type: Int

    companion object {
        const val NFT_LIST_TITLE_TYPE = 4352
        const val NFT_LIST_ITEM_TYPE = 4352 + 1
        const val NFT_LIST_STATE_TIPS_TYPE = 4352 + 2
    }
}
