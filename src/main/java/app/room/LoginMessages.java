package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface LoginMessages {
    final class HeartBeatPush extends MessageNano {
        private static volatile HeartBeatPush[] _emptyArray;

        public static HeartBeatPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HeartBeatPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HeartBeatPush() {
            clear();
        }

        public HeartBeatPush clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public HeartBeatPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static HeartBeatPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HeartBeatPush(), data);
        }
    }

    final class KitOutPush extends MessageNano {
        private static volatile KitOutPush[] _emptyArray;

        public static KitOutPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KitOutPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KitOutPush() {
            clear();
        }

        public KitOutPush clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public KitOutPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static KitOutPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KitOutPush(), data);
        }
    }

    final class ReloginPush extends MessageNano {
        private static volatile ReloginPush[] _emptyArray;

        public static ReloginPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReloginPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReloginPush() {
            clear();
        }

        public ReloginPush clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ReloginPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ReloginPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReloginPush(), data);
        }
    }

    final class UserNotifyPush extends MessageNano {
        private static volatile UserNotifyPush[] _emptyArray;

        public static UserNotifyPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserNotifyPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserNotifyPush() {
            clear();
        }

        public UserNotifyPush clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UserNotifyPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UserNotifyPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserNotifyPush(), data);
        }
    }
}
