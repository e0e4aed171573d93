/*
 * Loads the optional hs.config JSON file from SDCard storage once, at construction; config stays
 * null when the file is missing, unreadable or not valid JSON.
 */
package com.dalvenix.core;

import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.util.FileUtils;
import com.dalvenix.core.util.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class HsConfig {

    /**
     * Left null on any load failure, so callers must check it before use.
     */
    private JSONObject config = null;

    public HsConfig() {
        loadConfig();
    }

    public JSONObject getConfig() {
        return config;
    }

    /**
     * 读取配置文件
     */
    private void loadConfig() {
        File file = StorageManager.getInstance().getFile(StorageManager.StorageType.SDCard, "hs.config");

        if (file != null && file.canRead()) {
            String text = FileUtils.readText(file);

            try {
                config = new JSONObject(text);
            } catch (JSONException e) {
                Utils.checkAssert(false);
            }
        }
    }
}
