/*
 * Certification prompt that sends the user to the bind-phone screen. initView fills the title,
 * message and button text from string resources and makes the dialog non-cancelable. It wires
 * cancel to a plain dismiss and confirm to gotoBindPhone, and the tv_submit view bound in bindView
 * leads to the same method. show raises a static showing flag, and the dismiss listener clears it.
 * The dialog is registered with CoreEvents only while it is attached to its window.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.telbenia.app.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;

/**
 * 手机认证对话框
 */
public class BindPhoneDialog extends CertificationDialog {

    /**
     * Static, so every instance shares it instead of each dialog tracking its own.
     */
    private static boolean showing;

    public BindPhoneDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setTitle(context.getString(R.string.bind_phone_title));
        setMessage(context.getString(R.string.bind_phone_content));
        setPositiveText(context.getString(R.string.bind_phone_goto_bind_phone));

        setOnCancelListener(new ActionCallback() {
            @Override
            public void onAction() {
                dismiss();
            }
        });

        setOnConfirmListener(new SecondaryActionCallback() {
            @Override
            public void onAction() {
                gotoBindPhone();

            }
        });

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showing = false;
            }
        });
    }

    @Override
    public void show() {
        // Calling show on a dialog that is already visible does nothing and leaves the flag as it
        // is.
        if (isShowing()) return;
        showing = true;
        super.show();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CoreEvents.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
    }

    @Override
    public void bindView(ViewHolder holder) {
        super.bindView(holder);
        holder.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("linVegaphoneNum", "gotoBindPhone");
                gotoBindPhone();
            }
        });
    }

    private void gotoBindPhone() {
        // Routes through ARouter with an empty phoneNum extra. greenChannel skips the ARouter
        // interceptors for this navigation.
        ARouter.getInstance()
                .build("/login/login/BindPhoneActivity")
                .withString("phoneNum", "")
                .greenChannel()
                .navigation();

        // The prompt closes right after the navigation call.
        dismiss();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }
}
