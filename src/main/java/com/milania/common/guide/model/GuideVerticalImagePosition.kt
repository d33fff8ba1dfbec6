/*
 * Two values; GuideImageLayout reads one per page for the image's vertical margin and background.
 */
package com.milania.common.guide.model

/**
 * Where the guide image sits vertically; also picks the image layout.
 */
enum class GuideVerticalImagePosition {
    TOP,
    BOTTOM
}
