/*
 * Defines a nano protobuf message that declares no fields. Encoding writes nothing, and decoding
 * walks the tags, skipping each until the input ends or an end-group tag appears. Static helpers
 * create a fresh instance per parse, and emptyArray lazily builds a single zero-length array
 * guarded by the library's shared init lock.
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
 * The order accepted from a dispatch (gift SendOrderAccept); no caller fills a field.
 */
public final class SendOrderInfo extends MessageNano {
    private static volatile SendOrderInfo[] _emptyArray;

    public static SendOrderInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Created at most once because of the second null check inside the lock; later
                    // calls return this same array.
                    _emptyArray = new SendOrderInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public SendOrderInfo() {
        clear();
    }

    public SendOrderInfo clear() {
        // Only cachedSize needs resetting, since the message has no fields to default.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Stays 0, matching writeTo, which writes no bytes.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public SendOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                // parseUnknownField consumes the field's bytes, so the next readTag starts at the
                // following tag.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            }
        }
    }

    public static SendOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SendOrderInfo(), data);
    }

    /**
     * Reads from the stream's current position until its end or an end-group tag, leaving the
     * stream just past what was consumed.
     */
    public static SendOrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SendOrderInfo().mergeFrom(input);
    }
}
