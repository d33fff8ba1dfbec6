/*
 * Fetches a user's recommendation switch and its explanation in parallel, combines them into a
 * RecommendSwitchVM, and also sends switch updates. asyncGetUserProfileModel calls onStart, runs
 * both requests on the given dispatcher, and reports the result on the main dispatcher. Every
 * failure goes through onFailed, which calls onFinish before onFailed.
 */
package com.dorsavex.lib.modules.mine.facade

import com.dorsavex.lib.modules.mine.model.RecommendSwitchVM
import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.api.request.UserRec_GetUserRecommendSwitch
import com.dorsavex.m.app.client.api.request.UserRec_GetUserRecommendSwitchExplain
import com.dorsavex.m.app.client.api.request.UserRec_UpdateUserRecommendSwitch
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object RecommendManageFacade : BaseFacade() {
    fun updateSwitch(open: Boolean, httpCallback: FacadeCallback<Api_BoolResp>) {
        requestAsync(UserRec_UpdateUserRecommendSwitch(open), httpCallback)
    }

    /**
     * onStart runs on the caller's thread. Later callbacks run on Dispatchers.Main, whatever
     * dispatcher is passed.
     */
    suspend fun asyncGetUserProfileModel(pageUrl: String, httpCallback: FacadeCallback<RecommendSwitchVM>, coroutineContext: CoroutineDispatcher = Dispatchers.IO) {
        try {
            httpCallback.onStart()

            withContext(coroutineContext) {

                // Both requests run in parallel; results are checked in order.
                val switchExplainApiCall = async { requestSwitchExplain(pageUrl) }

                val switchApiCall = async { requestSwitch(pageUrl) }

                val switchExplainGetApi = switchExplainApiCall.await()

                val switchGetApi = switchApiCall.await()

                // The explanation's failure is checked first, so when both requests fail only its
                // code reaches the callback, once.
                if (switchExplainGetApi.returnCode != 0) {
                    onFailed(httpCallback, switchExplainGetApi.returnCode, switchExplainGetApi.returnMessage)
                    return@withContext
                }

                if (switchGetApi.returnCode != 0) {
                    onFailed(httpCallback, switchGetApi.returnCode, switchGetApi.returnMessage)
                    return@withContext
                }

                // A success with no response body is treated as switched off.
                val switchValue = switchGetApi.response?.value
                        ?: false

                val switchExplain = switchExplainGetApi.response

                val recommendSwitchVM = RecommendSwitchVM(switchValue, switchExplain)

                withContext(Dispatchers.Main) {
                    httpCallback.onFinish()
                    httpCallback.onSuccess(recommendSwitchVM)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions from either request end here as code 1001 with the exception message, or
            // the fixed text when the message is null.
            onFailed(httpCallback, 1001, e.message
                    ?: "数据出错啦!")
        }


    }

    /**
     * The caller reads returnCode and response from this returned object, so requestWithPageUrl
     * has to finish filling it before returning.
     */
    private fun requestSwitchExplain(pageUrl: String): UserRec_GetUserRecommendSwitchExplain {
        return UserRec_GetUserRecommendSwitchExplain().also { requestWithPageUrl(pageUrl, it) }
    }

    private fun requestSwitch(pageUrl: String): ApiCall<Api_BoolResp> {
        return UserRec_GetUserRecommendSwitch().also { requestWithPageUrl(pageUrl, it) }
    }

    /**
     * Internal, so other code in the module can reuse the same finish-then-fail order on the main
     * dispatcher.
     */
    internal suspend fun <T> onFailed(httpCallback: FacadeCallback<T>, errorCode: Int, errorMsg: String) {
        withContext(Dispatchers.Main) {
            httpCallback.onFinish()
            httpCallback.onFailed(SimpleMsg(errorCode, errorMsg))
        }
    }
}
