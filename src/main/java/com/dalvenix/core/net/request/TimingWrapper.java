/*
 * RequestWrapper subtype holding any object plus mutable start and end times.
 */
package com.dalvenix.core.net.request;

public class TimingWrapper extends RequestWrapper<Object> {
    public long startTime;
    public long endTime;

    public TimingWrapper(Object value) {
        super(value);
    }
}
