/*
 * Shows a follow state as text and as the selected flag. A tap passes the login gate, asks the
 * presenter to flip the state, then shows and reports the new state.
 */
package com.dorsavex.modules.social.article.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.gate.AccessGate
import app.social.presenter.SocialPostPresenter
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.RelationUtil
import com.milania.common.utils.ToastUtils

/**
 * The follow button of an author: it shows the follow state, and a tap (signed in) follows the
 * author or stops following them.
 */
class FollowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var followState: String? = null

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Each call replaces the click listener, so the latest user id and callback win.
     */
    fun bindFollowState(followState: String?, userId: Long?, callback: FollowCallback) {
        showState(followState)
        setOnClickListener {
            // Without a user id, taps do nothing.
            if (userId == null) return@setOnClickListener
            AccessGate.requireLogin(context) {
                // Reads the state held at tap time, not the bound one. After a successful follow,
                // a second tap therefore unfollows.
                val follow = RelationUtil.isNotFollowed(this.followState)
                SocialPostPresenter.changeFollow(userId, follow, object : EmptyCallback<Boolean>() {
                    override fun onSuccess(done: Boolean) {
                        // A false result leaves the view unchanged and shows no message.
                        if (!done) return
                        // Example: a not-followed state sends follow = true and, on success,
                        // becomes "FOLLOWED" in both the view and the callback.
                        val newState = if (follow) "FOLLOWED" else "UNFOLLOWED"
                        showState(newState)
                        callback.onFollowStateChanged(newState)
                    }

                    override fun onFailed(simpleMsg: SimpleMsg?) {
                        ToastUtils.showToastMsgApp(simpleMsg)
                    }
                })
            }
        }
    }

    private fun showState(followState: String?) {
        this.followState = followState
        text = RelationUtil.getFollowStatusText(followState)
        // Selected only while the state counts as followed.
        isSelected = RelationUtil.isFollowed(followState)
    }
}
