/*
 * Turns the message's url field straight into a Uri, without any checks.
 */
package com.fenlario.lib.push.handler;

import android.net.Uri;

import com.umeng.message.entity.UMessage;

public class DefaultUrlParser implements UrlParser {
    @Override
    public Uri parse(UMessage message) {
        return Uri.parse(message.url);
    }
}
