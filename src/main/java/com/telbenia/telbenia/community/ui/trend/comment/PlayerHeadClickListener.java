/*
 * Handles a tap on a comment author's head image by posting an EnterRoomKit.EnterOptions event
 * built from that author's id and false to CoreEvents subscribers.
 */
package com.telbenia.telbenia.community.ui.trend.comment;

import android.view.View;

import app.trends.FeedMessages;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.dalvenix.core.CoreEvents;

final class PlayerHeadClickListener implements View.OnClickListener {
  final FeedMessages.LikerInfo liker;

  PlayerHeadClickListener(FeedMessages.LikerInfo liker) {
    super();
    this.liker = liker;
  }

  @Override
  public final void onClick(View v) {
    CoreEvents.post(new EnterRoomKit.EnterOptions(
        this.liker.id,
        false));
  }
}
