package com.tencent.tmediacodec.b;

/**
 * Where a CodecSession hands its frames.
 */
public interface FrameSink {
    void stop();

    void flush();

    void submitFrame(int index, int offsetBytes, long timeUs, int flags);
}
