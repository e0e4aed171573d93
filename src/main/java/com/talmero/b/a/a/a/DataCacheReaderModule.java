package com.talmero.b.a.a.a;

import com.talmero.b.a.a.JsModule;

/**
 * Answers a page with the data cache's value for the key it names ("" when there is none).
 */
public class DataCacheReaderModule extends JsModule {

	@Override
	public void handle(String params, String module) {
		DataCache cache = getDataCache();
		String value = cache == null ? null : cache.get(params);
		getMessage().response.result = value == null ? "" : value;
	}
}
