package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the DeviceMessages message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface DeviceMessages {
    /**
     * Fields on the wire: 1 deviceType (int32).
     */
    final class DeviceNotify extends MessageNano {
        private static volatile DeviceNotify[] _emptyArray;

        public int deviceType;

        public static DeviceNotify[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceNotify[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceNotify() {
            clear();
        }

        public DeviceNotify clear() {
            deviceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.deviceType != 0) {
                output.writeInt32(1, this.deviceType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.deviceType);
            }
            return size;
        }

        @Override
        public DeviceNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.deviceType = input.readInt32();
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

        public static DeviceNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceNotify(), data);
        }
    }
}
