/*
 * Opens the activity named in the current PushManager config, inside the app's own package, and
 * passes the message URI as intent data.
 */
package com.fenlario.lib.push.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fenlario.lib.push.PushManager;

public class DefaultUriHandler implements UriHandler {
    @Override
    public void open(Context context, Uri uri) {
        String activityName = PushManager.getInstance().getConfig().getActivityName();
        // With no activity name configured, it only logs an error. NEW_TASK is set because the
        // context need not be an activity.
        if (TextUtils.isEmpty(activityName)) {
            Log.e("DefaultPushMsgHandler", "Empty handleActivityName");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), activityName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
