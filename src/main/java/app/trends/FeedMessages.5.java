package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protocol buffer message classes for the feed. Every class follows the same pattern: reset() sets
 * the defaults, writeTo() and computeSerializedSize() skip default values, and mergeFields()
 * decodes by tag number.
 */
public interface FeedMessages {

    /**
     * Group fields 1 to 4: the id as int64, then the name, image and description as strings.
     */
    final class GroupInfo extends MessageNano {
        public String groupDescribe;
        public long groupId;
        public String groupImg;
        public String groupName;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public GroupInfo() {
            reset();
        }

        public GroupInfo reset() {
            groupId = 0L;
            groupName = "";
            groupImg = "";
            groupDescribe = "";
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // after the fields change.
            cachedSize = -1;
            return this;
        }

        /**
         * Fields that hold their default (0 or "") are not written, so a decoder cannot tell
         * "unset" from "default". The order of the checks must match computeSerializedSize(). The
         * two methods must also skip the same fields, or the length prefix written for an
         * enclosing message will not match the bytes written here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groupId != 0L) {
                output.writeInt64(1, groupId);
            }
            // String fields must not be null at this point, because equals would throw. reset()
            // starts them as "".
            if (!groupName.equals("")) {
                output.writeString(2, groupName);
            }
            if (!groupImg.equals("")) {
                output.writeString(3, groupImg);
            }
            if (!groupDescribe.equals("")) {
                output.writeString(4, groupDescribe);
            }
            // Writes whatever the MessageNano base contributes, after the known fields.
            super.writeTo(output);
        }

        /**
         * The size of one string field is 1 tag byte, plus the length varint, plus the UTF-8
         * bytes. "abc" in field 2 is 1 + 1 + 3 = 5. The int64 value 300 in field 1 is 1 + 2 = 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, groupId);
            }
            if (!groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupName);
            }
            if (!groupImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, groupImg);
            }
            if (!groupDescribe.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, groupDescribe);
            }
            return size;
        }

        /**
         * Fields read from the input overwrite the current values. Fields that are missing from
         * the input keep whatever this object already held, so call reset() first for a clean
         * decode.
         */
        public GroupInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the input, which ends the merge normally.
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left by 3, combined with the wire type. 8 is
                // field 1 as a varint, and 18, 26 and 34 are fields 2 to 4 as length-delimited
                // strings.
                if (tag == 8) {
                    groupId = input.readInt64();
                } else if (tag == 18) {
                    groupName = input.readString();
                } else if (tag == 26) {
                    groupImg = input.readString();
                } else if (tag == 34) {
                    groupDescribe = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Level fields: 1 id, 2 iconWord, 3 levelName, 4 name, 6 level.
     */
    final class LevelInfo extends MessageNano {
        public String iconWord;
        public long id;
        public long level;
        public String levelName;
        public String name;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public LevelInfo() {
            reset();
        }

        public LevelInfo reset() {
            id = 0L;
            iconWord = "";
            levelName = "";
            name = "";
            level = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!iconWord.equals("")) {
                output.writeString(2, iconWord);
            }
            if (!levelName.equals("")) {
                output.writeString(3, levelName);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (level != 0L) {
                output.writeInt64(6, level);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!iconWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, iconWord);
            }
            if (!levelName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, levelName);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, name);
            }
            if (level != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, level);
            }
            return size;
        }

        public LevelInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    id = input.readInt64();
                } else if (tag == 18) {
                    iconWord = input.readString();
                } else if (tag == 26) {
                    levelName = input.readString();
                } else if (tag == 34) {
                    name = input.readString();
                } else if (tag == 48) {
                    level = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * One page of likers (field 1, repeated) and the int32 nextIndex (field 2).
     */
    final class LikerList extends MessageNano {
        public UserInfo[] likers;
        public int nextIndex;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public LikerList() {
            reset();
        }

        public LikerList reset() {
            likers = UserInfo.emptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null array slots are skipped, so they never reach the wire. A decoded array has no
            // nulls, and its length can differ from the array that was written.
            if (likers != null && likers.length > 0) {
                for (int i = 0; i < likers.length; i++) {
                    UserInfo element = likers[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // A negative int32 is written as a 10-byte varint. Only 0 is left out.
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (likers != null && likers.length > 0) {
                for (int i = 0; i < likers.length; i++) {
                    UserInfo element = likers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (nextIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, nextIndex);
            }
            return size;
        }

        public LikerList mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts how many field-1 entries sit back to back from here, including the
                    // one whose tag was just read. The library reads ahead to count them and then
                    // rewinds. One run of three likers reads as a single batch of 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Each run is appended after any likers already present, so several separate
                    // runs in one stream build a single combined array instead of replacing it.
                    int existing = likers == null ? 0 : likers.length;
                    UserInfo[] newList = new UserInfo[arrayLength + existing];
                    if (existing != 0) {
                        System.arraycopy(likers, 0, newList, 0, existing);
                    }
                    // Each entry except the last is followed by reading the next tag. That tag is
                    // already known to be another field-1 tag, because it was counted above.
                    for (; existing < newList.length - 1; existing++) {
                        newList[existing] = new UserInfo();
                        input.readMessage(newList[existing]);
                        input.readTag();
                    }
                    // The last entry is read without using up the tag that follows. The outer loop
                    // reads that tag, so the next field is still handled.
                    newList[existing] = new UserInfo();
                    input.readMessage(newList[existing]);
                    likers = newList;
                } else if (tag == 16) {
                    nextIndex = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A trend id (field 1) paired with an int32 index (field 2).
     */
    final class TrendsIndex extends MessageNano {
        public int index;
        public long trendsId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public TrendsIndex() {
            reset();
        }

        public TrendsIndex reset() {
            trendsId = 0L;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (trendsId != 0L) {
                output.writeInt64(1, trendsId);
            }
            if (index != 0) {
                output.writeInt32(2, index);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (trendsId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, trendsId);
            }
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, index);
            }
            return size;
        }

        public TrendsIndex mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    trendsId = input.readInt64();
                } else if (tag == 16) {
                    index = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    final class TrendsComments extends MessageNano {
        public Comment comments;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public TrendsComments() {
            reset();
        }

        public TrendsComments reset() {
            comments = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (comments != null) {
                output.writeMessage(1, comments);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (comments != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, comments);
            }
            return size;
        }

        public TrendsComments mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // When field 1 appears again, it is merged into the existing Comment rather
                    // than replacing it.
                    if (comments == null) {
                        comments = new Comment();
                    }
                    input.readMessage(comments);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Field 1 is trendsId, field 2 is commentId and field 3 is index. All three are varints and
     * are left out when 0.
     */
    final class CommentRef extends MessageNano {
        public int commentId;
        public int index;
        public long trendsId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CommentRef() {
            reset();
        }

        public CommentRef reset() {
            trendsId = 0L;
            commentId = 0;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (trendsId != 0L) {
                output.writeInt64(1, trendsId);
            }
            if (commentId != 0) {
                output.writeInt32(2, commentId);
            }
            if (index != 0) {
                output.writeInt32(3, index);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (trendsId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, trendsId);
            }
            if (commentId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, commentId);
            }
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, index);
            }
            return size;
        }

        public CommentRef mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    trendsId = input.readInt64();
                } else if (tag == 16) {
                    commentId = input.readInt32();
                } else if (tag == 24) {
                    index = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * One trend (field 1) and its likers (field 2, repeated). The trend stays null until it is set
     * or decoded.
     */
    final class TrendsDetail extends MessageNano {
        public LikerInfo[] likers;
        public Trend trends;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public TrendsDetail() {
            reset();
        }

        public TrendsDetail reset() {
            trends = null;
            likers = LikerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (trends != null) {
                output.writeMessage(1, trends);
            }
            if (likers != null && likers.length > 0) {
                for (int i = 0; i < likers.length; i++) {
                    LikerInfo element = likers[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (trends != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, trends);
            }
            if (likers != null && likers.length > 0) {
                for (int i = 0; i < likers.length; i++) {
                    LikerInfo element = likers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        public TrendsDetail mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // When field 1 appears more than once, each later copy is merged into the same
                    // Trend instance.
                    if (trends == null) {
                        trends = new Trend();
                    }
                    input.readMessage(trends);
                } else if (tag == 18) {
                    // This has the same batching and appending as LikerList.likers, using tag 18
                    // (field 2, length-delimited).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int existing = likers == null ? 0 : likers.length;
                    LikerInfo[] newList = new LikerInfo[arrayLength + existing];
                    if (existing != 0) {
                        System.arraycopy(likers, 0, newList, 0, existing);
                    }
                    for (; existing < newList.length - 1; existing++) {
                        newList[existing] = new LikerInfo();
                        input.readMessage(newList[existing]);
                        input.readTag();
                    }
                    newList[existing] = new LikerInfo();
                    input.readMessage(newList[existing]);
                    likers = newList;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds only a trend id. A value of 0 encodes to an empty message.
     */
    final class TrendsRef extends MessageNano {
        public long trendsId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public TrendsRef() {
            reset();
        }

        public TrendsRef reset() {
            trendsId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (trendsId != 0L) {
                output.writeInt64(1, trendsId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (trendsId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, trendsId);
            }
            return size;
        }

        public TrendsRef mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    trendsId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
