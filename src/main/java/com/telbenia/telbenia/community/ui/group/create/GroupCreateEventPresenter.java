/*
 * Reacts to a group-creation result on the main thread by telling an attached view that creation
 * succeeded; a result whose getEnabled is false, or one that arrives with no view, is ignored.
 */
package com.telbenia.telbenia.community.ui.group.create;

import com.telbenia.telbenia.community.b.CommunityDataModels.GroupMemberInfo;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupCreateEventPresenter extends BasePresenter<GroupCreateView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void creatGroupCallback(GroupMemberInfo groupMemberInfo) {
        GroupCreateView groupCreateView = getView();
        if (groupCreateView != null && groupMemberInfo.getEnabled()) {
            groupCreateView.onCreateSuccess();
        }
    }
}
