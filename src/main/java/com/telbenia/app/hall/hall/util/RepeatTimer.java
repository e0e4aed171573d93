/*
 * Wraps java.util.Timer to run one TimerTask repeatedly at a fixed period.
 */
package com.telbenia.app.hall.hall.util;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatTimer {
    private TimerTask task;
    private Timer timer;
    private long period;

    public RepeatTimer(long period, TimerTask timerTask) {
        this.task = timerTask;
        this.period = period;
        if (this.timer == null) {
            this.timer = new Timer();
        }
    }

    // Runs the task after one period and then once every period
    public void start() {
        // A Timer and a TimerTask can each be scheduled only once, so calling start again, or
        // after stop, throws IllegalStateException.
        this.timer.schedule(this.task, this.period, this.period);
    }

    public void stop() {
        Timer timer = this.timer;
        if (timer != null) {
            // Cancelling both the timer and the task ends future runs; a run already in progress
            // is not interrupted.
            timer.cancel();
            TimerTask timerTask = this.task;
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
    }
}
