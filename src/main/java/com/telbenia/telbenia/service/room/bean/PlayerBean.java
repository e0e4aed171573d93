/*
 * A plain mutable holder for one player's room data: chair id, selection flag, wealth and charm
 * levels, stay time, sex, name, user id, a creation value, owner flag and icon. It declares no
 * constructor, so every field starts at zero, false or null until its setter runs. No setter
 * checks its input.
 */
package com.telbenia.telbenia.service.room.bean;

public class PlayerBean {

    /**
     * 座位信息
     */
    private int chairId;


    /**
     * The selection flag is independent of chairId, and only setSelected changes it.
     */
    private boolean mIsSelected;



    /**
     * 财富值
     */
    private int wealthLevel;


    /**
     * 居留时长
     */
    private int resTime;
    /**
     * 魅力值
     */
    private int charmLevel;

    /**
     * 性别
     */
    private int sex;

    /**
     * 名字
     */
    private String name;
    /**
     * 用户id
     */
    private long id;

    /**
     * Stored as an int while the user id is a long; nothing here fixes its unit or range.
     */
    private int createAt;

    /**
     * 是否是房主
     */
    private boolean isRoomOwner;

    /**
     * 头像
     */
    private String mIcon;

    /**
     * Accepts any int, including negatives; no range is checked against the room's chairs.
     */
    public void setChairId(int chairId) {
        this.chairId = chairId;
    }

    public int getChairId() {
        return chairId;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getResTime() {
        return resTime;
    }

    public void setResTime(int resTime) {
        this.resTime = resTime;
    }


    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public boolean isRoomOwner() {
        return isRoomOwner;
    }

    /**
     * The field name carries the is prefix, so the pair is setRoomOwner and isRoomOwner.
     */
    public void setRoomOwner(boolean roomOwner) {
        isRoomOwner = roomOwner;
    }
}
