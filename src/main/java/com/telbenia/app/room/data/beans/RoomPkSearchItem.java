/*
 * Pairs a PkMessages.RoomPkStatus with a RoomMessages3.RoomInfo2 in one mutable object. Both
 * fields start null, and the final class and accessors cannot be overridden.
 */
package com.telbenia.app.room.data.beans;

import app.room.PkMessages;
import app.room.RoomMessages3;

public final class RoomPkSearchItem {

    private PkMessages.RoomPkStatus pkChannelItem;
    private RoomMessages3.RoomInfo2 channelLite;

    public final PkMessages.RoomPkStatus getPkChannelItem() {
        return pkChannelItem;
    }

    public final void setPkChannelItem(PkMessages.RoomPkStatus pkChannelItem) {
        this.pkChannelItem = pkChannelItem;
    }

    public final RoomMessages3.RoomInfo2 getChannelLite() {
        return channelLite;
    }

    public final void setChannelLite(RoomMessages3.RoomInfo2 channelLite) {
        this.channelLite = channelLite;
    }
}
