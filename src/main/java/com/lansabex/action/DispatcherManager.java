package com.lansabex.action;

import com.telbenia.telbenia.service.app.config.AppSchemes;

/**
 * The link scheme under which hybrid pages open native screens (scheme://Browser/...).
 */
public class DispatcherManager {

    public static String getDefaultScheme() {
        return AppSchemes.SCHEME;
    }
}
