/*
 * Common base for talk row factories: construction registers the instance with CoreEvents, release
 * removes it with removeSticky, and showUserCard posts EnterOptions only for positive ids.
 */
package com.telbenia.app.room.home.talk.messages;

import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.CoreEvents;

public abstract class TalkItemBase implements MessageViewHolder.ViewHolderFactory {

    public TalkItemBase() {
        CoreEvents.register(this);
    }

    @Override
    public void release() {
        CoreEvents.removeSticky(this);
    }

    public void showUserCard(long userId) {
        if (userId > 0) {
            CoreEvents.post(new EnterRoomKit.EnterOptions(userId, true));
        }
    }
}
