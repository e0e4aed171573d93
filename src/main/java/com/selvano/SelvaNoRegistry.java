/*
 * A process-wide singleton, created lazily with double-checked locking on a volatile field. It
 * keeps ViewAttachable classes in the order they were registered. register adds duplicates without
 * checking, and getListeners returns the list itself, so callers see later registrations.
 */
package com.selvano;

import java.util.ArrayList;
import java.util.List;

public class SelvaNoRegistry {
    private volatile static SelvaNoRegistry instance;
    private List<Class<? extends ViewAttachable>> listeners = new ArrayList<>();

    public static SelvaNoRegistry getInstance() {
        if (instance == null) {
            synchronized (SelvaNoRegistry.class) {
                // The second check stops two threads that both passed the outer check from each
                // creating an instance.
                if (instance == null) {
                    instance = new SelvaNoRegistry();
                }
            }
        }
        return instance;
    }


    public void register(Class<? extends ViewAttachable> listener) {
        listeners.add(listener);
    }

    public final List<Class<? extends ViewAttachable>> getListeners() {
        return listeners;
    }

}
