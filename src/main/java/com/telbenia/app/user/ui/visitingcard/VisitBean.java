/*
 * Holds the state of a player whose card is shown: the id, whether the player is in a room or a
 * chat, whether speech is banned, whether the card was opened from a gift, and the seat number. It
 * is a plain mutable holder, and no setter checks its input.
 */
package com.telbenia.app.user.ui.visitingcard;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class VisitBean {
    private long playerId;
    private boolean isInRoom;
    private boolean isInChat;
    private boolean isBanSpeak;
    private boolean isFromGift;
    /**
     * Until it is set, chairId is 0 and playerId is 0, and every flag is false.
     */
    private int chairId;

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setInRoom(boolean inRoom) {
        isInRoom = inRoom;
    }

    public void setBanSpeak(boolean banSpeak) {
        isBanSpeak = banSpeak;
    }

    public long getPlayerId() {
        return playerId;
    }

    public boolean isInRoom() {
        return isInRoom;
    }

    public boolean isBanSpeak() {
        return isBanSpeak;
    }

    public boolean isInChat() {
        return isInChat;
    }

    public void setInChat(boolean inChat) {
        isInChat = inChat;
    }

    public boolean isFromGift() {
        return isFromGift;
    }

    public void setFromGift(boolean fromGift) {
        isFromGift = fromGift;
    }

    public int getChairId() {
        return chairId;
    }

    public void setChairId(int chairId) {
        this.chairId = chairId;
    }
}
