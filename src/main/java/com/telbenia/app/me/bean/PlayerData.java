/*
 * Keeps process-wide flags in a lazily created shared instance: a heartbeat counter and two share
 * flags. A static helper maps the device language to a numeric code. The constructor is public, so
 * instances other than the one from getInstance can exist.
 */
package com.telbenia.app.me.bean;

import java.util.Locale;

@Deprecated
public class PlayerData {
    private static final String TAG = "登录";
    private static volatile PlayerData instance = null;
    public int heartbeat = 0;// 心跳包
    public boolean isShare;
    public boolean isShareWechat;

    public PlayerData() {

    }

    /**
     * Double-checked locking: because instance is volatile, the second null check inside the lock
     * sees any object another thread already built, so this method creates at most one.
     */
    public static final PlayerData getInstance() {
        if (instance == null) {
            synchronized (PlayerData.class) {
                if (instance == null) {
                    instance = new PlayerData();
                }
            }
        }

        return instance;
    }

    public boolean isShareWechat() {
        return isShareWechat;
    }

    public void setShareWechat(boolean shareWechat) {
        isShareWechat = shareWechat;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    /**
     * Only the default locale's language code decides the result, not its country. Both zh_CN and
     * zh_TW give 2, and a language such as French gives 0.
     */
    public static int getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        locale.getCountry().toLowerCase();

        // 英语
        if ("en".equals(language)) {
            return 1;
        }

        // 中文
        if ("zh".equals(language)) {
            return 2;
        }

        // 越南语
        if ("vi".equals(language)) {
            return 3;
        }

        // 泰语
        if ("th".equals(language)) {
            return 4;
        }

        // 其他语言
        return 0;
    }
}
