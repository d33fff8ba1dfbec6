/*
 * Base filter item with display text and a mutable selected flag, shared by reference with the
 * view.
 */
package com.dorsavex.modules.filter

open class ArtworkFilterPureTextItem(val text: String?,
                                     private var selected: Boolean) {

    fun isSelected() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
