package com.dalvenix.core.connect.mars.client;

/**
 * Callbacks from the long link to its owner.
 */
public interface MarsCallback {

    interface LongLinkCallback {
        /**
         * Returns the addresses for host, or null to connect to the host name itself.
         */
        String[] onNewDns(String host);

        void onLongLinkError(int retCode, int longlinkRttMs, String ip, int localPort, int isWifi, int addressCount);

        void onLongLinkNoopMiss(boolean isSuccess);

        void onLongLinkNoopRtt(int longlinkNoopRttMs);
    }
}
