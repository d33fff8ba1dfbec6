/*
 * Turns server filter lists into view models for the filter view, with one mapper for node
 * responses and one for client responses. The two mappers follow identical logic. For each
 * non-null filter, the first value decides whether the group is a color group or a pure-text
 * group. Each value is marked selected when its value string appears in selectedItems, so a caller
 * can restore earlier picks by passing the previously chosen values.
 */
package com.dorsavex.modules.filter

import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_ArtFilter
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_ArtFilterValue
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtFilter
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtFilterValue

/**
 * Only the first value is checked, so if the first value has a non-empty prefixColor and a later
 * one has none, the whole group is still built as color items; an empty list counts as pure text.
 */
private fun hasPrefixColor(filterValues: List<Api_NodeSEARCHART_ArtFilterValue>): Boolean {
    return filterValues.isNotEmpty() && !filterValues[0].prefixColor.isNullOrEmpty()
}

/**
 * Create view model for filter value, item with color or pure text are mapped using different view model
 */
fun buildFilterVMs(selectedItems: List<String>, filters: List<Api_NodeSEARCHART_ArtFilter>?): List<ArtworkFilterVM<out ArtworkFilterPureTextItem>> {
    val result = arrayListOf<ArtworkFilterVM<out ArtworkFilterPureTextItem>>()
    // A null filters list yields an empty result, and null entries are skipped, so the output can
    // hold fewer groups than the input.
    filters?.filterNotNull()?.forEach { filter ->
        val filterValues = filter.filterValues ?: emptyList()
        // Example: with selectedItems ["a"] and values "a" and "b", item "a" is built selected and
        // "b" unselected, whichever branch runs.
        result += if (hasPrefixColor(filterValues)) {
            val items = filterValues.map { fv ->
                val selected = selectedItems.contains(fv.value)
                // image color support
                FilterValueItem(fv.value, fv.prefixColor, fv.showName, selected)
            }
            ArtworkFilterVM(ArtworkFilterType(filter.name, true), items)
        } else {
            val items = filterValues.map { fv ->
                val selected = selectedItems.contains(fv.value)
                FilterPureTextItem(fv.value, fv.showName, selected)
            }
            ArtworkFilterVM(ArtworkFilterType(filter.name, false), items)
        }
    }
    return result
}

/**
 * Same first-value rule as hasPrefixColor, applied to the client response value type.
 */
private fun hasClientPrefixColor(filterValues: List<Api_SEARCHART_ClientArtFilterValue>): Boolean {
    return filterValues.isNotEmpty() && !filterValues[0].prefixColor.isNullOrEmpty()
}

/**
 * Create view model for filter value, item with color or pure text are mapped using different view model
 */
fun buildClientFilterVMs(selectedItems: List<String>, filters: List<Api_SEARCHART_ClientArtFilter>?): List<ArtworkFilterVM<out ArtworkFilterPureTextItem>> {
    val result = arrayListOf<ArtworkFilterVM<out ArtworkFilterPureTextItem>>()
    filters?.filterNotNull()?.forEach { filter ->
        val filterValues = filter.filterValues ?: emptyList()
        result += if (hasClientPrefixColor(filterValues)) {
            val items = filterValues.map { fv ->
                val selected = selectedItems.contains(fv.value)
                // image color support
                FilterValueItem(fv.value, fv.prefixColor, fv.showName, selected)
            }
            ArtworkFilterVM(ArtworkFilterType(filter.name, true), items)
        } else {
            val items = filterValues.map { fv ->
                val selected = selectedItems.contains(fv.value)
                FilterPureTextItem(fv.value, fv.showName, selected)
            }
            ArtworkFilterVM(ArtworkFilterType(filter.name, false), items)
        }
    }
    return result
}
