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


    /**
     * Defaults: the cancel button is visible, the message is centred, and the confirm text is
     * white.
     */
    public CertificationDialog(Context context) {
        super(context);
        this.cancelable = false;
        this.hideCancel = false;
        this.gravity = Gravity.CENTER;
        this.context = context;
        textColor = context.getResources().getColor(R.color.white);
    }

    public void setTitle(CharSequence charSequence) {
        this.title = charSequence;
    }

    public void setMessage(CharSequence charSequence) {
        this.message = charSequence;
    }

    public void setHideCancel(Boolean bool) {
        this.hideCancel = bool;
    }

    public void setCancelable2(Boolean bool) {
        this.cancelable = bool;
    }

    public void setOnConfirmListener(SecondaryActionCallback secondaryActionCallback) {
        this.confirmListener = secondaryActionCallback;
    }

    public void setOnCancelListener(final ActionCallback secondaryActionCallback) {
        this.cancelListener = secondaryActionCallback;
    }

    public void setGravity(int i) {
        this.gravity = i;
    }

    public int getLayoutId() {
        return R.layout.dialog_certification_new;
    }

    /**
     * Everything here is read from the fields, so the setters have to run before the view is
     * bound.
     */
    public void bindView(ViewHolder viewHolder) {
        setWidthRatio(0.86f);
        TextView textView = (TextView) viewHolder.getView(R.id.tv_title);
        TextView textView2 = (TextView) viewHolder.getView(R.id.tv_message);
        TextView textView3 = (TextView) viewHolder.getView(R.id.tv_cancel);
        GradientButton gradientButton = (GradientButton) viewHolder.getView(R.id.tv_submit);
        String str = "提示";
        // A null or empty title falls back to "提示".
        textView.setText(TextUtils.isEmpty(this.title) ? str : this.title);
        // Null or empty button texts keep whatever text the layout already has.
        if (!TextUtils.isEmpty(positiveText)) {
            gradientButton.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            textView3.setText(negativeText);
        }
        gradientButton.setTextColor(textColor);
        textView2.setText(this.message);
        textView2.setGravity(this.gravity);
        // Both buttons run their callback first and then dismiss. Without a callback, the button
        // only dismisses.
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
        // setHideCancel(null) fails here, because unboxing a null Boolean throws.
        if (this.hideCancel) {
            textView3.setVisibility(View.GONE);
        }
        // A null or empty message hides the message view completely.
        if (TextUtils.isEmpty(this.message)) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveText(String str) {
        this.positiveText = str;
    }

    public void setNegativeText(String str) {
        this.negativeText = str;
    }

    /**
     * Calling show again while the dialog is visible does nothing.
     */
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }
}
