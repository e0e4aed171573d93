/*
 * A NetworkTask whose body comes straight from its request and whose short-link decision is
 * delegated to that request, which must be a NetworkRequest2.
 */
package com.dalvenix.core.connect;

import com.dalvenix.core.cache.ResponseCallback;
import com.dalvenix.core.net.request.NetworkParams;
import com.dalvenix.core.net.request.NetworkRequest2;
import com.dalvenix.core.net.request.PushWrapper;

public class LongLinkTask extends NetworkTask{

	public LongLinkTask(NetworkParams request, ResponseCallback<PushWrapper> callback){
		super(request, callback);
	}

	@Override
	public byte[] getBody(){
		return request.getBody();
	}

	@Override
	public boolean isShortLink() {
		return getShortLinkRequest().shortLinkSupport();
	}

	/**
	 * The cast throws ClassCastException when the request is any other NetworkParams type.
	 */
	private NetworkRequest2 getShortLinkRequest() {
		return (NetworkRequest2) request;
	}
}
