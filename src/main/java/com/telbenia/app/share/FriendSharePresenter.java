/*
 * Receives FriendListResult events on the main thread through EventBus and passes the event's
 * level, as the page number, and its friends list to the attached view. The event is dropped when
 * no view is attached.
 */
package com.telbenia.app.share;

import com.telbenia.telbenia.service.im.c.MessageWrappers.FriendListResult;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FriendSharePresenter extends BasePresenter<FriendShareView> {
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onFriendListUpdate(FriendListResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        FriendShareView view = this.getView();
        if (view != null) {
            view.updateFriends(event.getLevel(), event.getFriends());
        }

    }
}
