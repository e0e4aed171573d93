/*
 * Tracks a room's members in two stores that share PlayerInfo3 objects: a list kept in display
 * order by sortMembers, and memberMap keyed by player id. updateMembers refills the list and adds
 * to the map. The field setters patch both stores, and the level setters re-sort afterwards.
 * putMember and removeFromMap touch only the map, while addMember and removeMember touch only the
 * list, so callers must pair them to keep both in step. A separate PlayerBean list is replaced
 * wholesale and handed out as copies.
 */
package com.telbenia.telbenia.service.room.control;

import androidx.collection.LongSparseArray;
import app.room.EffectGroup;
import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.bean.PlayerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RoomMemberList {
    /**
     * Set from the server's totalNum, independent of how many members the list holds.
     */
    private int totalNum;
    private List<PlayerBean> players = new ArrayList();
    private final List<RoomMessages3.PlayerInfo3> members = new ArrayList();
    public final LongSparseArray<RoomMessages3.PlayerInfo3> memberMap = new LongSparseArray<>();

    public int getTotalNum() {
        return this.totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public synchronized void setPlayers(List<PlayerBean> players) {
        this.players.clear();
        this.players.addAll(players);
    }

    /**
     * Returns a copy, so callers can iterate or change it without affecting the stored list.
     */
    public List<PlayerBean> getPlayers() {
        return new ArrayList(this.players);
    }

    /**
     * Linear scan of the ordered list; returns the first member with that id, or null.
     */
    public synchronized RoomMessages3.PlayerInfo3 findMember(long id) {
        for (RoomMessages3.PlayerInfo3 member : this.members) {
            if (id == member.id) {
                return member;
            }
        }
        return null;
    }

    /**
     * A map lookup, which may find a player no longer in the list, because updateMembers clears
     * the list but never the map.
     */
    public RoomMessages3.PlayerInfo3 findMemberById(long id) {
        return this.memberMap.get(id, null);
    }

    /**
     * Only the map entry is updated. The list sees the change only if it holds the same object.
     */
    public void setEffect(long id, List<EffectGroup.Effect> effect) {
        RoomMessages3.PlayerInfo3 info = this.memberMap.get(id);
        if (info != null) {
            info.effect = effect.toArray(new EffectGroup.Effect[effect.size()]);
        }
    }

    /**
     * Updates the map entry and then the list entry; when both hold the same object, it is simply
     * written twice. The list is not re-sorted, so its order reflects the old admin type until the
     * next sort.
     */
    public synchronized void setAdminType(long id, int adminType) {
        RoomMessages3.PlayerInfo3 info = this.memberMap.get(id);
        if (info != null) {
            info.adminType = adminType;
        }
        RoomMessages3.PlayerInfo3 player = findMember(id);
        if (player != null) {
            player.adminType = adminType;
        }
    }

    public void setPresenter(long id, boolean isPresenter) {
        RoomMessages3.PlayerInfo3 member = this.memberMap.get(id);
        if (member != null) {
            member.isPresenter = isPresenter;
        }
        RoomMessages3.PlayerInfo3 player = findMember(id);
        if (player != null) {
            player.isPresenter = isPresenter;
        }
    }

    /**
     * Replaces the list with the message's members in order, adds each one to the map by id, and
     * sorts. Map entries for players missing from the new message stay in the map.
     */
    public synchronized void updateMembers(RoomMessages3.VipRoomList roomMemberMessage2) {
        this.totalNum = roomMemberMessage2.totalNum;
        int length = roomMemberMessage2.value.length;
        this.members.clear();
        for (int i = 0; i < length; i++) {
            this.members.add(roomMemberMessage2.value[i]);
            this.memberMap.put(roomMemberMessage2.value[i].id, roomMemberMessage2.value[i]);
        }
        sortMembers(this.members);
    }

    private synchronized void sortMembers(List<RoomMessages3.PlayerInfo3> members) {
        if (members != null) {
            if (members.size() >= 1) {
                // Sets a system property for the whole process, not only for this sort.
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                // Orders by admin type (with special handling for type 40), then wealth level, then charm level
                Collections.sort(members, new Comparator<RoomMessages3.PlayerInfo3>() {
                    // Negative means left sorts first; only the sign matters, not 1, 2 or 3.
                    // Higher adminType comes first. Type 40 ranks as type 0, so 50, 15 and any
                    // other type above 0 come before it. Ties go to the higher wealth level, then
                    // the higher charm level. Example: left has admin 40 and wealth 3, right has
                    // admin 0 and wealth 5. The result is 2, so right comes first. If either entry
                    // is null, the pair compares as equal.
                    public int compareMembers(RoomMessages3.PlayerInfo3 lMemberInfo, RoomMessages3.PlayerInfo3 rMemberInfo) {
                        if (lMemberInfo != null && rMemberInfo != null) {
                            int adminCompare = rMemberInfo.adminType - lMemberInfo.adminType;
                            if (adminCompare != 0) {
                                if (lMemberInfo.adminType == 40 || rMemberInfo.adminType == 40) {
                                    if (lMemberInfo.adminType != 40) {
                                        if (lMemberInfo.adminType != 0) {
                                            // Right is 40 here. A positive left type comes first,
                                            // and a negative one comes after 40.
                                            return lMemberInfo.adminType > 0 ? -1 : 3;
                                        }
                                        // Left is 0 and right is 40, so both rank as 0 and wealth,
                                        // then charm, decide. Example: with equal wealth, left
                                        // charm 2 and right charm 5 give 1, so right comes first.
                                        int wealthCompare = rMemberInfo.wealthLevel - lMemberInfo.wealthLevel;
                                        if (wealthCompare == 0) {
                                            int charmCompare = rMemberInfo.charmLevel - lMemberInfo.charmLevel;
                                            if (charmCompare != 0) {
                                                if (charmCompare > 0) {
                                                    return 1;
                                                }
                                                return -3;
                                            }
                                            return 0;
                                        }
                                        if (wealthCompare > 0) {
                                            return 2;
                                        }
                                        return -2;
                                    }
                                    // Left is 40 here. A positive right type comes first, and a
                                    // negative one comes after.
                                    if (rMemberInfo.adminType != 0) {
                                        return rMemberInfo.adminType > 0 ? 3 : -1;
                                    }
                                    // Left is 40 and right is 0, so both rank as 0 and wealth,
                                    // then charm, decide.
                                    int wealthCompare2 = rMemberInfo.wealthLevel - lMemberInfo.wealthLevel;
                                    if (wealthCompare2 == 0) {
                                        int charmCompare2 = rMemberInfo.charmLevel - lMemberInfo.charmLevel;
                                        if (charmCompare2 != 0) {
                                            if (charmCompare2 > 0) {
                                                return 1;
                                            }
                                            return -3;
                                        }
                                        return 0;
                                    }
                                    if (wealthCompare2 > 0) {
                                        return 2;
                                    }
                                    return -2;
                                }
                                // Neither side is 40, so the higher admin type comes first.
                                if (adminCompare > 0) {
                                    return 3;
                                }
                                return -1;
                            }
                            // The admin types are equal, so wealth, then charm, break the tie,
                            // higher first.
                            int wealthCompare3 = rMemberInfo.wealthLevel - lMemberInfo.wealthLevel;
                            if (wealthCompare3 == 0) {
                                int charmCompare3 = rMemberInfo.charmLevel - lMemberInfo.charmLevel;
                                if (charmCompare3 != 0) {
                                    if (charmCompare3 > 0) {
                                        return 1;
                                    }
                                    return -3;
                                }
                                return 0;
                            }
                            if (wealthCompare3 > 0) {
                                return 2;
                            }
                            return -2;
                        }
                        return 0;
                    }

                    @Override // java.util.Comparator
                    public int compare(RoomMessages3.PlayerInfo3 left, RoomMessages3.PlayerInfo3 right) {
                        return compareMembers(left, right);
                    }
                });
            }
        }
    }

    /**
     * Updates the map only; the list is left unchanged.
     */
    public synchronized void putMember(RoomMessages3.PlayerInfo3 player) {
        this.memberMap.put(player.id, player);
    }

    public synchronized void removeFromMap(long playerId) {
        this.memberMap.delete(playerId);
    }

    /**
     * Appends to the end without sorting. The next sort, from trimMembers, updateMembers or a
     * level setter, puts it in order.
     */
    public synchronized void addMember(RoomMessages3.PlayerInfo3 player) {
        this.members.add(player);
    }

    /**
     * Removes only the first entry with that id, and the map keeps its entry.
     */
    public synchronized void removeMember(long id) {
        int length = this.members.size();
        for (int i = 0; i < length; i++) {
            if (this.members.get(i).id == id) {
                this.members.remove(i);
                break;
            }
        }
    }

    /**
     * Sorts, then removes the single entry at index 50 when the list is longer than 50. One call
     * removes at most one entry, so a list of 53 ends with 52.
     */
    public synchronized void trimMembers() {
        sortMembers(this.members);
        if (this.members.size() > 50) {
            this.members.remove(50);
        }
    }

    /**
     * Updates both stores, then re-sorts, because charm level is part of the order.
     */
    public void setCharmLevel(long playerId, int charmLevel) {
        RoomMessages3.PlayerInfo3 fromMapPlayer = this.memberMap.get(playerId);
        if (fromMapPlayer != null) {
            fromMapPlayer.charmLevel = charmLevel;
        }
        RoomMessages3.PlayerInfo3 fromListPlayer = findMember(playerId);
        if (fromListPlayer != null) {
            fromListPlayer.charmLevel = charmLevel;
        }
        sortMembers(this.members);
    }

    /**
     * Works like setCharmLevel, for wealth level, which also feeds the order.
     */
    public void setWealthLevel(long playerId, int wealthLevel) {
        RoomMessages3.PlayerInfo3 fromMapPlayer = this.memberMap.get(playerId);
        if (fromMapPlayer != null) {
            fromMapPlayer.wealthLevel = wealthLevel;
        }
        RoomMessages3.PlayerInfo3 fromListPlayer = findMember(playerId);
        if (fromListPlayer != null) {
            fromListPlayer.wealthLevel = wealthLevel;
        }
        sortMembers(this.members);
    }
}
