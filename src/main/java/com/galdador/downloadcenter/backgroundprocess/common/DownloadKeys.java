package com.galdador.downloadcenter.backgroundprocess.common;

/**
 * Keys of the values a download request keeps (DownloadRequest.putValue): Key for what the
 * response and the file tell, Extra for how the request went out. Both share one table.
 */
public class DownloadKeys {

    public static class Key {
        public static final int HTTP_CODE = 1;
        public static final int ETAG = 2;
        public static final int CONTENT_TYPE = 3;
        public static final int CONTENT_LENGTH = 4;
        public static final int CONTENT_LOCATION = 5;
        public static final int LOCATION = 6;
        public static final int URL = 7;
        public static final int DATA_SIZE = 8;
        public static final int SPACE_INFO = 9;
        public static final int RENAME_ERROR = 10;
        public static final int NOT_TEMP_FILE = 11;
        public static final int TEMP_FILE_SIZE = 12;
        public static final int USE_UPTIME = 13;
        public static final int CTHREAD_UPTIME = 14;
    }

    public static class Extra {
        public static final int CONTENT_LENGTH = 101;
        public static final int FROM_CACHE = 102;
        public static final int CACHE_MISS = 103;
        public static final int CACHE_TIME = 104;
        public static final int REFERER = 105;
        public static final int URL_INFO = 106;
        public static final int START_REALTIME = 107;
        public static final int START_THREAD_TIME = 108;
    }
}
