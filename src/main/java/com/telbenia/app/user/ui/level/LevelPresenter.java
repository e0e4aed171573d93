/*
 * Passes level responses from an enabled ToggleEvent to the view on the main thread, and only
 * while a view is attached. getMaxOrderLevel always returns 0.
 */
package com.telbenia.app.user.ui.level;

import com.telbenia.telbenia.service.user.model.UserEvents;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.mvp.BasePresenter;

public class LevelPresenter extends BasePresenter<LevelView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterLevelRsp(UserEvents.ToggleEvent event) {
        if (event.getEnabled() && getView() != null) {
            getView().showLevel(event.getOption());
        }
    }
    public int getMaxOrderLevel() {
        return 0;
    }
}
