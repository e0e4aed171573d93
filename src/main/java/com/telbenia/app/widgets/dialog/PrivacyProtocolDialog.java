/*
 * Shows a non-cancelable privacy-protocol notice whose message carries two tappable spans that
 * open the user protocol screen through ARouter. A static showing flag is set true when show
 * actually displays the dialog, and DismissListener resets it through Companion on dismissal. The
 * confirm button only runs the confirm listener, while the cancel button runs its listener and
 * then dismisses. While attached to a window the dialog is registered with CoreEvents.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.R;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyProtocolDialog extends BaseDialog2 {

    /**
     * One flag for the whole process, written by show and by Companion.applyShowing.
     */
    private static boolean showing;
    /**
     * Singleton through which DismissListener resets the flag.
     */
    public static final Companion companion = new Companion(null);

    public PrivacyProtocolDialog(Context context, int gravity) {
        super(context);
        // Title, cancel behavior and the dismiss listener are all configured at construction.
        setupDialog();
    }

    /**
     * When bit 2 of mask is set, gravity is replaced by 49 (Gravity.TOP |
     * Gravity.CENTER_HORIZONTAL). Otherwise gravity is passed through unchanged.
     */
    public PrivacyProtocolDialog(Context context, int gravity, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? 49 : gravity);
    }

    public static final void setShowing(boolean shown) {
        showing = shown;
    }

    private final void setupDialog() {
        setTitle("");
        // Neither Back nor an outside touch closes the dialog, so the cancel button is the way out
        // offered here.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The listener resets showing however the dialog is closed.
        setOnDismissListener(new DismissListener());
    }

    public final void showWithConfirm(ButtonClickListener listener) {
        // A null listener keeps whichever confirm listener was already set.
        if (listener != null) {
            this.confirmClickListener = listener;
        }
        show();
    }

    public void show() {
        if (!isShowing()) {
            // showing becomes true only when the dialog was not already visible.
            showing = true;
            super.show();
        }
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts while the dialog is attached; onDetachedFromWindow undoes it, so the
        // two calls stay paired.
        CoreEvents.register(this);
    }

    public int getLayoutId() {
        return R.layout.dialog_protocol_new;
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
    }

    public void bindView(ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "helper");
        setWidthRatio(0.8f);
        TextView messageTv = viewHolder.getView(R.id.tv_protocol_message);
        TextView cancelTv = viewHolder.getView(R.id.tv_protocol_cancel);
        TextView submitTv = viewHolder.getView(R.id.tv_protocol_submit);
        Intrinsics.checkExpressionValueIsNotNull(submitTv, "submitTv");
        submitTv.setText("确定");
        // The spans use fixed character offsets into the string resource, 11 to 18 and 18 to 27
        // with the end exclusive, so changing the text means updating them. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        SpannableStringBuilder protocolText = new SpannableStringBuilder(getContext().getString(R.string.user_login_dialog_privacy));
        protocolText.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                Intrinsics.checkParameterIsNotNull(view, "widget");
                // Both spans open the same route: the int extra user is 0 here and 1 in the second
                // span. greenChannel skips ARouter interceptors.
                ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 0).greenChannel().navigation(PrivacyProtocolDialog.this.getContext());
            }

            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkParameterIsNotNull(textPaint, "ds");
                // Draws the link in COLOR_T1 without an underline.
                textPaint.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.COLOR_T1));
                textPaint.setUnderlineText(false);
            }
        }, 11, 18, 33);
        protocolText.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                Intrinsics.checkParameterIsNotNull(view, "widget");
                ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 1).greenChannel().navigation(PrivacyProtocolDialog.this.getContext());
            }

            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkParameterIsNotNull(textPaint, "ds");
                textPaint.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.COLOR_T1));
                textPaint.setUnderlineText(false);
            }
        }, 18, 27, 33);
        Intrinsics.checkExpressionValueIsNotNull(messageTv, "messageTv");
        messageTv.setText(protocolText);
        // LinkMovementMethod is what makes the spans respond to taps.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (PrivacyProtocolDialog.this.cancelClickListener != null) {
                    PrivacyProtocolDialog.this.cancelClickListener.onConfirm();
                }
                PrivacyProtocolDialog.this.dismiss();
            }
        });
        // Confirm does not dismiss, so the dialog stays open unless the listener closes it.
        submitTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (PrivacyProtocolDialog.this.confirmClickListener != null) {
                    PrivacyProtocolDialog.this.confirmClickListener.onConfirm();
                }
            }
        });
    }

    public void dismiss() {
        super.dismiss();
    }

    public void setCallbacks(ButtonClickListener... listeners) {
        Intrinsics.checkParameterIsNotNull(listeners, "onBtnClickLs");
        // Passes a copy of the varargs array up to BaseDialog2.
        super.setCallbacks(Arrays.copyOf(listeners, listeners.length));
    }

    /**
     * Static bridge from DismissListener to setShowing.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final void setShowingFromCompanion(Companion companion, boolean shown) {
            companion.applyShowing(shown);
        }

        private final void applyShowing(boolean shown) {
            PrivacyProtocolDialog.setShowing(shown);
        }
    }
}
