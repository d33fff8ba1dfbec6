/*
 * Carries the outcome of an option selection: chosen items, quantity, matched SKU, tip text,
 * image, and subscribe and sold-out flags. It uses the same flag-only Parcelable scheme as
 * ProductDetailSelectEntity.
 */
package com.dorsavex.modules.productinfo.detailselect.entity

import android.os.Parcel
import android.os.Parcelable
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_SkusV2

class SelectOptionResultEntity : Parcelable {
    var selectedOptionItems: List<OptionItemEntity>? = null
    var isSubscribe: Boolean = false
    var count: Int = 0
    var sku: Api_NodePRODUCT_SkusV2? = null
    var selectOptionTip: String = ""
    var imgUrl: String = ""
    var isSellout: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectOptionResultEntity?> =
            object : Parcelable.Creator<SelectOptionResultEntity?> {
                override fun createFromParcel(parcel: Parcel): SelectOptionResultEntity? {
                    // A nonzero flag yields a fresh entity with default values, so selections set
                    // before parcelling are not restored.
                    return if (parcel.readInt() != 0) SelectOptionResultEntity() else null
                }

                override fun newArray(size: Int): Array<SelectOptionResultEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the marker 1 is written.
        dest.writeInt(1)
    }
}
