/*
 * Callbacks MySongPresenter uses to show the stored songs or the empty state.
 */
package com.telbenia.app.music.ui.mysong;

import com.telbenia.telbenia.service.music.Music;

import java.util.List;

/**
 * 我的音乐
 */
public interface MySongView {
    void showSongs(List<Music> songs);

    void showEmpty();
}
