/*
 * Suspend wrappers that build an NFT programme-list request or a series gallery request. Each runs
 * the request through requestWithPageUrl on the given dispatcher, which defaults to IO, and then
 * returns that same request object as the ApiCall. The caller's coroutine suspends until
 * requestWithPageUrl returns.
 */
package app.nft.request

import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.api.request.Node_nft_GetNftProgrammeListV2
import com.dorsavex.m.app.client.api.request.Node_nft_GetSeriesNftGalleryList
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetNftProgrammeListResultV2
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_GetSeriesNftGalleryListResp
import com.dorsavex.m.app.client.facade.BaseFacade
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NftProgrammeListFacade : BaseFacade() {
    suspend fun loadProgrammesV2(pageUrl: String, id: Int, dispatcher: CoroutineDispatcher = Dispatchers.IO)
            : ApiCall<Api_NodeNFT_GetNftProgrammeListResultV2> {
        val r = Node_nft_GetNftProgrammeListV2(id)
        return withContext(dispatcher) {
            // The request object r is returned in place of a separate result, so the caller reads
            // the outcome from the ApiCall itself.
            requestWithPageUrl(pageUrl, r)
            r
        }
    }

    suspend fun loadSeriesGalleryList(pageUrl: String, seriesId: Int, page: Int, dispatcher: CoroutineDispatcher = Dispatchers.IO)
            : ApiCall<Api_NodeNFT_GetSeriesNftGalleryListResp> {
        // The page number is passed as given, with no offset or limit object as the exhibition
        // facade uses.
        val r = Node_nft_GetSeriesNftGalleryList(seriesId, page)
        return withContext(dispatcher) {
            requestWithPageUrl(pageUrl, r)
            r
        }
    }
}
