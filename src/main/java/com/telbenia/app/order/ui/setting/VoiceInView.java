/*
 * A LinearLayout that records a voice clip and plays it back, switching between two modes. Record
 * mode shows only the record button. Play mode shows the play and re-record buttons, and each mode
 * sets its own tip text. A bound ChatAudioPanelView does the recording; onRecordFinished stores
 * the path and duration and switches to play mode. Playback goes through the SoundPlayerManager
 * singleton with this view as callback, so onComplete and onError return the UI to play mode. The
 * four @BindView fields must be filled by VoiceInView_ViewBinding before any mode or tip method
 * runs, because reading an unset one throws.
 */
package com.telbenia.app.order.ui.setting;

import android.view.View;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telbenia.app.common.SoundPlayerManager;
import com.telbenia.app.order.R;
import com.telbenia.app.widgets.voice.ChatAudioPanelView;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceInView extends LinearLayout implements SoundPlayerManager.PlayCallback,
        SkillSettingFlags, SkillStatusFlags, ChatAudioPanelView.RecordListener {
    /**
     * Holds no members; only a single instance is created.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Duration from the last finished recording; stored as a long but exposed as an int.
     */
    private long voiceTimeInterval;
    /**
     * Second choice after voiceUri, both for playback and for getVoiceUri.
     */
    private String fallbackVoiceUri;
    /**
     * Set only by onRecordFinished, to the recorded file path.
     */
    private String voiceUri;
    /**
     * Null until bindRecordPanel. The record callbacks then do nothing but still return true.
     */
    private ChatAudioPanelView chatAudioPanel;

    /**
     * Public so the binding class can assign it directly; left null after unbind.
     */
    @BindView(R.id.tv_voice_operate_tip)
    public TextView operateTipTextView;
    @BindView(R.id.ll_voice_play)
    public VoicePlayButton voicePlayBtn;
    @BindView(R.id.ll_voice_record)
    public VoiceRecordButton voiceRecordBtn;
    @BindView(R.id.btn_voice_rerecord)
    public TextView voiceRerecordBtn;

    /**
     * Throws UninitializedPropertyAccessException before binding or after unbind has cleared the
     * field; the other getters behave the same way.
     */
    public final TextView getVoiceRerecordBtn() {
        TextView textView = this.voiceRerecordBtn;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceRerecordBtn");
        }
        return textView;
    }

    /**
     * Rejects null, so a cleared state can only come from unbind, not from a setter.
     */
    public final void setVoiceRerecordBtn(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.voiceRerecordBtn = textView;
    }

    public final VoiceRecordButton getVoiceRecordBtn() {
        VoiceRecordButton voiceRecordButton = this.voiceRecordBtn;
        if (voiceRecordButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceRecordBtn");
        }
        return voiceRecordButton;
    }

    public final void setVoiceRecordBtn(VoiceRecordButton voiceRecordButton) {
        Intrinsics.checkParameterIsNotNull(voiceRecordButton, "<set-?>");
        this.voiceRecordBtn = voiceRecordButton;
    }

    public final VoicePlayButton getVoicePlayBtn() {
        VoicePlayButton voicePlayButton = this.voicePlayBtn;
        if (voicePlayButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voicePlayBtn");
        }
        return voicePlayButton;
    }

    public final void setVoicePlayBtn(VoicePlayButton voicePlayButton) {
        Intrinsics.checkParameterIsNotNull(voicePlayButton, "<set-?>");
        this.voicePlayBtn = voicePlayButton;
    }

    public final TextView getOperateTipTextView() {
        TextView textView = this.operateTipTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("operateTipTextView");
        }
        return textView;
    }

    public final void setOperateTipTextView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.operateTipTextView = textView;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden record button takes no layout space while play and
     * re-record are shown.
     */
    private final void showPlayMode() {
        VoicePlayButton voicePlayButton = this.voicePlayBtn;
        if (voicePlayButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voicePlayBtn");
        }
        voicePlayButton.setVisibility(View.VISIBLE);
        TextView textView = this.voiceRerecordBtn;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceRerecordBtn");
        }
        textView.setVisibility(View.VISIBLE);
        VoiceRecordButton voiceRecordButton = this.voiceRecordBtn;
        if (voiceRecordButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceRecordBtn");
        }
        voiceRecordButton.setVisibility(View.GONE);
        String string = getResources().getString(R.string.order_voice_click_play);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.st…g.order_voice_click_play)");
        setVoiceOperateTip(string);
    }

    /**
     * Exact inverse of showPlayMode; it is also used after a recording that was too short.
     */
    private final void showRecordMode() {
        VoicePlayButton voicePlayButton = this.voicePlayBtn;
        if (voicePlayButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voicePlayBtn");
        }
        voicePlayButton.setVisibility(View.GONE);
        TextView textView = this.voiceRerecordBtn;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceRerecordBtn");
        }
        textView.setVisibility(View.GONE);
        VoiceRecordButton voiceRecordButton = this.voiceRecordBtn;
        if (voiceRecordButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceRecordBtn");
        }
        voiceRecordButton.setVisibility(View.VISIBLE);
        String string = getResources().getString(R.string.order_voice_record_tip);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.st…g.order_voice_record_tip)");
        setVoiceOperateTip(string);
    }

    private final void setVoiceOperateTip(String tip) {
        TextView textView = this.operateTipTextView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("operateTipTextView");
        }
        textView.setText(tip);
    }

    /**
     * Keeps the duration and pushes it to the play button so the shown length matches the stored
     * one.
     */
    private final void setVoiceTimeInterval(long timeInterval) {
        this.voiceTimeInterval = timeInterval;
        VoicePlayButton voicePlayButton = this.voicePlayBtn;
        if (voicePlayButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voicePlayBtn");
        }
        voicePlayButton.setVoiceTimeInternal(timeInterval);
    }

    public final int getVoiceTimeInterval() {
        // The narrowing cast keeps 5000 as 5000, but a value beyond the int range would wrap.
        return (int) this.voiceTimeInterval;
    }

    private final void stopPlaying() {
        // Stops every sound in the shared player, not only this view's clip.
        SoundPlayerManager.getInstance().stopAll();
    }

    private final void resetPlayButton() {
        VoicePlayButton voicePlayButton = this.voicePlayBtn;
        if (voicePlayButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voicePlayBtn");
        }
        voicePlayButton.stopPlaying();
    }

    /**
     * Prefers voiceUri, then the fallback, then "". For example, a null voiceUri with fallback "a"
     * gives "a", and both empty give "".
     */
    public final String getVoiceUri() {
        String str = "";
        if (!TextUtils.isEmpty(this.voiceUri)) {
            return this.voiceUri;
        }
        return TextUtils.isEmpty(this.fallbackVoiceUri) ? str : this.fallbackVoiceUri;
    }

    @Override
    public void onRecordFinished(String path, long duration) {
        this.voiceUri = path;
        setVoiceTimeInterval(duration);
        showPlayMode();
    }

    @Override
    public void onRecordTooShort() {
        showRecordMode();
    }

    @Override
    public boolean onStartPlay() {
        // With no clip at all, an error toast is shown and false is returned so the caller can
        // treat playback as not started.
        if (TextUtils.isEmpty(this.fallbackVoiceUri) && TextUtils.isEmpty(this.voiceUri)) {
            ToastUtil.showToastRes(R.string.order_data_err);
            return false;
        }
        SoundPlayerManager instance = SoundPlayerManager.getInstance();
        String str = this.voiceUri;
        // Falls back only when voiceUri is null; an empty but non-null voiceUri is passed to play
        // as is.
        if (str == null) {
            str = this.fallbackVoiceUri;
        }
        // Passing this as the callback routes onComplete and onError back here so the UI can
        // reset.
        instance.play(str, false, this);
        String string = getResources().getString(R.string.order_voice_playing);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.order_voice_playing)");
        setVoiceOperateTip(string);
        return true;
    }

    @Override
    public boolean onStopPlay() {
        stopPlaying();
        String string = getResources().getString(R.string.order_voice_click_play);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.st…g.order_voice_click_play)");
        setVoiceOperateTip(string);
        return true;
    }

    /**
     * Binds the panel that records, and takes its results through onRecordFinished.
     */
    public final void bindRecordPanel(ChatAudioPanelView chatAudioPanelView) {
        this.chatAudioPanel = chatAudioPanelView;
        chatAudioPanelView.setListener(this);
    }

    @Override
    public boolean onStartRecord() {
        ChatAudioPanelView chatAudioPanelView = this.chatAudioPanel;
        if (chatAudioPanelView == null) {
            return true;
        }
        chatAudioPanelView.startRecording();
        return true;
    }

    @Override
    public boolean onStopRecord() {
        ChatAudioPanelView chatAudioPanelView = this.chatAudioPanel;
        if (chatAudioPanelView == null) {
            return true;
        }
        chatAudioPanelView.stopRecording();
        return true;
    }

    @Override
    public void onError() {
        showPlayMode();
        resetPlayButton();
    }

    @Override
    public void onComplete() {
        showPlayMode();
        resetPlayButton();
    }

    /**
     * Passes a null Context to LinearLayout; only the two-argument constructor gives the view a
     * real Context.
     */
    protected VoiceInView() {
        super(null);
    }

    /**
     * Constructor used when the view is inflated from XML; its attributes go to LinearLayout.
     */
    public VoiceInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
