/*
 * Defines protocol-buffer nano message classes that turn room and head-to-head match data into the
 * protobuf wire format and read it back. Each class follows the same cycle: the constructor or
 * clear() sets every field to its default, writeTo emits only non-default fields in field-number
 * order, computeSerializedSize adds up the bytes that writeTo would produce, and readFields or
 * mergeFrom loops over tags until input ends. Reading merges into whatever the instance already
 * holds, so arrays grow and nested messages are filled field by field. Nesting runs from list and
 * response wrappers to PkInfo, then to two PkRoomInfo, then to UserRankInfo arrays and RoomInfo2
 * from RoomMessages3. Several int fields drop values outside a fixed set while parsing.
 */
package app.room;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import app.room.RoomMessages3.RoomInfo2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the message classes as nested types. Classes nested in an interface are implicitly public
 * and static, so callers create them directly, for example new PkMessages.PkInfo(), without an
 * outer instance.
 */
public interface PkMessages {
    /**
     * Carries at most one PkInfo in field 1. A null currentPkInfo means the field is absent, and
     * nothing is written for it.
     */
    final class CurrentPkInfoResponse extends MessageNano {
        public PkInfo currentPkInfo;

        /**
         * MessageNano.mergeFrom(message, bytes) and readMessage both call this method, so the
         * override only hands off to readFields. It returns the same instance, which has been
         * filled in place.
         */
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        /**
         * A cachedSize of -1 means no size has been computed yet. The first getSerializedSize call
         * runs computeSerializedSize and stores the result.
         */
        public CurrentPkInfoResponse() {
            this.currentPkInfo = null;
            this.cachedSize = -1;
        }

        /**
         * Puts the instance back into its constructed state and returns it for chaining.
         * readFields merges rather than replaces, so an instance reused for a second parse keeps
         * old values unless clear() is called first.
         */
        public CurrentPkInfoResponse clear() {
            this.currentPkInfo = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order. The nested PkInfo is preceded by a length
         * prefix that the library takes from that message's cached size, so it must not change
         * between size computation and writing.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.currentPkInfo != null) {
                output.writeMessage(1, this.currentPkInfo);
            }
            super.writeTo(output);
        }

