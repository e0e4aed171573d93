/*
 * Holds one static list of log listeners, shared through INSTANCE. register appends without
 * checking for duplicates, and getInterceptors returns that live list, not a copy.
 */
package com.dalvenix.core.intercept;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorRegistry {

    public static final InterceptorRegistry INSTANCE = new InterceptorRegistry();

    private static final ArrayList<LogListener> interceptors = new ArrayList<>();

    private InterceptorRegistry() {
    }

    public final void register(LogListener interceptor) {
        interceptors.add(interceptor);
    }

    public final List<LogListener> getInterceptors() {
        return interceptors;
    }
}
