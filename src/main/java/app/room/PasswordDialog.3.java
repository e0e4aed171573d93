package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PasswordDialog {

    public final class GiftSendInfo extends MessageNano {
        public boolean flag;
        public int giftEntry;
        public int giftNum;
        public long toId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GiftSendInfo() {
            reset();
        }

        public GiftSendInfo reset() {
            flag = false;
            toId = 0L;
            giftEntry = 0;
            giftNum = 0;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // from the reset fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A zero, false or empty value is never written, so the reader cannot tell it from an
            // absent field. computeSerializedSize must test the same conditions or the cached size
            // will not match the bytes.
            if (flag) {
                output.writeBool(1, flag);
            }
            if (toId != 0L) {
                // sint64 uses zigzag encoding, so small negative ids stay short: -1 encodes as 1
                // and 1 as 2, one byte each. A plain int64 would spend 10 bytes on -1.
                output.writeSInt64(2, toId);
            }
            if (giftEntry != 0) {
                // A negative int is written as its unsigned 32-bit value, for example -1 as
                // 4294967295, which takes 5 bytes.
                output.writeUInt32(3, giftEntry);
            }
            if (giftNum != 0) {
                output.writeUInt32(4, giftNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (flag) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, flag);
            }
            if (toId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, toId);
            }
            if (giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, giftEntry);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, giftNum);
            }
            return size;
        }

        /**
         * Each tag is (field number << 3) | wire type, so 8, 16, 24 and 32 are fields 1 to 4 as
         * varints. Fields missing from the input keep their current values, so call reset() before
         * reusing an instance.
         */
        public GiftSendInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        flag = input.readBool();
                        break;
                    }
                    case 16: {
                        // Field 2 here, while GiftInfo2 puts toId in field 1. The two messages are
                        // therefore not interchangeable on the wire.
                        toId = input.readSInt64();
                        break;
                    }
                    case 24: {
                        giftEntry = input.readUInt32();
                        break;
                    }
                    case 32: {
                        giftNum = input.readUInt32();
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and not kept, so re-serializing drops them. A
                        // false result comes only from an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds the same three values as GiftSendInfo without flag, numbered from field 1.
     */
    public final class GiftInfo2 extends MessageNano {
        public long toId;
        public int giftEntry;
        public int giftNum;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GiftInfo2() {
            reset();
        }

        public GiftInfo2 reset() {
            toId = 0L;
            giftEntry = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (toId != 0L) {
                output.writeSInt64(1, toId);
            }
            if (giftEntry != 0) {
                output.writeUInt32(2, giftEntry);
            }
            if (giftNum != 0) {
                output.writeUInt32(3, giftNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (toId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, toId);
            }
            if (giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, giftEntry);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, giftNum);
            }
            return size;
        }

        public GiftInfo2 readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        toId = input.readSInt64();
                        break;
                    }
                    case 16: {
                        giftEntry = input.readUInt32();
                        break;
                    }
                    case 24: {
                        giftNum = input.readUInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * A repeated uint32 in field 1. reset() uses a shared empty array, so the list is replaced
     * rather than written into.
     */
    public final class UintList extends MessageNano {
        public int[] list;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public UintList() {
            reset();
        }

        public UintList reset() {
            list = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Elements are always written unpacked, one tag per value, though readFrom also
            // accepts the packed form. A null list is written as empty.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; ++i) {
                    output.writeUInt32(1, list[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < list.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(list[i]);
                }
                size += dataSize;
                // Field 1 as a varint has tag 8, which always fits in one byte, so each element
                // adds exactly one tag byte. For {1, 300}: data 1 + 2 = 3 bytes, plus 2 tag bytes
                // = 5.
                size += 1 * list.length;
            }
            return size;
        }

        public UintList readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // unpacked repeated values
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = (list == null) ? 0 : list.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading the next tag, which is
                        // known to be another 8. The tag after the last element is left for the
                        // outer readTag, which keeps the switch in step.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readUInt32();
                        list = newArray;
                        break;
                    }
                    case 10: {
                        // packed repeated values
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength2 = 0;
                        int startPos = input.getPosition();
                        // Varints vary in length, so the element count is only known by decoding
                        // once. Decoding then rewinds to startPos and reads again into an array of
                        // the right size.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            ++arrayLength2;
                        }
                        input.rewindToPosition(startPos);
                        int i2 = (list == null) ? 0 : list.length;
                        int[] newArray2 = new int[i2 + arrayLength2];
                        if (i2 != 0) {
                            System.arraycopy(list, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.readUInt32();
                            ++i2;
                        }
                        list = newArray2;
                        input.popLimit(limit);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public final class DayRequest extends MessageNano {
        public int day;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public DayRequest() {
            reset();
        }

        public DayRequest reset() {
            day = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (day != 0) {
                // A negative int32 is sign-extended to 64 bits on the wire and takes 10 bytes.
                output.writeInt32(1, day);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (day != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, day);
            }
            return size;
        }

        public DayRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int i = input.readInt32();
                        // only known enum values are accepted
                        switch (i) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                day = i;
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same list encoding as UintList, plus a zigzag-encoded time length in field 2.
     */
    public final class TimedUintList extends MessageNano {
        public int[] list;
        public long timeLength;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public TimedUintList() {
            reset();
        }

        public TimedUintList reset() {
            list = WireFormatNano.EMPTY_INT_ARRAY;
            timeLength = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; ++i) {
                    output.writeUInt32(1, list[i]);
                }
            }
            if (timeLength != 0L) {
                output.writeSInt64(2, timeLength);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < list.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(list[i]);
                }
                size += dataSize;
                size += 1 * list.length;
            }
            if (timeLength != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, timeLength);
            }
            return size;
        }

        public TimedUintList readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // unpacked repeated values
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = (list == null) ? 0 : list.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readUInt32();
                        list = newArray;
                        break;
                    }
                    case 10: {
                        // packed repeated values
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength2 = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            ++arrayLength2;
                        }
                        input.rewindToPosition(startPos);
                        int i2 = (list == null) ? 0 : list.length;
                        int[] newArray2 = new int[i2 + arrayLength2];
                        if (i2 != 0) {
                            System.arraycopy(list, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.readUInt32();
                            ++i2;
                        }
                        list = newArray2;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 16 is field 2 as a varint. Tags 8 and 10 above both belong to list.
                    case 16: {
                        timeLength = input.readSInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no fields, and every field read is skipped. It still consumes its input up to the end or
     * an end-group tag.
     */
    public final class EmptyRequest3 extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyRequest3() {
            reset();
        }

        public EmptyRequest3 reset() {
            cachedSize = -1;
            return this;
        }

        public EmptyRequest3 readFrom(CodedInputByteBufferNano input) throws IOException {
            // A tag of 0 means the input is exhausted.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public final class ItemList extends MessageNano {
        public GiftItem2[] list;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public ItemList() {
            reset();
        }

        public ItemList reset() {
            list = GiftItem2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped on write, so after a round trip the list comes back shorter
            // with no nulls.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; ++i) {
                    final GiftItem2 element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; ++i) {
                    final GiftItem2 element = list[i];
                    if (element != null) {
                        // computeMessageSize includes the tag and the length prefix, and it must
                        // skip the same null slots as writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public ItemList readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. Each element gets a fresh GiftItem2,
                    // and readMessage reads its length prefix and merges the bytes into it.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = (list == null) ? 0 : list.length;
                        GiftItem2[] newArray = new GiftItem2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // The same look-ahead as the unpacked int case: the tag following the last
                        // element is left for the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new GiftItem2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = new GiftItem2();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no fields, and any input is read and discarded.
     */
    public final class EmptyResponse2 extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyResponse2() {
            reset();
        }

        public EmptyResponse2 reset() {
            cachedSize = -1;
            return this;
        }

        public EmptyResponse2 readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public final class GiftItem2 extends MessageNano {
        private static volatile GiftItem2[] cachedArray;
        public int type;
        public int giftId;
        public String url;
        public int val1;
        public int val2;
        public int val3;
        public String str1;
        public String str2;
        public String str3;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * A single zero-length array is shared by all callers because it has no elements that
         * could change. volatile together with the second null check under the lock ensures only
         * one array is published.
         */
        public static GiftItem2[] emptyArray() {
            if (GiftItem2.cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GiftItem2.cachedArray == null) {
                        GiftItem2.cachedArray = new GiftItem2[0];
                    }
                }
            }
            return GiftItem2.cachedArray;
        }

        public GiftItem2() {
            reset();
        }

        public GiftItem2 reset() {
            type = 0;
            giftId = 0;
            url = "";
            val1 = 0;
            val2 = 0;
            val3 = 0;
            str1 = "";
            str2 = "";
            str3 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (giftId != 0) {
                output.writeUInt32(2, giftId);
            }
            // The string fields must not be null: equals is called on them here and in
            // computeSerializedSize. reset() sets them to "".
            if (!url.equals("")) {
                output.writeString(3, url);
            }
            if (val1 != 0) {
                output.writeUInt32(4, val1);
            }
            if (val2 != 0) {
                output.writeUInt32(5, val2);
            }
            if (val3 != 0) {
                output.writeUInt32(6, val3);
            }
            if (!str1.equals("")) {
                output.writeString(7, str1);
            }
            if (!str2.equals("")) {
                output.writeString(8, str2);
            }
            if (!str3.equals("")) {
                output.writeString(9, str3);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, giftId);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, url);
            }
            if (val1 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, val1);
            }
            if (val2 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, val2);
            }
            if (val3 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, val3);
            }
            if (!str1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, str1);
            }
            if (!str2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, str2);
            }
            if (!str3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, str3);
            }
            return size;
        }

        public GiftItem2 readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int i = input.readInt32();
                        // only known enum values are accepted
                        switch (i) {
                            case 0:
                            case 1: {
                                type = i;
                                break;
                            }
                        }
                        break;
                    }
                    case 16: {
                        giftId = input.readUInt32();
                        break;
                    }
                    // 26 = field 3 with wire type 2 (length-delimited). 58, 66 and 74 are fields 7
                    // to 9 in the same way.
                    case 26: {
                        url = input.readString();
                        break;
                    }
                    case 32: {
                        val1 = input.readUInt32();
                        break;
                    }
                    case 40: {
                        val2 = input.readUInt32();
                        break;
                    }
                    case 48: {
                        val3 = input.readUInt32();
                        break;
                    }
                    case 58: {
                        str1 = input.readString();
                        break;
                    }
                    case 66: {
                        str2 = input.readString();
                        break;
                    }
                    case 74: {
                        str3 = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
}
