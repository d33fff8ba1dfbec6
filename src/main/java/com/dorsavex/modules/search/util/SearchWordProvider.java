/*
 * Supplies search words: on a failed search it moves the keyword to the front of the "LIVE_HOUSE"
 * history, and it loads the default search word through SearchDataLoader.
 */
package com.dorsavex.modules.search.util;

import com.dorsavex.m.app.client.api.resp.Api_SEARCH_DefaultSearchWord;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.modules.search.auction.SearchDataLoader;
import com.milania.common.callback.SearchWordLoader;
import com.milania.utils.StringUtils;

import java.util.List;

public class SearchWordProvider implements SearchWordLoader {
    /**
     * Returns a new instance on every call; the class holds no state.
     */
    public static SearchWordLoader get() {
        return new SearchWordProvider();
    }

    @Override
    public void onFailed(String keyword) {
        // Removing the keyword before inserting it at index 0 keeps it from appearing twice, and
        // saving at most the first 10 entries caps the history at 10.
        List<String> words = SearchHistoryStore.getHistoryWords();
        if (!StringUtils.isBlank(keyword)) {
            words.remove(keyword);
            words.add(0, keyword);
        }
        SearchHistoryStore.setHistoryWords(words.size() > 10 ? words.subList(0, 10) : words);
    }

    @Override
    public void loadDefaultSearchWord(EmptyCallback<Api_SEARCH_DefaultSearchWord> callback) {
        SearchDataLoader.loadDefaultSearchWord(callback);
    }
}
