/*
 * Keeps a fixed set of download options (a flag, a path and a retry count), all set once by the
 * constructor and read back through final getters.
 */
package com.telbenia.telbenia.service.user.model;

/**
 * 下载配置
 */
public final class DownloadConfigs {

    /**
     * 文件下载参数
     */
    public static final class DownloadOptions {
        private final boolean enabled;
        private final String path;
        private final int retries;

        /**
         * Parameters map to fields by position: isEncrypted goes to enabled, savePath to path, and
         * sectionIndex to retries.
         */
        public DownloadOptions(boolean isEncrypted, String savePath, int sectionIndex) {
            this.enabled = isEncrypted;
            this.path = savePath;
            this.retries = sectionIndex;
        }

        public final boolean getEnabled() {
            return enabled;
        }

        public final int getRetries() {
            return retries;
        }

        public final String getPath() {
            return path;
        }
    }
}
