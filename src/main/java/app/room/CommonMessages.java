package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface CommonMessages {
    final class PlayerItem extends MessageNano {
        private static volatile PlayerItem[] _emptyArray;

        public static PlayerItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerItem() {
            clear();
        }

        public PlayerItem clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PlayerItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PlayerItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerItem(), data);
        }
    }

    final class RoomItem extends MessageNano {
        private static volatile RoomItem[] _emptyArray;

        public static RoomItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomItem() {
            clear();
        }

        public RoomItem clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RoomItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RoomItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomItem(), data);
        }
    }
}
