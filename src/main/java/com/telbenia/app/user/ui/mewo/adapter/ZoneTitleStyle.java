/*
 * Holds the text and resources for an intimacy title. The five-argument form sets a background,
 * icon, text color and border color, with a transparent frame. The three-argument form sets a
 * frame, a fixed white rounded background and a transparent icon, and leaves borderColorRes at 0.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import com.telbenia.app.modules.user.R;

public class ZoneTitleStyle {
    public int backgroundRes;
    public int iconRes;
    public String title;
    public int textColorRes;
    public int borderColorRes;
    public int frameRes;

    public ZoneTitleStyle(int backgroundRes, int iconRes, String title, int textColorRes, int borderColorRes) {
        this.backgroundRes = backgroundRes;
        this.iconRes = iconRes;
        this.title = title;
        this.frameRes = R.color.transparent;
        this.textColorRes = textColorRes;
        this.borderColorRes = borderColorRes;
    }

    public ZoneTitleStyle(String title, int textColorRes, int frame) {
        this.iconRes = R.color.transparent;
        this.title = title;
        this.textColorRes = textColorRes;
        this.frameRes = frame;
        this.backgroundRes = R.drawable.shape_bg_white_corner_15;
    }
}
