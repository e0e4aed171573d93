/*
 * Defines protobuf-nano message types for room activities and converts them to and from the
 * protobuf wire format. Activity2 is the outermost message: it embeds an ActivityResource, a list
 * of ActivityTarget and an ActivityPage; each target holds ActivityTask entries whose rewards are
 * IntList messages, and a page holds ActivityBanner entries, while ActivityAction, TaskGiftReward
 * and IdentificationInfo are not referenced by the other classes here. In each class, writeTo
 * emits only the fields that differ from their defaults, in field-number order, and
 * computeSerializedSize counts the same fields so the library can size its buffer before writing.
 * mergeFrom loops over wire tags, appends repeated values to arrays already held, merges nested
 * messages into existing instances, and discards enum-like values outside the accepted set.
 */
package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested classes declared in an interface are implicitly public and static, so each message type
 * can be created as ActivityProto.Xxx without an outer instance.
 */
public interface ActivityProto {
    /**
     * Unlike the other messages here, this one has no constructor or clear(), so fields other
     * than name start at Java defaults. name starts as "" and must not be set to null before
     * serializing, since writeTo and computeSerializedSize both call name.equals. resource, rel
     * and actPage may stay null.
     */
    final class Activity2 extends MessageNano {
        /**
         * Field 1, varint; 0 is the default and is left off the wire.
         */
        public int id;
        public String name = "";
        /**
         * Field 3; a bool is written only when true, so false and absent decode the same way.
         */
        public boolean status;

        /**
         * Field 4; on read only 0, 1 and 2 are stored, and any other value is dropped so the field
         * keeps whatever it held before.
         */
        public int type;
        /**
         * startTime and endTime are fields 5 and 6, encoded as int64 varints; 0 means unset and is
         * not written.
         */
        public long startTime;
        public long endTime;

