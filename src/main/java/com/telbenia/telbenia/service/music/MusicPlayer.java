/*
 * Player contract covering playback control, the shared player context and cloud song-list
 * operations. The query, save, delete and report methods return nothing. Their outcomes arrive
 * separately, and in MusicService that happens through posted events.
 */
package com.telbenia.telbenia.service.music;

import java.util.List;

/**
 * 功能：播放器的声明
 */
public interface MusicPlayer {

	PlayerContext getMusicContext(); //播放器上下文

	List<Music> getLocalMusicList(); //查询本地的音乐列表

	void queryMyCloudMusicList(int page, int pageSize); //返回我的云音乐列表

	void queryHotCloudMusicList(int page, int pageSize); //返回热门音乐列表

	void queryKeyWordMiusicList(String keyWord, int page, int pageSize); //返回搜索云音乐列表

	void updateMyMusic(int songId); //保存云音乐到我的云音乐

	void deleteMyMusic(int songId); //删除我的云音乐

	void reportMusic(int songId); //举报 把音乐举报到服务器

	long getSongCurrentPlayedTimeByMs();  //获取伴奏文件已播放时长

	void play(Music music);
	void setMode(int mode);

	void initPlayer(Music music); //初始化播放器

	void pause(); //暂停播放器

	void resume(); //恢复暂停

	int setSongVolume(int volume); //设置歌曲播放音量

	int seek(int position);


}
