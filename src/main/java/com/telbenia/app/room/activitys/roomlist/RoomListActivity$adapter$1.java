/*
 * Shared no-argument function whose invoke builds a new RoomListAdapter; the activity's lazy
 * adapter calls it once, on first access.
 */
package com.telbenia.app.room.activitys.roomlist;

import kotlin.jvm.internal.Lambda;

final class RoomListActivity$adapter$1 extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final RoomListActivity$adapter$1 INSTANCE = new RoomListActivity$adapter$1();

    @Override
    public Object invoke() {
        return createAdapter();
    }

    public final RoomListAdapter createAdapter() {
        return new RoomListAdapter();
    }

    RoomListActivity$adapter$1() {
        super(0);
    }
}
