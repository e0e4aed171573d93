/*
 * Defines the wire messages of the game logic protocol as MessageNano subclasses whose public
 * fields callers set or read directly. Each constructor calls clear to put every field at its
 * default. Serializing runs computeSerializedSize, whose result MessageNano caches in cachedSize,
 * and then writeTo; both handle the same non-default fields in ascending field-number order.
 * Parsing goes through the static parseFrom methods into mergeFrom, which reads tags until the
 * input ends or an end-group tag appears, and skips tags it does not know. SSC000010 embeds an
 * SCS000010 and SSC000000 embeds three Common messages, each read by that type's own mergeFrom.
 */
package proto.client.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * 游戏逻辑协议
 */
public interface Logic {
    /**
     * The two channel values 0 and 1 are exactly the numbers SCS000010.mergeFrom keeps for its
     * channel field. A channel read as any other number is consumed and dropped.
     */
    public static final int CHANNEL_ZERO = 0; // 0通道
    public static final int CHANNEL_SCENE = 1; // 场景频道

    /**
     * Carries a single string in field 1, so its only known wire tag is 10 (field 1 shifted left
     * by three, OR wire type 2 for length-delimited).
     */
    public final static class LoginReq extends MessageNano {
        /**
         * A shared zero-length array, created on first use. The field is volatile so the
         * double-checked locking in emptyArray hands other threads a fully built array.
         */
        private static volatile LoginReq[] _emptyArray;

        public static LoginReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the library's shared lock object. The second null check inside the lock
                // is needed because another thread may have created the array between the first
                // check and taking the lock; without it a second array could replace the first.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String key;

        public LoginReq() {
            clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1, so a size cached by an
         * earlier getSerializedSize is not reused after the reset. The constructor relies on this
         * to leave key as "" rather than null, and writeTo and computeSerializedSize call equals
         * on key.
         */
        public LoginReq clear() {
            key = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty key is not written at all. A reader that finds no field 1 keeps the "" left
            // by clear, so the round trip still yields the same value.
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each condition here must mirror the one in writeTo, or the cached size will disagree
            // with the bytes actually written. For example, key "abc" adds 1 tag byte, 1 length
            // byte and 3 UTF-8 bytes, so 5 in total.
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            return size;
        }

        @Override
        public LoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Merges into the current object rather than replacing it: fields absent from the
            // input keep their present values, and a field that appears twice ends with the last
            // value read. readTag returns 0 once the input is exhausted, which ends the loop.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped, so input carrying extra fields still parses.
                    // parseUnknownField returns false only for an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.key = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Creates a fresh message and merges the whole array into it. Malformed bytes surface as
         * InvalidProtocolBufferNanoException, and an empty array yields a message with all
         * defaults.
         */
        public static LoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginReq(), data);
        }

