/*
 * Sends a report for ReportActivity through the user service's chat listener and relays EventBus
 * events back to the view. reportPlayer passes the player id, reason indexes, text, photo paths,
 * report type and the current room's id, for user reports too. The answer arrives later as an
 * EventBus event handled on the main thread. A boolean event with value true asks the view to
 * remove the previewed photo.
 */
package com.telbenia.app.user.ui.visitingcard;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.ResponseWrappers;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

public class ReportPresenter extends BasePresenter<ReportView> {
    public ReportPresenter() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void reportPlayer(long playerId, String reportTypeIds, String description, List<String> photoPaths, int reportType) {
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getChatListener().onChatMessage(playerId, reportTypeIds, description, photoPaths, reportType,
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportCommitCallBack(ResponseWrappers.ResponseBody response) {
        // Both handlers check getView, so an event that arrives while no view is attached is
        // dropped.
        if (getView() != null) {
            getView().showReportResult(response.getResponse());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delectPhotoEvent(AppDataHolder.BoolHolder removePhotoView) {
        if (getView() != null && removePhotoView.isValue()) {
            getView().removePhoto();
        }
    }


}
