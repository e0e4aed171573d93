/*
 * Defines a fieldless nano protobuf message used as a reply. Decoding skips every incoming tag, so
 * anything the server includes is dropped. Encoding produces zero bytes. New instances come from
 * the constructor or parseFrom. emptyArray returns one lazily created zero-length array, shared by
 * all callers.
 */
package proto.nano.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply to DisBillDel; no caller reads a field.
 */
public final class StatusCode extends MessageNano {
    /**
     * Volatile publication lets the first null check in emptyArray run without the lock.
     */
    private static volatile StatusCode[] _emptyArray;

    public static StatusCode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Built under InternalNano.LAZY_INIT_LOCK, which every emptyArray here
                    // synchronizes on.
                    _emptyArray = new StatusCode[0];
                }
            }
        }
        return _emptyArray;
    }

    public StatusCode() {
        clear();
    }

    public StatusCode clear() {
        // -1 means the size is not yet computed; the message has nothing else to reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public StatusCode mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A returned 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                // Unknown fields are skipped rather than rejected, so a reply carrying extra data
                // still parses to an empty instance.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }

    /**
     * Parses the entire array; malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static StatusCode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StatusCode(), data);
    }

    public static StatusCode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StatusCode().mergeFrom(input);
    }
}
