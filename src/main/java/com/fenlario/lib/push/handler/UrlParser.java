/*
 * Turns a push message into a Uri; DefaultUrlParser uses its url field.
 */
package com.fenlario.lib.push.handler;

import android.net.Uri;

import com.umeng.message.entity.UMessage;

public interface UrlParser {

    Uri parse(UMessage message);

}
