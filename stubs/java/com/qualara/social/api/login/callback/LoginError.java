/*
 * Holds one failed login's type, code and message.
 */
package com.qualara.social.api.login.callback;
/*
 * Stands in for the social sign-in/share module (com.qualara.social.api, not in the tree).
 */

public class LoginError {
    private final int loginType;
    private final int errorCode;
    private final String message;

    public LoginError(int loginType, int errorCode, String message) {
        this.loginType = loginType;
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoginError{type=" + loginType + ", code=" + errorCode + ", message=" + message + "}";
    }
}
