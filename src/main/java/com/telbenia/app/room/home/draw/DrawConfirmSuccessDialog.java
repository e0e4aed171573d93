/*
 * Popup shown after sign-up that displays the participant count and a mm:ss countdown to the
 * draw's end, with buttons to start or cancel the draw. bindData fills in the count and starts a
 * CountDownTimer2 whose ticks feed showTime. The single countDownTimer field is shared by
 * startCountDown, the button handlers, onCloseClick and onFinish, and initTouchBehavior cancels
 * and clears it, so at most one timer is kept. Each button sends its LuckyDrawApi request only
 * when checkNetwork passes, then stops the timer and closes the popup.
 */
package com.telbenia.app.room.home.draw;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.draw.LuckyDrawApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.view.CountDownTimer2;
import com.dalvenix.core.network.NetworkTime;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages3;
import kotlin.jvm.internal.Intrinsics;

public final class DrawConfirmSuccessDialog extends DrawBasePopup implements CountDownTimer2.CountDownListener {
    private CountDownTimer2<?> countDownTimer;
    private ImageView cancelButton;
    private TextView countdownText;
    private TextView participantCountText;
    private ImageView startButton;

    public DrawConfirmSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCloseClick() {
        // Closing cancels any running countdown and clears the timer field.
        initTouchBehavior();
    }

    @Override
    protected void initView(Context context) {
        this.startButton = getRootView().findViewById(R.id.start_draw);
        ImageView imageView = this.startButton;
        if (imageView == null) {
            Intrinsics.throwNpe();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (DrawConfirmSuccessDialog.this.checkNetwork()) {
                    // The request is sent before the timer is stopped and the popup dismissed;
                    // with no network, none of the three happens.
                    ServiceHelper.getService(LuckyDrawApi.class).luckyDrawMakeResult();
                    DrawConfirmSuccessDialog.this.initTouchBehavior();
                    if (DrawConfirmSuccessDialog.this.isShowing()) {
                        DrawConfirmSuccessDialog.this.dismiss();
                    }
                }
            }
        });
        this.participantCountText = getRootView().findViewById(R.id.number);
        this.countdownText = getRootView().findViewById(R.id.time);
        this.cancelButton = getRootView().findViewById(R.id.room_draw_cancel);
        imageView = this.cancelButton;
        if (imageView == null) {
            Intrinsics.throwNpe();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (DrawConfirmSuccessDialog.this.checkNetwork()) {
                    ServiceHelper.getService(LuckyDrawApi.class).luckyDrawCancel();
                    DrawConfirmSuccessDialog.this.initTouchBehavior();
                    if (DrawConfirmSuccessDialog.this.isShowing()) {
                        DrawConfirmSuccessDialog.this.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.draw_confirm_success_layout;
    }

    public final void bindData(RoomMessages3.ParticipantCountMessage data) {
        TextView textView = this.participantCountText;
        if (textView != null) {
            // participatorCount fills the format argument of room_draw_people_num. If the text
            // view is missing, the text is skipped, but the countdown below still starts.
            textView.setText(getContext().getResources().getString(R.string.room_draw_people_num, Integer.valueOf(data.participatorCount)));
        }
        // endTime is in seconds
        long time = (data.endTime * 1000L) - NetworkTime.now();
        // Remaining time in milliseconds: for example, endTime 1000 with a network clock of 940500
        // ms gives 59500. An endTime already past gives a negative value, which is passed on
        // unchanged.
        startCountDown(time);
    }

    private final void startCountDown(long milliseconds) {
        // Cancelling any previous timer first keeps a second bindData call from leaving two timers
        // ticking on the same view.
        initTouchBehavior();
        this.countDownTimer = new CountDownTimer2<>(milliseconds, 1000L, this);
        CountDownTimer2<?> timer = this.countDownTimer;
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void onTick(int totalTicks, int leftCount) {
        // leftCount is shown as the number of seconds left.
        showTime(leftCount);
    }

    @Override
    public void onFinish(int totalTicks) {
        initTouchBehavior();
    }

    private final void showTime(int seconds) {
        // For example, 125 gives minutes 2 and remainder 5, shown as 02:05; 600 gives 10:00, and
        // 6000 gives 100:00, since minutes are not capped.
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        // mm:ss, each part zero-padded below ten
        String text = (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":"
                + (remainder < 10 ? "0" + remainder : String.valueOf(remainder));
        TextView textView = this.countdownText;
        if (textView == null) {
            Intrinsics.throwNpe();
        }
        textView.setText(text);
    }

    private final void initTouchBehavior() {
        CountDownTimer2<?> timer = this.countDownTimer;
        if (timer != null) {
            if (this.countDownTimer == null) {
                Intrinsics.throwNpe();
            }
            timer.cancel();
            this.countDownTimer = null;
        }
    }
}
