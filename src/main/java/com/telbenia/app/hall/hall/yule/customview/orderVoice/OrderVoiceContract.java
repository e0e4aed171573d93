/*
 * Declares what a broadcast voice view must do: show a user while their voice plays, stop
 * playback, and hide.
 */
package com.telbenia.app.hall.hall.yule.customview.orderVoice;

import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;

public interface OrderVoiceContract {
    void show(HallBroadcastEvents.BroadcastUserInfo userInfo);

    void stop(String identify);

    void hide();
}
