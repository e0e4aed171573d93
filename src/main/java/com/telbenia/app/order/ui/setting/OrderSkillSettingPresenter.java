/*
 * Backs the settings screen of one skill, fixed at construction. On creation it asks the bill
 * manager for the skill's status for the current user, and the OrderTimerInfo answer stores the
 * skill check and tells the view to refresh. Setting data such as the config, single options and
 * prices is read on demand from the setting manager by skill id. Option changes are sent through
 * the bill manager, and a failed OrderTagInfo answer for this skill rolls the view's option back.
 * A successful ErrorInfo event reloads the skill info.
 */
package com.telbenia.app.order.ui.setting;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.order.BillManager;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.bean.OrderSkillPriceInfo;
import com.telbenia.app.order.model.OrderModels;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.GameMessages2;

public final class OrderSkillSettingPresenter extends BasePresenter<OrderSkillSettingView> {
    /**
     * Set only by an enabled OrderTimerInfo answer. It stays null until the first one arrives, and
     * getSkillCheck returns it unchecked.
     */
    private GameMessages2.LevelInfo3 skillCheck;
    private final int skillId;

    public OrderSkillSettingPresenter(int skillId) {
        this.skillId = skillId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loading starts as soon as the presenter is created, and the result arrives later through
        // getBillPlayerSkillInfoCallback.
        requestSkillInfo();
    }

