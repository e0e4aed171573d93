/*
 * Passes hall broadcast events from EventBus to the attached OrderVoiceContract view, with every
 * handler running on the main thread. A user-info event shows the view, a title event stops it
 * using that title, and a dismiss event hides it. Each handler does nothing when no view is
 * attached.
 */
package com.telbenia.app.hall.hall.yule.customview.orderVoice;

import kotlin.jvm.internal.Intrinsics;

import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderVoicePresenter extends BasePresenter<OrderVoiceContract> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceiveVoicePlayEvent(HallBroadcastEvents.BroadcastUserInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The view can be absent when an event arrives, so every handler checks it before calling
        // it.
        OrderVoiceContract view = getView();
        if (view != null) {
            view.show(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVoiceCancelEvent(HallBroadcastEvents.TitleEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderVoiceContract view = getView();
        if (view != null) {
            String title = event.getTitle();
            view.stop(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHideViewEvent(HallBroadcastEvents.DismissEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderVoiceContract view = getView();
        if (view != null) {
            view.hide();
        }
    }
}
