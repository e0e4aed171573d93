/*
 * Screen callbacks that PersonalInfoPresenter calls from main-thread EventBus handlers to apply
 * profile edits, audit state and zone cover changes. The presenter skips each call when no view is
 * attached.
 */
package com.telbenia.app.user.ui.personal;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.app.me.bean.ImageBean;

import java.util.ArrayList;

public interface PersonalInfoView {
    void showIcon(UserEvents.TextFlagEvent res);
    void showSex(UserEvents.PrioritizedEvent res);
    void showOnOffStatus(AppDataHolder.CountHolder count);
    void updateGoodAccount(long userId, long endTime);
    void refreshAuditStatus();
    void showZoneImages(ArrayList<ImageBean> items);
    void removeZoneCover(int index);
    void onZoneCoverRefreshed();
    void showBirthday(UserEvents.PairEvent res);
}
