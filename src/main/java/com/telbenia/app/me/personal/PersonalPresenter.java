/*
 * Presenter for a PersonalView. It passes user-info updates to the user service's stats reporter,
 * and hands EventBus photo-removal events to the view on the main thread. Both event handlers do
 * nothing while no view is attached.
 */
package com.telbenia.app.me.personal;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPresenter extends BasePresenter<PersonalView> {
    public PersonalPresenter() {
        super();
    }

    public void updateUserInfo(long userInfoId, String name, int gender, int accid) {
        ServiceHelper.getService(UserServiceApi.class).getUserBasicMgr().getStatsReporter().reportMessage(userInfoId, name, gender, accid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemovePhoto(UserEvents.LevelEvent event) {
        if (getView() != null) {
            // Only level events whose enabled flag is true reach the view, and the event's level
            // is used as the removed photo's index.
            if (event != null && event.getEnabled()) {
                getView().onPhotoRemoved(event.getLevel());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveZoneCoverPhoto(UserEvents.CountEvent event) {
        if (getView() != null) {
            // The count event's count is used as the removed photo's index; this handler does not
            // check an enabled flag.
            getView().onPhotoRemoved(event.getCount());
        }

    }
}
