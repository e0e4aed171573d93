/*
 * Keeps the room type; StartRoomSharing ignores its arguments and shares nothing, unlike GME.
 */
package com.tencent.TMG;

import android.content.Intent;

/**
 * Stands in for the Tencent GME room: its audio type and room sharing (see ITMGContext).
 */
public class ITMGRoom {
    private final ITMGContext context;
    int roomType;
    private boolean sharing;

    ITMGRoom(ITMGContext context) {
        this.context = context;
    }

    public int ChangeRoomType(int roomType) {
        Intent result = new Intent();
        result.putExtra("result", 0);
        result.putExtra("error_info", "");
        result.putExtra("new_room_type", roomType);
        this.roomType = roomType;
        context.queue(ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE, result);
        return 0;
    }

    public int StartRoomSharing(String playFilePath, String mixFilePath, String extra) {
        sharing = true;
        return 0;
    }

    public int StopRoomSharing() {
        if (!sharing) {
            return 1;
        }
        sharing = false;
        return 0;
    }
}
