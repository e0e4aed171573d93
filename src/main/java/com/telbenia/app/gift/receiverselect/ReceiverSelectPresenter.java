/*
 * Holds the receiver-selection state: chairPlayers are the seated players offered as receivers,
 * selectPlayers the chosen subset, and giftsById is where getCurrentGift looks up currentGiftId. A
 * sticky main-thread event either narrows the state to one given player or rebuilds it from the
 * room session. The view is then told to clear its selection and show or hide the list, and
 * sending is enabled only when a player was given. The current user is never added to
 * chairPlayers, both lists hold at most one entry per player id, and loadPlayers puts the same
 * bean instances in both lists.
 */
package com.telbenia.app.gift.receiverselect;

import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.bean.PlayerBean;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.ChairManager;
import com.telbenia.telbenia.service.room.control.RoomMemberList;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.room.session.RoomUserInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.gift.service.GiftServiceData;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReceiverSelectPresenter extends BasePresenter<ReceiverSelectView> {
    /**
     * Seated players other than the current user, unique by id.
     */
    private final ArrayList<PlayerBean> chairPlayers = new ArrayList<>();
    private int currentGiftId;
    private final HashMap<Integer, GiftsBean> giftsById = new HashMap<>();
    private final ArrayList<PlayerBean> selectPlayers = new ArrayList<>();

    /**
     * Being sticky, it also receives the last posted holder when the presenter registers, and
     * ThreadMode.MAIN keeps list changes on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void onRewardToPlayer(GiftServiceData.PlayerHolder playerHolder) {
        boolean hasPlayer = false;
        if (playerHolder.getPlayer() != null) {
            // clearAll also empties giftsById, not just the two player lists.
            clearAll();
            PlayerBean player = playerHolder.getPlayer();
            // The flag is set before the add so that the stored bean is already selected.
            player.setSelected(true);
            PlayerBean chairTarget = playerHolder.getPlayer();
            addChairPlayer(chairTarget, true);
            PlayerBean selectTarget = playerHolder.getPlayer();
            addSelectPlayer(selectTarget, true);
            // After clearAll this list holds at most the given player, or nothing if that player
            // is the current user; for a target with id 42 the single entry 42 ends up selected.
            for (PlayerBean chairPlayer : this.chairPlayers) {
                long id = chairPlayer.getId();
                PlayerBean target = playerHolder.getPlayer();
                chairPlayer.setSelected(id == target.getId());
            }
            ReceiverSelectView receiverSelectView = getView();
            if (receiverSelectView != null) {
                receiverSelectView.clearSelection();
                receiverSelectView.setListVisible(true);
            }
        } else {
            // No player given, so all seated players are rebuilt from the room session and the
            // list is hidden.
            reloadPlayers();
            ReceiverSelectView receiverSelectView = getView();
            if (receiverSelectView != null) {
                receiverSelectView.clearSelection();
                receiverSelectView.setListVisible(false);
            }
        }
        ReceiverSelectView receiverSelectView = getView();
        if (receiverSelectView != null) {
            if (playerHolder.getPlayer() != null) {
                hasPlayer = true;
            }
            // hasPlayer is true only when the event carried a player.
            receiverSelectView.setSendEnabled(hasPlayer);
        }
    }

    public final List<PlayerBean> getChairPlayers() {
        return this.chairPlayers;
    }

    public final List<PlayerBean> getSelectPlayers() {
        return this.selectPlayers;
    }

    public final GiftsBean getCurrentGift() {
        // Returns null when nothing is stored under currentGiftId, for example right after
        // clearAll.
        return this.giftsById.get(Integer.valueOf(this.currentGiftId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptying the lists on destroy drops the references to the player beans.
        clearAll();
    }

    public final void clearAll() {
        this.chairPlayers.clear();
        this.selectPlayers.clear();
        this.giftsById.clear();
    }

    /**
     * Unlike clearAll, this keeps giftsById.
     */
    public final void reloadPlayers() {
        this.chairPlayers.clear();
        this.selectPlayers.clear();
        loadPlayers();
    }

    private final void loadPlayers() {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        RoomUserInfo roomOwner = roomSession.getRoomSeatInfo();
        ChairManager chairsInfo = roomSession.getRoomAttr();
        for (ChairBean chair : chairsInfo.getChairs()) {
            RoomMessages3.ChairInfo chairInfo = chair.getChair();
            RoomMessages3.PlayerInfo3 playerInfo = chairInfo.player;
            // Chairs with no player or a player id of zero or less are skipped.
            if (playerInfo != null && playerInfo.id > 0) {
                int i = chairInfo.id;
                // refresh is false here; the single refreshView at the end covers the whole load.
                addChairPlayer(buildPlayerBean(i, playerInfo, roomOwner), false);
            }
        }
        Object currentRoomService = ServiceHelper.getService(RoomServiceApi.class);
        RoomStateProvider currentSession = ((RoomServiceApi) currentRoomService).getRoomSession();
        RoomMemberList userListInfo = currentSession.getRoomDecor();
        List<PlayerBean> players = userListInfo.getPlayers();
        // Chair players that also appear in the room's user list start out selected
        if (players != null && players.size() != 0) {
            // Each chair player is compared with every member; addSelectPlayer ignores ids it
            // already holds, so repeated matches add nothing.
            for (PlayerBean chairPlayer : this.chairPlayers) {
                for (PlayerBean member : players) {
                    if (member.getId() == chairPlayer.getId()) {
                        addSelectPlayer(chairPlayer, false);
                        chairPlayer.setSelected(true);
                    }
                }
            }
        }
        refreshView();
    }

    public final void refreshView() {
        ReceiverSelectView receiverSelectView = getView();
        if (receiverSelectView != null) {
            receiverSelectView.refreshList();
        }
    }

    /**
     * The chair id set here is later replaced by fillChairId with the player's chairNo whenever a
     * chair holds this player id.
     */
    private final PlayerBean buildPlayerBean(int i, RoomMessages3.PlayerInfo3 playerInfo, RoomUserInfo roomUserInfo) {
        PlayerBean playerBean = new PlayerBean();
        playerBean.setChairId(i);
        playerBean.setId(playerInfo.id);
        playerBean.setName(playerInfo.name);
        playerBean.setCharmLevel(playerInfo.charmLevel);
        playerBean.setWealthLevel(playerInfo.wealthLevel);
        playerBean.setIcon(playerInfo.icon);
        // isSameUid on the seat info decides the owner flag.
        playerBean.setRoomOwner(roomUserInfo.isSameUid(playerInfo.id));
        return playerBean;
    }

    private final void addChairPlayer(PlayerBean playerBean, boolean refresh) {
        long id = playerBean.getId();
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = ((UserServiceApi) userService).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        // The current user is never a receiver; an already listed player only takes over the selection state
        if (id != profile.getId()) {
            for (PlayerBean existing : this.chairPlayers) {
                if (existing.getId() == playerBean.getId()) {
                    // The listed instance is kept and the new bean is dropped, so only its
                    // selection flag carries over.
                    existing.setSelected(playerBean.isSelected());
                    return;
                }
            }
            // chairId changes only when some chair holds this player; otherwise the existing value
            // stays.
            fillChairId(playerBean);
            this.chairPlayers.add(playerBean);
            if (refresh) {
                ReceiverSelectView receiverSelectView = getView();
                if (receiverSelectView != null) {
                    receiverSelectView.refreshList();
                }
            }
        }
    }

    /**
     * Scans the chairs in order and stops at the first chair whose player id matches.
     */
    private final void fillChairId(PlayerBean playerBean) {
        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        ChairManager chairsInfo = roomSession.getRoomAttr();
        Iterator<ChairBean> iterator = chairsInfo.getChairs().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            RoomMessages3.PlayerInfo3 playerInfo = iterator.next().getChair().player;
            if (playerInfo != null && playerBean.getId() == playerInfo.id) {
                playerBean.setChairId(playerInfo.chairNo);
                return;
            }
        }
    }

    /**
     * An id that is already selected returns at once, without updating the chair id or refreshing.
     */
    public final void addSelectPlayer(PlayerBean playerBean, boolean refresh) {
        for (PlayerBean existing : this.selectPlayers) {
            if (existing.getId() == playerBean.getId()) {
                return;
            }
        }
        // The chair id is written to the bean passed in, which in loadPlayers is the same instance
        // held in chairPlayers.
        fillChairId(playerBean);
        this.selectPlayers.add(playerBean);
        if (refresh) {
            ReceiverSelectView receiverSelectView = getView();
            if (receiverSelectView != null) {
                receiverSelectView.refreshList();
            }
        }
    }

    /**
     * Removes every entry with this id through the iterator, which avoids
     * ConcurrentModificationException; the bean's selected flag is left as it is.
     */
    public final void removeSelectPlayer(PlayerBean playerBean, boolean refresh) {
        Iterator<PlayerBean> iterator = this.selectPlayers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == playerBean.getId()) {
                iterator.remove();
            }
        }
        if (refresh) {
            ReceiverSelectView receiverSelectView = getView();
            if (receiverSelectView != null) {
                receiverSelectView.refreshList();
            }
        }
    }
}
