/*
 * Presenter for the room-name screen that finishes the page when a RoomBeans.ConfigHolder event
 * arrives on the main thread.
 */
package com.telbenia.app.room.setting.setroomname;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetRoomNamePresenter extends BasePresenter<SetRoomNameView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetReceptionSetSuccess(RoomBeans.ConfigHolder configHolder) {
        // The view can already be detached when the event arrives, in which case nothing happens.
        if (getView() != null) {
            getView().finishPage();
        }
    }
}
