package app.nft.model

/**
 * NFT 项目
 */
data class NftProgramme(
        val programmeId: Int,
        val name: String,
        val nftProgrammeSeriesList: List<NftProgrammeSeries>?)
