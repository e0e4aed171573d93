/*
 * Describes one room mode option as an int mode, a title and a description, plus a selection flag
 * that callers toggle.
 */
package com.telbenia.app.room.data.beans;

public class RoomPatternBean {
    private int mRoomMode;
    private String mTitle;
    private String mDescription;
    private boolean isSelected;

    /**
     * Leaves the mode at 0, both strings null and the entry unselected.
     */
    public RoomPatternBean() {

    }

    /**
     * Sets the three descriptive fields only, so the selection flag still starts false.
     */
    public RoomPatternBean(int roomMode, String title, String description) {
        mRoomMode = roomMode;
        mTitle = title;
        mDescription = description;
    }

    public int getRoomMode() {
        return mRoomMode;
    }

    public void setRoomMode(int roomMode) {
        mRoomMode = roomMode;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String internalData) {
        mTitle = internalData;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
