/*
 * Callbacks HotSongPresenter uses to deliver a page of songs or a failure.
 */
package com.telbenia.app.music.ui.hotsong;

import com.telbenia.telbenia.service.music.Music;

import java.util.List;

public interface HotSongView {
    void showSongs(List<Music> songs);

    void onLoadFail();
}
