/*
 * Result of one payment attempt, posted through CoreEvents: id is the payId the caller gave
 * PayCtrl, and errorMsg may be null.
 */
package com.telbenia.telbenia.pay.event;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public final class PayEvent {
    private final int id;
    private final boolean isSuccess;
    private final String errorMsg;

    public PayEvent(int id, boolean isSuccess, String errorMsg) {
        this.id = id;
        this.isSuccess = isSuccess;
        this.errorMsg = errorMsg;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }
}
