/*
 * Fills the three VerificationSeekBar fields by looking up their ids in source, and throws if a
 * view is missing or of the wrong type. unbind sets the fields back to null, after which the
 * getters on VerificationSeekBar throw. A second unbind call is refused.
 */
package com.telbenia.app.user.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;

public final class VerificationSeekBar_ViewBinding implements Unbinder {
    private VerificationSeekBar target;

    public VerificationSeekBar_ViewBinding(VerificationSeekBar target, View source) {
        this.target = target;
        // The fields are written directly, bypassing the setters and their null checks.
        target.mSeekBgIv = Utils.findRequiredViewAsType(source, R.id.iv_seek_success, "field 'mSeekBgIv'", ImageView.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mResultTv'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSeekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        VerificationSeekBar target = this.target;
        // Clearing target marks the binding as released, so a repeated unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeekBgIv = null;
        target.mResultTv = null;
        target.mSeekBar = null;

    }
}
