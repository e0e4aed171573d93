/*
 * Holds the payload a module serializes to JSON: data, a callback id that starts as "callback",
 * and a response.
 */
package com.talmero.b.a;

public class BridgeMessage {
	public String data;
	public String callbackId;
	public BridgeResponse response;

	public BridgeMessage() {
		data = "";
		callbackId = "callback";
		response = new BridgeResponse();
	}
}
