/*
 * Registers itself with the WebView as the JavaScript object "JSBridge" and routes each invoke
 * call to a JsModule found by name. Modules come from this bridge's own map, or else from the
 * shared ModuleRegistry. Each module put in the map gets this bridge as its host, plus the
 * listener if one is set. After a module handles the parameters, a non-empty callback string is
 * stored as its message data. For a synchronous module the serialized message is then sent back by
 * loading a javascript: URL through the handler. One DataCache is created per bridge.
 */
package com.talmero.b.a;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.talmero.b.BridgeListener;
import com.talmero.b.a.a.JsModule;
import com.talmero.b.a.a.ModuleRegistry;
import com.talmero.b.a.a.a.DataCache;
import com.talmero.b.a.a.a.DataCacheModule;
import com.talmero.b.a.a.a.DataCacheReaderModule;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class JsBridge implements BridgeHost {
	/**
	 * Set only by setListener; modules already mapped get it then, and later ones get it in
	 * putModule.
	 */
	private WeakReference<BridgeListener> listenerRef;

	private WeakReference<WebView> webViewRef = null;
	/**
	 * Keyed by the name a page passes to invoke; one instance can sit under several keys, as the
	 * DataCache does.
	 */
	private Map<String, JsModule> modules = new ConcurrentHashMap();

	private DataCache dataCache;

	/**
	 * Bound to the looper of the thread that constructs the bridge; sendToJs posts its loadUrl
	 * there.
	 */
	private Handler handler = new Handler();

	public JsBridge(WebView webView) {
		// With a null WebView nothing is registered and webViewRef stays null, so sendToJs drops
		// every message.
		if (webView != null) {
			webViewRef = new WeakReference(webView);
			webView.addJavascriptInterface(this, "JSBridge");

			registerModules();
		}
	}

	private void registerModules() {
		// The same DataCache instance answers under each name below; getModule also hands it to
		// non-persistent registry modules as their cache.
		this.dataCache = new DataCache();

		putModule("SetDataCache", this.dataCache);
		putModule("SetDataCache", this.dataCache);
		putModule("GetDataCache", this.dataCache);
		putModule("DataCache", this.dataCache);

		getOrCreateModule(DataCacheModule.class);
		getOrCreateModule(DataCacheReaderModule.class);
	}

	@JavascriptInterface
	public void invoke(String module, String parameters, String callback) {
		String TAG = "JavaScriptInterface";
		try {
			Log.d(TAG, "module = " + module + " params = " + parameters
					+ " callback = " + callback);

			// An unknown name yields null, and the whole call, callback included, is dropped
			// without a reply.
			JsModule apiModule = getModule(module);
			if (apiModule != null) {
				// handle also receives the name used, which for the DataCache may be any of its
				// aliases.
				apiModule.handle(parameters, module);

				if (!TextUtils.isEmpty(callback)) {
					try {
						// The callback string becomes the message data sent back; for example,
						// invoke("DataCache", p, "cb1") sets data to "cb1".
						apiModule.setData(callback);
						// Async modules get no reply here; only synchronous ones are answered,
						// right after handle returns.
						if (!apiModule.isAsync()) {
							sendToJs(apiModule);
						}
					} catch (Exception e) {
						Log.e(TAG, e.getMessage());
					}
				}
			}
		} catch (Throwable e) {
			// Any throwable, including errors from handle, is logged here and never thrown back to
			// the JavaScript caller.
			Log.e(TAG, "invoke module = " + module + ", parameters = "
					+ parameters + ", error happen e = " + e);
		}
	}

	public void sendToJs(JsModule module) {
		// The serialized message becomes the single string argument to a page-side handler
		// function.
		final String script = String.format(
				"javascript:MeweSDK.Android.Core.handleMessageFromNative('%s')",
				new Object[] { module.serialize() });

		String TAG = "JavaScriptInterface";
		Log.v(TAG, script);

		// The WebView is read again when the runnable runs; if it is absent or collected by then,
		// the message is dropped.
		this.handler.post(new Runnable() {
			public void run() {
				if ((JsBridge.this.webViewRef == null)
						|| (JsBridge.this.webViewRef.get() == null))
					return;
				try {
					JsBridge.this.webViewRef.get().loadUrl(script);
				} catch (Exception e) {
					String TAG = "JavaScriptInterface";

					Log.e(TAG, e.getMessage());
				}
			}
		});
	}

	private JsModule getModule(String module) {
		// The local map is checked first and the registry only on a miss.
		JsModule m = this.modules.get(module);
		if (m == null) {
			m = ModuleRegistry.getInstance().getModule(module);
			// Persistent modules stay only in the registry and get neither this bridge's cache,
			// host nor listener; non-persistent ones get the cache and are mapped here.
			if ((m != null) && (!m.isPersistent())) {
				m.setDataCache(this.dataCache);
				putModule(module, m);
			}
		}
		return m;
	}

	public <T extends JsModule> T getOrCreateModule(Class<T> clazz) {
		String TAG = "JavaScriptInterface";

		String module = clazz.getSimpleName();

		// The key is the class's simple name, matching how ModuleRegistry registers classes.
		JsModule ret = getModule(module);
		if (ret == null) {
			try {
				// Needs a public no-argument constructor; on failure the error is logged and null
				// is returned.
				ret = clazz.newInstance();
				putModule(module, ret);
			} catch (Exception e) {
				Log.e(TAG, "e = " + e.getMessage());
			}
		}
		return (T) ret;
	}

	private void putModule(String apiType, JsModule module) {
		// A later put under the same name replaces the earlier module.
		this.modules.put(apiType, module);
		attachBridge(module);
		if ((this.listenerRef != null) && (this.listenerRef.get() != null))
			attachListener(module);
	}

	public void setListener(BridgeListener listener) {
		// Replacing the listener updates every mapped module once per key, so an instance under
		// several names is set several times.
		this.listenerRef = new WeakReference(listener);
		Set<Map.Entry<String, JsModule>> entries = this.modules.entrySet();
		for (Map.Entry entry : entries) {
			JsModule jsModule = (JsModule) entry.getValue();

			if (jsModule != null)
				attachListener(jsModule);
		}
	}

	private void attachListener(JsModule module) {
		module.setListener(this.listenerRef.get());
	}

	private void attachBridge(JsModule module) {
		module.setHost(this);
	}
}
