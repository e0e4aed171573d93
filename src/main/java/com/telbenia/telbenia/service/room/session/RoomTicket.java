/*
 * Carries a request to enter a room: the target id, password, follow target, source and entry
 * options, plus an optional Bundle. The string getters turn a null field into an empty string, so
 * callers need no null checks, while the setters store whatever they are given, null included.
 * createdAt is stamped once at construction and has no setter.
 */
package com.telbenia.telbenia.service.room.session;

import android.os.Bundle;
import android.os.SystemClock;

public class RoomTicket {
    private int adminType;
    private Bundle bundle;
    /**
     * Milliseconds since boot, counting time spent in deep sleep, taken when the ticket is
     * created; changes to the wall clock do not affect it.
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
        return this.source == null ? "" : this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getExtra() {
        return this.extra == null ? "" : this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * A ticket names a room once a room id has been set on it.
     */
    public boolean isInRoom() {
        // Because 0 means no room, a ticket whose id is set back to 0 counts as not naming a room
        // again.
        return this.roomId != 0;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getPassword() {
        return this.password == null ? "" : this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRejoin() {
        return this.isRejoin;
    }

    public void setRejoin(boolean rejoin) {
        this.isRejoin = rejoin;
    }

    public long getFollowId() {
        return this.followId;
    }

    public void setFollowId(long followId) {
        this.followId = followId;
    }

    public String getFollowName() {
        return this.followName == null ? "" : this.followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public int getFollowType() {
        return this.followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public String getFollowMsg() {
        return this.followMsg == null ? "" : this.followMsg;
    }

    public void setFollowMsg(String followMsg) {
        this.followMsg = followMsg;
    }

    public String getModName() {
        return this.modName == null ? "" : this.modName;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public int getEnterRoomOpt() {
        return this.enterRoomOpt;
    }

    public void setEnterRoomOpt(int enterRoomOpt) {
        this.enterRoomOpt = enterRoomOpt;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getIcon() {
        return this.icon == null ? "" : this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSelfOnChair() {
        return this.selfOnChair;
    }

    public void setSelfOnChair(int selfOnChair) {
        this.selfOnChair = selfOnChair;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of going through the getters, so a null password or
        // followName prints as null rather than as an empty string. createdAt appears under the
        // label context.
        return "RoomTicket{roomId:" + this.roomId + ",pwd:" + this.password + ",context:" + this.createdAt + ",isRejoin:" + this.isRejoin + ",followId:" + this.followId + ",followName:" + this.followName + ",isSelfOnChair" + this.selfOnChair + '}';
    }
}
