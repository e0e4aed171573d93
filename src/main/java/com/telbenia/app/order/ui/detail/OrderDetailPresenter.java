/*
 * Loads one trade order for a detail screen and keeps it in sync with events. onCreate asks the
 * order manager to query the order for the fixed orderId, but that call returns nothing, so
 * orderDetail changes only inside the @Subscribe handlers. Those handlers run on the main thread
 * once the presenter is registered with EventBus. A visible status event stores the order and
 * redraws, a matching push replaces it, and contactPlayer reads the player from the stored order.
 * Every handler that touches the view first checks that a view is attached.
 */
package com.telbenia.app.order.ui.detail;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.bean.OrderMessageHolder;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import app.room.GameMessages2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderDetailPresenter  extends BasePresenter<OrderDetailView> {
    /**
     * Id of the order this screen shows; it is both the query key and the filter applied to pushed
     * updates.
     */
    final private String orderId;
    public final GameMessages2.TradeOrder getOrderDetail() {
        return this.orderDetail;
    }

   /**
    * Last order received; null until the first visible status event arrives while a view is
    * attached.
    */
   private GameMessages2.TradeOrder orderDetail;

    public OrderDetailPresenter(String orderId){
        // Throws at once on a null id, since both the query and the push filter depend on it.
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        this.orderId = orderId;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The query starts as soon as the presenter is created; the view's loading state is
        // cleared only by the status handler below.
        this.requestOrderDetail();
    }

    public final void requestOrderDetail() {

        // The service is looked up again on each call; the not-null check throws if no OrderCenter
        // is returned.
        Object orderService = ServiceHelper.getService(OrderCenter.class);
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(OrderCenter::class.java)");
        ((OrderCenter)orderService).getOrderMgr().queryOrderDetail(this.orderId);
    }

    public final void contactPlayer() {
        // Does nothing until an order with a player has been stored, so an early call is silently
        // ignored.
        GameMessages2.TradeOrder order = this.orderDetail;
        if(order != null) {
            GameMessages2.PlayerInfo player = order.player;
            if(player != null) {
                Object orderService = ServiceHelper.getService(OrderCenter.class);
                Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(OrderCenter::class.java)");
                ((OrderCenter)orderService).getOrderMgr().contactPlayer(this.orderId, player.playerId);
            }
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void getOrderDetailInfoCallback(OrderModels.OrderStatusInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");

        // With no view attached the whole event is dropped, including the order itself, so
        // orderDetail keeps its previous value.
        OrderDetailView view = this.getView();
        if(view != null) {
            view.hideLoading();
            // The event's visible flag picks the outcome: true stores the status as the order and
            // redraws, false only toasts the event's title; loading is hidden in both cases.
            if(event.getVisible()) {
                this.orderDetail = event.getStatus();
                view.showOrderDetail();
            } else {
                ToastUtil.showToast(event.getTitle());
            }

        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdateItemByPush(OrderModels.OrderBeanWrapper event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        OrderMessageHolder bean = event.getBean();
        if(bean != null) {
            GameMessages2.TradeOrder order = bean.getOrderDetail();
            if(order != null) {
                // A push that arrives before the first successful load is ignored, because current
                // is still null then.
                GameMessages2.TradeOrder current = this.orderDetail;
                // only replace the shown order when the pushed one is the same order in the same role
                if(current != null && order.role == current.role && StringUtils.equals(this.orderId, order.id)) {
                    // The order is replaced even when no view is attached; only the redraw waits
                    // for one.
                    this.orderDetail = order;
                    OrderDetailView view = this.getView();
                    if(view != null) {
                        view.showOrderDetail();
                    }
                }

            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onBillClanComplaint(OrderModels.OrderDraft event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The draft's isChat flag routes the event: chat drafts open a chat dialog with the
        // draft's id, icon and name and a fixed type of 0, other drafts report a complaint result
        // by id.
        if(event.getDraft().isChat) {
            OrderDetailView view = this.getView();
            if(view != null) {
                long id = event.getDraft().id;
                String icon = event.getDraft().icon;
                // A null icon or name throws here rather than reaching the dialog.
                Intrinsics.checkExpressionValueIsNotNull(icon, "event.res.icon");
                String name = event.getDraft().name;
                Intrinsics.checkExpressionValueIsNotNull(name, "event.res.name");
                view.showChatDialog(id, icon, name,0);
            }
        } else {
            OrderDetailView view = this.getView();
            if(view != null) {
                view.showComplaintResult(event.getDraft().id);
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void operationCallback(OrderModels.NoteHolder error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // The note is toasted only while a view is attached, although the toast itself does not
        // use the view.
        OrderDetailView view = this.getView();
        if(view != null) {
            ToastUtil.showToast(error.getNote());
        }
    }
}
