/*
 * Turns the purchase records into name-and-text rows once, at construction, and binds each row
 * into the item layout's two text views. The tail line is stored as one more row with an empty
 * name, so one row type and one layout serve both.
 */
package com.dorsavex.modules.social.art.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorsavex.module.social.R
import com.google.gson.JsonObject
import com.milania.common.adapter.RecyclerSingleAdapter
import com.milania.common.adapter.holder.RecyclerHolder

/**
 * The product's purchase records, one a row (buyer and what the record says), then the tail
 * line when there is one.
 */
class ArtProductBuyAdapter(context: Context, records: List<JsonObject>?, tailDesc: String?) :
    RecyclerSingleAdapter<Pair<String, String>>(context) {

    init {
        // A missing or non-text field becomes "". Two records plus a tail give three rows, the
        // last one nameless; null records give the tail row alone, or no rows at all.
        val rows = records.orEmpty().map { text(it, "nickname") to text(it, "content") }.toMutableList()
        // A tail made only of spaces is blank and adds no row.
        if (!tailDesc.isNullOrBlank()) {
            rows.add("" to tailDesc)
        }
        setItemData(rows)
    }

    private fun text(record: JsonObject, key: String): String =
        record.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    override fun createItemView(parent: ViewGroup, viewType: Int): View =
        inflater.inflate(R.layout.item_social_art_product_buy, parent, false)

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val row = itemData[position]
        (holder.getView(R.id.tv_art_product_buy_item_name) as TextView).text = row.first
        (holder.getView(R.id.tv_art_product_buy_item_content) as TextView).text = row.second
    }
}
