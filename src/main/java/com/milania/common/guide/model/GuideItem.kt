package com.milania.common.guide.model

/**
 * Base model of one item that a guide page points at.
 */
open class GuideItem
