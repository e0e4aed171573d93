/*
 * Wraps one public, mutable boolean in FlagValue so it can be passed around as an object.
 */
package com.telbenia.telbenia.service.app;

public class FlagsHolder {

    public static class FlagValue {
        public boolean value;

        public FlagValue(boolean value) {
            this.value = value;
        }
    }
}
