/*
 * Holds the in-memory state of one blind-date room: the room info, users keyed by uid, seat
 * coordinates keyed by int, an appended list of match records, and the partner and self entries
 * taken from the user list. setRoomInfo rebuilds the user map and both derived entries.
 * setChairMessages merges extra users and posts a MatchHolder event. isGaming and setRoomInfo
 * compare uids against the profile from the user service, looked up on each call.
 */
package com.talrelin.miya.module.cp.service;

import android.util.SparseArray;

import androidx.collection.LongSparseArray;

import app.room.BlindDateProto;

import com.telbenia.telbenia.service.cpdating.CpDatingSession;
import com.telbenia.telbenia.service.room.bean.ChairCoordinateBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.talrelin.miya.module.cp.model.CpModel;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.SC;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CpRoomDataImpl implements CpDatingSession {
    /**
     * Set only in the constructor and setRoomInfo, both times to a non-null value, so
     * getRoomInfoEvent never returns null.
     */
    private BlindDateProto.BlindDateInfo roomDetail;
    /**
     * Only ever grows: setSeatList appends, and no method here clears it.
     */
    private ArrayList<BlindDateProto.MatchRecord> pendingList;
    /**
     * getChairChangedLiveData returns this same map, so callers see later puts and clears.
     */
    private final LongSparseArray<BlindDateProto.UserInfo> userMap;
    /**
     * Cleared only by reset. setRoomInfo leaves it untouched.
     */
    private final SparseArray<ChairCoordinateBean> chairCoordinates;
    /**
     * Stays 0 when no user has userType 2. With several such users, the last one in the list wins.
     */
    private long partnerUid;
    private BlindDateProto.UserInfo selfUser;

    @Override
    public void setRoomInfo(BlindDateProto.BlindDateInfo roomInfo) {
        // The old users and the derived ids are dropped first, so a null or smaller room never
        // leaves stale entries.
        this.userMap.clear();
        this.partnerUid = 0L;
        this.selfUser = null;

        if (roomInfo == null) {
            this.roomDetail = new BlindDateProto.BlindDateInfo();
        } else {
            this.roomDetail = roomInfo;

            // A user whose uid repeats replaces the earlier map entry. For example, users of type
            // 1 and 2 give partnerUid the type-2 uid.
            for (BlindDateProto.UserInfo user : this.roomDetail.userList) {
                this.userMap.put(user.uid, user);
                if (2 == (int) user.userType) {
                    this.partnerUid = user.uid;
                }

                Object service = SC.get(UserServiceApi.class);
                Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
                UserSession userSession = ((UserServiceApi) service).getUserSession();
                Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
                ProfileInfo profile = userSession.getProfile();
                Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
                // selfUser is only assigned on a uid match with the master profile. With no match
                // it stays null.
                if (profile.getId() == user.uid) {
                    this.selfUser = user;
                }
            }

        }
    }

    @Override
    public ChairCoordinateBean getChairCoordinate(int key) {
        return this.chairCoordinates.get(key);
    }

    @Override
    public void setChairCoordinate(int key, ChairCoordinateBean coordinateBean) {
        Intrinsics.checkParameterIsNotNull(coordinateBean, "coordinateBean");
        this.chairCoordinates.put(key, coordinateBean);
    }

    @Override
    public void reset() {
        this.chairCoordinates.clear();
    }

    @Override
    public void setChairMessages(List<BlindDateProto.UserInfo> list) {
        // A null or empty list changes nothing and posts no event.
        if (list != null && !list.isEmpty()) {
            Iterator<BlindDateProto.UserInfo> iterator = list.iterator();

            while (iterator.hasNext()) {
                BlindDateProto.UserInfo user = iterator.next();
                this.userMap.put(user.uid, user);
            }

            // The event wraps the current roomDetail, not the list just merged.
            CoreEvents.post(new CpModel.MatchHolder(this.roomDetail));
        }
    }

    @Override
    public BlindDateProto.BlindDateInfo getRoomInfoEvent() {
        return this.roomDetail;
    }

    @Override
    public LongSparseArray<BlindDateProto.UserInfo> getChairChangedLiveData() {
        return this.userMap;
    }

    @Override
    public BlindDateProto.UserInfo getChairMessage(long uid) {
        return this.userMap.get(uid);
    }

    @Override
    public void setSeatList(List<BlindDateProto.MatchRecord> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Inserting at index size() appends the records after the existing ones, keeping their
        // order.
        this.pendingList.addAll(this.pendingList.size(), list);
    }

    @Override
    public List<BlindDateProto.MatchRecord> getSeatList() {
        return this.pendingList;
    }

    @Override
    public long getCurrentGameId() {
        // Returns the partner uid, which is 0 when the room has no type-2 user.
        return this.partnerUid;
    }

    @Override
    public boolean isGaming() {
        // True only when the logged-in profile is the type-2 user. With no such user, partnerUid
        // is 0 and the result is true only for a profile id of 0.
        long uid = this.partnerUid;
        Object service = SC.get(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        UserSession userSession = ((UserServiceApi) service).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        ProfileInfo profile = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        return uid == profile.getId();
    }

    @Override
    public BlindDateProto.UserInfo getCurrentChairMessage() {
        return this.selfUser;
    }

    public CpRoomDataImpl() {
        this.roomDetail = new BlindDateProto.BlindDateInfo();
        this.pendingList = new ArrayList<>();
        this.userMap = new LongSparseArray<>();
        this.chairCoordinates = new SparseArray<>();
    }
}
