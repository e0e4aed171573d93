/*
 * Clickable span for a player's name inside comment text. A tap posts an enter event for the
 * player when the id is positive, then tags the view with true, so the text view's own click
 * handler skips the click that follows. Drawing uses the given color and boldness, with no
 * underline.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;

public final class UserLinkSpan extends ClickableSpan {
    final long playerId;
    final int color;
    final boolean bold;

    UserLinkSpan(long playerId, int color, boolean bold) {
        this.playerId = playerId;
        this.color = color;
        this.bold = bold;
    }

    @Override
    public void onClick(View view) {
        // Ids of 0 or below post nothing, but the tag is still set, so the following text click is
        // still skipped.
        if (this.playerId > 0) {
            CoreEvents.post(new EnterRoomKit.EnterOptions(this.playerId, false));
        }
        view.setTag(true);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
        textPaint.setColor(this.color);
        textPaint.setFakeBoldText(this.bold);
    }
}
