/*
 * Receives the room list reply from RoomPkPresenter.getPkChannelList and hands a non-null reply to
 * PkResultAction, which runs on the main thread against the owning activity.
 */
package com.telbenia.app.room.home.pk;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.ext.UiExtKt;

import app.room.PkMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PkListCallback extends Lambda implements Function1 {
    final RoomPkSearchActivity activity;

    PkListCallback(RoomPkSearchActivity roomPkSearchActivity) {
        super(1);
        this.activity = roomPkSearchActivity;
    }

    /**
     * Kotlin Function1 entry point that casts its argument to the reply type, so a non-null
     * argument of any other type fails with ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        onResult((PkMessages.RoomListResponse) obj);
        return Unit.INSTANCE;
    }

    public final void onResult(final PkMessages.RoomListResponse it) {
        // A null response only stops the refresh spinner. No list update runs and no empty state
        // is shown.
        if (it != null) {
            UiExtKt.runOnMainThread(this.activity, new PkResultAction(it, this));
        } else {
            ((SwipeRefreshLayout) this.activity._$_findCachedViewById(R.id.hcSwipeLayout)).setRefreshing(false);
        }
    }
}
