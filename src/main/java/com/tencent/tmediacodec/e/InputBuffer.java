package com.tencent.tmediacodec.e;

/**
 * The input side of a CodecSession, for the codec it was resolved to.
 */
public final class InputBuffer {
    public final String codec;

    public InputBuffer(String codec) {
        this.codec = codec;
    }
}
