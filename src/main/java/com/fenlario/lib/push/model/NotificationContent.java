/*
 * Plain data holder that carries title, text, ticker, a large icon bitmap and a small icon
 * resource id from PushMessageBuilder to a NotificationBuilder. Unset strings and the bitmap are
 * null.
 */
package com.fenlario.lib.push.model;

import android.graphics.Bitmap;

/**
 * 推送消息模型
 */
public class NotificationContent {

    /**
     * 标题
     */
    private String title;
    /**
     * 文本
     */
    private String text;
    /**
     * 跳动栏文本
     */
    private String ticker;
    /**
     * 大图标
     */
    private Bitmap largeIcon;
    /**
     * 小图标
     */
    private int smallIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public Bitmap getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    /**
     * Defaults to 0 when unset. DefaultNotificationBuilder passes it to setSmallIcon and to the
     * layout's icon view, so it needs a real drawable id.
     */
    public int getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }
}
