/*
 * Holds a chair index, chair id, chair user id and an on-chair flag, plus the state of the
 * mate-choice round and a list of copied chairs for it. setChairs rebuilds that list from a source
 * list by copying each chair's ChairInfo field by field into new ChairBean objects, so later
 * changes to the source ChairInfo objects do not reach this list. Every other member is a plain
 * getter or setter.
 */
package com.telbenia.telbenia.service.room.session;

import com.telbenia.telbenia.service.room.bean.ChairBean;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

public class ChairList {
    private List<ChairBean> chairs = new ArrayList<>();
    private int chairIndex;
    private long chairId;
    private long chairUserId;
    private boolean onChairFlag;
    // the mate-choice round (RoomMemberModule): whether it runs, how many have chosen, my choice,
    // the seconds left
    private boolean mateChoiceActive;
    private int mateNum;
    /**
     * Starts at -1 rather than 0, so before any setSelectedUser call it cannot be mistaken for a
     * user id of 0.
     */
    private long selectedUser = -1;
    private long countdown;

    public boolean isMateChoiceActive() {
        return this.mateChoiceActive;
    }

    public void setMateChoiceActive(boolean active) {
        this.mateChoiceActive = active;
    }

    public int getMateNum() {
        return this.mateNum;
    }

    public void setMateNum(int num) {
        this.mateNum = num;
    }

    public void setSelectedUser(long userId) {
        this.selectedUser = userId;
    }

    public void setCountdown(long seconds) {
        this.countdown = seconds;
    }

    public void setChairId(long id) {
        this.chairId = id;
    }

    public void setChairUserId(long userId) {
        this.chairUserId = userId;
    }

    public int getChairIndex() {
        return this.chairIndex;
    }

    public void setChairIndex(int index) {
        this.chairIndex = index;
    }

    public boolean isOnChair() {
        return this.onChairFlag;
    }

    public void setOnChair(boolean onChair) {
        this.onChairFlag = onChair;
    }

    /** The mate-choice round's chairs: every chair but the first, as setChairs copied them. */
    public List<ChairBean> getChairs() {
        return this.chairs;
    }

    public void setChairs(List<ChairBean> list) {
        // Clearing first makes each call replace the list. A source with zero or one entries
        // leaves it empty.
        this.chairs.clear();
        int size = list.size();
        // copies every chair except the first one
        for (int i = 1; i < size; i++) {
            // getChair() must return non-null for every entry from index 1 on, or the field copies
            // below throw.
            RoomMessages3.ChairInfo chair = list.get(i).getChair();
            // Only these five fields are copied, so any other ChairInfo field keeps its default
            // value in the copy.
            RoomMessages3.ChairInfo chairInfo = new RoomMessages3.ChairInfo();
            chairInfo.goldLevel = chair.goldLevel;
            chairInfo.player = chair.player;
            chairInfo.id = chair.id;
            chairInfo.status = chair.status;
            chairInfo.operator = chair.operator;
            ChairBean chairBean = new ChairBean(chairInfo);
            this.chairs.add(chairBean);
        }
    }
}
