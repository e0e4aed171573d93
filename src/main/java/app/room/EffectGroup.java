/*
 * Defines protocol buffer nano message classes, each pairing public fields with a serializer
 * (writeTo), a size calculator (computeSerializedSize) and a parser (mergeFrom, with parseFrom as
 * a byte-array entry point). MessageNano's toByteArray asks for the size before calling writeTo,
 * and the size is kept in cachedSize, which every clear resets to -1. Several messages nest
 * others: FriendInfo holds a PlayerInfo2; PlayerInfo3, RoomInfo, RoomUser and UserDetail hold a
 * FriendInfo; RoomRank and UserDetail hold arrays of Effect. Every constructor calls clear, so a
 * new instance and a cleared one start in the same state, and parsing merges into whatever that
 * state is.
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
 * Holds the EffectGroup message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface EffectGroup {
    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class CertifInfo extends MessageNano {
        /**
         * One zero-length CertifInfo array shared by the whole process, created on first use. It
         * is volatile so that a thread reading it as non-null also sees a fully built array.
         */
        private static volatile CertifInfo[] _emptyArray;

        /**
         * Returns the shared empty array; UserDetail.clear uses it as the default for certifs. The
         * unlocked check keeps later calls cheap, and the second check inside the library's lock
         * stops two threads that both saw null from each creating an array. Sharing one instance
         * is harmless because a zero-length array has no slots that anyone could write.
         */
        public static CertifInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CertifInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear so a new instance and a reused, cleared one begin identically.
         */
        public CertifInfo() {
            clear();
        }

        /**
         * With no fields to reset, only the cached size is dropped; -1 means not yet computed, so
         * the next size request recomputes it, which gives 0 for this message.
         */
        public CertifInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public CertifInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * Parses a complete byte array into a new instance, so no earlier state is merged in;
         * malformed or truncated bytes make the library throw InvalidProtocolBufferNanoException
         * instead of returning a partial object.
         */
        public static CertifInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CertifInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 createTime (int32), 2 gold (int32), 3 status (int32).
     */
    final class ChargeLog extends MessageNano {
        /**
         * Shared zero-length ChargeLog array, filled in lazily by emptyArray below.
         */
        private static volatile ChargeLog[] _emptyArray;

        /**
         * A varint on field 1. A receiver cannot tell a sent 0 from a missing field, because 0 is
         * never written.
         */
        public int createTime;

        /**
         * Negative int32 values are legal but cost 10 value bytes, because writeInt32 sign-extends
         * them to 64 bits; gold = -1 therefore takes 11 bytes with its tag.
         */
        public int gold;

        /**
         * Read and written with the same non-zero rule as the other two ints; tag 24 carries it.
         */
        public int status;

        /**
         * Built with the same double-checked locking as CertifInfo.emptyArray, on the same library
         * lock.
         */
        public static ChargeLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChargeLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear so all three ints start at 0 and no size is cached.
         */
        public ChargeLog() {
            clear();
        }

        /**
         * Returns this so a call can be chained; to reuse an instance for a new message, call
         * clear before mergeFrom, or fields missing from the new input will keep old values.
         */
        public ChargeLog clear() {
            createTime = 0;
            gold = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields in field-number order. Example: createTime 5, gold 0, status 2 gives 08 05
         * 18 02, which is tag 8 with value 5, field 2 skipped, then tag 24 with value 2, four
         * bytes in all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.createTime != 0) {
                output.writeInt32(1, this.createTime);
            }
            if (this.gold != 0) {
                output.writeInt32(2, this.gold);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            // The base MessageNano writes nothing, so the output is exactly the fields above.
            super.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo emits, using the same non-zero checks; if the two
         * disagreed, an enclosing message would carry a wrong length prefix. For the example above
         * this returns 2 + 2 = 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.createTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.createTime);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gold);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            return size;
        }

        /**
         * Merges rather than replaces: fields absent from the input keep their current values, and
         * a field that appears twice ends with the last value read.
         */
        @Override
        public ChargeLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Field 1 read as a varint; readInt32 keeps the low 32 bits, so a 10-byte
                    // negative encoding comes back as the same negative int.
                    case 8:
                        this.createTime = input.readInt32();
                        break;
                    // Only tag 16 maps to gold; a field-2 record sent with another wire type gives
                    // a different tag, falls to the default branch and is skipped.
                    case 16:
                        this.gold = input.readInt32();
                        break;
                    case 24:
                        this.status = input.readInt32();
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
         * Builds a fresh ChargeLog from the bytes, so the result holds only what the input
         * carries.
         */
        public static ChargeLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChargeLog(), data);
        }
    }

    /**
     * Fields on the wire: 1 iconWord (string), 2 id (int64), 3 level (int32), 4 ownerId (int64).
     */
    final class ClanInfo extends MessageNano {
        /**
         * Shared zero-length ClanInfo array, created on the first emptyArray call.
         */
        private static volatile ClanInfo[] _emptyArray;

        /**
         * Must stay non-null: writeTo and computeSerializedSize call equals on it, so assigning
         * null makes both throw NullPointerException. clear and readString both leave a non-null
         * value.
         */
        public String iconWord;

        /**
         * Varint on field 2; values up to 127 take one byte, and id = 300 takes two (AC 02).
         */
        public long id;

        /**
         * int32 level on tag 24, written only when non-zero.
         */
        public int level;

        /**
         * int64 on field 4, tag 32; like id, its varint grows by one byte for each further 7 bits
         * of value.
         */
        public long ownerId;

        /**
         * Lazily builds the shared empty array under the library lock, checking null twice so only
         * one array is ever stored.
         */
        public static ClanInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClanInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from clear, which leaves iconWord as "" rather than null.
         */
        public ClanInfo() {
            clear();
        }

        /**
         * Resets every field to its unwritten default and forgets the cached size, so a later size
         * request counts again from the new values.
         */
        public ClanInfo clear() {
            iconWord = "";
            id = 0L;
            level = 0;
            ownerId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * A string goes out as tag, length varint, then UTF-8 bytes. With only iconWord set to the
         * two ASCII letters "ab" the output is 0A 02 followed by the two letter bytes, four bytes
         * in all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.iconWord.equals("")) {
                output.writeString(1, this.iconWord);
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            if (this.level != 0) {
                output.writeInt32(3, this.level);
            }
            if (this.ownerId != 0L) {
                output.writeInt64(4, this.ownerId);
            }
            // Nothing is appended by the base class, so fields skipped while parsing do not
            // reappear on output.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; for the "ab" example computeStringSize gives 1 tag byte + 1 length byte
         * + 2 UTF-8 bytes = 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.iconWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.iconWord);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
            }
            if (this.ownerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.ownerId);
            }
            return size;
        }

        /**
         * Stops on tag 0 or an end-group tag; each matched tag overwrites its field with the newly
         * read value.
         */
        @Override
        public ClanInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 length-delimited; readString decodes those bytes as UTF-8
                    // and replaces any earlier value.
                    case 10:
                        this.iconWord = input.readString();
                        break;
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 24:
                        this.level = input.readInt32();
                        break;
                    // Tag 32 is field 4; an ownerId arriving before or after the other fields is
                    // read the same way, since matching is by tag and not by position.
                    case 32:
                        this.ownerId = input.readInt64();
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
         * One-shot parse into a new ClanInfo; invalid input throws
         * InvalidProtocolBufferNanoException.
         */
        public static ClanInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClanInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 endTime (int32), 2 id (int32), 3 isUse (bool).
     */
    final class Effect extends MessageNano {
        /**
         * Shared zero-length Effect array; RoomRank.clear and UserDetail.clear install it as their
         * default effect arrays.
         */
        private static volatile Effect[] _emptyArray;

        /**
         * int32 on field 1; 0 is never written, so a receiver sees 0 both when it was sent as 0
         * and when it was left out.
         */
        public int endTime;

        /**
         * int32 on field 2, tag 16.
         */
        public int id;

        /**
         * Only true is written; a receiver sees false both when false was sent and when the field
         * was omitted.
         */
        public boolean isUse;

        /**
         * Because RoomRank and UserDetail call this from clear, the array is created at the first
         * clear of either, and every later call returns that same instance.
         */
        public static Effect[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Effect[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so endTime, id and isUse start at 0, 0 and false.
         */
        public Effect() {
            clear();
        }

        /**
         * Returns this; the cached size is reset so a changed Effect is measured again before its
         * parent writes its length prefix.
         */
        public Effect clear() {
            endTime = 0;
            id = 0;
            isUse = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: endTime 0, id 7, isUse true gives 10 07 18 01, four bytes; endTime is left out
         * entirely.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.endTime != 0) {
                output.writeInt32(1, this.endTime);
            }
            if (this.id != 0) {
                output.writeInt32(2, this.id);
            }
            if (this.isUse) {
                output.writeBool(3, this.isUse);
            }
            super.writeTo(output);
        }

        /**
         * A written bool always costs 2 bytes here, 1 for tag 24 and 1 for the value, so the
         * example above totals 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.endTime);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
            }
            if (this.isUse) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isUse);
            }
            return size;
        }

        /**
         * Used both for top-level parsing and, through readMessage in RoomRank and UserDetail, for
         * each element of their effect arrays.
         */
        @Override
        public Effect mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.endTime = input.readInt32();
                        break;
                    case 16:
                        this.id = input.readInt32();
                        break;
                    case 24:
                        // readBool treats any non-zero varint as true, so a sender writing 2 still
                        // yields isUse true.
                        this.isUse = input.readBool();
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
         * Fresh Effect from a complete byte array.
         */
        public static Effect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Effect(), data);
        }
    }

    /**
     * Fields on the wire: 1 bgUrl (string), 2 id (int32), 3 name (string), 4 pcUrl (string), 5
     * showUrl (string), 6 timeType (int32), 7 type (int32), 8 url (string), 9 ver (string), 10
     * routerUrl (string).
     */
    final class EffectConfig extends MessageNano {
        /**
         * Shared zero-length EffectConfig array, built lazily in emptyArray.
         */
        private static volatile EffectConfig[] _emptyArray;

        /**
         * One of seven string fields in this message; each must stay non-null because writeTo
         * compares each with "" through equals.
         */
        public String bgUrl;

        /**
         * int32 on field 2, tag 16.
         */
        public int id;

        public String name;

        public String pcUrl;

        public String showUrl;

        /**
         * Field 6, tag 48; like type, it is an int32 whose 0 value is never written.
         */
        public int timeType;

        /**
         * Field 7, tag 56.
         */
        public int type;

        public String url;

        public String ver;

        /**
         * Field 10 with tag 82; tags up to 127 fit in one varint byte, so this field still costs
         * one tag byte.
         */
        public String routerUrl;

        /**
         * Same lazy, double-checked construction as the other emptyArray methods, on the library's
         * shared lock.
         */
        public static EffectConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EffectConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear so all strings are "" and both ints are 0.
         */
        public EffectConfig() {
            clear();
        }

        /**
         * Resets all ten fields; strings go back to "" so the equals checks in writeTo and
         * computeSerializedSize cannot meet null.
         */
        public EffectConfig clear() {
            bgUrl = "";
            id = 0;
            name = "";
            pcUrl = "";
            showUrl = "";
            timeType = 0;
            type = 0;
            url = "";
            ver = "";
            routerUrl = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in ascending number. Example: only name set to one ASCII letter and type 3
         * gives 1A 01, that letter's byte, then 38 03, five bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bgUrl.equals("")) {
                output.writeString(1, this.bgUrl);
            }
            if (this.id != 0) {
                output.writeInt32(2, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.pcUrl.equals("")) {
                output.writeString(4, this.pcUrl);
            }
            if (!this.showUrl.equals("")) {
                output.writeString(5, this.showUrl);
            }
            if (this.timeType != 0) {
                output.writeInt32(6, this.timeType);
            }
            if (this.type != 0) {
                output.writeInt32(7, this.type);
            }
            if (!this.url.equals("")) {
                output.writeString(8, this.url);
            }
            if (!this.ver.equals("")) {
                output.writeString(9, this.ver);
            }
            if (!this.routerUrl.equals("")) {
                output.writeString(10, this.routerUrl);
            }
            super.writeTo(output);
        }

        /**
         * Must match writeTo field by field; for the example above it returns 3 + 2 = 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bgUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bgUrl);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.pcUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.pcUrl);
            }
            if (!this.showUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.showUrl);
            }
            if (this.timeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.timeType);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.type);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.url);
            }
            if (!this.ver.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.ver);
            }
            if (!this.routerUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.routerUrl);
            }
            return size;
        }

        /**
         * Accepts fields in any order, since the switch matches each tag rather than a position; a
         * string seen twice keeps its last value.
         */
        @Override
        public EffectConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.bgUrl = input.readString();
                        break;
                    case 16:
                        this.id = input.readInt32();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.pcUrl = input.readString();
                        break;
                    case 42:
                        this.showUrl = input.readString();
                        break;
                    case 48:
                        this.timeType = input.readInt32();
                        break;
                    case 56:
                        this.type = input.readInt32();
                        break;
                    case 66:
                        this.url = input.readString();
                        break;
                    case 74:
                        this.ver = input.readString();
                        break;
                    // Tag 82 is 10 << 3 | 2, the routerUrl string.
                    case 82:
                        this.routerUrl = input.readString();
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
         * Fresh EffectConfig from a complete byte array; invalid bytes throw
         * InvalidProtocolBufferNanoException.
         */
        public static EffectConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EffectConfig(), data);
        }
    }

    /**
     * Fields on the wire: 1 friendAlias (string), 2 friendType (int32), 3 player (PlayerInfo2), 4
     * roomId (int64), 5 user (RoomMessages2.UserInfo), 6 charm (int64), 7 charmLevel (int32), 8
     * createAt (int32), 9 flags (int64), 10 icon (string), 11 id (int64), 12 id2 (int64), 13
     * isOnline (bool), 14 nickname (string), 15 onlineExp (int32), 16 sex (int32), 17 wealth
     * (int64), 18 wealthLevel (int32).
     */
    final class FriendInfo extends MessageNano {
        /**
         * Shared zero-length FriendInfo array, created once on demand.
         */
        private static volatile FriendInfo[] _emptyArray;

        /**
         * String on field 1; must not be null when serializing, as writeTo calls equals on it.
         */
        public String friendAlias;

        /**
         * int32 on field 2, tag 16.
         */
        public int friendType;

        /**
         * Null means absent and nothing is written. A non-null but empty PlayerInfo2 is still
         * written as 1A 00, two bytes, so the receiver sees a present but empty player.
         * PlayerInfo2 numbers its fields differently (charm is field 1 there, field 6 here), so
         * bytes of one cannot be read as the other.
         */
        public PlayerInfo2 player;

        public long roomId;

        /**
         * Handled like player: null skips it on output, and parsing merges into an existing
         * instance rather than replacing it.
         */
        public RoomMessages2.UserInfo user;

        /**
         * int64 on field 6, tag 48.
         */
        public long charm;

        public int charmLevel;

        public int createAt;

        /**
         * int64 here, while RoomInfo.flags is an int32, so copying between them needs an explicit
         * cast.
         */
        public long flags;

        public String icon;

        public long id;

        /**
         * int64 on field 12, tag 96.
         */
        public long id2;

        /**
         * bool on field 13, written only when true.
         */
        public boolean isOnline;

        public String nickname;

        public int onlineExp;

        public int sex;

        /**
         * int64 on field 17, whose tag 136 needs two varint bytes.
         */
        public long wealth;

        /**
         * Field 18 with tag 144, which encodes as the two bytes 90 01.
         */
        public int wealthLevel;

        /**
         * Same lazily created shared array pattern as the other messages.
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
         * Calls clear so player and user start null and strings start empty.
         */
        public FriendInfo() {
            clear();
        }

        /**
         * Sets player and user to null rather than clearing them, so nested objects that callers
         * still hold are left untouched and simply dropped from this message.
         */
        public FriendInfo clear() {
            friendAlias = "";
            friendType = 0;
            player = null;
            roomId = 0L;
            user = null;
            charm = 0L;
            charmLevel = 0;
            createAt = 0;
            flags = 0L;
            icon = "";
            id = 0L;
            id2 = 0L;
            isOnline = false;
            nickname = "";
            onlineExp = 0;
            sex = 0;
            wealth = 0L;
            wealthLevel = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * writeMessage emits the tag, then the nested message's cached size as its length, then
         * its bytes; it computes the size only when none is cached, so a nested message changed
         * after its size was computed must be re-measured before writing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.friendAlias.equals("")) {
                output.writeString(1, this.friendAlias);
            }
            if (this.friendType != 0) {
                output.writeInt32(2, this.friendType);
            }
            if (this.player != null) {
                output.writeMessage(3, this.player);
            }
            if (this.roomId != 0L) {
                output.writeInt64(4, this.roomId);
            }
            if (this.user != null) {
                output.writeMessage(5, this.user);
            }
            if (this.charm != 0L) {
                output.writeInt64(6, this.charm);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(7, this.charmLevel);
            }
            if (this.createAt != 0) {
                output.writeInt32(8, this.createAt);
            }
            if (this.flags != 0L) {
                output.writeInt64(9, this.flags);
            }
            if (!this.icon.equals("")) {
                output.writeString(10, this.icon);
            }
            if (this.id != 0L) {
                output.writeInt64(11, this.id);
            }
            if (this.id2 != 0L) {
                output.writeInt64(12, this.id2);
            }
            if (this.isOnline) {
                output.writeBool(13, this.isOnline);
            }
            if (!this.nickname.equals("")) {
                output.writeString(14, this.nickname);
            }
            if (this.onlineExp != 0) {
                output.writeInt32(15, this.onlineExp);
            }
            // Field 16 is the first field here whose tag, 128, takes two bytes (80 01), so sex = 1
            // costs 3 bytes.
            if (this.sex != 0) {
                output.writeInt32(16, this.sex);
            }
            if (this.wealth != 0L) {
                output.writeInt64(17, this.wealth);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(18, this.wealthLevel);
            }
            // The base class adds nothing, so fields skipped during parsing are not written back.
            super.writeTo(output);
        }

        /**
         * Must agree with writeTo, including nested sizes: computeMessageSize adds tag, length
         * varint and the nested message's own size, and leaves that size in the nested message's
         * cachedSize.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.friendAlias.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.friendAlias);
            }
            if (this.friendType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.friendType);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.player);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomId);
            }
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.user);
            }
            if (this.charm != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.charm);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.charmLevel);
            }
            if (this.createAt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.createAt);
            }
            if (this.flags != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.flags);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.icon);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.id);
            }
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.id2);
            }
            if (this.isOnline) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.isOnline);
            }
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.nickname);
            }
            if (this.onlineExp != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.onlineExp);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.sex);
            }
            if (this.wealth != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.wealth);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.wealthLevel);
            }
            return size;
        }

        /**
         * Loops until tag 0; scalars are overwritten, while player and user are merged into
         * existing objects when present.
         */
        @Override
        public FriendInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.friendAlias = input.readString();
                        break;
                    case 16:
                        this.friendType = input.readInt32();
                        break;
                    // If player already exists, the nested fields are merged into it, so a second
                    // player record on the wire updates only the fields it carries.
                    case 26:
                        if (this.player == null) {
                            this.player = new PlayerInfo2();
                        }
                        // readMessage reads the length, limits the input to that many bytes while
                        // the nested mergeFrom runs, then restores the outer limit.
                        input.readMessage(this.player);
                        break;
                    case 32:
                        this.roomId = input.readInt64();
                        break;
                    // Same create-if-null then merge step as player, for field 5.
                    case 42:
                        if (this.user == null) {
                            this.user = new RoomMessages2.UserInfo();
                        }
                        input.readMessage(this.user);
                        break;
                    case 48:
                        this.charm = input.readInt64();
                        break;
                    case 56:
                        this.charmLevel = input.readInt32();
                        break;
                    case 64:
                        this.createAt = input.readInt32();
                        break;
                    case 72:
                        this.flags = input.readInt64();
                        break;
                    case 82:
                        this.icon = input.readString();
                        break;
                    case 88:
                        this.id = input.readInt64();
                        break;
                    case 96:
                        this.id2 = input.readInt64();
                        break;
                    case 104:
                        this.isOnline = input.readBool();
                        break;
                    case 114:
                        this.nickname = input.readString();
                        break;
                    case 120:
                        this.onlineExp = input.readInt32();
                        break;
                    // 128 = 16 << 3; readTag decodes the two-byte varint 80 01 into this single
                    // int.
                    case 128:
                        this.sex = input.readInt32();
                        break;
                    case 136:
                        this.wealth = input.readInt64();
                        break;
                    // 144 = 18 << 3, the wealthLevel varint and the highest tag this message
                    // recognises.
                    case 144:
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
         * Fresh FriendInfo from a complete byte array, nested messages included.
         */
        public static FriendInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendInfo(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class GiftRank extends MessageNano {
        /**
         * Shared zero-length GiftRank array, used by UserDetail.clear for playerGiftRank.
         */
        private static volatile GiftRank[] _emptyArray;

        /**
         * Double-checked creation on the library lock; every call after the first returns the
         * stored array.
         */
        public static GiftRank[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear, which only resets the cached size.
         */
        public GiftRank() {
            clear();
        }

        /**
         * Returns this after marking the size as not computed; the recomputed size is always 0
         * because no field exists.
         */
        public GiftRank clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Inside UserDetail each element is read through readMessage, which limits this loop to
         * the element's own length, so skipping here cannot consume the parent's later fields.
         */
        @Override
        public GiftRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * Fresh GiftRank; the bytes are read and discarded, but malformed input still throws
         * InvalidProtocolBufferNanoException.
         */
        public static GiftRank parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftRank(), data);
        }
    }

    /**
     * Fields on the wire: 1 amount (int32), 2 giftId (int32).
     */
    final class ItemEntry extends MessageNano {
        /**
         * Shared zero-length ItemEntry array, created on first request.
         */
        private static volatile ItemEntry[] _emptyArray;

        /**
         * int32 on field 1, tag 8.
         */
        public int amount;

        /**
         * int32 on field 2, tag 16.
         */
        public int giftId;

        /**
         * Same lazy, double-checked construction as the other messages' emptyArray methods.
         */
        public static ItemEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so both counts start at 0.
         */
        public ItemEntry() {
            clear();
        }

        /**
         * Resets both ints and the cached size; returns this for chaining.
         */
        public ItemEntry clear() {
            amount = 0;
            giftId = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: amount 2, giftId 1001 gives 08 02 10 E9 07, five bytes, since 1001 needs two
         * varint bytes (low seven bits 0x69 with the continuation bit set, then 7).
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.amount != 0) {
                output.writeInt32(1, this.amount);
            }
            if (this.giftId != 0) {
                output.writeInt32(2, this.giftId);
            }
            super.writeTo(output);
        }

        /**
         * Returns 5 for the example above: 2 bytes for amount and 3 for giftId.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.amount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
            }
            return size;
        }

        /**
         * Merges into the current values; a second amount record replaces the first rather than
         * adding to it.
         */
        @Override
        public ItemEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        this.amount = input.readInt32();
                        break;
                    case 16:
                        this.giftId = input.readInt32();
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
         * Fresh ItemEntry from a complete byte array.
         */
        public static ItemEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemEntry(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class MaskInfo extends MessageNano {
        /**
         * Shared zero-length MaskInfo array.
         */
        private static volatile MaskInfo[] _emptyArray;

        /**
         * Lazily creates that array once under the library lock and returns it on every call.
         */
        public static MaskInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaskInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear, so the cached size starts as not computed.
         */
        public MaskInfo() {
            clear();
        }

        /**
         * No fields to reset; dropping the cached size is the only effect.
         */
        public MaskInfo clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag goes to the default branch, so any bytes are consumed and the instance stays
         * empty.
         */
        @Override
        public MaskInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * Fresh MaskInfo; the content is discarded, but malformed bytes still throw
         * InvalidProtocolBufferNanoException.
         */
        public static MaskInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MaskInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 charm (int64), 2 charmLevel (int32), 3 createAt (int32), 4 flags
     * (int64), 5 flags2 (int64), 6 flagsKv (map), 7 hasPasswd (bool), 8 icon (string), 9 id
     * (int64), 10 id2 (int64), 11 isPhone (bool), 12 nickname (string), 13 onlineExp (int32), 14
     * sex (int32), 15 wealth (int64), 16 wealthLevel (int32), 17 isOnline (bool).
     */
    final class PlayerInfo2 extends MessageNano {
        /**
         * Shared zero-length PlayerInfo2 array.
         */
        private static volatile PlayerInfo2[] _emptyArray;

        /**
         * int64 on field 1 here, while the same name is field 6 in FriendInfo.
         */
        public long charm;

        public int charmLevel;

        public int createAt;

        /**
         * int64 on field 4, tag 32.
         */
        public long flags;

        /**
         * int64 on field 5, tag 40.
         */
        public long flags2;

        /**
         * Map of int32 keys to int32 values; null until the first entry is parsed or a caller
         * assigns one. A null map and an empty map both produce no output.
         */
        public java.util.Map<Integer, Integer> flagsKv;

        /**
         * bool on field 7, written only when true.
         */
        public boolean hasPasswd;

        public String icon;

        public long id;

        public long id2;

        /**
         * bool on field 11, tag 88.
         */
        public boolean isPhone;

        public String nickname;

        public int onlineExp;

        public int sex;

        public long wealth;

        public int wealthLevel;

        /**
         * Field 17 with the two-byte tag 136, written only when true.
         */
        public boolean isOnline;

        /**
         * Same double-checked lazy creation as the other messages, on the library's shared lock.
         */
        public static PlayerInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear, so flagsKv starts null and strings start empty.
         */
        public PlayerInfo2() {
            clear();
        }

        /**
         * Sets flagsKv to null rather than emptying it, so a map handed in by a caller is
         * released, not modified.
         */
        public PlayerInfo2 clear() {
            charm = 0L;
            charmLevel = 0;
            createAt = 0;
            flags = 0L;
            flags2 = 0L;
            flagsKv = null;
            hasPasswd = false;
            icon = "";
            id = 0L;
            id2 = 0L;
            isPhone = false;
            nickname = "";
            onlineExp = 0;
            sex = 0;
            wealth = 0L;
            wealthLevel = 0;
            isOnline = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 to 17 in order; the map is written between flags2 and hasPasswd because
         * it is field 6.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.charm != 0L) {
                output.writeInt64(1, this.charm);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(2, this.charmLevel);
            }
            if (this.createAt != 0) {
                output.writeInt32(3, this.createAt);
            }
            if (this.flags != 0L) {
                output.writeInt64(4, this.flags);
            }
            if (this.flags2 != 0L) {
                output.writeInt64(5, this.flags2);
            }
            if (this.flagsKv != null) {
                // Each map entry goes out as its own field-6 record: tag 32, entry length, then
                // the key as field 1 and the value as field 2 inside it. An entry 3 to 5 gives 32
                // 04 08 03 10 05, six bytes; entries follow the map's own iteration order.
                InternalNano.serializeMapField(output, this.flagsKv, 6, InternalNano.TYPE_INT32, InternalNano.TYPE_INT32);
            }
            if (this.hasPasswd) {
                output.writeBool(7, this.hasPasswd);
            }
            if (!this.icon.equals("")) {
                output.writeString(8, this.icon);
            }
            if (this.id != 0L) {
                output.writeInt64(9, this.id);
            }
            if (this.id2 != 0L) {
                output.writeInt64(10, this.id2);
            }
            if (this.isPhone) {
                output.writeBool(11, this.isPhone);
            }
            if (!this.nickname.equals("")) {
                output.writeString(12, this.nickname);
            }
            if (this.onlineExp != 0) {
                output.writeInt32(13, this.onlineExp);
            }
            if (this.sex != 0) {
                output.writeInt32(14, this.sex);
            }
            if (this.wealth != 0L) {
                output.writeInt64(15, this.wealth);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(16, this.wealthLevel);
            }
            if (this.isOnline) {
                output.writeBool(17, this.isOnline);
            }
            super.writeTo(output);
        }

        /**
         * Sums the same fields writeTo emits, so the two must change together when a field is
         * added.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.charm != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.charm);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.charmLevel);
            }
            if (this.createAt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.createAt);
            }
            if (this.flags != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.flags);
            }
            if (this.flags2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.flags2);
            }
            if (this.flagsKv != null) {
                // Counts every entry record; for the single entry 3 to 5 above this adds 6.
                size += InternalNano.computeMapFieldSize(this.flagsKv, 6, InternalNano.TYPE_INT32, InternalNano.TYPE_INT32);
            }
            if (this.hasPasswd) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.hasPasswd);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.id);
            }
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.id2);
            }
            if (this.isPhone) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.isPhone);
            }
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.nickname);
            }
            if (this.onlineExp != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.onlineExp);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.sex);
            }
            if (this.wealth != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(15, this.wealth);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.wealthLevel);
            }
            if (this.isOnline) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, this.isOnline);
            }
            return size;
        }

        /**
         * Scalars are overwritten, and map entries are added to the existing map one record at a
         * time.
         */
        @Override
        public PlayerInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.charm = input.readInt64();
                        break;
                    case 16:
                        this.charmLevel = input.readInt32();
                        break;
                    case 24:
                        this.createAt = input.readInt32();
                        break;
                    case 32:
                        this.flags = input.readInt64();
                        break;
                    case 40:
                        this.flags2 = input.readInt64();
                        break;
                    case 50:
                        // Each field-6 record holds one entry: mergeMapEntry creates the map
                        // through the factory on first use, reads key tag 8 and value tag 16
                        // inside the record, and puts the pair, so a repeated key keeps its last
                        // value. The null value argument fits an int32 value type, which needs no
                        // message instance.
                        this.flagsKv = InternalNano.mergeMapEntry(input, this.flagsKv, MapFactories.getMapFactory(), InternalNano.TYPE_INT32, InternalNano.TYPE_INT32, null, 8, 16);
                        break;
                    case 56:
                        this.hasPasswd = input.readBool();
                        break;
                    case 66:
                        this.icon = input.readString();
                        break;
                    case 72:
                        this.id = input.readInt64();
                        break;
                    case 80:
                        this.id2 = input.readInt64();
                        break;
                    case 88:
                        this.isPhone = input.readBool();
                        break;
                    case 98:
                        this.nickname = input.readString();
                        break;
                    case 104:
                        this.onlineExp = input.readInt32();
                        break;
                    case 112:
                        this.sex = input.readInt32();
                        break;
                    case 120:
                        this.wealth = input.readInt64();
                        break;
                    // 128 = 16 << 3, wealthLevel; this and tag 136 below are the two-byte tags
                    // here.
                    case 128:
                        this.wealthLevel = input.readInt32();
                        break;
                    // 136 = 17 << 3, the isOnline bool.
                    case 136:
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
         * Fresh PlayerInfo2, including a map built from any field-6 records.
         */
        public static PlayerInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfo2(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 id (int64), 3 id2 (int32), 4 nickname (string), 5
     * player (FriendInfo), 6 roomId (int64), 7 sex (int32).
     */
    final class PlayerInfo3 extends MessageNano {
        /**
         * Shared zero-length PlayerInfo3 array.
         */
        private static volatile PlayerInfo3[] _emptyArray;

        /**
         * String on field 1; must be non-null when writing.
         */
        public String icon;

        /**
         * int64 on field 2, tag 16.
         */
        public long id;

        /**
         * int32 here, while FriendInfo.id2 and PlayerInfo2.id2 are int64, so copying from them
         * needs a narrowing cast.
         */
        public int id2;

        public String nickname;

        /**
         * A FriendInfo, which can itself hold a PlayerInfo2, so a fully populated PlayerInfo3
         * nests three levels deep.
         */
        public FriendInfo player;

        /**
         * int64 on field 6, tag 48.
         */
        public long roomId;

        public int sex;

        /**
         * Same lazy shared-array creation as the other messages.
         */
        public static PlayerInfo3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerInfo3[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear, leaving player null.
         */
        public PlayerInfo3() {
            clear();
        }

        /**
         * Drops the nested player reference instead of clearing it, and resets the cached size.
         */
        public PlayerInfo3 clear() {
            icon = "";
            id = 0L;
            id2 = 0;
            nickname = "";
            player = null;
            roomId = 0L;
            sex = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 to 7 in order, with the nested player as a length-delimited record on
         * field 5.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            if (this.id2 != 0) {
                output.writeInt32(3, this.id2);
            }
            if (!this.nickname.equals("")) {
                output.writeString(4, this.nickname);
            }
            if (this.player != null) {
                // Example: a player with only id = 1 is 58 01 inside, so the record is 2A 02 58
                // 01, four bytes.
                output.writeMessage(5, this.player);
            }
            if (this.roomId != 0L) {
                output.writeInt64(6, this.roomId);
            }
            if (this.sex != 0) {
                output.writeInt32(7, this.sex);
            }
            super.writeTo(output);
        }

        /**
         * Adds the nested player's full record size, which also stores that size in the player's
         * cachedSize for writeTo to reuse.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (this.id2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.id2);
            }
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.player);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.roomId);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
            }
            return size;
        }

        /**
         * Merges field by field; a player record merges into any existing FriendInfo.
         */
        @Override
        public PlayerInfo3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.icon = input.readString();
                        break;
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 24:
                        this.id2 = input.readInt32();
                        break;
                    case 34:
                        this.nickname = input.readString();
                        break;
                    // 42 = 5 << 3 | 2; the player is created on first sight, then later records
                    // merge into it.
                    case 42:
                        if (this.player == null) {
                            this.player = new FriendInfo();
                        }
                        input.readMessage(this.player);
                        break;
                    case 48:
                        this.roomId = input.readInt64();
                        break;
                    case 56:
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
         * Fresh PlayerInfo3 from a complete byte array.
         */
        public static PlayerInfo3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfo3(), data);
        }
    }

    /**
     * Fields on the wire: 1 giftIcon (string), 2 giftId (int32), 3 giftName (string), 4 ranking
     * (string).
     */
    final class RankItem extends MessageNano {
        /**
         * Shared zero-length RankItem array.
         */
        private static volatile RankItem[] _emptyArray;

        /**
         * String on field 1; must be non-null for writeTo.
         */
        public String giftIcon;

        /**
         * int32 on field 2, tag 16.
         */
        public int giftId;

        /**
         * String on field 3, tag 26.
         */
        public String giftName;

        /**
         * A string here, while RoomRank.ranking is an int32, so the two are not interchangeable.
         */
        public String ranking;

        /**
         * Double-checked lazy creation on the library lock.
         */
        public static RankItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear, setting the three strings to "" and giftId to 0.
         */
        public RankItem() {
            clear();
        }

        /**
         * Resets all four fields and the cached size; returns this.
         */
        public RankItem clear() {
            giftIcon = "";
            giftId = 0;
            giftName = "";
            ranking = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: giftId 4 and the other fields empty gives 10 04, two bytes; each non-empty
         * string adds its tag, length and UTF-8 bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.giftIcon.equals("")) {
                output.writeString(1, this.giftIcon);
            }
            if (this.giftId != 0) {
                output.writeInt32(2, this.giftId);
            }
            if (!this.giftName.equals("")) {
                output.writeString(3, this.giftName);
            }
            if (!this.ranking.equals("")) {
                output.writeString(4, this.ranking);
            }
            super.writeTo(output);
        }

        /**
         * Returns 2 for that example, matching writeTo's non-default checks exactly.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.giftIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.giftIcon);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
            }
            if (!this.giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.giftName);
            }
            if (!this.ranking.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.ranking);
            }
            return size;
        }

        /**
         * Tags 10, 26 and 34 are length-delimited strings; tag 16 is the only varint.
         */
        @Override
        public RankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.giftIcon = input.readString();
                        break;
                    case 16:
                        this.giftId = input.readInt32();
                        break;
                    case 26:
                        this.giftName = input.readString();
                        break;
                    case 34:
                        this.ranking = input.readString();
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
         * Fresh RankItem from a complete byte array.
         */
        public static RankItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankItem(), data);
        }
    }

    /**
     * Fields on the wire: 1 category (int32), 2 fans (int64), 3 flags (int32), 4 hasPasswd (bool),
     * 5 heat (int64), 6 highQualityOnline (int32), 7 icon (string), 8 id (int64), 9 id2 (int64), 10
     * isShow (int32), 11 name (string), 12 online (int64), 13 player (FriendInfo), 14 roomId
     * (int64), 15 tjWord (string).
     */
    final class RoomInfo extends MessageNano {
        /**
         * Shared zero-length RoomInfo array.
         */
        private static volatile RoomInfo[] _emptyArray;

        /**
         * int32 on field 1, tag 8.
         */
        public int category;

        /**
         * int64 on field 2, tag 16.
         */
        public long fans;

        /**
         * int32 here, while FriendInfo.flags is int64, so values taken from a FriendInfo need a
         * cast.
         */
        public int flags;

        /**
         * bool on field 4, written only when true.
         */
        public boolean hasPasswd;

        public long heat;

        /**
         * int32 on field 6, tag 48.
         */
        public int highQualityOnline;

        public String icon;

        public long id;

        public long id2;

        /**
         * An int32 rather than a bool: any value is carried, and only 0 is left off the wire.
         */
        public int isShow;

        public String name;

        /**
         * int64 on field 12, tag 96.
         */
        public long online;

        /**
         * Nested FriendInfo on field 13; null means absent.
         */
        public FriendInfo player;

        public long roomId;

        /**
         * String on field 15, whose tag 122 is the highest in this message and still fits in one
         * byte.
         */
        public String tjWord;

        /**
         * Same lazy shared-array pattern as the other messages.
         */
        public static RoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear, leaving player null and all strings empty.
         */
        public RoomInfo() {
            clear();
        }

        /**
         * Resets all fifteen fields, dropping any nested player, and forgets the cached size.
         */
        public RoomInfo clear() {
            category = 0;
            fans = 0L;
            flags = 0;
            hasPasswd = false;
            heat = 0L;
            highQualityOnline = 0;
            icon = "";
            id = 0L;
            id2 = 0L;
            isShow = 0;
            name = "";
            online = 0L;
            player = null;
            roomId = 0L;
            tjWord = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 to 15 in order; every tag fits in one byte, so each varint field costs 1
         * plus its value length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.category != 0) {
                output.writeInt32(1, this.category);
            }
            if (this.fans != 0L) {
                output.writeInt64(2, this.fans);
            }
            if (this.flags != 0) {
                output.writeInt32(3, this.flags);
            }
            if (this.hasPasswd) {
                output.writeBool(4, this.hasPasswd);
            }
            if (this.heat != 0L) {
                output.writeInt64(5, this.heat);
            }
            if (this.highQualityOnline != 0) {
                output.writeInt32(6, this.highQualityOnline);
            }
            if (!this.icon.equals("")) {
                output.writeString(7, this.icon);
            }
            if (this.id != 0L) {
                output.writeInt64(8, this.id);
            }
            if (this.id2 != 0L) {
                output.writeInt64(9, this.id2);
            }
            if (this.isShow != 0) {
                output.writeInt32(10, this.isShow);
            }
            if (!this.name.equals("")) {
                output.writeString(11, this.name);
            }
            if (this.online != 0L) {
                output.writeInt64(12, this.online);
            }
            if (this.player != null) {
                output.writeMessage(13, this.player);
            }
            if (this.roomId != 0L) {
                output.writeInt64(14, this.roomId);
            }
            if (!this.tjWord.equals("")) {
                output.writeString(15, this.tjWord);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo; the nested player contributes tag, length varint and its own
         * computed size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.category != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.category);
            }
            if (this.fans != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.fans);
            }
            if (this.flags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.flags);
            }
            if (this.hasPasswd) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasPasswd);
            }
            if (this.heat != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.heat);
            }
            if (this.highQualityOnline != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.highQualityOnline);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.icon);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.id);
            }
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.id2);
            }
            if (this.isShow != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.isShow);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.name);
            }
            if (this.online != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.online);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.player);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, this.roomId);
            }
            if (!this.tjWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.tjWord);
            }
            return size;
        }

        /**
         * Merges into current state; the player merges into an existing FriendInfo, and other
         * fields are overwritten.
         */
        @Override
        public RoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.category = input.readInt32();
                        break;
                    case 16:
                        this.fans = input.readInt64();
                        break;
                    case 24:
                        this.flags = input.readInt32();
                        break;
                    case 32:
                        this.hasPasswd = input.readBool();
                        break;
                    case 40:
                        this.heat = input.readInt64();
                        break;
                    case 48:
                        this.highQualityOnline = input.readInt32();
                        break;
                    case 58:
                        this.icon = input.readString();
                        break;
                    case 64:
                        this.id = input.readInt64();
                        break;
                    case 72:
                        this.id2 = input.readInt64();
                        break;
                    case 80:
                        this.isShow = input.readInt32();
                        break;
                    case 90:
                        this.name = input.readString();
                        break;
                    case 96:
                        this.online = input.readInt64();
                        break;
                    // 106 = 13 << 3 | 2, the nested player.
                    case 106:
                        if (this.player == null) {
                            this.player = new FriendInfo();
                        }
                        input.readMessage(this.player);
                        break;
                    case 112:
                        this.roomId = input.readInt64();
                        break;
                    // 122 = 15 << 3 | 2, the tjWord string.
                    case 122:
                        this.tjWord = input.readString();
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
         * Fresh RoomInfo from a complete byte array.
         */
        public static RoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 name (string), 2 roomPattern (int32), 3 displayName (string), 4 url
     * (string).
     */
    final class RoomPattern extends MessageNano {
        /**
         * Shared zero-length RoomPattern array.
         */
        private static volatile RoomPattern[] _emptyArray;

        /**
         * String on field 1; must be non-null for writeTo.
         */
        public String name;

        /**
         * int32 on field 2 with the same name as the class; tag 16.
         */
        public int roomPattern;

        /**
         * String on field 3, tag 26.
         */
        public String displayName;

        /**
         * String on field 4, tag 34.
         */
        public String url;

        /**
         * Double-checked lazy creation on the library lock.
         */
        public static RoomPattern[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPattern[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so strings start as "" and roomPattern as 0.
         */
        public RoomPattern() {
            clear();
        }

        /**
         * Resets the four fields and the cached size; returns this.
         */
        public RoomPattern clear() {
            name = "";
            roomPattern = 0;
            displayName = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: roomPattern 2 with empty strings gives 10 02, two bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.roomPattern != 0) {
                output.writeInt32(2, this.roomPattern);
            }
            if (!this.displayName.equals("")) {
                output.writeString(3, this.displayName);
            }
            if (!this.url.equals("")) {
                output.writeString(4, this.url);
            }
            super.writeTo(output);
        }

        /**
         * Returns 2 for that example; each non-empty string adds 2 bytes plus its UTF-8 length
         * while it is under 128 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.roomPattern != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.roomPattern);
            }
            if (!this.displayName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.displayName);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
            }
            return size;
        }

        /**
         * Fields may arrive in any order; a repeated field keeps its last value.
         */
        @Override
        public RoomPattern mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 16:
                        this.roomPattern = input.readInt32();
                        break;
                    case 26:
                        this.displayName = input.readString();
                        break;
                    case 34:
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
         * Fresh RoomPattern from a complete byte array.
         */
        public static RoomPattern parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomPattern(), data);
        }
    }

    /**
     * Fields on the wire: 1 effect (repeated Effect), 2 gapVal (int64), 3 giftId (int32), 4 giftNum
     * (int32), 5 icon (string), 6 id (int64), 7 level (int32), 8 name (string), 9 ranking (int32),
     * 10 resTime (int32), 11 roomId (int64), 12 sex (int32), 13 value (int64).
     */
    final class RoomRank extends MessageNano {
        /**
         * Shared zero-length RoomRank array.
         */
        private static volatile RoomRank[] _emptyArray;

        /**
         * Repeated Effect, never null after clear, which installs the shared empty array. writeTo
         * also accepts null and skips null slots.
         */
        public Effect[] effect;

        /**
         * int64 on field 2, tag 16.
         */
        public long gapVal;

        public int giftId;

        public int giftNum;

        /**
         * String on field 5; must be non-null for writeTo.
         */
        public String icon;

        public long id;

        public int level;

        public String name;

        /**
         * int32 here, while RankItem.ranking is a string.
         */
        public int ranking;

        /**
         * int32 on field 10, tag 80.
         */
        public int resTime;

        public long roomId;

        public int sex;

        /**
         * int64 on field 13, tag 104, the last field in this message.
         */
        public long value;

        /**
         * Same lazy shared-array construction as the other messages.
         */
        public static RoomRank[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear, so effect starts as the shared empty array.
         */
        public RoomRank() {
            clear();
        }

        public RoomRank clear() {
            // Points at the shared zero-length array; it has no slots, and mergeFrom builds a new
            // array rather than writing into it, so instances never share elements.
            effect = Effect.emptyArray();
            gapVal = 0L;
            giftId = 0;
            giftNum = 0;
            icon = "";
            id = 0L;
            level = 0;
            name = "";
            ranking = 0;
            resTime = 0;
            roomId = 0L;
            sex = 0;
            value = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element goes out as its own field-1 record. Two effects each holding
            // only id 7 give 0A 02 10 07 0A 02 10 07, eight bytes.
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    Effect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.gapVal != 0L) {
                output.writeInt64(2, this.gapVal);
            }
            if (this.giftId != 0) {
                output.writeInt32(3, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeInt32(4, this.giftNum);
            }
            if (!this.icon.equals("")) {
                output.writeString(5, this.icon);
            }
            if (this.id != 0L) {
                output.writeInt64(6, this.id);
            }
            if (this.level != 0) {
                output.writeInt32(7, this.level);
            }
            if (!this.name.equals("")) {
                output.writeString(8, this.name);
            }
            if (this.ranking != 0) {
                output.writeInt32(9, this.ranking);
            }
            if (this.resTime != 0) {
                output.writeInt32(10, this.resTime);
            }
            if (this.roomId != 0L) {
                output.writeInt64(11, this.roomId);
            }
            if (this.sex != 0) {
                output.writeInt32(12, this.sex);
            }
            if (this.value != 0L) {
                output.writeInt64(13, this.value);
            }
            // The base class adds nothing after the scalar fields.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Returns 8 for the two-effect example above, skipping null slots just as writeTo
            // does.
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    Effect element = this.effect[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.gapVal != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.gapVal);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftNum);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.id);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.level);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.name);
            }
            if (this.ranking != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.ranking);
            }
            if (this.resTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.resTime);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.roomId);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.sex);
            }
            if (this.value != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, this.value);
            }
            return size;
        }

        /**
         * Scalars are overwritten, and effect records are appended to the existing array rather
         * than replacing it.
         */
        @Override
        public RoomRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts how many field-1 records follow back to back, starting with the
                        // one whose tag was just read, then rewinds the input, so one allocation
                        // covers the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Starts after any elements already present, so parsing appends: 2
                        // existing effects plus a run of 3 gives a 5-slot array with i starting at
                        // 2.
                        int i = this.effect == null ? 0 : this.effect.length;
                        Effect[] newArray = new Effect[i + arrayLength];
                        if (i != 0) {
                            // Copies the existing elements into the front of the larger array.
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        // Reads all but the last element of the run; each readTag consumes the
                        // field-1 tag before the next element, which the count has shown is there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Effect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming the tag that follows, leaving
                        // it for the outer loop's readTag.
                        newArray[i] = new Effect();
                        input.readMessage(newArray[i]);
                        // A run split by other fields is handled as separate runs, each appending,
                        // so the final order matches the wire order.
                        this.effect = newArray;
                        break;
                    }
                    case 16:
                        this.gapVal = input.readInt64();
                        break;
                    case 24:
                        this.giftId = input.readInt32();
                        break;
                    case 32:
                        this.giftNum = input.readInt32();
                        break;
                    case 42:
                        this.icon = input.readString();
                        break;
                    case 48:
                        this.id = input.readInt64();
                        break;
                    case 56:
                        this.level = input.readInt32();
                        break;
                    case 66:
                        this.name = input.readString();
                        break;
                    case 72:
                        this.ranking = input.readInt32();
                        break;
                    case 80:
                        this.resTime = input.readInt32();
                        break;
                    case 88:
                        this.roomId = input.readInt64();
                        break;
                    case 96:
                        this.sex = input.readInt32();
                        break;
                    case 104:
                        this.value = input.readInt64();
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
         * Fresh RoomRank; its effect array holds exactly the field-1 records in the input.
         */
        public static RoomRank parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomRank(), data);
        }
    }

    /**
     * Fields on the wire: 1 player (FriendInfo).
     */
    final class RoomUser extends MessageNano {
        /**
         * Shared zero-length RoomUser array.
         */
        private static volatile RoomUser[] _emptyArray;

        /**
         * Only field of this message; null means nothing is written, so a RoomUser with no player
         * serializes to zero bytes.
         */
        public FriendInfo player;

        /**
         * Double-checked lazy creation on the library lock.
         */
        public static RoomUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear, leaving player null.
         */
        public RoomUser() {
            clear();
        }

        /**
         * Drops the player reference and the cached size; returns this.
         */
        public RoomUser clear() {
            player = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the player as one length-delimited field-1 record when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.player != null) {
                output.writeMessage(1, this.player);
            }
            super.writeTo(output);
        }

        /**
         * Sizes that record: 1 tag byte, the length varint and the nested FriendInfo's size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
            }
            return size;
        }

        /**
         * A player record merges into an existing FriendInfo, so two records combine their fields.
         */
        @Override
        public RoomUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited.
                    case 10:
                        if (this.player == null) {
                            this.player = new FriendInfo();
                        }
                        input.readMessage(this.player);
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
         * Fresh RoomUser from a complete byte array.
         */
        public static RoomUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomUser(), data);
        }
    }

    /**
     * Fields on the wire: 1 billPlayer (GameMessages2.SkillState), 2 certifs (repeated CertifInfo),
     * 3 charmWeekRank (int32), 4 clan (ClanInfo), 5 effect (repeated Effect), 6 fansNum (int32), 7
     * friendAlias (string), 8 friendType (int32), 9 player (FriendInfo), 10 playerGiftRank
     * (repeated GiftRank), 11 roomIcon (string), 12 roomId (int64), 13 roomName (string), 14
     * showRoomInfo (bool), 15 user (RoomMessages2.UserInfo), 16 wealthWeekRank (int32).
     */
    final class UserDetail extends MessageNano {
        /**
         * Shared zero-length UserDetail array.
         */
        private static volatile UserDetail[] _emptyArray;

        /**
         * Nested message on field 1; null means absent.
         */
        public GameMessages2.SkillState billPlayer;

        /**
         * Repeated CertifInfo, which carries no fields, so every element written costs two bytes
         * (12 00), and parsing only counts them.
         */
        public CertifInfo[] certifs;

        /**
         * int32 on field 3, tag 24.
         */
        public int charmWeekRank;

        /**
         * Nested ClanInfo on field 4; created on first parse and merged into after that.
         */
        public ClanInfo clan;

        /**
         * Repeated Effect on field 5, tag 42, appended during parsing the same way as
         * RoomRank.effect.
         */
        public Effect[] effect;

        public int fansNum;

        public String friendAlias;

        public int friendType;

        public FriendInfo player;

        /**
         * Repeated GiftRank, also empty per element, so each costs the two bytes 52 00.
         */
        public GiftRank[] playerGiftRank;

        public String roomIcon;

        public long roomId;

        public String roomName;

        /**
         * bool on field 14, written only when true.
         */
        public boolean showRoomInfo;

        /**
         * Nested message on field 15; parsing merges into an existing instance.
         */
        public RoomMessages2.UserInfo user;

        /**
         * Field 16, whose tag 128 takes two bytes.
         */
        public int wealthWeekRank;

        /**
         * Same lazy shared-array pattern as the other messages.
         */
        public static UserDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear, so arrays start as shared empty arrays and nested messages as null.
         */
        public UserDetail() {
            clear();
        }

        /**
         * Gives the three repeated fields shared zero-length arrays and drops the four nested
         * references; strings go back to "" so writeTo's equals checks stay valid.
         */
        public UserDetail clear() {
            billPlayer = null;
            certifs = CertifInfo.emptyArray();
            charmWeekRank = 0;
            clan = null;
            effect = Effect.emptyArray();
            fansNum = 0;
            friendAlias = "";
            friendType = 0;
            player = null;
            playerGiftRank = GiftRank.emptyArray();
            roomIcon = "";
            roomId = 0L;
            roomName = "";
            showRoomInfo = false;
            user = null;
            wealthWeekRank = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.billPlayer != null) {
                output.writeMessage(1, this.billPlayer);
            }
            // Three certifs give 12 00 12 00 12 00, six bytes; null slots are skipped.
            if (this.certifs != null && this.certifs.length > 0) {
                for (int i = 0; i < this.certifs.length; i++) {
                    CertifInfo element = this.certifs[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.charmWeekRank != 0) {
                output.writeInt32(3, this.charmWeekRank);
            }
            if (this.clan != null) {
                output.writeMessage(4, this.clan);
            }
            // Each non-null Effect becomes its own field-5 record.
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    Effect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.fansNum != 0) {
                output.writeInt32(6, this.fansNum);
            }
            if (!this.friendAlias.equals("")) {
                output.writeString(7, this.friendAlias);
            }
            if (this.friendType != 0) {
                output.writeInt32(8, this.friendType);
            }
            if (this.player != null) {
                output.writeMessage(9, this.player);
            }
            // Each non-null GiftRank becomes its own field-10 record of two bytes.
            if (this.playerGiftRank != null && this.playerGiftRank.length > 0) {
                for (int i = 0; i < this.playerGiftRank.length; i++) {
                    GiftRank element = this.playerGiftRank[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            if (!this.roomIcon.equals("")) {
                output.writeString(11, this.roomIcon);
            }
            if (this.roomId != 0L) {
                output.writeInt64(12, this.roomId);
            }
            if (!this.roomName.equals("")) {
                output.writeString(13, this.roomName);
            }
            if (this.showRoomInfo) {
                output.writeBool(14, this.showRoomInfo);
            }
            if (this.user != null) {
                output.writeMessage(15, this.user);
            }
            if (this.wealthWeekRank != 0) {
                output.writeInt32(16, this.wealthWeekRank);
            }
            // The base class adds nothing, so skipped fields are not echoed back.
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo for all sixteen fields, including the per-element loops over the
         * three arrays.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.billPlayer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.billPlayer);
            }
            if (this.certifs != null && this.certifs.length > 0) {
                for (int i = 0; i < this.certifs.length; i++) {
                    CertifInfo element = this.certifs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.charmWeekRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.charmWeekRank);
            }
            if (this.clan != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.clan);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    Effect element = this.effect[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.fansNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.fansNum);
            }
            if (!this.friendAlias.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.friendAlias);
            }
            if (this.friendType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.friendType);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.player);
            }
            if (this.playerGiftRank != null && this.playerGiftRank.length > 0) {
                for (int i = 0; i < this.playerGiftRank.length; i++) {
                    GiftRank element = this.playerGiftRank[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (!this.roomIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.roomIcon);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.roomId);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.roomName);
            }
            if (this.showRoomInfo) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.showRoomInfo);
            }
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.user);
            }
            if (this.wealthWeekRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.wealthWeekRank);
            }
            return size;
        }

        /**
         * Nested messages merge into existing ones, arrays grow by appending, and scalars are
         * overwritten.
         */
        @Override
        public UserDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // The nested message is created only on first sight, so repeated field-1
                        // records merge into one object.
                        if (this.billPlayer == null) {
                            this.billPlayer = new GameMessages2.SkillState();
                        }
                        input.readMessage(this.billPlayer);
                        break;
                    case 18: {
                        // Counts the back-to-back field-2 records and rewinds, as in RoomRank.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.certifs == null ? 0 : this.certifs.length;
                        CertifInfo[] newArray = new CertifInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.certifs, 0, newArray, 0, i);
                        }
                        // Each readTag here consumes the field-2 tag between elements.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CertifInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element leaves the following tag for the outer loop.
                        newArray[i] = new CertifInfo();
                        input.readMessage(newArray[i]);
                        this.certifs = newArray;
                        break;
                    }
                    case 24:
                        this.charmWeekRank = input.readInt32();
                        break;
                    case 34:
                        if (this.clan == null) {
                            this.clan = new ClanInfo();
                        }
                        input.readMessage(this.clan);
                        break;
                    case 42: {
                        // Same append-by-run parsing, for field 5.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.effect == null ? 0 : this.effect.length;
                        Effect[] newArray = new Effect[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Effect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Effect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    }
                    case 48:
                        this.fansNum = input.readInt32();
                        break;
                    case 58:
                        this.friendAlias = input.readString();
                        break;
                    case 64:
                        this.friendType = input.readInt32();
                        break;
                    case 74:
                        if (this.player == null) {
                            this.player = new FriendInfo();
                        }
                        input.readMessage(this.player);
                        break;
                    case 82: {
                        // Same append-by-run parsing, for field 10.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i = this.playerGiftRank == null ? 0 : this.playerGiftRank.length;
                        GiftRank[] newArray = new GiftRank[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.playerGiftRank, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GiftRank();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GiftRank();
                        input.readMessage(newArray[i]);
                        this.playerGiftRank = newArray;
                        break;
                    }
                    case 90:
                        this.roomIcon = input.readString();
                        break;
                    case 96:
                        this.roomId = input.readInt64();
                        break;
                    case 106:
                        this.roomName = input.readString();
                        break;
                    case 112:
                        this.showRoomInfo = input.readBool();
                        break;
                    case 122:
                        if (this.user == null) {
                            this.user = new RoomMessages2.UserInfo();
                        }
                        input.readMessage(this.user);
                        break;
                    // 128 = 16 << 3, the two-byte tag of wealthWeekRank.
                    case 128:
                        this.wealthWeekRank = input.readInt32();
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
         * Fresh UserDetail from a complete byte array, arrays and nested messages included.
         */
        public static UserDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserDetail(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64), 2 playerId (int64), 3 visitState (int32), 4 visitorId
     * (int64), 5 nickname, 6 icon (string), 7 sex, 8 charmLevel, 9 wealthLevel (int32), 10 visitTime,
     * 11 roomId (int64), 12 totalNum (int32).
     */
    final class VisitorInfo extends MessageNano {
        /**
         * Shared zero-length VisitorInfo array.
         */
        private static volatile VisitorInfo[] _emptyArray;

        /**
         * int64 on field 1, tag 8.
         */
        public long id;

        /**
         * int64 on field 2, tag 16.
         */
        public long playerId;

        /**
         * int32 on field 3, tag 24.
         */
        public int visitState;

        /**
         * int64 on field 4, tag 32.
         */
        public long visitorId;

        /**
         * String on field 5; must be non-null for writeTo.
         */
        public String nickname;

        public String icon;

        public int sex;

        public int charmLevel;

        public int wealthLevel;

        /**
         * int64 on field 10, tag 80.
         */
        public long visitTime;

        public long roomId;

        /**
         * int32 on field 12, tag 96, the last field here.
         */
        public int totalNum;

        /**
         * Double-checked lazy creation on the library lock.
         */
        public static VisitorInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitorInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so all numbers start at 0 and strings at "".
         */
        public VisitorInfo() {
            clear();
        }

        /**
         * Resets all twelve fields and the cached size; returns this.
         */
        public VisitorInfo clear() {
            id = 0L;
            playerId = 0L;
            visitState = 0;
            visitorId = 0L;
            nickname = "";
            icon = "";
            sex = 0;
            charmLevel = 0;
            wealthLevel = 0;
            visitTime = 0L;
            roomId = 0L;
            totalNum = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: id 1 and roomId 2 give 08 01 58 02, four bytes, since 88 is 11 << 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (this.visitState != 0) {
                output.writeInt32(3, this.visitState);
            }
            if (this.visitorId != 0L) {
                output.writeInt64(4, this.visitorId);
            }
            if (!this.nickname.equals("")) {
                output.writeString(5, this.nickname);
            }
            if (!this.icon.equals("")) {
                output.writeString(6, this.icon);
            }
            if (this.sex != 0) {
                output.writeInt32(7, this.sex);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(8, this.charmLevel);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(9, this.wealthLevel);
            }
            if (this.visitTime != 0L) {
                output.writeInt64(10, this.visitTime);
            }
            if (this.roomId != 0L) {
                output.writeInt64(11, this.roomId);
            }
            if (this.totalNum != 0) {
                output.writeInt32(12, this.totalNum);
            }
            super.writeTo(output);
        }

        /**
         * Returns 4 for that example, matching writeTo's non-default checks.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (this.visitState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.visitState);
            }
            if (this.visitorId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.visitorId);
            }
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.nickname);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.charmLevel);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.wealthLevel);
            }
            if (this.visitTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.visitTime);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.roomId);
            }
            if (this.totalNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.totalNum);
            }
            return size;
        }

        /**
         * Fields may come in any order; each matched tag overwrites its field.
         */
        @Override
        public VisitorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 24:
                        this.visitState = input.readInt32();
                        break;
                    case 32:
                        this.visitorId = input.readInt64();
                        break;
                    case 42:
                        this.nickname = input.readString();
                        break;
                    // Tag 50 is 6 << 3 | 2, the icon string.
                    case 50:
                        this.icon = input.readString();
                        break;
                    case 56:
                        this.sex = input.readInt32();
                        break;
                    case 64:
                        this.charmLevel = input.readInt32();
                        break;
                    case 72:
                        this.wealthLevel = input.readInt32();
                        break;
                    case 80:
                        this.visitTime = input.readInt64();
                        break;
                    case 88:
                        this.roomId = input.readInt64();
                        break;
                    case 96:
                        this.totalNum = input.readInt32();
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
         * Fresh VisitorInfo from a complete byte array.
         */
        public static VisitorInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitorInfo(), data);
        }
    }
}
