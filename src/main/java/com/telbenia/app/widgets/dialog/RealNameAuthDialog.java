/*
 * Non-cancelable prompt that asks the user to complete real-name authentication and opens the
 * attestation web page. The title, message and button text are fixed strings. Cancel only
 * dismisses, and tv_submit opens the page without closing the prompt. While attached to its window
 * the dialog is registered with CoreEvents. An auth-status event, handled on the main thread,
 * closes it once the user session carries the flag being checked. show sets a static showing flag,
 * readable through isDialogShowing, and the dismiss listener clears it.
 */
package com.telbenia.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.telbenia.app.R;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.event.UserEvent;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameAuthDialog extends CertificationDialog {

    /**
     * Shared by all instances, so it reflects the most recent show or dismiss of any of them.
     */
    private static boolean showing;

    public RealNameAuthDialog(Context context) {
        this(context, 49);
    }

    public RealNameAuthDialog(Context context, int themeResId) {
        super(context);

        initView();
    }

    public static boolean isDialogShowing() {
        return showing;
    }

    private void initView() {
        setTitle("提示");
        setPositiveText("去认证");
        setMessage("您还没有实名认证，点击去认证前往认证");

        setOnCancelListener(new ActionCallback() {
            @Override
            public void onAction() {
                dismiss();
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
        // Repeat calls made while the dialog is visible are ignored.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAuthStatus(UserEvent.AuthStatusEvent event) {
        // Reads the current session flags each time the event arrives. Without the flag, the
        // dialog stays open.
        boolean flag = ServiceHelper.getService(UserServiceApi.class).getUserSession().getFlags().hasFlag(38L);
        if (flag) dismiss();
    }

    @Override
    public void bindView(ViewHolder holder) {
        super.bindView(holder);
        holder.getView(R.id.tv_submit).setOnClickListener(v -> goToRealNameAuth());
    }

    private void goToRealNameAuth() {
        try {
            RouterHelper.openUriWithoutTitle(Uri.parse(WebUrlProvider.getAttestationUrl()), getContext(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }
            });
        } catch (Exception e) {
            // Routing failures are only reported through CoreEvents, and the prompt stays visible.
            CoreEvents.reportError(e.getMessage());
        }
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
