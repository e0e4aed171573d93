/*
 * Defines protobuf-nano message classes that carry ids, user lists, state codes, urls, gift counts
 * and match records between client and server. Classes with fields follow one pattern: the
 * constructor calls clear(), clear() puts every field at its proto default and resets cachedSize,
 * computeSerializedSize and writeTo skip fields still at that default, and readFrom or mergeFrom
 * loops over wire tags until tag 0 or an end-group tag. Composite messages such as BlindDateInfo,
 * MatchListResponse, MatchRecordList and MatchResult nest UserInfo, MatchRecord, UserGiftInfo or
 * MatchInfo as single or repeated fields. Parsing a singular nested field merges into an existing
 * instance, and parsing a repeated field appends to the current array. The size pass and the write
 * pass must agree byte for byte, because a parent's length prefix for a nested message is taken
 * from the child's cached size.
 */
package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface is used only as a namespace: member classes of an interface are implicitly public
 * and static, so the classes declared further down as plain final class are just as reachable as
 * the ones marked public static.
 */
public interface BlindDateProto {
    /**
     * Has no fields of its own and inherits writeTo and computeSerializedSize from MessageNano, so
     * it serializes to zero bytes and parsing only skips what arrives.
     */
    public static final class EmptyRequest extends MessageNano {
        public EmptyRequest() {
            clear();
        }

        public EmptyRequest clear() {
            // A negative cachedSize marks the serialized size as not yet computed, so
            // MessageNano.getCachedSize runs getSerializedSize again instead of reusing a value
            // from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFrom so MessageNano's generic parsing entry points work, while
            // direct callers of readFrom get the concrete type back.
            return readFrom(input);
        }

        public EmptyRequest readFrom(CodedInputByteBufferNano input) throws IOException {

            while(true)
            {
                // readTag returns 0 when the input, or the limit pushed for an enclosing message,
                // is exhausted, which is how every parse loop here ends.
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                // parseUnknownField skips the field body according to the wire type held in the
                // low three bits of the tag; the bytes are discarded, not stored, so
                // re-serializing a parsed message never reproduces them.
                if(!WireFormatNano.parseUnknownField(input, tag))
                    return this;
            }
        }

    }

    /**
     * Two fields on the wire: blindDateId as int64 under field 1 and url as a string under field
     * 2.
     */
    public static final class BlindDateUrl extends MessageNano {
        public long blindDateId;
        public String url;

        public BlindDateUrl() {
            clear();
        }

        public BlindDateUrl clear() {
            blindDateId = 0L;
            // url must never be null: writeTo and computeSerializedSize call url.equals with no
            // null check, so a null assigned from outside throws NullPointerException during
            // serialization.
            url = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Scalars use proto3-style presence: a value equal to its default is not written at
            // all, and a receiver reads the missing field back as that same default.
            if(blindDateId != 0L)
                output.writeInt64(1, blindDateId);
            if(!url.equals(""))
                output.writeString(2, url);
            // MessageNano's own writeTo writes nothing; the call keeps the pattern shared with the
            // size pass, which starts from the base size.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds exactly the fields writeTo emits, under the same conditions. Example:
            // blindDateId 300 adds 1 tag byte plus 2 varint bytes, 3 in total; a 10-character
            // ASCII url adds 1 tag byte, 1 length byte and 10 data bytes, 12 in total.
            int size = super.computeSerializedSize();
            if(blindDateId != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(1, blindDateId);
            if(!url.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(2, url);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public BlindDateUrl readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                // Tags are field number shifted left by 3, ORed with the wire type: 8 is field 1
                // as a varint and 18 is field 2 as a length-delimited string.
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 8)
                {
                    // A known field number sent with an unexpected wire type does not match either
                    // tag, so it is skipped as unknown rather than misread.
                    if(tag != 18)
                    {
                        if(!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                    } else
                    {
                        // A second occurrence of field 2 overwrites the first, so the last value
                        // on the wire wins; blindDateId behaves the same way.
                        url = input.readString();
                    }
                } else
                {
                    blindDateId = input.readInt64();
                }
            }
        }
    }

