/*
 * Runnable that, each time it runs, posts through CoreEvents a TimedCounter carrying the channel
 * id given at construction and a 0.
 */
package com.fenlario.lib.liveimpl.rtc;

import com.fenlario.lib.liveapi.LiveModels.TimedCounter;
import com.dalvenix.core.CoreEvents;

public class ChannelEventPoster implements Runnable {

    private long channelId;

    public ChannelEventPoster(long cid) {
        channelId = cid;
    }

    @Override
    public void run() {
        CoreEvents.post(new TimedCounter(channelId, 0));
    }
}
