/*
 * Presenter that feeds the join animation view. Other players' entries arrive as ConfigInfoHolder
 * events and are shown at once. The local user's own entry is built from the user profile and
 * shown once: either when the view is created while the room is not loading, or later when an
 * IntPair event with first value 0 arrives. The hasEntered flag keeps those two paths from showing
 * the own entry twice.
 */
package com.telbenia.app.room.view.roomjoinanimationview;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import app.room.RoomMessages3;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomJoinAnimationPresenter extends BasePresenter<JoinAnimationCallback> {

    /**
     * Set on the first pushSelfInfo call and never cleared, so the own entry plays at most once
     * per presenter.
     */
    private boolean hasEntered;

    @Override
    public void onCreateView() {
        super.onCreateView();
        RoomStateProvider roomSession = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
        Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
        // While the room is still loading, the own entry waits for the enterRoomSuccess event
        // instead.
        if (!roomSession.isLoading()) {
            pushSelfInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPlayerEnterRoom(RoomBeans.ConfigInfoHolder enterInfo) {
        Intrinsics.checkParameterIsNotNull(enterInfo, "enterInfo");
        if (getView() != null) {
            JoinAnimationCallback view = getView();
            if (view != null) {
                RoomMessages3.PlayerInfo3 player = enterInfo.getConfigInfo().player;
                Intrinsics.checkExpressionValueIsNotNull(player, "enterInfo.playerEnter.player");
                view.showJoinAnimation(player);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void enterRoomSuccess(RoomBeans.IntPair event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Any non-zero first value is ignored; only 0 leads to the own entry.
        if (event.getFirst() != 0) {
            return;
        } else {
            pushSelfInfo();
        }
    }

    private final void pushSelfInfo() {
        if (hasEntered) {
            return;
        }
        // Set before the view check, so a call made with no view attached still uses up the single
        // chance.
        hasEntered = true;
        // Copies the id, effect, name, icon and both levels from the profile; any other
        // PlayerInfo3 fields keep their defaults.
        RoomMessages3.PlayerInfo3 player = new RoomMessages3.PlayerInfo3();
        UserSession userSession = ServiceHelper.getService(UserServiceApi.class).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        ProfileInfo masterProfile = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "masterProfile");
        player.id = masterProfile.getId();
        player.effect = masterProfile.getEffect();
        player.name = masterProfile.getName();
        player.icon = masterProfile.getIcon();
        player.wealthLevel = masterProfile.getWealthLevel();
        player.charmLevel = masterProfile.getCharmLevel();
        if (getView() != null) {
            JoinAnimationCallback view = getView();
            if (view != null) {
                view.showJoinAnimation(player);
            }
        }
    }
}
