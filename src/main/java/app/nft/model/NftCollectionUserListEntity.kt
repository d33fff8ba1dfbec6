package app.nft.model

/**
 * 最近添加此藏品用户列表的数据模型
 */
data class NftCollectionUserListEntity constructor(
        val headImgUrl: String?,
        val userId: Int?,
        val userName: String?,
        val collectTime: String?,
        val pageLink: String?
)
