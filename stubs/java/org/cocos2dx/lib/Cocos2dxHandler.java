// Stands in for the Cocos2d-x engine's main-thread handler (the engine is native code that is not
// on Maven Central): message 1 shows the engine's dialog.
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class Cocos2dxHandler extends Handler {
    public static final int HANDLER_SHOW_DIALOG = 1;

    private final WeakReference<Activity> activity;

    public Cocos2dxHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    public static class DialogMessage {
        public final String title;
        public final String message;

        public DialogMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != HANDLER_SHOW_DIALOG || !(msg.obj instanceof DialogMessage)) {
            return;
        }
        Activity owner = activity.get();
        // A dialog asked for after the activity is gone or finishing is dropped; the engine's own
        // handler shows it without this check.
        if (owner == null || owner.isFinishing()) {
            return;
        }
        DialogMessage dialog = (DialogMessage) msg.obj;
        new AlertDialog.Builder(owner)
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }
}
