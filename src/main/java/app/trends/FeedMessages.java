/*
 * Defines the protocol-buffer nano message classes for a trends feed, its comments and its groups.
 * They are nested in one interface, so each class is implicitly public and static. Each class
 * keeps its fields public and restores their defaults in a clear or reset method that the
 * constructor calls. writeTo writes each non-default field, and computeSerializedSize sizes
 * exactly those fields under the same conditions. Parsing enters through mergeFrom, which runs a
 * tag loop: it stores known fields, filters some int fields against fixed value sets, skips
 * unknown tags, and grows repeated arrays by copying.
 */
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
     * Message with no fields of its own: writeTo is inherited, so it serializes to zero bytes, and
     * parsing only consumes and discards whatever fields arrive.
     */
    final class EmptyFrame extends MessageNano{

        /**
         * The constructor delegates to clear() so a new instance and a cleared one are in the same
         * state.
         */
        public EmptyFrame() {
            clear();
        }

        /**
         * With no fields to restore, resetting only invalidates the cached size; returning this
         * lets the call be chained.
         */
        public EmptyFrame clear() {
            // A negative cachedSize makes MessageNano recompute the serialized size the next time
            // getCachedSize is called.
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Routes the library's generic merge entry point to the typed parser, so both names
            // run the same loop.
            return parseFrom(input);
        }

        public EmptyFrame parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Handles one field per pass; the loop only ends through one of the returns below.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, or the current pushed limit is reached
                    // when this message is nested, which ends a normal parse.
                    case 0:
                        return this;
                    default: {
                        // Every non-zero tag is unknown here and is skipped. parseUnknownField
                        // reports false on an end-group marker, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    /**
     * Pair of 64-bit ids: the invited id in field 1 and the group id in field 2, both
     * varint-encoded int64.
     */
    final class GroupInvite extends MessageNano{
        /**
         * Field 1. Zero is the default and is not written, so an id of 0 reads back as 0 whether
         * or not it was sent.
         */
        public long invitedId;
        /**
         * Field 2, encoded under tag 16, which is field number 2 shifted left three bits with
         * varint wire type 0.
         */
        public long groupId;

        public GroupInvite() {
            clear();
        }

        /**
         * Puts both ids back to 0, the values writeTo omits, and marks the size stale; the
         * constructor relies on this for its initial state.
         */
        public GroupInvite clear() {
            invitedId = 0L;
            groupId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only non-zero values go on the wire. Example: invitedId 300 writes tag byte 0x08,
            // then the two-byte varint AC 02, three bytes in all.
            if (invitedId != 0L) {
                output.writeInt64(1, invitedId);
            }
            // groupId uses tag byte 0x10; a negative id is written as a ten-byte varint.
            if (groupId != 0L) {
                output.writeInt64(2, groupId);
            }
            // The base writer runs after the fields, matching the base size that
            // computeSerializedSize adds first.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size and adds exactly the fields writeTo emits, under the same
            // conditions. If the two drift apart, a parent's length prefix disagrees with the
            // bytes actually written.
            int size = super.computeSerializedSize();
            if (invitedId != 0L) {
                // computeInt64Size counts the tag byte plus the varint. For 300 that is 1 + 2 = 3,
                // and any negative id costs 1 + 10 = 11.
                size += CodedOutputByteBufferNano.computeInt64Size(1, invitedId);
            }
            if (groupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, groupId);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Same delegation as in EmptyFrame; callers that hold a MessageNano reach the typed
            // reader through this.
            return parseFrom(input);
        }

        public GroupInvite parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unrecognized tags are skipped so extra fields from a sender do not break
                    // parsing. Placing default before the known cases does not change which case a
                    // tag selects.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type. A later occurrence of the same tag
                    // overwrites the earlier value.
                    case 8: {
                        invitedId = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2; readInt64 reads the full 64-bit varint.
                    case 16: {
                        groupId = input.readInt64();
                        break;
                    }
                }
            }

        }
    }
    /**
     * Carries an int32 applyNum in field 1 and a 64-bit group id in field 2.
     */
    final class ApplyGroup extends MessageNano{
        /**
         * Field 1 as int32. A negative value is written sign-extended, which costs ten varint
         * bytes.
         */
        public int applyNum;
        public long groupId;

        public ApplyGroup() {
            clear();
        }

        /**
         * Zeroes both fields so a reused instance carries nothing over from an earlier parse.
         */
        public ApplyGroup clear() {
            applyNum = 0;
            groupId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: applyNum 5 writes tag 0x08 then 0x05, two bytes; applyNum 0 writes nothing.
            if (applyNum != 0) {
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
                // computeInt32Size(1, 5) is 1 + 1 = 2; for 128 it is 1 + 2 = 3, because 128 needs
                // a second varint byte.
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
                    // Any tag other than 8 and 16 is skipped, and parsing continues with the next
                    // field.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // readInt32 keeps only the low 32 bits of the varint, so a larger number
                        // sent in this field is truncated.
                        applyNum = input.readInt32();
                        break;
                    }
                    case 16: {
                        // Tag 16, field 2, read as a full int64.
                        groupId = input.readInt64();
                        break;
                    }
                }
            }

        }
    }
    /**
     * Group reference made of a 64-bit id and a display name. It is used as an element of
     * FeedGroupList.item and of Trend.groups.
     */
    final class FeedGroup extends MessageNano{
        public long id;
        public String name;

        /**
         * Holds the shared zero-length array returned by emptyArray(). It is volatile so the
         * unsynchronized first check sees a fully built array.
         */
        private static volatile FeedGroup[] _emptyArray;
        /**
         * Repeated FeedGroup fields start from this one instance instead of each allocating its
         * own empty array. Sharing works because a zero-length array has no slots that could be
         * changed.
         */
        public static FeedGroup[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Uses the library-wide lock that the other emptyArray caches in this file also
                // use.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock, because another thread may have set the field
                    // between the first check and acquiring the lock.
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

        /**
         * name is reset to the empty string rather than null; writeTo and computeSerializedSize
         * call name.equals and depend on that.
         */
        public FeedGroup clear() {
            id = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default id and is left off the wire.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            // An empty name is skipped as the default. Example: "abc" costs tag 0x12, length 03
            // and three UTF-8 bytes, five in all. A null name would throw NullPointerException
            // here.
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
                // computeStringSize counts UTF-8 bytes, not chars, so a character that encodes in
                // two bytes adds two to the length.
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
                    // Tag 8 is field 1, the id.
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    // Tag 18 is field 2 with length-delimited wire type 2; readString decodes the
                    // bytes as UTF-8.
                    case 18: {
                        name = input.readString();
                        break;
                    }
                }
            }

        }
    }
    /**
     * Holds FeedGroup messages in field 1. Parsing can only grow the array; removing items means
     * assigning a new array.
     */
    final class FeedGroupList extends MessageNano{
        /**
         * Field 1. After clear() it is FeedGroup's shared empty array; parsing replaces it with a
         * new, longer array instead of writing into it.
         */
        public FeedGroup[] item;

        public FeedGroupList() {
            clear();
        }

        /**
         * Points item at the cached empty array rather than null, so a fresh list serializes to
         * nothing and parsing appends from length 0.
         */
        public FeedGroupList clear() {
            item = FeedGroup.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null array writes nothing and reads back as an empty array, because clear() sets
            // FeedGroup.emptyArray().
            if (item != null && item.length > 0) {
                // Each element becomes its own field-1 record. Null slots are skipped, so a null
                // entry disappears on a round trip and the parsed array comes back shorter.
                for (int i = 0; i < item.length; i++) {
                    FeedGroup element = item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Base writer last, as in the other messages.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds one computeMessageSize per non-null element: tag byte, varint length and the
            // element's own size. A 5-byte element costs 1 + 1 + 5 = 7.
            if (item != null && item.length > 0) {
                for (int i = 0; i < item.length; i++) {
                    FeedGroup element = item[i];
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
                    // Tag 10 is field 1, length-delimited. The loop's readTag has already consumed
                    // the first element's tag.
                    case 10: {
                        // Counts how many back-to-back records with tag 10 start here, the current
                        // one included, then rewinds to where it began. The result is therefore at
                        // least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Elements kept from an earlier merge stay in front; the new ones are
                        // appended after them.
                        int i = item == null ? 0 : item.length;
                        // Example: 2 existing items and a run of 3 give an array of 5, and slots 2
                        // to 4 are filled below.
                        FeedGroup[] newArray = new FeedGroup[i + arrayLength];
                        if (i != 0) {
                            // Copies the old references, not copies of the elements, so both
                            // arrays share those FeedGroup objects.
                            System.arraycopy(item, 0, newArray, 0, i);
                        }
                        // Every element except the last: read the message, then consume the next
                        // tag, which the count above guarantees is another tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FeedGroup();
                            // readMessage reads the length prefix, limits input to that many bytes
                            // and merges them into the new element.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FeedGroup();
                        // The tag after the last element is left for the outer loop's readTag; it
                        // may belong to another field or be 0.
                        input.readMessage(newArray[i]);
                        // item is switched to the new array only after all elements are read, so a
                        // read error leaves it pointing at the old array.
                        item = newArray;
                        break;
                    }
                }
            }

        }
    }
    /**
     * Flat configuration message with eight fields, numbered 1 to 8 in declaration order. None of
     * its int fields is range-checked when parsed.
     */
    final class GroupCreateConfig extends MessageNano{
        public int wealthLv;
        public int charmLv;
        /**
         * Field 3 int32. The parser stores whatever value arrives, unlike the enum-checked fields
         * in other messages here.
         */
        public int andOr;
        /**
         * Field 4 int32.
         */
        public int maxActiveGroupNum;
        /**
         * Field 5 int32.
         */
        public int maxGroupMemberNum;
        /**
         * Field 6 bool. False is the default and is not written.
         */
        public boolean showCreateButton;
        /**
         * Field 7 int64, carried under tag 56.
         */
        public long invitedInvalidTime;
        /**
         * Field 8 string. It is reset to empty rather than null so the equals checks in writeTo
         * hold.
         */
        public String createMsg;

        public GroupCreateConfig() {
            clear();
        }

        /**
         * Returns every field to its default and invalidates the cached size; a config read after
         * this carries no trace of an earlier one.
         */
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
            // Each field is written in field-number order when it differs from its default.
            // Example: wealthLv 10 and showCreateButton true, with everything else at default,
            // encode as 08 0A 30 01, four bytes.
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
            // Comparing with false gives the same shape as the other default checks; true writes
            // tag 0x30 and the byte 01.
            if (showCreateButton != false) {
                output.writeBool(6, showCreateButton);
            }
            // Any non-zero int64, including a negative one, is written; a negative one takes ten
            // varint bytes.
            if (invitedInvalidTime != 0L) {
                output.writeInt64(7, invitedInvalidTime);
            }
            // createMsg must be non-null; an empty string counts as absent.
            if (!createMsg.equals("")) {
                output.writeString(8, createMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must match writeTo field for field. For the example with wealthLv 10 and
            // showCreateButton true, this returns 2 + 2 = 4.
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
                // For field 6 the tag is one byte and a bool is one byte, so this adds 1 + 1 = 2.
                size += CodedOutputByteBufferNano.computeBoolSize(6, showCreateButton);
            }
            if (invitedInvalidTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, invitedInvalidTime);
            }
            if (!createMsg.equals("")) {
                // String size is the tag, a varint length and the UTF-8 bytes.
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
                    // Tags 8 to 56 are fields 1 to 7 with varint wire type; tag 66 is field 8,
                    // length-delimited.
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
                        // readBool treats any non-zero varint as true.
                        showCreateButton = input.readBool();
                        break;
                    }
                    case 56: {
                        invitedInvalidTime = input.readInt64();
                        break;
                    }
                    case 66: {
                        // Tag 66 is field 8: 8 shifted left three bits, plus wire type 2.
                        createMsg = input.readString();
                        break;
                    }
                }
            }

        }
    }
    /**
     * Wraps a single 64-bit player id in field 1.
     */
    final class PlayerRef extends MessageNano{
        public long playerId;

        public PlayerRef() {
            clear();
        }

        /**
         * Zeroes the id and invalidates the cached size.
         */
        public PlayerRef clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A zero id is omitted, so an all-default PlayerRef serializes to zero bytes.
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeInt64Size(1, id) is 2 for ids from 1 to 127 and grows by one byte for each
            // further 7 bits.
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
                        // Tag 8, field 1; a repeated occurrence overwrites the earlier id.
                        playerId = input.readInt64();
                        break;
                    }
                }
            }

        }
    }
    /**
     * Another fieldless message: parsing drains and discards input, and serialization produces
     * nothing.
     */
    final class EmptyNotice extends MessageNano{

        public EmptyNotice() {
            clear();
        }

        /**
         * Only the cached size needs invalidating, since there are no fields.
         */
        public EmptyNotice clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to the typed parser below.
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
                        // Skips each field; stops at tag 0 or at an end-group marker.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    /**
     * Fieldless message, structured the same way as EmptyNotice.
     */
    final class EmptyAck extends MessageNano{

        public EmptyAck() {
            clear();
        }

        /**
         * Resets nothing but the cached size.
         */
        public EmptyAck clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Both merge entry points end in the loop below.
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
                        // Unknown fields are consumed, not kept, so re-serializing yields zero
                        // bytes.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    /**
     * Fieldless message; its parse loop matches EmptyAck's.
     */
    final class EmptyPing extends MessageNano{

        public EmptyPing() {
            clear();
        }

        /**
         * Marks the size stale and returns this.
         */
        public EmptyPing clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to parseFrom.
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
                        // Non-zero tags are skipped; parsing returns on tag 0 or an end-group
                        // marker.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    /**
     * A permission flag and three int32 caps, carried in fields 1 to 4.
     */
    final class ApplyLimits extends MessageNano{
        /**
         * Field 1 bool. False is both the default and the value seen when the field is absent.
         */
        public boolean isPermit;
        /**
         * Field 2 int32.
         */
        public int maxSelectLabelNum;
        /**
         * Field 3 int32.
         */
        public int maxSelectGroupNum;
        /**
         * Field 4 int32.
         */
        public int maxSelectMediaNum;

        public ApplyLimits() {
            clear();
        }

        /**
         * Restores the flag to false and the caps to 0.
         */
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
            // Example: isPermit true and maxSelectMediaNum 9 encode as 08 01 20 09; the zero caps
            // in between add nothing.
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
            // Sizes the same four fields under the same conditions as writeTo; the example above
            // gives 2 + 2 = 4.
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
                        // Tag 8, field 1; any non-zero varint reads as true.
                        isPermit = input.readBool();
                        break;
                    }
                    case 16: {
                        // Tags 16, 24 and 32 are fields 2 to 4, each an int32 stored unchecked.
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
    /**
     * Fieldless reply; parsing consumes and drops every field.
     */
    final class EmptyReply extends MessageNano{

        public EmptyReply() {
            clear();
        }

        /**
         * Clears only the cached size.
         */
        public EmptyReply clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to parseFrom.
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
                        // Stops at an end-group marker; any other tag is skipped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    /**
     * Fieldless message with the same parse loop as EmptyReply.
     */
    final class EmptySet extends MessageNano{

        public EmptySet() {
            clear();
        }

        /**
         * Marks the size stale.
         */
        public EmptySet clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to parseFrom.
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
                        // Every field present is skipped, so nothing from the input survives.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    /**
     * Fieldless message; parsing only skips.
     */
    final class EmptyPoll extends MessageNano{

        public EmptyPoll() {
            clear();
        }

        /**
         * Invalidates the cached size and returns this.
         */
        public EmptyPoll clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to parseFrom.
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
                        // Returns on an end-group marker; otherwise it loops to the next tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }
    }
    /**
     * Two int32 counters: trendsNum in field 1 and joinGroupNum in field 2.
     */
    final class TrendsStats extends MessageNano{
        public int trendsNum;
        public int joinGroupNum;

        public TrendsStats() {
            clear();
        }

        /**
         * Zeroes both counters.
         */
        public TrendsStats clear() {
            trendsNum = 0;
            joinGroupNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: trendsNum 3 and joinGroupNum 0 encode as 08 03, two bytes.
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
            // The size mirrors writeTo; the example gives 2.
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
                        // Tag 8, field 1; tag 16 below is field 2.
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

  /**
   * Comment record. It nests the commented Trend and two LikerInfo messages next to scalar and
   * string fields 1 to 10; field 9 is filtered against a fixed value set when parsed.
   */
  public static final class TrendComment extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Cache behind emptyArray(); CommentPage.list starts from it.
     */
    private static volatile TrendComment[] _emptyArray;
    /**
     * Lazily builds one zero-length array and returns it on every call after that.
     */
    public static TrendComment[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Shares the library's lazy-init lock with the other caches.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Second check under the lock so only one array is ever stored.
          if (_emptyArray == null) {
            _emptyArray = new TrendComment[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1 int32.
     */
    public int id;
    /**
     * Field 2, a nested Trend. Null means absent, and nothing is written for it.
     */
    public Trend trend;
    /**
     * Field 3, a LikerInfo. It is created on first read and merged into on later occurrences.
     */
    public LikerInfo player;
    /**
     * Field 4, a separate LikerInfo instance from player.
     */
    public LikerInfo commentedPlayer;
    /**
     * Field 5 int32.
     */
    public int commentId;
    /**
     * Field 6 bool.
     */
    public boolean selfTrend;
    /**
     * Field 7 string.
     */
    public java.lang.String comment;
    /**
     * Field 8 int64, carried under tag 64.
     */
    public long creatAt;
    /**
     * Field 9. When an incoming number is rejected, the field keeps whatever it held before, which
     * is 0 after reset.
     */
    public int type;
    /**
     * Field 10 string.
     */
    public java.lang.String desc;

    public TrendComment() {
      reset();
    }

    /**
     * Nested messages go back to null and strings to empty, so a reused instance carries nothing
     * over from an earlier parse.
     */
    public TrendComment reset() {
      id = 0;
      trend = null;
      player = null;
      commentedPlayer = null;
      commentId = 0;
      selfTrend = false;
      comment = "";
      creatAt = 0L;
      type = 0;
      desc = "";
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Scalars are written only when non-zero, in field-number order.
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      // writeMessage prefixes the child with its cached size. The tree must therefore be sized
      // after the last change to any child, as toByteArray does by calling getSerializedSize
      // first.
      if (this.trend != null) {
        output.writeMessage(2, this.trend);
      }
      if (this.player != null) {
        output.writeMessage(3, this.player);
      }
      if (this.commentedPlayer != null) {
        output.writeMessage(4, this.commentedPlayer);
      }
      if (this.commentId != 0) {
        output.writeInt32(5, this.commentId);
      }
      // true writes 30 01; false writes nothing.
      if (this.selfTrend != false) {
        output.writeBool(6, this.selfTrend);
      }
      // comment and desc must be non-null here, because equals is called on them.
      if (!this.comment.equals("")) {
        output.writeString(7, this.comment);
      }
      if (this.creatAt != 0L) {
        output.writeInt64(8, this.creatAt);
      }
      // type is written as a plain int32 with no range check; only the reader filters it.
      if (this.type != 0) {
        output.writeInt32(9, this.type);
      }
      if (!this.desc.equals("")) {
        output.writeString(10, this.desc);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      // Starts from the base size and adds the same fields writeTo writes.
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.id);
      }
      // computeMessageSize sizes the child now and stores the result in the child's cachedSize for
      // writeTo to reuse.
      if (this.trend != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.trend);
      }
      if (this.player != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, this.player);
      }
      if (this.commentedPlayer != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.commentedPlayer);
      }
      if (this.commentId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.commentId);
      }
      if (this.selfTrend != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(6, this.selfTrend);
      }
      if (!this.comment.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.comment);
      }
      if (this.creatAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(8, this.creatAt);
      }
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(9, this.type);
      }
      if (!this.desc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(10, this.desc);
      }
      // The total is what getSerializedSize caches for this message.
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Delegates to readFrom.
      return readFrom(input);
    }

    public TrendComment readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped; an end-group marker ends the parse.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8, field 1.
          case 8: {
            this.id = input.readInt32();
            break;
          }
          // Tag 18 is field 2, length-delimited. A second occurrence merges into the same Trend
          // rather than replacing it, as protobuf does for embedded messages.
          case 18: {
            if (this.trend == null) {
              this.trend = new Trend();
            }
            input.readMessage(this.trend);
            break;
          }
          // Tag 26, field 3; same create-once-then-merge rule.
          case 26: {
            if (this.player == null) {
              this.player = new LikerInfo();
            }
            input.readMessage(this.player);
            break;
          }
          // Tag 34, field 4; a separate instance from player even though both are LikerInfo.
          case 34: {
            if (this.commentedPlayer == null) {
              this.commentedPlayer = new LikerInfo();
            }
            input.readMessage(this.commentedPlayer);
            break;
          }
          case 40: {
            // Tag 40, field 5.
            this.commentId = input.readInt32();
            break;
          }
          // Tag 48, field 6; any non-zero varint reads as true.
          case 48: {
            this.selfTrend = input.readBool();
            break;
          }
          // Tag 58 is field 7, a string.
          case 58: {
            this.comment = input.readString();
            break;
          }
          // Tag 64, field 8.
          case 64: {
            this.creatAt = input.readInt64();
            break;
          }
          // Tag 72 is field 9 with varint wire type.
          case 72: {
            // Only known enum values 0..7 are accepted
            int value = input.readInt32();
            // Example: 5 is stored, while 8 or -1 is read and dropped. The bytes are consumed
            // either way, so parsing stays aligned with the input.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                this.type = value;
                break;
            }
            break;
          }
          // Tag 82 is field 10, length-delimited: 10 shifted left three bits, plus 2.
          case 82: {
            this.desc = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Page of TrendComment records in repeated field 1, with an int32 nextIndex in field 2 and a
   * showType in field 3 that parsing limits to 0, 1 or 2.
   */
  public static final class CommentPage extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Field 1. It starts as the shared empty array, and parsing appends to a grown copy.
     */
    public TrendComment[] list;
    /**
     * Field 2 int32.
     */
    public int nextIndex;
    /**
     * Field 3 int32, filtered on read.
     */
    public int showType;

    public CommentPage() {
      reset();
    }

    /**
     * Puts list back to the shared empty array and the two ints to 0.
     */
    public CommentPage reset() {
      list = TrendComment.emptyArray();
      nextIndex = 0;
      showType = 0;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A null list is tolerated and writes nothing; null elements are skipped.
      if (this.list != null && this.list.length > 0) {
        for (int i = 0; i < this.list.length; i++) {
          TrendComment element = this.list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      // nextIndex 0 is treated as absent.
      if (this.nextIndex != 0) {
        output.writeInt32(2, this.nextIndex);
      }
      // showType is written as held; only parsing checks the range.
      if (this.showType != 0) {
        output.writeInt32(3, this.showType);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each non-null comment costs its tag byte, its varint length and its own size.
      if (this.list != null && this.list.length > 0) {
        for (int i = 0; i < this.list.length; i++) {
          TrendComment element = this.list[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.nextIndex);
      }
      if (this.showType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.showType);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public CommentPage readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped; an end-group marker ends the parse.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 opens a run of comments. The run is counted, then read into a grown copy of
          // list.
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Example: list already holds 4 comments from an earlier merge and a run of 2 arrives,
            // giving an array of 6 whose last two slots are new.
            int i = this.list == null ? 0 : this.list.length;
            TrendComment[] newArray =
                new TrendComment[i + arrayLength];
            if (i != 0) {
              // The earlier comments are carried over by reference.
              java.lang.System.arraycopy(this.list, 0, newArray, 0, i);
            }
            // Reads each element but the last, consuming the tag 10 that the count guarantees
            // comes next.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TrendComment();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TrendComment();
            // The final element's following tag is left for the outer readTag.
            input.readMessage(newArray[i]);
            // list changes only after the whole run is read.
            this.list = newArray;
            break;
          }
          // Tag 16, field 2.
          case 16: {
            this.nextIndex = input.readInt32();
            break;
          }
          // Tag 24, field 3. Values 0 to 2 are stored; anything else is consumed and ignored,
          // leaving showType unchanged.
          case 24: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.showType = value;
                break;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Pairs an int32 index in field 1 with a showType in field 2 that, as in CommentPage, parsing
   * limits to 0..2.
   */
  public static final class IndexedShowType extends
      com.google.protobuf.nano.MessageNano {

    public int index;
    public int showType;

    public IndexedShowType() {
      reset();
    }

    /**
     * Zeroes both fields.
     */
    public IndexedShowType reset() {
      index = 0;
      showType = 0;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Example: index 7 and showType 2 encode as 08 07 10 02.
      if (this.index != 0) {
        output.writeInt32(1, this.index);
      }
      if (this.showType != 0) {
        output.writeInt32(2, this.showType);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Sized under the same non-zero conditions as writeTo.
      if (this.index != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.index);
      }
      if (this.showType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.showType);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public IndexedShowType readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8, field 1, stored unchecked.
          case 8: {
            this.index = input.readInt32();
            break;
          }
          // Tag 16, field 2. Values outside 0..2 are dropped; for example, 3 leaves showType at
          // its previous value.
          case 16: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.showType = value;
                break;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * A single int32 counter, num, in field 1.
   */
  public static final class RedPoint extends
      com.google.protobuf.nano.MessageNano {

    public int num;

    public RedPoint() {
      reset();
    }

    /**
     * Resets num to 0.
     */
    public RedPoint reset() {
      num = 0;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // num 0 writes nothing, so a default RedPoint encodes to zero bytes.
      if (this.num != 0) {
        output.writeInt32(1, this.num);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // For num 4 this adds 2: one tag byte and one value byte.
      if (this.num != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.num);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public RedPoint readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8, field 1; a later occurrence overwrites an earlier one.
          case 8: {
            this.num = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Fieldless request: writeTo is inherited and writes nothing, and parsing skips every field it
   * is given.
   */
  public static final class EmptyRequest extends
      com.google.protobuf.nano.MessageNano {


    public EmptyRequest() {
      reset();
    }

    /**
     * Only the cached size is reset.
     */
    public EmptyRequest reset() {
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Delegates to readFrom.
      return readFrom(input);
    }

    public EmptyRequest readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Skips any field; returns on tag 0 or an end-group marker.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }


  /**
   * Wraps one optional RedPoint in field 1.
   */
  public static final class RedPointResponse extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Null when absent; writeTo and the size computation both skip it then.
     */
    public RedPoint redPoint;

    public RedPointResponse() {
      reset();
    }

    /**
     * Drops the nested RedPoint rather than resetting it.
     */
    public RedPointResponse reset() {
      redPoint = null;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A RedPoint with num 0 is still written, as an empty nested record (0A 00), and reads back
      // as a non-null RedPoint.
      if (this.redPoint != null) {
        output.writeMessage(1, this.redPoint);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // For an empty RedPoint this is 1 + 1 + 0 = 2.
      if (this.redPoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.redPoint);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public RedPointResponse readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10, field 1. The RedPoint is created on first sight and merged into on repeats.
          case 10: {
            if (this.redPoint == null) {
              this.redPoint = new RedPoint();
            }
            input.readMessage(this.redPoint);
            break;
          }
        }
      }
    }
  }

  /**
   * Fieldless response; parsing only skips fields.
   */
  public static final class EmptyResponse extends
      com.google.protobuf.nano.MessageNano {


    public EmptyResponse() {
      reset();
    }

    /**
     * Marks the size stale.
     */
    public EmptyResponse reset() {
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Delegates to readFrom.
      return readFrom(input);
    }

    public EmptyResponse readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Returns on an end-group marker; other tags are consumed.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * List of PostTag records in repeated field 1.
   */
  public static final class ItemList2 extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Starts as PostTag's shared empty array; parsing appends to a new copy.
     */
    public PostTag[] item;

    public ItemList2() {
      reset();
    }

    /**
     * Points item at the shared empty array.
     */
    public ItemList2 reset() {
      item = PostTag.emptyArray();
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null elements are skipped, so they do not survive a round trip.
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          PostTag element = this.item[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each non-null tag record adds its tag, length and body sizes.
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          PostTag element = this.item[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public ItemList2 readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10: a run of consecutive PostTag records.
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Starts writing after the existing elements.
            int i = this.item == null ? 0 : this.item.length;
            PostTag[] newArray =
                new PostTag[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.item, 0, newArray, 0, i);
            }
            // For each element but the last, read it and consume the next tag 10.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PostTag();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PostTag();
            // The last element's successor tag belongs to the outer loop.
            input.readMessage(newArray[i]);
            // The new array replaces item only after the run is complete.
            this.item = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Fieldless notice; parsing drains the input.
   */
  public static final class EmptyNotice2 extends
      com.google.protobuf.nano.MessageNano {


    public EmptyNotice2() {
      reset();
    }

    /**
     * Invalidates the cached size only.
     */
    public EmptyNotice2 reset() {
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Delegates to readFrom.
      return readFrom(input);
    }

    public EmptyNotice2 readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Skips unknown fields until tag 0 or an end-group marker.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Pairs a GroupOwnerInfo profile in field 1 with a 64-bit roomId in field 2. It is the element
   * type of RoomList.item and LikerList.likers.
   */
  public static final class Liker extends com.google.protobuf.nano.MessageNano {

    /**
     * Cache behind emptyArray().
     */
    private static volatile Liker[] _emptyArray;
    /**
     * Returns one shared zero-length Liker array, created on first use under the library lock.
     */
    public static Liker[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Re-checked inside the lock to avoid storing two arrays.
          if (_emptyArray == null) {
            _emptyArray = new Liker[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, null until it is set or parsed.
     */
    public GroupOwnerInfo info;
    /**
     * Field 2 int64.
     */
    public long roomId;

    public Liker() {
      reset();
    }

    /**
     * Drops the nested profile and zeroes roomId.
     */
    public Liker reset() {
      info = null;
      roomId = 0L;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A present profile is written even if all its own fields are default, which costs two
      // bytes.
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      // roomId 0 is omitted.
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Sizes the nested profile, which also caches its size for writeTo.
      if (this.info != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.info);
      }
      if (this.roomId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.roomId);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public Liker readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10, field 1; repeats merge into the same GroupOwnerInfo.
          case 10: {
            if (this.info == null) {
              this.info = new GroupOwnerInfo();
            }
            input.readMessage(this.info);
            break;
          }
          // Tag 16, field 2.
          case 16: {
            this.roomId = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Page of Liker entries in field 1, with an int32 nextIndex in field 2.
   */
  public static final class RoomList extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Starts as Liker's shared empty array.
     */
    public Liker[] item;
    /**
     * Field 2 int32.
     */
    public int nextIndex;

    public RoomList() {
      reset();
    }

    /**
     * Resets the list to the shared empty array and nextIndex to 0.
     */
    public RoomList reset() {
      item = Liker.emptyArray();
      nextIndex = 0;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null entries are skipped on write.
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          Liker element = this.item[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      // nextIndex 0 is not written.
      if (this.nextIndex != 0) {
        output.writeInt32(2, this.nextIndex);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must cover the same non-null entries as writeTo.
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          Liker element = this.item[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.nextIndex);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public RoomList readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10, field 1: a run of Liker records.
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Example: an empty list and a run of 3 give an array of 3, filled at indices 0 to 2.
            int i = this.item == null ? 0 : this.item.length;
            Liker[] newArray =
                new Liker[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.item, 0, newArray, 0, i);
            }
            // Reads each element but the last and consumes the tag 10 that follows it.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Liker();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Liker();
            // The final element is read without touching the next tag.
            input.readMessage(newArray[i]);
            this.item = newArray;
            break;
          }
          // Tag 16, field 2.
          case 16: {
            this.nextIndex = input.readInt32();
            break;
          }
        }
      }
    }
  }

    /**
     * Names a group in field 1 and a player in field 2, with an opt code in field 3 that parsing
     * limits to 0..3.
     */
    final class LeaveGroupRequest extends MessageNano {

        /**
         * Field 1 int64.
         */
        public long groupId;
        /**
         * Field 2 int64.
         */
        public long leavePlayerId;
        /**
         * Field 3 int32, filtered on read.
         */
        public int opt;

        public LeaveGroupRequest() {
            clear();
        }

        /**
         * Zeroes all three fields.
         */
        public LeaveGroupRequest clear() {
            groupId = 0L;
            leavePlayerId = 0L;
            opt = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: groupId 1, leavePlayerId 2 and opt 3 encode as 08 01 10 02 18 03.
            if (this.groupId != 0L) {
                output.writeInt64(1, this.groupId);
            }
            if (this.leavePlayerId != 0L) {
                output.writeInt64(2, this.leavePlayerId);
            }
            // opt is written as given; the 0..3 limit applies only when reading.
            if (this.opt != 0) {
                output.writeInt32(3, this.opt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Size matches writeTo; the example gives 6.
            if (this.groupId != 0L) {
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
            return readFrom(input);
        }

        public LeaveGroupRequest readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Known cases come first and unknown tags are handled in default at the end;
                    // the order of the case labels does not change the dispatch.
                    case 8:
                        this.groupId = input.readInt64();
                        break;
                    case 16:
                        this.leavePlayerId = input.readInt64();
                        break;
                    // Example: 2 is stored, while 4 is consumed and discarded so opt stays as it
                    // was.
                    case 24: {
                        int value = input.readInt32();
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
                    // Everything else is skipped; an end-group marker ends the parse.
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
     * Page of GroupStat entries in field 1, with an int32 nextIndex in field 2.
     */
    final class GroupList extends MessageNano {

        /**
         * Declared with C-style brackets; it is an ordinary GroupStat array that starts as
         * GroupStat's shared empty array.
         */
        public GroupStat item[];
        /**
         * Field 2 int32.
         */
        public int nextIndex;

        public GroupList() {
            clear();
        }

        /**
         * Resets item to the shared empty array and nextIndex to 0.
         */
        public GroupList clear() {
            item = GroupStat.getEmptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null GroupStat becomes its own field-1 record.
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    GroupStat element = this.item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // nextIndex 0 is omitted.
            if (this.nextIndex != 0) {
                output.writeInt32(2, this.nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sized with the same null and zero rules as writeTo.
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    GroupStat element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.nextIndex != 0) {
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
                    // Tag 10: a run of GroupStat records.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New elements go after any from an earlier merge.
                        int i = this.item == null ? 0 : this.item.length;
                        GroupStat newArray[] = new GroupStat[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, i);
                        }
                        // Each element but the last consumes its trailing tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupStat();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GroupStat();
                        // The last element leaves the next tag for the outer loop.
                        input.readMessage(newArray[i]);
                        this.item = newArray;
                        break;
                    }
                    // Tag 16, field 2.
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
     * Group description: an id, three strings, a clan id, a status limited to 0..4 on read and two
     * flags, in fields 1 to 8. GroupInfo3 and GroupStat nest it.
     */
    final class GroupDetail extends MessageNano {

        /**
         * Field 1 int64.
         */
        public long groupId;
        /**
         * Fields 2 to 4 are strings, reset to empty rather than null.
         */
        public String groupName;
        public String groupImg;
        public String groupDescribe;
        /**
         * Field 5 int64.
         */
        public long clanId;
        /**
         * Field 6. Parsing leaves it unchanged for values outside 0..4.
         */
        public int status;
        /**
         * Field 7 bool.
         */
        public boolean isStore;
        /**
         * Field 8 bool.
         */
        public boolean isAuditing;

        public GroupDetail() {
            clear();
        }

        /**
         * Strings go to empty, numbers to 0 and flags to false.
         */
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
            // groupId 0 is omitted.
            if (this.groupId != 0L) {
                output.writeInt64(1, this.groupId);
            }
            // Strings are written only when non-empty, and each must be non-null since equals is
            // called on it.
            if (!this.groupName.equals("")) {
                output.writeString(2, this.groupName);
            }
            if (!this.groupImg.equals("")) {
                output.writeString(3, this.groupImg);
            }
            if (!this.groupDescribe.equals("")) {
                output.writeString(4, this.groupDescribe);
            }
            // clanId uses tag 0x28.
            if (this.clanId != 0L) {
                output.writeInt64(5, this.clanId);
            }
            // status is written unchecked; the 0..4 range applies only on read.
            if (this.status != 0) {
                output.writeInt32(6, this.status);
            }
            // Booleans are written only when true; isStore then costs tag 0x38 and 01.
            if (this.isStore) {
                output.writeBool(7, this.isStore);
            }
            // isAuditing uses tag 0x40, field 8.
            if (this.isAuditing) {
                output.writeBool(8, this.isAuditing);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Same fields and conditions as writeTo, so the size matches the bytes.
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
                    // Tag 8, field 1.
                    case 8:
                        this.groupId = input.readInt64();
                        break;
                    // Tags 18, 26 and 34 are fields 2 to 4, all length-delimited strings.
                    case 18:
                        this.groupName = input.readString();
                        break;
                    case 26:
                        this.groupImg = input.readString();
                        break;
                    case 34:
                        this.groupDescribe = input.readString();
                        break;
                    // Tag 40, field 5.
                    case 40:
                        this.clanId = input.readInt64();
                        break;
                    // Tag 48, field 6. Values 0 to 4 are stored; for example, 5 is dropped.
                    case 48: {
                        int value = input.readInt32();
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
                    // Tag 56, field 7.
                    case 56:
                        this.isStore = input.readBool();
                        break;
                    // Tag 64, field 8.
                    case 64:
                        this.isAuditing = input.readBool();
                        break;
                    // Unknown tags are skipped.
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
     * Message with no fields; its reader is the if/else form of the skip-everything loop.
     */
    final class EmptyResponse2 extends MessageNano {

        public EmptyResponse2() {
            clear();
        }

        /**
         * Only the cached size is reset.
         */
        public EmptyResponse2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFrom.
            return readFrom(input);
        }

        public EmptyResponse2 readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Stops at tag 0 or when skipping reaches an end-group marker; every other tag is
                // skipped.
                if (tag == 0) {
                    return this;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fieldless request; parsing consumes and drops everything.
     */
    final class EmptyRequest3 extends MessageNano {

        public EmptyRequest3() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public EmptyRequest3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFrom.
            return readFrom(input);
        }

        public EmptyRequest3 readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Returns on tag 0; other tags are skipped until an end-group marker.
                if (tag == 0) {
                    return this;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Group summary: a nested GroupDetail in field 1, member and trend counts in fields 2 and 3,
     * the owner's GroupOwnerInfo in field 4 and an int32 applyNum in field 5.
     */
    final class GroupInfo3 extends MessageNano {

        /**
         * Field 1, null when absent.
         */
        public GroupDetail baseDetail;
        public int memberNum;
        public int trendNum;
        /**
         * Field 4, null when absent.
         */
        public GroupOwnerInfo ownerInfo;
        /**
         * Field 5 int32.
         */
        public int applyNum;

        public GroupInfo3() {
            clear();
        }

        /**
         * Drops both nested messages and zeroes the counts.
         */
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
            // A present GroupDetail is written with a length prefix taken from its cached size.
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
            // Sizing the children here also caches their sizes for writeTo.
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
                    // Tag 10, field 1. The GroupDetail is created once, and later occurrences
                    // merge into it field by field.
                    case 10:
                        if (this.baseDetail == null) {
                            this.baseDetail = new GroupDetail();
                        }
                        input.readMessage(this.baseDetail);
                        break;
                    // Tags 16 and 24 are fields 2 and 3.
                    case 16:
                        this.memberNum = input.readInt32();
                        break;
                    case 24:
                        this.trendNum = input.readInt32();
                        break;
                    // Tag 34, field 4; same create-once rule for ownerInfo.
                    case 34:
                        if (this.ownerInfo == null) {
                            this.ownerInfo = new GroupOwnerInfo();
                        }
                        input.readMessage(this.ownerInfo);
                        break;
                    // Tag 40, field 5.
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

    /**
     * A single 64-bit group id in field 1.
     */
    final class GroupIdRequest extends MessageNano {

        public long groupId;

        public GroupIdRequest() {
            clear();
        }

        /**
         * Zeroes groupId.
         */
        public GroupIdRequest clear() {
            groupId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // groupId 0 gives an empty message of zero bytes.
            if (this.groupId != 0L) {
                output.writeInt64(1, this.groupId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Adds the tag byte plus the varint length of the id.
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
                    // Tag 8, field 1.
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

    /**
     * Group id in field 1 and int32 index in field 2. It has the same wire layout as GroupIndex
     * further down, so bytes from one parse as the other.
     */
    final class GroupIndex2 extends MessageNano {

        public long groupId;
        public int index;

        public GroupIndex2() {
            clear();
        }

        /**
         * Zeroes both fields.
         */
        public GroupIndex2 clear() {
            groupId = 0L;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Example: groupId 9 and index 2 encode as 08 09 10 02.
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
            // Matches writeTo; the example gives 4.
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
                    // Tag 8 is field 1; tag 16 below is field 2.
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
     * Triple of a playerGroupType in field 1 that parsing limits to 0..2, a player id in field 2
     * and an int32 index in field 3.
     */
    final class PlayerGroupInfo extends MessageNano {

        public int playerGroupType;
        public long playerId;
        public int index;

        public PlayerGroupInfo() {
            clear();
        }

        /**
         * Zeroes all three fields.
         */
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
            // playerGroupType is written as held.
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
            // Sized under the same non-zero conditions as writeTo.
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
                    // Tag 8, field 1. Values 0 to 2 are kept; others are read and dropped.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                 this.playerGroupType = value;
                                 break;
                        }
                        break;
                    }
                    // Tag 16, field 2.
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    // Tag 24, field 3.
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
     * One group row: a nested GroupDetail in field 1, member and trend counts in fields 2 and 3
     * and an isOwner flag in field 4. It is the element of GroupList.item and ItemList.item.
     */
    final class GroupStat extends MessageNano {

        /**
         * Backing field for getEmptyArray(); this class names the getter differently from the
         * other caches in the file.
         */
        private static volatile GroupStat[] emptyArray;

        public GroupDetail baseDetail;
        public int memberNum;
        public int trendNum;
        public boolean isOwner;

        /**
         * Returns one shared zero-length GroupStat array, built on first use.
         */
        public static GroupStat[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Re-checked under the lock so only one array is stored.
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

        /**
         * Drops baseDetail and resets the counts and the flag.
         */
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
            // baseDetail is written with the length prefix from its cached size.
            if (this.baseDetail != null) {
                output.writeMessage(1, this.baseDetail);
            }
            if (this.memberNum != 0) {
                output.writeInt32(2, this.memberNum);
            }
            if (this.trendNum != 0) {
                output.writeInt32(3, this.trendNum);
            }
            // isOwner is written only when true, as 20 01.
            if (this.isOwner) {
                output.writeBool(4, this.isOwner);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizing the nested detail here fills its cached size.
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
                    // Tag 10, field 1; repeats merge into one GroupDetail.
                    case 10:
                        if (this.baseDetail == null) {
                            this.baseDetail = new GroupDetail();
                        }
                        input.readMessage(this.baseDetail);
                        break;
                    // Tags 16 and 24 are fields 2 and 3.
                    case 16:
                        this.memberNum = input.readInt32();
                        break;
                    case 24:
                        this.trendNum = input.readInt32();
                        break;
                    // Tag 32, field 4, a bool.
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

  /**
   * Fieldless message whose reader is a do/while loop: read a tag, skip it, and stop at tag 0 or
   * an end-group marker.
   */
  final class EmptyResponse3 extends MessageNano {
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Delegates to readFields.
      return readFields(input);
    }

    /**
     * The constructor calls reset, which only invalidates the cached size.
     */
    public EmptyResponse3() {reset();}
    public EmptyResponse3 reset() {
      this.cachedSize = -1;
      return this;
    }

    public EmptyResponse3 readFields(CodedInputByteBufferNano input) throws IOException {
      int tag;
      // The condition short-circuits, so tag 0 ends the loop without calling parseUnknownField.
      do {
        tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      // Returns this whichever way the loop ended.
      return this;
    }
  }

  /**
   * Fieldless message with the same do/while reader as EmptyResponse3.
   */
  final class EmptyResponse4 extends MessageNano {
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Delegates to readFields.
      return readFields(input);
    }

    /**
     * The constructor resets the cached size through reset.
     */
    public EmptyResponse4() {reset();}
    public EmptyResponse4 reset() {
      this.cachedSize = -1;
      return this;
    }

    public EmptyResponse4 readFields(CodedInputByteBufferNano input) throws IOException {
      int tag;
      // Skips fields until tag 0 or an end-group marker stops the loop.
      do {
        tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      return this;
    }
  }

  /**
   * A single 64-bit group id in field 1, parsed with an if/else chain.
   */
  final class GroupRequest extends MessageNano {
    /**
     * Field 1 int64.
     */
    public long groupId;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Delegates to readFields.
      return readFields(input);
    }

    public GroupRequest() {reset();}
    /**
     * Zeroes groupId and the cached size marker.
     */
    public GroupRequest reset() {
      this.groupId = 0L;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Comparing the long with int 0 widens the 0, so this is the same test as against 0L.
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      super.writeTo(output);
    }

    /**
     * Also an override of the base method; it must count exactly what writeTo writes.
     */
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      return size;
    }

    /**
     * Reads tags until 0. Tag 8 sets groupId; anything else is skipped.
     */
    public GroupRequest readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // A second tag 8 overwrites the first.
        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Group id in field 1 and a free-text applyMsg in field 2.
   */
  final class ApplyRequest extends MessageNano {
    public long groupId;
    /**
     * Field 2 string, reset to empty.
     */
    public String applyMsg;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public ApplyRequest() {reset();}
    /**
     * Zeroes the id and empties the message.
     */
    public ApplyRequest reset() {
      this.groupId = 0L;
      this.applyMsg = "";
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // groupId 0 is not written.
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      // applyMsg must be non-null; reset sets it to empty.
      if (!this.applyMsg.equals("")) {
        output.writeString(2, this.applyMsg);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Size follows the same two conditions as writeTo.
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      // Example: applyMsg "hi" adds 1 + 1 + 2 = 4.
      if (!this.applyMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.applyMsg);
      }

      return size;
    }

    public ApplyRequest readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // Tag 8, field 1.
        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (tag == 18) {
          // Tag 18 is field 2, length-delimited.
          this.applyMsg = input.readString();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Group id in field 1 and int32 index in field 2, parsed with an if/else chain.
   */
  final class GroupIndex extends MessageNano {
    public long groupId;
    public int index;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public GroupIndex() {reset();}
    /**
     * Zeroes both fields.
     */
    public GroupIndex reset() {
      this.groupId = 0L;
      this.index = 0;
      this.cachedSize = -1;
      return this;
    }

    /**
     * Overrides the base writer; zero fields are skipped.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      if (this.index != 0) {
        output.writeInt32(2, this.index);
      }

      super.writeTo(output);
    }

    /**
     * Must match writeTo field for field.
     */
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
      }

      return size;
    }

    public GroupIndex readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // Tag 8, field 1.
        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (tag == 16) {
          // Tag 16, field 2.
          this.index = input.readInt32();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Record of one application: player id, group id, an int64 applyAt and the message text, in
   * fields 1 to 4.
   */
  final class ApplyInfo extends MessageNano {
    public long playerId;
    public long groupId;
    public long applyAt;
    /**
     * Field 4 string, reset to empty.
     */
    public String applyMsg;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public ApplyInfo() {reset();}
    /**
     * Zeroes the ids and applyAt and empties the message.
     */
    public ApplyInfo reset() {
      this.playerId = 0L;
      this.groupId = 0L;
      this.applyAt = 0L;
      this.applyMsg = "";
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each int64 is written only when non-zero, in field order.
      if (this.playerId != 0) {
        output.writeInt64(1, this.playerId);
      }

      if (this.groupId != 0) {
        output.writeInt64(2, this.groupId);
      }

      // applyAt uses tag 0x18, field 3.
      if (this.applyAt != 0) {
        output.writeInt64(3, this.applyAt);
      }

      // applyMsg must be non-null; empty counts as absent.
      if (!this.applyMsg.equals("")) {
        output.writeString(4, this.applyMsg);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The size mirrors writeTo condition by condition.
      if (this.playerId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }

      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.groupId);
      }

      if (this.applyAt != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.applyAt);
      }

      if (!this.applyMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.applyMsg);
      }

      return size;
    }

    public ApplyInfo readFields(CodedInputByteBufferNano input) throws IOException {

      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        if (tag == 8) {
          // Tag 8, field 1.
          this.playerId = input.readInt64();
        } else if (tag == 16) {
          // Tag 16, field 2.
          this.groupId = input.readInt64();
        } else if (tag == 24) {
          // Tag 24, field 3.
          this.applyAt = input.readInt64();
        } else if (tag == 34) {
          // Tag 34, field 4, a string.
          this.applyMsg = input.readString();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Member entry pairing an ApplyInfo in field 1 with a GroupOwnerInfo profile in field 2; it is
   * the element of MemberList.item.
   */
  final class MemberInfo extends MessageNano {
    /**
     * Despite its name, this holds only the shared zero-length array that getInstances() returns.
     */
    private static volatile MemberInfo[] instances;
    /**
     * Field 1, null when absent.
     */
    public ApplyInfo info;
    /**
     * Field 2, null when absent.
     */
    public GroupOwnerInfo baseInfo;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Delegates to readFields.
      return readFields(input);
    }

    // Shared empty array, lazily created, used as the default for repeated fields.
    public static MemberInfo[] getInstances() {
      // The unsynchronized read skips the lock once the array exists; the check inside the lock
      // stops a second array from being stored.
      if (instances == null) {
        synchronized(InternalNano.LAZY_INIT_LOCK) {
          if (instances == null) {
            instances = new MemberInfo[0];
          }
        }
      }

      return instances;
    }

    public MemberInfo() {reset();}
    /**
     * Drops both nested messages.
     */
    public MemberInfo reset() {
      this.info = null;
      this.baseInfo = null;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each present nested message is written with a length prefix from its cached size.
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }

      if (this.baseInfo != null) {
        output.writeMessage(2, this.baseInfo);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Sizing here caches the children's sizes for writeTo.
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }

      if (this.baseInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.baseInfo);
      }

      return size;
    }

    public MemberInfo readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // Tag 10, field 1; the ApplyInfo is created once and merged on repeats.
        if (tag == 10) {
          if (this.info == null) {
            this.info = new ApplyInfo();
          }

          input.readMessage(this.info);
        } else if (tag == 18) {
          // Tag 18, field 2; same create-once rule for baseInfo.
          if (this.baseInfo == null) {
            this.baseInfo = new GroupOwnerInfo();
          }

          input.readMessage(this.baseInfo);
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Player profile: two 64-bit ids, sex, name, signature, charm and wealth levels, icon and a
   * nested LikerInfo clan, in fields 1 to 9. Liker, GroupInfo3 and MemberInfo reuse it.
   */
  final class GroupOwnerInfo extends MessageNano {
    public long playerId;
    public long playerId2;
    /**
     * Field 3, stored as read with no range check, unlike LikerInfo.sex.
     */
    public int sex;
    public String name;
    public String signature;
    /**
     * Field 6 int32.
     */
    public int charmLv;
    /**
     * Field 7 int32.
     */
    public int wealthLv;
    public String icon;
    /**
     * Field 9, a LikerInfo; null when absent.
     */
    public LikerInfo clan;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public GroupOwnerInfo() {reset();}
    /**
     * Strings become empty and clan null, so writeTo can call equals on every string.
     */
    public GroupOwnerInfo reset() {
      this.playerId = 0L;
      this.playerId2 = 0L;
      this.sex = 0;
      this.name = "";
      this.signature = "";
      this.charmLv = 0;
      this.wealthLv = 0;
      this.icon = "";
      this.clan = null;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The scalars and strings are written in field order when not at their defaults.
      if (this.playerId != 0) {
        output.writeInt64(1, this.playerId);
      }

      if (this.playerId2 != 0) {
        output.writeInt64(2, this.playerId2);
      }

      // sex is written unchecked.
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }

      // name, signature and icon must be non-null.
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }

      if (!this.signature.equals("")) {
        output.writeString(5, this.signature);
      }

      if (this.charmLv != 0) {
        output.writeInt32(6, this.charmLv);
      }

      if (this.wealthLv != 0) {
        output.writeInt32(7, this.wealthLv);
      }

      if (!this.icon.equals("")) {
        output.writeString(8, this.icon);
      }

      // A present clan is written even if it is itself all defaults.
      if (this.clan != null) {
        output.writeMessage(9, this.clan);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Follows writeTo's conditions exactly, so the length a parent writes matches.
      if (this.playerId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }

      if (this.playerId2 != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId2);
      }

      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }

      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }

      if (!this.signature.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.signature);
      }

      if (this.charmLv != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLv);
      }

      if (this.wealthLv != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthLv);
      }

      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
      }

      if (this.clan != null) {
        // Adds tag, length varint and the clan's own size.
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.clan);
      }

      return size;
    }

    public GroupOwnerInfo readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // Tag 8, field 1.
        if (tag == 8) {
          this.playerId = input.readInt64();
        } else if (tag == 16) {
          // Tag 16, field 2.
          this.playerId2 = input.readInt64();
        } else if (tag == 24) {
          // Any int32 is accepted here.
          this.sex = input.readInt32();
        } else if (tag == 34) {
          // Tag 34, field 4.
          this.name = input.readString();
        } else if (tag == 42) {
          // Tag 42, field 5.
          this.signature = input.readString();
        } else if (tag == 48) {
          // Tag 48, field 6.
          this.charmLv = input.readInt32();
        } else if (tag == 56) {
          // Tag 56, field 7.
          this.wealthLv = input.readInt32();
        } else if (tag == 66) {
          // Tag 66, field 8.
          this.icon = input.readString();
        } else if (tag == 74) {
          // 74 is field 9, length-delimited. As with MemberInfo, a repeated occurrence merges into
          // the existing LikerInfo.
          if (this.clan == null) {
            this.clan = new LikerInfo();
          }

          input.readMessage(this.clan);
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Page of MemberInfo entries in field 1, with an int32 nextIndex in field 2.
   */
  final class MemberList extends MessageNano {
    /**
     * Starts as the array from MemberInfo.getInstances().
     */
    public MemberInfo[] item;
    public int nextIndex;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public MemberList() {reset();}
    /**
     * Resets item to the shared empty array and nextIndex to 0.
     */
    public MemberList reset() {
      this.item = MemberInfo.getInstances();
      this.nextIndex = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null entries are skipped.
      if (this.item != null && this.item.length > 0) {
        for(int i = 0; i < this.item.length; ++i) {
          MemberInfo element = this.item[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }

      // nextIndex 0 is omitted.
      if (this.nextIndex != 0) {
        output.writeInt32(2, this.nextIndex);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Counts the same non-null entries as writeTo.
      if (this.item != null && this.item.length > 0) {
        for(int i = 0; i < this.item.length; ++i) {
          MemberInfo element = this.item[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }

      if (this.nextIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextIndex);
      }

      return size;
    }

    public MemberList readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // Tag 10: a run of MemberInfo records.
        if (tag == 10) {
          // The run length includes the current record, so it is at least 1.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Appends after any entries from an earlier merge.
          int i = this.item == null ? 0 : this.item.length;
          MemberInfo[] newArray = new MemberInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.item, 0, newArray, 0, i);
          }

          // The same grow-and-append loop written as a while: every element but the last consumes
          // the tag 10 that follows it.
          while(i < newArray.length - 1) {
            newArray[i] = new MemberInfo();
            input.readMessage(newArray[i]);
            input.readTag();
            ++i;
          }

          // The last element is read without consuming the next tag, which the outer loop reads.
          newArray[i] = new MemberInfo();
          input.readMessage(newArray[i]);
          // item switches only once the run is fully read.
          this.item = newArray;
        } else if (tag == 16) {
          // Tag 16, field 2.
          this.nextIndex = input.readInt32();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Group id, player id and an opt code that parsing limits to 0..3, in fields 1 to 3. It has the
   * same wire layout as LeaveGroupRequest.
   */
  final class GroupMemberOption extends MessageNano {
    public long groupId;
    public long playerId;
    /**
     * Field 3 int32, filtered on read.
     */
    public int opt;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public GroupMemberOption() {reset();}
    /**
     * Zeroes all three fields.
     */
    public GroupMemberOption reset() {
      this.groupId = 0L;
      this.playerId = 0L;
      this.opt = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero fields are skipped.
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      if (this.playerId != 0) {
        output.writeInt64(2, this.playerId);
      }

      // opt is written unchecked.
      if (this.opt != 0) {
        output.writeInt32(3, this.opt);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Same fields and conditions as writeTo.
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      if (this.playerId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }

      if (this.opt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.opt);
      }

      return size;
    }

    public GroupMemberOption readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // Tag 8, field 1.
        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (tag == 16) {
          // Tag 16, field 2.
          this.playerId = input.readInt64();
        } else if (tag == 24) {
          // Tag 24, field 3.
          int value = input.readInt32();
          // Example: 3 is stored, while 7 is consumed and dropped.
          if (value == 0 || value == 1 || value == 2 || value == 3) {
            this.opt = value;
          }
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Group id in field 1 and an opt code in field 2 that, unlike GroupMemberOption.opt, is stored
   * unchecked.
   */
  final class GroupOption extends MessageNano {
    public long groupId;
    public int opt;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public GroupOption() {reset();}
    /**
     * Zeroes both fields.
     */
    public GroupOption reset() {
      this.groupId = 0L;
      this.opt = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // groupId 0 is omitted.
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      // opt 0 is omitted.
      if (this.opt != 0) {
        output.writeInt32(2, this.opt);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      // Size mirrors writeTo.
      int size = super.computeSerializedSize();
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      if (this.opt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.opt);
      }

      return size;
    }

    public GroupOption readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // Tag 8, field 1.
        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (tag == 16) {
          // Tag 16, field 2; any int32 is kept.
          this.opt = input.readInt32();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

    /**
     * Four group attributes: id in field 1, name in 2, image in 3 and description in 4. The
     * declaration order of the fields differs from their numbers; writeTo follows the numbers.
     */
    final class GroupInfo extends MessageNano {
        public String groupDescribe;
        public long groupId;
        public String groupImg;
        public String groupName;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public GroupInfo() {
            reset();
        }

        /**
         * Strings go to empty, never null.
         */
        public GroupInfo reset() {
            groupId = 0L;
            groupName = "";
            groupImg = "";
            groupDescribe = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in number order, each only when non-default.
            if (groupId != 0L) {
                output.writeInt64(1, groupId);
            }
            // Strings must be non-null.
            if (!groupName.equals("")) {
                output.writeString(2, groupName);
            }
            if (!groupImg.equals("")) {
                output.writeString(3, groupImg);
            }
            if (!groupDescribe.equals("")) {
                output.writeString(4, groupDescribe);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Size matches writeTo condition for condition.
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
         * Tags 8, 18, 26 and 34 map to fields 1 to 4; others are skipped.
         */
        public GroupInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // A repeated tag overwrites the earlier value.
                    groupId = input.readInt64();
                } else if (tag == 18) {
                    // Tag 18, field 2.
                    groupName = input.readString();
                } else if (tag == 26) {
                    // Tag 26, field 3.
                    groupImg = input.readString();
                } else if (tag == 34) {
                    // Tag 34, field 4.
                    groupDescribe = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Id, three strings and an int64 level. level uses field 6, so a field 5 that arrives is
     * skipped as unknown.
     */
    final class LevelInfo extends MessageNano {
        public String iconWord;
        public long id;
        /**
         * Field 6, under tag 48.
         */
        public long level;
        public String levelName;
        public String name;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public LevelInfo() {
            reset();
        }

        /**
         * Resets every field; strings become empty.
         */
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
            // Fields 1 to 4 in order, then field 6.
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
            // Tag 0x30 is field 6; for example, level 3 adds 30 03.
            if (level != 0L) {
                output.writeInt64(6, level);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must follow the same field numbers as writeTo, including 6 for level.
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
                // Uses field 6 for the tag size, matching writeTo.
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
                // Tag 8, field 1.
                if (tag == 8) {
                    id = input.readInt64();
                } else if (tag == 18) {
                    // Tags 18, 26 and 34 are fields 2 to 4.
                    iconWord = input.readString();
                } else if (tag == 26) {
                    levelName = input.readString();
                } else if (tag == 34) {
                    name = input.readString();
                } else if (tag == 48) {
                    // Tag 48 is field 6 with varint wire type.
                    level = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Page of Liker entries in field 1, with an int32 nextIndex in field 2; the same layout as
     * RoomList.
     */
    final class LikerList extends MessageNano {
        /**
         * Starts as Liker's shared empty array.
         */
        public Liker[] likers;
        public int nextIndex;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public LikerList() {
            reset();
        }

        /**
         * Resets likers to the shared empty array and nextIndex to 0.
         */
        public LikerList reset() {
            likers = Liker.emptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped on write.
            if (likers != null && likers.length > 0) {
                for (int i = 0; i < likers.length; i++) {
                    Liker element = likers[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // nextIndex 0 is omitted.
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts the same non-null entries as writeTo.
            if (likers != null && likers.length > 0) {
                for (int i = 0; i < likers.length; i++) {
                    Liker element = likers[i];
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
                // Tag 10: a run of Liker records.
                if (tag == 10) {
                    // Counts consecutive tag-10 records from the current one, then rewinds.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // existing doubles as the write index: it starts at the old length and moves
                    // through the new slots.
                    int existing = likers == null ? 0 : likers.length;
                    // Example: 2 old likers and a run of 2 give 4 slots, with indices 2 and 3
                    // filled below.
                    Liker[] newList = new Liker[arrayLength + existing];
                    if (existing != 0) {
                        System.arraycopy(likers, 0, newList, 0, existing);
                    }
                    // Each element but the last consumes its trailing tag 10.
                    for (; existing < newList.length - 1; existing++) {
                        newList[existing] = new Liker();
                        input.readMessage(newList[existing]);
                        input.readTag();
                    }
                    // The last new slot is read without consuming the next tag.
                    newList[existing] = new Liker();
                    input.readMessage(newList[existing]);
                    // The field is replaced only after the whole run is read.
                    likers = newList;
                } else if (tag == 16) {
                    // Tag 16, field 2.
                    nextIndex = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Trend id in field 1 and int32 index in field 2; the declaration order differs from the field
     * numbers.
     */
    final class TrendsIndex extends MessageNano {
        public int index;
        public long trendsId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public TrendsIndex() {
            reset();
        }

        /**
         * Zeroes both fields.
         */
        public TrendsIndex reset() {
            trendsId = 0L;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // trendsId goes first as field 1.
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
            // Sized in the same order and under the same conditions.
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
                    // Tag 8 is trendsId, field 1; tag 16 below is index.
                    trendsId = input.readInt64();
                } else if (tag == 16) {
                    index = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Wraps one CommentList in field 1.
     */
    final class TrendsComments extends MessageNano {
        /**
         * Field 1, null when absent.
         */
        public CommentList comments;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public TrendsComments() {
            reset();
        }

        public TrendsComments reset() {
            // Drops the nested list.
            comments = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A present list is written even if it is itself empty, as 0A 00.
            if (comments != null) {
                output.writeMessage(1, comments);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizing the list here fills its cached size for writeTo.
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
                // Tag 10, field 1; repeats merge into the same CommentList.
                if (tag == 10) {
                    if (comments == null) {
                        comments = new CommentList();
                    }
                    input.readMessage(comments);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Locates a comment: trend id in field 1, comment id in field 2 and index in field 3.
     */
    final class CommentRef extends MessageNano {
        public int commentId;
        public int index;
        public long trendsId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public CommentRef() {
            reset();
        }

        /**
         * Zeroes all three fields.
         */
        public CommentRef reset() {
            trendsId = 0L;
            commentId = 0;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: trendsId 1, commentId 2 and index 0 encode as 08 01 10 02.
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
            // Size mirrors writeTo; the example gives 4.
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
                // Tags 8, 16 and 24 map to fields 1 to 3.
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
     * A Trend in field 1 with LikerInfo entries in repeated field 2.
     */
    final class TrendsDetail extends MessageNano {
        /**
         * Starts as LikerInfo's shared empty array; parsing appends.
         */
        public LikerInfo[] likers;
        /**
         * Field 1, null when absent.
         */
        public Trend trends;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public TrendsDetail() {
            reset();
        }

        /**
         * Drops the trend and resets likers to the shared empty array.
         */
        public TrendsDetail reset() {
            trends = null;
            likers = LikerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The trend is written first, as field 1.
            if (trends != null) {
                output.writeMessage(1, trends);
            }
            // Each non-null liker becomes a field-2 record.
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
            // Counts the same non-null likers as writeTo.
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
                // Tag 10, field 1; repeats merge into one Trend.
                if (tag == 10) {
                    if (trends == null) {
                        trends = new Trend();
                    }
                    input.readMessage(trends);
                } else if (tag == 18) {
                    // Tag 18 is field 2, length-delimited. The count uses the same tag, so only
                    // the consecutive run of likers is read here.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // New likers are appended after any existing ones.
                    int existing = likers == null ? 0 : likers.length;
                    LikerInfo[] newList = new LikerInfo[arrayLength + existing];
                    if (existing != 0) {
                        System.arraycopy(likers, 0, newList, 0, existing);
                    }
                    // Each element but the last consumes the following tag 18.
                    for (; existing < newList.length - 1; existing++) {
                        newList[existing] = new LikerInfo();
                        input.readMessage(newList[existing]);
                        input.readTag();
                    }
                    // The last liker leaves the next tag for the outer loop.
                    newList[existing] = new LikerInfo();
                    input.readMessage(newList[existing]);
                    // likers is replaced only after the run completes.
                    likers = newList;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A single trend id in field 1.
     */
    final class TrendsRef extends MessageNano {
        public long trendsId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public TrendsRef() {
            reset();
        }

        public TrendsRef reset() {
            // Zeroes trendsId.
            trendsId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // trendsId 0 gives zero bytes.
            if (trendsId != 0L) {
                output.writeInt64(1, trendsId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Tag byte plus varint length of the id.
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
                    // Tag 8, field 1.
                    trendsId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Page of Trend messages in field 1, with an int32 nextIndex in field 2.
     */
    final class FeedList extends MessageNano {
        /**
         * Starts as Trend's shared empty array.
         */
        public Trend[] list;
        public int nextIndex;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public FeedList() {
            reset();
        }

        /**
         * Resets list to the shared empty array and nextIndex to 0.
         */
        public FeedList reset() {
            list = Trend.getEmptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Elements are typed as MessageNano in this loop, which is all writeMessage needs.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    MessageNano element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // nextIndex 0 is omitted.
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts the same non-null entries as writeTo.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    MessageNano element = list[i];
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

        public FeedList mergeFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // Counts the run of tag-10 records, starting with the one just read.
                    int repeatedLen = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Keeps any trends from an earlier merge at the front.
                    int oldLen = list == null ? 0 : list.length;
                    // Example: oldLen 0 and a run of 1 make a one-slot array; the loop below then
                    // does nothing and only the final read runs.
                    Trend[] newArray = new Trend[oldLen + repeatedLen];
                    if (oldLen != 0) {
                        System.arraycopy(list, 0, newArray, 0, oldLen);
                    }
                    // For each new slot but the last, read a Trend and consume the next tag 10.
                    for (int i = oldLen; i < newArray.length - 1; i++) {
                        newArray[i] = new Trend();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last slot is addressed as length - 1, which equals the loop index after
                    // the loop.
                    newArray[newArray.length - 1] = new Trend();
                    input.readMessage(newArray[newArray.length - 1]);
                    // list is replaced once the run is read.
                    list = newArray;
                } else if (tag != 16) {
                    // Any tag other than 0, 10 and 16 is skipped; tag 16 falls to the else branch
                    // below.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 16, field 2.
                    nextIndex = input.readInt32();
                }
            }
        }
    }

    /**
     * Player id in field 1 and int32 index in field 2.
     */
    final class PlayerIndex extends MessageNano {
        public long playerId;
        public int index;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public PlayerIndex() {
            reset();
        }

        /**
         * Zeroes both fields.
         */
        public PlayerIndex reset() {
            playerId = 0L;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero fields are skipped.
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (index != 0) {
                output.writeInt32(2, index);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Size mirrors writeTo.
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
                    // Tag 8, field 1.
                    playerId = input.readInt64();
                } else if (tag != 16) {
                    // Tags other than 8 and 16 are skipped here; 16 lands in the else branch.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 16, field 2.
                    index = input.readInt32();
                }
            }
        }
    }

    /**
     * A single int32 comment id in field 1.
     */
    final class CommentKey extends MessageNano {
        public int commentId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public CommentKey() {
            reset();
        }

        public CommentKey reset() {
            // Zeroes commentId.
            commentId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // commentId 0 encodes to zero bytes.
            if (commentId != 0) {
                output.writeInt32(1, commentId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative id costs 1 + 10 = 11 bytes.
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
                    // Any tag but 8 is skipped; an end-group marker ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 8, field 1.
                    commentId = input.readInt32();
                }
            }
        }
    }

    /**
     * Describes an action on a comment: an operType that parsing limits to 0..6, the trend id, the
     * comment id, the text, and MediaUrl attachments repeated in field 5.
     */
    final class CommentOperation extends MessageNano {
        /**
         * Field 1, filtered on read.
         */
        public int operType;
        public long trendsId;
        public int commentId;
        public String comment;
        /**
         * Field 5; it starts as MediaUrl's shared empty array.
         */
        public MediaUrl[] commentMediaUrls;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public CommentOperation() {
            reset();
        }

        /**
         * Strings become empty and the attachments return to the shared empty array.
         */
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
            // operType is written unchecked.
            if (operType != 0) {
                output.writeInt32(1, operType);
            }
            if (trendsId != 0L) {
                output.writeInt64(2, trendsId);
            }
            if (commentId != 0) {
                output.writeInt32(3, commentId);
            }
            // comment must be non-null.
            if (!comment.equals("")) {
                output.writeString(4, comment);
            }
            // Each non-null attachment becomes a field-5 record, tag 0x2A.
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
            // Counts the same non-null attachments as writeTo.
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
                    // Tag 8, field 1.
                    if (tag == 8) {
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
                                // Example: 4 is stored, while 7 is dropped and operType keeps its
                                // earlier value.
                                operType = value;
                                break;
                        }
                    } else if (tag == 16) {
                        // Tag 16, field 2.
                        trendsId = input.readInt64();
                    } else if (tag == 24) {
                        // Tag 24, field 3.
                        commentId = input.readInt32();
                    } else if (tag == 34) {
                        // Tag 34, field 4.
                        comment = input.readString();
                    } else if (tag == 42) {
                        // Tag 42 is field 5, length-delimited; the count covers the consecutive
                        // run.
                        int repeatedLen = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        // Appends after any existing attachments.
                        int oldLen = commentMediaUrls == null ? 0 : commentMediaUrls.length;
                        MediaUrl[] newArray = new MediaUrl[oldLen + repeatedLen];
                        if (oldLen != 0) {
                            System.arraycopy(commentMediaUrls, 0, newArray, 0, oldLen);
                        }
                        // Each new element but the last consumes the tag 42 that follows it.
                        for (int i = oldLen; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last attachment leaves the next tag for the outer loop.
                        newArray[newArray.length - 1] = new MediaUrl();
                        input.readMessage(newArray[newArray.length - 1]);
                        // Replaced only after the run is read.
                        commentMediaUrls = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        // Reached for unknown tags whose skip reports an end-group marker.
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Comment thread header: trend id, trendsPlayerId, comment id, level and commentNum in fields
     * 1 to 5, CommentInfo entries in field 6 and an int32 nextIndex in field 7. CommentInfo nests
     * this type again for replies.
     */
    final class CommentList extends MessageNano {
        public long trendsId;
        public long trendsPlayerId;
        public int commentId;
        public int level;
        public int commentNum;
        /**
         * Field 6; it starts as CommentInfo's shared empty array.
         */
        public CommentInfo[] details;
        /**
         * Field 7 int32.
         */
        public int nextIndex;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        public CommentList() {
            reset();
        }

        /**
         * Resets the header fields to 0 and details to the shared empty array.
         */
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
            // Header fields 1 to 5 are written when non-zero.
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
            // Each non-null CommentInfo becomes a field-6 record, tag 0x32.
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; i++) {
                    MessageNano element = details[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            // nextIndex, field 7, uses tag 0x38.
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
            // Each entry's size includes its own nested replies, so sizing recurses through the
            // tree.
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
                    // Tag 8, field 1.
                    trendsId = input.readInt64();
                } else if (tag == 16) {
                    // Tags 16, 24, 32 and 40 are fields 2 to 5.
                    trendsPlayerId = input.readInt64();
                } else if (tag == 24) {
                    commentId = input.readInt32();
                } else if (tag == 32) {
                    level = input.readInt32();
                } else if (tag == 40) {
                    commentNum = input.readInt32();
                } else if (tag == 50) {
                    // Tag 50 is field 6, length-delimited; the run of consecutive tag-50 records
                    // is counted first.
                    int repeatedLen = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int oldLen = details == null ? 0 : details.length;
                    // Example: 3 old entries and a run of 2 give 5 slots, with indices 3 and 4
                    // new.
                    CommentInfo[] newArray = new CommentInfo[oldLen + repeatedLen];
                    if (oldLen != 0) {
                        System.arraycopy(details, 0, newArray, 0, oldLen);
                    }
                    // Each new entry but the last consumes its trailing tag 50.
                    for (int i = oldLen; i < newArray.length - 1; i++) {
                        newArray[i] = new CommentInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry is read without touching the next tag.
                    newArray[newArray.length - 1] = new CommentInfo();
                    input.readMessage(newArray[newArray.length - 1]);
                    details = newArray;
                } else if (tag != 56) {
                    // Any tag not handled above, other than 56, is skipped; 56 reaches the else
                    // branch.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 56, field 7.
                    nextIndex = input.readInt32();
                }
            }
        }
    }

    /**
     * Field 7 nests a CommentList of replies. Fields 3 and 4 are LikerInfo messages, and field 8 is
     * a repeated MediaUrl.
     */
    final class CommentInfo extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile CommentInfo[] emptyCache;
        /**
         * Field 1 int64.
         */
        public long trendsId;
        /**
         * Field 2 int32.
         */
        public int commentId;
        /**
         * Field 3, the LikerInfo of the comment's author.
         */
        public LikerInfo commentPlayer;
        /**
         * Field 4, a second LikerInfo.
         */
        public LikerInfo toPlayer;
        /**
         * Field 5 string.
         */
        public String content;
        /**
         * Field 6 int64.
         */
        public long commentTime;
        /**
         * Field 7, a nested CommentList whose details can hold further CommentInfo replies, which
         * makes the structure recursive.
         */
        public CommentList comments;
        /**
         * Field 8; it starts as MediaUrl's shared empty array.
         */
        public MediaUrl[] mediaUrls;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to mergeFields.
            return mergeFields(input);
        }

        /**
         * Returns one shared zero-length array, created once under the library lock.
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

        /**
         * Drops both players and the nested replies, and resets mediaUrls to the shared empty
         * array.
         */
        public CommentInfo reset() {
            trendsId = 0L;
            commentId = 0;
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
            // Fields are written in number order when present.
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
            // content must be non-null.
            if (!content.equals("")) {
                output.writeString(5, content);
            }
            if (commentTime != 0L) {
                output.writeInt64(6, commentTime);
            }
            // The reply tree must be acyclic, because writeTo and the size computation both
            // recurse into it without a depth check.
            if (comments != null) {
                output.writeMessage(7, comments);
            }
            // Each non-null media entry becomes a field-8 record, tag 0x42.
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
            // Sized with exactly the conditions writeTo uses.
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
                // Sizing the nested list recurses into every reply and caches each size.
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
                    // Tag 8, field 1.
                    case 8:
                        trendsId = input.readInt64();
                        break;
                    // Tag 16, field 2.
                    case 16:
                        commentId = input.readInt32();
                        break;
                    case 26:
                        // A repeated occurrence of tag 26 merges into the existing LikerInfo
                        // instead of replacing it.
                        if (commentPlayer == null) {
                            commentPlayer = new LikerInfo();
                        }
                        input.readMessage(commentPlayer);
                        break;
                    // Tag 34, field 4; same create-once-then-merge rule as tag 26.
                    case 34:
                        if (toPlayer == null) {
                            toPlayer = new LikerInfo();
                        }
                        input.readMessage(toPlayer);
                        break;
                    // Tag 42, field 5.
                    case 42:
                        content = input.readString();
                        break;
                    // Tag 48, field 6.
                    case 48:
                        commentTime = input.readInt64();
                        break;
                    // Tag 58, field 7: merges into one CommentList. readMessage counts nesting
                    // depth against the input's recursion limit, so very deep replies end in an
                    // exception.
                    case 58:
                        if (comments == null) {
                            comments = new CommentList();
                        }
                        input.readMessage(comments);
                        break;
                    // Tag 66 is field 8, repeated MediaUrl.
                    case 66:
                        // Counts the consecutive tag-66 records, starting with the current one.
                        int repeatedLen = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int oldLen = mediaUrls == null ? 0 : mediaUrls.length;
                        MediaUrl[] newArray = new MediaUrl[oldLen + repeatedLen];
                        if (oldLen != 0) {
                            System.arraycopy(mediaUrls, 0, newArray, 0, oldLen);
                        }
                        // Each new entry but the last consumes the next tag 66.
                        for (int i = oldLen; i < newArray.length - 1; i++) {
                            newArray[i] = new MediaUrl();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry leaves the next tag for the outer loop.
                        newArray[newArray.length - 1] = new MediaUrl();
                        input.readMessage(newArray[newArray.length - 1]);
                        mediaUrls = newArray;
                        break;
                    default:
                        // Unknown tags are skipped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array. MessageNano.mergeFrom merges into a new instance and reports
         * malformed input as InvalidProtocolBufferNanoException.
         */
        public static CommentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommentInfo(), data);
        }
    }

    /**
     * Trend id in field 1, text in field 2 and an int64 createAt in field 3.
     */
    final class TrendsToast extends MessageNano {
            public long trendsId;
            public String toastText;
            public long createAt;

            public TrendsToast() {
                reset();
            }

            /**
             * Zeroes the numbers and empties the text.
             */
            public TrendsToast reset() {
                trendsId = 0L;
                toastText = "";
                createAt = 0L;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Example: trendsId 1 and toastText "ok" encode as 08 01 12 02 6F 6B.
                if (this.trendsId != 0L) {
                    output.writeInt64(1, this.trendsId);
                }
                // toastText must be non-null.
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
                int size = super.computeSerializedSize();
                // Matches writeTo; the example gives 2 + 4 = 6.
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
                // Delegates to readFields.
                return readFields(input);
            }

            public TrendsToast readFields(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8, field 1.
                        case 8:
                            trendsId = input.readInt64();
                            break;
                        // Tag 18, field 2.
                        case 18:
                            toastText = input.readString();
                            break;
                        // Tag 24, field 3.
                        case 24:
                            createAt = input.readInt64();
                            break;
                        // The default case has no break but comes last, so control simply leaves
                        // the switch and the loop goes on.
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                }
            }

    }

    /**
     * Content of a new post: text in field 1, MediaUrl attachments in field 2, a contentType
     * limited to 0..4 on read in field 3, repeated int64 tags in field 4, a groupType limited to
     * 0..2 in field 5 and repeated int64 group ids in field 6.
     */
    final class PostContent extends MessageNano {
            public String content;
            public MediaUrl[] mediaUrls;
            public int contentType;
            /**
             * Field 4; it starts as the library's shared empty long array. Parsing accepts both
             * the one-tag-per-value and the packed form and appends either to the same array.
             */
            public long[] tags;
            public int groupType;
            /**
             * Field 6; handled like tags.
             */
            public long[] groups;

            public PostContent() {
                reset();
            }

            /**
             * Strings become empty and the three arrays return to shared empty arrays.
             */
            public PostContent reset() {
                content = "";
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
                // content must be non-null.
                if (!this.content.equals("")) {
                    output.writeString(1, this.content);
                }
                // Each non-null attachment becomes a field-2 record.
                if (this.mediaUrls != null && this.mediaUrls.length > 0) {
                    for (int i = 0; i < this.mediaUrls.length; i++) {
                        MediaUrl element = this.mediaUrls[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                // contentType is written unchecked.
                if (this.contentType != 0) {
                    output.writeInt32(3, this.contentType);
                }
                // Values are written unpacked, one tag 0x20 per element. Example: tags {5, 300}
                // write 20 05 20 AC 02.
                if (this.tags != null && this.tags.length > 0) {
                    for (int i = 0; i < this.tags.length; i++) {
                        output.writeInt64(4, this.tags[i]);
                    }
                }
                if (this.groupType != 0) {
                    output.writeInt32(5, this.groupType);
                }
                // Field 6 uses tag 0x30 before each value.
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
                // Each section below must match the writer above.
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
                // Mirrors the unpacked writer: the data bytes of every value plus one tag byte per
                // element.
                if (this.tags != null && this.tags.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.tags.length; i++) {
                        // Example for {5, 300}: 1 + 2 = 3 data bytes.
                        dataSize += CodedOutputByteBufferNano
                                .computeInt64SizeNoTag(this.tags[i]);
                    }
                    size += dataSize;
                    // Tag 32 fits in one varint byte, hence 1 per element. For {5, 300} the total
                    // is 3 + 2 = 5, matching the five bytes in writeTo.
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
                    // Tag 48 also fits in one byte.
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
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 10, field 1.
                        case 10:
                            this.content = input.readString();
                            break;
                        // Tag 18 is field 2, repeated MediaUrl. arrayLength and i, declared in
                        // this case, are reused by later cases because the switch cases share one
                        // scope.
                        case 18:
                            // Counts the consecutive tag-18 records.
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 18);
                            int i = this.mediaUrls == null ? 0 : this.mediaUrls.length;
                            MediaUrl[] newArray = new MediaUrl[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.mediaUrls, 0, newArray, 0, i);
                            }
                            // Each new element but the last consumes the next tag 18.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new MediaUrl();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new MediaUrl();
                            // The last element leaves the next tag for the outer loop.
                            input.readMessage(newArray[i]);
                            this.mediaUrls = newArray;
                            break;
                        // Tag 24, field 3.
                        case 24:
                            // value is declared here and reassigned in the groupType case below.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.contentType = value;
                                    break;
                                // continue resumes the outer while loop and skips the break below;
                                // the effect is the same as ignoring the value.
                                default:
                                    continue;
                            }
                            break;
                        // Tag 32 is field 4 unpacked, one varint per tag; the run of consecutive
                        // tag-32 values is counted and appended.
                        case 32:
                            // Reuses arrayLength from the tag-18 case; it is assigned before use
                            // here.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                            i = this.tags == null ? 0 : this.tags.length;
                            long[] newArray2 = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.tags, 0, newArray2, 0, i);
                            }
                            // Each value but the last consumes the next tag 32.
                            for (; i < newArray2.length - 1; i++) {
                                newArray2[i] = input.readInt64();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray2[i] = input.readInt64();
                            // tags is replaced once the run is read.
                            this.tags = newArray2;
                            break;
                        // Tag 34 is field 4 packed: a length followed by back-to-back varints with
                        // no tags between them.
                        case 34:
                            // Byte length of the packed block.
                            int length = input.readRawVarint32();
                            // Limits reads to the packed bytes; pushLimit returns the previous
                            // limit so it can be restored at the end.
                            int limit = input.pushLimit(length);
                            int arrayLength2 = 0;
                            // Marks where the values begin so they can be read twice.
                            int startPos = input.getPosition();
                            // The first pass only counts values by decoding and discarding them.
                            // Example: a 3-byte block holding 05 AC 02 yields 2.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                arrayLength2++;
                            }
                            // Goes back to the first value so the second pass can store what the
                            // first only counted.
                            input.rewindToPosition(startPos);
                            // Packed values append after any already held, including ones from the
                            // unpacked form.
                            i = this.tags == null ? 0 : this.tags.length;
                            long[] newArray3 = new long[i + arrayLength2];
                            if (i != 0) {
                                System.arraycopy(this.tags, 0, newArray3, 0, i);
                            }
                            // Fills exactly the counted slots, which consumes the block up to the
                            // limit.
                            while (i < newArray3.length) {
                                newArray3[i] = input.readInt64();
                                i++;
                            }
                            this.tags = newArray3;
                            // Restores the outer limit; without it, later fields of this message
                            // would be cut off at the end of the packed block.
                            input.popLimit(limit);
                            break;
                        // Tag 40, field 5.
                        case 40:
                            value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    this.groupType = value;
                                    break;
                                default:
                                    continue;
                            }
                            break;
                        // Tag 48 is field 6 unpacked; same run-and-append step as tag 32.
                        case 48:
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                            i = this.groups == null ? 0 : this.groups.length;
                            long[] newArray4 = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.groups, 0, newArray4, 0, i);
                            }
                            // Each value but the last consumes the next tag 48.
                            for (; i < newArray4.length - 1; i++) {
                                newArray4[i] = input.readInt64();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray4[i] = input.readInt64();
                            this.groups = newArray4;
                            break;
                        // Tag 50 is field 6 packed; same two-pass count and read as tag 34.
                        case 50:
                            int length2 = input.readRawVarint32();
                            int limit2 = input.pushLimit(length2);
                            int arrayLength3 = 0;
                            int startPos2 = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                arrayLength3++;
                            }
                            // Rewinds to the first packed value before storing.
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
                            // Restores the enclosing limit.
                            input.popLimit(limit2);
                            break;
                        default:
                            // Unknown tags are skipped.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

    }

    /**
     * Media attachment: a mediaType limited to 0..4 on read, the media and cover addresses as
     * strings, and int32 width and height, in fields 1 to 5.
     */
    final class MediaUrl extends MessageNano {
            /**
             * Backing field for emptyArray().
             */
            private static volatile MediaUrl[] _emptyArray;
            public int mediaType;
            public String mediaUrl;
            public String coverUrl;
            public int mediaWidth;
            public int mediaHeight;

            /**
             * Returns one shared zero-length array, built on first use under the library lock.
             */
            public static MediaUrl[] emptyArray() {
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

            /**
             * Strings become empty and the numbers 0.
             */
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
                // mediaType is written unchecked.
                if (this.mediaType != 0) {
                    output.writeInt32(1, this.mediaType);
                }
                // mediaUrl and coverUrl must be non-null.
                if (!this.mediaUrl.equals("")) {
                    output.writeString(2, this.mediaUrl);
                }
                if (!this.coverUrl.equals("")) {
                    output.writeString(3, this.coverUrl);
                }
                // Example: width 640 writes 20 80 05.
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
                // Same fields and conditions as writeTo; width 640 contributes 3.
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
                // Delegates to readFields.
                return readFields(input);
            }

            public MediaUrl readFields(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8, field 1.
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    // Example: 3 is stored, while 5 is consumed and dropped.
                                    this.mediaType = value;
                                    break;
                                default:
                                    // value undefined, leave it unknown.
                                    continue;
                            }
                            // Reached only for accepted values; rejected ones have already gone
                            // back to the loop through continue.
                            break;
                        }
                        // Tag 18, field 2.
                        case 18:
                            this.mediaUrl = input.readString();
                            break;
                        // Tag 26, field 3.
                        case 26:
                            this.coverUrl = input.readString();
                            break;
                        // Tag 32, field 4.
                        case 32:
                            this.mediaWidth = input.readInt32();
                            break;
                        // Tag 40, field 5.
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
     * Short player card: two 64-bit ids, nickname, icon, and a sex value limited to 0..2 on read,
     * in fields 1 to 5. TrendComment, CommentInfo, TrendsDetail and GroupOwnerInfo nest it.
     */
    final class LikerInfo extends MessageNano {
            private static volatile LikerInfo[] _emptyArray;
            public long id;
            public long id2;
            public String nickName;
            public String icon;
            /**
             * Field 5, filtered on read.
             */
            public int sex;

            /**
             * Returns one shared zero-length array, built on first use.
             */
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

            /**
             * Strings become empty and the numbers 0.
             */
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
                // Zero ids are omitted.
                if (this.id != 0L) {
                    output.writeInt64(1, this.id);
                }
                if (this.id2 != 0L) {
                    output.writeInt64(2, this.id2);
                }
                // nickName and icon must be non-null.
                if (!this.nickName.equals("")) {
                    output.writeString(3, this.nickName);
                }
                if (!this.icon.equals("")) {
                    output.writeString(4, this.icon);
                }
                // sex is written unchecked.
                if (this.sex != 0) {
                    output.writeInt32(5, this.sex);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Sized under the same conditions as writeTo.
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
                        // Tag 8, field 1.
                        case 8:
                            this.id = input.readInt64();
                            break;
                        // Tag 16, field 2.
                        case 16:
                            this.id2 = input.readInt64();
                            break;
                        // Tag 26, field 3.
                        case 26:
                            this.nickName = input.readString();
                            break;
                        // Tag 34, field 4.
                        case 34:
                            this.icon = input.readString();
                            break;
                        // Tag 40, field 5: 0, 1 or 2 are kept; for example, 3 is read and dropped.
                        case 40:
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    this.sex = value;
                                    break;
                                default:
                                    // Goes back to the loop without storing the value.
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
     * Tag entry: id in field 1, name in field 2 and int32 index in field 3. Trend.tags, ItemList2
     * and TrendList use it.
     */
    final class PostTag extends MessageNano {
            private static volatile PostTag[] _emptyArray;
            public long id;
            public String name;
            public int index;

            /**
             * Returns one shared zero-length array, built on first use.
             */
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

            /**
             * Zeroes the numbers and empties the name.
             */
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
                // Example: id 2 and name "a" encode as 08 02 12 01 61.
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
                // Matches writeTo; the example gives 2 + 3 = 5.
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
                        // Tag 8, field 1.
                        case 8:
                            this.id = input.readInt64();
                            break;
                        // Tag 18, field 2.
                        case 18:
                            this.name = input.readString();
                            break;
                        // Tag 24, field 3.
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
     * 话题列表响应
     */
    public static final class PostListResponse extends MessageNano {

        /**
         * Field 1, repeated Trend; it starts as Trend's shared empty array.
         */
        public Trend[] list;
        /**
         * Field 2, a GroupInfo2; null when absent.
         */
        public GroupInfo2 groupInfo;
        /**
         * Field 3 bool.
         */
        public boolean collection;

        /**
         * Only the values 0 to 4 are accepted when parsing.
         */
        public int status;

        /**
         * Field 5 int32.
         */
        public int applyingNum;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFrom.
            return readFrom(input);
        }

        public PostListResponse() {
            reset();
        }

        /**
         * Resets the list to the shared empty array, drops groupInfo and zeroes the rest.
         */
        public PostListResponse reset() {
            list = Trend.getEmptyArray();
            groupInfo = null;
            collection = false;
            status = 0;
            applyingNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null trend becomes a field-1 record.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    Trend element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // A present groupInfo is written even if it is all defaults.
            if (groupInfo != null) {
                output.writeMessage(2, groupInfo);
            }
            if (collection != false) {
                output.writeBool(3, collection);
            }
            // status is written as held; the 0..4 filter applies only on read.
            if (status != 0) {
                output.writeInt32(4, status);
            }
            if (applyingNum != 0) {
                output.writeInt32(5, applyingNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts the same entries and conditions as writeTo.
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

        /**
         * Unlike its siblings, this reader leaves the loop with break on tag 0 and returns
         * afterwards; the result is the same.
         */
        public PostListResponse readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // Unknown tags are skipped; an end-group marker returns at once.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                                              tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10: a run of Trend records.
                    case 10: {
                        // The count includes the current record.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        Trend[] newArray = new Trend[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Each new trend but the last consumes the next tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Trend();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Trend();
                        // The last trend leaves the next tag for the outer loop.
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    // Tag 18, field 2; repeats merge into one GroupInfo2.
                    case 18: {
                        if (groupInfo == null) {
                            groupInfo = new GroupInfo2();
                        }
                        input.readMessage(groupInfo);
                        break;
                    }
                    // Tag 24, field 3.
                    case 24: {
                        collection = input.readBool();
                        break;
                    }
                    // Tag 32, field 4: for example, 3 is stored, while 9 is consumed and ignored.
                    case 32: {
                        int value = input.readInt32();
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
                    // Tag 40, field 5.
                    case 40: {
                        applyingNum = input.readInt32();
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a byte array into a new instance; malformed data raises
         * InvalidProtocolBufferNanoException.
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
         * Field 1 int64.
         */
        public long id;
        /**
         * Field 2 int64.
         */
        public long id2;
        /**
         * Field 3, stored without a range check.
         */
        public int sex;
        /**
         * Field 4 string.
         */
        public String name;
        /**
         * Field 5 string.
         */
        public String icon;
        /**
         * Field 6 int64.
         */
        public long roomId;
        public boolean isBillPlayer; // 表示是否计费玩家
        public int wealthLevel; // 用户财富等级
        public int charmLevel; // 用户魅力等级
        /**
         * Fields 10 to 13 carry the clan id, name, level and icon word.
         */
        public long clanId;
        public String clanName;
        public long clanLevel;
        public String clanIconWord;

        /**
         * Backing field for emptyArray().
         */
        private static volatile UserInfo[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on first use.
         */
        public static UserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFrom.
            return readFrom(input);
        }

        public UserInfo() {
            reset();
        }

        /**
         * Strings become empty, the numbers 0 and the flag false.
         */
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
            // Thirteen fields are written in number order, each only when non-default; every
            // string here must be non-null.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            if (id2 != 0L) {
                output.writeInt64(2, id2);
            }
            if (sex != 0) {
                output.writeInt32(3, sex);
            }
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
            // Field 10's tag is 80 (0x50), still one byte.
            if (clanId != 0L) {
                output.writeInt64(10, clanId);
            }
            if (!clanName.equals("")) {
                output.writeString(11, clanName);
            }
            // Field 12's tag is 96; field numbers up to 15 keep single-byte tags whatever the wire
            // type.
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
            // Must follow writeTo's thirteen conditions exactly.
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
                // Tag sizes stay at one byte through field 13.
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

        /**
         * Tag values run 8, 16, 24, 34, 42, 48, 56, 64, 72, 80, 90, 96, 106 for fields 1 to 13.
         */
        public UserInfo readFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Unknown tags are skipped; an end-group marker ends the parse.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                                              tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8, field 1.
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    // Tag 16, field 2.
                    case 16: {
                        id2 = input.readInt64();
                        break;
                    }
                    // Tag 24, field 3; any int32 is stored.
                    case 24: {
                        sex = input.readInt32();
                        break;
                    }
                    // Tag 34, field 4.
                    case 34: {
                        name = input.readString();
                        break;
                    }
                    // Tag 42, field 5.
                    case 42: {
                        icon = input.readString();
                        break;
                    }
                    // Tag 48, field 6.
                    case 48: {
                        roomId = input.readInt64();
                        break;
                    }
                    // Tag 56, field 7.
                    case 56: {
                        isBillPlayer = input.readBool();
                        break;
                    }
                    // Tag 64, field 8.
                    case 64: {
                        wealthLevel = input.readInt32();
                        break;
                    }
                    // Tag 72, field 9.
                    case 72: {
                        charmLevel = input.readInt32();
                        break;
                    }
                    // Tag 80, field 10.
                    case 80: {
                        clanId = input.readInt64();
                        break;
                    }
                    // Tag 90 is field 11, length-delimited.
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
         * Backing field for getEmptyArray(); FeedList, PostListResponse and ModuleList start their
         * lists from it.
         */
        private static volatile Trend[] emptyArray;

        /**
         * Field 1 int64.
         */
        public long id;
        /**
         * Field 2, a nested UserInfo.
         */
        public UserInfo publisher;
        /**
         * Field 3 string.
         */
        public String content;
        /**
         * Field 4 int32.
         */
        public int likeNum;
        /**
         * Field 5 int32.
         */
        public int commentNum;
        /**
         * Field 6, repeated PostTag.
         */
        public PostTag[] tags;
        /**
         * Field 7 int64.
         */
        public long publishAt;
        /**
         * Field 8, repeated MediaUrl.
         */
        public MediaUrl[] mediaUrls;
        /**
         * Field 9 bool.
         */
        public boolean isGaveLike;
        /**
         * Field 10 int32.
         */
        public int index;
        /**
         * Field 11, repeated FeedGroup.
         */
        public FeedGroup[] groups;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFrom.
            return readFrom(input);
        }

        /**
         * Returns one shared zero-length Trend array, built on first use.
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

        /**
         * The three repeated fields reset to their types' shared empty arrays and the nested
         * publisher to null.
         */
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
            groups = FeedGroup.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in number order, and the repeated ones element by element.
            if (id != 0L) {
                output.writeInt64(1, id);
            }
            // publisher is written with a length prefix from its cached size.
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
            // Each non-null tag becomes a field-6 record, tag 0x32.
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
            // Each non-null media entry becomes a field-8 record, tag 0x42.
            if (mediaUrls != null && mediaUrls.length > 0) {
                for (int i = 0; i < mediaUrls.length; i++) {
                    MediaUrl element = mediaUrls[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            // isGaveLike is written only when true, as 48 01.
            if (isGaveLike != false) {
                output.writeBool(9, isGaveLike);
            }
            if (index != 0) {
                output.writeInt32(10, index);
            }
            // Field 11's tag is 0x5A, one byte.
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
            // Follows writeTo's order and conditions so the total equals the bytes written.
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
            // Null tags are skipped here, as in writeTo.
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
            // Each non-null group adds tag, length and body sizes.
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
                        // Unknown tags are skipped.
                        if (!WireFormatNano.parseUnknownField(input,
                                                              tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8, field 1.
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    // Tag 18, field 2; repeats merge into one UserInfo.
                    case 18: {
                        if (publisher == null) {
                            publisher = new UserInfo();
                        }
                        input.readMessage(publisher);
                        break;
                    }
                    // Tag 26, field 3.
                    case 26: {
                        content = input.readString();
                        break;
                    }
                    // Tag 32, field 4.
                    case 32: {
                        likeNum = input.readInt32();
                        break;
                    }
                    // Tag 40, field 5.
                    case 40: {
                        commentNum = input.readInt32();
                        break;
                    }
                    // Tag 50, field 6: consecutive PostTag records are counted and appended to
                    // tags.
                    case 50: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 50);
                        int i = tags == null ? 0 : tags.length;
                        PostTag[] newArray = new PostTag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        // Each new tag but the last consumes the next tag 50.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PostTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PostTag();
                        // The last one leaves the next tag for the outer loop.
                        input.readMessage(newArray[i]);
                        tags = newArray;
                        break;
                    }
                    // Tag 56, field 7.
                    case 56: {
                        publishAt = input.readInt64();
                        break;
                    }
                    // Tag 66, field 8: the same run-and-append step for mediaUrls.
                    case 66: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 66);
                        int i = mediaUrls == null ? 0 : mediaUrls.length;
                        MediaUrl[] newArray = new MediaUrl[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(mediaUrls, 0, newArray, 0, i);
                        }
                        // Each new entry but the last consumes the next tag 66.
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
                    // Tag 72, field 9.
                    case 72: {
                        isGaveLike = input.readBool();
                        break;
                    }
                    // Tag 80, field 10.
                    case 80: {
                        index = input.readInt32();
                        break;
                    }
                    // Tag 90, field 11: the same step for groups.
                    case 90: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 90);
                        int i = groups == null ? 0 : groups.length;
                        FeedGroup[] newArray = new FeedGroup[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        // Each new group but the last consumes the next tag 90.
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
         * Parses a byte array into a new Trend; malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static Trend parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Trend(), data);
        }
    }

    /**
     * A list of Trend messages in field 1 with a moduleType in field 2 that parsing limits to
     * 0..14.
     */
    final class ModuleList extends MessageNano {
        public Trend[] list;
        public int moduleType;

        public ModuleList() {
            clear();
        }

        /**
         * Resets list to Trend's shared empty array and moduleType to 0.
         */
        public ModuleList clear() {
            list = Trend.getEmptyArray();
            moduleType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null trend becomes a field-1 record.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    Trend element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // moduleType is written unchecked.
            if (moduleType != 0) {
                output.writeInt32(2, moduleType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts the same entries as writeTo.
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

        /**
         * Overrides mergeFrom directly with a covariant return type instead of delegating to a
         * separate reader.
         */
        @Override
        public ModuleList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10: a run of Trend records.
                    case 10: {
                        // The run length includes the current record.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        Trend[] newArray = new Trend[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Each new trend but the last consumes the next tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Trend();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Trend();
                        // The last trend is read without consuming the next tag.
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    // Tag 16, field 2: values 0 to 14 are stored. For example, 15 is consumed and
                    // dropped, leaving moduleType unchanged.
                    case 16: {
                        int value = input.readInt32();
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
                        // Unknown tags are skipped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new ModuleList.
         */
        public static ModuleList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModuleList(), data);
        }
    }

    /**
     * Group card: id, icon, name, member and trend counts, introduction, redNum, a type limited to
     * 0..2 on read and an auditing flag, in fields 1 to 9.
     */
    final class GroupInfo2 extends MessageNano {
        public long id;
        public String icon;
        public String name;
        public int memberNum;
        public int trendNum;
        public String introduction;
        public int redNum;
        /**
         * Field 8, filtered on read.
         */
        public int type;
        /**
         * Field 9 bool.
         */
        public boolean isAuditing;

        public GroupInfo2() {
            clear();
        }

        /**
         * Strings become empty, the numbers 0 and the flag false.
         */
        public GroupInfo2 clear() {
            id = 0L;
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
            // Fields are written in number order when not at default; strings must be non-null.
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
            // type is written unchecked.
            if (type != 0) {
                output.writeInt32(8, type);
            }
            // isAuditing is written only when true, as 48 01.
            if (isAuditing) {
                output.writeBool(9, isAuditing);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Same conditions as writeTo.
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

        /**
         * Overrides mergeFrom directly with a covariant return type.
         */
        @Override
        public GroupInfo2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8, field 1.
                    case 8: {
                        id = input.readInt64();
                        break;
                    }
                    // Tags 18 and 26 are fields 2 and 3.
                    case 18: {
                        icon = input.readString();
                        break;
                    }
                    case 26: {
                        name = input.readString();
                        break;
                    }
                    // Tags 32 and 40 are fields 4 and 5.
                    case 32: {
                        memberNum = input.readInt32();
                        break;
                    }
                    case 40: {
                        trendNum = input.readInt32();
                        break;
                    }
                    // Tag 50 is field 6, a string.
                    case 50: {
                        introduction = input.readString();
                        break;
                    }
                    // Tag 56, field 7.
                    case 56: {
                        redNum = input.readInt32();
                        break;
                    }
                    // Tag 64, field 8: for example, 2 is stored and 3 is dropped.
                    case 64: {
                        int value = input.readInt32();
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
                    // Tag 72, field 9.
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
     * Pairs a GroupInfo2 in field 1 with a Trend in field 2 and an int32 index in field 3; it is
     * the element of GroupList2.
     */
    final class GroupEntry extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile GroupEntry[] _emptyArray;
        public GroupInfo2 groupInfo;
        public Trend trend;
        public int index;

        /**
         * Returns one shared zero-length array, built on first use.
         */
        public static GroupEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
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

        /**
         * Drops both nested messages and zeroes index.
         */
        public GroupEntry clear() {
            groupInfo = null;
            trend = null;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each present nested message is written with its cached-size prefix.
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
            // Sizing fills the children's cached sizes for writeTo.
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

        /**
         * Overrides mergeFrom directly.
         */
        @Override
        public GroupEntry mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10, field 1; repeats merge into one GroupInfo2.
                    case 10: {
                        if (groupInfo == null) {
                            groupInfo = new GroupInfo2();
                        }
                        input.readMessage(groupInfo);
                        break;
                    }
                    // Tag 18, field 2; repeats merge into one Trend.
                    case 18: {
                        if (trend == null) {
                            trend = new Trend();
                        }
                        input.readMessage(trend);
                        break;
                    }
                    // Tag 24, field 3.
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
     * List of GroupEntry in field 1 with a moduleType in field 2 that parsing limits to 0..14, the
     * same range as ModuleList.
     */
    final class GroupList2 extends MessageNano {
        public GroupEntry[] list;
        public int moduleType;

        public GroupList2() {
            clear();
        }

        /**
         * Resets list to the shared empty array and moduleType to 0.
         */
        public GroupList2 clear() {
            list = GroupEntry.emptyArray();
            moduleType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null entry becomes a field-1 record.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    GroupEntry element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // moduleType is written unchecked.
            if (moduleType != 0) {
                output.writeInt32(2, moduleType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counts the same entries as writeTo.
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
                    // Tag 10: a run of GroupEntry records.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        GroupEntry[] newArray = new GroupEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Each new entry but the last consumes the next tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GroupEntry();
                        // The last entry leaves the next tag for the outer loop.
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    // Tag 16, field 2: values outside 0..14 are read and dropped.
                    case 16: {
                        int value = input.readInt32();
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
                        // Unknown tags are skipped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new GroupList2.
         */
        public static GroupList2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupList2(), data);
        }
    }

    /**
     * List of PostTag in field 1; the same layout as ItemList2.
     */
    final class TrendList extends MessageNano {
        public PostTag[] list;

        public TrendList() {
            clear();
        }

        /**
         * Resets list to PostTag's shared empty array.
         */
        public TrendList clear() {
            list = PostTag.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null tag becomes a field-1 record.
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
            // Counts the same entries as writeTo.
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
                    // Tag 10: a run of PostTag records.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        PostTag[] newArray = new PostTag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Each new tag but the last consumes the next tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PostTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PostTag();
                        // The last tag leaves the next tag for the outer loop.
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

        /**
         * Parses a byte array into a new TrendList.
         */
        public static TrendList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrendList(), data);
        }
    }

    /**
     * The groups a player has joined (GetMyGroupList reply, push 204003).
     */
    public static final class ItemList extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile ItemList[] _emptyArray;

        /**
         * Returns one shared zero-length ItemList array, built on first use.
         */
        public static ItemList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, repeated GroupStat; it starts as GroupStat's shared empty array.
         */
        public GroupStat[] item;

        public ItemList() {
            clear();
        }

        /**
         * Resets item to the shared empty array.
         */
        public ItemList clear() {
            item = GroupStat.getEmptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null GroupStat becomes a field-1 record.
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    GroupStat element = this.item[i];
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
            // Counts the same entries as writeTo.
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    GroupStat element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Overrides mergeFrom directly with a covariant return type.
         */
        @Override
        public ItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10: a run of GroupStat records.
                case 10: {
                    // The run length includes the current record, so it is at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.item == null ? 0 : this.item.length;
                    GroupStat[] newArray = new GroupStat[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.item, 0, newArray, 0, i);
                    }
                    // Each new entry but the last consumes the next tag 10.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GroupStat();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry leaves the next tag for the outer loop.
                    newArray[i] = new GroupStat();
                    input.readMessage(newArray[i]);
                    this.item = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a byte array into a new ItemList; malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static ItemList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList(), data);
        }

        /**
         * Reads from an already open stream until tag 0, so it consumes the rest of the input or
         * of the current limit.
         */
        public static ItemList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemList().mergeFrom(input);
        }
    }

    /**
     * Asks for the group creation limits; sent empty.
     */
    public static final class GroupCreateLimitRequest extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile GroupCreateLimitRequest[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on first use under the library lock.
         */
        public static GroupCreateLimitRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupCreateLimitRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupCreateLimitRequest() {
            clear();
        }

        /**
         * With no fields, only the cached size is reset.
         */
        public GroupCreateLimitRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes only what the base class writes.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The size is the base size alone.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field until tag 0 or an end-group marker.
         */
        @Override
        public GroupCreateLimitRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array; any fields in it are discarded.
         */
        public static GroupCreateLimitRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupCreateLimitRequest(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static GroupCreateLimitRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupCreateLimitRequest().mergeFrom(input);
        }
    }

    /**
     * Asks whether the player may create a group; sent empty.
     */
    public static final class CheckCreateGroupRequest extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile CheckCreateGroupRequest[] _emptyArray;

        /**
         * Lazily builds and returns the shared zero-length array.
         */
        public static CheckCreateGroupRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckCreateGroupRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckCreateGroupRequest() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public CheckCreateGroupRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Delegates to the base writer, which has nothing of this class to write.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Only the base size is counted.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Consumes and discards every field.
         */
        @Override
        public CheckCreateGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array; content beyond a valid encoding is not kept.
         */
        public static CheckCreateGroupRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckCreateGroupRequest(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static CheckCreateGroupRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckCreateGroupRequest().mergeFrom(input);
        }
    }

    /**
     * Reply to CheckCreateGroup; the client reads no field of it.
     */
    public static final class CheckCreateGroupResponse extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile CheckCreateGroupResponse[] _emptyArray;

        /**
         * Returns the shared zero-length array, creating it once.
         */
        public static CheckCreateGroupResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckCreateGroupResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckCreateGroupResponse() {
            clear();
        }

        /**
         * Only the cached size is reset.
         */
        public CheckCreateGroupResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes nothing beyond the base class.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The size is the base size.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips all fields, so none of the reply's content is kept.
         */
        @Override
        public CheckCreateGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static CheckCreateGroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckCreateGroupResponse(), data);
        }

        /**
         * Reads the stream to its end or to the current limit.
         */
        public static CheckCreateGroupResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CheckCreateGroupResponse().mergeFrom(input);
        }
    }

    /**
     * Reply to GetGroupInfo; handed on whole in GroupInfoEvent.
     */
    public static final class GroupInfoResponse extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile GroupInfoResponse[] _emptyArray;

        /**
         * Returns one shared zero-length array.
         */
        public static GroupInfoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupInfoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupInfoResponse() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public GroupInfoResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Every incoming field is skipped, so an instance parsed here holds no data from the wire.
         */
        @Override
        public GroupInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static GroupInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupInfoResponse(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static GroupInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupInfoResponse().mergeFrom(input);
        }
    }

    /**
     * Reply to LeaveGroup; the client reads no field of it.
     */
    public static final class LeaveGroupResponse extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile LeaveGroupResponse[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on first use.
         */
        public static LeaveGroupResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LeaveGroupResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LeaveGroupResponse() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public LeaveGroupResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips each field until tag 0 or an end-group marker.
         */
        @Override
        public LeaveGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static LeaveGroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LeaveGroupResponse(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static LeaveGroupResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LeaveGroupResponse().mergeFrom(input);
        }
    }

    /**
     * Reply to GetGroupMemberList; handed on whole in GroupMemberListEvent.
     */
    public static final class GroupMemberListResponse extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile GroupMemberListResponse[] _emptyArray;

        /**
         * Returns one shared zero-length array.
         */
        public static GroupMemberListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMemberListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupMemberListResponse() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public GroupMemberListResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Every field is skipped, so parsed instances carry no member data.
         */
        @Override
        public GroupMemberListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static GroupMemberListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMemberListResponse(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static GroupMemberListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupMemberListResponse().mergeFrom(input);
        }
    }

    /**
     * Reply to VerifyGroupJoin; the client reads no field of it.
     */
    public static final class GroupMemberOptionResponse extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile GroupMemberOptionResponse[] _emptyArray;

        /**
         * Returns one shared zero-length array, created once.
         */
        public static GroupMemberOptionResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupMemberOptionResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupMemberOptionResponse() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public GroupMemberOptionResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field.
         */
        @Override
        public GroupMemberOptionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static GroupMemberOptionResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMemberOptionResponse(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static GroupMemberOptionResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupMemberOptionResponse().mergeFrom(input);
        }
    }

    /**
     * Reply to InviteJoinGroup; the client reads no field of it.
     */
    public static final class GroupInviteResponse extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile GroupInviteResponse[] _emptyArray;

        /**
         * Returns one shared zero-length array.
         */
        public static GroupInviteResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupInviteResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupInviteResponse() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public GroupInviteResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field until tag 0 or an end-group marker.
         */
        @Override
        public GroupInviteResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static GroupInviteResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupInviteResponse(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static GroupInviteResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupInviteResponse().mergeFrom(input);
        }
    }

    /**
     * Reply to ApplyJoinGroup; the client reads no field of it.
     */
    public static final class ApplyResponse extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile ApplyResponse[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on first use.
         */
        public static ApplyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApplyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ApplyResponse() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public ApplyResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Consumes and discards each field.
         */
        @Override
        public ApplyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static ApplyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApplyResponse(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static ApplyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ApplyResponse().mergeFrom(input);
        }
    }

    /**
     * Reply to GetApplyList; handed on whole in ApplyListEvent.
     */
    public static final class ApplyListResponse extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile ApplyListResponse[] _emptyArray;

        /**
         * Returns one shared zero-length array.
         */
        public static ApplyListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApplyListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ApplyListResponse() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public ApplyListResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Every field is skipped, so the parsed instance holds no list entries.
         */
        @Override
        public ApplyListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static ApplyListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApplyListResponse(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static ApplyListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ApplyListResponse().mergeFrom(input);
        }
    }

    /**
     * Reply to CollectGroup; the client reads no field of it.
     */
    public static final class GroupOptionResponse extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile GroupOptionResponse[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on first use.
         */
        public static GroupOptionResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupOptionResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupOptionResponse() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public GroupOptionResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips each field.
         */
        @Override
        public GroupOptionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static GroupOptionResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupOptionResponse(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static GroupOptionResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupOptionResponse().mergeFrom(input);
        }
    }

    /**
     * One trend of a group's detail page.
     */
    public static final class GroupTrendItem extends MessageNano {
        /**
         * Backing field for emptyArray(), which GroupTrendList.list starts from.
         */
        private static volatile GroupTrendItem[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on first use.
         */
        public static GroupTrendItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupTrendItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GroupTrendItem() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public GroupTrendItem clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only; the item has no fields of its own.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only, so each item inside GroupTrendList costs tag 0x0A and length 00, two
            // bytes.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field of the item.
         */
        @Override
        public GroupTrendItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new item.
         */
        public static GroupTrendItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupTrendItem(), data);
        }

        /**
         * Drains the stream into a new item.
         */
        public static GroupTrendItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupTrendItem().mergeFrom(input);
        }
    }

    /**
     * The trends of a group, carried in TrendsDataResponse.dataByte when dataType is 13.
     */
    public static final class GroupTrendList extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile GroupTrendList[] _emptyArray;

        /**
         * Returns one shared zero-length array.
         */
        public static GroupTrendList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupTrendList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, repeated GroupTrendItem; it starts as that type's shared empty array.
         */
        public GroupTrendItem[] list;

        public GroupTrendList() {
            clear();
        }

        /**
         * Resets list to the shared empty array.
         */
        public GroupTrendList clear() {
            list = GroupTrendItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null item becomes a field-1 record.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    GroupTrendItem element = this.list[i];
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
            // Counts the same entries as writeTo; three items give 3 × 2 = 6.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    GroupTrendItem element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Overrides mergeFrom directly with a covariant return type.
         */
        @Override
        public GroupTrendList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10: a run of GroupTrendItem records.
                case 10: {
                    // The run length includes the current record.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    GroupTrendItem[] newArray = new GroupTrendItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Each new item but the last consumes the next tag 10.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GroupTrendItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last item leaves the next tag for the outer loop.
                    newArray[i] = new GroupTrendItem();
                    input.readMessage(newArray[i]);
                    // list is replaced only after the run is read.
                    this.list = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a byte array into a new list.
         */
        public static GroupTrendList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupTrendList(), data);
        }

        /**
         * Drains the stream into a new list.
         */
        public static GroupTrendList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupTrendList().mergeFrom(input);
        }
    }

    /**
     * Reply to ClearCommunityPlayerMsg.
     */
    public static final class EmptyReply2 extends MessageNano {
        /**
         * Backing field for emptyArray().
         */
        private static volatile EmptyReply2[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on first use.
         */
        public static EmptyReply2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyReply2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyReply2() {
            clear();
        }

        /**
         * Invalidates the cached size.
         */
        public EmptyReply2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Base writer only.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Base size only.
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips each field until tag 0 or an end-group marker.
         */
        @Override
        public EmptyReply2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        /**
         * Parses a byte array into a new instance.
         */
        public static EmptyReply2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply2(), data);
        }

        /**
         * Drains the stream into a new instance.
         */
        public static EmptyReply2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyReply2().mergeFrom(input);
        }
    }
}
