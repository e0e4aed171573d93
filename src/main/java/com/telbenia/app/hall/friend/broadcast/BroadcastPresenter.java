/*
 * Loads the hall data when its view is created and turns main-thread EventBus events into
 * BroadcastView calls. Each handler does nothing when no view is attached, so events that arrive
 * after detach are dropped.
 */
package com.telbenia.app.hall.friend.broadcast;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastPresenter extends BasePresenter<BroadcastView> {

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Requests the headline, the broadcast list (with argument 3) and the gift configuration;
        // the gift configuration is what the adapter looks gift pictures up in.
        ServiceHelper.getService(HallService.class).getHallManager().requestHeadline();
        ServiceHelper.getService(HallService.class).getHallManager().requestBroadcastList(3);
        ServiceHelper.getService(GiftService2.class).reqGiftConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.BroadcastRemoveEvent event) {
        if (getView() != null) {
            getView().showBroadcastList(event.bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.StringArrayHolder event) {
        // An empty id array is ignored, so the view is only asked to remove when there is
        // something to match.
        if (getView() != null && event.getValues().length > 0) {
            getView().removeBroadcasts(Arrays.asList(event.getValues()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.RoomDetailEvent event) {
        if (getView() != null) {
            getView().showHeadline(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.ClearEvent event) {
        if (getView() != null) {
            getView().hideHeadline();
        }
    }

    /**
     * Answers the room-id query sent when the headline card is tapped; the event's time value is
     * passed on as the room id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRoomId(HallEvents.TimeEvent event) {
        if (getView() != null) {
            getView().enterRoom2(event.getTime());
        }
    }

}
