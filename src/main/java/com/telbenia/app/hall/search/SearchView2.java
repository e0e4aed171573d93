/*
 * Callbacks through which SearchPresenter shows hot words, room search results or a search
 * failure.
 */
package com.telbenia.app.hall.search;

import app.room.ApiMessages;

import java.util.List;

public interface SearchView2 {
    void showHotWords(List<String> hotWords);
    void showSearchResult(ApiMessages.RoomListResponse roomList);
    void showSearchError();
}
