/*
 * Drives the gift display's first-recharge tip and its analytics. The tip is shown when the view
 * is created if the profile's charge is 0, and it is later set directly by an
 * AppDataHolder.FlagHolder event. A recharge-success assets event only sets a flag; the next
 * onResume posts the success text once and clears the flag, so the message appears when the screen
 * comes back rather than when the event arrives. The two report methods send the gift0101 and
 * gift0102 entries through ReportProvider.
 */
package com.telbenia.app.gift.ui.display;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.assets.AssetsEvent;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.app.gift.service.GiftServiceEvents;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * GiftDisplay presenter
 */

public class GiftPresenter extends BasePresenter<GiftDisplayCallback> {
    /**
     * Set on the main thread by the assets refresh event and cleared in onResume after posting, so
     * each success is announced once.
     */
    private boolean rechargeSucceeded = false;

    @Override
    public void onCreateView() {
        super.onCreateView();
        refreshBalance();
    }

    private void refreshBalance() {
        // The view may not be attached, so the update is skipped when getView returns null.
        if (getView() != null) {
            // The first-recharge tip is for a user who has never recharged.
            getView().setFirstRechargeTipVisible(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getCharge() == 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rechargeSucceeded) {
            CoreEvents.post(new TextDefaults.DefaultedText("充值成功"));
            rechargeSucceeded = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetsRechargeSuccessEvent(AssetsEvent.AssetsRefreshEvent event) {
        rechargeSucceeded = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTodayFirstRechargeTips(AppDataHolder.FlagHolder holder) {
        // As in refreshBalance, nothing is shown while no view is attached, and the event's flag
        // overrides the charge-based value.
        if (getView() != null)
            getView().setFirstRechargeTipVisible(holder.isFlag());
    }

    /**
     * Reports the gift0101 event.
     *
     * @param sceneStr value sent as k3
     */
    public void reportGiftEntry(String sceneStr) {
        // k2 is always "1" for this entry; only the scene value varies.
        ReportEntry reportEntry = new ReportEntry("gift0101");
        reportEntry.addParam("k2", "1").addParam("k3", sceneStr);
        ServiceHelper.getService(ReportProvider.class).reportEntry(reportEntry);
    }

    /**
     * Posts the selected gift id and reports it as the gift0102 event.
     *
     * @param giftIdStr giftId
     * @param fromFirst selects "2" instead of "1" for k3
     */
    public void reportGiftSelected(String giftIdStr, boolean fromFirst) {
        // The selected id is posted on the event bus before the report is sent.
        CoreEvents.post(new GiftServiceEvents.TextHolder(giftIdStr));

        ReportEntry reportEntry = new ReportEntry("gift0102");
        String sceneStr = fromFirst ? "2" : "1";
        reportEntry.addParam("k2", giftIdStr).addParam("k3", sceneStr);
        ServiceHelper.getService(ReportProvider.class).reportEntry(reportEntry);
    }
}
