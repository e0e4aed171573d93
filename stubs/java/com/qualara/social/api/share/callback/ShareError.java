package com.qualara.social.api.share.callback;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

public class ShareError {
    private final int errorCode;
    private final String message;

    public ShareError(String message) {
        this(-1, message);
    }

    public ShareError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
