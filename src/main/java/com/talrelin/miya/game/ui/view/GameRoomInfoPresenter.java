/*
 * On each room-info broadcast, stores the new GameRoomInfo in the GameManager session, then passes
 * it to the attached view with needReset set to true.
 */
package com.talrelin.miya.game.ui.view;

import com.telbenia.telbenia.service.game.GameEvents;
import com.telbenia.telbenia.service.game.GameManager;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.room.GameRoomProto.GameRoomInfo;

public final class GameRoomInfoPresenter extends BasePresenter<GameRoomInfoView> {
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onGameRoomInfoUpdate(@NotNull GameEvents.OnBroadcastGameRoomInfoChanged event) {
        // The session is updated first, and even when no view is attached, so later readers of the
        // session see the broadcast state; EventBus delivers this on the main thread.
        ServiceHelper.getService(GameManager.class).getGameSession().setRoomInfo(event.getGameRoomInfo().gameRoomInfo);
        GameRoomInfoView v = getView();
        if (v != null) {
            GameRoomInfo gameRoomInfo = event.getGameRoomInfo().gameRoomInfo;
            v.updateGameRoomInfo(gameRoomInfo, true);
        }
    }
}
