/*
 * Describes one selectable option in a group, with selection and enable flags, a thumbnail and an
 * in-store sale label derived by updateSaleStateInfo.
 */
package com.dorsavex.modules.productinfo.detailselect.entity

class OptionItemEntity {

    var optionGroupIndex: Int = 0
    var index: Int = 0
    var optionName: String = ""
    var label: String = ""
    var isSelect: Boolean = false
    var isEnable: Boolean = false
    var mainSkuThumb: String = ""
    var saleStateInfo: String = ""
    var showStoreInfo: Boolean = false

    constructor()

    /**
     * @param showStoreInfo 是否显示店铺有售无售标识
     */
    constructor(showStoreInfo: Boolean) {
        this.showStoreInfo = showStoreInfo
    }

    /**
     * Sets a label only when showStoreInfo is on. For example, isOnlyStoreSell false with
     * isSaleInStore true gives "本店有售", while both true gives an empty label.
     */
    fun updateSaleStateInfo(isOnlyStoreSell: Boolean, isSaleInStore: Boolean) {
        if(!showStoreInfo){
            saleStateInfo = ""
            return
        }
        saleStateInfo = when {
            isOnlyStoreSell && !isSaleInStore -> "本店无售"
            !isOnlyStoreSell && isSaleInStore -> "本店有售"
            !isOnlyStoreSell && !isSaleInStore -> "本店无售"
            isOnlyStoreSell && isSaleInStore -> ""
            else -> ""
        }
    }
}
