/*
 * Joins a subtitle and description with a full-width comma, falling back to whichever is
 * non-empty: ("A","B") gives "A，B" and ("","B") gives "B".
 */
package com.dorsavex.lib.modules.post.deals

import android.text.TextUtils
import com.dorsavex.m.app.client.facade.RequestFacade

class SubtitleHelper : RequestFacade() {

    companion object Joiner {
        fun joinSubtitle(subtitle: String, desc: String): String {
            return when {
                TextUtils.isEmpty(subtitle) -> desc
                !TextUtils.isEmpty(desc) -> "$subtitle，$desc"
                else -> subtitle
            }
        }
    }
}
