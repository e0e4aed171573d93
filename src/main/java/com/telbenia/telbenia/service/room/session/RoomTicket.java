package com.telbenia.telbenia.service.room.session;

import android.os.Bundle;
import android.os.SystemClock;

/**
 * Request data for entering a room. The string getters turn a null field into "", so callers never
 * get null from them.
 */
public class RoomTicket {
    private int adminType;
    private Bundle bundle;
    /**
     * Taken at construction from the clock that counts since boot, not wall time. toString prints
     * it under the label context.
     */
    private long createdAt = SystemClock.elapsedRealtime();
    private String extra;
    private long followId;
    private String followName = "";
    private int followType;
    private String followMsg;
    private String modName;
    private int enterRoomOpt;
    private int mode;
    private String icon;
    private boolean isRejoin = false;
    private String password = "";
    private long roomId;
    private int selfOnChair;
    private String source;

    public int getAdminType() {
        return this.adminType;
    }

    public String getSource() {
        String str = this.source;
        return str == null ? "" : str;
    }

    public void setSource(String str) {
        this.source = str;
    }

    public String getExtra() {
        String str = this.extra;
        return str == null ? "" : str;
    }

    public void setExtra(String str) {
        this.extra = str;
    }

    public void setAdminType(int i2) {
        this.adminType = i2;
    }

    public void setRoomId(long j2) {
        this.roomId = j2;
    }

    /**
     * A ticket names a room once a room id has been set on it.
     */
    public boolean isInRoom() {
        return this.roomId != 0;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getPassword() {
        String str = this.password;
        return str == null ? "" : str;
    }

    public void setPassword(String str) {
        this.password = str;
    }

    public boolean isRejoin() {
        return this.isRejoin;
    }

    public void setRejoin(boolean z) {
        this.isRejoin = z;
    }

    public long getFollowId() {
        return this.followId;
    }

    public void setFollowId(long j2) {
        this.followId = j2;
    }

    public String getFollowName() {
        String str = this.followName;
        return str == null ? "" : str;
    }

    public void setFollowName(String str) {
        this.followName = str;
    }

    public int getFollowType() {
        return this.followType;
    }

    public void setFollowType(int i2) {
        this.followType = i2;
    }

    public String getFollowMsg() {
        String str = this.followMsg;
        return str == null ? "" : str;
    }

    public void setFollowMsg(String str) {
        this.followMsg = str;
    }

    public String getModName() {
        String str = this.modName;
        return str == null ? "" : str;
    }

    public void setModName(String str) {
        this.modName = str;
    }

    public int getEnterRoomOpt() {
        return this.enterRoomOpt;
    }

    public void setEnterRoomOpt(int i2) {
        this.enterRoomOpt = i2;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int i2) {
        this.mode = i2;
    }

    public String getIcon() {
        String str = this.icon;
        return str == null ? "" : str;
    }

    public void setIcon(String str) {
        this.icon = str;
    }

    public int getSelfOnChair() {
        return this.selfOnChair;
    }

    public void setSelfOnChair(int i2) {
        this.selfOnChair = i2;
    }

    public Bundle getBundle() {
        // Has no default, so this is null until setBundle is called.
        return this.bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public String toString() {
        return "RoomTicket{roomId:" + this.roomId + ",pwd:" + this.password + ",context:" + this.createdAt + ",isRejoin:" + this.isRejoin + ",followId:" + this.followId + ",followName:" + this.followName + ",isSelfOnChair" + this.selfOnChair + '}';
    }
}
