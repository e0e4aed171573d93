/*
 * Fluent setup for a Slideshow: choose looping, then build it.
 */
package com.h.bitmap;

public interface RequestBuilder {

    RequestBuilder setLoop(boolean loop);

    Slideshow build();
}
