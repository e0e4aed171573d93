package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Protobuf nano message classes ModuleList, GroupInfo2, GroupEntry, GroupList2 and TrendList,
// which read, write and size their fields. Trend and PostTag are declared elsewhere in this
// interface.
public interface FeedMessages {

    /**
     * Holds a repeated Trend list as field 1 and moduleType as field 2. Only non-null elements and
     * a nonzero moduleType reach the wire.
     */
    final class ModuleList extends MessageNano {
        public Trend[] list;
        public int moduleType;

        public ModuleList() {
            clear();
        }

        public ModuleList clear() {
            list = Trend.emptyArray();
            moduleType = 0;
            // A cachedSize of -1 marks the serialized size as unknown, so it is recomputed after
            // the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped here and in computeSerializedSize alike. Both methods must
            // test the same conditions, or the length prefix written for an enclosing message will
            // not match the bytes written.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    Trend element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Zero is the default and is omitted, so after a round trip a 0 cannot be told apart
            // from an absent field.
            if (moduleType != 0) {
                output.writeInt32(2, moduleType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Every branch must mirror writeTo. For example, moduleType 5 adds 2 bytes: one for
            // tag 16 and one for the varint 5.
            int size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    Trend element = list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (moduleType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, moduleType);
            }
            return size;
        }

        @Override
        public ModuleList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Each tag is (field number << 3) | wire type. Tag 0 means the input is exhausted.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10: {
                        // Counts this element plus any field-1 elements that follow back to back,
                        // then rewinds, so the array grows once per run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New elements are appended after those already present, so merging twice
                        // concatenates the lists. For example, 2 existing elements and a run of 3
                        // give an array of 5.
                        int i = list == null ? 0 : list.length;
                        Trend[] newArray = new Trend[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Trend();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next element in the run. That tag is known
                            // to be 10 because the run was counted up front.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Trend();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16: {
                        int value = input.readInt32();
                        // Only 0 through 14 are accepted. Any other value is dropped, and
                        // moduleType keeps its previous value rather than being reset.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                                moduleType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    default: {
                        // Unknown fields are skipped. A false return means an end-group tag was
                        // reached, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when data is truncated or malformed.
         */
        public static ModuleList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModuleList(), data);
        }
    }

    /**
     * Group metadata in fields 1 to 9. Each field is written in field-number order, and only when
     * it differs from its default.
     */
    final class GroupInfo2 extends MessageNano {
        public long id;
        public String icon;
        public String name;
        public int memberNum;
        public int trendNum;
        public String introduction;
        public int redNum;
        public int type;
        public boolean isAuditing;

        public GroupInfo2() {
            clear();
        }

