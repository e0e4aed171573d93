package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the PlayerMessages message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface PlayerMessages {
    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PkRoomInfoList extends MessageNano {
        private static volatile PkRoomInfoList[] _emptyArray;

        public static PkRoomInfoList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PkRoomInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PkRoomInfoList() {
            clear();
        }

        public PkRoomInfoList clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PkRoomInfoList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PkRoomInfoList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PkRoomInfoList(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (string).
     */
    final class PkRoomInfoListRes extends MessageNano {
        private static volatile PkRoomInfoListRes[] _emptyArray;

        public String list;

        public static PkRoomInfoListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PkRoomInfoListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PkRoomInfoListRes() {
            clear();
        }

        public PkRoomInfoListRes clear() {
            list = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.list.equals("")) {
                output.writeString(1, this.list);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.list.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.list);
            }
            return size;
        }

        @Override
        public PkRoomInfoListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.list = input.readString();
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

        public static PkRoomInfoListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PkRoomInfoListRes(), data);
        }
    }
}
