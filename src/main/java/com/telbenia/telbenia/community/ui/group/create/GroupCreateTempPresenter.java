/*
 * Supplies the entry screen's condition texts from the live community config and requests a group
 * list refresh when created. Each getter reads the config again from the registered CommunityHost,
 * so the text reflects the latest values. An EmptyPayload event asks the view to redraw them.
 */
package com.telbenia.telbenia.community.ui.group.create;

import com.telbenia.telbenia.community.R;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.bean.CommunityInfo;
import com.telbenia.telbenia.community.bean.CommunitySession;
import com.telbenia.telbenia.community.b.CommunityDataModels.EmptyPayload;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupCreateTempPresenter extends BasePresenter<GroupCreateTempView> {

    @Override
    public void onCreate() {
        super.onCreate();
        SC.get(CommunityHost.class).getGroupCtrl().refreshGroupList();
    }

    public final CommunityInfo getCreateConfig() {
        CommunityHost communityHost = SC.get(CommunityHost.class);
        CommunitySession communitySession = communityHost.getCommunitySession();
        CommunityInfo info = communitySession.getInfo();
        return info;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void groupCreateConfigChanged(EmptyPayload emptyPayload) {
        GroupCreateTempView groupCreateTempView = getView();
        // An event that arrives with no attached view is dropped.
        if (groupCreateTempView != null) {
            groupCreateTempView.showCondition();
        }
    }

    public final String getConditionText() {
        String joiner;
        CommunityInfo createConfig = getCreateConfig();
        // The joiner is the "or" string when getOnlineCount, which holds the admin count, is 0,
        // and the "and" string otherwise.
        if (createConfig.getOnlineCount() == 0) {
            joiner = BaseApp.getContext().getString(R.string.group_create_condition_or);
        } else {
            joiner = BaseApp.getContext().getString(R.string.group_create_condition_and);
        }
        // Equal minimum and maximum use the one-number template: min 10, max 10 and admin count 0
        // format condition1 with the or-joiner and 10. Otherwise, min 5, max 20 and admin count 2
        // format condition2 with 5, the and-joiner and 20.
        if (createConfig.getMemberCount() == createConfig.getPostCount()) {
            String template = BaseApp.getContext().getString(R.string.group_create_condition1);
            Object[] formatArgs = {joiner, Integer.valueOf(createConfig.getMemberCount())};
            String text = String.format(template, Arrays.copyOf(formatArgs, formatArgs.length));
            return text;
        }
        String template = BaseApp.getContext().getString(R.string.group_create_condition2);
        Object[] formatArgs = {Integer.valueOf(createConfig.getMemberCount()), joiner, Integer.valueOf(createConfig.getPostCount())};
        String text = String.format(template, Arrays.copyOf(formatArgs, formatArgs.length));
        return text;
    }

    public final String getLimitNumText() {
        String template = BaseApp.getContext().getString(R.string.group_create_limit_num);
        // getRank returns the config's member count value.
        Object[] formatArgs = {Integer.valueOf(getCreateConfig().getRank())};
        String text = String.format(template, Arrays.copyOf(formatArgs, formatArgs.length));
        return text;
    }
}
