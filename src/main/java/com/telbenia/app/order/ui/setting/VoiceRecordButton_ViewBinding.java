/*
 * Fills VoiceRecordButton's single content-text field from a root view by id, and unbind nulls it.
 * Unbinding twice throws IllegalStateException.
 */
package com.telbenia.app.order.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;

public final class VoiceRecordButton_ViewBinding implements Unbinder {
    private VoiceRecordButton target;

    /**
     * The lookup throws if no view with this id exists under the root or if it is not a TextView.
     */
    public VoiceRecordButton_ViewBinding(VoiceRecordButton voiceRecordButton, View view) {
        this.target = voiceRecordButton;
        voiceRecordButton.voiceRecordContent = Utils.findRequiredViewAsType(view, R.id.tv_voice_record_content, "field 'voiceRecordContent'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VoiceRecordButton voiceRecordButton = this.target;
        // A null target means unbind already ran, so the second call throws.
        if (voiceRecordButton != null) {
            this.target = null;
            voiceRecordButton.voiceRecordContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
