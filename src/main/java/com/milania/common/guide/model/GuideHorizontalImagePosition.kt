/*
 * Two values; GuideImageLayout reads one per page to set the image's horizontal gravity and
 * margin.
 */
package com.milania.common.guide.model

/**
 * Which side the guide image is aligned to.
 */
enum class GuideHorizontalImagePosition {
    START,
    END
}
