/*
 * Maps a status code to a ZoneTitleStyle. loadStyles fills the map with one of two sets picked by
 * its flag: full styles with background, icon and border colors, or frame-only styles. Both sets
 * use the same title and text color for each code. getStyle reads the map and builds a fresh
 * 6000-like style for any code it lacks. Calling loadStyles again clears and replaces the set, and
 * it returns this so calls can chain.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import com.telbenia.app.modules.user.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子包装信息
 */
public class ZoneTitleStyles {

    /**
     * Keyed by status code and filled only by loadStyles; getStyle returns these stored objects
     * themselves, so a caller that changes their public fields changes them for later lookups too.
     */
    private Map<Integer, ZoneTitleStyle> styles = new HashMap<>();

    /**
     * Also picks which fallback getStyle builds; it stays false until loadStyles runs.
     */
    private boolean useZoneStyle;

    public ZoneTitleStyles loadStyles(boolean useZoneStyle) {

        // Clearing first means a switch between sets keeps no entry from the previous one.
        styles.clear();
        this.useZoneStyle = useZoneStyle;

        if (useZoneStyle) {
            // Keys run from 6000 to 6009. There is no entry for 6002 or 6004, so lookups for those
            // get the 6000 style.
            styles.put(6000, new ZoneTitleStyle(R.drawable.zone_xieshou_bg, R.drawable.zone_xieshou, "亲昵羁绊", R.color.color_8291F8, R.color.color_D1D2FF));
            styles.put(6001, new ZoneTitleStyle(R.drawable.zone_xieshou_bg, R.drawable.zone_xieshou, "携手羁绊", R.color.color_8291F8, R.color.color_D1D2FF));
            styles.put(6003, new ZoneTitleStyle(R.drawable.zone_jinlan_bg, R.drawable.zone_jinlan, "金兰羁绊", R.color.color_00B7C4, R.color.color_B5EAED));
            styles.put(6005, new ZoneTitleStyle(R.drawable.zone_taoyuan_bg, R.drawable.zone_taoyuan, "桃园羁绊", R.color.color_3983FC, R.color.color_A6D1FF));
            styles.put(6006, new ZoneTitleStyle(R.drawable.zone_weiyi_bg, R.drawable.zone_weiyi, "唯一羁绊", R.color.color_FF5384, R.color.color_FFC9DF));
            styles.put(6007, new ZoneTitleStyle(R.drawable.zone_baishou_bg, R.drawable.zone_baishou, "白手羁绊", R.color.color_8C3BEA, R.color.color_CCA6FF));
            styles.put(6008, new ZoneTitleStyle(R.drawable.zone_buyu_bg, R.drawable.zone_buyu, "不渝羁绊", R.color.color_FF5815, R.color.color_FFC28C));
            styles.put(6009, new ZoneTitleStyle(R.drawable.zone_yongheng_bg, R.drawable.zone_yongheng, "永恒羁绊", R.color.color_FF9900, R.color.color_FFDD36));
        } else {
            // The frame drawables alternate by code: 6000 female, 6001 male, 6003 female, and so
            // on up to 6009 male.
            styles.put(6000, new ZoneTitleStyle("亲昵羁绊", R.color.color_8291F8, R.drawable.user_initmate_title_female_bg));
            styles.put(6001, new ZoneTitleStyle("携手羁绊", R.color.color_8291F8, R.drawable.user_initmate_title_male_bg));
            styles.put(6003, new ZoneTitleStyle("金兰羁绊", R.color.color_00B7C4, R.drawable.user_initmate_title_female_bg));
            styles.put(6005, new ZoneTitleStyle("桃园羁绊", R.color.color_3983FC, R.drawable.user_initmate_title_male_bg));
            styles.put(6006, new ZoneTitleStyle("唯一羁绊", R.color.color_FF5384, R.drawable.user_initmate_title_female_bg));
            styles.put(6007, new ZoneTitleStyle("白手羁绊", R.color.color_8C3BEA, R.drawable.user_initmate_title_male_bg));
            styles.put(6008, new ZoneTitleStyle("不渝羁绊", R.color.color_FF5815, R.drawable.user_initmate_title_female_bg));
            styles.put(6009, new ZoneTitleStyle("永恒羁绊", R.color.color_FF9900, R.drawable.user_initmate_title_male_bg));
        }
        return this;
    }

    /**
     * Returns the 6000 style for any status not loaded by loadStyles, or for every status if
     * loadStyles was never called. The map is not changed by this lookup.
     */
    public ZoneTitleStyle getStyle(int status) {
        ZoneTitleStyle style = styles.get(status);
        if (style == null) {
            if (useZoneStyle) {
                // A new object is built on each miss, so changing its fields does not touch the
                // map or other lookups.
                style = new ZoneTitleStyle(R.drawable.zone_xieshou_bg, R.drawable.zone_xieshou, "亲昵羁绊", R.color.color_8291F8, R.color.color_D1D2FF);
            } else {
                style = new ZoneTitleStyle("亲昵羁绊", R.color.color_8291F8, R.drawable.user_initmate_title_female_bg);
            }
        }
        return style;
    }

}
