/*
 * Protobuf-nano message classes for room features, nested in one interface so callers name them as
 * RoomMessages.Name. Serialization takes two passes: computeSerializedSize adds up the bytes a
 * message will take, then writeTo emits tagged fields in field-number order and skips any field
 * still at its zero, false, empty or null default. Parsing reads tags until readTag returns 0,
 * assigns known fields, appends to repeated ones and skips the rest. Most classes call clear()
 * from their constructor. clear() is also how an instance is reset before reuse, because parsing
 * merges into whatever the instance already holds.
 */
package app.room;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static, so each message is built with
 * new RoomMessages.X() and needs no outer instance.
 */
public interface RoomMessages {

   /**
    * A message with no fields. It inherits MessageNano's writeTo and computeSerializedSize, which
    * emit nothing, so an instance encodes to zero bytes. Parsing only consumes and discards input.
    */
   final class EmptyRequest extends MessageNano {
        public EmptyRequest() {
            // Every constructor in this file that exists funnels through clear(), so a new
            // instance and a reset instance start from the same defaults.
            clear();
        }

        public EmptyRequest clear() {
            // -1 marks the serialized size as not yet computed, so the next size query recomputes
            // it instead of reusing a value from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * mergeFrom is the MessageNano entry point the library calls, for example from readMessage
         * on a nested field. It forwards to mergeFields, which returns the concrete type so calls
         * can be chained.
         */
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the buffer, or at the end of the length limit
                // that readMessage sets when this message is nested inside another. That 0 is what
                // ends the loop.
                int tag = input.readTag();
                // With no fields declared, every non-zero tag is unknown. parseUnknownField skips
                // its payload and the loop goes on. The skipped bytes are not kept, so writing
                // this instance back out gives an empty message even if the input carried data.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

   /**
    * Same shape as EmptyRequest: no fields, an empty encoding, and a parse that consumes and drops
    * any field it meets.
    */
   final class EmptyInfo extends MessageNano {
        public EmptyInfo() {
            clear();
        }

        /**
         * Only cachedSize needs resetting, since there are no fields.
         */
        public EmptyInfo clear() {
            this.cachedSize = -1;
            return this;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public EmptyInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A zero tag means the input or the enclosing nested limit is used up.
                int tag = input.readTag();
                // A false result from parseUnknownField stops parsing at once and returns what has
                // been read so far, which for this class is nothing.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

   /**
    * A third field-less message with the same behaviour as EmptyRequest and EmptyInfo. The three
    * differ only as Java types, so bytes meant for one parse cleanly as another.
    */
   final class EmptyReply extends MessageNano {
        public EmptyReply() {
            clear();
        }

        public EmptyReply clear() {
            this.cachedSize = -1;
            return this;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        /**
         * mergeFields consumes the whole input, or everything up to the nested limit, without
         * changing any state.
         */
        public EmptyReply mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

   /**
    * A single int32 time at field 1. Zero is the default and is never written, so a time of 0 and
    * an absent time decode the same way.
    */
   final class TimeInfo extends MessageNano {
        public int time;

        public TimeInfo() {
            clear();
        }

        /**
         * clear() sets time back to 0 as well as dropping the cached size, so a reused instance
         * does not carry an old time into the next parse.
         */
        public TimeInfo clear() {
            this.time = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The zero test here must match the one in computeSerializedSize. A parent message
            // writes this message's computed size as a length prefix, and a mismatch would
            // misalign the bytes that follow.
            if (this.time != 0) {
                // Example: time 300 is written as tag byte 0x08 (field 1, varint), then the varint
                // bytes 0xAC 0x02, three bytes in all. A negative time is sign-extended to 64 bits
                // and takes ten varint bytes.
                output.writeInt32(1, this.time);
            }
            // The base writeTo emits nothing. Calling it keeps the override chain intact.
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Starts from the base size, which is 0, and adds only what writeTo would emit. For
            // time 300, computeInt32Size(1, 300) gives 1 tag byte plus 2 value bytes, which is 3.
            int size = super.computeSerializedSize();
            if (this.time != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.time);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public TimeInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is (1 << 3) | 0, field 1 with the varint wire type. Any other tag goes to
                // the skip path, including field 1 sent with a different wire type.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // If field 1 appears more than once, each occurrence overwrites time, so the
                    // last one wins.
                    this.time = input.readInt32();
                }
            }
        }
    }

   /**
    * Encoded the same way as TimeInfo, one int32 at field 1, so the bytes of one parse as the
    * other. The two differ only as Java types.
    */
   final class TimeNotice extends MessageNano {
        public int time;

        public TimeNotice() {
            clear();
        }

        public TimeNotice clear() {
            this.time = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Skipped at zero, in step with computeSerializedSize below.
            if (this.time != 0) {
                output.writeInt32(1, this.time);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors writeTo: nothing is added when time is 0, so an instance at its defaults has
            // size 0.
            if (this.time != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.time);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        /**
         * Reads field 1 as a signed int32 and skips every other tag. A ten-byte negative varint
         * reads back as the original negative int.
         */
        public TimeNotice mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.time = input.readInt32();
                }
            }
        }
    }

   /**
    * Pairs an int32 code at field 1 with a string msg at field 2. An empty msg counts as unset and
    * is left off the wire, just as a zero code is.
    */
   final class CodeResult extends MessageNano {
        public int code;
        public String msg;

        public CodeResult() {
            clear();
        }

        /**
         * msg is reset to "" rather than null, because writeTo and computeSerializedSize call
         * msg.equals without a null check.
         */
        public CodeResult clear() {
            this.code = 0;
            this.msg = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            // The empty-string test is repeated in computeSerializedSize, so both passes agree on
            // whether field 2 is present.
            if (!this.msg.equals("")) {
                // writeString emits tag 0x12 (field 2, length-delimited), a varint holding the
                // UTF-8 byte length, then the bytes. For msg "ok" that is 1 + 1 + 2 = 4 bytes.
                output.writeString(2, this.msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The code is added first with +=, because msg may still add bytes after it.
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            // This early return stands in for writeTo's empty-string skip. Otherwise the string's
            // size is added in the final return.
            if (this.msg.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CodeResult mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint. Tag 18 is (2 << 3) | 2, field 2 as
                // length-delimited. The negated test sends every other tag to the skip path before
                // the final else reads msg.
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // readString decodes the length-prefixed bytes as UTF-8 and replaces any
                    // earlier msg.
                    this.msg = input.readString();
                }
            }
        }
    }

   /**
    * The same wire layout as CodeResult, code at field 1 and msg at field 2. Either class can
    * parse bytes written by the other.
    */
   final class StatusResult extends MessageNano {
        public int code;
        public String msg;

        public StatusResult() {
            clear();
        }

        public StatusResult clear() {
            this.code = 0;
            this.msg = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * code and msg are written in field order and only when they are not at their defaults.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            // Returns without the string term when msg is empty, matching the skip in writeTo.
            if (this.msg.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        /**
         * Reads field 1 as an int32 and field 2 as a string. Any other tag is skipped.
         */
        public StatusResult mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.msg = input.readString();
                }
            }
        }
    }

   /**
    * Two int32 fields, pageNo at field 1 and pageSize at field 2, each omitted at zero. No range
    * is checked, so zero or negative values pass through unchanged in both directions.
    */
   final class PageRequest extends MessageNano {
        public int pageNo;
        public int pageSize;

        public PageRequest() {
            clear();
        }

        public PageRequest clear() {
            this.pageNo = 0;
            this.pageSize = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * pageNo goes first, then pageSize, so the bytes follow field-number order. The parser
         * accepts either order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pageNo != 0) {
                output.writeInt32(1, this.pageNo);
            }
            if (this.pageSize != 0) {
                output.writeInt32(2, this.pageSize);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pageNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageNo);
            }
            // The last field's size is added in the return. Because nothing follows it, the total
            // still matches what writeTo emits.
            if (this.pageSize != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PageRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is pageNo. Tag 16 is (2 << 3) | 0, pageSize as a varint. Anything else is
                // skipped.
                if (tag == 8) {
                    this.pageNo = input.readInt32();
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.pageSize = input.readInt32();
                }
            }
        }
    }

