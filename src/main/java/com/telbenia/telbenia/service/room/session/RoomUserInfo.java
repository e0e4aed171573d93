package com.telbenia.telbenia.service.room.session;

/**
 * User record for the room session. uid is the value RoomBaseInfo.isSelfRoomUser compares against
 * the logged-in user.
 */
public class RoomUserInfo {
    private long enterTime;
    private String icon;
    private long joinTime;
    private long lastTime;
    private int level;
    private String nickName;
    private long roomUid;
    private int sex;
    private long uid;
    private long ownerDisplayId;
    private int ownerCharmLevel;
    private long ownerFlags;
    private long ownerFlags2;
    private boolean online;

    public void setLastTime(long j2) {
        this.lastTime = j2;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String str) {
        this.icon = str;
    }

    public void setJoinTime(long j2) {
        this.joinTime = j2;
    }

    public void setEnterTime(long j2) {
        this.enterTime = j2;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long j2) {
        this.uid = j2;
    }

    public void setRoomUid(long j2) {
        this.roomUid = j2;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String str) {
        this.nickName = str;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int i2) {
        this.level = i2;
    }

    public void setSex(int i2) {
        this.sex = i2;
    }

    /**
     * Compares only uid; roomUid plays no part.
     */
    public boolean isSameUid(long j2) {
        return j2 == this.uid;
    }

    public long getOwnerDisplayId() {
        return this.ownerDisplayId;
    }

    public void setOwnerDisplayId(long j2) {
        this.ownerDisplayId = j2;
    }

    public int getOwnerCharmLevel() {
        return this.ownerCharmLevel;
    }

    public void setOwnerCharmLevel(int i2) {
        this.ownerCharmLevel = i2;
    }

    public long getOwnerFlags() {
        return this.ownerFlags;
    }

    public void setOwnerFlags(long j2) {
        this.ownerFlags = j2;
    }

    public long getOwnerFlags2() {
        return this.ownerFlags2;
    }

    public void setOwnerFlags2(long j2) {
        this.ownerFlags2 = j2;
    }

    public boolean isOnline() {
        return this.online;
    }

    public void setOnline(boolean z) {
        this.online = z;
    }
}
