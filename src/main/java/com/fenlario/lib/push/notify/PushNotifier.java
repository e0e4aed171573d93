/*
 * Turns a push message into a URI through the config's URL parser and opens it with the config's
 * URI handler; a null message does nothing.
 */
package com.fenlario.lib.push.notify;

import android.content.Context;

import com.fenlario.lib.push.PushConfig;
import com.umeng.message.entity.UMessage;

public class PushNotifier {
    public static void showNotification(Context context, PushConfig pushConfig, UMessage uMessage) {
        if (uMessage == null) {
            return;
        }
        pushConfig.getUriHandler().open(context, pushConfig.getUrlParser().parse(uMessage));
    }
}
