/*
 * Checks that running the search module's start rewrites saved SOCIAL history so that an entry
 * whose tab suffix after &&& is PRODUCT becomes ART, while entries with an empty suffix or no
 * suffix stay unchanged.
 */
package com.dorsavex.modules.search;

import static org.junit.Assert.assertEquals;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.search.util.SearchHistoryStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchModuleStartTest extends FromProgramStart {

    /** The search module's start, as the bridge runs it, moves old community history to the ART tab. */
    @Test
    public void startRewritesOldCommunityHistoryTabs() throws Exception {
        SearchHistoryStore.saveHistoryWords("SOCIAL", Arrays.asList("青瓷&&&PRODUCT", "茶盏&&&", "书法"));

        // The bridge class is loaded by name and its static onCreate is invoked reflectively, with
        // no instance.
        Class.forName("a.YitBridge_$$_Creator").getMethod("onCreate").invoke(null);

        assertEquals(Arrays.asList("青瓷&&&ART", "茶盏&&&", "书法"), SearchHistoryStore.loadHistoryWords("SOCIAL"));
    }
}
