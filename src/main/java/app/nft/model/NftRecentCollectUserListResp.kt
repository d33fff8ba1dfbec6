package app.nft.model

/**
 * 最近添加此藏品用户列表当中的数据模型，
 */
data class NftRecentCollectUserListResp constructor(
        val hasMore: Boolean,
        val isExposureHall: Boolean,
        val collectInfoList: List<NftCollectionUserListEntity>
)
