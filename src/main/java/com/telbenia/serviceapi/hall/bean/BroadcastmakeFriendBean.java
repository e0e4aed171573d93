/*
 * Holds one broadcast as public mutable fields, which callers can read directly or through getters
 * and write through setters. No method checks or derives anything. id2, room_id, charm_level,
 * wealth_level, broadcast_content and createTime have a setter but no getter, so readers use the
 * fields themselves.
 */
package com.telbenia.serviceapi.hall.bean;

import com.dalvenix.core.util.DontProguardClass;

import app.room.RoomMessages3;

/**
 * One make-friend broadcast: who posted it (player, room, levels), what it says, and for a gift
 * broadcast the gift. viewType 0, 1 or 2 follows the broadcast's info type.
 */
@DontProguardClass
public class BroadcastmakeFriendBean {
    public String id;
    /**
     * A second string id, kept apart from id; nothing here links the two.
     */
    public String id2;
    public long player_id;
    public long room_id;
    public String name;
    public String icon;
    public int sex;
    public int charm_level;
    public int wealth_level;
    public String broadcast_content;
    public String label;
    public RoomMessages3.GiftMessage gift;
    public long createTime;
    public int viewType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public long getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(long player_id) {
        this.player_id = player_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public void setBroadcast_content(String broadcast_content) {
        this.broadcast_content = broadcast_content;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public RoomMessages3.GiftMessage getGift() {
        return gift;
    }

    /**
     * Stores the message object as given, so later changes to that object show through this bean.
     */
    public void setGift(RoomMessages3.GiftMessage gift) {
        this.gift = gift;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Takes any int. Nothing here checks the value against 0, 1 or 2.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
