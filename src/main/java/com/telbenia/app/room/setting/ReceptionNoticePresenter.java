/*
 * Relays reception and notice update events to the view on the main thread, passing only the extra
 * or quality value each event carries. Nothing is sent while no view is attached.
 */
package com.telbenia.app.room.setting;

import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceptionNoticePresenter extends BasePresenter<RoomReceptionCallback> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetReceptionSetSuccess(RoomBeans.ExtraHolder event) {
        if (getView() != null) {
            getView().onReceptionUpdated(event.getExtra());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetNoticeSuccess(RoomBeans.QualityHolder event) {
        if (getView() != null) {
            getView().onNoticeUpdated(event.getQuality());
        }
    }
}
