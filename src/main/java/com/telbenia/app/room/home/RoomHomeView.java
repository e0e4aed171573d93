/*
 * Screen callbacks that RoomHomePresenter invokes, each only while a view is attached.
 */
package com.telbenia.app.room.home;

public interface RoomHomeView {
    void hideEgg();

    void onMasterChairChanged();

    void refreshRoomView();

    void setFeatureEnabled(boolean enabled);

    void showEgg();

    void showForcedOnMicDialog(int chairId, long uid);

    void showUserListDialog(int chairId);
}
