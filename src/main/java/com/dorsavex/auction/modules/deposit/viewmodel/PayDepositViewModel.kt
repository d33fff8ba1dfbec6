/*
 * Loads the deposit order, checks entered amounts and creates the deposit order that is paid,
 * publishing each result to a LiveDataHolder that the page and fragment observe. Loading goes
 * through a FacadeCallback. The check and the payment run as coroutines on a main-thread scope
 * that ends with the view model. A result holds either a view model or a SimpleMsg, never both,
 * and observers tell success from failure by which one is null.
 */
package com.dorsavex.auction.modules.deposit.viewmodel

import androidx.lifecycle.ViewModel
import com.dorsavex.auction.deposit.facade.DepositFacadeV2
import com.dorsavex.auction.deposit.model.PayDepositResult
import com.dorsavex.auction.deposit.model.PayDepositVM
import com.dorsavex.auction.deposit.model.ValidateDepositResult
import com.dorsavex.auction.deposit.model.ValidateDepositResultVM
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositOrderRespV2
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.LiveDataHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * State of the deposit payment page, shared by the page and its deposit fragment: the rendered
 * deposit order, the check of an entered amount and the created order that is paid.
 */
class PayDepositViewModel : ViewModel() {
    /**
     * Main-thread coroutines, so results are set on the main thread; onCleared cancels the scope.
     */
    private val scope = MainScope()

    val loadingLD = LiveDataHolder<Boolean>()
    val dataLD = LiveDataHolder<Api_AUCTIONCLIENT_DepositOrderRespV2>()
    val errorLD = LiveDataHolder<SimpleMsg>()
    val keyBoardShowHideStateChangedLD = LiveDataHolder<Boolean>()
    val validateDepositResultLD = LiveDataHolder<ValidateDepositResult>()
    val payDepositResultLD = LiveDataHolder<PayDepositResult>()

    fun loadDepositOrder(activityId: Int, skuId: Int, source: String?) {
        // This call uses a callback rather than the scope, so clearing the view model does not
        // cancel it.
        DepositFacadeV2.getDepositOrderInfo(activityId, skuId, source, object : FacadeCallback<Api_AUCTIONCLIENT_DepositOrderRespV2>() {
            override fun onStart() {
                loadingLD.setData(true)
            }

            override fun onSuccess(resp: Api_AUCTIONCLIENT_DepositOrderRespV2?) {
                // An empty success counts as an error, with code -1.
                if (resp == null) {
                    errorLD.setData(SimpleMsg(-1, "获取订金信息失败"))
                } else {
                    dataLD.setData(resp)
                }
            }

            override fun onFailed(simpleMsg: SimpleMsg) {
                errorLD.setData(simpleMsg)
            }
        })
    }

    /** Checks an entered amount: whether it may be paid and the bid quota it gives. */
    fun validateDeposit(pageUrl: String?, activityId: Int, depositAmount: Int, skuId: Int) {
        scope.launch {
            val call = DepositFacadeV2.validateDepositAmount(pageUrl, activityId, depositAmount, skuId)
            val resp = call.response
            // Success needs both a zero return code and a response; any other case becomes a
            // failure carrying the call's code and message.
            if (call.returnCode == 0 && resp != null) {
                // Copies the response fields into the view model the fragment reads, with the same
                // names and in the same order.
                val vm = ValidateDepositResultVM(resp.isLegalDepositAmount, resp.depositDesc, resp.isEnterAllDeposit,
                    resp.userEnterDepositAmount, resp.depositFactor, resp.addBidPriceQuota, resp.remainBidPriceQuota,
                    resp.afterPayRemainQuota, resp.afterPayQuotaPrefix, resp.afterPayUnLimitQuota, resp.showIntroductionBtn)
                validateDepositResultLD.setData(ValidateDepositResult(vm, null))
            } else {
                validateDepositResultLD.setData(ValidateDepositResult(null, SimpleMsg(call.returnCode, call.returnMessage)))
            }
        }
    }

    /** Creates the deposit order for the amount, which is what is paid; its link is where it is paid. */
    fun payDeposit(pageUrl: String?, activityId: Int, depositAmount: Int, order: Api_AUCTIONCLIENT_DepositOrderRespV2) {
        scope.launch {
            val call = DepositFacadeV2.createDepositOrder(pageUrl, activityId, depositAmount, order.submitKey,
                depositAmount, 0L)
            val resp = call.response
            if (call.returnCode == 0 && resp != null) {
                // Only the finished flag and the payment link are kept from the response.
                payDepositResultLD.setData(PayDepositResult(PayDepositVM(resp.isActivityFinished, resp.link), null))
            } else {
                payDepositResultLD.setData(PayDepositResult(null, SimpleMsg(call.returnCode, call.returnMessage)))
            }
        }
    }

    override fun onCleared() {
        // Pending checks and payments stop here, so no result is posted after the page is gone.
        scope.cancel()
    }
}
