/*
 * Rewrites the stored social search history in place. The entries under the SOCIAL key are loaded,
 * and each one with a non-empty tab type after the &&& separator is rebuilt with ART as its tab
 * type. The list is then saved back in its original order, so running it twice changes nothing
 * more.
 */
package com.dorsavex.modules.search.util

import com.milania.utils.Logger

object SearchHistoryMigration {
    private val migrator = SearchHistoryMigrator()

    @JvmStatic
    fun migrateSocialHistory() {
        migrator.migrate()
    }

    class SearchHistoryMigrator {
        fun migrate() {
            val historyWords = SearchHistoryStore.loadHistoryWords("SOCIAL")
            val socialHistoryList = historyWords.toList()
            // An empty history is left alone and nothing is written back.
            if (socialHistoryList.isNotEmpty()) {
                val list = arrayListOf<String>()
                // Entries are "text&&&tabType"; those with a tab type get it rewritten to ART
                socialHistoryList.forEach { socialHistoryText ->
                    if (socialHistoryText.contains("&&&")) {
                        if (!socialHistoryText.endsWith("&&&")) {
                            Logger.logDebug("TAG_SEARCH_HISTORY_MIGRATION", "history contain social history which tabType is PRODUCT,change to ART,old historyText:$socialHistoryText")
                            // Only the text before the first separator is kept, so
                            // "vase&&&PRODUCT" becomes "vase&&&ART" and "a&&&b&&&c" becomes
                            // "a&&&ART".
                            val newSocialHistory = "${socialHistoryText.split("&&&")[0]}&&&ART"
                            Logger.logDebug("TAG_SEARCH_HISTORY_MIGRATION", "history contain social history which tabType is PRODUCT,change to ART,new historyText:$newSocialHistory")
                            list.add(newSocialHistory)
                        } else {
                            list.add(socialHistoryText)
                        }
                    } else {
                        list.add(socialHistoryText)
                    }
                }
                SearchHistoryStore.saveHistoryWords("SOCIAL", list)
            }
        }
    }
}
