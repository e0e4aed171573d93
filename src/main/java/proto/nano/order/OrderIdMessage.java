/*
 * Defines an empty nano protobuf message whose serialized form is always zero bytes. Its parser
 * consumes and drops whatever tags arrive. The two parseFrom entry points differ only in input: a
 * byte array read whole, or a stream read from its current position. emptyArray shares one
 * zero-length array across callers.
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
 * Names the dispatched bill to delete (gift DisBillDel); no caller fills a field.
 */
public final class OrderIdMessage extends MessageNano {
    private static volatile OrderIdMessage[] _emptyArray;

    public static OrderIdMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // A zero-length array holds no state, so one instance can be shared by every
                    // caller.
                    _emptyArray = new OrderIdMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public OrderIdMessage() {
        clear();
    }

    public OrderIdMessage clear() {
        // Resetting cachedSize to -1 forces the size to be recomputed after a clear.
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
    public OrderIdMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // The loop ends only on tag 0 (end of input) or on an end-group tag.
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                // Skipped fields are not stored, so data in fields this class does not declare is
                // lost on a parse-and-write round trip.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }

    /**
     * MessageNano.mergeFrom reads the whole array and throws InvalidProtocolBufferNanoException on
     * malformed bytes.
     */
    public static OrderIdMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OrderIdMessage(), data);
    }

    public static OrderIdMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OrderIdMessage().mergeFrom(input);
    }
}
