package com.telbenia.telbenia.service.music;

import java.util.List;

/**
 * 播放器的上下文
 */
public interface PlayerContext {
    /**
     * Callbacks are keyed by string; relasePlayer must be given the same key used here.
     */
    void registerPlayer(String key, MusicCallback callback);

    void relasePlayer(String key); //解除播放器

    void realseAll(); //解除所有播放器

    int getMode(); //获取播放模式

    void setMode(int mode);

    void setPasueTracking(boolean istracking); //暂停追踪

    boolean getTracking();

    boolean isPlaying();

    int getVolume(); //获取播放器音量

    void setVolume(int volume); //设置音量

    void cleanPlayerConfig(); //清空播放器的配置

    MusicConfig initPlayerConfig(); //初始化歌曲播放器

    Music getCurrentMusic(); //获取当前音乐
    void setCurrentMusic(Music music); //设置当前音乐

    List<Music> getSongList(); //获取播放列表
    void setSongList(List<Music> songList); //设置歌曲列表

    void setDownload(int keyId, Music music); //初始化下载

    void removeDownload(int keyId); //移除下载

    /**
     * While idle, MusicService ignores the mixing-finished event and does not advance to the next
     * track.
     */
    void setIDLE(boolean isFromOnCreate); //设置播放器在空闲

    boolean isIDLE(); //播放器是否在空闲状态

    /**
     * May return null; MusicService then plays nothing.
     */
    Music getNextMusic(); //获取下一首音乐

    Music getLoopNextMusic(); //获取音乐循环模式中的下一首音乐
}
