package com.tencent.tauth;
/*
 * Stands in for the Tencent QQ open SDK (com.tencent.tauth, not served by Maven Central): there is
 * no QQ on this device, so sign-in and shares report an error.
 */

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