    /**
     * Carries blindDateId as int64 under field 1 and a repeated int64 uid list under field 2.
     * writeTo always emits uid unpacked, one tag per value, while readFrom accepts both the
     * unpacked form (tag 16) and the packed form (tag 18).
     */
    public static final class UidListRequest extends
            MessageNano {
        public long blindDateId;
        public long[] uid;

        public UidListRequest() {
            clear();
        }

        public UidListRequest clear() {
            blindDateId = 0L;
            // The shared zero-length array keeps uid non-null after clear; sharing one instance is
            // harmless because a zero-length array has no elements to change.
            uid = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(blindDateId != 0L)
                output.writeInt64(1, blindDateId);
            // uid is public and may be assigned null from outside, so both null and a zero-length
            // array leave field 2 out.
            if(uid != null && uid.length > 0)
            {
                int i = 0;
                while(true)
                {
                    if(i >= uid.length)
                        break;
                    else
                    {
                        // Each value is written with its own tag byte; a negative value always
                        // costs 10 varint bytes because int64 is not zig-zag encoded.
                        output.writeInt64(2, uid[i]);
                        i++;
                    }
                }
            }
            super.writeTo(output);
        }


        @Override
        protected int computeSerializedSize()
        {
            // total is assigned on both branches, so no default value is needed.
            int total;
            int size = super.computeSerializedSize();
            if(blindDateId != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(1, blindDateId);
            // Same null and empty test as writeTo, so an absent list contributes nothing to the
            // size.
            if(uid == null || uid.length <= 0)
                total = size;
            else
            {
                int j = 0;
                int dataSize = 0;
                while(true)
                {
                    if(j >= uid.length)
                        break;
                    // computeInt64SizeNoTag gives only the varint length; tag bytes are added once
                    // for the whole list below.
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(uid[j]);
                    j++;
                }
                // uid.length * 1 counts one tag byte per value, since tag 16 fits in a single
                // varint byte. Example: uid {1, 300} gives dataSize 1 + 2 = 3, plus 2 tag bytes,
                // so 5 is added. This count matches the unpacked loop in writeTo and must change
                // together with it.
                total = size + dataSize + uid.length * 1;
            }

            return total;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public UidListRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                int arrayLength;
                int index;
                if(tag == 0)
                    return this;
                else if(tag == 8)
                    blindDateId = input.readInt64();
                else if(tag == 16)
                {
                    // uid entries, one tag each
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    // index starts at the number of uids already held, so a fresh message (length
                    // 0 after clear) and a null array both start filling at slot 0.
                    if(uid == null)
                        index = 0;
                    else
                        index = uid.length;

                    // The new array holds the uids already present (index) plus the arrayLength found ahead,
                    // so a second run of tag 16 appends rather than replaces.
                    // getRepeatedFieldArrayLength counts the current tag too, so arrayLength is at least 1
                    // and the final slot written after the loop always exists.
                    long newArray[] = new long[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(uid, 0, newArray, 0, index);

                    // Every value but the last is followed by a readTag that consumes the next tag
                    // 16, which getRepeatedFieldArrayLength already counted. Example: 2 uids held
                    // and 3 ahead give an array of 5; the loop fills slots 2 and 3, and the
                    // statement after it fills slot 4 without reading the following tag, which the
                    // outer loop then reads.
                    while(index < newArray.length - 1)
                    {
                        newArray[index] = input.readInt64();
                        input.readTag();
                        index++;
                    }
                    newArray[index] = input.readInt64();
                    uid = newArray;
                }
                else if(tag == 18)
                {
                    // packed uid entries: count them first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    // Only the position of the first packed value is kept. The counting pass below
                    // reads past it, and rewindToPosition comes back here. A zero-length packed
                    // run gives packedCount = 0 and leaves the uid contents as they were, in a fresh copy.
                    int startPos = input.getPosition();
                    int packedCount = 0;
                    // Values must be decoded to be counted because varints vary in length.
                    // Example: a 4-byte run holding 1, 2 and 300 (1, 1 and 2 bytes) yields
                    // packedCount 3.
                    while(0 < input.getBytesUntilLimit())
                    {
                        input.readInt64();
                        packedCount++;
                    }
                    // Returns to the first packed value so the second pass reads the same bytes
                    // again into the new array.
                    input.rewindToPosition(startPos);
                    if(uid == null)
                        index = 0;
                    else
                        index = uid.length;

                    long packedArray[] = new long[packedCount + index];
                    if(index != 0)
                        System.arraycopy(uid, 0, packedArray, 0, index);

                    // Fills only the slots after the copied existing uids, reading values in wire
                    // order.
                    for(; index < packedArray.length; index++)
                        packedArray[index] = input.readInt64();

                    uid = packedArray;
                    // Restoring the outer limit must come after the run is fully read; popping
                    // first would let later fields be read as part of the packed data.
                    input.popLimit(limit);
                }
                else
                if(!WireFormatNano.parseUnknownField(input, tag))
                    return this;
            }
        }
    }

    /**
     * Another field-less message: it serializes to zero bytes and its parse loop only skips
     * incoming fields.
     */
    public static final class EmptyNotice extends MessageNano {
        public EmptyNotice() {
            clear();
        }

        public EmptyNotice clear() {
            cachedSize = -1;
            return this;
        }


        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyNotice readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each iteration consumes one tag; the loop exits on 0 at the end of input or on
                // an end-group tag reported by parseUnknownField.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }

        }
    }

    /**
     * Holds a nested RoomMessages3.EmptyReply2 under field 1, blidDateId as int64 under field 2
     * and a nested UserInfo under field 3. Nested fields stay null until assigned or parsed, and
     * null ones are left out of both the size and the output.
     */
    public static final class ChairQueueInfo extends
            MessageNano {
        public long blidDateId;
        public RoomMessages3.EmptyReply2 chairQueueOptRes;
        public UserInfo userInfo;

        public ChairQueueInfo() {
            clear();
        }

        public ChairQueueInfo clear() {
            // Nested messages are dropped to null rather than cleared in place, so any instance a
            // caller still holds is left untouched.
            chairQueueOptRes = null;
            blidDateId = 0L;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (chairQueueOptRes != null) {
                // writeMessage writes the tag, then the child's cached size as a length prefix,
                // then the child itself. That cached size is set by computeMessageSize during the
                // size pass, so a child must not change between sizing and writing.
                output.writeMessage(1, chairQueueOptRes);
            }
            if (blidDateId != 0L) {
                output.writeInt64(2, blidDateId);
            }
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (chairQueueOptRes != null) {
                // computeMessageSize adds the tag, the length varint and the child's full size.
                // Example: a child of 20 bytes costs 1 + 1 + 20 = 22, and the call stores 20 as
                // the child's cachedSize for writeTo to reuse.
                size += CodedOutputByteBufferNano.computeMessageSize(1, chairQueueOptRes);
            }
            if (blidDateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, blidDateId);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public ChairQueueInfo readFrom(CodedInputByteBufferNano input) throws IOException {

            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                // Tags 10, 16 and 26 are fields 1, 2 and 3; 10 and 26 are length-delimited nested
                // messages and 16 is a varint.
                if(tag != 10)
                {
                    if(tag != 16)
                    {
                        if(tag != 26)
                        {
                            if(!WireFormatNano.parseUnknownField(input, tag))
                                return this;
                        } else
                        {
                            // A repeated field 3 merges into the same UserInfo rather than
                            // replacing it, following protobuf's rule for singular message fields:
                            // later scalars overwrite, earlier ones survive if not resent.
                            if(userInfo == null)
                                userInfo = new UserInfo();
                            // readMessage reads the length prefix, pushes it as a limit, runs the
                            // child's mergeFrom and restores the limit, so the child cannot read
                            // past its own bytes.
                            input.readMessage(userInfo);
                        }
                    } else
                    {
                        blidDateId = input.readInt64();
                    }
                } else
                {
                    if(chairQueueOptRes == null)
                        chairQueueOptRes = new RoomMessages3.EmptyReply2();
                    input.readMessage(chairQueueOptRes);
                }
            }

        }

    }

