/*
 * A clickable span over a user name: a tap posts an EnterRoomKit.EnterOptions event for its user
 * id, and the text is drawn in a fixed color with no underline.
 */
package com.telbenia.app.gift.notice.card;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeCardActivity$UserClickSpan extends ClickableSpan {
    final long userId;
    final int color;

    NoticeCardActivity$UserClickSpan(long userId, int color) {
        super();
        this.userId = userId;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkParameterIsNotNull(widget, "widget");
        long id = this.userId;
        // An id of 0 or below, such as the 0L that NoticeCardActivity uses for a null id, posts
        // nothing.
        if (id > 0L) {
            EnterRoomKit.EnterOptions event = new EnterRoomKit.EnterOptions(id, true);
            CoreEvents.post(event);
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkParameterIsNotNull(ds, "ds");
        ds.setUnderlineText(false);
        ds.setColor(this.color);
    }
}
