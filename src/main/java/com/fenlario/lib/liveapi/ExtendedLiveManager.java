/*
 * Adds to LiveManager forced init and deinit variants, a channel join that takes ChannelParams and
 * reports through ChannelCallback, and a way to pick the underlying LiveManager by an int SDK type
 * and reach it.
 */
package com.fenlario.lib.liveapi;

import android.os.Handler;

public interface ExtendedLiveManager extends LiveManager{

    void init(long id, boolean force);

    void deinit(boolean force);

    void joinChannel(ChannelParams channelParams, ExtendedLiveManager.ChannelCallback callback);

    ChannelParams getChannelBuilder();

    LiveManager getLiveManager();

    @Override
    void setHandler(Handler handler);

    void setLiveManger(int sdkType);

    public interface ChannelCallback{
        void onComplete();
        void onResult(int code);
    }
}
