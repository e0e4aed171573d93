/*
 * Result event for cloud song operations. The eventId holds one of the constants below, and the
 * remaining fields depend on which constructor was used.
 */
package com.telbenia.telbenia.service.music;

import com.dalvenix.core.util.DontProguardClass;

import app.room.SongProto;

@DontProguardClass
public class SongEvent{
	public static final int MY_SONG = 0x01;  //我的音乐成功标记
	public static final int SEARCH = 0x2;    //搜索音乐成功请求标记
	public static final int HOT_SONG = 0x3;  //热门音乐成功请求标记
	public static final int UPDATE_SONG = 0x4;  //更新我的音乐成功标记
	public static final int DELTE_SONG = 0x5;  //删除我的音乐成功标记
	public static final int ADD_SONG = 0x6;  //选中我的热门音乐成功标记
	public static final int REFRESH_HOT_SONG = 0x7;  //刷新热门音乐，应该弹出刷新成功标记
	public static final int LOAD_FAIL = 0x8;  //加载失败标记


	/**
	 * Set only by the array constructor or setSongList, and null otherwise.
	 */
	private SongProto.Song[] songList;
	private int eventId;  // 类别
	public Music music;
	/**
	 * Stays true unless the three-argument Music constructor or setLoad changes it.
	 */
	private boolean load = true; //加载结果
    /**
     * Filled only by the two-int constructor or setCode, and 0 otherwise.
     */
    private int code; //加载Code
	
	public SongEvent(SongProto.Song[] songList, int eventId) {
		this.songList = songList;
		this.eventId = eventId;
	}

	public SongEvent(int eventId) {
		this.eventId = eventId;
	}

	/**
	 * Used for save and delete replies, where the first value is the server's result type and the
	 * second is the event id.
	 */
	public SongEvent(int code, int eventId) {
		this.code = code;
		this.eventId = eventId;
	}

	public SongEvent(Music music, int eventId, boolean load) {
		this.music = music;
		this.eventId = eventId;
        this.load = load;
	}

    public SongEvent(Music music,int eventId) {
			this.music = music;
			this.eventId = eventId;
	}

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public SongProto.Song[] getSongList() {
		return songList;
	}

	public void setSongList(SongProto.Song[] data) {
		this.songList = data;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public boolean isLoad() {
		return load;
	}

	public void setLoad(boolean load) {
		this.load = load;
	}
}
