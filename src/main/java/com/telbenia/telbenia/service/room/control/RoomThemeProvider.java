package com.telbenia.telbenia.service.room.control;

import com.telbenia.telbenia.service.room.decorate.DecorateLookup;

/**
 * Applies themes by key. The three-argument form also gets the former key and a status.
 */
public interface RoomThemeProvider {
    void applyTheme(long themeKey);

    void applyTheme(long themeKey, long formerKey, int status);

    DecorateLookup getDecorateLookup();

    void refresh();

    void reset();
}
