/*
 * Shows a titled message dialog with a submit and a cancel button and reports each tap to an
 * optional callback. Callers fill the fields through the setters, and bindView copies them into
 * the layout's views. Both buttons run their callback first and then dismiss. show refuses to show
 * the dialog again while it is visible.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.R;
import com.telbenia.app.widgets.button.GradientButton;

/**
 * 认证身份的dialog
 */
public class CertificationDialog extends BaseDialog2 {

    private CharSequence title;
    protected CharSequence message;
    private Boolean cancelable;
    private Boolean hideCancel;
    private int textColor;
    private int gravity;
    protected Context context;
    private SecondaryActionCallback confirmListener;
    private ActionCallback cancelListener;
    protected String positiveText;
    protected String negativeText;


    public CertificationDialog(Context context) {
        super(context);
        this.cancelable = false;
        this.hideCancel = false;
        this.gravity = Gravity.CENTER;
        this.context = context;
        // The text color is fixed to white at construction and is applied only to the submit
        // button.
        textColor = context.getResources().getColor(R.color.white);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setHideCancel(Boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    public void setCancelable2(Boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnConfirmListener(SecondaryActionCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setOnCancelListener(final ActionCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getLayoutId() {
        return R.layout.dialog_certification_new;
    }

    public void bindView(ViewHolder viewHolder) {
        setWidthRatio(0.86f);
        TextView titleTv = viewHolder.getView(R.id.tv_title);
        TextView messageTv = viewHolder.getView(R.id.tv_message);
        TextView cancelTv = viewHolder.getView(R.id.tv_cancel);
        GradientButton submitButton = viewHolder.getView(R.id.tv_submit);
        // A null or empty title falls back to the literal "提示"; a null or empty message hides the
        // message view further down.
        titleTv.setText(TextUtils.isEmpty(this.title) ? "提示" : this.title);
        // Empty button texts keep whatever text the layout defines.
        if (!TextUtils.isEmpty(positiveText)) {
            submitButton.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            cancelTv.setText(negativeText);
        }
        submitButton.setTextColor(textColor);
        messageTv.setText(this.message);
        messageTv.setGravity(this.gravity);
        // The dialog dismisses after a submit tap even when no confirm listener was set.
        viewHolder.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CertificationDialog.this.confirmListener != null) {
                    CertificationDialog.this.confirmListener.onAction();
                }
                dismiss();
            }
        });
        viewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CertificationDialog.this.cancelListener != null) {
                    CertificationDialog.this.cancelListener.onAction();
                }
                dismiss();
            }
        });
        // This only ever hides cancel; with hideCancel false the layout's own visibility stays in
        // effect.
        if (this.hideCancel) {
            cancelTv.setVisibility(View.GONE);
        }
        // An empty message removes the view from the layout with GONE, so it takes no space.
        if (TextUtils.isEmpty(this.message)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void show() {
        // The guard stops a second show while the dialog is on screen.
        if (!isShowing()) {
            super.show();
        }
    }
}
