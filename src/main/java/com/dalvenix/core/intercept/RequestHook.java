/*
 * Singleton that passes a CoreException through an optional hook, which may return a replacement;
 * apply returns the error unchanged when no hook is set.
 */
package com.dalvenix.core.intercept;

import com.dalvenix.core.exception.CoreException;

public class RequestHook {

    private Hook hook;

    private RequestHook() {
    }

    public interface Hook {
        CoreException intercept(CoreException error);
    }

    public static RequestHook instance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final RequestHook INSTANCE = new RequestHook();
    }

    public CoreException apply(CoreException error) {
        if (hook == null) {
            return error;
        }

        return hook.intercept(error);
    }
}
