/*
 * Defines protobuf-nano message classes that callers fill field by field, turn into bytes through
 * the MessageNano base, and rebuild with each class's static parseFrom. Every class runs the same
 * cycle: the constructor calls clear to set defaults, computeSerializedSize adds up the bytes that
 * writeTo will emit for fields that differ from those defaults, and mergeFrom dispatches on each
 * incoming tag until the input or an enclosing length limit runs out. Several classes are built
 * from others: ChatMessage holds a MsgDetail, FriendInfo a Friend, MessageWrapper a
 * FriendRoomNotify, and list classes hold arrays of Friend, GoodsItem, GoodsBundle,
 * FriendIntimacyInfo and SearchPage, while ChangeTitleConfig maps int keys to RoomStyle values.
 * The only state shared between instances is each class's lazily built zero-length array, created
 * under the library's common lock.
 */
package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the RoomMessages2 message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface RoomMessages2 {
    /**
     * Fields on the wire: 1 playerId (int64), 2 type (int32), 3 type2 (int32).
     */
    final class ActionReply extends MessageNano {
        /**
         * Holds the one zero-length ActionReply array that emptyArray hands out. It is volatile so
         * that a thread which reads a non-null value also sees the fully built array.
         */
        private static volatile ActionReply[] _emptyArray;

        /**
         * Written only when nonzero, so a real id of 0 and an unset id look the same to a reader.
         * Values from 0 to 127 take one byte after the tag, and negative values take ten.
         */
        public long playerId;

        /**
         * Only 0 is skipped, so a negative value is still written, and as an int32 varint it costs
         * a one-byte tag plus ten bytes.
         */
        public int type;

        /**
         * Handled exactly like type but under field number 3. Swapping the numbers used in writeTo
         * and mergeFrom would swap the two values a reader sees.
         */
        public int type2;

        /**
         * Builds the array on first use with double-checked locking. The unlocked null check keeps
         * later calls free of the lock, and the second check inside the lock stops two racing
         * threads from each creating an array.
         */
        public static ActionReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Re-checked under the lock because another thread may have created the array
                    // between the first check and taking InternalNano.LAZY_INIT_LOCK.
                    if (_emptyArray == null) {
                        _emptyArray = new ActionReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets every field through clear, so a new instance serializes to zero bytes until a
         * caller assigns something.
         */
        public ActionReply() {
            clear();
        }

        /**
         * Puts every field back to the value writeTo treats as absent and returns this so calls
         * can be chained, which lets one instance be reused for another message.
         */
        public ActionReply clear() {
            playerId = 0L;
            type = 0;
            type2 = 0;
            // Marks the cached size as not computed, so the next size request recomputes it
            // instead of reporting the size of the previous contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields in ascending number order under the same conditions computeSerializedSize
         * uses. If the two methods disagree, an enclosing message's length prefix would not match
         * the bytes actually written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                // With playerId 300 this writes a one-byte tag and a two-byte varint, three bytes
                // in all.
                output.writeInt64(1, this.playerId);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            if (this.type2 != 0) {
                output.writeInt32(3, this.type2);
            }
            // Adds the base class's share after this class's own fields.
            super.writeTo(output);
        }

        /**
         * Sums tag and value sizes for each nonzero field. For example, playerId 300, type 2 and
         * type2 0 give 3 + 2 + 0 = 5 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's size so that any base contribution is counted along
            // with the fields below.
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            if (this.type2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type2);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at the end of the data or of an enclosing length
         * limit. A field that appears twice keeps the value read last.
         */
        @Override
        public ActionReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means no bytes remain, so the message is complete even if some fields
                    // never appeared and still hold their defaults.
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0, so playerId is read as a varint.
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    // Tag 16 is field 2 as a varint. readInt32 keeps the low 32 bits of whatever
                    // varint arrives.
                    case 16:
                        this.type = input.readInt32();
                        break;
                    // Tag 24 is field 3, read the same way as type.
                    case 24:
                        this.type2 = input.readInt32();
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
         * Parses a complete byte array into a new instance. MessageNano.mergeFrom wraps the bytes
         * in an input buffer and reports read failures as InvalidProtocolBufferNanoException.
         */
        public static ActionReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionReply(), data);
        }
    }

    /**
     * Fields on the wire: 1 agree (bool), 2 playerId (int64).
     */
    final class ActionRequest extends MessageNano {
        /**
         * Zero-length ActionRequest array, created once by emptyArray and then shared.
         */
        private static volatile ActionRequest[] _emptyArray;

        /**
         * Only true is written, so a reader sees false both when the sender set false and when it
         * never set the field at all.
         */
        public boolean agree;

        /**
         * Written as an int64 varint when nonzero. For example, 1 costs two bytes with its tag.
         */
        public long playerId;

        /**
         * Returns the shared empty array. It has no elements, so handing the same instance to
         * every caller exposes nothing mutable.
         */
        public static ActionRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Second null test under the lock, so only the first thread to get there
                    // assigns the array.
                    if (_emptyArray == null) {
                        _emptyArray = new ActionRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Leaves agree false and playerId 0 through clear.
         */
        public ActionRequest() {
            clear();
        }

        /**
         * Restores agree and playerId to the values writeTo omits and invalidates the cached size,
         * and returns this for chaining.
         */
        public ActionRequest clear() {
            agree = false;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes agree before playerId to follow field numbers 1 and 2. A true agree costs two
         * bytes: the tag and a one-byte value.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.agree) {
                output.writeBool(1, this.agree);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: agree true and playerId 5 give 2 + 2 = 4 bytes, while a cleared
         * instance gives 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.agree) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.agree);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            return size;
        }

        /**
         * Overwrites agree and playerId as their tags arrive, so merging a second buffer into the
         * same instance replaces the earlier values instead of combining them.
         */
        @Override
        public ActionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. readBool treats any nonzero varint as true.
                    case 8:
                        this.agree = input.readBool();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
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
         * Builds a fresh ActionRequest from the bytes, so no earlier state carries into the
         * result.
         */
        public static ActionRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 changeTitleGold (int32), 2 changeTitleMinLevel (int32), 3 list (map), 4
     * titleMaxLen (int32).
     */
    final class ChangeTitleConfig extends MessageNano {
        /**
         * Zero-length ChangeTitleConfig array shared by every emptyArray call.
         */
        private static volatile ChangeTitleConfig[] _emptyArray;

        /**
         * Omitted at 0. Nonzero values up to 127 take two bytes with the tag.
         */
        public int changeTitleGold;

        /**
         * Omitted at 0, and read and written the same way as changeTitleGold under number 2.
         */
        public int changeTitleMinLevel;

        /**
         * Null after clear. mergeMapEntry creates the map when the first entry arrives, so code
         * that reads this field has to handle null.
         */
        public java.util.Map<Integer, RoomStyle> list;

        /**
         * Written after the map because its field number, 4, is higher.
         */
        public int titleMaxLen;

        public static ChangeTitleConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangeTitleConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with list null and the three ints at 0, through clear.
         */
        public ChangeTitleConfig() {
            clear();
        }

        /**
         * Sets list to null rather than to an empty map, so writeTo and computeSerializedSize skip
         * field 3 entirely until a caller or the parser adds entries.
         */
        public ChangeTitleConfig clear() {
            changeTitleGold = 0;
            changeTitleMinLevel = 0;
            list = null;
            titleMaxLen = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the two ints, then the map, then titleMaxLen, in field-number order. The map goes
         * out as one length-delimited entry per key.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.changeTitleGold != 0) {
                output.writeInt32(1, this.changeTitleGold);
            }
            if (this.changeTitleMinLevel != 0) {
                output.writeInt32(2, this.changeTitleMinLevel);
            }
            if (this.list != null) {
                // Writes each map entry as a nested record under field 3, with the key as its
                // field 1 and the RoomStyle as its field 2. These are the inner tags 8 and 18 that
                // mergeFrom passes back to the library when reading.
                InternalNano.serializeMapField(output, this.list, 3, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
            }
            if (this.titleMaxLen != 0) {
                output.writeInt32(4, this.titleMaxLen);
            }
            super.writeTo(output);
        }

        /**
         * Adds the map through computeMapFieldSize with the same key and value types writeTo uses.
         * A non-null but empty map adds 0 bytes, and each entry adds a tag, a length and the entry
         * body.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.changeTitleGold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.changeTitleGold);
            }
            if (this.changeTitleMinLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.changeTitleMinLevel);
            }
            if (this.list != null) {
                // Counts every entry, including the full nested size of each RoomStyle value.
                size += InternalNano.computeMapFieldSize(this.list, 3, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
            }
            if (this.titleMaxLen != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.titleMaxLen);
            }
            return size;
        }

        /**
         * Merges tags into this instance. Map entries accumulate across repeated field-3 tags, and
         * a key that arrives again replaces the earlier RoomStyle because entries are stored with
         * a plain put.
         */
        @Override
        public ChangeTitleConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.changeTitleGold = input.readInt32();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.changeTitleMinLevel = input.readInt32();
                        break;
                    // Tag 26 is field 3, length-delimited, and each occurrence carries exactly one
                    // entry. The key is read under inner tag 8 and the value under inner tag 18
                    // into a fresh RoomStyle, so entries never share a value instance. An entry
                    // that leaves out its key is stored under 0.
                    case 26:
                        this.list = InternalNano.mergeMapEntry(input, this.list, MapFactories.getMapFactory(), InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE, new RoomStyle(), 8, 18);
                        break;
                    // Tag 32 is field 4 as a varint.
                    case 32:
                        this.titleMaxLen = input.readInt32();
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
         * Parses a byte array into a new ChangeTitleConfig whose list stays null if the bytes hold
         * no field-3 entry.
         */
        public static ChangeTitleConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeTitleConfig(), data);
        }
    }

    /**
     * Fields on the wire: 1 fromUid (int64), 2 msgDetail (MsgDetail).
     */
    final class ChatMessage extends MessageNano {
        /**
         * Zero-length ChatMessage array, created on first request.
         */
        private static volatile ChatMessage[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long fromUid;

        /**
         * Null means absent, and nothing is written for field 2 then. When parsed, it holds a
         * MsgDetail built by mergeFrom.
         */
        public MsgDetail msgDetail;

        public static ChatMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with fromUid 0 and no MsgDetail.
         */
        public ChatMessage() {
            clear();
        }

        /**
         * Drops the MsgDetail reference instead of clearing it, so any other holder of that
         * MsgDetail keeps its contents.
         */
        public ChatMessage clear() {
            fromUid = 0L;
            msgDetail = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fromUid, then the nested MsgDetail as a length-prefixed block.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.fromUid != 0L) {
                output.writeInt64(1, this.fromUid);
            }
            if (this.msgDetail != null) {
                // writeMessage takes the length prefix from msgDetail's cached size and computes
                // it only when none is cached, so msgDetail must not change between sizing this
                // message and writing it.
                output.writeMessage(2, this.msgDetail);
            }
            super.writeTo(output);
        }

        /**
         * Adds fromUid and the full nested size of msgDetail. A 12-byte MsgDetail body costs 1 + 1
         * + 12 = 14 bytes: tag, length varint and body.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.fromUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.fromUid);
            }
            if (this.msgDetail != null) {
                // computeMessageSize asks msgDetail for its size, which also stores that size in
                // msgDetail for the later writeTo.
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.msgDetail);
            }
            return size;
        }

        /**
         * Reads fromUid and at most one nested MsgDetail, merging repeats into the same object.
         */
        @Override
        public ChatMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.fromUid = input.readInt64();
                        break;
                    // Tag 18 is field 2, length-delimited. An existing MsgDetail is reused, so a
                    // second occurrence merges into it field by field instead of replacing it.
                    case 18:
                        if (this.msgDetail == null) {
                            this.msgDetail = new MsgDetail();
                        }
                        // readMessage limits reading to the declared length, so MsgDetail's parser
                        // sees tag 0 where its bytes end and control returns to this loop.
                        input.readMessage(this.msgDetail);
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
         * Returns a new ChatMessage. Its msgDetail stays null unless the bytes contain field 2.
         */
        public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 msgContent (string), 2 msgSeq (int64), 3 msgTime (int64).
     */
    final class MsgDetail extends MessageNano {
        /**
         * Must stay non-null, because writeTo and computeSerializedSize call equals on it. clear
         * sets it to the empty string.
         */
        public String msgContent;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long msgSeq;

        /**
         * Written as an int64 varint when nonzero, after msgSeq.
         */
        public long msgTime;

        /**
         * MsgDetail has no emptyArray or parseFrom, so instances come from this constructor,
         * including the one ChatMessage.mergeFrom creates.
         */
        public MsgDetail() {
            clear();
        }

        /**
         * Resets all three fields and invalidates the cached size. ChatMessage reads that size
         * when it writes this object.
         */
        public MsgDetail clear() {
            msgContent = "";
            msgSeq = 0L;
            msgTime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes content as a length-prefixed UTF-8 string, followed by the two int64 fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.msgContent.equals("")) {
                output.writeString(1, this.msgContent);
            }
            if (this.msgSeq != 0L) {
                output.writeInt64(2, this.msgSeq);
            }
            if (this.msgTime != 0L) {
                output.writeInt64(3, this.msgTime);
            }
            super.writeTo(output);
        }

        /**
         * For example, content "hi", msgSeq 1 and msgTime 0 give (1 + 1 + 2) + 2 = 6 bytes.
         * Characters outside ASCII take more than one UTF-8 byte each.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.msgContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.msgContent);
            }
            if (this.msgSeq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.msgSeq);
            }
            if (this.msgTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.msgTime);
            }
            return size;
        }

        /**
         * Reads until tag 0. Inside ChatMessage that tag comes at the end of the limit readMessage
         * set, not at the end of the whole buffer.
         */
        @Override
        public MsgDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited, and readString decodes its bytes as
                    // UTF-8.
                    case 10:
                        this.msgContent = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.msgSeq = input.readInt64();
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        this.msgTime = input.readInt64();
                        break;
                    // Any other tag is consumed by parseUnknownField so the loop can continue with
                    // the next field.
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
     * Fields on the wire: 1 lastMsgIndex (string), 2 sendUid (int64), 3 sentTime (int64), 4 toUid
     * (int64), 5 unReadNum (int32).
     */
    final class ChatSession extends MessageNano {
        /**
         * Zero-length ChatSession array kept for emptyArray.
         */
        private static volatile ChatSession[] _emptyArray;

        /**
         * Must not be null, because writeTo calls equals on it. Omitted when empty.
         */
        public String lastMsgIndex;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long sendUid;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long sentTime;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long toUid;

        /**
         * Omitted at 0. Values up to 127 take two bytes with the tag.
         */
        public int unReadNum;

        /**
         * Creates the shared empty array on first call and returns the same instance from then on.
         */
        public static ChatSession[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatSession[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all five fields at their defaults through clear.
         */
        public ChatSession() {
            clear();
        }

        /**
         * Resets the string to empty and the numbers to 0 so a reused instance serializes to
         * nothing, then returns this.
         */
        public ChatSession clear() {
            lastMsgIndex = "";
            sendUid = 0L;
            sentTime = 0L;
            toUid = 0L;
            unReadNum = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to five fields in number order. A fully cleared session writes no bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.lastMsgIndex.equals("")) {
                output.writeString(1, this.lastMsgIndex);
            }
            if (this.sendUid != 0L) {
                output.writeInt64(2, this.sendUid);
            }
            if (this.sentTime != 0L) {
                output.writeInt64(3, this.sentTime);
            }
            if (this.toUid != 0L) {
                output.writeInt64(4, this.toUid);
            }
            if (this.unReadNum != 0) {
                output.writeInt32(5, this.unReadNum);
            }
            super.writeTo(output);
        }

        /**
         * For example, lastMsgIndex "7", sendUid 1, toUid 2, unReadNum 3 and sentTime 0 give 3 + 2
         * + 2 + 2 = 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.lastMsgIndex.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.lastMsgIndex);
            }
            if (this.sendUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.sendUid);
            }
            if (this.sentTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.sentTime);
            }
            if (this.toUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.toUid);
            }
            if (this.unReadNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.unReadNum);
            }
            return size;
        }

        /**
         * Assigns each known field as its tag arrives, so a later duplicate overwrites an earlier
         * one.
         */
        @Override
        public ChatSession mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.lastMsgIndex = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.sendUid = input.readInt64();
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        this.sentTime = input.readInt64();
                        break;
                    // Tag 32 is field 4 as a varint.
                    case 32:
                        this.toUid = input.readInt64();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.unReadNum = input.readInt32();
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
         * Builds a fresh ChatSession from the bytes.
         */
        public static ChatSession parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatSession(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyAck extends MessageNano {
        /**
         * Zero-length EmptyAck array, built once on demand.
         */
        private static volatile EmptyAck[] _emptyArray;

        /**
         * Returns the shared empty array, using the same double-checked pattern as the other
         * classes in this file.
         */
        public static EmptyAck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyAck[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear has no fields to reset here, only the cached size.
         */
        public EmptyAck() {
            clear();
        }

        /**
         * Only cachedSize needs resetting, because the class declares no fields.
         */
        public EmptyAck clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * EmptyAck keeps the base writeTo and computeSerializedSize, so it always has size 0. This
         * loop only consumes input.
         */
        @Override
        public EmptyAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // End of input. Whatever came before it has already been skipped.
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
         * Any well-formed byte array, including an empty one, yields an instance that equals a new
         * one, while malformed bytes still throw.
         */
        public static EmptyAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage extends MessageNano {
        /**
         * Zero-length EmptyMessage array used as a shared default.
         */
        private static volatile EmptyMessage[] _emptyArray;

        /**
         * First caller creates the array under the lock, and later callers return it without
         * locking.
         */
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

        /**
         * Constructs an instance with nothing to set except the cached size.
         */
        public EmptyMessage() {
            clear();
        }

        /**
         * Resets the cached size so the inherited size logic recomputes it, which for this class
         * is 0.
         */
        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads only to consume the input, because no tag maps to a field here.
         */
        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Reaching tag 0 means every field in the input has been skipped.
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
         * Parses the bytes only to check that they are well formed. The returned instance carries
         * no data.
         */
        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage1 extends MessageNano {
        /**
         * Zero-length EmptyMessage1 array, created once.
         */
        private static volatile EmptyMessage1[] _emptyArray;

        /**
         * Uses InternalNano.LAZY_INIT_LOCK, the lock shared by all these lazy arrays, so only one
         * thread creates the instance.
         */
        public static EmptyMessage1[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage1[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear even though only cachedSize changes, keeping the construction path the same
         * as the classes with fields.
         */
        public EmptyMessage1() {
            clear();
        }

        /**
         * No fields, so only the cached size is reset.
         */
        public EmptyMessage1 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * With no known tags, each field in the input is skipped and the instance stays unchanged.
         */
        @Override
        public EmptyMessage1 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of input, or of the length limit when this message is
                    // nested.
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
         * Returns a new EmptyMessage1 after consuming the bytes.
         */
        public static EmptyMessage1 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage1(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage2 extends MessageNano {
        /**
         * Zero-length EmptyMessage2 array, kept in a volatile field for safe publication.
         */
        private static volatile EmptyMessage2[] _emptyArray;

        /**
         * Returns the same empty array on every call after the first.
         */
        public static EmptyMessage2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Leaves the instance with cachedSize -1 through clear.
         */
        public EmptyMessage2() {
            clear();
        }

        /**
         * Resets the cached size and returns this, so calls can chain.
         */
        public EmptyMessage2 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads and skips every field, because the class has none to fill.
         */
        @Override
        public EmptyMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Ends the loop when the input is exhausted.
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
         * Produces a new EmptyMessage2 from bytes, throwing if they are malformed.
         */
        public static EmptyMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage22 extends MessageNano {
        /**
         * Zero-length EmptyMessage22 array, created once.
         */
        private static volatile EmptyMessage22[] _emptyArray;

        /**
         * Creates the shared array under the common lock when first asked, then returns it without
         * locking.
         */
        public static EmptyMessage22[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage22[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction only resets the cached size.
         */
        public EmptyMessage22() {
            clear();
        }

        /**
         * Nothing to clear besides the cached size.
         */
        public EmptyMessage22 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every incoming field, because no case names a field for this class.
         */
        @Override
        public EmptyMessage22 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // No more input, so parsing of this message is done.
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
         * Returns a new EmptyMessage22 after reading all the bytes.
         */
        public static EmptyMessage22 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage22(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage3 extends MessageNano {
        /**
         * Zero-length EmptyMessage3 array, created lazily.
         */
        private static volatile EmptyMessage3[] _emptyArray;

        /**
         * A second thread that finds the array already built returns it without entering the
         * synchronized block.
         */
        public static EmptyMessage3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage3[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with the cached size unset.
         */
        public EmptyMessage3() {
            clear();
        }

        /**
         * Clears only the cached size, the single piece of state.
         */
        public EmptyMessage3 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes and discards every field in the input.
         */
        @Override
        public EmptyMessage3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the message.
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
         * Builds an EmptyMessage3 from bytes. Its only use is checking that they parse.
         */
        public static EmptyMessage3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage4 extends MessageNano {
        /**
         * Zero-length EmptyMessage4 array, created on demand.
         */
        private static volatile EmptyMessage4[] _emptyArray;

        /**
         * Returns the cached zero-length array, building it once under the lock.
         */
        public static EmptyMessage4[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage4[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets the cached size through clear.
         */
        public EmptyMessage4() {
            clear();
        }

        /**
         * Only cachedSize changes, and it is set to -1, the not-computed marker.
         */
        public EmptyMessage4 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until the end and keeps nothing, so the inherited size stays 0.
         */
        @Override
        public EmptyMessage4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Returns once the input runs out.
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
         * Parses a byte array into an empty EmptyMessage4.
         */
        public static EmptyMessage4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage4(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage5 extends MessageNano {
        /**
         * Zero-length EmptyMessage5 array, shared across callers.
         */
        private static volatile EmptyMessage5[] _emptyArray;

        /**
         * Double-checked creation of the shared empty array.
         */
        public static EmptyMessage5[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage5[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Nothing to initialise besides the cached size.
         */
        public EmptyMessage5() {
            clear();
        }

        /**
         * Invalidates the cached size and returns this.
         */
        public EmptyMessage5 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag falls through to the skipping branch, because no field is declared.
         */
        @Override
        public EmptyMessage5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Stops at the end of the data.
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
         * Returns a new EmptyMessage5 after consuming the bytes.
         */
        public static EmptyMessage5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage5(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage6 extends MessageNano {
        /**
         * Zero-length EmptyMessage6 array, created lazily and published through the volatile
         * field.
         */
        private static volatile EmptyMessage6[] _emptyArray;

        /**
         * Creates the empty array on first call and reuses it afterwards.
         */
        public static EmptyMessage6[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage6[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Instance starts with no cached size.
         */
        public EmptyMessage6() {
            clear();
        }

        /**
         * Nothing but the cached size to reset.
         */
        public EmptyMessage6 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips whatever fields arrive and keeps none of them.
         */
        @Override
        public EmptyMessage6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0: input finished.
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
         * Parses the bytes into a new EmptyMessage6 that carries no data.
         */
        public static EmptyMessage6 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage6(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage7 extends MessageNano {
        /**
         * Zero-length EmptyMessage7 array, built once.
         */
        private static volatile EmptyMessage7[] _emptyArray;

        /**
         * Returns the shared array, taking the lock only while it has not been built yet.
         */
        public static EmptyMessage7[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage7[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction leaves only cachedSize set.
         */
        public EmptyMessage7() {
            clear();
        }

        /**
         * Resets the cached size so a later size request recomputes it.
         */
        public EmptyMessage7 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Discards all input fields, because the class has nowhere to store them.
         */
        @Override
        public EmptyMessage7 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // End of input ends the parse.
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
         * Returns an EmptyMessage7 built from the given bytes.
         */
        public static EmptyMessage7 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage7(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage8 extends MessageNano {
        /**
         * Zero-length EmptyMessage8 array, created on first request.
         */
        private static volatile EmptyMessage8[] _emptyArray;

        /**
         * Double-checked lazy creation under InternalNano.LAZY_INIT_LOCK.
         */
        public static EmptyMessage8[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage8[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only the cached size is set during construction.
         */
        public EmptyMessage8() {
            clear();
        }

        /**
         * Resets the cached size and returns this.
         */
        public EmptyMessage8 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads every field and drops it.
         */
        @Override
        public EmptyMessage8 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Returns once no tag remains.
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
         * Produces a new EmptyMessage8 from the bytes.
         */
        public static EmptyMessage8 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage8(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyReply extends MessageNano {
        /**
         * Zero-length EmptyReply array, created lazily.
         */
        private static volatile EmptyReply[] _emptyArray;

        /**
         * Returns the one shared empty EmptyReply array.
         */
        public static EmptyReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructs a reply with nothing but an unset cached size.
         */
        public EmptyReply() {
            clear();
        }

        /**
         * No fields exist, so clear touches only cachedSize.
         */
        public EmptyReply clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every incoming field, so bytes sent with fields still parse into an instance that
         * carries none.
         */
        @Override
        public EmptyReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is used up.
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
         * Parses bytes into a new EmptyReply, throwing only on malformed input.
         */
        public static EmptyReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyReply2 extends MessageNano {
        /**
         * Zero-length EmptyReply2 array, created once.
         */
        private static volatile EmptyReply2[] _emptyArray;

        /**
         * The lock is entered only while the array is still null.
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

        /**
         * Starts with cachedSize -1 through clear.
         */
        public EmptyReply2() {
            clear();
        }

        /**
         * Resets the cached size for recomputation.
         */
        public EmptyReply2 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads through the whole input without storing anything.
         */
        @Override
        public EmptyReply2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // No more tags, so parsing returns.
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
         * Returns a new EmptyReply2 from the bytes.
         */
        public static EmptyReply2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyReply3 extends MessageNano {
        /**
         * Zero-length EmptyReply3 array, created on demand.
         */
        private static volatile EmptyReply3[] _emptyArray;

        /**
         * Builds the shared array once and returns it on every call.
         */
        public static EmptyReply3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyReply3[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction does nothing beyond clear.
         */
        public EmptyReply3() {
            clear();
        }

        /**
         * Resets only the cached size.
         */
        public EmptyReply3 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes every field, because no case names one.
         */
        @Override
        public EmptyReply3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Input exhausted, so parsing is done.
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
         * Returns a new EmptyReply3 built from the bytes.
         */
        public static EmptyReply3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest extends MessageNano {
        /**
         * Zero-length EmptyRequest array, created lazily.
         */
        private static volatile EmptyRequest[] _emptyArray;

        /**
         * Hands out the shared empty array, creating it under the common lock on first use.
         */
        public static EmptyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Leaves the instance with only an unset cached size.
         */
        public EmptyRequest() {
            clear();
        }

        /**
         * Invalidates the cached size, the only state this class has.
         */
        public EmptyRequest clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field, so the request carries nothing after parsing.
         */
        @Override
        public EmptyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Stops when the data ends.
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
         * Parses the bytes into a new EmptyRequest.
         */
        public static EmptyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest2 extends MessageNano {
        /**
         * Zero-length EmptyRequest2 array, created once.
         */
        private static volatile EmptyRequest2[] _emptyArray;

        /**
         * Double-checked lazy creation of the shared array.
         */
        public static EmptyRequest2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only the cached size is reset during construction.
         */
        public EmptyRequest2() {
            clear();
        }

        /**
         * Resets the cached size and returns this.
         */
        public EmptyRequest2 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads and discards all fields.
         */
        @Override
        public EmptyRequest2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // End of input.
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
         * Returns a new EmptyRequest2 from the given bytes.
         */
        public static EmptyRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest3 extends MessageNano {
        /**
         * Zero-length EmptyRequest3 array, held for emptyArray.
         */
        private static volatile EmptyRequest3[] _emptyArray;

        /**
         * Creates the empty array once and shares it afterwards.
         */
        public static EmptyRequest3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest3[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Constructs an instance with an unset cached size.
         */
        public EmptyRequest3() {
            clear();
        }

        /**
         * Clears only the cached size.
         */
        public EmptyRequest3 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes every field in the input without keeping any.
         */
        @Override
        public EmptyRequest3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Returns at the end of the data.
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
         * Builds a new EmptyRequest3 from the bytes.
         */
        public static EmptyRequest3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyResponse extends MessageNano {
        /**
         * Zero-length EmptyResponse array, created on demand.
         */
        private static volatile EmptyResponse[] _emptyArray;

        /**
         * Returns the shared empty array, locking only until it exists.
         */
        public static EmptyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only cachedSize is set by construction.
         */
        public EmptyResponse() {
            clear();
        }

        /**
         * Resets the cached size, the single piece of state.
         */
        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips whatever fields the input holds.
         */
        @Override
        public EmptyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the parse.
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
         * Parses bytes into a new EmptyResponse.
         */
        public static EmptyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 fansIcon (string), 2 fansNickname (string), 3 fansUid (int64), 4 msg
     * (string).
     */
    final class FansInfo extends MessageNano {
        /**
         * Zero-length FansInfo array, created lazily.
         */
        private static volatile FansInfo[] _emptyArray;

        /**
         * Must not be null, because writeTo compares it with the empty string. Omitted when empty.
         */
        public String fansIcon;

        /**
         * Must not be null. It is written under field 2 when nonempty.
         */
        public String fansNickname;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long fansUid;

        /**
         * Must not be null. It is written last, under field 4.
         */
        public String msg;

        /**
         * Returns the shared empty FansInfo array.
         */
        public static FansInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FansInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with three empty strings and a zero id through clear.
         */
        public FansInfo() {
            clear();
        }

        /**
         * Resets the strings to empty rather than null, so the equals checks in writeTo stay
         * valid, then invalidates the cached size.
         */
        public FansInfo clear() {
            fansIcon = "";
            fansNickname = "";
            fansUid = 0L;
            msg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the three strings and the id in field-number order, skipping the empty or zero
         * ones.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A nonempty fansIcon is written as a tag, a length varint and its UTF-8 bytes.
            if (!this.fansIcon.equals("")) {
                output.writeString(1, this.fansIcon);
            }
            if (!this.fansNickname.equals("")) {
                output.writeString(2, this.fansNickname);
            }
            // The id sits between the second and fourth strings on the wire because its number is
            // 3.
            if (this.fansUid != 0L) {
                output.writeInt64(3, this.fansUid);
            }
            if (!this.msg.equals("")) {
                output.writeString(4, this.msg);
            }
            super.writeTo(output);
        }

        /**
         * For example, fansNickname "ab", fansUid 1 and msg "x", with fansIcon empty, give 4 + 2 +
         * 3 = 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base size, then adds each non-default field.
            int size = super.computeSerializedSize();
            if (!this.fansIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.fansIcon);
            }
            if (!this.fansNickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.fansNickname);
            }
            if (this.fansUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.fansUid);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
            }
            return size;
        }

        /**
         * Fills the fields as their tags arrive, and a repeated tag overwrites the earlier value.
         */
        @Override
        public FansInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.fansIcon = input.readString();
                        break;
                    // Tag 18 is field 2, length-delimited.
                    case 18:
                        this.fansNickname = input.readString();
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        this.fansUid = input.readInt64();
                        break;
                    // Tag 34 is field 4, length-delimited.
                    case 34:
                        this.msg = input.readString();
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
         * Returns a new FansInfo parsed from the bytes.
         */
        public static FansInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FansInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 alias (string), 2 charmLevel (int32), 3 icon (string), 4 id (int64), 5
     * name (string), 6 online (bool), 7 operType (int32), 8 roomId (int64), 9 roomName (string), 10
     * sex (int32), 11 signature (string), 12 type (int32), 13 wealthLevel (int32).
     */
    final class Friend extends MessageNano {
        /**
         * Zero-length Friend array. FriendList2, PagedResult and SearchPage use it as their
         * cleared default.
         */
        private static volatile Friend[] _emptyArray;

        /**
         * Must not be null. Field 1, skipped when empty.
         */
        public String alias;

        /**
         * Skipped at 0, and a negative value costs eleven bytes with its tag.
         */
        public int charmLevel;

        /**
         * Must not be null. Field 3, skipped when empty.
         */
        public String icon;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long id;

        /**
         * Must not be null. Field 5, skipped when empty.
         */
        public String name;

        /**
         * Only true is written, so false and absent read the same.
         */
        public boolean online;

        /**
         * Skipped at 0. Field 7 still has a one-byte tag, like every number up to 15.
         */
        public int operType;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long roomId;

        /**
         * Must not be null. Field 9, skipped when empty.
         */
        public String roomName;

        /**
         * Skipped at 0.
         */
        public int sex;

        /**
         * Must not be null. Field 11, skipped when empty.
         */
        public String signature;

        /**
         * Skipped at 0.
         */
        public int type;

        /**
         * Skipped at 0. Field 13 is the highest number here, and its tag is 104.
         */
        public int wealthLevel;

        /**
         * Builds the shared empty Friend array once. Several list classes assign it from clear, so
         * all of them share this one instance.
         */
        public static Friend[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Friend[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all thirteen fields at their defaults through clear.
         */
        public Friend() {
            clear();
        }

        /**
         * Resets every string to empty, every number to 0 and online to false, so a reused Friend
         * writes nothing until fields are set again.
         */
        public Friend clear() {
            alias = "";
            charmLevel = 0;
            icon = "";
            id = 0L;
            name = "";
            online = false;
            operType = 0;
            roomId = 0L;
            roomName = "";
            sex = 0;
            signature = "";
            type = 0;
            wealthLevel = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to thirteen fields in number order. Each check mirrors the one in
         * computeSerializedSize, so the computed size matches the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.alias.equals("")) {
                output.writeString(1, this.alias);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(2, this.charmLevel);
            }
            if (!this.icon.equals("")) {
                output.writeString(3, this.icon);
            }
            if (this.id != 0L) {
                output.writeInt64(4, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(5, this.name);
            }
            // Writes online only when true, at a cost of two bytes.
            if (this.online) {
                output.writeBool(6, this.online);
            }
            if (this.operType != 0) {
                output.writeInt32(7, this.operType);
            }
            if (this.roomId != 0L) {
                output.writeInt64(8, this.roomId);
            }
            if (!this.roomName.equals("")) {
                output.writeString(9, this.roomName);
            }
            if (this.sex != 0) {
                output.writeInt32(10, this.sex);
            }
            if (!this.signature.equals("")) {
                output.writeString(11, this.signature);
            }
            if (this.type != 0) {
                output.writeInt32(12, this.type);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(13, this.wealthLevel);
            }
            // Adds the base class's share after all thirteen fields.
            super.writeTo(output);
        }

        /**
         * For example, id 10, name "Al" and online true give 2 + 4 + 2 = 8 bytes. When a Friend
         * sits in a list, the list adds a tag and a length byte on top.
         */
        @Override
        protected int computeSerializedSize() {
            // The total starts from the base size.
            int size = super.computeSerializedSize();
            if (!this.alias.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.alias);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.charmLevel);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
            }
            if (this.online) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.online);
            }
            if (this.operType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.operType);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.roomName);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.sex);
            }
            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.signature);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.type);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.wealthLevel);
            }
            return size;
        }

        /**
         * Parses up to thirteen fields, each as its tag arrives. Fields missing from the input
         * keep their current values, which are the defaults on a fresh instance.
         */
        @Override
        public Friend mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.alias = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.charmLevel = input.readInt32();
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.icon = input.readString();
                        break;
                    // Tag 32 is field 4 as a varint.
                    case 32:
                        this.id = input.readInt64();
                        break;
                    // Tag 42 is field 5, length-delimited.
                    case 42:
                        this.name = input.readString();
                        break;
                    // Tag 48 is field 6 as a varint, and any nonzero value reads as true.
                    case 48:
                        this.online = input.readBool();
                        break;
                    // Tag 56 is field 7 as a varint.
                    case 56:
                        this.operType = input.readInt32();
                        break;
                    // Tag 64 is field 8 as a varint.
                    case 64:
                        this.roomId = input.readInt64();
                        break;
                    // Tag 74 is field 9, length-delimited.
                    case 74:
                        this.roomName = input.readString();
                        break;
                    // Tag 80 is field 10 as a varint.
                    case 80:
                        this.sex = input.readInt32();
                        break;
                    // Tag 90 is field 11, length-delimited.
                    case 90:
                        this.signature = input.readString();
                        break;
                    // Tag 96 is field 12 as a varint.
                    case 96:
                        this.type = input.readInt32();
                        break;
                    // Tag 104 is field 13 as a varint: (13 << 3) | 0 = 104, which still fits in
                    // one byte.
                    case 104:
                        this.wealthLevel = input.readInt32();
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
         * Returns a new Friend parsed from a standalone byte array, not from inside a list.
         */
        public static Friend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Friend(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class FriendApplyRecord extends MessageNano {
        /**
         * Zero-length FriendApplyRecord array, created lazily.
         */
        private static volatile FriendApplyRecord[] _emptyArray;

        /**
         * Returns the shared empty array, creating it under the lock on first call.
         */
        public static FriendApplyRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendApplyRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only cachedSize is set, through clear.
         */
        public FriendApplyRecord() {
            clear();
        }

        /**
         * Resets the cached size, since there are no fields.
         */
        public FriendApplyRecord clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is skipped, so the record carries nothing after parsing.
         */
        @Override
        public FriendApplyRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // End of input ends parsing.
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
         * Parses bytes into a new FriendApplyRecord.
         */
        public static FriendApplyRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendApplyRecord(), data);
        }
    }

    /**
     * Fields on the wire: 1 friendId (repeated long).
     */
    final class FriendIdList extends MessageNano {
        /**
         * Zero-length FriendIdList array, created on first use.
         */
        private static volatile FriendIdList[] _emptyArray;

        /**
         * Starts as the library's shared empty long array. Parsing replaces it with a new, larger
         * array instead of writing into it.
         */
        public long[] friendId;

        /**
         * Returns the single empty FriendIdList array.
         */
        public static FriendIdList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendIdList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with friendId set to the shared empty array.
         */
        public FriendIdList() {
            clear();
        }

        /**
         * Points friendId at WireFormatNano.EMPTY_LONG_ARRAY, so clearing never allocates and the
         * next parse appends to an empty list.
         */
        public FriendIdList clear() {
            friendId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each id with its own tag. Unlike the scalar fields elsewhere in this file, zero
         * ids are written too, so a list of zeros keeps its length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null array is treated as empty, so callers may set null without causing an
            // exception here.
            if (this.friendId != null && this.friendId.length > 0) {
                for (int i = 0; i < this.friendId.length; i++) {
                    long element = this.friendId[i];
                    // Each element costs a one-byte tag plus its varint, so ids 5 and 300 take 2 +
                    // 3 = 5 bytes.
                    output.writeInt64(1, element);
                }
            }
            super.writeTo(output);
        }

        /**
         * Sizes each element exactly as writeTo writes it, one tag per id.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendId != null && this.friendId.length > 0) {
                for (int i = 0; i < this.friendId.length; i++) {
                    long element = this.friendId[i];
                    // A negative id adds eleven bytes: one for the tag and ten for the varint.
                    size += CodedOutputByteBufferNano.computeInt64Size(1, element);
                }
            }
            return size;
        }

        /**
         * Accepts both the one-tag-per-id form and the packed form, and appends to any ids already
         * present.
         */
        @Override
        public FriendIdList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as individual varints, one tag per id.
                    case 8: {
                        // Counts this tag and the identical tags that follow it back to back, then
                        // rewinds, so the result is at least 1 and the tag just read is counted.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        // Existing ids are kept and new ones go after them, so merging two buffers
                        // concatenates their lists.
                        int i = this.friendId == null ? 0 : this.friendId.length;
                        // For example, with one id already present and three consecutive tag-8
                        // values, the new array has length 4.
                        long[] newArray = new long[i + arrayLength];
                        // Copies the old ids only when there are any, so the shared empty array is
                        // never passed to System.arraycopy.
                        if (i != 0) {
                            System.arraycopy(this.friendId, 0, newArray, 0, i);
                        }
                        // Reads each value and then consumes the following tag, which the count
                        // showed is another 8. The last value is read outside the loop so its
                        // following tag is left for the main loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            // The tag is discarded because it is known to repeat field 1.
                            input.readTag();
                        }
                        // Reads the final value without consuming the next tag, which may belong
                        // to another field.
                        newArray[i] = input.readInt64();
                        this.friendId = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, the packed form: one length prefix
                    // followed by varints with no tags between them.
                    case 10: {
                        // Limits reading to the packed block's length and keeps the enclosing
                        // limit so it can be restored afterwards.
                        int limit = input.pushLimit(input.readRawVarint32());
                        // Remembers where the block starts so the values can be read a second
                        // time.
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        // First pass only counts the varints. For example, values 1 and 300 take 1
                        // and 2 bytes, so a 3-byte block holds 2 ids.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Returns to the block start so the values can be read into the array that
                        // is now sized.
                        input.rewindToPosition(startPos);
                        // Existing ids come first, as in the tag-8 form.
                        int i = this.friendId == null ? 0 : this.friendId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.friendId, 0, newArray, 0, i);
                        }
                        // Second pass fills the new slots in order, stopping exactly at the
                        // counted length.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        // Replaces the array only after all values are read.
                        this.friendId = newArray;
                        // Restores the enclosing limit so fields after the packed block can still
                        // be read.
                        input.popLimit(limit);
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

        /**
         * Returns a new FriendIdList parsed from the bytes, with ids in wire order.
         */
        public static FriendIdList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendIdList(), data);
        }
    }

    /**
     * Fields on the wire: 1 friend (Friend).
     */
    final class FriendInfo extends MessageNano {
        /**
         * Zero-length FriendInfo array, created lazily.
         */
        private static volatile FriendInfo[] _emptyArray;

        /**
         * Null means absent. When parsed, it holds a Friend that mergeFrom creates or reuses.
         */
        public Friend friend;

        /**
         * Returns the shared empty FriendInfo array.
         */
        public static FriendInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with no Friend through clear.
         */
        public FriendInfo() {
            clear();
        }

        /**
         * Drops the reference to the Friend instead of clearing it, so another holder of that
         * object keeps its data.
         */
        public FriendInfo clear() {
            // Setting null makes writeTo and computeSerializedSize skip field 1.
            friend = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the nested Friend as one length-delimited field when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.friend != null) {
                // The length prefix comes from friend's cached size, so the Friend must not change
                // between sizing this message and writing it.
                output.writeMessage(1, this.friend);
            }
            super.writeTo(output);
        }

        /**
         * Adds the tag, the length varint and the full serialized size of the nested Friend.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friend != null) {
                // Computing the nested size also caches it inside friend for writeTo.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.friend);
            }
            return size;
        }

        /**
         * Reads at most one Friend, merging repeated field-1 occurrences into the same object.
         */
        @Override
        public FriendInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        // Creates the Friend only when none exists, so a second occurrence updates
                        // the first one field by field.
                        if (this.friend == null) {
                            this.friend = new Friend();
                        }
                        // Reads exactly the declared length into friend, whose parser stops at tag
                        // 0 where that length ends.
                        input.readMessage(this.friend);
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
         * Returns a new FriendInfo parsed from the bytes.
         */
        public static FriendInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 expLevel (int32), 2 friendId (int64), 3 friendName (string), 4 playerId
     * (int64), 5 playerName (string).
     */
    final class FriendInfo2 extends MessageNano {
        /**
         * Zero-length FriendInfo2 array, created lazily.
         */
        private static volatile FriendInfo2[] _emptyArray;

        /**
         * Skipped at 0.
         */
        public int expLevel;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long friendId;

        /**
         * Must not be null. Skipped when empty.
         */
        public String friendName;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Must not be null. Skipped when empty.
         */
        public String playerName;

        /**
         * Returns the shared empty FriendInfo2 array.
         */
        public static FriendInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts every field at its default through clear.
         */
        public FriendInfo2() {
            clear();
        }

        /**
         * Resets the numbers to 0 and the strings to empty, then invalidates the cached size.
         */
        public FriendInfo2 clear() {
            expLevel = 0;
            friendId = 0L;
            friendName = "";
            playerId = 0L;
            playerName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to five fields in number order, each only when it differs from its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.expLevel != 0) {
                output.writeInt32(1, this.expLevel);
            }
            if (this.friendId != 0L) {
                output.writeInt64(2, this.friendId);
            }
            if (!this.friendName.equals("")) {
                output.writeString(3, this.friendName);
            }
            if (this.playerId != 0L) {
                output.writeInt64(4, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(5, this.playerName);
            }
            super.writeTo(output);
        }

        /**
         * For example, expLevel 2, friendId 9 and friendName "Bo" give 2 + 2 + 4 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.expLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.expLevel);
            }
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.friendId);
            }
            if (!this.friendName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.friendName);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.playerName);
            }
            return size;
        }

        /**
         * Fills each field from its tag. A later duplicate wins.
         */
        @Override
        public FriendInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.expLevel = input.readInt32();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.friendId = input.readInt64();
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.friendName = input.readString();
                        break;
                    // Tag 32 is field 4 as a varint.
                    case 32:
                        this.playerId = input.readInt64();
                        break;
                    // Tag 42 is field 5, length-delimited.
                    case 42:
                        this.playerName = input.readString();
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
         * Returns a new FriendInfo2 parsed from the bytes.
         */
        public static FriendInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendInfo2(), data);
        }
    }

    /**
     * Fields on the wire: 1 created (int64), 2 exp (int32), 3 expLevel (int32), 4 friendIcon
     * (string), 5 friendId (int64), 6 friendName (string), 7 friendSex (int32), 8 intimateTitle
     * (string), 9 nextLevelExp (int32), 10 roomTime (int64), 11 type (int32), 12 type2 (int32).
     */
    final class FriendIntimacyInfo extends MessageNano {
        /**
         * Zero-length FriendIntimacyInfo array. ItemBag uses it as its cleared default.
         */
        private static volatile FriendIntimacyInfo[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long created;

        /**
         * Skipped at 0.
         */
        public int exp;

        /**
         * Skipped at 0.
         */
        public int expLevel;

        /**
         * Must not be null. Skipped when empty.
         */
        public String friendIcon;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long friendId;

        /**
         * Must not be null. Skipped when empty.
         */
        public String friendName;

        /**
         * Skipped at 0.
         */
        public int friendSex;

        /**
         * Must not be null. Skipped when empty.
         */
        public String intimateTitle;

        /**
         * Skipped at 0.
         */
        public int nextLevelExp;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long roomTime;

        /**
         * Skipped at 0.
         */
        public int type;

        /**
         * Skipped at 0. Field 12, the highest number here.
         */
        public int type2;

        /**
         * Returns the shared empty array, which ItemBag.clear assigns.
         */
        public static FriendIntimacyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendIntimacyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all twelve fields at their defaults through clear.
         */
        public FriendIntimacyInfo() {
            clear();
        }

        /**
         * Resets every field to the value writeTo omits and invalidates the cached size. ItemBag
         * relies on that cached size being correct when it writes elements.
         */
        public FriendIntimacyInfo clear() {
            created = 0L;
            exp = 0;
            expLevel = 0;
            friendIcon = "";
            friendId = 0L;
            friendName = "";
            friendSex = 0;
            intimateTitle = "";
            nextLevelExp = 0;
            roomTime = 0L;
            type = 0;
            type2 = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to twelve fields in number order under the same checks computeSerializedSize
         * uses.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.created != 0L) {
                output.writeInt64(1, this.created);
            }
            if (this.exp != 0) {
                output.writeInt32(2, this.exp);
            }
            if (this.expLevel != 0) {
                output.writeInt32(3, this.expLevel);
            }
            if (!this.friendIcon.equals("")) {
                output.writeString(4, this.friendIcon);
            }
            if (this.friendId != 0L) {
                output.writeInt64(5, this.friendId);
            }
            if (!this.friendName.equals("")) {
                output.writeString(6, this.friendName);
            }
            if (this.friendSex != 0) {
                output.writeInt32(7, this.friendSex);
            }
            if (!this.intimateTitle.equals("")) {
                output.writeString(8, this.intimateTitle);
            }
            if (this.nextLevelExp != 0) {
                output.writeInt32(9, this.nextLevelExp);
            }
            if (this.roomTime != 0L) {
                output.writeInt64(10, this.roomTime);
            }
            if (this.type != 0) {
                output.writeInt32(11, this.type);
            }
            if (this.type2 != 0) {
                output.writeInt32(12, this.type2);
            }
            super.writeTo(output);
        }

        /**
         * For example, created 1000, exp 5 and friendName "Ann" give 3 + 2 + 5 = 10 bytes, since
         * 1000 needs a two-byte varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.created);
            }
            if (this.exp != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.exp);
            }
            if (this.expLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.expLevel);
            }
            if (!this.friendIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.friendIcon);
            }
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.friendId);
            }
            if (!this.friendName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.friendName);
            }
            if (this.friendSex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.friendSex);
            }
            if (!this.intimateTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.intimateTitle);
            }
            if (this.nextLevelExp != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.nextLevelExp);
            }
            if (this.roomTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.roomTime);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.type);
            }
            if (this.type2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.type2);
            }
            return size;
        }

        /**
         * Parses twelve known fields and skips the rest, overwriting on repeats.
         */
        @Override
        public FriendIntimacyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.created = input.readInt64();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.exp = input.readInt32();
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        this.expLevel = input.readInt32();
                        break;
                    // Tag 34 is field 4, length-delimited.
                    case 34:
                        this.friendIcon = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.friendId = input.readInt64();
                        break;
                    // Tag 50 is field 6, length-delimited.
                    case 50:
                        this.friendName = input.readString();
                        break;
                    // Tag 56 is field 7 as a varint.
                    case 56:
                        this.friendSex = input.readInt32();
                        break;
                    // Tag 66 is field 8, length-delimited.
                    case 66:
                        this.intimateTitle = input.readString();
                        break;
                    // Tag 72 is field 9 as a varint.
                    case 72:
                        this.nextLevelExp = input.readInt32();
                        break;
                    // Tag 80 is field 10 as a varint.
                    case 80:
                        this.roomTime = input.readInt64();
                        break;
                    // Tag 88 is field 11 as a varint.
                    case 88:
                        this.type = input.readInt32();
                        break;
                    // Tag 96 is field 12 as a varint.
                    case 96:
                        this.type2 = input.readInt32();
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
         * Returns a new FriendIntimacyInfo parsed from the bytes.
         */
        public static FriendIntimacyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendIntimacyInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 friendId (int64), 2 type (int32).
     */
    final class FriendItem2 extends MessageNano {
        /**
         * Zero-length FriendItem2 array. IdTypeList uses it as its cleared default.
         */
        private static volatile FriendItem2[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long friendId;

        /**
         * Skipped at 0.
         */
        public int type;

        /**
         * Returns the shared empty array that IdTypeList.clear assigns.
         */
        public static FriendItem2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendItem2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with both fields at 0 through clear.
         */
        public FriendItem2() {
            clear();
        }

        /**
         * Zeroes both fields and invalidates the cached size.
         */
        public FriendItem2 clear() {
            friendId = 0L;
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes friendId, then type, skipping zeros.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.friendId != 0L) {
                output.writeInt64(1, this.friendId);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        /**
         * For example, friendId 7 and type 1 give 2 + 2 = 4 bytes, and a cleared item gives 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public FriendItem2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.friendId = input.readInt64();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.type = input.readInt32();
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
         * Returns a new FriendItem2 parsed from the bytes.
         */
        public static FriendItem2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendItem2(), data);
        }
    }

    /**
     * Fields on the wire: 1 friendIds (repeated long).
     */
    final class FriendList extends MessageNano {
        /**
         * Zero-length FriendList array, created lazily.
         */
        private static volatile FriendList[] _emptyArray;

        /**
         * Starts as the shared empty long array and grows by replacement whenever parsing adds
         * ids.
         */
        public long[] friendIds;

        /**
         * Returns the single empty FriendList array.
         */
        public static FriendList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts friendIds at the shared empty array through clear.
         */
        public FriendList() {
            clear();
        }

        /**
         * Assigns the library's empty long array, so no allocation happens on clear.
         */
        public FriendList clear() {
            friendIds = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes one tag per id and includes zeros, so the count and order of ids survive a round
         * trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null array writes nothing, the same as an empty one.
            if (this.friendIds != null && this.friendIds.length > 0) {
                for (int i = 0; i < this.friendIds.length; i++) {
                    long element = this.friendIds[i];
                    // Ids 1, 2 and 3 cost 2 bytes each, 6 in all.
                    output.writeInt64(1, element);
                }
            }
            super.writeTo(output);
        }

        /**
         * Sizes each id as its own tagged varint, matching writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendIds != null && this.friendIds.length > 0) {
                for (int i = 0; i < this.friendIds.length; i++) {
                    long element = this.friendIds[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(1, element);
                }
            }
            return size;
        }

        /**
         * Accepts unpacked and packed encodings of field 1 and appends to the ids already held.
         */
        @Override
        public FriendList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8: one id per tag.
                    case 8: {
                        // Counts the consecutive tag-8 entries starting with the current one and
                        // rewinds, so the result is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        // Keeps existing ids at the front of the new array.
                        int i = this.friendIds == null ? 0 : this.friendIds.length;
                        // For example, two existing ids plus three incoming make an array of five.
                        long[] newArray = new long[i + arrayLength];
                        // Skips the copy when nothing is held yet.
                        if (i != 0) {
                            System.arraycopy(this.friendIds, 0, newArray, 0, i);
                        }
                        // Reads every value but the last, consuming the known repeated tag after
                        // each one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            // The discarded tag is the next 8 that was already counted.
                            input.readTag();
                        }
                        // Leaves the tag after the last value for the main loop, since it may
                        // start a different field.
                        newArray[i] = input.readInt64();
                        this.friendIds = newArray;
                        break;
                    }
                    // Tag 10: the packed form, a single length-delimited block of varints.
                    case 10: {
                        // Restricts reads to the block and saves the outer limit.
                        int limit = input.pushLimit(input.readRawVarint32());
                        // Start of the block, used to rewind after counting.
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        // Counts varints until the block is used up. A 4-byte block holding 1, 2
                        // and 300 counts 3.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinds so the same bytes can be read again into the new array.
                        input.rewindToPosition(startPos);
                        // Existing ids stay first.
                        int i = this.friendIds == null ? 0 : this.friendIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.friendIds, 0, newArray, 0, i);
                        }
                        // Fills exactly the counted number of new slots.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        // Replaces the field once every value is read.
                        this.friendIds = newArray;
                        // Restores the enclosing limit so reading continues after the block.
                        input.popLimit(limit);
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

        /**
         * Returns a new FriendList parsed from the bytes.
         */
        public static FriendList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendList(), data);
        }
    }

    /**
     * Fields on the wire: 1 friend (repeated Friend).
     */
    final class FriendList2 extends MessageNano {
        /**
         * Zero-length FriendList2 array, created lazily.
         */
        private static volatile FriendList2[] _emptyArray;

        /**
         * Starts as the shared empty Friend array. Parsing builds a new array, and elements may be
         * null only if a caller puts them there.
         */
        public Friend[] friend;

        /**
         * Returns the shared empty FriendList2 array.
         */
        public static FriendList2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendList2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts friend at the shared empty array through clear.
         */
        public FriendList2() {
            clear();
        }

        /**
         * Points friend at the empty array from Friend.emptyArray, so no new array is allocated.
         */
        public FriendList2 clear() {
            friend = Friend.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null Friend as a separate field-1 entry, in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.friend != null && this.friend.length > 0) {
                for (int i = 0; i < this.friend.length; i++) {
                    Friend element = this.friend[i];
                    // Null entries are skipped both here and in computeSerializedSize, so the
                    // written size still matches.
                    if (element != null) {
                        // Uses the Friend's cached size for the length prefix, so elements must
                        // not change between sizing and writing.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds tag, length and body for each non-null Friend. Two friends of 8 and 10 bytes give
         * 10 + 12 = 22.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friend != null && this.friend.length > 0) {
                for (int i = 0; i < this.friend.length; i++) {
                    Friend element = this.friend[i];
                    if (element != null) {
                        // Sizing each Friend also caches that Friend's size for writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends incoming Friend entries to any already held, reading consecutive entries in one
         * pass.
         */
        @Override
        public FriendList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, one length-delimited Friend per tag.
                    case 10: {
                        // Counts this and the back-to-back tag-10 entries after it, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing friends are kept at the front.
                        int i = this.friend == null ? 0 : this.friend.length;
                        // For example, one held friend plus two incoming gives an array of three.
                        Friend[] newArray = new Friend[i + arrayLength];
                        // Copies only when friends are already held.
                        if (i != 0) {
                            System.arraycopy(this.friend, 0, newArray, 0, i);
                        }
                        // Each entry gets its own new Friend. After reading it, the next tag,
                        // already known to be 10, is consumed.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Friend();
                            input.readMessage(newArray[i]);
                            // This tag is the counted repeat of field 1 and is not needed.
                            input.readTag();
                        }
                        // The last entry is read without consuming the tag after it, which the
                        // main loop handles.
                        newArray[i] = new Friend();
                        input.readMessage(newArray[i]);
                        // Replaces the field after all entries are parsed.
                        this.friend = newArray;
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

        /**
         * Returns a new FriendList2 whose array holds the parsed friends in wire order.
         */
        public static FriendList2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendList2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class FriendListPage extends MessageNano {
        /**
         * Zero-length FriendListPage array, created lazily.
         */
        private static volatile FriendListPage[] _emptyArray;

        /**
         * Returns the shared empty array, creating it once under the lock.
         */
        public static FriendListPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendListPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only cachedSize is set, through clear.
         */
        public FriendListPage() {
            clear();
        }

        /**
         * Nothing to reset besides the cached size.
         */
        public FriendListPage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field, so any page fields that arrive are discarded.
         */
        @Override
        public FriendListPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Returns at the end of input.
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
         * Parses bytes into a new FriendListPage with no data.
         */
        public static FriendListPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendListPage(), data);
        }
    }

    /**
     * Fields on the wire: 1 friendId (int64), 2 playerId (int64), 3 title (string).
     */
    final class FriendRequest extends MessageNano {
        /**
         * Zero-length FriendRequest array, created lazily.
         */
        private static volatile FriendRequest[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long friendId;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Must not be null, because writeTo calls equals on it. Skipped when empty.
         */
        public String title;

        /**
         * Returns the shared empty FriendRequest array.
         */
        public static FriendRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts both ids at 0 and title empty through clear.
         */
        public FriendRequest() {
            clear();
        }

        /**
         * Resets the three fields and invalidates the cached size.
         */
        public FriendRequest clear() {
            friendId = 0L;
            playerId = 0L;
            title = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the two ids and then title, in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.friendId != 0L) {
                output.writeInt64(1, this.friendId);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (!this.title.equals("")) {
                output.writeString(3, this.title);
            }
            super.writeTo(output);
        }

        /**
         * For example, friendId 3, playerId 4 and title "hi" give 2 + 2 + 4 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public FriendRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.friendId = input.readInt64();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.title = input.readString();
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
         * Returns a new FriendRequest parsed from the bytes.
         */
        public static FriendRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 applyPlayerIcon (string), 2 friendId (int64), 3 friendName (string), 4
     * intimateText (string), 5 playerId (int64), 6 playerName (string), 7 publicText (string), 8
     * roomId (int64), 9 roomId2 (int64), 10 targetPlayerIcon (string), 11 type2 (int32).
     */
    final class FriendRoomNotify extends MessageNano {
        /**
         * Zero-length FriendRoomNotify array, created lazily.
         */
        private static volatile FriendRoomNotify[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String applyPlayerIcon;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long friendId;

        /**
         * Must not be null. Skipped when empty.
         */
        public String friendName;

        /**
         * Must not be null. Skipped when empty.
         */
        public String intimateText;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Must not be null. Skipped when empty.
         */
        public String playerName;

        /**
         * Must not be null. Skipped when empty.
         */
        public String publicText;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long roomId;

        /**
         * Field 9, kept separate from roomId, which is field 8. Written when nonzero.
         */
        public long roomId2;

        /**
         * Must not be null. Skipped when empty.
         */
        public String targetPlayerIcon;

        /**
         * Skipped at 0. Field 11.
         */
        public int type2;

        /**
         * Returns the shared empty FriendRoomNotify array.
         */
        public static FriendRoomNotify[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendRoomNotify[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all eleven fields at their defaults through clear.
         */
        public FriendRoomNotify() {
            clear();
        }

        /**
         * Resets seven strings to empty and four numbers to 0, then invalidates the cached size.
         * MessageWrapper reads that cached size when it writes this object.
         */
        public FriendRoomNotify clear() {
            applyPlayerIcon = "";
            friendId = 0L;
            friendName = "";
            intimateText = "";
            playerId = 0L;
            playerName = "";
            publicText = "";
            roomId = 0L;
            roomId2 = 0L;
            targetPlayerIcon = "";
            type2 = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to eleven fields in number order with the same checks computeSerializedSize
         * uses.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.applyPlayerIcon.equals("")) {
                output.writeString(1, this.applyPlayerIcon);
            }
            if (this.friendId != 0L) {
                output.writeInt64(2, this.friendId);
            }
            if (!this.friendName.equals("")) {
                output.writeString(3, this.friendName);
            }
            if (!this.intimateText.equals("")) {
                output.writeString(4, this.intimateText);
            }
            if (this.playerId != 0L) {
                output.writeInt64(5, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(6, this.playerName);
            }
            if (!this.publicText.equals("")) {
                output.writeString(7, this.publicText);
            }
            if (this.roomId != 0L) {
                output.writeInt64(8, this.roomId);
            }
            if (this.roomId2 != 0L) {
                output.writeInt64(9, this.roomId2);
            }
            if (!this.targetPlayerIcon.equals("")) {
                output.writeString(10, this.targetPlayerIcon);
            }
            if (this.type2 != 0) {
                output.writeInt32(11, this.type2);
            }
            super.writeTo(output);
        }

        /**
         * For example, playerId 1, playerName "Z", roomId 2 and type2 3 give 2 + 3 + 2 + 2 = 9
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.applyPlayerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.applyPlayerIcon);
            }
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.friendId);
            }
            if (!this.friendName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.friendName);
            }
            if (!this.intimateText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.intimateText);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.playerName);
            }
            if (!this.publicText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.publicText);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
            }
            if (this.roomId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.roomId2);
            }
            if (!this.targetPlayerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.targetPlayerIcon);
            }
            if (this.type2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.type2);
            }
            return size;
        }

        /**
         * Parses eleven known fields, and a repeated tag overwrites the earlier value.
         */
        @Override
        public FriendRoomNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.applyPlayerIcon = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.friendId = input.readInt64();
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.friendName = input.readString();
                        break;
                    // Tag 34 is field 4, length-delimited.
                    case 34:
                        this.intimateText = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.playerId = input.readInt64();
                        break;
                    // Tag 50 is field 6, length-delimited.
                    case 50:
                        this.playerName = input.readString();
                        break;
                    // Tag 58 is field 7, length-delimited.
                    case 58:
                        this.publicText = input.readString();
                        break;
                    // Tag 64 is field 8 as a varint.
                    case 64:
                        this.roomId = input.readInt64();
                        break;
                    // Tag 72 is field 9 as a varint.
                    case 72:
                        this.roomId2 = input.readInt64();
                        break;
                    // Tag 82 is field 10, length-delimited.
                    case 82:
                        this.targetPlayerIcon = input.readString();
                        break;
                    // Tag 88 is field 11 as a varint.
                    case 88:
                        this.type2 = input.readInt32();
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
         * Returns a new FriendRoomNotify parsed from the bytes.
         */
        public static FriendRoomNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendRoomNotify(), data);
        }
    }

    /**
     * Fields on the wire: 1 goods (repeated GoodsItem), 2 goodsId (int64).
     */
    final class GoodsBundle extends MessageNano {
        /**
         * Zero-length GoodsBundle array. IntimateInfo uses it for both of its array fields.
         */
        private static volatile GoodsBundle[] _emptyArray;

        /**
         * Starts as the shared empty GoodsItem array. Parsing replaces it with a larger one.
         */
        public GoodsItem[] goods;

        /**
         * Written as an int64 varint when nonzero, after the goods entries.
         */
        public long goodsId;

        /**
         * Returns the shared empty array that IntimateInfo.clear assigns to background and goods.
         */
        public static GoodsBundle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GoodsBundle[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with no goods and goodsId 0 through clear.
         */
        public GoodsBundle() {
            clear();
        }

        /**
         * Resets goods to the shared empty array and goodsId to 0, then invalidates the cached
         * size.
         */
        public GoodsBundle clear() {
            goods = GoodsItem.emptyArray();
            goodsId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes every non-null GoodsItem under field 1, then goodsId under field 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.goods != null && this.goods.length > 0) {
                for (int i = 0; i < this.goods.length; i++) {
                    GoodsItem element = this.goods[i];
                    // Null items are skipped here and in computeSerializedSize alike.
                    if (element != null) {
                        // The length prefix comes from the item's cached size, so items must not
                        // change between sizing and writing.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.goodsId != 0L) {
                output.writeInt64(2, this.goodsId);
            }
            super.writeTo(output);
        }

        /**
         * Adds each non-null item's tag, length and body, then goodsId. Items of 5 and 6 bytes
         * with goodsId 1 give 7 + 8 + 2 = 17.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.goods != null && this.goods.length > 0) {
                for (int i = 0; i < this.goods.length; i++) {
                    GoodsItem element = this.goods[i];
                    if (element != null) {
                        // Sizing each item also caches its size for writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.goodsId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.goodsId);
            }
            return size;
        }

        /**
         * Appends incoming GoodsItem entries and overwrites goodsId.
         */
        @Override
        public GoodsBundle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, one GoodsItem per tag.
                    case 10: {
                        // Counts consecutive tag-10 entries, this one included, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Items already held stay first.
                        int i = this.goods == null ? 0 : this.goods.length;
                        // For example, two held items plus one incoming give an array of three.
                        GoodsItem[] newArray = new GoodsItem[i + arrayLength];
                        // Copies only when items exist.
                        if (i != 0) {
                            System.arraycopy(this.goods, 0, newArray, 0, i);
                        }
                        // Reads each new item into its own instance and consumes the repeated tag
                        // that follows, except after the last item.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GoodsItem();
                            input.readMessage(newArray[i]);
                            // This tag is the counted next 10.
                            input.readTag();
                        }
                        // The final item is read without consuming the following tag, which the
                        // main loop reads.
                        newArray[i] = new GoodsItem();
                        input.readMessage(newArray[i]);
                        // Replaces the field after every item has been read.
                        this.goods = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.goodsId = input.readInt64();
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
         * Returns a new GoodsBundle parsed from the bytes.
         */
        public static GoodsBundle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GoodsBundle(), data);
        }
    }

    /**
     * Fields on the wire: 1 backgroundDarkColor (string), 2 backgroundLightColor (string), 3
     * buttonBackColor (string), 4 buttonTitleColor (string), 5 expPrice (int32), 6 goldPrice
     * (int32), 7 goodsBuyId (int64), 8 goodsId (int64), 9 goodsName (string), 10 goodsNum (int32),
     * 11 isIndex (bool), 12 type (int32), 13 type2 (int32), 14 unit (string).
     */
    final class GoodsItem extends MessageNano {
        /**
         * Zero-length GoodsItem array. GoodsBundle uses it as its cleared default.
         */
        private static volatile GoodsItem[] _emptyArray;

        /**
         * Must not be null. Field 1, skipped when empty.
         */
        public String backgroundDarkColor;

        /**
         * Must not be null. Field 2, skipped when empty.
         */
        public String backgroundLightColor;

        /**
         * Must not be null. Field 3, skipped when empty.
         */
        public String buttonBackColor;

        /**
         * Must not be null. Field 4, skipped when empty.
         */
        public String buttonTitleColor;

        /**
         * Skipped at 0. Field 5.
         */
        public int expPrice;

        /**
         * Skipped at 0. Field 6.
         */
        public int goldPrice;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long goodsBuyId;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long goodsId;

        /**
         * Must not be null. Field 9, skipped when empty.
         */
        public String goodsName;

        /**
         * Skipped at 0. Field 10.
         */
        public int goodsNum;

        /**
         * Only true is written, so false and absent read the same.
         */
        public boolean isIndex;

        /**
         * Skipped at 0. Field 12.
         */
        public int type;

        /**
         * Skipped at 0. Field 13.
         */
        public int type2;

        /**
         * Must not be null. Field 14, whose tag is 114.
         */
        public String unit;

        /**
         * Returns the shared empty array that GoodsBundle.clear assigns.
         */
        public static GoodsItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GoodsItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all fourteen fields at their defaults through clear.
         */
        public GoodsItem() {
            clear();
        }

        /**
         * Resets eight strings to empty, five numbers to 0 and isIndex to false, then invalidates
         * the cached size that GoodsBundle reads when it writes this item.
         */
        public GoodsItem clear() {
            backgroundDarkColor = "";
            backgroundLightColor = "";
            buttonBackColor = "";
            buttonTitleColor = "";
            expPrice = 0;
            goldPrice = 0;
            goodsBuyId = 0L;
            goodsId = 0L;
            goodsName = "";
            goodsNum = 0;
            isIndex = false;
            type = 0;
            type2 = 0;
            unit = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to fourteen fields in number order with the same conditions
         * computeSerializedSize uses.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.backgroundDarkColor.equals("")) {
                output.writeString(1, this.backgroundDarkColor);
            }
            if (!this.backgroundLightColor.equals("")) {
                output.writeString(2, this.backgroundLightColor);
            }
            if (!this.buttonBackColor.equals("")) {
                output.writeString(3, this.buttonBackColor);
            }
            if (!this.buttonTitleColor.equals("")) {
                output.writeString(4, this.buttonTitleColor);
            }
            if (this.expPrice != 0) {
                output.writeInt32(5, this.expPrice);
            }
            if (this.goldPrice != 0) {
                output.writeInt32(6, this.goldPrice);
            }
            if (this.goodsBuyId != 0L) {
                output.writeInt64(7, this.goodsBuyId);
            }
            if (this.goodsId != 0L) {
                output.writeInt64(8, this.goodsId);
            }
            if (!this.goodsName.equals("")) {
                output.writeString(9, this.goodsName);
            }
            if (this.goodsNum != 0) {
                output.writeInt32(10, this.goodsNum);
            }
            // Writes isIndex only when true, at a cost of two bytes.
            if (this.isIndex) {
                output.writeBool(11, this.isIndex);
            }
            if (this.type != 0) {
                output.writeInt32(12, this.type);
            }
            if (this.type2 != 0) {
                output.writeInt32(13, this.type2);
            }
            if (!this.unit.equals("")) {
                output.writeString(14, this.unit);
            }
            // Adds the base class's share after all fourteen fields.
            super.writeTo(output);
        }

        /**
         * For example, goodsId 8, goodsName "cap", goldPrice 100 and isIndex true give 2 + 5 + 2 +
         * 2 = 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.backgroundDarkColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.backgroundDarkColor);
            }
            if (!this.backgroundLightColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.backgroundLightColor);
            }
            if (!this.buttonBackColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.buttonBackColor);
            }
            if (!this.buttonTitleColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.buttonTitleColor);
            }
            if (this.expPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.expPrice);
            }
            if (this.goldPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.goldPrice);
            }
            if (this.goodsBuyId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.goodsBuyId);
            }
            if (this.goodsId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.goodsId);
            }
            if (!this.goodsName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.goodsName);
            }
            if (this.goodsNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.goodsNum);
            }
            if (this.isIndex) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.isIndex);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.type);
            }
            if (this.type2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.type2);
            }
            if (!this.unit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.unit);
            }
            return size;
        }

        /**
         * Parses fourteen known fields and skips the rest, overwriting on repeats.
         */
        @Override
        public GoodsItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.backgroundDarkColor = input.readString();
                        break;
                    // Tag 18 is field 2, length-delimited.
                    case 18:
                        this.backgroundLightColor = input.readString();
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.buttonBackColor = input.readString();
                        break;
                    // Tag 34 is field 4, length-delimited.
                    case 34:
                        this.buttonTitleColor = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.expPrice = input.readInt32();
                        break;
                    // Tag 48 is field 6 as a varint.
                    case 48:
                        this.goldPrice = input.readInt32();
                        break;
                    // Tag 56 is field 7 as a varint.
                    case 56:
                        this.goodsBuyId = input.readInt64();
                        break;
                    // Tag 64 is field 8 as a varint.
                    case 64:
                        this.goodsId = input.readInt64();
                        break;
                    // Tag 74 is field 9, length-delimited.
                    case 74:
                        this.goodsName = input.readString();
                        break;
                    // Tag 80 is field 10 as a varint.
                    case 80:
                        this.goodsNum = input.readInt32();
                        break;
                    // Tag 88 is field 11 as a varint, and nonzero reads as true.
                    case 88:
                        this.isIndex = input.readBool();
                        break;
                    // Tag 96 is field 12 as a varint.
                    case 96:
                        this.type = input.readInt32();
                        break;
                    // Tag 104 is field 13 as a varint.
                    case 104:
                        this.type2 = input.readInt32();
                        break;
                    // Tag 114 is field 14, length-delimited: (14 << 3) | 2 = 114.
                    case 114:
                        this.unit = input.readString();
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
         * Returns a new GoodsItem parsed from the bytes.
         */
        public static GoodsItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GoodsItem(), data);
        }
    }

    /**
     * Fields on the wire: 1 expPrice (int32), 2 goldPrice (int32), 3 goodsBuyId (int64), 4 goodsId
     * (int64), 5 intimateId (int64), 6 playerId (int64).
     */
    final class GoodsPurchase extends MessageNano {
        /**
         * Zero-length GoodsPurchase array, created lazily.
         */
        private static volatile GoodsPurchase[] _emptyArray;

        /**
         * Skipped at 0.
         */
        public int expPrice;

        /**
         * Skipped at 0.
         */
        public int goldPrice;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long goodsBuyId;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long goodsId;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long intimateId;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Returns the shared empty GoodsPurchase array.
         */
        public static GoodsPurchase[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GoodsPurchase[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all six numbers at 0 through clear.
         */
        public GoodsPurchase() {
            clear();
        }

        /**
         * Zeroes every field so a reused instance writes nothing, then invalidates the cached
         * size.
         */
        public GoodsPurchase clear() {
            expPrice = 0;
            goldPrice = 0;
            goodsBuyId = 0L;
            goodsId = 0L;
            intimateId = 0L;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes two int32 prices, then four int64 ids, in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.expPrice != 0) {
                output.writeInt32(1, this.expPrice);
            }
            if (this.goldPrice != 0) {
                output.writeInt32(2, this.goldPrice);
            }
            if (this.goodsBuyId != 0L) {
                output.writeInt64(3, this.goodsBuyId);
            }
            if (this.goodsId != 0L) {
                output.writeInt64(4, this.goodsId);
            }
            if (this.intimateId != 0L) {
                output.writeInt64(5, this.intimateId);
            }
            if (this.playerId != 0L) {
                output.writeInt64(6, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * For example, goldPrice 50, goodsId 4 and playerId 9 give 2 + 2 + 2 = 6 bytes, and 200 in
         * any field needs a two-byte varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.expPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.expPrice);
            }
            if (this.goldPrice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.goldPrice);
            }
            if (this.goodsBuyId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.goodsBuyId);
            }
            if (this.goodsId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.goodsId);
            }
            if (this.intimateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.intimateId);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.playerId);
            }
            return size;
        }

        /**
         * Overwrites each of the six fields as its tag arrives.
         */
        @Override
        public GoodsPurchase mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.expPrice = input.readInt32();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.goldPrice = input.readInt32();
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        this.goodsBuyId = input.readInt64();
                        break;
                    // Tag 32 is field 4 as a varint.
                    case 32:
                        this.goodsId = input.readInt64();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.intimateId = input.readInt64();
                        break;
                    // Tag 48 is field 6 as a varint.
                    case 48:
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
         * Returns a new GoodsPurchase parsed from the bytes.
         */
        public static GoodsPurchase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GoodsPurchase(), data);
        }
    }

    /**
     * Fields on the wire: 1 heartbeatMan (string), 2 heartbeatWoman (string).
     */
    final class HeartbeatInfo extends MessageNano {
        /**
         * Zero-length HeartbeatInfo array, created lazily.
         */
        private static volatile HeartbeatInfo[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String heartbeatMan;

        /**
         * Must not be null. Skipped when empty.
         */
        public String heartbeatWoman;

        /**
         * Returns the shared empty HeartbeatInfo array.
         */
        public static HeartbeatInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HeartbeatInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts both strings empty through clear.
         */
        public HeartbeatInfo() {
            clear();
        }

        /**
         * Resets both strings to empty, not null, so the equals checks in writeTo stay valid.
         */
        public HeartbeatInfo clear() {
            heartbeatMan = "";
            heartbeatWoman = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each string as tag, length and UTF-8 bytes when nonempty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.heartbeatMan.equals("")) {
                output.writeString(1, this.heartbeatMan);
            }
            if (!this.heartbeatWoman.equals("")) {
                output.writeString(2, this.heartbeatWoman);
            }
            super.writeTo(output);
        }

        /**
         * For example, heartbeatMan "ab" and heartbeatWoman "" give 1 + 1 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.heartbeatMan.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.heartbeatMan);
            }
            if (!this.heartbeatWoman.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.heartbeatWoman);
            }
            return size;
        }

        /**
         * Overwrites each string as its tag arrives.
         */
        @Override
        public HeartbeatInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.heartbeatMan = input.readString();
                        break;
                    // Tag 18 is field 2, length-delimited.
                    case 18:
                        this.heartbeatWoman = input.readString();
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
         * Returns a new HeartbeatInfo parsed from the bytes.
         */
        public static HeartbeatInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HeartbeatInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 content (string), 2 id (int32).
     */
    final class IdContent extends MessageNano {
        /**
         * Zero-length IdContent array, created lazily.
         */
        private static volatile IdContent[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String content;

        /**
         * Skipped at 0. Here the id is field 2, unlike IdMessage, where it is field 1.
         */
        public int id;

        /**
         * Returns the shared empty IdContent array.
         */
        public static IdContent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdContent[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts content empty and id 0 through clear.
         */
        public IdContent() {
            clear();
        }

        /**
         * Resets both fields and invalidates the cached size.
         */
        public IdContent clear() {
            content = "";
            id = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes content under field 1, then id under field 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            if (this.id != 0) {
                output.writeInt32(2, this.id);
            }
            super.writeTo(output);
        }

        /**
         * For example, content "ok" and id 3 give 4 + 2 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public IdContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.content = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.id = input.readInt32();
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
         * Returns a new IdContent parsed from the bytes.
         */
        public static IdContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IdContent(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int32).
     */
    final class IdMessage extends MessageNano {
        /**
         * Zero-length IdMessage array, created lazily.
         */
        private static volatile IdMessage[] _emptyArray;

        /**
         * Skipped at 0, so an id of 0 writes no bytes at all.
         */
        public int id;

        /**
         * Returns the shared empty IdMessage array.
         */
        public static IdMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts id at 0 through clear.
         */
        public IdMessage() {
            clear();
        }

        /**
         * Zeroes id and invalidates the cached size.
         */
        public IdMessage clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes id as an int32 varint when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            super.writeTo(output);
        }

        /**
         * An id of 1 gives 2 bytes, 128 gives 3, and -1 gives 11.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            return size;
        }

        /**
         * Keeps the last id read if field 1 repeats.
         */
        @Override
        public IdMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.id = input.readInt32();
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
         * Returns a new IdMessage parsed from the bytes.
         */
        public static IdMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IdMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64), 2 oper (int32).
     */
    final class IdOperation extends MessageNano {
        /**
         * Zero-length IdOperation array, created lazily.
         */
        private static volatile IdOperation[] _emptyArray;

        /**
         * An int64 here, where IdMessage and IdWrapper use int32. Skipped at 0.
         */
        public long id;

        /**
         * Skipped at 0.
         */
        public int oper;

        /**
         * Returns the shared empty IdOperation array.
         */
        public static IdOperation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdOperation[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts both fields at 0 through clear.
         */
        public IdOperation() {
            clear();
        }

        /**
         * Zeroes both fields and invalidates the cached size.
         */
        public IdOperation clear() {
            id = 0L;
            oper = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes id, then oper, skipping zeros.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (this.oper != 0) {
                output.writeInt32(2, this.oper);
            }
            super.writeTo(output);
        }

        /**
         * For example, id 300 and oper 1 give 3 + 2 = 5 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.oper != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.oper);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public IdOperation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.id = input.readInt64();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.oper = input.readInt32();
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
         * Returns a new IdOperation parsed from the bytes.
         */
        public static IdOperation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IdOperation(), data);
        }
    }

    /**
     * Fields on the wire: 1 idType (repeated FriendItem2).
     */
    final class IdTypeList extends MessageNano {
        /**
         * Zero-length IdTypeList array, created lazily.
         */
        private static volatile IdTypeList[] _emptyArray;

        /**
         * Starts as the shared empty FriendItem2 array and grows by replacement during parsing.
         */
        public FriendItem2[] idType;

        /**
         * Returns the shared empty IdTypeList array.
         */
        public static IdTypeList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdTypeList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts idType at the shared empty array through clear.
         */
        public IdTypeList() {
            clear();
        }

        /**
         * Points idType at FriendItem2.emptyArray, so clearing allocates nothing.
         */
        public IdTypeList clear() {
            idType = FriendItem2.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null FriendItem2 as its own field-1 entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.idType != null && this.idType.length > 0) {
                for (int i = 0; i < this.idType.length; i++) {
                    FriendItem2 element = this.idType[i];
                    // Null entries are skipped here and in computeSerializedSize.
                    if (element != null) {
                        // The entry's cached size becomes the length prefix, so entries must not
                        // change between sizing and writing.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Each non-null entry adds tag, length and body. An entry of 4 bytes costs 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.idType != null && this.idType.length > 0) {
                for (int i = 0; i < this.idType.length; i++) {
                    FriendItem2 element = this.idType[i];
                    if (element != null) {
                        // Sizing an entry also caches its size for writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends incoming FriendItem2 entries to any already held.
         */
        @Override
        public IdTypeList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, one FriendItem2 per tag.
                    case 10: {
                        // Counts this tag and the back-to-back repeats after it, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing entries stay first.
                        int i = this.idType == null ? 0 : this.idType.length;
                        // For example, zero held plus four incoming gives an array of four.
                        FriendItem2[] newArray = new FriendItem2[i + arrayLength];
                        // Copies only when entries exist.
                        if (i != 0) {
                            System.arraycopy(this.idType, 0, newArray, 0, i);
                        }
                        // Reads each new entry into a fresh FriendItem2, then consumes the counted
                        // repeat tag, except after the last entry.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FriendItem2();
                            input.readMessage(newArray[i]);
                            // Discards the next tag, known to be another 10.
                            input.readTag();
                        }
                        // Reads the final entry and leaves the following tag for the main loop.
                        newArray[i] = new FriendItem2();
                        input.readMessage(newArray[i]);
                        // Replaces the field once all entries are parsed.
                        this.idType = newArray;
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

        /**
         * Returns a new IdTypeList parsed from the bytes.
         */
        public static IdTypeList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IdTypeList(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int32).
     */
    final class IdWrapper extends MessageNano {
        /**
         * Zero-length IdWrapper array, created lazily.
         */
        private static volatile IdWrapper[] _emptyArray;

        /**
         * Skipped at 0. Encoded the same way as IdMessage.id, also as field 1.
         */
        public int id;

        /**
         * Returns the shared empty IdWrapper array.
         */
        public static IdWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts id at 0 through clear.
         */
        public IdWrapper() {
            clear();
        }

        /**
         * Zeroes id and invalidates the cached size.
         */
        public IdWrapper clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes id as an int32 varint when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            super.writeTo(output);
        }

        /**
         * An id of 5 gives 2 bytes, and a cleared wrapper gives 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            return size;
        }

        /**
         * Keeps the last id read if field 1 repeats.
         */
        @Override
        public IdWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.id = input.readInt32();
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
         * Returns a new IdWrapper parsed from the bytes.
         */
        public static IdWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IdWrapper(), data);
        }
    }

    /**
     * Fields on the wire: 1 content (string).
     */
    final class IntimacyInfo extends MessageNano {
        /**
         * Zero-length IntimacyInfo array, created lazily.
         */
        private static volatile IntimacyInfo[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String content;

        /**
         * Returns the shared empty IntimacyInfo array.
         */
        public static IntimacyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntimacyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts content empty through clear.
         */
        public IntimacyInfo() {
            clear();
        }

        /**
         * Resets content to empty and invalidates the cached size.
         */
        public IntimacyInfo clear() {
            content = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes content as tag, length and UTF-8 bytes when nonempty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            super.writeTo(output);
        }

        /**
         * For example, content "abc" gives 1 + 1 + 3 = 5 bytes, and a 200-byte string needs a
         * two-byte length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            return size;
        }

        /**
         * Keeps the last content read if field 1 repeats.
         */
        @Override
        public IntimacyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.content = input.readString();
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
         * Returns a new IntimacyInfo parsed from the bytes.
         */
        public static IntimacyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntimacyInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 agree (bool), 2 intimateType (int32), 3 invitorIcon (string), 4 msg
     * (string), 5 playerId (int64), 6 playerId2 (int64), 7 playerName (string).
     */
    final class IntimacyInvite extends MessageNano {
        /**
         * Zero-length IntimacyInvite array, created lazily.
         */
        private static volatile IntimacyInvite[] _emptyArray;

        /**
         * Only true is written.
         */
        public boolean agree;

        /**
         * Skipped at 0.
         */
        public int intimateType;

        /**
         * Must not be null. Skipped when empty.
         */
        public String invitorIcon;

        /**
         * Must not be null. Skipped when empty.
         */
        public String msg;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Field 6, separate from playerId, which is field 5. Written when nonzero.
         */
        public long playerId2;

        /**
         * Must not be null. Skipped when empty.
         */
        public String playerName;

        /**
         * Returns the shared empty IntimacyInvite array.
         */
        public static IntimacyInvite[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntimacyInvite[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all seven fields at their defaults through clear.
         */
        public IntimacyInvite() {
            clear();
        }

        /**
         * Resets the boolean, numbers and strings to the values writeTo omits, then invalidates
         * the cached size.
         */
        public IntimacyInvite clear() {
            agree = false;
            intimateType = 0;
            invitorIcon = "";
            msg = "";
            playerId = 0L;
            playerId2 = 0L;
            playerName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to seven fields in number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.agree) {
                output.writeBool(1, this.agree);
            }
            if (this.intimateType != 0) {
                output.writeInt32(2, this.intimateType);
            }
            if (!this.invitorIcon.equals("")) {
                output.writeString(3, this.invitorIcon);
            }
            if (!this.msg.equals("")) {
                output.writeString(4, this.msg);
            }
            if (this.playerId != 0L) {
                output.writeInt64(5, this.playerId);
            }
            if (this.playerId2 != 0L) {
                output.writeInt64(6, this.playerId2);
            }
            if (!this.playerName.equals("")) {
                output.writeString(7, this.playerName);
            }
            super.writeTo(output);
        }

        /**
         * For example, agree true, playerId 1, playerId2 2 and msg "hey" give 2 + 2 + 2 + 5 = 11
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.agree) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.agree);
            }
            if (this.intimateType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.intimateType);
            }
            if (!this.invitorIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.invitorIcon);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.playerId);
            }
            if (this.playerId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.playerId2);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.playerName);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public IntimacyInvite mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint, and nonzero reads as true.
                    case 8:
                        this.agree = input.readBool();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.intimateType = input.readInt32();
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.invitorIcon = input.readString();
                        break;
                    // Tag 34 is field 4, length-delimited.
                    case 34:
                        this.msg = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.playerId = input.readInt64();
                        break;
                    // Tag 48 is field 6 as a varint.
                    case 48:
                        this.playerId2 = input.readInt64();
                        break;
                    // Tag 58 is field 7, length-delimited.
                    case 58:
                        this.playerName = input.readString();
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
         * Returns a new IntimacyInvite parsed from the bytes.
         */
        public static IntimacyInvite parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntimacyInvite(), data);
        }
    }

    /**
     * Fields on the wire: 1 background (repeated GoodsBundle), 2 gold (int64), 3 goods (repeated
     * GoodsPurchase), 4 intimateIcon (string), 5 intimateId (int64), 6 intimateLevel (int32), 7
     * playerIcon (string), 8 playerId (int64), 9 type2 (int32).
     */
    final class IntimateInfo extends MessageNano {
        /**
         * Zero-length IntimateInfo array, created lazily.
         */
        private static volatile IntimateInfo[] _emptyArray;

        /**
         * Starts as the shared empty GoodsBundle array. Field 1 entries are appended here.
         */
        public GoodsBundle[] background;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long gold;

        /**
         * Holds GoodsBundle entries, the same type as background, parsed from field 3 and appended
         * in wire order.
         */
        public GoodsBundle[] goods;

        /**
         * Must not be null. Skipped when empty.
         */
        public String intimateIcon;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long intimateId;

        /**
         * Skipped at 0.
         */
        public int intimateLevel;

        /**
         * Must not be null. Skipped when empty.
         */
        public String playerIcon;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Skipped at 0. Field 9.
         */
        public int type2;

        /**
         * Returns the shared empty IntimateInfo array.
         */
        public static IntimateInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntimateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts both arrays at the shared empty GoodsBundle array and every scalar at its
         * default.
         */
        public IntimateInfo() {
            clear();
        }

        /**
         * Both arrays point at the same empty instance. That is harmless because parsing replaces
         * an array rather than writing into it.
         */
        public IntimateInfo clear() {
            background = GoodsBundle.emptyArray();
            gold = 0L;
            goods = GoodsBundle.emptyArray();
            intimateIcon = "";
            intimateId = 0L;
            intimateLevel = 0;
            playerIcon = "";
            playerId = 0L;
            type2 = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes background bundles, gold, goods bundles and then the scalars, in field order.
         * Each bundle is a length-delimited field-1 or field-3 entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.background != null && this.background.length > 0) {
                for (int i = 0; i < this.background.length; i++) {
                    GoodsBundle element = this.background[i];
                    // Null bundles are skipped here and in the size pass.
                    if (element != null) {
                        // The bundle's cached size, which includes its nested items, becomes the
                        // length prefix.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.gold != 0L) {
                output.writeInt64(2, this.gold);
            }
            if (this.goods != null && this.goods.length > 0) {
                for (int i = 0; i < this.goods.length; i++) {
                    GoodsBundle element = this.goods[i];
                    if (element != null) {
                        // Goods bundles use field 3, so a reader files them apart from background
                        // even though both hold GoodsBundle.
                        output.writeMessage(3, element);
                    }
                }
            }
            if (!this.intimateIcon.equals("")) {
                output.writeString(4, this.intimateIcon);
            }
            if (this.intimateId != 0L) {
                output.writeInt64(5, this.intimateId);
            }
            if (this.intimateLevel != 0) {
                output.writeInt32(6, this.intimateLevel);
            }
            if (!this.playerIcon.equals("")) {
                output.writeString(7, this.playerIcon);
            }
            if (this.playerId != 0L) {
                output.writeInt64(8, this.playerId);
            }
            if (this.type2 != 0) {
                output.writeInt32(9, this.type2);
            }
            super.writeTo(output);
        }

        /**
         * Adds each bundle's full nested size, which covers its GoodsItem entries too. For
         * example, one 17-byte background bundle and gold 5 give 19 + 2 = 21 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.background != null && this.background.length > 0) {
                for (int i = 0; i < this.background.length; i++) {
                    GoodsBundle element = this.background[i];
                    if (element != null) {
                        // Sizing a bundle also sizes and caches each GoodsItem inside it, ready
                        // for writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.gold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.gold);
            }
            if (this.goods != null && this.goods.length > 0) {
                for (int i = 0; i < this.goods.length; i++) {
                    GoodsBundle element = this.goods[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (!this.intimateIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.intimateIcon);
            }
            if (this.intimateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.intimateId);
            }
            if (this.intimateLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.intimateLevel);
            }
            if (!this.playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.playerIcon);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.playerId);
            }
            if (this.type2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.type2);
            }
            return size;
        }

        /**
         * Appends bundles to each array separately and overwrites the scalars.
         */
        @Override
        public IntimateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, one GoodsBundle per tag, appended to background.
                    case 10: {
                        // Counts consecutive tag-10 entries, this one included, and rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing background bundles stay first.
                        int i = this.background == null ? 0 : this.background.length;
                        // One held plus two incoming gives three slots.
                        GoodsBundle[] newArray = new GoodsBundle[i + arrayLength];
                        // Copies only when bundles are already held.
                        if (i != 0) {
                            System.arraycopy(this.background, 0, newArray, 0, i);
                        }
                        // Reads each bundle into a fresh instance and consumes the counted repeat
                        // tag, except after the last.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GoodsBundle();
                            input.readMessage(newArray[i]);
                            // Discards the next tag, known to be another 10.
                            input.readTag();
                        }
                        // Reads the last bundle and leaves the next tag for the main loop.
                        newArray[i] = new GoodsBundle();
                        input.readMessage(newArray[i]);
                        // Replaces background after the whole run is parsed.
                        this.background = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.gold = input.readInt64();
                        break;
                    // Tag 26 is field 3, one GoodsBundle per tag, appended to goods.
                    case 26: {
                        // Counts consecutive tag-26 entries only. A background entry in between
                        // would start a separate pass.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Existing goods bundles stay first.
                        int i = this.goods == null ? 0 : this.goods.length;
                        // Allocates room for the held bundles plus the counted run.
                        GoodsBundle[] newArray = new GoodsBundle[i + arrayLength];
                        // Copies only when goods bundles exist.
                        if (i != 0) {
                            System.arraycopy(this.goods, 0, newArray, 0, i);
                        }
                        // Same pattern as background: fresh instance per entry, consuming the
                        // repeat tag between entries.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GoodsBundle();
                            input.readMessage(newArray[i]);
                            // Discards the known repeat tag, 26.
                            input.readTag();
                        }
                        // Reads the last goods bundle without consuming the following tag.
                        newArray[i] = new GoodsBundle();
                        input.readMessage(newArray[i]);
                        // Replaces goods once the run is parsed.
                        this.goods = newArray;
                        break;
                    }
                    // Tag 34 is field 4, length-delimited.
                    case 34:
                        this.intimateIcon = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.intimateId = input.readInt64();
                        break;
                    // Tag 48 is field 6 as a varint.
                    case 48:
                        this.intimateLevel = input.readInt32();
                        break;
                    // Tag 58 is field 7, length-delimited.
                    case 58:
                        this.playerIcon = input.readString();
                        break;
                    // Tag 64 is field 8 as a varint.
                    case 64:
                        this.playerId = input.readInt64();
                        break;
                    // Tag 72 is field 9 as a varint.
                    case 72:
                        this.type2 = input.readInt32();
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
         * Returns a new IntimateInfo parsed from the bytes.
         */
        public static IntimateInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntimateInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64).
     */
    final class IntimateListReq extends MessageNano {
        /**
         * Zero-length IntimateListReq array, created lazily.
         */
        private static volatile IntimateListReq[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Returns the shared empty IntimateListReq array.
         */
        public static IntimateListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntimateListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts playerId at 0 through clear.
         */
        public IntimateListReq() {
            clear();
        }

        /**
         * Zeroes playerId and invalidates the cached size.
         */
        public IntimateListReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes playerId when nonzero. A cleared request writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * playerId 1000 gives 1 + 2 = 3 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        /**
         * Keeps the last playerId read.
         */
        @Override
        public IntimateListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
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
         * Returns a new IntimateListReq parsed from the bytes.
         */
        public static IntimateListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntimateListReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 intimateId (int64), 2 playerId (int64).
     */
    final class IntimateRelation extends MessageNano {
        /**
         * Zero-length IntimateRelation array, created lazily.
         */
        private static volatile IntimateRelation[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long intimateId;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Returns the shared empty IntimateRelation array.
         */
        public static IntimateRelation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntimateRelation[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts both ids at 0 through clear.
         */
        public IntimateRelation() {
            clear();
        }

        /**
         * Zeroes both ids and invalidates the cached size.
         */
        public IntimateRelation clear() {
            intimateId = 0L;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes intimateId, then playerId, skipping zeros.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.intimateId != 0L) {
                output.writeInt64(1, this.intimateId);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * For example, intimateId 2 and playerId 3 give 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.intimateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.intimateId);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            return size;
        }

        /**
         * Overwrites each id as its tag arrives.
         */
        @Override
        public IntimateRelation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.intimateId = input.readInt64();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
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
         * Returns a new IntimateRelation parsed from the bytes.
         */
        public static IntimateRelation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntimateRelation(), data);
        }
    }

    /**
     * Fields on the wire: 1 data (repeated FriendIntimacyInfo), 2 slot (int32).
     */
    final class ItemBag extends MessageNano {
        /**
         * Zero-length ItemBag array, created lazily.
         */
        private static volatile ItemBag[] _emptyArray;

        /**
         * Starts as the shared empty FriendIntimacyInfo array and grows by replacement during
         * parsing.
         */
        public FriendIntimacyInfo[] data;

        /**
         * Skipped at 0. Written after the data entries.
         */
        public int slot;

        /**
         * Returns the shared empty ItemBag array.
         */
        public static ItemBag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemBag[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts data empty and slot 0 through clear.
         */
        public ItemBag() {
            clear();
        }

        /**
         * Points data at FriendIntimacyInfo.emptyArray, zeroes slot and invalidates the cached
         * size.
         */
        public ItemBag clear() {
            data = FriendIntimacyInfo.emptyArray();
            slot = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null FriendIntimacyInfo under field 1, then slot under field 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    FriendIntimacyInfo element = this.data[i];
                    // Null entries are skipped here and in computeSerializedSize.
                    if (element != null) {
                        // The entry's cached size becomes its length prefix, so entries must not
                        // change between sizing and writing.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.slot != 0) {
                output.writeInt32(2, this.slot);
            }
            super.writeTo(output);
        }

        /**
         * Each non-null entry adds tag, length and body. A 10-byte entry and slot 4 give 12 + 2 =
         * 14 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    FriendIntimacyInfo element = this.data[i];
                    if (element != null) {
                        // Sizing an entry caches its size for writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.slot != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.slot);
            }
            return size;
        }

        /**
         * Appends incoming entries to data and overwrites slot.
         */
        @Override
        public ItemBag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, one FriendIntimacyInfo per tag.
                    case 10: {
                        // Counts this and the following back-to-back tag-10 entries, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing entries stay first.
                        int i = this.data == null ? 0 : this.data.length;
                        // Allocates room for the held entries plus the counted run.
                        FriendIntimacyInfo[] newArray = new FriendIntimacyInfo[i + arrayLength];
                        // Copies only when entries exist.
                        if (i != 0) {
                            System.arraycopy(this.data, 0, newArray, 0, i);
                        }
                        // Reads each entry into a fresh instance and consumes the counted repeat
                        // tag, except after the last.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FriendIntimacyInfo();
                            input.readMessage(newArray[i]);
                            // Discards the known repeat tag, 10.
                            input.readTag();
                        }
                        // Reads the last entry and leaves the next tag for the main loop.
                        newArray[i] = new FriendIntimacyInfo();
                        input.readMessage(newArray[i]);
                        // Replaces data once the run is parsed.
                        this.data = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.slot = input.readInt32();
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
         * Returns a new ItemBag parsed from the bytes.
         */
        public static ItemBag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemBag(), data);
        }
    }

    /**
     * Fields on the wire: 1 msg (FriendRoomNotify).
     */
    final class MessageWrapper extends MessageNano {
        /**
         * Zero-length MessageWrapper array, created lazily.
         */
        private static volatile MessageWrapper[] _emptyArray;

        /**
         * Null means absent. When parsed, it holds a FriendRoomNotify that mergeFrom creates or
         * reuses.
         */
        public FriendRoomNotify msg;

        /**
         * Returns the shared empty MessageWrapper array.
         */
        public static MessageWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts msg as null through clear.
         */
        public MessageWrapper() {
            clear();
        }

        /**
         * Drops the reference to the wrapped FriendRoomNotify instead of clearing it.
         */
        public MessageWrapper clear() {
            msg = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the wrapped message as one length-delimited field-1 entry when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.msg != null) {
                // The length prefix comes from msg's cached size, so msg must not change between
                // sizing and writing.
                output.writeMessage(1, this.msg);
            }
            super.writeTo(output);
        }

        /**
         * Adds tag, length and the wrapped message's size. A 9-byte FriendRoomNotify costs 11
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.msg != null) {
                // Computing msg's size also caches it inside msg.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.msg);
            }
            return size;
        }

        /**
         * Reads at most one FriendRoomNotify, merging repeats into it.
         */
        @Override
        public MessageWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        // Creates the inner message only when absent, so a second occurrence
                        // merges into the first.
                        if (this.msg == null) {
                            this.msg = new FriendRoomNotify();
                        }
                        // Reads exactly the declared length, and the inner parser stops at tag 0
                        // where that length ends.
                        input.readMessage(this.msg);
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
         * Returns a new MessageWrapper parsed from the bytes.
         */
        public static MessageWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageWrapper(), data);
        }
    }

    /**
     * Fields on the wire: 1 pageNo (int32), 2 type (int32).
     */
    final class PageRequest extends MessageNano {
        /**
         * Zero-length PageRequest array, created lazily.
         */
        private static volatile PageRequest[] _emptyArray;

        /**
         * Skipped at 0, so page number 0 is never sent.
         */
        public int pageNo;

        /**
         * Skipped at 0.
         */
        public int type;

        /**
         * Returns the shared empty PageRequest array.
         */
        public static PageRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts both fields at 0 through clear.
         */
        public PageRequest() {
            clear();
        }

        /**
         * Zeroes both fields and invalidates the cached size.
         */
        public PageRequest clear() {
            pageNo = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes pageNo, then type, skipping zeros.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pageNo != 0) {
                output.writeInt32(1, this.pageNo);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        /**
         * For example, pageNo 1 and type 2 give 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pageNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageNo);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public PageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.pageNo = input.readInt32();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.type = input.readInt32();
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
         * Returns a new PageRequest parsed from the bytes.
         */
        public static PageRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 page (int32), 2 pageSize (int32).
     */
    final class PageRequest2 extends MessageNano {
        /**
         * Zero-length PageRequest2 array, created lazily.
         */
        private static volatile PageRequest2[] _emptyArray;

        /**
         * Skipped at 0.
         */
        public int page;

        /**
         * Skipped at 0.
         */
        public int pageSize;

        /**
         * Returns the shared empty PageRequest2 array.
         */
        public static PageRequest2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageRequest2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts both fields at 0 through clear.
         */
        public PageRequest2() {
            clear();
        }

        /**
         * Zeroes both fields and invalidates the cached size.
         */
        public PageRequest2 clear() {
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes page, then pageSize, skipping zeros.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.page != 0) {
                output.writeInt32(1, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(2, this.pageSize);
            }
            super.writeTo(output);
        }

        /**
         * For example, page 3 and pageSize 200 give 2 + 3 = 5 bytes, since 200 needs two varint
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public PageRequest2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.page = input.readInt32();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.pageSize = input.readInt32();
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
         * Returns a new PageRequest2 parsed from the bytes.
         */
        public static PageRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageRequest2(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (repeated Friend).
     */
    final class PagedResult extends MessageNano {
        /**
         * Zero-length PagedResult array, created lazily.
         */
        private static volatile PagedResult[] _emptyArray;

        /**
         * Starts as the shared empty Friend array and grows by replacement during parsing.
         */
        public Friend[] list;

        /**
         * Returns the shared empty PagedResult array.
         */
        public static PagedResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PagedResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts list at the shared empty Friend array through clear.
         */
        public PagedResult() {
            clear();
        }

        /**
         * Points list at Friend.emptyArray, so clearing allocates nothing.
         */
        public PagedResult clear() {
            list = Friend.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null Friend as its own field-1 entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    Friend element = this.list[i];
                    // Null entries are skipped here and in the size pass.
                    if (element != null) {
                        // Uses the Friend's cached size as the length prefix.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Each non-null Friend adds tag, length and body. Three 8-byte friends give 30 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    Friend element = this.list[i];
                    if (element != null) {
                        // Sizing a Friend also caches its size for writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends incoming Friend entries to those already held.
         */
        @Override
        public PagedResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, one Friend per tag.
                    case 10: {
                        // Counts this and the back-to-back tag-10 entries after it, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing friends stay first.
                        int i = this.list == null ? 0 : this.list.length;
                        // Allocates room for the held friends plus the counted run.
                        Friend[] newArray = new Friend[i + arrayLength];
                        // Copies only when friends exist.
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Reads each Friend into a fresh instance, consuming the counted repeat
                        // tag between entries.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Friend();
                            input.readMessage(newArray[i]);
                            // Discards the known next tag, 10.
                            input.readTag();
                        }
                        // Reads the last Friend and leaves the next tag for the main loop.
                        newArray[i] = new Friend();
                        input.readMessage(newArray[i]);
                        // Replaces list once the run is parsed.
                        this.list = newArray;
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

        /**
         * Returns a new PagedResult parsed from the bytes.
         */
        public static PagedResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PagedResult(), data);
        }
    }

    /**
     * Fields on the wire: 1 oper (int32), 2 playerId (repeated long).
     */
    final class PlayerBatch extends MessageNano {
        /**
         * Zero-length PlayerBatch array, created lazily.
         */
        private static volatile PlayerBatch[] _emptyArray;

        /**
         * Skipped at 0. Written before the ids.
         */
        public int oper;

        /**
         * Starts as the shared empty long array. Ids here are field 2, so their tags are 16 and
         * 18, not 8 and 10.
         */
        public long[] playerId;

        /**
         * Returns the shared empty PlayerBatch array.
         */
        public static PlayerBatch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerBatch[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts oper at 0 and playerId empty through clear.
         */
        public PlayerBatch() {
            clear();
        }

        /**
         * Zeroes oper, points playerId at the shared empty long array and invalidates the cached
         * size.
         */
        public PlayerBatch clear() {
            oper = 0;
            playerId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes oper, then each id with its own field-2 tag, zeros included.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.oper != 0) {
                output.writeInt32(1, this.oper);
            }
            // A null array writes nothing, the same as an empty one.
            if (this.playerId != null && this.playerId.length > 0) {
                for (int i = 0; i < this.playerId.length; i++) {
                    long element = this.playerId[i];
                    // Ids 1 and 2 cost 2 bytes each, and a negative id costs 11.
                    output.writeInt64(2, element);
                }
            }
            super.writeTo(output);
        }

        /**
         * Sizes oper and each tagged id exactly as writeTo writes them.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.oper != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.oper);
            }
            if (this.playerId != null && this.playerId.length > 0) {
                for (int i = 0; i < this.playerId.length; i++) {
                    long element = this.playerId[i];
                    // Each id adds a one-byte tag plus its varint.
                    size += CodedOutputByteBufferNano.computeInt64Size(2, element);
                }
            }
            return size;
        }

        /**
         * Reads oper and accepts both the unpacked and packed forms of field 2, appending ids.
         */
        @Override
        public PlayerBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.oper = input.readInt32();
                        break;
                    // Tag 16 is field 2 as individual varints, one tag per id.
                    case 16: {
                        // Counts this and the consecutive tag-16 entries, then rewinds, so the
                        // result is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        // Existing ids stay first.
                        int i = this.playerId == null ? 0 : this.playerId.length;
                        // For example, one held id plus two incoming gives an array of three.
                        long[] newArray = new long[i + arrayLength];
                        // Copies only when ids exist.
                        if (i != 0) {
                            System.arraycopy(this.playerId, 0, newArray, 0, i);
                        }
                        // Reads each id and consumes the counted repeat tag after it, except after
                        // the last.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            // Discards the known next tag, 16.
                            input.readTag();
                        }
                        // Reads the last id and leaves the following tag for the main loop.
                        newArray[i] = input.readInt64();
                        this.playerId = newArray;
                        break;
                    }
                    // Tag 18 is field 2 in packed form, one length-delimited block of varints.
                    case 18: {
                        // Restricts reading to the block and keeps the outer limit.
                        int limit = input.pushLimit(input.readRawVarint32());
                        // Block start, for rewinding after the count.
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        // Counts varints until the block ends. A 3-byte block holding 7 and 300
                        // counts 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinds so the values can be read into the new array.
                        input.rewindToPosition(startPos);
                        // Existing ids stay first.
                        int i = this.playerId == null ? 0 : this.playerId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.playerId, 0, newArray, 0, i);
                        }
                        // Fills exactly the counted new slots.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        // Replaces the field after all values are read.
                        this.playerId = newArray;
                        // Restores the outer limit so parsing continues after the block.
                        input.popLimit(limit);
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

        /**
         * Returns a new PlayerBatch parsed from the bytes.
         */
        public static PlayerBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerBatch(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64).
     */
    final class PlayerIdMessage extends MessageNano {
        /**
         * Zero-length PlayerIdMessage array, created lazily.
         */
        private static volatile PlayerIdMessage[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Returns the shared empty PlayerIdMessage array.
         */
        public static PlayerIdMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerIdMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts playerId at 0 through clear.
         */
        public PlayerIdMessage() {
            clear();
        }

        /**
         * Zeroes playerId and invalidates the cached size.
         */
        public PlayerIdMessage clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes playerId when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * playerId 70000 gives 1 + 3 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        /**
         * Keeps the last playerId read.
         */
        @Override
        public PlayerIdMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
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
         * Returns a new PlayerIdMessage parsed from the bytes.
         */
        public static PlayerIdMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerIdMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 name (string), 2 playerId (int64), 3 roomId (int64), 4 sign (string), 5 isOnline (bool).
     */
    final class PlayerInfo extends MessageNano {
        /**
         * Zero-length PlayerInfo array, created lazily.
         */
        private static volatile PlayerInfo[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String name;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long roomId;

        /**
         * Must not be null. Skipped when empty.
         */
        public String sign;

        /**
         * Only true is written. It is field 5, the last field on the wire.
         */
        public boolean isOnline;

        /**
         * Returns the shared empty PlayerInfo array.
         */
        public static PlayerInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all five fields at their defaults through clear.
         */
        public PlayerInfo() {
            clear();
        }

        /**
         * Resets strings to empty, ids to 0 and isOnline to false, then invalidates the cached
         * size.
         */
        public PlayerInfo clear() {
            name = "";
            playerId = 0L;
            roomId = 0L;
            sign = "";
            isOnline = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to five fields in number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (this.roomId != 0L) {
                output.writeInt64(3, this.roomId);
            }
            if (!this.sign.equals("")) {
                output.writeString(4, this.sign);
            }
            if (this.isOnline) {
                output.writeBool(5, this.isOnline);
            }
            super.writeTo(output);
        }

        /**
         * For example, name "Li", playerId 5 and isOnline true give 4 + 2 + 2 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
            }
            if (!this.sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.sign);
            }
            if (this.isOnline) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isOnline);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public PlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.name = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        this.roomId = input.readInt64();
                        break;
                    // Tag 34 is field 4, length-delimited.
                    case 34:
                        this.sign = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint, and nonzero reads as true.
                    case 40:
                        this.isOnline = input.readBool();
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
         * Returns a new PlayerInfo parsed from the bytes.
         */
        public static PlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 expireTime (int32), 2 list (repeated PlayerProfile).
     */
    final class PlayerListMessage extends MessageNano {
        /**
         * Zero-length PlayerListMessage array, created lazily.
         */
        private static volatile PlayerListMessage[] _emptyArray;

        /**
         * Skipped at 0. Written before the list.
         */
        public int expireTime;

        /**
         * Starts as the shared empty PlayerProfile array and grows by replacement during parsing.
         */
        public PlayerProfile[] list;

        /**
         * Returns the shared empty PlayerListMessage array.
         */
        public static PlayerListMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerListMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts expireTime at 0 and list empty through clear.
         */
        public PlayerListMessage() {
            clear();
        }

        /**
         * Zeroes expireTime, points list at PlayerProfile.emptyArray and invalidates the cached
         * size.
         */
        public PlayerListMessage clear() {
            expireTime = 0;
            list = PlayerProfile.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes expireTime, then each non-null PlayerProfile under field 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.expireTime != 0) {
                output.writeInt32(1, this.expireTime);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    PlayerProfile element = this.list[i];
                    // Null profiles are skipped here and in the size pass.
                    if (element != null) {
                        // The profile's cached size becomes its length prefix.
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * For example, expireTime 60 and two profiles of 2 bytes each give 2 + 4 + 4 = 10 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.expireTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.expireTime);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    PlayerProfile element = this.list[i];
                    if (element != null) {
                        // Sizing a profile caches its size for writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Overwrites expireTime and appends incoming profiles.
         */
        @Override
        public PlayerListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.expireTime = input.readInt32();
                        break;
                    // Tag 18 is field 2, one PlayerProfile per tag.
                    case 18: {
                        // Counts this and the back-to-back tag-18 entries, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Existing profiles stay first.
                        int i = this.list == null ? 0 : this.list.length;
                        // Allocates room for the held profiles plus the counted run.
                        PlayerProfile[] newArray = new PlayerProfile[i + arrayLength];
                        // Copies only when profiles exist.
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Reads each profile into a fresh instance, consuming the counted repeat
                        // tag between entries.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PlayerProfile();
                            input.readMessage(newArray[i]);
                            // Discards the known next tag, 18.
                            input.readTag();
                        }
                        // Reads the last profile and leaves the next tag for the main loop.
                        newArray[i] = new PlayerProfile();
                        input.readMessage(newArray[i]);
                        // Replaces list once the run is parsed.
                        this.list = newArray;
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

        /**
         * Returns a new PlayerListMessage parsed from the bytes.
         */
        public static PlayerListMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerListMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int32).
     */
    final class PlayerProfile extends MessageNano {
        /**
         * Zero-length PlayerProfile array. PlayerListMessage uses it as its cleared default.
         */
        private static volatile PlayerProfile[] _emptyArray;

        /**
         * An int32 here, where most player ids in this file are int64, so values above 2147483647
         * cannot be held. Skipped at 0.
         */
        public int playerId;

        /**
         * Returns the shared empty array that PlayerListMessage.clear assigns.
         */
        public static PlayerProfile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerProfile[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts playerId at 0 through clear.
         */
        public PlayerProfile() {
            clear();
        }

        /**
         * Zeroes playerId and invalidates the cached size that PlayerListMessage reads when
         * writing.
         */
        public PlayerProfile clear() {
            playerId = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes playerId as an int32 varint when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0) {
                output.writeInt32(1, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * playerId 5 gives 2 bytes, and a negative value gives 11.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.playerId);
            }
            return size;
        }

        /**
         * Keeps the last playerId read. readInt32 keeps only the low 32 bits of a wider varint.
         */
        @Override
        public PlayerProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.playerId = input.readInt32();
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
         * Returns a new PlayerProfile parsed from the bytes.
         */
        public static PlayerProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerProfile(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64).
     */
    final class PlayerRef extends MessageNano {
        /**
         * Zero-length PlayerRef array, created lazily.
         */
        private static volatile PlayerRef[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Returns the shared empty PlayerRef array.
         */
        public static PlayerRef[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerRef[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts playerId at 0 through clear.
         */
        public PlayerRef() {
            clear();
        }

        /**
         * Zeroes playerId and invalidates the cached size.
         */
        public PlayerRef clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes playerId when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * playerId 127 gives 2 bytes, and 128 gives 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        /**
         * Keeps the last playerId read.
         */
        @Override
        public PlayerRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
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
         * Returns a new PlayerRef parsed from the bytes.
         */
        public static PlayerRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerRef(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64).
     */
    final class PlayerRequest extends MessageNano {
        /**
         * Zero-length PlayerRequest array, created lazily.
         */
        private static volatile PlayerRequest[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long playerId;

        /**
         * Returns the shared empty PlayerRequest array.
         */
        public static PlayerRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts playerId at 0 through clear.
         */
        public PlayerRequest() {
            clear();
        }

        /**
         * Zeroes playerId and invalidates the cached size.
         */
        public PlayerRequest clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes playerId when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * playerId 1 gives 2 bytes, and a cleared request gives 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        /**
         * Keeps the last playerId read.
         */
        @Override
        public PlayerRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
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
         * Returns a new PlayerRequest parsed from the bytes.
         */
        public static PlayerRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PrivateMessage extends MessageNano {
        /**
         * Zero-length PrivateMessage array, created lazily.
         */
        private static volatile PrivateMessage[] _emptyArray;

        /**
         * Returns the shared empty array, creating it once under the lock.
         */
        public static PrivateMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only cachedSize is set, through clear.
         */
        public PrivateMessage() {
            clear();
        }

        /**
         * No fields, so only the cached size is reset.
         */
        public PrivateMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field, so any content that arrives is dropped.
         */
        @Override
        public PrivateMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // End of input ends parsing.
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
         * Parses bytes into a new PrivateMessage with no data.
         */
        public static PrivateMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 content (string), 2 roomId (int64).
     */
    final class RoomChatMessage extends MessageNano {
        /**
         * Zero-length RoomChatMessage array, created lazily.
         */
        private static volatile RoomChatMessage[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String content;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long roomId;

        /**
         * Returns the shared empty RoomChatMessage array.
         */
        public static RoomChatMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomChatMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts content empty and roomId 0 through clear.
         */
        public RoomChatMessage() {
            clear();
        }

        /**
         * Resets both fields and invalidates the cached size.
         */
        public RoomChatMessage clear() {
            content = "";
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes content under field 1, then roomId under field 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            if (this.roomId != 0L) {
                output.writeInt64(2, this.roomId);
            }
            super.writeTo(output);
        }

        /**
         * For example, content "yo" and roomId 9 give 4 + 2 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public RoomChatMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.content = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.roomId = input.readInt64();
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
         * Returns a new RoomChatMessage parsed from the bytes.
         */
        public static RoomChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomChatMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (repeated String).
     */
    final class RoomListMessage extends MessageNano {
        /**
         * Zero-length RoomListMessage array, created lazily.
         */
        private static volatile RoomListMessage[] _emptyArray;

        /**
         * Starts as the library's shared empty string array. Parsing replaces it with a larger
         * array.
         */
        public String[] list;

        /**
         * Returns the shared empty RoomListMessage array.
         */
        public static RoomListMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomListMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts list at the shared empty string array through clear.
         */
        public RoomListMessage() {
            clear();
        }

        /**
         * Points list at WireFormatNano.EMPTY_STRING_ARRAY, so clearing allocates nothing.
         */
        public RoomListMessage clear() {
            list = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null string under its own field-1 tag. Empty strings are written too, so
         * they keep their place in the list.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    String element = this.list[i];
                    // Null entries are skipped here and in the size pass.
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Each non-null string adds tag, length and UTF-8 bytes, so "a" and "" give 3 + 2 = 5
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    String element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends incoming strings to those already held.
         */
        @Override
        public RoomListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, one string per tag. Strings have no packed form, so this
                    // is the only case for the field.
                    case 10: {
                        // Counts this and the consecutive tag-10 entries, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing strings stay first.
                        int i = this.list == null ? 0 : this.list.length;
                        // Allocates room for the held strings plus the counted run.
                        String[] newArray = new String[i + arrayLength];
                        // Copies only when strings exist.
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Reads each string and consumes the counted repeat tag after it, except
                        // after the last.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            // Discards the known next tag, 10.
                            input.readTag();
                        }
                        // Reads the last string and leaves the next tag for the main loop.
                        newArray[i] = input.readString();
                        // Replaces list once the run is parsed.
                        this.list = newArray;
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

        /**
         * Returns a new RoomListMessage parsed from the bytes.
         */
        public static RoomListMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomListMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerIcon (string), 2 playerId (int32), 3 playerName (string), 4
     * roomId (int64), 5 roomName (string), 6 sex (int32).
     */
    final class RoomPlayer extends MessageNano {
        /**
         * Zero-length RoomPlayer array, created lazily.
         */
        private static volatile RoomPlayer[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String playerIcon;

        /**
         * An int32, as in PlayerProfile, so it is read and written with the int32 calls. Skipped
         * at 0.
         */
        public int playerId;

        /**
         * Must not be null. Skipped when empty.
         */
        public String playerName;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long roomId;

        /**
         * Must not be null. Skipped when empty.
         */
        public String roomName;

        /**
         * Skipped at 0.
         */
        public int sex;

        /**
         * Returns the shared empty RoomPlayer array.
         */
        public static RoomPlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all six fields at their defaults through clear.
         */
        public RoomPlayer() {
            clear();
        }

        /**
         * Resets strings to empty and numbers to 0, then invalidates the cached size.
         */
        public RoomPlayer clear() {
            playerIcon = "";
            playerId = 0;
            playerName = "";
            roomId = 0L;
            roomName = "";
            sex = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to six fields in number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.playerIcon.equals("")) {
                output.writeString(1, this.playerIcon);
            }
            if (this.playerId != 0) {
                output.writeInt32(2, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(3, this.playerName);
            }
            if (this.roomId != 0L) {
                output.writeInt64(4, this.roomId);
            }
            if (!this.roomName.equals("")) {
                output.writeString(5, this.roomName);
            }
            if (this.sex != 0) {
                output.writeInt32(6, this.sex);
            }
            super.writeTo(output);
        }

        /**
         * For example, playerId 3, playerName "Jo" and roomId 8 give 2 + 4 + 2 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.playerIcon);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomId);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.roomName);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.sex);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public RoomPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.playerIcon = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint, keeping the low 32 bits.
                    case 16:
                        this.playerId = input.readInt32();
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.playerName = input.readString();
                        break;
                    // Tag 32 is field 4 as a varint.
                    case 32:
                        this.roomId = input.readInt64();
                        break;
                    // Tag 42 is field 5, length-delimited.
                    case 42:
                        this.roomName = input.readString();
                        break;
                    // Tag 48 is field 6 as a varint.
                    case 48:
                        this.sex = input.readInt32();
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
         * Returns a new RoomPlayer parsed from the bytes.
         */
        public static RoomPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomPlayer(), data);
        }
    }

    /**
     * Fields on the wire: 1 animationSourceUrl (string), 2 beIntimateCommonTextColor (string), 3
     * beIntimateNickNameTextColor (string), 4 beIntimatePopImgUrl (string), 5 intimateType (int32),
     * 6 listBackImageUrl (string), 7 listTagImageUrl (string), 8 listThemeColor (string), 9 name
     * (string), 10 onChairBackImageUrl (string), 11 onChairContentColor (string), 12
     * onChairNameColor (string), 13 showRoomBanner (bool), 14 titleCanChange (bool), 15
     * zoneHeadImageFrameUrl (string).
     */
    final class RoomStyle extends MessageNano {
        /**
         * Zero-length RoomStyle array, created lazily.
         */
        private static volatile RoomStyle[] _emptyArray;

        /**
         * Must not be null. Field 1, skipped when empty.
         */
        public String animationSourceUrl;

        /**
         * Must not be null. Field 2.
         */
        public String beIntimateCommonTextColor;

        /**
         * Must not be null. Field 3.
         */
        public String beIntimateNickNameTextColor;

        /**
         * Must not be null. Field 4.
         */
        public String beIntimatePopImgUrl;

        /**
         * The only numeric field. Skipped at 0.
         */
        public int intimateType;

        /**
         * Must not be null. Field 6.
         */
        public String listBackImageUrl;

        /**
         * Must not be null. Field 7.
         */
        public String listTagImageUrl;

        /**
         * Must not be null. Field 8.
         */
        public String listThemeColor;

        /**
         * Must not be null. Field 9.
         */
        public String name;

        /**
         * Must not be null. Field 10.
         */
        public String onChairBackImageUrl;

        /**
         * Must not be null. Field 11.
         */
        public String onChairContentColor;

        /**
         * Must not be null. Field 12.
         */
        public String onChairNameColor;

        /**
         * Only true is written. Field 13.
         */
        public boolean showRoomBanner;

        /**
         * Only true is written. Field 14.
         */
        public boolean titleCanChange;

        /**
         * Must not be null. Field 15, the last number with a one-byte tag.
         */
        public String zoneHeadImageFrameUrl;

        /**
         * Must not be null. Field 16, whose tag 130 takes two bytes on the wire.
         */
        public String zoneThemeColor;

        /**
         * Must not be null. Field 17, with a two-byte tag.
         */
        public String zoneValuesTextColor;

        /**
         * Must not be null. Field 18, with a two-byte tag.
         */
        public String zoneBackImageUrl;

        /**
         * Must not be null. Field 19, with a two-byte tag.
         */
        public String zonePlayerNameColor;

        /**
         * Must not be null. Field 20, the highest number in this class.
         */
        public String zoneDescColor;

        /**
         * Returns the shared empty RoomStyle array.
         */
        public static RoomStyle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomStyle[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all twenty fields at their defaults through clear.
         */
        public RoomStyle() {
            clear();
        }

        /**
         * Resets eighteen strings to empty, intimateType to 0 and both booleans to false, then
         * invalidates the cached size. ChangeTitleConfig reads that size when it writes a map
         * entry.
         */
        public RoomStyle clear() {
            animationSourceUrl = "";
            beIntimateCommonTextColor = "";
            beIntimateNickNameTextColor = "";
            beIntimatePopImgUrl = "";
            intimateType = 0;
            listBackImageUrl = "";
            listTagImageUrl = "";
            listThemeColor = "";
            name = "";
            onChairBackImageUrl = "";
            onChairContentColor = "";
            onChairNameColor = "";
            showRoomBanner = false;
            titleCanChange = false;
            zoneHeadImageFrameUrl = "";
            zoneThemeColor = "";
            zoneValuesTextColor = "";
            zoneBackImageUrl = "";
            zonePlayerNameColor = "";
            zoneDescColor = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to twenty fields in number order under the same checks computeSerializedSize
         * uses.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.animationSourceUrl.equals("")) {
                output.writeString(1, this.animationSourceUrl);
            }
            if (!this.beIntimateCommonTextColor.equals("")) {
                output.writeString(2, this.beIntimateCommonTextColor);
            }
            if (!this.beIntimateNickNameTextColor.equals("")) {
                output.writeString(3, this.beIntimateNickNameTextColor);
            }
            if (!this.beIntimatePopImgUrl.equals("")) {
                output.writeString(4, this.beIntimatePopImgUrl);
            }
            if (this.intimateType != 0) {
                output.writeInt32(5, this.intimateType);
            }
            if (!this.listBackImageUrl.equals("")) {
                output.writeString(6, this.listBackImageUrl);
            }
            if (!this.listTagImageUrl.equals("")) {
                output.writeString(7, this.listTagImageUrl);
            }
            if (!this.listThemeColor.equals("")) {
                output.writeString(8, this.listThemeColor);
            }
            if (!this.name.equals("")) {
                output.writeString(9, this.name);
            }
            if (!this.onChairBackImageUrl.equals("")) {
                output.writeString(10, this.onChairBackImageUrl);
            }
            if (!this.onChairContentColor.equals("")) {
                output.writeString(11, this.onChairContentColor);
            }
            if (!this.onChairNameColor.equals("")) {
                output.writeString(12, this.onChairNameColor);
            }
            // Writes showRoomBanner only when true, at a cost of two bytes.
            if (this.showRoomBanner) {
                output.writeBool(13, this.showRoomBanner);
            }
            if (this.titleCanChange) {
                output.writeBool(14, this.titleCanChange);
            }
            if (!this.zoneHeadImageFrameUrl.equals("")) {
                output.writeString(15, this.zoneHeadImageFrameUrl);
            }
            // From here on every field number is 16 or more, so each tag costs two bytes.
            if (!this.zoneThemeColor.equals("")) {
                output.writeString(16, this.zoneThemeColor);
            }
            if (!this.zoneValuesTextColor.equals("")) {
                output.writeString(17, this.zoneValuesTextColor);
            }
            if (!this.zoneBackImageUrl.equals("")) {
                output.writeString(18, this.zoneBackImageUrl);
            }
            if (!this.zonePlayerNameColor.equals("")) {
                output.writeString(19, this.zonePlayerNameColor);
            }
            if (!this.zoneDescColor.equals("")) {
                output.writeString(20, this.zoneDescColor);
            }
            // Adds the base class's share after all twenty fields.
            super.writeTo(output);
        }

        /**
         * For example, name "x" and zoneThemeColor "y" give (1 + 1 + 1) + (2 + 1 + 1) = 7 bytes,
         * because field 16 needs a two-byte tag.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.animationSourceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.animationSourceUrl);
            }
            if (!this.beIntimateCommonTextColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.beIntimateCommonTextColor);
            }
            if (!this.beIntimateNickNameTextColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.beIntimateNickNameTextColor);
            }
            if (!this.beIntimatePopImgUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.beIntimatePopImgUrl);
            }
            if (this.intimateType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.intimateType);
            }
            if (!this.listBackImageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.listBackImageUrl);
            }
            if (!this.listTagImageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.listTagImageUrl);
            }
            if (!this.listThemeColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.listThemeColor);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.name);
            }
            if (!this.onChairBackImageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.onChairBackImageUrl);
            }
            if (!this.onChairContentColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.onChairContentColor);
            }
            if (!this.onChairNameColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.onChairNameColor);
            }
            if (this.showRoomBanner) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.showRoomBanner);
            }
            if (this.titleCanChange) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.titleCanChange);
            }
            if (!this.zoneHeadImageFrameUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.zoneHeadImageFrameUrl);
            }
            // computeStringSize accounts for the two-byte tag of field 16 and above on its own.
            if (!this.zoneThemeColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.zoneThemeColor);
            }
            if (!this.zoneValuesTextColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.zoneValuesTextColor);
            }
            if (!this.zoneBackImageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.zoneBackImageUrl);
            }
            if (!this.zonePlayerNameColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.zonePlayerNameColor);
            }
            if (!this.zoneDescColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.zoneDescColor);
            }
            return size;
        }

        /**
         * Parses twenty known fields. Tags for fields 16 to 20 arrive as two-byte varints, and
         * readTag returns them as the full values 130 to 162.
         */
        @Override
        public RoomStyle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.animationSourceUrl = input.readString();
                        break;
                    // Tag 18 is field 2, length-delimited.
                    case 18:
                        this.beIntimateCommonTextColor = input.readString();
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.beIntimateNickNameTextColor = input.readString();
                        break;
                    // Tag 34 is field 4, length-delimited.
                    case 34:
                        this.beIntimatePopImgUrl = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.intimateType = input.readInt32();
                        break;
                    // Tag 50 is field 6, length-delimited.
                    case 50:
                        this.listBackImageUrl = input.readString();
                        break;
                    // Tag 58 is field 7, length-delimited.
                    case 58:
                        this.listTagImageUrl = input.readString();
                        break;
                    // Tag 66 is field 8, length-delimited.
                    case 66:
                        this.listThemeColor = input.readString();
                        break;
                    // Tag 74 is field 9, length-delimited.
                    case 74:
                        this.name = input.readString();
                        break;
                    // Tag 82 is field 10, length-delimited.
                    case 82:
                        this.onChairBackImageUrl = input.readString();
                        break;
                    // Tag 90 is field 11, length-delimited.
                    case 90:
                        this.onChairContentColor = input.readString();
                        break;
                    // Tag 98 is field 12, length-delimited.
                    case 98:
                        this.onChairNameColor = input.readString();
                        break;
                    // Tag 104 is field 13 as a varint, and nonzero reads as true.
                    case 104:
                        this.showRoomBanner = input.readBool();
                        break;
                    // Tag 112 is field 14 as a varint, and nonzero reads as true.
                    case 112:
                        this.titleCanChange = input.readBool();
                        break;
                    // Tag 122 is field 15, length-delimited: (15 << 3) | 2 = 122.
                    case 122:
                        this.zoneHeadImageFrameUrl = input.readString();
                        break;
                    // Tag 130 is field 16, length-delimited: (16 << 3) | 2 = 130.
                    case 130:
                        this.zoneThemeColor = input.readString();
                        break;
                    // Tag 138 is field 17, length-delimited.
                    case 138:
                        this.zoneValuesTextColor = input.readString();
                        break;
                    // Tag 146 is field 18, length-delimited.
                    case 146:
                        this.zoneBackImageUrl = input.readString();
                        break;
                    // Tag 154 is field 19, length-delimited.
                    case 154:
                        this.zonePlayerNameColor = input.readString();
                        break;
                    // Tag 162 is field 20, length-delimited.
                    case 162:
                        this.zoneDescColor = input.readString();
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
         * Returns a new RoomStyle parsed from a standalone byte array, as opposed to one filled
         * inside a ChangeTitleConfig map entry.
         */
        public static RoomStyle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomStyle(), data);
        }
    }

    /**
     * Fields on the wire: 1 friendList (repeated Friend), 2 hasMore (bool), 3 searchType (int32).
     */
    final class SearchPage extends MessageNano {
        /**
         * Zero-length SearchPage array. SearchResponse uses it as its cleared default.
         */
        private static volatile SearchPage[] _emptyArray;

        /**
         * Starts as the shared empty Friend array and grows by replacement during parsing.
         */
        public Friend[] friendList;

        /**
         * Only true is written.
         */
        public boolean hasMore;

        /**
         * Skipped at 0.
         */
        public int searchType;

        /**
         * Returns the shared empty array that SearchResponse.clear assigns.
         */
        public static SearchPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts friendList empty, hasMore false and searchType 0 through clear.
         */
        public SearchPage() {
            clear();
        }

        /**
         * Points friendList at Friend.emptyArray and resets the scalars, then invalidates the
         * cached size that SearchResponse reads when writing.
         */
        public SearchPage clear() {
            friendList = Friend.emptyArray();
            hasMore = false;
            searchType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null Friend under field 1, then hasMore and searchType.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.friendList != null && this.friendList.length > 0) {
                for (int i = 0; i < this.friendList.length; i++) {
                    Friend element = this.friendList[i];
                    // Null friends are skipped here and in the size pass.
                    if (element != null) {
                        // Uses the Friend's cached size as its length prefix.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.hasMore) {
                output.writeBool(2, this.hasMore);
            }
            if (this.searchType != 0) {
                output.writeInt32(3, this.searchType);
            }
            super.writeTo(output);
        }

        /**
         * For example, one 8-byte friend, hasMore true and searchType 2 give 10 + 2 + 2 = 14
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendList != null && this.friendList.length > 0) {
                for (int i = 0; i < this.friendList.length; i++) {
                    Friend element = this.friendList[i];
                    if (element != null) {
                        // Sizing a Friend caches its size for writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.hasMore) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.hasMore);
            }
            if (this.searchType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.searchType);
            }
            return size;
        }

        /**
         * Appends incoming friends and overwrites hasMore and searchType.
         */
        @Override
        public SearchPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, one Friend per tag.
                    case 10: {
                        // Counts this and the back-to-back tag-10 entries, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing friends stay first.
                        int i = this.friendList == null ? 0 : this.friendList.length;
                        // Allocates room for the held friends plus the counted run.
                        Friend[] newArray = new Friend[i + arrayLength];
                        // Copies only when friends exist.
                        if (i != 0) {
                            System.arraycopy(this.friendList, 0, newArray, 0, i);
                        }
                        // Reads each Friend into a fresh instance, consuming the counted repeat
                        // tag between entries.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Friend();
                            input.readMessage(newArray[i]);
                            // Discards the known next tag, 10.
                            input.readTag();
                        }
                        // Reads the last Friend and leaves the next tag for the main loop.
                        newArray[i] = new Friend();
                        input.readMessage(newArray[i]);
                        // Replaces friendList once the run is parsed.
                        this.friendList = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint, and nonzero reads as true.
                    case 16:
                        this.hasMore = input.readBool();
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        this.searchType = input.readInt32();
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
         * Returns a new SearchPage parsed from the bytes.
         */
        public static SearchPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchPage(), data);
        }
    }

    /**
     * Fields on the wire: 1 keyword (string), 2 option (int32), 3 searchType (int32).
     */
    final class SearchRequest extends MessageNano {
        /**
         * Zero-length SearchRequest array, created lazily.
         */
        private static volatile SearchRequest[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String keyword;

        /**
         * Skipped at 0.
         */
        public int option;

        /**
         * Skipped at 0.
         */
        public int searchType;

        /**
         * Returns the shared empty SearchRequest array.
         */
        public static SearchRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts keyword empty and both ints at 0 through clear.
         */
        public SearchRequest() {
            clear();
        }

        /**
         * Resets the three fields and invalidates the cached size.
         */
        public SearchRequest clear() {
            keyword = "";
            option = 0;
            searchType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes keyword, option and searchType in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.keyword.equals("")) {
                output.writeString(1, this.keyword);
            }
            if (this.option != 0) {
                output.writeInt32(2, this.option);
            }
            if (this.searchType != 0) {
                output.writeInt32(3, this.searchType);
            }
            super.writeTo(output);
        }

        /**
         * For example, keyword "tom" and searchType 1 give 5 + 2 = 7 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.keyword.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.keyword);
            }
            if (this.option != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.option);
            }
            if (this.searchType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.searchType);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives.
         */
        @Override
        public SearchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.keyword = input.readString();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.option = input.readInt32();
                        break;
                    // Tag 24 is field 3 as a varint.
                    case 24:
                        this.searchType = input.readInt32();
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
         * Returns a new SearchRequest parsed from the bytes.
         */
        public static SearchRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (repeated SearchPage), 2 searchType (int32).
     */
    final class SearchResponse extends MessageNano {
        /**
         * Zero-length SearchResponse array, created lazily.
         */
        private static volatile SearchResponse[] _emptyArray;

        /**
         * Starts as the shared empty SearchPage array. Each page holds its own Friend array, so a
         * response nests three levels deep.
         */
        public SearchPage[] list;

        /**
         * Skipped at 0.
         */
        public int searchType;

        /**
         * Returns the shared empty SearchResponse array.
         */
        public static SearchResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts list empty and searchType 0 through clear.
         */
        public SearchResponse() {
            clear();
        }

        /**
         * Points list at SearchPage.emptyArray, zeroes searchType and invalidates the cached size.
         */
        public SearchResponse clear() {
            list = SearchPage.emptyArray();
            searchType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null SearchPage under field 1, then searchType.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    SearchPage element = this.list[i];
                    // Null pages are skipped here and in the size pass.
                    if (element != null) {
                        // The page's cached size, which covers its friends, becomes the length
                        // prefix.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.searchType != 0) {
                output.writeInt32(2, this.searchType);
            }
            super.writeTo(output);
        }

        /**
         * Adds each page's full nested size. One 14-byte page and searchType 1 give 16 + 2 = 18
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    SearchPage element = this.list[i];
                    if (element != null) {
                        // Sizing a page also sizes and caches every Friend inside it, ready for
                        // writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.searchType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.searchType);
            }
            return size;
        }

        /**
         * Appends incoming pages and overwrites searchType.
         */
        @Override
        public SearchResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, one SearchPage per tag.
                    case 10: {
                        // Counts this and the back-to-back tag-10 entries, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing pages stay first.
                        int i = this.list == null ? 0 : this.list.length;
                        // Allocates room for the held pages plus the counted run.
                        SearchPage[] newArray = new SearchPage[i + arrayLength];
                        // Copies only when pages exist.
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Reads each page into a fresh instance, which in turn reads its own
                        // friends, and consumes the repeat tag between pages.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SearchPage();
                            input.readMessage(newArray[i]);
                            // Discards the known next tag, 10.
                            input.readTag();
                        }
                        // Reads the last page and leaves the next tag for the main loop.
                        newArray[i] = new SearchPage();
                        input.readMessage(newArray[i]);
                        // Replaces list once the run is parsed.
                        this.list = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        this.searchType = input.readInt32();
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
         * Returns a new SearchResponse parsed from the bytes.
         */
        public static SearchResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 sig (string).
     */
    final class SignatureMessage extends MessageNano {
        /**
         * Zero-length SignatureMessage array, created lazily.
         */
        private static volatile SignatureMessage[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String sig;

        /**
         * Returns the shared empty SignatureMessage array.
         */
        public static SignatureMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SignatureMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts sig empty through clear.
         */
        public SignatureMessage() {
            clear();
        }

        /**
         * Resets sig to empty and invalidates the cached size.
         */
        public SignatureMessage clear() {
            sig = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes sig as tag, length and UTF-8 bytes when nonempty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.sig.equals("")) {
                output.writeString(1, this.sig);
            }
            super.writeTo(output);
        }

        /**
         * sig "hello" gives 1 + 1 + 5 = 7 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.sig.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sig);
            }
            return size;
        }

        /**
         * Keeps the last sig read.
         */
        @Override
        public SignatureMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.sig = input.readString();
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
         * Returns a new SignatureMessage parsed from the bytes.
         */
        public static SignatureMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SignatureMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 customSize (int32), 2 list (map), 3 systemContent (repeated String).
     */
    final class TaggedStringMessage extends MessageNano {
        /**
         * Zero-length TaggedStringMessage array, created lazily.
         */
        private static volatile TaggedStringMessage[] _emptyArray;

        /**
         * Skipped at 0.
         */
        public int customSize;

        /**
         * Null after clear. mergeMapEntry creates the map on the first field-2 entry, so code that
         * reads it has to handle null.
         */
        public java.util.Map<Integer, String> list;

        /**
         * Starts as the library's shared empty string array. Empty strings in it are still
         * written.
         */
        public String[] systemContent;

        /**
         * Returns the shared empty TaggedStringMessage array.
         */
        public static TaggedStringMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaggedStringMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all three fields at their defaults through clear.
         */
        public TaggedStringMessage() {
            clear();
        }

        /**
         * Sets list to null rather than to an empty map, so field 2 is skipped entirely until
         * entries exist.
         */
        public TaggedStringMessage clear() {
            customSize = 0;
            list = null;
            systemContent = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes customSize, then the map entries, then each system string, in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.customSize != 0) {
                output.writeInt32(1, this.customSize);
            }
            if (this.list != null) {
                // Each entry is written as a nested record under field 2, with the int key as its
                // field 1 and the string as its field 2.
                InternalNano.serializeMapField(output, this.list, 2, InternalNano.TYPE_INT32, InternalNano.TYPE_STRING);
            }
            if (this.systemContent != null && this.systemContent.length > 0) {
                for (int i = 0; i < this.systemContent.length; i++) {
                    String element = this.systemContent[i];
                    // Null strings are skipped here and in the size pass.
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds customSize, the map size and each string. For example, customSize 1, the entry 2 to
         * "a" and the string "b" give 2 + 7 + 3 = 12 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.customSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.customSize);
            }
            if (this.list != null) {
                // computeMapFieldSize uses the same key and value types as writeTo, so the two
                // stay in step.
                size += InternalNano.computeMapFieldSize(this.list, 2, InternalNano.TYPE_INT32, InternalNano.TYPE_STRING);
            }
            if (this.systemContent != null && this.systemContent.length > 0) {
                for (int i = 0; i < this.systemContent.length; i++) {
                    String element = this.systemContent[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Overwrites customSize, adds map entries and appends system strings.
         */
        @Override
        public TaggedStringMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.customSize = input.readInt32();
                        break;
                    // Tag 18 is field 2, one map entry per tag. Inside the entry the key is read
                    // under tag 8 and the value under tag 18; those numbers belong to the entry,
                    // which is read under its own length limit.
                    case 18:
                        // Passes null as the value template because string values are read
                        // directly. A missing value is stored as "", a missing key as 0, and a
                        // repeated key replaces the earlier string.
                        this.list = InternalNano.mergeMapEntry(input, this.list, MapFactories.getMapFactory(), InternalNano.TYPE_INT32, InternalNano.TYPE_STRING, null, 8, 18);
                        break;
                    // Tag 26 is field 3, one string per tag.
                    case 26: {
                        // Counts this and the consecutive tag-26 entries, then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Existing strings stay first.
                        int i = this.systemContent == null ? 0 : this.systemContent.length;
                        // Allocates room for the held strings plus the counted run.
                        String[] newArray = new String[i + arrayLength];
                        // Copies only when strings exist.
                        if (i != 0) {
                            System.arraycopy(this.systemContent, 0, newArray, 0, i);
                        }
                        // Reads each string and consumes the counted repeat tag after it, except
                        // after the last.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            // Discards the known next tag, 26.
                            input.readTag();
                        }
                        // Reads the last string and leaves the next tag for the main loop.
                        newArray[i] = input.readString();
                        // Replaces systemContent once the run is parsed.
                        this.systemContent = newArray;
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

        /**
         * Returns a new TaggedStringMessage parsed from the bytes.
         */
        public static TaggedStringMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaggedStringMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 content (string).
     */
    final class TextMessage2 extends MessageNano {
        /**
         * Zero-length TextMessage2 array, created lazily.
         */
        private static volatile TextMessage2[] _emptyArray;

        /**
         * Must not be null. Skipped when empty.
         */
        public String content;

        /**
         * Returns the shared empty TextMessage2 array.
         */
        public static TextMessage2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextMessage2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts content empty through clear.
         */
        public TextMessage2() {
            clear();
        }

        /**
         * Resets content to empty and invalidates the cached size.
         */
        public TextMessage2 clear() {
            content = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes content as tag, length and UTF-8 bytes when nonempty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            super.writeTo(output);
        }

        /**
         * content "ok" gives 1 + 1 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            return size;
        }

        /**
         * Keeps the last content read.
         */
        @Override
        public TextMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        this.content = input.readString();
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
         * Returns a new TextMessage2 parsed from the bytes.
         */
        public static TextMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextMessage2(), data);
        }
    }

    /**
     * Fields on the wire: 1 withUid (int64).
     */
    final class UidRequest extends MessageNano {
        /**
         * Zero-length UidRequest array, created lazily.
         */
        private static volatile UidRequest[] _emptyArray;

        /**
         * Written as an int64 varint when nonzero.
         */
        public long withUid;

        /**
         * Returns the shared empty UidRequest array.
         */
        public static UidRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UidRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts withUid at 0 through clear.
         */
        public UidRequest() {
            clear();
        }

        /**
         * Zeroes withUid and invalidates the cached size.
         */
        public UidRequest clear() {
            withUid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes withUid when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.withUid != 0L) {
                output.writeInt64(1, this.withUid);
            }
            super.writeTo(output);
        }

        /**
         * withUid 20000 gives 1 + 3 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.withUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.withUid);
            }
            return size;
        }

        /**
         * Keeps the last withUid read.
         */
        @Override
        public UidRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.withUid = input.readInt64();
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
         * Returns a new UidRequest parsed from the bytes.
         */
        public static UidRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UidRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 age (int32), 2 birthday (string), 3 city (string), 4 constellation
     * (string), 5 intimateSlot (int32), 6 mind (string), 7 shortIdSlot (int32), 8 signature
     * (string), 9 tagInfo (string), 10 userId (int64).
     */
    final class UserInfo extends MessageNano {
        /**
         * Zero-length UserInfo array, created lazily.
         */
        private static volatile UserInfo[] _emptyArray;

        /**
         * Skipped at 0.
         */
        public int age;

        /**
         * Must not be null. Skipped when empty.
         */
        public String birthday;

        /**
         * Must not be null. Skipped when empty.
         */
        public String city;

        /**
         * Must not be null. Skipped when empty.
         */
        public String constellation;

        /**
         * Skipped at 0.
         */
        public int intimateSlot;

        /**
         * Must not be null. Skipped when empty.
         */
        public String mind;

        /**
         * Skipped at 0.
         */
        public int shortIdSlot;

        /**
         * Must not be null. Skipped when empty.
         */
        public String signature;

        /**
         * Must not be null. Skipped when empty.
         */
        public String tagInfo;

        /**
         * Written as an int64 varint when nonzero. It is field 10, the last one on the wire.
         */
        public long userId;

        /**
         * Returns the shared empty UserInfo array.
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

        /**
         * Starts all ten fields at their defaults through clear.
         */
        public UserInfo() {
            clear();
        }

        /**
         * Resets six strings to empty and four numbers to 0, then invalidates the cached size.
         */
        public UserInfo clear() {
            age = 0;
            birthday = "";
            city = "";
            constellation = "";
            intimateSlot = 0;
            mind = "";
            shortIdSlot = 0;
            signature = "";
            tagInfo = "";
            userId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to ten fields in number order under the same checks computeSerializedSize
         * uses.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.age != 0) {
                output.writeInt32(1, this.age);
            }
            if (!this.birthday.equals("")) {
                output.writeString(2, this.birthday);
            }
            if (!this.city.equals("")) {
                output.writeString(3, this.city);
            }
            if (!this.constellation.equals("")) {
                output.writeString(4, this.constellation);
            }
            if (this.intimateSlot != 0) {
                output.writeInt32(5, this.intimateSlot);
            }
            if (!this.mind.equals("")) {
                output.writeString(6, this.mind);
            }
            if (this.shortIdSlot != 0) {
                output.writeInt32(7, this.shortIdSlot);
            }
            if (!this.signature.equals("")) {
                output.writeString(8, this.signature);
            }
            if (!this.tagInfo.equals("")) {
                output.writeString(9, this.tagInfo);
            }
            if (this.userId != 0L) {
                output.writeInt64(10, this.userId);
            }
            super.writeTo(output);
        }

        /**
         * For example, age 20, city "Rome" and userId 5 give 2 + 6 + 2 = 10 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.age != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.age);
            }
            if (!this.birthday.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.birthday);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.city);
            }
            if (!this.constellation.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.constellation);
            }
            if (this.intimateSlot != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.intimateSlot);
            }
            if (!this.mind.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.mind);
            }
            if (this.shortIdSlot != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.shortIdSlot);
            }
            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.signature);
            }
            if (!this.tagInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.tagInfo);
            }
            if (this.userId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.userId);
            }
            return size;
        }

        /**
         * Overwrites each field as its tag arrives, and fields missing from the input keep their
         * current values.
         */
        @Override
        public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.age = input.readInt32();
                        break;
                    // Tag 18 is field 2, length-delimited.
                    case 18:
                        this.birthday = input.readString();
                        break;
                    // Tag 26 is field 3, length-delimited.
                    case 26:
                        this.city = input.readString();
                        break;
                    // Tag 34 is field 4, length-delimited.
                    case 34:
                        this.constellation = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint.
                    case 40:
                        this.intimateSlot = input.readInt32();
                        break;
                    // Tag 50 is field 6, length-delimited.
                    case 50:
                        this.mind = input.readString();
                        break;
                    // Tag 56 is field 7 as a varint.
                    case 56:
                        this.shortIdSlot = input.readInt32();
                        break;
                    // Tag 66 is field 8, length-delimited.
                    case 66:
                        this.signature = input.readString();
                        break;
                    // Tag 74 is field 9, length-delimited.
                    case 74:
                        this.tagInfo = input.readString();
                        break;
                    // Tag 80 is field 10 as a varint.
                    case 80:
                        this.userId = input.readInt64();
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
         * Returns a new UserInfo parsed from the bytes. MessageNano.mergeFrom rejects input whose
         * parse ended on an end-group tag rather than at the end of the data.
         */
        public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfo(), data);
        }
    }
}
