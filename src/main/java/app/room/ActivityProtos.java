/*
 * Defines protobuf nano message classes for chat, activity, ranking, voting, relation and
 * number-list payloads, each of which moves its public fields to and from wire bytes. Every
 * constructor calls clear to set zero or empty defaults. In the classes with fields,
 * computeSerializedSize and writeTo emit only the fields that differ from those defaults, and both
 * must agree. mergeFrom reads tags from a CodedInputByteBufferNano and stops at tag 0 or when
 * parseUnknownField reports an end-group tag. Nested entries such as ActivityEntry and RankEntry
 * travel through writeMessage and readMessage. Repeated int64 fields are written with one tag per
 * value but are accepted on read both that way and packed.
 */
package app.room;

import java.io.IOException;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * The interface only groups nested message classes. Member classes of an interface are implicitly
 * public and static, so ActRankInfo and MultiOperate, declared as plain final class, are reachable
 * as ActivityProtos.ActRankInfo and ActivityProtos.MultiOperate just like the explicitly static
 * ones.
 */
public interface ActivityProtos {
    /**
     * Carries five string fields (numbers 1, 2, 3, 5, 6) and two int32 fields (4 and 7). Each
     * string uses a length-delimited tag equal to the field number shifted left three bits plus 2,
     * and each int32 uses a varint tag with the field number shifted left three bits.
     */
    public final static class ChatMessage extends
            MessageNano {
        // optional string nickname = 1;
        public String nickname;
        // optional string msg = 2;
        public String msg;
        // optional string pic = 3;
        public String pic;
        // optional int32 id = 4;
        public int id;
        // optional string receiveNickname = 5;
        public String receiveNickname;
        // optional string receivePic = 6;
        public String receivePic;
        // optional int32 type = 7;
        public int type;

        /**
         * Calling clear here means no string field starts as null. writeTo and
         * computeSerializedSize call equals on every string field, so a null assigned later makes
         * them throw NullPointerException.
         */
        public ChatMessage() {
            clear();
        }

        public ChatMessage clear() {
            nickname = "";
            msg = "";
            pic = "";
            id = 0;
            receiveNickname = "";
            receivePic = "";
            type = 0;
            // -1 records that no serialized size is cached, so the next getCachedSize call in
            // MessageNano computes the size through computeSerializedSize instead of reusing a
            // value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in field-number order and empty ones are skipped. A message whose
            // only non-empty field is msg = "hi" encodes as tag byte 18, length byte 2 and the two
            // characters, four bytes in all, and a freshly cleared message encodes to zero bytes.
            if (!this.nickname.equals("")) {
                output.writeString(1, this.nickname);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            if (!this.pic.equals("")) {
                output.writeString(3, this.pic);
            }
            // A zero id is omitted, so it cannot be told apart from an absent id after parsing. A
            // negative id is sign-extended by writeInt32 to a ten-byte varint, so id = -1 costs
            // eleven bytes including the tag.
            if (this.id != 0) {
                output.writeInt32(4, this.id);
            }
            if (!this.receiveNickname.equals("")) {
                output.writeString(5, this.receiveNickname);
            }
            if (!this.receivePic.equals("")) {
                output.writeString(6, this.receivePic);
            }
            if (this.type != 0) {
                output.writeInt32(7, this.type);
            }
            // The base MessageNano writeTo adds nothing for a plain MessageNano. Keeping the call
            // last leaves field order unchanged if a superclass ever contributes bytes.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each condition here mirrors one in writeTo. If a field were emitted by one method
            // but not counted by the other, a parent writing this message through writeMessage
            // would prefix it with a wrong length. For msg = "hi", computeStringSize(2, "hi")
            // gives 1 tag byte + 1 length byte + 2 data bytes = 4.
            int size = super.computeSerializedSize();
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.nickname);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.msg);
            }
            if (!this.pic.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.pic);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.id);
            }
            if (!this.receiveNickname.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.receiveNickname);
            }
            if (!this.receivePic.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.receivePic);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.type);
            }
            return size;
        }

        @Override
        public ChatMessage mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // The loop ends only by returning. readTag yields 0 at the end of the buffer or at a
            // limit pushed by readMessage. Because Java matches switch cases by value, placing
            // default first does not stop the numbered cases from being chosen. A known field
            // number arriving with an unexpected wire type has a different tag, so it falls to
            // default and is skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips the bytes of an unrecognised field and keeps the
                        // loop going. It returns false only for an end-group tag, which closes the
                        // enclosing message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Assignment replaces whatever was there, so when the same field appears
                        // twice the later value wins. Merging into a populated message overwrites
                        // only the fields present in the input and leaves the others as they were.
                        this.nickname = input.readString();
                        break;
                    }
                    case 18: {
                        this.msg = input.readString();
                        break;
                    }
                    case 26: {
                        this.pic = input.readString();
                        break;
                    }
                    case 32: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 42: {
                        this.receiveNickname = input.readString();
                        break;
                    }
                    case 50: {
                        this.receivePic = input.readString();
                        break;
                    }
                    // Tag 56 is field 7 (7 shifted left three bits = 56) with varint wire type 0.
                    case 56: {
                        this.type = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds three int32 fields on tags 8, 16 and 24, and a list of ActivityEntry records that are
     * each written as a separate length-delimited field 4 (tag 34).
     */
    public final static class ActivityList extends
            MessageNano {
        // optional int32 activityId = 1;
        public int activityId;
        // optional int32 activityState = 2;
        public int activityState;
        // optional int32 activityClanState = 3;
        public int activityClanState;
        // repeated ActivityEntry activityInfo = 4;
        public ActivityEntry[] activityInfo;

        public ActivityList() {
            clear();
        }

        public ActivityList clear() {
            activityId = 0;
            activityState = 0;
            activityClanState = 0;
            // The default is the shared zero-length array from ActivityEntry.emptyArray rather
            // than null, so callers can read activityInfo.length without a null check after clear.
            // writeTo and mergeFrom still accept a null array.
            activityInfo = ActivityEntry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.activityId != 0) {
                output.writeInt32(1, this.activityId);
            }
            if (this.activityState != 0) {
                output.writeInt32(2, this.activityState);
            }
            if (this.activityClanState != 0) {
                output.writeInt32(3, this.activityClanState);
            }
            // Null slots are skipped without error. An array holding an entry, a null and another
            // entry writes two records and parses back as a two-element array, so indices can
            // shift across a round trip.
            if (this.activityInfo != null && this.activityInfo.length > 0) {
                for (int i = 0; i < this.activityInfo.length; i++) {
                    ActivityEntry element = this.activityInfo[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.activityId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.activityId);
            }
            if (this.activityState != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.activityState);
            }
            if (this.activityClanState != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.activityClanState);
            }
            // computeMessageSize counts the tag, the length varint and the entry's own serialized
            // size. The null check must match writeTo's exactly, or the outer size would include
            // records that are never written.
            if (this.activityInfo != null && this.activityInfo.length > 0) {
                for (int i = 0; i < this.activityInfo.length; i++) {
                    ActivityEntry element = this.activityInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ActivityList mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.activityId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.activityState = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.activityClanState = input.readInt32();
                        break;
                    }
                    case 34: {
                        // getRepeatedFieldArrayLength counts how many consecutive records,
                        // starting with the current one, carry tag 34, and then restores the read
                        // position. The array is therefore sized once per run instead of being
                        // grown per element. The count is at least 1, so the last index used below
                        // always exists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                34);
                        int i = this.activityInfo == null ? 0 : this.activityInfo.length;
                        // Existing entries are kept and the new ones are appended. With two
                        // entries already present and a run of three records, i starts at 2,
                        // newArray has length 5, indices 0 and 1 are copied, the loop fills 2 and
                        // 3, and index 4 is filled after the loop.
                        ActivityEntry[] newArray = new ActivityEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.activityInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ActivityEntry();
                            input.readMessage(newArray[i]);
                            // Consumes the tag in front of the next record, which the earlier
                            // count has already shown to be 34, so the next readMessage starts at
                            // that record's length prefix.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ActivityEntry();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every record has been read. If a
                        // readMessage call throws, activityInfo still refers to the old array,
                        // although entries already read stay in the discarded newArray.
                        this.activityInfo = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds a string on field 1 (tag 10), an int32 on field 2 (tag 16) and an int64 on field 3
     * (tag 24).
     */
    public final static class RoomModules extends
            MessageNano {
        // optional string key = 1;
        public String key;
        // optional int32 modules = 2;
        public int modules;
        // optional int64 roomId = 3;
        public long roomId;

        public RoomModules() {
            clear();
        }

        public RoomModules clear() {
            key = "";
            modules = 0;
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // key must be non-null when writing, since equals is called on it. An empty key is
            // omitted and reads back as the empty string set by clear.
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (this.modules != 0) {
                output.writeInt32(2, this.modules);
            }
            // roomId is written as a plain varint. A negative value therefore takes ten bytes
            // after the tag, and zero is not written at all.
            if (this.roomId != 0L) {
                output.writeInt64(3, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.key);
            }
            if (this.modules != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.modules);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.roomId);
            }
            return size;
        }

        @Override
        public RoomModules mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // A repeated key field in the input overwrites the earlier one. The same
                    // applies to modules and roomId in the two cases below.
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 16: {
                        this.modules = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.roomId = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Element type of ActivityList.activityInfo. It carries three int32 fields on tags 8, 16 and
     * 24 and two strings on tags 34 and 42.
     */
    public final static class ActivityEntry extends
            MessageNano {
        /**
         * Holds the one zero-length ActivityEntry array shared by every ActivityList that has been
         * cleared. volatile makes a reference written under the lock visible to threads that read
         * it without taking the lock.
         */
        private static volatile ActivityEntry[] _emptyArray;

        /**
         * Double-checked locking on InternalNano.LAZY_INIT_LOCK creates the array at most once.
         * The second null check inside the lock stops two threads that both saw null from each
         * creating one. A zero-length array has no elements to change, so sharing it between
         * messages cannot carry data from one message to another.
         */
        public static ActivityEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 activityId = 1;
        public int activityId;
        // optional int32 activityState = 2;
        public int activityState;
        // optional int32 activityClanState = 3;
        public int activityClanState;
        // optional string url = 4;
        public String url;
        // optional string topPicUrl = 5;
        public String topPicUrl;

        public ActivityEntry() {
            clear();
        }

        /**
         * Resetting makes an instance reusable for a fresh mergeFrom, because mergeFrom only
         * overwrites the fields present in the input. The shared empty arrays are not touched
         * here.
         */
        public ActivityEntry clear() {
            activityId = 0;
            activityState = 0;
            activityClanState = 0;
            url = "";
            topPicUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The three ints come first, then url and topPicUrl, in field-number order. A zero int
            // or an empty string produces no bytes, so an entry with every field at its default
            // encodes as a record of length 0.
            if (this.activityId != 0) {
                output.writeInt32(1, this.activityId);
            }
            if (this.activityState != 0) {
                output.writeInt32(2, this.activityState);
            }
            if (this.activityClanState != 0) {
                output.writeInt32(3, this.activityClanState);
            }
            if (!this.url.equals("")) {
                output.writeString(4, this.url);
            }
            if (!this.topPicUrl.equals("")) {
                output.writeString(5, this.topPicUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.activityId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.activityId);
            }
            if (this.activityState != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.activityState);
            }
            if (this.activityClanState != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.activityClanState);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.url);
            }
            if (!this.topPicUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.topPicUrl);
            }
            return size;
        }

        @Override
        public ActivityEntry mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // When called through ActivityList's readMessage, this loop runs inside a limit set to
            // the record's length. Tag 0 therefore arrives at the end of that record, not at the
            // end of the whole buffer, and parsing returns to the outer list.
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
                        this.activityId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.activityState = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.activityClanState = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.url = input.readString();
                        break;
                    }
                    case 42: {
                        this.topPicUrl = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Three int64 fields on tags 8, 16 and 24. VoteStat below has the same field numbers and
     * types, so bytes written by either class parse into the other with the same values.
     */
    public final static class RoomVote extends
            MessageNano {
        // optional int64 roomVoteNum = 1;
        public long roomVoteNum;
        // optional int64 sort = 2;
        public long sort;
        // optional int64 voteNum = 3;
        public long voteNum;

        public RoomVote() {
            clear();
        }

        public RoomVote clear() {
            roomVoteNum = 0L;
            sort = 0L;
            voteNum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // With roomVoteNum = 1 and the other fields at zero, this writes tag byte 8 followed
            // by varint byte 1, two bytes in all.
            if (this.roomVoteNum != 0L) {
                output.writeInt64(1, this.roomVoteNum);
            }
            if (this.sort != 0L) {
                output.writeInt64(2, this.sort);
            }
            if (this.voteNum != 0L) {
                output.writeInt64(3, this.voteNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomVoteNum != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.roomVoteNum);
            }
            if (this.sort != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.sort);
            }
            if (this.voteNum != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.voteNum);
            }
            return size;
        }

        @Override
        public RoomVote mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Any other tag, including a field 1 sent with a length-delimited wire type (tag 10),
            // is skipped by the default case rather than read as a number.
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
                        this.roomVoteNum = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.sort = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.voteNum = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * An int64 on field 1 (tag 8) and an int32 on field 2 (tag 16). Its first field shares number
     * and type with ActGroupRequest's only field.
     */
    public final static class ActGroupChannel extends
            MessageNano {
        // optional int64 actGroup = 1;
        public long actGroup;
        // optional int32 channelId = 2;
        public int channelId;

        public ActGroupChannel() {
            clear();
        }

        public ActGroupChannel clear() {
            actGroup = 0L;
            channelId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Zero is treated as absent in both fields, so a channel with actGroup 0 and channelId
            // 0 encodes to nothing.
            if (this.actGroup != 0L) {
                output.writeInt64(1, this.actGroup);
            }
            if (this.channelId != 0) {
                output.writeInt32(2, this.channelId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.actGroup != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.actGroup);
            }
            if (this.channelId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.channelId);
            }
            return size;
        }

        @Override
        public ActGroupChannel mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // A channelId larger than an int32 sent by a peer would be truncated by readInt32 to
            // its low 32 bits.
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
                        this.actGroup = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.channelId = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * A list of RankEntry records on field 1 (tag 10) plus an int64 selfRank on field 2 (tag 16).
     */
    public final static class RankResponse extends
            MessageNano {
        // repeated RankEntry rankInfoList = 1;
        public RankEntry[] rankInfoList;
        // optional int64 selfRank = 2;
        public long selfRank;

        public RankResponse() {
            clear();
        }

        public RankResponse clear() {
            rankInfoList = RankEntry.emptyArray();
            selfRank = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Every non-null entry is written before selfRank. On read the order does not matter,
            // because mergeFrom dispatches each tag on its own.
            if (this.rankInfoList != null && this.rankInfoList.length > 0) {
                for (int i = 0; i < this.rankInfoList.length; i++) {
                    RankEntry element = this.rankInfoList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.selfRank != 0L) {
                output.writeInt64(2, this.selfRank);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The null checks here match writeTo's, so the sum covers exactly the records written.
            // Each record contributes tag, length and body bytes.
            if (this.rankInfoList != null && this.rankInfoList.length > 0) {
                for (int i = 0; i < this.rankInfoList.length; i++) {
                    RankEntry element = this.rankInfoList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.selfRank != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.selfRank);
            }
            return size;
        }

        @Override
        public RankResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    case 10: {
                        // Counts the run of tag-10 records and appends them after any entries
                        // already present, in the same way as ActivityList's tag-34 case.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        int i = this.rankInfoList == null ? 0 : this.rankInfoList.length;
                        RankEntry[] newArray = new RankEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rankInfoList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RankEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RankEntry();
                        input.readMessage(newArray[i]);
                        this.rankInfoList = newArray;
                        break;
                    }
                    // selfRank may arrive before, between or after list records. A record run
                    // broken by a tag 16 is handled as two runs, each appended in turn.
                    case 16: {
                        this.selfRank = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds a single int64 on field 1 (tag 8). With actGroup 0 it serializes to zero bytes, and
     * parsing an empty buffer yields actGroup 0.
     */
    public final static class ActGroupRequest extends
            MessageNano {
        // optional int64 actGroup = 1;
        public long actGroup;

        public ActGroupRequest() {
            clear();
        }

        public ActGroupRequest clear() {
            actGroup = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Negative group values take ten varint bytes after the tag.
            if (this.actGroup != 0L) {
                output.writeInt64(1, this.actGroup);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.actGroup != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.actGroup);
            }
            return size;
        }

        @Override
        public ActGroupRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.actGroup = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds only a list of RankEntry on field 1 (tag 10), the same tag RankResponse uses for its
     * list. RankResponse bytes parsed here keep their entries, while selfRank's tag 16 reaches the
     * default case and is skipped.
     */
    public final static class ActivityBroadcastResponse extends
            MessageNano {
        // repeated RankEntry activityBroadcast = 1;
        public RankEntry[] activityBroadcast;

        public ActivityBroadcastResponse() {
            clear();
        }

        public ActivityBroadcastResponse clear() {
            activityBroadcast = RankEntry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // An empty or null array writes nothing, so a response with no entries encodes to zero
            // bytes.
            if (this.activityBroadcast != null && this.activityBroadcast.length > 0) {
                for (int i = 0; i < this.activityBroadcast.length; i++) {
                    RankEntry element = this.activityBroadcast[i];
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
            if (this.activityBroadcast != null && this.activityBroadcast.length > 0) {
                for (int i = 0; i < this.activityBroadcast.length; i++) {
                    RankEntry element = this.activityBroadcast[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ActivityBroadcastResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Each run of tag-10 records grows the array by exactly the run length.
                    // Existing entries are copied so that a second merge appends to them.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        int i = this.activityBroadcast == null ? 0 : this.activityBroadcast.length;
                        RankEntry[] newArray = new RankEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.activityBroadcast, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RankEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RankEntry();
                        input.readMessage(newArray[i]);
                        this.activityBroadcast = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Element type of RankResponse.rankInfoList and ActivityBroadcastResponse.activityBroadcast.
     * It mixes int64 fields, a float on field 2 and four strings on fields 4 to 7.
     */
    public final static class RankEntry extends
            MessageNano {
        /**
         * Shared zero-length RankEntry array handed out to both list-holding responses after
         * clear. It is created lazily under the same lock scheme as ActivityEntry's.
         */
        private static volatile RankEntry[] _emptyArray;

        public static RankEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 key = 1;
        public long key;
        // optional float score = 2;
        public float score;
        // optional int64 sort = 3;
        public long sort;
        // optional string resource = 4;
        public String resource;
        // optional string name = 5;
        public String name;
        // optional string clanIcon = 6;
        public String clanIcon;
        // optional string clanName = 7;
        public String clanName;
        // optional int64 betNum = 8;
        public long betNum;
        // optional int64 gapScore = 9;
        public long gapScore;

        public RankEntry() {
            clear();
        }

        /**
         * score resets to positive zero. writeTo compares raw float bits, so this value is omitted
         * while -0.0f would be written.
         */
        public RankEntry clear() {
            key = 0L;
            score = 0F;
            sort = 0L;
            resource = "";
            name = "";
            clanIcon = "";
            clanName = "";
            betNum = 0L;
            gapScore = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.key != 0L) {
                output.writeInt64(1, this.key);
            }
            // Comparing bit patterns instead of using != keeps every non-default value on the
            // wire: -0.0f has bits differing from 0.0f and is written, and NaN is written too. A
            // written score takes tag byte 21 plus four fixed bytes, five bytes whatever its
            // value.
            if (Float.floatToIntBits(this.score)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(2, this.score);
            }
            if (this.sort != 0L) {
                output.writeInt64(3, this.sort);
            }
            if (!this.resource.equals("")) {
                output.writeString(4, this.resource);
            }
            if (!this.name.equals("")) {
                output.writeString(5, this.name);
            }
            if (!this.clanIcon.equals("")) {
                output.writeString(6, this.clanIcon);
            }
            if (!this.clanName.equals("")) {
                output.writeString(7, this.clanName);
            }
            if (this.betNum != 0L) {
                output.writeInt64(8, this.betNum);
            }
            if (this.gapScore != 0L) {
                output.writeInt64(9, this.gapScore);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.key != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.key);
            }
            // Uses the same bit test as writeTo, so a -0.0f score is counted here exactly when it
            // is written there.
            if (Float.floatToIntBits(this.score)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(2, this.score);
            }
            if (this.sort != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.sort);
            }
            if (!this.resource.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.resource);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.name);
            }
            if (!this.clanIcon.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.clanIcon);
            }
            if (!this.clanName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.clanName);
            }
            if (this.betNum != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(8, this.betNum);
            }
            if (this.gapScore != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(9, this.gapScore);
            }
            return size;
        }

        @Override
        public RankEntry mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.key = input.readInt64();
                        break;
                    }
                    // Tag 21 is field 2 shifted left three bits (16) plus wire type 5, a fixed
                    // 32-bit value, so readFloat consumes exactly four bytes.
                    case 21: {
                        this.score = input.readFloat();
                        break;
                    }
                    case 24: {
                        this.sort = input.readInt64();
                        break;
                    }
                    case 34: {
                        this.resource = input.readString();
                        break;
                    }
                    case 42: {
                        this.name = input.readString();
                        break;
                    }
                    case 50: {
                        this.clanIcon = input.readString();
                        break;
                    }
                    case 58: {
                        this.clanName = input.readString();
                        break;
                    }
                    // Tags 64 and 72 are fields 8 and 9 with varint wire type. They are still one
                    // byte each, since field numbers up to 15 fit a one-byte tag.
                    case 64: {
                        this.betNum = input.readInt64();
                        break;
                    }
                    case 72: {
                        this.gapScore = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same field numbers and types as RoomVote: three int64 values on tags 8, 16 and 24, each
     * omitted when zero.
     */
    public final static class VoteStat extends
            MessageNano {
        // optional int64 roomVoteNum = 1;
        public long roomVoteNum;
        // optional int64 sort = 2;
        public long sort;
        // optional int64 voteNum = 3;
        public long voteNum;

        public VoteStat() {
            clear();
        }

        public VoteStat clear() {
            roomVoteNum = 0L;
            sort = 0L;
            voteNum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.roomVoteNum != 0L) {
                output.writeInt64(1, this.roomVoteNum);
            }
            if (this.sort != 0L) {
                output.writeInt64(2, this.sort);
            }
            if (this.voteNum != 0L) {
                output.writeInt64(3, this.voteNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomVoteNum != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.roomVoteNum);
            }
            if (this.sort != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.sort);
            }
            if (this.voteNum != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.voteNum);
            }
            return size;
        }

        @Override
        public VoteStat mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.roomVoteNum = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.sort = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.voteNum = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * An int32 on field 1, repeated int64 values on field 2 and an int32 on field 3. The repeated
     * field can be read from two different wire forms.
     */
    public final static class RelationTargets extends
            MessageNano {
        // optional int32 relId = 1;
        public int relId;
        // repeated int64 targetId = 2;
        public long[] targetId;
        // optional int32 num = 3;
        public int num;

        public RelationTargets() {
            clear();
        }

        public RelationTargets clear() {
            relId = 0;
            // The default is WireFormatNano.EMPTY_LONG_ARRAY, a shared zero-length long array, so
            // targetId is non-null after clear.
            targetId = WireFormatNano.EMPTY_LONG_ARRAY;
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.relId != 0) {
                output.writeInt32(1, this.relId);
            }
            // Values are written unpacked, each with its own tag 16, so three ids produce three
            // tag bytes plus their varints.
            if (this.targetId != null && this.targetId.length > 0) {
                for (int i = 0; i < this.targetId.length; i++) {
                    output.writeInt64(2, this.targetId[i]);
                }
            }
            if (this.num != 0) {
                output.writeInt32(3, this.num);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.relId);
            }
            if (this.targetId != null && this.targetId.length > 0) {
                // dataSize sums the varint length of each value without tags. Negative values
                // count as ten bytes each.
                int dataSize = 0;
                for (int i = 0; i < this.targetId.length; i++) {
                    long element = this.targetId[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(element);
                }
                size += dataSize;
                // One byte per value covers the tag, because tag 16 fits in a single byte. For
                // targetId {5, 300} the data is 1 + 2 = 3 bytes and the tags add 2, giving 5.
                size += 1 * this.targetId.length;
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.num);
            }
            return size;
        }

        @Override
        public RelationTargets mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.relId = input.readInt32();
                        break;
                    }
                    // Tag 16 is the unpacked form: one varint per tag. Consecutive values are
                    // counted in one pass and appended after any existing ones.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                16);
                        int i = this.targetId == null ? 0 : this.targetId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.targetId, 0, newArray, 0, i);
                        }
                        // Each value except the last is followed by readTag, which consumes the
                        // next tag 16. The last value leaves the following tag for the outer
                        // switch.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        this.targetId = newArray;
                        break;
                    }
                    // Tag 18 is field 2 with length-delimited wire type, the packed form: one
                    // length prefix followed by back-to-back varints with no tags between them.
                    // Both forms may appear in one input, and each appends to targetId.
                    case 18: {
                        int length = input.readRawVarint32();
                        // pushLimit caps reading at the block's end, so getBytesUntilLimit counts
                        // down to 0 there. It returns the previous limit, which popLimit restores
                        // at the end of this case.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts values, so the array can be allocated at its
                        // exact size. A block of length 3 holding bytes 05 AC 02 counts two
                        // values, 5 and 300.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinding to the block's start lets the second pass read the same values
                        // into the array.
                        input.rewindToPosition(startPos);
                        long[] newArray = new long[arrayLength
                                + (this.targetId == null ? 0 : this.targetId.length)];
                        int i = this.targetId == null ? 0 : this.targetId.length;
                        if (i != 0) {
                            System.arraycopy(this.targetId, 0, newArray, 0, i);
                        }
                        // No readTag here, because packed values have no tags between them. The
                        // loop ends when the array is full, which matches the count from the first
                        // pass.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.targetId = newArray;
                        // Restores the outer limit, so the next readTag in the outer loop reads
                        // past the block instead of returning 0 at its end.
                        input.popLimit(limit);
                        break;
                    }
                    case 24: {
                        this.num = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no fields and does not override writeTo or computeSerializedSize. The inherited
     * MessageNano versions apply, so an instance always encodes to zero bytes.
     */
    public final static class EmptyBody extends
            MessageNano {
        public EmptyBody() {
            clear();
        }

        public EmptyBody clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyBody mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Every incoming field is skipped, so any input parses into an EmptyBody without error
            // unless it is malformed or ends early.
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
    }

    /**
     * Same empty shape as EmptyBody. An EmptyAck and an EmptyBody both encode as zero bytes, and
     * either one can parse the other's bytes.
     */
    public final static class EmptyAck extends
            MessageNano {
        public EmptyAck() {
            clear();
        }

        public EmptyAck clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyAck mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
    }

    /**
     * A single int64 on field 1 (tag 8). A value of 0 encodes to nothing, and an empty buffer
     * parses back to 0.
     */
    public final static class NumValue extends
            MessageNano {
        // optional int64 num = 1;
        public long num;

        public NumValue() {
            clear();
        }

        public NumValue clear() {
            num = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A count of 300 writes tag byte 8 and the two varint bytes AC 02, three bytes in all.
            if (this.num != 0L) {
                output.writeInt64(1, this.num);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.num != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.num);
            }
            return size;
        }

        @Override
        public NumValue mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.num = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Another field-less message. Any bytes it receives are consumed and discarded, and writing it
     * produces no bytes.
     */
    public final static class EmptyPing extends
            MessageNano {
        public EmptyPing() {
            clear();
        }

        public EmptyPing clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyPing mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
    }

    /**
     * Repeated int64 values on field 1. They are written unpacked (tag 8) but can be read either
     * unpacked (tag 8) or packed (tag 10).
     */
    public final static class NumberList extends
            MessageNano {
        // repeated int64 nums = 1;
        public long[] nums;

        public NumberList() {
            clear();
        }

        public NumberList clear() {
            nums = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.nums != null && this.nums.length > 0) {
                for (int i = 0; i < this.nums.length; i++) {
                    // Each value gets its own tag 8 even though the field could be packed, so n
                    // values cost n tag bytes plus their varints.
                    output.writeInt64(1, this.nums[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nums != null && this.nums.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.nums.length; i++) {
                    long element = this.nums[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(element);
                }
                size += dataSize;
                // Tag 8 is one byte, so adding the length of nums adds one byte per value. nums
                // {1, 300} gives 1 + 2 data bytes + 2 tag bytes = 5.
                size += 1 * this.nums.length;
            }
            return size;
        }

        @Override
        public NumberList mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Unpacked run: counts the consecutive tag-8 values, grows the array once and
                    // keeps earlier values at the front.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                8);
                        int i = this.nums == null ? 0 : this.nums.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.nums, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        this.nums = newArray;
                        break;
                    }
                    // Packed block: the length prefix bounds the block, a counting pass sizes the
                    // array, and a rewind lets the values be read a second time.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        long[] newArray = new long[arrayLength
                                + (this.nums == null ? 0 : this.nums.length)];
                        int i = this.nums == null ? 0 : this.nums.length;
                        if (i != 0) {
                            System.arraycopy(this.nums, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.nums = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Field-less message whose mergeFrom discards every field. Its encoded form is always empty.
     */
    public final static class EmptyQuery extends
            MessageNano {
        public EmptyQuery() {
            clear();
        }

        public EmptyQuery clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyQuery mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
    }

    /**
     * Field-less like the other Empty classes. Since none of them writes bytes, the message type
     * has to be known from context outside the payload.
     */
    public final static class EmptyNotice extends
            MessageNano {
        public EmptyNotice() {
            clear();
        }

        public EmptyNotice clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
    }

    /**
     * A repeated int64 list on field 1 plus two int64 fields, used on field 2 and num on field 3,
     * each omitted when zero.
     */
    public final static class UsedNumberList extends
            MessageNano {
        // repeated int64 list = 1;
        public long[] list;
        // optional int64 used = 2;
        public long used;
        // optional int64 num = 3;
        public long num;

        public UsedNumberList() {
            clear();
        }

        public UsedNumberList clear() {
            list = WireFormatNano.EMPTY_LONG_ARRAY;
            used = 0L;
            num = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // list values come first, each with tag 8, followed by used and num. Readers accept
            // these in any order.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    output.writeInt64(1, this.list[i]);
                }
            }
            if (this.used != 0L) {
                output.writeInt64(2, this.used);
            }
            if (this.num != 0L) {
                output.writeInt64(3, this.num);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.list.length; i++) {
                    long element = this.list[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(element);
                }
                size += dataSize;
                // Adds one tag byte per list value, matching the per-value tag 8 that writeTo
                // emits.
                size += 1 * this.list.length;
            }
            if (this.used != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.used);
            }
            if (this.num != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.num);
            }
            return size;
        }

        @Override
        public UsedNumberList mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                8);
                        int i = this.list == null ? 0 : this.list.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        this.list = newArray;
                        break;
                    }
                    // Packed form of list, handled like NumberList's: the block is counted, then
                    // re-read into an array sized for the old and new values together.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        long[] newArray = new long[arrayLength
                                + (this.list == null ? 0 : this.list.length)];
                        int i = this.list == null ? 0 : this.list.length;
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.list = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // used and num keep the last value seen if a field repeats, unlike list, which
                    // accumulates across records.
                    case 16: {
                        this.used = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.num = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Last of the field-less messages. Its mergeFrom loop ends at tag 0 or at an end-group tag,
     * and any other field is skipped.
     */
    public final static class EmptyReply extends
            MessageNano {
        public EmptyReply() {
            clear();
        }

        public EmptyReply clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyReply mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
    }

    /**
     * pointTotal and pointExtra are int64 on tags 8 and 16. gift entries are
     * ActivityProto.TaskGiftReward messages on tag 26 (field 3 length-delimited).
     */
    public final static class PointReward extends
            MessageNano {
        // optional int64 pointTotal = 1;
        public long pointTotal;
        // optional int64 pointExtra = 2;
        public long pointExtra;
        // repeated ActivityProto.TaskGiftReward gift = 3;
        public ActivityProto.TaskGiftReward[] gift;

        /**
         * After clear, gift holds the array returned by ActivityProto.TaskGiftReward.emptyArray()
         * rather than null, and both int64 fields are zero.
         */
        public PointReward() {
            clear();
        }

        public PointReward clear() {
            pointTotal = 0L;
            pointExtra = 0L;
            gift = ActivityProto.TaskGiftReward.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.pointTotal != 0L) {
                output.writeInt64(1, this.pointTotal);
            }
            if (this.pointExtra != 0L) {
                output.writeInt64(2, this.pointExtra);
            }
            // Gift records follow the two int64 fields and are written in array order. Null slots
            // are skipped here and in computeSerializedSize alike.
            if (this.gift != null && this.gift.length > 0) {
                for (int i = 0; i < this.gift.length; i++) {
                    ActivityProto.TaskGiftReward element = this.gift[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pointTotal != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.pointTotal);
            }
            if (this.pointExtra != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.pointExtra);
            }
            if (this.gift != null && this.gift.length > 0) {
                for (int i = 0; i < this.gift.length; i++) {
                    ActivityProto.TaskGiftReward element = this.gift[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PointReward mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.pointTotal = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.pointExtra = input.readInt64();
                        break;
                    }
                    case 26: {
                        // The run length counts the consecutive tag-26 records starting with this
                        // one. Each run appends to gift, so gifts split by other fields accumulate
                        // across runs.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                26);
                        int i = this.gift == null ? 0 : this.gift.length;
                        ActivityProto.TaskGiftReward[] newArray = new ActivityProto.TaskGiftReward[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gift, 0, newArray, 0, i);
                        }
                        // Each record except the last is read into a new
                        // ActivityProto.TaskGiftReward instance and then its trailing tag is
                        // consumed. The last record is read after the loop without consuming a
                        // tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ActivityProto.TaskGiftReward();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ActivityProto.TaskGiftReward();
                        input.readMessage(newArray[i]);
                        // gift changes only after every record in the run has parsed. If a read
                        // throws, the previous array stays in place.
                        this.gift = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Two int32 fields on tags 8 and 16 and an int64 on tag 24. The first two share number and
     * type with ActivityRelation's fields.
     */
    public final static class PlayerActivity extends
            MessageNano {
        // optional int32 activityId = 1;
        public int activityId;
        // optional int32 relActivityId = 2;
        public int relActivityId;
        // optional int64 playerId = 3;
        public long playerId;

        public PlayerActivity() {
            clear();
        }

        public PlayerActivity clear() {
            activityId = 0;
            relActivityId = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.activityId != 0) {
                output.writeInt32(1, this.activityId);
            }
            if (this.relActivityId != 0) {
                output.writeInt32(2, this.relActivityId);
            }
            // playerId is an int64, so values beyond the int range keep their full 64 bits on the
            // wire, unlike the two int32 fields.
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.activityId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.activityId);
            }
            if (this.relActivityId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.relActivityId);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerActivity mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.activityId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.relActivityId = input.readInt32();
                        break;
                    }
                    // Parsing PlayerActivity bytes into an ActivityRelation keeps the first two
                    // fields, while this tag-24 field goes to that class's default case and is
                    // dropped.
                    case 24: {
                        this.playerId = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Two int64 fields, sort on tag 8 and num on tag 16, each omitted when zero.
     */
    public final static class SortedNumber extends
            MessageNano {
        // optional int64 sort = 1;
        public long sort;
        // optional int64 num = 2;
        public long num;

        public SortedNumber() {
            clear();
        }

        public SortedNumber clear() {
            sort = 0L;
            num = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // sort is written before num. Both default to 0, so a message with sort 0 and num 0
            // encodes to zero bytes.
            if (this.sort != 0L) {
                output.writeInt64(1, this.sort);
            }
            if (this.num != 0L) {
                output.writeInt64(2, this.num);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sort != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.sort);
            }
            if (this.num != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.num);
            }
            return size;
        }

        @Override
        public SortedNumber mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.sort = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.num = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Two int32 fields on tags 8 and 16, the same layout as the first two fields of
     * PlayerActivity.
     */
    public final static class ActivityRelation extends
            MessageNano {
        // optional int32 activityId = 1;
        public int activityId;
        // optional int32 relActivityId = 2;
        public int relActivityId;

        public ActivityRelation() {
            clear();
        }

        public ActivityRelation clear() {
            activityId = 0;
            relActivityId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.activityId != 0) {
                output.writeInt32(1, this.activityId);
            }
            if (this.relActivityId != 0) {
                output.writeInt32(2, this.relActivityId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.activityId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.activityId);
            }
            if (this.relActivityId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.relActivityId);
            }
            return size;
        }

        @Override
        public ActivityRelation mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // readInt32 keeps only the low 32 bits of the varint, so a larger value from a
                    // peer wraps around instead of failing.
                    case 8: {
                        this.activityId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.relActivityId = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ActRankInfo extends MessageNano {
        /**
         * Shared zero-length ActRankInfo array, created on first request and reused afterwards.
         */
        private static volatile ActRankInfo[] _emptyArray;

        /**
         * The unlocked null check is a shortcut after first use. The locked check decides which
         * thread creates the array, and volatile publishes it to the others.
         */
        public static ActRankInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActRankInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActRankInfo() {
            clear();
        }

        /**
         * With no fields to reset, clear only marks the cached size as not yet computed.
         */
        public ActRankInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ActRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * MessageNano.mergeFrom wraps data in a CodedInputByteBufferNano, runs this class's
         * mergeFrom and then requires the last tag read to be 0. Input that stops on an end-group
         * tag or is truncated throws InvalidProtocolBufferNanoException instead of returning a
         * partial result.
         */
        public static ActRankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActRankInfo(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class MultiOperate extends MessageNano {
        /**
         * Shared zero-length MultiOperate array, lazily created under InternalNano.LAZY_INIT_LOCK
         * like the other emptyArray holders.
         */
        private static volatile MultiOperate[] _emptyArray;

        /**
         * Returns the same instance on every call once it exists. Only the first callers may
         * briefly contend for the lock.
         */
        public static MultiOperate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MultiOperate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MultiOperate() {
            clear();
        }

        public MultiOperate clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MultiOperate mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * Parses a whole byte array in one call. An empty array yields a fresh MultiOperate, and
         * malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static MultiOperate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MultiOperate(), data);
        }
    }
}
