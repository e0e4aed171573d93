package com.telbenia.telbenia.service.music;

/**
 * Registered through PlayerContext.registerPlayer under a string key.
 */
public interface MusicCallback {
    void onMusicPlay(Music music); //当音乐播放时
    void onTrackingChanged(boolean istracking); //当音乐跟踪时
    void onMusicChanged(Music music); //当音乐改变时
    void onSourceChanged(String localFilePath); //源改变
    void onDurationChanged(long duration); //当改变时长
    void onProgress(long seek); //进度条
     void onLoop(int loop); //循环
    void onMusicMode(int mode); //播放模式
    void onMusicInit(Music music); //初始化音乐
    void onPause2(); //暂停音乐
    void onStop2(); //恢复播放
    void onVolume(int volume); //声音播放量
    /**
     * seek is the position in milliseconds, as given to MusicService.seek.
     */
    void onSeek(int seek); //下拉时的拖动条
    void onModeChanged(int mode); //改变模式
    void onError(String message);
    int adjustVolume(int value); //返回结果值的回调
}
