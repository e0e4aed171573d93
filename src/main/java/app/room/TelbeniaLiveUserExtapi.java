package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TelbeniaLiveUserExtapi {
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
