/*
 * Base class for a bridge module. JsBridge gives it a host, a listener and, unless it is
 * persistent, the shared DataCache. JsBridge then calls handle with the page's parameters and
 * stores the callback string as message data. Unless isAsync is true, JsBridge sends serialize's
 * JSON back to the page. All three links are weak, so each reads null once its target is
 * collected.
 */
package com.talmero.b.a.a;

import com.talmero.b.BridgeListener;
import com.talmero.b.a.BridgeHost;
import com.talmero.b.a.BridgeMessage;
import com.talmero.b.a.a.a.DataCache;
import com.dalvenix.core.util.JsonUtils;

import java.lang.ref.WeakReference;

public abstract class JsModule {
	protected WeakReference<BridgeListener> listenerRef;
	protected WeakReference<BridgeHost> hostRef;
	private WeakReference<DataCache> dataCacheRef;
	/**
	 * Created lazily by getMessage; serialize reads this field directly and skips that lazy
	 * creation.
	 */
	private BridgeMessage message;

	protected BridgeMessage getMessage() {
		if (this.message == null) {
			this.message = new BridgeMessage();
		}
		return this.message;
	}

	public void setListener(BridgeListener listener) {
		this.listenerRef = new WeakReference(listener);
	}

	public void setHost(BridgeHost host) {
		this.hostRef = new WeakReference(host);
	}

	public void setDataCache(DataCache cache) {
		this.dataCacheRef = new WeakReference(cache);
	}

	protected DataCache getDataCache() {
		// Null when no cache was set or it has been collected.
		return this.dataCacheRef == null ? null : this.dataCacheRef.get();
	}

	public abstract void handle(String params, String module);

	public String serialize() {
		return JsonUtils.toJson(this.message);
	}

	public void setData(String data) {
		getMessage().data = data;
	}

	public boolean isPersistent() {
		// Persistent modules are kept as one shared instance in ModuleRegistry, while the rest are
		// new per bridge.
		return false;
	}

	public boolean isAsync() {
		// JsBridge sends no reply after handle for a module that returns true.
		return false;
	}
}
