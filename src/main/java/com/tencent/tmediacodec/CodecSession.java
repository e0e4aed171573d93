/*
 * Holds one codec session's state: the codec name, how the codec was chosen, status flags and an
 * input buffer built from the resolved name. Stop, flush and frame submission go to the attached
 * sink and do nothing while none is set.
 */
package com.tencent.tmediacodec;

import com.tencent.tmediacodec.a.SessionListener;
import com.tencent.tmediacodec.b.FrameSink;
import com.tencent.tmediacodec.e.InputBuffer;
import com.tencent.tmediacodec.f.CodecNames;

public final class CodecSession {

    public final String codecName;
    public final InputBuffer buffer;
    /* package */ final CreateMode mode;

    public boolean enabled = true;
    public boolean paused;

    public FrameSink sink;
    public SessionListener listener;

    public boolean flushing;
    public boolean error;

    public CodecSession(String codecName, CreateMode creteMode) {
        this.codecName = codecName;
        this.mode = creteMode;
        // Needs codecName assigned first, since the buffer is built from its resolved form.
        this.buffer = new InputBuffer(CodecNames.resolve(this.codecName));
    }

    public final void stop() {
        // Reading the field once means the null check and the call use the same sink.
        FrameSink sink = this.sink;
        if (sink != null) {
            sink.stop();
        }
    }

    public final void flush() {
        FrameSink sink = this.sink;
        if (sink != null) {
            sink.flush();
        }
    }

    /**
     * Arguments pass to the sink unchanged.
     */
    public final void submitFrame(int index, int offsetBytes, long timeUs, int flags) {
        FrameSink sink = this.sink;
        if (sink != null) {
            sink.submitFrame(index, offsetBytes, timeUs, flags);
        }
    }


    public enum CreateMode {
        /**
         * exactly require a certain codec.
         */
        CreateByName,

        /**
         * select a codec according to type.
         */
        CreateByType
    }
}
