/*
 * CoreException that always takes an error code and message, such as a server ret value.
 */
package com.dalvenix.core.exception;

public class ResponseException extends CoreException {

    public ResponseException(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
