/*
 * Turns order data from `OrderCenter` into state for the make-order view, and passes the user's
 * create and cancel actions on to the order manager. `createOrder` and `cancelOrder` forward
 * straight to the manager returned by `getOrderMgr()`. The three `@Subscribe` methods take quota,
 * pay-success and pay-failure events and call the view only while one is attached.
 * `buildSkillConfigBeans` and `buildSkillPriceBeans` make the `OrderSettingInfo` and
 * `OrderRoomSetting` lists that `SkillTypeAdapter` and `SkillPriceAdapter` read through
 * `isEnabled()`.
 */
package com.telbenia.app.order.ui.order.makeorder;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.bean.OrderRoomSetting;
import com.telbenia.app.order.bean.OrderSettingInfo;
import com.telbenia.app.order.model.OrderModels.OrderQuota;
import com.telbenia.app.order.model.OrderModels.RankInfo;
import com.telbenia.app.order.model.OrderModels.StatusHolder;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.GameMessages2.GiftConfig;
import app.room.GameMessages2.PriceInfo;
import app.room.GameMessages2.SkillBillInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeOrderPresenter extends BasePresenter<MakeOrderView> {


    /**
     * Looks up the `OrderCenter` service on every call and returns nothing.
     */
    public void createOrder(long userId, int skillId, int count, String anonymous, PriceInfo selectedPrice, boolean dispatching) {
        ServiceHelper.getService(OrderCenter.class).getOrderMgr().createOrder(userId, skillId, count, anonymous, selectedPrice, dispatching);
    }

    public void cancelOrder(long userId) {
        // The second argument to the manager is always `false` from this presenter.
        ServiceHelper.getService(OrderCenter.class).getOrderMgr().cancelOrder(userId, false);
    }

    /**
     * EventBus delivers these events on the main thread, and only while this presenter is
     * registered with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPlayerBack(OrderQuota event) {
        // An event whose quota is null is dropped, so the view is never handed a null quota.
        if (getView() != null && event.getQuota() != null) {
            getView().onPlayerInfoLoaded(event.getQuota());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessBack(StatusHolder holder) {
        if (getView() != null) {
            // `holder.getStatus()` is dereferenced without a null check.
            getView().onOrderSuccess(holder.getStatus().id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayFailBack(RankInfo event) {
        if (getView() != null) {
            // error code 32001 opens the recharge dialog, anything else is shown as a toast
            if (event.getRank() == 32001) {
                getView().showRechargeDialog();
            } else {
                ToastUtil.showToast(event.getName());
            }
        }
    }

    /**
     * Makes one bean for each bill whose skillId has a config from the setting manager, keeping
     * the bills' order; bills without a config are skipped. For example, with bills 5, 7 and 9,
     * configs for 7 and 9, and skillId 9, the result is [7 disabled, 9 enabled]. With skillId 3
     * instead, bean 7 is enabled and the view gets 7. If two bills share the matching skillId,
     * both are enabled.
     */
    public List<OrderSettingInfo> buildSkillConfigBeans(SkillBillInfo[] skillBills, int skillId) {
        List<OrderSettingInfo> skillConfigBeans = new ArrayList<>();
        boolean hasSelected = false;
        // Remembers the bill behind the bean at index 0, so the fallback below enables that bean
        // and reports the same bill's skillId.
        SkillBillInfo firstBuiltBill = null;
        for (SkillBillInfo skillBill : skillBills) {
            GiftConfig config = ServiceHelper.getService(OrderCenter.class).getSettingMgr().getSettingItemByFlag(skillBill.skillId, true);
            if (config != null) {
                OrderSettingInfo bean = new OrderSettingInfo();
                if (firstBuiltBill == null) {
                    firstBuiltBill = skillBill;
                }
                if (skillBill.skillId == skillId) {
                    hasSelected = true;
                }
                bean.setEnabled(skillBill.skillId == skillId);
                bean.setSettings(config);
                // A bill with priceType 2 marks its bean as dispatching.
                bean.setDispatching(skillBill.priceType == 2);
                skillConfigBeans.add(bean);
            }
        }
        // Used when no bill matched skillId: the first built bean is enabled and its bill's
        // skillId is passed to the view. With no view attached, the list comes back with nothing
        // enabled.
        if (!hasSelected && !skillConfigBeans.isEmpty() && getView() != null) {
            skillConfigBeans.get(0).setEnabled(true);
            getView().setSkillId(firstBuiltBill.skillId);
        }
        return skillConfigBeans;
    }

    /**
     * Makes one bean per price in array order and enables only index 0; an empty array gives an
     * empty list.
     */
    public List<OrderRoomSetting> buildSkillPriceBeans(PriceInfo[] skillPrices) {
        List<OrderRoomSetting> skillPriceBeans = new ArrayList<>();
        for (int i = 0; i < skillPrices.length; i++) {
            PriceInfo price = skillPrices[i];
            OrderRoomSetting bean = new OrderRoomSetting();
            bean.setStatus(price);

            if (i == 0) {
                bean.setEnabled(true);
            }
            skillPriceBeans.add(bean);
        }
        return skillPriceBeans;
    }

}
