/*
 * Clickable span placed over a player's name in comment text. It draws the name in a fixed color,
 * bold or not, with no underline. A tap posts an enter-room request carrying that player's id.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleCommentAdapter$PlayerClickSpan extends ClickableSpan {
    final long playerId;
    final int color;
    final boolean bold;

    SimpleCommentAdapter$PlayerClickSpan(long playerId, int color, boolean bold) {
        this.playerId = playerId;
        this.color = color;
        this.bold = bold;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "widget");
        long id = this.playerId;
        // Ids of 0 or less are ignored. The adapter passes 0 when the comment has no player
        // object, so tapping such a name does nothing.
        if (id > 0L) {
            CoreEvents.post(new EnterRoomKit.EnterOptions(id, false));
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkParameterIsNotNull(textPaint, "ds");
        // The underline is removed, and the span's color and bold choice override the text view's
        // own style for this range.
        textPaint.setUnderlineText(false);
        textPaint.setColor(this.color);
        textPaint.setFakeBoldText(this.bold);
    }
}
