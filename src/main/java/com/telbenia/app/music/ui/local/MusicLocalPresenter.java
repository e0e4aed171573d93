/*
 * Supplies the local music screen with songs from the MusicPlayer service: the whole list, a
 * filtered subset, or an export into LocalMusicDao. Each view update is skipped when no view is
 * attached. Export indexes the MusicDownloader list by song id and filters the service list
 * against it. It then reverses the kept songs, inserts them and posts PlayerEvent.Started on the
 * core event bus.
 */
package com.telbenia.app.music.ui.local;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.music.PlayerEvent;
import com.telbenia.app.music.download.MusicDownloader;
import com.telbenia.app.music.db.LocalMusicDao;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MusicLocalPresenter extends BasePresenter<MusicLocalView>
{
    public void refreshSongs()
    {
        if (getView() == null)
            return;

        // This always shows the full list and replaces any search result on screen.
        getView().showSongs(loadLocalSongs());
    }

    public void searchSongs(String songName)
    {
        List<Music> searchList = new ArrayList<>();
        List<Music> localSongs = ServiceHelper.getService(MusicPlayer.class).getLocalMusicList();
        // Matching is a case-sensitive substring test on album, artist or name, and null fields
        // are skipped. For "Love", a song named "Lovely" matches but one named "love song" does
        // not. An empty search string matches every song that has at least one non-null field.
        for (Music music : localSongs)
        {
            if ((music.getAlbum() != null && music.getAlbum().contains(songName))
                || (music.getArtist() != null && music.getArtist().contains(songName))
                || (music.getName() != null && music.getName().contains(songName)))
            {
                searchList.add(music);
            }
        }

        // The filtering runs before this check, so the service is queried even when the screen has
        // already gone.
        if (getView() == null)
            return;

        if (searchList.size() > 0)
            getView().showSongs(searchList);
        else
            getView().showEmpty();
    }

    private List<Music> loadLocalSongs()
    {
        List<Music> localMusicList = ServiceHelper.getService(MusicPlayer.class).getLocalMusicList();
        return localMusicList;
    }

    public void exportSongs()
    {
        List<Music> serverSongs = MusicDownloader.getInstance().getLocalMusics();
        Map<Integer, Music> builtInSongs = new HashMap<>();
        List<Music> localSongs = loadLocalSongs();

        // A later song with the same id overwrites an earlier one. Only whether an id is present
        // is used below.
        for (Music song : serverSongs)
            builtInSongs.put(song.getSongId(), song);

        // only songs of at least 30 seconds that are not listed yet are kept
        for (Iterator<Music> it = localSongs.iterator(); it.hasNext();)
        {
            Music music = it.next();
            // A 45000 ms song whose id is absent from the map stays in the list. A 20000 ms song,
            // or any song whose id is in the map, is removed.
            if (music.getDuration() >= 30 * 1000 && builtInSongs.get(music.getSongId()) == null)
                continue;
            it.remove();
        }
        // After reversing, the last kept song of the service list is the first one inserted.
        Collections.reverse(localSongs);

        LocalMusicDao.getInstance().insertAll(localSongs);
        CoreEvents.post(new PlayerEvent.Started());
    }
}
