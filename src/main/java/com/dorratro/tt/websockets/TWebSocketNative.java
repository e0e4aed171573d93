/*
 * Wraps a native WebSocket library that refers to each connection by the long handle newObject
 * returns; the per-connection calls take that handle. Class initialization loads the TLS, zlib and
 * websocket libraries in the listed order, then registers one shared TWebSocketNativeListener with
 * native code, and per-handle listeners are added to or removed from that dispatcher.
 */
package com.dorratro.tt.websockets;

public final class TWebSocketNative {

    public static final TWebSocketNative INSTANCE = new TWebSocketNative();

    private TWebSocketNative() {

    }

    static {
        System.loadLibrary("mbedcrypto");
        System.loadLibrary("mbedtls");
        System.loadLibrary("mbedx509");
        System.loadLibrary("z");
        System.loadLibrary("websockets");
        System.loadLibrary("TTWebSocket");
    }

    /**
     * Static initializers run in text order, so this field is set before the later static block
     * passes it to initListener; moving that block above it would pass null.
     */
    private static final TWebSocketNativeListener nativeListener = new TWebSocketNativeListener();

    public final native long newObject(String host, String path, String sslCertPath);

    public final native void close(long objVal);

    public final native void closeReason(long objVal, int code, String reason);

    public final native boolean isOpen(long objVal);

    public final native boolean isClosed(long objVal);

    public final native void sendByteArray(long objVal, byte[] b, int sz);

    public final native void sendCharArray(long objVal, char[] c, int sz);

    public final native void sendStr(long objVal, String text);

    public final native boolean isUdp(long objVal);

    public final native void release(long objVal);

    public final native String getTTUdpProtocol();

    private final native long initListener(TWebSocketNativeListener listener);

    public final void setListener(long objVal, ITWebSocketNativeListener listener) {
        nativeListener.addListener(objVal, listener);
    }

    public final void removeListener(long objVal) {
        nativeListener.removeListener(objVal);
    }

    // Registers the shared listener with the native layer once the libraries are loaded
    static {
        INSTANCE.initListener(nativeListener);
    }

}
