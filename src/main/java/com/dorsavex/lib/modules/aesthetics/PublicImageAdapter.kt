/*
 * Shows the picked image paths, followed by one add cell while showFooter is on, and reports taps
 * back through Listener. View type 0 is an image and type 1 the add cell, chosen by whether the
 * position falls inside data. The delete button only hands the position and path to the listener;
 * nothing here removes the path from data.
 */
package com.dorsavex.lib.modules.aesthetics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.lib.modules.post.R
import com.milania.common.image.ImageLoader

/**
 * The picked images of a publish page in a grid, each with a delete button, followed by an add
 * cell while showFooter is on.
 */
class PublicImageAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun openImagePicker()

        fun removeImage(position: Int, path: String)
    }

    /**
     * Public and mutable; changes made outside addData need their own notify call for the list to
     * redraw.
     */
    val data: MutableList<String> = ArrayList()

    var showFooter = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun addData(paths: List<String>) {
        data.addAll(paths)
        notifyDataSetChanged()
    }

    /**
     * With 3 paths, positions 0 to 2 are images (type 0) and position 3 is the add cell (type 1).
     */
    override fun getItemViewType(position: Int): Int = if (position < data.size) 0 else 1

    /**
     * With 3 paths there are 4 cells while the footer is on and 3 while it is off.
     */
    override fun getItemCount(): Int = data.size + if (showFooter) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.item_publish_image else R.layout.item_publish_image_add
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= data.size) {
            holder.itemView.setOnClickListener { listener.openImagePicker() }
            return
        }
        val path = data[position]
        ImageLoader.loadImageFitted(holder.itemView.findViewById<ImageView>(R.id.iv_image), path)
        holder.itemView.findViewById<View>(R.id.iv_delete).setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it reflects earlier moves, while path
            // is the one captured at bind.
            listener.removeImage(holder.bindingAdapterPosition, path)
        }
    }
}
