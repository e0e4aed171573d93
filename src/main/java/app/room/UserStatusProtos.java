package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface UserStatusProtos {
    final class LoginReq extends MessageNano {
        private static volatile LoginReq[] _emptyArray;

        public static LoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LoginReq() {
            clear();
        }

        public LoginReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static LoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginReq(), data);
        }
    }

    final class LoginRsp extends MessageNano {
        private static volatile LoginRsp[] _emptyArray;

        public static LoginRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LoginRsp() {
            clear();
        }

        public LoginRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LoginRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static LoginRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginRsp(), data);
        }
    }

    final class LogoutReq extends MessageNano {
        private static volatile LogoutReq[] _emptyArray;

        public static LogoutReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogoutReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LogoutReq() {
            clear();
        }

        public LogoutReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LogoutReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static LogoutReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LogoutReq(), data);
        }
    }

    final class LogoutRsp extends MessageNano {
        private static volatile LogoutRsp[] _emptyArray;

        public static LogoutRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogoutRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LogoutRsp() {
            clear();
        }

        public LogoutRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LogoutRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static LogoutRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LogoutRsp(), data);
        }
    }
}
