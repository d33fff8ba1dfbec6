/*
 * Shows a product's sales summary: the sold count, a low-stock notice and a list of sale records.
 * bindRecord sets the texts, sizes the records list by how many records there are, and attaches a
 * new LinearLayoutManager and ArtProductBuyAdapter on each call. The records, together with the
 * tail description, go to that adapter.
 */
package com.dorsavex.modules.social.art.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ProductSalesRecord
import com.dorsavex.module.social.R
import com.milania.common.tuple.AppColors
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.style.ColorSpan
import com.milania.utils.DisplayUtils

class ArtProductBuyView : LinearLayout {

    private lateinit var countView: TextView
    private lateinit var surplusView: TextView
    private lateinit var recordsView: DisallowInterceptRecyclerView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.wgt_social_art_product_buy, this, true)
        countView = findViewById(R.id.tv_art_product_buy_count)
        surplusView = findViewById(R.id.tv_art_product_buy_surplus)
        recordsView = findViewById(R.id.rv_art_product_buy_content)
    }

    @SuppressLint("SetTextI18n")
    fun bindRecord(record: Api_NodeSOCIAL_ProductSalesRecord) {
        // Writes the sales count inside full-width parentheses followed by the item unit.
        countView.text = "（${record.salesCount}件）"

        // The notice appears only when stock is between 1 and 30 inclusive, with the number bold
        // and in the highlight color. A stock of 30 shows it, while 0 or 31 clears the text.
        surplusView.text = if (1 <= record.stock && 30 >= record.stock) {
            val stockSpan = ColorSpan("${record.stock}", AppColors.highlight)
            stockSpan.setBold()
            val spanBuilder = SpanBuilder()
            spanBuilder.append("库存仅剩 ")
            spanBuilder.append(stockSpan)
            spanBuilder.append(" 件")
            spanBuilder.build()
        } else {
            ""
        }

        val layoutParams = recordsView.layoutParams
        // More than four records fix the list at 180 dp, with fixed size on, so five records
        // scroll inside that height. Four or fewer wrap to their content.
        if (record.records.size > 4) {
            layoutParams.height = DisplayUtils.dpToPx(180F)
            recordsView.setHasFixedSize(true)
        } else {
            layoutParams.height = LayoutParams.WRAP_CONTENT
            recordsView.setHasFixedSize(false)
        }
        // Assigning the params back applies the changed height.
        recordsView.layoutParams = layoutParams
        recordsView.layoutManager = LinearLayoutManager(context)
        // Replaces any earlier adapter, so each call shows only the latest records.
        recordsView.adapter = ArtProductBuyAdapter(context, record.records, record.tailDesc)
    }

}
