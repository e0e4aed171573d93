/*
 * Callbacks through which the search presenter shows a list or the empty state.
 */
package com.telbenia.app.music.ui.search;

import com.telbenia.telbenia.service.music.Music;

import java.util.List;

public interface MusicSearchView {
    void showMusicList(List<Music> musicList);
    void showEmpty();
}
