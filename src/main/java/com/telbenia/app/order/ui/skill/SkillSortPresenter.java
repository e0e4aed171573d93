/*
 * Presenter for the skill-sort screen. On create it calls setOrderAutoAccept for the current
 * profile id. An OrderQuota event takes the player's owned skills and drops those whose config has
 * status 1. The rest are split into skills with a positive sort value and skills whose sort value
 * is 0, and both are sent to the view. saveBillSkillSort hands an edited order to the bill
 * manager, and the save callback either shows a success toast and clears the view or shows the
 * event's message.
 */
package com.telbenia.app.order.ui.skill;

import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.OrderManager;
import com.telbenia.app.order.R;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.room.GameMessages2;

public final class SkillSortPresenter extends BasePresenter<OrderSkillsListener> {

    @Override
    public void onCreate() {
        super.onCreate();
        Object svr = ServiceHelper.getService(OrderCenter.class);
        OrderManager orderManager = ((OrderCenter) svr).getOrderMgr();
        Object svr2 = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = ((UserServiceApi) svr2).getUserSession();
        ProfileInfo profileInfo = userSession.getProfile();
        orderManager.setOrderAutoAccept(profileInfo.getId(), true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getMySkillsCertifiedCallback(OrderModels.OrderQuota event) {
        OrderSkillsListener view = getView();
        if (view != null) {
            GameMessages2.PlayerSkillCheck quota = event.getQuota();
            GameMessages2.SkillBillInfo[] acs = quota != null && quota.player != null ? quota.player.skillInfos : null;
            // With no owned skills the handler returns early, so the view keeps whatever it showed
            // before.
            if (acs == null || acs.length == 0) {
                return;
            }
            List<GameMessages2.SkillBillInfo> skills = filterDisabledSkills(acs);
            if (skills == null || skills.isEmpty()) {
                return;
            }
            List<GameMessages2.SkillBillInfo> sortedSkills = filterSortedSkills(skills);
            // A skill with a negative sort value falls in neither list, but it still appears in
            // the full list passed below.
            List<GameMessages2.SkillBillInfo> unsortedSkills = filterUnsortedSkills(skills);
            view.showSkills(sortedSkills);
            // The second argument is the whole filtered list, not just the unsorted part.
            view.showSkillsWithUncertified(unsortedSkills, skills);
        }
    }

    // Keeps skills whose config is missing or whose status is not 1.
    private final List<GameMessages2.SkillBillInfo> filterDisabledSkills(GameMessages2.SkillBillInfo[] acs) {
        ArrayList res = new ArrayList();
        for (GameMessages2.SkillBillInfo skill : acs) {
            Object svr = ServiceHelper.getService(OrderCenter.class);
            GameMessages2.GiftConfig skillConfig = ((OrderCenter) svr).getSettingMgr().getSettingItem(skill.skillId);
            // The ternary reduces to skillConfig == null || skillConfig.status != 1, so a skill
            // with no config is kept.
            if ((skillConfig == null || skillConfig.status != 1 ? 1 : 0) != 0) {
                res.add(skill);
            }
        }
        return res;
    }

    private final List<GameMessages2.SkillBillInfo> filterSortedSkills(List<GameMessages2.SkillBillInfo> skills) {
        Collection<GameMessages2.SkillBillInfo> destination = new ArrayList<>();
        for (GameMessages2.SkillBillInfo skill : skills) {
            // Only strictly positive sort values count as already placed; 0 is treated as
            // unsorted.
            if (skill.sort > 0) {
                destination.add(skill);
            }
        }
        return (List<GameMessages2.SkillBillInfo>) destination;
    }

    private final List<GameMessages2.SkillBillInfo> filterUnsortedSkills(List<GameMessages2.SkillBillInfo> skills) {
        Collection<GameMessages2.SkillBillInfo> destination = new ArrayList<>();
        for (GameMessages2.SkillBillInfo skill : skills) {
            if (skill.sort == 0) {
                destination.add(skill);
            }
        }
        return (List<GameMessages2.SkillBillInfo>) destination;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getMySkillsCertifiedCallbackFail(OrderModels.TitledCount event) {
        if (getView() != null) {
            ToastUtil.showToast(event.getTitle());
        }
    }

    /**
     * Passes the list straight to the bill manager's showBillList and keeps no state here, so the
     * result arrives later through saveMySkillsSortCallback.
     */
    public final void saveBillSkillSort(List<GameMessages2.SkillSortItem> billSkillSortList) {
        Object svr = ServiceHelper.getService(OrderCenter.class);
        ((OrderCenter) svr).getBillMgr().showBillList(billSkillSortList);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void saveMySkillsSortCallback(OrderModels.ToastState event) {
        OrderSkillsListener view = getView();
        if (view != null) {
            if (event.getShown()) {
                ToastUtil.showToast(BaseApp.getContext().getString(R.string.order_upload_success));
                view.clearSkills();
            } else {
                ToastUtil.showToast(event.getMessage());
            }
        }
    }
}
