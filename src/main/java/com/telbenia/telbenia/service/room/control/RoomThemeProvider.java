/*
 * Room theme operations: read the decorate config, request decorate and theme lists, use a theme,
 * and buy one with a pay type.
 */
package com.telbenia.telbenia.service.room.control;

import com.telbenia.telbenia.service.room.decorate.DecorateLookup;

public interface RoomThemeProvider {
    DecorateLookup getThemeConfig();

    void requestDecorateConfig();

    void requestAllRoomTheme();

    void useRoomTheme(long decorateId);

    void buyRoomTheme(long shopId, long decorateId, int payType);
}
