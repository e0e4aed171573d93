/*
 * Callback that receives a decoded protobuf response with its code, request class and headers.
 */
package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

public interface ProtoListener  {
	void onProtoResponse(int code, Class requestClass, MessageNano buffer, Map<String, String> headers);
}
