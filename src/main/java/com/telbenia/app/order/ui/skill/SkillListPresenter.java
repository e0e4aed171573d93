/*
 * Presenter for the certified-skills screen, which reacts to order events delivered on the main
 * thread. On create, and whenever a save, option or certification event reports success, it calls
 * setOrderAutoAccept for the current profile id. An OrderQuota event passes the player's owned
 * skills and the check list to the view. Along with them it sends a config list built by
 * buildSortedSkills, which removes owned skills, then sortByCheckList, which puts check-list
 * skills first, then sortSkillsByStatus. Every handler does nothing while getView() returns null.
 */
package com.telbenia.app.order.ui.skill;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.OrderManager;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.room.GameMessages2;

public final class SkillListPresenter extends BasePresenter<CertifiedSkillsListener> {

    @Override
    public void onCreate() {
        super.onCreate();
        loadSkills();
    }

    /**
     * The name says load, but the method only asks the order manager to turn on auto-accept for
     * the signed-in profile; it returns nothing and updates no view.
     */
    private final void loadSkills() {
        Object svr = ServiceHelper.getService(OrderCenter.class);
        OrderManager orderManager = ((OrderCenter) svr).getOrderMgr();
        Object svr2 = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = ((UserServiceApi) svr2).getUserSession();
        ProfileInfo profileInfo = userSession.getProfile();
        orderManager.setOrderAutoAccept(profileInfo.getId(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getMySkillsCertifiedCallback(OrderModels.OrderQuota event) {
        CertifiedSkillsListener view = getView();
        if (view != null) {
            GameMessages2.PlayerSkillCheck quota = event.getQuota();
            // The null checks cover both a missing quota and a missing player, and either case
            // sends null to the view rather than an empty list.
            GameMessages2.SkillBillInfo[] skillBillInfoArr = quota != null && quota.player != null ? quota.player.skillInfos : null;
            view.showCertifiedSkills(skillBillInfoArr != null ? kotlin.collections.ArraysKt.toList(skillBillInfoArr) : null);
            GameMessages2.PlayerSkillCheck quota2 = event.getQuota();
            GameMessages2.SkillStatus[] skillStatusArr = quota2 != null ? quota2.skillCheckList : null;
            // The check list and the sorted config list go to the view together, so the view
            // receives both from the same quota.
            view.showUncertifiedSkills(skillStatusArr != null ? kotlin.collections.ArraysKt.toList(skillStatusArr) : null, buildSortedSkills(event.getQuota()));
        }
    }

    /**
     * Example: configs with ids [1, 2, 3] and a player who owns skill 2 leave [1, 3], which
     * sortByCheckList then orders. An empty setting list is returned as it is.
     */
    private final List<GameMessages2.GiftConfig> buildSortedSkills(GameMessages2.PlayerSkillCheck quota) {
        Object svr = ServiceHelper.getService(OrderCenter.class);
        List<GameMessages2.GiftConfig> all = ((OrderCenter) svr).getSettingMgr().getSettingList();
        if (!all.isEmpty()) {
            GameMessages2.SkillBillInfo[] acs = quota != null && quota.player != null ? quota.player.skillInfos : null;
            // A player with no owned skills keeps every config, so the whole list is sorted
            // without filtering.
            if (acs == null || acs.length == 0) {
                return sortByCheckList(quota, all);
            }
            // Only configs whose skill the player does not already have
            List<GameMessages2.GiftConfig> missing = new ArrayList<>();
            for (GameMessages2.GiftConfig giftConfig : all) {
                GameMessages2.SkillBillInfo owned = null;
                // This is a linear scan of the owned skills for each config, so the cost grows
                // with configs times owned skills.
                for (GameMessages2.SkillBillInfo info : acs) {
                    if (info.skillId == giftConfig.id) {
                        owned = info;
                        break;
                    }
                }
                if (owned == null) {
                    missing.add(giftConfig);
                }
            }
            return sortByCheckList(quota, missing);
        }
        return all;
    }

    // Skills in the check list come first in check-list order, the rest follow sorted by status.
    private final List<GameMessages2.GiftConfig> sortByCheckList(GameMessages2.PlayerSkillCheck quota, List<GameMessages2.GiftConfig> list) {
        GameMessages2.SkillStatus[] acs = quota != null ? quota.skillCheckList : null;
        // Without a check list, every config goes straight to status ordering.
        if (acs == null || acs.length == 0) {
            return sortSkillsByStatus(list);
        }
        List<GameMessages2.GiftConfig> enableSkills = new ArrayList<>();
        Collection<GameMessages2.GiftConfig> destination = new ArrayList<>();
        for (GameMessages2.GiftConfig giftConfig : list) {
            GameMessages2.SkillStatus checked = null;
            for (GameMessages2.SkillStatus skillStatus : acs) {
                if (skillStatus.skillId == giftConfig.id) {
                    checked = skillStatus;
                    break;
                }
            }
            if (checked != null) {
                enableSkills.add(giftConfig);
            } else {
                destination.add(giftConfig);
            }
        }
        List<GameMessages2.GiftConfig> disableSkills = (List<GameMessages2.GiftConfig>) destination;
        // sortedWith returns a new list and toMutableList copies it, so the addAll below works and
        // the caller's list is left untouched.
        List merged = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) kotlin.collections.CollectionsKt.sortedWith(enableSkills, new CheckListOrderComparator(acs)));
        merged.addAll(sortSkillsByStatus(disableSkills));
        return merged;
    }

    // Status 0 skills first, then the others ordered by sort.
    private final List<GameMessages2.GiftConfig> sortSkillsByStatus(List<GameMessages2.GiftConfig> skills) {
        List<GameMessages2.GiftConfig> enableSkills = new ArrayList<>();
        Collection<GameMessages2.GiftConfig> disableSkills = new ArrayList<>();
        for (GameMessages2.GiftConfig giftConfig : skills) {
            if (giftConfig.status == 0) {
                disableSkills.add(giftConfig);
            } else {
                enableSkills.add(giftConfig);
            }
        }
        List sortedDisableSkills = kotlin.collections.CollectionsKt.sortedWith(disableSkills, new DisabledSkillComparator());
        // Lists of one or zero items are already in order, so they are not sorted in place.
        if (enableSkills.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(enableSkills, new EnabledSkillComparator());
        }
        // Inserting at index 0 puts the status 0 configs ahead of the others in the same list.
        enableSkills.addAll(0, sortedDisableSkills);
        return enableSkills;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getMySkillsCertifiedCallbackFail(OrderModels.TitledCount event) {
        if (getView() != null) {
            ToastUtil.showToast(event.getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void saveMySkillsSortCallback(OrderModels.ToastState event) {
        CertifiedSkillsListener view = getView();
        if (view != null && event.getShown()) {
            loadSkills();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setBillSkillOptionCallback(OrderModels.OrderTagInfo event) {
        CertifiedSkillsListener view = getView();
        // The ternary stands for view != null && event.getEnabled().
        if (view != null ? event.getEnabled() : false) {
            loadSkills();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setBillSkillCertifiedEvent(OrderModels.ErrorInfo event) {
        CertifiedSkillsListener view = getView();
        // The ternary stands for view != null && event.getFlag().
        if (view != null ? event.getFlag() : false) {
            loadSkills();
        }
    }
}
