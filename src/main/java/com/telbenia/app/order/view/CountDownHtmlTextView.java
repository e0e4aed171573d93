/*
 * Shows an HTML string in which a placeholder token is replaced by a live countdown to endTime, or
 * by nothing when counting is off. updateCountDown stores the string, deadline, token and mode,
 * and refreshText then decides what to show. onAttachedToWindow runs refreshText again, so a view
 * put back on screen resumes from the time left. While counting, a CountdownTimer rewrites the
 * text once per second, and timerRunning records whether a timer must be cancelled before another
 * starts or when the view leaves the window.
 */
package com.telbenia.app.order.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telbenia.app.utils.TimeFormatUtil;
import com.dalsarel.util.CountdownTimer;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.network.NetworkTime;

public final class CountDownHtmlTextView extends AppCompatTextView {
    /**
     * When false, the placeholder is blanked out and no timer runs.
     */
    private boolean countingDown;
    private CountdownTimer countDownTimer;
    /**
     * Deadline compared against NetworkTime.now() / 1000 in refreshText.
     */
    private long endTime;
    private String htmlText = "";
    /**
     * Token searched for in htmlText, case-sensitively; every occurrence is replaced.
     */
    private String replaceText = "#countDown#";
    private boolean timerRunning;

    // Fills in the default arguments chosen by the mask bits, then delegates to updateCountDown
    public static void updateCountDown$default(CountDownHtmlTextView countDownHtmlTextView, String htmlText, long endTime, String replaceText, boolean countingDown, int mask, Object unused) {
        // Bit 4 restores the default token and bit 8 turns counting off; htmlText and endTime are
        // always used as passed.
        if ((mask & 4) != 0) {
            replaceText = "#countDown#";
        }
        if ((mask & 8) != 0) {
            countingDown = false;
        }
        countDownHtmlTextView.updateCountDown(htmlText, endTime, replaceText, countingDown);
    }

    public final void updateCountDown(String htmlText, long endTime, String replaceText, boolean countingDown) {
        this.htmlText = htmlText;
        this.endTime = endTime;
        this.replaceText = replaceText;
        this.countingDown = countingDown;
        refreshText();
        Logger.info("CountDownHtmlTextView", "htmlText:" + htmlText + "--endTime:" + endTime + "--replaceText:" + replaceText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshText();
    }

    private final void refreshText() {
        if (this.countingDown) {
            // Time left in seconds: for endTime 1000 and a clock of 940000 (940 after division),
            // remaining is 60 and a 60-second timer starts.
            long remaining = this.endTime - (NetworkTime.now() / 1000L);
            if (remaining > 0) {
                startCountDown(remaining);
                return;
            }
            // The deadline has been reached or passed, so the zero duration is shown once and any
            // timer still ticking is stopped.
            CharSequence fromHtml = Html.fromHtml(kotlin.text.StringsKt.replace(this.htmlText, this.replaceText, TimeFormatUtil.formatDuration(0L), false));
            setText(fromHtml);
            cancelTimer();
            return;
        }
        cancelTimer();
        CharSequence plainText = Html.fromHtml(kotlin.text.StringsKt.replace(this.htmlText, this.replaceText, "", false));
        setText(plainText);
    }

    private final void startCountDown(long seconds) {
        // Cancelling first keeps two timers from writing to the same view.
        if (this.timerRunning) {
            cancelTimer();
        }
        startTimer(seconds);
    }

    private final void startTimer(long seconds) {
        // Length in milliseconds with a 1000 ms step; each tick's remaining milliseconds are shown
        // as whole seconds after integer division, so 59999 ms reads as 59.
        this.countDownTimer = new CountdownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onFinish() {
                CountDownHtmlTextView view = CountDownHtmlTextView.this;
                view.setText(Html.fromHtml(kotlin.text.StringsKt.replace(view.htmlText, view.replaceText, TimeFormatUtil.formatDuration(0L), false)));
                // Clears the flag so a later cancelTimer does nothing for a timer that has already
                // ended.
                view.timerRunning = false;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                CountDownHtmlTextView view = CountDownHtmlTextView.this;
                view.setText(Html.fromHtml(kotlin.text.StringsKt.replace(view.htmlText, view.replaceText, TimeFormatUtil.formatDuration(millisUntilFinished / 1000L), false)));
            }
        };
        CountdownTimer countdownTimer = this.countDownTimer;
        if (countdownTimer != null) {
            countdownTimer.start();
        }
        // Lets cancelTimer and startCountDown know that a timer exists to cancel.
        this.timerRunning = true;
    }

    private final void cancelTimer() {
        if (this.timerRunning) {
            CountdownTimer countdownTimer = this.countDownTimer;
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            this.timerRunning = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
        // The anonymous timer holds a reference to this view; dropping it lets both be released,
        // and a later attach builds a new timer through refreshText.
        this.countDownTimer = null;
    }

    public CountDownHtmlTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Default-argument constructor: bit 2 of the mask drops the attribute set
    public CountDownHtmlTextView(Context context, AttributeSet attributeSet, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet);
    }
}
