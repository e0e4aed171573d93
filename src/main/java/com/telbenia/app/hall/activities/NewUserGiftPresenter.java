/*
 * Decides when the hall shows the new-user gift entry, the newcomer award dialog and the reward
 * dialog. A sticky play event schedules an unforced check one second later, while a tap on the
 * entry runs a forced check. When app session flag 17 is on, the check asks BagApi which gifts
 * were already taken. The reply event then shows the entry and, unless suppressed, the award
 * dialog. A reward event updates the dialog button, shows the reward list and sets a per-user key
 * for today, which blocks unforced dialogs for the rest of that day.
 */
package com.telbenia.app.hall.activities;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.bag.BagEvent;
import com.telbenia.telbenia.service.gift.data.NewUserGiftBean;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.NewUserGiftManager;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.activitys.award.NewUserGiftUtil;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.dalsarel.data.SharedData;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NewUserGiftPresenter extends BasePresenter<NewUserGiftView> {
    private HallBroadcastEvents.PlayEvent cachedEvent;
    /**
     * Set by each checkNewUserGift call and read by the next reply event, so the reply uses the
     * value from the latest check.
     */
    private boolean forceShow;

    public final void checkNewUserGift(boolean force) {
        this.forceShow = force;
        Logger.i("hall_log", "checkNewUserGift");
        // SharedData is initialised here if needed because the reply handler reads the daily key
        // from it.
        if (SharedData.getInstance() == null) {
            SharedData.init(BaseApp.getContext(), SharedData.PREFERENCE_NAME, 0);
        }
        boolean isNewUserGiftSwitchOn = isNewUserGiftSwitchOn();
        Logger.i("hall_log", "checkNewUserGiftSwitch = " + isNewUserGiftSwitchOn);
        if (isNewUserGiftSwitchOn) {
            ServiceHelper.getService(BagApi.class).queryNewUserAlreadyGetGift();
        }
    }

    private final boolean isNewUserGiftSwitchOn() {
        Object appService = ServiceHelper.getService(AppProvider.class);
        // When this is false no query is sent, and the entry keeps whatever visibility it had.
        boolean switchOn = ((AppProvider) appService).getAppSession().getFlag(17);
        Logger.i("hall_log", "newUserOffStatus  " + switchOn);
        return switchOn;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void onEvent(HallBroadcastEvents.PlayEvent playEvent) {
        this.cachedEvent = playEvent;
        // Because the subscription is sticky, a play event posted as sticky before this presenter
        // registered is still delivered on registration. Each event schedules its own unforced
        // check, so several events mean several queries.
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            @Override
            public final void run() {
                NewUserGiftPresenter.this.checkNewUserGift(false);
            }
        }, 1000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void alreadyGetNewUserGiftResult(BagEvent.NewUserGiftsEvent result) {
        Logger.i("hall_log", "alreadyGetNewUserGiftResult");
        // A null event or null gift list is ignored, and so is an empty gift config, before the
        // entry is made visible.
        if (result != null && result.getGifts() != null) {
            Object giftService = ServiceHelper.getService(GiftService2.class);
            NewUserGiftManager newUserGiftManager = ((GiftService2) giftService).getNewUserGiftManager();
            if (newUserGiftManager.isEmpty()) {
                Logger.i("hall_log", "new user gift config is null");
                return;
            }
            updateNewUserGiftView(true);
            // The check looks for countDays + 1 in the returned list: if countDays yields 2, the
            // value 3 is looked up. When it is present and the check isn't forced, the method
            // stops with the entry still shown.
            int countDays = NewUserGiftUtil.countDays(result.getRegisteredTime());
            if (result.getGifts().contains(Integer.valueOf(countDays + 1)) && !this.forceShow) {
                return;
            }
            boolean showedToday = SharedData.getInstance().getBoolean(getDailyShowKey(), false);
            Logger.i("hall_log", "Today is showed " + showedToday);
            // A forced check ignores the daily key; an unforced one opens the dialog only while
            // today's key is unset.
            if (!showedToday || this.forceShow) {
                NewUserGiftView hallActivitiesView = getView();
                if (hallActivitiesView != null) {
                    hallActivitiesView.showNewUserGiftDialog(result.getRegisteredTime(), result.getGifts());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showGetNewUserReward(BagEvent.NewUserRewardEvent result) {
        Logger.i("hall_log", "showGetNewUserReward");
        if (result != null) {
            if (result.getSuccess()) {
                NewUserGiftView hallActivitiesView = getView();
                if (hallActivitiesView != null) {
                    hallActivitiesView.updateActionButtonStatus(result.getGiftType());
                }
                Object giftService = ServiceHelper.getService(GiftService2.class);
                List<NewUserGiftBean> newUserGifts = ((GiftService2) giftService).getNewUserGiftManager().getNewUserGifts(result.getGiftType());
                // The daily key is set only when the reward list is non-empty, though the button
                // status is updated on any success.
                if (newUserGifts != null && newUserGifts.size() > 0) {
                    NewUserGiftView rewardDialogView = getView();
                    if (rewardDialogView != null) {
                        rewardDialogView.showNewUserGiftRewardDialog(newUserGifts);
                    }
                    SharedData.getInstance().putBoolean(getDailyShowKey(), true);
                }
            } else {
                // On failure only the event's message is shown, and neither dialog changes.
                toast(result.getMessage());
            }
        }
    }

    private final void updateNewUserGiftView(boolean visible) {
        NewUserGiftView hallActivitiesView = getView();
        if (hallActivitiesView != null) {
            hallActivitiesView.showNewUserGiftView(visible);
        }
    }

    private final String getDailyShowKey() {
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = ((UserServiceApi) userService).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        // The key joins the prefix, the profile id and the yyyy-MM-dd date with no separator, so
        // it differs per user and per day.
        return "new_dialog_show_today" + profile.getId() + getTodayDateString();
    }

    private final String getTodayDateString() {
        String today = DateUtils.formatDateOrDefault(new Date(), "yyyy-MM-dd");
        return today;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the last play event received to CoreEvents.unregister; nothing is done if none
        // arrived.
        HallBroadcastEvents.PlayEvent playEvent = this.cachedEvent;
        if (playEvent != null) {
            CoreEvents.unregister(playEvent);
        }
    }
}
