/*
 * Drives the search entry page opened through the navigator. The hint comes from the default-word
 * answer, typing asks for suggestions, and submitting or picking a suggestion records the word in
 * SearchHistoryStore. Each test routes the search link, takes the intent the navigator started and
 * builds the activity from it. History is checked both in the store and in the history strip,
 * which lists the newest word first.
 */
package com.dorsavex.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.modules.search.util.SearchHistoryStore;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends FromProgramStart {
    private static final String DEFAULT_WORD = "search.getDefaultSearchWordV4";
    private static final String SUGGEST = "search.keywordQuerySuggestionV2";

    /**
     * The navigator starts the activity on the application, so the started intent is taken from
     * the shadow and the activity is built from it by hand.
     */
    private SearchActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.store.example/r/search").navigate(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Fires the keyboard's search action on the box, the same path as pressing search on the soft
     * keyboard.
     */
    private static void submit(EditText box) {
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void hintComesFromTheDefaultWordAndTypingShowsSuggestions() {
        gateway.answer(DEFAULT_WORD, "{\"name\":\"青花瓷\"}");
        gateway.answer(SUGGEST, "{\"suggest\":[{\"keyword\":\"茶杯\",\"link\":\"https://h5app.store.example/r/search/list?tabsType=PRODUCT\"},{\"keyword\":\"茶壶\"}]}");
        SearchActivity activity = open();
        EditText box = activity.findViewById(R.id.et_search_keys);
        // The default word arrives asynchronously and is shown as the hint, so the test waits for
        // it instead of asserting at once.
        Waiting.until(() -> "青花瓷".contentEquals(box.getHint()));

        box.setText("茶");
        RecyclerView suggestions = activity.findViewById(R.id.rv_search_associate);
        Waiting.until(() -> suggestions.getChildCount() == 2);
        // The newest suggestion call must carry the typed text as its input param.
        assertEquals("茶", calls(SUGGEST).get(calls(SUGGEST).size() - 1).params.get("input"));
        TextView first = suggestions.getChildAt(0).findViewById(R.id.tv_item_text);
        assertEquals("茶杯", first.getText().toString());

        // Picking a suggestion searches it and keeps it in the history.
        suggestions.getChildAt(0).performClick();
        // Picking the suggestion stores only its keyword, even though that suggestion also has a
        // link.
        assertEquals(Arrays.asList("茶杯"), SearchHistoryStore.getHistoryWords());
    }

    @Test
    public void historyShowsNewestFirstAndClears() {
        SearchHistoryStore.setHistoryWords(Arrays.asList("瓷瓶", "茶盏"));
        SearchActivity activity = open();
        EditText box = activity.findViewById(R.id.et_search_keys);
        box.setText("书法");
        submit(box);
        box.setText("");

        ViewGroup history = activity.findViewById(R.id.fl_search_history_content);
        // Two saved words plus the submitted one give three entries, with 书法 first as the newest.
        assertEquals(3, history.getChildCount());
        assertEquals("书法", ((TextView) history.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.tv_search_history_clear).performClick();
        // Clearing hides the whole history block and also empties the store.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_history).getVisibility());
        assertTrue(SearchHistoryStore.getHistoryWords().isEmpty());
    }

    @Test
    public void emptyQuerySearchesTheDefaultWord() {
        gateway.answer(DEFAULT_WORD, "{\"name\":\"青花瓷\"}");
        SearchActivity activity = open();
        EditText box = activity.findViewById(R.id.et_search_keys);
        Waiting.until(() -> "青花瓷".contentEquals(box.getHint()));

        // Submitting an empty box searches the hint word, which then lands in the history.
        submit(box);
        assertEquals(Arrays.asList("青花瓷"), SearchHistoryStore.getHistoryWords());
    }
}
