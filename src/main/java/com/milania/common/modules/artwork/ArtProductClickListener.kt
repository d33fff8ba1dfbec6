/*
 * Click handler for an art product card: a tap first reports the item and its position to the
 * optional callback, then navigates to the product's page link.
 */
package com.milania.common.modules.artwork

import android.content.Context
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.milania.navigator.Navigator

/**
 * A tap on a card: tells the host list, then opens the product's page.
 */
class ArtProductClickListener(
    private val listener: ArtProductActionCallback?,
    private val item: ArtProductVM,
    private val position: Int,
    private val productInfo: Api_NodeSOCIAL_ArtProductInfo,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener?.onClick(item, position)
        // Runs even when no callback was given.
        Navigator.navigate(context, productInfo.pageLink)
    }
}
