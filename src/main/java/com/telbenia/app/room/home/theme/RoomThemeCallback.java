/*
 * Declares callbacks for theme refresh, buying and using with a long gold amount, and delivering
 * theme lists.
 */
package com.telbenia.app.room.home.theme;

import app.room.RoomMessages3;

import java.util.List;

public interface RoomThemeCallback {
    void onThemeRefresh();

    void onBuyTheme(long goldNum);

    void setThemeList(List<RoomMessages3.DecorateItem> themes);

    void onUseTheme(long goldNum);
}
