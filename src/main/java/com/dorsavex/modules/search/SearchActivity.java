/*
 * Runs the search page: a hint from a cached or freshly loaded default word, a history list read
 * from SearchHistoryStore, and server suggestions that replace the history while the box holds
 * text. Every way into a search goes through search: the keyboard's search key, a tapped
 * suggestion or a tapped history word. search falls back to defaultWord for a blank keyword and
 * opens the result page with the keyword and tab type. The history area is rebuilt from the store
 * each time it is shown, so it always mirrors what the store holds.
 */
package com.dorsavex.modules.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_SEARCH_DefaultSearchWord;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SuggestKeywordV2;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.modules.search.adapter.SearchAssociateAdapter;
import com.dorsavex.modules.search.auction.SearchDataLoader;
import com.dorsavex.modules.search.util.SearchHistoryStore;
import com.google.android.flexbox.FlexboxLayout;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.SearchWordLoader;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;

import java.util.List;

/**
 * The search page: a search box whose hint is the default search word, the search history below
 * it, and suggestions from the server while the user types. A search is kept in the history and
 * opens its results.
 */
public class SearchActivity extends BaseActivity {
    /**
     * Shown as the hint until a default word with a non-blank name arrives.
     */
    static final String DEFAULT_HINT = "搜索一万件好东西";

    private EditText searchBox;
    private View historyLayout;
    private FlexboxLayout historyContent;
    private RecyclerView associateList;
    private SearchAssociateAdapter associateAdapter;
    /**
     * The default search word the hint shows; searched when the box is left empty.
     */
    private String defaultWord;
    /**
     * Every use is guarded against null; without a loader, the hint comes only from the cached
     * word or DEFAULT_HINT.
     */
    private final SearchWordLoader wordLoader = BridgeHelper.getService(SearchWordLoader.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchBox = findViewById(R.id.et_search_keys);
        historyLayout = findViewById(R.id.ll_search_history);
        historyContent = findViewById(R.id.fl_search_history_content);
        associateList = findViewById(R.id.rv_search_associate);

        findViewById(R.id.tv_search_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search_history_clear).setOnClickListener(v -> {
            // Clears the stored words, then redraws from the store so the view matches it.
            SearchHistoryStore.setHistoryWords(null);
            showHistory();
        });

        // A suggestion tap goes through search with that suggestion's tab type; exposure is
        // ignored.
        associateAdapter = new SearchAssociateAdapter(this) {
            @Override
            public void onItemClick(View view, String keyword, int position, String tabsType) {
                search(keyword, tabsType);
            }

            @Override
            public void onItemExpose(View view, String keyword, int position, String tabsType) {
            }
        };
        associateList.setLayoutManager(new LinearLayoutManager(this));
        associateList.setAdapter(associateAdapter);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and trims first, so text of only spaces counts as an empty
                // box.
                loadSuggestions(s.toString().trim());
            }
        });
        searchBox.setOnEditorActionListener((TextView v, int actionId, android.view.KeyEvent event) -> {
            // Other actions return false, so the keyboard's default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Searches with no tab type; a blank box falls back to the default word inside
                // search.
                search(searchBox.getText().toString().trim(), null);
                return true;
            }
            return false;
        });

        // The cached word gives a hint at once, before the server answers.
        showHint(SearchHistoryStore.getFirstHotWords());
        if (wordLoader != null) {
            wordLoader.loadDefaultSearchWord(new EmptyCallback<Api_SEARCH_DefaultSearchWord>() {
                @Override
                public void onSuccess(Api_SEARCH_DefaultSearchWord word) {
                    // The fresh word replaces the hint and is stored so the next onCreate can show
                    // it at once.
                    showHint(word);
                    SearchHistoryStore.setFirstHotWords(word);
                }
            });
        }
        showHistory();
    }

    private void showHint(Api_SEARCH_DefaultSearchWord word) {
        // A null or blank word keeps the previous defaultWord, so a bad answer never erases a good
        // cached one.
        if (word != null && !StringUtils.isBlank(word.name)) {
            defaultWord = word.name;
        }
        searchBox.setHint(defaultWord == null ? DEFAULT_HINT : defaultWord);
    }

    private void showHistory() {
        List<String> words = SearchHistoryStore.getHistoryWords();
        // Old word views are removed first, so repeated calls do not stack duplicates.
        historyContent.removeAllViews();
        for (String word : words) {
            // Inflated against the flexbox for its layout params but added by hand below.
            TextView wordView = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, historyContent, false);
            wordView.setText(word);
            // Each view's lambda captures its own word.
            wordView.setOnClickListener(v -> search(word, null));
            historyContent.addView(wordView);
        }
        // An empty history hides the whole history layout.
        historyLayout.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Suggestions for what is typed; an empty box shows the history again.
     */
    private void loadSuggestions(String input) {
        if (input.isEmpty()) {
            associateAdapter.clear();
            associateList.setVisibility(View.GONE);
            showHistory();
            return;
        }
        SearchDataLoader.loadSuggestions(input, "", null, new EmptyCallback<List<Api_SEARCH_SuggestKeywordV2>>() {
            @Override
            public void onSuccess(List<Api_SEARCH_SuggestKeywordV2> words) {
                // An answer for text that has changed since is dropped.
                if (words == null || !input.equals(searchBox.getText().toString().trim())) {
                    return;
                }
                associateAdapter.setSearchWords(words);
                // An empty answer hides the list; the history stays hidden either way while the
                // box holds text.
                associateList.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
                historyLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Searches keyword, or the default word when it is empty; with neither nothing happens.
     */
    private void search(String keyword, String tabsType) {
        if (StringUtils.isBlank(keyword)) {
            keyword = defaultWord;
        }
        if (wordLoader != null) {
            // This runs before the blank check, so it is called even when nothing gets searched.
            wordLoader.onFailed(keyword);
        }
        if (StringUtils.isBlank(keyword)) {
            return;
        }
        // Passes q and tabsType, the extra names that the result page's injector reads.
        Navigator.newRequest("https://h5app.store.example/r/search/list", "q", keyword,
                "tabsType", StringUtils.nullToEmpty(tabsType)).navigate(this);
        // Redraws the history from the store after the result page is opened.
        showHistory();
    }
}
