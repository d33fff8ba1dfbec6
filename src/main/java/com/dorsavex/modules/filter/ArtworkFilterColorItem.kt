/*
 * A filter item that also carries a color string. Its equality and hash use only text, so two
 * items with the same text are equal even when their colors or selected flags differ.
 */
package com.dorsavex.modules.filter

open class ArtworkFilterColorItem(val hexadecimal: String?,
                                  text: String?,
                                  selected: Boolean) : ArtworkFilterPureTextItem(text, selected) {

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ArtworkFilterColorItem && text == other.text)
    }
}
