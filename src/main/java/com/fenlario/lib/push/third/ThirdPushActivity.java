/*
 * Activity opened by a push-notification click through Umeng's notify-click activity: it rebuilds
 * the message from the intent's JSON "body" extra, posts it to its Handler, and the handler passes
 * it to PushNotifier and finishes the activity. onCreate must create the handler before onMessage
 * posts to it, and onDestroy drops any pending message of type 1. Because handling is posted, it
 * runs on the looper of the thread that ran onCreate, after onMessage returns.
 */
package com.fenlario.lib.push.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenlario.lib.push.PushManager;
import com.fenlario.lib.push.notify.PushNotifier;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ThirdPushActivity extends UmengNotifyClickActivity {

    private MessageHandler handler;
    private UMessage message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new MessageHandler(this);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        final String body = intent.getStringExtra("body");
        // A missing or empty body returns without posting anything and without finishing the
        // activity.
        if (TextUtils.isEmpty(body)) return;

        try {
            message = new UMessage(new JSONObject(body));
            Message msg = new Message();
            msg.obj = message;
            msg.what = 1;
            handler.sendMessage(msg);
        } catch (Exception e) {
            // Malformed JSON or a failed UMessage build closes the activity without opening
            // anything.
            finish();
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    private class MessageHandler extends Handler {

        /**
         * Held weakly, so a queued message does not keep a destroyed activity reachable;
         * isValidMessage skips messages whose activity is gone.
         */
        private WeakReference<Activity> activityRef;

        private MessageHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (isValidMessage(msg, activityRef)) {
                final UMessage message = (UMessage) msg.obj;
                PushNotifier.showNotification(activityRef.get(), PushManager.getInstance().getConfig(), message);
                activityRef.get().finish();
            }
            super.handleMessage(msg);
        }
    }

    private static boolean isValidMessage(Message msg, WeakReference<Activity> activityRef) {
        return 1 == msg.what
                && activityRef != null
                && activityRef.get() != null && msg.obj instanceof UMessage;
    }
}
