/*
 * Records a short voice clip, lets the user play it back, and submits it through the presenter.
 * One integer, recordState (1 idle, 2 recording, 3 recorded, 4 playing), drives what changeState
 * does and which controls updateStateView shows; click handlers call them in that order. Timing
 * runs through runnables posted on the inherited handler: a one-second recording counter that ends
 * recording at 12 seconds, a 300 ms amplitude read, and a one-second playback countdown that
 * returns to state 3 at zero. Recordings shorter than 5 seconds are discarded. The finish button
 * submits voicePath and voiceTime only when a path exists and isChanged is set.
 */
package com.telbenia.app.order.ui.setting;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.app.common.SoundPlayerManager;
import com.telbenia.app.order.R;
import com.telbenia.app.order.view.OrderRecordingView;
import com.telbenia.app.utils.PermissionDialogUtil;
import com.telbenia.app.utils.VoiceRecorderUtil;
import com.lansabex.utils.StatusBarUtil;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.Arrays;
import java.util.HashMap;

/**
 * getMHandler, getPresenter and showLoading come from the parent, and every timer below is posted
 * on that one handler.
 */
public final class OrderVoiceRecordActivity extends OrderSkillEditActivity {
    public static final Companion companion = new Companion();
    /**
     * Seconds left in playback. It is reset to voiceTime in setView, when a recording is kept and
     * when playback stops, so each play counts down from the full length.
     */
    private int countdown;
    /**
     * Starts idle. setView moves it to 3 when a voice path was passed in.
     */
    private int recordState = 1;
    private VoiceRecorderUtil recorder = new VoiceRecorderUtil();
    private boolean isChanged;
    /**
     * Both bounds are compared with voiceTime, which grows by one per 1000 ms tick, so they are in
     * seconds.
     */
    private final int minVoiceSeconds = 5;
    private final int maxVoiceSeconds = 12;
    /**
     * Pre-increments voiceTime before showing it. Then checkRecordTime either posts the next tick
     * or ends recording. Example: the twelfth tick sets voiceTime to 12, and the limit check stops
     * the recording.
     */
    private final Runnable recordTimerRunnable = new Runnable() {
        @Override
        public final void run() {
            TextView timeView = (TextView) OrderVoiceRecordActivity.this._$_findCachedViewById(R.id.tvTime);
            timeView.setText(OrderVoiceRecordActivity.this.getString(R.string.order_record_time, new Object[]{Integer.valueOf(++OrderVoiceRecordActivity.this.voiceTime)}));
            OrderVoiceRecordActivity.this.checkRecordTime();
        }
    };
    /**
     * Counts down from the recorded length. With voiceTime 7, the ticks show 6, 5, … 0, and at 0
     * checkPlayCountdown switches back to the recorded state.
     */
    private final Runnable playCountdownRunnable = new Runnable() {
        @Override
        public final void run() {
            TextView timeView = (TextView) OrderVoiceRecordActivity.this._$_findCachedViewById(R.id.tvTime);
            OrderVoiceRecordActivity.this.countdown = OrderVoiceRecordActivity.this.countdown - 1;
            timeView.setText(OrderVoiceRecordActivity.this.getString(R.string.order_record_time, new Object[]{Integer.valueOf(OrderVoiceRecordActivity.this.countdown)}));
            OrderVoiceRecordActivity.this.checkPlayCountdown();
        }
    };
    /**
     * Reads the recorder's amplitude and reposts itself every 300 ms until stopRecording or
     * onDestroy removes it from the handler.
     */
    private final Runnable amplitudeRunnable = new Runnable() {
        @Override
        public final void run() {
            OrderVoiceRecordActivity.this.onAmplitude(OrderVoiceRecordActivity.this.recorder.getAmplitude());
            OrderVoiceRecordActivity.this.scheduleAmplitudeUpdate();
        }
    };
    /**
     * The injector fills these three from intent extras. voiceTime is also the live counter while
     * recording and the kept clip's length afterwards.
     */
    public int skillId;
    public String voicePath = "";
    public int voiceTime;
    private HashMap _$_findViewCache;

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * A null result is cached too, but a cached null reads back as a miss, so findViewById is
     * simply called again.
     */
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * newPresenter receives skillId by value, so a later change to the field does not reach a
     * presenter that already exists.
     */
    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter) newPresenter();
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // changeState performs the transition and updateStateView then redraws the
                // controls for the new state.
                OrderVoiceRecordActivity.this.changeState();
                OrderVoiceRecordActivity.this.updateStateView();
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.ivRecordAgain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Playback is stopped first so the sound and the countdown end before the screen
                // returns to idle. voicePath is left as it was.
                if (OrderVoiceRecordActivity.this.recordState == 4) {
                    OrderVoiceRecordActivity.this.stopPlayback();
                }
                OrderVoiceRecordActivity.this.recordState = 1;
                OrderVoiceRecordActivity.this.voiceTime = 0;
                TextView timeView = (TextView) OrderVoiceRecordActivity.this._$_findCachedViewById(R.id.tvTime);
                timeView.setText(OrderVoiceRecordActivity.this.getString(R.string.order_record_time, new Object[]{Integer.valueOf(OrderVoiceRecordActivity.this.voiceTime)}));
                OrderVoiceRecordActivity.this.updateStateView();
                // This button and a kept recording set isChanged, and the finish button refuses to
                // submit without it.
                OrderVoiceRecordActivity.this.isChanged = true;
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.ivRecordFinish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The checks run in this order: a missing clip, then an unchanged one, then
                // playback is stopped, and only then is the clip submitted. Example: opened with
                // an existing path and nothing re-recorded, the second check shows the "not
                // changed" toast.
                if (TextUtils.isEmpty(OrderVoiceRecordActivity.this.voicePath)) {
                    ToastUtil.showToast(OrderVoiceRecordActivity.this.getString(R.string.order_skill_voice_introduce_not_empty));
                    return;
                }
                if (!OrderVoiceRecordActivity.this.isChanged) {
                    ToastUtil.showToast(OrderVoiceRecordActivity.this.getString(R.string.order_skill_info_not_changed));
                    return;
                }
                if (OrderVoiceRecordActivity.this.recordState == 4) {
                    OrderVoiceRecordActivity.this.stopPlayback();
                }
                OrderVoiceRecordActivity.this.showLoading();
                ((OrderSkillCertifyPresenter) OrderVoiceRecordActivity.this.getPresenter())
                        .submitCertifiedSkill(OrderVoiceRecordActivity.this.voicePath, OrderVoiceRecordActivity.this.voiceTime);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen slides up on entry, and finish reverses it with down_out.
        overridePendingTransition(R.anim.up_in, R.anim.no_anim);
    }

    protected OrderSkillCertifyPresenter newPresenter() {
        return new OrderSkillCertifyPresenter(this.skillId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_voice_record_activity;
    }

    @Override
    public void setView() {
        StatusBarUtil.setTransparentForImageView(this, (ConstraintLayout) _$_findCachedViewById(R.id.clContent));
        StatusBarUtil.setDarkMode(this);
        ((RelativeLayout) findViewById(R.id.layoutTitle)).setBackgroundColor(getResources().getColor(R.color.transparent));
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderVoiceRecordActivity.this.finish();
            }
        });
        View titleView = findViewById(R.id.txtTitle);
        ((TextView) titleView).setText(getString(R.string.order_voice_introduce));
        TextView timeView = (TextView) _$_findCachedViewById(R.id.tvTime);
        timeView.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
        // An injected path means a clip already exists, so the screen opens in the recorded state
        // with the play, again and finish controls visible.
        if (!TextUtils.isEmpty(this.voicePath)) {
            this.recordState = 3;
            updateStateView();
        }
        // Primes the countdown with the injected length so that playing an existing clip counts
        // down from it.
        this.countdown = this.voiceTime;
        ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).setUseRing(false);
        ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).setColor(Color.parseColor("#D7B7FE"));
        OrderRecordingView recordView = (OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView);
        recordView.setCount(3);
    }

    private final boolean checkRecordPermission() {
        // Below API 23, runtime permission checks do not apply. Otherwise a false return shows the
        // dialog and leaves startRecording doing nothing, so the state stays idle and the user
        // must tap again.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
        if (EasyPermissions.hasPermissions(this, Arrays.copyOf(permissions, permissions.length))) {
            return true;
        }
        PermissionDialogUtil.showPermissionDialog(this, getString(R.string.order_permission_mic), 4096, Arrays.copyOf(permissions, permissions.length));
        return false;
    }

    /**
     * Only changes views and never the state. States 2 and 4 leave the hint's visibility alone: in
     * state 2 startRecording has already hidden it, and in state 4 it stays visible from state 3.
     */
    private final void updateStateView() {
        if (this.recordState == 1) {
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_recording_start);
            TextView hintView = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            hintView.setText(getResources().getText(R.string.order_click_record));
            hintView.setVisibility(View.VISIBLE);
            ImageView againButton = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            againButton.setVisibility(View.GONE);
            TextView againLabel = (TextView) _$_findCachedViewById(R.id.tvRecordAgain);
            againLabel.setVisibility(View.GONE);
            ImageView finishButton = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            finishButton.setVisibility(View.GONE);
            TextView finishLabel = (TextView) _$_findCachedViewById(R.id.tvRecordFinish);
            finishLabel.setVisibility(View.GONE);
            return;
        } else if (this.recordState == 2) {
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_recording_stop);
            TextView hintView = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            hintView.setText(getResources().getText(R.string.order_click_play));
            ImageView againButton = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            againButton.setVisibility(View.GONE);
            TextView againLabel = (TextView) _$_findCachedViewById(R.id.tvRecordAgain);
            againLabel.setVisibility(View.GONE);
            ImageView finishButton = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            finishButton.setVisibility(View.GONE);
            TextView finishLabel = (TextView) _$_findCachedViewById(R.id.tvRecordFinish);
            finishLabel.setVisibility(View.GONE);
            return;
        } else if (this.recordState == 3) {
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_record_play);
            TextView hintView = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            hintView.setText(getResources().getText(R.string.order_click_play));
            hintView.setVisibility(View.VISIBLE);
            ImageView againButton = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            againButton.setVisibility(View.VISIBLE);
            TextView againLabel = (TextView) _$_findCachedViewById(R.id.tvRecordAgain);
            againLabel.setVisibility(View.VISIBLE);
            ImageView finishButton = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            finishButton.setVisibility(View.VISIBLE);
            TextView finishLabel = (TextView) _$_findCachedViewById(R.id.tvRecordFinish);
            finishLabel.setVisibility(View.VISIBLE);
            return;
        } else if (this.recordState == 4) {
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_recording_stop);
            TextView hintView = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            hintView.setText(getResources().getText(R.string.order_click_play));
            ImageView againButton = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            againButton.setVisibility(View.VISIBLE);
            TextView againLabel = (TextView) _$_findCachedViewById(R.id.tvRecordAgain);
            againLabel.setVisibility(View.VISIBLE);
            ImageView finishButton = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            finishButton.setVisibility(View.VISIBLE);
            TextView finishLabel = (TextView) _$_findCachedViewById(R.id.tvRecordFinish);
            finishLabel.setVisibility(View.VISIBLE);
        }
    }

    // 1 idle, 2 recording, 3 recorded, 4 playing
    private final void changeState() {
        // A snapshot of the state picks the branch. For state 1, startRecording raises the state
        // itself only when permission is held, so the recheck starts the animation only if
        // recording really began.
        int state = this.recordState;
        if (state == 1) {
            startRecording();
            if (this.recordState == 2) {
                ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).startAnimation();
            }
        } else if (state == 2) {
            // 2 to 3. stopRecording can push the state back to 1 when the clip is too short.
            state++;
            this.recordState = state;
            ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).stopAnimation();
            stopRecording();
        } else if (state == 3) {
            // 3 to 4: the animation starts and the sound plays.
            state++;
            this.recordState = state;
            ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).startAnimation();
            startPlayback();
        } else if (state == 4) {
            // 4 to 3 is also the path taken when playback completes, fails or counts down to zero.
            state--;
            this.recordState = state;
            ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).stopAnimation();
            stopPlayback();
        }
    }

    private final void startRecording() {
        if (checkRecordPermission()) {
            // 1 to 2. The state is raised only after permission is confirmed.
            this.recordState++;
            this.voiceTime = 0;
            TextView timeView = (TextView) _$_findCachedViewById(R.id.tvTime);
            timeView.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_recording_stop);
            TextView hintView = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            hintView.setVisibility(View.INVISIBLE);
            ImageView againButton = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            againButton.setVisibility(View.GONE);
            ImageView finishButton = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            finishButton.setVisibility(View.GONE);
            this.voiceTime = 0;
            TextView timeViewAgain = (TextView) _$_findCachedViewById(R.id.tvTime);
            timeViewAgain.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
            // checkRecordTime runs right after the recorder starts with voiceTime at 0, so it only
            // schedules the first one-second tick and the first 300 ms amplitude read.
            this.recorder.startRecording();
            checkRecordTime();
        }
    }

    private final void stopRecording() {
        // The pending ticks and amplitude reads are removed before the recorder stops, so
        // voiceTime cannot grow and no reading is taken after the stop.
        getMHandler().removeCallbacks(this.recordTimerRunnable);
        getMHandler().removeCallbacks(this.amplitudeRunnable);
        this.recorder.stopRecording();
        // Example: stopping after 3 seconds fails the 5-second minimum. The clip is dropped, the
        // state goes back to idle and the time shows 0. Any earlier voicePath is kept.
        if (this.voiceTime < this.minVoiceSeconds) {
            ToastUtil.showToast(getString(com.telbenia.app.R.string.order_audio_too_short));
            this.recordState = 1;
            this.voiceTime = 0;
            TextView timeView = (TextView) _$_findCachedViewById(R.id.tvTime);
            timeView.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
            return;
        }
        String filePath = this.recorder.getFilePath();
        // A kept clip updates the path, primes the playback countdown with its length and marks
        // the skill as changed for the finish button.
        this.voicePath = filePath;
        this.countdown = this.voiceTime;
        this.isChanged = true;
    }

    private final void startPlayback() {
        // With an empty path, no sound is played and no countdown is scheduled.
        if (!TextUtils.isEmpty(this.voicePath)) {
            // The first countdown tick is posted before play starts, so the shown seconds fall in
            // step with the sound.
            checkPlayCountdown();
            SoundPlayerManager.getInstance().play(this.voicePath, false, new SoundPlayerManager.PlayCallback() {
                @Override
                public void onComplete() {
                    // Completion and errors both go through changeState, which from state 4
                    // returns to 3 and runs stopPlayback.
                    OrderVoiceRecordActivity.this.changeState();
                    OrderVoiceRecordActivity.this.updateStateView();
                }

                @Override
                public void onError() {
                    OrderVoiceRecordActivity.this.changeState();
                    OrderVoiceRecordActivity.this.updateStateView();
                    ToastUtil.showToast(OrderVoiceRecordActivity.this.getString(R.string.order_data_err));
                }
            });
        }
    }

    private final void stopPlayback() {
        // The counter and the time text both return to the full length, so a later play starts the
        // countdown from the top.
        this.countdown = this.voiceTime;
        ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).stopAnimation();
        getMHandler().removeCallbacks(this.playCountdownRunnable);
        TextView timeView = (TextView) _$_findCachedViewById(R.id.tvTime);
        timeView.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
        SoundPlayerManager.getInstance().stop(this.voicePath);
    }

    private final void scheduleAmplitudeUpdate() {
        getMHandler().postDelayed(this.amplitudeRunnable, 300);
    }

    private final void checkPlayCountdown() {
        // When the countdown reaches 0, changeState leaves state 4 through stopPlayback. Otherwise
        // the next one-second tick is posted.
        if (this.countdown == 0) {
            getMHandler().removeCallbacks(this.playCountdownRunnable);
            changeState();
            updateStateView();
            return;
        }
        getMHandler().postDelayed(this.playCountdownRunnable, 1000);
    }

    private final void checkRecordTime() {
        // At the 12-second limit the pending posts are removed, a toast gives the limit, and
        // changeState moves 2 to 3 just as a tap would. A 12-second clip always passes the
        // 5-second minimum in stopRecording.
        if (this.voiceTime >= this.maxVoiceSeconds) {
            getMHandler().removeCallbacks(this.recordTimerRunnable);
            getMHandler().removeCallbacks(this.amplitudeRunnable);
            ToastUtil.showToast(getString(R.string.order_record_tips, new Object[]{Integer.valueOf(this.maxVoiceSeconds)}));
            changeState();
            updateStateView();
            return;
        }
        // Each tick schedules the next tick and one more 300 ms amplitude read.
        getMHandler().postDelayed(this.recordTimerRunnable, 1000);
        getMHandler().postDelayed(this.amplitudeRunnable, 300);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.down_out);
    }

    @Override
    protected void onDestroy() {
        // Recording timers are removed no matter what the state is. The recorder is stopped only
        // in state 2, and stopPlayback, which also removes the countdown, runs only in state 4.
        getMHandler().removeCallbacks(this.recordTimerRunnable);
        getMHandler().removeCallbacks(this.amplitudeRunnable);
        if (this.recordState == 2) {
            this.recorder.stopRecording();
        }
        if (this.recordState == 4) {
            stopPlayback();
        }
        super.onDestroy();
    }

    // The sampled amplitude is not shown anywhere.
    private final void onAmplitude(int amplitude) {
    }
}