    /**
     * Numbering starts at field 2: type as uint32 (field 2), targetId as int64 (field 3) and
     * sitType as int32 (field 4); no field 1 is read or written.
     */
    public static final class SitRequest extends MessageNano {
        public int type;
        public long targetId;
        public int sitType;

        public SitRequest() {
            clear();
        }

        public SitRequest clear() {
            type = 0;
            targetId = 0L;
            sitType = 0;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(type != 0)
                output.writeUInt32(2, type);
            if(targetId != 0L)
                output.writeInt64(3, targetId);
            if(sitType != 0)
                output.writeInt32(4, sitType);
            super.writeTo(output);
        }


        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each size call mirrors the encoder chosen in writeTo for the same field; mixing
            // computeUInt32Size with writeInt32 would give a wrong size for negative values.
            if(type != 0)
                size += CodedOutputByteBufferNano.computeUInt32Size(2, type);
            if(targetId != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(3, targetId);
            if(sitType != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(4, sitType);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public SitRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                else if (tag == 16) {
                    // readUInt32 returns the raw 32 bits, so a value written as a large unsigned
                    // number comes back as a negative int.
                    type = input.readUInt32();
                }
                else if (tag == 24) {
                    targetId = input.readInt64();
                }
                else if (tag == 32) {
                    int value = input.readInt32();
                    // Only 0, 1 or 2 are accepted. Any other value is consumed and dropped,
                    // leaving sitType as it was (0 after clear); writeTo emits whatever sitType
                    // holds.
                    if (value == 0 || value == 1 || value == 2) {
                        sitType = value;
                    }
                }
                else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

    }

    /**
     * Two int64 fields: chooseId under field 1 and type under field 2. Here type is a long, unlike
     * the uint32 type in SitRequest.
     */
    public static final class ChooseRequest extends
            MessageNano {
        public long chooseId;
        public long type;

        public ChooseRequest() {
            clear();
        }

        public ChooseRequest clear() {
            chooseId = 0L;
            type = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero in either field is indistinguishable on the wire from an unset field.
            if(chooseId != 0L)
                output.writeInt64(1, chooseId);
            if(type != 0L)
                output.writeInt64(2, type);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if(chooseId != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(1, chooseId);
            if(type != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(2, type);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public ChooseRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                // Tags 8 and 16 are fields 1 and 2 as varints; a later duplicate of either
                // overwrites the earlier value.
                if(tag != 8)
                {
                    if(tag != 16)
                    {
                        if(!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                    } else
                    {
                        type = input.readInt64();
                    }
                } else
                {
                    chooseId = input.readInt64();
                }
            }
        }
    }

    /**
     * Carries a single int64 under field 1; with a zero id the whole message serializes to zero
     * bytes.
     */
    public static final class BlindDateIdRequest extends
            MessageNano {
        public long blindDateId;

        public BlindDateIdRequest() {
            clear();
        }

        public BlindDateIdRequest clear() {
            blindDateId = 0L;
            cachedSize = -1;
            return this;
        }



        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(blindDateId != 0L)
                output.writeInt64(1, blindDateId);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(blindDateId != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(1, blindDateId);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Only tag 8 is recognised; every other field is skipped.
         */
        public BlindDateIdRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 8)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    blindDateId = input.readInt64();
                }
            }
        }
    }

    /**
     * Wraps one nested BlindDateInfo under field 1; the wrapper is empty on the wire while
     * blindDateInfo is null.
     */
    public static final class BlindDateInfoResp extends
            MessageNano {
        public BlindDateInfo blindDateInfo;

        public BlindDateInfoResp() {
            clear();
        }

        public BlindDateInfoResp clear() {
            blindDateInfo = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(blindDateInfo != null)
                output.writeMessage(1, blindDateInfo);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(blindDateInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, blindDateInfo);
            return size;

        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public BlindDateInfoResp readFrom(CodedInputByteBufferNano input) throws IOException {

            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 10)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    // Creates the child only on first sight, so a field 1 split across several
                    // occurrences merges into one BlindDateInfo.
                    if(blindDateInfo == null)
                        blindDateInfo = new BlindDateInfo();
                    input.readMessage(blindDateInfo);
                }
            }
        }

    }

    /**
     * Wire layout: blidDateId int64 (field 1), userList repeated UserInfo (field 2), curState
     * int32 (field 3, limited to 0 through 5 on read), gapTime int64 (field 4) and totalTime int64
     * (field 5).
     */
    public static final class BlindDateInfo extends MessageNano {
        public long gapTime;
        public long totalTime;
        public UserInfo[] userList;
        public long blidDateId;
        public int curState;

        public BlindDateInfo() {
            clear();
        }

