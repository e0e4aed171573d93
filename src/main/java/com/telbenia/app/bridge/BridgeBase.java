package com.telbenia.app.bridge;

public class BridgeBase {

    /**
     * Has no members; only the type itself is usable.
     */
    public static class Placeholder {
    }
}
