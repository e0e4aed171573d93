/*
 * Loads the current user's order history page by page and keeps it current from pushed updates.
 * loadFirstPage and loadNextPage send a query with orderType, a start index and the user id.
 * isRefreshing records which kind of load was sent, and nextIndex holds the start index that the
 * last reply gave for the following page. Each reply is routed to showRefreshedOrders,
 * showMoreOrders or showError, and isRefreshing is reset afterwards. A pushed order reaches the
 * view only when its role maps to this presenter's orderType.
 */
package com.telbenia.app.order.ui.history;

import app.room.GameMessages2;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.bean.OrderMessageHolder;
import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OrderHistoryPresenter extends BasePresenter<OrderHistoryView> {
    /**
     * True between a first-page request and its reply, and it decides whether a reply replaces the
     * list or extends it. Only one flag is kept, so the most recent request decides how the next
     * reply is shown.
     */
    private boolean isRefreshing;
    /**
     * Start index for the next page, taken from each successful reply that has a payload; -1 means
     * there are no further pages.
     */
    private int nextIndex;
    private final int orderType;
    private final long userId;

    /**
     * The user id is read once from the session profile, so this presenter keeps querying for that
     * user.
     */
    public OrderHistoryPresenter(int orderType) {
        this.orderType = orderType;
        Object service = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = ((UserServiceApi) service).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        this.userId = profile.getId();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first page is requested as soon as the presenter is created, and the view's pull to
        // refresh calls the same method.
        loadFirstPage();
    }

    /**
     * A first-page load always starts at index 0.
     */
    public final void loadFirstPage() {
        this.isRefreshing = true;
        Object service = ServiceHelper.getService(OrderCenter.class);
        ((OrderCenter) service).getOrderMgr().queryOrderHistory(this.orderType, 0, Long.valueOf(this.userId));
    }

    public final void loadNextPage() {
        this.isRefreshing = false;
        Object service = ServiceHelper.getService(OrderCenter.class);
        ((OrderCenter) service).getOrderMgr().queryOrderHistory(this.orderType, this.nextIndex, Long.valueOf(this.userId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getOrderHistoryListCallback(OrderModels.OrderAddress event) {
        OrderHistoryView view = getView();
        boolean hasMore = true;
        // With no view attached the reply is dropped, but isRefreshing is still reset at the end.
        if (view != null) {
            if (event.getEnabled()) {
                GameMessages2.OrderProgressList address = event.getAddress();
                // A successful reply without a payload changes neither nextIndex nor the view.
                if (address != null) {
                    this.nextIndex = address.nextIndex;
                    if (this.isRefreshing) {
                        GameMessages2.TradeOrder[] tradeOrderArr = address.progressList;
                        // Null arrays become null lists rather than empty ones.
                        List progressOrders = tradeOrderArr != null ? kotlin.collections.ArraysKt.toList(tradeOrderArr) : null;
                        GameMessages2.TradeOrder[] tradeOrderArr2 = address.finishList;
                        List finishedOrders = tradeOrderArr2 != null ? kotlin.collections.ArraysKt.toList(tradeOrderArr2) : null;
                        // An index of -1 marks the last page
                        if (this.nextIndex == -1) {
                            hasMore = false;
                        }
                        view.showRefreshedOrders(progressOrders, finishedOrders, hasMore);
                    } else {
                        GameMessages2.TradeOrder[] tradeOrderArr3 = address.progressList;
                        List progressOrders = tradeOrderArr3 != null ? kotlin.collections.ArraysKt.toList(tradeOrderArr3) : null;
                        GameMessages2.TradeOrder[] tradeOrderArr4 = address.finishList;
                        List finishedOrders = tradeOrderArr4 != null ? kotlin.collections.ArraysKt.toList(tradeOrderArr4) : null;
                        // For example, a reply with nextIndex 20 keeps hasMore true and the next
                        // loadNextPage starts at 20, while a reply with -1 sets hasMore false.
                        if (this.nextIndex == -1) {
                            hasMore = false;
                        }
                        view.showMoreOrders(progressOrders, finishedOrders, hasMore);
                    }
                }
            } else {
                String message = event.getHint();
                // The reply's hint is passed on together with the pending mode, so the view stops
                // the matching animation.
                view.showError(message, this.isRefreshing);
            }
        }
        this.isRefreshing = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateItemByPush(OrderModels.OrderBeanWrapper event) {
        OrderMessageHolder bean = event.getBean();
        if (bean != null) {
            GameMessages2.TradeOrder orderDetail = bean.getOrderDetail();
            // For example, role 1 maps to type 1, and role 0, 2 or any other value maps to type 2,
            // so a presenter with orderType 2 receives all of those.
            if (orderDetail != null && this.orderType == roleToType(orderDetail.role)) {
                OrderHistoryView view = getView();
                if (view != null) {
                    view.updateOrderItem(orderDetail);
                }
            }
        }
    }

    // Maps an order role to the history list type shown by this presenter
    private final int roleToType(int role) {
        return role != 1 ? 2 : 1;
    }
}
