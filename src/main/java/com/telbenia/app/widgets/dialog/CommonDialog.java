/*
 * Shows a server-described dialog: the constructor copies title, content, touch-outside behaviour
 * and buttons from a ProtoMessages.DialogInfo. bindView then shows up to two buttons, whose clicks
 * may open a route before dismissing. A static flag records whether one is showing; show sets it
 * and the dismiss listener clears it, and other code reads it through isDialogShowing. While
 * attached to a window the dialog is registered with CoreEvents.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.R;
import com.telbenia.app.common.router.RouterHelper;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;

import app.room.ProtoMessages;

public class CommonDialog extends CertificationDialog {
    /**
     * Static, so it is shared by every CommonDialog instance rather than tracked per dialog.
     */
    private static boolean sShowing;
    private ProtoMessages.ButtonInfo negativeButton;
    private ProtoMessages.ButtonInfo positiveButton;
    private ProtoMessages.DialogInfo dialogParams;
    private ProtoMessages.ButtonInfo[] buttons;

    public CommonDialog(Context context, ProtoMessages.DialogInfo dialogParams) {
        super(context);
        this.dialogParams = dialogParams;
        this.buttons = dialogParams.buttons;
        initDialog();
    }

    private void initDialog() {
        setTitle(dialogParams.title);
        setMessage(dialogParams.content);
        setOnCancelListener(new ActionCallback() {
            @Override
            public void onAction() {
                dismiss();
            }
        });
        // The back key does not cancel; outCanPress alone decides whether a touch outside may.
        setCancelable(false);
        setCanceledOnTouchOutside(dialogParams.outCanPress);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sShowing = false;
            }
        });
        // Type 1 becomes the positive button and type 2 the negative; other types are ignored, and
        // with duplicates the last one of a type wins.
        for (ProtoMessages.ButtonInfo button : buttons) {
            if (button.type == 1) {
                positiveButton = button;
            } else if (button.type == 2) {
                negativeButton = button;
            }
        }


    }

    @Override
    public void show() {
        // A dialog already on screen returns before touching the flag, so repeated calls do not
        // show it twice.
        if (isShowing()) {
            return;
        }
        sShowing = true;
        super.show();
    }

    public static boolean isDialogShowing() {
        return sShowing;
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
        bindButtons();
    }

    private void bindButtons() {
        TextView cancelBtn = contentHolder.getView(R.id.tv_cancel);
        TextView sureBtn = contentHolder.getView(R.id.tv_submit);
        // A missing button is set to GONE and given empty text, so its click listener, though
        // still attached, cannot be reached.
        cancelBtn.setVisibility(negativeButton != null ? View.VISIBLE : View.GONE);
        sureBtn.setVisibility(positiveButton != null ? View.VISIBLE : View.GONE);
        cancelBtn.setText(negativeButton != null ? negativeButton.text : "");
        sureBtn.setText(positiveButton != null ? positiveButton.text : "");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty route only closes the dialog; otherwise it navigates first and closes
                // afterwards.
                if (negativeButton.route.isEmpty()) {
                    dismiss();
                } else {
                    routeTo(negativeButton.route);
                    dismiss();
                }
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveButton.route.isEmpty()) {
                    dismiss();
                } else {
                    routeTo(positiveButton.route);
                    dismiss();
                }
            }
        });
    }

    /**
     * 路由跳转
     */
    private void routeTo(String route) {
        // Navigation starts from the activity at the top of BaseApp.gStack; any exception is
        // printed and swallowed, so the click handler still dismisses.
        try {
            RouterHelper.openUriWithoutTitle(Uri.parse(route), BaseApp.gStack.getTopActivity(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
