/*
 * Serves as a static start-up hook whose single call runs the search history migration; the
 * context it receives is not passed on.
 */
package com.dorsavex.modules.search;

import android.content.Context;

import com.dorsavex.modules.search.util.SearchHistoryMigration;

/**
 * The search module's start, run by its bridge creator when the app starts.
 */
public class SearchModuleInitializer {

    /**
     * Moves search history kept in an older form to the current one.
     */
    public static void init(Context context) {
        SearchHistoryMigration.migrateSocialHistory();
    }
}
