/*
 * Loads the appeal record for one order and keeps it for the screen. onCreate asks the order
 * service for the complaint result; the answer arrives as an event on the main thread, where the
 * replies are put newest first before the view is told to refresh. submitAppeal resends the newest
 * reply, and a successful remove event triggers a fresh load.
 */
package com.telbenia.app.order.ui.appeal;

import app.room.GameMessages2;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.Comparator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AppealPresenter extends BasePresenter<AppealView> {

    private final String orderId;

    /**
     * Null until the first enabled result event; its results array is reordered in place, newest
     * first.
     */
    private GameMessages2.OrderResults appealInfo;


    public final GameMessages2.OrderResults getAppealInfo() {
        return this.appealInfo;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        fetchComplaint();
    }

    private void fetchComplaint() {
        Object service = ServiceHelper.getService(OrderCenter.class);
        ((OrderCenter) service).getOrderMgr().queryOrderComplaintResult(orderId);
    }


    /**
     * Events are dropped when no view is attached; a disabled result shows its remark as a toast
     * and leaves appealInfo as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getOrderComplaintResultCallback(OrderModels.OrderDetail event) {

        AppealView appealView = getView();
        if (appealView != null) {
            if (event.getEnabled()) {
                appealInfo = event.getDetail();

                if (appealInfo != null) {

                    // Sorting ascending by updateTime and then reversing yields newest first, e.g.
                    // times 5, 9, 7 become 5, 7, 9 and then 9, 7, 5.
                    if (appealInfo.results != null && appealInfo.results.length > 1) {
                        GameMessages2.OrderReply[] res = appealInfo.results;
                        Comparator comparator = new UpdateTimeComparator();
                        kotlin.collections.ArraysKt.sortWith(res, comparator);
                    }

                    if (appealInfo.results != null) {
                        GameMessages2.OrderReply[] res = appealInfo.results;
                        kotlin.collections.ArraysKt.reverse(res);
                    }

                }
                appealView.refresh();
            } else {
                ToastUtil.showToast(event.getRemark());
            }
        }
    }

    /**
     * Does nothing without a record or with an empty results array; it sends index 0, which the
     * result callback has made the newest reply.
     */
    public final void submitAppeal() {
        if (appealInfo != null) {
            if (appealInfo.results != null && true ^ (appealInfo.results.length == 0)) {
                Object service = ServiceHelper.getService(OrderCenter.class);
                ((OrderCenter) service).getOrderMgr().submitOrderComplaint(appealInfo.order.id, appealInfo.results[0].content, appealInfo.results[0].picture, 2, 35);
            }
        }

    }


    /**
     * A visible state means the remove went through, so the record is reloaded; otherwise its text
     * is shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void removeAppealCallback(OrderModels.ButtonState event) {
        AppealView appealView = getView();
        if (appealView != null) {
            if (event.getVisible()) {
                fetchComplaint();
            } else {
                ToastUtil.showToast(event.getText());
            }
        }
    }

    public AppealPresenter(String orderId) {
        super();
        this.orderId = orderId;
    }
}
