/*
 * Search UI event whose type code says what happened: 10000 expand, 10001 collapse, and 10002 a
 * search from the art search box carrying its word.
 */
package com.milania.common.event;

public class SearchEvent {

    /**
     * Only the factories set it; an instance from the default constructor has type 0 and no word.
     */
    private int type;

    private String artSearchWord;

    /**
     * art搜索框触发事件
     */
    public static SearchEvent ofArtSearch(String artSearchWord) {
        SearchEvent event = new SearchEvent();
        event.type = 10002;
        event.artSearchWord = artSearchWord;
        return event;
    }

    public static SearchEvent getCollapsedEvent() {
        SearchEvent event = new SearchEvent();
        event.type = 10001;
        return event;
    }

    public static SearchEvent getExpandEvent() {
        SearchEvent event = new SearchEvent();
        event.type = 10000;
        return event;
    }

    public String getArtSearchWord() {
        return artSearchWord;
    }

    public int getType() {
        return type;
    }
}
