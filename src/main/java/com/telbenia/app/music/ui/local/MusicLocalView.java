/*
 * Callbacks the local music presenter uses to show either a song list or the empty state.
 */
package com.telbenia.app.music.ui.local;

import com.telbenia.telbenia.service.music.Music;

import java.util.List;

public interface MusicLocalView
{
    void showSongs(List<Music> musicList);
    void showEmpty();
}
