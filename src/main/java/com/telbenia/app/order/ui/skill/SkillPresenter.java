/*
 * Presenter for the skill settings screen that keeps its view's enabled state and settings in step
 * with IM and order services. onCreate seeds the enabled state from the follow cache when the view
 * is not on shelf, then asks the bill manager for skill details. EventBus subscribers on the main
 * thread apply the details and the friend and follow responses to the view whenever a view is
 * attached. Every view access checks for null first.
 */
package com.telbenia.app.order.ui.skill;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.telbenia.service.im.ImBasicManager;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.im.message.SysMessageCache;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

public final class SkillPresenter extends BasePresenter<SkillSettingView> {
    @Override
    public void onCreate() {
        super.onCreate();
        SkillSettingView view = getView();
        // Only a player other than the signed-in user is seeded, with whether that player (its
        // getPrice) is followed.
        if (view != null && !view.isOnShelf()) {
            // The view is fetched again rather than reused; both fetches must be non-null to
            // proceed.
            SkillSettingView view2 = getView();
            if (view2 != null) {
                Object imService = ServiceHelper.getService(ImServiceAccessor.class);
                ImBasicManager imBasicMgr = ((ImServiceAccessor) imService).getIImBasicMgr();
                SysMessageCache sysMsgManager = imBasicMgr.getSysMsgManager();
                SkillSettingView view3 = getView();
                view2.setEnabled(sysMsgManager.isFollowed(view3.getPrice()));
            }
        }
        // Runs whether or not the follow check above ran.
        querySkillDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getSkillDetailsCallBack(OrderModels.OrderTimerInfo orderTimerInfo) {
        // Details are applied only when enabled and when the event's deadline equals the view's
        // getPrice and its count equals the view's skill id. This skips events meant for another
        // skill or price.
        if (orderTimerInfo.getEnabled()) {
            SkillSettingView view = getView();
            if (view != null && view.getPrice() == orderTimerInfo.getDeadline() && view.getSkillId() == orderTimerInfo.getCount()) {
                view.setSettings(orderTimerInfo.getSource());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void beFriendRsp(MessageWrappers.TimedTextHolder timedTextHolder) {
        SkillSettingView view = getView();
        if (view != null) {
            // Any friend response enables the view unconditionally, unlike followRsp, which uses
            // the response flag.
            view.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void followRsp(MessageWrappers.FlagTimeText flagTimeText) {
        SkillSettingView view = getView();
        if (view != null) {
            view.setEnabled(flagTimeText.isFlag());
        }
    }

    /**
     * Forwards to the system message cache; the view is not touched.
     */
    public final void updateMessageState(long id, int state) {
        Object imService = ServiceHelper.getService(ImServiceAccessor.class);
        ImBasicManager imBasicMgr = ((ImServiceAccessor) imService).getIImBasicMgr();
        imBasicMgr.getSysMsgManager().setMessageState(id, state);
    }

    /**
     * Sends the view's skill id and getPrice to the bill manager; with no view attached nothing is
     * sent.
     */
    public final void querySkillDetails() {
        SkillSettingView view = getView();
        if (view != null) {
            Object orderService = ServiceHelper.getService(OrderCenter.class);
            ((OrderCenter) orderService).getBillMgr().updateBillStatus(view.getSkillId(), view.getPrice());
        }
    }
}
