/*
 * Presenter for a page that shows the wallet and a count of new visits. loadData sends a wallet
 * request whose answer goes to the view, and reports the signed-in user's id when a profile
 * exists. onVisitNum runs on the main thread from the event bus, stores the count for the current
 * user, and asks the view to refresh, which then reads getUnreadCount. markRead clears a red point
 * through the IM manager.
 */
package com.telbenia.app.user.ui;

import app.room.GameMessages;
import com.telbenia.rpc.AssetsExtRequest;
import com.telbenia.serviceapi.im.ImManagerProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "Me" page: loads the wallet and the count of new visitors, and marks the visits seen.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    private int unreadCount;

    public void loadData() {
        new AssetsExtRequest.GetMoneyRequest(new GameMessages.EmptyRequest()) {
            @Override
            public void onResponse(GameMessages.WalletInfo response, boolean deduped) {
                super.onResponse(response, deduped);
                // The view may be detached by the time the response arrives, and then the wallet
                // is dropped.
                if (getView() != null) {
                    getView().showData(response);
                }
            }
        }.execute();
        UserServiceApi userService = ServiceHelper.getService(UserServiceApi.class);
        if (userService.getUserSession().getProfile() != null) {
            userService.getUserBasicMgr().getStatsReporter().reportUid(userService.getUserSession().getProfile().getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisitNum(UserRecords.BodyRecord record) {
        UserServiceApi userService = ServiceHelper.getService(UserServiceApi.class);
        // Records whose timestamp does not equal the signed-in user's id are ignored, as are all
        // records while no profile is loaded.
        if (userService.getUserSession().getProfile() == null
                || record.getTimestamp() != userService.getUserSession().getProfile().getId()) {
            return;
        }
        // Overwrites rather than adds, so the count is the addNum of the latest matching record.
        unreadCount = record.getBody().addNum;
        if (getView() != null) {
            getView().refreshData();
        }
    }

    public void markRead() {
        SC.get(ImManagerProvider.class).getImMgr().clearRedPoint(2);
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
