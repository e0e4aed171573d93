/*
 * Defines protobuf nano messages for rocket configuration, rocket state, countdowns and gift
 * lists, each exposing public fields that callers set and read directly. Serialization goes
 * through writeTo, which emits only non-default fields, and computeSerializedSize must count
 * exactly those same fields so that the length prefix written for a nested message matches its
 * bytes. Parsing goes from mergeFrom into parseFields, which reads tags until the input or the
 * current nested limit ends and merges into the object's existing values, so an instance must be
 * reset before it is reused for a new message. Messages nest: RocketConfigResponse holds
 * RocketConfig, RocketConfig holds AwardInfo, and the info, reply and countdown messages each hold
 * a RocketInfo.
 */
package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Acts only as a namespace; every class declared inside an interface is implicitly public and
 * static, so callers can create them without an outer instance.
 */
public interface RocketMessages {

    /**
     * Message with string fields 1 and 2 and an int64 field 3, used as the repeated element at
     * field 7 of RocketConfig.
     */
    final class AwardInfo extends MessageNano {
        /**
         * Backing store for getEmptyArray; volatile so that the double-checked initialisation
         * publishes the finished array to other threads.
         */
        private static volatile AwardInfo[] emptyArray;

        public String awardName;

        public String awardUrl;

        public long awardPrice;

