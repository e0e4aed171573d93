/*
 * A click handler that posts an EnterRoomKit.EnterOptions event through CoreEvents, built from the
 * friend's id and false. The item is stored as an Object and cast to Friend only on click, so a
 * non-Friend item throws ClassCastException at that point.
 */
package com.telbenia.app.im.ui.search;

import android.view.View;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;

import app.room.RoomMessages2.Friend;

final class UserClickListener implements View.OnClickListener {
    final Object item;

    @Override
    public final void onClick(View view) {
        CoreEvents.post(new EnterRoomKit.EnterOptions(((Friend) this.item).id, false));
    }

    UserClickListener(Object item) {
        this.item = item;
    }
}
