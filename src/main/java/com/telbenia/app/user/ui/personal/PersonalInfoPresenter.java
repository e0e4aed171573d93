/*
 * Reacts to user-profile service results for the personal info screen. Each main-thread EventBus
 * handler checks the response, shows a toast where needed, and forwards the data to the attached
 * PersonalInfoView. Handlers that find no view attached skip the view call but still show their
 * toasts. Creation reports a duration stat for the signed-in profile, and the two path methods
 * pass a file path to the stats reporter.
 */
package com.telbenia.app.user.ui.personal;

import android.text.TextUtils;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.api.StatsReporter;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.modules.user.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.ImageProtos;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {

    @Override
    public void onCreate() {
        super.onCreate();
        ListenerHub userBasicMgr = ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr();
        StatsReporter statsReporter = userBasicMgr.getStatsReporter();
        UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        statsReporter.reportDuration(profile.getId());

    }

    /**
     * Only hands path to the stats reporter's reportTag; the view is not touched and no result is
     * returned.
     */
    public final void uploadAvatar(String path) {
        ListenerHub userBasicMgr = ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr();
        userBasicMgr.getStatsReporter().reportTag(path);
    }

    /**
     * Same as uploadAvatar, but through reportShare.
     */
    public final void uploadZoneCover(String path) {
        ListenerHub userBasicMgr = ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr();
        userBasicMgr.getStatsReporter().reportShare(path);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void modifyBirthdayRsp(UserEvents.PairEvent res) {
        // Null or disabled responses take the failure branch. The toast then shows the response's
        // second value, or null when there is no response.
        if (res != null && res.getEnabled()) {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.personal_modify_success));
            PersonalInfoView view = getView();
            if (view != null) {
                view.showBirthday(res);
            }
        } else {
            ToastUtil.showToast(res != null ? res.getSecond() : null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void modifyGoodAccount(UserRecords.TimeSpan res) {
        if (res != null) {
            PersonalInfoView view = getView();
            if (view != null) {
                // The span's start goes into the view's first parameter and its end into the
                // second.
                view.updateGoodAccount(res.getStart(), res.getEnd());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void modifyIconRsp(UserEvents.TextFlagEvent res) {
        // Expects a non-null res. The text toast is independent of success, so a successful
        // response carrying text both updates the icon and shows that text.
        if (res.getEnabled()) {
            PersonalInfoView view = getView();
            if (view != null) {
                view.showIcon(res);
            }
        }
        if (!TextUtils.isEmpty(res.getText())) {
            ToastUtil.showToast(res.getText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void modifySexRsp(UserEvents.PrioritizedEvent res) {
        // Unlike the birthday handler, failure always shows the fixed failed string rather than
        // text from the response.
        if (res != null && res.getEnabled()) {
            PersonalInfoView view = getView();
            if (view != null) {
                view.showSex(res);
            }
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.personal_modify_success));
        } else {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.personal_modify_failed));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOffStatusAction(AppDataHolder.CountHolder holder) {
        if (holder != null) {
            PersonalInfoView view = getView();
            if (view != null) {
                view.showOnOffStatus(holder);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserAuditDetailChange(UserEvents.AuditDetailChangeEvent event) {
        // The event's contents are ignored; the view is only told to refresh.
        PersonalInfoView view = getView();
        if (view != null) {
            view.refreshAuditStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetZoneImageCover(UserRecords.ItemBatch event) {
        ProfileInfo profile = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile();
        // Only batches whose timestamp equals the signed-in profile id are handled. For profile id
        // 42, a batch with timestamp 42 and flag false skips the image list but still calls
        // onZoneCoverRefreshed. A batch with timestamp 7 does nothing.
        if (profile.getId() == event.getTimestamp()) {
            if (event.getFlag()) {
                ArrayList<ImageBean> photos = new ArrayList<>();
                ImageProtos.Image[] items = event.getItems();
                // Null items yield an empty list, so the view still receives showZoneImages, with
                // zero entries.
                if (items != null) {
                    for (ImageProtos.Image item : items) {
                        photos.add(new ImageBean(item));
                    }
                }
                PersonalInfoView view = getView();
                if (view != null) {
                    view.showZoneImages(photos);
                }
            }
            PersonalInfoView view = getView();
            if (view != null) {
                view.onZoneCoverRefreshed();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDeleteZoneCoverEvent(UserEvents.CountEvent event) {
        PersonalInfoView view = getView();
        if (view != null) {
            // The event's count is passed as the index of the cover to remove.
            view.removeZoneCover(event.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateZoneCoverFailure(UserEvents.ZoneCoverUpdateFailureEvent event) {
        // Failure uses the same completion callback as the success path, so a refresh in progress
        // ends the same way whether the update succeeded or failed.
        PersonalInfoView view = getView();
        if (view != null) {
            view.onZoneCoverRefreshed();
        }
    }
}
