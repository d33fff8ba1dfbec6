package com.dorsavex.modules.social.art.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.art.model.ArtProductData
import app.social.art.ArtDetailLoader
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.module.social.R
import com.dorsavex.modules.social.art.widget.ArtProductAdviserPopupView
import com.dorsavex.modules.social.art.widget.ArtProductBodyFoldView
import com.dorsavex.modules.social.art.widget.ArtProductBuyView
import com.dorsavex.modules.social.art.widget.ArtRecommendView
import com.milania.common.base.BaseActivity
import com.milania.common.utils.ToastUtils
import com.milania.utils.DisplayUtils

/**
 * An art product: its name, purchase records, the folded body of its descriptions and the
 * adviser card and the recommended products, as [ArtDetailLoader] loads them. A failed load says why and closes the page.
 */
class ArtProductActivity : BaseActivity() {

    @JvmField
    var productId: Int = 0

    @JvmField
    var customizedNftId: String? = null

    private lateinit var nameText: TextView
    private lateinit var buyView: ArtProductBuyView
    private lateinit var bodyFoldView: ArtProductBodyFoldView
    private lateinit var adviserView: ArtProductAdviserPopupView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_art_product)
        nameText = findViewById(R.id.tv_art_product_name)
        buyView = findViewById(R.id.wgt_art_product_buy)
        bodyFoldView = findViewById(R.id.wgt_art_product_body_fold)
        adviserView = findViewById(R.id.wgt_art_product_adviser)
        ArtDetailLoader.requestProductDetail(productId, customizedNftId, object : EmptyCallback<ArtProductData>() {
            override fun onSuccess(data: ArtProductData) {
                bind(data)
            }

            override fun onFailed(simpleMsg: SimpleMsg?) {
                ToastUtils.showToastMsgApp(simpleMsg)
                finish()
            }
        })
    }

    private fun bind(data: ArtProductData) {
        val detail = data.mProductDetail?.productDetailInformation ?: return
        nameText.text = detail.name
        val record = detail.salesRecord
        if (record == null) {
            buyView.visibility = View.GONE
        } else {
            buyView.bindRecord(record)
        }
        val body = data.mProductBody.orEmpty()
        if (body.isEmpty()) {
            bodyFoldView.visibility = View.GONE
        } else {
            // the fold is as tall as the room left under the name, in dp
            bodyFoldView.bind(detail, body, DisplayUtils.px2dp(nameText.height.toFloat()))
        }
        adviserView.bind(detail)
        val recommendLayout = findViewById<ViewGroup>(R.id.ll_art_product_recommend)
        data.mRecommendList.orEmpty().forEachIndexed { position, product ->
            recommendLayout.addView(ArtRecommendView(this).apply {
                bind(product, position)
                setProductDetail(detail)
            })
        }
    }

    /** Unfolds the whole body. */
    fun expandBody() {
        bodyFoldView.findViewById<View>(R.id.rv_art_product_body_fold_content).layoutParams.height =
            ViewGroup.LayoutParams.WRAP_CONTENT
        bodyFoldView.findViewById<View>(R.id.ll_art_product_body_fold_all).visibility = View.GONE
        bodyFoldView.findViewById<View>(R.id.v_art_product_body_fold_shadow).visibility = View.GONE
        bodyFoldView.requestLayout()
    }
}
