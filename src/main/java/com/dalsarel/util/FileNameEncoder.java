package com.dalsarel.util;

import com.dalvenix.core.util.FileUtil2;

/**
 * Turns a key (a URL, a cache key) into a file name that any file system takes: its hex MD5.
 */
public final class FileNameEncoder {
    private FileNameEncoder() {
    }

    public static String encode(String key) {
        return FileUtil2.getFileKey(key);
    }
}
