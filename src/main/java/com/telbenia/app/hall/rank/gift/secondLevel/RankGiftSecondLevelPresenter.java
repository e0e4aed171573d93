/*
 * Loads one gift's rank detail and forwards the results to a RankGiftSecondLevelView. onCreate
 * sends the request, and the answer comes back as a RankItemEvent handled on the main thread.
 */
package com.telbenia.app.hall.rank.gift.secondLevel;

import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.model.RankEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankGiftSecondLevelPresenter extends BasePresenter<RankGiftSecondLevelView> {

    private int giftId ;
    public RankGiftSecondLevelPresenter(int index) {
        giftId = index;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (getView() != null) {
            // 0 is what the activity passes when the gift id failed to parse, so no request goes
            // out in that case.
            if (giftId > 0) {
                ServiceHelper.getService(HallService.class).getRankManager().requestRankDetail(giftId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankEvents.RankItemEvent event) {
        if (getView() != null) {
            getView().showGiftRanks(event.getItem());
            // The rank list is shown before the viewer's own entry, and both come from the same
            // item.
            getView().showPlayerRank(event.getItem().getMe());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankEvents.RankTimeEvent event) {
        if (getView() != null) {
            // The event's time value is passed on as the id to show.
            getView().showUserCard(event.getTime());
        }
    }
}
