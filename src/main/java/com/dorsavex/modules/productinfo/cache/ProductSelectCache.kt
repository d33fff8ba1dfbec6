/*
 * Stores two parcelable entries per id, the selection detail and the chosen option, in one
 * LruParcelableCache built with 6. Each key is the id plus a suffix, so for id 42 the keys are
 * 42_detail and 42_option and the two entries never overwrite each other.
 */
package com.dorsavex.modules.productinfo.cache

import com.dorsavex.modules.productinfo.detailselect.entity.ProductDetailSelectEntity
import com.dorsavex.modules.productinfo.detailselect.entity.SelectOptionResultEntity

/**
 * Keeps selection details and selected options per id; passing null removes the entry.
 */
object ProductSelectCache {
    private val cache = LruParcelableCache(6)
    private fun detailKey(id: Int) = "${id}_detail"
    private fun optionKey(id: Int) = "${id}_option"

    /**
     * The as? cast yields null both when the entry is absent and when the stored value has another
     * type.
     */
    fun getDetail(id: Int) = cache.get(detailKey(id)) as? ProductDetailSelectEntity
    fun getOption(id: Int) = cache.get(optionKey(id)) as? SelectOptionResultEntity

    fun remove(id: Int) {
        cache.remove(detailKey(id))
        cache.remove(optionKey(id))
    }

    fun putDetail(id: Int, detail: ProductDetailSelectEntity?) {
        if (detail != null) {
            cache.put(detailKey(id), detail)
        } else {
            cache.remove(detailKey(id))
        }
    }

    fun putOption(id: Int, option: SelectOptionResultEntity?) {
        if (option != null) {
            cache.put(optionKey(id), option)
        } else {
            cache.remove(optionKey(id))
        }
    }

}
