/*
 * Holds one leaderboard row in private fields, with getters and setters that store and return
 * values unchanged. resTime has a setter but no getter. pking and topUserInfo have getters but no
 * setter, so through the shown methods they keep their defaults, false and null.
 */
package com.telbenia.serviceapi.hall.bean;

import com.dalvenix.core.util.DontProguardClass;

import app.room.EffectGroup;
import app.room.PkMessages;

import java.util.List;

/**
 * One row of a leaderboard: a player or room, its rank, value and gap to the one above, and for
 * gift ranks the gift and its count.
 */
@DontProguardClass
public class RankBean {
    private long id;
    private String name;
    private int sex;
    private int level;
    /**
     * Signed 64-bit, like gapVal and the ids, so large scores do not overflow an int.
     */
    private long value;
    private int resTime;
    private long gapVal;
    private String icon;
    /**
     * giftId and giftNum stay 0 on rows that never set them.
     */
    private int giftId;
    private int giftNum;
    /**
     * A position in the board, held apart from level, which is the player's level.
     */
    private int ranking;
    private long roomId;
    private List<EffectGroup.Effect> effect;
    private boolean pking;
    private PkMessages.UserRankInfo topUserInfo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setResTime(int resTime) {
        this.resTime = resTime;
    }

    public long getGapVal() {
        return gapVal;
    }

    public void setGapVal(long gapVal) {
        this.gapVal = gapVal;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public List<EffectGroup.Effect> getEffect() {
        return effect;
    }

    /**
     * Keeps the caller's list itself, so adding to that list later changes this row's effects. The
     * value is null until this is called.
     */
    public void setEffect(List<EffectGroup.Effect> effect) {
        this.effect = effect;
    }

    /**
     * True while the room is in a PK.
     */
    public boolean isPking() {
        // Stays false unless the field is filled without a setter, because none exists.
        return pking;
    }

    /**
     * The top contributor of a PK room, null when there is none.
     */
    public PkMessages.UserRankInfo getTopUserInfo() {
        return topUserInfo;
    }
}