    public final void requestSkillInfo() {
        OrderCenter orderCenter = SC.get(OrderCenter.class);
        BillManager billMgr = orderCenter.getBillMgr();
        int skillId = this.skillId;
        UserServiceApi iUserService = SC.get(UserServiceApi.class);
        UserSession userSession = iUserService.getUserSession();
        ProfileInfo profile = userSession.getProfile();
        // Uses the profile's getId, not getId2 as getMasterUserId can.
        billMgr.updateBillStatus(skillId, profile.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getBillPlayerSkillInfoCallback(OrderModels.OrderTimerInfo orderTimerInfo) {
        OrderSkillSettingView photoPickCallback = getView();
        if (photoPickCallback != null) {
            // On a disabled answer the skill check from any earlier load is kept, and only the
            // label is shown as a toast.
            if (orderTimerInfo.getEnabled()) {
                this.skillCheck = orderTimerInfo.getSource().skillCheck;
                photoPickCallback.onSkillInfoLoaded();
                return;
            }
            ToastUtil.showToast(orderTimerInfo.getLabel());
        }
    }

    public final GameMessages2.LevelInfo3 getSkillCheck() {
        return this.skillCheck;
    }

    /**
     * Can return null, which getSkillPriceInfos checks for.
     */
    public final GameMessages2.GiftConfig getSkillSettingInfo() {
        OrderCenter orderCenter = SC.get(OrderCenter.class);
        return orderCenter.getSettingMgr().getSettingItem(this.skillId);
    }

    public final GameMessages2.GiftLevel getSkillItemSetting(int itemId) {
        OrderCenter orderCenter = SC.get(OrderCenter.class);
        return orderCenter.getSettingMgr().getSettingOption(this.skillId, itemId);
    }

    // Returns true only the first time it is asked for this skill and user.
    public final boolean consumeCertifiedStatus(int skillId, long userId) {
        // For skill 7 and user 1001 the key is "order_skill_certified_status_key_7_1001". A
        // missing key reads as true, so the first call stores false and every later call returns
        // false.
        String key = "order_skill_certified_status_key_" + skillId + '_' + userId;
        boolean isFirst = SharedData.getBoolean(BaseApp.getContext(), key, true);
        if (isFirst) {
            SharedData.putBoolean(BaseApp.getContext(), key, false);
        }
        return isFirst;
    }

    public final void saveSkillSetItem(GameMessages2.OptionPair optionPair) {
        // Wraps the option pair with this presenter's skill id. Failed answers for this skill are
        // rolled back in setBillSkillOptionCallback.
        GameMessages2.SkillItem skillItem = new GameMessages2.SkillItem();
        skillItem.skillId = this.skillId;
        skillItem.item = optionPair;
        OrderCenter orderCenter = SC.get(OrderCenter.class);
        orderCenter.getBillMgr().showBillDetail(skillItem);
    }

    /**
     * Builds one OrderSkillPriceInfo per price entry of every PriceInfo, copying the parent's
     * priceId and unitName into each. Example: PriceInfos with entry types [1, 2] and [1] give
     * three items, and two remain after the filter. Returns null when the config or its prices
     * array is null, and an empty list when no entry has type 1.
     */
    public final List<OrderSkillPriceInfo> getSkillPriceInfos() {
        GameMessages2.GiftConfig skillSettingInfo = getSkillSettingInfo();
        if (skillSettingInfo != null) {
            GameMessages2.PriceInfo[] prices = skillSettingInfo.prices;
            if (prices != null) {
                List<OrderSkillPriceInfo> allPriceInfos = new ArrayList<>();
                for (GameMessages2.PriceInfo priceInfo : prices) {
                    GameMessages2.PriceEntry[] items = priceInfo.items;
                    // Each PriceInfo's items array is used without a null check.
                    List<OrderSkillPriceInfo> itemPriceInfos = new ArrayList<>(items.length);
                    for (GameMessages2.PriceEntry priceEntry : items) {
                        int priceId = priceInfo.priceId;
                        String unitName = priceInfo.unitName;
                        itemPriceInfos.add(new OrderSkillPriceInfo(priceId, unitName, priceEntry.priceType, priceEntry.gold));
                    }
                    allPriceInfos.addAll(itemPriceInfos);
                }
                // Only entries with price type 1 are returned.
                List<OrderSkillPriceInfo> filteredPriceInfos = new ArrayList<>();
                for (OrderSkillPriceInfo priceInfo : allPriceInfos) {
                    if (1 == priceInfo.getPriceType()) {
                        filteredPriceInfos.add(priceInfo);
                    }
                }
                return filteredPriceInfos;
            }
        }
        return null;
    }

    // Prefers the second id when it is set.
    public final long getMasterUserId() {
        UserServiceApi iUserService = SC.get(UserServiceApi.class);
        UserSession userSession = iUserService.getUserSession();
        ProfileInfo profile = userSession.getProfile();
        long id = profile.getId();
        UserServiceApi iUserService2 = SC.get(UserServiceApi.class);
        UserSession userSession2 = iUserService2.getUserSession();
        ProfileInfo profile2 = userSession2.getProfile();
        long id2 = profile2.getId2();
        // "Set" means positive here, so 0 or a negative id2 falls back to getId. Example: id 500
        // with id2 0 gives 500, and id2 900 gives 900.
        if (id2 <= 0) {
            return id;
        }
        return id2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setBillSkillOptionCallback(OrderModels.OrderTagInfo orderTagInfo) {
        OrderSkillSettingView photoPickCallback = getView();
        if (photoPickCallback == null) {
            return;
        }
        // An enabled answer means the option was saved, so only failures need handling.
        if (orderTagInfo.getEnabled()) {
            return;
        }
        // Answers for other skill ids are ignored. The view's option is reset to the one carried
        // in the answer's tag before the reason is shown.
        if (this.skillId == orderTagInfo.getTag().skillId) {
            photoPickCallback.resetSkillOption(orderTagInfo.getTag().item.option);
            ToastUtil.showToast(orderTagInfo.getDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setBillSkillCertifiedEvent(OrderModels.ErrorInfo errorInfo) {
        OrderSkillSettingView photoPickCallback = getView();
        // Reacts to the same ErrorInfo event type that OrderSkillCertifyPresenter handles. Only a
        // successful one reloads the skill info, and failures are ignored here.
        if (photoPickCallback != null && errorInfo.getFlag()) {
            requestSkillInfo();
        }
    }
}