   /**
    * A boolean open at field 1 and an int32 crackType at field 2. On parse, crackType is accepted
    * only from a fixed set of values, and other values are consumed and ignored.
    */
   final class CrackSetting extends MessageNano {
        public int crackType;
        public boolean open;

        public CrackSetting() {
            clear();
        }

        /**
         * Both fields go back to their defaults, false and 0, so neither is written until it is
         * set.
         */
        public CrackSetting clear() {
            this.open = false;
            this.crackType = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The bool written is always true.
            if (this.open) {
                output.writeBool(1, this.open);
            }
            if (this.crackType != 0) {
                output.writeInt32(2, this.crackType);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.open) {
                // computeBoolSize(1, true) is 2: one tag byte and one value byte.
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.open);
            }
            if (this.crackType != 0) {
                // crackType is a plain int32 on the wire. The value filter applies only when
                // reading.
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.crackType);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CrackSetting mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // readBool treats any non-zero varint as true, so a sender writing 2 for
                        // field 1 still yields open == true.
                        this.open = input.readBool();
                    } else if (tag == 16) {
                        // The varint is always read, even when the value is then dropped, so the
                        // stream stays aligned on the next tag.
                        int value = input.readInt32();
                        // Only 0, 1, 2, 3, 3061 and 3062 are stored. For any other value, such as
                        // 4, crackType keeps what it held before this tag, which is 0 right after
                        // clear().
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 3061:
                            case 3062:
                                this.crackType = value;
                                break;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

   /**
    * An int32 gold at field 1 and an int64 mtime at field 2, each skipped at zero.
    */
   final class GoldBalance extends MessageNano {
        public int gold;
        public long mtime;

        public GoldBalance() {
            clear();
        }

        public GoldBalance clear() {
            this.gold = 0;
            this.mtime = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gold != 0) {
                output.writeInt32(1, this.gold);
            }
            if (this.mtime != 0) {
                // writeInt64 uses a plain varint. A positive long takes at most 9 bytes, and a
                // negative one always takes 10.
                output.writeInt64(2, this.mtime);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.gold);
            }
            // The int64 size is added only for a non-zero mtime, in step with writeTo.
            if (this.mtime != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(2, this.mtime);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GoldBalance mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Tag 8 fills gold. Tag 16, field 2 as a varint, fills mtime in the final
                    // else.
                    this.gold = input.readInt32();
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // readInt64 reads the full 64-bit varint, so mtime round-trips any long value,
                    // negatives included.
                    this.mtime = input.readInt64();
                }
            }
        }
    }

   /**
    * Sixteen scalar fields numbered 1 to 16, parsed through a switch on the raw tag. Theme also
    * supplies the shared empty array that ThemeList uses as its default.
    */
   final class Theme extends MessageNano {
        /**
         * volatile makes a thread that sees a non-null value also see the finished array written
         * by the lazy init in emptyArray.
         */
        private static volatile Theme[] _emptyArray;
        public String androidUrl;
        public String buyCol;
        public long endTime;
        public int id;
        public String iosUrl;
        public String key;
        public String name;
        public String offCol;
        public String onCol;
        public String pcUrl;
        public String progressBackgCol;
        public String progressBorderCol;
        public String progressCol;
        public long startTime;
        public boolean status;
        public int type;

        /**
         * Returns one shared zero-length array. Sharing it does no harm because a zero-length
         * array has no slots to change. It spares clear() an allocation, and parsing sees length 0
         * and skips the copy.
         */
        public static Theme[] emptyArray() {
            if (_emptyArray == null) {
                // The null test is repeated under the lock, so two threads that both pass the
                // first test still create only one array. InternalNano.LAZY_INIT_LOCK is the
                // library-wide lock kept for this lazy init.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Theme[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Theme() {
            clear();
        }

        /**
         * Strings become "" rather than null, because writeTo and computeSerializedSize call
         * equals on each of them.
         */
        public Theme clear() {
            this.id = 0;
            this.name = "";
            this.type = 0;
            this.status = false;
            this.startTime = 0;
            this.endTime = 0;
            this.key = "";
            this.iosUrl = "";
            this.androidUrl = "";
            this.pcUrl = "";
            this.progressCol = "";
            this.progressBorderCol = "";
            this.progressBackgCol = "";
            this.buyCol = "";
            this.onCol = "";
            this.offCol = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in ascending field number. The parser does not depend on that order, but
         * computeSerializedSize has to test exactly the same conditions, or a parent's length
         * prefix will not match the bytes written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }
            // status is written only when true, since false is the default. The receiver therefore
            // cannot tell false from absent.
            if (this.status) {
                output.writeBool(4, this.status);
            }
            // startTime and endTime are int64 varints. A value of 0 for either is
            // indistinguishable from unset once received.
            if (this.startTime != 0) {
                output.writeInt64(5, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeInt64(6, this.endTime);
            }
            if (!this.key.equals("")) {
                output.writeString(7, this.key);
            }
            if (!this.iosUrl.equals("")) {
                output.writeString(8, this.iosUrl);
            }
            if (!this.androidUrl.equals("")) {
                output.writeString(9, this.androidUrl);
            }
            if (!this.pcUrl.equals("")) {
                output.writeString(10, this.pcUrl);
            }
            if (!this.progressCol.equals("")) {
                output.writeString(11, this.progressCol);
            }
            if (!this.progressBorderCol.equals("")) {
                output.writeString(12, this.progressBorderCol);
            }
            if (!this.progressBackgCol.equals("")) {
                output.writeString(13, this.progressBackgCol);
            }
            if (!this.buyCol.equals("")) {
                output.writeString(14, this.buyCol);
            }
            if (!this.onCol.equals("")) {
                output.writeString(15, this.onCol);
            }
            // Field 16 needs a two-byte tag: (16 << 3) | 2 = 130, which exceeds 127 and so spills
            // into a second varint byte.
            if (!this.offCol.equals("")) {
                output.writeString(16, this.offCol);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            // Each term uses the same field number and the same default test as the matching line
            // in writeTo, so the two passes stay byte-for-byte in step.
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            if (this.status) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.status);
            }
            if (this.startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
            }
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.key);
            }
            if (!this.iosUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.iosUrl);
            }
            if (!this.androidUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.androidUrl);
            }
            if (!this.pcUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.pcUrl);
            }
            if (!this.progressCol.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.progressCol);
            }
            if (!this.progressBorderCol.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.progressBorderCol);
            }
            if (!this.progressBackgCol.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.progressBackgCol);
            }
            if (!this.buyCol.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.buyCol);
            }
            if (!this.onCol.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.onCol);
            }
            // The last string is handled by an early return instead of +=. computeStringSize(16,
            // s) counts the two-byte tag, so an offCol of "abc" adds 2 + 1 + 3 = 6 bytes.
            if (this.offCol.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(16, this.offCol);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public Theme mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Case labels are whole tags, field number times 8 plus wire type. So 8 is field 1
                // varint, 18 is field 2 length-delimited, 40 is field 5 varint and 130 is field 16
                // length-delimited.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.type = input.readInt32();
                        break;
                    case 32:
                        // Any non-zero varint reads as true.
                        this.status = input.readBool();
                        break;
                    case 40:
                        // Both times are read as signed 64-bit varints, matching writeInt64 on the
                        // sending side.
                        this.startTime = input.readInt64();
                        break;
                    case 48:
                        this.endTime = input.readInt64();
                        break;
                    case 58:
                        this.key = input.readString();
                        break;
                    case 66:
                        this.iosUrl = input.readString();
                        break;
                    case 74:
                        this.androidUrl = input.readString();
                        break;
                    case 82:
                        this.pcUrl = input.readString();
                        break;
                    case 90:
                        this.progressCol = input.readString();
                        break;
                    case 98:
                        this.progressBorderCol = input.readString();
                        break;
                    case 106:
                        this.progressBackgCol = input.readString();
                        break;
                    case 114:
                        this.buyCol = input.readString();
                        break;
                    case 122:
                        this.onCol = input.readString();
                        break;
                    case 130:
                        this.offCol = input.readString();
                        break;
                    // A tag with no case is skipped and the loop continues. A false result from
                    // parseUnknownField returns at once, leaving fields not yet read at whatever
                    // they held.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

   /**
    * Holds a repeated Theme at field 1. clear() installs the shared empty array. Parsing appends
    * to the current array rather than replacing it, so call clear() before reusing an instance for
    * a new message.
    */
   final class ThemeList extends MessageNano {
        public Theme[] themes;

        public ThemeList() {
            clear();
        }

        public ThemeList clear() {
            // The shared zero-length array avoids a null default, and its length 0 makes the first
            // parsed run allocate exactly as many slots as it has entries.
            this.themes = Theme.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null and empty arrays both write nothing. Null elements are skipped, so they vanish
            // on a round trip instead of being sent as empty messages.
            if (this.themes != null && this.themes.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.themes.length) {
                        break;
                    }
                    Theme element = this.themes[i];
                    if (element != null) {
                        // writeMessage emits tag 10, the element's size as a varint, then the
                        // element's own fields. The size comes from Theme's computeSerializedSize,
                        // which is why Theme's two passes must also agree.
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.themes != null && this.themes.length > 0) {
                // Each element adds its tag, a length varint and its own size. For example, a
                // Theme of 40 bytes adds 1 + 1 + 40 = 42.
                for (int i = 0; i < this.themes.length; i++) {
                    Theme element = this.themes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public ThemeList mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is (1 << 3) | 2, one length-delimited Theme. Anything else is skipped or
                // ends the parse.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // getRepeatedFieldArrayLength counts how many tag-10 entries follow back to
                    // back, starting with the one just read. It then rewinds the input, so the
                    // count consumes nothing.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // A null themes counts as length 0, so parsing also works if the array was set
                    // to null from outside.
                    int length = this.themes == null ? 0 : this.themes.length;
                    int i = length;
                    // The new array holds the existing entries plus the run. Example: with 2
                    // themes already held and a run of 3, the length is 5, the copy fills slots 0
                    // and 1, and slots 2 to 4 are parsed.
                    Theme[] newArray = new Theme[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.themes, 0, newArray, 0, length);
                    }
                    // Each entry except the last is followed by readTag, which consumes the next
                    // tag 10 that the count already saw. The last entry skips that step, so the
                    // outer loop's readTag sees whatever tag comes after the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Theme();
                        // readMessage reads a length prefix and parses a Theme within that limit,
                        // so a Theme cannot read past its own bytes.
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The final entry always exists, because the count is at least 1 whenever a
                    // tag 10 was just read.
                    newArray[i] = new Theme();
                    input.readMessage(newArray[i]);
                    // The field is assigned only after the whole run is parsed. If readMessage
                    // throws partway, themes still refers to the old array.
                    this.themes = newArray;
                }
            }
        }
    }

   /**
    * Holds winningTime (int64, field 1), msg (string, 2), a repeated CrackLogItem (3), manyId
    * (string, 4) and suffix (string, 5). crackLog uses the same append-on-merge parsing as
    * ThemeList.
    */
   final class CrackRecord extends MessageNano {
        public CrackLogItem[] crackLog;
        public String manyId;
        public String msg;
        public String suffix;
        public long winningTime;

        public CrackRecord() {
            clear();
        }

        /**
         * crackLog gets the shared empty CrackLogItem array, so a new record has zero log entries
         * rather than a null array.
         */
        public CrackRecord clear() {
            this.winningTime = 0;
            this.msg = "";
            this.crackLog = CrackLogItem.emptyArray();
            this.manyId = "";
            this.suffix = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.winningTime != 0) {
                output.writeInt64(1, this.winningTime);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            // Each non-null CrackLogItem becomes its own tag-3 entry, in array order. Null slots
            // are dropped.
            if (this.crackLog != null && this.crackLog.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.crackLog.length) {
                        break;
                    }
                    CrackLogItem element = this.crackLog[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                    i++;
                }
            }
            if (!this.manyId.equals("")) {
                output.writeString(4, this.manyId);
            }
            if (!this.suffix.equals("")) {
                output.writeString(5, this.suffix);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.winningTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.winningTime);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            // The length-prefixed size of each log entry is counted here, so a record nested in
            // CrackLogInfo gets a correct outer length.
            if (this.crackLog != null && this.crackLog.length > 0) {
                for (int i = 0; i < this.crackLog.length; i++) {
                    CrackLogItem element = this.crackLog[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (!this.manyId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.manyId);
            }
            if (this.suffix.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.suffix);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CrackRecord mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.winningTime = input.readInt64();
                } else if (tag == 18) {
                    this.msg = input.readString();
                } else if (tag == 26) {
                    // Tag 26 is (3 << 3) | 2. Counting, copying and the per-entry readTag work as
                    // in ThemeList. With an empty crackLog and 2 consecutive entries, the array
                    // has length 2, slot 0 is read and followed by readTag, and slot 1 is read
                    // last.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int length = this.crackLog == null ? 0 : this.crackLog.length;
                    int i = length;
                    CrackLogItem[] newArray = new CrackLogItem[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.crackLog, 0, newArray, 0, length);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new CrackLogItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new CrackLogItem();
                    input.readMessage(newArray[i]);
                    // Entries broken up by other tags form separate runs. Each run extends the
                    // array again, so the entries keep their wire order.
                    this.crackLog = newArray;
                } else if (tag == 34) {
                    this.manyId = input.readString();
                } else if (tag != 42) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.suffix = input.readString();
                }
            }
        }
    }

   /**
    * One crack log entry. It holds strings giftIcon (1), giftName (2) and nickName (6), int64
    * winningTime (3), giftNum (4) and playerId (5), and an int32 crackType (7) that is filtered on
    * read like CrackSetting's.
    */
   final class CrackLogItem extends MessageNano {
        /**
         * Backs emptyArray(), which CrackRecord.clear and CrackLogPage.clear use as the default
         * for their log arrays.
         */
        private static volatile CrackLogItem[] _emptyArray;
        public int crackType;
        public String giftIcon;
        public String giftName;
        public long giftNum;
        public String nickName;
        public long playerId;
        public long winningTime;

        /**
         * Same lazy, shared zero-length array pattern as Theme.emptyArray.
         */
        public static CrackLogItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CrackLogItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CrackLogItem() {
            clear();
        }

        public CrackLogItem clear() {
            this.giftIcon = "";
            this.giftName = "";
            this.winningTime = 0;
            this.giftNum = 0;
            this.playerId = 0;
            this.nickName = "";
            this.crackType = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The seven fields go out in field order, each only when it is not at its default.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.giftIcon.equals("")) {
                output.writeString(1, this.giftIcon);
            }
            if (!this.giftName.equals("")) {
                output.writeString(2, this.giftName);
            }
            if (this.winningTime != 0) {
                output.writeInt64(3, this.winningTime);
            }
            if (this.giftNum != 0) {
                output.writeInt64(4, this.giftNum);
            }
            if (this.playerId != 0) {
                output.writeInt64(5, this.playerId);
            }
            if (!this.nickName.equals("")) {
                output.writeString(6, this.nickName);
            }
            if (this.crackType != 0) {
                output.writeInt32(7, this.crackType);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.giftIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.giftIcon);
            }
            if (!this.giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.giftName);
            }
            if (this.winningTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.winningTime);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.giftNum);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.playerId);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.nickName);
            }
            // crackType is the last field, so its size goes straight into the return value.
            if (this.crackType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(7, this.crackType);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CrackLogItem mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tags run 10, 18, 24, 32, 40, 50, 56 for fields 1 to 7. Strings use wire type
                    // 2 and numbers wire type 0.
                    if (tag == 10) {
                        this.giftIcon = input.readString();
                    } else if (tag == 18) {
                        this.giftName = input.readString();
                    } else if (tag == 24) {
                        this.winningTime = input.readInt64();
                    } else if (tag == 32) {
                        this.giftNum = input.readInt64();
                    } else if (tag == 40) {
                        this.playerId = input.readInt64();
                    } else if (tag == 50) {
                        this.nickName = input.readString();
                    } else if (tag == 56) {
                        // The value is read before the filter, so the stream moves past the varint
                        // even when crackType is left unchanged.
                        int value = input.readInt32();
                        // The accepted set matches CrackSetting and CrackStatus. A value outside
                        // it keeps the previous crackType.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 3061:
                            case 3062:
                                this.crackType = value;
                                break;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

   /**
    * A total (int64, field 1) and a repeated CrackLogItem at field 2. total is carried as sent and
    * is never checked against crackLog.length.
    */
   final class CrackLogPage extends MessageNano {
        public CrackLogItem[] crackLog;
        public long total;

        public CrackLogPage() {
            clear();
        }

        /**
         * total goes back to 0 and crackLog to the shared empty array.
         */
        public CrackLogPage clear() {
            this.total = 0;
            this.crackLog = CrackLogItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.total != 0) {
                output.writeInt64(1, this.total);
            }
            // Items are written after total, each as a separate tag-2 entry.
            if (this.crackLog != null && this.crackLog.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.crackLog.length) {
                        break;
                    }
                    CrackLogItem element = this.crackLog[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.total != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.total);
            }
            if (this.crackLog != null && this.crackLog.length > 0) {
                for (int i = 0; i < this.crackLog.length; i++) {
                    CrackLogItem element = this.crackLog[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CrackLogPage mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.total = input.readInt64();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Here tag 18 is field 2, the repeated CrackLogItem. The run is appended after
                    // any items already present, with the same count, copy and readTag steps as
                    // ThemeList.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length = this.crackLog == null ? 0 : this.crackLog.length;
                    int i = length;
                    CrackLogItem[] newArray = new CrackLogItem[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.crackLog, 0, newArray, 0, length);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new CrackLogItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new CrackLogItem();
                    input.readMessage(newArray[i]);
                    this.crackLog = newArray;
                }
            }
        }
    }

   /**
    * The same wire layout as CrackLogPage, but field 2 holds CrackRecord messages, which nest
    * CrackLogItem entries one level deeper. It declares no constructor, so a new instance starts
    * with crackLog null and total 0 without going through clear().
    */
   final class CrackLogInfo extends MessageNano {
        public CrackRecord[] crackLog;
        public long total;

        /**
         * The null test on crackLog matters here: the array is null on a fresh instance, and a
         * null array writes nothing.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.total != 0) {
                output.writeInt64(1, this.total);
            }
            if (this.crackLog != null && this.crackLog.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.crackLog.length) {
                        break;
                    }
                    CrackRecord element = this.crackLog[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Each CrackRecord's size includes its own nested CrackLogItem entries, so this total
         * covers two levels of nesting.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.total != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.total);
            }
            if (this.crackLog != null && this.crackLog.length > 0) {
                for (int i = 0; i < this.crackLog.length; i++) {
                    CrackRecord element = this.crackLog[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CrackLogInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.total = input.readInt64();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // A null crackLog counts as length 0, so the first run allocates exactly
                    // arrayLength slots.
                    int length = this.crackLog == null ? 0 : this.crackLog.length;
                    int i = length;
                    CrackRecord[] newArray = new CrackRecord[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.crackLog, 0, newArray, 0, length);
                    }
                    while (i < newArray.length - 1) {
                        // Each CrackRecord parses its own fields, including its own crackLog run,
                        // inside the limit that readMessage sets.
                        newArray[i] = new CrackRecord();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new CrackRecord();
                    input.readMessage(newArray[i]);
                    this.crackLog = newArray;
                }
            }
        }
    }

   /**
    * Three int64 values, num (1), maxNum (2) and timeout (3), each omitted at zero. No relation
    * between num and maxNum is enforced in either direction.
    */
   final class ShiftCountdown extends MessageNano {
        public long maxNum;
        public long num;
        public long timeout;

        public ShiftCountdown() {
            clear();
        }

        public ShiftCountdown clear() {
            this.num = 0;
            this.maxNum = 0;
            this.timeout = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The three values are written in field order. Negative values take ten varint bytes each.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.num != 0) {
                output.writeInt64(1, this.num);
            }
            if (this.maxNum != 0) {
                output.writeInt64(2, this.maxNum);
            }
            if (this.timeout != 0) {
                output.writeInt64(3, this.timeout);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.num);
            }
            if (this.maxNum != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.maxNum);
            }
            if (this.timeout != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(3, this.timeout);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public ShiftCountdown mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. The negated test on 24 sends
                // anything else to the skip path.
                if (tag == 8) {
                    this.num = input.readInt64();
                } else if (tag == 16) {
                    this.maxNum = input.readInt64();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.timeout = input.readInt64();
                }
            }
        }
    }

   /**
    * An int32 opType (field 1) and an optional nested ShiftCountdown (field 2). shift is null when
    * absent, which tells absence apart from a countdown whose fields are all zero.
    */
   final class ShiftOpRequest extends MessageNano {
        public int opType;
        public ShiftCountdown shift;

        public ShiftOpRequest() {
            clear();
        }

        public ShiftOpRequest clear() {
            this.opType = 0;
            // shift is reset to null, not to an empty ShiftCountdown, so a cleared request writes
            // no field 2.
            this.shift = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            // A non-null shift is written even when all its fields are zero. It then encodes as
            // tag 18 plus a length byte of 0, two bytes in all.
            if (this.shift != null) {
                output.writeMessage(2, this.shift);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            // computeMessageSize counts the tag, the length varint and the nested size, and it is
            // the nested size that writeTo later uses as the length prefix.
            if (this.shift != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.shift);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public ShiftOpRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.opType = input.readInt32();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing shift is reused, so repeated field-2 entries merge into one
                    // object. Values in a later entry overwrite, and fields missing from it keep
                    // their earlier values.
                    if (this.shift == null) {
                        this.shift = new ShiftCountdown();
                    }
                    input.readMessage(this.shift);
                }
            }
        }
    }

   /**
    * A single int32 opType at field 1, left off the wire when 0.
    */
   final class OpTypeRequest extends MessageNano {
        public int opType;

        public OpTypeRequest() {
            clear();
        }

        public OpTypeRequest clear() {
            this.opType = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        /**
         * Reads tag 8 into opType and skips everything else until the end of input.
         */
        public OpTypeRequest mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.opType = input.readInt32();
                }
            }
        }
    }

   /**
    * A repeated Award at field 1, with Award.emptyArray installed by clear() as the default.
    */
   final class AwardList extends MessageNano {
        public Award[] awards;

        public AwardList() {
            clear();
        }

        public AwardList clear() {
            this.awards = Award.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null Award becomes a tag-10 entry with its own length prefix.
            if (this.awards != null && this.awards.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.awards.length) {
                        break;
                    }
                    Award element = this.awards[i];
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
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    Award element = this.awards[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public AwardList mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the run of tag-10 entries without consuming it, then grows the array
                    // by that count. Existing awards stay at the front.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int length = this.awards == null ? 0 : this.awards.length;
                    int i = length;
                    Award[] newArray = new Award[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.awards, 0, newArray, 0, length);
                    }
                    // readTag after every entry except the last swallows the tag 10 that precedes
                    // the next award in the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Award();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Award();
                    input.readMessage(newArray[i]);
                    this.awards = newArray;
                }
            }
        }
    }

   /**
    * A repeated Award (field 1) followed by an int32 gold (field 2). gold is written only when
    * non-zero.
    */
   final class AwardsResponse extends MessageNano {
        public Award[] awards;
        public int gold;

        public AwardsResponse() {
            clear();
        }

        public AwardsResponse clear() {
            this.awards = Award.emptyArray();
            this.gold = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Awards go first, then gold, matching the size pass below term for term.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.awards != null && this.awards.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.awards.length) {
                        break;
                    }
                    Award element = this.awards[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            if (this.gold != 0) {
                output.writeInt32(2, this.gold);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    Award element = this.awards[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.gold != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.gold);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public AwardsResponse mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // The tag-10 run is parsed in one pass. If a gold tag sits between two runs,
                    // the second run extends the array again, so the awards keep their wire order.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int length = this.awards == null ? 0 : this.awards.length;
                    int i = length;
                    Award[] newArray = new Award[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.awards, 0, newArray, 0, length);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Award();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Award();
                    input.readMessage(newArray[i]);
                    this.awards = newArray;
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.gold = input.readInt32();
                }
            }
        }
    }

   /**
    * giftId and giftNum use unsigned varints, poolId and crackType signed int32, isFree a bool and
    * giftName a string. crackType is filtered on read.
    */
   final class Award extends MessageNano {
        private static volatile Award[] _emptyArray;
        public int crackType;
        public int giftId;
        public String giftName;
        public int giftNum;
        public boolean isFree;
        public int poolId;

        /**
         * Shared zero-length Award array, used by AwardList, AwardsResponse and RoomAwardInfo as
         * their default.
         */
        public static Award[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Award[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Award() {
            clear();
        }

        public Award clear() {
            this.giftId = 0;
            this.giftNum = 0;
            this.isFree = false;
            this.poolId = 0;
            this.crackType = 0;
            this.giftName = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftId != 0) {
                // writeUInt32 treats the int as unsigned: -1 becomes 4294967295 and takes 5 bytes
                // instead of the 10 a signed int32 uses. readUInt32 returns the same bit pattern,
                // so -1 comes back as -1.
                output.writeUInt32(1, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(2, this.giftNum);
            }
            // Only true is sent, because false is the default.
            if (this.isFree) {
                output.writeBool(3, this.isFree);
            }
            if (this.poolId != 0) {
                output.writeInt32(4, this.poolId);
            }
            if (this.crackType != 0) {
                output.writeInt32(5, this.crackType);
            }
            if (!this.giftName.equals("")) {
                output.writeString(6, this.giftName);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                // The unsigned size rules apply here as well, so a negative giftId counts as 1 tag
                // byte plus 5 value bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.giftNum);
            }
            if (this.isFree) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isFree);
            }
            if (this.poolId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.poolId);
            }
            if (this.crackType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.crackType);
            }
            if (this.giftName.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(6, this.giftName);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public Award mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // giftId and giftNum are read back as unsigned 32-bit varints into Java ints.
                    this.giftId = input.readUInt32();
                } else if (tag == 16) {
                    this.giftNum = input.readUInt32();
                } else if (tag == 24) {
                    this.isFree = input.readBool();
                } else if (tag == 32) {
                    this.poolId = input.readInt32();
                } else if (tag == 40) {
                    // The varint is read first so the stream advances whether or not the value is
                    // kept.
                    int value = input.readInt32();
                    // Only 0, 1, 2, 3, 3061 and 3062 are stored. Any other value leaves crackType
                    // unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 3061:
                        case 3062:
                            this.crackType = value;
                            break;
                    }
                } else if (tag != 50) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.giftName = input.readString();
                }
            }
        }
    }

   /**
    * Twelve scalar fields numbered 1 to 12, parsed through a switch on the full tag. Strings
    * default to "" and numbers to 0.
    */
   final class FreeAwardInfo extends MessageNano {
        public int awardId;
        public long awardNum;
        public int charmLevel;
        public int freeId;
        public long freeNum;
        public String headImg;
        public long id2;
        public String msg;
        public long playerId;
        public String playerNickname;
        public long roomId;
        public int wealthLevel;

        public FreeAwardInfo() {
            clear();
        }

        public FreeAwardInfo clear() {
            this.playerId = 0;
            this.playerNickname = "";
            this.awardId = 0;
            this.awardNum = 0;
            this.msg = "";
            this.freeId = 0;
            this.freeNum = 0;
            this.roomId = 0;
            this.headImg = "";
            this.id2 = 0;
            this.wealthLevel = 0;
            this.charmLevel = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0) {
                // playerId goes out as uint64. For a Java long the bits are the same as for int64,
                // so the bytes match writeInt64 and only the declared type differs.
                output.writeUInt64(1, this.playerId);
            }
            if (!this.playerNickname.equals("")) {
                output.writeString(2, this.playerNickname);
            }
            if (this.awardId != 0) {
                // awardId and freeId are unsigned 32-bit, so a negative int costs 5 bytes rather
                // than 10.
                output.writeUInt32(3, this.awardId);
            }
            if (this.awardNum != 0) {
                output.writeInt64(4, this.awardNum);
            }
            if (!this.msg.equals("")) {
                output.writeString(5, this.msg);
            }
            if (this.freeId != 0) {
                output.writeUInt32(6, this.freeId);
            }
            if (this.freeNum != 0) {
                output.writeInt64(7, this.freeNum);
            }
            if (this.roomId != 0) {
                output.writeInt64(8, this.roomId);
            }
            if (!this.headImg.equals("")) {
                output.writeString(9, this.headImg);
            }
            if (this.id2 != 0) {
                output.writeInt64(10, this.id2);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(11, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(12, this.charmLevel);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each term mirrors a write above with the same encoding, so for example playerId uses
            // computeUInt64Size, not computeInt64Size.
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.playerId);
            }
            if (!this.playerNickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.playerNickname);
            }
            if (this.awardId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.awardId);
            }
            if (this.awardNum != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.awardNum);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.msg);
            }
            if (this.freeId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.freeId);
            }
            if (this.freeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.freeNum);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
            }
            if (!this.headImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.headImg);
            }
            if (this.id2 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.id2);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(12, this.charmLevel);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public FreeAwardInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Labels are full tags: 8, 24, 32, 48, 56, 64, 80, 88 and 96 are varint fields,
                // and 18, 42 and 74 are strings.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readUInt64();
                        break;
                    case 18:
                        this.playerNickname = input.readString();
                        break;
                    case 24:
                        this.awardId = input.readUInt32();
                        break;
                    case 32:
                        this.awardNum = input.readInt64();
                        break;
                    case 42:
                        this.msg = input.readString();
                        break;
                    case 48:
                        this.freeId = input.readUInt32();
                        break;
                    case 56:
                        this.freeNum = input.readInt64();
                        break;
                    case 64:
                        this.roomId = input.readInt64();
                        break;
                    case 74:
                        this.headImg = input.readString();
                        break;
                    case 80:
                        this.id2 = input.readInt64();
                        break;
                    case 88:
                        this.wealthLevel = input.readInt32();
                        break;
                    case 96:
                        this.charmLevel = input.readInt32();
                        break;
                    // An unknown tag is skipped and parsing continues. A false result returns what
                    // has been read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

   /**
    * Player and room details in fields 1 to 7, three repeated Award lists at 8, 9 and 10, and msg
    * at 11. The three lists share the Award type and are kept apart only by field number.
    */
   final class RoomAwardInfo extends MessageNano {
        public Award[] bigAwards;
        public int charmLevel;
        public Award[] extraAwards;
        public String headImg;
        public long id2;
        public String msg;
        public long playerId;
        public String playerNickname;
        public long roomId;
        public Award[] superAwards;
        public int wealthLevel;

        public RoomAwardInfo() {
            clear();
        }

        /**
         * All three award lists get the shared empty array, so each starts with length 0 and needs
         * no null test when parsing.
         */
        public RoomAwardInfo clear() {
            this.playerId = 0;
            this.playerNickname = "";
            this.roomId = 0;
            this.headImg = "";
            this.id2 = 0;
            this.wealthLevel = 0;
            this.charmLevel = 0;
            this.bigAwards = Award.emptyArray();
            this.superAwards = Award.emptyArray();
            this.extraAwards = Award.emptyArray();
            this.msg = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0) {
                output.writeUInt64(1, this.playerId);
            }
            if (!this.playerNickname.equals("")) {
                output.writeString(2, this.playerNickname);
            }
            if (this.roomId != 0) {
                output.writeInt64(3, this.roomId);
            }
            if (!this.headImg.equals("")) {
                output.writeString(4, this.headImg);
            }
            if (this.id2 != 0) {
                output.writeInt64(5, this.id2);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(6, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(7, this.charmLevel);
            }
            // Each list is written as a run of its own tag: 8 for bigAwards, 9 for superAwards, 10
            // for extraAwards. A null or empty list writes nothing.
            if (this.bigAwards != null && this.bigAwards.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.bigAwards.length) {
                        break;
                    }
                    Award element = this.bigAwards[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                    i++;
                }
            }
            if (this.superAwards != null && this.superAwards.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.superAwards.length) {
                        break;
                    }
                    Award element = this.superAwards[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                    i++;
                }
            }
            if (this.extraAwards != null && this.extraAwards.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.extraAwards.length) {
                        break;
                    }
                    Award element = this.extraAwards[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                    i++;
                }
            }
            if (!this.msg.equals("")) {
                output.writeString(11, this.msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.playerId);
            }
            if (!this.playerNickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.playerNickname);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
            }
            if (!this.headImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.headImg);
            }
            if (this.id2 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.id2);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.charmLevel);
            }
            // The three award lists are sized in the same order and with the same null tests as in
            // writeTo.
            if (this.bigAwards != null && this.bigAwards.length > 0) {
                for (int i = 0; i < this.bigAwards.length; i++) {
                    Award element = this.bigAwards[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (this.superAwards != null && this.superAwards.length > 0) {
                for (int i = 0; i < this.superAwards.length; i++) {
                    Award element = this.superAwards[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (this.extraAwards != null && this.extraAwards.length > 0) {
                for (int i = 0; i < this.extraAwards.length; i++) {
                    Award element = this.extraAwards[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (this.msg.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(11, this.msg);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public RoomAwardInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readUInt64();
                        break;
                    case 18:
                        this.playerNickname = input.readString();
                        break;
                    case 24:
                        this.roomId = input.readInt64();
                        break;
                    case 34:
                        this.headImg = input.readString();
                        break;
                    case 40:
                        this.id2 = input.readInt64();
                        break;
                    case 48:
                        this.wealthLevel = input.readInt32();
                        break;
                    case 56:
                        this.charmLevel = input.readInt32();
                        break;
                    case 66:
                        // Tag 66 is (8 << 3) | 2, bigAwards. All switch cases share one scope,
                        // which is why the other two list cases use different local names.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int length = this.bigAwards == null ? 0 : this.bigAwards.length;
                        int i = length;
                        Award[] newArray = new Award[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.bigAwards, 0, newArray, 0, length);
                        }
                        // Every entry but the last is followed by readTag, which consumes the next
                        // tag 66 that the count already saw.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Award();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Award();
                        input.readMessage(newArray[i]);
                        this.bigAwards = newArray;
                        break;
                    case 74:
                        // Tag 74 is field 9, superAwards. It uses the same count, copy and read
                        // steps as the bigAwards case.
                        int superArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int superLength = this.superAwards == null ? 0 : this.superAwards.length;
                        int superIndex = superLength;
                        Award[] newSuperArray = new Award[(superArrayLength + superLength)];
                        if (superLength != 0) {
                            System.arraycopy(this.superAwards, 0, newSuperArray, 0, superLength);
                        }
                        while (superIndex < newSuperArray.length - 1) {
                            newSuperArray[superIndex] = new Award();
                            input.readMessage(newSuperArray[superIndex]);
                            input.readTag();
                            superIndex++;
                        }
                        newSuperArray[superIndex] = new Award();
                        input.readMessage(newSuperArray[superIndex]);
                        this.superAwards = newSuperArray;
                        break;
                    case 82:
                        // Tag 82 is field 10, extraAwards. Entries are appended after any already
                        // held from earlier runs.
                        int extraArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int extraLength = this.extraAwards == null ? 0 : this.extraAwards.length;
                        int extraIndex = extraLength;
                        Award[] newExtraArray = new Award[(extraArrayLength + extraLength)];
                        if (extraLength != 0) {
                            System.arraycopy(this.extraAwards, 0, newExtraArray, 0, extraLength);
                        }
                        while (extraIndex < newExtraArray.length - 1) {
                            newExtraArray[extraIndex] = new Award();
                            input.readMessage(newExtraArray[extraIndex]);
                            input.readTag();
                            extraIndex++;
                        }
                        newExtraArray[extraIndex] = new Award();
                        input.readMessage(newExtraArray[extraIndex]);
                        this.extraAwards = newExtraArray;
                        break;
                    // Tag 90 is (11 << 3) | 2, msg.
                    case 90:
                        this.msg = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

   /**
    * open (bool, 1), num (int32, 2) and crackType (int32, 3), with the same crackType filter as
    * CrackSetting.
    */
   final class CrackStatus extends MessageNano {
        public int crackType;
        public int num;
        public boolean open;

        public CrackStatus() {
            clear();
        }

        public CrackStatus clear() {
            this.open = false;
            this.num = 0;
            this.crackType = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * open is written only when true and num only when non-zero, so an instance at its
         * defaults encodes to no bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.open) {
                output.writeBool(1, this.open);
            }
            if (this.num != 0) {
                output.writeInt32(2, this.num);
            }
            if (this.crackType != 0) {
                output.writeInt32(3, this.crackType);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.open) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.open);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
            }
            if (this.crackType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.crackType);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CrackStatus mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.open = input.readBool();
                    } else if (tag == 16) {
                        this.num = input.readInt32();
                    } else if (tag == 24) {
                        // Read unconditionally so the stream stays aligned, then stored only if
                        // the value is in the accepted set.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 3061:
                            case 3062:
                                this.crackType = value;
                                break;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

   /**
    * id, gold, giftId and giftNum as int32, playerId as uint64, and two strings, at fields 1 to 7
    * in the order writeTo emits them.
    */
   final class GiftSendInfo extends MessageNano {
        public int gold;
        public int id;
        public String msg;
        public int giftId;
        public int giftNum;
        public long playerId;
        public String playerNickname;

        public GiftSendInfo() {
            clear();
        }

        public GiftSendInfo clear() {
            this.id = 0;
            this.playerId = 0;
            this.playerNickname = "";
            this.gold = 0;
            this.giftId = 0;
            this.giftNum = 0;
            this.msg = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            // playerId is field 2 here, written as uint64. Its bytes are those of a 64-bit varint
            // of the raw long.
            if (this.playerId != 0) {
                output.writeUInt64(2, this.playerId);
            }
            if (!this.playerNickname.equals("")) {
                output.writeString(3, this.playerNickname);
            }
            if (this.gold != 0) {
                output.writeInt32(4, this.gold);
            }
            if (this.giftId != 0) {
                output.writeInt32(5, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeInt32(6, this.giftNum);
            }
            if (!this.msg.equals("")) {
                output.writeString(7, this.msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.playerId);
            }
            if (!this.playerNickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.playerNickname);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.gold);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.giftNum);
            }
            // msg is the last field, so an empty msg ends the sum early.
            if (this.msg.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(7, this.msg);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GiftSendInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 16, 32, 40 and 48 are varint fields. 26 and 58 are the two strings at
                // fields 3 and 7.
                if (tag == 8) {
                    this.id = input.readInt32();
                } else if (tag == 16) {
                    this.playerId = input.readUInt64();
                } else if (tag == 26) {
                    this.playerNickname = input.readString();
                } else if (tag == 32) {
                    this.gold = input.readInt32();
                } else if (tag == 40) {
                    this.giftId = input.readInt32();
                } else if (tag == 48) {
                    this.giftNum = input.readInt32();
                } else if (tag != 58) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.msg = input.readString();
                }
            }
        }
    }

   /**
    * An int32 gold (field 1) and a string msg (field 2). On the wire it matches CodeResult and
    * StatusResult.
    */
   final class GoldResult extends MessageNano {
        public int gold;
        public String msg;

        public GoldResult() {
            clear();
        }

        public GoldResult clear() {
            this.gold = 0;
            this.msg = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * gold is written first, then msg, each skipped at its default.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gold != 0) {
                output.writeInt32(1, this.gold);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.gold);
            }
            if (this.msg.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GoldResult mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is gold and tag 18 is msg. Anything else is skipped.
                if (tag == 8) {
                    this.gold = input.readInt32();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.msg = input.readString();
                }
            }
        }
    }

   /**
    * A single string msg at field 1, tag 10.
    */
   final class TextMessage2 extends MessageNano {
        public String msg;

        public TextMessage2() {
            clear();
        }

        public TextMessage2 clear() {
            this.msg = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.msg.equals("")) {
                output.writeString(1, this.msg);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty msg gives size 0, so the message encodes to no bytes.
            if (this.msg.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.msg);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public TextMessage2 mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Anything but tag 10 is skipped. A later tag 10 replaces an earlier msg.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.msg = input.readString();
                }
            }
        }
    }

   /**
    * Five strings at fields 1 to 5, each written only when non-empty.
    */
   final class Banner2 extends MessageNano {
        public String copywritingUrl;
        public String enterImg;
        public String enterUrl;
        public String keyword;
        public String title;

        public Banner2() {
            clear();
        }

        public Banner2 clear() {
            this.keyword = "";
            this.copywritingUrl = "";
            this.enterImg = "";
            this.enterUrl = "";
            this.title = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * The strings go out in field order, keyword first and title last.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.keyword.equals("")) {
                output.writeString(1, this.keyword);
            }
            if (!this.copywritingUrl.equals("")) {
                output.writeString(2, this.copywritingUrl);
            }
            if (!this.enterImg.equals("")) {
                output.writeString(3, this.enterImg);
            }
            if (!this.enterUrl.equals("")) {
                output.writeString(4, this.enterUrl);
            }
            if (!this.title.equals("")) {
                output.writeString(5, this.title);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.keyword.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.keyword);
            }
            if (!this.copywritingUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.copywritingUrl);
            }
            if (!this.enterImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.enterImg);
            }
            if (!this.enterUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.enterUrl);
            }
            // title is the last field, so an empty title returns the running total unchanged.
            if (this.title.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.title);
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public Banner2 mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10, 18, 26, 34 and 42 are fields 1 to 5, all length-delimited.
                if (tag == 10) {
                    this.keyword = input.readString();
                } else if (tag == 18) {
                    this.copywritingUrl = input.readString();
                } else if (tag == 26) {
                    this.enterImg = input.readString();
                } else if (tag == 34) {
                    this.enterUrl = input.readString();
                } else if (tag != 42) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.title = input.readString();
                }
            }
        }
    }

   /**
    * An int32 opType (field 1), a repeated RankItem list (2) and a single RankItem myRank (3). No
    * constructor is declared, so list and myRank start null, and writeTo and the size pass test
    * for null before using them.
    */
   final class RankResponse extends MessageNano {
        public RankItem[] list;
        public RankItem myRank;
        public int opType;

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            // Each non-null RankItem becomes its own tag-18 entry. A null list writes nothing.
            if (this.list != null && this.list.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.list.length) {
                        break;
                    }
                    RankItem element = this.list[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            // myRank is written whenever it is non-null, even if every field in it is at its
            // default.
            if (this.myRank != null) {
                output.writeMessage(3, this.myRank);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    RankItem element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.myRank != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.myRank);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public RankResponse mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.opType = input.readInt32();
                } else if (tag == 18) {
                    // Tag 18 is field 2. The run count, copy and readTag steps append to list as
                    // in ThemeList, and a null list counts as length 0.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int length = this.list == null ? 0 : this.list.length;
                    int i = length;
                    RankItem[] newArray = new RankItem[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, length);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new RankItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RankItem();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // myRank is created the first time field 3 is seen and merged into on later
                    // field-3 entries, as ShiftOpRequest does with shift.
                    if (this.myRank == null) {
                        this.myRank = new RankItem();
                    }
                    input.readMessage(this.myRank);
                }
            }
        }
    }

   /**
    * Twelve scalar fields: id as sint64, four unsigned int32 fields (level, resTime, gapVal,
    * value), four signed int32 fields (wealthLevel, charmLevel, sex, index) and three strings.
    */
   final class RankItem extends MessageNano {
        public int charmLevel;
        public String desc;
        public int gapVal;
        public String icon;
        public long id;
        public int index;
        public int level;
        public String name;
        public int resTime;
        public int sex;
        public int value;
        public int wealthLevel;

        public RankItem() {
            clear();
        }

        public RankItem clear() {
            this.id = 0;
            this.name = "";
            this.level = 0;
            this.resTime = 0;
            this.gapVal = 0;
            this.icon = "";
            this.desc = "";
            this.value = 0;
            this.wealthLevel = 0;
            this.charmLevel = 0;
            this.sex = 0;
            this.index = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                // writeSInt64 ZigZag-encodes the value: 0 → 0, -1 → 1, 1 → 2, -2 → 3. Small
                // negative ids therefore take one byte instead of ten. The reader must also use
                // readSInt64, as mergeFields does; readInt64 would return 2 for an id of 1.
                output.writeSInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.level != 0) {
                // level, resTime, gapVal and value are unsigned on the wire, so a negative int
                // takes 5 value bytes.
                output.writeUInt32(3, this.level);
            }
            if (this.resTime != 0) {
                output.writeUInt32(4, this.resTime);
            }
            if (this.gapVal != 0) {
                output.writeUInt32(5, this.gapVal);
            }
            if (!this.icon.equals("")) {
                output.writeString(6, this.icon);
            }
            if (!this.desc.equals("")) {
                output.writeString(7, this.desc);
            }
            if (this.value != 0) {
                output.writeUInt32(8, this.value);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(9, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(10, this.charmLevel);
            }
            if (this.sex != 0) {
                output.writeInt32(11, this.sex);
            }
            if (this.index != 0) {
                output.writeInt32(12, this.index);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeSInt64Size sizes the ZigZag form, matching the writeSInt64 call in writeTo.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.level);
            }
            if (this.resTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.resTime);
            }
            if (this.gapVal != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.gapVal);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
            }
            if (!this.desc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.desc);
            }
            if (this.value != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.value);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.charmLevel);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.sex);
            }
            if (this.index != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(12, this.index);
            }
            return size;
        }

        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public RankItem mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 8 is still the varint wire type for id; only the decoding differs, undoing
                // ZigZag.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // readSInt64 reverses the ZigZag mapping, so an encoded 3 becomes -2.
                        this.id = input.readSInt64();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.level = input.readUInt32();
                        break;
                    case 32:
                        this.resTime = input.readUInt32();
                        break;
                    case 40:
                        this.gapVal = input.readUInt32();
                        break;
                    case 50:
                        this.icon = input.readString();
                        break;
                    case 58:
                        this.desc = input.readString();
                        break;
                    case 64:
                        this.value = input.readUInt32();
                        break;
                    case 72:
                        this.wealthLevel = input.readInt32();
                        break;
                    case 80:
                        this.charmLevel = input.readInt32();
                        break;
                    case 88:
                        this.sex = input.readInt32();
                        break;
                    case 96:
                        this.index = input.readInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Fields on the wire: 1 adminPlayers (repeated RoomMessages3.PlayerInfo3), 2 superAdminPlayers
     * (repeated RoomMessages3.PlayerInfo3), 3 collectNum (int32), 4 flowing (int32), 5
     * maxAdminPlayersNum (int32), 6 maxSuperAdminPlayersNum (int32), 7 owner (RoomMessages3.PlayerInfo3).
     */
    final class RoomAdminList extends MessageNano {
        /**
         * Backs emptyArray(), the shared zero-length RoomAdminList array.
         */
        private static volatile RoomAdminList[] _emptyArray;

        /**
         * Defaults to RoomMessages3.PlayerInfo3.emptyArray() in clear(), not null. Parsing appends
         * to it.
         */
        public RoomMessages3.PlayerInfo3[] adminPlayers;

        public RoomMessages3.PlayerInfo3[] superAdminPlayers;

        public int collectNum;

        public int flowing;

        public int maxAdminPlayersNum;

        public int maxSuperAdminPlayersNum;

        /**
         * null when absent. A present owner whose fields are all at defaults still encodes as tag
         * 58 and a zero length.
         */
        public RoomMessages3.PlayerInfo3 owner;

        /**
         * Same double-checked lazy init as Theme.emptyArray. The volatile field makes the finished
         * array visible to every thread that reads it.
         */
        public static RoomAdminList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomAdminList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomAdminList() {
            clear();
        }

        /**
         * Both player lists go back to the shared empty array and owner to null, so a reused
         * instance does not mix old players into the next parse.
         */
        public RoomAdminList clear() {
            adminPlayers = RoomMessages3.PlayerInfo3.emptyArray();
            superAdminPlayers = RoomMessages3.PlayerInfo3.emptyArray();
            collectNum = 0;
            flowing = 0;
            maxAdminPlayersNum = 0;
            maxSuperAdminPlayersNum = 0;
            owner = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Walks adminPlayers, then superAdminPlayers, then the four counts, then owner, so fields
         * go out in numeric order. Null list elements are skipped, and a null owner writes
         * nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.adminPlayers != null && this.adminPlayers.length > 0) {
                for (int i = 0; i < this.adminPlayers.length; i++) {
                    RoomMessages3.PlayerInfo3 element = this.adminPlayers[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.superAdminPlayers != null && this.superAdminPlayers.length > 0) {
                for (int i = 0; i < this.superAdminPlayers.length; i++) {
                    RoomMessages3.PlayerInfo3 element = this.superAdminPlayers[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.collectNum != 0) {
                output.writeInt32(3, this.collectNum);
            }
            if (this.flowing != 0) {
                output.writeInt32(4, this.flowing);
            }
            if (this.maxAdminPlayersNum != 0) {
                output.writeInt32(5, this.maxAdminPlayersNum);
            }
            if (this.maxSuperAdminPlayersNum != 0) {
                output.writeInt32(6, this.maxSuperAdminPlayersNum);
            }
            if (this.owner != null) {
                output.writeMessage(7, this.owner);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo term for term. Each PlayerInfo3 adds its tag, a length varint and its
         * own size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.adminPlayers != null && this.adminPlayers.length > 0) {
                for (int i = 0; i < this.adminPlayers.length; i++) {
                    RoomMessages3.PlayerInfo3 element = this.adminPlayers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.superAdminPlayers != null && this.superAdminPlayers.length > 0) {
                for (int i = 0; i < this.superAdminPlayers.length; i++) {
                    RoomMessages3.PlayerInfo3 element = this.superAdminPlayers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.collectNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.collectNum);
            }
            if (this.flowing != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.flowing);
            }
            if (this.maxAdminPlayersNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.maxAdminPlayersNum);
            }
            if (this.maxSuperAdminPlayersNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.maxSuperAdminPlayersNum);
            }
            if (this.owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.owner);
            }
            return size;
        }

        /**
         * This mergeFrom parses directly instead of delegating to a mergeFields method, and
         * returns RoomAdminList through a covariant override.
         */
        @Override
        public RoomAdminList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is adminPlayers. The braces around the case give these locals
                        // their own scope, so case 18 can reuse the same names.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // i starts at the current length, so the copy keeps existing admins and
                        // the loop fills only the new slots. Example: with 1 admin held and a run
                        // of 2, the array has length 3 and slots 1 and 2 are parsed.
                        int i = this.adminPlayers == null ? 0 : this.adminPlayers.length;
                        RoomMessages3.PlayerInfo3[] newArray = new RoomMessages3.PlayerInfo3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.adminPlayers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomMessages3.PlayerInfo3();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 10 that introduces the next entry. The last entry,
                            // read after the loop, leaves its following tag for the outer readTag.
                            input.readTag();
                        }
                        newArray[i] = new RoomMessages3.PlayerInfo3();
                        input.readMessage(newArray[i]);
                        this.adminPlayers = newArray;
                        break;
                    }
                    case 18: {
                        // Tag 18 is superAdminPlayers, parsed and appended the same way as admins.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.superAdminPlayers == null ? 0 : this.superAdminPlayers.length;
                        RoomMessages3.PlayerInfo3[] newArray = new RoomMessages3.PlayerInfo3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.superAdminPlayers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomMessages3.PlayerInfo3();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomMessages3.PlayerInfo3();
                        input.readMessage(newArray[i]);
                        this.superAdminPlayers = newArray;
                        break;
                    }
                    // Tags 24, 32, 40 and 48 are the four int32 fields 3 to 6. Each occurrence
                    // overwrites the previous value.
                    case 24:
                        this.collectNum = input.readInt32();
                        break;
                    case 32:
                        this.flowing = input.readInt32();
                        break;
                    case 40:
                        this.maxAdminPlayersNum = input.readInt32();
                        break;
                    case 48:
                        this.maxSuperAdminPlayersNum = input.readInt32();
                        break;
                    case 58:
                        // owner is created on first sight, and later field-7 entries merge into
                        // the same object.
                        if (this.owner == null) {
                            this.owner = new RoomMessages3.PlayerInfo3();
                        }
                        input.readMessage(this.owner);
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
         * Builds a fresh instance for every call, so the result carries no state from another
         * parse. MessageNano.mergeFrom throws InvalidProtocolBufferNanoException when the bytes do
         * not form a valid message.
         */
        public static RoomAdminList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomAdminList(), data);
        }
    }

    /**
     * Fields on the wire: 1 count (int32), 2 logs (repeated RoomProto.VoteLog), 3 name (string), 4
     * time (int64).
     */
    final class VoteRecord extends MessageNano {
        /**
         * Backs emptyArray(), the shared zero-length VoteRecord array.
         */
        private static volatile VoteRecord[] _emptyArray;

        public int count;

        /**
         * Defaults to RoomProto.VoteLog.emptyArray() in clear(). Parsing appends runs of tag-18
         * entries to it.
         */
        public RoomProto.VoteLog[] logs;

        public String name;

        public long time;

        /**
         * Same lazy, shared empty-array pattern as the other emptyArray methods in this file.
         */
        public static VoteRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteRecord() {
            clear();
        }

        /**
         * Resets count, name and time to their defaults and logs to the shared empty array.
         */
        public VoteRecord clear() {
            count = 0;
            logs = RoomProto.VoteLog.emptyArray();
            name = "";
            time = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes count, each non-null log entry, name and time in field order. count is sent as
         * stored and is not compared with logs.length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.count != 0) {
                output.writeInt32(1, this.count);
            }
            if (this.logs != null && this.logs.length > 0) {
                for (int i = 0; i < this.logs.length; i++) {
                    RoomProto.VoteLog element = this.logs[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            // 0L is the default and is not written.
            if (this.time != 0L) {
                output.writeInt64(4, this.time);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo's tests so the length a parent writes for this record matches the bytes
         * emitted.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
            }
            if (this.logs != null && this.logs.length > 0) {
                for (int i = 0; i < this.logs.length; i++) {
                    RoomProto.VoteLog element = this.logs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.time);
            }
            return size;
        }

        @Override
        public VoteRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.count = input.readInt32();
                        break;
                    case 18: {
                        // Tag 18 is field 2, logs. Counting, copying and the per-entry readTag
                        // follow the same steps as the player lists in RoomAdminList.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // A null logs counts as length 0, so the first run allocates exactly
                        // arrayLength slots.
                        int i = this.logs == null ? 0 : this.logs.length;
                        RoomProto.VoteLog[] newArray = new RoomProto.VoteLog[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.logs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomProto.VoteLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomProto.VoteLog();
                        input.readMessage(newArray[i]);
                        this.logs = newArray;
                        break;
                    }
                    // Tag 26 is name as a string, and tag 32 is time as an int64 varint.
                    case 26:
                        this.name = input.readString();
                        break;
                    case 32:
                        this.time = input.readInt64();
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
         * Returns a new VoteRecord filled from data. Malformed bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partial record.
         */
        public static VoteRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteRecord(), data);
        }
    }
}
