package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the TelbeniaLiveUserExtapi message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface TelbeniaLiveUserExtapi {
    /**
     * Fields on the wire: 1 diamond (int32), 2 passwd (string).
     */
    final class DiamondChangeCoinReq extends MessageNano {
        private static volatile DiamondChangeCoinReq[] _emptyArray;

        public int diamond;

        public String passwd;

        public static DiamondChangeCoinReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DiamondChangeCoinReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DiamondChangeCoinReq() {
            clear();
        }

        public DiamondChangeCoinReq clear() {
            diamond = 0;
            passwd = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.diamond != 0) {
                output.writeInt32(1, this.diamond);
            }
            if (!this.passwd.equals("")) {
                output.writeString(2, this.passwd);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.diamond != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.diamond);
            }
            if (!this.passwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.passwd);
            }
            return size;
        }

        @Override
        public DiamondChangeCoinReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.diamond = input.readInt32();
                        break;
                    case 18:
                        this.passwd = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DiamondChangeCoinReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DiamondChangeCoinReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class DiamondChangeCoinRes extends MessageNano {
        private static volatile DiamondChangeCoinRes[] _emptyArray;

        public static DiamondChangeCoinRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DiamondChangeCoinRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DiamondChangeCoinRes() {
            clear();
        }

        public DiamondChangeCoinRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public DiamondChangeCoinRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DiamondChangeCoinRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DiamondChangeCoinRes(), data);
        }
    }
}
