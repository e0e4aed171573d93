/*
 * Parses the config text as JSON once, in the constructor, and keeps the raw text, the appId and
 * the version for the getters.
 */
package com.lansabex.core;

import com.lansabex.utils.HLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A hybrid app's config.js: its appId and version (read as LoadItem.getVersion reads it).
 */
public class Config {
    private final String mContent;
    private String mAppId;
    private float mVersion;

    public Config(String configText) {
        mContent = configText;
        // Bad JSON is only logged: the raw text is still kept, appId stays null and version stays
        // 0. A missing or non-numeric version also reads as 0.
        try {
            JSONObject json = new JSONObject(configText);
            mAppId = json.optString("appId", null);
            mVersion = (float) json.optDouble("version", 0);
        } catch (JSONException e) {
            HLog.e(e);
        }
    }

    public String getAppId() {
        return mAppId;
    }

    public float getVersion() {
        return mVersion;
    }

    public String getContent() {
        return mContent;
    }
}
