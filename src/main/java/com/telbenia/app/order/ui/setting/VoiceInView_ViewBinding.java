/*
 * Looks up VoiceInView's four child views by id in a given root view and assigns them straight
 * into its public fields. Butterknife's findRequiredViewAsType throws if a view is missing or of
 * the wrong type. unbind nulls all four fields and the stored target. After that, VoiceInView's
 * getters throw, and a second unbind throws IllegalStateException.
 */
package com.telbenia.app.order.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;

public final class VoiceInView_ViewBinding implements Unbinder {
    private VoiceInView target;

    /**
     * The root that is searched may differ from the target whose fields are filled.
     */
    public VoiceInView_ViewBinding(VoiceInView voiceInView, View view) {
        this.target = voiceInView;
        voiceInView.voiceRerecordBtn = Utils.findRequiredViewAsType(view, R.id.btn_voice_rerecord, "field 'voiceRerecordBtn'", TextView.class);
        voiceInView.voiceRecordBtn = Utils.findRequiredViewAsType(view, R.id.ll_voice_record, "field 'voiceRecordBtn'", VoiceRecordButton.class);
        voiceInView.voicePlayBtn = Utils.findRequiredViewAsType(view, R.id.ll_voice_play, "field 'voicePlayBtn'", VoicePlayButton.class);
        voiceInView.operateTipTextView = Utils.findRequiredViewAsType(view, R.id.tv_voice_operate_tip, "field 'operateTipTextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VoiceInView voiceInView = this.target;
        // The target is cleared on the first call, so this check is what turns a repeated unbind
        // into an exception.
        if (voiceInView != null) {
            this.target = null;
            voiceInView.voiceRerecordBtn = null;
            voiceInView.voiceRecordBtn = null;
            voiceInView.voicePlayBtn = null;
            voiceInView.operateTipTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
