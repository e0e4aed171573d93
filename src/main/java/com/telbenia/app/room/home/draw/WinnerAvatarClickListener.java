/*
 * Click listener that posts, through CoreEvents, an EnterRoomKit.EnterOptions event carrying the
 * stored user id and true, and does nothing else on click.
 */
package com.telbenia.app.room.home.draw;

import android.view.View;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;

final class WinnerAvatarClickListener implements View.OnClickListener {
    final long userId;

    @Override
    public final void onClick(View v) {
        CoreEvents.post(new EnterRoomKit.EnterOptions(this.userId, true));
    }

    WinnerAvatarClickListener(long userId) {
        this.userId = userId;
    }
}
