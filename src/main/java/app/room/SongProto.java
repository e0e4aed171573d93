/*
 * Serializes and parses the nano-runtime messages used to request and return songs. These are
 * single int32 id messages, page and search requests, a seven-field Song record, and lists that
 * carry repeated Song records. The list classes start from Song's shared empty array and grow it
 * in mergeFrom: they count a run of tag-10 records, copy the old entries, then read the new ones.
 * In every class, computeSerializedSize must skip the same default fields as writeTo, because the
 * runtime sizes buffers and nested length prefixes from it. Each class's empty array is built
 * lazily under the runtime's shared lock.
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
 * Holds the SongProto message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface SongProto {
    /**
     * Fields on the wire: 1 id (int32).
     */
    final class IdInfo extends MessageNano {
        /**
         * Built on first use by emptyArray. It is volatile so the unlocked read on the fast path
         * sees a fully built array.
         */
        private static volatile IdInfo[] _emptyArray;

        /**
         * Field 1, tag 8. It holds any int32, and nothing here checks a range.
         */
        public int id;

        /**
         * The second null check inside the lock stops two threads that both saw null from building
         * separate arrays.
         */
        public static IdInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IdInfo() {
            // Sets id to 0 and marks the cached size as unknown, so a new message serializes to
            // zero bytes.
            clear();
        }

        public IdInfo clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: id 1 is written as 0x08 0x01, two bytes. Id 0 writes nothing, so the
            // message is empty.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test id the same way writeTo does, or the size used for buffers and length
            // prefixes would be wrong.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            return size;
        }

        @Override
        public IdInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // An empty input returns at once with id still 0, the same result as a message
                // that sent 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // A repeated field 1 overwrites the earlier value, so the last one wins.
                        this.id = input.readInt32();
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

        public static IdInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses into a fresh instance. Bytes that end inside a field raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new IdInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int32).
     */
    final class IdReply extends MessageNano {
        private static volatile IdReply[] _emptyArray;

        /**
         * Field 1, tag 8, a varint. A negative id costs 10 bytes on the wire after sign extension.
         */
        public int id;

        /**
         * Returns a zero-length array shared by every caller. It can be shared because it has no
         * slots to change.
         */
        public static IdReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IdReply() {
            // clear resets id and cachedSize, so the same call serves both to build a new instance
            // and to reuse one.
            clear();
        }

        public IdReply clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: id -1 becomes tag 0x08 plus ten varint bytes, 11 bytes in all.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds 1 tag byte plus 1 to 10 varint bytes: 1 byte for 0 to 127, 2 for 128 to 16383,
            // and 10 for any negative id.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            return size;
        }

        @Override
        public IdReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops until readTag yields 0 at the end of input, or until parseUnknownField reports
            // an end-group tag.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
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

        public static IdReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // An empty byte array parses to an IdReply with id 0.
            return MessageNano.mergeFrom(new IdReply(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int32).
     */
    final class IdRequest extends MessageNano {
        private static volatile IdRequest[] _emptyArray;

        /**
         * Field 1, tag 8. Its default is 0, and 0 is never sent.
         */
        public int id;

        public static IdRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IdRequest() {
            clear();
        }

        public IdRequest clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only a non-zero id is written, so an IdRequest with id 0 and an empty byte array
            // look the same on the wire.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: id 200 adds 1 tag byte and 2 varint bytes, 3 in all, because 200 is above
            // 127.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            return size;
        }

        @Override
        public IdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // readInt32 reads a varint and keeps its low 32 bits, so a negative int
                        // that was sent sign-extended to 64 bits comes back as the same int.
                        this.id = input.readInt32();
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

        public static IdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Wraps data in a fresh instance, so values from earlier parses never carry over.
            return MessageNano.mergeFrom(new IdRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 page (int32), 2 pageSize (int32).
     */
    final class PageRequest extends MessageNano {
        private static volatile PageRequest[] _emptyArray;

        /**
         * Field 1, tag 8. Nothing here checks the range, so 0 and negative pages pass through
         * unchanged.
         */
        public int page;

        /**
         * Field 2, tag 16.
         */
        public int pageSize;

        public static PageRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PageRequest() {
            clear();
        }

        public PageRequest clear() {
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // page and pageSize are checked separately, so either one may be omitted. With both at
            // 0 the message is empty.
            if (this.page != 0) {
                output.writeInt32(1, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(2, this.pageSize);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: page 3 and pageSize 20 cost 2 bytes each, a tag plus one varint byte, 4 in
            // all.
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
            }
            return size;
        }

        @Override
        public PageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
                    // Tag 16 is field 2 with wire type 0, the varint form.
                    case 16:
                        this.pageSize = input.readInt32();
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

        public static PageRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // An empty array parses to page 0 and pageSize 0, the same as values that were never
            // set.
            return MessageNano.mergeFrom(new PageRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 name (string), 2 page (int32), 3 pageSize (int32).
     */
    final class SearchRequest extends MessageNano {
        private static volatile SearchRequest[] _emptyArray;

        /**
         * Field 1, tag 10, a length-prefixed UTF-8 string. It must be non-null, because writeTo
         * calls equals on it.
         */
        public String name;

        /**
         * Field 2, tag 16.
         */
        public int page;

        /**
         * Field 3, tag 24.
         */
        public int pageSize;

        public static SearchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchRequest() {
            clear();
        }

        public SearchRequest clear() {
            name = "";
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty name is not written, so a reader sees "" either way.
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.page != 0) {
                output.writeInt32(2, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(3, this.pageSize);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: name "a", page 2 and pageSize 20 give 3 + 2 + 2 = 7 bytes.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.pageSize);
            }
            return size;
        }

        @Override
        public SearchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2, a length-prefixed string.
                    case 10:
                        this.name = input.readString();
                        break;
                    case 16:
                        this.page = input.readInt32();
                        break;
                    // Tag 24 is field 3 with wire type 0.
                    case 24:
                        this.pageSize = input.readInt32();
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

        public static SearchRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses into a fresh instance. Fields the bytes omit keep the defaults set by clear.
            return MessageNano.mergeFrom(new SearchRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 type (repeated Song).
     */
    final class SignedTypeInfo extends MessageNano {
        private static volatile SignedTypeInfo[] _emptyArray;

        /**
         * Array of Song records in field 1. It is never null after clear, though single slots may
         * be null.
         */
        public Song[] type;

        public static SignedTypeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SignedTypeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SignedTypeInfo() {
            clear();
        }

        public SignedTypeInfo clear() {
            // Uses Song's shared empty array. mergeFrom always builds a fresh array, so the shared
            // one is never written to.
            type = Song.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null Song becomes one tag-10 record prefixed with its own length. Null
            // slots are dropped.
            if (this.type != null && this.type.length > 0) {
                for (int i = 0; i < this.type.length; i++) {
                    Song element = this.type[i];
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
            if (this.type != null && this.type.length > 0) {
                for (int i = 0; i < this.type.length; i++) {
                    Song element = this.type[i];
                    if (element != null) {
                        // Example: a Song with only id 1 costs 2 bytes, so its record costs 1 tag
                        // byte + 1 length byte + 2 = 4.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SignedTypeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts how many tag-10 records follow in a row, including the current
                        // one, then rewinds. The count is therefore at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Writing starts after the existing entries, so parsing into a filled
                        // instance appends.
                        int i = this.type == null ? 0 : this.type.length;
                        Song[] newArray = new Song[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.type, 0, newArray, 0, i);
                        }
                        // Example: with 0 entries held and a run of 1, this loop does not run, and
                        // only the last-record step below reads.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Song();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next record in the run. The count guarantees
                            // that tag is 10.
                            input.readTag();
                        }
                        newArray[i] = new Song();
                        input.readMessage(newArray[i]);
                        // Assigned only after all reads succeed.
                        this.type = newArray;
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

        public static SignedTypeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SignedTypeInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 type (repeated Song).
     */
    final class SignedTypeReply extends MessageNano {
        private static volatile SignedTypeReply[] _emptyArray;

        /**
         * Same layout as SignedTypeInfo: repeated Song in field 1, appended to on merge.
         */
        public Song[] type;

        public static SignedTypeReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SignedTypeReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SignedTypeReply() {
            clear();
        }

        public SignedTypeReply clear() {
            type = Song.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Records are written in array order, and mergeFrom appends them in the order read, so
            // order survives a round trip.
            if (this.type != null && this.type.length > 0) {
                for (int i = 0; i < this.type.length; i++) {
                    Song element = this.type[i];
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
            if (this.type != null && this.type.length > 0) {
                for (int i = 0; i < this.type.length; i++) {
                    Song element = this.type[i];
                    if (element != null) {
                        // Uses the same null-slot rule as writeTo, so the summed size covers only
                        // the records actually written.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SignedTypeReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // With 1 entry held and a run of 2, newArray gets 3 slots. Slot 0 is
                        // copied, slot 1 is read in the loop with its following tag consumed, and
                        // slot 2 is read last.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.type == null ? 0 : this.type.length;
                        Song[] newArray = new Song[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.type, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Song();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Song();
                        input.readMessage(newArray[i]);
                        this.type = newArray;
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

        public static SignedTypeReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses into a fresh instance, so type holds only the records in data.
            return MessageNano.mergeFrom(new SignedTypeReply(), data);
        }
    }

    /**
     * Fields on the wire: 1 type (int32).
     */
    final class SignedTypeRequest extends MessageNano {
        private static volatile SignedTypeRequest[] _emptyArray;

        /**
         * Field 1, tag 8. It is a single int32, unlike the Song arrays named type in the two
         * classes above.
         */
        public int type;

        public static SignedTypeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SignedTypeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SignedTypeRequest() {
            clear();
        }

        public SignedTypeRequest clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: type 5 is written as 0x08 0x05.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            return size;
        }

        @Override
        public SignedTypeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // The last occurrence wins.
                        this.type = input.readInt32();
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

        public static SignedTypeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // An empty byte array yields type 0.
            return MessageNano.mergeFrom(new SignedTypeRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int32), 2 name (string), 3 singer (string), 4 url (string), 5
     * uploader (string), 6 size (int32), 7 duration (int32).
     */
    final class Song extends MessageNano {
        /**
         * SignedTypeInfo, SignedTypeReply, SongListReply and SongListResult also start from the
         * array built here, through Song.emptyArray in their clear methods.
         */
        private static volatile Song[] _emptyArray;

        /**
         * Field 1, tag 8.
         */
        public int id;

        /**
         * Fields 2 to 5 are strings with tags 18, 26, 34 and 42. Each must be non-null when
         * writing or sizing.
         */
        public String name;

        public String singer;

        public String url;

        public String uploader;

        /**
         * Field 6, tag 48. A local variable in computeSerializedSize shadows this field's name.
         */
        public int size;

        /**
         * Field 7, tag 56.
         */
        public int duration;

        public static Song[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Song[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Song() {
            // Leaves every string as "", not null.
            clear();
        }

        public Song clear() {
            id = 0;
            name = "";
            singer = "";
            url = "";
            uploader = "";
            size = 0;
            duration = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in order 1 to 7, and any default is skipped, so a fresh Song writes no
            // bytes.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.singer.equals("")) {
                output.writeString(3, this.singer);
            }
            if (!this.url.equals("")) {
                output.writeString(4, this.url);
            }
            if (!this.uploader.equals("")) {
                output.writeString(5, this.uploader);
            }
            if (this.size != 0) {
                output.writeInt32(6, this.size);
            }
            if (this.duration != 0) {
                output.writeInt32(7, this.duration);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The local named size hides the field of the same name, so below the field is reached
            // only as this.size. Without the "this." prefix, the checks would test the running
            // total instead.
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.singer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.singer);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
            }
            if (!this.uploader.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.uploader);
            }
            // Reads the field named size, not the running total.
            if (this.size != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.size);
            }
            if (this.duration != 0) {
                // Example: id 7, name "x" and duration 180 give 2 + 3 + 3 = 8 bytes. 180 needs two
                // varint bytes because it is above 127.
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.duration);
            }
            return size;
        }

        @Override
        public Song mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 26:
                        this.singer = input.readString();
                        break;
                    case 34:
                        this.url = input.readString();
                        break;
                    case 42:
                        this.uploader = input.readString();
                        break;
                    // Tag 48 is field 6 with wire type 0.
                    case 48:
                        this.size = input.readInt32();
                        break;
                    case 56:
                        this.duration = input.readInt32();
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

        public static Song parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // A Song nested in a list is parsed by readMessage calling mergeFrom, not through this
            // method.
            return MessageNano.mergeFrom(new Song(), data);
        }
    }

    /**
     * Fields on the wire: 1 song (repeated Song).
     */
    final class SongListReply extends MessageNano {
        private static volatile SongListReply[] _emptyArray;

        /**
         * Repeated field 1. It is never null after clear.
         */
        public Song[] song;

        public static SongListReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SongListReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SongListReply() {
            clear();
        }

        public SongListReply clear() {
            song = Song.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped, so a list of length 3 with one null writes two records.
            if (this.song != null && this.song.length > 0) {
                for (int i = 0; i < this.song.length; i++) {
                    Song element = this.song[i];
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
            // Adds each non-null record's full size, including its tag and length prefix, matching
            // writeTo.
            if (this.song != null && this.song.length > 0) {
                for (int i = 0; i < this.song.length; i++) {
                    Song element = this.song[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SongListReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The run is counted from the record whose tag was just read. Field-1
                        // records separated by another field form separate runs, and each run is
                        // appended in turn.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.song == null ? 0 : this.song.length;
                        Song[] newArray = new Song[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.song, 0, newArray, 0, i);
                        }
                        // Reads all records but the last, consuming each following tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Song();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The final record leaves the next tag for the outer readTag.
                        newArray[i] = new Song();
                        input.readMessage(newArray[i]);
                        this.song = newArray;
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

        public static SongListReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Returns a new list holding only the songs in data.
            return MessageNano.mergeFrom(new SongListReply(), data);
        }
    }

    /**
     * Fields on the wire: 1 song (repeated Song).
     */
    final class SongListResult extends MessageNano {
        private static volatile SongListResult[] _emptyArray;

        /**
         * Same wire shape as SongListReply, repeated Song in field 1, so bytes written by one
         * parse as the other.
         */
        public Song[] song;

        public static SongListResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SongListResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SongListResult() {
            clear();
        }

        public SongListResult clear() {
            // Reset to Song's shared empty array. A later merge replaces this array rather than
            // filling it.
            song = Song.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.song != null && this.song.length > 0) {
                for (int i = 0; i < this.song.length; i++) {
                    Song element = this.song[i];
                    if (element != null) {
                        // Each non-null Song is written as a length-prefixed record under field 1.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.song != null && this.song.length > 0) {
                for (int i = 0; i < this.song.length; i++) {
                    Song element = this.song[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SongListResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Example: a fresh instance and a run of 4 give newArray 4 slots. Slots 0
                        // to 2 are read in the loop and slot 3 after it.
                        int i = this.song == null ? 0 : this.song.length;
                        Song[] newArray = new Song[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.song, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Song();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Song();
                        input.readMessage(newArray[i]);
                        // The old array is replaced only after the whole run is read.
                        this.song = newArray;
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

        public static SongListResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Bytes whose records use field numbers other than 1 still parse, with song left
            // empty, because unknown fields are skipped.
            return MessageNano.mergeFrom(new SongListResult(), data);
        }
    }
}
