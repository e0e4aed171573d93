/*
 * An interface with no methods; implementing it only tags a type.
 */
package com.fenlario.lib.liveapi;

public interface LiveMarker {
}
