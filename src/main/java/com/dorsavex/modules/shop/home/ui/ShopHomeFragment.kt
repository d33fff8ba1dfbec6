/*
 * Builds the shop home tab from a shop id and name in its arguments. initView shows the passed
 * name at once, then starts two independent requests with the same params. The shop home request
 * replaces the title, sets the follow state and informs the callback. The products request appends
 * one tappable row per product. The follow button is wired before either answer and flips the
 * remote state through ShopRepository; the local state turns only when the call confirms.
 */
package com.dorsavex.modules.shop.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_ClientShopProductsRequestParam
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_ClientShopProductsResult
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOP_GetShopHomeInfoV2Res
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOP_ShopInfo
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.modules.shop.R
import com.dorsavex.modules.shop.api.ShopRepository
import com.milania.common.base.BaseFragment
import com.milania.common.utils.ToastUtils
import com.milania.navigator.Navigator

/**
 * The shop tab of the shop page: loads the shop's home from the gateway, shows its name and hands
 * the shop and its customer service link to the screen; lists the shop's products (a tap opens
 * the product's link) and follows or unfollows the shop.
 */
class ShopHomeFragment : BaseFragment() {

    /** Told once the shop's home has loaded. */
    interface Callback {
        fun onShopInfoLoaded(url: String?, shopInfo: Api_NodeSHOP_ShopInfo)
    }

    /**
     * Read when the shop home answers; if it is still null then, the loaded info is not passed on.
     */
    var callback: Callback? = null

    private var titleView: TextView? = null
    private var followView: TextView? = null
    /**
     * Mirrors the loaded follow state; it stays false until the shop home answers, so a tap before
     * that requests a follow.
     */
    private var followed = false

    override fun getLayoutViewId(): Int = R.layout.yit_shop_fragment_home

    override fun initView(view: View) {
        // A missing argument gives 0, which is still sent as the shop id.
        val shopId = arguments?.getInt(ARG_SHOP_ID) ?: 0
        titleView = view.findViewById(R.id.tv_shop_home_title)
        titleView?.text = arguments?.getString(ARG_SHOP_NAME)
        // One params object serves both requests, and only shopId is set on it.
        val params = Api_NodeSEARCH_ClientShopProductsRequestParam()
        params.shopId = shopId
        ShopRepository.loadShopHome(object : EmptyCallback<Api_NodeSHOP_GetShopHomeInfoV2Res>() {
            override fun onSuccess(res: Api_NodeSHOP_GetShopHomeInfoV2Res) {
                // A response without shopInfo keeps the passed title and never calls showFollow or
                // the callback.
                val shopInfo = res.shopInfo ?: return
                titleView?.text = shopInfo.shopName
                followed = shopInfo.followed
                showFollow()
                callback?.onShopInfoLoaded(res.serviceUrl, shopInfo)
            }

            override fun onFailed(simpleMsg: SimpleMsg?) {
                ToastUtils.showToastMsg(activity, simpleMsg)
            }
        }, params)
        followView = view.findViewById(R.id.tv_shop_home_follow)
        followView?.setOnClickListener {
            // Requests the opposite of followed as it is at tap time.
            ShopRepository.followShop(!followed, shopId, object : EmptyCallback<Boolean>() {
                override fun onSuccess(done: Boolean) {
                    // The call answers whether the change took: only then does the state turn.
                    if (done) {
                        followed = !followed
                        showFollow()
                    }
                }

                override fun onFailed(simpleMsg: SimpleMsg?) {
                    ToastUtils.showToastMsg(activity, simpleMsg)
                }
            })
        }
        val productsView = view.findViewById<LinearLayout>(R.id.ll_shop_home_products)
        ShopRepository.loadShopProducts(object : EmptyCallback<Api_NodeSEARCH_ClientShopProductsResult>() {
            override fun onSuccess(res: Api_NodeSEARCH_ClientShopProductsResult?) {
                // A null result or product list adds no rows. A product without saleInfo gets a
                // row with no text, and a tap on it does nothing.
                res?.products?.forEach { product ->
                    val row = LayoutInflater.from(view.context).inflate(R.layout.yit_shop_home_product_item, productsView, false) as TextView
                    row.text = product.saleInfo?.productName
                    row.setOnClickListener { product.saleInfo?.linkUrl?.let { Navigator.newRequest(it).navigate(row.context) } }
                    productsView.addView(row)
                }
            }

            override fun onFailed(simpleMsg: SimpleMsg?) {
                ToastUtils.showToastMsg(activity, simpleMsg)
            }
        }, params)
    }

    /**
     * Makes the button visible and labels it from followed; called after the load and after each
     * confirmed toggle.
     */
    private fun showFollow() {
        followView?.visibility = View.VISIBLE
        followView?.setText(if (followed) R.string.yit_shop_followed else R.string.yit_shop_follow)
    }

    companion object {
        private const val ARG_SHOP_ID = "shopId"
        private const val ARG_SHOP_NAME = "shopName"

        /**
         * The keys must match the ones initView reads.
         */
        fun newInstance(shopId: Int, shopName: String?): ShopHomeFragment {
            val fragment = ShopHomeFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_SHOP_ID, shopId)
                putString(ARG_SHOP_NAME, shopName)
            }
            return fragment
        }
    }
}
