package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Stands in for Umeng push's message handler type (see PushAgent). */
public interface UHandler {
    void handleMessage(Context context, UMessage msg);
}
