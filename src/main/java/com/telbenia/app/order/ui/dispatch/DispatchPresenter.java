/*
 * Drives the screen for dispatching a new order. It looks up the boss user by id through the user
 * service and sends the dispatch request through the order manager, and both calls are answered
 * later by EventBus events handled on the main thread. A user-info reply is acted on only when its
 * count is 10, the value this presenter passes with its query, and then shows either the boss or
 * an empty state. A dispatch reply always toasts its message and reports success to the view only
 * when its loading flag is set.
 */
package com.telbenia.app.order.ui.dispatch;

import android.text.TextUtils;

import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DispatchPresenter extends BasePresenter<DispatchView> {
    /**
     * A null or empty id sends no query. Otherwise bossId must parse as a long, or Long.parseLong
     * throws NumberFormatException, and the handler below accepts only replies whose count equals
     * the 10 passed here.
     */
    public final void queryBossInfo(String bossId) {
        if (!TextUtils.isEmpty(bossId)) {
            Object service = ServiceHelper.getService(UserServiceApi.class);
            ListenerHub userBasicMgr = ((UserServiceApi) service).getUserBasicMgr();
            userBasicMgr.getStatsReporter().queryUserInfo(10, Long.parseLong(bossId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onQueryBossInfoCallBack(UserEvents.UserTimestampEvent rsp) {
        int count = rsp.getCount();
        // Replies with any other count are ignored completely, and not even the empty state is
        // shown.
        if (count == 10) {
            UserInfo user = rsp.getUser();
            // A set secondary id must match the requested one
            if (user != null && (user.getId2() <= 0 || rsp.getUser().getId2() == rsp.getTimestamp())) {
                UserInfo userToCheck = rsp.getUser();
                // The user is shown only when the secondary-id check passes and the id is
                // positive; for example id 0 or a null user falls through to showBossInfoEmpty.
                if (userToCheck.getId() > 0) {
                    DispatchView view = getView();
                    if (view != null) {
                        UserInfo boss = rsp.getUser();
                        view.showBossInfo(boss);
                        return;
                    }
                    return;
                }
            }
            DispatchView view = getView();
            if (view != null) {
                view.showBossInfoEmpty();
            }
        }
    }

    public final void dispatchOrder(long targetId, int skillType, int orderCount, int gender, int level, String condition) {
        Object service = ServiceHelper.getService(OrderCenter.class);
        ((OrderCenter) service).getOrderMgr().dispatchOrder(targetId, skillType, orderCount, gender, level, condition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDispatchOrderCallBack(OrderModels.LoadState callback) {
        ToastUtil.showToast(callback.getMessage());
        // The toast appears for both outcomes, and only a set loading flag tells the view the
        // dispatch succeeded.
        if (callback.getLoading()) {
            DispatchView view = getView();
            if (view != null) {
                view.showDispatchSuccess();
            }
        }
    }
}
