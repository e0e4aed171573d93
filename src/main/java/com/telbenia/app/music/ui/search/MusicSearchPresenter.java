/*
 * Builds search results from two sources: local songs not yet uploaded and a remote query through
 * the MusicPlayer service. searchMusic stores the local matches in musicList and starts the remote
 * query. The reply later arrives as a SongEvent with id 2, whose songs are appended to that same
 * list and sent to the view. showHotSongMusic therefore depends on searchMusic having run first.
 */
package com.telbenia.app.music.ui.search;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.music.SongEvent;
import com.telbenia.app.music.R;
import com.telbenia.app.music.db.LocalMusicDao;
import com.telbenia.app.music.ui.adapter.MusicUtils;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicSearchPresenter extends BasePresenter<MusicSearchView> {

    /**
     * Each searchMusic call replaces this list, and the remote reply adds to it.
     */
    List<Music> musicList;
    public void searchMusic(String key, int page, int pageSize) {
        // An empty key shows a toast and stops there: no local filter, no remote query, and no
        // change to the view.
        if (StringUtils.isEmpty(key)) {
            ToastUtil.showToastRes(R.string.music_no_keyword);
            return;
        }
        musicList = filterLocalMusic(key);
        // Results are not returned here. They come back as a SongEvent handled by
        // showHotSongMusic.
        ServiceHelper.getService(MusicPlayer.class).queryKeyWordMiusicList(key, page, pageSize);
    }

    /**
     * 按关键字筛选本地歌曲（专辑、歌手或歌名包含关键字）
     */
    public List<Music> filterLocalMusic(String searchKey) {
        List<Music> list = new ArrayList<Music>();
        // Only songs returned by getNotUploaded are searched.
        List<Music> myMusicList = LocalMusicDao.getInstance().getNotUploaded();
        try {
            for (Music music : myMusicList) {
                // The match is a case-sensitive substring test. A null album, artist or name does
                // not match, and the other fields and songs are still tested.
                if ((music.getAlbum() != null && music.getAlbum().contains(searchKey))
                        || (music.getArtist() != null && music.getArtist().contains(searchKey))
                        || (music.getName() != null && music.getName().contains(searchKey))) {
                    list.add(music);
                }
            }
        } catch (Exception e) {
            Logger.d(e.getLocalizedMessage());
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotSongMusic(SongEvent songEvent) {
        // Only id 2 is handled; other song events are ignored.
        if (songEvent.getEventId() == 2) {
            List<Music> remoteSongs =
                    Music.warpList(Arrays.asList(songEvent.getSongList()));
            MusicUtils.fillLocalPaths(remoteSongs);
            // Local matches stay first and remote songs follow. For example, 2 local and 20 remote
            // give 22 items.
            musicList.addAll(remoteSongs);
            // The empty state shows only when neither the local nor the remote search found
            // anything.
            if (musicList.size() > 0) {
                getView().showMusicList(musicList);
            } else {
                getView().showEmpty();
            }
        }
    }
}
