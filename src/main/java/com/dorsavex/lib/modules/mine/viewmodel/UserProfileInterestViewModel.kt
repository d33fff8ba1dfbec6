/*
 * Keeps whether recommendations are allowed and routes tag loading and the switch change through
 * UserProfileInterestFacade. fetchProfileTags starts the load in a main-thread coroutine scope and
 * relays every callback, copying the allow flag from the loaded model first. updateAllowRecommend
 * asks for the opposite of the current flag and flips the flag only after the call succeeds.
 * isAllowRecommend reads the flag as last confirmed.
 */
package com.dorsavex.lib.modules.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.dorsavex.lib.modules.mine.facade.UserProfileInterestFacade
import com.dorsavex.lib.modules.mine.model.UserProfileVM
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.LiveDataHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * State of the interest step: the tags, whether recommendations (and so tag choice) are allowed,
 * and a signal that re-draws the tags' selection marks.
 */
class UserProfileInterestViewModel : ViewModel() {
    /**
     * MainScope dispatches on the main thread; onCleared cancels it together with the ViewModel.
     */
    private val scope = MainScope()
    /**
     * True until a load or a successful switch says otherwise.
     */
    private var allowRecommend = true

    val allowSelectedUpdateLd = LiveDataHolder<Boolean>()

    fun isAllowRecommend(): Boolean = allowRecommend

    /**
     * Loads the tags; the answer also says whether recommendations are allowed.
     */
    fun fetchProfileTags(pageUrl: String, callback: FacadeCallback<UserProfileVM>) {
        scope.launch {
            UserProfileInterestFacade.asyncGetUserProfileModel(pageUrl, object : FacadeCallback<UserProfileVM>() {
                override fun onStart() = callback.onStart()
                override fun onFinish() = callback.onFinish()
                override fun onFailed(simpleMsg: SimpleMsg) = callback.onFailed(simpleMsg)
                override fun onSuccess(vm: UserProfileVM) {
                    // The flag is stored before the caller hears of success, so isAllowRecommend
                    // already returns the new value inside callback.onSuccess.
                    allowRecommend = vm.isAllowRecommend
                    callback.onSuccess(vm)
                }
            })
        }
    }

    /**
     * Turns recommendations the other way at the server; the state follows once the call
     * succeeds.
     */
    fun updateAllowRecommend(callback: FacadeCallback<Boolean>) {
        // Taken from the flag at call time. With the flag true, enable is false, and a second call
        // before the answer would again send false, because the flag has not changed yet.
        val enable = !allowRecommend
        UserProfileInterestFacade.updateRecommendSwitch(enable, object : FacadeCallback<Api_BoolResp>() {
            override fun onSuccess(resp: Api_BoolResp?) {
                // Only success flips the stored flag; on failure it keeps its old value and the
                // caller just gets the message.
                allowRecommend = enable
                callback.onSuccess(enable)
            }

            override fun onFailed(simpleMsg: SimpleMsg) = callback.onFailed(simpleMsg)
        })
    }

    override fun onCleared() {
        // This cancels the scope used by fetchProfileTags; updateAllowRecommend does not run in
        // it.
        scope.cancel()
    }
}
