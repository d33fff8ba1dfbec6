/*
 * Loads the recent collectors for an artwork or a series and turns both backend response types
 * into one NftRecentCollectUserListResp for the caller. A null or empty seriesId selects the art
 * request keyed by artId. Any other value selects the series request keyed by seriesId, and artId
 * is then ignored. Both branches map each collect-info entry into an NftCollectionUserListEntity
 * with the same five fields and pass hasMore and isExposureHall through unchanged. Failures are
 * forwarded to the caller's callback as they are.
 */
package nft.recentcollect

import android.text.TextUtils
import app.nft.model.NftCollectionUserListEntity
import app.nft.model.NftRecentCollectUserListResp
import app.nft.request.NftCollectionRequests
import com.dorsavex.m.app.client.api.resp.Api_ART_NftRecentCollectResp
import com.dorsavex.m.app.client.api.resp.Api_NFT_NftRecentCollectResp
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg

object RecentCollectFacade {
    fun loadRecentCollectors(artId: Int, seriesId: String, pageSize: Int, callBack: FacadeCallback<NftRecentCollectUserListResp?>) {
        // The check is TextUtils.isEmpty, so both null and "" choose the art branch.
        if (TextUtils.isEmpty(seriesId)) {
            NftCollectionRequests.fetchRecentCollectionArt(artId, pageSize, object : FacadeCallback<Api_ART_NftRecentCollectResp?>() {
                override fun onSuccess(resp: Api_ART_NftRecentCollectResp?) {
                    if (resp != null) {
                        val list = ArrayList<NftCollectionUserListEntity>()
                        // A null collectInfoList produces an empty list rather than null, so
                        // callers never receive a null list inside a non-null response.
                        if (resp.collectInfoList != null) {
                            for (user in resp.collectInfoList) {
                                list.add(NftCollectionUserListEntity(user.headImgUrl, user.userId, user.userName,
                                        user.collectTime, user.collectionHallPageLink
                                )
                                )
                            }
                        }
                        // The wrapper is built the same way in both branches, so the caller cannot
                        // tell which endpoint answered.
                        callBack.onSuccess(NftRecentCollectUserListResp(resp.hasMore, resp.isExposureHall, list))
                    } else {
                        // A null response is reported as a success with null, not as a failure, so
                        // callers must handle both outcomes.
                        callBack.onSuccess(null)
                    }
                }

                override fun onFailed(msg: SimpleMsg?) {
                    // The failure message is passed on without being wrapped or changed.
                    callBack.onFailed(msg)
                }
            })
        } else {
            // This branch mirrors the art branch but is keyed by the series id string.
            NftCollectionRequests.fetchRecentCollection(seriesId, pageSize, object : FacadeCallback<Api_NFT_NftRecentCollectResp?>() {
                override fun onSuccess(resp: Api_NFT_NftRecentCollectResp?) {
                    if (resp != null) {
                        val list = ArrayList<NftCollectionUserListEntity>()
                        if (resp.collectInfoList != null) {
                            for (user in resp.collectInfoList) {
                                list.add(NftCollectionUserListEntity(user.headImgUrl, user.userId, user.userName,
                                        user.collectTime, user.collectionHallPageLink))
                            }
                        }
                        callBack.onSuccess(NftRecentCollectUserListResp(resp.hasMore, resp.isExposureHall, list))
                    } else {
                        // As in the art branch, a null response counts as a success carrying null.
                        callBack.onSuccess(null)
                    }
                }

                override fun onFailed(msg: SimpleMsg?) {
                    callBack.onFailed(msg)
                }
            })
        }
    }
}
