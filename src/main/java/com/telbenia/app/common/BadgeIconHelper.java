/*
 * Maps levels, grades and card levels to drawable resource ids for badge icons. Level and wealth
 * icons are looked up by name at run time through the application's resources. Devote and clan
 * card icons come from fixed arrays, with out-of-range values clamped to an end entry. Grade icons
 * come from a sparse map that is built on first use and then kept; it is the only state the static
 * methods share.
 */
package com.telbenia.app.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.SparseIntArray;

import com.telbenia.app.R;
import com.dalvenix.core.app.BaseApp;

public class BadgeIconHelper {
    private static SparseIntArray gradeIconCache;
    /**
     * There are twenty-one entries, indexed 0 to 20, and getDevoteIcon uses the level itself as
     * the index.
     */
    private final static int[] devoteIcons = {R.drawable.devote0, R.drawable.devote1, R.drawable.devote2, R.drawable.devote3, R.drawable.devote4, R.drawable.devote5, R.drawable.devote6, R.drawable.devote7, R.drawable.devote8, R.drawable.devote9,
            R.drawable.devote10, R.drawable.devote11, R.drawable.devote12, R.drawable.devote13, R.drawable.devote14, R.drawable.devote15, R.drawable.devote16, R.drawable.devote17, R.drawable.devote18, R.drawable.devote19, R.drawable.devote20};
    private final static int[] clanCardIcons = {R.drawable.room_card_clan_1, R.drawable.room_card_clan_2, R.drawable.room_card_clan_3};

    public static int getMaxLevel() {
        return 61;
    }

    public static int getMaxWealthLevel() {
        return 61;
    }

    public static int getDefaultCount(int type) {
        return 0;
    }

    public static int getLevelIcon(int level) {
        // Levels of 60 and above give 0, which is also what getIdentifier returns when no drawable
        // with a name like "level7" exists.
        if ( level >= 60 ) return 0;
        Application app = BaseApp.getApplication();
        ApplicationInfo appInfo = app.getApplicationInfo();
        return app.getResources().getIdentifier("level" + level, "drawable", appInfo.packageName);
    }

    public static int getWealthIcon(int level) {
        // The same cut-off as getLevelIcon applies, with names built from "wealth" plus the level.
        if ( level >= 60 ) return 0;
        Application app = BaseApp.getApplication();
        ApplicationInfo appInfo = app.getApplicationInfo();
        return app.getResources().getIdentifier("wealth" + level, "drawable", appInfo.packageName);
    }

    public static int getDevoteIcon(int level) {
        // Levels past the table clamp to the last icon; for example, 25 gives devote20.
        if ( level < devoteIcons.length ) return devoteIcons[level];
        else return R.drawable.devote20;
    }

    public static int getClanCardIcon(int clanCardLevel) {
        // Card levels are 1-based. Zero or below gives the first icon, 2 gives clanCardIcons[1],
        // and 4 or more gives the third.
        if ( clanCardLevel <= 0 ) return R.drawable.room_card_clan_1;
        else if ((clanCardLevel - 1) < clanCardIcons.length ) return clanCardIcons[clanCardLevel - 1];
        else return R.drawable.room_card_clan_3;
    }

    public static int getGradeIcon(int grade) {
        // The map is built on the first call and reused afterwards.
        if ( gradeIconCache == null ) {
            initGradeIcons();
        }
        // SparseIntArray.get returns 0 for a missing key, so only the exact keys 0, 1, 6, 11 and
        // 16 hit. For example, grade 5 misses and falls back to silver.
        if ( gradeIconCache.get(grade) != 0 ) return gradeIconCache.get(grade);
        else {
            return R.drawable.dispatch_grade_icon_silver;
        }
    }

    /**
     * Only five exact grades are stored; grades between them are not rounded down to the nearest
     * key.
     */
    private static void initGradeIcons() {
        gradeIconCache = new SparseIntArray();
        gradeIconCache.put( 0, R.drawable.dispatch_grade_icon_silver);
        gradeIconCache.put( 1, R.drawable.dispatch_grade_icon_copper);
        gradeIconCache.put( 6, R.drawable.dispatch_grade_icon_gold);
        gradeIconCache.put(11, R.drawable.dispatch_grade_icon_diamond);
        gradeIconCache.put(16, R.drawable.dispatch_grade_icon_crown);
    }
}
