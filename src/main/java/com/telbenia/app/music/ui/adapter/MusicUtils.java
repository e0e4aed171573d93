/*
 * Helpers that match songs against LocalMusicDao by song id: one copies the local path, id and
 * duration from uploaded records onto matching songs, the other tells whether a song id is stored
 * locally.
 */
package com.telbenia.app.music.ui.adapter;

import com.telbenia.telbenia.service.music.Music;
import com.telbenia.app.music.db.LocalMusicDao;

import java.util.HashMap;
import java.util.List;

public class MusicUtils {
    /**
     * 添加本地下载歌曲
     */
    public static List<Music> fillLocalPaths(List<Music> mList) {
        List<Music> uploaded = LocalMusicDao.getInstance().getUploaded();
        // Keyed by song id; if two uploaded records share an id, the later one wins.
        HashMap uploadedMap = new HashMap<>();
        for (Music music : uploaded) {
            uploadedMap.put(music.getSongId(), music);
        }
        // The list is changed in place and returned as the same object; songs with no matching
        // record are left unchanged.
        for (Music music : mList) {
            Music uploadedMusic = (Music) uploadedMap.get(music.getSongId());
            if (uploadedMusic != null) {
                music.setPath(uploadedMusic.getPath());
                music.setId(uploadedMusic.getId());
                music.setDuration(uploadedMusic.getDuration());
            }
        }
        return mList;
    }

    public static boolean isLocal(Music music) {
        // Loads every local record on each call and scans them in order, returning on the first id
        // match.
        List<Music> localMusics = LocalMusicDao.getInstance().getAll();
        for (Music localMusic : localMusics) {
            if (music.getSongId() == localMusic.getSongId()) {
                return true;
            }
        }
        return false;
    }
}
