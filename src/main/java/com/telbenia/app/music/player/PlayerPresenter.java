/*
 * Listens on the main thread for two event-bus events and asks the attached PlayerView to refresh;
 * an event that arrives while no view is attached is ignored.
 */
package com.telbenia.app.music.player;

import com.telbenia.telbenia.service.game.GameEvents;
import com.telbenia.telbenia.service.room.control.RoomBeans;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class PlayerPresenter extends BasePresenter<PlayerView> {

    /**
     * 刷新操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomSettingBack(RoomBeans.AvatarHolder backEvent) {
        PlayerView view = getView();
        if (view != null) {
            view.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGameResourceAllReady(GameEvents.OnGameIdle event) {
        PlayerView view = getView();
        if (view != null) {
            view.refresh();
        }
    }
}
