/*
 * Callback for a tapped filter item; the view forwards it to its adapter.
 */
package com.dorsavex.modules.filter

interface ArtworkFilterItemOnClickListener {
    fun onItemClick(artworkFilterPureTextItem: ArtworkFilterPureTextItem)
}
