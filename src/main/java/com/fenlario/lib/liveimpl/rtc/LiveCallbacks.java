/*
 * Declares an empty listener interface and a reportEvent method that does nothing.
 */
package com.fenlario.lib.liveimpl.rtc;

public class LiveCallbacks {
    public interface Listener {

    }

    public void reportEvent(String name, long timestamp, Listener listener) {

    }
}
