package com.tencent.tauth;
/*
 * Stands in for the Tencent QQ open SDK (com.tencent.tauth, not served by Maven Central): there is
 * no QQ on this device, so sign-in and shares report an error.
 */

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
