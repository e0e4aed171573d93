/*
 * Mutable holder for one room list entry: a sort position, title, subtitle, tag and cover Bitmap.
 * Each getter returns the stored value unchanged, and each setter overwrites it without checks, so
 * null strings and a null cover are allowed.
 */
package com.telbenia.app.room.enter.params;

import android.graphics.Bitmap;

public class RoomItemInfo {
    /**
     * Starts at 0 until setPosition is called.
     */
    private int position;//排序位
    private String title;
    private String subtitle;//副标题
    private String tag;//标签
    /**
     * Holds the Bitmap object itself, so that bitmap stays in memory as long as this entry is
     * referenced.
     */
    private Bitmap cover;//封面

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getCover() {
        return cover;
    }

    public void setCover(Bitmap cover) {
        this.cover = cover;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
