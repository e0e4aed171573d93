package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FeedMessages {

    /**
     * Three scalar fields numbered 1 to 3 on the wire, each read under a single tag.
     */
    final class TrendsToast extends MessageNano {
            public long trendsId;
            public String toastText;
            public long createAt;

            public TrendsToast() {
                reset();
            }

            public TrendsToast reset() {
                trendsId = 0L;
                toastText = "";
                createAt = 0L;
                // -1 marks the serialized size as not yet computed, so the next size request
                // recomputes it.
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Fields equal to their default, zero or empty, are never written. A reader sees
                // them as unset and keeps the values reset() assigns.
                if (this.trendsId != 0L) {
                    output.writeInt64(1, this.trendsId);
                }
                // toastText must not be null, or equals throws NullPointerException. The same
                // holds for every String field in these classes.
                if (!this.toastText.equals("")) {
                    output.writeString(2, this.toastText);
                }
                if (this.createAt != 0L) {
                    output.writeInt64(3, this.createAt);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                // Must count exactly the fields writeTo emits, under the same conditions, because
                // the size becomes the length prefix when this message is nested in another.
                int size = super.computeSerializedSize();
                if (this.trendsId != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, this.trendsId);
                }
                if (!this.toastText.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.toastText);
                }
                if (this.createAt != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, this.createAt);
                }
                return size;
            }

            @Override
            public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                // Merges into the current state rather than replacing it. Scalar fields are
                // overwritten only when present, and repeated fields are appended to. Call reset()
                // first to parse into a fresh message.
                return readFields(input);
            }

            public TrendsToast readFields(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    // Each tag is the field number shifted left by three, ORed with the wire type.
                    // So 8 is field 1 varint, 18 is field 2 length-delimited, and 24 is field 3
                    // varint. A tag of 0 means the input or the current limit is exhausted.
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            trendsId = input.readInt64();
                            break;
                        case 18:
                            toastText = input.readString();
                            break;
                        case 24:
                            createAt = input.readInt64();
                            break;
                        default:
                            // Unknown fields are skipped. parseUnknownField returns false only on
                            // an end-group tag, which ends this message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                }
            }

    }

    /**
     * Post body with repeated media, tags and groups. readFields accepts tags and groups both one
     * value per record and packed, while writeTo always emits one record per value.
     */
    final class PostContent extends MessageNano {
            public String content;
            public MediaUrl[] mediaUrls;
            public int contentType;
            public long[] tags;
            public int groupType;
            public long[] groups;

            public PostContent() {
                reset();
            }

            public PostContent reset() {
                content = "";
                // Repeated fields start as zero-length arrays rather than null.
                mediaUrls = MediaUrl.emptyArray();
                contentType = 0;
                tags = WireFormatNano.EMPTY_LONG_ARRAY;
                groupType = 0;
                groups = WireFormatNano.EMPTY_LONG_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.content.equals("")) {
                    output.writeString(1, this.content);
                }
                // Null arrays and null elements are skipped on write. computeSerializedSize skips
                // them the same way, so the size and the bytes agree.
                if (this.mediaUrls != null && this.mediaUrls.length > 0) {
                    for (int i = 0; i < this.mediaUrls.length; i++) {
                        MediaUrl element = this.mediaUrls[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                if (this.contentType != 0) {
                    // Written as int32, so a negative value set directly by a caller takes 10
                    // bytes, even though readFields only stores 0 to 4.
                    output.writeInt32(3, this.contentType);
                }
                if (this.tags != null && this.tags.length > 0) {
                    for (int i = 0; i < this.tags.length; i++) {
                        output.writeInt64(4, this.tags[i]);
                    }
                }
                if (this.groupType != 0) {
                    output.writeInt32(5, this.groupType);
                }
                if (this.groups != null && this.groups.length > 0) {
                    for (int i = 0; i < this.groups.length; i++) {
                        output.writeInt64(6, this.groups[i]);
                    }
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.content.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
                }
                if (this.mediaUrls != null && this.mediaUrls.length > 0) {
                    for (int i = 0; i < this.mediaUrls.length; i++) {
                        MediaUrl element = this.mediaUrls[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                if (this.contentType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, this.contentType);
                }
                if (this.tags != null && this.tags.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.tags.length; i++) {
                        dataSize += CodedOutputByteBufferNano
                                .computeInt64SizeNoTag(this.tags[i]);
                    }
                    size += dataSize;
                    // Every tag of field 4 with wire type 0 is 32 and fits in one byte, so each
                    // element adds exactly one byte on top of its varint. For example tags {1,
                    // 300} give 1 + 2 data bytes plus 2 tag bytes, 5 in all. A negative value
                    // takes 10 data bytes.
                    size += 1 * this.tags.length;
                }
                if (this.groupType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, this.groupType);
                }
                if (this.groups != null && this.groups.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.groups.length; i++) {
                        dataSize += CodedOutputByteBufferNano
                                .computeInt64SizeNoTag(this.groups[i]);
                    }
                    size += dataSize;
                    // The same one-byte tag per element as for field 4, since field 6 with wire
                    // type 0 is tag 48.
                    size += 1 * this.groups.length;
                }
                return size;
            }

            @Override
            public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                return readFields(input);
            }

            public PostContent readFields(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    // Tags and groups each have two cases: 32 and 48 for one value per record, 34
                    // and 50 for the packed form. Both forms append to the same array.
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.content = input.readString();
                            break;
                        case 18:
                            // The helper counts how many consecutive records with tag 18 follow
                            // and leaves the input where it was, so the array grows once for the
                            // whole run.
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 18);
                            int i = this.mediaUrls == null ? 0 : this.mediaUrls.length;
                            MediaUrl[] newArray = new MediaUrl[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.mediaUrls, 0, newArray, 0, i);
                            }
                            // Each element but the last also consumes the next, identical tag; the
                            // last one leaves the following tag for the outer loop to read.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new MediaUrl();
                                // readMessage reads the length prefix and parses the nested
                                // message within that limit.
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new MediaUrl();
                            input.readMessage(newArray[i]);
                            this.mediaUrls = newArray;
                            break;
                        case 24:
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.contentType = value;
                                    break;
                                default:
                                    // Values outside 0 to 4 are dropped. The continue goes back to
                                    // the outer while loop, skipping the break below, and
                                    // contentType keeps whatever it held.
                                    continue;
                            }
                            break;
                        case 32:
                            // arrayLength, i and value are declared in the earlier cases and
                            // reused here because the whole switch block is one scope. Reordering
                            // the cases or wrapping them in braces would break these later uses.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                            i = this.tags == null ? 0 : this.tags.length;
                            long[] newArray2 = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.tags, 0, newArray2, 0, i);
                            }
                            for (; i < newArray2.length - 1; i++) {
                                newArray2[i] = input.readInt64();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray2[i] = input.readInt64();
                            this.tags = newArray2;
                            break;
                        case 34:
                            // Packed form of field 4: one length prefix, then varints back to
                            // back. The values are read twice, first only to count them so the
                            // array can be sized once, then again after rewinding to the start.
                            // For example a 3-byte payload holding 1 and 300 counts 2 elements.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength2 = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                arrayLength2++;
                            }
                            input.rewindToPosition(startPos);
                            i = this.tags == null ? 0 : this.tags.length;
                            long[] newArray3 = new long[i + arrayLength2];
                            if (i != 0) {
                                System.arraycopy(this.tags, 0, newArray3, 0, i);
                            }
                            // The count pass fixed the array size, so this loop reads exactly that
                            // many values and ends at the limit.
                            while (i < newArray3.length) {
                                newArray3[i] = input.readInt64();
                                i++;
                            }
                            this.tags = newArray3;
                            // Restores the outer limit; without it the reader would stop at the
                            // end of this packed block and the rest of the message would be lost.
                            input.popLimit(limit);
                            break;
                        case 40:
                            value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    this.groupType = value;
                                    break;
                                default:
                                    // groupType accepts only 0 to 2; anything else is dropped
                                    // without changing the field.
                                    continue;
                            }
                            break;
                        case 48:
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                            i = this.groups == null ? 0 : this.groups.length;
                            long[] newArray4 = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.groups, 0, newArray4, 0, i);
                            }
                            for (; i < newArray4.length - 1; i++) {
                                newArray4[i] = input.readInt64();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray4[i] = input.readInt64();
                            this.groups = newArray4;
                            break;
                        case 50:
                            // Packed form of field 6, handled the same way as the packed tags; the
                            // values are appended to any groups already held.
                            int length2 = input.readRawVarint32();
                            int limit2 = input.pushLimit(length2);
                            int arrayLength3 = 0;
                            int startPos2 = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                arrayLength3++;
                            }
                            input.rewindToPosition(startPos2);
                            i = this.groups == null ? 0 : this.groups.length;
                            long[] newArray5 = new long[i + arrayLength3];
                            if (i != 0) {
                                System.arraycopy(this.groups, 0, newArray5, 0, i);
                            }
                            while (i < newArray5.length) {
                                newArray5[i] = input.readInt64();
                                i++;
                            }
                            this.groups = newArray5;
                            input.popLimit(limit2);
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
     * Media entry of a post, also the element type of PostContent.mediaUrls. mediaType is
     * range-checked when read; the other fields are not.
     */
    final class MediaUrl extends MessageNano {
            private static volatile MediaUrl[] _emptyArray;
            public int mediaType;
            public String mediaUrl;
            public String coverUrl;
            public int mediaWidth;
            public int mediaHeight;

            public static MediaUrl[] emptyArray() {
                // Double-checked lazy init: the volatile field lets callers skip the lock once the
                // shared empty array exists.
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MediaUrl[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MediaUrl() {
                reset();
            }

            public MediaUrl reset() {
                mediaType = 0;
                mediaUrl = "";
                coverUrl = "";
                mediaWidth = 0;
                mediaHeight = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mediaType != 0) {
                    output.writeInt32(1, this.mediaType);
                }
                if (!this.mediaUrl.equals("")) {
                    output.writeString(2, this.mediaUrl);
                }
                if (!this.coverUrl.equals("")) {
                    output.writeString(3, this.coverUrl);
                }
                if (this.mediaWidth != 0) {
                    output.writeInt32(4, this.mediaWidth);
                }
                if (this.mediaHeight != 0) {
                    output.writeInt32(5, this.mediaHeight);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mediaType != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.mediaType);
                }
                if (!this.mediaUrl.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.mediaUrl);
                }
                if (!this.coverUrl.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.coverUrl);
                }
                if (this.mediaWidth != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, this.mediaWidth);
                }
                if (this.mediaHeight != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, this.mediaHeight);
                }
                return size;
            }

            @Override
            public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                return readFields(input);
            }

            public MediaUrl readFields(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.mediaType = value;
                                    break;
                                default:
                                    // value undefined, leave it unknown.
                                    continue;
                            }
                            break;
                        }
                        case 18:
                            this.mediaUrl = input.readString();
                            break;
                        case 26:
                            this.coverUrl = input.readString();
                            break;
                        case 32:
                            // Width and height are stored as read, with no range check. On write a
                            // negative value takes a 10-byte varint.
                            this.mediaWidth = input.readInt32();
                            break;
                        case 40:
                            this.mediaHeight = input.readInt32();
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
     * Five fields numbered 1 to 5; only sex is range-checked when read.
     */
    final class LikerInfo extends MessageNano {
            private static volatile LikerInfo[] _emptyArray;
            public long id;
            public long id2;
            public String nickName;
            public String icon;
            public int sex;

            public static LikerInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new LikerInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public LikerInfo() {
                reset();
            }

            public LikerInfo reset() {
                id = 0L;
                id2 = 0L;
                nickName = "";
                icon = "";
                sex = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.id != 0L) {
                    output.writeInt64(1, this.id);
                }
                if (this.id2 != 0L) {
                    output.writeInt64(2, this.id2);
                }
                if (!this.nickName.equals("")) {
                    output.writeString(3, this.nickName);
                }
                if (!this.icon.equals("")) {
                    output.writeString(4, this.icon);
                }
                if (this.sex != 0) {
                    output.writeInt32(5, this.sex);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.id != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
                }
                if (this.id2 != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
                }
                if (!this.nickName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
                }
                if (!this.icon.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
                }
                if (this.sex != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
                }
                return size;
            }

            @Override
            public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                return readFields(input);
            }

            public LikerInfo readFields(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.id = input.readInt64();
                            break;
                        case 16:
                            this.id2 = input.readInt64();
                            break;
                        case 26:
                            this.nickName = input.readString();
                            break;
                        case 34:
                            this.icon = input.readString();
                            break;
                        case 40:
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    this.sex = value;
                                    break;
                                default:
                                    // sex accepts only 0 to 2; other values are dropped and the
                                    // field keeps its prior value.
                                    continue;
                            }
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
     * Three fields numbered 1 to 3, all stored as read.
     */
    final class PostTag extends MessageNano {
            private static volatile PostTag[] _emptyArray;
            public long id;
            public String name;
            public int index;

            public static PostTag[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PostTag[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PostTag() {
                reset();
            }

            public PostTag reset() {
                id = 0L;
                name = "";
                index = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.id != 0L) {
                    output.writeInt64(1, this.id);
                }
                if (!this.name.equals("")) {
                    output.writeString(2, this.name);
                }
                if (this.index != 0) {
                    output.writeInt32(3, this.index);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.id != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
                }
                if (!this.name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
                }
                if (this.index != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, this.index);
                }
                return size;
            }

            @Override
            public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                return readFields(input);
            }

            public PostTag readFields(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.id = input.readInt64();
                            break;
                        case 18:
                            this.name = input.readString();
                            break;
                        case 24:
                            // index is stored as read, with no range check, unlike the enum-like
                            // fields in the other messages.
                            this.index = input.readInt32();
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
