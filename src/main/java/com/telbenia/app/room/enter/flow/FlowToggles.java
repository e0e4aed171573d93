/*
 * ActiveToggle wraps one boolean fixed at construction and read through isActive.
 */
package com.telbenia.app.room.enter.flow;

public class FlowToggles {
    public static class ActiveToggle{

        private boolean active;

        public boolean isActive() {
            return active;
        }

        public ActiveToggle(boolean active) {
            this.active = active;
        }
    }

}
