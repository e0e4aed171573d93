/*
 * Sets a view's background from a tab label: five known labels map to a category from 0 to 4, and
 * each category maps to its own drawable.
 */
package com.telbenia.app.hall.hall.util;

import android.view.View;

import com.telbenia.app.modules.hall.R;

public class TabBackgroundSetter {
    public static void setTabBackground(View view, String str) {
        int category;
        // str must be non-null, since a switch on a null String throws NullPointerException.
        switch (str) {
            case "互动":
                category = 3;
                break;
            case "交友":
                category = 0;
                break;
            case "娱乐":
                category = 1;
                break;
            case "点唱":
                category = 2;
                break;
            case "陪玩":
                category = 4;
                break;
            default:
                // Any other label gets -1, which matches no case below and keeps the default clan
                // drawable.
                category = -1;
                break;
        }
        int backgroundRes = R.drawable.hall_room_clan_bg_clan;
        // The two switches are kept in step: each category number assigned above has exactly one
        // case here.
        switch (category) {
            case 0:
                backgroundRes = R.drawable.hall_room_clan_bg_jiaoyou;
                break;
            case 1:
                backgroundRes = R.drawable.hall_room_clan_bg_yule;
                break;
            case 2:
                backgroundRes = R.drawable.hall_room_clan_bg_dianchang;
                break;
            case 3:
                backgroundRes = R.drawable.hall_room_clan_bg_hudong;
                break;
            case 4:
                backgroundRes = R.drawable.hall_room_clan_bg_peiwan;
                break;
        }
        view.setBackgroundResource(backgroundRes);
    }
}
