/*
 * Defines a nano protobuf message with no fields. Its parser skips every tag it reads, and writeTo
 * adds nothing to the base class, so an instance encodes to zero bytes. Both parseFrom overloads
 * build a fresh instance and run mergeFrom over the input. emptyArray hands out one shared
 * zero-length array.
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
 * Reply to DisBillList (gift servant); no caller reads a field.
 */
public final class DisBillList extends MessageNano {
    /**
     * Cached zero-length array. It is volatile so that the unlocked read in emptyArray sees a
     * fully built array once another thread has published it.
     */
    private static volatile DisBillList[] _emptyArray;

    public static DisBillList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DisBillList[0];
                }
            }
        }
        return _emptyArray;
    }

    public DisBillList() {
        clear();
    }

    public DisBillList clear() {
        // -1 marks the cached size as stale, so the next size query calls computeSerializedSize
        // again.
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
    public DisBillList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                // Each tag is skipped and not kept, so writeTo never sends it back. A false result
                // comes on an end-group tag and stops the parse there.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }

    public static DisBillList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DisBillList(), data);
    }

    public static DisBillList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DisBillList().mergeFrom(input);
    }
}
