/*
 * Serializes and parses four small messages with the protobuf nano runtime. Two are flat records
 * built from an int64 id, strings and, in one of them, an int32. One holds a single nested
 * RoomMessages3.VoteDetail, and one holds a list of RoomMessages3.VoteEntry. Each constructor
 * calls clear to set defaults, and writeTo emits the non-default fields in field-number order.
 * computeSerializedSize must skip exactly what writeTo skips, because the runtime sizes buffers
 * and nested length prefixes from it. mergeFrom reads tags until the input ends, parseFrom runs it
 * on a fresh instance, and each class shares one lazily built empty array under the runtime's
 * common lock.
 */
package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the RoomProto message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface RoomProto {
    /**
     * Fields on the wire: 1 id (int64), 2 name (string), 3 time (int32), 4 voteName (string).
     */
    final class UserVoteLog extends MessageNano {
        /**
         * Null until emptyArray first runs. It is volatile so that a thread which sees it non-null
         * outside the lock also sees the finished array.
         */
        private static volatile UserVoteLog[] _emptyArray;

        /**
         * Field 1, sent as a varint. A value of 0 is never written, so a reader cannot tell an id
         * of 0 from a missing id.
         */
        public long id;

        public String name;

        /**
         * Field 3. A negative value is sign-extended to 64 bits on the wire, so it always costs a
         * 10-byte varint.
         */
        public int time;

        public String voteName;

        /**
         * Uses double-checked locking: the unlocked read is the fast path, and the second check
         * inside the lock stops two racing threads from each building an array. One zero-length
         * array can be shared because it has no slots to change.
         */
        public static UserVoteLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserVoteLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserVoteLog() {
            // clear sets the strings to "". writeTo and computeSerializedSize depend on that,
            // because they call equals on those fields.
            clear();
        }

        public UserVoteLog clear() {
            id = 0L;
            name = "";
            time = 0;
            voteName = "";
            // A value of -1 marks the cached size as unknown, so the runtime recomputes it instead
            // of reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                // Example: id 300 is written as tag byte 0x08 followed by the varint bytes 0xAC
                // 0x02, three bytes in all.
                output.writeInt64(1, this.id);
            }
            // name must not be null here. The check calls equals on it, so a null would throw
            // NullPointerException before anything is written.
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.time != 0) {
                output.writeInt32(3, this.time);
            }
            if (!this.voteName.equals("")) {
                output.writeString(4, this.voteName);
            }
            // Appends the base class's output, which is empty for a plain MessageNano.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each check below mirrors one in writeTo. If they diverge, the buffer from
            // toByteArray or an enclosing message's length prefix would not match the bytes
            // actually written.
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                // Example: name "abc" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.time != 0) {
                // Example: time -1 costs 1 tag byte plus a 10-byte varint, 11 in all.
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.time);
            }
            if (!this.voteName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.voteName);
            }
            return size;
        }

        @Override
        public UserVoteLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 once the input is used up, and the case 0 branch turns that
                // into a normal return.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // If field 1 appears more than once, each read overwrites the previous
                        // one, so the final occurrence wins. The same holds when merging into an
                        // instance that already has values.
                        this.id = input.readInt64();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.time = input.readInt32();
                        break;
                    case 34:
                        this.voteName = input.readString();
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

        public static UserVoteLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Starts from a new instance, so no earlier values carry over. Malformed or truncated
            // bytes raise InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new UserVoteLog(), data);
        }
    }

    /**
     * Fields on the wire: 1 vote (repeated RoomMessages3.VoteEntry).
     */
    final class VoteEntryList extends MessageNano {
        private static volatile VoteEntryList[] _emptyArray;

        /**
         * Never null after clear. Individual slots may be null, and those are skipped when writing
         * and sizing.
         */
        public RoomMessages3.VoteEntry[] vote;

        /**
         * Follows the same lazy pattern as UserVoteLog.emptyArray. clear assigns
         * RoomMessages3.VoteEntry's own empty array to vote, not this one.
         */
        public static VoteEntryList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteEntryList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteEntryList() {
            clear();
        }

        public VoteEntryList clear() {
            // Points at a shared empty array. This is harmless because mergeFrom builds a new
            // array instead of writing into the current one.
            vote = RoomMessages3.VoteEntry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own tag-10 record, so three elements with one null
            // slot produce two records.
            if (this.vote != null && this.vote.length > 0) {
                for (int i = 0; i < this.vote.length; i++) {
                    RoomMessages3.VoteEntry element = this.vote[i];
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
            // Skips null slots the same way writeTo does, so the computed size matches the written
            // bytes.
            if (this.vote != null && this.vote.length > 0) {
                for (int i = 0; i < this.vote.length; i++) {
                    RoomMessages3.VoteEntry element = this.vote[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VoteEntryList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts the run of consecutive tag-10 records, starting with the one
                        // whose tag was just read, then rewinds the input. The result is therefore
                        // at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New entries are appended after existing ones. With 2 entries already
                        // held and 3 records in the run, newArray has 5 slots, and slots 0 and 1
                        // are copied over.
                        int i = this.vote == null ? 0 : this.vote.length;
                        RoomMessages3.VoteEntry[] newArray = new RoomMessages3.VoteEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vote, 0, newArray, 0, i);
                        }
                        // For every record but the last, readTag consumes the next tag, which the
                        // count guarantees is 10. In the example above this loop runs for i = 2
                        // and i = 3.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomMessages3.VoteEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last record is read without consuming the tag that follows it, so
                        // the outer loop's readTag sees whatever comes after the run.
                        newArray[i] = new RoomMessages3.VoteEntry();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every record has been read, so an
                        // exception part-way through leaves the old array in place.
                        this.vote = newArray;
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

        public static VoteEntryList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteEntryList(), data);
        }
    }

    /**
     * Fields on the wire: 1 vote (RoomMessages3.VoteDetail).
     */
    final class VoteHolder extends MessageNano {
        private static volatile VoteHolder[] _emptyArray;

        /**
         * Null means absent and is not written. A non-null but empty VoteDetail is still sent, as
         * tag byte 0x0A followed by length 0.
         */
        public RoomMessages3.VoteDetail vote;

        public static VoteHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteHolder() {
            clear();
        }

        public VoteHolder clear() {
            vote = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vote != null) {
                output.writeMessage(1, this.vote);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vote != null) {
                // Example: an empty VoteDetail adds 1 tag byte and 1 length byte, 2 in all.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.vote);
            }
            return size;
        }

        @Override
        public VoteHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A second tag-10 record merges into the existing VoteDetail instead of
                        // replacing it. The same happens when parsing into a VoteHolder that
                        // already holds one, so fields the new bytes omit keep their old values.
                        if (this.vote == null) {
                            this.vote = new RoomMessages3.VoteDetail();
                        }
                        input.readMessage(this.vote);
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

        public static VoteHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteHolder(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 id (int64), 3 name (string), 4 vote (string).
     */
    final class VoteLog extends MessageNano {
        private static volatile VoteLog[] _emptyArray;

        /**
         * Field 1, tag 10. Like the other string fields, it must not be null when writing or
         * sizing.
         */
        public String icon;

        /**
         * Field 2, tag 16, a varint. A value of 0 is not written.
         */
        public long id;

        public String name;

        public String vote;

        public static VoteLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteLog() {
            clear();
        }

        /**
         * Resets all four fields. mergeFrom only overwrites fields that appear in the input, so
         * calling this before reuse keeps old values from mixing with new ones.
         */
        public VoteLog clear() {
            icon = "";
            id = 0L;
            name = "";
            vote = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, but mergeFrom accepts them in any order.
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.vote.equals("")) {
                output.writeString(4, this.vote);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.vote.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.vote);
            }
            return size;
        }

        @Override
        public VoteLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.icon = input.readString();
                        break;
                    case 16:
                        // Tag 16 is field 2 with wire type 0.
                        this.id = input.readInt64();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        // Field 4. A later occurrence overwrites an earlier one.
                        this.vote = input.readString();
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

        public static VoteLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Returns a fresh instance filled from data. An empty array yields all defaults,
            // because readTag reports the end at once.
            return MessageNano.mergeFrom(new VoteLog(), data);
        }
    }
}
