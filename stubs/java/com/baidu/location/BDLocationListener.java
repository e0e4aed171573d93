// Stands in for the Baidu location SDK's listener (a native SDK not on Maven Central).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    /** Wi-Fi hot-spot notices; this stand-in sends none. */
    default void onConnectHotSpotMessage(String message, int state) {
    }
}
