/*
 * Runs shop API calls: loading products, loading the shop home page, following or unfollowing a
 * shop, and claiming a coupon. Each public method wraps its arguments in a private AsyncWork task
 * and passes it to BaseFacade.execute together with the viewHandler. The task's doWork calls a
 * private request helper. That helper issues the ApiCall through BaseFacade.request and reads
 * returnCode and response afterwards. On failure it stores a SimpleMsg built from the call's code
 * and message with BaseFacade.setPendingMessage. The helper's value becomes doWork's untyped
 * result.
 */
package com.dorsavex.modules.shop.api

import com.dorsavex.m.app.client.api.request.Coupon_ReceiveCouponV3
import com.dorsavex.m.app.client.api.request.FollowShop_FollowShop
import com.dorsavex.m.app.client.api.request.FollowShop_UnfollowShop
import com.dorsavex.m.app.client.api.request.Node_shop_ClientShopProducts
import com.dorsavex.m.app.client.api.request.Node_shop_GetShopHomeInfoV2
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_COUPON_ReceiveCouponRequest
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_ClientShopProductsRequestParam
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_ClientShopProductsResult
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOP_GetShopHomeInfoV2Res
import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.facade.AsyncWork
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.RequestFacade
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.app.AppSession

object ShopRepository : RequestFacade() {


  /**
   * 加载店铺商品
   */
  fun loadShopProducts(
    viewHandler: EmptyCallback<Api_NodeSEARCH_ClientShopProductsResult>,
    params: Api_NodeSEARCH_ClientShopProductsRequestParam
  ) {
    // The network request is not made here; it runs when BaseFacade invokes
    // ShopProductsTask.doWork.
    BaseFacade.execute(ShopProductsTask(params), viewHandler)
  }

  private class ShopProductsTask(
    private val params: Api_NodeSEARCH_ClientShopProductsRequestParam,
  ) : AsyncWork<Any> {
    /**
     * Returns null when the call produced no response body.
     */
    override fun doWork(): Any? = requestShopProducts(params)
  }

  private fun requestShopProducts(param: Api_NodeSEARCH_ClientShopProductsRequestParam): Api_NodeSEARCH_ClientShopProductsResult? {
    val call = Node_shop_ClientShopProducts(param)
    BaseFacade.request(call)


    // A nonzero code or a missing body both record the message. The response is still returned as
    // is, so a nonzero code that comes with a body yields both a pending message and a non-null
    // result.
    if (call.returnCode != 0 || call.response == null) {
      BaseFacade.setPendingMessage(SimpleMsg(call.returnCode, call.returnMessage))
    }
    return call.response
  }

  /**
   * 加载店铺首页
   */
  fun loadShopHome(
    viewHandler: EmptyCallback<Api_NodeSHOP_GetShopHomeInfoV2Res>,
    params: Api_NodeSEARCH_ClientShopProductsRequestParam
  ) {
    BaseFacade.execute(ShopHomeTask(params), viewHandler)
  }

  private class ShopHomeTask(
    private val params: Api_NodeSEARCH_ClientShopProductsRequestParam,
  ) : AsyncWork<Any> {
    override fun doWork(): Any? = requestShopHome(params)
  }

  private fun requestShopHome(param: Api_NodeSEARCH_ClientShopProductsRequestParam): Api_NodeSHOP_GetShopHomeInfoV2Res? {
    // The shop id is taken from the product-search params and passed alongside the whole params
    // object.
    val call = Node_shop_GetShopHomeInfoV2(param.shopId, param)
    BaseFacade.request(call)


    // This check is stricter than the products one: a body without shopInfo also records the
    // message, yet the body is still returned.
    if (call.returnCode != 0 || call.response == null || call.response?.shopInfo == null) {
      BaseFacade.setPendingMessage(SimpleMsg(call.returnCode, call.returnMessage))
    }
    return call.response
  }

  fun followShop(follow: Boolean, shopId: Int, viewHandler: EmptyCallback<Boolean>) {
    BaseFacade.execute(FollowShopTask(follow, shopId), viewHandler)
  }

  private class FollowShopTask(
    private val follow: Boolean,
    private val shopId: Int,
  ) : AsyncWork<Any> {
    /**
     * The Boolean from runFollowShop is returned boxed as Any.
     */
    override fun doWork(): Any? = runFollowShop()

    fun runFollowShop(): Boolean {
      return requestFollowShop(follow, shopId)
    }
  }

  private fun requestFollowShop(follow: Boolean, shopId: Int): Boolean {
    // follow true sends the follow request and false sends the unfollow request; both calls yield
    // Api_BoolResp.
    val call: ApiCall<Api_BoolResp> = if (follow) FollowShop_FollowShop(shopId) else FollowShop_UnfollowShop(shopId)
    BaseFacade.request(call)

    val response = call.response
    // The server's value is returned on success. A failed call returns false after setting the
    // pending message, so false can mean either a server false or an error.
    if (call.returnCode == 0 && response != null) {
      return response.value
    } else {
      BaseFacade.setPendingMessage(SimpleMsg(call.returnCode, call.returnMessage))
      return false
    }
  }

  /**
   * 领取优惠券
   */
  fun receiveCoupon(viewHandler: EmptyCallback<Boolean>,code :String) {
    // The code string is passed unchanged to Coupon_ReceiveCouponV3.
    BaseFacade.execute(ReceiveCouponTask(code), viewHandler)
  }

  private class ReceiveCouponTask(
    private val code: String
  ): AsyncWork<Any> {
    override fun doWork(): Any? = runReceiveCoupon()

    fun runReceiveCoupon(): Boolean {
      return requestReceiveCoupon(code)
    }
  }

  private fun requestReceiveCoupon(code :String): Boolean {

    // The request body carries an empty spm and the channel from the current AppSession.
    val request = Api_COUPON_ReceiveCouponRequest()
    request.spm = ""
    request.channel = AppSession.getInstance().channel

    val call = Coupon_ReceiveCouponV3(code, request)
    BaseFacade.request(call)
    val response = call.response
    return if (call.returnCode == 0 && response != null) {
      // On success the result is the response's userCountLimit flag, not a separate success
      // indicator.
      response.userCountLimit
    } else {
      BaseFacade.setPendingMessage(SimpleMsg(call.returnCode, call.returnMessage))
      false
    }
  }
}
