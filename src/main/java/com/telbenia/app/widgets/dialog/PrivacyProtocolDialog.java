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

/**
 * Privacy agreement dialog. Both buttons report through ButtonClickListener.onConfirm, and the
 * body text carries two tappable links.
 */
public final class PrivacyProtocolDialog extends BaseDialog2 {

    /**
     * Static, so it is shared by every instance. show() sets it and DismissListener clears it.
     */
    private static boolean showing;
    public static final Companion companion = new Companion(null);

    public PrivacyProtocolDialog(Context context, int gravity) {
        super(context);
        setupDialog();
    }

    /**
     * When bit 2 of i2 is set, gravity is replaced by 49 (Gravity.TOP |
     * Gravity.CENTER_HORIZONTAL). Otherwise i is passed through unchanged.
     */
    public PrivacyProtocolDialog(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? 49 : i);
    }

    public static final void setShowing(boolean z) {
        showing = z;
    }

    private final void setupDialog() {
        setTitle("");
        // The back key and outside taps cannot close the dialog, so the user has to use one of the
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Every dismissal clears the static showing flag, whichever button caused it.
        setOnDismissListener(new DismissListener());
    }

    /**
     * A null listener keeps the confirm listener that was already set.
     */
    public final void showWithConfirm(ButtonClickListener buttonClickListener) {
        if (buttonClickListener != null) {
            this.confirmClickListener = buttonClickListener;
        }
        show();
    }

    public void show() {
        // If this instance is already visible, the call does nothing and the flag is left alone.
        if (!isShowing()) {
            showing = true;
            super.show();
        }
    }

    /**
     * Registration follows the window's lifetime and is undone in onDetachedFromWindow, so the two
     * must stay paired.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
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
        TextView textView = (TextView) viewHolder.getView(R.id.tv_protocol_message);
        TextView textView2 = (TextView) viewHolder.getView(R.id.tv_protocol_cancel);
        TextView textView3 = (TextView) viewHolder.getView(R.id.tv_protocol_submit);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "submitTv");
        textView3.setText("确定");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getContext().getString(R.string.user_login_dialog_privacy));
        // 11 and 18 are character offsets into user_login_dialog_privacy. If that text changes,
        // the offsets must change with it, or the wrong characters become links, and setSpan
        // throws once they run past the end. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                Intrinsics.checkParameterIsNotNull(view, "widget");
                ARouter.getInstance().build("/login/UserProtocolActivity").withInt("user", 0).greenChannel().navigation(PrivacyProtocolDialog.this.getContext());
            }

            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkParameterIsNotNull(textPaint, "ds");
                textPaint.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.COLOR_T1));
                textPaint.setUnderlineText(false);
            }
        }, 11, 18, 33);
        // This span covers characters 18 to 27 and opens the same route as the first one, with
        // "user" set to 1 instead of 0.
        spannableStringBuilder.setSpan(new ClickableSpan() {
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
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "messageTv");
        textView.setText(spannableStringBuilder);
        // Without a LinkMovementMethod, taps on the text never reach the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The cancel button also calls onConfirm, but on the cancel listener, and then
                // dismisses the dialog.
                ButtonClickListener buttonClickListener = PrivacyProtocolDialog.this.cancelClickListener;
                if (buttonClickListener != null) {
                    buttonClickListener.onConfirm();
                }
                PrivacyProtocolDialog.this.dismiss();
            }
        });
        // Unlike cancel, confirm leaves the dialog open.
        textView3.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ButtonClickListener buttonClickListener = PrivacyProtocolDialog.this.confirmClickListener;
                if (buttonClickListener != null) {
                    buttonClickListener.onConfirm();
                }
            }
        });
    }

    public void dismiss() {
        super.dismiss();
    }

    public void setCallbacks(ButtonClickListener... buttonClickListenerArr) {
        Intrinsics.checkParameterIsNotNull(buttonClickListenerArr, "onBtnClickLs");
        // The varargs array is copied before it is handed to the base class.
        super.setCallbacks(Arrays.copyOf(buttonClickListenerArr, buttonClickListenerArr.length));
    }

    /**
     * Gives static access to the showing flag for DismissListener.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final void setShowingFromCompanion(Companion companion, boolean z) {
            companion.applyShowing(z);
        }

        private final void applyShowing(boolean z) {
            PrivacyProtocolDialog.setShowing(z);
        }
    }
}