        public GroupInfo2 clear() {
            id = 0L;
            // The string fields start empty rather than null because writeTo and
            // computeSerializedSize call equals on them. They must stay non-null while
            // serializing.
            icon = "";
            name = "";
            memberNum = 0;
            trendNum = 0;
            introduction = "";
            redNum = 0;
            type = 0;
            isAuditing = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (!icon.equals("")) {
                output.writeString(2, icon);
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            if (memberNum != 0) {
                output.writeInt32(4, memberNum);
            }
            if (trendNum != 0) {
                output.writeInt32(5, trendNum);
            }
            if (!introduction.equals("")) {
                output.writeString(6, introduction);
            }
            if (redNum != 0) {
                output.writeInt32(7, redNum);
            }
            if (type != 0) {
                output.writeInt32(8, type);
            }
            // Written only when true, taking 2 bytes: tag 72 and the value 1.
            if (isAuditing) {
                output.writeBool(9, isAuditing);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, icon);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if (memberNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, memberNum);
            }
            if (trendNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, trendNum);
            }
            if (!introduction.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, introduction);
            }
            if (redNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, redNum);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, type);
            }
            if (isAuditing) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, isAuditing);
            }
            return size;
        }

        @Override
        public GroupInfo2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The varint tags step by 8 for fields 1 to 9. The string fields use wire type
                    // 2, giving 18, 26 and 50.
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    case 18: {
                        icon = input.readString();
                        break;
                    }
                    case 26: {
                        name = input.readString();
                        break;
                    }
                    case 32: {
                        memberNum = input.readInt32();
                        break;
                    }
                    case 40: {
                        trendNum = input.readInt32();
                        break;
                    }
                    case 50: {
                        introduction = input.readString();
                        break;
                    }
                    case 56: {
                        redNum = input.readInt32();
                        break;
                    }
                    case 64: {
                        int value = input.readInt32();
                        // type accepts only 0, 1 or 2. Other values are ignored and the previous
                        // type is kept.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 72: {
                        isAuditing = input.readBool();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Pairs an optional GroupInfo2 and an optional Trend with an index. Both messages stay null
     * until read, and a null one is left off the wire.
     */
    final class GroupEntry extends MessageNano {
        private static volatile GroupEntry[] _emptyArray;
        public GroupInfo2 groupInfo;
        public Trend trend;
        public int index;

        public static GroupEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The volatile field and the second null check inside the lock make sure only one
                // instance is created. Readers outside the lock then see it once it is published.
                // All callers share this single zero-length array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupEntry() {
            clear();
        }

        public GroupEntry clear() {
            groupInfo = null;
            trend = null;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groupInfo != null) {
                output.writeMessage(1, groupInfo);
            }
            if (trend != null) {
                output.writeMessage(2, trend);
            }
            if (index != 0) {
                output.writeInt32(3, index);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groupInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, groupInfo);
            }
            if (trend != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, trend);
            }
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, index);
            }
            return size;
        }

        @Override
        public GroupEntry mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A repeated occurrence of field 1 merges into the existing GroupInfo2
                        // instead of replacing it. Later scalar values overwrite earlier ones.
                        if (groupInfo == null) {
                            groupInfo = new GroupInfo2();
                        }
                        input.readMessage(groupInfo);
                        break;
                    }
                    case 18: {
                        // Like groupInfo, an existing Trend is merged into, not replaced.
                        if (trend == null) {
                            trend = new Trend();
                        }
                        input.readMessage(trend);
                        break;
                    }
                    // Tag 24 is field 3 as a varint. A negative index is accepted as read.
                    case 24: {
                        index = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same layout as ModuleList, but with GroupEntry elements: repeated field 1, plus moduleType
     * as field 2 limited to 0 through 14.
     */
    final class GroupList2 extends MessageNano {
        public GroupEntry[] list;
        public int moduleType;

        public GroupList2() {
            clear();
        }

        public GroupList2 clear() {
            list = GroupEntry.emptyArray();
            moduleType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null elements are skipped, so the list read back can be shorter than the one
            // written.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    GroupEntry element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (moduleType != 0) {
                output.writeInt32(2, moduleType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    GroupEntry element = list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (moduleType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, moduleType);
            }
            return size;
        }

        @Override
        public GroupList2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Appends to the existing list, as in ModuleList. The array is sized from
                        // the counted run before any element is read.
                        int i = list == null ? 0 : list.length;
                        GroupEntry[] newArray = new GroupEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupEntry();
                            input.readMessage(newArray[i]);
                            // Reads the next element's tag, which the up-front count guarantees is
                            // 10.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GroupEntry();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Values outside 0 through 14 are dropped, and the previous moduleType
                        // stays.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                                moduleType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static GroupList2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupList2(), data);
        }
    }

    /**
     * Carries only a repeated PostTag list under tag 10. Every other field in the input is skipped
     * as unknown.
     */
    final class TrendList extends MessageNano {
        public PostTag[] list;

        public TrendList() {
            clear();
        }

        public TrendList clear() {
            list = PostTag.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    PostTag element = list[i];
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
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    PostTag element = list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public TrendList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Sizes the growth from the run of consecutive tag-10 elements starting
                        // here. The input position is restored before the elements are read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        PostTag[] newArray = new PostTag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PostTag();
                            input.readMessage(newArray[i]);
                            // Reads the tag between elements. The last element is read without it,
                            // so the outer loop sees the tag that follows the run.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PostTag();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static TrendList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrendList(), data);
        }
    }

}
