/*
 * Holds one labelled, indexed group of selectable option items.
 */
package com.dorsavex.modules.productinfo.detailselect.entity

class OptionGroupEntity {
    var label: String? = null
    var index: Int = 0
    var items: MutableList<OptionItemEntity>? = null
}
