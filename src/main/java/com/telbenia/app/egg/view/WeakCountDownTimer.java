package com.telbenia.app.egg.view;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

/**
 * Description: 倒计时弱引用
 */
public class WeakCountDownTimer<T extends WeakCountDownTimer.TickListener> extends CountDownTimer {

    /**
     * 总的毫秒(millisInFuture为总的计时时间)
     */
    private long totalMillis;

    /**
     * The listener is held weakly, so a running timer does not keep it alive. Once it is
     * collected, ticks and the finish callback are dropped.
     */
    private WeakReference<T> listenerRef;

    private int callbackId = 0;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()} until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    public WeakCountDownTimer(int callbackId, long millisInFuture, long countDownInterval, T listener) {
        super(millisInFuture, countDownInterval);
        this.totalMillis = millisInFuture;
        // Passed back on every callback, so one listener can tell several timers apart.
        this.callbackId = callbackId;
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Uses callbackId 0.
     */
    public WeakCountDownTimer(long millisInFuture, long countDownInterval, T listener) {
        this(0, millisInFuture, countDownInterval, listener);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //判断弱引用是否被清理
        T listener = listenerRef.get();
        if (listener != null) {
            //计算秒(不足1秒向上取整)
            int seconds = (int) Math.ceil(millisUntilFinished / 1000f);
            listener.onTick2(callbackId, seconds);
        }
    }

    @Override
    public void onFinish() {
        T listener = listenerRef.get();
        if (listener != null) {
            listener.onFinish2(callbackId);
        }
    }

    public interface TickListener {

        /**
         * @param ticks ticks的单位是秒
         */
        void onTick2(int callbackId, int ticks);

        void onFinish2(int callbackId);
    }
}