        public BlindDateInfo clear() {
            blidDateId = 0L;
            // The shared zero-length array from UserInfo.emptyArray keeps userList non-null after
            // clear without allocating per instance.
            userList = UserInfo.emptyArray();
            curState = 0;
            gapTime = 0L;
            totalTime = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(blidDateId != 0L)
                output.writeInt64(1, blidDateId);
            if(userList != null && userList.length > 0)
            {
                int i = 0;
                while(true)
                {
                    if(i >= userList.length)
                        break;
                    UserInfo userInfo = userList[i];
                    // Null elements inside userList are skipped rather than written;
                    // computeSerializedSize skips the same elements, so the two passes still
                    // agree.
                    if(userInfo != null)
                        output.writeMessage(2, userInfo);
                    i++;
                }
            }
            // writeInt32 sign-extends, so a negative curState would cost 10 bytes; accepted values
            // 0 to 5 cost one byte after the tag.
            if(curState != 0)
                output.writeInt32(3, curState);
            if(gapTime != 0L)
                output.writeInt64(4, gapTime);
            if(totalTime != 0L)
                output.writeInt64(5, totalTime);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if(blidDateId != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(1, blidDateId);
            if(userList != null && userList.length > 0)
            {
                int j = 0;
                while(true)
                {
                    if(j >= userList.length)
                        break;
                    UserInfo userInfo = userList[j];
                    if(userInfo != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(2, userInfo);
                    j++;
                }
            }
            if(curState != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(3, curState);
            if(gapTime != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(4, gapTime);
            if(totalTime != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(5, totalTime);


            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public BlindDateInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                // Nested comparisons act as a dispatch on the tag: 8, 18, 24, 32 and 40 are fields
                // 1 to 5, and the tag 0 branch at the bottom ends parsing.
                if(tag != 0) {
                    if (tag != 8) {
                        int j;
                        if (tag != 18) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 40) {
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        totalTime = input.readInt64();
                                    }
                                } else {
                                    gapTime = input.readInt64();
                                }
                            } else {
                                // j is reused as a scratch variable: here it holds the state
                                // value, in the field-2 branch the entry count.
                                j = input.readInt32();
                                // Values outside 0 through 5 are consumed and discarded, leaving
                                // curState at its previous value.
                                if (j == 0 || j == 1 || j == 2 || j == 3 || j == 4 || j == 5) {
                                    curState = j;
                                }
                            }
                        } else {
                            // Counts how many consecutive field-2 entries lie ahead, including the
                            // current one, so j is at least 1 and the final slot always exists.
                            j = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            UserInfo[] userInfos;
                            int index;
                            if (userList == null) {
                                index = 0;
                            } else {
                                index = userList.length;
                            }
                            userInfos = new UserInfo[j + index];
                            if (index != 0) {
                                // The copied prefix keeps the existing UserInfo objects by
                                // reference, so an outside holder of the old array still sees
                                // those same objects.
                                System.arraycopy(userList, 0, userInfos, 0, index);
                            }
                            while (index < userInfos.length - 1) {
                                // Each new entry is a fresh UserInfo, so repeated elements never
                                // merge into one another the way a singular nested field does.
                                userInfos[index] = new UserInfo();
                                input.readMessage(userInfos[index]);
                                // Consumes the next field-2 tag that getRepeatedFieldArrayLength
                                // already counted; the final entry below skips this so the outer
                                // loop reads the tag after the run.
                                input.readTag();
                                index++;
                            }
                            userInfos[index] = new UserInfo();
                            input.readMessage(userInfos[index]);
                            userList = userInfos;
                        }
                    } else {
                        blidDateId = input.readInt64();
                    }
                }
                else {
                    return this;
                }
            }


        }

    }

    /**
     * Nine scalar fields: uid, blindDateId, userType, recvGift, sendGift, choseUid, matchUid and
     * hatState as int64 under fields 1 to 8, and publicState as int32 under field 9; each is
     * omitted when zero. Unlike curState in BlindDateInfo, publicState is not range-checked on
     * read.
     */
    public static final class UserInfo  extends MessageNano {
        public long uid;
        public long blindDateId;
        public long userType;
        public long recvGift;
        public long sendGift;
        public long choseUid;
        public long matchUid;
        public long hatState;
        public int publicState;
        /**
         * Holds the lazily created shared empty array; volatile so the unlocked null check in
         * emptyArray sees a fully published array.
         */
        private static volatile UserInfo[] _emptyArray;


        /**
         * Double-checked locking: the outer check avoids locking once the array exists, and the
         * inner check under InternalNano.LAZY_INIT_LOCK stops two racing threads from each
         * creating and publishing their own array.
         */
        public static UserInfo[] emptyArray() {
            if(_emptyArray == null)
            {

                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new UserInfo[0];
                }
            }
            return _emptyArray;
        }

        public UserInfo() {
            clear();
        }

