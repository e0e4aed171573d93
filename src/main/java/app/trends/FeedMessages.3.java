package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Nested protobuf message types for group index, group stats, group lists, player group info,
// leave-group requests, group details, group info and id requests, and empty messages.
public interface FeedMessages {

    /**
     * Request with a group id, the leaving player's id and an option. On read, the option only
     * takes values 0 through 3.
     */
    final class LeaveGroupRequest extends MessageNano {

        public long groupId;
        public long leavePlayerId;
        public int opt;

        public LeaveGroupRequest() {
            clear();
        }

        public LeaveGroupRequest clear() {
            groupId = 0L;
            leavePlayerId = 0L;
            opt = 0;
            // -1 marks the cached serialized size as stale, so it is worked out again on next use.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero values are left out of the output, and a reader sees them as the default.
            // writeTo and computeSerializedSize must skip exactly the same fields, or the cached
            // size will disagree with the bytes written.
            if (this.groupId != 0L) {
                output.writeInt64(1, this.groupId);
            }
            if (this.leavePlayerId != 0L) {
                output.writeInt64(2, this.leavePlayerId);
            }
            if (this.opt != 0) {
                output.writeInt32(3, this.opt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.groupId != 0L) {
                // Example: groupId 1 costs one tag byte plus one varint byte, 2 bytes in all. A
                // negative value takes a 10-byte varint.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
            }
            if (this.leavePlayerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.leavePlayerId);
            }
            if (this.opt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.opt);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Parses into this instance without clearing it first, so fields absent from the input
            // keep their current values.
            return readFrom(input);
        }

        public LeaveGroupRequest readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is (field << 3) | wire type, so 8, 16 and 24 are fields 1, 2 and 3 as
                // varints. Tag 0 means the input has ended.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.groupId = input.readInt64();
                        break;
                    case 16:
                        this.leavePlayerId = input.readInt64();
                        break;
                    case 24: {
                        int value = input.readInt32();
                        // Only option values 0 through 3 are kept. Any other value is consumed and
                        // dropped, leaves opt unchanged and is not kept as an unknown field.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.opt = value;
                                break;
                        }
                        break;
                    }
                    default:
                        // Unmatched tags, including a known field with the wrong wire type, are
                        // skipped. A false result stops parsing and keeps the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A page of group stats plus the index to continue from. Field 1 repeats, once per item.
     */
    final class GroupList extends MessageNano {

        public GroupStat item[];
        public int nextIndex;

        public GroupList() {
            clear();
        }

