/*
 * Decides whether the room gate is shown and reports the session's pattern names, reading
 * everything fresh from the room session obtained through SC on each call. Each event handler runs
 * on the main thread, recomputes visibility with isGateOpen and passes it to the attached view's
 * showGate. When no view is attached, the handler does nothing. The gate is open only for the room
 * owner or an admin, so events about room entry, settings and admin changes all lead to the same
 * refresh.
 */
package com.telbenia.app.room.home.pattern.gate;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.PlayerState;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.EffectGroup;

/**
 * <p>房间门presenter。</p>
 *
 */
public final class RoomGatePresenter extends BasePresenter<RoomGateView> {

    /**
     * The owner check comes first, and the admin flag from getRoomStatus is read only for
     * non-owners, so an owner always gets true whatever that flag holds.
     */
    public final boolean isGateOpen() {
        RoomStateProvider roomSession = SC.get(RoomServiceApi.class).getRoomSession();
        if (!roomSession.isOwner()) {
            RoomStateProvider roomSession2 = SC.get(RoomServiceApi.class).getRoomSession();
            PlayerState masterInfo = roomSession2.getRoomStatus();
            if (!masterInfo.isAdmin()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the base info's room type unchanged, with no default or mapping applied.
     */
    public final int getRoomMode() {
        RoomStateProvider roomSession = SC.get(RoomServiceApi.class).getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        return roomBaseInfo.getRoomType();
    }

    /**
     * Returns null when the session has no pattern, so callers must handle null as well as the
     * name.
     */
    public final String getGateName() {
        RoomStateProvider roomSession = SC.get(RoomServiceApi.class).getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        EffectGroup.RoomPattern adminRoom = roomBaseInfo.getPattern();
        if (adminRoom == null) {
            return null;
        }
        String str = adminRoom.name;
        return str;
    }

    /**
     * Same lookup as getGateName but yields the pattern's display name, and null when no pattern
     * is set.
     */
    public final String getGateDisplayName() {
        RoomStateProvider roomSession = SC.get(RoomServiceApi.class).getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        EffectGroup.RoomPattern adminRoom = roomBaseInfo.getPattern();
        if (adminRoom == null) {
            return null;
        }
        String str = adminRoom.displayName;
        return str;
    }

    /**
     * Priority 0 is the EventBus default, so this subscriber gets no ordering over other
     * subscribers of the same event.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public final void joinRoomSuccessEvent(RoomBeans.IntPair event) {
        RoomGateView view = getView();
        if (view != null) {
            view.showGate(isGateOpen());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomSettingBack(RoomBeans.StopPayload event) {
        RoomGateView view = getView();
        if (view != null) {
            view.showGate(isGateOpen());
        }
    }

    /**
     * The room's settings push (a new template is update type 8, which sets the session's pattern):
     * the gate names the new pattern, as the tool bar it stands in redraws on the same push.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNewRoomSettingBack(RoomBeans.AvatarHolder event) {
        RoomGateView view = getView();
        if (view != null) {
            view.showGate(isGateOpen());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAdminChangeEvent(RoomBeans.TimeValue adminChange) {
        // The event's timestamp value is compared with the current user's profile id, and the gate
        // is refreshed only when they match, so admin changes for other users leave it as it is.
        long timestamp = adminChange.getTimestamp();
        Object userService = SC.get(UserServiceApi.class);
        ProfileInfo profile = ((UserServiceApi) userService).getUserSession().getProfile();
        if (timestamp == profile.getId()) {
            RoomGateView view = getView();
            if (view != null) {
                view.showGate(isGateOpen());
            }
        }
    }

}
