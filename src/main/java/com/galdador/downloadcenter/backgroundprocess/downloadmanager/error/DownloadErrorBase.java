/*
 * Root checked exception for download failures; each instance gets its own empty, publicly mutable
 * extras map for attaching values by key.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager.error;

import java.util.HashMap;
import java.util.Map;

public class DownloadErrorBase extends Exception{
    public Map<String, Object> extras = new HashMap<>();

    public DownloadErrorBase() {}

    public DownloadErrorBase(String message) {
        super(message);
    }
}
