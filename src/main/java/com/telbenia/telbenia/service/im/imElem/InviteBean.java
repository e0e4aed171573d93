/*
 * A plain data holder for a share-room invite: eight fields, each with a getter and a setter, and
 * no checks, so each field stays zero or null until it is set.
 */
package com.telbenia.telbenia.service.im.imElem;

import com.dalvenix.core.util.DontProguardClass;

/**
 * A share-room invite (custom message desc "1"), sent as JSON.
 */
@DontProguardClass
public class InviteBean {
    /**
     * Kept apart from the message desc; BroadcastGreet sends its own type value, so a reader
     * should check this field rather than assume it matches the desc.
     */
    private int type;
    /**
     * Ids are long, so values past the int range keep their full width.
     */
    private long roomId;
    private long playId;
    private String playName;
    private String content;
    private String gameName;
    private String nickName;
    private String roomName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
