/*
 * Wraps one RoomMessages3.ChairInfo with mutable client-side state: a selection flag, a target id
 * and an intimate type. The chair is held by reference, and setChair can swap it.
 */
package com.telbenia.telbenia.service.room.bean;

import app.room.RoomMessages3;

public class ChairBean {
    private boolean mIsSelected;
    /**
     * Starts at -1 rather than the default 0, so a fresh bean can be told apart from one given
     * target id 0.
     */
    private int mTargetId = -1;
    private RoomMessages3.ChairInfo mChair;
    private int mIntimateType;

    public ChairBean(RoomMessages3.ChairInfo chair) {
        mChair = chair;
    }

    public int getIntimateType() {
        return mIntimateType;
    }

    public void setIntimateType(int intimateType) {
        mIntimateType = intimateType;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public int getTargetId() {
        return mTargetId;
    }

    public void setTargetId(int targetId) {
        mTargetId = targetId;
    }


    public void setChair(RoomMessages3.ChairInfo chair) {
        mChair = chair;
    }

    public RoomMessages3.ChairInfo getChair() {
        return mChair;
    }
}
