/*
 * Its one method reports the state string that FollowView has just shown.
 */
package com.dorsavex.modules.social.article.widget

/**
 * Told the author's new follow state after a tap on [FollowView] went through.
 */
interface FollowCallback {
    fun onFollowStateChanged(followState: String)
}
