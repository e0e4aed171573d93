package com.tencent.tmediacodec.a;

/**
 * Told of a CodecSession's state by whoever drives it.
 */
public interface SessionListener {
}
