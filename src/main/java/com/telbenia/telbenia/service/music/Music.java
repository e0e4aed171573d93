package com.telbenia.telbenia.service.music;

import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DontProguardClass;
import com.telbenia.telbenia.service.user.UserServiceApi;

import java.util.ArrayList;
import java.util.List;

import app.room.SongProto;

/**
 * One song: a row of the LocalMusic table, a track of the phone's media store (LocalMusicLoader) or a
 * song of the server's lists (warpList). album holds the song's title, as the lists show it.
 */
@DontProguardClass
public class Music {
    /** Media-store ids are shifted by this much (LocalMusicLoader); the server's song ids stay below. */
    private static final int LOCAL_SONG_ID_BASE = 500000;

    private int id;
    private String name;
    private String path;
    private String album;
    private String artist;
    private long size;
    private int duration;
    private String uploader;
    private String cloudPath;
    private int songId;
    private int userid;
    private String mimeType;

    public Music() {
    }

    public Music(String name, String path, String album, String artist, long size, int duration) {
        this.name = name;
        this.path = path;
        this.album = album;
        this.artist = artist;
        this.size = size;
        this.duration = duration;
    }

    /** The server's songs as Music, with no local path yet. */
    public static List<Music> warpList(List<SongProto.Song> songs) {
        List<Music> list = new ArrayList<>();
        for (SongProto.Song song : songs) {
            Music music = new Music(song.name, null, song.name, song.singer, song.size, song.duration);
            music.setSongId(song.id);
            music.setCloudPath(song.url);
            music.setUploader(song.uploader);
            music.setUserid((int) (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()));
            list.add(music);
        }
        return list;
    }

    /** A track of the phone's own media store, not one downloaded from the server. */
    public boolean isLocal() {
        return songId >= LOCAL_SONG_ID_BASE;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public String getCloudPath() {
        return cloudPath;
    }

    public void setCloudPath(String cloudPath) {
        this.cloudPath = cloudPath;
    }

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /** The same song: the same song id (the server's, or a media-store track's shifted id). */
    @Override
    public boolean equals(Object o) {
        return o instanceof Music && ((Music) o).songId == songId;
    }

    @Override
    public int hashCode() {
        return songId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
