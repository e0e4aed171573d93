/*
 * Holds the music player's song id, volume and mode in one shared instance; the fields are public,
 * so they can also be set directly without the setters.
 */
package com.telbenia.telbenia.service.music;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class MusicConfig {

    public int songId;
    public int volume;
    public int mode;

    private MusicConfig() {
    }

    public static MusicConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The JVM initializes this nested class on the first getInstance call, so the instance is
     * created once and only when first needed.
     */
    static class InstanceHolder {
        public static final MusicConfig INSTANCE = new MusicConfig();
    }
}
