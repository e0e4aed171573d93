package com.telbenia.app.room.home.pk;

import android.os.CountDownTimer;

/**
 * A restartable countdown for the PK panel: init sets the time left and the tick interval, start
 * (re)starts it, cancel stops it. The listener hears the whole seconds left (rounded up).
 */
public class CountDownHelper {
    private CountDownTimer timer;
    private CountDownListener listener;
    private long millisInFuture;
    private long interval = 1000L;

    public interface CountDownListener {
        void onTick(Long secondsUntilFinished);

        void onFinish();
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void init(long millisInFuture, long interval) {
        cancel();
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public void start() {
        cancel();
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick((long) Math.ceil(millisUntilFinished / 1000d));
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
