package com.telbenia.app.hall.bean;

import app.trends.ConfigProtos;

import java.util.ArrayList;
import java.util.List;

/**
 * One make-friend broadcast as the hall's broadcast cards show it. The head broadcast
 * (HallCardBCFriend.BcFriendTypeHead) is shown on its own card above the others until its end time.
 */
public class HallBroadCastFriend {
    private int type;
    private long id;
    private long roomId;
    private String recordId = "";
    private String name = "";
    private String icon = "";
    private int sex;
    private String content = "";
    private String label = "";
    private int onlineNum;
    private long endTime;

    /**
     * The broadcast a hall notice carries.
     */
    public static HallBroadCastFriend convert(ConfigProtos.RoomNotice notice) {
        HallBroadCastFriend friend = new HallBroadCastFriend();
        friend.type = notice.type;
        friend.id = notice.id;
        friend.roomId = notice.roomId;
        friend.recordId = notice.recordId;
        friend.name = notice.name;
        friend.icon = notice.icon;
        friend.sex = notice.sex;
        friend.content = notice.content;
        friend.label = notice.label;
        friend.onlineNum = notice.onlineNum;
        friend.endTime = notice.endTime;
        return friend;
    }

    /**
     * The broadcasts among a card's items, in their order.
     */
    public static List<HallBroadCastFriend> toList(List<Object> items) {
        List<HallBroadCastFriend> friends = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ConfigProtos.RoomNotice) {
                friends.add(convert((ConfigProtos.RoomNotice) item));
            }
        }
        return friends;
    }

    /**
     * The head broadcast of a list, null when it has none.
     */
    public static HallBroadCastFriend getHeadBcFriend(List<HallBroadCastFriend> friends) {
        for (HallBroadCastFriend friend : friends) {
            if (friend.type == HallCardBCFriend.BcFriendTypeHead) {
                return friend;
            }
        }
        return null;
    }

    /**
     * Puts a new head broadcast into a card's items in place of the old head, or first when there
     * was none.
     */
    public static void setHeadBcFriend(List<Object> items, ConfigProtos.RoomNotice head) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ConfigProtos.RoomNotice && ((ConfigProtos.RoomNotice) item).type == HallCardBCFriend.BcFriendTypeHead) {
                items.set(i, head);
                return;
            }
        }
        items.add(0, head);
    }

    public long getId() {
        return id;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getSex() {
        return sex;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public long getEndTime() {
        return endTime;
    }
}
