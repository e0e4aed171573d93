/*
 * Requests hot cloud songs from the MusicPlayer service and turns its SongEvent answers into view
 * calls. Id 3 carries a page of songs, which get local paths filled in before showSongs. Id 8
 * reports failure through onLoadFail.
 */
package com.telbenia.app.music.ui.hotsong;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.music.SongEvent;
import com.telbenia.app.music.ui.adapter.MusicUtils;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotSongPresenter extends BasePresenter<HotSongView> {

    public void queryHotSongs(int pageNum, int pageSize) {
        // The result arrives later as a SongEvent, not as a return value.
        ServiceHelper.getService(MusicPlayer.class).queryHotCloudMusicList(pageNum, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotSongMusic(SongEvent event) {
        if (3 == event.getEventId()) {
            List<Music> songList = Music.warpList(Arrays.asList(event.getSongList()));
            MusicUtils.fillLocalPaths(songList);
            getView().showSongs(songList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadHotSongFail(SongEvent event) {
        if (8 == event.getEventId()) {
            getView().onLoadFail();
        }
    }
}
