/*
 * Sends user recommendation requests through BaseFacade helpers: a callback-based switch update,
 * and a suspending fetch of profile tags wrapped into a UserProfileVM. The suspending path calls
 * onStart on the caller's context, runs the request on the given dispatcher (IO by default), then
 * switches to Main to call onFinish before onSuccess or onFailed. Non-zero return codes and thrown
 * exceptions both end in notifyFailed.
 */
package com.dorsavex.lib.modules.mine.facade

import com.dorsavex.lib.modules.mine.model.UserProfileVM
import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.api.request.UserRec_UpdateUserRecommendSwitch
import com.dorsavex.m.app.client.api.request.User_GetUserProfileTagList
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_USER_ProfileTag_ArrayResp
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object UserProfileInterestFacade : BaseFacade() {

    /**
     * 更新推荐开关状态
     */
    fun updateRecommendSwitch(enable: Boolean, httpCallback: FacadeCallback<Api_BoolResp>) {
        requestAsync(UserRec_UpdateUserRecommendSwitch(enable), httpCallback)
    }

    suspend fun asyncGetUserProfileModel(
        pageUrl: String,
        httpCallback: FacadeCallback<UserProfileVM>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        try {
            httpCallback.onStart()
            withContext(dispatcher) {
                // The deferred is awaited at once, so the request completes before the return code
                // is checked.
                val userProfileApi = async { requestUserProfileTags(pageUrl) }
                val userProfileResp = userProfileApi.await()

                when (userProfileResp.returnCode) {
                    0 -> {
                        // A null response or value yields a null list, which is still passed to
                        // UserProfileVM.
                        val item = (userProfileResp.response as Api_USER_ProfileTag_ArrayResp?)?.value?.toList()
                        val userProfileVM = UserProfileVM(item, true)
                        withContext(Dispatchers.Main) {
                            httpCallback.onFinish()
                            httpCallback.onSuccess(userProfileVM)
                        }
                    }
                    else -> {
                        notifyFailed(httpCallback, userProfileResp.returnCode, userProfileResp.returnMessage)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception thrown above is reported as code 1001, with the fallback text used
            // when the exception has no message.
            notifyFailed(httpCallback, 1001, e.message ?: "数据出错啦!")
        }
    }


    /**
     * Returns the same call object that requestWithPageUrl was given, and the caller reads
     * returnCode and response from it.
     */
    private fun requestUserProfileTags(pageUrl: String): ApiCall<Api_USER_ProfileTag_ArrayResp> {
        val call = User_GetUserProfileTagList()
        requestWithPageUrl(pageUrl, call)
        return call
    }

    /**
     * 在主线程回调失败结果
     */
    private suspend fun <T> notifyFailed(httpCallback: FacadeCallback<T>, returnCode: Int, returnMessage: String) {
        withContext(Dispatchers.Main) {
            httpCallback.onFinish()
            httpCallback.onFailed(SimpleMsg(returnCode, returnMessage))
        }
    }

}
