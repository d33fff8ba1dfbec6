/*
 * Bundles a product's price, image, presale, SKU, option, button and refund data with its purchase
 * flags, and implements Parcelable through a single presence flag.
 */
package com.dorsavex.modules.productinfo.detailselect.entity

import android.os.Parcel
import android.os.Parcelable
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_BottomBtns
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_FullRefundInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_Options
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PresaleInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PriceInfo
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_SkusV2

class ProductDetailSelectEntity : Parcelable {
    /** 价格信息*/
    var spuPriceInfo: Api_NodePRODUCT_PriceInfo? = null
    /** sku图*/
    var spuImg: String? = null
    /**预售*/
    var preSaleInformation: Api_NodePRODUCT_PresaleInfo? = null
    /** 购买的最低件数*/
    var minimumSellUnits: Int = 0
    /** sku*/
    var skus: List<Api_NodePRODUCT_SkusV2>? = null
    /** 规格参数*/
    var skuOptions: List<Api_NodePRODUCT_Options>? = null
    /** 底部展示的按钮*/
    var bottomBtn: List<Api_NodePRODUCT_BottomBtns>? = null
    var canAddCartInAdvance: Boolean = false
    /** 单个sku预约*/
    var isSingleSkuSubscribe: Boolean = false
    /** 是否显示店铺有售无售标识*/
    var isShowStoreInfo: Boolean = false
    /** 是否限制区域购买*/
    var isAreaLimit: Boolean = false
    /** 普通购买可见性*/
    var visibility: String =""
    /** 免单玩法信息*/
    var fullRefundInfo: Api_NodePRODUCT_FullRefundInfo? = null
    /** 玩法互斥时的文案*/
    var playMethodConflictDesc: String =""
    var isOnlyStoreSell: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailSelectEntity?> =
            object : Parcelable.Creator<ProductDetailSelectEntity?> {
                // Reads the presence flag and returns null when it is 0. Otherwise it returns a
                // new entity with every field at its default, since writeToParcel stores no field
                // values.
                override fun createFromParcel(parcel: Parcel): ProductDetailSelectEntity? {
                    return if (parcel.readInt() != 0) ProductDetailSelectEntity() else null
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<ProductDetailSelectEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * 0 means the parcelled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the flag 1, so createFromParcel always returns a non-null entity for a parcel
     * written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
