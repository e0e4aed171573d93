package com.telbenia.app.bridge;

public class BridgeBase {

    /**
     * Posted when the one-key login SDK has started; has no members, only the type is used.
     */
    public static class ShanyanInitEvent {
    }
}
