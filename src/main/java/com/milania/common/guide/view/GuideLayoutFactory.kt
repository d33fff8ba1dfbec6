/*
 * Builds the view for a guide page: the runtime type of the page data picks the view class, and
 * the data is bound before the view is returned.
 */
package com.milania.common.guide.view

import android.content.Context
import com.milania.common.guide.model.GuideImagePageData
import com.milania.common.guide.model.GuidePageData

open class GuideLayoutFactory {

    open fun createLayout(context: Context, guidePageData: GuidePageData): GuideLayout {
        val guideLayout = if (guidePageData is GuideImagePageData) {
            GuideImageLayout(context)
        } else {
            GuideLayout(context)
        }
        guideLayout.bind(guidePageData)
        return guideLayout
    }
}