        /**
         * Reads from the stream's current position until readTag gives 0 or an end-group tag is
         * met. Any limit the caller has pushed on the stream bounds the read.
         */
        public static LoginReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LoginReq().mergeFrom(input);
        }
    }

    /**
     * Holds one signed 64-bit account id in field 1, sent as a zigzag varint under tag 8.
     */
    public final static class LoginRes extends MessageNano {
        private static volatile LoginRes[] _emptyArray;

        public static LoginRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long accountId;

        public LoginRes() {
            clear();
        }

        public LoginRes clear() {
            accountId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default and is omitted. The zigzag encoding keeps small negatives short:
            // 1 encodes as varint 2 and -1 as varint 1, so either value takes 2 bytes with its
            // tag.
            if (this.accountId != 0L) {
                output.writeSInt64(1, this.accountId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.accountId);
            }
            return size;
        }

        @Override
        public LoginRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 with wire type 0 (varint). readSInt64 undoes the zigzag mapping
                // used by writeSInt64.
                case 8: {
                    this.accountId = input.readSInt64();
                    break;
                }
                }
            }
        }

        /**
         * An empty array parses to accountId 0, the same value as a response that omitted the
         * field.
         */
        public static LoginRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginRes(), data);
        }

        public static LoginRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LoginRes().mergeFrom(input);
        }
    }

    /**
     * Six fields numbered 1 to 6. Field 3 is the only one whose value is checked on read.
     */
    public final static class SCS000000 extends MessageNano {
        private static volatile SCS000000[] _emptyArray;

        public static SCS000000[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SCS000000[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String key;
        public boolean reconnect;
        /**
         * writeTo sends any nonzero value, but mergeFrom keeps only 0, 1, 20, 40, 80 or 100. A
         * value outside that set survives serializing and is lost on parsing.
         */
        public int deviceType;
        public String deviceId;
        public String pushToken;
        public String version;

        public SCS000000() {
            clear();
        }

        /**
         * Sets every string to "" so the equals calls in writeTo and computeSerializedSize have a
         * non-null receiver. reconnect and deviceType go to false and 0, which writeTo omits.
         */
        public SCS000000 clear() {
            key = "";
            reconnect = false;
            deviceType = 0;
            deviceId = "";
            pushToken = "";
            version = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            // Only true is written. An absent field 2 leaves false after parsing.
            if (this.reconnect != false) {
                output.writeBool(2, this.reconnect);
            }
            // Written as a plain int32 varint, not zigzag. Each accepted value is below 128 and
            // fits in one byte, so deviceType 100 costs 2 bytes with its tag.
            if (this.deviceType != 0) {
                output.writeInt32(3, this.deviceType);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(4, this.deviceId);
            }
            if (!this.pushToken.equals("")) {
                output.writeString(5, this.pushToken);
            }
            if (!this.version.equals("")) {
                output.writeString(6, this.version);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Branches follow writeTo exactly. For example, reconnect true adds 2 bytes (tag 16
            // plus one value byte), and version "1.0" adds 1 + 1 + 3 = 5.
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (this.reconnect != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.reconnect);
            }
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.deviceType);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.deviceId);
            }
            if (!this.pushToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.pushToken);
            }
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.version);
            }
            return size;
        }

        @Override
        public SCS000000 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 10, 16, 24, 34, 42 and 50 are fields 1 to 6. Strings use wire type 2 and
                // the bool and int use wire type 0.
                case 10: {
                    this.key = input.readString();
                    break;
                }
                case 16: {
                    this.reconnect = input.readBool();
                    break;
                }
                case 24: {
                    // The value is always read so the stream advances, then filtered. An unlisted
                    // number such as 5 is discarded and deviceType keeps its previous value, which
                    // is 0 on a fresh parse.
                    int value = input.readInt32();
                    switch (value) {
                    case 0:
                    case 1:
                    case 20:
                    case 40:
                    case 80:
                    case 100:
                        this.deviceType = value;
                        break;
                    }
                    break;
                }
                case 34: {
                    this.deviceId = input.readString();
                    break;
                }
                case 42: {
                    this.pushToken = input.readString();
                    break;
                }
                case 50: {
                    this.version = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * A fresh instance means a rejected deviceType leaves 0 rather than a stale value.
         */
        public static SCS000000 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCS000000(), data);
        }

        public static SCS000000 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SCS000000().mergeFrom(input);
        }
    }

    /**
     * Holds a type number plus three nested Common messages in fields 2, 3 and 5. No field 4 is
     * read or written, so a field 4 on the wire is skipped by the default branch.
     */
    public final static class SSC000000 extends MessageNano {
        private static volatile SSC000000[] _emptyArray;

        public static SSC000000[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SSC000000[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;
        /**
         * The nested fields stay null when absent. They are created only while parsing, so a
         * reader must test each for null before use.
         */
        public Common.Player player;
        public Common.Money money;
        public Common.Account account;

        public SSC000000() {
            clear();
        }

        public SSC000000 clear() {
            type = 0;
            // Null, not an empty instance, marks a nested message as absent. writeTo and
            // computeSerializedSize omit a null field but write a present one even if all its
            // fields are defaults.
            player = null;
            money = null;
            account = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                // type goes out as an unsigned varint under tag 8, and zero is omitted.
                output.writeUInt32(1, this.type);
            }
            if (this.player != null) {
                // writeMessage writes the tag, a length prefix taken from the nested message's
                // size, and then the nested bytes. If a nested field changes after sizing, the
                // prefix can go stale.
                output.writeMessage(2, this.player);
            }
            if (this.money != null) {
                output.writeMessage(3, this.money);
            }
            if (this.account != null) {
                output.writeMessage(5, this.account);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
            }
            if (this.player != null) {
                // computeMessageSize asks the nested message for its serialized size, which that
                // message caches in its own cachedSize. The sum is tag byte + length varint +
                // nested size.
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.player);
            }
            if (this.money != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.money);
            }
            if (this.account != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.account);
            }
            return size;
        }

        @Override
        public SSC000000 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.type = input.readUInt32();
                    break;
                }
                case 18: {
                    // The existing instance is reused, so a second occurrence of field 2 merges
                    // into the first instead of replacing it. A new Common.Player is made only
                    // when none exists yet.
                    if (this.player == null) {
                        this.player = new Common.Player();
                    }
                    // readMessage reads the length prefix, limits the stream to that many bytes,
                    // and runs the nested mergeFrom within that limit.
                    input.readMessage(this.player);
                    break;
                }
                case 26: {
                    if (this.money == null) {
                        this.money = new Common.Money();
                    }
                    input.readMessage(this.money);
                    break;
                }
                // Tag 42 is field 5 with wire type 2, so the account sits at field 5 even though
                // it is the third nested field.
                case 42: {
                    if (this.account == null) {
                        this.account = new Common.Account();
                    }
                    input.readMessage(this.account);
                    break;
                }
                }
            }
        }

        /**
         * An empty array gives type 0 and all three nested fields null.
         */
        public static SSC000000 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SSC000000(), data);
        }

        public static SSC000000 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SSC000000().mergeFrom(input);
        }
    }

    /**
     * Carries charm, a player id and a name in fields 1 to 3. charm is an unsigned varint while
     * playerId is zigzag-encoded.
     */
    public final static class SSC000004 extends MessageNano {
        private static volatile SSC000004[] _emptyArray;

        public static SSC000004[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SSC000004[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Written with writeUInt64, so the varint holds the raw 64-bit value. For example, 300
         * encodes as the two bytes 0xAC 0x02.
         */
        public long charm;
        public long playerId;
        public String name;

        public SSC000004() {
            clear();
        }

        public SSC000004 clear() {
            charm = 0L;
            playerId = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // With its tag byte, charm 300 takes 3 bytes. Zero is omitted.
            if (this.charm != 0L) {
                output.writeUInt64(1, this.charm);
            }
            // Zigzag doubles a positive id before encoding, so playerId 300 becomes varint 600,
            // also 2 bytes plus the tag.
            if (this.playerId != 0L) {
                output.writeSInt64(2, this.playerId);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must match writeTo. For example, charm 300, playerId 300 and name "ab" sum to 3 + 3
            // + 4 = 10 bytes.
            int size = super.computeSerializedSize();
            if (this.charm != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.charm);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.playerId);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            return size;
        }

        @Override
        public SSC000004 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 8, 16 and 26 are fields 1, 2 and 3. The first two are varints and the third
                // is length-delimited.
                case 8: {
                    this.charm = input.readUInt64();
                    break;
                }
                case 16: {
                    this.playerId = input.readSInt64();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * A missing name parses to "", the same as an empty one sent by writeTo.
         */
        public static SSC000004 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SSC000004(), data);
        }

        public static SSC000004 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SSC000004().mergeFrom(input);
        }
    }

    /**
     * Same layout as SSC000004, except that field 1 is a 32-bit wealth value sent as an unsigned
     * varint.
     */
    public final static class SSC000006 extends MessageNano {
        private static volatile SSC000006[] _emptyArray;

        public static SSC000006[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SSC000006[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int wealth;
        public long playerId;
        public String name;

        public SSC000006() {
            clear();
        }

        public SSC000006 clear() {
            wealth = 0;
            playerId = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero wealth is omitted. For example, wealth 1 costs 2 bytes (tag 8 and value 1).
            if (this.wealth != 0) {
                output.writeUInt32(1, this.wealth);
            }
            if (this.playerId != 0L) {
                output.writeSInt64(2, this.playerId);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Branches mirror writeTo so the cached size matches the bytes written.
            int size = super.computeSerializedSize();
            if (this.wealth != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.wealth);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.playerId);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            return size;
        }

        @Override
        public SSC000006 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // readUInt32 returns the varint as a Java int. Tag 8 is field 1 as a varint.
                case 8: {
                    this.wealth = input.readUInt32();
                    break;
                }
                case 16: {
                    this.playerId = input.readSInt64();
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * An empty array yields wealth 0, playerId 0 and name "".
         */
        public static SSC000006 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SSC000006(), data);
        }

        public static SSC000006 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SSC000006().mergeFrom(input);
        }
    }

    /**
     * Holds a device type and device id in fields 1 and 2, the same pair that SCS000000 carries in
     * fields 3 and 4.
     */
    public final static class SSC00000A extends MessageNano {
        private static volatile SSC00000A[] _emptyArray;

        public static SSC00000A[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SSC00000A[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Restricted on read to 0, 1, 20, 40, 80 or 100, as in SCS000000. writeTo sends any
         * nonzero value unchecked.
         */
        public int deviceType;
        public String deviceId;

        public SSC00000A() {
            clear();
        }

        public SSC00000A clear() {
            deviceType = 0;
            deviceId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Plain int32 varint under tag 8. Zero is omitted.
            if (this.deviceType != 0) {
                output.writeInt32(1, this.deviceType);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(2, this.deviceId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // For example, deviceType 20 and deviceId "x" give 2 + 3 = 5 bytes.
            int size = super.computeSerializedSize();
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.deviceType);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
            }
            return size;
        }

        @Override
        public SSC00000A mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // The number is always consumed. Only the listed values replace deviceType, so
                    // a field 1 holding 7 leaves the earlier value, which is 0 after a fresh
                    // parse.
                    int value = input.readInt32();
                    switch (value) {
                    case 0:
                    case 1:
                    case 20:
                    case 40:
                    case 80:
                    case 100:
                        this.deviceType = value;
                        break;
                    }
                    break;
                }
                // Tag 18 is field 2 with wire type 2.
                case 18: {
                    this.deviceId = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * The deviceType filter in mergeFrom applies here too.
         */
        public static SSC00000A parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SSC00000A(), data);
        }

        public static SSC00000A parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SSC00000A().mergeFrom(input);
        }
    }

    /**
     * A single 32-bit serverTime in field 1, sent as an unsigned varint.
     */
    public final static class SSC000007 extends MessageNano {
        private static volatile SSC000007[] _emptyArray;

        public static SSC000007[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SSC000007[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Zero is the default and is not written, so a reader cannot tell zero from an absent
         * value.
         */
        public int serverTime;

        public SSC000007() {
            clear();
        }

        public SSC000007 clear() {
            serverTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // For example, serverTime 1 takes 2 bytes; a value at or above 2^28 needs a 5-byte
            // varint.
            if (this.serverTime != 0) {
                output.writeUInt32(1, this.serverTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo's single branch.
            int size = super.computeSerializedSize();
            if (this.serverTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.serverTime);
            }
            return size;
        }

        @Override
        public SSC000007 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint. A repeated field 1 leaves the last value read.
                    this.serverTime = input.readUInt32();
                    break;
                }
                }
            }
        }

        /**
         * An empty array gives serverTime 0.
         */
        public static SSC000007 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SSC000007(), data);
        }

        public static SSC000007 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SSC000007().mergeFrom(input);
        }
    }

    /**
     * A chat message in five fields. SSC000010 also embeds it as its field 2, so its mergeFrom
     * also runs on the embedded copy.
     */
    public final static class SCS000010 extends MessageNano {
        private static volatile SCS000010[] _emptyArray;

        public static SCS000010[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SCS000010[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only 0 and 1 survive parsing, matching CHANNEL_ZERO and CHANNEL_SCENE. writeTo sends any
         * nonzero value.
         */
        public int channel;
        public String content;
        /**
         * Defaults to the library's shared EMPTY_BYTES array rather than null, so the
         * Arrays.equals checks in writeTo and computeSerializedSize have an array to compare.
         */
        public byte[] options;
        public long toId;
        public boolean isPrivate;

        public SCS000010() {
            clear();
        }

        public SCS000010 clear() {
            channel = 0;
            content = "";
            // Assigns the shared empty array instead of allocating a new one on every clear.
            options = WireFormatNano.EMPTY_BYTES;
            toId = 0L;
            isPrivate = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.channel != 0) {
                output.writeInt32(1, this.channel);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            // Arrays.equals compares contents, so any zero-length options array is omitted, not
            // only the shared one.
            if (!Arrays.equals(this.options, WireFormatNano.EMPTY_BYTES)) {
                // writeBytes writes the tag, a length varint, and then the raw bytes.
                output.writeBytes(3, this.options);
            }
            if (this.toId != 0L) {
                output.writeSInt64(4, this.toId);
            }
            if (this.isPrivate != false) {
                output.writeBool(5, this.isPrivate);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Follows writeTo. For example, channel 1 (2 bytes) plus 3 option bytes (1 + 1 + 3 =
            // 5) gives 7.
            int size = super.computeSerializedSize();
            if (this.channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.channel);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }
            if (!Arrays.equals(this.options, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.options);
            }
            if (this.toId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(4, this.toId);
            }
            if (this.isPrivate != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isPrivate);
            }
            return size;
        }

        @Override
        public SCS000010 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // The channel is always read so the stream advances. A value such as 2 is
                    // discarded and channel keeps its prior value, which is 0 on a fresh parse.
                    int value = input.readInt32();
                    switch (value) {
                    case 0:
                    case 1:
                        this.channel = value;
                        break;
                    }
                    break;
                }
                case 18: {
                    this.content = input.readString();
                    break;
                }
                // Tag 26 is field 3 with wire type 2.
                case 26: {
                    this.options = input.readBytes();
                    break;
                }
                // Tags 32 and 40 are fields 4 and 5 as varints. toId is zigzag-decoded.
                case 32: {
                    this.toId = input.readSInt64();
                    break;
                }
                case 40: {
                    this.isPrivate = input.readBool();
                    break;
                }
                }
            }
        }

        /**
         * An empty array yields channel 0, empty content and options, toId 0 and isPrivate false.
         */
        public static SCS000010 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SCS000010(), data);
        }

        public static SCS000010 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SCS000010().mergeFrom(input);
        }
    }

    /**
     * Wraps an SCS000010 chat in field 2 together with a player id, a name, two levels, two flag
     * words and a charge flag in fields 1 and 3 to 9.
     */
    public final static class SSC000010 extends MessageNano {
        private static volatile SSC000010[] _emptyArray;

        public static SSC000010[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SSC000010[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null when absent. It is created only during parsing, so readers must test it before use.
         */
        public SCS000010 chat;
        /**
         * atTime and both level fields are zigzag-encoded 32-bit values. For example, -1 encodes
         * as varint 1 and 1 as varint 2.
         */
        public int atTime;
        public long playerId;
        public String name;
        public int wealthLevel;
        public int charmLevel;
        /**
         * flags and flags2 are zigzag 64-bit values in fields 7 and 8. Zero is omitted.
         */
        public long flags;
        public long flags2;
        public boolean isCharge;

        public SSC000010() {
            clear();
        }

        public SSC000010 clear() {
            // Setting chat to null means a cleared message writes no field 2.
            chat = null;
            atTime = 0;
            playerId = 0L;
            name = "";
            wealthLevel = 0;
            charmLevel = 0;
            flags = 0L;
            flags2 = 0L;
            isCharge = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, so playerId (field 1) comes before chat
            // (field 2) even though chat is declared first. mergeFrom accepts any order, so the
            // order only shapes the bytes.
            if (this.playerId != 0L) {
                output.writeSInt64(1, this.playerId);
            }
            if (this.chat != null) {
                // The embedded chat is written with its own non-default fields. A present but
                // all-default chat still produces a tag and a zero length.
                output.writeMessage(2, this.chat);
            }
            if (this.atTime != 0) {
                // Zigzag keeps negatives short: atTime -1 costs 2 bytes with its tag, against the
                // much longer varint a plain int32 encoding gives a negative number.
                output.writeSInt32(3, this.atTime);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (this.wealthLevel != 0) {
                output.writeSInt32(5, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                output.writeSInt32(6, this.charmLevel);
            }
            if (this.flags != 0L) {
                output.writeSInt64(7, this.flags);
            }
            if (this.flags2 != 0L) {
                output.writeSInt64(8, this.flags2);
            }
            if (this.isCharge != false) {
                output.writeBool(9, this.isCharge);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo branch for branch. The chat size comes from the embedded message's
            // own getSerializedSize, which also caches it there.
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.playerId);
            }
            if (this.chat != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.chat);
            }
            if (this.atTime != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(3, this.atTime);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(5, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(6, this.charmLevel);
            }
            if (this.flags != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(7, this.flags);
            }
            if (this.flags2 != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(8, this.flags2);
            }
            if (this.isCharge != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.isCharge);
            }
            return size;
        }

        @Override
        public SSC000010 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.playerId = input.readSInt64();
                    break;
                }
                case 18: {
                    // Reuses an existing chat so repeated occurrences merge. Parsing the embedded
                    // SCS000010 applies its channel filter, so an out-of-range channel inside chat
                    // is also dropped.
                    if (this.chat == null) {
                        this.chat = new SCS000010();
                    }
                    input.readMessage(this.chat);
                    break;
                }
                case 24: {
                    // Tags 24, 40 and 48 are fields 3, 5 and 6 as varints. readSInt32 reverses the
                    // zigzag used on write.
                    this.atTime = input.readSInt32();
                    break;
                }
                case 34: {
                    this.name = input.readString();
                    break;
                }
                case 40: {
                    this.wealthLevel = input.readSInt32();
                    break;
                }
                case 48: {
                    this.charmLevel = input.readSInt32();
                    break;
                }
                // Tags 56 and 64 are fields 7 and 8. A repeated occurrence overwrites the earlier
                // value rather than combining bits.
                case 56: {
                    this.flags = input.readSInt64();
                    break;
                }
                case 64: {
                    this.flags2 = input.readSInt64();
                    break;
                }
                // Tag 72 is field 9. Any nonzero varint reads as true.
                case 72: {
                    this.isCharge = input.readBool();
                    break;
                }
                }
            }
        }

        /**
         * An empty array leaves chat null and every other field at its default.
         */
        public static SSC000010 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SSC000010(), data);
        }

        public static SSC000010 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SSC000010().mergeFrom(input);
        }
    }

    /**
     * Carries a player id, a flag type and a flag value in fields 1 to 3. The type is an unsigned
     * varint and both longs are zigzag.
     */
    public final static class SSC000060 extends MessageNano {
        private static volatile SSC000060[] _emptyArray;

        public static SSC000060[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SSC000060[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int flagType;
        /**
         * Zigzag-encoded, so negative flag values stay short on the wire.
         */
        public long flagVal;

        public SSC000060() {
            clear();
        }

        public SSC000060 clear() {
            playerId = 0L;
            flagType = 0;
            flagVal = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each zero value is omitted. For example, playerId 1, flagType 2 and flagVal -1 each
            // take 2 bytes.
            if (this.playerId != 0L) {
                output.writeSInt64(1, this.playerId);
            }
            if (this.flagType != 0) {
                output.writeUInt32(2, this.flagType);
            }
            if (this.flagVal != 0L) {
                output.writeSInt64(3, this.flagVal);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Branches mirror writeTo. The example in writeTo sums to 6 bytes.
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.playerId);
            }
            if (this.flagType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.flagType);
            }
            if (this.flagVal != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(3, this.flagVal);
            }
            return size;
        }

        @Override
        public SSC000060 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 8, 16 and 24 are fields 1, 2 and 3, all varints.
                case 8: {
                    this.playerId = input.readSInt64();
                    break;
                }
                case 16: {
                    this.flagType = input.readUInt32();
                    break;
                }
                case 24: {
                    this.flagVal = input.readSInt64();
                    break;
                }
                }
            }
        }

        /**
         * An empty array gives all three fields 0.
         */
        public static SSC000060 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SSC000060(), data);
        }

        public static SSC000060 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SSC000060().mergeFrom(input);
        }
    }

    /**
     * Reply to userstatus Logout; the client reads no field of it.
     */
    public static final class LogoutRes extends MessageNano {
        /**
         * Lazily created zero-length array, following the same double-checked pattern as the other
         * messages.
         */
        private static volatile LogoutRes[] _emptyArray;

        public static LogoutRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogoutRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LogoutRes() {
            clear();
        }

        /**
         * With no fields of its own, clear only drops the cached size.
         */
        public LogoutRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds nothing to the base size, so the message serializes to no bytes of its own.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public LogoutRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Having no known fields, mergeFrom sends every nonzero tag to parseUnknownField,
            // which skips it. Any well-formed input therefore yields the same empty message.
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
         * Any well-formed payload parses, and an empty array does too.
         */
        public static LogoutRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LogoutRes(), data);
        }

        public static LogoutRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LogoutRes().mergeFrom(input);
        }
    }

    /**
     * Pushed when the account is put off the long link; the client reads no field of it.
     */
    public static final class KickOffPush extends MessageNano {
        /**
         * Same lazy double-checked creation as the other messages.
         */
        private static volatile KickOffPush[] _emptyArray;

        public static KickOffPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KickOffPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KickOffPush() {
            clear();
        }

        /**
         * Like LogoutRes, clear only invalidates the cached size.
         */
        public KickOffPush clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Contributes no bytes beyond the base size.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public KickOffPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // All tags are skipped through parseUnknownField, so parsing only checks that the
            // payload is well-formed and consumes it.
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
         * Parsing an empty array succeeds, so a push with no payload still gives a usable
         * instance.
         */
        public static KickOffPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KickOffPush(), data);
        }

        public static KickOffPush parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KickOffPush().mergeFrom(input);
        }
    }
}
