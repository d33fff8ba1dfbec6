/*
 * Contract for loading the default search word through an EmptyCallback, with onFailed taking a
 * failure reason as text.
 */
package com.milania.common.callback;

import com.dorsavex.m.app.client.api.resp.Api_SEARCH_DefaultSearchWord;
import com.dorsavex.m.app.client.facade.EmptyCallback;

public interface SearchWordLoader {
    void loadDefaultSearchWord(EmptyCallback<Api_SEARCH_DefaultSearchWord> callback);

    void onFailed(String reason);
}
