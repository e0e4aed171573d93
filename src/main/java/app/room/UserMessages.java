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
     * Fields on the wire: 1 icon (string), 2 iconStatus (int32), 3 mind (string), 4 mindStatus
     * (int32), 5 nickName (string), 6 nickNameStatus (int32), 7 sign (string), 8 signStatus
     * (int32).
     */
    final class AuditDetailPush extends MessageNano {
        private static volatile AuditDetailPush[] _emptyArray;

        public String icon;

        public int iconStatus;

        public String mind;

        public int mindStatus;

        public String nickName;

        public int nickNameStatus;

        public String sign;

        public int signStatus;

        public static AuditDetailPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuditDetailPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AuditDetailPush() {
            clear();
        }

        public AuditDetailPush clear() {
            icon = "";
            iconStatus = 0;
            mind = "";
            mindStatus = 0;
            nickName = "";
            nickNameStatus = 0;
            sign = "";
            signStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (this.iconStatus != 0) {
                output.writeInt32(2, this.iconStatus);
            }
            if (!this.mind.equals("")) {
                output.writeString(3, this.mind);
            }
            if (this.mindStatus != 0) {
                output.writeInt32(4, this.mindStatus);
            }
            if (!this.nickName.equals("")) {
                output.writeString(5, this.nickName);
            }
            if (this.nickNameStatus != 0) {
                output.writeInt32(6, this.nickNameStatus);
            }
            if (!this.sign.equals("")) {
                output.writeString(7, this.sign);
            }
            if (this.signStatus != 0) {
                output.writeInt32(8, this.signStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (this.iconStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.iconStatus);
            }
            if (!this.mind.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.mind);
            }
            if (this.mindStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.mindStatus);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.nickName);
            }
            if (this.nickNameStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.nickNameStatus);
            }
            if (!this.sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.sign);
            }
            if (this.signStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.signStatus);
            }
            return size;
        }

        @Override
        public AuditDetailPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.icon = input.readString();
                        break;
                    case 16:
                        this.iconStatus = input.readInt32();
                        break;
                    case 26:
                        this.mind = input.readString();
                        break;
                    case 32:
                        this.mindStatus = input.readInt32();
                        break;
                    case 42:
                        this.nickName = input.readString();
                        break;
                    case 48:
                        this.nickNameStatus = input.readInt32();
                        break;
                    case 58:
                        this.sign = input.readString();
                        break;
                    case 64:
                        this.signStatus = input.readInt32();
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

        public static AuditDetailPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuditDetailPush(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class BanSpeakPush extends MessageNano {
        private static volatile BanSpeakPush[] _emptyArray;

        public static BanSpeakPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BanSpeakPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BanSpeakPush() {
            clear();
        }

        public BanSpeakPush clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public BanSpeakPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static BanSpeakPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BanSpeakPush(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 shortId (int64).
     */
    final class BroadcastShortId extends MessageNano {
        private static volatile BroadcastShortId[] _emptyArray;

        public long playerId;

        public long shortId;

        public static BroadcastShortId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastShortId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BroadcastShortId() {
            clear();
        }

        public BroadcastShortId clear() {
            playerId = 0L;
            shortId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.shortId != 0L) {
                output.writeInt64(2, this.shortId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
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
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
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

        public static BroadcastShortId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastShortId(), data);
        }
    }

    /**
     * Fields on the wire: 1 giftIcon (int32).
     */
    final class ChargeTodayPush extends MessageNano {
        private static volatile ChargeTodayPush[] _emptyArray;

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
            if (this.giftIcon != 0) {
                output.writeInt32(1, this.giftIcon);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftIcon != 0) {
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
     * Fields on the wire: 1 charm (int64), 2 charmLevel (int32), 3 id (int64).
     */
    final class CharmLevelPush extends MessageNano {
        private static volatile CharmLevelPush[] _emptyArray;

        public long charm;

        public int charmLevel;

        public long id;

        public static CharmLevelPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CharmLevelPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CharmLevelPush() {
            clear();
        }

        public CharmLevelPush clear() {
            charm = 0L;
            charmLevel = 0;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.charm != 0L) {
                output.writeInt64(1, this.charm);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(2, this.charmLevel);
            }
            if (this.id != 0L) {
                output.writeInt64(3, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.charm != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.charm);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.charmLevel);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
            }
            return size;
        }

        @Override
        public CharmLevelPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.id = input.readInt64();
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

        public static CharmLevelPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CharmLevelPush(), data);
        }
    }

    /**
     * Fields on the wire: 1 flagType (int32), 2 flagVal (int64).
     */
    final class FlagsChangePush extends MessageNano {
        private static volatile FlagsChangePush[] _emptyArray;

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

        public static PlayerFlagsKvPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerFlagsKvPush(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 playerId (int32).
     */
    final class PlayerIconChange extends MessageNano {
        private static volatile PlayerIconChange[] _emptyArray;

        public String icon;

        public int playerId;

        public static PlayerIconChange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerIconChange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerIconChange() {
            clear();
        }

        public PlayerIconChange clear() {
            icon = "";
            playerId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (this.playerId != 0) {
                output.writeInt32(2, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerIconChange mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.icon = input.readString();
                        break;
                    case 16:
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

        public static PlayerIconChange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerIconChange(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int32), 2 name (string).
     */
    final class PlayerNameChange extends MessageNano {
        private static volatile PlayerNameChange[] _emptyArray;

        public int id;

        public String name;

        public static PlayerNameChange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerNameChange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerNameChange() {
            clear();
        }

        public PlayerNameChange clear() {
            id = 0;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            return size;
        }

        @Override
        public PlayerNameChange mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 18:
                        this.name = input.readString();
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

        public static PlayerNameChange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerNameChange(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64), 2 wealth (int64), 3 wealthLevel (int32).
     */
    final class WealthLevelPush extends MessageNano {
        private static volatile WealthLevelPush[] _emptyArray;

        public long id;

        public long wealth;

        public int wealthLevel;

        public static WealthLevelPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WealthLevelPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WealthLevelPush() {
            clear();
        }

        public WealthLevelPush clear() {
            id = 0L;
            wealth = 0L;
            wealthLevel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (this.wealth != 0L) {
                output.writeInt64(2, this.wealth);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(3, this.wealthLevel);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.wealth != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.wealth);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.wealthLevel);
            }
            return size;
        }

        @Override
        public WealthLevelPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 16:
                        this.wealth = input.readInt64();
                        break;
                    case 24:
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

        public static WealthLevelPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WealthLevelPush(), data);
        }
    }
}
