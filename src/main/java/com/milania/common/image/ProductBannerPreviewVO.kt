/*
 * Four nullable strings, each defaulting to null; @JvmOverloads gives Java callers shorter
 * constructors.
 */
package com.milania.common.image

data class ProductBannerPreviewVO @JvmOverloads constructor(
        var imgJson: String? = null,
        var videoJson: String? = null,
        var content: String? = null,
        var labelJson: String? = null,
)
