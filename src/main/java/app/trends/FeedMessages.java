package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static. Each message is therefore
 * created as new FeedMessages.Name() and needs no outer instance.
 */
public interface FeedMessages {
    /**
     * Has no fields and does not override writeTo, so it serializes to zero bytes. Parsing accepts
     * any input by skipping every field in it.
     */
    final class EmptyFrame extends MessageNano{

        public EmptyFrame() {
            clear();
        }

        public EmptyFrame clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public EmptyFrame parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // With no case after it, this default needs no break. Every field is
                        // skipped until the input ends.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    final class GroupInvite extends MessageNano{
        public long invitedId;
        public long groupId;

        /**
         * Starting from clear() means a fresh instance holds the same defaults that an empty input
         * would give.
         */
        public GroupInvite() {
            clear();
        }

        public GroupInvite clear() {
            invitedId = 0L;
            groupId = 0L;
            // -1 marks the cached size as unknown, so the next size lookup computes it again.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero values are not written and come back as 0 from clear(), so a receiver cannot
            // tell 0 apart from an absent field.
            if (invitedId != 0L) {
                output.writeInt64(1, invitedId);
            }
            if (groupId != 0L) {
                output.writeInt64(2, groupId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The conditions here must match writeTo field for field. When this message is nested,
            // the computed size becomes its length prefix, and a mismatch corrupts the enclosing
            // message.
            int size = super.computeSerializedSize();
            if (invitedId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, invitedId);
            }
            if (groupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, groupId);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public GroupInvite parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the input or the current limit, and case 0 then
                // ends the loop.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Tags not listed are skipped and their data is dropped. This includes a
                        // known field number sent with another wire type, such as field 1 as tag
                        // 10. A false return comes only from an end-group tag, and it ends this
                        // message with the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        // Needed because default comes before case 8. Without it, control would
                        // fall through and read an unrelated varint into invitedId.
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint. Tag 16 is field 2
                    // with the same wire type.
                    case 8: {
                        invitedId = input.readInt64();
                        break;
                    }
                    case 16: {
                        groupId = input.readInt64();
                        break;
                    }
                }
            }

        }
    }
    final class ApplyGroup extends MessageNano{
        public int applyNum;
        public long groupId;

        public ApplyGroup() {
            clear();
        }

        public ApplyGroup clear() {
            applyNum = 0;
            groupId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (applyNum != 0) {
                // A negative applyNum is sign-extended to a 10-byte varint. With the tag, -1 costs
                // 11 bytes, while 1 costs 2.
                output.writeInt32(1, applyNum);
            }
            if (groupId != 0L) {
                output.writeInt64(2, groupId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (applyNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, applyNum);
            }
            if (groupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, groupId);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public ApplyGroup parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        applyNum = input.readInt32();
                        break;
                    }
                    case 16: {
                        groupId = input.readInt64();
                        break;
                    }
                }
            }

        }
    }
    final class FeedGroup extends MessageNano{
        public long id;
        public String name;

        /**
         * volatile is what makes the double-checked lock hold: a thread that skips the
         * synchronized block still sees the fully assigned array.
         */
        private static volatile FeedGroup[] _emptyArray;
        /**
         * After the first call, this always returns the same zero-length instance. That array has
         * no elements to change, so every caller can share it.
         */
        public static FeedGroup[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Uses the library's shared lock. The second null check stops two threads that
                // both passed the first check from each creating an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FeedGroup() {
            clear();
        }

        public FeedGroup clear() {
            id = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            // name must not be null when writing. clear() sets it to "", and parsing only assigns
            // strings read from the input. An empty name is left off the wire and reads back as
            // "".
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!name.equals("")) {
                // Counts the tag byte, the length varint and the UTF-8 bytes. For example, "abc"
                // under field 2 takes 1 + 1 + 3 = 5 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public FeedGroup parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-prefixed UTF-8
                    // string.
                    case 18: {
                        name = input.readString();
                        break;
                    }
                }
            }

        }
    }
    /**
     * Holds GroupItem messages in field 1. Parsing can only grow the array; removing items means
     * assigning a new array.
     */
    final class FeedGroupList extends MessageNano{
        public GroupItem[] item;

        public FeedGroupList() {
            clear();
        }

        public FeedGroupList clear() {
            item = GroupItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null array writes nothing and reads back as an empty array, because clear() sets
            // GroupItem.emptyArray().
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    GroupItem element = item[i];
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
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    GroupItem element = item[i];
                    // Null slots must be skipped here exactly as writeTo skips them. Otherwise the
                    // precomputed size will not match the bytes written.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public FeedGroupList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): each item is a
                    // length-prefixed nested message.
                    case 10: {
                        // Counts how many tag-10 entries sit back to back from here, the current
                        // one included, so arrayLength is at least 1. The input is rewound
                        // afterwards, so reading starts again at the first entry's payload.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Parsing merges rather than replaces: items already in the array are kept
                        // and the new ones are appended after them. With 2 existing items and 3
                        // incoming entries, newArray has 5 slots and the new items land at indexes
                        // 2 to 4.
                        int i = item == null ? 0 : item.length;
                        // Sized to exactly i + arrayLength, so the loops below fill every slot and
                        // none is left null.
                        GroupItem[] newArray = new GroupItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupItem();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next entry, which the count above guarantees
                            // is another 10, so readMessage starts at that entry's length prefix.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GroupItem();
                        input.readMessage(newArray[i]);
                        // Assigned only after every item has been read. If readMessage throws,
                        // item still holds the previous array.
                        item = newArray;
                        break;
                    }
                }
            }

        }
    }
    final class GroupCreateConfig extends MessageNano{
        public int wealthLv;
        public int charmLv;
        public int andOr;
        public int maxActiveGroupNum;
        public int maxGroupMemberNum;
        public boolean showCreateButton;
        /**
         * Read and written as an int64 varint under field 7; 0 is not written.
         */
        public long invitedInvalidTime;
        public String createMsg;

        public GroupCreateConfig() {
            clear();
        }

        public GroupCreateConfig clear() {
            wealthLv = 0;
            charmLv = 0;
            andOr = 0;
            maxActiveGroupNum = 0;
            maxGroupMemberNum = 0;
            showCreateButton = false;
            invitedInvalidTime = 0L;
            createMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (wealthLv != 0) {
                output.writeInt32(1, wealthLv);
            }
            if (charmLv != 0) {
                output.writeInt32(2, charmLv);
            }
            if (andOr != 0) {
                output.writeInt32(3, andOr);
            }
            if (maxActiveGroupNum != 0) {
                output.writeInt32(4, maxActiveGroupNum);
            }
            if (maxGroupMemberNum != 0) {
                output.writeInt32(5, maxGroupMemberNum);
            }
            // Only true is written, as a single byte after the tag: computeBoolSize(6, true) is 2.
            if (showCreateButton != false) {
                output.writeBool(6, showCreateButton);
            }
            if (invitedInvalidTime != 0L) {
                output.writeInt64(7, invitedInvalidTime);
            }
            // createMsg must not be null here. clear() sets it to "", and parsing assigns only
            // strings read from the input.
            if (!createMsg.equals("")) {
                output.writeString(8, createMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (wealthLv != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, wealthLv);
            }
            if (charmLv != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, charmLv);
            }
            if (andOr != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, andOr);
            }
            if (maxActiveGroupNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, maxActiveGroupNum);
            }
            if (maxGroupMemberNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, maxGroupMemberNum);
            }
            if (showCreateButton != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, showCreateButton);
            }
            if (invitedInvalidTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, invitedInvalidTime);
            }
            // Must use the same empty-string test as writeTo, for the same size reason as the
            // other fields.
            if (!createMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, createMsg);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public GroupCreateConfig parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        wealthLv = input.readInt32();
                        break;
                    }
                    case 16: {
                        charmLv = input.readInt32();
                        break;
                    }
                    case 24: {
                        andOr = input.readInt32();
                        break;
                    }
                    case 32: {
                        maxActiveGroupNum = input.readInt32();
                        break;
                    }
                    case 40: {
                        maxGroupMemberNum = input.readInt32();
                        break;
                    }
                    case 48: {
                        showCreateButton = input.readBool();
                        break;
                    }
                    case 56: {
                        invitedInvalidTime = input.readInt64();
                        break;
                    }
                    // Tag 66 is field 8 with wire type 2 (8 << 3 | 2). Tags 8 through 56 above are
                    // fields 1 to 7, all varints.
                    case 66: {
                        createMsg = input.readString();
                        break;
                    }
                }
            }

        }
    }
    final class PlayerRef extends MessageNano{
        public long playerId;

        public PlayerRef() {
            clear();
        }

        public PlayerRef clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public PlayerRef parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }

        }
    }
    /**
     * Same shape as EmptyFrame: zero bytes out, and every field skipped on the way in.
     */
    final class EmptyNotice extends MessageNano{

        public EmptyNotice() {
            clear();
        }

        public EmptyNotice clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public EmptyNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    final class EmptyAck extends MessageNano{

        public EmptyAck() {
            clear();
        }

        public EmptyAck clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public EmptyAck parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    final class EmptyPing extends MessageNano{

        public EmptyPing() {
            clear();
        }

        public EmptyPing clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public EmptyPing parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    /**
     * Defaults are false and 0. None of them is written until it is set to something else.
     */
    final class ApplyLimits extends MessageNano{
        public boolean isPermit;
        public int maxSelectLabelNum;
        public int maxSelectGroupNum;
        public int maxSelectMediaNum;

        public ApplyLimits() {
            clear();
        }

        public ApplyLimits clear() {
            isPermit = false;
            maxSelectLabelNum = 0;
            maxSelectGroupNum = 0;
            maxSelectMediaNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A false isPermit is left off the wire and parses back as false.
            if (isPermit != false) {
                output.writeBool(1, isPermit);
            }
            if (maxSelectLabelNum != 0) {
                output.writeInt32(2, maxSelectLabelNum);
            }
            if (maxSelectGroupNum != 0) {
                output.writeInt32(3, maxSelectGroupNum);
            }
            if (maxSelectMediaNum != 0) {
                output.writeInt32(4, maxSelectMediaNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (isPermit != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isPermit);
            }
            if (maxSelectLabelNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, maxSelectLabelNum);
            }
            if (maxSelectGroupNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, maxSelectGroupNum);
            }
            if (maxSelectMediaNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, maxSelectMediaNum);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public ApplyLimits parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        isPermit = input.readBool();
                        break;
                    }
                    case 16: {
                        maxSelectLabelNum = input.readInt32();
                        break;
                    }
                    case 24: {
                        maxSelectGroupNum = input.readInt32();
                        break;
                    }
                    case 32: {
                        maxSelectMediaNum = input.readInt32();
                        break;
                    }
                }
            }

        }
    }
    final class EmptyReply extends MessageNano{

        public EmptyReply() {
            clear();
        }

        public EmptyReply clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public EmptyReply parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    final class EmptySet extends MessageNano{

        public EmptySet() {
            clear();
        }

        public EmptySet clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public EmptySet parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    final class EmptyPoll extends MessageNano{

        public EmptyPoll() {
            clear();
        }

        public EmptyPoll clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public EmptyPoll parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    /**
     * Both counts are int32 varints. Zero is omitted, and negatives take 10 bytes each.
     */
    final class TrendsStats extends MessageNano{
        public int trendsNum;
        public int joinGroupNum;

        public TrendsStats() {
            clear();
        }

        public TrendsStats clear() {
            trendsNum = 0;
            joinGroupNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (trendsNum != 0) {
                output.writeInt32(1, trendsNum);
            }
            if (joinGroupNum != 0) {
                output.writeInt32(2, joinGroupNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (trendsNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, trendsNum);
            }
            if (joinGroupNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, joinGroupNum);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFrom(input);
        }

        public TrendsStats parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        trendsNum = input.readInt32();
                        break;
                    }
                    case 16: {
                        joinGroupNum = input.readInt32();
                        break;
                    }
                }
            }

        }
    }
}
