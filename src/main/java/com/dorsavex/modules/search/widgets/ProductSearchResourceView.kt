/*
 * Binds a search result shop entry into a card. The header shows the logo, label, name, score and
 * purchase mark, followed by one of two bodies: a single store image when imageUrl is given,
 * otherwise up to three product thumbnails. The card is hidden when the entity or its info is
 * null, or when both bodies are empty. ProductSearchResourceCallback hears when the card, image or
 * each product is shown and clicked, and card and image clicks also navigate.
 */
package com.dorsavex.modules.search.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT2_OnlyProductInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchShopInfoEntity
import com.dorsavex.m.app.client.api.resp.Api_NodeSUPPLIERSHOP_SupplierShopInfo
import com.dorsavex.modules.search.R
import com.dorsavex.modules.search.databinding.YitSearchItemProductResourceBinding
import com.milania.common.image.ImageLoader
import com.milania.common.utils.UrlUtil
import com.milania.navigator.Navigator
import com.milania.utils.StringUtils

class ProductSearchResourceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface ProductSearchResourceCallback {
        fun onShown()
        fun onImageShown(imageUrl: String?)
        fun onProductShown(index: Int, api_nodePRODUCT2_OnlyProductInfo: Api_NodePRODUCT2_OnlyProductInfo?)
        fun onShopClicked()
        fun onImageClicked(imageUrl: String?)
        fun onProductClicked(index: Int, api_nodePRODUCT2_OnlyProductInfo: Api_NodePRODUCT2_OnlyProductInfo?)
    }

    /**
     * Inflated without attaching and then added by hand, so the binding's root sits inside this
     * FrameLayout.
     */
    private val binding = YitSearchItemProductResourceBinding.inflate(LayoutInflater.from(context), this, false).also { addView(it.root) }

    fun bind(fullInfo: Api_NodeSEARCH_SearchShopInfoEntity?,
             imageUrl: String?,
             link: String?,
             callback: ProductSearchResourceCallback?) {

        if (fullInfo == null) {
            visibility = GONE
            return
        }

        val info = fullInfo.info
        if (info == null) {
            visibility = GONE
            return
        }

        ImageLoader.loadImageFitted(binding.thumbImage, info.logoUrl)
        if (!info.shopInfoLabelName.isNullOrEmpty()) {
            binding.searchLabelText.apply {
                this.visibility = VISIBLE
                text = info.shopInfoLabelName
            }
        } else {
            binding.searchLabelText.visibility = GONE
        }
        binding.titleText.text = info.shopName
        // The score line needs showDsr to be exactly true; a null shopScore or null showDsr hides
        // it.
        if (info.shopScore?.showDsr == true) {
            binding.scoreText.apply {
                this.visibility = VISIBLE
                text = this.context.getString(R.string.comprehensive_score, info.shopScore.supplierScore.score)
            }
        } else {
            binding.scoreText.visibility = GONE
        }
        if (info.hasPurchase) {
            binding.labelText.visibility = VISIBLE
        } else {
            binding.labelText.visibility = GONE
        }

        val products = info.productList.orEmpty().toList()

        // The image body takes priority: with a non-empty imageUrl the product row is hidden even
        // when products exist.
        if (imageUrl.isNullOrEmpty().not()) {
            visibility = VISIBLE
            callback?.onShown()
            binding.productLayout.visibility = GONE
            binding.storeImage.apply {
                this.visibility = VISIBLE
                callback?.onImageShown(imageUrl)
                setScale(UrlUtil.getThumbScaleOrDefault(imageUrl, 0.3880597f))
                ImageLoader.loadImageSafe(this, imageUrl)
            }
            binding.storeImage.setOnClickListener {
                callback?.onImageClicked(imageUrl)
                // The image opens link when one is given and falls back to the shop's own URL
                // otherwise.
                if (link.isNullOrEmpty()) {
                    Navigator.newRequest(info.shopUrl).navigate(context)
                } else {
                    Navigator.newRequest(link).navigate(context)
                }
            }
        } else if (StringUtils.isEmpty(products).not()) {
            visibility = VISIBLE
            callback?.onShown()
            binding.storeImage.visibility = GONE
            binding.productLayout.apply {
                this.visibility = VISIBLE
                val productViews = listOf(binding.productView1, binding.productView2, binding.productView3)
                // There are exactly three slots, so extra products are ignored. Unused slots
                // become INVISIBLE rather than GONE and keep their space: with two products, slots
                // 0 and 1 show and slot 2 is invisible.
                for (i in 0..2) {
                    if (i < products.size) {
                        val product = products[i]
                        // Each slot gets its own listener holding its index and product, so a
                        // click reports which position was tapped.
                        val listener = ProductClickListener(callback, i, product)
                        productViews[i].apply {
                            this.visibility = VISIBLE
                            callback?.onProductShown(i, product)
                            setProduct(
                                    product.thumbnailUrl,
                                product.price,
                                product.dailyPrice,
                                listener
                            )
                        }
                    } else {
                        productViews[i].visibility = INVISIBLE
                    }
                }
            }
        } else {
            // With neither an image nor products the card is hidden, even though the logo and
            // texts above were already filled in.
            visibility = GONE
        }

        // Set on every bind that gets past the null checks, even when the card ends hidden. Taps
        // on the card itself report onShopClicked and open shopUrl, while the store image handles
        // its own taps.
        setOnClickListener(ShopClickListener(callback, info))
    }

    /**
     * Reports the tap before navigating, using the tapped view's context.
     */
    private class ShopClickListener(
        private val callback: ProductSearchResourceCallback?,
        private val info: Api_NodeSUPPLIERSHOP_SupplierShopInfo
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            callback?.onShopClicked()
            Navigator.newRequest(info.shopUrl).navigate(v.context)
        }
    }

    private class ProductClickListener(
        private val callback: ProductSearchResourceCallback?,
        private val index: Int,
        private val product: Api_NodePRODUCT2_OnlyProductInfo
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            callback?.onProductClicked(index, product)
        }
    }
}
