package com.dalvenix.core.ui.baseview;

/**
 * A object used to handle  child event registry and unregistry.
 *
 */
public interface LifecycleRegistry {
    /**
     * LifecycleDispatcher ignores a repeated register of the same object.
     */
    void registerLifecycleView(ViewLifecycleCallbacks viewLifecycleCallbacks);
    void unregisterLifecycleView(ViewLifecycleCallbacks viewLifecycleCallbacks);
}
