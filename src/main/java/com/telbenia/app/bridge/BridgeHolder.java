/*
 * Wraps an ArgList in one object; getArgs returns the same reference given to the constructor.
 */
package com.telbenia.app.bridge;

import com.lansabex.bridge.ArgList;

public class BridgeHolder {

    public static class ArgsHolder {
        private ArgList args;

        public ArgsHolder(ArgList args) {
            this.args = args;
        }

        public ArgList getArgs() {
            return this.args;
        }
    }
}
