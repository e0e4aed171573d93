package com.talmero.b.a.a.a;

import com.talmero.b.a.a.JsModule;

import org.json.JSONObject;

/**
 * Stores every key of a page's {"key": "value", ...} in the bridge's data cache.
 */
public class DataCacheModule extends JsModule {

	@Override
	public void handle(String params, String module) {
		DataCache cache = getDataCache();
		if (cache == null) return;
		try {
			JSONObject json = new JSONObject(params);
			java.util.Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				cache.put(key, json.isNull(key) ? null : json.optString(key));
			}
		} catch (Exception e) {
			getMessage().response.code = -1;
			getMessage().response.status = "error";
		}
	}
}
