/*
 * Loads guess-like recommendation lists and handles dislike-and-refill through static helpers that
 * wrap API calls in AsyncWork and pass them, with a callback, to execute. A call succeeds only
 * when returnCode is 0; otherwise its code and message go to setPendingMessage and the work yields
 * null. createGuessLikeRequest chooses the request type, fills it from the passed RecParams, sends
 * it and changes that session object.
 */
package com.milania.common.recommend.guesslike

import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.api.request.Node_homePage_GetPageData
import com.dorsavex.m.app.client.api.request.Node_social_GetArtGuessLikeList
import com.dorsavex.m.app.client.api.request.Node_userRec_DislikeEntityAndRefill
import com.dorsavex.m.app.client.api.request.Node_userRec_GetGuessLikeList
import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_RecParamsEx
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_dislikeEntityAndRefill_Resp
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_getGuessLikeListResp
import com.dorsavex.m.app.client.facade.AsyncWork
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.mobile.app.client.util.EnvConfig
import com.milania.common.recommend.model.RecParams
import com.milania.utils.StringUtils

class GuessLikeRepository: BaseFacade() {

    companion object {

        /**
         * Never calls request itself, because createGuessLikeRequest has already sent the call by
         * the time it returns.
         */
        fun loadGuessLikeList(session: RecParams, viewHandler: EmptyCallback<Api_NodeUSERREC_getGuessLikeListResp>) {
            execute(object : AsyncWork<Api_NodeUSERREC_getGuessLikeListResp> {
                override fun doWork(): Api_NodeUSERREC_getGuessLikeListResp? {
                    val apiCall = createGuessLikeRequest(session)
                    if(apiCall.returnCode == 0){
                        return apiCall.response
                    }
                    setPendingMessage(SimpleMsg(apiCall.returnCode, apiCall.returnMessage))
                    return null
                }
            }, viewHandler)
        }

        /**
         * Sends a dislike request built from all five arguments and passes on only the first
         * entity of the response list.
         */
        fun dislikeEntityAndRefill(position: Int, entityType: String, count: Int, offset: Int, sessionId: String, viewHandler: EmptyCallback<Api_DynamicEntity>) {
            execute(object : AsyncWork<Api_DynamicEntity> {
                override fun doWork(): Api_DynamicEntity? {
                    val apiCall: ApiCall<Api_NodeUSERREC_dislikeEntityAndRefill_Resp> = Node_userRec_DislikeEntityAndRefill(position, entityType, count, offset, sessionId)
                    request(apiCall)
                    if(apiCall.returnCode == 0){
                        // An empty entity list on success also yields null, but unlike a failure
                        // it sets no pending message.
                        if(!StringUtils.isEmpty(apiCall.response.dynamicEntityList)){
                            return apiCall.response.dynamicEntityList[0]
                        }
                        return null
                    }
                    setPendingMessage(SimpleMsg(apiCall.returnCode, apiCall.returnMessage))
                    return null
                }
            }, viewHandler)
        }

        fun createGuessLikeRequest(session: RecParams): ApiCall<Api_NodeUSERREC_getGuessLikeListResp> {
            // Branch order matters: platform id "52" with a page URL containing "/r/shopping" or
            // "/r/center" wins over isHomeFragment, so a home fragment on ".../r/center" still
            // gets Node_social_GetArtGuessLikeList.
            var apiCall = when {
                "52" == EnvConfig.platformId && (session.cusPageUrl?.isNotEmpty() == true &&
                        (session.cusPageUrl.contains("/r/shopping") || session.cusPageUrl.contains("/r/center"))) ->
                    Node_social_GetArtGuessLikeList(session.cusSessionId, 20)
                session.isHomeFragment -> Node_homePage_GetPageData(20, session.cusTabId, session.cusSessionId)
                else -> Node_userRec_GetGuessLikeList(20, session.cusTabId, session.cusSessionId)
            }
            // A blank URL leaves every request's url untouched; otherwise all three request types
            // receive it.
            if(!StringUtils.isBlank(session.cusPageUrl)) {
                if(apiCall is Node_homePage_GetPageData) {
                    apiCall.url = session.cusPageUrl
                }else if(apiCall is Node_userRec_GetGuessLikeList){
                    apiCall.url = session.cusPageUrl
                }else if(apiCall is Node_social_GetArtGuessLikeList){
                    apiCall.url = session.cusPageUrl
                }
            }

            // Created on the session itself, so later calls reuse and change the same object.
            if(session.cusParamsEx == null){
                session.cusParamsEx = Api_NodeUSERREC_RecParamsEx()
            }

            // A fresh list each time keeps repeated calls from piling up duplicate card types.
            session.cusParamsEx.extraShowCardType = arrayListOf()
            session.cusParamsEx.extraShowCardType.add("CHANNEL") //频道
            session.cusParamsEx.extraShowCardType.add("ART_PRODUCT")
            session.cusParamsEx.extraShowCardType.add("AUCTION_PRODUCT") //拍卖

            // Node_social_GetArtGuessLikeList gets no paramsEx, so the card types above reach only
            // the other two request types.
            when(apiCall){
                is Node_homePage_GetPageData -> {
                    apiCall.paramsEx = session.cusParamsEx
                }
                is Node_userRec_GetGuessLikeList -> {
                    apiCall.paramsEx = session.cusParamsEx
                }
            }

            // The request is sent here, so callers read returnCode and response straight from the
            // returned call.
            request(apiCall)
            return apiCall
        }
    }
}
