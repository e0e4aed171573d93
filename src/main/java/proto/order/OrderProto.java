/*
 * Defines one nano protobuf message holding a single string in field 1. writeTo and
 * computeSerializedSize must agree on which fields go out, because a caller sizes a buffer with
 * one before writing with the other. Both leave msg out when it is empty. mergeFrom reads field 1
 * back into msg and skips any other tag.
 */
package proto.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 订单协议: the payloads an order operation carries as bytes.
 */
public interface OrderProto {
    /**
     * Why an order was refused; sent serialized as the content of operateOrder.
     */
    public static final class RefuseMsg extends MessageNano {
        private static volatile RefuseMsg[] _emptyArray;

        public static RefuseMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefuseMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must not be null: writeTo and computeSerializedSize both call equals on it. An empty
         * string means unset.
         */
        public String msg;

        public RefuseMsg() {
            clear();
        }

        public RefuseMsg clear() {
            // The empty default matches what a parse of a message without field 1 leaves in place.
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty msg is left off the wire, so a parsed copy reads back as the empty string
            // set by clear.
            if (!this.msg.equals("")) {
                output.writeString(1, this.msg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.msg.equals("")) {
                // Example: msg "no stock" is 8 UTF-8 bytes, so the size is 1 tag byte + 1 length
                // byte + 8 = 10.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            }
            return size;
        }

        @Override
        public RefuseMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), that is (1 << 3) | 2. If
                // the field repeats in the input, the last value wins. Java picks this case
                // whatever the position of default in the switch.
                case 10: {
                    this.msg = input.readString();
                    break;
                }
                }
            }
        }

        public static RefuseMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefuseMsg(), data);
        }

        public static RefuseMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RefuseMsg().mergeFrom(input);
        }
    }
}
