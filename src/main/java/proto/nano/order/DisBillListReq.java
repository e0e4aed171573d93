/*
 * Defines a nano protobuf request message with no fields. Because writeTo adds nothing to the base
 * class, an instance serializes to zero bytes. mergeFrom reads tags until the input ends and
 * discards each one. The static parseFrom overloads wrap a new instance around that loop, and
 * emptyArray lazily creates one shared zero-length array.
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
 * Asks for the dispatched bill list (gift DisBillList); no caller fills a field.
 */
public final class DisBillListReq extends MessageNano {
    private static volatile DisBillListReq[] _emptyArray;

    /**
     * Double-checked locking: the first null test skips the lock once the array exists, and the
     * second stops two threads that both saw null from each creating an array.
     */
    public static DisBillListReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DisBillListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DisBillListReq() {
        clear();
    }

    public DisBillListReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The base size of a message with no fields is 0, so a request built here sends an empty
        // body.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public DisBillListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                // Unknown tags, including any that a newer server schema adds, are skipped. A
                // false result means an end-group tag, and the method returns what was read so
                // far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }

    public static DisBillListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DisBillListReq(), data);
    }

    public static DisBillListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DisBillListReq().mergeFrom(input);
    }
}
