/*
 * Callback through which the presenter hands the received result pages to the fragment.
 */
package com.telbenia.app.im.ui.search;

import app.room.RoomMessages2;

import java.util.List;

public interface SearchResultView {
    void showSearchResults(List<RoomMessages2.SearchPage> list);
}