        /**
         * Hands out one shared zero-length array so each parent's reset does not allocate; the
         * second null check inside the lock stops two threads that both saw null from each
         * creating an array. A zero-length array has no elements to change, so every parent can
         * share it.
         */
        public static AwardInfo[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new AwardInfo[0];
                    }
                }
            }
            return emptyArray;
        }

        /**
         * Running reset here puts every field at its protobuf default, which is what lets writeTo
         * skip fields a caller never touched.
         */
        public AwardInfo() {
            super();
            reset();
        }

        /**
         * Strings default to the empty string, not null, because writeTo and computeSerializedSize
         * call equals on them, so these fields must never be set to null. A cachedSize of -1 marks
         * the serialized size as not yet computed, forcing the next size query to recompute it.
         */
        public AwardInfo reset() {
            awardName = "";
            awardUrl = "";
            awardPrice = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.awardName.equals("")) {
                output.writeString(1, this.awardName);
            }
            if (!this.awardUrl.equals("")) {
                output.writeString(2, this.awardUrl);
            }
            if (this.awardPrice != 0L) {
                output.writeInt64(3, this.awardPrice);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.awardName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.awardName);
            }
            if (!this.awardUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.awardUrl);
            }
            if (this.awardPrice != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.awardPrice);
            }
            return size;
        }

        /**
         * Each tag is the field number shifted left by 3 plus the wire type: 10 is field 1
         * length-delimited, 18 is field 2 length-delimited and 24 is field 3 varint. readTag
         * returns 0 at the end of the input or at the limit set for a nested message, which ends
         * the loop. A field seen twice keeps its later value; fields absent from the input keep
         * what the object already held.
         */
        public AwardInfo parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.awardName = input.readString();
                        break;
                    case 18:
                        this.awardUrl = input.readString();
                        break;
                    case 24:
                        this.awardPrice = input.readInt64();
                        break;
                    default:
                        // Unrecognised fields are read and discarded, so input carrying extra
                        // fields still parses; parseUnknownField returns false on an end-group
                        // tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Fieldless message; with no writeTo or computeSerializedSize of its own it falls back to
     * MessageNano's base versions, which write nothing and report size 0.
     */
    final class EmptyNotice extends MessageNano {

        public EmptyNotice() {
            super();
            reset();
        }

        public EmptyNotice reset() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads and discards every field until the end of input or an end-group tag, so any
         * content sent for this message is accepted and ignored. The && order keeps
         * parseUnknownField from being called with tag 0.
         */
        public EmptyNotice parseFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Message with four strings at fields 1 to 4, int64 values at fields 5 and 6, and a repeated
     * AwardInfo at field 7.
     */
    final class RocketConfig extends MessageNano {
        private static volatile RocketConfig[] emptyArray;

        public String iconUrl;

        public String lottieUrl;

        public String dropUrl;

        public String pendantUrl;

        public long level;

        public long maxVal;

        /**
         * Points to the shared empty array after reset rather than null; null elements are
         * tolerated, since writeTo and computeSerializedSize skip them.
         */
        public AwardInfo[] awardInfo;

        /**
         * Same lazy shared empty array scheme as AwardInfo; RocketConfigResponse.reset relies on
         * it.
         */
        public static RocketConfig[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new RocketConfig[0];
                    }
                }
            }
            return emptyArray;
        }

        public RocketConfig() {
            super();
            reset();
        }

        /**
         * Resetting awardInfo to the shared empty array means parseFields later appends to a
         * length-0 array instead of merging into a previous list.
         */
        public RocketConfig reset() {
            iconUrl = "";
            lottieUrl = "";
            dropUrl = "";
            pendantUrl = "";
            level = 0L;
            maxVal = 0L;
            awardInfo = AwardInfo.getEmptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.iconUrl.equals("")) {
                output.writeString(1, this.iconUrl);
            }
            if (!this.lottieUrl.equals("")) {
                output.writeString(2, this.lottieUrl);
            }
            if (!this.dropUrl.equals("")) {
                output.writeString(3, this.dropUrl);
            }
            if (!this.pendantUrl.equals("")) {
                output.writeString(4, this.pendantUrl);
            }
            if (this.level != 0L) {
                output.writeInt64(5, this.level);
            }
            if (this.maxVal != 0L) {
                output.writeInt64(6, this.maxVal);
            }
            if (this.awardInfo != null && this.awardInfo.length > 0) {
                for (int i = 0; i < this.awardInfo.length; i++) {
                    AwardInfo element = this.awardInfo[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.iconUrl);
            }
            if (!this.lottieUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.lottieUrl);
            }
            if (!this.dropUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.dropUrl);
            }
            if (!this.pendantUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.pendantUrl);
            }
            if (this.level != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.level);
            }
            if (this.maxVal != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.maxVal);
            }
            if (this.awardInfo != null && this.awardInfo.length > 0) {
                for (int i = 0; i < this.awardInfo.length; i++) {
                    AwardInfo element = this.awardInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tags 10, 18, 26 and 34 are string fields 1 to 4 (wire type 2), 40 and 48 are varint
         * fields 5 and 6, and 58 is field 7 holding an embedded AwardInfo.
         */
        public RocketConfig parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.iconUrl = input.readString();
                        break;
                    case 18:
                        this.lottieUrl = input.readString();
                        break;
                    case 26:
                        this.dropUrl = input.readString();
                        break;
                    case 34:
                        this.pendantUrl = input.readString();
                        break;
                    case 40:
                        this.level = input.readInt64();
                        break;
                    case 48:
                        this.maxVal = input.readInt64();
                        break;
                    case 58:
                        // Counts how many consecutive field-7 entries start at this position,
                        // including the one whose tag was just read, then rewinds the input, so
                        // the array is resized once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // New entries are appended after those already held, so merging two inputs
                        // concatenates their award lists instead of replacing the first.
                        int i = this.awardInfo == null ? 0 : this.awardInfo.length;
                        AwardInfo[] newArray = new AwardInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.awardInfo, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag to consume the next
                        // tag 58 counted above; the last is read without it, leaving the tag after
                        // the run for the outer loop. Example: 2 held plus a run of 3 gives length
                        // 5; indexes 2 and 3 each read a message and a tag, index 4 reads only its
                        // message.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AwardInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AwardInfo();
                        input.readMessage(newArray[i]);
                        this.awardInfo = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Fieldless message like EmptyNotice; it serializes to zero bytes and its parser ignores
     * whatever it receives.
     */
    final class EmptyRequest extends MessageNano {

        public EmptyRequest() {
            super();
            reset();
        }

        public EmptyRequest reset() {
            cachedSize = -1;
            return this;
        }

        public EmptyRequest parseFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Message with a single repeated RocketConfig at field 1; a response may carry any number of
     * configs, including none.
     */
    final class RocketConfigResponse extends MessageNano {

        public RocketConfig[] rocketConfInfo;

        public RocketConfigResponse() {
            super();
            reset();
        }

        public RocketConfigResponse reset() {
            // Shared empty array as the default, so writeTo emits nothing until configs are
            // assigned.
            rocketConfInfo = RocketConfig.getEmptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rocketConfInfo != null && this.rocketConfInfo.length > 0) {
                for (int i = 0; i < this.rocketConfInfo.length; i++) {
                    RocketConfig element = this.rocketConfInfo[i];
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
            // Each config adds 1 tag byte, its length varint and its own size; a config of 200
            // bytes adds 1 + 2 + 200 = 203, since 200 needs two varint bytes.
            if (this.rocketConfInfo != null && this.rocketConfInfo.length > 0) {
                for (int i = 0; i < this.rocketConfInfo.length; i++) {
                    RocketConfig element = this.rocketConfInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 10 is field 1 with wire type 2; runs of consecutive entries are read in one batch
         * and appended to any configs already held, as in RocketConfig's field 7.
         */
        public RocketConfigResponse parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.rocketConfInfo == null ? 0 : this.rocketConfInfo.length;
                        RocketConfig[] newArray = new RocketConfig[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rocketConfInfo, 0, newArray, 0, i);
                        }
                        // All configs but the last consume the next repeated tag after reading;
                        // the last leaves the following tag for the outer loop's readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RocketConfig();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RocketConfig();
                        input.readMessage(newArray[i]);
                        this.rocketConfInfo = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Fieldless message; serializes to zero bytes and its parser drops any fields it is given.
     */
    final class EmptyResponse extends MessageNano {

        public EmptyResponse() {
            super();
            reset();
        }

        public EmptyResponse reset() {
            cachedSize = -1;
            return this;
        }

        public EmptyResponse parseFields(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Wraps one optional RocketInfo at field 1; null means the field is absent and nothing is
     * written for it.
     */
    final class RocketInfoResponse extends MessageNano {

        public RocketInfo rocketInfo;

        public RocketInfoResponse() {
            super();
            reset();
        }

        public RocketInfoResponse reset() {
            rocketInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The nested message is written with tag byte 10 and a length prefix taken from its
            // cached size.
            if (this.rocketInfo != null) {
                output.writeMessage(1, this.rocketInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rocketInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.rocketInfo);
            }
            return size;
        }

        /**
         * If a RocketInfo already exists, readMessage merges the new bytes into it, so field 1
         * appearing twice combines field by field instead of replacing the earlier value.
         */
        public RocketInfoResponse parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (rocketInfo == null) {
                            rocketInfo = new RocketInfo();
                        }
                        input.readMessage(this.rocketInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Message with int64 fields 1 to 4 and an optional nested EffectGroup.PlayerInfo2 at field 5.
     */
    final class RocketInfo extends MessageNano {

        public long rocketId;

        public long roomId;

        public long level;

        public long energyVal;

        public EffectGroup.PlayerInfo2 mvpPlayer;

        public RocketInfo() {
            super();
            reset();
        }

        /**
         * A null mvpPlayer means field 5 is absent; the int64 fields at 0 are likewise left out of
         * the output.
         */
        public RocketInfo reset() {
            rocketId = 0L;
            roomId = 0L;
            level = 0L;
            energyVal = 0L;
            mvpPlayer = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rocketId != 0L) {
                output.writeInt64(1, this.rocketId);
            }
            if (this.roomId != 0L) {
                output.writeInt64(2, this.roomId);
            }
            if (this.level != 0L) {
                output.writeInt64(3, this.level);
            }
            if (this.energyVal != 0L) {
                output.writeInt64(4, this.energyVal);
            }
            if (this.mvpPlayer != null) {
                output.writeMessage(5, this.mvpPlayer);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rocketId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.rocketId);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
            }
            if (this.level != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.level);
            }
            if (this.energyVal != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.energyVal);
            }
            if (this.mvpPlayer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.mvpPlayer);
            }
            return size;
        }

        /**
         * Tags 8, 16, 24 and 32 are varint fields 1 to 4; 42 is field 5, length-delimited.
         * mvpPlayer is created only when field 5 first appears, and later occurrences merge into
         * that same object.
         */
        public RocketInfo parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.rocketId = input.readInt64();
                        break;
                    case 16:
                        this.roomId = input.readInt64();
                        break;
                    case 24:
                        this.level = input.readInt64();
                        break;
                    case 32:
                        this.energyVal = input.readInt64();
                        break;
                    case 42:
                        if (this.mvpPlayer == null) {
                            this.mvpPlayer = new EffectGroup.PlayerInfo2();
                        }
                        input.readMessage(this.mvpPlayer);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Message with an optional RocketInfo at field 1 and three int64 values at fields 2 to 4.
     */
    final class RocketCountdown extends MessageNano {

        public RocketInfo rocketInfo;

        public long startTime;

        public long endTime;

        public long remainTime;

        public RocketCountdown() {
            super();
            reset();
        }

        public RocketCountdown reset() {
            rocketInfo = null;
            startTime = 0L;
            endTime = 0L;
            remainTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rocketInfo != null) {
                output.writeMessage(1, this.rocketInfo);
            }
            if (this.startTime != 0L) {
                output.writeInt64(2, this.startTime);
            }
            if (this.endTime != 0L) {
                output.writeInt64(3, this.endTime);
            }
            if (this.remainTime != 0L) {
                output.writeInt64(4, this.remainTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rocketInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.rocketInfo);
            }
            if (this.startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.startTime);
            }
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.endTime);
            }
            if (this.remainTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.remainTime);
            }
            return size;
        }

        /**
         * Tag 10 merges into an existing RocketInfo or creates one; tags 16, 24 and 32 are varint
         * fields 2 to 4.
         */
        public RocketCountdown parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (rocketInfo == null) {
                            rocketInfo = new RocketInfo();
                        }
                        input.readMessage(this.rocketInfo);
                        break;
                    case 16:
                        this.startTime = input.readInt64();
                        break;
                    case 24:
                        this.endTime = input.readInt64();
                        break;
                    case 32:
                        this.remainTime = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Two int64 fields at 1 and 2; its wire layout matches RocketProgress, so bytes written by
     * either class parse as the other.
     */
    final class RocketStatus extends MessageNano {

        public long rocketId;

        public long level;

        public RocketStatus() {
            super();
            reset();
        }

        public RocketStatus reset() {
            rocketId = 0L;
            level = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rocketId != 0L) {
                output.writeInt64(1, this.rocketId);
            }
            if (this.level != 0L) {
                output.writeInt64(2, this.level);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rocketId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.rocketId);
            }
            if (this.level != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.level);
            }
            return size;
        }

        /**
         * Tags 8 and 16 are fields 1 and 2 with varint wire type; other fields are skipped.
         */
        public RocketStatus parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.rocketId = input.readInt64();
                        break;
                    case 16:
                        this.level = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Same two-field layout as RocketStatus, kept as a separate type.
     */
    final class RocketProgress extends MessageNano {

        public long rocketId;

        public long level;

        public RocketProgress() {
            super();
            reset();
        }

        public RocketProgress reset() {
            rocketId = 0L;
            level = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rocketId != 0L) {
                output.writeInt64(1, this.rocketId);
            }
            if (this.level != 0L) {
                output.writeInt64(2, this.level);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rocketId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.rocketId);
            }
            if (this.level != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.level);
            }
            return size;
        }

        /**
         * Tags 8 and 16 map to rocketId and level; parsing stops at tag 0 or an end-group tag.
         */
        public RocketProgress parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.rocketId = input.readInt64();
                        break;
                    case 16:
                        this.level = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Same single-field layout as RocketInfoResponse: an optional RocketInfo at field 1.
     */
    final class RocketInfoReply extends MessageNano {

        public RocketInfo rocketInfo;

        public RocketInfoReply() {
            super();
            reset();
        }

        public RocketInfoReply reset() {
            rocketInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rocketInfo != null) {
                output.writeMessage(1, this.rocketInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rocketInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.rocketInfo);
            }
            return size;
        }

        /**
         * Field 1 merges into an existing RocketInfo rather than replacing it, so reset before
         * reuse if a fresh value is wanted.
         */
        public RocketInfoReply parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (rocketInfo == null) {
                            rocketInfo = new RocketInfo();
                        }
                        input.readMessage(this.rocketInfo);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Message with int32 field 1, int64 field 2 and an int32 field 3 whose parsed values are
     * limited to 0 through 3.
     */
    final class GiftItem extends MessageNano {
        private static volatile GiftItem[] emptyArray;

        public int giftId;

        public long amount;

        public int type;

        /**
         * Lazily created shared empty array, used as GiftListResponse's default list.
         */
        public static GiftItem[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new GiftItem[0];
                    }
                }
            }
            return emptyArray;
        }

        public GiftItem() {
            super();
            reset();
        }

        public GiftItem reset() {
            giftId = 0;
            amount = 0L;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftId != 0) {
                output.writeInt32(1, this.giftId);
            }
            if (this.amount != 0L) {
                output.writeInt64(2, this.amount);
            }
            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
            }
            if (this.amount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.amount);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            return size;
        }

        /**
         * Tags 8, 16 and 24 are varint fields 1 to 3.
         */
        public GiftItem parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.giftId = input.readInt32();
                        break;
                    case 16:
                        this.amount = input.readInt64();
                        break;
                    case 24:
                        // Only 0 through 3 are stored; any other value read for field 3 is
                        // discarded and type keeps its previous value, 0 after reset. Example:
                        // reading 7 leaves type unchanged. writeTo does no such check, so the
                        // range is enforced only when parsing.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.type = value;
                                break;
                            default:
                                break;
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

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }

    /**
     * Message with a single repeated GiftItem at field 1.
     */
    final class GiftListResponse extends MessageNano {

        public GiftItem[] giftList;

        public GiftListResponse() {
            super();
            reset();
        }

        public GiftListResponse reset() {
            // Shared empty array by default, so an unfilled response writes zero bytes.
            giftList = GiftItem.getEmptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftList != null && this.giftList.length > 0) {
                for (int i = 0; i < this.giftList.length; i++) {
                    GiftItem element = this.giftList[i];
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
            if (this.giftList != null && this.giftList.length > 0) {
                for (int i = 0; i < this.giftList.length; i++) {
                    GiftItem element = this.giftList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public GiftListResponse parseFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts the consecutive field-1 entries starting here, including the one
                        // just tagged, and rewinds, so one allocation covers the run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Appending after existing items means a second mergeFrom extends the list
                        // rather than replacing it.
                        int i = this.giftList == null ? 0 : this.giftList.length;
                        GiftItem[] newArray = new GiftItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.giftList, 0, newArray, 0, i);
                        }
                        // Each item except the last also consumes the following repeated tag; the
                        // last leaves the next tag for the outer loop. Example: an empty list and
                        // a run of 2 gives length 2; index 0 reads an item and a tag, index 1
                        // reads only its item.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GiftItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GiftItem();
                        input.readMessage(newArray[i]);
                        this.giftList = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return parseFields(input);
        }
    }
}
