/*
 * Sends group-creation requests through the group controller and handles the result event on the
 * main thread. On success it opens the success screen with the returned name and photo; on failure
 * it shows the create button again and toasts the returned message. The photo path from the last
 * result is kept and reused by the next createGroup.
 */
package com.telbenia.telbenia.community.ui.group.create;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.community.b.CommunityDataModels.GroupMemberInfo;
import com.telbenia.telbenia.community.ctrl.GroupController;
import com.telbenia.telbenia.community.CommunityHost;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupCreatePresenter extends BasePresenter<GroupCreateView> {

    private String groupPhotoPath;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void creatGroupCallback(GroupMemberInfo groupMemberInfo) {
        GroupCreateView groupCreateView = getView();
        if (groupCreateView != null) {
            groupCreateView.hideLoading();
            if (groupMemberInfo.getEnabled()) {
                ARouter.getInstance().build("/community/group/GroupCreateSuccessActivity").withString("group_name",
                        groupMemberInfo.getRemark()).withString("group_photo_path",
                        groupMemberInfo.getAvatar()).navigation();
                groupCreateView.onCreateSuccess();
            } else {
                groupCreateView.showCreateButton(true);
                ToastUtil.showToast(groupMemberInfo.getName());
            }
            // Recorded on both success and failure, but only when a view is attached; a later
            // createGroup then sends this path instead of the one passed in.
            groupPhotoPath = groupMemberInfo.getAvatar();
        }
    }

    // 已上传过的图片地址优先于传入的图片
    private String resolvePhoto(String photo) {
        // TextUtils.isEmpty treats null as empty, so the passed photo is used until a result has
        // been recorded.
        if (!TextUtils.isEmpty(groupPhotoPath)) {
            return groupPhotoPath;
        }
        return photo;
    }

    public final void createGroup(String groupPhoto, String groupName, String groupIntroduce) {
        GroupController.DefaultImpls.updateGroupInfo$default(SC.get(CommunityHost.class).getGroupCtrl(),
                resolvePhoto(groupPhoto), groupName, groupIntroduce, 0L, 8, null);
    }
}
