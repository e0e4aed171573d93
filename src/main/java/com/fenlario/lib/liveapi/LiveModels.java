/*
 * Small value holders and event types grouped as static nested classes. The value holders take
 * their data in the constructor and expose only getters, so no code here changes their fields once
 * built. The empty classes at the end carry no data; only the class of an object tells its
 * meaning.
 */
package com.fenlario.lib.liveapi;

public class LiveModels {

    public static class CodeHolder {
        private int code;

        public CodeHolder(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    public static class TimedCounter {
        private long timestamp;
        /**
         * The zero initialiser is always replaced, since the only constructor assigns count.
         */
        private int count = 0;

        public TimedCounter(long timestamp, int count) {
            this.timestamp = timestamp;
            this.count = count;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * True only for a positive count: 3 gives true, while 0 or -1 gives false.
         */
        public boolean hasCount() {
            return this.count > 0;
        }
    }

    public static class TokenInfo {
        /**
         * Nothing in this class assigns these, so a new TokenInfo reports false and null.
         */
        private boolean enabled;
        private String token;

        public TokenInfo() {
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public String getToken() {
            return this.token;
        }
    }

    public static class TimedFlag {
        private long timestamp;
        private boolean enabled;

        public TimedFlag(long timestamp, boolean enabled) {
            this.timestamp = timestamp;
            this.enabled = enabled;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean isEnabled() {
            return this.enabled;
        }
    }

    public static class Size {
        private int width;
        private int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }
    }

    public static class ConnectLost {}

    public static class JoinChannelEvent {}

    public static class LeaveChannelEvent {}

    public static class LeaveChannelSuccessEvent {}

    public static class MicEnabled {}

    public static class MicDisabledEvent {}

    public static class AudioMixingFinishedEvent {}

    public static class RoleSwitched {}
}
