/*
 * Holds the event posted when a share type is chosen, carrying that type as its code.
 */
package com.telbenia.app.share;

public class ShareEvents {

    public static class ShareResultEvent {
        private int code;

        public ShareResultEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
