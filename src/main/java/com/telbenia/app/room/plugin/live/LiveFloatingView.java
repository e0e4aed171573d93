/*
 * Contract between RoomLiveFloatingPresenter and the floating panel for receiving an activity list
 * and switch events.
 */
package com.telbenia.app.room.plugin.live;

import app.room.ActivityProto;
import app.room.ActivityProtos;

public interface LiveFloatingView {
    void showActivityInfo(ActivityProtos.ActivityList activityInfoRes);

    void onActivitySwitch(ActivityProto.IdentificationInfo event);

}
