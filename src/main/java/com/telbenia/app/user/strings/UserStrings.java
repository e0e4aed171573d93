/*
 * Static helpers that return the wealth or charm landscape image URL for an int by delegating to
 * LevelImageUtil.
 */
package com.telbenia.app.user.strings;

import com.telbenia.app.utils.LevelImageUtil;

public class UserStrings {
    public static String wealthLandscape(int i) {
        return LevelImageUtil.wealthLandscapeUrl(i);
    }

    public static String charmLandscape(int i) {
        return LevelImageUtil.charmLandscapeUrl(i);
    }
}
