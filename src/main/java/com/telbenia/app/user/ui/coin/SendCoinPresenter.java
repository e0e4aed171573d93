/*
 * Fetches the target user's profile and sends coins on behalf of a SendCoinView. loadUserInfo
 * remembers the requested id and starts a query through the user service. The answer arrives later
 * as a UserTimestampEvent on the event bus and reaches the view only when it matches the
 * remembered id. sendCoin hands the id and count straight to the assets service.
 */
package com.telbenia.app.user.ui.coin;

import com.telbenia.telbenia.service.assets.AssetsApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SendCoinPresenter extends BasePresenter<SendCoinView> {

    /**
     * Id of the last profile requested, used to filter incoming profile events; after a newer
     * loadUserInfo call, events for the older id are ignored.
     */
    private long userId;

    public final void loadUserInfo(long userId) {
        this.userId = userId;
        UserServiceApi service = SC.get(UserServiceApi.class);
        ListenerHub userBasicMgr = service.getUserBasicMgr();
        // Only starts the query; the result is not returned here but arrives through
        // getPlayerInfoRsp.
        userBasicMgr.getStatsReporter().queryUserInfo(8, userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getPlayerInfoRsp(UserEvents.UserTimestampEvent res) {
        SendCoinView view = this.getView();
        // The event's getTimestamp value is compared with the stored userId; a missing view or a
        // mismatch drops the event.
        if (view != null && userId == res.getTimestamp()) {
            view.showUserInfo(res.getUser());
        }
    }

    public final void sendCoin(long userId, int count) {
        AssetsApi service = SC.get(AssetsApi.class);
        // Count is not checked here; zero or negative values go to reqSendCoin as given.
        service.reqSendCoin(userId, count);
    }
}
