/*
 * Popup showing the drawn player's avatar, nickname and id with a mm:ss countdown, plus two
 * buttons that end the draw. bindResult fills the player views from the first entry of a
 * GameEndMessage and starts a CountDownTimer2 whose ticks drive showTime. initTouchBehavior
 * cancels and clears the shared countDownTimer field. Both buttons call luckyDrawEnd, each with
 * its own code, once checkNetwork passes, and closing the popup sends luckyDrawCancel.
 */
package com.telbenia.app.room.home.draw;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.draw.LuckyDrawApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.view.CircleImageView;
import com.telbenia.app.widgets.view.CountDownTimer2;
import com.bumptech.glide.Glide;
import com.dalvenix.core.network.NetworkTime;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages3;
import kotlin.jvm.internal.Intrinsics;

public final class DrawResultDialog extends DrawBasePopup implements CountDownTimer2.CountDownListener {
    private CountDownTimer2<?> countDownTimer;
    private CircleImageView avatarImage;
    private TextView idText;
    private ImageView noButton;
    private TextView nicknameText;
    private ImageView resultButton;
    private TextView time;

    public DrawResultDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCloseClick() {
        // Unlike the button paths, closing sends luckyDrawCancel without a checkNetwork test.
        ServiceHelper.getService(LuckyDrawApi.class).luckyDrawCancel();
    }

    @Override
    protected void initView(Context context) {
        this.time = getRootView().findViewById(R.id.time);
        this.avatarImage = getRootView().findViewById(R.id.avatar);
        this.nicknameText = getRootView().findViewById(R.id.nickname);
        this.idText = getRootView().findViewById(R.id.id_text);
        this.noButton = getRootView().findViewById(R.id.room_draw_no);
        this.resultButton = getRootView().findViewById(R.id.room_draw_result);
        ImageView imageView = this.noButton;
        if (imageView == null) {
            Intrinsics.throwNpe();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (DrawResultDialog.this.checkNetwork()) {
                    // This button passes 1 to luckyDrawEnd, and the result button below passes 2.
                    ServiceHelper.getService(LuckyDrawApi.class).luckyDrawEnd(1);
                    // Both the timer cancel and the dismiss sit under the isShowing test. A click
                    // while the popup is not showing sends the request but leaves the countdown
                    // running.
                    if (DrawResultDialog.this.isShowing()) {
                        DrawResultDialog.this.initTouchBehavior();
                        DrawResultDialog.this.dismiss();
                    }
                }
            }
        });
        imageView = this.resultButton;
        if (imageView == null) {
            Intrinsics.throwNpe();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (DrawResultDialog.this.checkNetwork()) {
                    ServiceHelper.getService(LuckyDrawApi.class).luckyDrawEnd(2);
                    if (DrawResultDialog.this.isShowing()) {
                        DrawResultDialog.this.initTouchBehavior();
                        DrawResultDialog.this.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_draw_result_layout;
    }

    public final void bindResult(RoomMessages3.GameEndMessage result) {
        if (result.players != null) {
            RoomMessages3.PlayerInfo3[] players = result.players;
            // A null or empty players array leaves the name, id and avatar views as they were, yet
            // the countdown below still starts.
            if (players.length != 0) {
                TextView textView = this.nicknameText;
                if (textView == null) {
                    Intrinsics.throwNpe();
                }
                textView.setText(result.players[0].name);
                // The id line shows id2 when it is positive and falls back to id otherwise, so id2
                // 0 with id 5 displays 5.
                if (result.players[0].id2 > 0) {
                    textView = this.idText;
                    if (textView == null) {
                        Intrinsics.throwNpe();
                    }
                    textView.setText(getContext().getResources().getString(R.string.room_draw_id, Long.valueOf(result.players[0].id2)));
                } else {
                    textView = this.idText;
                    if (textView == null) {
                        Intrinsics.throwNpe();
                    }
                    textView.setText(getContext().getResources().getString(R.string.room_draw_id, Long.valueOf(result.players[0].id)));
                }
                // Glide loads the first player's icon, through ImageUrls.buildThumbnailUrl, into
                // the circular avatar view.
                Glide.with(getContext()).load(ImageUrls.buildThumbnailUrl(result.players[0].icon, 0)).into(this.avatarImage);
            }
        }
        // endTime is in seconds
        long time = (result.endTime * 1000L) - NetworkTime.now();
        // Milliseconds until endTime on the network clock: for example, endTime 2000 with now
        // 1990000 gives 10000. Each bindResult call restarts the countdown.
        startCountDown(time);
    }

    /**
     * Formats seconds as zero-padded mm:ss, so 59 gives 00:59 and 61 gives 01:01. A missing time
     * view throws here.
     */
    private final void showTime(int seconds) {
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        // mm:ss, each part zero-padded below ten
        String text = (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":"
                + (remainder < 10 ? "0" + remainder : String.valueOf(remainder));
        TextView textView = this.time;
        if (textView == null) {
            Intrinsics.throwNpe();
        }
        textView.setText(text);
    }

    private final void startCountDown(long milliseconds) {
        initTouchBehavior();
        this.countDownTimer = new CountDownTimer2<>(milliseconds, 1000L, this);
        CountDownTimer2<?> timer = this.countDownTimer;
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Does nothing when no timer is set, so it can run before the first bindResult and again after
     * onFinish.
     */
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

    @Override
    public void onTick(int totalTicks, int leftCount) {
        // leftCount is used as the number of seconds remaining.
        showTime(leftCount);
    }

    @Override
    public void onFinish(int totalTicks) {
        initTouchBehavior();
    }
}
