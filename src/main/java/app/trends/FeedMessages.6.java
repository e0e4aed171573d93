package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each message class below writes a scalar field only when it differs from zero or the empty
 * string, and a message field only when it is non-null. A field holding its default therefore
 * reads back the same as an absent one.
 */
public interface FeedMessages {

    final class FeedList extends MessageNano {
        public Trend[] list;
        public int nextIndex;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public FeedList() {
            reset();
        }

        public FeedList reset() {
            list = Trend.getEmptyArray();
            nextIndex = 0;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after the fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null elements are skipped, so the number of entries read back can be smaller than
            // list.length.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    MessageNano element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    MessageNano element = list[i];
                    if (element != null) {
                        // A nested entry costs tag + length varint + body. For example, a 3-byte
                        // Trend under field 1 takes 1 + 1 + 3 = 5 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (nextIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, nextIndex);
            }
            return size;
        }

        public FeedList mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag of 0 means the input is exhausted, which ends this message.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // This counts how many consecutive field-1 entries start here, without
                    // consuming them. The array can then be sized once per run.
                    int repeatedLen = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int oldLen = list == null ? 0 : list.length;
                    // New entries are appended after the existing ones. For example, 2 held
                    // entries plus a run of 3 gives an array of 5, with the old two kept at
                    // indexes 0 and 1.
                    Trend[] newArray = new Trend[oldLen + repeatedLen];
                    if (oldLen != 0) {
                        System.arraycopy(list, 0, newArray, 0, oldLen);
                    }
                    for (int i = oldLen; i < newArray.length - 1; i++) {
                        newArray[i] = new Trend();
                        input.readMessage(newArray[i]);
                        // This consumes the tag in front of the next entry of the run. The last
                        // entry is read without this step, so the outer loop's readTag sees the
                        // tag that follows the run.
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Trend();
                    input.readMessage(newArray[newArray.length - 1]);
                    list = newArray;
                } else if (tag != 16) {
                    // Unknown fields are skipped. A false result, given at an end-group tag, stops
                    // parsing and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    nextIndex = input.readInt32();
                }
            }
        }
    }

    /**
     * Pairs a 64-bit playerId (tag 8) with an int32 index (tag 16). Both are varints, so small
     * values take one byte after the tag.
     */
    final class PlayerIndex extends MessageNano {
        public long playerId;
        public int index;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public PlayerIndex() {
            reset();
        }

        public PlayerIndex reset() {
            playerId = 0L;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (index != 0) {
                // A negative int32 is sign-extended to 64 bits on the wire. With the tag byte,
                // index = -1 costs 1 + 10 = 11 bytes, while index = 5 costs 2.
                output.writeInt32(2, index);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, index);
            }
            return size;
        }

        public PlayerIndex mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    playerId = input.readInt64();
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    index = input.readInt32();
                }
            }
        }
    }

    /**
     * Carries a single int32 commentId under field 1, varint (tag 8). Every other tag is skipped
     * as unknown.
     */
    final class CommentKey extends MessageNano {
        public int commentId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CommentKey() {
            reset();
        }

        public CommentKey reset() {
            commentId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (commentId != 0) {
                output.writeInt32(1, commentId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (commentId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, commentId);
            }
            return size;
        }

        public CommentKey mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    commentId = input.readInt32();
                }
            }
        }
    }

    /**
     * Fields 1 to 3 are varints (tags 8, 16, 24), field 4 is a string (tag 34), and field 5 is a
     * repeated MediaUrl (tag 42).
     */
    final class CommentOperation extends MessageNano {
        public int operType;
        public long trendsId;
        public int commentId;
        public String comment;
        public MediaUrl[] commentMediaUrls;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CommentOperation() {
            reset();
        }

        public CommentOperation reset() {
            operType = 0;
            trendsId = 0L;
            commentId = 0;
            comment = "";
            commentMediaUrls = MediaUrl.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (operType != 0) {
                output.writeInt32(1, operType);
            }
            if (trendsId != 0L) {
                output.writeInt64(2, trendsId);
            }
            if (commentId != 0) {
                output.writeInt32(3, commentId);
            }
            // comment must not be null here. equals is called on it, so a null value throws
            // NullPointerException both here and while computing the size.
            if (!comment.equals("")) {
                output.writeString(4, comment);
            }
            if (commentMediaUrls != null && commentMediaUrls.length > 0) {
                for (int i = 0; i < commentMediaUrls.length; i++) {
                    MediaUrl element = commentMediaUrls[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (operType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, operType);
            }
            if (trendsId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, trendsId);
            }
            if (commentId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, commentId);
            }
            if (!comment.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, comment);
            }
            if (commentMediaUrls != null && commentMediaUrls.length > 0) {
                for (int i = 0; i < commentMediaUrls.length; i++) {
                    MediaUrl element = commentMediaUrls[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            return size;
        }

        public CommentOperation mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    if (tag == 8) {
                        // An out-of-range value leaves operType at whatever it held before this
                        // tag, rather than resetting it to 0.
                        int value = input.readInt32();
                        // Values outside the known operation types are ignored.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                operType = value;
                                break;
                        }
                    } else if (tag == 16) {
                        trendsId = input.readInt64();
                    } else if (tag == 24) {
                        commentId = input.readInt32();
                    } else if (tag == 34) {
                        // A later occurrence of tag 34 replaces the string. Only repeated and
                        // message fields accumulate.
                        comment = input.readString();
                    } else if (tag == 42) {
                        int repeatedLen = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int oldLen = commentMediaUrls == null ? 0 : commentMediaUrls.length;
                        MediaUrl[] newArray = new MediaUrl[oldLen + repeatedLen];
                        if (oldLen != 0) {
                            System.arraycopy(commentMediaUrls, 0, newArray, 0, oldLen);
                        }
                        // Same consecutive-run read as in FeedList: each entry except the last
                        // also consumes the tag before its successor.
                        for (int i = oldLen; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = new MediaUrl();
                        input.readMessage(newArray[newArray.length - 1]);
                        commentMediaUrls = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * CommentInfo.comments holds a CommentList, whose details hold CommentInfo again. Replies can
     * therefore nest, and parsing recurses once per level, bounded by the input's recursion limit.
     */
    final class CommentList extends MessageNano {
        public long trendsId;
        public long trendsPlayerId;
        public int commentId;
        public int level;
        public int commentNum;
        public CommentInfo[] details;
        public int nextIndex;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        public CommentList() {
            reset();
        }

        public CommentList reset() {
            trendsId = 0L;
            trendsPlayerId = 0L;
            commentId = 0;
            level = 0;
            commentNum = 0;
            details = CommentInfo.emptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (trendsId != 0L) {
                output.writeInt64(1, trendsId);
            }
            if (trendsPlayerId != 0L) {
                output.writeInt64(2, trendsPlayerId);
            }
            if (commentId != 0) {
                output.writeInt32(3, commentId);
            }
            if (level != 0) {
                output.writeInt32(4, level);
            }
            if (commentNum != 0) {
                output.writeInt32(5, commentNum);
            }
            // Null entries in details are neither written nor counted in the size.
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; i++) {
                    MessageNano element = details[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (nextIndex != 0) {
                output.writeInt32(7, nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (trendsId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, trendsId);
            }
            if (trendsPlayerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, trendsPlayerId);
            }
            if (commentId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, commentId);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, level);
            }
            if (commentNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, commentNum);
            }
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; i++) {
                    MessageNano element = details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (nextIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, nextIndex);
            }
            return size;
        }

        public CommentList mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    trendsId = input.readInt64();
                } else if (tag == 16) {
                    trendsPlayerId = input.readInt64();
                } else if (tag == 24) {
                    commentId = input.readInt32();
                } else if (tag == 32) {
                    level = input.readInt32();
                } else if (tag == 40) {
                    commentNum = input.readInt32();
                } else if (tag == 50) {
                    int repeatedLen = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int oldLen = details == null ? 0 : details.length;
                    CommentInfo[] newArray = new CommentInfo[oldLen + repeatedLen];
                    if (oldLen != 0) {
                        System.arraycopy(details, 0, newArray, 0, oldLen);
                    }
                    for (int i = oldLen; i < newArray.length - 1; i++) {
                        newArray[i] = new CommentInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new CommentInfo();
                    input.readMessage(newArray[newArray.length - 1]);
                    details = newArray;
                } else if (tag != 56) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    nextIndex = input.readInt32();
                }
            }
        }
    }

    /**
     * Field 7 nests a CommentList of replies. Fields 3 and 4 are ClanInfo messages, and field 8 is
     * a repeated MediaUrl.
     */
    final class CommentInfo extends MessageNano {
        private static volatile CommentInfo[] emptyCache;
        public long trendsId;
        public int commentId;
        public ClanInfo commentPlayer;
        public ClanInfo toPlayer;
        public String content;
        public long commentTime;
        public CommentList comments;
        public MediaUrl[] mediaUrls;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFields(input);
        }

        /**
         * Double-checked creation under the library's shared lock. The volatile field makes the
         * array visible to other threads once it is set. The single zero-length instance is shared
         * by every caller, which is harmless because it has no slots to write.
         */
        public static CommentInfo[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new CommentInfo[0];
                    }
                }
            }
            return emptyCache;
        }

        public CommentInfo() {
            reset();
        }

        public CommentInfo reset() {
            trendsId = 0L;
            commentId = 0;
            // Message fields are reset to null, not to empty instances, so writeTo omits them
            // until a caller or the parser sets them.
            commentPlayer = null;
            toPlayer = null;
            content = "";
            commentTime = 0L;
            comments = null;
            mediaUrls = MediaUrl.emptyArray();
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
            if (commentPlayer != null) {
                output.writeMessage(3, commentPlayer);
            }
            if (toPlayer != null) {
                output.writeMessage(4, toPlayer);
            }
            if (!content.equals("")) {
                output.writeString(5, content);
            }
            if (commentTime != 0L) {
                output.writeInt64(6, commentTime);
            }
            if (comments != null) {
                output.writeMessage(7, comments);
            }
            if (mediaUrls != null && mediaUrls.length > 0) {
                for (int i = 0; i < mediaUrls.length; i++) {
                    MessageNano element = mediaUrls[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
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
            if (commentPlayer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, commentPlayer);
            }
            if (toPlayer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, toPlayer);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, content);
            }
            if (commentTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, commentTime);
            }
            if (comments != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, comments);
            }
            if (mediaUrls != null && mediaUrls.length > 0) {
                for (int i = 0; i < mediaUrls.length; i++) {
                    MessageNano element = mediaUrls[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            return size;
        }

        public CommentInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        trendsId = input.readInt64();
                        break;
                    case 16:
                        commentId = input.readInt32();
                        break;
                    case 26:
                        // A repeated occurrence of tag 26 merges into the existing ClanInfo
                        // instead of replacing it.
                        if (commentPlayer == null) {
                            commentPlayer = new ClanInfo();
                        }
                        input.readMessage(commentPlayer);
                        break;
                    case 34:
                        if (toPlayer == null) {
                            toPlayer = new ClanInfo();
                        }
                        input.readMessage(toPlayer);
                        break;
                    case 42:
                        content = input.readString();
                        break;
                    case 48:
                        commentTime = input.readInt64();
                        break;
                    case 58:
                        // A CommentList already present, whether set by a caller or read earlier,
                        // is merged into, so its repeated details grow across occurrences.
                        if (comments == null) {
                            comments = new CommentList();
                        }
                        input.readMessage(comments);
                        break;
                    case 66:
                        int repeatedLen = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int oldLen = mediaUrls == null ? 0 : mediaUrls.length;
                        MediaUrl[] newArray = new MediaUrl[oldLen + repeatedLen];
                        if (oldLen != 0) {
                            System.arraycopy(mediaUrls, 0, newArray, 0, oldLen);
                        }
                        for (int i = oldLen; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = new MediaUrl();
                        input.readMessage(newArray[newArray.length - 1]);
                        mediaUrls = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh CommentInfo. Malformed input raises
         * InvalidProtocolBufferNanoException instead of returning a partial message.
         */
        public static CommentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommentInfo(), data);
        }
    }

}
