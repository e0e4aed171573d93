/*
 * Countdown that posts the remaining whole seconds on each tick and a StopEvent when it ends
 * through CoreEvents; remainingSeconds and isRunning are static, so all instances share them.
 */
package com.telbenia.app.timer;

import android.os.CountDownTimer;

import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalvenix.core.CoreEvents;

public class CountdownTimer extends CountDownTimer {
    public static boolean isRunning = false;
    public static long remainingSeconds = 0;
    private long tickInterval = 1000;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 4500 ms left gives 4.
        remainingSeconds = millisUntilFinished / this.tickInterval;
        CoreEvents.post(new HallEvents.TimestampEvent(remainingSeconds));
    }

    @Override
    public void onFinish() {
        isRunning = false;
        CoreEvents.post(new HallEvents.StopEvent());
    }
}