        public UserInfo clear() {
            uid = 0L;
            blindDateId = 0L;
            userType = 0L;
            recvGift = 0L;
            sendGift = 0L;
            choseUid = 0L;
            matchUid = 0L;
            hatState = 0L;
            publicState = 0;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(uid != 0L)
                output.writeInt64(1, uid);
            if(blindDateId != 0L)
                output.writeInt64(2, blindDateId);
            if(userType != 0L)
                output.writeInt64(3, userType);
            if(recvGift != 0L)
                output.writeInt64(4, recvGift);
            if(sendGift != 0L)
                output.writeInt64(5, sendGift);
            if(choseUid != 0L)
                output.writeInt64(6, choseUid);
            if(matchUid != 0L)
                output.writeInt64(7, matchUid);
            if(hatState != 0L)
                output.writeInt64(8, hatState);
            if(publicState != 0)
                output.writeInt32(9, publicState);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each int64 costs 1 tag byte plus 1 to 10 varint bytes; a negative value always costs
            // 10 because int64 is not zig-zag encoded.
            if(uid != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            if(blindDateId != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(2, blindDateId);
            if(userType != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(3, userType);
            if(recvGift != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(4, recvGift);
            if(sendGift != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(5, sendGift);
            if(choseUid != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(6, choseUid);
            if(matchUid != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(7, matchUid);
            if(hatState != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(8, hatState);
            if(publicState != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(9, publicState);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public UserInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                // Tags 8 through 72 step by 8, since field n sent as a varint has tag n << 3.
                // Example: 72 = 9 << 3 | 0, which is publicState.
                if(tag != 8)
                {
                    if(tag != 16)
                    {
                        if(tag != 24)
                        {
                            if(tag != 32)
                            {
                                if(tag != 40)
                                {
                                    if(tag != 48)
                                    {
                                        if(tag != 56)
                                        {
                                            if(tag != 64)
                                            {
                                                if(tag != 72)
                                                {
                                                    // Unknown fields, and fields 1 to 9 sent with a
                                                    // non-varint wire type, are skipped here and lost on
                                                    // re-serialization.
                                                    if(!WireFormatNano.parseUnknownField(input, tag))
                                                        return this;
                                                } else
                                                {
                                                    publicState = input.readInt32();
                                                }
                                            } else
                                            {
                                                hatState = input.readInt64();
                                            }
                                        } else
                                        {
                                            matchUid = input.readInt64();
                                        }
                                    } else
                                    {
                                        choseUid = input.readInt64();
                                    }
                                } else
                                {
                                    sendGift = input.readInt64();
                                }
                            } else
                            {
                                recvGift = input.readInt64();
                            }
                        } else
                        {
                            userType = input.readInt64();
                        }
                    } else
                    {
                        blindDateId = input.readInt64();
                    }
                } else
                {
                    uid = input.readInt64();
                }
            }
        }

    }

    /**
     * Same shape as BlindDateInfoResp and BlindDateInfoPush: one nested BlindDateInfo under field
     * 1, omitted while null.
     */
    public static final class BlindDateInfoNotice extends MessageNano {
        public BlindDateInfo info;

        public BlindDateInfoNotice() {
            clear();
        }

        public BlindDateInfoNotice clear() {
            info = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(info != null)
                output.writeMessage(1, info);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(info != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public BlindDateInfoNotice readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 10)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    // Reuses an existing info, so several field-1 occurrences merge into one
                    // BlindDateInfo and its userList grows by appending.
                    if(info == null)
                        info = new BlindDateInfo();
                    input.readMessage(info);
                }
            }
        }

    }

    /**
     * Uses only field 2 for a repeated UserInfo list; field 1 is neither written nor read, so a
     * tag 10 arriving here goes to parseUnknownField and is skipped.
     */
    public static final class MatchListResponse extends MessageNano {
        public UserInfo[] matchList;

        public MatchListResponse() {
            clear();
        }

        public MatchListResponse clear() {
            matchList = UserInfo.emptyArray();
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(matchList != null && matchList.length > 0)
            {
                int i = 0;
                while(true)
                {
                    if(i >= matchList.length)
                        break;
                    UserInfo userInfo = matchList[i];
                    // Null elements are left out of the output, and computeSerializedSize skips
                    // exactly the same elements.
                    if(userInfo != null)
                        output.writeMessage(2, userInfo);
                    i++;
                }
            }
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size;
            size = super.computeSerializedSize();

            if(matchList != null && matchList.length > 0)
            {
                int j = 0;
                while(true)
                {
                    if (j >= matchList.length) {
                        break;
                    }

                    UserInfo userInfo = matchList[j];
                    if (userInfo != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, userInfo);
                    }

                    j++;
                }
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public MatchListResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 18)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    // getRepeatedFieldArrayLength peeks ahead over consecutive tag-18 entries and
                    // rewinds, so arrayLength counts the current entry plus those directly
                    // following it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    UserInfo[] userInfos;
                    int index;
                    if(matchList == null)
                        index = 0;
                    else
                        index = matchList.length;
                    userInfos = new UserInfo[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(matchList, 0, userInfos, 0, index);
                    // Example: an empty matchList and 3 entries ahead give an array of 3; the loop
                    // fills slots 0 and 1, consuming the two tags between entries, and the
                    // statements after it fill slot 2.
                    for(; index < userInfos.length - 1; index++)
                    {
                        userInfos[index] = new UserInfo();
                        input.readMessage(userInfos[index]);
                        input.readTag();
                    }

                    userInfos[index] = new UserInfo();
                    input.readMessage(userInfos[index]);
                    matchList = userInfos;
                }
            }
        }

    }

    /**
     * Wraps one nested UserInfo under field 1; an absent field leaves userInfo null after parsing.
     */
    public static final class UserInfoNotice  extends
            MessageNano {
        public UserInfo userInfo;

        public UserInfoNotice() {
            clear();
        }

        public UserInfoNotice clear() {
            userInfo = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(userInfo != null)
                output.writeMessage(1, userInfo);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size;
            size = super.computeSerializedSize();
            if(userInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public UserInfoNotice readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag;
                tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 10)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    // Merging into an existing userInfo means a reused UserInfoNotice keeps old
                    // UserInfo fields that the new input does not resend, unless clear() is called
                    // first.
                    if(userInfo == null)
                        userInfo = new UserInfo();
                    input.readMessage(userInfo);
                }
            }
        }

    }

    /**
     * A single string under field 1.
     */
    public static final class UrlInfo extends MessageNano {
        public String url;

        public UrlInfo() {
            clear();
        }

        public UrlInfo clear() {
            url = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // url must not be null here either, since equals is called on it directly.
            if(!url.equals(""))
                output.writeString(1, url);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(!url.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public UrlInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 10)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    // readString decodes the length-delimited bytes as UTF-8; a later field 1
                    // overwrites an earlier one.
                    url = input.readString();
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh UrlInfo; malformed input raises
         * InvalidProtocolBufferNanoException instead of returning a partly filled message.
         */
        public static UrlInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UrlInfo(), data);
        }
    }

    /**
     * One int64 under field 1 with no range check on read, unlike the int32 in NextStateNotice.
     */
    public static final class StateNotice  extends MessageNano {
        public long state;

        public StateNotice() {
            clear();
        }

