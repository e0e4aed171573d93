/*
 * Fixed defaults for every ChannelParams getter except getToken and getChannelProfile, which
 * subclasses still implement: user id 0, no auto-subscribe, mode 2, empty extra and null channel
 * name.
 */
package com.fenlario.lib.liveapi;

public abstract class DefaultChannelParams implements ChannelParams {
    public DefaultChannelParams() {
    }

    @Override
    public long getUserId() {
        return 0L;
    }

    @Override
    public boolean isAutoSubscribe() {
        return false;
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public String getExtra() {
        return "";
    }

    @Override
    public String getChannelName() {
        return null;
    }
}
