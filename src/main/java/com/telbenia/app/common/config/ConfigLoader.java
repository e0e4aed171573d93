/*
 * Loads configuration objects by parsing JSON text, either from a ".js" file under the config
 * directory of the app's external files or from an asset file. getInstance lazily creates one
 * shared loader using double-checked locking. External loads read the file again on every call and
 * return null when the text is empty or fails to parse. Asset loads check a static map keyed by
 * config id first, and they store each parsed result there.
 */
package com.telbenia.app.common.config;

import android.text.TextUtils;

import com.dalsarel.data.DKerry;
import com.dalvenix.core.util.Utils;
import com.lansabex.core.LoadItem;
import com.dalsarel.http.internal.Convert;

import java.io.File;
import java.util.HashMap;

public class ConfigLoader {

    private static ConfigLoader instance;

    private static volatile HashMap<String, Object> cache = new HashMap<>();

    private String updateListName = "updatelist";
    private String basePath = "";
    private String configDir = "config";


    public static ConfigLoader getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null)
                    instance = new ConfigLoader();
            }
        }
        return instance;
    }

    private String getFilePath(String key) {
        // For example, key "home" becomes "/config/home.js" where the separator is "/".
        String file = File.separator + configDir + File.separator + key + ".js";
        return file;
    }

    public <T> T loadFromExternal(Class<T> clazz, String key) {
        String content = LoadItem.getStringFromExternalFiles(DKerry.getContext(), getFilePath(key));
        T t = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                t = Convert.fromJson(content, clazz);
            } catch (Exception e) {
                // Parse errors are swallowed, so callers only have to check for null.
                t = null;
            }

        }
        return t;
    }

    public <T> T loadFromAssets(Class<T> clazz, String configId, String extendName) {
        T t = (T) cache.get(configId);
        // A cached hit returns the same object reference to every caller, so changes a caller
        // makes to it are seen by all later callers.
        if (t != null) return t;

        String fileName = configId + "." + extendName;
        String content = Utils.readAssetText(DKerry.getContext(), fileName);

        t = Convert.fromJson(content, clazz);
        cache.put(configId, t);
        return t;
    }
}
