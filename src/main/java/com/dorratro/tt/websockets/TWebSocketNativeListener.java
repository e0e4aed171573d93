/*
 * Dispatches callbacks from native code to the listener registered for each connection handle.
 * Every access to the handle-to-listener map holds its lock, so registration and dispatch from
 * different threads run one at a time, and listeners are called while the lock is held. Events for
 * a handle without a listener are dropped, and onClose unregisters the handle after notifying it.
 */
package com.dorratro.tt.websockets;

import androidx.collection.LongSparseArray;

public final class TWebSocketNativeListener {

    private final LongSparseArray<ITWebSocketNativeListener> listenerMap = new LongSparseArray<>();

    public final void addListener(long objVal, ITWebSocketNativeListener listener) {
        synchronized (listenerMap) {
            // A second put for the same handle replaces the earlier listener.
            listenerMap.put(objVal, listener);
        }
    }

    public final void removeListener(long objVal) {
        synchronized (listenerMap) {
            listenerMap.remove(objVal);
        }
    }

    public final void onOpen(long objVal) {
        synchronized (listenerMap) {
            ITWebSocketNativeListener listener = listenerMap.get(objVal);
            if (listener != null) {
                listener.onOpen();
            }
        }
    }

    public final void onClose(long objVal) {
        synchronized (listenerMap) {
            ITWebSocketNativeListener listener = listenerMap.get(objVal);
            if (listener != null) {
                listener.onClose();
            }
            // Java monitors are reentrant, so calling removeListener while already holding the
            // lock does not deadlock.
            removeListener(objVal);
        }
    }

    public final void onMessage(long objVal, byte[] buffer) {
        synchronized (listenerMap) {
            ITWebSocketNativeListener listener = listenerMap.get(objVal);
            if (listener != null) {
                listener.onMessage(buffer);
            }
        }
    }

    public final void onError(long objVal) {
        synchronized (listenerMap) {
            ITWebSocketNativeListener listener = listenerMap.get(objVal);
            if (listener != null) {
                listener.onError();
            }
        }
    }

}
