/*
 * Result block inside a bridge message; a fresh one has code 0, status "ok" and empty strings.
 */
package com.talmero.b.a;

public class BridgeResponse {
	public int code;
	public String message;
	public String detail;
	public String status;
	public Object result;

	public BridgeResponse() {
		code = 0;
		message = "";
		detail = "";
		status = "ok";
		result = "";
	}
}
