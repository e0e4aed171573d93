/*
 * ServerException with only empty and message constructors, so its error code stays 0.
 */
package com.dalvenix.core.exception;

public class SimpleException extends ServerException {

	public SimpleException() {
		super();
	}

	public SimpleException(String detailMessage) {
		super(detailMessage);
	}

	
}
