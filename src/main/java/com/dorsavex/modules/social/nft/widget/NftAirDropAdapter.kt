/*
 * Binds each air-drop collection, a JSON object held in the base adapter's item data, into the
 * item layout's name text and image.
 */
package com.dorsavex.modules.social.nft.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorsavex.module.social.R
import com.google.gson.JsonObject
import com.milania.common.adapter.RecyclerSingleAdapter
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.common.image.ImageLoader

/**
 * One page a collection of the air drop: its image and name.
 */
class NftAirDropAdapter(context: Context) : RecyclerSingleAdapter<JsonObject>(context) {

    override fun createItemView(parent: ViewGroup, viewType: Int): View =
        inflater.inflate(R.layout.item_ntf_collection_air_drop, parent, false)

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        // A missing or non-text field gives null. This leaves the name empty and passes null to
        // the image loader.
        val item = itemData[position]
        (holder.getView(R.id.tv_ntf_collection_air_drop_item_name) as TextView).text =
            item.get("name")?.takeIf { it.isJsonPrimitive }?.asString
        ImageLoader.loadImageSafe(holder.getView(R.id.iv_ntf_collection_air_drop_item) as ImageView,
            item.get("imageUrl")?.takeIf { it.isJsonPrimitive }?.asString)
    }
}
