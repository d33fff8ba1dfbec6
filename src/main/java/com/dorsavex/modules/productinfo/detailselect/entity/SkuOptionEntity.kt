/*
 * Holds an option name with its SKU and option image URLs.
 */
package com.dorsavex.modules.productinfo.detailselect.entity

class SkuOptionEntity {
    var skuImgUrl: String = ""
    var optionImgUrl: String = ""
    var optionName: String = ""
}
