/*
 * Defines a nano protobuf request message that declares no fields, so sending it transmits an
 * empty body. Parsing loops over tags and drops each, stopping at end of input or an end-group
 * tag. Two static parseFrom overloads accept a byte array or a coded stream. emptyArray serves one
 * shared zero-length array.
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
 * Asks for the rocket panel configuration (rocket GetRocketUI); no caller fills a field.
 */
public final class GetRocketUIReq extends MessageNano {
    /**
     * One zero-length array for all callers, set at most once.
     */
    private static volatile GetRocketUIReq[] _emptyArray;

    public static GetRocketUIReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Created inside the lock only if no other thread has already set it.
                    _emptyArray = new GetRocketUIReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public GetRocketUIReq() {
        clear();
    }

    public GetRocketUIReq clear() {
        // The only state to reset is the cached size; -1 means stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The base computeSerializedSize returns 0 for a fieldless message, and nothing is added
        // here.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public GetRocketUIReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                // Returns early on an end-group tag; other unknown tags are consumed and ignored.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }

    /**
     * Builds a fresh instance, so state from earlier parses never carries over.
     */
    public static GetRocketUIReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetRocketUIReq(), data);
    }

    public static GetRocketUIReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetRocketUIReq().mergeFrom(input);
    }
}
