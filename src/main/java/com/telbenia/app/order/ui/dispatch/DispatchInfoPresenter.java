/*
 * Shows the dispatch state of an order and lets the user re-dispatch or finish it. On creation it
 * asks the order manager for the current dispatch info, and the answers arrive later as EventBus
 * events handled on the main thread. Re-dispatch and finish requests go out through the same
 * manager; the ToggleState and SwitchState subscribers close the view when the event's flag is set
 * and otherwise toast its label. A time sync event with a negative send time also closes the view,
 * and every handler that touches the view first checks getView() for null.
 */
package com.telbenia.app.order.ui.dispatch;

import app.room.GameMessages2;
import app.room.RoomMessages3;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DispatchInfoPresenter extends BasePresenter<DispatchInfoView> {
    @Override
    public void onCreate() {
        super.onCreate();
        // The dispatch info does not come back as a return value: it arrives later as an
        // OrderPayloadHolder event, handled by onQueryDispatchInfoCallBack.
        Object service = ServiceHelper.getService(OrderCenter.class);
        ((OrderCenter) service).getOrderMgr().queryDispatchInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onQueryDispatchInfoCallBack(OrderModels.OrderPayloadHolder event) {
        DispatchInfoView view = getView();
        if (view != null) {
            GameMessages2.BossOrder payload = event.getPayload();
            view.showDispatchInfo(payload);
        }
    }

    /**
     * All arguments go to the order manager unchanged, and the outcome arrives as a ToggleState
     * event.
     */
    public final void reDispatchOrder(String sendOrderId, int gender, int level, String condition) {
        Object service = ServiceHelper.getService(OrderCenter.class);
        ((OrderCenter) service).getOrderMgr().reDispatchOrder(sendOrderId, gender, level, condition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReDispatchOrderCallBack(OrderModels.ToggleState callback) {
        // On success with no view attached nothing happens, while a failure always shows a toast,
        // whether or not a view is attached.
        if (callback.getActive()) {
            DispatchInfoView view = getView();
            if (view != null) {
                view.dismissDispatch();
                return;
            }
            return;
        }
        ToastUtil.showToast(callback.getLabel());
    }

    public final void finishDispatchOrder(String sendOrderId) {
        Object service = ServiceHelper.getService(OrderCenter.class);
        ((OrderCenter) service).getOrderMgr().finishDispatchOrder(sendOrderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFinishDispatchOrderCallBack(OrderModels.SwitchState callback) {
        if (callback.getOn()) {
            DispatchInfoView view = getView();
            if (view != null) {
                view.dismissDispatch();
                return;
            }
            return;
        }
        ToastUtil.showToast(callback.getLabel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOrderDispatchTime(RoomMessages3.TimeSync billTime) {
        // Only a negative send time closes the view, and zero or positive values are ignored.
        if (billTime.sendTime < 0) {
            DispatchInfoView view = getView();
            if (view != null) {
                view.dismissDispatch();
            }
        }
    }
}
