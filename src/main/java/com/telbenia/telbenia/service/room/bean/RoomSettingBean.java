/*
 * Collects a room's settings: category, pattern, contribution-board switch, name, password,
 * greeting, voice mode and chair-limit switch. Every setter stores its value unchecked and returns
 * this, so a settings object can be built in one chain, e.g. new
 * RoomSettingBean().setRoomName(name).setRoomPsw(psw).setRoomVoiceMode(mode).
 */
package com.telbenia.telbenia.service.room.bean;

public class RoomSettingBean {

    /**
     * 房间类型
     */
    private int mRoomCategory;
    /**
     * 房间模式
     */
    private int mRoomPattern;
    /**
     * 房间贡献榜开关
     */
    private int mRoomCharmStatus;
    /**
     * 房间名字
     */
    private String mRoomName;
    /**
     * 房间密码
     */
    private String mRoomPsw;
    /**
     * 进房欢迎语
     */
    private String mRoomGreeting;
    /**
     * An int with no range set here; it is 0 until set.
     */
    private int mRoomVoiceMode;
    /**
     * 房间座位开关
     */
    private boolean mShowChairLimit;

    public boolean isShowChairLimit() {
        return mShowChairLimit;
    }

    /**
     * Like every setter here, returns the same instance so the call can continue a chain.
     */
    public RoomSettingBean setShowChairLimit(boolean showChairLimit) {
        mShowChairLimit = showChairLimit;
        return this;
    }

    public int getRoomVoiceMode() {
        return mRoomVoiceMode;
    }

    public RoomSettingBean setRoomVoiceMode(int roomVoiceMode) {
        mRoomVoiceMode = roomVoiceMode;
        return this;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public RoomSettingBean setRoomName(String roomName) {
        mRoomName = roomName;
        return this;
    }

    public String getRoomPsw() {
        return mRoomPsw;
    }

    public RoomSettingBean setRoomPsw(String roomPsw) {
        mRoomPsw = roomPsw;
        return this;
    }

    public String getRoomGreeting() {
        return mRoomGreeting;
    }

    public RoomSettingBean setRoomGreeting(String roomGreeting) {
        mRoomGreeting = roomGreeting;
        return this;
    }

    public int getRoomCategory() {
        return mRoomCategory;
    }

    public RoomSettingBean setRoomCategory(int roomCategory) {
        mRoomCategory = roomCategory;
        return this;
    }

    public int getRoomPattern() {
        return mRoomPattern;
    }

    public RoomSettingBean setRoomPattern(int roomPattern) {
        mRoomPattern = roomPattern;
        return this;
    }

    public int getRoomCharmStatus() {
        return mRoomCharmStatus;
    }

    /**
     * The charm status is an int switch, unlike the boolean mShowChairLimit; values are stored as
     * given.
     */
    public RoomSettingBean setRoomCharmStatus(int roomCharmStatus) {
        mRoomCharmStatus = roomCharmStatus;
        return this;
    }
}
