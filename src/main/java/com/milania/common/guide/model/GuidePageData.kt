/*
 * Base guide page data, carrying only the layout resource for the page.
 */
package com.milania.common.guide.model

open class GuidePageData(
    val guidePageLayoutResId: Int
)
