/*
 * Fills VoicePlayButton's playing-image and content-text fields from a root view by id; unbind
 * nulls both. A second unbind throws IllegalStateException because the target is already null.
 */
package com.telbenia.app.order.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.order.R;

public final class VoicePlayButton_ViewBinding implements Unbinder {
    private VoicePlayButton target;

    /**
     * Each lookup throws at once if its id is missing from the root or has the wrong type.
     */
    public VoicePlayButton_ViewBinding(VoicePlayButton voicePlayButton, View view) {
        this.target = voicePlayButton;
        voicePlayButton.playingVoiceImageView = Utils.findRequiredViewAsType(view, R.id.iv_voice_playing, "field 'playingVoiceImageView'", ImageView.class);
        voicePlayButton.contentTextView = Utils.findRequiredViewAsType(view, R.id.tv_voice_play_content, "field 'contentTextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VoicePlayButton voicePlayButton = this.target;
        // A non-null target means this is the first unbind; the target is cleared first so any
        // later call reaches the throw.
        if (voicePlayButton != null) {
            this.target = null;
            voicePlayButton.playingVoiceImageView = null;
            voicePlayButton.contentTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
