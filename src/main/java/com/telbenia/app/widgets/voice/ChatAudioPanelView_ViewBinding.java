/*
 * Wires ChatAudioPanelView's three bound fields to child views by id, and clears them again. The
 * constructor looks up each id under source and requires a view of the expected type there. unbind
 * nulls the three fields and its own target, so the panel drops those views and a second unbind
 * throws IllegalStateException.
 */
package com.telbenia.app.widgets.voice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.R;

public class ChatAudioPanelView_ViewBinding implements Unbinder {

    private ChatAudioPanelView target;

    public ChatAudioPanelView_ViewBinding(ChatAudioPanelView target, View source) {
        this.target = target;

        target.mTvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_count_down_tip, "field 'mTvTimeTip'", TextView.class);
        target.mRecordingLayout = Utils.findRequiredViewAsType(source, R.id.ll_recording, "field 'mRecordingLayout'", LinearLayout.class);
        target.mMicVolume = Utils.findRequiredViewAsType(source, R.id.iv_mic_volume, "field 'mMicVolume'", ChatMicVolumeTipView.class);
    }

    @Override
    public void unbind() {
        ChatAudioPanelView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTimeTip = null;
        target.mRecordingLayout = null;
        target.mMicVolume = null;
    }
}
