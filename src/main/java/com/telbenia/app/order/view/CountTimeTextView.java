/*
 * Shows a prefix followed by the seconds left until endTime, updated once per second by an Android
 * CountDownTimer. Callers set the prefix and the deadline first. The countdown starts only in
 * onAttachedToWindow, which converts the time left into milliseconds. Detaching cancels the timer
 * and forgets it, so a later attach can start again. When time runs out, only the prefix remains.
 */
package com.telbenia.app.order.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telbenia.app.utils.TimeFormatUtil;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.network.NetworkTime;

@SuppressLint({"AppCompatCustomView"})
public class CountTimeTextView extends TextView {
    private long endTime;
    private String prefixText = "";
    private boolean running;
    private CountDownTimer timer;

    public CountTimeTextView(Context context) {
        super(context);
    }

    public void setPrefixText(String prefix) {
        // A space is appended so the duration that follows is separated from the prefix.
        this.prefixText = prefix + ' ';
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // Logs the deadline and the seconds left at this moment; no timer is started here.
        Logger.debug("CountTimeTextView", "-------setEndTime------endTime:%d  countTime:%d", Long.valueOf(this.endTime), Long.valueOf(this.endTime - (NetworkTime.now() / ((long) 1000))));
    }

    private final void startCountDown(long millis) {
        cancelTimer();
        startTimer(millis);
    }

    private final void startTimer(long millis) {
        this.timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountTimeTextView.this.setText(CountTimeTextView.this.prefixText + TimeFormatUtil.formatDuration(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                CountTimeTextView view = CountTimeTextView.this;
                view.setText(view.prefixText);
            }
        };
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        this.running = true;
    }

    public void cancelTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.running = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Seconds left multiplied by 1000: endTime 500 at a clock of 440000 gives (500 - 440) *
        // 1000 = 60000 ms.
        long now = (this.endTime - (NetworkTime.now() / ((long) 1000))) * ((long) 1000);
        // No new timer starts while one exists, while one is marked running, or once time is up; a
        // positive endTime then shows only the prefix.
        if (this.timer != null || this.running || now <= 0) {
            if (this.endTime > 0) {
                setText(this.prefixText);
            }
            return;
        }
        startCountDown(now);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.running = false;
            // Clearing the reference lets the next attach pass the timer check and start counting
            // again.
            this.timer = null;
        }
    }

    public CountTimeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CountTimeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
