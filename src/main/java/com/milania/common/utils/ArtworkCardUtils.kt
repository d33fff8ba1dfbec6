/*
 * Converts recommendation cards and collection cards into the shared product-info model and
 * derives a sale-state string for each. Both conversions copy the same fields and take the image
 * either from the first carousel entry or by wrapping imageUrl. They set saleType through
 * resolveSaleType, which checks the not-on-sale state before stock, so a card that is both off
 * sale and out of stock reports "offSale". isOffSale and the product-info isSoldOut read back that
 * stored string. The text getters return the not-for-sale text when a card is not on sale and the
 * sold-out text otherwise.
 */
package com.milania.common.utils

import android.content.Context
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductExtraInfo_Image
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERCOLLECT_EArtCard
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard
import com.milania.common.R

/**
 * 方便 艺术品蒙层 等等数据转换的业务。
 */
class ArtworkCardUtils {

    companion object helper {

        /**
         * 将艺术品蒙层转化为可以直接使用的商户实体
         * @param artworkCard 艺术品蒙层实体
         * @param needCarouselImage 是否需要轮播图，否则使用 imageUrl
         */
        fun toArtProductInfo(artworkCard: Api_NodeUSERREC_EArtCard, needCarouselImage: Boolean = false): Api_NodeSOCIAL_ArtProductInfo {
            var carouselImage: Api_NodePRODUCT_ProductExtraInfo_Image? = null
            if (needCarouselImage) {
                // A null or empty carousel yields a null image; otherwise only the first element
                // is kept.
                carouselImage = artworkCard.carouselImage?.takeIf { it.isNotEmpty() }?.toList()?.firstOrNull()
            } else {
                // Without the carousel option an image object is always created, even when
                // imageUrl is null, so carouselImage is never null on this branch.
                carouselImage = Api_NodePRODUCT_ProductExtraInfo_Image()
                carouselImage.url = artworkCard.imageUrl
            }

            return Api_NodeSOCIAL_ArtProductInfo().apply {
                productLabelStr = artworkCard.productLabelStr
                hasDetailVideo = artworkCard.hasDetailVideo
                priceStr = artworkCard.priceStr
                underlinePriceStr = artworkCard.underlinePriceStr
                activityInfo = artworkCard.activityInfo //进行中展品 销售状态判断
                artRenderName = artworkCard.text1
                productAttributesStr = artworkCard.text2
                supplierName = artworkCard.text3
                this.carouselImage = carouselImage
                this.pageLink = artworkCard.linkUrl
                //销售状态统一转换为：normal:正常 saleOut:已售罄 offSale:暂不出售
                this.saleType = resolveSaleType(artworkCard)
            }
        }

        private fun resolveSaleType(card: Api_NodeUSERREC_EArtCard): String? {
            // The order decides ties: onSale false with stock 0 gives offSale, onSale true with
            // stock 0 gives saleOut, and a null card or null stock with onSale not false gives
            // normal.
            return if (isNotOnSale(card)) {// （暂不出售）
                "offSale"
            } else if (isSoldOut(card)) { //（已售罄）
                "saleOut"
            } else {
                "normal"
            }
        }

        /**
         * 获取不可售状态的文字说明
         */
        fun getSaleStatusText(card: Api_NodeUSERREC_EArtCard?, context: Context): String {
            // A null card is not treated as not on sale, so it gets the sold-out text; a saleable
            // card also gets the sold-out text, since there is no normal-state text.
            return if (isNotOnSale(card)) {
                context.getString(R.string.not_for_sale)
            } else {
                context.getString(R.string.already_sold)
            }
        }

        /**
         * 1.是否处于暂不出售的状态
         */
        fun isNotOnSale(card: Api_NodeUSERREC_EArtCard?): Boolean =
            card?.onSale == false

        /**
         * 2.是否处于售罄的状态（需要判断 是否 处于 暂不出售的状态）
         */
        fun isSoldOut(card: Api_NodeUSERREC_EArtCard?): Boolean =
            card?.stock != null && card.stock <= 0

        /**
         * 1.是否处于暂不出售的状态
         */
        fun isOffSale(artSpuInfo: Api_NodeSOCIAL_ArtProductInfo): Boolean {
            // Only the exact strings written by resolveSaleType match, so a product info with a
            // null or other saleType is neither off sale nor sold out.
            return "offSale" == artSpuInfo.saleType
        }

        /**
         * 2.是否处于售罄的状态（需要判断 是否 处于 暂不出售的状态）
         */
        fun isSoldOut(artSpuInfo: Api_NodeSOCIAL_ArtProductInfo): Boolean {
            return "saleOut" == artSpuInfo.saleType
        }

        /**
         * Same precedence as the recommendation card, but onSale and stock are read here without
         * null checks.
         */
        private fun resolveSaleType(card: Api_NodeUSERCOLLECT_EArtCard): String? {
            return if (isNotOnSale(card)) {// （暂不出售）
                "offSale"
            } else if (isSoldOut(card)) { //（已售罄）
                "saleOut"
            } else {
                "normal"
            }
        }

        /**
         * 获取不可售状态的文字说明
         */
        @JvmStatic
        fun getSaleStatusText(artSpuInfo: Api_NodeUSERCOLLECT_EArtCard, context: Context): String {
            return if (isNotOnSale(artSpuInfo)) {
                context.getString(R.string.not_for_sale)
            } else {
                context.getString(R.string.already_sold)
            }
        }

        /**
         * 1.是否处于暂不出售的状态
         */
        @JvmStatic
        fun isNotOnSale(artSpuInfo: Api_NodeUSERCOLLECT_EArtCard): Boolean {
            return !artSpuInfo.onSale
        }

        /**
         * 2.是否处于售罄的状态（需要判断 是否 处于 暂不出售的状态）
         */
        @JvmStatic
        fun isSoldOut(module: Api_NodeUSERCOLLECT_EArtCard): Boolean {
            // Zero or negative stock counts as sold out.
            return module.stock <= 0
        }

        /**
         * 将艺术品蒙层转化为可以直接使用的商户实体
         * @param artworkCard 艺术品蒙层实体
         * @param needCarouselImage 是否需要轮播图，否则使用 imageUrl
         */
        fun toArtProductInfo(artworkCard: Api_NodeUSERCOLLECT_EArtCard, needCarouselImage: Boolean = false): Api_NodeSOCIAL_ArtProductInfo {
            var carouselImage: Api_NodePRODUCT_ProductExtraInfo_Image? = null
            if (needCarouselImage) {
                // Same rule as for recommendation cards: the first carousel image, or null.
                carouselImage = artworkCard.carouselImage?.takeIf { it.isNotEmpty() }?.toList()?.firstOrNull()
            } else {
                carouselImage = Api_NodePRODUCT_ProductExtraInfo_Image()
                carouselImage.url = artworkCard.imageUrl
            }

            return Api_NodeSOCIAL_ArtProductInfo().apply {
                productLabelStr = artworkCard.productLabelStr
                hasDetailVideo = artworkCard.hasDetailVideo
                priceStr = artworkCard.priceStr
                underlinePriceStr = artworkCard.underlinePriceStr
                activityInfo = artworkCard.activityInfo //进行中展品 销售状态判断
                artRenderName = artworkCard.text1
                productAttributesStr = artworkCard.text2
                supplierName = artworkCard.text3
                this.carouselImage = carouselImage
                this.pageLink = artworkCard.linkUrl
                //销售状态统一转换为：normal:正常 saleOut:已售罄 offSale:暂不出售
                this.saleType = resolveSaleType(artworkCard)
            }
        }
    }
}
