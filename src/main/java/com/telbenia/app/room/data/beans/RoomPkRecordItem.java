/*
 * Pairs a PkMessages.PkInfo with a RoomMessages3.RoomInfo2 so that one object carries both. Both
 * fields start null, and the final class and methods cannot be overridden.
 */
package com.telbenia.app.room.data.beans;

import app.room.PkMessages;
import app.room.RoomMessages3;

public final class RoomPkRecordItem {

    private PkMessages.PkInfo pkChannelItem;
    private RoomMessages3.RoomInfo2 channelLite;

    public final PkMessages.PkInfo getPkChannelItem() {
        return pkChannelItem;
    }

    public final void setPkChannelItem(PkMessages.PkInfo pkChannelItem) {
        this.pkChannelItem = pkChannelItem;
    }

    public final RoomMessages3.RoomInfo2 getChannelLite() {
        return channelLite;
    }

    public final void setChannelLite(RoomMessages3.RoomInfo2 channelLite) {
        this.channelLite = channelLite;
    }
}
