package com.dalvenix.core.cache;

/**
 * Marker type passed along when delivering a response.
 */
public interface RequestMarker {

}
