/*
 * Routes HallEvents.RoomUpdateEvent on the main thread to the attached RecordView: a roomId of 4
 * shows received records and a roomId of 3 shows sent records, each from the event's detail. Other
 * ids are ignored, and so is any event that arrives with no view attached.
 */
package com.telbenia.app.hall.friend.myRecord;

import androidx.fragment.app.FragmentActivity;

import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordPresenter extends BasePresenter<RecordView> {
    private int recordType;

    public RecordPresenter(FragmentActivity activity, int type) {
        recordType = type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HallEvents.RoomUpdateEvent event) {
        if (getView() != null) {
            if (event.roomId == 4) {
                getView().showRecvRecords(event.getDetail());

            } else if (event.roomId == 3) {
                getView().showSendRecords(event.getDetail());
            }
        }
    }
}
