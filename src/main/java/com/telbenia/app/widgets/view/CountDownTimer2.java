/*
 * Relays the platform countdown's ticks and its finish to a listener held weakly. Each call is
 * tagged with the callbackId given at construction, so one listener can tell several timers apart.
 * Once the listener has been collected, calls are dropped.
 */
package com.telbenia.app.widgets.view;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

/**
 * Countdown that holds its listener weakly and reports whole seconds left (rounded up).
 */
public class CountDownTimer2<T extends CountDownTimer2.CountDownListener> extends CountDownTimer {

    /**
     * Weak, so a running timer does not keep its listener alive.
     */
    private final WeakReference<T> listenerRef;

    /**
     * Passed back unchanged on every call; it is 0 when the shorter constructor is used.
     */
    private final int callbackId;

    public CountDownTimer2(int callbackId, long millisInFuture, long countDownInterval, T listener) {
        super(millisInFuture, countDownInterval);
        this.callbackId = callbackId;
        this.listenerRef = new WeakReference<>(listener);
    }

    public CountDownTimer2(long millisInFuture, long countDownInterval, T listener) {
        this(0, millisInFuture, countDownInterval, listener);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        T listener = listenerRef.get();
        if (listener != null) {
            // Rounded up: 4200 ms left reports 5, 4000 ms reports 4, and any time just above zero
            // still reports 1.
            listener.onTick(callbackId, (int) Math.ceil(millisUntilFinished / 1000f));
        }
    }

    @Override
    public void onFinish() {
        T listener = listenerRef.get();
        if (listener != null) {
            listener.onFinish(callbackId);
        }
    }

    public interface CountDownListener {
        /**
         * @param until seconds left
         */
        void onTick(int callbackId, int until);

        void onFinish(int callbackId);
    }
}
