/*
 * Displays the seconds left until endTime between a prefix and a suffix, full-width parentheses by
 * default, and swaps in finishText once the deadline passes. The setters for the three texts and
 * the deadline are meant to be called before attaching, because onAttachedToWindow alone decides
 * whether to start an Android CountDownTimer from the milliseconds left. Each tick rebuilds the
 * text from the current prefix and suffix fields. Detaching cancels the timer and drops it so the
 * next attach can restart it.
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
public class CustomCountTimeView extends TextView {
    private long endTime;
    // Empty by default, so an expired countdown shows blank text unless this is set.
    private String finishText = "";
    private String prefixText = "（";
    private boolean running;
    private String suffixText = "）";
    private CountDownTimer timer;

    public CustomCountTimeView(Context context) {
        super(context);
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
    }

    public void setSuffix(String suffixText) {
        this.suffixText = suffixText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // Only logs the deadline and the seconds left; counting begins at attach.
        Logger.debug("CustomCountTimeView", "-------setEndTime------endTime:%d  countTime:%d", Long.valueOf(this.endTime), Long.valueOf(this.endTime - (NetworkTime.now() / ((long) 1000))));
    }

    private final void startCountDown(long millis) {
        cancelTimer();
        startTimer(millis);
    }

    private final void startTimer(long millis) {
        this.timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Duration is given in whole seconds: 59999 ms left becomes 59.
                CustomCountTimeView.this.setText(CustomCountTimeView.this.prefixText + TimeFormatUtil.formatDuration(millisUntilFinished / 1000L)
                        + CustomCountTimeView.this.suffixText);
            }

            @Override
            public void onFinish() {
                CustomCountTimeView view = CustomCountTimeView.this;
                view.setText(view.finishText);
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
        // Milliseconds left: endTime 500 at a clock of 440000 gives 60000.
        long now = (this.endTime - (NetworkTime.now() / ((long) 1000))) * ((long) 1000);
        // Also taken when a timer already exists or is running; with a positive endTime, the
        // finish text then replaces whatever the view showed.
        if (this.timer != null || this.running || now <= 0) {
            if (this.endTime > 0) {
                setText(this.finishText);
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
            // Without this reset, the timer check would block a restart on the next attach.
            this.timer = null;
        }
    }

    public CustomCountTimeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomCountTimeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
