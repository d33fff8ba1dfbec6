/*
 * Text and integer text and background colors for a card's status label.
 */
package com.milania.common.modules.artwork

data class ArtStatus(val text: String, val textColor: Int, val bgColor: Int)
