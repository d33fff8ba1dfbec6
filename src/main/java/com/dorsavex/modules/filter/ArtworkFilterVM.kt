/*
 * Groups one filter's items, of subtype T, under its filter type.
 */
package com.dorsavex.modules.filter

data class ArtworkFilterVM<T: ArtworkFilterPureTextItem>(val artworkFilterType: ArtworkFilterType,
                                         val artworkFilterPureTextItems: List<T>)
