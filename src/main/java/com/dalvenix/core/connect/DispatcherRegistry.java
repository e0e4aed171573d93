/*
 * Maps keys to the dispatchers registered for them and keeps one optional extra value per key.
 * Each dispatcher, matched by equals, gets a single entry holding the set of keys it was
 * registered under, so registering it again only adds the key.
 */
package com.dalvenix.core.connect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DispatcherRegistry<Dispatcher, T, Extra> {

    private class DispatcherEntry {
        final Dispatcher dispatcher;

        Set<T> keys = new HashSet<>();

        DispatcherEntry(Dispatcher dispatcher, T key) {
            this.dispatcher = dispatcher;
            keys.add(key);
        }
    }

    /**
     * A copy-on-write list, so getDispatchers can iterate while register appends.
     */
    private List<DispatcherEntry> entries = new CopyOnWriteArrayList<>();

    private Map<T, Extra> extraByKey = new HashMap<>();
    private Map<Extra, T> keyByExtra = new HashMap<>();

    /**
     * The first registration of a key stores its extra, even when it is null. Later calls replace
     * it only when both the stored and the new extra are non-null, and the reverse map is written
     * only in that case.
     */
    public void register(Dispatcher dispatcher, T key, Extra extra) {
        if (!extraByKey.keySet().contains(key)) {
            extraByKey.put(key, extra);
        }

        if (extraByKey.get(key) != null && extra != null) {
            extraByKey.put(key, extra);
            keyByExtra.put(extra, key);
        }

        for (DispatcherEntry entry : entries) {
            if (entry.dispatcher.equals(dispatcher)) {
                if (!entry.keys.contains(key)) {
                    entry.keys.add(key);
                }
                return;
            }
        }
        DispatcherEntry entry = new DispatcherEntry(dispatcher, key);
        entries.add(entry);
    }

    /**
     * Example: registering A under x, A under y, then B under x makes getDispatchers(x) return [A,
     * B] and getDispatchers(y) return [A]. An unknown key gives an empty list.
     */
    public List<Dispatcher> getDispatchers(T key) {
        List<Dispatcher> dispatchers = new ArrayList<>();
        for (DispatcherEntry entry : entries) {
            if (entry.keys.contains(key)) {
                dispatchers.add(entry.dispatcher);
            }
        }

        return dispatchers;
    }

    public Extra getExtra(T key) {
        return extraByKey.get(key);
    }
}
