/*
 * CoreException subtype whose three constructors pass straight through: no arguments, error code
 * with message, or a cause.
 */
package com.dalvenix.core.exception;

/**
 * 服务器连接异常
 *
 */
public class ConnectException extends CoreException {

	public ConnectException() {
		super();
	}

	public ConnectException(int errorCode, String detailMessage) {
		super(errorCode, detailMessage);
	}

	public ConnectException(Throwable throws1) {
		super(throws1);
	}

}
