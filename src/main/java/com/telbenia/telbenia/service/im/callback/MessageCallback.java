/*
 * Receives either the resulting TIMMessage or an error code and description.
 */
package com.telbenia.telbenia.service.im.callback;

import com.tencent.imsdk.TIMMessage;

public interface MessageCallback {

    public void onSuccess(TIMMessage message);

    public void onError(int code, String desc);

}
