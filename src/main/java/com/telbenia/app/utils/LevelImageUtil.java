/*
 * Builds image URLs for wealth and charm levels, in thumb and landscape variants. Each URL joins
 * the OSS host from HostConfigProvider, a fixed path, a compressed level number and ".png".
 */
package com.telbenia.app.utils;

import com.telbenia.telbenia.service.app.config.HostConfigProvider;

/**
 * 等级国图片路径拼接工具
 */

public class LevelImageUtil {

    public static String wealthThumbUrl(int level) {
        level = compressLevel(level);
        return HostConfigProvider.getOssHost() + "/upload/client/level/wealth/thumb/" + level + ".png";
    }

    public static String charmThumbUrl(int level) {
        level = compressLevel(level);
        return HostConfigProvider.getOssHost() + "/upload/client/level/charm/thumb/" + level + ".png";
    }

    public static String wealthLandscapeUrl(int level) {
        level = compressLevel(level);
        return HostConfigProvider.getOssHost() + "/upload/client/level/wealth/landscape/" + level + ".png";
    }

    public static String charmLandscapeUrl(int level) {
        level = compressLevel(level);
        return HostConfigProvider.getOssHost() + "/upload/client/level/charm/landscape/" + level + ".png";
    }

    /**
     * Maps a level to ten times (digit count − 1) plus its leading digit: 7 → 7, 37 → 13, 250 →
     * 22. Negatives become 0, and 40 and 49 both map to image 14.
     */
    private static int compressLevel(int level) {
        if (level < 0) {
            return 0;
        }
        int base = 0;
        while (level >= 10) {
            level = level / 10;
            base++;
        }
        return base * 10 + level;
    }
}
