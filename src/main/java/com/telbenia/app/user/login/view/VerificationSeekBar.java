package com.telbenia.app.user.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.telbenia.app.modules.user.R2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a seek bar, a result text and a success image, which VerificationSeekBar_ViewBinding
 * assigns; nothing in this class binds them itself. The getters throw if their field is still
 * null, and the setters reject null. setEnabled forwards only to the seek bar. The stored progress
 * listener has an interface with no methods, so no calls go out through it.
 */
public final class VerificationSeekBar extends FrameLayout {
    @BindView(R2.id.sb_progress)
    public SeekBar mSeekBar;
    @BindView(R2.id.tv_result)
    public TextView mResultTv;
    @BindView(R2.id.iv_seek_success)
    public ImageView mSeekBgIv;
    private OnProgressListener progressListener;

    /**
     * If the field is still null, Intrinsics.throwUninitializedPropertyAccessException is called with the field's name before the value is
     * returned.
     */
    public final ImageView getMSeekBgIv() {
        ImageView imageView = this.mSeekBgIv;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSeekBgIv");
        }
        return imageView;
    }

    public final void setMSeekBgIv(ImageView imageView) {
        // Each setter passes the new value and a label to Intrinsics.checkParameterIsNotNull before storing it.
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.mSeekBgIv = imageView;
    }

    public final TextView getMResultTv() {
        TextView textView = this.mResultTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mResultTv");
        }
        return textView;
    }

    public final void setMResultTv(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.mResultTv = textView;
    }

    public final SeekBar getMSeekBar() {
        SeekBar seekBar = this.mSeekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
        }
        return seekBar;
    }

    public final void setMSeekBar(SeekBar seekBar) {
        Intrinsics.checkParameterIsNotNull(seekBar, "<set-?>");
        this.mSeekBar = seekBar;
    }

    public final void setProgressListener(OnProgressListener onProgressListener) {
        // A null listener is rejected, and the error names "progressListener".
        Intrinsics.checkParameterIsNotNull(onProgressListener, "progressListener");
        this.progressListener = onProgressListener;
    }

    /**
     * The superclass method is not called, so only the seek bar's enabled state changes, not this
     * layout's. The call throws if the seek bar is not yet bound.
     */
    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        SeekBar seekBar = this.mSeekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSeekBar");
        }
        seekBar.setEnabled(enabled);
    }

    /**
     * Only the constructor that takes attributes exists, so the view is meant to be created from
     * XML inflation.
     */
    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnProgressListener {

    }
}
