/*
 * Connects the group settings screen to the group controller from CommunityHost. It requests the
 * group's info when created, sends updates and dissolve requests, and receives their results as
 * EventBus events on the main thread. Each callback drops its event when no view is attached. The
 * photo value carried by an update result is kept and sent instead of the screen's path on later
 * updates.
 */
package com.telbenia.telbenia.community.ui.group.setting;

import android.text.TextUtils;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.report.ReportEntry;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.trends.FeedMessages.GroupInfo3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupSettingPresenter extends BasePresenter<GroupSettingView> {
    private final long groupId;
    /**
     * Null until the first update result arrives, then overwritten by every update result, whether
     * it succeeded or failed.
     */
    private String uploadedPhoto;

    @Override
    public void onCreate() {
        super.onCreate();
        this.fetchGroupInfo();
    }

    private final void fetchGroupInfo() {
        // The answer arrives later through getGroupInfoCallback, not as a return value.
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().getGroupInfo(this.groupId);
    }

    public final void updateGroup(String groupPhoto, String groupName, String groupIntroduce, long groupId) {
        Intrinsics.checkParameterIsNotNull(groupPhoto, "groupPhoto");
        Intrinsics.checkParameterIsNotNull(groupName, "groupName");
        Intrinsics.checkParameterIsNotNull(groupIntroduce, "groupIntroduce");
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().updateGroupInfo(this.resolvePhotoUrl(groupPhoto), groupName, groupIntroduce, groupId);
    }

    // Prefers the photo returned by an earlier update over the local path
    private final String resolvePhotoUrl(String photoPath) {
        // Example: if an earlier update result carried a non-empty avatar, a retry sends that
        // value even when the screen passes a local file path.
        return !TextUtils.isEmpty(this.uploadedPhoto) ? this.uploadedPhoto : photoPath;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getGroupInfoCallback(CommunityDataModels.ChatRoomState event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        GroupSettingView view = this.getView();
        if (view != null) {
            // On failure the event's name is shown as the toast message and the view is left
            // unchanged.
            if (event.getEnabled()) {
                GroupInfo3 groupInfo = event.getPage();
                if (groupInfo != null) {
                    view.showGroupInfo(groupInfo);
                }
            } else {
                ToastUtil.showToast(event.getName());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updataGroupCallback(CommunityDataModels.GroupMemberInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        GroupSettingView view = this.getView();
        if (view != null) {
            // Stored before the success check, so a failed update can still change what the next
            // retry sends.
            this.uploadedPhoto = event.getAvatar();
            view.hideProgress();
            if (event.getEnabled()) {
                view.setSuccessResult();
                view.finishActivity();
            } else {
                // Re-enables saving, since the activity disabled the button before sending the
                // update.
                view.setSaveEnabled(true);
                ToastUtil.showToast(event.getName());
            }
        }

    }

    public final void dissolveGroup() {
        // Reports the page event before asking the controller to leave, using this presenter's
        // fixed groupId.
        this.reportPageView();
        ServiceHelper.getService(CommunityHost.class).getGroupCtrl().leaveGroup(this.groupId, 0L, 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void dissolutionGroupCallback(CommunityDataModels.LeaveGroupResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        GroupSettingView view = this.getView();
        if (view != null) {
            if (event.getEnabled()) {
                view.finishActivity();
            } else {
                ToastUtil.showToast(event.getName());
            }
        }

    }

    private final void reportPageView() {
        ServiceHelper.getService(ReportProvider.class).reportEntry(new ReportEntry("circleteamlist0101").addParam("k3", "2"));
    }

    /**
     * groupId is fixed here; later changes to the activity's field reach updateGroup only through
     * its explicit argument.
     */
    public GroupSettingPresenter(long groupId) {
        this.groupId = groupId;
    }
}
