/*
 * Mutable entry in a room music list, holding a song name, two independent strings for resource
 * and path, and a checked flag.
 */
package com.telbenia.app.room.data.beans;

/**
 * 房间 音乐列表实体
 */

public class MusicBean {

    private String songName; // 歌名
    private String songResource;
    private String songPath;
    private boolean isChecked; // 是否选中

    /**
     * Leaves every string null and the flag false, so callers fill the fields through the setters.
     */
    public MusicBean() {
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongResource() {
        return songResource;
    }

    public void setSongResource(String songResource) {
        this.songResource = songResource;
    }

    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
