/*
 * Event types posted by ConnectService through CoreEvents. ConnectedEvent, StatusEvent and
 * LongLinkStatus extend ConnectEvents, while AuthEvent, LongLinkError and NetworkQuality do not.
 * LongLinkError and NetworkQuality have public mutable fields because ConnectService keeps one
 * instance of each, changes it and posts it again.
 */
package com.dalvenix.core.connect.service;

public class ConnectEvents {
    public static class ConnectedEvent extends ConnectEvents {
        private boolean serviceInit = false;

        public ConnectedEvent(boolean init) {
            serviceInit = init;
        }
    }

    public static class StatusEvent extends ConnectEvents {
        private int status;

        public StatusEvent(int status) {
            this.status = status;
        }
    }

    public static class AuthEvent {
        private boolean isAuthed;

        public AuthEvent(boolean isAuthed) {
            this.isAuthed = isAuthed;
        }
    }

    public static class LongLinkStatus extends ConnectEvents {
        private int status;

        public LongLinkStatus(int status) {
            this.status = status;
        }

        // 状态 1 表示长连接已连上
        public boolean isConnected() {
            // The -1 that ConnectService posts after a reset counts as not connected.
            return status == 1;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class LongLinkError {
        public int errorCode = 0;
        public int errorType = 0;
        public int rtt = 0;
        public int received = 0;
    }

    public static class NetworkQuality {
        public int quality = 0;
    }
}
