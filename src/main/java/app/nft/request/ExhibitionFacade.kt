/*
 * Builds paged NFT exhibition and collection-list requests and hands each one, with the caller's
 * callback, to requestAsync, so results arrive through FacadeCallback rather than as return
 * values. The instance methods load a user's exhibited NFTs and cancel one exhibit. The companion
 * functions exhibit a batch and load the collect list, and can be called without an instance. Both
 * paged calls fix the page size at 20 and take the offset from the caller, and loadCollectList
 * folds optional client filter values into a single server filter before sending.
 */
package app.nft.request

import com.dorsavex.m.app.client.api.request.NftExhibitionActivity_CancelExhibitNft
import com.dorsavex.m.app.client.api.request.NftExhibitionActivity_ExhibitNft
import com.dorsavex.m.app.client.api.request.Node_nft_GetUserExhibitedNftInfo
import com.dorsavex.m.app.client.api.request.Node_nft_GetUserNftPlayCollectListV2
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_ClientNftFilter_ClientNftFilterValue
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserExhibitedNftInfoResp
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetUserNftCollectListResultV2
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_NftFilterValue
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.milania.common.utils.ListUtil

class ExhibitionFacade: BaseFacade() {
    fun loadExhibitedNfts(userId: Int, offset: Int, httpCallback: FacadeCallback<Api_NodeNFT_GetUserExhibitedNftInfoResp>) {
        val p = Api_NodePageParameter()
        p.offset = offset
        // The page size is fixed at 20 here and in loadCollectList, so the caller controls only
        // the offset.
        p.limit = 20
        requestAsync(
                Node_nft_GetUserExhibitedNftInfo(userId, p),
                httpCallback)
    }

    fun cancelExhibitNft(digitalCollectionId: String, httpCallback: FacadeCallback<Api_BoolResp>) {
        requestAsync(NftExhibitionActivity_CancelExhibitNft(digitalCollectionId), httpCallback)
    }

    companion object {
        /**
         * The whole list of ids goes out in a single request, and one Api_BoolResp answers for the
         * batch.
         */
        fun exhibitNfts(digitalCollectionIds: MutableList<String>, callback: FacadeCallback<Api_BoolResp>) {
            requestAsync(NftExhibitionActivity_ExhibitNft(digitalCollectionIds), callback)
        }

        fun loadCollectList(sortType: String, ascending: Boolean, offset: Int,
                            list: List<Api_NodeNFT_ClientNftFilter_ClientNftFilterValue>?,
                            callback: FacadeCallback<Api_NodeNFT_GetUserNftCollectListResultV2>) {
            val p = Api_NodePageParameter()
            p.offset = offset
            p.limit = 20
            val r = Node_nft_GetUserNftPlayCollectListV2(sortType, ascending, p)
            // A null list and an empty list are handled the same way: no filter is set and the
            // request goes out unfiltered.
            if (list != null && !ListUtil.isEmpty(list)) {
                // All values go into one filter; its type is that of the last value
                val nfv = Api_NodeNFT_NftFilterValue()
                val values = mutableListOf<String>()
                // For example, the inputs (A, "x") and (B, "y") give one filter with type B and
                // values ["x", "y"].
                for (v in list) {
                    nfv.type = v.type
                    values.add(v.value)
                }
                nfv.values = values
                // The merged filter is sent as a one-element list.
                r.setNftFilterValues(listOf(nfv))
            }
            requestAsync(r, callback)
        }
    }
}