        public GroupList clear() {
            // Shares one zero-length array instead of null, so after clear the list is empty
            // rather than absent.
            item = GroupStat.getEmptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null slots are skipped here and in computeSerializedSize alike, which keeps the size
            // and the output in step.
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    GroupStat element = this.item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.nextIndex != 0) {
                output.writeInt32(2, this.nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    GroupStat element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.nextIndex != 0) {
                // Example: nextIndex 300 costs 1 tag byte plus 2 varint bytes, 3 bytes in all.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextIndex);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GroupList readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 with the length-delimited wire type, (1 << 3) | 2.
                    case 10: {
                        // Counts the tag-10 entries that follow back to back, starting with the
                        // one just read, then rewinds the input so the array can be sized once.
                        // The count is at least 1, so the final slot below always exists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Decoded items are added after any already held, so merging two inputs
                        // joins the lists rather than replacing them.
                        int i = this.item == null ? 0 : this.item.length;
                        GroupStat newArray[] = new GroupStat[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, i);
                        }
                        // Every item but the last is followed by readTag, which consumes the next
                        // counted tag-10. Example: with 2 items held and 3 counted, the array has
                        // 5 slots; slots 2 and 3 get a trailing readTag and slot 4 does not,
                        // leaving the outer loop to read the next tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupStat();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GroupStat();
                        input.readMessage(newArray[i]);
                        this.item = newArray;
                        break;
                    }
                    case 16:
                        this.nextIndex = input.readInt32();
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
     * Group attributes. On read, status is limited to 0 through 4.
     */
    final class GroupDetail extends MessageNano {

        public long groupId;
        public String groupName;
        public String groupImg;
        public String groupDescribe;
        public long clanId;
        public int status;
        public boolean isStore;
        public boolean isAuditing;

        public GroupDetail() {
            clear();
        }

        public GroupDetail clear() {
            groupId = 0L;
            groupName = "";
            groupImg = "";
            groupDescribe = "";
            clanId = 0L;
            status = 0;
            isStore = false;
            isAuditing = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.groupId != 0L) {
                output.writeInt64(1, this.groupId);
            }
            // Empty strings are not written, which matches the values set by clear.
            if (!this.groupName.equals("")) {
                output.writeString(2, this.groupName);
            }
            if (!this.groupImg.equals("")) {
                output.writeString(3, this.groupImg);
            }
            if (!this.groupDescribe.equals("")) {
                output.writeString(4, this.groupDescribe);
            }
            if (this.clanId != 0L) {
                output.writeInt64(5, this.clanId);
            }
            if (this.status != 0) {
                output.writeInt32(6, this.status);
            }
            // Only true is written, since false is the default.
            if (this.isStore) {
                output.writeBool(7, this.isStore);
            }
            if (this.isAuditing) {
                output.writeBool(8, this.isAuditing);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.groupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
            }
            if (!this.groupName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.groupName);
            }
            if (!this.groupImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.groupImg);
            }
            if (!this.groupDescribe.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.groupDescribe);
            }
            if (this.clanId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.clanId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
            }
            if (this.isStore) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.isStore);
            }
            if (this.isAuditing) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.isAuditing);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GroupDetail readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.groupId = input.readInt64();
                        break;
                    // 18, 26 and 34 are fields 2, 3 and 4 with the length-delimited wire type.
                    case 18:
                        this.groupName = input.readString();
                        break;
                    case 26:
                        this.groupImg = input.readString();
                        break;
                    case 34:
                        this.groupDescribe = input.readString();
                        break;
                    case 40:
                        this.clanId = input.readInt64();
                        break;
                    case 48: {
                        int value = input.readInt32();
                        // Only status values 0 through 4 are kept. Other values are consumed and
                        // dropped, and the field keeps its prior value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                 this.status = value;
                                 break;
                        }
                        break;
                    }
                    // 56 and 64 are fields 7 and 8 as varints, decoded as booleans.
                    case 56:
                        this.isStore = input.readBool();
                        break;
                    case 64:
                        this.isAuditing = input.readBool();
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
     * Has no fields. Writing adds nothing of its own, and reading skips every field it meets.
     */
    final class EmptyResponse2 extends MessageNano {

        public EmptyResponse2() {
            clear();
        }

        public EmptyResponse2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyResponse2 readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // No fields are defined, so every tag other than 0 goes to the unknown-field
                // skipper.
                if (tag == 0) {
                    return this;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    final class EmptyRequest3 extends MessageNano {

        public EmptyRequest3() {
            clear();
        }

        public EmptyRequest3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyRequest3 readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Group detail with member, trend and apply counts. Either nested message may be null.
     */
    final class GroupInfo3 extends MessageNano {

        public GroupDetail baseDetail;
        public int memberNum;
        public int trendNum;
        public GroupOwnerInfo ownerInfo;
        public int applyNum;

        public GroupInfo3() {
            clear();
        }

        public GroupInfo3 clear() {
            baseDetail = null;
            memberNum = 0;
            trendNum = 0;
            ownerInfo = null;
            applyNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null nested message is omitted. A non-null one is written even when all its fields
            // are defaults, as a zero-length field.
            if (this.baseDetail != null) {
                output.writeMessage(1, this.baseDetail);
            }
            if (this.memberNum != 0) {
                output.writeInt32(2, this.memberNum);
            }
            if (this.trendNum != 0) {
                output.writeInt32(3, this.trendNum);
            }
            if (this.ownerInfo != null) {
                output.writeMessage(4, this.ownerInfo);
            }
            if (this.applyNum != 0) {
                output.writeInt32(5, this.applyNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.baseDetail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseDetail);
            }
            if (this.memberNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.memberNum);
            }
            if (this.trendNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.trendNum);
            }
            if (this.ownerInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.ownerInfo);
            }
            if (this.applyNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.applyNum);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GroupInfo3 readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // An existing nested message is reused, so a repeated field 1 merges into
                        // it instead of replacing it.
                        if (this.baseDetail == null) {
                            this.baseDetail = new GroupDetail();
                        }
                        input.readMessage(this.baseDetail);
                        break;
                    case 16:
                        this.memberNum = input.readInt32();
                        break;
                    case 24:
                        this.trendNum = input.readInt32();
                        break;
                    case 34:
                        // Same reuse as for baseDetail: a second field 4 merges into the current
                        // owner info.
                        if (this.ownerInfo == null) {
                            this.ownerInfo = new GroupOwnerInfo();
                        }
                        input.readMessage(this.ownerInfo);
                        break;
                    case 40:
                        this.applyNum = input.readInt32();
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

    final class GroupIdRequest extends MessageNano {

        public long groupId;

        public GroupIdRequest() {
            clear();
        }

        public GroupIdRequest clear() {
            groupId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.groupId != 0L) {
                output.writeInt64(1, this.groupId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.groupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GroupIdRequest readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.groupId = input.readInt64();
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

    final class GroupIndex2 extends MessageNano {

        public long groupId;
        public int index;

        public GroupIndex2() {
            clear();
        }

        public GroupIndex2 clear() {
            groupId = 0L;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.groupId != 0L) {
                output.writeInt64(1, this.groupId);
            }
            if (this.index != 0) {
                output.writeInt32(2, this.index);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.groupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GroupIndex2 readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.groupId = input.readInt64();
                        break;
                    case 16:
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

    /**
     * Player entry in a group. On read, playerGroupType is limited to 0 through 2.
     */
    final class PlayerGroupInfo extends MessageNano {

        public int playerGroupType;
        public long playerId;
        public int index;

        public PlayerGroupInfo() {
            clear();
        }

        public PlayerGroupInfo clear() {
            playerGroupType = 0;
            playerId = 0L;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.playerGroupType != 0) {
                output.writeInt32(1, this.playerGroupType);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (this.index != 0) {
                output.writeInt32(3, this.index);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerGroupType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.playerGroupType);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.index);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public PlayerGroupInfo readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Only values 0 through 2 are kept. Others are consumed and dropped, and
                        // the field keeps its prior value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                 this.playerGroupType = value;
                                 break;
                        }
                        break;
                    }
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 24:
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

    /**
     * Per-group summary and the element type of GroupList.item.
     */
    final class GroupStat extends MessageNano {

        /**
         * volatile so that threads reading without the lock see the array set inside it.
         */
        private static volatile GroupStat[] emptyArray;

        public GroupDetail baseDetail;
        public int memberNum;
        public int trendNum;
        public boolean isOwner;

        /**
         * Creates one shared zero-length array on first use. The check is repeated under the
         * library's lazy-init lock, so only one instance is ever stored.
         */
        public static GroupStat[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new GroupStat[0];
                    }
                }
            }
            return emptyArray;
        }

        public GroupStat() {
            clear();
        }

        public GroupStat clear() {
            baseDetail = null;
            memberNum = 0;
            trendNum = 0;
            isOwner = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.baseDetail != null) {
                output.writeMessage(1, this.baseDetail);
            }
            if (this.memberNum != 0) {
                output.writeInt32(2, this.memberNum);
            }
            if (this.trendNum != 0) {
                output.writeInt32(3, this.trendNum);
            }
            if (this.isOwner) {
                output.writeBool(4, this.isOwner);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.baseDetail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.baseDetail);
            }
            if (this.memberNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.memberNum);
            }
            if (this.trendNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.trendNum);
            }
            if (this.isOwner) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isOwner);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GroupStat readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Reuses an existing baseDetail, so repeated occurrences of field 1 merge
                        // into one object.
                        if (this.baseDetail == null) {
                            this.baseDetail = new GroupDetail();
                        }
                        input.readMessage(this.baseDetail);
                        break;
                    case 16:
                        this.memberNum = input.readInt32();
                        break;
                    case 24:
                        this.trendNum = input.readInt32();
                        break;
                    case 32:
                        this.isOwner = input.readBool();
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