        /**
         * Field 7. It stays null until a field-7 entry is read or a caller assigns it, and a null
         * value writes nothing.
         */
        public ActivityResource resource;
        /**
         * Field 8, repeated ActivityTarget. Each mergeFrom run that meets this field grows the
         * array instead of replacing it, and null slots are skipped when writing.
         */
        public ActivityTarget[] rel;
        /**
         * Field 9, a nested ActivityPage that is merged into the existing instance on read.
         */
        public ActivityPage actPage;
        /**
         * Field 10, stored as read with no range check.
         */
        public int isLimit;

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.status) {
                output.writeBool(3, this.status);
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            if (this.startTime != 0) {
                output.writeInt64(5, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeInt64(6, this.endTime);
            }
            if (this.resource != null) {
                output.writeMessage(7, this.resource);
            }
            // Each non-null target is written as a separate field-8 entry; an empty or null array
            // writes nothing, so both decode back to a null rel on a fresh instance.
            if (this.rel != null && this.rel.length > 0) {
                for (int i = 0; i < this.rel.length; ++i) {
                    ActivityTarget element = this.rel[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (this.actPage != null) {
                output.writeMessage(9, this.actPage);
            }
            if (this.isLimit != 0) {
                output.writeInt32(10, this.isLimit);
            }
            // Passes control to the base class after all declared fields, so anything it writes
            // follows field 10.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            // baseSize holds the base-class size. The id branch folds it
            // into the running total; when id is 0, the total starts at the base size alone.
            int baseSize = size + super.computeSerializedSize();
            if (this.id != 0) {
                size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            } else {
                size = baseSize;
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.status) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.status);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            if (this.startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
            }
            if (this.resource != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.resource);
            }
            // computeMessageSize includes the tag, the length prefix and the nested message's own
            // size, and null elements are skipped exactly as writeTo skips them.
            if (this.rel != null && this.rel.length > 0) {
                for (int i = 0; i < this.rel.length; ++i) {
                    ActivityTarget element = this.rel[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (this.actPage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.actPage);
            }
            // The last field returns directly instead of adding to size, which gives the same
            // total as falling through.
            if (this.isLimit != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(10, this.isLimit);
            }
            return size;
        }

        @Override
        public Activity2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 at the end of the input or of the current pushed limit,
                    // which ends this message.
                    case 0:
                        return this;
                    // 8 is field 1 with wire type 0 (varint).
                    case 8:
                        this.id = input.readInt32();
                        break;
                    // 18 is field 2 with wire type 2, a length-prefixed UTF-8 string.
                    case 18:
                        this.name = input.readString();
                        break;
                    // 24 is field 3 as a varint bool.
                    case 24:
                        this.status = input.readBool();
                        break;
                    // 32 is field 4. The value is read first so the stream advances either way; a
                    // value such as 5 is consumed but not stored.
                    case 32:
                        int temp = input.readInt32();
                        switch (temp) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = temp;
                                break;
                            default:
                                break;
                        }
                        break;
                    // 40 and 48 are fields 5 and 6 as varints.
                    case 40:
                        this.startTime = input.readInt64();
                        break;
                    case 48:
                        this.endTime = input.readInt64();
                        break;
                    // 58 is 7 << 3 | 2. Reusing an existing resource means a second field-7 entry
                    // merges into the first instead of replacing it.
                    case 58:
                        if (this.resource == null) {
                            this.resource = new ActivityResource();
                        }
                        input.readMessage(this.resource);
                        break;
                    // 66 is 8 << 3 | 2, one ActivityTarget entry.
                    case 66:
                        // Counts how many field-8 entries follow back to back from here without
                        // consuming them, so length is at least 1 and a whole run is read in one
                        // pass.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        // Starts filling after any elements already present, so earlier entries
                        // survive. Example: rel holds 2 targets and 3 entries follow, giving a new
                        // array of 5 filled at indexes 2, 3 and 4.
                        int i = this.rel == null ? 0 : this.rel.length;
                        ActivityTarget[] newArray = new ActivityTarget[(i + length)];
                        if (i != 0) {
                            System.arraycopy(this.rel, 0, newArray, 0, i);
                        }
                        // Every element except the last is read and then followed by readTag,
                        // which consumes the next field-8 tag already counted by the look-ahead.
                        while (i < newArray.length - 1) {
                            newArray[i] = new ActivityTarget();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming a tag, leaving the next tag
                        // for the outer readTag.
                        newArray[i] = new ActivityTarget();
                        input.readMessage(newArray[i]);
                        this.rel = newArray;
                        break;
                    // 74 is 9 << 3 | 2; an existing actPage is reused so repeated entries merge.
                    case 74:
                        if (this.actPage == null) {
                            this.actPage = new ActivityPage();
                        }
                        input.readMessage(this.actPage);
                        break;
                    // 80 is field 10 as a varint.
                    case 80:
                        this.isLimit = input.readInt32();
                        break;
                    // Unrecognised tags are skipped by the library; when it returns false (as for
                    // an end-group tag) parsing stops and the object read so far is returned.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Display settings for an activity, embedded as field 7 of Activity2. Its three enum-like
     * fields accept only fixed ranges on read.
     */
    final class ActivityResource extends MessageNano {
        /**
         * Field 1; on read only 0 through 4 are stored.
         */
        public int location;
        /**
         * activityUrl through cardBackground are string fields 2 through 6; clear sets them to ""
         * so writeTo can call equals on them.
         */
        public String activityUrl;
        public String progressColor;
        public String enterBackground;

        public String enterSmallBackground;
        public String cardBackground;
        /**
         * Declared before playerPageStatus but carries field number 11, so it is written after
         * roomsubinfoShow (field 10).
         */
        public String pcEnterBackground;
        /**
         * Field 7, written only when true.
         */
        public boolean playerPageStatus;

        /**
         * Field 8; on read only 0 through 6 are stored.
         */
        public int playerPageType;
        /**
         * Field 9, a string.
         */
        public String playerPageUrl;
        /**
         * Field 10; on read only 0, 1 and 2 are stored.
         */
        public int roomsubinfoShow;
        /**
         * Field 12, stored as read.
         */
        public int weight;

        /**
         * Calling clear here makes every string "" rather than null before first use, which
         * writeTo and computeSerializedSize depend on.
         */
        public ActivityResource() {
            clear();
        }

        /**
         * Resets every field to its default and returns this so calls can be chained. Setting
         * cachedSize to -1 marks the serialized size as not yet computed, so a size from before
         * the reset is not reused.
         */
        public ActivityResource clear() {
            this.location = 0;
            this.activityUrl = "";
            this.progressColor = "";
            this.enterBackground = "";
            this.enterSmallBackground = "";
            this.cardBackground = "";
            this.playerPageStatus = false;
            this.playerPageType = 0;
            this.playerPageUrl = "";
            this.roomsubinfoShow = 0;
            this.pcEnterBackground = "";
            this.weight = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.location != 0) {
                output.writeInt32(1, this.location);
            }
            if (!this.activityUrl.equals("")) {
                output.writeString(2, this.activityUrl);
            }
            if (!this.progressColor.equals("")) {
                output.writeString(3, this.progressColor);
            }
            if (!this.enterBackground.equals("")) {
                output.writeString(4, this.enterBackground);
            }
            if (!this.enterSmallBackground.equals("")) {
                output.writeString(5, this.enterSmallBackground);
            }
            if (!this.cardBackground.equals("")) {
                output.writeString(6, this.cardBackground);
            }
            if (this.playerPageStatus) {
                output.writeBool(7, this.playerPageStatus);
            }
            if (this.playerPageType != 0) {
                output.writeInt32(8, this.playerPageType);
            }
            if (!this.playerPageUrl.equals("")) {
                output.writeString(9, this.playerPageUrl);
            }
            if (this.roomsubinfoShow != 0) {
                output.writeInt32(10, this.roomsubinfoShow);
            }
            // Field 11 is written here, after field 10, even though it is declared earlier.
            if (!this.pcEnterBackground.equals("")) {
                output.writeString(11, this.pcEnterBackground);
            }
            if (this.weight != 0) {
                output.writeInt32(12, this.weight);
            }
            // The base class writes after field 12.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            int baseSize = size + super.computeSerializedSize();
            if (this.location != 0) {
                size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.location);
            } else {
                size = baseSize;
            }
            if (!this.activityUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.activityUrl);
            }
            if (!this.progressColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.progressColor);
            }
            if (!this.enterBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.enterBackground);
            }
            if (!this.enterSmallBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.enterSmallBackground);
            }
            if (!this.cardBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.cardBackground);
            }
            if (this.playerPageStatus) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.playerPageStatus);
            }
            if (this.playerPageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.playerPageType);
            }
            if (!this.playerPageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.playerPageUrl);
            }
            if (this.roomsubinfoShow != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.roomsubinfoShow);
            }
            if (!this.pcEnterBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.pcEnterBackground);
            }
            // weight is the highest field number, so its size is added in the return.
            if (this.weight != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(12, this.weight);
            }
            return size;
        }

        @Override
        public ActivityResource mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1. Values outside 0 to 4 are consumed and dropped, so location
                    // keeps its prior value.
                    case 8:
                        int temp = input.readInt32();
                        switch (temp) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.location = temp;
                                break;
                            default:
                                break;
                        }
                        break;
                    // 18, 26, 34, 42 and 50 are fields 2 to 6, each (n << 3) | 2 for a
                    // length-prefixed string.
                    case 18:
                        this.activityUrl = input.readString();
                        break;
                    case 26:
                        this.progressColor = input.readString();
                        break;
                    case 34:
                        this.enterBackground = input.readString();
                        break;
                    case 42:
                        this.enterSmallBackground = input.readString();
                        break;
                    case 50:
                        this.cardBackground = input.readString();
                        break;
                    // 56 is field 7 as a varint bool.
                    case 56:
                        this.playerPageStatus = input.readBool();
                        break;
                    // 64 is field 8; only 0 to 6 are kept.
                    case 64:
                        int pageType = input.readInt32();
                        switch (pageType) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.playerPageType = pageType;
                                break;
                            default:
                                break;
                        }
                        break;
                    // 74 is 9 << 3 | 2, the player page string.
                    case 74:
                        this.playerPageUrl = input.readString();
                        break;
                    // 80 is field 10; only 0, 1 and 2 are kept.
                    case 80:
                        int subinfoShow = input.readInt32();
                        switch (subinfoShow) {
                            case 0:
                            case 1:
                            case 2:
                                this.roomsubinfoShow = subinfoShow;
                                break;
                            default:
                                break;
                        }
                        break;
                    // 90 is 11 << 3 | 2.
                    case 90:
                        this.pcEnterBackground = input.readString();
                        break;
                    // 96 is field 12 as a varint.
                    case 96:
                        this.weight = input.readInt32();
                        break;
                    // Unknown fields are skipped by the library, and parsing stops when it returns
                    // false.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * One activity target, repeated as field 8 of Activity2. It carries a repeated int list and a
     * list of ActivityTask messages.
     */
    final class ActivityTarget extends MessageNano {
        /**
         * Field 1, stored as read.
         */
        public int id;
        /**
         * Field 2; set to "" by clear and must stay non-null for writeTo.
         */
        public String name;

        /**
         * Field 3; on read only 0 through 7 are stored.
         */
        public int type;
        /**
         * Field 4, repeated int32. It is always written unpacked, one tag per value, but mergeFrom
         * accepts both the unpacked and the packed form.
         */
        public int[] giftId;
        /**
         * Field 5, repeated ActivityTask messages.
         */
        public ActivityTask[] tasks;
        /**
         * startTime through relActivityStage are int64 fields 6 to 8, 10 and 11; gender is int32
         * field 9. None of them is range-checked on read.
         */
        public long startTime;

        public long endTime;
        public long guaranteedTimes;
        public int gender;
        public long relActivityGroup;
        public long relActivityStage;

        /**
         * clear gives every array and string a non-null default before first use.
         */
        public ActivityTarget() {
            clear();
        }

        /**
         * Arrays start as shared zero-length instances; mergeFrom always allocates a fresh array
         * when it adds entries, so the shared instances are not modified. cachedSize -1 forces the
         * size to be recomputed.
         */
        public ActivityTarget clear() {
            this.id = 0;
            this.name = "";
            this.type = 0;
            this.giftId = WireFormatNano.EMPTY_INT_ARRAY;
            this.tasks = ActivityTask.emptyArray();
            this.startTime = 0;
            this.endTime = 0;
            this.guaranteedTimes = 0;
            this.gender = 0;
            this.relActivityGroup = 0;
            this.relActivityStage = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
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
            // Each value gets its own field-4 tag (wire type 0), the unpacked encoding.
            if (this.giftId != null && this.giftId.length > 0) {
                for (int i = 0; i < this.giftId.length; ++i) {
                    output.writeInt32(4, this.giftId[i]);
                }
            }
            // Null task slots are skipped; each non-null task becomes one length-prefixed field-5
            // entry.
            if (this.tasks != null && this.tasks.length > 0) {
                for (int i = 0; i < this.tasks.length; ++i) {
                    ActivityTask element = this.tasks[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.startTime != 0) {
                output.writeInt64(6, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeInt64(7, this.endTime);
            }
            if (this.guaranteedTimes != 0) {
                output.writeInt64(8, this.guaranteedTimes);
            }
            if (this.gender != 0) {
                output.writeInt32(9, this.gender);
            }
            if (this.relActivityGroup != 0) {
                output.writeInt64(10, this.relActivityGroup);
            }
            if (this.relActivityStage != 0) {
                output.writeInt64(11, this.relActivityStage);
            }
            // Base class output follows field 11.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            int baseSize = size + super.computeSerializedSize();
            if (this.id != 0) {
                size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            } else {
                size = baseSize;
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            // Each unpacked value costs one tag byte plus its varint, since the field-4 varint tag
            // is 32 and fits in one byte. Example: giftId {5, 300} gives dataSize 1 + 2 = 3 plus 2
            // tag bytes, 5 in all; a negative int32 takes 10 bytes as a varint.
            if (this.giftId != null && this.giftId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.giftId.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.giftId[i]);
                }
                size = (dataSize) + size + (this.giftId.length * 1);
            }
            // Each task adds its tag, length prefix and body, skipping nulls as writeTo does.
            if (this.tasks != null && this.tasks.length > 0) {
                for (int i = 0; i < this.tasks.length; ++i) {
                    ActivityTask element = this.tasks[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.endTime);
            }
            if (this.guaranteedTimes != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.guaranteedTimes);
            }
            if (this.gender != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.gender);
            }
            if (this.relActivityGroup != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.relActivityGroup);
            }
            // relActivityStage is the last field, so its size goes into the return.
            if (this.relActivityStage != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(11, this.relActivityStage);
            }
            return size;
        }

        @Override
        public ActivityTarget mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 24 is field 3; values outside 0 to 7 are consumed and dropped.
                    case 24:
                        int temp = input.readInt32();
                        switch (temp) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.type = temp;
                                break;
                            default:
                                break;
                        }
                        break;
                    // 32 is field 4 in unpacked form. The look-ahead counts consecutive tag-32
                    // entries, and the loop consumes the tag after each value except the last.
                    case 32:
                        // length counts the run of back-to-back field-4 varints and is at least 1.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = this.giftId == null ? 0 : this.giftId.length;
                        int[] newArray = new int[(i + length)];
                        if (i != 0) {
                            System.arraycopy(this.giftId, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                            i++;
                        }
                        // The final value is read without consuming the following tag, which the
                        // outer loop reads next.
                        newArray[i] = input.readInt32();
                        this.giftId = newArray;
                        break;
                    // 34 is 4 << 3 | 2, field 4 in packed form: a byte length followed by varints
                    // with no tags.
                    case 34:
                        // Confines reading to the packed block; pushLimit returns the previous
                        // limit, which popLimit restores below.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts values, because varints vary in width and the
                        // count is not known from the byte length. Example: a 3-byte block holding
                        // 1 and 300 counts 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Rewinds to the start of the block so the second pass can store the
                        // values it just counted.
                        input.rewindToPosition(startPos);
                        int packedIndex = this.giftId == null ? 0 : this.giftId.length;
                        int[] packedArray = new int[(packedIndex + arrayLength)];
                        if (packedIndex != 0) {
                            System.arraycopy(this.giftId, 0, packedArray, 0, packedIndex);
                        }
                        // Second pass fills after any values already held, so unpacked and packed
                        // entries can mix in one array.
                        while (packedIndex < packedArray.length) {
                            packedArray[packedIndex] = input.readInt32();
                            packedIndex++;
                        }
                        this.giftId = packedArray;
                        // Restores the outer limit so the rest of this message is read normally.
                        input.popLimit(limit);
                        break;
                    // 42 is 5 << 3 | 2, one ActivityTask entry, read in runs the same way as rel
                    // in Activity2.
                    case 42:
                        int taskCount = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int taskIndex = this.tasks == null ? 0 : this.tasks.length;
                        ActivityTask[] newTasks = new ActivityTask[(taskIndex + taskCount)];
                        if (taskIndex != 0) {
                            System.arraycopy(this.tasks, 0, newTasks, 0, taskIndex);
                        }
                        // All but the last task are followed by readTag to consume the next
                        // counted field-5 tag.
                        while (taskIndex < newTasks.length - 1) {
                            newTasks[taskIndex] = new ActivityTask();
                            input.readMessage(newTasks[taskIndex]);
                            input.readTag();
                            taskIndex++;
                        }
                        // The last task is read without consuming a tag.
                        newTasks[taskIndex] = new ActivityTask();
                        input.readMessage(newTasks[taskIndex]);
                        this.tasks = newTasks;
                        break;
                    // 48, 56 and 64 are fields 6, 7 and 8 as int64 varints.
                    case 48:
                        this.startTime = input.readInt64();
                        break;
                    case 56:
                        this.endTime = input.readInt64();
                        break;
                    case 64:
                        this.guaranteedTimes = input.readInt64();
                        break;
                    // 72 is field 9, stored without a range check.
                    case 72:
                        this.gender = input.readInt32();
                        break;
                    // 80 and 88 are fields 10 and 11.
                    case 80:
                        this.relActivityGroup = input.readInt64();
                        break;
                    case 88:
                        this.relActivityStage = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Page content for an activity, embedded as field 9 of Activity2, with a repeated list of
     * banners.
     */
    final class ActivityPage extends MessageNano {
        /**
         * Field 1, stored as read.
         */
        public int isShare;
        /**
         * actRule and sharePicture are string fields 2 and 3; clear sets them to "".
         */
        public String actRule;
        public String sharePicture;
        /**
         * Field 4, repeated ActivityBanner messages; starts as a shared empty array.
         */
        public ActivityBanner[] actPicture;

        public ActivityPage() {
            clear();
        }

        /**
         * Resets to defaults and marks the cached size as stale with -1.
         */
        public ActivityPage clear() {
            this.isShare = 0;
            this.actRule = "";
            this.sharePicture = "";
            this.actPicture = ActivityBanner.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isShare != 0) {
                output.writeInt32(1, this.isShare);
            }
            if (!this.actRule.equals("")) {
                output.writeString(2, this.actRule);
            }
            if (!this.sharePicture.equals("")) {
                output.writeString(3, this.sharePicture);
            }
            if (this.actPicture != null && this.actPicture.length > 0) {
                for (int i = 0; i < this.actPicture.length; ++i) {
                    ActivityBanner element = this.actPicture[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            int baseSize = size + super.computeSerializedSize();
            if (this.isShare != 0) {
                size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.isShare);
            } else {
                size = baseSize;
            }
            if (!this.actRule.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.actRule);
            }
            if (!this.sharePicture.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.sharePicture);
            }
            if (this.actPicture != null && this.actPicture.length > 0) {
                for (int i = 0; i < this.actPicture.length; ++i) {
                    ActivityBanner element = this.actPicture[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ActivityPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isShare = input.readInt32();
                        break;
                    case 18:
                        this.actRule = input.readString();
                        break;
                    case 26:
                        this.sharePicture = input.readString();
                        break;
                    // Here 34 is field 4 carrying a banner message, not packed ints; banners read
                    // in a run are appended to those already held.
                    case 34:
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.actPicture == null ? 0 : this.actPicture.length;
                        ActivityBanner[] newArray = new ActivityBanner[(i + length)];
                        if (i != 0) {
                            System.arraycopy(this.actPicture, 0, newArray, 0, i);
                        }
                        // Each banner but the last is followed by readTag, which consumes the next
                        // counted tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = new ActivityBanner();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last banner is read without consuming a tag, so the outer loop sees
                        // the next one.
                        newArray[i] = new ActivityBanner();
                        input.readMessage(newArray[i]);
                        this.actPicture = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * One task inside an ActivityTarget, with trigger settings and two reward lists, each reward
     * entry an IntList.
     */
    final class ActivityTask extends MessageNano {
        /**
         * Filled lazily by emptyArray; volatile so the array's publication is visible to every
         * thread that reads the field.
         */
        private static volatile ActivityTask[] _emptyArray;

        /**
         * Field 1, stored as read.
         */
        public int id;
        /**
         * Field 2; clear sets it to "".
         */
        public String name;
        /**
         * Field 3; on read only 0 to 4, 6 and 7 are stored, so 5 and anything above 7 are dropped.
         */
        public int type;

        /**
         * Field 4, repeated int32, written unpacked and read in either form.
         */
        public int triggerId[];
        /**
         * Field 5; on read only 0 to 3 are stored.
         */
        public int triggerType;
        /**
         * Field 6, int64.
         */
        public long triggerPoint;
        /**
         * Field 7; on read only 0, 1 and 2 are stored.
         */
        public int triggerPointType;

        /**
         * reward is field 8 and roomReward field 9, each a repeated IntList so every entry is a
         * nested list of ints.
         */
        public IntList[] reward;
        public IntList[] roomReward;
        /**
         * playerAwardPoint and roomAwardPoint are int64 fields 10 and 11.
         */
        public long playerAwardPoint;
        public long roomAwardPoint;

        /**
         * Double-checked locking: the unsynchronised check keeps later calls lock-free, and the
         * second check under the library's shared lock keeps two racing threads from each creating
         * an array. Every call after the first returns the same zero-length instance.
         */
        public static ActivityTask[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityTask[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear gives all strings and arrays non-null defaults.
         */
        public ActivityTask() {
            clear();
        }

        /**
         * The reward arrays start as the shared empty IntList array; mergeFrom replaces rather
         * than mutates them.
         */
        public ActivityTask clear() {
            this.id = 0;
            this.name = "";
            this.type = 0;
            this.triggerId = WireFormatNano.EMPTY_INT_ARRAY;
            this.triggerType = 0;
            this.triggerPoint = 0L;
            this.triggerPointType = 0;
            this.reward = IntList.emptyArray();
            this.roomReward = IntList.emptyArray();
            this.playerAwardPoint = 0L;
            this.roomAwardPoint = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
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
            if (this.triggerId != null && this.triggerId.length > 0) {
                for (int i = 0; i < this.triggerId.length; ++i) {
                    output.writeInt32(4, this.triggerId[i]);
                }
            }
            if (this.triggerType != 0) {
                output.writeInt32(5, this.triggerType);
            }
            if (this.triggerPoint != 0) {
                output.writeInt64(6, this.triggerPoint);
            }
            if (this.triggerPointType != 0) {
                output.writeInt32(7, this.triggerPointType);
            }
            if (this.reward != null && this.reward.length > 0) {
                for (int i = 0; i < this.reward.length; ++i) {
                    IntList element = this.reward[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (this.roomReward != null && this.roomReward.length > 0) {
                for (int i = 0; i < this.roomReward.length; ++i) {
                    IntList element = this.roomReward[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (this.playerAwardPoint != 0) {
                output.writeInt64(10, this.playerAwardPoint);
            }
            if (this.roomAwardPoint != 0) {
                output.writeInt64(11, this.roomAwardPoint);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            int baseSize = size + super.computeSerializedSize();
            if (this.id != 0) {
                size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            } else {
                size = baseSize;
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            // Example: triggerId {1, 2, 3} gives dataSize 3 plus 3 tag bytes, 6 in all.
            if (this.triggerId != null && this.triggerId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.triggerId.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.triggerId[i]);
                }
                size = (dataSize) + size + (this.triggerId.length * 1);
            }
            if (this.triggerType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.triggerType);
            }
            if (this.triggerPoint != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.triggerPoint);
            }
            if (this.triggerPointType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.triggerPointType);
            }
            // reward and roomReward entries each add tag, length prefix and body, with nulls
            // skipped.
            if (this.reward != null && this.reward.length > 0) {
                for (int i = 0; i < this.reward.length; ++i) {
                    IntList element = this.reward[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (this.roomReward != null && this.roomReward.length > 0) {
                for (int i = 0; i < this.roomReward.length; ++i) {
                    IntList element = this.roomReward[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (this.playerAwardPoint != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.playerAwardPoint);
            }
            if (this.roomAwardPoint != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(11, this.roomAwardPoint);
            }
            return size;
        }

        @Override
        public ActivityTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // 24 is field 3; the value is consumed even when dropped.
                    case 24:
                        int temp = input.readInt32();
                        switch (temp) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 6:
                            case 7:
                                this.type = temp;
                                break;
                            default:
                                break;
                        }
                        break;
                    // 32 is field 4 unpacked, read as a counted run.
                    case 32:
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = this.triggerId == null ? 0 : this.triggerId.length;
                        int[] newArray = new int[(i + length)];
                        if (i != 0) {
                            System.arraycopy(this.triggerId, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt32();
                        this.triggerId = newArray;
                        break;
                    // 34 is field 4 packed: count the varints within the pushed limit, rewind,
                    // then store them after existing values.
                    case 34:
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Rewinds to startPos so the values can be read again and stored.
                        input.rewindToPosition(startPos);
                        int packedIndex = this.triggerId == null ? 0 : this.triggerId.length;
                        int[] packedArray = new int[(packedIndex + arrayLength)];
                        if (packedIndex != 0) {
                            System.arraycopy(this.triggerId, 0, packedArray, 0, packedIndex);
                        }
                        while (packedIndex < packedArray.length) {
                            packedArray[packedIndex] = input.readInt32();
                            packedIndex++;
                        }
                        this.triggerId = packedArray;
                        // Restores the enclosing limit after the packed block.
                        input.popLimit(limit);
                        break;
                    // 40 is field 5; only 0 to 3 are kept.
                    case 40:
                        int triggerTypeValue = input.readInt32();
                        switch (triggerTypeValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.triggerType = triggerTypeValue;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 48:
                        this.triggerPoint = input.readInt64();
                        break;
                    // 56 is field 7; only 0, 1 and 2 are kept.
                    case 56:
                        int pointType = input.readInt32();
                        switch (pointType) {
                            case 0:
                            case 1:
                            case 2:
                                this.triggerPointType = pointType;
                                break;
                            default:
                                break;
                        }
                        break;
                    // 66 is 8 << 3 | 2, a run of reward lists appended to reward.
                    case 66:
                        int rewardCount = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int rewardIndex = this.reward == null ? 0 : this.reward.length;
                        IntList[] newRewards = new IntList[(rewardIndex + rewardCount)];
                        if (rewardIndex != 0) {
                            System.arraycopy(this.reward, 0, newRewards, 0, rewardIndex);
                        }
                        // All but the last list are followed by readTag to consume the next
                        // counted tag.
                        while (rewardIndex < newRewards.length - 1) {
                            newRewards[rewardIndex] = new IntList();
                            input.readMessage(newRewards[rewardIndex]);
                            input.readTag();
                            rewardIndex++;
                        }
                        newRewards[rewardIndex] = new IntList();
                        input.readMessage(newRewards[rewardIndex]);
                        this.reward = newRewards;
                        break;
                    // 74 is 9 << 3 | 2, appended to roomReward by the same run-reading steps.
                    case 74:
                        int roomRewardCount = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int roomRewardIndex = this.roomReward == null ? 0 : this.roomReward.length;
                        IntList[] newRoomRewards = new IntList[(roomRewardIndex + roomRewardCount)];
                        if (roomRewardIndex != 0) {
                            System.arraycopy(this.roomReward, 0, newRoomRewards, 0, roomRewardIndex);
                        }
                        while (roomRewardIndex < newRoomRewards.length - 1) {
                            newRoomRewards[roomRewardIndex] = new IntList();
                            input.readMessage(newRoomRewards[roomRewardIndex]);
                            input.readTag();
                            roomRewardIndex++;
                        }
                        newRoomRewards[roomRewardIndex] = new IntList();
                        input.readMessage(newRoomRewards[roomRewardIndex]);
                        this.roomReward = newRoomRewards;
                        break;
                    // 80 and 88 are fields 10 and 11 as int64 varints.
                    case 80:
                        this.playerAwardPoint = input.readInt64();
                        break;
                    case 88:
                        this.roomAwardPoint = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * One banner on an ActivityPage; every field is stored as read, with no range checks.
     */
    final class ActivityBanner extends MessageNano {
        /**
         * Lazily created shared empty array, set up the same way as in ActivityTask.
         */
        private static volatile ActivityBanner[] _emptyArray;
        /**
         * name, picture and link are string fields 1 to 3; video is string field 8. clear sets all
         * four to "".
         */
        public String name;
        public String picture;
        public String link;
        /**
         * sort is int32 field 4, startTime and endTime are int64 fields 5 and 6, and status is
         * int32 field 7.
         */
        public int sort;
        public long startTime;
        public long endTime;
        public int status;
        public String video;

        /**
         * Returns one shared zero-length array, created once under the library lock;
         * ActivityPage.clear uses it as its default.
         */
        public static ActivityBanner[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityBanner[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActivityBanner() {
            clear();
        }

        /**
         * Resets to defaults so all four strings are non-null for writeTo.
         */
        public ActivityBanner clear() {
            this.name = "";
            this.picture = "";
            this.link = "";
            this.sort = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.status = 0;
            this.video = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.picture.equals("")) {
                output.writeString(2, this.picture);
            }
            if (!this.link.equals("")) {
                output.writeString(3, this.link);
            }
            if (this.sort != 0) {
                output.writeInt32(4, this.sort);
            }
            if (this.startTime != 0) {
                output.writeInt64(5, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeInt64(6, this.endTime);
            }
            if (this.status != 0) {
                output.writeInt32(7, this.status);
            }
            if (!this.video.equals("")) {
                output.writeString(8, this.video);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            int baseSize = size + super.computeSerializedSize();
            if (!this.name.equals("")) {
                size = baseSize + CodedOutputByteBufferNano.computeStringSize(1, this.name);
            } else {
                size = baseSize;
            }
            if (!this.picture.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.picture);
            }
            if (!this.link.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.link);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.sort);
            }
            if (this.startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.status);
            }
            if (!this.video.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(8, this.video);
            }
            return size;
        }

        @Override
        public ActivityBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is 1 << 3 | 2, the name string.
                    case 10:
                        this.name = input.readString();
                        break;
                    case 18:
                        this.picture = input.readString();
                        break;
                    case 26:
                        this.link = input.readString();
                        break;
                    // 32, 40, 48 and 56 are fields 4 to 7 as varints.
                    case 32:
                        this.sort = input.readInt32();
                        break;
                    case 40:
                        this.startTime = input.readInt64();
                        break;
                    case 48:
                        this.endTime = input.readInt64();
                        break;
                    case 56:
                        this.status = input.readInt32();
                        break;
                    // 66 is 8 << 3 | 2, the video string.
                    case 66:
                        this.video = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A type code with a list of int32 ids; neither field is range-checked on read.
     */
    final class ActivityAction extends MessageNano {
        public int type;
        /**
         * Field 2, repeated int32, written unpacked and accepted packed or unpacked.
         */
        public int[] actId;

        public ActivityAction() {
            clear();
        }

        /**
         * actId starts as the library's shared empty int array, which is replaced on read.
         */
        public ActivityAction clear() {
            this.type = 0;
            this.actId = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.actId != null && this.actId.length > 0) {
                for (int i = 0; i < this.actId.length; ++i) {
                    output.writeInt32(2, this.actId[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            int baseSize = size + super.computeSerializedSize();
            if (this.type != 0) {
                size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            } else {
                size = baseSize;
            }
            if (this.actId != null && this.actId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.actId.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.actId[i]);
                }
                return (dataSize) + size + (this.actId.length * 1);
            }
            return size;
        }

        @Override
        public ActivityAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.type = input.readInt32();
                        break;
                    // 16 is field 2 unpacked; the run is counted ahead and the tag after each
                    // value but the last is consumed.
                    case 16:
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.actId == null ? 0 : this.actId.length;
                        int[] newArray = new int[(i + length)];
                        if (i != 0) {
                            System.arraycopy(this.actId, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt32();
                        this.actId = newArray;
                        break;
                    // 18 is 2 << 3 | 2, the packed form of actId, read in two passes within a
                    // pushed limit.
                    case 18:
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int packedIndex = this.actId == null ? 0 : this.actId.length;
                        int[] packedArray = new int[(packedIndex + arrayLength)];
                        if (packedIndex != 0) {
                            System.arraycopy(this.actId, 0, packedArray, 0, packedIndex);
                        }
                        while (packedIndex < packedArray.length) {
                            packedArray[packedIndex] = input.readInt32();
                            packedIndex++;
                        }
                        this.actId = packedArray;
                        // Returns to the enclosing limit so later tags are read from the rest of
                        // the message.
                        input.popLimit(limit);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Links a task id with gift ids, a gift count and a point value; no field is range-checked on
     * read.
     */
    final class TaskGiftReward extends MessageNano {
        /**
         * Lazily created shared empty array for callers that need a zero-length TaskGiftReward[].
         */
        private static volatile TaskGiftReward[] _emptyArray;

        public int taskId;
        /**
         * Field 2, repeated int32, written unpacked and read in either form.
         */
        public int[] giftId;
        /**
         * giftNum and point are int64 fields 3 and 4.
         */
        public long giftNum;
        public long point;

        /**
         * Same double-checked lazy creation as the other emptyArray methods, returning the same
         * instance on every call.
         */
        public static TaskGiftReward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskGiftReward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TaskGiftReward() {
            clear();
        }

        /**
         * giftId starts as the shared empty int array.
         */
        public TaskGiftReward clear() {
            this.taskId = 0;
            this.giftId = WireFormatNano.EMPTY_INT_ARRAY;
            this.giftNum = 0L;
            this.point = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.taskId != 0) {
                output.writeInt32(1, this.taskId);
            }
            if (this.giftId != null && this.giftId.length > 0) {
                for (int i = 0; i < this.giftId.length; ++i) {
                    output.writeInt32(2, this.giftId[i]);
                }
            }
            if (this.giftNum != 0) {
                output.writeInt64(3, this.giftNum);
            }
            if (this.point != 0) {
                output.writeInt64(4, this.point);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            int baseSize = size + super.computeSerializedSize();
            if (this.taskId != 0) {
                size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.taskId);
            } else {
                size = baseSize;
            }
            if (this.giftId != null && this.giftId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.giftId.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.giftId[i]);
                }
                size = (dataSize) + size + (this.giftId.length * 1);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.giftNum);
            }
            if (this.point != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, this.point);
            }
            return size;
        }

        @Override
        public TaskGiftReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.taskId = input.readInt32();
                        break;
                    // 16 is field 2 unpacked, read as a counted run.
                    case 16:
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.giftId == null ? 0 : this.giftId.length;
                        int[] newArray = new int[(i + length)];
                        if (i != 0) {
                            System.arraycopy(this.giftId, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt32();
                        this.giftId = newArray;
                        break;
                    // 18 is field 2 packed: count within the limit, rewind, store after existing
                    // ids, restore the limit.
                    case 18:
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int packedIndex = this.giftId == null ? 0 : this.giftId.length;
                        int[] packedArray = new int[(packedIndex + arrayLength)];
                        if (packedIndex != 0) {
                            System.arraycopy(this.giftId, 0, packedArray, 0, packedIndex);
                        }
                        while (packedIndex < packedArray.length) {
                            packedArray[packedIndex] = input.readInt32();
                            packedIndex++;
                        }
                        this.giftId = packedArray;
                        input.popLimit(limit);
                        break;
                    // 24 and 32 are fields 3 and 4 as int64 varints.
                    case 24:
                        this.giftNum = input.readInt64();
                        break;
                    case 32:
                        this.point = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Wraps a single repeated int32 so that lists of int lists can be nested in ActivityTask.
     */
    final class IntList extends MessageNano {
        /**
         * Lazily created shared empty array used as the default for ActivityTask's reward lists.
         */
        private static volatile IntList[] _emptyArray;
        /**
         * Field 1, repeated int32, written unpacked and read in either form.
         */
        public int arr[];

        /**
         * Double-checked lazy creation under the library lock; every call after the first returns
         * the same instance.
         */
        public static IntList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IntList() {
            clear();
        }

        /**
         * arr starts as the shared empty int array; cachedSize -1 forces a recount.
         */
        public IntList clear() {
            this.arr = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.arr != null && this.arr.length > 0) {
                for (int i = 0; i < this.arr.length; ++i) {
                    output.writeInt32(1, this.arr[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.arr != null && this.arr.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.arr.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.arr[i]);
                }
                return (dataSize) + size + (this.arr.length * 1);
            }
            return size;
        }

        @Override
        public IntList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 unpacked; values in a run are appended after those already
                    // held.
                    case 8:
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.arr == null ? 0 : this.arr.length;
                        int[] newArray = new int[(i + length)];
                        if (i != 0) {
                            System.arraycopy(this.arr, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt32();
                        this.arr = newArray;
                        break;
                    // 10 is 1 << 3 | 2, the packed form, read in two passes within a pushed limit.
                    case 10:
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int packedIndex = this.arr == null ? 0 : this.arr.length;
                        int[] packedArray = new int[(packedIndex + arrayLength)];
                        if (packedIndex != 0) {
                            System.arraycopy(this.arr, 0, packedArray, 0, packedIndex);
                        }
                        while (packedIndex < packedArray.length) {
                            packedArray[packedIndex] = input.readInt32();
                            packedIndex++;
                        }
                        this.arr = packedArray;
                        input.popLimit(limit);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A switch flag, an int64 id and two strings, all stored as read.
     */
    final class IdentificationInfo extends MessageNano {

        /**
         * Field 1, written only when true.
         */
        public boolean switch_;
        /**
         * Field 2, int64.
         */
        public long identificationId;
        /**
         * url and topPicUrl are string fields 3 and 4; clear sets them to "" so writeTo can call
         * equals on them.
         */
        public String url;
        public String topPicUrl;

        public IdentificationInfo() {
            clear();
        }

        /**
         * Resets to defaults and marks the cached size as stale.
         */
        public IdentificationInfo clear() {
            this.switch_ = false;
            this.identificationId = 0L;
            this.url = "";
            this.topPicUrl = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.switch_) {
                output.writeBool(1, this.switch_);
            }
            if (this.identificationId != 0) {
                output.writeInt64(2, this.identificationId);
            }
            if (!this.url.equals("")) {
                output.writeString(3, this.url);
            }
            if (!this.topPicUrl.equals("")) {
                output.writeString(4, this.topPicUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = 0;
            int baseSize = size + super.computeSerializedSize();
            if (this.switch_) {
                size = baseSize + CodedOutputByteBufferNano.computeBoolSize(1, this.switch_);
            } else {
                size = baseSize;
            }
            if (this.identificationId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.identificationId);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            }
            if (!this.topPicUrl.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.topPicUrl);
            }
            return size;
        }

        @Override
        public IdentificationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint bool, and 16 is field 2 as a varint.
                    case 8:
                        this.switch_ = input.readBool();
                        break;
                    case 16:
                        this.identificationId = input.readInt64();
                        break;
                    // 26 and 34 are fields 3 and 4 as length-prefixed strings.
                    case 26:
                        this.url = input.readString();
                        break;
                    case 34:
                        this.topPicUrl = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
