package com.telbenia.app.room.home.pk;

import app.room.PkMessages;

/**
 * Screen side of RoomPkPresenter: a PK broadcast to show, and the PK view to draw again after the
 * PK state, my role or the room's PK setting changed.
 */
public interface RoomPkView {
    void updatePkInfo(PkMessages.PkInfo pkInfo);

    void refreshPkView();
}
