/*
 * Callback that the filter view invokes after its reset button clears all selections.
 */
package com.dorsavex.modules.filter

interface ArtworkFilterBtnOnClickListener {
    fun onClick()
}
