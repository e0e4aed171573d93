/*
 * Carries the arguments for entering a room between screens, as a Parcelable stored in an Intent
 * under EXTRA_KEY. fromIntent reads it back out. Callers fill it through setters, but seatCount,
 * autoEnter and type have no setters and get values only when rebuilt from a Parcel. writeToParcel
 * and the Parcel constructor move the same thirteen values in the same order. CREATOR is the hook
 * the platform uses to rebuild the object.
 */
package com.telbenia.app.room.enter.params;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EnterRoomParams implements Parcelable {
    public static String EXTRA_KEY = "EnterRoomParamKey";
    private long roomId;
    private long uid;
    private String name;
    private Bundle extras;
    private String icon;//封面
    private int mode;//房间模式
    private String from;//来源
    private String password;//房间密码
    private String ownerName;//房主名称
    private int source;//入房来源页面
    private int seatCount;//麦位数目
    private boolean autoEnter;
    private int type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAutoEnter() {
        return autoEnter;
    }

    public int getType() {
        return type;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Unlike the other setters it returns this, so it can be chained right after construction.
     */
    public EnterRoomParams setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String pwd) {
        this.password = pwd;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Returns null for a null intent. getParcelableExtra also yields null when nothing is stored
     * under EXTRA_KEY.
     */
    public static EnterRoomParams fromIntent(Intent intent) {
        if (intent != null) {
            return intent.getParcelableExtra(EXTRA_KEY);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor value for value. For example, adding a writeInt before
        // mode here alone would make mode read that new value and seatCount read the old mode.
        dest.writeLong(this.roomId);
        dest.writeLong(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.from);
        // autoEnter travels as byte 1 or 0 and is read back as true for any nonzero byte.
        dest.writeByte(autoEnter ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mode);
        dest.writeInt(this.seatCount);
        dest.writeInt(this.type);
        dest.writeString(this.password);
        dest.writeString(this.ownerName);
        dest.writeInt(this.source);
        // Written last and may be null; writeBundle and readBundle carry a null Bundle through as
        // null.
        dest.writeBundle(this.extras);
    }

    /**
     * Leaves the numbers at 0, autoEnter false and every reference null until setters run.
     */
    public EnterRoomParams() {
    }

    protected EnterRoomParams(Parcel in) {
        this.roomId = in.readLong();
        this.uid = in.readLong();
        this.name = in.readString();
        this.icon = in.readString();
        this.from = in.readString();
        this.autoEnter = in.readByte() != 0;
        this.mode = in.readInt();
        this.seatCount = in.readInt();
        this.type = in.readInt();
        this.password = in.readString();
        this.ownerName = in.readString();
        this.source = in.readInt();
        this.extras = in.readBundle();
    }

    /**
     * The platform uses this to rebuild instances; newArray only allocates an empty array of the
     * given size.
     */
    public static final Parcelable.Creator<EnterRoomParams> CREATOR = new Parcelable.Creator<EnterRoomParams>() {
        @Override
        public EnterRoomParams createFromParcel(Parcel source) {
            return new EnterRoomParams(source);
        }

        @Override
        public EnterRoomParams[] newArray(int size) {
            return new EnterRoomParams[size];
        }
    };
}
