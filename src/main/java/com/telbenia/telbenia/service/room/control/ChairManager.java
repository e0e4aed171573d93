/*
 * Holds the client's view of a room's chairs: a chair list rebuilt from server chair arrays, the
 * seated players, the mic queue, and flags for loading, locking, queue banning and readiness.
 * Lookups map a player id to a chair index or bean, find free chairs and patch player fields in
 * place. Most of them scan the chairs in order and return the first match, or -1 or null. The
 * lists are CopyOnWriteArrayList, so an iteration keeps working on its own snapshot while another
 * thread replaces the contents.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.EffectGroup;
import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChairManager {
    private List<ChairBean> chairs = new CopyOnWriteArrayList();
    private boolean loading;
    private boolean locked;
    /**
     * Set from outside. Only isPlayerOnSeat reads it, as a fallback through its first chair.
     */
    private RoomMessages3.RoomDetail roomInfo;
    private List<RoomMessages3.PlayerInfo3> seatedPlayers = new CopyOnWriteArrayList();
    /**
     * The mic queue (players waiting for a chair) and whether queueing is banned (status 1).
     */
    private List<RoomMessages3.PlayerInfo3> queue = new CopyOnWriteArrayList();
    private int banQueueStatus;
    private boolean allChairReady;

    public void setQueue(List<RoomMessages3.PlayerInfo3> players) {
        this.queue.clear();
        this.queue.addAll(players);
    }

    /**
     * Returns the live queue list, not a copy, so changes the caller makes show up here.
     */
    public List<RoomMessages3.PlayerInfo3> getRankingList() {
        return this.queue;
    }

    public void clearQueue() {
        this.queue.clear();
    }

    public boolean isAllChairReady() {
        return this.allChairReady;
    }

    public void setAllChairReady(boolean allChairReady) {
        this.allChairReady = allChairReady;
    }

    public void setBanQueueStatus(int banQueueStatus) {
        this.banQueueStatus = banQueueStatus;
    }

    public boolean isForbidRankMic() {
        return this.banQueueStatus == 1;
    }

    public List<RoomMessages3.PlayerInfo3> getSeatedPlayers() {
        return this.seatedPlayers;
    }

    public void setSeatedPlayers(RoomMessages3.PlayerInfo3[] players) {
        this.seatedPlayers.clear();
        for (RoomMessages3.PlayerInfo3 playerInfo : players) {
            this.seatedPlayers.add(playerInfo);
        }
    }

    /**
     * Returns a copy, so edits to it leave the stored chairs alone. While no chairs have been
     * loaded, it returns nine placeholder beans wrapping empty ChairInfo objects instead of an
     * empty list.
     */
    public List<ChairBean> getChairBeans() {
        CopyOnWriteArrayList<ChairBean> beans = new CopyOnWriteArrayList<>();
        beans.addAll(this.chairs);
        if (beans.size() == 0) {
            for (int i = 0; i < 9; i++) {
                beans.add(new ChairBean(new RoomMessages3.ChairInfo()));
            }
        }
        return beans;
    }

    public List<ChairBean> getChairs() {
        return this.chairs;
    }

    /**
     * Clears the list and rebuilds it in the order of the server array, so a list index equals the
     * server's chair index. Each occupied chair gets its intimate type looked up by player id, and
     * empty chairs keep the bean's default. A status of 1 is logged as a closed chair.
     */
    public void updateChairs(RoomMessages3.ChairInfo[] chairs, RoomMessages3.Intimate[] intimates) {
        this.chairs.clear();
        for (int i = 0; i < chairs.length; i++) {
            RoomMessages3.ChairInfo chair = chairs[i];
            ChairBean bean = new ChairBean(chair);
            if (chair.player != null) {
                Logger.debug("座位表", " chair state isClsoe :%b, index:%d , uname:%s", Boolean.valueOf(chair.status == 1), Integer.valueOf(i), chair.player.name);
                bean.setIntimateType(findIntimateType(intimates, chair.player.id));
            } else {
                Logger.verbose("座位表", " chair player=null  state isClsoe :%b,index:%d", Boolean.valueOf(chair.status == 1), Integer.valueOf(i));
            }
            this.chairs.add(bean);
        }
    }

    public void setRoomInfo(RoomMessages3.RoomDetail roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Returns the type of the first entry whose playerId matches, or -1 when none matches,
     * including for an empty array.
     */
    private int findIntimateType(RoomMessages3.Intimate[] intimates, long playerId) {
        for (RoomMessages3.Intimate intimate : intimates) {
            if (intimate.playerId == playerId) {
                return intimate.type;
            }
        }
        return -1;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getMyChairIndex() {
        ProfileInfo profile = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile();
        return indexOfPlayer(profile.getId());
    }

    public int indexOfPlayer(long playerId) {
        // In rooms of pattern 20 only the chair at index 1 is checked
        if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomPattern() == 20) {
            // With fewer than two chairs there is no chair at index 1, so the method returns -1
            // instead of reading past the end.
            if (this.chairs.size() < 2) {
                return -1;
            }
            RoomMessages3.PlayerInfo3 player = this.chairs.get(1).getChair().player;
            if (player == null || player.id != playerId) {
                return -1;
            }
            return 1;
        }
        // Outside pattern 20 the scan runs over an array snapshot, so its length cannot change
        // mid-loop. The first chair holding the player wins.
        ChairBean[] snapshot = this.chairs.toArray(new ChairBean[0]);
        int length = snapshot.length;
        for (int i = 0; i < length; i++) {
            RoomMessages3.ChairInfo chair = snapshot[i].getChair();
            if (chair.player != null && playerId == chair.player.id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A player counts as seated when found in the chair list, or else when the first chair of the
     * stored room detail holds them. A null detail, an empty chair array or an empty first chair
     * all give false.
     */
    public boolean isPlayerOnSeat(long playerId) {
        if (indexOfPlayer(playerId) >= 0) {
            return true;
        }
        if (this.roomInfo == null || this.roomInfo.chairs.length <= 0 || this.roomInfo.chairs[0] == null || this.roomInfo.chairs[0].player == null) {
            return false;
        }
        return this.roomInfo.chairs[0].player.id == playerId;
    }

    /**
     * Occupied means status 1 even with no player, or any other status with a player whose id is
     * above 0. Example: status 0 with player id 0 gives false, and status 1 with no player gives
     * true.
     */
    public boolean isChairOccupied(RoomMessages3.ChairInfo chair) {
        if (chair == null || (chair.status != 1 && (chair.player == null || chair.player.id <= 0))) {
            return false;
        }
        return true;
    }

    /**
     * Players with an id of 0 or below never match, so asking for id 0 returns null.
     */
    public RoomMessages3.PlayerInfo3 findPlayer(long playerId) {
        int length = this.chairs.size();
        for (int i = 0; i < length; i++) {
            RoomMessages3.ChairInfo chair = this.chairs.get(i).getChair();
            if (chair.player != null && chair.player.id > 0 && playerId == chair.player.id) {
                return chair.player;
            }
        }
        return null;
    }

    /**
     * Writes into the PlayerInfo3 held by every matching chair, not just the first, so every
     * holder of that object sees the new type.
     */
    public void setAdminTypeOfPlayer(long playerId, int adminType) {
        for (ChairBean bean : this.chairs) {
            RoomMessages3.ChairInfo chair = bean.getChair();
            if (chair.player != null && chair.player.id > 0 && playerId == chair.player.id) {
                chair.player.adminType = adminType;
            }
        }
    }

    /**
     * The result is a position in seatedPlayers, which need not equal a chair index.
     */
    public int indexOfSeatedPlayer(long playerId) {
        int length = this.seatedPlayers.size();
        for (int i = 0; i < length; i++) {
            if (playerId == this.seatedPlayers.get(i).id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A chair is free only when it has no player and status 0, so a chair with status 1 is skipped
     * even when empty. Returns the lowest such index, or -1.
     */
    public int findEmptyChair() {
        int length = this.chairs.size();
        for (int j = 0; j < length; j++) {
            RoomMessages3.ChairInfo chair = this.chairs.get(j).getChair();
            if (chair.player == null && chair.status == 0) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Uses the same rule as findEmptyChair, but index 0 is never returned. If chair 0 is the only
     * free chair, the result is -1.
     */
    public int findEmptyChairExcludingFirst() {
        int length = this.chairs.size();
        for (int j = 0; j < length; j++) {
            if (j != 0) {
                RoomMessages3.ChairInfo chair = this.chairs.get(j).getChair();
                if (chair.player == null && chair.status == 0) {
                    return j;
                }
            }
        }
        return -1;
    }

    public RoomMessages3.PlayerInfo3 getFirstChairPlayer() {
        if (this.chairs.size() > 0) {
            return this.chairs.get(0).getChair().player;
        }
        return null;
    }

    /**
     * An empty list, or an index at or past the size, gives null.
     */
    public ChairBean getChairBean(int index) {
        if (this.chairs.size() <= 0 || index >= this.chairs.size()) {
            return null;
        }
        return this.chairs.get(index);
    }

    public ChairBean findChairBeanByPlayer(long playerId) {
        if (this.chairs != null) {
            for (ChairBean bean : this.chairs) {
                if (bean != null && bean.getChair() != null && bean.getChair().player != null && bean.getChair().player.id == playerId) {
                    return bean;
                }
            }
        }
        return null;
    }

    public void clearSeatedPlayers() {
        this.seatedPlayers.clear();
    }

    /**
     * Players with no matching intimate entry are set to -1. Empty chairs are left as they are.
     */
    public void updateIntimateTypes(RoomMessages3.Intimate[] intimates) {
        for (ChairBean chair : this.chairs) {
            RoomMessages3.PlayerInfo3 player = chair.getChair().player;
            if (player != null) {
                chair.setIntimateType(findIntimateType(intimates, player.id));
            }
        }
    }

    public void setSeatedPlayerList(List<RoomMessages3.PlayerInfo3> players) {
        this.seatedPlayers.clear();
        this.seatedPlayers.addAll(players);
    }

    /**
     * Changes only the first chair holding the player, writing into its shared PlayerInfo3.
     */
    public void setPlayerEffect(long playerId, EffectGroup.Effect[] effect) {
        for (ChairBean bean : this.chairs) {
            RoomMessages3.PlayerInfo3 player = bean.getChair().player;
            if (player != null && playerId == player.id) {
                bean.getChair().player.effect = effect;
                return;
            }
        }
    }
}
