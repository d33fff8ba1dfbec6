/*
 * Shows each resource as a full-width, 90dp, centre-cropped image row in a vlayout linear section.
 * setData keeps only resources that have a drawable material. onBindViewHolder finds that material
 * again with the same rule, so each row and its material stay paired. A tap opens the material's
 * link when it has one.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity
import com.milania.common.image.ImageLoader
import com.milania.common.utils.DensityUtils
import com.milania.navigator.Navigator

/**
 * The venue's resource slots: the first image material of each resource, opening its link.
 */
class AdResourceAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the resources that passed the filter, so a row's position counts drawable
     * resources alone.
     */
    private val resources = mutableListOf<Api_URDM_ResourceContentEntity>()

    fun setData(data: List<Api_URDM_ResourceContentEntity>?) {
        resources.clear()
        // A null list leaves the adapter empty. A resource with no material that has an imgUrl is
        // dropped: of 3 resources with the middle one imageless, 2 rows are shown.
        data?.filterTo(resources) { material(it) != null }
        notifyDataSetChanged()
    }

    /**
     * Gives the first material with a non-null imgUrl, or null when the list is null or has no
     * such material.
     */
    private fun material(resource: Api_URDM_ResourceContentEntity) =
        resource.materialEntityList?.firstOrNull { it.imageMaterialContent?.imgUrl != null }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(90f))
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This guards a case that setData already kept out; returning early leaves the row as it
        // was.
        val material = material(resources[position]) ?: return
        ImageLoader.loadImageDefault(holder.itemView as ImageView, material.imageMaterialContent.imgUrl)
        // The listener is set again on each bind, so a recycled row never keeps an old link. An
        // empty or null link makes the tap do nothing.
        holder.itemView.setOnClickListener { v ->
            if (!material.link.isNullOrEmpty()) Navigator.newRequest(material.link).navigate(v.context)
        }
    }

    override fun getItemCount(): Int = resources.size
}
