/*
 * Holds the order and dispatch-order lists for the order message screen and keeps them in step
 * with events from the order service. Its request methods only forward to OrderCenter's managers.
 * Results come back as EventBus events handled on the main thread, which update the lists or the
 * switch state and then call into OrderMessageView. The order list is requested again on every
 * resume, after a valid setting change, on dispatch-message changes and after a failed accept.
 * FlagHolder is posted with true in onCreateView and with false in onDestroyView, bracketing the
 * view's lifetime.
 */
package com.telbenia.app.order.ui.order.message;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.app.room.enter.RoomNavigator;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.GameMessages2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderMessagePresenter extends BasePresenter<OrderMessageView> {

    /**
     * Both lists are created once and only edited in place, so the references handed out by the
     * getters stay the presenter's current lists.
     */
    private List<GameMessages2.ClanStatus> orders = new ArrayList<>();
    private List<GameMessages2.OrderInfo2> dispatchItems = new ArrayList<>();
    private int loadType = 1;

    /**
     * Only 2 changes the stored value, setting it back to 1; any other value, such as 1 or 3,
     * leaves it unchanged.
     */
    public void setLoadType(int loadType) {
        if (loadType == 2) {
            this.loadType = 1;
        }
    }

    public void requestOrderList() {
        ServiceHelper.getService(OrderCenter.class).getOrderMgr().requestOrderList();
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        CoreEvents.post(new OrderModels.FlagHolder(true));
        requestSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestOrderList();
    }

    /**
     * True when slot 1 of the user session's flags holds 2.
     */
    private boolean isHostRole() {
        return ServiceHelper.getService(UserServiceApi.class)
                       .getUserSession()
                       .getFlags()
                       .getValue(1) == 2;
    }

    /**
     * Requires all three conditions: app-session flag 69 set, the host role above, and a bill
     * player card with status 1. Evaluation stops at the first false.
     */
    private boolean canReceiveSendOrderMsg() {
        return ServiceHelper.getService(AppProvider.class)
                       .getAppSession()
                       .getFlag(69)
                       && isHostRole()
                       && ServiceHelper.getService(UserServiceApi.class)
                                  .getUserSession()
                                  .getProfile()
                                  .getBillPlayerCard().status == 1;
    }

    private void requestSettings() {
        ServiceHelper.getService(OrderCenter.class).getSettingMgr().resetSettings();
    }

    public void setAcceptOrderSetting(boolean state) {
        ServiceHelper.getService(OrderCenter.class).getSettingMgr().setSettingEnabled(state);
    }

    /**
     * The switch is shown or hidden on every result, but its checked state is set only when it is
     * visible.
     */
    private void updateAcceptOrderSwitch(boolean isChecked) {
        if (getView() != null) {
            boolean visible = canReceiveSendOrderMsg();
            if (visible) {
                // 如果不是足够权限，就不更新开关状态
                getView().setAcceptOrderChecked(isChecked);
            }
            getView().showAcceptOrderSwitch(visible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnchorOrderSet(OrderModels.OrderResult ret) {
        // A successful result without player info changes nothing; a failure only shows its
        // message.
        GameMessages2.PlayerInfo2 info = ret.getResult();
        if (ret.getSuccess()) {
            if (info != null) {
                updateAcceptOrderSwitch(info.receiveSendOrderMsg);
            }
        } else {
            ToastUtil.showToast(ret.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeDispatchOrderSet(OrderModels.ValidationInfo info) {
        if (getView() != null) {
            // A rejected setting change shows the message and flips the switch back without
            // sending the setting again; an accepted change reloads the list.
            if (info.getValid()) {
                requestOrderList();
            } else {
                ToastUtil.showToast(info.getMessage());
                getView().toggleAcceptOrderSwitch();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateItemByPush(OrderModels.OrderBeanWrapper w) {
        if (getView() != null) {
            Logger.log("OrderSvr_", "orderMessageList push ");
            // Hands the wrapped bean's order data to the view, which replaces the matching order
            // in place.
            getView().updateOrderItem(w.getBean().getOrderData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operationCallback(OrderModels.NoteHolder ret) {
        ToastUtil.showToast(ret.getNote());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDispatchOrderMessageCallback(OrderModels.ItemListInfo ret) {
        if (getView() != null) {
            if (ret.getEnabled()) {
                // Refills the dispatch list in place. A null items array leaves the list empty,
                // and a disabled result keeps the old items and only shows its title.
                getDispatchItems().clear();
                if (ret.getItems() != null) {
                    getDispatchItems().addAll(Arrays.asList(ret.getItems()));
                }
                getView().refreshList();
            } else {
                ToastUtil.showToast(ret.getTitle());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDispatchOrderCallback(OrderModels.ActionInfo ret) {
        if (getView() != null) {
            if (ret.getEnabled()) {
                removeDispatchOrder(ret.getLabel());
            } else {
                ToastUtil.showToast(ret.getHint());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDispatchMessageChange(OrderModels.CountHolder e) {
        requestOrderList();
    }

    /**
     * Removes the first item whose sendOrderId equals the given id and then redraws; when none
     * matches, the list and the view stay as they were.
     */
    private void removeDispatchOrder(String orderId) {
        List<GameMessages2.OrderInfo2> items = getDispatchItems();
        GameMessages2.OrderInfo2 target = null;
        for (GameMessages2.OrderInfo2 item : items) {
            if (orderId.equals(item.sendOrderId)) {
                target = item;
                break;
            }
        }
        if (target != null) {
            items.remove(target);
            getView().refreshList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendAcceptDispatchOrderCallback(OrderModels.CountdownInfo ret) {
        if (ret.getEnabled()) {
            // On success, the value returned by getMillis is passed as the room id to enter; on
            // failure, the toast is followed by a fresh list request.
            ServiceHelper.getService(RoomNavigator.class).enterRoom(ret.getMillis());
        } else {
            ToastUtil.showToast(ret.getText());
            requestOrderList();
        }
    }

    public void openHost(String payingAccount) {
        ServiceHelper.getService(OrderCenter.class).getOrderMgr().openHost(payingAccount);
    }

    public void showBills(long guildId, String payingAccount) {
        ServiceHelper.getService(OrderCenter.class).getOrderMgr().showBills(guildId, payingAccount);
    }

    public List<GameMessages2.OrderInfo2> getDispatchItems() {
        return dispatchItems;
    }

    public List<GameMessages2.ClanStatus> getOrders() {
        return orders;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreEvents.post(new OrderModels.FlagHolder(false));
    }
}
