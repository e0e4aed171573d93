/*
 * Counts down to a fixed deadline on a Handler tied to the main looper, calling onTick at roughly
 * steady intervals and onFinish once the deadline is reached. start records the deadline from
 * elapsedRealtime and posts the first message. Each message then finishes the countdown, waits out
 * a last partial interval, or ticks and schedules the next message. cancel removes pending
 * messages and sets a flag that also stops rescheduling from a tick already in progress.
 */
package com.dalsarel.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.dalvenix.core.app.BaseApp;

public abstract class CountdownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTimeMillis;
    private boolean cancelled = false;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Uses the main looper from the BaseApp context, so onTick and onFinish run on the main
     * thread, and that context must already be available when the timer is constructed.
     */
    private Handler handler = new Handler(BaseApp.getContext().getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            synchronized (CountdownTimer.this) {
                long timeToFinish = CountdownTimer.this.stopTimeMillis - SystemClock.elapsedRealtime();

                if (timeToFinish <= 0) {
                    onFinish();
                } else if (timeToFinish < countDownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), timeToFinish);
                } else {
                    //统计时间 但不必然间隔countDownInterval
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(timeToFinish);

                    // Time spent inside onTick is taken off the next delay. With an interval of
                    // 1000 ms, a 300 ms tick gives 700; a 2300 ms tick gives -1300, which the loop
                    // raises to 700, skipping the missed ticks rather than firing them late.
                    long actDelay = countDownInterval - (SystemClock.elapsedRealtime() - lastTickStart);
                    while (actDelay < 0) {
                        actDelay += countDownInterval;
                    }

                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(MSG), actDelay);
                    }
                }
            }
        }
    };

    public final void cancel() {
        handler.removeMessages(MSG);
        cancelled = true;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized CountdownTimer start() {
        // A duration of zero or less calls onFinish straight away on the calling thread and posts
        // nothing.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        // The flag is cleared after the first message is posted; because start is synchronized on
        // the timer, that message cannot be handled before the flag is reset.
        cancelled = false;
        return this;
    }

    private static final int MSG = 1;
}
