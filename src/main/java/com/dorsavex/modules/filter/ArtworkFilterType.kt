/*
 * Title of one filter group and whether its items carry colors.
 */
package com.dorsavex.modules.filter

data class ArtworkFilterType(val title: String,
                             val isTypeColor: Boolean)
