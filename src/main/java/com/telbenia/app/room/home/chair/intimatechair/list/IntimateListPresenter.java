/*
 * Loads the signed-in user's intimate friend list. loadIntimateFriends reads the user id from the
 * user session and asks the intimate service to query it. The result arrives later as an
 * IntimateGroup event on the main thread. A failed result (flag false) shows its label as a toast;
 * a successful one hands its members to the attached view.
 */
package com.telbenia.app.room.home.chair.intimatechair.list;

import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.RoomMessages2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class IntimateListPresenter extends BasePresenter<IntimateListView> {
    public final void loadIntimateFriends() {
        UserServiceApi userService = SC.get(UserServiceApi.class);
        UserSession userSession = userService.getUserSession();
        ProfileInfo masterProfile = userSession.getProfile();
        long uid = masterProfile.getId();
        SC.get(IntimateService2.class).queryIntimates(uid);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPlayerIntimateFriend(IntimateBase.IntimateGroup event) {
        // A successful result that arrives with no view attached is dropped.
        if (event != null) {
            if (!event.getFlag()) {
                ToastUtil.showToast(event.getLabel());
            } else {
                IntimateListView view = this.getView();
                if (view != null) {
                    List<RoomMessages2.FriendIntimacyInfo> members = event.getMembers();
                    view.showFriends(members);
                }
            }

        }
    }
}
