package com.telbenia.app.order.ui.setting;

import android.app.Activity;
import android.content.Context;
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
 * Screen for recording, replaying and submitting a short voice introduction for one skill. It
 * moves through the four recordState values listed above changeState; updateStateView only redraws
 * the controls and never changes the state.
 */
public final class OrderVoiceRecordActivity extends OrderSkillEditActivity {
    public static final Companion companion = new Companion();
    private int countdown;
    /**
     * Starts idle. setView moves it to recorded (3) when a voice path was passed in.
     */
    private int recordState = 1;
    private VoiceRecorderUtil recorder = new VoiceRecorderUtil();
    private boolean isChanged;
    /**
     * A recording that ends before this many timer ticks is thrown away.
     */
    private final int minVoiceSeconds = 5;
    /**
     * Recording is stopped automatically when voiceTime reaches this value.
     */
    private final int maxVoiceSeconds = 12;
    /**
     * Runs once per second while recording. The pre-increment makes the first tick show 1.
     * checkRecordTime then either stops at the limit or posts the next tick.
     */
    private final Runnable recordTimerRunnable = new Runnable() {
        @Override
        public final void run() {
            TextView textView = (TextView) OrderVoiceRecordActivity.this._$_findCachedViewById(R.id.tvTime);
            textView.setText(OrderVoiceRecordActivity.this.getString(R.string.order_record_time, new Object[]{Integer.valueOf(++OrderVoiceRecordActivity.this.voiceTime)}));
            OrderVoiceRecordActivity.this.checkRecordTime();
        }
    };
    /**
     * Runs once per second during playback, counting down from the recorded length.
     * checkPlayCountdown ends playback when the count reaches 0.
     */
    private final Runnable playCountdownRunnable = new Runnable() {
        @Override
        public final void run() {
            TextView textView = (TextView) OrderVoiceRecordActivity.this._$_findCachedViewById(R.id.tvTime);
            OrderVoiceRecordActivity.this.countdown = OrderVoiceRecordActivity.this.countdown - 1;
            textView.setText(OrderVoiceRecordActivity.this.getString(R.string.order_record_time, new Object[]{Integer.valueOf(OrderVoiceRecordActivity.this.countdown)}));
            OrderVoiceRecordActivity.this.checkPlayCountdown();
        }
    };
    /**
     * Reposts itself every 300 ms, so it keeps running until removeCallbacks cancels it.
     */
    private final Runnable amplitudeRunnable = new Runnable() {
        @Override
        public final void run() {
            OrderVoiceRecordActivity.this.onAmplitude(OrderVoiceRecordActivity.this.recorder.getAmplitude());
            OrderVoiceRecordActivity.this.scheduleAmplitudeUpdate();
        }
    };
    public int skillId;
    /**
     * Becomes null if the launching intent has no voice path. Every check uses TextUtils.isEmpty,
     * which treats null as empty.
     */
    public String voicePath = "";
    public int voiceTime;
    private HashMap _$_findViewCache;

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches view lookups by id. A null result cannot be told apart from a cache miss, so a
     * missing id is looked up again on every call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        // Reads skillId at creation time, so the injected id must already be set.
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
                OrderVoiceRecordActivity.this.changeState();
                OrderVoiceRecordActivity.this.updateStateView();
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.ivRecordAgain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Stop playback first so the player and the countdown are not left running after
                // the reset.
                if (OrderVoiceRecordActivity.this.recordState == 4) {
                    OrderVoiceRecordActivity.this.stopPlayback();
                }
                OrderVoiceRecordActivity.this.recordState = 1;
                OrderVoiceRecordActivity.this.voiceTime = 0;
                TextView textView = (TextView) OrderVoiceRecordActivity.this._$_findCachedViewById(R.id.tvTime);
                textView.setText(OrderVoiceRecordActivity.this.getString(R.string.order_record_time, new Object[]{Integer.valueOf(OrderVoiceRecordActivity.this.voiceTime)}));
                OrderVoiceRecordActivity.this.updateStateView();
                // This button and a kept recording set isChanged, and the finish button refuses to
                // submit without it.
                OrderVoiceRecordActivity.this.isChanged = true;
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.ivRecordFinish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Checks run in order: a path must exist first, then something must have been
                // re-recorded.
                if (TextUtils.isEmpty(OrderVoiceRecordActivity.this.voicePath)) {
                    ToastUtil.showToast(OrderVoiceRecordActivity.this.getString(R.string.order_skill_voice_introduce_not_empty));
                    return;
                }
                if (!OrderVoiceRecordActivity.this.isChanged) {
                    ToastUtil.showToast(OrderVoiceRecordActivity.this.getString(R.string.order_skill_info_not_changed));
                    return;
                }
                // Stop playback before submitting so audio does not keep playing over the loading
                // state.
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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Slides the screen up on entry. finish() plays the matching slide-down.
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
        StatusBarUtil.setTransparentForImageView((Activity) this, (ConstraintLayout) _$_findCachedViewById(R.id.clContent));
        StatusBarUtil.setDarkMode((Activity) this);
        ((RelativeLayout) findViewById(R.id.layoutTitle)).setBackgroundColor(getResources().getColor(R.color.transparent));
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderVoiceRecordActivity.this.finish();
            }
        });
        View findViewById = findViewById(R.id.txtTitle);
        ((TextView) findViewById).setText(getString(R.string.order_voice_introduce));
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvTime);
        textView.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
        // A voice passed in by the caller opens in the recorded state, so it can be played
        // straight away.
        if (!TextUtils.isEmpty(this.voicePath)) {
            this.recordState = 3;
            updateStateView();
        }
        // The playback countdown starts from the full recorded length.
        this.countdown = this.voiceTime;
        ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).setUseRing(false);
        ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).setColor(Color.parseColor("#D7B7FE"));
        OrderRecordingView orderRecordingView = (OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView);
        orderRecordingView.setCount(3);
    }

    private final boolean checkRecordPermission() {
        // Runtime permission checks apply only from API 23. Older versions grant the microphone at
        // install.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        String[] strArr = new String[]{"android.permission.RECORD_AUDIO"};
        if (EasyPermissions.hasPermissions((Context) this, (String[]) Arrays.copyOf(strArr, strArr.length))) {
            return true;
        }
        // Returning false leaves the state idle. The user must tap again after granting, which
        // re-runs this check.
        PermissionDialogUtil.showPermissionDialog((Activity) this, getString(R.string.order_permission_mic), 4096, (String[]) Arrays.copyOf(strArr, strArr.length));
        return false;
    }

    private final void updateStateView() {
        int i = this.recordState;
        // Idle and recording hide the re-record and finish controls. Recorded and playing show
        // them.
        if (i == 1) {
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_recording_start);
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            textView.setText(getResources().getText(R.string.order_click_record));
            textView.setVisibility(0);
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            // 8 is View.GONE.
            imageView.setVisibility(8);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvRecordAgain);
            textView2.setVisibility(8);
            ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            imageView2.setVisibility(8);
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvRecordFinish);
            textView3.setVisibility(8);
            return;
        } else if (i == 2) {
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_recording_stop);
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            textView4.setText(getResources().getText(R.string.order_click_play));
            ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            imageView3.setVisibility(8);
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.tvRecordAgain);
            textView5.setVisibility(8);
            ImageView imageView4 = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            imageView4.setVisibility(8);
            TextView textView6 = (TextView) _$_findCachedViewById(R.id.tvRecordFinish);
            textView6.setVisibility(8);
            return;
        } else if (i == 3) {
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_record_play);
            TextView textView7 = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            textView7.setText(getResources().getText(R.string.order_click_play));
            textView7.setVisibility(0);
            ImageView imageView5 = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            // 0 is View.VISIBLE.
            imageView5.setVisibility(0);
            TextView textView8 = (TextView) _$_findCachedViewById(R.id.tvRecordAgain);
            textView8.setVisibility(0);
            ImageView imageView6 = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            imageView6.setVisibility(0);
            TextView textView9 = (TextView) _$_findCachedViewById(R.id.tvRecordFinish);
            textView9.setVisibility(0);
            return;
        } else if (i == 4) {
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_recording_stop);
            TextView textView10 = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            textView10.setText(getResources().getText(R.string.order_click_play));
            ImageView imageView8 = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            imageView8.setVisibility(0);
            TextView textView11 = (TextView) _$_findCachedViewById(R.id.tvRecordAgain);
            textView11.setVisibility(0);
            ImageView imageView9 = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            imageView9.setVisibility(0);
            TextView textView12 = (TextView) _$_findCachedViewById(R.id.tvRecordFinish);
            textView12.setVisibility(0);
        }
    }

    // 1 idle, 2 recording, 3 recorded, 4 playing
    private final void changeState() {
        int i = this.recordState;
        // The state is not changed here. startRecording moves it to recording only when the
        // permission check passes.
        if (i == 1) {
            startRecording();
            if (this.recordState == 2) {
                ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).startAnimation();
            }
        } else if (i == 2) {
            // Moves to recorded before stopRecording, which may reset the state to idle if the
            // clip is too short.
            i++;
            this.recordState = i;
            ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).stopAnimation();
            stopRecording();
        } else if (i == 3) {
            i++;
            this.recordState = i;
            ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).startAnimation();
            startPlayback();
        } else if (i == 4) {
            // Playing drops back to recorded, so the clip can be played again.
            i--;
            this.recordState = i;
            ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).stopAnimation();
            stopPlayback();
        }
    }

    private final void startRecording() {
        if (checkRecordPermission()) {
            // Idle (1) becomes recording (2).
            this.recordState++;
            this.voiceTime = 0;
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvTime);
            textView.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
            ((ImageView) _$_findCachedViewById(R.id.ivRecording)).setImageResource(R.drawable.order_icon_recording_stop);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvRecordHint);
            // 4 is View.INVISIBLE, which hides the hint but keeps its layout space.
            textView2.setVisibility(4);
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.ivRecordAgain);
            imageView.setVisibility(8);
            ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.ivRecordFinish);
            imageView2.setVisibility(8);
            this.voiceTime = 0;
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvTime);
            textView3.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
            this.recorder.startRecording();
            // Schedules the first one-second tick and the amplitude polling.
            checkRecordTime();
        }
    }

    private final void stopRecording() {
        // Remove both timers before stopping the recorder, so no tick runs against a stopped
        // recorder.
        getMHandler().removeCallbacks(this.recordTimerRunnable);
        getMHandler().removeCallbacks(this.amplitudeRunnable);
        this.recorder.stopRecording();
        // For example, stopping at voiceTime 4 shows the too-short toast, returns to idle and
        // displays 0. voicePath is left as it was.
        if (this.voiceTime < this.minVoiceSeconds) {
            ToastUtil.showToast(getString(com.telbenia.app.R.string.order_audio_too_short));
            this.recordState = 1;
            this.voiceTime = 0;
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvTime);
            textView.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
            return;
        }
        String filePath = this.recorder.getFilePath();
        this.voicePath = filePath;
        this.countdown = this.voiceTime;
        this.isChanged = true;
    }

    private final void startPlayback() {
        if (!TextUtils.isEmpty(this.voicePath)) {
            // The countdown is scheduled before playback starts. If countdown is already 0, this
            // ends playback at once through changeState.
            checkPlayCountdown();
            SoundPlayerManager.getInstance().play(this.voicePath, false, new SoundPlayerManager.PlayCallback() {
                @Override
                public void onComplete() {
                    // Completion and error both go through changeState, expected from state 4,
                    // which returns to recorded and stops playback.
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
        // Resets the countdown and the displayed time to the full length, so the next playback
        // counts down from voiceTime again.
        this.countdown = this.voiceTime;
        ((OrderRecordingView) _$_findCachedViewById(R.id.orderRecordView)).stopAnimation();
        getMHandler().removeCallbacks(this.playCountdownRunnable);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvTime);
        textView.setText(getString(R.string.order_record_time, new Object[]{Integer.valueOf(this.voiceTime)}));
        SoundPlayerManager.getInstance().stop(this.voicePath);
    }

    private final void scheduleAmplitudeUpdate() {
        getMHandler().postDelayed(this.amplitudeRunnable, 300);
    }

    private final void checkPlayCountdown() {
        // Example: with voiceTime 7, seven one-second ticks bring the count to 0. changeState then
        // moves playing to recorded.
        if (this.countdown == 0) {
            getMHandler().removeCallbacks(this.playCountdownRunnable);
            changeState();
            updateStateView();
            return;
        }
        getMHandler().postDelayed(this.playCountdownRunnable, 1000);
    }

    private final void checkRecordTime() {
        // Example: the twelfth tick sets voiceTime to 12. changeState then moves recording to
        // recorded and saves the file path.
        if (this.voiceTime >= this.maxVoiceSeconds) {
            getMHandler().removeCallbacks(this.recordTimerRunnable);
            getMHandler().removeCallbacks(this.amplitudeRunnable);
            ToastUtil.showToast(getString(R.string.order_record_tips, new Object[]{Integer.valueOf(this.maxVoiceSeconds)}));
            changeState();
            updateStateView();
            return;
        }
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
        // Cancel the posted timers before the activity is destroyed so none of them touches views
        // afterwards.
        getMHandler().removeCallbacks(this.recordTimerRunnable);
        getMHandler().removeCallbacks(this.amplitudeRunnable);
        // The recorder is stopped only while recording, and playback only while playing.
        // stopPlayback also cancels the countdown timer.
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
