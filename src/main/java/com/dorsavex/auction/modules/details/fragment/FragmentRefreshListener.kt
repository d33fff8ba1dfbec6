/*
 * Callback interface whose single method asks an implementer to refresh.
 */
package com.dorsavex.auction.modules.details.fragment

interface FragmentRefreshListener {
    fun onRefresh()
}
