/*
 * Defines four small protocol buffer nano messages, each a holder of a few public int or long
 * fields that callers set directly. Every class follows one pattern: clear() resets the fields to
 * zero and marks the cached size stale, writeTo and computeSerializedSize walk the same non-zero
 * fields in field-number order, and mergeFrom reads tags until end of input. parseFrom wraps
 * mergeFrom on a fresh instance, so decoding a byte array never mixes in earlier state. The only
 * shared state is each class's lazily built empty array, guarded by the library's common init
 * lock.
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
 * Holds the UserMessages message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface UserMessages {
    /**
     * Fields on the wire: 1 playerId (int64), 2 shortId (int64).
     */
    final class BroadcastShortId extends MessageNano {
        /**
         * Volatile so that the double-checked set-up in emptyArray publishes a fully built array
         * to every thread that reads it after the lock is released.
         */
        private static volatile BroadcastShortId[] _emptyArray;

        public long playerId;

        public long shortId;

        public static BroadcastShortId[] emptyArray() {
            // The first null check skips the lock once the array exists; the second, inside the
            // lock, stops two threads that both saw null from each storing a different array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastShortId[0];
                    }
                }
            }
            // The same zero-length instance is handed to every caller, so it can be shared freely;
            // nothing can ever be stored in it.
            return _emptyArray;
        }

        public BroadcastShortId() {
            clear();
        }

        /**
         * Returns this so a reused instance can be reset and refilled in one expression before
         * another mergeFrom.
         */
        public BroadcastShortId clear() {
            playerId = 0L;
            shortId = 0L;
            // A cachedSize of -1 tells MessageNano that the stored size no longer matches the
            // fields, so the next size query calls computeSerializedSize again.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Because zero is never written, a receiver cannot tell an explicit 0 from an absent
            // field; both parse back as 0L.
            if (this.playerId != 0L) {
                // Written as a plain varint, so playerId 300 takes three bytes: tag 0x08, then
                // 0xAC 0x02; a negative id always takes ten value bytes.
                output.writeInt64(1, this.playerId);
            }
            if (this.shortId != 0L) {
                output.writeInt64(2, this.shortId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly the fields writeTo writes, under the same conditions, because the
            // size is used to size the output before writing; a mismatch breaks serialization.
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                // For playerId 300 this adds 3 (one tag byte plus two varint bytes); with shortId
                // 0 the whole message is 3 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.shortId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.shortId);
            }
            return size;
        }

        @Override
        public BroadcastShortId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, which case 0 turns into a normal
                // return.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0; if a field appears twice, the last value
                    // read wins.
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    // Field 2 sent with any other wire type gets a different tag, such as 18, and
                    // is skipped by the default branch rather than read.
                    case 16:
                        this.shortId = input.readInt64();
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
         * Malformed or truncated bytes throw InvalidProtocolBufferNanoException instead of
         * returning a partly filled message.
         */
        public static BroadcastShortId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastShortId(), data);
        }
    }

    /**
     * Fields on the wire: 1 giftIcon (int32).
     */
    final class ChargeTodayPush extends MessageNano {
        private static volatile ChargeTodayPush[] _emptyArray;

        /**
         * Sent as a signed int32 varint; a negative value is sign-extended and always costs ten
         * bytes on the wire.
         */
        public int giftIcon;

        public static ChargeTodayPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChargeTodayPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChargeTodayPush() {
            clear();
        }

        public ChargeTodayPush clear() {
            giftIcon = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // With giftIcon 0 nothing is written at all, so the serialized message is empty and
            // parses back to 0.
            if (this.giftIcon != 0) {
                output.writeInt32(1, this.giftIcon);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftIcon != 0) {
                // giftIcon 5 gives 1 tag byte plus 1 value byte, 2 in total; 200 needs a two-byte
                // varint, so 3.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftIcon);
            }
            return size;
        }

        @Override
        public ChargeTodayPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Replaces any value already set, so mergeFrom on a reused instance keeps
                        // the previous giftIcon only when field 1 is absent.
                        this.giftIcon = input.readInt32();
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

        public static ChargeTodayPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChargeTodayPush(), data);
        }
    }

    /**
     * Fields on the wire: 1 flagType (int32), 2 flagVal (int64).
     */
    final class FlagsChangePush extends MessageNano {
        private static volatile FlagsChangePush[] _emptyArray;

        /**
         * Only 32 bits wide, while its paired flagVal below is a full 64-bit value.
         */
        public int flagType;

        public long flagVal;

        public static FlagsChangePush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlagsChangePush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FlagsChangePush() {
            clear();
        }

        public FlagsChangePush clear() {
            flagType = 0;
            flagVal = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.flagType != 0) {
                output.writeInt32(1, this.flagType);
            }
            if (this.flagVal != 0L) {
                // flagVal keeps its whole 64-bit range on the wire; a varint of up to ten bytes is
                // written when the high bits are set.
                output.writeInt64(2, this.flagVal);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flagType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.flagType);
            }
            if (this.flagVal != 0L) {
                // flagType 2 with flagVal 1000 sizes to 2 + 3 = 5 bytes: tag and one value byte,
                // then tag and a two-byte varint.
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.flagVal);
            }
            return size;
        }

        @Override
        public FlagsChangePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.flagType = input.readInt32();
                        break;
                    case 16:
                        // Tag 16 is field 2 as a varint; readInt64 keeps every bit that was
                        // written by writeInt64.
                        this.flagVal = input.readInt64();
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
         * Starts from a newly cleared instance, so fields missing from data stay at zero rather
         * than inheriting earlier values.
         */
        public static FlagsChangePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlagsChangePush(), data);
        }
    }

    /**
     * Fields on the wire: 1 flagKey (int32), 2 flagVal (int32), 3 playerId (int64).
     */
    final class PlayerFlagsKvPush extends MessageNano {
        private static volatile PlayerFlagsKvPush[] _emptyArray;

        public int flagKey;

        /**
         * Int32 like flagKey, unlike flagVal in FlagsChangePush, which is int64; the two messages
         * do not share a field layout.
         */
        public int flagVal;

        public long playerId;

        public static PlayerFlagsKvPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerFlagsKvPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerFlagsKvPush() {
            clear();
        }

        public PlayerFlagsKvPush clear() {
            flagKey = 0;
            flagVal = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in number order 1, 2, 3; the parser does not depend on that order
            // because mergeFrom dispatches on each tag as it arrives.
            if (this.flagKey != 0) {
                output.writeInt32(1, this.flagKey);
            }
            if (this.flagVal != 0) {
                output.writeInt32(2, this.flagVal);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // flagKey 1, flagVal 5 and playerId 300 give 2 + 2 + 3 = 7 bytes, the same total
            // writeTo produces.
            int size = super.computeSerializedSize();
            if (this.flagKey != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.flagKey);
            }
            if (this.flagVal != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.flagVal);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerFlagsKvPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.flagKey = input.readInt32();
                        break;
                    case 16:
                        this.flagVal = input.readInt32();
                        break;
                    // 24 is (3 << 3) | 0, field 3 as a varint; the int64 read keeps ids above the
                    // int32 range.
                    case 24:
                        this.playerId = input.readInt64();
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
         * An empty byte array is a valid input and yields a message with all three fields at zero.
         */
        public static PlayerFlagsKvPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerFlagsKvPush(), data);
        }
    }
}
