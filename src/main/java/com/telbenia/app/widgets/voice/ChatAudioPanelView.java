/*
 * A recording panel that drives a VoiceRecorderUtil and shows the remaining time and a mic level
 * while it runs. startRecording starts the recorder, posts two self-repeating handler messages (a
 * one-second tick and a 200 ms volume tick) and shows the panel; stopRecording and cancelRecording
 * stop the recorder, remove both messages and hide it. The recording flag guards both stop paths,
 * so a second stop or cancel does nothing. When the second counter reaches maxRecordTime, the tick
 * calls stopRecording itself, which reports a finished file or a too-short recording to the
 * listener.
 */
package com.telbenia.app.widgets.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.R;
import com.telbenia.app.utils.VoiceRecorderUtil;
import com.dalvenix.core.ui.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 录音控件
 */
public class ChatAudioPanelView extends FrameLayout {

    @BindView(R.id.tv_count_down_tip)
    TextView mTvTimeTip;
    @BindView(R.id.ll_recording)
    LinearLayout mRecordingLayout;
    @BindView(R.id.iv_mic_volume)
    ChatMicVolumeTipView mMicVolume;


    /**
     * Limits in seconds: stopRecording checks the recorder's elapsed count against minRecordTime,
     * and the one-second tick stops recording at maxRecordTime.
     */
    private int minRecordTime = 3;
    private int maxRecordTime = 12;
    /**
     * When true the tip always shows the seconds left; when false it shows the cancel hint until
     * elapsedSeconds passes 50, then the seconds left.
     */
    private boolean needCountDown = true;

    private VoiceRecorderUtil recorder;

    private RecordListener listener;

    private boolean recording;

    private TimerHandler handler;
    /**
     * Counts one-second ticks since startTimers reset it to zero; only the on-screen tip and the
     * automatic stop read it.
     */
    private int elapsedSeconds;

    /**
     * Holds the view only weakly, so pending messages do not keep it alive; once the view is
     * collected, its messages are dropped. What 1 is the second tick and what 2 is the volume
     * tick.
     */
    private static class TimerHandler extends Handler {

        private WeakReference<ChatAudioPanelView> viewRef;

        private TimerHandler(ChatAudioPanelView view) {
            viewRef = new WeakReference<ChatAudioPanelView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatAudioPanelView view = viewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    view.onSecondTick();
                    break;
                case 2:
                    view.onVolumeTick();
                    break;
            }
        }
    }

    public ChatAudioPanelView(Context context) {
        this(context, null);
    }

    public ChatAudioPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatAudioPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recorder = new VoiceRecorderUtil();
        recording = false;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.order_view_audio_panel, this);
        ButterKnife.bind(this);
        // Created here without a Looper argument, so both timers are delivered on the Looper of
        // the thread that builds the view.
        handler = new TimerHandler(this);
    }

    public interface RecordListener {

        /**
         * 录音完成回调
         *
         * @param filePath     文件路径
         * @param millisLength 录音时长
         */
        void onRecordFinished(String filePath, long millisLength);

        /**
         * 录音时间过短回调
         */
        void onRecordTooShort();
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    private void updateTimeTip() {
        if (needCountDown) {
            mTvTimeTip.setText(getResources().getString(R.string.order_audio_time_survival,
                    maxRecordTime - elapsedSeconds));
        } else {
            if (elapsedSeconds > 50) {
                mTvTimeTip.setText(getResources().getString(R.string.order_audio_time_survival,
                        maxRecordTime - elapsedSeconds));
            } else {
                mTvTimeTip.setText(getResources().getString(R.string.audio_cancel_recording));
            }
        }
    }


    public void startRecording() {
        recording = true;
        recorder.startRecording();
        startTimers();
        updateTimeTip();
        setVisibility(View.VISIBLE);
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        recorder.stopRecording();
        if (listener != null) {
            // The too-short check uses the recorder's own elapsed count, not elapsedSeconds: with
            // minRecordTime 3, a count of 2 shows the toast and calls onRecordTooShort. With no
            // listener set, neither the toast nor any callback happens.
            final long recordTime = recorder.getElapsedSeconds();
            if (recordTime < minRecordTime) {
                ToastUtil.showToast(getResources().getString(R.string.order_audio_too_short));
                listener.onRecordTooShort();
            } else {
                listener.onRecordFinished(recorder.getFilePath(), recorder.getElapsedSeconds());
            }
        }
        removeTimers();
        setVisibility(View.GONE);
        recording = false;
    }

    public void cancelRecording() {
        if (!recording) {
            return;
        }
        // Unlike stopRecording, cancelling reports nothing to the listener.
        recorder.stopRecording();
        removeTimers();
        setVisibility(View.GONE);
        recording = false;
    }

    private void startTimers() {
        elapsedSeconds = 0;
        scheduleSecondTick();
        scheduleVolumeTick();
    }

    /**
     * Both messages reschedule themselves, so removing them is what ends the two loops.
     */
    private void removeTimers() {
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    private void scheduleSecondTick() {
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    private void scheduleVolumeTick() {
        handler.sendEmptyMessageDelayed(2, 200L);
    }

    private void onSecondTick() {
        // With maxRecordTime 12, the twelfth tick (about 12 s after start) calls stopRecording
        // instead of rescheduling, so with the countdown on, the tip last shows 1 second left.
        elapsedSeconds++;
        if (elapsedSeconds >= maxRecordTime) {
            stopRecording();
        } else {
            updateTimeTip();
            scheduleSecondTick();
        }
    }

    private void onVolumeTick() {
        // Samples the recorder every 200 ms and lets ChatMicVolumeTipView turn the value into a
        // bar count.
        mMicVolume.setDecibel(recorder.getAmplitude());
        scheduleVolumeTick();
    }

    public String getFilePath() {
        return recorder.getFilePath();
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }


    public void setNeedCountDown(boolean needCountDown) {
        this.needCountDown = needCountDown;
    }

    public long getTimeInterval() {
        return recorder.getElapsedSeconds();
    }
}
