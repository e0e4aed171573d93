package com.talmero.b.a.a.a;

import com.talmero.b.a.a.JsModule;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values a page keeps for the life of its bridge: SetDataCache {"key","value"} stores one,
 * GetDataCache {"key"} answers with it (the bridge registers this one object under both names).
 */
public class DataCache extends JsModule {
	private final Map<String, String> values = new ConcurrentHashMap<String, String>();

	public void put(String key, String value) {
		if (key == null) return;
		if (value == null) values.remove(key);
		else values.put(key, value);
	}

	public String get(String key) {
		return key == null ? null : values.get(key);
	}

	@Override
	public void handle(String params, String module) {
		try {
			JSONObject json = new JSONObject(params);
			String key = json.optString("key", null);
			if (json.has("value")) {
				put(key, json.optString("value"));
			} else {
				String value = get(key);
				getMessage().response.result = value == null ? "" : value;
			}
		} catch (Exception e) {
			getMessage().response.code = -1;
			getMessage().response.status = "error";
			getMessage().response.message = String.valueOf(e.getMessage());
		}
	}

	@Override
	public boolean isPersistent() {
		return true;
	}
}