        public StateNotice clear() {
            state = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(state != 0L)
                output.writeInt64(1, state);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(state != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(1, state);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public StateNotice readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 8)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    state = input.readInt64();
                }
            }
        }
    }

    /**
     * One int32 under field 1, accepted on read only when it lies in 0 through 5.
     */
    public static final class NextStateNotice  extends MessageNano {
        public int nextState;

        public NextStateNotice() {
            clear();
        }

        public NextStateNotice clear() {
            nextState = 0;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(nextState != 0)
                output.writeInt32(1, nextState);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(nextState != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(1, nextState);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public NextStateNotice readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 8)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    int value = input.readInt32();
                    // Out-of-range values are consumed and dropped, leaving nextState unchanged (0
                    // after clear); writeTo does not apply the same range.
                    if(value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5)
                        nextState = value;
                }
            }
        }

    }

    /**
     * Same layout as BlindDateInfoNotice; 0xa is tag 10, field 1 as a length-delimited message.
     */
    public static final class BlindDateInfoPush  extends MessageNano {
        public BlindDateInfo info;

        public BlindDateInfoPush() {
            clear();
        }

        public BlindDateInfoPush clear() {
            info = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(info != null)
                output.writeMessage(1, info);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(info != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public BlindDateInfoPush readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 0xa)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    if(info == null)
                        info = new BlindDateInfo();
                    input.readMessage(info);
                }
            }
        }

    }

    /**
     * Field-less like EmptyRequest and EmptyReply: it serializes to zero bytes and parsing skips
     * everything received.
     */
    public static final class EmptyResponse extends MessageNano {
        public EmptyResponse() {
            clear();
        }

        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }


        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(!WireFormatNano.parseUnknownField(input, tag))
                    return this;
            }
        }

    }

    /**
     * Four fields: version int64 (1), id int64 (2), url string (3) and type int64 (4). Its
     * emptyArray supplies the default for ResourceListResponse.resLsit.
     */
    public static final class ResourceItem  extends MessageNano {
        public long version;
        public long id;
        public String url;
        public long type;
        private static volatile ResourceItem[] _emptyArray;


        /**
         * Same double-checked lazy initialisation as UserInfo.emptyArray, with its own volatile
         * field and the shared InternalNano lock.
         */
        public static ResourceItem[] emptyArray() {
            if(_emptyArray == null)
            {

                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new ResourceItem[0];
                }
            }
            return _emptyArray;
        }

        public ResourceItem() {
            clear();
        }

        public ResourceItem clear() {
            version = 0L;
            id = 0L;
            url = "";
            type = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(version != 0L)
                output.writeInt64(1, version);
            if(id != 0L)
                output.writeInt64(2, id);
            // url must not be null; a url equal to its cleared value is not written.
            if(!url.equals(""))
                output.writeString(3, url);
            if(type != 0L)
                output.writeInt64(4, type);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if(version != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(1, version);
            if(id != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            if(!url.equals(""))
                size += CodedOutputByteBufferNano.computeStringSize(3, url);
            if(type != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(4, type);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public ResourceItem readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 8)
                {
                    if(tag != 16)
                    {
                        // 26 is field 3 length-delimited (3 << 3 | 2); 32 is field 4 as a varint.
                        if(tag != 26)
                        {
                            if(tag != 32)
                            {
                                if(!WireFormatNano.parseUnknownField(input, tag))
                                    return this;
                            } else
                            {
                                type = input.readInt64();
                            }
                        } else
                        {
                            url = input.readString();
                        }
                    } else
                    {
                        id = input.readInt64();
                    }
                } else
                {
                    version = input.readInt64();
                }
            }
        }

    }

    /**
     * One repeated ResourceItem list under field 1; resLsit starts as the shared empty array and
     * grows by appending when parsed.
     */
    public static final class ResourceListResponse  extends MessageNano {
        public ResourceItem[] resLsit;

        public ResourceListResponse() {
            clear();
        }

        public ResourceListResponse clear() {
            resLsit = ResourceItem.emptyArray();
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(resLsit != null && resLsit.length > 0)
            {
                int i = 0;
                while(true)
                {
                    if(i >= resLsit.length)
                        break;
                    ResourceItem resourceItem = resLsit[i];
                    // Null elements are skipped when writing and when sizing, so the two passes
                    // agree.
                    if(resourceItem != null)
                        output.writeMessage(1, resourceItem);
                    i++;
                }
            }
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(resLsit != null && resLsit.length > 0)
            {
                int j = 0;
                while(true)
                {
                    if(j >= resLsit.length)
                        break;
                    ResourceItem resourceItem = resLsit[j];
                    if(resourceItem != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(1, resourceItem);
                    j++;
                }
            }
            return size;

        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public ResourceListResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 0xa)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    // The count covers the current tag-10 entry plus the consecutive tag-10
                    // entries after it, so it is at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    ResourceItem[] resourceItems;
                    int index;
                    if(resLsit == null)
                        index = 0;
                    else
                        index = resLsit.length;

                    resourceItems = new ResourceItem[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(resLsit, 0, resourceItems, 0, index);

                    // Example: 2 items already held and 2 ahead give an array of 4; existing items
                    // fill slots 0 and 1, the loop reads slot 2 and consumes the next tag, and the
                    // final read fills slot 3.
                    for(; index < resourceItems.length - 1; index++)
                    {
                        resourceItems[index] = new ResourceItem();
                        input.readMessage(resourceItems[index]);
                        input.readTag();
                    }

                    resourceItems[index] = new ResourceItem();
                    input.readMessage(resourceItems[index]);
                    resLsit = resourceItems;
                }
            }
        }

    }

    /**
     * Six fields: userAInfo and userBInfo as nested UserGiftInfo (1 and 2), then matchTime, resId,
     * blindDateId and totalGift as int64 (3 to 6).
     */
    public static final class MatchRecord extends  MessageNano {
        public UserGiftInfo userAInfo;
        public UserGiftInfo userBInfo;
        public long matchTime;
        public long resId;
        public long blindDateId;
        public long totalGift;
        private static volatile MatchRecord[] _emptyArray;


        /**
         * Supplies the shared zero-length default for MatchRecordList.list, built once under
         * InternalNano.LAZY_INIT_LOCK.
         */
        public static MatchRecord[] emptyArray() {
            if(_emptyArray == null)
            {

                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                        _emptyArray = new MatchRecord[0];
                }
            }
            return _emptyArray;
        }

        public MatchRecord() {
            clear();
        }

        public MatchRecord clear() {
            userAInfo = null;
            userBInfo = null;
            matchTime = 0L;
            resId = 0L;
            blindDateId = 0L;
            totalGift = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The two nested users are written in field order, each with its cached size as the
            // length prefix.
            if(userAInfo != null)
                output.writeMessage(1, userAInfo);
            if(userBInfo != null)
                output.writeMessage(2, userBInfo);
            if(matchTime != 0L)
                output.writeInt64(3, matchTime);
            if(resId != 0L)
                output.writeInt64(4, resId);
            if(blindDateId != 0L)
                output.writeInt64(5, blindDateId);
            if(totalGift != 0L)
                output.writeInt64(6, totalGift);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(userAInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, userAInfo);
            if(userBInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(2, userBInfo);
            if(matchTime != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(3, matchTime);
            if(resId != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(4, resId);
            if(blindDateId != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(5, blindDateId);
            if(totalGift != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(6, totalGift);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public MatchRecord readFrom(CodedInputByteBufferNano input) throws IOException {

            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                // Tags 10 and 18 are the nested users (fields 1 and 2, length-delimited); 24
                // through 48 are fields 3 to 6 as varints.
                if(tag != 10)
                {
                    if(tag != 18)
                    {
                        if(tag != 24)
                        {
                            if(tag != 32)
                            {
                                if(tag != 40)
                                {
                                    if(tag != 48)
                                    {
                                        if(!WireFormatNano.parseUnknownField(input, tag))
                                            return this;
                                    } else
                                    {
                                        totalGift = input.readInt64();
                                    }
                                } else
                                {
                                    blindDateId = input.readInt64();
                                }
                            } else
                            {
                                resId = input.readInt64();
                            }
                        } else
                        {
                            matchTime = input.readInt64();
                        }
                    } else
                    {
                        // Each side is created once and then merged into, so repeated occurrences
                        // of field 2 combine into one UserGiftInfo.
                        if(userBInfo == null)
                            userBInfo = new UserGiftInfo();
                        input.readMessage(userBInfo);
                    }
                } else
                {
                    if(userAInfo == null)
                        userAInfo = new UserGiftInfo();
                    input.readMessage(userAInfo);
                }
            }
        }

    }

    /**
     * One repeated MatchRecord list under field 1, parsed with the same append scheme as
     * ResourceListResponse.
     */
    public static final class MatchRecordList  extends MessageNano {
        public MatchRecord[] list;

        public MatchRecordList() {
            clear();
        }

        public MatchRecordList clear() {
            list = MatchRecord.emptyArray();
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(list != null && list.length > 0)
            {
                int i = 0;
                while(true)
                {
                    if(i >= list.length)
                        break;
                    MatchRecord matchRecord = list[i];
                    if(matchRecord != null)
                        output.writeMessage(1, matchRecord);
                    i++;
                }
            }
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(list != null && list.length > 0)
            {
                int j = 0;
                while(true)
                {
                    if(j >= list.length)
                        break;
                    MatchRecord matchRecord = list[j];
                    if(matchRecord != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(1, matchRecord);
                    j++;
                }
            }
            return size;

        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public MatchRecordList readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 0xa)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    // Counts the current and the directly following tag-10 entries; the array
                    // grows by that count on top of any records already held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    MatchRecord[] matchRecords;
                    int index;
                    if(list == null)
                        index = 0;
                    else
                        index = list.length;

                    matchRecords = new MatchRecord[arrayLength + index];
                    if(index != 0)
                        System.arraycopy(list, 0, matchRecords, 0, index);

                    // All but the last new record are followed by readTag to consume the next
                    // counted tag; the last read leaves the following tag for the outer loop.
                    for(; index < matchRecords.length - 1; index++)
                    {
                        matchRecords[index] = new MatchRecord();
                        input.readMessage(matchRecords[index]);
                        input.readTag();
                    }

                    matchRecords[index] = new MatchRecord();
                    input.readMessage(matchRecords[index]);
                    list = matchRecords;
                }
            }
        }

    }

    /**
     * Three fields: a nested RoomMessages3.PlayerInfo3 as userInfo (1), hatState int64 (2) and
     * recvGift int64 (3).
     */
    public static final class UserGiftInfo  extends MessageNano {
        public RoomMessages3.PlayerInfo3 userInfo;
        public long hatState;
        public long recvGift;

        public UserGiftInfo() {
            clear();
        }

        public UserGiftInfo clear() {
            userInfo = null;
            hatState = 0L;
            recvGift = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(userInfo != null)
                output.writeMessage(1, userInfo);
            if(hatState != 0L)
                output.writeInt64(2, hatState);
            if(recvGift != 0L)
                output.writeInt64(3, recvGift);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(userInfo != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, userInfo);
            if(hatState != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(2, hatState);
            if(recvGift != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(3, recvGift);
            return size;

        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public UserGiftInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 10)
                {
                    if(tag != 16)
                    {
                        if(tag != 24)
                        {
                            if(!WireFormatNano.parseUnknownField(input, tag))
                                return this;
                        } else
                        {
                            recvGift = input.readInt64();
                        }
                    } else
                    {
                        hatState = input.readInt64();
                    }
                } else
                {
                    // Creates the nested player message only on first sight and merges any later
                    // field-1 occurrence into it.
                    if(userInfo == null)
                        userInfo = new RoomMessages3.PlayerInfo3();
                    input.readMessage(userInfo);
                }
            }
        }

    }

    /**
     * One int64 under field 1; a zero micPos is not sent and reads back as zero.
     */
    public static final class MicPosition  extends MessageNano {
        public long micPos;

        public MicPosition() {
            clear();
        }

        public MicPosition clear() {
            micPos = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(micPos != 0L)
                output.writeInt64(1, micPos);
            super.writeTo(output);
        }



        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(micPos != 0L)
                size += CodedOutputByteBufferNano.computeInt64Size(1, micPos);
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public MicPosition readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(tag != 8)
                {
                    if(!WireFormatNano.parseUnknownField(input, tag))
                        return this;
                } else
                {
                    // The last field-1 value on the wire wins.
                    micPos = input.readInt64();
                }
            }
        }

    }

    /**
     * Field-less; its parse loop exits on tag 0 or on the end-group result from parseUnknownField.
     */
    public static final class EmptyReply  extends MessageNano  {
        public EmptyReply() {
            clear();
        }

        public EmptyReply clear() {
            cachedSize = -1;
            return this;
        }


        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyReply readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true)
            {
                int tag = input.readTag();
                if(tag == 0)
                    return this;
                if(!WireFormatNano.parseUnknownField(input, tag))
                    return this;
            }
        }

    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage extends MessageNano {
        /**
         * Backing field for emptyArray; volatile so the lock-free first check sees the array only
         * after it is fully built.
         */
        private static volatile EmptyMessage[] _emptyArray;

        public static EmptyMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Overrides mergeFrom directly with the covariant return type EmptyMessage, instead of
         * delegating to a readFrom method as the earlier classes do.
         */
        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
         * MessageNano.mergeFrom parses the whole array into the new instance and throws
         * InvalidProtocolBufferNanoException if the bytes are malformed.
         */
        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 choseUid (int64), 2 uid (int64).
     */
    final class MatchInfo extends MessageNano {
        /**
         * Shared zero-length array used as the cleared value of MatchResult.matchList.
         */
        private static volatile MatchInfo[] _emptyArray;

        public long choseUid;

        public long uid;

        public static MatchInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MatchInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MatchInfo() {
            clear();
        }

        public MatchInfo clear() {
            choseUid = 0L;
            uid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each id is omitted when zero, so a MatchInfo with both ids zero serializes to zero
            // bytes and parses back as equal.
            if (this.choseUid != 0L) {
                output.writeInt64(1, this.choseUid);
            }
            if (this.uid != 0L) {
                output.writeInt64(2, this.uid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.choseUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.choseUid);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.uid);
            }
            return size;
        }

        @Override
        public MatchInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Tag 8 is field 1 as a varint; a repeated occurrence overwrites choseUid.
                        this.choseUid = input.readInt64();
                        break;
                    case 16:
                        this.uid = input.readInt64();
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

        public static MatchInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 matchList (repeated MatchInfo).
     */
    final class MatchResult extends MessageNano {
        /**
         * Lazily created zero-length MatchResult array, following the same pattern as the other
         * emptyArray fields.
         */
        private static volatile MatchResult[] _emptyArray;

        public MatchInfo[] matchList;

        public static MatchResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MatchResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MatchResult() {
            clear();
        }

        public MatchResult clear() {
            // Resets to the shared MatchInfo empty array, so matchList is non-null after clear and
            // a parse starts appending at slot 0.
            matchList = MatchInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.matchList != null && this.matchList.length > 0) {
                for (int i = 0; i < this.matchList.length; i++) {
                    MatchInfo element = this.matchList[i];
                    if (element != null) {
                        // Nested entries go out in array order, each with its cached size as the
                        // length prefix; null slots are skipped.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.matchList != null && this.matchList.length > 0) {
                for (int i = 0; i < this.matchList.length; i++) {
                    MatchInfo element = this.matchList[i];
                    if (element != null) {
                        // Sums tag, length varint and body for each non-null entry, setting each
                        // entry's cachedSize for the write pass.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MatchResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1 length-delimited; the count covers this entry and the
                        // consecutive ones after it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Starting index equals the number of entries already held, so parsing
                        // into a non-cleared MatchResult appends rather than replaces.
                        int i = this.matchList == null ? 0 : this.matchList.length;
                        MatchInfo[] newArray = new MatchInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.matchList, 0, newArray, 0, i);
                        }
                        // Example: one entry held and 2 ahead give an array of 3; the loop reads
                        // slot 1 and consumes the next tag, and the final read fills slot 2 and
                        // leaves the following tag for the next iteration.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MatchInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MatchInfo();
                        input.readMessage(newArray[i]);
                        this.matchList = newArray;
                        break;
                    }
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

        public static MatchResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchResult(), data);
        }
    }

    /**
     * Fields on the wire: 1 url (string).
     */
    final class UrlNotice extends MessageNano {
        /**
         * Shared zero-length UrlNotice array, built once under the nano lazy-init lock.
         */
        private static volatile UrlNotice[] _emptyArray;

        public String url;

        public static UrlNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UrlNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UrlNotice() {
            clear();
        }

        public UrlNotice clear() {
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // url must stay non-null; equals is called on it directly in both writeTo and
            // computeSerializedSize.
            if (!this.url.equals("")) {
                output.writeString(1, this.url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
            }
            return size;
        }

        @Override
        public UrlNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Tag 10 is field 1 length-delimited, read as a UTF-8 string; the last
                        // occurrence wins.
                        this.url = input.readString();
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
         * Parses a complete byte array into a new UrlNotice, throwing
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static UrlNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UrlNotice(), data);
        }
    }
}
