/*
 * Holds one user's profile and timing fields for the room session, plus an owner display id, a
 * charm level and two flag words. Every member is a plain getter or setter except isSameUid, which
 * compares a given id with uid. RoomBaseInfo.isSelfRoomUser reads getUid from the instance that
 * the room session returns, to tell whether the logged-in user is this user.
 */
package com.telbenia.telbenia.service.room.session;

public class RoomUserInfo {
    private long enterTime;
    private String icon;
    private long joinTime;
    private long lastTime;
    private int level;
    private String nickName;
    private long roomUid;
    private int sex;
    /**
     * Starts at 0 until setUid is called, so isSameUid(0) is true on a new object.
     */
    private long uid;
    private long ownerDisplayId;
    private int ownerCharmLevel;
    /**
     * ownerFlags and ownerFlags2 are stored and returned as raw long values; nothing here reads
     * individual bits from them.
     */
    private long ownerFlags;
    private long ownerFlags2;
    private boolean online;

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isSameUid(long otherUid) {
        // Plain equality against the stored uid, with no session or service lookup.
        return otherUid == this.uid;
    }

    public long getOwnerDisplayId() {
        return this.ownerDisplayId;
    }

    public void setOwnerDisplayId(long ownerDisplayId) {
        this.ownerDisplayId = ownerDisplayId;
    }

    public int getOwnerCharmLevel() {
        return this.ownerCharmLevel;
    }

    public void setOwnerCharmLevel(int ownerCharmLevel) {
        this.ownerCharmLevel = ownerCharmLevel;
    }

    public long getOwnerFlags() {
        return this.ownerFlags;
    }

    public void setOwnerFlags(long ownerFlags) {
        this.ownerFlags = ownerFlags;
    }

    public long getOwnerFlags2() {
        return this.ownerFlags2;
    }

    public void setOwnerFlags2(long ownerFlags2) {
        this.ownerFlags2 = ownerFlags2;
    }

    public boolean isOnline() {
        return this.online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
