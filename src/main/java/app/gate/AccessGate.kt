package app.gate

import android.content.Context
import com.dorsavex.m.app.client.api.request.Product2_GetProduct
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT2_Product
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.app.AppSession
import com.milania.common.login.LoginCallbackHolder
import com.milania.common.utils.LoginNavigator
import com.milania.common.utils.ToastUtils
import com.milania.utils.ThreadUtils

/**
 * Shared access-gating helpers.
 *
 * [requireLogin] runs the callback immediately when the user is already logged
 * in, otherwise it navigates to the login page and runs the callback only after
 * login succeeds (via the login-callback holder).
 *
 * [requireOnSale] verifies a product is still on sale before running the
 * callback, reporting "当前商品已下架" otherwise.
 */
object AccessGate {

    /**
     * Run [callback] after the user is logged in; if not logged in, navigate to
     * the login page and run [callback] once login completes.
     */
    fun requireLogin(context: Context, callback: () -> Unit) {
        if (AppSession.getInstance().isLoggedIn) {
            callback()
        } else {
            // Without a session the callback is handed to the login flow; LoginResultCallback
            // drops it unless login succeeds.
            LoginNavigator.login(context, null, LoginResultCallback(callback))
        }
    }

    /**
     * Verify the product [productId] is on sale, then run [callback]; otherwise
     * toast "当前商品已下架".
     */
    fun requireOnSale(productId: Int, callback: () -> Unit) {
        BaseFacade.requestAsync(
            Product2_GetProduct(productId),
            ProductOnSaleCallback(callback)
        )
    }

    /** Adapts a lambda to [LoginCallbackHolder.LoginListener], forwarding on the main thread. */
    private class LoginResultCallback(
        private val callback: () -> Unit
    ) : LoginCallbackHolder.LoginListener {

        override fun onResult(loggedIn: Boolean) {
            if (loggedIn) {
                // Only a successful login runs the callback. It is posted to the main thread,
                // whatever thread reported the result.
                ThreadUtils.getMain().post { callback() }
            }
        }
    }

    /** Runs [callback] only when the product's SKU list reports an on-sale item; otherwise toasts 已下架. */
    class ProductOnSaleCallback(
        private val callback: () -> Unit
    ) : FacadeCallback<Api_PRODUCT2_Product>() {

        override fun onSuccess(product: Api_PRODUCT2_Product) {
            val skuList = product.skuInfo?.skus
            // On sale means at least one SKU has onSale == true. A null or empty SKU list and null
            // SKU entries all count as off sale.
            val onSale = !skuList.isNullOrEmpty() && skuList.any { it?.onSale == true }
            if (onSale) {
                callback()
            } else {
                ToastUtils.showToastApp("当前商品已下架")
            }
        }

        /**
         * A failed request shows the same off-sale toast, and the callback never runs.
         */
        override fun onFailed(simpleMsg: SimpleMsg) {
            ToastUtils.showToastApp("当前商品已下架")
        }
    }
}
