package com.dalvenix.core.ui.baseview;

/**
 * Implemented by delegates that must know which registry is dispatching to them.
 */
public interface LifecycleBindable {
    /**
     * call internal to remember the {@link LifecycleRegistry } instance who dispatching the event.
     * for unregister case use.
     */
    void setLifecycleOwner(LifecycleRegistry owner);
}
