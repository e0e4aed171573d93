package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the AssetsProtos message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface AssetsProtos {
    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class WalletBalance extends MessageNano {
        private static volatile WalletBalance[] _emptyArray;

        public static WalletBalance[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WalletBalance[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WalletBalance() {
            clear();
        }

        public WalletBalance clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public WalletBalance mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static WalletBalance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WalletBalance(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class WalletInfo extends MessageNano {
        private static volatile WalletInfo[] _emptyArray;

        public static WalletInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WalletInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WalletInfo() {
            clear();
        }

        public WalletInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public WalletInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static WalletInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WalletInfo(), data);
        }
    }
}
