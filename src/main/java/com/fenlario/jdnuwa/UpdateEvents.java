/*
 * Wraps a pushed ConfigRequest in an event object; only code in this package can create one.
 */
package com.fenlario.jdnuwa;

import protocol.Messages.ConfigRequest;

public class UpdateEvents {
    public static class UpdateEvent {
        private ConfigRequest event;

        UpdateEvent(ConfigRequest event) {
            this.event = event;
        }

        public ConfigRequest getEvent() {
            return event;
        }
    }
}
