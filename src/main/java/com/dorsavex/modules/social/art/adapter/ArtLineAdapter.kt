/*
 * A vlayout block that always holds exactly one item: a full-width view one pixel tall, filled
 * with a fixed color. The four constructor margins are set on its layout params.
 */
package com.dorsavex.modules.social.art.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * A one-pixel divider with the given margins.
 */
class ArtLineAdapter(
    private val marginLeft: Int, private val marginTop: Int,
    private val marginRight: Int, private val marginBottom: Int
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View(parent.context)
        view.setBackgroundColor(Color.parseColor("#E5E5E5"))
        // Height 1 and the margins are raw pixels, so the line stays one pixel thick at every
        // screen density.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1).apply {
            setMargins(marginLeft, marginTop, marginRight, marginBottom)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Nothing to bind, because the view is fully set up when it is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemCount(): Int = 1
}
