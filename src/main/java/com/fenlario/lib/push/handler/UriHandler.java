package com.fenlario.lib.push.handler;

import android.content.Context;
import android.net.Uri;

/**
 * U-Push 消息 Uri 处理器
 */
public interface UriHandler {

    /**
     * 打开指定App Activity
     */
    void open(Context context, Uri uri);
}
