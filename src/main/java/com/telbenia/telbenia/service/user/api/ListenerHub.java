/*
 * One access point for the listeners and the stats reporter, plus a query for connection state.
 */
package com.telbenia.telbenia.service.user.api;

public interface ListenerHub {
    AccountListener getAccountListener();

    ActionListener2 getActionListener();

    ChatListener getChatListener();

    ItemListener getItemListener();

    RoomListener getRoomListener();

    StatsReporter getStatsReporter();

    BitmapListener getBitmapListener();

    boolean isConnected();
}
