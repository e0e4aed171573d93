package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface FeedMessages {

    /**
     * 话题列表响应
     */
    public static final class PostListResponse extends MessageNano {

        /**
         * After reset this holds a shared zero-length array, not null. writeTo and
         * computeSerializedSize also accept null.
         */
        public Trend[] list;
        public GroupInfo2 groupInfo;
        public boolean collection;

        /**
         * Only the values 0 to 4 are accepted when parsing.
         */
        public int status;

        public int applyingNum;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public PostListResponse() {
            reset();
        }

        public PostListResponse reset() {
            list = Trend.getEmptyArray();
            groupInfo = null;
            collection = false;
            status = 0;
            applyingNum = 0;
            // -1 discards any serialized size cached from the earlier contents, so the next size
            // query recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields at their defaults (empty, false, 0) are left out of the output. Null array
            // elements are skipped, so a reader cannot tell a default from an absent field, and
            // element positions can shift after a round trip.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    Trend element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (groupInfo != null) {
                output.writeMessage(2, groupInfo);
            }
            if (collection != false) {
                output.writeBool(3, collection);
            }
            if (status != 0) {
                output.writeInt32(4, status);
            }
            if (applyingNum != 0) {
                output.writeInt32(5, applyingNum);
            }
            super.writeTo(output);
        }

        /**
         * This must count exactly the fields writeTo emits, under the same conditions, because the
         * length prefix written before a nested message comes from this size. Example: status 3
         * adds 2 bytes, one for tag 32 and one for the value.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    Trend element = list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (groupInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, groupInfo);
            }
            if (collection != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, collection);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, status);
            }
            if (applyingNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, applyingNum);
            }
            return size;
        }

        public PostListResponse readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input is exhausted. Fields absent from the input keep their
                // current values, because readFrom never resets.
                if (tag == 0) {
                    break;
                }
                // A tag is the field number shifted left by 3 plus the wire type. For example, 10
                // is field 1 with wire type 2 (length-delimited) and 24 is field 3 with wire type
                // 0 (varint). Any change to a field number or type must be made here, in writeTo
                // and in computeSerializedSize together.
                switch (tag) {
                    default: {
                        // Unknown field numbers are skipped, so input carrying extra fields still
                        // parses. A false result means an end-group tag was read, which ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input,
                                                              tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts how many consecutive field-1 entries follow, starting with the
                        // one whose tag was just read, and leaves the read position unchanged. The
                        // count is therefore at least 1, so the final-element step below always
                        // has a slot.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Parsed entries are appended rather than substituted. Merging into a
                        // message that already holds a list, or reading a stream that repeats
                        // field 1 after other fields, concatenates the elements.
                        int i = list == null ? 0 : list.length;
                        Trend[] newArray = new Trend[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Each readTag here consumes the tag of the next element, which the count
                        // above guarantees is another field 1. The final element skips it because
                        // the outer loop reads the tag after it. Example: a list of 2 merged with
                        // 3 new entries grows to 5; slots 2 and 3 are followed by readTag, slot 4
                        // is not.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Trend();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Trend();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    case 18: {
                        // A repeated field 2 merges into the existing GroupInfo2 instead of
                        // replacing it.
                        if (groupInfo == null) {
                            groupInfo = new GroupInfo2();
                        }
                        input.readMessage(groupInfo);
                        break;
                    }
                    case 24: {
                        collection = input.readBool();
                        break;
                    }
                    case 32: {
                        int value = input.readInt32();
                        // Values outside 0 to 4 are dropped silently. Status keeps whatever it
                        // held before, and the value is not retained as an unknown field, so
                        // serializing again loses it.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                status = value;
                                break;
                        }
                        break;
                    }
                    case 40: {
                        applyingNum = input.readInt32();
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Malformed or truncated input is reported as InvalidProtocolBufferNanoException.
         */
        public static PostListResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PostListResponse(), data);
        }
    }

    /**
     * 用户信息
     */
    public static final class UserInfo extends MessageNano {
        /**
         * UserInfo uses field numbers 1 to 13 in the order shown in writeTo. readFrom reads the
         * matching tags, each being the field number times 8 plus the wire type.
         */
        public long id;
        public long id2;
        public int sex;
        public String name;
        public String icon;
        public long roomId;
        public boolean isBillPlayer; // 表示是否计费玩家
        public int wealthLevel; // 用户财富等级
        public int charmLevel; // 用户魅力等级
        public long clanId;
        public String clanName;
        public long clanLevel;
        public String clanIconWord;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public UserInfo() {
            reset();
        }

        public UserInfo reset() {
            id = 0L;
            id2 = 0L;
            sex = 0;
            name = "";
            icon = "";
            roomId = 0L;
            isBillPlayer = false;
            wealthLevel = 0;
            charmLevel = 0;
            clanId = 0L;
            clanName = "";
            clanLevel = 0L;
            clanIconWord = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                // A negative int64 or int32 is encoded as a 10-byte varint, so such a value always
                // costs 11 bytes with its tag.
                output.writeInt64(1, id);
            }
            if (id2 != 0L) {
                output.writeInt64(2, id2);
            }
            if (sex != 0) {
                output.writeInt32(3, sex);
            }
            // name, icon, clanName and clanIconWord must be non-null before writeTo or
            // computeSerializedSize, since a null value throws NullPointerException at these
            // equals calls. reset sets all four to "".
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (!icon.equals("")) {
                output.writeString(5, icon);
            }
            if (roomId != 0L) {
                output.writeInt64(6, roomId);
            }
            if (isBillPlayer != false) {
                output.writeBool(7, isBillPlayer);
            }
            if (wealthLevel != 0) {
                output.writeInt32(8, wealthLevel);
            }
            if (charmLevel != 0) {
                output.writeInt32(9, charmLevel);
            }
            if (clanId != 0L) {
                output.writeInt64(10, clanId);
            }
            if (!clanName.equals("")) {
                output.writeString(11, clanName);
            }
            if (clanLevel != 0L) {
                output.writeInt64(12, clanLevel);
            }
            if (!clanIconWord.equals("")) {
                output.writeString(13, clanIconWord);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, id);
            }
            if (id2 != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, id2);
            }
            if (sex != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, sex);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, name);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, icon);
            }
            if (roomId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(6, roomId);
            }
            if (isBillPlayer != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, isBillPlayer);
            }
            if (wealthLevel != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, wealthLevel);
            }
            if (charmLevel != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(9, charmLevel);
            }
            if (clanId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, clanId);
            }
            if (!clanName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, clanName);
            }

            if (clanLevel != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, clanLevel);
            }

            if (!clanIconWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, clanIconWord);
            }


            return size;
        }

        public UserInfo readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 returns directly from inside the switch. Apart from the unknown-field
                // case, that is the loop's only exit.
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                                              tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 16: {
                        id2 = input.readInt64();
                        break;
                    }
                    case 24: {
                        sex = input.readInt32();
                        break;
                    }
                    case 34: {
                        name = input.readString();
                        break;
                    }
                    case 42: {
                        icon = input.readString();
                        break;
                    }
                    case 48: {
                        roomId = input.readInt64();
                        break;
                    }
                    case 56: {
                        isBillPlayer = input.readBool();
                        break;
                    }
                    case 64: {
                        wealthLevel = input.readInt32();
                        break;
                    }
                    case 72: {
                        charmLevel = input.readInt32();
                        break;
                    }
                    case 80: {
                        clanId = input.readInt64();
                        break;
                    }
                    case 90: {
                        clanName = input.readString();
                        break;
                    }

                    case 96: { // 12
                        clanLevel = input.readInt64();
                        break;
                    }

                    case 106: { // 13
                        clanIconWord = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 话题基本信息
     */
    public static final class Trend extends MessageNano {

        /**
         * Shared zero-length array used as the default for PostListResponse.list. Being volatile,
         * once it is published every thread sees the fully built array.
         */
        private static volatile Trend[] emptyArray;

        public long id;
        public UserInfo publisher;
        public String content;
        public int likeNum;
        public int commentNum;
        public PostTag[] tags;
        public long publishAt;
        public MediaUrl[] mediaUrls;
        public boolean isGaveLike;
        public int index;
        public FeedGroup[] groups;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Double-checked lazy creation: the second null test inside the lock keeps two racing
         * threads from both creating it. One instance can be shared because a zero-length array
         * has no elements to change.
         */
        public static Trend[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Trend[0];
                    }
                }
            }
            return emptyArray;
        }

        public Trend() {
            reset();
        }

        public Trend reset() {
            id = 0L;
            publisher = null;
            content = "";
            likeNum = 0;
            commentNum = 0;
            tags = PostTag.emptyArray();
            publishAt = 0L;
            mediaUrls = MediaUrl.emptyArray();
            isGaveLike = false;
            index = 0;
            groups = FeedGroup.getInstances();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (publisher != null) {
                output.writeMessage(2, publisher);
            }
            if (!content.equals("")) {
                output.writeString(3, content);
            }
            if (likeNum != 0) {
                output.writeInt32(4, likeNum);
            }
            if (commentNum != 0) {
                output.writeInt32(5, commentNum);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    PostTag element = tags[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (publishAt != 0L) {
                output.writeInt64(7, publishAt);
            }
            if (mediaUrls != null && mediaUrls.length > 0) {
                for (int i = 0; i < mediaUrls.length; i++) {
                    MediaUrl element = mediaUrls[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (isGaveLike != false) {
                output.writeBool(9, isGaveLike);
            }
            if (index != 0) {
                output.writeInt32(10, index);
            }
            // Output order follows array order. Null elements are dropped, so positions can differ
            // after a round trip.
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    FeedGroup element = groups[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, id);
            }
            if (publisher != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, publisher);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, content);
            }
            if (likeNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, likeNum);
            }
            if (commentNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, commentNum);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    PostTag element = tags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(6, element);
                    }
                }
            }
            if (publishAt != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(7, publishAt);
            }
            if (mediaUrls != null && mediaUrls.length > 0) {
                for (int i = 0; i < mediaUrls.length; i++) {
                    MediaUrl element = mediaUrls[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(8, element);
                    }
                }
            }
            if (isGaveLike != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(9, isGaveLike);
            }
            if (index != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(10, index);
            }
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    FeedGroup element = groups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(11, element);
                    }
                }
            }
            return size;
        }

        public Trend readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                                              tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 18: {
                        // Same merge rule as PostListResponse.groupInfo: a repeated field 2 merges
                        // into the existing publisher.
                        if (publisher == null) {
                            publisher = new UserInfo();
                        }
                        input.readMessage(publisher);
                        break;
                    }
                    case 26: {
                        content = input.readString();
                        break;
                    }
                    case 32: {
                        likeNum = input.readInt32();
                        break;
                    }
                    case 40: {
                        commentNum = input.readInt32();
                        break;
                    }
                    // Tag 50 is field 6, length-delimited. It uses the same count-then-append
                    // scheme as PostListResponse.list, so earlier tags are kept and new ones
                    // follow them.
                    case 50: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 50);
                        int i = tags == null ? 0 : tags.length;
                        PostTag[] newArray = new PostTag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PostTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PostTag();
                        input.readMessage(newArray[i]);
                        tags = newArray;
                        break;
                    }
                    case 56: {
                        publishAt = input.readInt64();
                        break;
                    }
                    // Tag 66 is field 8, length-delimited. It uses the same count-then-append
                    // scheme as field 6.
                    case 66: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 66);
                        int i = mediaUrls == null ? 0 : mediaUrls.length;
                        MediaUrl[] newArray = new MediaUrl[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mediaUrls, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MediaUrl();
                        input.readMessage(newArray[i]);
                        mediaUrls = newArray;
                        break;
                    }
                    case 72: {
                        isGaveLike = input.readBool();
                        break;
                    }
                    case 80: {
                        index = input.readInt32();
                        break;
                    }
                    // Tag 90 is field 11, length-delimited. It uses the same count-then-append
                    // scheme as field 6.
                    case 90: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 90);
                        int i = groups == null ? 0 : groups.length;
                        FeedGroup[] newArray = new FeedGroup[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FeedGroup();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FeedGroup();
                        input.readMessage(newArray[i]);
                        groups = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone Trend with fresh defaults. To merge into an existing instance,
         * mergeFrom or readFrom is needed instead.
         */
        public static Trend parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Trend(), data);
        }
    }

}
