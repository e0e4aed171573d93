package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the SearchMessages message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface SearchMessages {
    /**
     * Fields on the wire: 1 listPlayer (repeated String), 2 listRoom (repeated String).
     */
    final class RoomListResponse extends MessageNano {
        private static volatile RoomListResponse[] _emptyArray;

        public String[] listPlayer;

        public String[] listRoom;

        public static RoomListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomListResponse() {
            clear();
        }

        public RoomListResponse clear() {
            listPlayer = WireFormatNano.EMPTY_STRING_ARRAY;
            listRoom = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.listPlayer != null && this.listPlayer.length > 0) {
                for (int i = 0; i < this.listPlayer.length; i++) {
                    String element = this.listPlayer[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (this.listRoom != null && this.listRoom.length > 0) {
                for (int i = 0; i < this.listRoom.length; i++) {
                    String element = this.listRoom[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.listPlayer != null && this.listPlayer.length > 0) {
                for (int i = 0; i < this.listPlayer.length; i++) {
                    String element = this.listPlayer[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            if (this.listRoom != null && this.listRoom.length > 0) {
                for (int i = 0; i < this.listRoom.length; i++) {
                    String element = this.listRoom[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RoomListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.listPlayer == null ? 0 : this.listPlayer.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.listPlayer, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.listPlayer = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.listRoom == null ? 0 : this.listRoom.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.listRoom, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.listRoom = newArray;
                        break;
                    }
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

        public static RoomListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomListResponse(), data);
        }
    }
}