        /**
         * Must stay in step with writeTo field by field. An enclosing message uses this figure as
         * the length prefix, so a mismatch corrupts every byte that follows this message.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.currentPkInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.currentPkInfo);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 with wire type 2 (1<<3|2). A tag of 0 signals the end of input or the
         * end of the length limit pushed by an enclosing readMessage.
         */
        public CurrentPkInfoResponse readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // If field 1 appears twice, the second copy is merged into the PkInfo created
                    // for the first one instead of replacing it, as the protobuf merge rule
                    // requires.
                    if (this.currentPkInfo == null) {
                        this.currentPkInfo = new PkInfo();
                    }
                    // readMessage reads the length prefix, limits input to that many bytes, and
                    // runs PkInfo's readFields. PkInfo therefore stops at the end of its own bytes
                    // when readTag returns 0.
                    input.readMessage(this.currentPkInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Request holding a zigzag-encoded room id in field 1 and an int32 historyDuration in field 2.
     * historyDuration keeps only values from a fixed set when it is parsed.
     */
    final class RoomHistoryRequest extends MessageNano {
        public int historyDuration;
        public long roomId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomHistoryRequest() {
            this.roomId = 0;
            this.historyDuration = 0;
            this.cachedSize = -1;
        }

        public RoomHistoryRequest clear() {
            this.roomId = 0;
            this.historyDuration = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                // writeSInt64 uses zigzag encoding, so small negative ids stay short. A roomId of
                // -1 encodes as the varint 1, a single byte, where writeInt64 would use ten bytes.
                output.writeSInt64(1, this.roomId);
            }
            // A zero historyDuration is never written, and a missing field reads back as 0. Zero
            // and unset cannot be told apart on the wire.
            if (this.historyDuration != 0) {
                output.writeInt32(2, this.historyDuration);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            if (this.historyDuration != 0) {
                // Adds the last field's size and returns, which gives the same result as adding it
                // to size and then returning size.
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.historyDuration);
            }
            return size;
        }

        public RoomHistoryRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint (1<<3|0). Tag 16 is field 2 as a varint.
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (tag == 16) {
                    // Only the values listed in the switch are stored. Any other value is read and
                    // dropped, so historyDuration keeps its earlier value: for example, an
                    // incoming 9 leaves a fresh instance at 0, while 15 is stored.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 15:
                            this.historyDuration = value;
                            break;
                        default:
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Wraps a repeated RoomScoreInfo in field 1. Each element is written as its own
     * length-prefixed entry under the same tag.
     */
    final class RoomInfoList extends MessageNano {
        public RoomScoreInfo[] infoList;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomInfoList() {
            // Starts with the shared zero-length array rather than null, so callers can iterate at
            // once. writeTo and computeSerializedSize still treat null as empty.
            this.infoList = RoomScoreInfo.emptyArray();
            this.cachedSize = -1;
        }

        public RoomInfoList clear() {
            this.infoList = RoomScoreInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            // Null slots are skipped. A round trip of {a, null, b} therefore comes back as {a, b},
            // and computeSerializedSize skips the same slots so the two methods stay consistent.
            if (this.infoList != null && this.infoList.length > 0) {
                while (i < this.infoList.length) {
                    RoomScoreInfo element = this.infoList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.infoList != null && this.infoList.length > 0) {
                for (int i = 0; i < this.infoList.length; i++) {
                    RoomScoreInfo element = this.infoList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public RoomInfoList readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // getRepeatedFieldArrayLength counts how many consecutive entries with tag 10
                    // start here, including the one just read, and then restores the read
                    // position. This lets one allocation cover the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Starting i at the existing length appends the new elements. Runs of field 1
                    // that are separated by other fields therefore add up instead of overwriting
                    // one another.
                    int i = this.infoList == null ? 0 : this.infoList.length;
                    RoomScoreInfo[] newArray = new RoomScoreInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.infoList, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by readTag, which consumes the
                    // identical tag of the next element. For example, with 2 existing entries and
                    // a run of 3, slots 2 and 3 are filled here, slot 4 is filled below, and the
                    // outer loop then reads whatever tag follows the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new RoomScoreInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RoomScoreInfo();
                    input.readMessage(newArray[i]);
                    this.infoList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Score entry for one room: a zigzag roomId in field 1, repeated int32 status in field 2, a
     * float winRate in field 3 and an int64 score in field 4. status accepts only 0 to 3 when
     * read, in either packed or unpacked form.
     */
    final class RoomScoreInfo extends MessageNano {
        private static volatile RoomScoreInfo[] _emptyArray;
        public long roomId;
        public long score;
        public int[] status;
        public float winRate;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        /**
         * Double-checked lazy initialisation. The volatile field makes the array stored under the
         * shared library lock visible to every thread. A zero-length array has no slots to change,
         * so one instance can serve all callers.
         */
        public static RoomScoreInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomScoreInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomScoreInfo() {
            this.roomId = 0;
            this.status = WireFormatNano.EMPTY_INT_ARRAY;
            this.winRate = 0.0f;
            this.score = 0;
            this.cachedSize = -1;
        }

        public RoomScoreInfo clear() {
            this.roomId = 0;
            this.status = WireFormatNano.EMPTY_INT_ARRAY;
            this.winRate = 0.0f;
            this.score = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            // status is written unpacked, one tag per element. readFields accepts this form and
            // the packed form.
            if (this.status != null && this.status.length > 0) {
                while (i < this.status.length) {
                    output.writeInt32(2, this.status[i]);
                    i++;
                }
            }
            // Comparing bit patterns means -0.0f, which has different bits from 0.0f, is still
            // written, and so is NaN. A plain != comparison would treat -0.0f as equal to zero and
            // drop it.
            if (Float.floatToIntBits(this.winRate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.winRate);
            }
            if (this.score != 0) {
                output.writeInt64(4, this.score);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            if (this.status != null && this.status.length > 0) {
                int dataSize = 0;
                for (int value : this.status) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
                }
                // Each element adds one tag byte, because tag 16 fits in a single varint byte. For
                // example, status {1, 3} gives dataSize 2 plus 2 tag bytes, 4 in total. A negative
                // value costs 10 data bytes.
                size = (size + dataSize) + (this.status.length * 1);
            }
            if (Float.floatToIntBits(this.winRate) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.winRate);
            }
            if (this.score != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, this.score);
            }
            return size;
        }

        public RoomScoreInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.roomId = input.readSInt64();
                        break;
                    case 16:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int[] newArray = new int[arrayLength];
                        int keptCount = 0;
                        int j = 0;
                        // The outer loop has already consumed the first element's tag. Each later
                        // element first consumes its own repeated tag 16, so the loop ends with
                        // the next unrelated tag still unread.
                        while (j < arrayLength) {
                            if (j != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            // Only 0..3 are kept. Any other value is read and dropped, so newArray
                            // can end with unused slots and keptCount holds the count actually stored. For
                            // example, wire values 1, 9, 2 give newArray {1, 2, 0} with keptCount = 2.
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    int nextCount = keptCount + 1;
                                    newArray[keptCount] = value;
                                    keptCount = nextCount;
                                    break;
                            }
                            j++;
                        }
                        // If no value survived the filter, status is left exactly as it was.
                        if (keptCount != 0) {
                            int oldLength = this.status == null ? 0 : this.status.length;
                            // newArray is used as-is only when there is nothing to append to and
                            // no slot went unused. Otherwise exactly keptCount values are copied
                            // after the old ones, so no padding zeros leak into status.
                            if (oldLength == 0 && keptCount == newArray.length) {
                                this.status = newArray;
                            } else {
                                int[] tmp = new int[(oldLength + keptCount)];
                                if (oldLength != 0) {
                                    System.arraycopy(this.status, 0, tmp, 0, oldLength);
                                }
                                System.arraycopy(newArray, 0, tmp, oldLength, keptCount);
                                this.status = tmp;
                            }
                        }
                        break;
                    case 18:
                        // Packed form of field 2 (2<<3|2 = 18): the length prefix becomes a
                        // temporary limit. A first pass counts the accepted values, the stream is
                        // rewound, and a second pass fills an array of exactly the right size.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int valueCount = 0;
                        // The count applies the same 0 to 3 filter as the fill loop below, so
                        // writeIndex ends exactly at packedArray.length.
                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readInt32()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    valueCount++;
                                    break;
                            }
                        }
                        // If nothing was accepted, the first pass has already consumed the whole
                        // packed block, so skipping the second pass still leaves the stream at the
                        // limit before popLimit runs.
                        if (valueCount != 0) {
                            int nextIndex;
                            input.rewindToPosition(startPos);
                            int writeIndex = this.status == null ? 0 : this.status.length;
                            int[] packedArray = new int[(writeIndex + valueCount)];
                            if (writeIndex != 0) {
                                System.arraycopy(this.status, 0, packedArray, 0, writeIndex);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int packedValue = input.readInt32();
                                switch (packedValue) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        nextIndex = writeIndex + 1;
                                        packedArray[writeIndex] = packedValue;
                                        writeIndex = nextIndex;
                                        break;
                                }
                            }
                            this.status = packedArray;
                        }
                        // Restores the enclosing limit so the remaining fields of this message can
                        // be read. It runs whether or not any value was kept.
                        input.popLimit(limit);
                        break;
                    // Tag 29 is field 3 with wire type 5 (3<<3|5), a fixed 4-byte little-endian
                    // float.
                    case 29:
                        this.winRate = input.readFloat();
                        break;
                    case 32:
                        this.score = input.readInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * Repeated zigzag-encoded room ids in field 1. Each id is written unpacked with its own tag,
     * and both the unpacked form (tag 8) and the packed form (tag 10) are read.
     */
    final class RoomIdList extends MessageNano {
        public long[] roomIds;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomIdList() {
            this.roomIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
        }

        public RoomIdList clear() {
            this.roomIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.roomIds != null && this.roomIds.length > 0) {
                while (i < this.roomIds.length) {
                    output.writeSInt64(1, this.roomIds[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Returns early when there is nothing to write, which matches writeTo's null and empty
            // check.
            if (this.roomIds == null || this.roomIds.length <= 0) {
                return size;
            }
            int dataSize = 0;
            for (int i = 0; i < this.roomIds.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(this.roomIds[i]);
            }
            // Adds one tag byte per id, since tag 8 is a single byte. For example, {1, -1}
            // zigzag-encode to 2 and 1, one byte each, giving 2 data bytes plus 2 tag bytes, 4 in
            // total.
            return (size + dataSize) + (this.roomIds.length * 1);
        }

        public RoomIdList readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Unpacked run: the ids are counted, appended after any existing ids, and read
                    // with readTag between them in the same way as the message-array readers
                    // above.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.roomIds == null ? 0 : this.roomIds.length;
                    long[] newArray = new long[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.roomIds, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readSInt64();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readSInt64();
                    this.roomIds = newArray;
                } else if (tag == 10) {
                    // Packed block: the values are counted inside the length limit, the stream is
                    // rewound to startPos, and they are read again into the appended tail. No
                    // value is filtered, so both passes see the same count.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readSInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.roomIds == null ? 0 : this.roomIds.length;
                    long[] newArray = new long[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.roomIds, 0, newArray, 0, i);
                    }
                    while (i < newArray.length) {
                        newArray[i] = input.readSInt64();
                        i++;
                    }
                    this.roomIds = newArray;
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Wraps a repeated PkInfo in field 1, read and written in the same way as RoomInfoList's
     * elements.
     */
    final class RoomPkInfoList extends MessageNano {
        public PkInfo[] roomPkInfos;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomPkInfoList() {
            // Uses PkInfo's shared zero-length array as the empty default.
            this.roomPkInfos = PkInfo.emptyArray();
            this.cachedSize = -1;
        }

        public RoomPkInfoList clear() {
            this.roomPkInfos = PkInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.roomPkInfos != null && this.roomPkInfos.length > 0) {
                while (i < this.roomPkInfos.length) {
                    PkInfo element = this.roomPkInfos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomPkInfos != null && this.roomPkInfos.length > 0) {
                for (int i = 0; i < this.roomPkInfos.length; i++) {
                    PkInfo element = this.roomPkInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public RoomPkInfoList readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.roomPkInfos == null ? 0 : this.roomPkInfos.length;
                    PkInfo[] newArray = new PkInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.roomPkInfos, 0, newArray, 0, i);
                    }
                    // The readTag between elements consumes the next tag 10 of the run. The last
                    // element is read without it so the outer loop can see the following tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PkInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PkInfo();
                    input.readMessage(newArray[i]);
                    this.roomPkInfos = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Describes one match and its invitation: invite id and status, four int64 timestamps, a
     * PkRoomInfo for each side, duration, serverTime, a zigzag score, a filtered inviteType, a
     * string and a boolean. These use field numbers 1 to 14.
     */
    final class PkInfo extends MessageNano {
        private static volatile PkInfo[] _emptyArray;
        public String dirtyMessage;
        public int duration;
        public long inviteEndTime;
        public int inviteId;
        public long inviteStartTime;
        public int inviteType;
        public PkRoomInfo inviterRoomInfo;
        public long pkEndTime;
        public long pkStartTime;
        public long score;
        public long serverTime;
        public boolean shareZeroing;
        public int status;
        public PkRoomInfo targetRoomInfo;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        /**
         * Shared empty array used as the default for RoomPkInfoList and PkRecordListResponse, so
         * empty lists need no allocation of their own.
         */
        public static PkInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PkInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PkInfo() {
            this.inviteId = 0;
            this.status = 0;
            this.inviteStartTime = 0;
            this.inviteEndTime = 0;
            this.pkStartTime = 0;
            this.pkEndTime = 0;
            this.inviterRoomInfo = null;
            this.targetRoomInfo = null;
            this.duration = 0;
            this.serverTime = 0;
            this.score = 0;
            this.inviteType = 0;
            // dirtyMessage starts as "" and must never be set to null, because writeTo and
            // computeSerializedSize call equals on it and would throw a NullPointerException.
            this.dirtyMessage = "";
            this.shareZeroing = false;
            this.cachedSize = -1;
        }

        public PkInfo clear() {
            this.inviteId = 0;
            this.status = 0;
            this.inviteStartTime = 0;
            this.inviteEndTime = 0;
            this.pkStartTime = 0;
            this.pkEndTime = 0;
            this.inviterRoomInfo = null;
            this.targetRoomInfo = null;
            this.duration = 0;
            this.serverTime = 0;
            this.score = 0;
            this.inviteType = 0;
            this.dirtyMessage = "";
            this.shareZeroing = false;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.inviteId != 0) {
                // writeUInt32 treats the int as unsigned. An inviteId of -1 is written as the
                // five-byte varint for 4294967295, and readUInt32 returns the same -1 bit pattern.
                output.writeUInt32(1, this.inviteId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            if (this.inviteStartTime != 0) {
                // The int64 timestamps use plain varints. Any negative value therefore costs ten
                // bytes, while a positive value costs fewer the smaller it is.
                output.writeInt64(3, this.inviteStartTime);
            }
            if (this.inviteEndTime != 0) {
                output.writeInt64(4, this.inviteEndTime);
            }
            if (this.pkStartTime != 0) {
                output.writeInt64(5, this.pkStartTime);
            }
            if (this.pkEndTime != 0) {
                output.writeInt64(6, this.pkEndTime);
            }
            // Each side of the match is written as a length-prefixed nested PkRoomInfo. Field 7
            // holds the inviter and field 8 the target, and either is left out when null.
            if (this.inviterRoomInfo != null) {
                output.writeMessage(7, this.inviterRoomInfo);
            }
            if (this.targetRoomInfo != null) {
                output.writeMessage(8, this.targetRoomInfo);
            }
            if (this.duration != 0) {
                output.writeInt32(9, this.duration);
            }
            if (this.serverTime != 0) {
                output.writeInt64(10, this.serverTime);
            }
            if (this.score != 0) {
                // score uses zigzag encoding, so a negative score such as -3 (zigzag 5) still
                // takes one byte.
                output.writeSInt64(11, this.score);
            }
            if (this.inviteType != 0) {
                output.writeInt32(12, this.inviteType);
            }
            if (!this.dirtyMessage.equals("")) {
                output.writeString(13, this.dirtyMessage);
            }
            // A boolean is written only when true, as one tag byte plus one value byte. Reading
            // back a missing field 14 yields false.
            if (this.shareZeroing) {
                output.writeBool(14, this.shareZeroing);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inviteId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.inviteId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            if (this.inviteStartTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.inviteStartTime);
            }
            if (this.inviteEndTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.inviteEndTime);
            }
            if (this.pkStartTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.pkStartTime);
            }
            if (this.pkEndTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.pkEndTime);
            }
            if (this.inviterRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.inviterRoomInfo);
            }
            if (this.targetRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.targetRoomInfo);
            }
            if (this.duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.duration);
            }
            if (this.serverTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.serverTime);
            }
            if (this.score != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(11, this.score);
            }
            if (this.inviteType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.inviteType);
            }
            if (!this.dirtyMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.dirtyMessage);
            }
            if (this.shareZeroing) {
                return size + CodedOutputByteBufferNano.computeBoolSize(14, this.shareZeroing);
            }
            return size;
        }

        /**
         * Each case value is field<<3 | wire type. For example, 58 is field 7 length-delimited
         * (7<<3|2), and 88 is field 11 varint (11<<3|0).
         */
        public PkInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.inviteId = input.readUInt32();
                        break;
                    case 16:
                        this.status = input.readInt32();
                        break;
                    case 24:
                        this.inviteStartTime = input.readInt64();
                        break;
                    case 32:
                        this.inviteEndTime = input.readInt64();
                        break;
                    case 40:
                        this.pkStartTime = input.readInt64();
                        break;
                    case 48:
                        this.pkEndTime = input.readInt64();
                        break;
                    case 58:
                        // A repeated field 7 or 8 merges into the PkRoomInfo already present. Its
                        // arrays then grow and its scalar fields take the later values.
                        if (this.inviterRoomInfo == null) {
                            this.inviterRoomInfo = new PkRoomInfo();
                        }
                        input.readMessage(this.inviterRoomInfo);
                        break;
                    case 66:
                        if (this.targetRoomInfo == null) {
                            this.targetRoomInfo = new PkRoomInfo();
                        }
                        input.readMessage(this.targetRoomInfo);
                        break;
                    case 72:
                        this.duration = input.readInt32();
                        break;
                    case 80:
                        this.serverTime = input.readInt64();
                        break;
                    case 88:
                        this.score = input.readSInt64();
                        break;
                    case 96:
                        // Only 0 and 1 are accepted for inviteType. Any other value is read and
                        // discarded, leaving the earlier value in place, for example 0 on a fresh
                        // instance.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.inviteType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 106:
                        // readString decodes the length-prefixed bytes as UTF-8 and returns a new
                        // String.
                        this.dirtyMessage = input.readString();
                        break;
                    case 112:
                        this.shareZeroing = input.readBool();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * One side of a match: pkNum as uint32 in field 1, a nested RoomInfo2 in field 2, a zigzag
     * opUserId in field 3, two repeated UserRankInfo lists in fields 5 and 6, then
     * lastSendGiftTime, totalScore and totalRank in fields 7 to 9. A field 4 would be skipped as
     * unknown.
     */
    final class PkRoomInfo extends MessageNano {
        public long lastSendGiftTime;
        public long opUserId;
        public int pkNum;
        public RoomInfo2 roomInfoExt;
        public UserRankInfo[] topAccept;
        public UserRankInfo[] topConsume;
        public long totalRank;
        public long totalScore;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public PkRoomInfo() {
            this.pkNum = 0;
            this.roomInfoExt = null;
            this.opUserId = 0;
            // Both rank lists share UserRankInfo's zero-length array as their default.
            this.topConsume = UserRankInfo.emptyArray();
            this.topAccept = UserRankInfo.emptyArray();
            this.lastSendGiftTime = 0;
            this.totalScore = 0;
            this.totalRank = 0;
            this.cachedSize = -1;
        }

        public PkRoomInfo clear() {
            this.pkNum = 0;
            this.roomInfoExt = null;
            this.opUserId = 0;
            this.topConsume = UserRankInfo.emptyArray();
            this.topAccept = UserRankInfo.emptyArray();
            this.lastSendGiftTime = 0;
            this.totalScore = 0;
            this.totalRank = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes in field-number order: 1, 2, 3, then every topConsume entry under 5, every
         * topAccept entry under 6, and then 7 to 9. Null list entries are skipped.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pkNum != 0) {
                output.writeUInt32(1, this.pkNum);
            }
            if (this.roomInfoExt != null) {
                output.writeMessage(2, this.roomInfoExt);
            }
            if (this.opUserId != 0) {
                output.writeSInt64(3, this.opUserId);
            }
            // i is used by the topAccept loop below; topConsume uses its own counter, consumeIndex.
            int i = 0;
            if (this.topConsume != null && this.topConsume.length > 0) {
                int consumeIndex = 0;
                while (consumeIndex < this.topConsume.length) {
                    UserRankInfo element = this.topConsume[consumeIndex];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                    consumeIndex++;
                }
            }
            if (this.topAccept != null && this.topAccept.length > 0) {
                while (i < this.topAccept.length) {
                    UserRankInfo element = this.topAccept[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                    i++;
                }
            }
            if (this.lastSendGiftTime != 0) {
                output.writeInt64(7, this.lastSendGiftTime);
            }
            if (this.totalScore != 0) {
                output.writeSInt64(8, this.totalScore);
            }
            if (this.totalRank != 0) {
                output.writeSInt64(9, this.totalRank);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pkNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.pkNum);
            }
            if (this.roomInfoExt != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.roomInfoExt);
            }
            if (this.opUserId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(3, this.opUserId);
            }
            // Each non-null entry adds its tag byte plus its length prefix and body, as
            // computeMessageSize counts them, which matches what writeTo emits.
            if (this.topConsume != null && this.topConsume.length > 0) {
                int i = 0;
                while (i < this.topConsume.length) {
                    UserRankInfo element = this.topConsume[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                    i++;
                }
            }
            if (this.topAccept != null && this.topAccept.length > 0) {
                for (int i = 0; i < this.topAccept.length; i++) {
                    UserRankInfo element = this.topAccept[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (this.lastSendGiftTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.lastSendGiftTime);
            }
            if (this.totalScore != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(8, this.totalScore);
            }
            if (this.totalRank != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(9, this.totalRank);
            }
            return size;
        }

        public PkRoomInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 (pkNum) is handled in the final else branch, and every other tag is
                // dispatched inside this block.
                if (tag != 8) {
                    int i;
                    if (tag == 18) {
                        // Field 2, message (2<<3|2 = 18). A second occurrence merges into the
                        // existing RoomInfo2.
                        if (this.roomInfoExt == null) {
                            this.roomInfoExt = new RoomInfo2();
                        }
                        input.readMessage(this.roomInfoExt);
                    } else if (tag == 24) {
                        this.opUserId = input.readSInt64();
                    } else if (tag == 42) {
                        // Field 5 as messages (5<<3|2 = 42). A run of consecutive entries is
                        // appended to the existing topConsume array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        i = this.topConsume == null ? 0 : this.topConsume.length;
                        UserRankInfo[] newArray = new UserRankInfo[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.topConsume, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new UserRankInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new UserRankInfo();
                        input.readMessage(newArray[i]);
                        this.topConsume = newArray;
                    } else if (tag == 50) {
                        // Field 6 (6<<3|2 = 50) is handled the same way and appended to topAccept.
                        // An interleaved 5, 6, 5 sequence produces separate runs that each append
                        // to their own array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        i = this.topAccept == null ? 0 : this.topAccept.length;
                        UserRankInfo[] newArray = new UserRankInfo[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.topAccept, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new UserRankInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new UserRankInfo();
                        input.readMessage(newArray[i]);
                        this.topAccept = newArray;
                    } else if (tag == 56) {
                        this.lastSendGiftTime = input.readInt64();
                    } else if (tag == 64) {
                        this.totalScore = input.readSInt64();
                    } else if (tag == 72) {
                        this.totalRank = input.readSInt64();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // readUInt32 returns the raw 32-bit pattern, so a value above
                    // Integer.MAX_VALUE arrives as a negative int.
                    this.pkNum = input.readUInt32();
                }
            }
        }
    }

    /**
     * Ranking entry: a zigzag uid in field 1, an int64 val in field 2, and two strings, nickName
     * in field 3 and icon in field 4. Empty strings are not written.
     */
    final class UserRankInfo extends MessageNano {
        private static volatile UserRankInfo[] _emptyArray;
        public String icon;
        public String nickName;
        public long uid;
        public long val;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public static UserRankInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserRankInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserRankInfo() {
            this.uid = 0;
            this.val = 0;
            // Both strings default to "" and must stay non-null, because the write and size
            // methods call equals on them.
            this.nickName = "";
            this.icon = "";
            this.cachedSize = -1;
        }

        public UserRankInfo clear() {
            this.uid = 0;
            this.val = 0;
            this.nickName = "";
            this.icon = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0) {
                output.writeSInt64(1, this.uid);
            }
            if (this.val != 0) {
                output.writeInt64(2, this.val);
            }
            if (!this.nickName.equals("")) {
                output.writeString(3, this.nickName);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.uid);
            }
            if (this.val != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.val);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
            }
            if (!this.icon.equals("")) {
                // computeStringSize counts the tag byte, the length varint and the UTF-8 byte
                // length. For example, "ab" costs 1 + 1 + 2 = 4 bytes.
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            return size;
        }

        public UserRankInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.uid = input.readSInt64();
                } else if (tag == 16) {
                    this.val = input.readInt64();
                } else if (tag == 26) {
                    this.nickName = input.readString();
                } else if (tag != 34) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.icon = input.readString();
                }
            }
        }
    }

    /**
     * Same wire layout as CurrentPkInfoResponse, a single PkInfo in field 1, so bytes written by
     * one class can be parsed by the other.
     */
    final class CurrentPkResponse extends MessageNano {
        public PkInfo currentPkInfo;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public CurrentPkResponse() {
            this.currentPkInfo = null;
            this.cachedSize = -1;
        }

        public CurrentPkResponse clear() {
            this.currentPkInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.currentPkInfo != null) {
                output.writeMessage(1, this.currentPkInfo);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.currentPkInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.currentPkInfo);
            }
            return size;
        }

        public CurrentPkResponse readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.currentPkInfo == null) {
                        this.currentPkInfo = new PkInfo();
                    }
                    input.readMessage(this.currentPkInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Wraps a repeated RoomPkStatus in field 1. Null entries are skipped when writing, and
     * incoming runs are appended when reading.
     */
    final class RoomListResponse extends MessageNano {
        public RoomPkStatus[] roomList;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomListResponse() {
            this.roomList = RoomPkStatus.emptyArray();
            this.cachedSize = -1;
        }

        public RoomListResponse clear() {
            this.roomList = RoomPkStatus.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.roomList != null && this.roomList.length > 0) {
                while (i < this.roomList.length) {
                    RoomPkStatus element = this.roomList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomList != null && this.roomList.length > 0) {
                for (int i = 0; i < this.roomList.length; i++) {
                    RoomPkStatus element = this.roomList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public RoomListResponse readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.roomList == null ? 0 : this.roomList.length;
                    RoomPkStatus[] newArray = new RoomPkStatus[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.roomList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new RoomPkStatus();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RoomPkStatus();
                    input.readMessage(newArray[i]);
                    this.roomList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Status of one room for match pairing: a zigzag roomId in field 1, an int32 flag in field 2,
     * repeated int32 latelyMatchResult in field 3 and a nested RoomInfo2 in field 4. The
     * constructor relies on clear() for its defaults.
     */
    final class RoomPkStatus extends MessageNano {
        private static volatile RoomPkStatus[] _emptyArray;
        public int canISendNewPkInviteToYou;
        public int[] latelyMatchResult;
        public long roomId;
        public RoomInfo2 roomInfoExt;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public static RoomPkStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPkStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomPkStatus() {
            clear();
        }

        public RoomPkStatus clear() {
            this.roomId = 0;
            this.canISendNewPkInviteToYou = 0;
            this.latelyMatchResult = WireFormatNano.EMPTY_INT_ARRAY;
            this.roomInfoExt = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            if (this.canISendNewPkInviteToYou != 0) {
                output.writeInt32(2, this.canISendNewPkInviteToYou);
            }
            // latelyMatchResult is written unpacked, one tag 24 per element, to match the size
            // counted below.
            if (this.latelyMatchResult != null && this.latelyMatchResult.length > 0) {
                for (int i = 0; i < this.latelyMatchResult.length; i++) {
                    output.writeInt32(3, this.latelyMatchResult[i]);
                }
            }
            if (this.roomInfoExt != null) {
                output.writeMessage(4, this.roomInfoExt);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            if (this.canISendNewPkInviteToYou != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.canISendNewPkInviteToYou);
            }
            // Both branches add field 4's size. The split only avoids the element loop when the
            // list is empty, so any new field must be added on both paths.
            if (this.latelyMatchResult == null || this.latelyMatchResult.length <= 0) {
                if (this.roomInfoExt != null) {
                    return size + CodedOutputByteBufferNano.computeMessageSize(4, this.roomInfoExt);
                }
                return size;
            }
            int dataSize = 0;
            for (int value : this.latelyMatchResult) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
            }
            // One tag byte per element, because tag 24 is a single byte. For example, {0, 2, 1}
            // costs 3 data bytes plus 3 tag bytes.
            size = (size + dataSize) + (this.latelyMatchResult.length * 1);
            if (this.roomInfoExt != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(4, this.roomInfoExt);
            }
            return size;
        }

        public RoomPkStatus readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                int arrayLength;
                int[] newArray;
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (tag == 16) {
                    this.canISendNewPkInviteToYou = input.readInt32();
                } else if (tag == 24) {
                    // Unpacked run of field 3. Unlike RoomScoreInfo.status, no value is filtered
                    // here, so every int read is stored.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int i = this.latelyMatchResult == null ? 0 : this.latelyMatchResult.length;
                    newArray = new int[(arrayLength + i)];
                    // When the array is null, i is already 0, so checking for null here has the
                    // same effect as checking i.
                    if (this.latelyMatchResult != null) {
                        System.arraycopy(this.latelyMatchResult, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt32();
                    this.latelyMatchResult = newArray;
                } else if (tag == 26) {
                    // Packed field 3 (3<<3|2 = 26): a count pass and a fill pass inside the pushed
                    // limit, appended after any values already present.
                    int limit = input.pushLimit(input.readRawVarint32());
                    arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.latelyMatchResult == null ? 0 : this.latelyMatchResult.length;
                    int[] packedArray = new int[(arrayLength + i)];
                    if (this.latelyMatchResult != null) {
                        System.arraycopy(this.latelyMatchResult, 0, packedArray, 0, i);
                    }
                    while (i < packedArray.length) {
                        packedArray[i] = input.readInt32();
                        i++;
                    }
                    this.latelyMatchResult = packedArray;
                    input.popLimit(limit);
                } else if (tag == 34) {
                    // Field 4, message (4<<3|2 = 34). A second occurrence merges into the existing
                    // RoomInfo2.
                    if (this.roomInfoExt == null) {
                        this.roomInfoExt = new RoomInfo2();
                    }
                    input.readMessage(this.roomInfoExt);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Single zigzag roomId in field 1. It has the same wire layout as RoomRef and RoomIdRequest,
     * so their bytes are interchangeable.
     */
    final class RoomIdWrapper extends MessageNano {
        public long roomId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomIdWrapper() {
            this.roomId = 0;
            this.cachedSize = -1;
        }

        public RoomIdWrapper clear() {
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            return size;
        }

        public RoomIdWrapper readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Only tag 8 is read. A second occurrence overwrites the first, so the last
                    // value on the wire wins.
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Boolean close in field 1 and zigzag roomId in field 2. RoomClosedState uses the same layout.
     */
    final class RoomCloseRequest extends MessageNano {
        public boolean close;
        public long roomId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomCloseRequest() {
            this.close = false;
            this.roomId = 0;
            this.cachedSize = -1;
        }

        public RoomCloseRequest clear() {
            this.close = false;
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // false is never written, so a parsed message without field 1 reads as not closed.
            if (this.close) {
                output.writeBool(1, this.close);
            }
            if (this.roomId != 0) {
                output.writeSInt64(2, this.roomId);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.close) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.close);
            }
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(2, this.roomId);
            }
            return size;
        }

        public RoomCloseRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.close = input.readBool();
                } else if (tag == 16) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Invitation request: zigzag roomId and targetRoomId in fields 1 and 2, int32 duration in
     * field 3, a string message in field 4 and a filtered inviteType in field 5.
     */
    final class PkInviteRequest extends MessageNano {
        public int duration;
        public int inviteType;
        public String message;
        public long roomId;
        public long targetRoomId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public PkInviteRequest() {
            this.roomId = 0;
            this.targetRoomId = 0;
            this.duration = 0;
            // message must stay non-null, since the write and size methods call equals on it.
            this.message = "";
            this.inviteType = 0;
            this.cachedSize = -1;
        }

        public PkInviteRequest clear() {
            this.roomId = 0;
            this.targetRoomId = 0;
            this.duration = 0;
            this.message = "";
            this.inviteType = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            if (this.targetRoomId != 0) {
                output.writeSInt64(2, this.targetRoomId);
            }
            if (this.duration != 0) {
                output.writeInt32(3, this.duration);
            }
            if (!this.message.equals("")) {
                output.writeString(4, this.message);
            }
            if (this.inviteType != 0) {
                output.writeInt32(5, this.inviteType);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            if (this.targetRoomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.targetRoomId);
            }
            if (this.duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.duration);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.message);
            }
            if (this.inviteType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, this.inviteType);
            }
            return size;
        }

        public PkInviteRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (tag == 16) {
                    this.targetRoomId = input.readSInt64();
                } else if (tag == 24) {
                    this.duration = input.readInt32();
                } else if (tag == 34) {
                    this.message = input.readString();
                } else if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A value other than 0 or 1 is consumed and ignored, so inviteType keeps its
                    // previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.inviteType = value;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Responds to an invitation: inviteId as uint32 in field 1, a zigzag roomId in field 2 and an
     * action in field 3. action is stored unfiltered, whatever int arrives.
     */
    final class PkInviteActionRequest extends MessageNano {
        public int action;
        public int inviteId;
        public long roomId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public PkInviteActionRequest() {
            this.inviteId = 0;
            this.roomId = 0;
            this.action = 0;
            this.cachedSize = -1;
        }

        public PkInviteActionRequest clear() {
            this.inviteId = 0;
            this.roomId = 0;
            this.action = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.inviteId != 0) {
                output.writeUInt32(1, this.inviteId);
            }
            if (this.roomId != 0) {
                output.writeSInt64(2, this.roomId);
            }
            if (this.action != 0) {
                output.writeInt32(3, this.action);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inviteId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.inviteId);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.roomId);
            }
            if (this.action != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.action);
            }
            return size;
        }

        public PkInviteActionRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.inviteId = input.readUInt32();
                } else if (tag == 16) {
                    this.roomId = input.readSInt64();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.action = input.readInt32();
                }
            }
        }
    }

    /**
     * Match state snapshot: an int32 state in field 1, repeated int32 timeRange in field 2, an
     * optional current PkInfo in field 3 and an isClosed flag in field 4.
     */
    final class PkStateInfo extends MessageNano {
        public PkInfo currentPkInfo;
        public boolean isClosed;
        public int state;
        public int[] timeRange;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public PkStateInfo() {
            this.state = 0;
            this.isClosed = false;
            this.timeRange = WireFormatNano.EMPTY_INT_ARRAY;
            this.currentPkInfo = null;
            this.cachedSize = -1;
        }

        public PkStateInfo clear() {
            this.state = 0;
            this.isClosed = false;
            this.timeRange = WireFormatNano.EMPTY_INT_ARRAY;
            this.currentPkInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.state != 0) {
                output.writeInt32(1, this.state);
            }
            // timeRange is written unpacked, one tag 16 per value. readFields also accepts the
            // packed form under tag 18.
            if (this.timeRange != null && this.timeRange.length > 0) {
                for (int i = 0; i < this.timeRange.length; i++) {
                    output.writeInt32(2, this.timeRange[i]);
                }
            }
            if (this.currentPkInfo != null) {
                output.writeMessage(3, this.currentPkInfo);
            }
            if (this.isClosed) {
                output.writeBool(4, this.isClosed);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
            }
            if (this.timeRange != null && this.timeRange.length > 0) {
                int dataSize = 0;
                for (int value : this.timeRange) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
                }
                // One tag byte per element, because tag 16 is a single byte. For example, {10, 20}
                // costs 2 data bytes plus 2 tags, 4 in total.
                size = (size + dataSize) + (this.timeRange.length * 1);
            }
            if (this.currentPkInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.currentPkInfo);
            }
            if (this.isClosed) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, this.isClosed);
            }
            return size;
        }

        public PkStateInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int i;
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.state = input.readInt32();
                } else if (tag == 16) {
                    // Unpacked run: values are appended after the existing timeRange, with readTag
                    // consuming each repeated tag except after the last value.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    i = this.timeRange == null ? 0 : this.timeRange.length;
                    int[] newArray = new int[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.timeRange, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt32();
                    this.timeRange = newArray;
                } else if (tag == 18) {
                    // Here i counts the packed values, and writeIndex starts as the existing
                    // length and then serves as the write index.
                    int limit = input.pushLimit(input.readRawVarint32());
                    i = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        i++;
                    }
                    input.rewindToPosition(startPos);
                    int writeIndex = this.timeRange == null ? 0 : this.timeRange.length;
                    int[] newArray = new int[(i + writeIndex)];
                    if (this.timeRange != null) {
                        System.arraycopy(this.timeRange, 0, newArray, 0, writeIndex);
                    }
                    while (writeIndex < newArray.length) {
                        newArray[writeIndex] = input.readInt32();
                        writeIndex++;
                    }
                    this.timeRange = newArray;
                    input.popLimit(limit);
                } else if (tag == 26) {
                    // A repeated field 3 merges into the current PkInfo instead of replacing it.
                    if (this.currentPkInfo == null) {
                        this.currentPkInfo = new PkInfo();
                    }
                    input.readMessage(this.currentPkInfo);
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.isClosed = input.readBool();
                }
            }
        }
    }

    /**
     * Single inviteId in field 1, written as uint32, so a negative int costs five bytes and reads
     * back unchanged.
     */
    final class InviteIdRequest extends MessageNano {
        public int inviteId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public InviteIdRequest() {
            this.inviteId = 0;
            this.cachedSize = -1;
        }

        public InviteIdRequest clear() {
            this.inviteId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.inviteId != 0) {
                output.writeUInt32(1, this.inviteId);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inviteId != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.inviteId);
            }
            return size;
        }

        public InviteIdRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.inviteId = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Zigzag roomId in field 1, the same layout as RoomIdWrapper and RoomIdRequest.
     */
    final class RoomRef extends MessageNano {
        public long roomId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomRef() {
            this.roomId = 0;
            this.cachedSize = -1;
        }

        public RoomRef clear() {
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            return size;
        }

        public RoomRef readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Zigzag roomId in field 1, interchangeable on the wire with RoomIdWrapper and RoomRef.
     */
    final class RoomIdRequest extends MessageNano {
        public long roomId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomIdRequest() {
            this.roomId = 0;
            this.cachedSize = -1;
        }

        public RoomIdRequest clear() {
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeSInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }
            return size;
        }

        public RoomIdRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Declares no fields. It keeps MessageNano's writeTo and computeSerializedSize, so an instance
     * serializes to zero bytes, and parsing only skips input.
     */
    final class EmptyMessage extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public EmptyMessage() {
            this.cachedSize = -1;
        }

        public EmptyMessage clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyMessage readFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Skips each field in turn. The loop stops on tag 0 at the end of input, or when
            // parseUnknownField reports an end-group tag by returning false.
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * isClosed in field 1 and a zigzag roomId in field 2, the same layout as RoomCloseRequest.
     */
    final class RoomClosedState extends MessageNano {
        public boolean isClosed;
        public long roomId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public RoomClosedState() {
            this.isClosed = false;
            this.roomId = 0;
            this.cachedSize = -1;
        }

        public RoomClosedState clear() {
            this.isClosed = false;
            this.roomId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isClosed) {
                output.writeBool(1, this.isClosed);
            }
            if (this.roomId != 0) {
                output.writeSInt64(2, this.roomId);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isClosed) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isClosed);
            }
            if (this.roomId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(2, this.roomId);
            }
            return size;
        }

        public RoomClosedState readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.isClosed = input.readBool();
                } else if (tag == 16) {
                    this.roomId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Outcome of a match: an int32 result in field 1, limited to 0 to 3 on read, and two optional
     * RoomInfo2 messages, winner in field 2 and loser in field 3.
     */
    final class PkResult extends MessageNano {
        public RoomInfo2 loser;
        public int result;
        public RoomInfo2 winner;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public PkResult() {
            this.result = 0;
            this.winner = null;
            this.loser = null;
            this.cachedSize = -1;
        }

        public PkResult clear() {
            this.result = 0;
            this.winner = null;
            this.loser = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.result != 0) {
                output.writeInt32(1, this.result);
            }
            if (this.winner != null) {
                // Each RoomInfo2 is written length-prefixed. Its size must be computed by
                // computeSerializedSize before writing, which toByteArray and enclosing writers
                // do.
                output.writeMessage(2, this.winner);
            }
            if (this.loser != null) {
                output.writeMessage(3, this.loser);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.result != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
            }
            if (this.winner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.winner);
            }
            if (this.loser != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.loser);
            }
            return size;
        }

        public PkResult readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is handled in the outer else branch and tag 26 in the inner else. Each
                // message field that occurs again merges into the existing RoomInfo2.
                if (tag != 8) {
                    if (tag == 18) {
                        if (this.winner == null) {
                            this.winner = new RoomInfo2();
                        }
                        input.readMessage(this.winner);
                    } else if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.loser == null) {
                            this.loser = new RoomInfo2();
                        }
                        input.readMessage(this.loser);
                    }
                } else {
                    // Only results 0 to 3 are stored. Any other value is consumed and dropped, so
                    // result keeps its earlier value, 0 on a fresh instance.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.result = value;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PkInviteResponse extends MessageNano {
        private static volatile PkInviteResponse[] _emptyArray;

        /**
         * Shared zero-length array of this type, created once under the library lock. A
         * zero-length array cannot be changed, so one instance serves every caller.
         */
        public static PkInviteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PkInviteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults come from clear(), so the constructor and reuse after clear() give the same
         * state.
         */
        public PkInviteResponse() {
            clear();
        }

        public PkInviteResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PkInviteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * Wraps the bytes in an input buffer and calls this class's mergeFrom on a new instance.
         * Malformed input is reported as InvalidProtocolBufferNanoException.
         */
        public static PkInviteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PkInviteResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomPkInfos (repeated PkInfo).
     */
    final class PkRecordListResponse extends MessageNano {
        private static volatile PkRecordListResponse[] _emptyArray;

        /**
         * Defaults to PkInfo's shared empty array. Null is also tolerated by the write and size
         * methods.
         */
        public PkInfo[] roomPkInfos;

        public static PkRecordListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PkRecordListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PkRecordListResponse() {
            clear();
        }

        public PkRecordListResponse clear() {
            roomPkInfos = PkInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes each non-null PkInfo under field 1. Null slots are dropped, so a round trip
            // can return a shorter array.
            if (this.roomPkInfos != null && this.roomPkInfos.length > 0) {
                for (int i = 0; i < this.roomPkInfos.length; i++) {
                    PkInfo element = this.roomPkInfos[i];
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
            if (this.roomPkInfos != null && this.roomPkInfos.length > 0) {
                for (int i = 0; i < this.roomPkInfos.length; i++) {
                    PkInfo element = this.roomPkInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PkRecordListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts the run of consecutive tag-10 entries so one array can hold the
                        // existing and the new elements. For example, 1 existing entry plus a run
                        // of 2 gives an array of 3, filled at slots 1 and 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.roomPkInfos == null ? 0 : this.roomPkInfos.length;
                        PkInfo[] newArray = new PkInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.roomPkInfos, 0, newArray, 0, i);
                        }
                        // readTag after each element but the last consumes the next entry's tag
                        // 10. The final element is read without it so the outer loop receives the
                        // following tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PkInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PkInfo();
                        input.readMessage(newArray[i]);
                        this.roomPkInfos = newArray;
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

        public static PkRecordListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PkRecordListResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 nickName (string), 3 val (string).
     */
    final class PkTopUser extends MessageNano {
        private static volatile PkTopUser[] _emptyArray;

        /**
         * icon, nickName and val start as "" and must stay non-null, because the write and size
         * methods call equals on them.
         */
        public String icon;

        public String nickName;

        public String val;

        public static PkTopUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PkTopUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PkTopUser() {
            clear();
        }

        public PkTopUser clear() {
            icon = "";
            nickName = "";
            val = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings are skipped, so a string set to "" reads back as "" without any bytes
            // on the wire.
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (!this.nickName.equals("")) {
                output.writeString(2, this.nickName);
            }
            if (!this.val.equals("")) {
                output.writeString(3, this.val);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
            }
            if (!this.val.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.val);
            }
            return size;
        }

        @Override
        public PkTopUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.icon = input.readString();
                        break;
                    case 18:
                        this.nickName = input.readString();
                        break;
                    case 26:
                        this.val = input.readString();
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

        /**
         * Parses a complete byte array into a new PkTopUser through mergeFrom, throwing
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static PkTopUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PkTopUser(), data);
        }
    }
}
