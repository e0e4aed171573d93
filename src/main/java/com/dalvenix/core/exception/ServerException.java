/*
 * CoreException subtype whose four constructors forward to the matching base ones; only the
 * code-and-message form sets a code other than 0.
 */
package com.dalvenix.core.exception;

/**
 * 服务器错误
 */
public class ServerException extends CoreException {

    public ServerException() {
        super();
    }

    public ServerException(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

    public ServerException(String detailMessage) {
        super(detailMessage);
    }

    public ServerException(Throwable cause) {
        super(cause);
    }
}
