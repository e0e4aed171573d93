/*
 * Defines a nano protobuf reply message with no declared fields. mergeFrom reads tags in a loop
 * and skips each one, returning at end of input or at an end-group tag. writeTo and
 * computeSerializedSize both defer to the base class, so the encoded form is empty. emptyArray
 * caches one zero-length array behind double-checked locking.
 */
package proto.nano.rocket;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Reply to CloseDropAwardUI; no caller reads a field.
 */
public final class CloseDropAwardUIRsp extends MessageNano {
    /**
     * Shared zero-length array; volatile so readers outside the lock see it once it is set.
     */
    private static volatile CloseDropAwardUIRsp[] _emptyArray;

    public static CloseDropAwardUIRsp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Reached only by the first thread to take the lock while the array is still
                    // null.
                    _emptyArray = new CloseDropAwardUIRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CloseDropAwardUIRsp() {
        clear();
    }

    public CloseDropAwardUIRsp clear() {
        // Marks the cached size as unknown, so it is recomputed on the next query.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Nothing is added to the base size, so the result is 0.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public CloseDropAwardUIRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                // An end-group tag makes this false and ends the parse early with the fields read
                // so far, which here means none.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }

    public static CloseDropAwardUIRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CloseDropAwardUIRsp(), data);
    }

    /**
     * The stream is left positioned after the consumed fields.
     */
    public static CloseDropAwardUIRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CloseDropAwardUIRsp().mergeFrom(input);
    }
}
