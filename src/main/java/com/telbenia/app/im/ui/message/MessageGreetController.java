package com.telbenia.app.im.ui.message;

import com.dalvenix.core.ui.baseview.SupportActivity;

/**
 * Shows the greet picker (GreetDialog, a bottom dialog fragment) or the prompt in front of it
 * (PreGreetDialog, whose setting action opens the picker) over one activity, and closes them.
 */
public class MessageGreetController {
    private final SupportActivity activity;
    private GreetDialog greetDialog;
    private PreGreetDialog preGreetDialog;

    public MessageGreetController(SupportActivity activity) {
        this.activity = activity;
    }

    public void showGreetFragment() {
        if (activity.isFinishing()) {
            return;
        }
        greetDialog = new GreetDialog();
        greetDialog.setContext(activity);
        greetDialog.show(activity.getSupportFragmentManager(), "GreetDialog");
    }

    public void showGreetDialog() {
        if (activity.isFinishing()) {
            return;
        }
        preGreetDialog = new PreGreetDialog(activity, new PreGreetDialog.OnSettingClickListener() {
            @Override
            public void onSettingClick() {
                showGreetFragment();
            }
        });
        preGreetDialog.show();
    }

    public void dismissGreet() {
        if (preGreetDialog != null && preGreetDialog.isShowing()) {
            preGreetDialog.dismiss();
        }
        preGreetDialog = null;
        if (greetDialog != null && greetDialog.getFragmentManager() != null) {
            greetDialog.dismissAllowingStateLoss();
        }
        greetDialog = null;
    }
}
