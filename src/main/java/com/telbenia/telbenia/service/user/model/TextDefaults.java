/*
 * Holds a text value with an on/off flag, and the flag is false whenever the one-argument
 * constructor is used.
 */
package com.telbenia.telbenia.service.user.model;

public class TextDefaults {

    public static class DefaultedText {
        private boolean enabled = false;
        private String text;

        public DefaultedText(boolean v, String t) {
            enabled = v;
            text = t;
        }

        /**
         * DefaultedText("x") ends up with the same content as DefaultedText(false, "x").
         */
        public DefaultedText(String t) {
            enabled = false;
            text = t;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getText() {
            return text;
        }
    }
}
