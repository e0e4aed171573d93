package com.telbenia.telbenia.service.app.config;

/**
 * The app's own link scheme (deep links and push landings, handled by RouterActivity).
 */
public class AppSchemes {
    public static final String SCHEME = "telbenia";
}
