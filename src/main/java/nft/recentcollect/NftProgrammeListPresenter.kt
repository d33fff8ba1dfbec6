/*
 * Loads a paged list of programmes, flattens each one into a title row, its series rows and a
 * closing status row, and reports the result through a FacadeCallback. loadData fetches programmes
 * at the current offset inside the given lifecycle scope, converts them on Dispatchers.Default,
 * delivers them, and then advances the offset. loadMoreSeriesItem takes a status row and fetches
 * more series for that programme, starting from the position the row holds. Both paths call
 * onStart first and report a non-zero return code or a null response through onFailed. They
 * rethrow cancellation and turn any other throwable into nullDataSimpleMsg.
 */
package nft.recentcollect

import androidx.lifecycle.LifecycleCoroutineScope
import app.nft.model.NftListItem
import app.nft.model.NftProgrammeSeries
import app.nft.model.NftProgrammeStatusItem
import app.nft.model.NftProgrammeTitleItem
import app.nft.request.NftProgrammeListFacade
import com.dorsavex.m.app.client.api.resp.Api_NodeNFTGALLERYPROGRAMME_NftGalleryProgramme
import com.dorsavex.m.app.client.api.resp.Api_NodeNFTGALLERYPROGRAMME_SeriesNftGallery
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.nullDataSimpleMsg
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NftProgrammeListPresenter {
    /**
     * 分页是先加载了项目(programmeList)，然后项目id再去加载项目下的系列(SeriesNftGallery)
     */
    private val repository = NftProgrammeListFacade()

    /** 已加载的项目数量，作为分页的 offset */
    private var offset = 0
    /**
     * This stays true after a successful page with no programmes, because offset only grows by the
     * number of programmes received.
     */
    val isFirstPage: Boolean
        get() = offset == 0
    /**
     * Only a page that passes both checks updates this, so a failed load keeps the previous value.
     */
    var hasMore = false
        private set

    fun loadData(
        pageUrl: String,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        httpCallback: FacadeCallback<List<NftListItem>>
    ) {
        lifecycleCoroutineScope.launch {
            try {
                httpCallback.onStart()
                // The first call requests from offset 0; later calls continue after every
                // programme already delivered.
                val programmeListCall = repository.loadProgrammesV2(pageUrl, offset)
                if (programmeListCall.returnCode != 0) {
                    httpCallback.onFailed(SimpleMsg(programmeListCall.returnCode, programmeListCall.returnMessage))
                    return@launch
                }
                // The `!!` reads below depend on this early return for a null response.
                programmeListCall.response ?: run {
                    httpCallback.onFailed(nullDataSimpleMsg)
                    return@launch
                }
                hasMore = programmeListCall.response!!.hasMore
                val list = programmeListCall.response!!.nftGalleryProgrammeList?.toList() ?: emptyList()
                val data = convertData(list)
                httpCallback.onSuccess(data)
                // The offset advances after onSuccess, so isFirstPage still reflects the delivered
                // page inside the callback. For example, a first page of 5 programmes sees
                // isFirstPage true in onSuccess and offset 5 afterwards.
                offset += list.size
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine stops with its scope. Every other
                // error is reported as nullDataSimpleMsg without its cause.
                if (e is CancellationException) {
                    throw e
                }
                httpCallback.onFailed(nullDataSimpleMsg)
            }
        }
    }

    private suspend fun convertData(programmes: List<Api_NodeNFTGALLERYPROGRAMME_NftGalleryProgramme>): List<NftListItem> =
        withContext(Dispatchers.Default) {
            // Each programme adds one title row, one row per series, then one status row. A
            // programme with 3 series therefore adds 5 rows in that order.
            val list = ArrayList<NftListItem>()
            programmes.forEach { item ->
                list.add(NftProgrammeTitleItem(item.galleryProgrammeId, item.galleryProgrammeName))
                val series = item.seriesNftGalleryList?.toList() ?: emptyList()
                series.forEach { seriesItem ->
                    list.add(
                        convertSeries(item.galleryProgrammeId, seriesItem)
                    )
                }
                // The status row stores the position of the last series received, and
                // loadMoreSeriesItem sends it as the cursor. It is 0 when the programme has no
                // series.
                val lastItemPosition = if (series.isNotEmpty()) series.last().position else 0
                // 还有更多时为 2，否则为 3
                val status = if (item.hasMore) 2 else 3
                list.add(
                    NftProgrammeStatusItem(
                        programmeId = item.galleryProgrammeId,
                        position = lastItemPosition,
                        state = status
                    )
                )
            }
            list
        }

    /**
     * Null strings become "", a null item list becomes an empty list, and the last argument is
     * always 0.
     */
    private fun convertSeries(
        nftProgrammeId: Int,
        series: Api_NodeNFTGALLERYPROGRAMME_SeriesNftGallery
    ): NftProgrammeSeries = NftProgrammeSeries(
        nftProgrammeId, series.seriesId,
        series.seriesName ?: "",
        series.artistName ?: "",
        series.total,
        series.nftGalleryItems?.toList() ?: emptyList(),
        series.pageLink ?: "",
        series._vid ?: "",
        0
    )


    /**
     * 加载更多系列时回调的结果
     */
    class SeriesListResult(
        val hasMore: Boolean, val nftProgrammeSeriesList: List<NftProgrammeSeries>,
        val lastItemPositionValue: Int
    )

    /**
     * This does not read or change offset or hasMore, which track programme paging only.
     */
    fun loadMoreSeriesItem(
        pageUrl: String,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        nftProgrammeExpand: NftProgrammeStatusItem,
        httpCallback: FacadeCallback<SeriesListResult>
    ) {
        lifecycleCoroutineScope.launch {
            try {
                httpCallback.onStart()
                // The programme id and position come from the status row, so the request continues
                // after the last series that row recorded.
                val call = repository.loadSeriesGalleryList(pageUrl, nftProgrammeExpand.programmeId, nftProgrammeExpand.position)
                if (call.returnCode != 0) {
                    httpCallback.onFailed(SimpleMsg(call.returnCode, call.returnMessage))
                    return@launch
                }
                val response = call.response
                response ?: run {
                    httpCallback.onFailed(nullDataSimpleMsg)
                    return@launch
                }
                val list = response.seriesNftGalleryList?.toList() ?: emptyList()
                val withContext = convertNewProgrammeSeriesList(nftProgrammeExpand.programmeId, list)
                // This is computed the same way as a status row's position, 0 when no series came
                // back.
                val lastItemPosition = if (list.isNotEmpty()) (list.last().position) else 0
                val result = SeriesListResult(response.hasMore, withContext, lastItemPosition)
                httpCallback.onSuccess(result)
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    throw e
                }
                httpCallback.onFailed(nullDataSimpleMsg)
            }
        }
    }


    /**
     * This applies convertSeries to each entry on Dispatchers.Default and keeps the response
     * order.
     */
    private suspend fun convertNewProgrammeSeriesList(
        nftProgrammeId: Int, seriesNftGalleries: List<Api_NodeNFTGALLERYPROGRAMME_SeriesNftGallery>
    ): List<NftProgrammeSeries> =
        withContext(Dispatchers.Default) {
            val list = ArrayList<NftProgrammeSeries>()
            seriesNftGalleries.forEach {
                list.add(convertSeries(nftProgrammeId, it))
            }
            list
        }
}
