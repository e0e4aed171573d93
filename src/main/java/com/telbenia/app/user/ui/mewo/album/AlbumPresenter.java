/*
 * Holds the viewed player's id and decides ownership by comparing it with the signed-in profile's
 * id. EventBus subscribers run on the main thread: one pushes matching photo replies to the view,
 * the other toasts the results of upload events. uploadPickedPhoto hands the first picked path to
 * the user service's stats reporter.
 */
package com.telbenia.app.user.ui.mewo.album;

import android.content.Intent;
import android.text.TextUtils;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.zhihu.matisse.Matisse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumPresenter extends BasePresenter<AlbumView> {

    private long playerId;

    /**
     * Every call, including the repeat from onUploadPhoto, also sends the id through reportLong.
     */
    public void setPlayerId(long playerId) {
        this.playerId = playerId;
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportLong(playerId);
    }

    public boolean isSelf() {

        return playerId == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMasterPhoto(UserRecords.HeaderRecord headerRecord) {
        // Drops replies whose getTime differs from playerId, and any that arrive when getView
        // returns null.
        if (getView() != null && headerRecord.getTime() == playerId) {
            getView().showPhotos(headerRecord.getHeader());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPhoto(UserEvents.NamedEvent namedEvent) {

        // When enabled, repeats setPlayerId with the same id; the toast shows in either case.
        if (namedEvent.getEnabled()) {
            setPlayerId(playerId);
        }
        ToastUtil.showToast(namedEvent.getName());
    }

    public void uploadPickedPhoto(Intent data) {
        if (data != null) {
            // Only the first path is used; null data, an empty list or an empty path leads to no
            // call.
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null && list.size() > 0) {
                String path = list.get(0);
                if (!TextUtils.isEmpty(path)) {
                    ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportSource(path);
                }
            }
        }
    }
}
