/*
 * Read-only set of values a caller supplies to join a channel.
 */
package com.fenlario.lib.liveapi;

public interface ChannelParams {
    String getToken();

    long getUserId();

    boolean isAutoSubscribe();

    int getChannelProfile();

    int getMode();

    String getExtra();

    String getChannelName();
}
