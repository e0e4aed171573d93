package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the RoomMessages3 message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface RoomMessages3 {
    /**
     * Fields on the wire: 1 accompanyOnoff (bool).
     */
    final class AccompanyOnoffMessage extends MessageNano {
        private static volatile AccompanyOnoffMessage[] _emptyArray;

        public boolean accompanyOnoff;

        public static AccompanyOnoffMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccompanyOnoffMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccompanyOnoffMessage() {
            clear();
        }

        public AccompanyOnoffMessage clear() {
            accompanyOnoff = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.accompanyOnoff) {
                output.writeBool(1, this.accompanyOnoff);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accompanyOnoff) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.accompanyOnoff);
            }
            return size;
        }

        @Override
        public AccompanyOnoffMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.accompanyOnoff = input.readBool();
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

        public static AccompanyOnoffMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccompanyOnoffMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 accompanyOnoff (bool), 2 targetId (int64).
     */
    final class AccompanyToggle extends MessageNano {
        private static volatile AccompanyToggle[] _emptyArray;

        public boolean accompanyOnoff;

        public long targetId;

        public static AccompanyToggle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccompanyToggle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccompanyToggle() {
            clear();
        }

        public AccompanyToggle clear() {
            accompanyOnoff = false;
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.accompanyOnoff) {
                output.writeBool(1, this.accompanyOnoff);
            }
            if (this.targetId != 0L) {
                output.writeInt64(2, this.targetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accompanyOnoff) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.accompanyOnoff);
            }
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
            }
            return size;
        }

        @Override
        public AccompanyToggle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.accompanyOnoff = input.readBool();
                        break;
                    case 16:
                        this.targetId = input.readInt64();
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

        public static AccompanyToggle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccompanyToggle(), data);
        }
    }

    /**
     * Fields on the wire: 1 adminType (int32), 2 toPlayerId (int64).
     */
    final class AdminToPlayer extends MessageNano {
        private static volatile AdminToPlayer[] _emptyArray;

        public int adminType;

        public long toPlayerId;

        public static AdminToPlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AdminToPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AdminToPlayer() {
            clear();
        }

        public AdminToPlayer clear() {
            adminType = 0;
            toPlayerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.adminType != 0) {
                output.writeInt32(1, this.adminType);
            }
            if (this.toPlayerId != 0L) {
                output.writeInt64(2, this.toPlayerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.adminType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.adminType);
            }
            if (this.toPlayerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.toPlayerId);
            }
            return size;
        }

        @Override
        public AdminToPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.adminType = input.readInt32();
                        break;
                    case 16:
                        this.toPlayerId = input.readInt64();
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

        public static AdminToPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AdminToPlayer(), data);
        }
    }

    /**
     * Fields on the wire: 1 agodaKey (string).
     */
    final class AgodaKeyNotice extends MessageNano {
        private static volatile AgodaKeyNotice[] _emptyArray;

        public String agodaKey;

        public static AgodaKeyNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgodaKeyNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgodaKeyNotice() {
            clear();
        }

        public AgodaKeyNotice clear() {
            agodaKey = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agodaKey.equals("")) {
                output.writeString(1, this.agodaKey);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agodaKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agodaKey);
            }
            return size;
        }

        @Override
        public AgodaKeyNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.agodaKey = input.readString();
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

        public static AgodaKeyNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgodaKeyNotice(), data);
        }
    }

    /**
     * Fields on the wire: 1 isAuth (bool).
     */
    final class AuthStatusMessage extends MessageNano {
        private static volatile AuthStatusMessage[] _emptyArray;

        public boolean isAuth;

        public static AuthStatusMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuthStatusMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AuthStatusMessage() {
            clear();
        }

        public AuthStatusMessage clear() {
            isAuth = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isAuth) {
                output.writeBool(1, this.isAuth);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isAuth) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isAuth);
            }
            return size;
        }

        @Override
        public AuthStatusMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isAuth = input.readBool();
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

        public static AuthStatusMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthStatusMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 banQueueStatus (int32).
     */
    final class BanQueueStatus extends MessageNano {
        private static volatile BanQueueStatus[] _emptyArray;

        public int banQueueStatus;

        public static BanQueueStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BanQueueStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BanQueueStatus() {
            clear();
        }

        public BanQueueStatus clear() {
            banQueueStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banQueueStatus != 0) {
                output.writeInt32(1, this.banQueueStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.banQueueStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.banQueueStatus);
            }
            return size;
        }

        @Override
        public BanQueueStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.banQueueStatus = input.readInt32();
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

        public static BanQueueStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BanQueueStatus(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairBanSpeak (bool), 2 targetId (int64).
     */
    final class BanSpeakTarget extends MessageNano {
        private static volatile BanSpeakTarget[] _emptyArray;

        public boolean chairBanSpeak;

        public long targetId;

        public static BanSpeakTarget[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BanSpeakTarget[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BanSpeakTarget() {
            clear();
        }

        public BanSpeakTarget clear() {
            chairBanSpeak = false;
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairBanSpeak) {
                output.writeBool(1, this.chairBanSpeak);
            }
            if (this.targetId != 0L) {
                output.writeInt64(2, this.targetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairBanSpeak) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.chairBanSpeak);
            }
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
            }
            return size;
        }

        @Override
        public BanSpeakTarget mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairBanSpeak = input.readBool();
                        break;
                    case 16:
                        this.targetId = input.readInt64();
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

        public static BanSpeakTarget parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BanSpeakTarget(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ChairAction extends MessageNano {
        private static volatile ChairAction[] _emptyArray;

        public static ChairAction[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairAction[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairAction() {
            clear();
        }

        public ChairAction clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ChairAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ChairAction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairAction(), data);
        }
    }

    /**
     * Fields on the wire: 1 operatorId (int32), 2 targetId (int32), 3 gameRoomInfo
     * (ChairAssignment), 4 roomAvatar (RoomSettings), 5 userId (int64).
     */
    final class ChairAssignment extends MessageNano {
        private static volatile ChairAssignment[] _emptyArray;

        public int operatorId;

        public int targetId;

        public ChairAssignment gameRoomInfo;

        public RoomSettings roomAvatar;

        public long userId;

        public static ChairAssignment[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairAssignment[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairAssignment() {
            clear();
        }

        public ChairAssignment clear() {
            operatorId = 0;
            targetId = 0;
            gameRoomInfo = null;
            roomAvatar = null;
            userId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.operatorId != 0) {
                output.writeInt32(1, this.operatorId);
            }
            if (this.targetId != 0) {
                output.writeInt32(2, this.targetId);
            }
            if (this.gameRoomInfo != null) {
                output.writeMessage(3, this.gameRoomInfo);
            }
            if (this.roomAvatar != null) {
                output.writeMessage(4, this.roomAvatar);
            }
            if (this.userId != 0L) {
                output.writeInt64(5, this.userId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.operatorId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.operatorId);
            }
            if (this.targetId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.targetId);
            }
            if (this.gameRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.gameRoomInfo);
            }
            if (this.roomAvatar != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.roomAvatar);
            }
            if (this.userId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.userId);
            }
            return size;
        }

        @Override
        public ChairAssignment mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.operatorId = input.readInt32();
                        break;
                    case 16:
                        this.targetId = input.readInt32();
                        break;
                    case 26:
                        if (this.gameRoomInfo == null) {
                            this.gameRoomInfo = new ChairAssignment();
                        }
                        input.readMessage(this.gameRoomInfo);
                        break;
                    case 34:
                        if (this.roomAvatar == null) {
                            this.roomAvatar = new RoomSettings();
                        }
                        input.readMessage(this.roomAvatar);
                        break;
                    case 40:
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

        public static ChairAssignment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairAssignment(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairBanSpeak (bool), 2 operatorId (int64), 3 operatorName (string), 4
     * targetId (int64), 5 targetName (string).
     */
    final class ChairBanSpeak extends MessageNano {
        private static volatile ChairBanSpeak[] _emptyArray;

        public boolean chairBanSpeak;

        public long operatorId;

        public String operatorName;

        public long targetId;

        public String targetName;

        public static ChairBanSpeak[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairBanSpeak[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairBanSpeak() {
            clear();
        }

        public ChairBanSpeak clear() {
            chairBanSpeak = false;
            operatorId = 0L;
            operatorName = "";
            targetId = 0L;
            targetName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairBanSpeak) {
                output.writeBool(1, this.chairBanSpeak);
            }
            if (this.operatorId != 0L) {
                output.writeInt64(2, this.operatorId);
            }
            if (!this.operatorName.equals("")) {
                output.writeString(3, this.operatorName);
            }
            if (this.targetId != 0L) {
                output.writeInt64(4, this.targetId);
            }
            if (!this.targetName.equals("")) {
                output.writeString(5, this.targetName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairBanSpeak) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.chairBanSpeak);
            }
            if (this.operatorId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.operatorId);
            }
            if (!this.operatorName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.operatorName);
            }
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.targetId);
            }
            if (!this.targetName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.targetName);
            }
            return size;
        }

        @Override
        public ChairBanSpeak mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairBanSpeak = input.readBool();
                        break;
                    case 16:
                        this.operatorId = input.readInt64();
                        break;
                    case 26:
                        this.operatorName = input.readString();
                        break;
                    case 32:
                        this.targetId = input.readInt64();
                        break;
                    case 42:
                        this.targetName = input.readString();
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

        public static ChairBanSpeak parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairBanSpeak(), data);
        }
    }

    /**
     * Fields on the wire: 1 isShowChairButton (bool).
     */
    final class ChairButtonState extends MessageNano {
        private static volatile ChairButtonState[] _emptyArray;

        public boolean isShowChairButton;

        public static ChairButtonState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairButtonState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairButtonState() {
            clear();
        }

        public ChairButtonState clear() {
            isShowChairButton = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isShowChairButton) {
                output.writeBool(1, this.isShowChairButton);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isShowChairButton) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isShowChairButton);
            }
            return size;
        }

        @Override
        public ChairButtonState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isShowChairButton = input.readBool();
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

        public static ChairButtonState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairButtonState(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairCharmStatus (int32).
     */
    final class ChairCharm extends MessageNano {
        private static volatile ChairCharm[] _emptyArray;

        public int chairCharmStatus;

        public static ChairCharm[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairCharm[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairCharm() {
            clear();
        }

        public ChairCharm clear() {
            chairCharmStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairCharmStatus != 0) {
                output.writeInt32(1, this.chairCharmStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairCharmStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairCharmStatus);
            }
            return size;
        }

        @Override
        public ChairCharm mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairCharmStatus = input.readInt32();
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

        public static ChairCharm parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairCharm(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairCharmStatus (int32), 2 nickName (string), 3 roomAdminType (int32).
     */
    final class ChairCharmInfo extends MessageNano {
        private static volatile ChairCharmInfo[] _emptyArray;

        public int chairCharmStatus;

        public String nickName;

        public int roomAdminType;

        public static ChairCharmInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairCharmInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairCharmInfo() {
            clear();
        }

        public ChairCharmInfo clear() {
            chairCharmStatus = 0;
            nickName = "";
            roomAdminType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairCharmStatus != 0) {
                output.writeInt32(1, this.chairCharmStatus);
            }
            if (!this.nickName.equals("")) {
                output.writeString(2, this.nickName);
            }
            if (this.roomAdminType != 0) {
                output.writeInt32(3, this.roomAdminType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairCharmStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairCharmStatus);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
            }
            if (this.roomAdminType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.roomAdminType);
            }
            return size;
        }

        @Override
        public ChairCharmInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairCharmStatus = input.readInt32();
                        break;
                    case 18:
                        this.nickName = input.readString();
                        break;
                    case 24:
                        this.roomAdminType = input.readInt32();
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

        public static ChairCharmInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairCharmInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairCharmStatus (int32).
     */
    final class ChairCharmState extends MessageNano {
        private static volatile ChairCharmState[] _emptyArray;

        public int chairCharmStatus;

        public static ChairCharmState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairCharmState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairCharmState() {
            clear();
        }

        public ChairCharmState clear() {
            chairCharmStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairCharmStatus != 0) {
                output.writeInt32(1, this.chairCharmStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairCharmStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairCharmStatus);
            }
            return size;
        }

        @Override
        public ChairCharmState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairCharmStatus = input.readInt32();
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

        public static ChairCharmState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairCharmState(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairCharm (int32), 2 chairId (int64), 3 chairName (string), 4
     * goldLevel (int32), 5 id (int32), 6 image (string), 7 operator (int64), 8 player
     * (PlayerInfo3), 9 status (int32), 10 statusSpeak (int32), 11 zeGo (string).
     */
    final class ChairInfo extends MessageNano {
        private static volatile ChairInfo[] _emptyArray;

        public int chairCharm;

        public long chairId;

        public String chairName;

        public int goldLevel;

        public int id;

        public String image;

        public long operator;

        public PlayerInfo3 player;

        public int status;

        public int statusSpeak;

        public String zeGo;

        public static ChairInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairInfo() {
            clear();
        }

        public ChairInfo clear() {
            chairCharm = 0;
            chairId = 0L;
            chairName = "";
            goldLevel = 0;
            id = 0;
            image = "";
            operator = 0L;
            player = null;
            status = 0;
            statusSpeak = 0;
            zeGo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairCharm != 0) {
                output.writeInt32(1, this.chairCharm);
            }
            if (this.chairId != 0L) {
                output.writeInt64(2, this.chairId);
            }
            if (!this.chairName.equals("")) {
                output.writeString(3, this.chairName);
            }
            if (this.goldLevel != 0) {
                output.writeInt32(4, this.goldLevel);
            }
            if (this.id != 0) {
                output.writeInt32(5, this.id);
            }
            if (!this.image.equals("")) {
                output.writeString(6, this.image);
            }
            if (this.operator != 0L) {
                output.writeInt64(7, this.operator);
            }
            if (this.player != null) {
                output.writeMessage(8, this.player);
            }
            if (this.status != 0) {
                output.writeInt32(9, this.status);
            }
            if (this.statusSpeak != 0) {
                output.writeInt32(10, this.statusSpeak);
            }
            if (!this.zeGo.equals("")) {
                output.writeString(11, this.zeGo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairCharm != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairCharm);
            }
            if (this.chairId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.chairId);
            }
            if (!this.chairName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.chairName);
            }
            if (this.goldLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.goldLevel);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.id);
            }
            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.image);
            }
            if (this.operator != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.operator);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.player);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.status);
            }
            if (this.statusSpeak != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.statusSpeak);
            }
            if (!this.zeGo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.zeGo);
            }
            return size;
        }

        @Override
        public ChairInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairCharm = input.readInt32();
                        break;
                    case 16:
                        this.chairId = input.readInt64();
                        break;
                    case 26:
                        this.chairName = input.readString();
                        break;
                    case 32:
                        this.goldLevel = input.readInt32();
                        break;
                    case 40:
                        this.id = input.readInt32();
                        break;
                    case 50:
                        this.image = input.readString();
                        break;
                    case 56:
                        this.operator = input.readInt64();
                        break;
                    case 66:
                        if (this.player == null) {
                            this.player = new PlayerInfo3();
                        }
                        input.readMessage(this.player);
                        break;
                    case 72:
                        this.status = input.readInt32();
                        break;
                    case 80:
                        this.statusSpeak = input.readInt32();
                        break;
                    case 90:
                        this.zeGo = input.readString();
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

        public static ChairInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairMode (int32).
     */
    final class ChairModeRequest extends MessageNano {
        private static volatile ChairModeRequest[] _emptyArray;

        public int chairMode;

        public static ChairModeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairModeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairModeRequest() {
            clear();
        }

        public ChairModeRequest clear() {
            chairMode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairMode != 0) {
                output.writeInt32(1, this.chairMode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairMode);
            }
            return size;
        }

        @Override
        public ChairModeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairMode = input.readInt32();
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

        public static ChairModeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairModeRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairMode (int32).
     */
    final class ChairModeResponse extends MessageNano {
        private static volatile ChairModeResponse[] _emptyArray;

        public int chairMode;

        public static ChairModeResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairModeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairModeResponse() {
            clear();
        }

        public ChairModeResponse clear() {
            chairMode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairMode != 0) {
                output.writeInt32(1, this.chairMode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairMode);
            }
            return size;
        }

        @Override
        public ChairModeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairMode = input.readInt32();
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

        public static ChairModeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairModeResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairSpeakOnoff (bool).
     */
    final class ChairSpeakOnoff extends MessageNano {
        private static volatile ChairSpeakOnoff[] _emptyArray;

        public boolean chairSpeakOnoff;

        public static ChairSpeakOnoff[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairSpeakOnoff[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairSpeakOnoff() {
            clear();
        }

        public ChairSpeakOnoff clear() {
            chairSpeakOnoff = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairSpeakOnoff) {
                output.writeBool(1, this.chairSpeakOnoff);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairSpeakOnoff) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.chairSpeakOnoff);
            }
            return size;
        }

        @Override
        public ChairSpeakOnoff mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairSpeakOnoff = input.readBool();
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

        public static ChairSpeakOnoff parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairSpeakOnoff(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairSpeakOnoff (bool), 2 targetId (int64).
     */
    final class ChairSpeakToggle extends MessageNano {
        private static volatile ChairSpeakToggle[] _emptyArray;

        public boolean chairSpeakOnoff;

        public long targetId;

        public static ChairSpeakToggle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairSpeakToggle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairSpeakToggle() {
            clear();
        }

        public ChairSpeakToggle clear() {
            chairSpeakOnoff = false;
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairSpeakOnoff) {
                output.writeBool(1, this.chairSpeakOnoff);
            }
            if (this.targetId != 0L) {
                output.writeInt64(2, this.targetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairSpeakOnoff) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.chairSpeakOnoff);
            }
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
            }
            return size;
        }

        @Override
        public ChairSpeakToggle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairSpeakOnoff = input.readBool();
                        break;
                    case 16:
                        this.targetId = input.readInt64();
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

        public static ChairSpeakToggle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairSpeakToggle(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairId (int32), 2 status (int32).
     */
    final class ChairStatus extends MessageNano {
        private static volatile ChairStatus[] _emptyArray;

        public int chairId;

        public int status;

        public static ChairStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairStatus() {
            clear();
        }

        public ChairStatus clear() {
            chairId = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairId != 0) {
                output.writeInt32(1, this.chairId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            return size;
        }

        @Override
        public ChairStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairId = input.readInt32();
                        break;
                    case 16:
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

        public static ChairStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairStatus(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairId (int32), 2 status (int32).
     */
    final class ChairStatusInfo extends MessageNano {
        private static volatile ChairStatusInfo[] _emptyArray;

        public int chairId;

        public int status;

        public static ChairStatusInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairStatusInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairStatusInfo() {
            clear();
        }

        public ChairStatusInfo clear() {
            chairId = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairId != 0) {
                output.writeInt32(1, this.chairId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            return size;
        }

        @Override
        public ChairStatusInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairId = input.readInt32();
                        break;
                    case 16:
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

        public static ChairStatusInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairStatusInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairId (int32), 2 status (int32).
     */
    final class ChairStatusNotify extends MessageNano {
        private static volatile ChairStatusNotify[] _emptyArray;

        public int chairId;

        public int status;

        public static ChairStatusNotify[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairStatusNotify[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairStatusNotify() {
            clear();
        }

        public ChairStatusNotify clear() {
            chairId = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairId != 0) {
                output.writeInt32(1, this.chairId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            return size;
        }

        @Override
        public ChairStatusNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairId = input.readInt32();
                        break;
                    case 16:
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

        public static ChairStatusNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairStatusNotify(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairId (int32), 2 status (int32), 3 vipInfo (string).
     */
    final class ChairStatusUpdate extends MessageNano {
        private static volatile ChairStatusUpdate[] _emptyArray;

        public int chairId;

        public int status;

        public String vipInfo;

        public static ChairStatusUpdate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairStatusUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairStatusUpdate() {
            clear();
        }

        public ChairStatusUpdate clear() {
            chairId = 0;
            status = 0;
            vipInfo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairId != 0) {
                output.writeInt32(1, this.chairId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            if (!this.vipInfo.equals("")) {
                output.writeString(3, this.vipInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            if (!this.vipInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.vipInfo);
            }
            return size;
        }

        @Override
        public ChairStatusUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairId = input.readInt32();
                        break;
                    case 16:
                        this.status = input.readInt32();
                        break;
                    case 26:
                        this.vipInfo = input.readString();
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

        public static ChairStatusUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairStatusUpdate(), data);
        }
    }

    /**
     * Fields on the wire: 1 fromChairId (int32), 2 toChairId (int32).
     */
    final class ChairSwap extends MessageNano {
        private static volatile ChairSwap[] _emptyArray;

        public int fromChairId;

        public int toChairId;

        public static ChairSwap[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairSwap[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairSwap() {
            clear();
        }

        public ChairSwap clear() {
            fromChairId = 0;
            toChairId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.fromChairId != 0) {
                output.writeInt32(1, this.fromChairId);
            }
            if (this.toChairId != 0) {
                output.writeInt32(2, this.toChairId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.fromChairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.fromChairId);
            }
            if (this.toChairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.toChairId);
            }
            return size;
        }

        @Override
        public ChairSwap mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.fromChairId = input.readInt32();
                        break;
                    case 16:
                        this.toChairId = input.readInt32();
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

        public static ChairSwap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairSwap(), data);
        }
    }

    /**
     * Fields on the wire: 1 chair (ChairInfo), 2 chairId (int32).
     */
    final class ChairUserInfo extends MessageNano {
        private static volatile ChairUserInfo[] _emptyArray;

        public ChairInfo chair;

        public int chairId;

        public static ChairUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChairUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChairUserInfo() {
            clear();
        }

        public ChairUserInfo clear() {
            chair = null;
            chairId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chair != null) {
                output.writeMessage(1, this.chair);
            }
            if (this.chairId != 0) {
                output.writeInt32(2, this.chairId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chair != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.chair);
            }
            if (this.chairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.chairId);
            }
            return size;
        }

        @Override
        public ChairUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.chair == null) {
                            this.chair = new ChairInfo();
                        }
                        input.readMessage(this.chair);
                        break;
                    case 16:
                        this.chairId = input.readInt32();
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

        public static ChairUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChairUserInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairCharm (int32), 2 fromChairId (int32), 3 playerId (int64), 4
     * toChairId (int32), 5 message (int32).
     */
    final class CharmTransfer extends MessageNano {
        private static volatile CharmTransfer[] _emptyArray;

        public int chairCharm;

        public int fromChairId;

        public long playerId;

        public int toChairId;

        public int message;

        public static CharmTransfer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CharmTransfer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CharmTransfer() {
            clear();
        }

        public CharmTransfer clear() {
            chairCharm = 0;
            fromChairId = 0;
            playerId = 0L;
            toChairId = 0;
            message = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairCharm != 0) {
                output.writeInt32(1, this.chairCharm);
            }
            if (this.fromChairId != 0) {
                output.writeInt32(2, this.fromChairId);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            if (this.toChairId != 0) {
                output.writeInt32(4, this.toChairId);
            }
            if (this.message != 0) {
                output.writeInt32(5, this.message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairCharm != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairCharm);
            }
            if (this.fromChairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.fromChairId);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            if (this.toChairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.toChairId);
            }
            if (this.message != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.message);
            }
            return size;
        }

        @Override
        public CharmTransfer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairCharm = input.readInt32();
                        break;
                    case 16:
                        this.fromChairId = input.readInt32();
                        break;
                    case 24:
                        this.playerId = input.readInt64();
                        break;
                    case 32:
                        this.toChairId = input.readInt32();
                        break;
                    case 40:
                        this.message = input.readInt32();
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

        public static CharmTransfer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CharmTransfer(), data);
        }
    }

    /**
     * Fields on the wire: 1 chats (repeated ChatMessage).
     */
    final class ChatHistory extends MessageNano {
        private static volatile ChatHistory[] _emptyArray;

        public ChatMessage[] chats;

        public static ChatHistory[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatHistory[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChatHistory() {
            clear();
        }

        public ChatHistory clear() {
            chats = ChatMessage.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chats != null && this.chats.length > 0) {
                for (int i = 0; i < this.chats.length; i++) {
                    ChatMessage element = this.chats[i];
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
            if (this.chats != null && this.chats.length > 0) {
                for (int i = 0; i < this.chats.length; i++) {
                    ChatMessage element = this.chats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ChatHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.chats == null ? 0 : this.chats.length;
                        ChatMessage[] newArray = new ChatMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.chats, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ChatMessage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ChatMessage();
                        input.readMessage(newArray[i]);
                        this.chats = newArray;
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

        public static ChatHistory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatHistory(), data);
        }
    }

    /**
     * Fields on the wire: 1 atTime (int64), 2 charmLevel (int32), 3 chat (PrivateMessage), 4 effect
     * (repeated EffectGroup.Effect), 5 flags (int64), 6 flags2 (int64), 7 headImg (string), 8 id2
     * (int64), 9 name (string), 10 playerId (int64), 11 wealthLevel (int32).
     */
    final class ChatMessage extends MessageNano {
        private static volatile ChatMessage[] _emptyArray;

        public long atTime;

        public int charmLevel;

        public PrivateMessage chat;

        public EffectGroup.Effect[] effect;

        public long flags;

        public long flags2;

        public String headImg;

        public long id2;

        public String name;

        public long playerId;

        public int wealthLevel;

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

        public ChatMessage() {
            clear();
        }

        public ChatMessage clear() {
            atTime = 0L;
            charmLevel = 0;
            chat = null;
            effect = EffectGroup.Effect.emptyArray();
            flags = 0L;
            flags2 = 0L;
            headImg = "";
            id2 = 0L;
            name = "";
            playerId = 0L;
            wealthLevel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.atTime != 0L) {
                output.writeInt64(1, this.atTime);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(2, this.charmLevel);
            }
            if (this.chat != null) {
                output.writeMessage(3, this.chat);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    EffectGroup.Effect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.flags != 0L) {
                output.writeInt64(5, this.flags);
            }
            if (this.flags2 != 0L) {
                output.writeInt64(6, this.flags2);
            }
            if (!this.headImg.equals("")) {
                output.writeString(7, this.headImg);
            }
            if (this.id2 != 0L) {
                output.writeInt64(8, this.id2);
            }
            if (!this.name.equals("")) {
                output.writeString(9, this.name);
            }
            if (this.playerId != 0L) {
                output.writeInt64(10, this.playerId);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(11, this.wealthLevel);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.atTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.atTime);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.charmLevel);
            }
            if (this.chat != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.chat);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    EffectGroup.Effect element = this.effect[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.flags != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.flags);
            }
            if (this.flags2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.flags2);
            }
            if (!this.headImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.headImg);
            }
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.id2);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.name);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.playerId);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.wealthLevel);
            }
            return size;
        }

        @Override
        public ChatMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.atTime = input.readInt64();
                        break;
                    case 16:
                        this.charmLevel = input.readInt32();
                        break;
                    case 26:
                        if (this.chat == null) {
                            this.chat = new PrivateMessage();
                        }
                        input.readMessage(this.chat);
                        break;
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.effect == null ? 0 : this.effect.length;
                        EffectGroup.Effect[] newArray = new EffectGroup.Effect[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.Effect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.Effect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    }
                    case 40:
                        this.flags = input.readInt64();
                        break;
                    case 48:
                        this.flags2 = input.readInt64();
                        break;
                    case 58:
                        this.headImg = input.readString();
                        break;
                    case 64:
                        this.id2 = input.readInt64();
                        break;
                    case 74:
                        this.name = input.readString();
                        break;
                    case 80:
                        this.playerId = input.readInt64();
                        break;
                    case 88:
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

        public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 clanChairLimitStatus (bool).
     */
    final class ClanChairLimit extends MessageNano {
        private static volatile ClanChairLimit[] _emptyArray;

        public boolean clanChairLimitStatus;

        public static ClanChairLimit[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClanChairLimit[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClanChairLimit() {
            clear();
        }

        public ClanChairLimit clear() {
            clanChairLimitStatus = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clanChairLimitStatus) {
                output.writeBool(1, this.clanChairLimitStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clanChairLimitStatus) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.clanChairLimitStatus);
            }
            return size;
        }

        @Override
        public ClanChairLimit mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.clanChairLimitStatus = input.readBool();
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

        public static ClanChairLimit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClanChairLimit(), data);
        }
    }

    /**
     * Fields on the wire: 1 content (string), 2 tiaotiao (int32).
     */
    final class ContentInfo extends MessageNano {
        private static volatile ContentInfo[] _emptyArray;

        public String content;

        public int tiaotiao;

        public static ContentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ContentInfo() {
            clear();
        }

        public ContentInfo clear() {
            content = "";
            tiaotiao = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            if (this.tiaotiao != 0) {
                output.writeInt32(2, this.tiaotiao);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            if (this.tiaotiao != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.tiaotiao);
            }
            return size;
        }

        @Override
        public ContentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.content = input.readString();
                        break;
                    case 16:
                        this.tiaotiao = input.readInt32();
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

        public static ContentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContentInfo(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class DecorateIdInfo extends MessageNano {
        private static volatile DecorateIdInfo[] _emptyArray;

        public static DecorateIdInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecorateIdInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecorateIdInfo() {
            clear();
        }

        public DecorateIdInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public DecorateIdInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static DecorateIdInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecorateIdInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 decorateId (repeated long).
     */
    final class DecorateIdList extends MessageNano {
        private static volatile DecorateIdList[] _emptyArray;

        public long[] decorateId;

        public static DecorateIdList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecorateIdList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecorateIdList() {
            clear();
        }

        public DecorateIdList clear() {
            decorateId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.decorateId != null && this.decorateId.length > 0) {
                for (int i = 0; i < this.decorateId.length; i++) {
                    long element = this.decorateId[i];
                    output.writeInt64(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.decorateId != null && this.decorateId.length > 0) {
                for (int i = 0; i < this.decorateId.length; i++) {
                    long element = this.decorateId[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(1, element);
                }
            }
            return size;
        }

        @Override
        public DecorateIdList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.decorateId == null ? 0 : this.decorateId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.decorateId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        this.decorateId = newArray;
                        break;
                    }
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.decorateId == null ? 0 : this.decorateId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.decorateId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.decorateId = newArray;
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

        public static DecorateIdList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecorateIdList(), data);
        }
    }

    /**
     * Fields on the wire: 1 decorateId (int64).
     */
    final class DecorateIdMessage extends MessageNano {
        private static volatile DecorateIdMessage[] _emptyArray;

        public long decorateId;

        public static DecorateIdMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecorateIdMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecorateIdMessage() {
            clear();
        }

        public DecorateIdMessage clear() {
            decorateId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.decorateId != 0L) {
                output.writeInt64(1, this.decorateId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.decorateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.decorateId);
            }
            return size;
        }

        @Override
        public DecorateIdMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.decorateId = input.readInt64();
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

        public static DecorateIdMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecorateIdMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 bgUrl (string), 2 decorateId (int64), 3 describe (string), 4 name
     * (string), 5 smallBgUrl (string).
     */
    final class DecorateInfo extends MessageNano {
        private static volatile DecorateInfo[] _emptyArray;

        public String bgUrl;

        public long decorateId;

        public String describe;

        public String name;

        public String smallBgUrl;

        public static DecorateInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecorateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecorateInfo() {
            clear();
        }

        public DecorateInfo clear() {
            bgUrl = "";
            decorateId = 0L;
            describe = "";
            name = "";
            smallBgUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bgUrl.equals("")) {
                output.writeString(1, this.bgUrl);
            }
            if (this.decorateId != 0L) {
                output.writeInt64(2, this.decorateId);
            }
            if (!this.describe.equals("")) {
                output.writeString(3, this.describe);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (!this.smallBgUrl.equals("")) {
                output.writeString(5, this.smallBgUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bgUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bgUrl);
            }
            if (this.decorateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.decorateId);
            }
            if (!this.describe.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.describe);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (!this.smallBgUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.smallBgUrl);
            }
            return size;
        }

        @Override
        public DecorateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.bgUrl = input.readString();
                        break;
                    case 16:
                        this.decorateId = input.readInt64();
                        break;
                    case 26:
                        this.describe = input.readString();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    case 42:
                        this.smallBgUrl = input.readString();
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

        public static DecorateInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecorateInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 canBuy (bool), 2 decorateId (int64), 3 describe (string), 4 isUse
     * (bool), 5 name (string), 6 remainTime (int32), 7 rightSignString (string), 8 shopItem
     * (repeated ShopItem), 9 smallBgUrl (string), 10 bgUrl (string).
     */
    final class DecorateItem extends MessageNano {
        private static volatile DecorateItem[] _emptyArray;

        public boolean canBuy;

        public long decorateId;

        public String describe;

        public boolean isUse;

        public String name;

        public int remainTime;

        public String rightSignString;

        public ShopItem[] shopItem;

        public String smallBgUrl;

        public String bgUrl;

        public static DecorateItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecorateItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecorateItem() {
            clear();
        }

        public DecorateItem clear() {
            canBuy = false;
            decorateId = 0L;
            describe = "";
            isUse = false;
            name = "";
            remainTime = 0;
            rightSignString = "";
            shopItem = ShopItem.emptyArray();
            smallBgUrl = "";
            bgUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.canBuy) {
                output.writeBool(1, this.canBuy);
            }
            if (this.decorateId != 0L) {
                output.writeInt64(2, this.decorateId);
            }
            if (!this.describe.equals("")) {
                output.writeString(3, this.describe);
            }
            if (this.isUse) {
                output.writeBool(4, this.isUse);
            }
            if (!this.name.equals("")) {
                output.writeString(5, this.name);
            }
            if (this.remainTime != 0) {
                output.writeInt32(6, this.remainTime);
            }
            if (!this.rightSignString.equals("")) {
                output.writeString(7, this.rightSignString);
            }
            if (this.shopItem != null && this.shopItem.length > 0) {
                for (int i = 0; i < this.shopItem.length; i++) {
                    ShopItem element = this.shopItem[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (!this.smallBgUrl.equals("")) {
                output.writeString(9, this.smallBgUrl);
            }
            if (!this.bgUrl.equals("")) {
                output.writeString(10, this.bgUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.canBuy) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.canBuy);
            }
            if (this.decorateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.decorateId);
            }
            if (!this.describe.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.describe);
            }
            if (this.isUse) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isUse);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
            }
            if (this.remainTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.remainTime);
            }
            if (!this.rightSignString.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.rightSignString);
            }
            if (this.shopItem != null && this.shopItem.length > 0) {
                for (int i = 0; i < this.shopItem.length; i++) {
                    ShopItem element = this.shopItem[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (!this.smallBgUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.smallBgUrl);
            }
            if (!this.bgUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.bgUrl);
            }
            return size;
        }

        @Override
        public DecorateItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.canBuy = input.readBool();
                        break;
                    case 16:
                        this.decorateId = input.readInt64();
                        break;
                    case 26:
                        this.describe = input.readString();
                        break;
                    case 32:
                        this.isUse = input.readBool();
                        break;
                    case 42:
                        this.name = input.readString();
                        break;
                    case 48:
                        this.remainTime = input.readInt32();
                        break;
                    case 58:
                        this.rightSignString = input.readString();
                        break;
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = this.shopItem == null ? 0 : this.shopItem.length;
                        ShopItem[] newArray = new ShopItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.shopItem, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ShopItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ShopItem();
                        input.readMessage(newArray[i]);
                        this.shopItem = newArray;
                        break;
                    }
                    case 74:
                        this.smallBgUrl = input.readString();
                        break;
                    case 82:
                        this.bgUrl = input.readString();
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

        public static DecorateItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecorateItem(), data);
        }
    }

    /**
     * Fields on the wire: 1 item (repeated DecorateItem).
     */
    final class DecorateItemList extends MessageNano {
        private static volatile DecorateItemList[] _emptyArray;

        public DecorateItem[] item;

        public static DecorateItemList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecorateItemList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecorateItemList() {
            clear();
        }

        public DecorateItemList clear() {
            item = DecorateItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    DecorateItem element = this.item[i];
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
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    DecorateItem element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public DecorateItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.item == null ? 0 : this.item.length;
                        DecorateItem[] newArray = new DecorateItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DecorateItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new DecorateItem();
                        input.readMessage(newArray[i]);
                        this.item = newArray;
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

        public static DecorateItemList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecorateItemList(), data);
        }
    }

    /**
     * Fields on the wire: 1 decorateType (int32).
     */
    final class DecorateTypeInfo extends MessageNano {
        private static volatile DecorateTypeInfo[] _emptyArray;

        public int decorateType;

        public static DecorateTypeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DecorateTypeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DecorateTypeInfo() {
            clear();
        }

        public DecorateTypeInfo clear() {
            decorateType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.decorateType != 0) {
                output.writeInt32(1, this.decorateType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.decorateType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.decorateType);
            }
            return size;
        }

        @Override
        public DecorateTypeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.decorateType = input.readInt32();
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

        public static DecorateTypeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DecorateTypeInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 deviceId (string).
     */
    final class DeviceInfo extends MessageNano {
        private static volatile DeviceInfo[] _emptyArray;

        public String deviceId;

        public static DeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceInfo() {
            clear();
        }

        public DeviceInfo clear() {
            deviceId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.deviceId.equals("")) {
                output.writeString(1, this.deviceId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
            }
            return size;
        }

        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.deviceId = input.readString();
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

        public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 dragonBall (repeated int), 2 id (int64), 3 name (string), 4 type
     * (int32).
     */
    final class DragonBallGroup extends MessageNano {
        private static volatile DragonBallGroup[] _emptyArray;

        public int[] dragonBall;

        public long id;

        public String name;

        public int type;

        public static DragonBallGroup[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DragonBallGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DragonBallGroup() {
            clear();
        }

        public DragonBallGroup clear() {
            dragonBall = WireFormatNano.EMPTY_INT_ARRAY;
            id = 0L;
            name = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.dragonBall != null && this.dragonBall.length > 0) {
                for (int i = 0; i < this.dragonBall.length; i++) {
                    int element = this.dragonBall[i];
                    output.writeInt32(1, element);
                }
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.dragonBall != null && this.dragonBall.length > 0) {
                for (int i = 0; i < this.dragonBall.length; i++) {
                    int element = this.dragonBall[i];
                    size += CodedOutputByteBufferNano.computeInt32Size(1, element);
                }
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            return size;
        }

        @Override
        public DragonBallGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.dragonBall == null ? 0 : this.dragonBall.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.dragonBall, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.dragonBall = newArray;
                        break;
                    }
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.dragonBall == null ? 0 : this.dragonBall.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.dragonBall, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.dragonBall = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 32:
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

        public static DragonBallGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DragonBallGroup(), data);
        }
    }

    /**
     * Fields on the wire: 1 dragonBall (repeated int), 2 id (int64), 3 name (string), 4 type
     * (int32).
     */
    final class DragonBallSet extends MessageNano {
        private static volatile DragonBallSet[] _emptyArray;

        public int[] dragonBall;

        public long id;

        public String name;

        public int type;

        public static DragonBallSet[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DragonBallSet[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DragonBallSet() {
            clear();
        }

        public DragonBallSet clear() {
            dragonBall = WireFormatNano.EMPTY_INT_ARRAY;
            id = 0L;
            name = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.dragonBall != null && this.dragonBall.length > 0) {
                for (int i = 0; i < this.dragonBall.length; i++) {
                    int element = this.dragonBall[i];
                    output.writeInt32(1, element);
                }
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.dragonBall != null && this.dragonBall.length > 0) {
                for (int i = 0; i < this.dragonBall.length; i++) {
                    int element = this.dragonBall[i];
                    size += CodedOutputByteBufferNano.computeInt32Size(1, element);
                }
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            return size;
        }

        @Override
        public DragonBallSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.dragonBall == null ? 0 : this.dragonBall.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.dragonBall, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.dragonBall = newArray;
                        break;
                    }
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.dragonBall == null ? 0 : this.dragonBall.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.dragonBall, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.dragonBall = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 32:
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

        public static DragonBallSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DragonBallSet(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class DrawResultMessage extends MessageNano {
        private static volatile DrawResultMessage[] _emptyArray;

        public static DrawResultMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrawResultMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DrawResultMessage() {
            clear();
        }

        public DrawResultMessage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public DrawResultMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static DrawResultMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DrawResultMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 emotionId (int32), 2 icon (string), 3 name (string), 4 path (string), 5
     * type (int32).
     */
    final class EmotionInfo extends MessageNano {
        private static volatile EmotionInfo[] _emptyArray;

        public int emotionId;

        public String icon;

        public String name;

        public String path;

        public int type;

        public static EmotionInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmotionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmotionInfo() {
            clear();
        }

        public EmotionInfo clear() {
            emotionId = 0;
            icon = "";
            name = "";
            path = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.emotionId != 0) {
                output.writeInt32(1, this.emotionId);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.path.equals("")) {
                output.writeString(4, this.path);
            }
            if (this.type != 0) {
                output.writeInt32(5, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emotionId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.emotionId);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.path);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
            }
            return size;
        }

        @Override
        public EmotionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.emotionId = input.readInt32();
                        break;
                    case 18:
                        this.icon = input.readString();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.path = input.readString();
                        break;
                    case 40:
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

        public static EmotionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmotionInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (repeated EmotionInfo).
     */
    final class EmotionList extends MessageNano {
        private static volatile EmotionList[] _emptyArray;

        public EmotionInfo[] list;

        public static EmotionList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmotionList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmotionList() {
            clear();
        }

        public EmotionList clear() {
            list = EmotionInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    EmotionInfo element = this.list[i];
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
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    EmotionInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public EmotionList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        EmotionInfo[] newArray = new EmotionInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EmotionInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EmotionInfo();
                        input.readMessage(newArray[i]);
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

        public static EmotionList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmotionList(), data);
        }
    }

    /**
     * Fields on the wire: 1 emotionId (int32), 2 playerId (int64), 3 resultNumList (repeated
     * int32), 4 type (int32).
     */
    final class EmotionMessage extends MessageNano {
        private static volatile EmotionMessage[] _emptyArray;

        public int emotionId;

        public long playerId;

        public int[] resultNumList;

        public int type;

        public static EmotionMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmotionMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmotionMessage() {
            clear();
        }

        public EmotionMessage clear() {
            emotionId = 0;
            playerId = 0L;
            resultNumList = WireFormatNano.EMPTY_INT_ARRAY;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.emotionId != 0) {
                output.writeInt32(1, this.emotionId);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (this.resultNumList != null && this.resultNumList.length > 0) {
                for (int i = 0; i < this.resultNumList.length; i++) {
                    output.writeInt32(3, this.resultNumList[i]);
                }
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emotionId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.emotionId);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (this.resultNumList != null && this.resultNumList.length > 0) {
                for (int i = 0; i < this.resultNumList.length; i++) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, this.resultNumList[i]);
                }
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            return size;
        }

        @Override
        public EmotionMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.emotionId = input.readInt32();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.resultNumList == null ? 0 : this.resultNumList.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.resultNumList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.resultNumList = newArray;
                        break;
                    }
                    case 26: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.resultNumList == null ? 0 : this.resultNumList.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.resultNumList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.resultNumList = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 32:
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

        public static EmotionMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmotionMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 emotionId (int32).
     */
    final class EmotionRequest extends MessageNano {
        private static volatile EmotionRequest[] _emptyArray;

        public int emotionId;

        public static EmotionRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmotionRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmotionRequest() {
            clear();
        }

        public EmotionRequest clear() {
            emotionId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.emotionId != 0) {
                output.writeInt32(1, this.emotionId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emotionId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.emotionId);
            }
            return size;
        }

        @Override
        public EmotionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.emotionId = input.readInt32();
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

        public static EmotionRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmotionRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmotionResult extends MessageNano {
        private static volatile EmotionResult[] _emptyArray;

        public static EmotionResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmotionResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmotionResult() {
            clear();
        }

        public EmotionResult clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmotionResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmotionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmotionResult(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyAck extends MessageNano {
        private static volatile EmptyAck[] _emptyArray;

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

        public EmptyAck() {
            clear();
        }

        public EmptyAck clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyAck2 extends MessageNano {
        private static volatile EmptyAck2[] _emptyArray;

        public static EmptyAck2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyAck2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyAck2() {
            clear();
        }

        public EmptyAck2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyAck2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyAck2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyAck3 extends MessageNano {
        private static volatile EmptyAck3[] _emptyArray;

        public static EmptyAck3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyAck3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyAck3() {
            clear();
        }

        public EmptyAck3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyAck3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyAck3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyAck4 extends MessageNano {
        private static volatile EmptyAck4[] _emptyArray;

        public static EmptyAck4[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyAck4[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyAck4() {
            clear();
        }

        public EmptyAck4 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyAck4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyAck4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck4(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyAck5 extends MessageNano {
        private static volatile EmptyAck5[] _emptyArray;

        public static EmptyAck5[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyAck5[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyAck5() {
            clear();
        }

        public EmptyAck5 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyAck5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyAck5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck5(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyAck6 extends MessageNano {
        private static volatile EmptyAck6[] _emptyArray;

        public static EmptyAck6[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyAck6[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyAck6() {
            clear();
        }

        public EmptyAck6 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyAck6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyAck6 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck6(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyEvent extends MessageNano {
        private static volatile EmptyEvent[] _emptyArray;

        public static EmptyEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyEvent() {
            clear();
        }

        public EmptyEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyEvent(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage extends MessageNano {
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

        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage10 extends MessageNano {
        private static volatile EmptyMessage10[] _emptyArray;

        public static EmptyMessage10[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage10[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage10() {
            clear();
        }

        public EmptyMessage10 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage10 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessage10 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage10(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage11 extends MessageNano {
        private static volatile EmptyMessage11[] _emptyArray;

        public static EmptyMessage11[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage11[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage11() {
            clear();
        }

        public EmptyMessage11 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage11 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessage11 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage11(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage2 extends MessageNano {
        private static volatile EmptyMessage2[] _emptyArray;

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

        public EmptyMessage2() {
            clear();
        }

        public EmptyMessage2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage3 extends MessageNano {
        private static volatile EmptyMessage3[] _emptyArray;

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

        public EmptyMessage3() {
            clear();
        }

        public EmptyMessage3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessage3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage5 extends MessageNano {
        private static volatile EmptyMessage5[] _emptyArray;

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

        public EmptyMessage5() {
            clear();
        }

        public EmptyMessage5 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessage5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage5(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage6 extends MessageNano {
        private static volatile EmptyMessage6[] _emptyArray;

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

        public EmptyMessage6() {
            clear();
        }

        public EmptyMessage6 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessage6 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage6(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage7 extends MessageNano {
        private static volatile EmptyMessage7[] _emptyArray;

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

        public EmptyMessage7() {
            clear();
        }

        public EmptyMessage7 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage7 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessage7 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage7(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage8 extends MessageNano {
        private static volatile EmptyMessage8[] _emptyArray;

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

        public EmptyMessage8() {
            clear();
        }

        public EmptyMessage8 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage8 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessage8 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage8(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessage9 extends MessageNano {
        private static volatile EmptyMessage9[] _emptyArray;

        public static EmptyMessage9[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage9[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage9() {
            clear();
        }

        public EmptyMessage9 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage9 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessage9 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage9(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessageFive extends MessageNano {
        private static volatile EmptyMessageFive[] _emptyArray;

        public static EmptyMessageFive[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessageFive[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessageFive() {
            clear();
        }

        public EmptyMessageFive clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessageFive mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessageFive parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessageFive(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessageFour extends MessageNano {
        private static volatile EmptyMessageFour[] _emptyArray;

        public static EmptyMessageFour[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessageFour[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessageFour() {
            clear();
        }

        public EmptyMessageFour clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessageFour mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessageFour parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessageFour(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessageOne extends MessageNano {
        private static volatile EmptyMessageOne[] _emptyArray;

        public static EmptyMessageOne[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessageOne[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessageOne() {
            clear();
        }

        public EmptyMessageOne clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessageOne mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessageOne parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessageOne(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessageThree extends MessageNano {
        private static volatile EmptyMessageThree[] _emptyArray;

        public static EmptyMessageThree[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessageThree[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessageThree() {
            clear();
        }

        public EmptyMessageThree clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessageThree mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessageThree parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessageThree(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyMessageTwo extends MessageNano {
        private static volatile EmptyMessageTwo[] _emptyArray;

        public static EmptyMessageTwo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessageTwo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessageTwo() {
            clear();
        }

        public EmptyMessageTwo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessageTwo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyMessageTwo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessageTwo(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice extends MessageNano {
        private static volatile EmptyNotice[] _emptyArray;

        public static EmptyNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice() {
            clear();
        }

        public EmptyNotice clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice2 extends MessageNano {
        private static volatile EmptyNotice2[] _emptyArray;

        public static EmptyNotice2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice2() {
            clear();
        }

        public EmptyNotice2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyNotice2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice3 extends MessageNano {
        private static volatile EmptyNotice3[] _emptyArray;

        public static EmptyNotice3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice3() {
            clear();
        }

        public EmptyNotice3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyNotice3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice4 extends MessageNano {
        private static volatile EmptyNotice4[] _emptyArray;

        public static EmptyNotice4[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice4[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice4() {
            clear();
        }

        public EmptyNotice4 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyNotice4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice4(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice5 extends MessageNano {
        private static volatile EmptyNotice5[] _emptyArray;

        public static EmptyNotice5[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice5[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice5() {
            clear();
        }

        public EmptyNotice5 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyNotice5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice5(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice6 extends MessageNano {
        private static volatile EmptyNotice6[] _emptyArray;

        public static EmptyNotice6[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice6[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice6() {
            clear();
        }

        public EmptyNotice6 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyNotice6 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice6(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice7 extends MessageNano {
        private static volatile EmptyNotice7[] _emptyArray;

        public static EmptyNotice7[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice7[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice7() {
            clear();
        }

        public EmptyNotice7 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice7 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyNotice7 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice7(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice8 extends MessageNano {
        private static volatile EmptyNotice8[] _emptyArray;

        public static EmptyNotice8[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice8[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice8() {
            clear();
        }

        public EmptyNotice8 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice8 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyNotice8 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice8(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyNotice9 extends MessageNano {
        private static volatile EmptyNotice9[] _emptyArray;

        public static EmptyNotice9[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyNotice9[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyNotice9() {
            clear();
        }

        public EmptyNotice9 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyNotice9 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyNotice9 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyNotice9(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyPayload extends MessageNano {
        private static volatile EmptyPayload[] _emptyArray;

        public static EmptyPayload[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyPayload[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyPayload() {
            clear();
        }

        public EmptyPayload clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyPayload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyPayload(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyPing extends MessageNano {
        private static volatile EmptyPing[] _emptyArray;

        public static EmptyPing[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyPing[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyPing() {
            clear();
        }

        public EmptyPing clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyPing mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyPing parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyPing(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyQuery extends MessageNano {
        private static volatile EmptyQuery[] _emptyArray;

        public static EmptyQuery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyQuery[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyQuery() {
            clear();
        }

        public EmptyQuery clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyQuery parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyQuery(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyQuery2 extends MessageNano {
        private static volatile EmptyQuery2[] _emptyArray;

        public static EmptyQuery2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyQuery2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyQuery2() {
            clear();
        }

        public EmptyQuery2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyQuery2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyQuery2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyQuery2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyQuery3 extends MessageNano {
        private static volatile EmptyQuery3[] _emptyArray;

        public static EmptyQuery3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyQuery3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyQuery3() {
            clear();
        }

        public EmptyQuery3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyQuery3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyQuery3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyQuery3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyReply extends MessageNano {
        private static volatile EmptyReply[] _emptyArray;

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

        public EmptyReply() {
            clear();
        }

        public EmptyReply clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyReply2 extends MessageNano {
        private static volatile EmptyReply2[] _emptyArray;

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

        public EmptyReply2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyReply2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyReply2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyReply3 extends MessageNano {
        private static volatile EmptyReply3[] _emptyArray;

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

        public EmptyReply3() {
            clear();
        }

        public EmptyReply3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyReply3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyReply3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyReply4 extends MessageNano {
        private static volatile EmptyReply4[] _emptyArray;

        public static EmptyReply4[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyReply4[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyReply4() {
            clear();
        }

        public EmptyReply4 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyReply4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyReply4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyReply4(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest extends MessageNano {
        private static volatile EmptyRequest[] _emptyArray;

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

        public EmptyRequest() {
            clear();
        }

        public EmptyRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest10 extends MessageNano {
        private static volatile EmptyRequest10[] _emptyArray;

        public static EmptyRequest10[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest10[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyRequest10() {
            clear();
        }

        public EmptyRequest10 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest10 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest10 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest10(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest2 extends MessageNano {
        private static volatile EmptyRequest2[] _emptyArray;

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

        public EmptyRequest2() {
            clear();
        }

        public EmptyRequest2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest3 extends MessageNano {
        private static volatile EmptyRequest3[] _emptyArray;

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

        public EmptyRequest3() {
            clear();
        }

        public EmptyRequest3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest4 extends MessageNano {
        private static volatile EmptyRequest4[] _emptyArray;

        public static EmptyRequest4[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest4[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyRequest4() {
            clear();
        }

        public EmptyRequest4 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest4(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest5 extends MessageNano {
        private static volatile EmptyRequest5[] _emptyArray;

        public static EmptyRequest5[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest5[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyRequest5() {
            clear();
        }

        public EmptyRequest5 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest5(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest6 extends MessageNano {
        private static volatile EmptyRequest6[] _emptyArray;

        public static EmptyRequest6[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest6[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyRequest6() {
            clear();
        }

        public EmptyRequest6 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest6 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest6(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest7 extends MessageNano {
        private static volatile EmptyRequest7[] _emptyArray;

        public static EmptyRequest7[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest7[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyRequest7() {
            clear();
        }

        public EmptyRequest7 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest7 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest7 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest7(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest8 extends MessageNano {
        private static volatile EmptyRequest8[] _emptyArray;

        public static EmptyRequest8[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest8[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyRequest8() {
            clear();
        }

        public EmptyRequest8 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest8 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest8 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest8(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyRequest9 extends MessageNano {
        private static volatile EmptyRequest9[] _emptyArray;

        public static EmptyRequest9[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest9[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyRequest9() {
            clear();
        }

        public EmptyRequest9 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyRequest9 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyRequest9 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest9(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyResponse extends MessageNano {
        private static volatile EmptyResponse[] _emptyArray;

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

        public EmptyResponse() {
            clear();
        }

        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyResponse2 extends MessageNano {
        private static volatile EmptyResponse2[] _emptyArray;

        public static EmptyResponse2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyResponse2() {
            clear();
        }

        public EmptyResponse2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyResponse2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyResponse3 extends MessageNano {
        private static volatile EmptyResponse3[] _emptyArray;

        public static EmptyResponse3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyResponse3() {
            clear();
        }

        public EmptyResponse3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyResponse3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyResponse4 extends MessageNano {
        private static volatile EmptyResponse4[] _emptyArray;

        public static EmptyResponse4[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse4[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyResponse4() {
            clear();
        }

        public EmptyResponse4 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyResponse4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse4(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyResponse5 extends MessageNano {
        private static volatile EmptyResponse5[] _emptyArray;

        public static EmptyResponse5[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse5[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyResponse5() {
            clear();
        }

        public EmptyResponse5 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyResponse5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse5(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyResponse6 extends MessageNano {
        private static volatile EmptyResponse6[] _emptyArray;

        public static EmptyResponse6[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse6[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyResponse6() {
            clear();
        }

        public EmptyResponse6 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyResponse6 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse6(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyResponse8 extends MessageNano {
        private static volatile EmptyResponse8[] _emptyArray;

        public static EmptyResponse8[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse8[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyResponse8() {
            clear();
        }

        public EmptyResponse8 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyResponse8 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyResponse8 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse8(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptySignal extends MessageNano {
        private static volatile EmptySignal[] _emptyArray;

        public static EmptySignal[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptySignal[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptySignal() {
            clear();
        }

        public EmptySignal clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptySignal mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptySignal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptySignal(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyUpdate extends MessageNano {
        private static volatile EmptyUpdate[] _emptyArray;

        public static EmptyUpdate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyUpdate() {
            clear();
        }

        public EmptyUpdate clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static EmptyUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyUpdate(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64), 2 password (string), 3 followId (int64), 4 followType
     * (int32), 5 followMsg (string), 6 modName (string), 7 followName (string), 8 enterRoomOpt
     * (int32).
     */
    final class EnterRoomRequest extends MessageNano {
        private static volatile EnterRoomRequest[] _emptyArray;

        public long roomId;

        public String password;

        public long followId;

        public int followType;

        public String followMsg;

        public String modName;

        public String followName;

        public int enterRoomOpt;

        public static EnterRoomRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EnterRoomRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EnterRoomRequest() {
            clear();
        }

        public EnterRoomRequest clear() {
            roomId = 0L;
            password = "";
            followId = 0L;
            followType = 0;
            followMsg = "";
            modName = "";
            followName = "";
            enterRoomOpt = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            if (!this.password.equals("")) {
                output.writeString(2, this.password);
            }
            if (this.followId != 0L) {
                output.writeInt64(3, this.followId);
            }
            if (this.followType != 0) {
                output.writeInt32(4, this.followType);
            }
            if (!this.followMsg.equals("")) {
                output.writeString(5, this.followMsg);
            }
            if (!this.modName.equals("")) {
                output.writeString(6, this.modName);
            }
            if (!this.followName.equals("")) {
                output.writeString(7, this.followName);
            }
            if (this.enterRoomOpt != 0) {
                output.writeInt32(8, this.enterRoomOpt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.password);
            }
            if (this.followId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.followId);
            }
            if (this.followType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.followType);
            }
            if (!this.followMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.followMsg);
            }
            if (!this.modName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.modName);
            }
            if (!this.followName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.followName);
            }
            if (this.enterRoomOpt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.enterRoomOpt);
            }
            return size;
        }

        @Override
        public EnterRoomRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.roomId = input.readInt64();
                        break;
                    case 18:
                        this.password = input.readString();
                        break;
                    case 24:
                        this.followId = input.readInt64();
                        break;
                    case 32:
                        this.followType = input.readInt32();
                        break;
                    case 42:
                        this.followMsg = input.readString();
                        break;
                    case 50:
                        this.modName = input.readString();
                        break;
                    case 58:
                        this.followName = input.readString();
                        break;
                    case 64:
                        this.enterRoomOpt = input.readInt32();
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

        public static EnterRoomRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnterRoomRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 errorMsg (string).
     */
    final class ErrorResponse extends MessageNano {
        private static volatile ErrorResponse[] _emptyArray;

        public String errorMsg;

        public static ErrorResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ErrorResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ErrorResponse() {
            clear();
        }

        public ErrorResponse clear() {
            errorMsg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.errorMsg.equals("")) {
                output.writeString(1, this.errorMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.errorMsg);
            }
            return size;
        }

        @Override
        public ErrorResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.errorMsg = input.readString();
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

        public static ErrorResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ErrorResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 excludePlayerId (repeated long).
     */
    final class ExcludePlayersMessage extends MessageNano {
        private static volatile ExcludePlayersMessage[] _emptyArray;

        public long[] excludePlayerId;

        public static ExcludePlayersMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExcludePlayersMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExcludePlayersMessage() {
            clear();
        }

        public ExcludePlayersMessage clear() {
            excludePlayerId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.excludePlayerId != null && this.excludePlayerId.length > 0) {
                for (int i = 0; i < this.excludePlayerId.length; i++) {
                    long element = this.excludePlayerId[i];
                    output.writeInt64(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.excludePlayerId != null && this.excludePlayerId.length > 0) {
                for (int i = 0; i < this.excludePlayerId.length; i++) {
                    long element = this.excludePlayerId[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(1, element);
                }
            }
            return size;
        }

        @Override
        public ExcludePlayersMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.excludePlayerId == null ? 0 : this.excludePlayerId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.excludePlayerId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        this.excludePlayerId = newArray;
                        break;
                    }
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.excludePlayerId == null ? 0 : this.excludePlayerId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.excludePlayerId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.excludePlayerId = newArray;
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

        public static ExcludePlayersMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExcludePlayersMessage(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class FirstChargeTipRequest extends MessageNano {
        private static volatile FirstChargeTipRequest[] _emptyArray;

        public static FirstChargeTipRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FirstChargeTipRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FirstChargeTipRequest() {
            clear();
        }

        public FirstChargeTipRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FirstChargeTipRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static FirstChargeTipRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FirstChargeTipRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class FirstChargeTipResponse extends MessageNano {
        private static volatile FirstChargeTipResponse[] _emptyArray;

        public static FirstChargeTipResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FirstChargeTipResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FirstChargeTipResponse() {
            clear();
        }

        public FirstChargeTipResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FirstChargeTipResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static FirstChargeTipResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FirstChargeTipResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 followId (int64), 2 followMsg (string), 3 followName (string), 4
     * followType (int32), 5 modName (string), 6 player (PlayerInfo3), 7 viewerNum (int32).
     */
    final class FollowEvent extends MessageNano {
        private static volatile FollowEvent[] _emptyArray;

        public long followId;

        public String followMsg;

        public String followName;

        public int followType;

        public String modName;

        public PlayerInfo3 player;

        public int viewerNum;

        public static FollowEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FollowEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FollowEvent() {
            clear();
        }

        public FollowEvent clear() {
            followId = 0L;
            followMsg = "";
            followName = "";
            followType = 0;
            modName = "";
            player = null;
            viewerNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.followId != 0L) {
                output.writeInt64(1, this.followId);
            }
            if (!this.followMsg.equals("")) {
                output.writeString(2, this.followMsg);
            }
            if (!this.followName.equals("")) {
                output.writeString(3, this.followName);
            }
            if (this.followType != 0) {
                output.writeInt32(4, this.followType);
            }
            if (!this.modName.equals("")) {
                output.writeString(5, this.modName);
            }
            if (this.player != null) {
                output.writeMessage(6, this.player);
            }
            if (this.viewerNum != 0) {
                output.writeInt32(7, this.viewerNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.followId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.followId);
            }
            if (!this.followMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.followMsg);
            }
            if (!this.followName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.followName);
            }
            if (this.followType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.followType);
            }
            if (!this.modName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.modName);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.player);
            }
            if (this.viewerNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.viewerNum);
            }
            return size;
        }

        @Override
        public FollowEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.followId = input.readInt64();
                        break;
                    case 18:
                        this.followMsg = input.readString();
                        break;
                    case 26:
                        this.followName = input.readString();
                        break;
                    case 32:
                        this.followType = input.readInt32();
                        break;
                    case 42:
                        this.modName = input.readString();
                        break;
                    case 50:
                        if (this.player == null) {
                            this.player = new PlayerInfo3();
                        }
                        input.readMessage(this.player);
                        break;
                    case 56:
                        this.viewerNum = input.readInt32();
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

        public static FollowEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FollowEvent(), data);
        }
    }

    /**
     * Fields on the wire: 1 forbidSpeakTime (int32), 2 toPlayerId (int64).
     */
    final class ForbidSpeakRequest extends MessageNano {
        private static volatile ForbidSpeakRequest[] _emptyArray;

        public int forbidSpeakTime;

        public long toPlayerId;

        public static ForbidSpeakRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ForbidSpeakRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ForbidSpeakRequest() {
            clear();
        }

        public ForbidSpeakRequest clear() {
            forbidSpeakTime = 0;
            toPlayerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.forbidSpeakTime != 0) {
                output.writeInt32(1, this.forbidSpeakTime);
            }
            if (this.toPlayerId != 0L) {
                output.writeInt64(2, this.toPlayerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.forbidSpeakTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.forbidSpeakTime);
            }
            if (this.toPlayerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.toPlayerId);
            }
            return size;
        }

        @Override
        public ForbidSpeakRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.forbidSpeakTime = input.readInt32();
                        break;
                    case 16:
                        this.toPlayerId = input.readInt64();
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

        public static ForbidSpeakRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ForbidSpeakRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 friendId (int64), 2 imageId (int64).
     */
    final class FriendImageKey extends MessageNano {
        private static volatile FriendImageKey[] _emptyArray;

        public long friendId;

        public long imageId;

        public static FriendImageKey[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendImageKey[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FriendImageKey() {
            clear();
        }

        public FriendImageKey clear() {
            friendId = 0L;
            imageId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.friendId != 0L) {
                output.writeInt64(1, this.friendId);
            }
            if (this.imageId != 0L) {
                output.writeInt64(2, this.imageId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
            }
            if (this.imageId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.imageId);
            }
            return size;
        }

        @Override
        public FriendImageKey mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.friendId = input.readInt64();
                        break;
                    case 16:
                        this.imageId = input.readInt64();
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

        public static FriendImageKey parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendImageKey(), data);
        }
    }

    /**
     * Fields on the wire: 1 imageId (int64).
     */
    final class FriendImageRef extends MessageNano {
        private static volatile FriendImageRef[] _emptyArray;

        public long imageId;

        public static FriendImageRef[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendImageRef[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FriendImageRef() {
            clear();
        }

        public FriendImageRef clear() {
            imageId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.imageId != 0L) {
                output.writeInt64(1, this.imageId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.imageId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.imageId);
            }
            return size;
        }

        @Override
        public FriendImageRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.imageId = input.readInt64();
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

        public static FriendImageRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendImageRef(), data);
        }
    }

    /**
     * Fields on the wire: 1 friendId (int64).
     */
    final class FriendRef extends MessageNano {
        private static volatile FriendRef[] _emptyArray;

        public long friendId;

        public static FriendRef[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendRef[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FriendRef() {
            clear();
        }

        public FriendRef clear() {
            friendId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.friendId != 0L) {
                output.writeInt64(1, this.friendId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
            }
            return size;
        }

        @Override
        public FriendRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.friendId = input.readInt64();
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

        public static FriendRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendRef(), data);
        }
    }

    /**
     * Fields on the wire: 1 endTime (int32), 2 players (repeated PlayerInfo3).
     */
    final class GameEndMessage extends MessageNano {
        private static volatile GameEndMessage[] _emptyArray;

        public int endTime;

        public PlayerInfo3[] players;

        public static GameEndMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameEndMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameEndMessage() {
            clear();
        }

        public GameEndMessage clear() {
            endTime = 0;
            players = PlayerInfo3.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.endTime != 0) {
                output.writeInt32(1, this.endTime);
            }
            if (this.players != null && this.players.length > 0) {
                for (int i = 0; i < this.players.length; i++) {
                    PlayerInfo3 element = this.players[i];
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
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.endTime);
            }
            if (this.players != null && this.players.length > 0) {
                for (int i = 0; i < this.players.length; i++) {
                    PlayerInfo3 element = this.players[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GameEndMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.endTime = input.readInt32();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.players == null ? 0 : this.players.length;
                        PlayerInfo3[] newArray = new PlayerInfo3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.players, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PlayerInfo3();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PlayerInfo3();
                        input.readMessage(newArray[i]);
                        this.players = newArray;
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

        public static GameEndMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameEndMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 model (int32).
     */
    final class GameModelConfig extends MessageNano {
        private static volatile GameModelConfig[] _emptyArray;

        public int model;

        public static GameModelConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameModelConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GameModelConfig() {
            clear();
        }

        public GameModelConfig clear() {
            model = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.model != 0) {
                output.writeInt32(1, this.model);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.model != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.model);
            }
            return size;
        }

        @Override
        public GameModelConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.model = input.readInt32();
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

        public static GameModelConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameModelConfig(), data);
        }
    }

    /**
     * Fields on the wire: 1 currCount (int32), 2 maxCount (int32), 3 nextTime (int32).
     */
    final class GiftLimit extends MessageNano {
        private static volatile GiftLimit[] _emptyArray;

        public int currCount;

        public int maxCount;

        public int nextTime;

        public static GiftLimit[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftLimit[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftLimit() {
            clear();
        }

        public GiftLimit clear() {
            currCount = 0;
            maxCount = 0;
            nextTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.currCount != 0) {
                output.writeInt32(1, this.currCount);
            }
            if (this.maxCount != 0) {
                output.writeInt32(2, this.maxCount);
            }
            if (this.nextTime != 0) {
                output.writeInt32(3, this.nextTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.currCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.currCount);
            }
            if (this.maxCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.maxCount);
            }
            if (this.nextTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.nextTime);
            }
            return size;
        }

        @Override
        public GiftLimit mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.currCount = input.readInt32();
                        break;
                    case 16:
                        this.maxCount = input.readInt32();
                        break;
                    case 24:
                        this.nextTime = input.readInt32();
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

        public static GiftLimit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftLimit(), data);
        }
    }

    /**
     * Fields on the wire: 1 createTime (int64), 2 giftId (int32), 3 giftNum (int32), 4 gold
     * (int32), 5 recvIcon (string), 6 recvId (int64), 7 recvName (string), 8 recvSex (int32), 9
     * roomId (int64), 10 roomPwd (string), 11 sendIcon (string), 12 sendId (int64), 13 sendName
     * (string), 14 sendSex (int32).
     */
    final class GiftMessage extends MessageNano {
        private static volatile GiftMessage[] _emptyArray;

        public long createTime;

        public int giftId;

        public int giftNum;

        public int gold;

        public String recvIcon;

        public long recvId;

        public String recvName;

        public int recvSex;

        public long roomId;

        public String roomPwd;

        public String sendIcon;

        public long sendId;

        public String sendName;

        public int sendSex;

        public static GiftMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftMessage() {
            clear();
        }

        public GiftMessage clear() {
            createTime = 0L;
            giftId = 0;
            giftNum = 0;
            gold = 0;
            recvIcon = "";
            recvId = 0L;
            recvName = "";
            recvSex = 0;
            roomId = 0L;
            roomPwd = "";
            sendIcon = "";
            sendId = 0L;
            sendName = "";
            sendSex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.createTime != 0L) {
                output.writeInt64(1, this.createTime);
            }
            if (this.giftId != 0) {
                output.writeInt32(2, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeInt32(3, this.giftNum);
            }
            if (this.gold != 0) {
                output.writeInt32(4, this.gold);
            }
            if (!this.recvIcon.equals("")) {
                output.writeString(5, this.recvIcon);
            }
            if (this.recvId != 0L) {
                output.writeInt64(6, this.recvId);
            }
            if (!this.recvName.equals("")) {
                output.writeString(7, this.recvName);
            }
            if (this.recvSex != 0) {
                output.writeInt32(8, this.recvSex);
            }
            if (this.roomId != 0L) {
                output.writeInt64(9, this.roomId);
            }
            if (!this.roomPwd.equals("")) {
                output.writeString(10, this.roomPwd);
            }
            if (!this.sendIcon.equals("")) {
                output.writeString(11, this.sendIcon);
            }
            if (this.sendId != 0L) {
                output.writeInt64(12, this.sendId);
            }
            if (!this.sendName.equals("")) {
                output.writeString(13, this.sendName);
            }
            if (this.sendSex != 0) {
                output.writeInt32(14, this.sendSex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.createTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.createTime);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftNum);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.gold);
            }
            if (!this.recvIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.recvIcon);
            }
            if (this.recvId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.recvId);
            }
            if (!this.recvName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.recvName);
            }
            if (this.recvSex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.recvSex);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.roomId);
            }
            if (!this.roomPwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.roomPwd);
            }
            if (!this.sendIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.sendIcon);
            }
            if (this.sendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.sendId);
            }
            if (!this.sendName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.sendName);
            }
            if (this.sendSex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.sendSex);
            }
            return size;
        }

        @Override
        public GiftMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.createTime = input.readInt64();
                        break;
                    case 16:
                        this.giftId = input.readInt32();
                        break;
                    case 24:
                        this.giftNum = input.readInt32();
                        break;
                    case 32:
                        this.gold = input.readInt32();
                        break;
                    case 42:
                        this.recvIcon = input.readString();
                        break;
                    case 48:
                        this.recvId = input.readInt64();
                        break;
                    case 58:
                        this.recvName = input.readString();
                        break;
                    case 64:
                        this.recvSex = input.readInt32();
                        break;
                    case 72:
                        this.roomId = input.readInt64();
                        break;
                    case 82:
                        this.roomPwd = input.readString();
                        break;
                    case 90:
                        this.sendIcon = input.readString();
                        break;
                    case 96:
                        this.sendId = input.readInt64();
                        break;
                    case 106:
                        this.sendName = input.readString();
                        break;
                    case 112:
                        this.sendSex = input.readInt32();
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

        public static GiftMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 giftInfo (repeated GiftMessage).
     */
    final class GiftRankList extends MessageNano {
        private static volatile GiftRankList[] _emptyArray;

        public GiftMessage[] giftInfo;

        public static GiftRankList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftRankList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftRankList() {
            clear();
        }

        public GiftRankList clear() {
            giftInfo = GiftMessage.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftInfo != null && this.giftInfo.length > 0) {
                for (int i = 0; i < this.giftInfo.length; i++) {
                    GiftMessage element = this.giftInfo[i];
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
            if (this.giftInfo != null && this.giftInfo.length > 0) {
                for (int i = 0; i < this.giftInfo.length; i++) {
                    GiftMessage element = this.giftInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GiftRankList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.giftInfo == null ? 0 : this.giftInfo.length;
                        GiftMessage[] newArray = new GiftMessage[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.giftInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GiftMessage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GiftMessage();
                        input.readMessage(newArray[i]);
                        this.giftInfo = newArray;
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

        public static GiftRankList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftRankList(), data);
        }
    }

    /**
     * Fields on the wire: 1 giftRoomId (int64), 2 playerId (int64), 3 toId (int64).
     */
    final class GiftRequest extends MessageNano {
        private static volatile GiftRequest[] _emptyArray;

        public long giftRoomId;

        public long playerId;

        public long toId;

        public static GiftRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftRequest() {
            clear();
        }

        public GiftRequest clear() {
            giftRoomId = 0L;
            playerId = 0L;
            toId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftRoomId != 0L) {
                output.writeInt64(1, this.giftRoomId);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (this.toId != 0L) {
                output.writeInt64(3, this.toId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftRoomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftRoomId);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (this.toId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.toId);
            }
            return size;
        }

        @Override
        public GiftRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.giftRoomId = input.readInt64();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 24:
                        this.toId = input.readInt64();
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

        public static GiftRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 id (int64), 3 id2 (int64), 4 name (string), 5
     * receiveId (int64), 6 receiveName (string), 7 wealthLevel (int32).
     */
    final class GiftSenderInfo extends MessageNano {
        private static volatile GiftSenderInfo[] _emptyArray;

        public String icon;

        public long id;

        public long id2;

        public String name;

        public long receiveId;

        public String receiveName;

        public int wealthLevel;

        public static GiftSenderInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftSenderInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftSenderInfo() {
            clear();
        }

        public GiftSenderInfo clear() {
            icon = "";
            id = 0L;
            id2 = 0L;
            name = "";
            receiveId = 0L;
            receiveName = "";
            wealthLevel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            if (this.id2 != 0L) {
                output.writeInt64(3, this.id2);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (this.receiveId != 0L) {
                output.writeInt64(5, this.receiveId);
            }
            if (!this.receiveName.equals("")) {
                output.writeString(6, this.receiveName);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(7, this.wealthLevel);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id2);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (this.receiveId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.receiveId);
            }
            if (!this.receiveName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.receiveName);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthLevel);
            }
            return size;
        }

        @Override
        public GiftSenderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.id2 = input.readInt64();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    case 40:
                        this.receiveId = input.readInt64();
                        break;
                    case 50:
                        this.receiveName = input.readString();
                        break;
                    case 56:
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

        public static GiftSenderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftSenderInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 giftIcon (int32).
     */
    final class GiftWindow extends MessageNano {
        private static volatile GiftWindow[] _emptyArray;

        public int giftIcon;

        public static GiftWindow[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftWindow[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftWindow() {
            clear();
        }

        public GiftWindow clear() {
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
        public GiftWindow mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GiftWindow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftWindow(), data);
        }
    }

    /**
     * Fields on the wire: 1 addGold (int32), 2 baseGold (int32), 3 content (string), 4 gold
     * (int32), 5 tip (string).
     */
    final class GoldReward extends MessageNano {
        private static volatile GoldReward[] _emptyArray;

        public int addGold;

        public int baseGold;

        public String content;

        public int gold;

        public String tip;

        public static GoldReward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GoldReward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GoldReward() {
            clear();
        }

        public GoldReward clear() {
            addGold = 0;
            baseGold = 0;
            content = "";
            gold = 0;
            tip = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.addGold != 0) {
                output.writeInt32(1, this.addGold);
            }
            if (this.baseGold != 0) {
                output.writeInt32(2, this.baseGold);
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            if (this.gold != 0) {
                output.writeInt32(4, this.gold);
            }
            if (!this.tip.equals("")) {
                output.writeString(5, this.tip);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.addGold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.addGold);
            }
            if (this.baseGold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.baseGold);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.gold);
            }
            if (!this.tip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.tip);
            }
            return size;
        }

        @Override
        public GoldReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.addGold = input.readInt32();
                        break;
                    case 16:
                        this.baseGold = input.readInt32();
                        break;
                    case 26:
                        this.content = input.readString();
                        break;
                    case 32:
                        this.gold = input.readInt32();
                        break;
                    case 42:
                        this.tip = input.readString();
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

        public static GoldReward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GoldReward(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class GoldRewardResult extends MessageNano {
        private static volatile GoldRewardResult[] _emptyArray;

        public static GoldRewardResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GoldRewardResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GoldRewardResult() {
            clear();
        }

        public GoldRewardResult clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GoldRewardResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GoldRewardResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GoldRewardResult(), data);
        }
    }

    /**
     * Fields on the wire: 1 headline (Headline).
     */
    final class HeadlineNotice extends MessageNano {
        private static volatile HeadlineNotice[] _emptyArray;

        public Headline headline;

        public static HeadlineNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HeadlineNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HeadlineNotice() {
            clear();
        }

        public HeadlineNotice clear() {
            headline = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.headline != null) {
                output.writeMessage(1, this.headline);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.headline != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.headline);
            }
            return size;
        }

        @Override
        public HeadlineNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.headline == null) {
                            this.headline = new Headline();
                        }
                        input.readMessage(this.headline);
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

        public static HeadlineNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HeadlineNotice(), data);
        }
    }

    /**
     * The make-friend headline: who holds it, what it says, what it cost, how long it shows and how
     * much of that is protected (seconds). Fields on the wire: 1 playerId (int64), 2 icon (string), 3 sex (int32), 4 name (string), 5 content (string), 6 gold (int32), 7 wealthLevel (int32), 8 charmLevel (int32), 9 showTime (int32), 10 protectTime (int32).
     */
    final class Headline extends MessageNano {
        public long playerId;

        public String icon;

        public int sex;

        public String name;

        public String content;

        public int gold;

        public int wealthLevel;

        public int charmLevel;

        public int showTime;

        public int protectTime;

        public Headline() {
            clear();
        }

        public Headline clear() {
            playerId = 0L;
            icon = "";
            sex = 0;
            name = "";
            content = "";
            gold = 0;
            wealthLevel = 0;
            charmLevel = 0;
            showTime = 0;
            protectTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (this.sex != 0) {
                output.writeInt32(3, this.sex);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (!this.content.equals("")) {
                output.writeString(5, this.content);
            }
            if (this.gold != 0) {
                output.writeInt32(6, this.gold);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(7, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(8, this.charmLevel);
            }
            if (this.showTime != 0) {
                output.writeInt32(9, this.showTime);
            }
            if (this.protectTime != 0) {
                output.writeInt32(10, this.protectTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.content);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.gold);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthLevel);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.charmLevel);
            }
            if (this.showTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.showTime);
            }
            if (this.protectTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.protectTime);
            }
            return size;
        }

        @Override
        public Headline mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 18:
                        this.icon = input.readString();
                        break;
                    case 24:
                        this.sex = input.readInt32();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    case 42:
                        this.content = input.readString();
                        break;
                    case 48:
                        this.gold = input.readInt32();
                        break;
                    case 56:
                        this.wealthLevel = input.readInt32();
                        break;
                    case 64:
                        this.charmLevel = input.readInt32();
                        break;
                    case 72:
                        this.showTime = input.readInt32();
                        break;
                    case 80:
                        this.protectTime = input.readInt32();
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
     * Fields on the wire: 1 isHomeDisplay (bool).
     */
    final class HomeDisplayFlag extends MessageNano {
        private static volatile HomeDisplayFlag[] _emptyArray;

        public boolean isHomeDisplay;

        public static HomeDisplayFlag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HomeDisplayFlag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HomeDisplayFlag() {
            clear();
        }

        public HomeDisplayFlag clear() {
            isHomeDisplay = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isHomeDisplay) {
                output.writeBool(1, this.isHomeDisplay);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isHomeDisplay) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isHomeDisplay);
            }
            return size;
        }

        @Override
        public HomeDisplayFlag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isHomeDisplay = input.readBool();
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

        public static HomeDisplayFlag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HomeDisplayFlag(), data);
        }
    }

    /**
     * Fields on the wire: 1 expireAt (int32), 2 friendId (int64), 3 friendName (string), 4 imageId
     * (int64), 5 imageName (string).
     */
    final class ImageInfo extends MessageNano {
        private static volatile ImageInfo[] _emptyArray;

        public int expireAt;

        public long friendId;

        public String friendName;

        public long imageId;

        public String imageName;

        public static ImageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImageInfo() {
            clear();
        }

        public ImageInfo clear() {
            expireAt = 0;
            friendId = 0L;
            friendName = "";
            imageId = 0L;
            imageName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.expireAt != 0) {
                output.writeInt32(1, this.expireAt);
            }
            if (this.friendId != 0L) {
                output.writeInt64(2, this.friendId);
            }
            if (!this.friendName.equals("")) {
                output.writeString(3, this.friendName);
            }
            if (this.imageId != 0L) {
                output.writeInt64(4, this.imageId);
            }
            if (!this.imageName.equals("")) {
                output.writeString(5, this.imageName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.expireAt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.expireAt);
            }
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.friendId);
            }
            if (!this.friendName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.friendName);
            }
            if (this.imageId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.imageId);
            }
            if (!this.imageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.imageName);
            }
            return size;
        }

        @Override
        public ImageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.expireAt = input.readInt32();
                        break;
                    case 16:
                        this.friendId = input.readInt64();
                        break;
                    case 26:
                        this.friendName = input.readString();
                        break;
                    case 32:
                        this.imageId = input.readInt64();
                        break;
                    case 42:
                        this.imageName = input.readString();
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

        public static ImageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 images (repeated ImageInfo).
     */
    final class ImageList extends MessageNano {
        private static volatile ImageList[] _emptyArray;

        public ImageInfo[] images;

        public static ImageList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImageList() {
            clear();
        }

        public ImageList clear() {
            images = ImageInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.images != null && this.images.length > 0) {
                for (int i = 0; i < this.images.length; i++) {
                    ImageInfo element = this.images[i];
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
            if (this.images != null && this.images.length > 0) {
                for (int i = 0; i < this.images.length; i++) {
                    ImageInfo element = this.images[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ImageList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.images == null ? 0 : this.images.length;
                        ImageInfo[] newArray = new ImageInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.images, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ImageInfo();
                        input.readMessage(newArray[i]);
                        this.images = newArray;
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

        public static ImageList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageList(), data);
        }
    }

    /**
     * Fields on the wire: 1 info (GiftLimit).
     */
    final class InfoWrapper extends MessageNano {
        private static volatile InfoWrapper[] _emptyArray;

        public GiftLimit info;

        public static InfoWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InfoWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InfoWrapper() {
            clear();
        }

        public InfoWrapper clear() {
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            return size;
        }

        @Override
        public InfoWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.info == null) {
                            this.info = new GiftLimit();
                        }
                        input.readMessage(this.info);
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

        public static InfoWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InfoWrapper(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 type (int32).
     */
    final class Intimate extends MessageNano {
        private static volatile Intimate[] _emptyArray;

        public long playerId;

        public int type;

        public static Intimate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Intimate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Intimate() {
            clear();
        }

        public Intimate clear() {
            playerId = 0L;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        @Override
        public Intimate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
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

        public static Intimate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Intimate(), data);
        }
    }

    /**
     * Fields on the wire: 1 friendId (int64), 2 friendName (string), 3 playerId (int64), 4
     * playerName (string), 5 publicText (string), 6 type (int32).
     */
    final class IntimateInfo extends MessageNano {
        private static volatile IntimateInfo[] _emptyArray;

        public long friendId;

        public String friendName;

        public long playerId;

        public String playerName;

        public String publicText;

        public int type;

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

        public IntimateInfo() {
            clear();
        }

        public IntimateInfo clear() {
            friendId = 0L;
            friendName = "";
            playerId = 0L;
            playerName = "";
            publicText = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.friendId != 0L) {
                output.writeInt64(1, this.friendId);
            }
            if (!this.friendName.equals("")) {
                output.writeString(2, this.friendName);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(4, this.playerName);
            }
            if (!this.publicText.equals("")) {
                output.writeString(5, this.publicText);
            }
            if (this.type != 0) {
                output.writeInt32(6, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
            }
            if (!this.friendName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.friendName);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
            }
            if (!this.publicText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.publicText);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.type);
            }
            return size;
        }

        @Override
        public IntimateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.friendId = input.readInt64();
                        break;
                    case 18:
                        this.friendName = input.readString();
                        break;
                    case 24:
                        this.playerId = input.readInt64();
                        break;
                    case 34:
                        this.playerName = input.readString();
                        break;
                    case 42:
                        this.publicText = input.readString();
                        break;
                    case 48:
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

        public static IntimateInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntimateInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 intimates (repeated Intimate).
     */
    final class IntimateList extends MessageNano {
        private static volatile IntimateList[] _emptyArray;

        public Intimate[] intimates;

        public static IntimateList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntimateList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IntimateList() {
            clear();
        }

        public IntimateList clear() {
            intimates = Intimate.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.intimates != null && this.intimates.length > 0) {
                for (int i = 0; i < this.intimates.length; i++) {
                    Intimate element = this.intimates[i];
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
            if (this.intimates != null && this.intimates.length > 0) {
                for (int i = 0; i < this.intimates.length; i++) {
                    Intimate element = this.intimates[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public IntimateList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.intimates == null ? 0 : this.intimates.length;
                        Intimate[] newArray = new Intimate[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.intimates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Intimate();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Intimate();
                        input.readMessage(newArray[i]);
                        this.intimates = newArray;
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

        public static IntimateList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntimateList(), data);
        }
    }

    /**
     * Fields on the wire: 1 item (repeated DecorateInfo), 2 md5 (string), 3 status (int32).
     */
    final class ItemCatalog extends MessageNano {
        private static volatile ItemCatalog[] _emptyArray;

        public DecorateInfo[] item;

        public String md5;

        public int status;

        public static ItemCatalog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemCatalog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ItemCatalog() {
            clear();
        }

        public ItemCatalog clear() {
            item = DecorateInfo.emptyArray();
            md5 = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    DecorateInfo element = this.item[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.md5.equals("")) {
                output.writeString(2, this.md5);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    DecorateInfo element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.md5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.md5);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            return size;
        }

        @Override
        public ItemCatalog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.item == null ? 0 : this.item.length;
                        DecorateInfo[] newArray = new DecorateInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DecorateInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new DecorateInfo();
                        input.readMessage(newArray[i]);
                        this.item = newArray;
                        break;
                    }
                    case 18:
                        this.md5 = input.readString();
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

        public static ItemCatalog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemCatalog(), data);
        }
    }

    /**
     * Fields on the wire: 1 jumpType (int32), 2 url (string).
     */
    final class JumpAction extends MessageNano {
        private static volatile JumpAction[] _emptyArray;

        public int jumpType;

        public String url;

        public static JumpAction[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JumpAction[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JumpAction() {
            clear();
        }

        public JumpAction clear() {
            jumpType = 0;
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.jumpType != 0) {
                output.writeInt32(1, this.jumpType);
            }
            if (!this.url.equals("")) {
                output.writeString(2, this.url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.jumpType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.jumpType);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            return size;
        }

        @Override
        public JumpAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.jumpType = input.readInt32();
                        break;
                    case 18:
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

        public static JumpAction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JumpAction(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairId (int32), 2 targetId (int64).
     */
    final class LeaveChairRequest extends MessageNano {
        private static volatile LeaveChairRequest[] _emptyArray;

        public int chairId;

        public long targetId;

        public static LeaveChairRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LeaveChairRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LeaveChairRequest() {
            clear();
        }

        public LeaveChairRequest clear() {
            chairId = 0;
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairId != 0) {
                output.writeInt32(1, this.chairId);
            }
            if (this.targetId != 0L) {
                output.writeInt64(2, this.targetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
            }
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
            }
            return size;
        }

        @Override
        public LeaveChairRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairId = input.readInt32();
                        break;
                    case 16:
                        this.targetId = input.readInt64();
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

        public static LeaveChairRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LeaveChairRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 agodaKey (string).
     */
    final class LeaveChairResponse extends MessageNano {
        private static volatile LeaveChairResponse[] _emptyArray;

        public String agodaKey;

        public static LeaveChairResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LeaveChairResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LeaveChairResponse() {
            clear();
        }

        public LeaveChairResponse clear() {
            agodaKey = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agodaKey.equals("")) {
                output.writeString(1, this.agodaKey);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agodaKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agodaKey);
            }
            return size;
        }

        @Override
        public LeaveChairResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.agodaKey = input.readString();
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

        public static LeaveChairResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LeaveChairResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 managerId (int64), 2 managerName (string), 3 playerId (int64), 4
     * playerName (string).
     */
    final class ManagerOperationLog extends MessageNano {
        private static volatile ManagerOperationLog[] _emptyArray;

        public long managerId;

        public String managerName;

        public long playerId;

        public String playerName;

        public static ManagerOperationLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ManagerOperationLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ManagerOperationLog() {
            clear();
        }

        public ManagerOperationLog clear() {
            managerId = 0L;
            managerName = "";
            playerId = 0L;
            playerName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.managerId != 0L) {
                output.writeInt64(1, this.managerId);
            }
            if (!this.managerName.equals("")) {
                output.writeString(2, this.managerName);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(4, this.playerName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.managerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.managerId);
            }
            if (!this.managerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.managerName);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
            }
            return size;
        }

        @Override
        public ManagerOperationLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.managerId = input.readInt64();
                        break;
                    case 18:
                        this.managerName = input.readString();
                        break;
                    case 24:
                        this.playerId = input.readInt64();
                        break;
                    case 34:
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

        public static ManagerOperationLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ManagerOperationLog(), data);
        }
    }

    /**
     * Fields on the wire: 1 cardKey (string), 2 cardType (int32), 3 goldStream (int32), 4
     * isWorldBroadcast (bool), 5 player1Icon (string), 6 player1Id (int64), 7 player1Name (string),
     * 8 player2Icon (string), 9 player2Id (int64), 10 player2Name (string), 11 roomId (int64).
     */
    final class MatchInfo extends MessageNano {
        private static volatile MatchInfo[] _emptyArray;

        public String cardKey;

        public int cardType;

        public int goldStream;

        public boolean isWorldBroadcast;

        public String player1Icon;

        public long player1Id;

        public String player1Name;

        public String player2Icon;

        public long player2Id;

        public String player2Name;

        public long roomId;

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
            cardKey = "";
            cardType = 0;
            goldStream = 0;
            isWorldBroadcast = false;
            player1Icon = "";
            player1Id = 0L;
            player1Name = "";
            player2Icon = "";
            player2Id = 0L;
            player2Name = "";
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.cardKey.equals("")) {
                output.writeString(1, this.cardKey);
            }
            if (this.cardType != 0) {
                output.writeInt32(2, this.cardType);
            }
            if (this.goldStream != 0) {
                output.writeInt32(3, this.goldStream);
            }
            if (this.isWorldBroadcast) {
                output.writeBool(4, this.isWorldBroadcast);
            }
            if (!this.player1Icon.equals("")) {
                output.writeString(5, this.player1Icon);
            }
            if (this.player1Id != 0L) {
                output.writeInt64(6, this.player1Id);
            }
            if (!this.player1Name.equals("")) {
                output.writeString(7, this.player1Name);
            }
            if (!this.player2Icon.equals("")) {
                output.writeString(8, this.player2Icon);
            }
            if (this.player2Id != 0L) {
                output.writeInt64(9, this.player2Id);
            }
            if (!this.player2Name.equals("")) {
                output.writeString(10, this.player2Name);
            }
            if (this.roomId != 0L) {
                output.writeInt64(11, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.cardKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.cardKey);
            }
            if (this.cardType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.cardType);
            }
            if (this.goldStream != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.goldStream);
            }
            if (this.isWorldBroadcast) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isWorldBroadcast);
            }
            if (!this.player1Icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.player1Icon);
            }
            if (this.player1Id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.player1Id);
            }
            if (!this.player1Name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.player1Name);
            }
            if (!this.player2Icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.player2Icon);
            }
            if (this.player2Id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.player2Id);
            }
            if (!this.player2Name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.player2Name);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.roomId);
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
                    case 10:
                        this.cardKey = input.readString();
                        break;
                    case 16:
                        this.cardType = input.readInt32();
                        break;
                    case 24:
                        this.goldStream = input.readInt32();
                        break;
                    case 32:
                        this.isWorldBroadcast = input.readBool();
                        break;
                    case 42:
                        this.player1Icon = input.readString();
                        break;
                    case 48:
                        this.player1Id = input.readInt64();
                        break;
                    case 58:
                        this.player1Name = input.readString();
                        break;
                    case 66:
                        this.player2Icon = input.readString();
                        break;
                    case 72:
                        this.player2Id = input.readInt64();
                        break;
                    case 82:
                        this.player2Name = input.readString();
                        break;
                    case 88:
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

        public static MatchInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 match (MatchInfo).
     */
    final class MatchWrapper extends MessageNano {
        private static volatile MatchWrapper[] _emptyArray;

        public MatchInfo match;

        public static MatchWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MatchWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MatchWrapper() {
            clear();
        }

        public MatchWrapper clear() {
            match = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.match != null) {
                output.writeMessage(1, this.match);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.match != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.match);
            }
            return size;
        }

        @Override
        public MatchWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.match == null) {
                            this.match = new MatchInfo();
                        }
                        input.readMessage(this.match);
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

        public static MatchWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchWrapper(), data);
        }
    }

    /**
     * Fields on the wire: 1 isPlay (bool), 2 mp3Duration (int64), 3 mp3Name (string).
     */
    final class Mp3Info extends MessageNano {
        private static volatile Mp3Info[] _emptyArray;

        public boolean isPlay;

        public long mp3Duration;

        public String mp3Name;

        public static Mp3Info[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Mp3Info[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Mp3Info() {
            clear();
        }

        public Mp3Info clear() {
            isPlay = false;
            mp3Duration = 0L;
            mp3Name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isPlay) {
                output.writeBool(1, this.isPlay);
            }
            if (this.mp3Duration != 0L) {
                output.writeInt64(2, this.mp3Duration);
            }
            if (!this.mp3Name.equals("")) {
                output.writeString(3, this.mp3Name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isPlay) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isPlay);
            }
            if (this.mp3Duration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.mp3Duration);
            }
            if (!this.mp3Name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.mp3Name);
            }
            return size;
        }

        @Override
        public Mp3Info mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isPlay = input.readBool();
                        break;
                    case 16:
                        this.mp3Duration = input.readInt64();
                        break;
                    case 26:
                        this.mp3Name = input.readString();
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

        public static Mp3Info parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Mp3Info(), data);
        }
    }

    /**
     * Fields on the wire: 1 name (string).
     */
    final class NameInfo extends MessageNano {
        private static volatile NameInfo[] _emptyArray;

        public String name;

        public static NameInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NameInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NameInfo() {
            clear();
        }

        public NameInfo clear() {
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            return size;
        }

        @Override
        public NameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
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

        public static NameInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NameInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 nextTime (int32).
     */
    final class NextTime extends MessageNano {
        private static volatile NextTime[] _emptyArray;

        public int nextTime;

        public static NextTime[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NextTime[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NextTime() {
            clear();
        }

        public NextTime clear() {
            nextTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nextTime != 0) {
                output.writeInt32(1, this.nextTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nextTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nextTime);
            }
            return size;
        }

        @Override
        public NextTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.nextTime = input.readInt32();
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

        public static NextTime parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NextTime(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class NobilityInfo2 extends MessageNano {
        private static volatile NobilityInfo2[] _emptyArray;

        public static NobilityInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NobilityInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NobilityInfo2() {
            clear();
        }

        public NobilityInfo2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public NobilityInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static NobilityInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NobilityInfo2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class NobilityRequest extends MessageNano {
        private static volatile NobilityRequest[] _emptyArray;

        public static NobilityRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NobilityRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NobilityRequest() {
            clear();
        }

        public NobilityRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public NobilityRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static NobilityRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NobilityRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 notice (string).
     */
    final class NoticeRequest extends MessageNano {
        private static volatile NoticeRequest[] _emptyArray;

        public String notice;

        public static NoticeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NoticeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NoticeRequest() {
            clear();
        }

        public NoticeRequest clear() {
            notice = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.notice.equals("")) {
                output.writeString(1, this.notice);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.notice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.notice);
            }
            return size;
        }

        @Override
        public NoticeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.notice = input.readString();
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

        public static NoticeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NoticeRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 newNotice (string), 2 noticeStatus (int32).
     */
    final class NoticeUpdate extends MessageNano {
        private static volatile NoticeUpdate[] _emptyArray;

        public String newNotice;

        public int noticeStatus;

        public static NoticeUpdate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NoticeUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NoticeUpdate() {
            clear();
        }

        public NoticeUpdate clear() {
            newNotice = "";
            noticeStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.newNotice.equals("")) {
                output.writeString(1, this.newNotice);
            }
            if (this.noticeStatus != 0) {
                output.writeInt32(2, this.noticeStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.newNotice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.newNotice);
            }
            if (this.noticeStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.noticeStatus);
            }
            return size;
        }

        @Override
        public NoticeUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.newNotice = input.readString();
                        break;
                    case 16:
                        this.noticeStatus = input.readInt32();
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

        public static NoticeUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NoticeUpdate(), data);
        }
    }

    /**
     * Fields on the wire: 1 num (int32).
     */
    final class NumberMessage extends MessageNano {
        private static volatile NumberMessage[] _emptyArray;

        public int num;

        public static NumberMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NumberMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NumberMessage() {
            clear();
        }

        public NumberMessage clear() {
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.num != 0) {
                output.writeInt32(1, this.num);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
            }
            return size;
        }

        @Override
        public NumberMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.num = input.readInt32();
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

        public static NumberMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NumberMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 status (int32), 2 type (int32).
     */
    final class OnOffStatus extends MessageNano {
        private static volatile OnOffStatus[] _emptyArray;

        public int status;

        public int type;

        public static OnOffStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnOffStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnOffStatus() {
            clear();
        }

        public OnOffStatus clear() {
            status = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        @Override
        public OnOffStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.status = input.readInt32();
                        break;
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

        public static OnOffStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnOffStatus(), data);
        }
    }

    /**
     * Fields on the wire: 1 onType (int32).
     */
    final class OnTypeMessage extends MessageNano {
        private static volatile OnTypeMessage[] _emptyArray;

        public int onType;

        public static OnTypeMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnTypeMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnTypeMessage() {
            clear();
        }

        public OnTypeMessage clear() {
            onType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.onType != 0) {
                output.writeInt32(1, this.onType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.onType);
            }
            return size;
        }

        @Override
        public OnTypeMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.onType = input.readInt32();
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

        public static OnTypeMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnTypeMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 opType (int32), 2 playerId (int64).
     */
    final class OpTypeWithPlayer extends MessageNano {
        private static volatile OpTypeWithPlayer[] _emptyArray;

        public int opType;

        public long playerId;

        public static OpTypeWithPlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpTypeWithPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpTypeWithPlayer() {
            clear();
        }

        public OpTypeWithPlayer clear() {
            opType = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.opType != 0) {
                output.writeInt32(1, this.opType);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            return size;
        }

        @Override
        public OpTypeWithPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.opType = input.readInt32();
                        break;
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

        public static OpTypeWithPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpTypeWithPlayer(), data);
        }
    }

    /**
     * Fields on the wire: 1 operatorId (int64), 2 operatorName (string), 3 optType (int32), 4
     * targetId (int64), 5 targetName (string).
     */
    final class OperationRecord extends MessageNano {
        private static volatile OperationRecord[] _emptyArray;

        public long operatorId;

        public String operatorName;

        public int optType;

        public long targetId;

        public String targetName;

        public static OperationRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OperationRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OperationRecord() {
            clear();
        }

        public OperationRecord clear() {
            operatorId = 0L;
            operatorName = "";
            optType = 0;
            targetId = 0L;
            targetName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.operatorId != 0L) {
                output.writeInt64(1, this.operatorId);
            }
            if (!this.operatorName.equals("")) {
                output.writeString(2, this.operatorName);
            }
            if (this.optType != 0) {
                output.writeInt32(3, this.optType);
            }
            if (this.targetId != 0L) {
                output.writeInt64(4, this.targetId);
            }
            if (!this.targetName.equals("")) {
                output.writeString(5, this.targetName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.operatorId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.operatorId);
            }
            if (!this.operatorName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.operatorName);
            }
            if (this.optType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.optType);
            }
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.targetId);
            }
            if (!this.targetName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.targetName);
            }
            return size;
        }

        @Override
        public OperationRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.operatorId = input.readInt64();
                        break;
                    case 18:
                        this.operatorName = input.readString();
                        break;
                    case 24:
                        this.optType = input.readInt32();
                        break;
                    case 32:
                        this.targetId = input.readInt64();
                        break;
                    case 42:
                        this.targetName = input.readString();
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

        public static OperationRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OperationRecord(), data);
        }
    }

    /**
     * Fields on the wire: 1 optType (int32).
     */
    final class OptMessage extends MessageNano {
        private static volatile OptMessage[] _emptyArray;

        public int optType;

        public static OptMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OptMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OptMessage() {
            clear();
        }

        public OptMessage clear() {
            optType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.optType != 0) {
                output.writeInt32(1, this.optType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.optType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.optType);
            }
            return size;
        }

        @Override
        public OptMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.optType = input.readInt32();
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

        public static OptMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OptMessage(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class OptTypeRequest extends MessageNano {
        private static volatile OptTypeRequest[] _emptyArray;

        public static OptTypeRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OptTypeRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OptTypeRequest() {
            clear();
        }

        public OptTypeRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public OptTypeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static OptTypeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OptTypeRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 optType (int32).
     */
    final class OptTypeResponse extends MessageNano {
        private static volatile OptTypeResponse[] _emptyArray;

        public int optType;

        public static OptTypeResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OptTypeResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OptTypeResponse() {
            clear();
        }

        public OptTypeResponse clear() {
            optType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.optType != 0) {
                output.writeInt32(1, this.optType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.optType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.optType);
            }
            return size;
        }

        @Override
        public OptTypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.optType = input.readInt32();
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

        public static OptTypeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OptTypeResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 option (int32).
     */
    final class OptionMessage extends MessageNano {
        private static volatile OptionMessage[] _emptyArray;

        public int option;

        public static OptionMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OptionMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OptionMessage() {
            clear();
        }

        public OptionMessage clear() {
            option = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.option != 0) {
                output.writeInt32(1, this.option);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.option != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.option);
            }
            return size;
        }

        @Override
        public OptionMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.option = input.readInt32();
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

        public static OptionMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OptionMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 ownerId (int64).
     */
    final class OwnerRooms extends MessageNano {
        private static volatile OwnerRooms[] _emptyArray;

        public long ownerId;

        public static OwnerRooms[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OwnerRooms[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OwnerRooms() {
            clear();
        }

        public OwnerRooms clear() {
            ownerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.ownerId != 0L) {
                output.writeInt64(1, this.ownerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ownerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.ownerId);
            }
            return size;
        }

        @Override
        public OwnerRooms mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static OwnerRooms parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OwnerRooms(), data);
        }
    }

    /**
     * Fields on the wire: 1 page (int32), 2 pageSize (int32).
     */
    final class PageRequest extends MessageNano {
        private static volatile PageRequest[] _emptyArray;

        public int page;

        public int pageSize;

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

        public PageRequest() {
            clear();
        }

        public PageRequest clear() {
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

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

        @Override
        public PageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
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

        public static PageRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 pageNo (int32), 2 pageSize (int32).
     */
    final class PageRequest2 extends MessageNano {
        private static volatile PageRequest2[] _emptyArray;

        public int pageNo;

        public int pageSize;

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

        public PageRequest2() {
            clear();
        }

        public PageRequest2 clear() {
            pageNo = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pageNo != 0) {
                output.writeInt32(1, this.pageNo);
            }
            if (this.pageSize != 0) {
                output.writeInt32(2, this.pageSize);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pageNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageNo);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
            }
            return size;
        }

        @Override
        public PageRequest2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.pageNo = input.readInt32();
                        break;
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

        public static PageRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageRequest2(), data);
        }
    }

    /**
     * Fields on the wire: 1 page (int32), 2 pageSize (int32).
     */
    final class PageRequest3 extends MessageNano {
        private static volatile PageRequest3[] _emptyArray;

        public int page;

        public int pageSize;

        public static PageRequest3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageRequest3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PageRequest3() {
            clear();
        }

        public PageRequest3 clear() {
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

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

        @Override
        public PageRequest3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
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

        public static PageRequest3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageRequest3(), data);
        }
    }

    /**
     * Fields on the wire: 1 pairs (map of int64 to int64: player id to the player id they chose).
     */
    final class PairMap extends MessageNano {
        private static volatile PairMap[] _emptyArray;

        public java.util.Map<Long, Long> pairs;

        public static PairMap[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PairMap[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PairMap() {
            clear();
        }

        public PairMap clear() {
            pairs = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pairs != null) {
                InternalNano.serializeMapField(output, this.pairs, 1, InternalNano.TYPE_INT64, InternalNano.TYPE_INT64);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pairs != null) {
                size += InternalNano.computeMapFieldSize(this.pairs, 1, InternalNano.TYPE_INT64, InternalNano.TYPE_INT64);
            }
            return size;
        }

        @Override
        public PairMap mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.pairs = InternalNano.mergeMapEntry(input, this.pairs, com.google.protobuf.nano.MapFactories.getMapFactory(), InternalNano.TYPE_INT64, InternalNano.TYPE_INT64, null, 8, 16);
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

        public static PairMap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PairMap(), data);
        }
    }

    /**
     * Fields on the wire: 1 endTime (int32), 2 participatorCount (int32), 3 notice (string).
     */
    final class ParticipantCountMessage extends MessageNano {
        private static volatile ParticipantCountMessage[] _emptyArray;

        public int endTime;

        public int participatorCount;

        public String notice;

        public static ParticipantCountMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ParticipantCountMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ParticipantCountMessage() {
            clear();
        }

        public ParticipantCountMessage clear() {
            endTime = 0;
            participatorCount = 0;
            notice = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.endTime != 0) {
                output.writeInt32(1, this.endTime);
            }
            if (this.participatorCount != 0) {
                output.writeInt32(2, this.participatorCount);
            }
            if (!this.notice.equals("")) {
                output.writeString(3, this.notice);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.endTime);
            }
            if (this.participatorCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.participatorCount);
            }
            if (!this.notice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.notice);
            }
            return size;
        }

        @Override
        public ParticipantCountMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.endTime = input.readInt32();
                        break;
                    case 16:
                        this.participatorCount = input.readInt32();
                        break;
                    case 26:
                        this.notice = input.readString();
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

        public static ParticipantCountMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ParticipantCountMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 password (string).
     */
    final class PasswordRequest extends MessageNano {
        private static volatile PasswordRequest[] _emptyArray;

        public String password;

        public static PasswordRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PasswordRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PasswordRequest() {
            clear();
        }

        public PasswordRequest clear() {
            password = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.password.equals("")) {
                output.writeString(1, this.password);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.password);
            }
            return size;
        }

        @Override
        public PasswordRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.password = input.readString();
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

        public static PasswordRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PasswordRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PlayerAdminInfo extends MessageNano {
        private static volatile PlayerAdminInfo[] _emptyArray;

        public static PlayerAdminInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerAdminInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerAdminInfo() {
            clear();
        }

        public PlayerAdminInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PlayerAdminInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PlayerAdminInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerAdminInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairCharm (int32), 2 id (int32), 3 playerId (int64).
     */
    final class PlayerCharm extends MessageNano {
        private static volatile PlayerCharm[] _emptyArray;

        public int chairCharm;

        public int id;

        public long playerId;

        public static PlayerCharm[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerCharm[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerCharm() {
            clear();
        }

        public PlayerCharm clear() {
            chairCharm = 0;
            id = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairCharm != 0) {
                output.writeInt32(1, this.chairCharm);
            }
            if (this.id != 0) {
                output.writeInt32(2, this.id);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairCharm != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairCharm);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerCharm mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairCharm = input.readInt32();
                        break;
                    case 16:
                        this.id = input.readInt32();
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

        public static PlayerCharm parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerCharm(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PlayerDevice extends MessageNano {
        private static volatile PlayerDevice[] _emptyArray;

        public static PlayerDevice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerDevice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerDevice() {
            clear();
        }

        public PlayerDevice clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PlayerDevice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PlayerDevice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerDevice(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64).
     */
    final class PlayerIdMessage extends MessageNano {
        private static volatile PlayerIdMessage[] _emptyArray;

        public long playerId;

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

        public PlayerIdMessage() {
            clear();
        }

        public PlayerIdMessage clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerIdMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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

        public static PlayerIdMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerIdMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 nickName (string), 2 playerId (int64).
     */
    final class PlayerInfo extends MessageNano {
        private static volatile PlayerInfo[] _emptyArray;

        public String nickName;

        public long playerId;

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

        public PlayerInfo() {
            clear();
        }

        public PlayerInfo clear() {
            nickName = "";
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.nickName.equals("")) {
                output.writeString(1, this.nickName);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.nickName);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.nickName = input.readString();
                        break;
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

        public static PlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 accompanyOnoff (bool), 2 adminType (int32), 3 chairBanSpeak (bool), 4
     * chairNo (int32), 5 chairSpeakOnoff (bool), 6 charmLevel (int32), 7 createAt (int32), 8 effect
     * (repeated EffectGroup.Effect), 9 flags (int64), 10 flags2 (int64), 11 icon (string), 12 id
     * (int64), 13 id2 (int64), 14 isNew (bool), 15 isPresenter (bool), 16 name (string), 17
     * onlineState (int32), 18 sex (int32), 19 soundOnoff (bool), 20 wealthLevel (int32), 21
     * nickName (string), 22 playerId (int64).
     */
    final class PlayerInfo3 extends MessageNano {
        private static volatile PlayerInfo3[] _emptyArray;

        public boolean accompanyOnoff;

        public int adminType;

        public boolean chairBanSpeak;

        public int chairNo;

        public boolean chairSpeakOnoff;

        public int charmLevel;

        public int createAt;

        public EffectGroup.Effect[] effect;

        public long flags;

        public long flags2;

        public String icon;

        public long id;

        public long id2;

        public boolean isNew;

        public boolean isPresenter;

        public String name;

        public int onlineState;

        public int sex;

        public boolean soundOnoff;

        public int wealthLevel;

        public String nickName;

        public long playerId;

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

        public PlayerInfo3() {
            clear();
        }

        public PlayerInfo3 clear() {
            accompanyOnoff = false;
            adminType = 0;
            chairBanSpeak = false;
            chairNo = 0;
            chairSpeakOnoff = false;
            charmLevel = 0;
            createAt = 0;
            effect = EffectGroup.Effect.emptyArray();
            flags = 0L;
            flags2 = 0L;
            icon = "";
            id = 0L;
            id2 = 0L;
            isNew = false;
            isPresenter = false;
            name = "";
            onlineState = 0;
            sex = 0;
            soundOnoff = false;
            wealthLevel = 0;
            nickName = "";
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.accompanyOnoff) {
                output.writeBool(1, this.accompanyOnoff);
            }
            if (this.adminType != 0) {
                output.writeInt32(2, this.adminType);
            }
            if (this.chairBanSpeak) {
                output.writeBool(3, this.chairBanSpeak);
            }
            if (this.chairNo != 0) {
                output.writeInt32(4, this.chairNo);
            }
            if (this.chairSpeakOnoff) {
                output.writeBool(5, this.chairSpeakOnoff);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(6, this.charmLevel);
            }
            if (this.createAt != 0) {
                output.writeInt32(7, this.createAt);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    EffectGroup.Effect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (this.flags != 0L) {
                output.writeInt64(9, this.flags);
            }
            if (this.flags2 != 0L) {
                output.writeInt64(10, this.flags2);
            }
            if (!this.icon.equals("")) {
                output.writeString(11, this.icon);
            }
            if (this.id != 0L) {
                output.writeInt64(12, this.id);
            }
            if (this.id2 != 0L) {
                output.writeInt64(13, this.id2);
            }
            if (this.isNew) {
                output.writeBool(14, this.isNew);
            }
            if (this.isPresenter) {
                output.writeBool(15, this.isPresenter);
            }
            if (!this.name.equals("")) {
                output.writeString(16, this.name);
            }
            if (this.onlineState != 0) {
                output.writeInt32(17, this.onlineState);
            }
            if (this.sex != 0) {
                output.writeInt32(18, this.sex);
            }
            if (this.soundOnoff) {
                output.writeBool(19, this.soundOnoff);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(20, this.wealthLevel);
            }
            if (!this.nickName.equals("")) {
                output.writeString(21, this.nickName);
            }
            if (this.playerId != 0L) {
                output.writeInt64(22, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accompanyOnoff) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.accompanyOnoff);
            }
            if (this.adminType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.adminType);
            }
            if (this.chairBanSpeak) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.chairBanSpeak);
            }
            if (this.chairNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.chairNo);
            }
            if (this.chairSpeakOnoff) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.chairSpeakOnoff);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLevel);
            }
            if (this.createAt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.createAt);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    EffectGroup.Effect element = this.effect[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (this.flags != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.flags);
            }
            if (this.flags2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.flags2);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.icon);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.id);
            }
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, this.id2);
            }
            if (this.isNew) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.isNew);
            }
            if (this.isPresenter) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.isPresenter);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.name);
            }
            if (this.onlineState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.onlineState);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.sex);
            }
            if (this.soundOnoff) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, this.soundOnoff);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.wealthLevel);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.nickName);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(22, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerInfo3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.accompanyOnoff = input.readBool();
                        break;
                    case 16:
                        this.adminType = input.readInt32();
                        break;
                    case 24:
                        this.chairBanSpeak = input.readBool();
                        break;
                    case 32:
                        this.chairNo = input.readInt32();
                        break;
                    case 40:
                        this.chairSpeakOnoff = input.readBool();
                        break;
                    case 48:
                        this.charmLevel = input.readInt32();
                        break;
                    case 56:
                        this.createAt = input.readInt32();
                        break;
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = this.effect == null ? 0 : this.effect.length;
                        EffectGroup.Effect[] newArray = new EffectGroup.Effect[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.Effect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.Effect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    }
                    case 72:
                        this.flags = input.readInt64();
                        break;
                    case 80:
                        this.flags2 = input.readInt64();
                        break;
                    case 90:
                        this.icon = input.readString();
                        break;
                    case 96:
                        this.id = input.readInt64();
                        break;
                    case 104:
                        this.id2 = input.readInt64();
                        break;
                    case 112:
                        this.isNew = input.readBool();
                        break;
                    case 120:
                        this.isPresenter = input.readBool();
                        break;
                    case 130:
                        this.name = input.readString();
                        break;
                    case 136:
                        this.onlineState = input.readInt32();
                        break;
                    case 144:
                        this.sex = input.readInt32();
                        break;
                    case 152:
                        this.soundOnoff = input.readBool();
                        break;
                    case 160:
                        this.wealthLevel = input.readInt32();
                        break;
                    case 170:
                        this.nickName = input.readString();
                        break;
                    case 176:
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

        public static PlayerInfo3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfo3(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 value (string).
     */
    final class PlayerNobilityInfo extends MessageNano {
        private static volatile PlayerNobilityInfo[] _emptyArray;

        public long playerId;

        public String value;

        public static PlayerNobilityInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerNobilityInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerNobilityInfo() {
            clear();
        }

        public PlayerNobilityInfo clear() {
            playerId = 0L;
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            return size;
        }

        @Override
        public PlayerNobilityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 18:
                        this.value = input.readString();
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

        public static PlayerNobilityInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerNobilityInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 opt (int32), 2 playerId (int64).
     */
    final class PlayerOption extends MessageNano {
        private static volatile PlayerOption[] _emptyArray;

        public int opt;

        public long playerId;

        public static PlayerOption[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerOption[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerOption() {
            clear();
        }

        public PlayerOption clear() {
            opt = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.opt != 0) {
                output.writeInt32(1, this.opt);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opt);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.opt = input.readInt32();
                        break;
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

        public static PlayerOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerOption(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 point (int32).
     */
    final class PlayerPoint extends MessageNano {
        private static volatile PlayerPoint[] _emptyArray;

        public long playerId;

        public int point;

        public static PlayerPoint[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerPoint[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerPoint() {
            clear();
        }

        public PlayerPoint clear() {
            playerId = 0L;
            point = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.point != 0) {
                output.writeInt32(2, this.point);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.point != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.point);
            }
            return size;
        }

        @Override
        public PlayerPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.point = input.readInt32();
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

        public static PlayerPoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerPoint(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64).
     */
    final class PlayerRef extends MessageNano {
        private static volatile PlayerRef[] _emptyArray;

        public long playerId;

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

        public PlayerRef() {
            clear();
        }

        public PlayerRef clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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

        public static PlayerRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerRef(), data);
        }
    }

    /**
     * Fields on the wire: 1 name (string), 2 playerId (int64), 3 roomImage (string).
     */
    final class PlayerRoom extends MessageNano {
        private static volatile PlayerRoom[] _emptyArray;

        public String name;

        public long playerId;

        public String roomImage;

        public static PlayerRoom[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerRoom[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerRoom() {
            clear();
        }

        public PlayerRoom clear() {
            name = "";
            playerId = 0L;
            roomImage = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (!this.roomImage.equals("")) {
                output.writeString(3, this.roomImage);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (!this.roomImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.roomImage);
            }
            return size;
        }

        @Override
        public PlayerRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 26:
                        this.roomImage = input.readString();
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

        public static PlayerRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerRoom(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairMode (int32), 2 nickName (string), 3 playerId (int64), 4
     * roomAdminType (int32).
     */
    final class PlayerRoomInfo extends MessageNano {
        private static volatile PlayerRoomInfo[] _emptyArray;

        public int chairMode;

        public String nickName;

        public long playerId;

        public int roomAdminType;

        public static PlayerRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerRoomInfo() {
            clear();
        }

        public PlayerRoomInfo clear() {
            chairMode = 0;
            nickName = "";
            playerId = 0L;
            roomAdminType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairMode != 0) {
                output.writeInt32(1, this.chairMode);
            }
            if (!this.nickName.equals("")) {
                output.writeString(2, this.nickName);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            if (this.roomAdminType != 0) {
                output.writeInt32(4, this.roomAdminType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairMode);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            if (this.roomAdminType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.roomAdminType);
            }
            return size;
        }

        @Override
        public PlayerRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairMode = input.readInt32();
                        break;
                    case 18:
                        this.nickName = input.readString();
                        break;
                    case 24:
                        this.playerId = input.readInt64();
                        break;
                    case 32:
                        this.roomAdminType = input.readInt32();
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

        public static PlayerRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerRoomInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 roomId (int64), 3 status (int32).
     */
    final class PlayerRoomStatus extends MessageNano {
        private static volatile PlayerRoomStatus[] _emptyArray;

        public long playerId;

        public long roomId;

        public int status;

        public static PlayerRoomStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerRoomStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerRoomStatus() {
            clear();
        }

        public PlayerRoomStatus clear() {
            playerId = 0L;
            roomId = 0L;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.roomId != 0L) {
                output.writeInt64(2, this.roomId);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            return size;
        }

        @Override
        public PlayerRoomStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.roomId = input.readInt64();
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

        public static PlayerRoomStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerRoomStatus(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairId (int32), 2 playerId (int64).
     */
    final class PlayerSeat extends MessageNano {
        private static volatile PlayerSeat[] _emptyArray;

        public int chairId;

        public long playerId;

        public static PlayerSeat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerSeat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerSeat() {
            clear();
        }

        public PlayerSeat clear() {
            chairId = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairId != 0) {
                output.writeInt32(1, this.chairId);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            return size;
        }

        @Override
        public PlayerSeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairId = input.readInt32();
                        break;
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

        public static PlayerSeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerSeat(), data);
        }
    }

    /**
     * Fields on the wire: 1 player (RoomMessages2.PlayerInfo).
     */
    final class PlayerState extends MessageNano {
        private static volatile PlayerState[] _emptyArray;

        public RoomMessages2.PlayerInfo player;

        public static PlayerState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerState() {
            clear();
        }

        public PlayerState clear() {
            player = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.player != null) {
                output.writeMessage(1, this.player);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
            }
            return size;
        }

        @Override
        public PlayerState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.player == null) {
                            this.player = new RoomMessages2.PlayerInfo();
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

        public static PlayerState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerState(), data);
        }
    }

    /**
     * Fields on the wire: 1 goldLevel (int32), 2 playerId (int64), 3 sex (int32).
     */
    final class PlayerStatus extends MessageNano {
        private static volatile PlayerStatus[] _emptyArray;

        public int goldLevel;

        public long playerId;

        public int sex;

        public static PlayerStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerStatus() {
            clear();
        }

        public PlayerStatus clear() {
            goldLevel = 0;
            playerId = 0L;
            sex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.goldLevel != 0) {
                output.writeInt32(1, this.goldLevel);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (this.sex != 0) {
                output.writeInt32(3, this.sex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.goldLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.goldLevel);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
            }
            return size;
        }

        @Override
        public PlayerStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.goldLevel = input.readInt32();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 24:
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

        public static PlayerStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerStatus(), data);
        }
    }

    /**
     * Fields on the wire: 1 content (string), 2 isPrivate (bool), 3 options (bytes).
     */
    final class PrivateMessage extends MessageNano {
        private static volatile PrivateMessage[] _emptyArray;

        public String content;

        public boolean isPrivate;

        public byte[] options;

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

        public PrivateMessage() {
            clear();
        }

        public PrivateMessage clear() {
            content = "";
            isPrivate = false;
            options = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            if (this.isPrivate) {
                output.writeBool(2, this.isPrivate);
            }
            if (!java.util.Arrays.equals(this.options, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.options);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            if (this.isPrivate) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isPrivate);
            }
            if (!java.util.Arrays.equals(this.options, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.options);
            }
            return size;
        }

        @Override
        public PrivateMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.content = input.readString();
                        break;
                    case 16:
                        this.isPrivate = input.readBool();
                        break;
                    case 26:
                        this.options = input.readBytes();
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

        public static PrivateMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 isPublicScreen (bool).
     */
    final class PublicScreenFlag extends MessageNano {
        private static volatile PublicScreenFlag[] _emptyArray;

        public boolean isPublicScreen;

        public static PublicScreenFlag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PublicScreenFlag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PublicScreenFlag() {
            clear();
        }

        public PublicScreenFlag clear() {
            isPublicScreen = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isPublicScreen) {
                output.writeBool(1, this.isPublicScreen);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isPublicScreen) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isPublicScreen);
            }
            return size;
        }

        @Override
        public PublicScreenFlag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isPublicScreen = input.readBool();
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

        public static PublicScreenFlag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PublicScreenFlag(), data);
        }
    }

    /**
     * Fields on the wire: 1 queue (repeated PlayerInfo3), 2 type (int32).
     */
    final class QueueList extends MessageNano {
        private static volatile QueueList[] _emptyArray;

        public PlayerInfo3[] queue;

        public int type;

        public static QueueList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueueList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueueList() {
            clear();
        }

        public QueueList clear() {
            queue = PlayerInfo3.emptyArray();
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.queue != null && this.queue.length > 0) {
                for (int i = 0; i < this.queue.length; i++) {
                    PlayerInfo3 element = this.queue[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.queue != null && this.queue.length > 0) {
                for (int i = 0; i < this.queue.length; i++) {
                    PlayerInfo3 element = this.queue[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        @Override
        public QueueList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.queue == null ? 0 : this.queue.length;
                        PlayerInfo3[] newArray = new PlayerInfo3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.queue, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PlayerInfo3();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PlayerInfo3();
                        input.readMessage(newArray[i]);
                        this.queue = newArray;
                        break;
                    }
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

        public static QueueList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueueList(), data);
        }
    }

    /**
     * Fields on the wire: 1 banPlayerInfo3 (int32), 2 queue (repeated PlayerInfo3).
     */
    final class QueueStatus extends MessageNano {
        private static volatile QueueStatus[] _emptyArray;

        public int banQueueStatus;

        public PlayerInfo3[] queue;

        public static QueueStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueueStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueueStatus() {
            clear();
        }

        public QueueStatus clear() {
            banQueueStatus = 0;
            queue = PlayerInfo3.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banQueueStatus != 0) {
                output.writeInt32(1, this.banQueueStatus);
            }
            if (this.queue != null && this.queue.length > 0) {
                for (int i = 0; i < this.queue.length; i++) {
                    PlayerInfo3 element = this.queue[i];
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
            if (this.banQueueStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.banQueueStatus);
            }
            if (this.queue != null && this.queue.length > 0) {
                for (int i = 0; i < this.queue.length; i++) {
                    PlayerInfo3 element = this.queue[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public QueueStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.banQueueStatus = input.readInt32();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.queue == null ? 0 : this.queue.length;
                        PlayerInfo3[] newArray = new PlayerInfo3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.queue, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PlayerInfo3();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PlayerInfo3();
                        input.readMessage(newArray[i]);
                        this.queue = newArray;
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

        public static QueueStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueueStatus(), data);
        }
    }

    /**
     * Fields on the wire: 1 rankFlag (int32), 2 type (int32).
     */
    final class RankFlagInfo extends MessageNano {
        private static volatile RankFlagInfo[] _emptyArray;

        public int rankFlag;

        public int type;

        public static RankFlagInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankFlagInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RankFlagInfo() {
            clear();
        }

        public RankFlagInfo clear() {
            rankFlag = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rankFlag != 0) {
                output.writeInt32(1, this.rankFlag);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rankFlag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankFlag);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        @Override
        public RankFlagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.rankFlag = input.readInt32();
                        break;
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

        public static RankFlagInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankFlagInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 rankFlag (int32), 2 type (int32).
     */
    final class RankStatus extends MessageNano {
        private static volatile RankStatus[] _emptyArray;

        public int rankFlag;

        public int type;

        public static RankStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RankStatus() {
            clear();
        }

        public RankStatus clear() {
            rankFlag = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rankFlag != 0) {
                output.writeInt32(1, this.rankFlag);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rankFlag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankFlag);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        @Override
        public RankStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.rankFlag = input.readInt32();
                        break;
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

        public static RankStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankStatus(), data);
        }
    }

    /**
     * Fields on the wire: 1 charmLevel (int32), 2 gapVal (string), 3 icon (string), 4 id (int64), 5
     * name (string), 6 ranking (int32), 7 sex (int32), 8 value (int32), 9 wealthLevel (int32).
     */
    final class RankUserInfo extends MessageNano {
        private static volatile RankUserInfo[] _emptyArray;

        public int charmLevel;

        public String gapVal;

        public String icon;

        public long id;

        public String name;

        public int ranking;

        public int sex;

        public int value;

        public int wealthLevel;

        public static RankUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RankUserInfo() {
            clear();
        }

        public RankUserInfo clear() {
            charmLevel = 0;
            gapVal = "";
            icon = "";
            id = 0L;
            name = "";
            ranking = 0;
            sex = 0;
            value = 0;
            wealthLevel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.charmLevel != 0) {
                output.writeInt32(1, this.charmLevel);
            }
            if (!this.gapVal.equals("")) {
                output.writeString(2, this.gapVal);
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
            if (this.ranking != 0) {
                output.writeInt32(6, this.ranking);
            }
            if (this.sex != 0) {
                output.writeInt32(7, this.sex);
            }
            if (this.value != 0) {
                output.writeInt32(8, this.value);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(9, this.wealthLevel);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.charmLevel);
            }
            if (!this.gapVal.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.gapVal);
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
            if (this.ranking != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.ranking);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
            }
            if (this.value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.value);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.wealthLevel);
            }
            return size;
        }

        @Override
        public RankUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.charmLevel = input.readInt32();
                        break;
                    case 18:
                        this.gapVal = input.readString();
                        break;
                    case 26:
                        this.icon = input.readString();
                        break;
                    case 32:
                        this.id = input.readInt64();
                        break;
                    case 42:
                        this.name = input.readString();
                        break;
                    case 48:
                        this.ranking = input.readInt32();
                        break;
                    case 56:
                        this.sex = input.readInt32();
                        break;
                    case 64:
                        this.value = input.readInt32();
                        break;
                    case 72:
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

        public static RankUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankUserInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 rankingType (int32).
     */
    final class RankingRequest extends MessageNano {
        private static volatile RankingRequest[] _emptyArray;

        public int rankingType;

        public static RankingRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RankingRequest() {
            clear();
        }

        public RankingRequest clear() {
            rankingType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rankingType != 0) {
                output.writeInt32(1, this.rankingType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rankingType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankingType);
            }
            return size;
        }

        @Override
        public RankingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.rankingType = input.readInt32();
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

        public static RankingRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankingRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 newValue (string), 2 receptionStatus (int32).
     */
    final class ReceptionStatusChange extends MessageNano {
        private static volatile ReceptionStatusChange[] _emptyArray;

        public String newValue;

        public int receptionStatus;

        public static ReceptionStatusChange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceptionStatusChange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReceptionStatusChange() {
            clear();
        }

        public ReceptionStatusChange clear() {
            newValue = "";
            receptionStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.newValue.equals("")) {
                output.writeString(1, this.newValue);
            }
            if (this.receptionStatus != 0) {
                output.writeInt32(2, this.receptionStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.newValue.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.newValue);
            }
            if (this.receptionStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.receptionStatus);
            }
            return size;
        }

        @Override
        public ReceptionStatusChange mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.newValue = input.readString();
                        break;
                    case 16:
                        this.receptionStatus = input.readInt32();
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

        public static ReceptionStatusChange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceptionStatusChange(), data);
        }
    }

    /**
     * Fields on the wire: 1 isShowRedEnvelope (bool).
     */
    final class RedEnvelopeDisplay extends MessageNano {
        private static volatile RedEnvelopeDisplay[] _emptyArray;

        public boolean isShowRedEnvelope;

        public static RedEnvelopeDisplay[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeDisplay[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeDisplay() {
            clear();
        }

        public RedEnvelopeDisplay clear() {
            isShowRedEnvelope = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isShowRedEnvelope) {
                output.writeBool(1, this.isShowRedEnvelope);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isShowRedEnvelope) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isShowRedEnvelope);
            }
            return size;
        }

        @Override
        public RedEnvelopeDisplay mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isShowRedEnvelope = input.readBool();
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

        public static RedEnvelopeDisplay parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeDisplay(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class RenameResult extends MessageNano {
        private static volatile RenameResult[] _emptyArray;

        public static RenameResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RenameResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RenameResult() {
            clear();
        }

        public RenameResult clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RenameResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static RenameResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RenameResult(), data);
        }
    }

    /**
     * Fields on the wire: 1 md5 (string).
     */
    final class ResourceMd5 extends MessageNano {
        private static volatile ResourceMd5[] _emptyArray;

        public String md5;

        public static ResourceMd5[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResourceMd5[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResourceMd5() {
            clear();
        }

        public ResourceMd5 clear() {
            md5 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.md5.equals("")) {
                output.writeString(1, this.md5);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.md5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.md5);
            }
            return size;
        }

        @Override
        public ResourceMd5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.md5 = input.readString();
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

        public static ResourceMd5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResourceMd5(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 roomId (int64), 3 status (int32).
     */
    final class RoomActionResult extends MessageNano {
        private static volatile RoomActionResult[] _emptyArray;

        public long playerId;

        public long roomId;

        public int status;

        public static RoomActionResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomActionResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomActionResult() {
            clear();
        }

        public RoomActionResult clear() {
            playerId = 0L;
            roomId = 0L;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.roomId != 0L) {
                output.writeInt64(2, this.roomId);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            return size;
        }

        @Override
        public RoomActionResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.roomId = input.readInt64();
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

        public static RoomActionResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomActionResult(), data);
        }
    }

    /**
     * Fields on the wire: 1 decorateId (int64).
     */
    final class RoomBgInfo extends MessageNano {
        private static volatile RoomBgInfo[] _emptyArray;

        public long decorateId;

        public static RoomBgInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomBgInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomBgInfo() {
            clear();
        }

        public RoomBgInfo clear() {
            decorateId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.decorateId != 0L) {
                output.writeInt64(1, this.decorateId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.decorateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.decorateId);
            }
            return size;
        }

        @Override
        public RoomBgInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.decorateId = input.readInt64();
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

        public static RoomBgInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomBgInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 broadcastContent (string), 2 charmLevel (int32), 3 gift (GiftMessage),
     * 4 icon (string), 5 id2 (string), 6 infoType (int32), 7 name (string), 8 playerId (int64), 9
     * pos (int32), 10 roomId (int64), 11 sex (int32), 12 time (int64), 13 wealthLevel (int32), 14
     * id (string), 15 label (string).
     */
    final class RoomBroadcast extends MessageNano {
        private static volatile RoomBroadcast[] _emptyArray;

        public String broadcastContent;

        public int charmLevel;

        public GiftMessage gift;

        public String icon;

        public String id2;

        public int infoType;

        public String name;

        public long playerId;

        public int pos;

        public long roomId;

        public int sex;

        public long time;

        public int wealthLevel;

        public String id;

        public String label;

        public static RoomBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomBroadcast() {
            clear();
        }

        public RoomBroadcast clear() {
            broadcastContent = "";
            charmLevel = 0;
            gift = null;
            icon = "";
            id2 = "";
            infoType = 0;
            name = "";
            playerId = 0L;
            pos = 0;
            roomId = 0L;
            sex = 0;
            time = 0L;
            wealthLevel = 0;
            id = "";
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.broadcastContent.equals("")) {
                output.writeString(1, this.broadcastContent);
            }
            if (this.charmLevel != 0) {
                output.writeInt32(2, this.charmLevel);
            }
            if (this.gift != null) {
                output.writeMessage(3, this.gift);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            if (!this.id2.equals("")) {
                output.writeString(5, this.id2);
            }
            if (this.infoType != 0) {
                output.writeInt32(6, this.infoType);
            }
            if (!this.name.equals("")) {
                output.writeString(7, this.name);
            }
            if (this.playerId != 0L) {
                output.writeInt64(8, this.playerId);
            }
            if (this.pos != 0) {
                output.writeInt32(9, this.pos);
            }
            if (this.roomId != 0L) {
                output.writeInt64(10, this.roomId);
            }
            if (this.sex != 0) {
                output.writeInt32(11, this.sex);
            }
            if (this.time != 0L) {
                output.writeInt64(12, this.time);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(13, this.wealthLevel);
            }
            if (!this.id.equals("")) {
                output.writeString(14, this.id);
            }
            if (!this.label.equals("")) {
                output.writeString(15, this.label);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.broadcastContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.broadcastContent);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.charmLevel);
            }
            if (this.gift != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.gift);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            if (!this.id2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.id2);
            }
            if (this.infoType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.infoType);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.name);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.playerId);
            }
            if (this.pos != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.pos);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.roomId);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.sex);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.time);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.wealthLevel);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.id);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.label);
            }
            return size;
        }

        @Override
        public RoomBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.broadcastContent = input.readString();
                        break;
                    case 16:
                        this.charmLevel = input.readInt32();
                        break;
                    case 26:
                        if (this.gift == null) {
                            this.gift = new GiftMessage();
                        }
                        input.readMessage(this.gift);
                        break;
                    case 34:
                        this.icon = input.readString();
                        break;
                    case 42:
                        this.id2 = input.readString();
                        break;
                    case 48:
                        this.infoType = input.readInt32();
                        break;
                    case 58:
                        this.name = input.readString();
                        break;
                    case 64:
                        this.playerId = input.readInt64();
                        break;
                    case 72:
                        this.pos = input.readInt32();
                        break;
                    case 80:
                        this.roomId = input.readInt64();
                        break;
                    case 88:
                        this.sex = input.readInt32();
                        break;
                    case 96:
                        this.time = input.readInt64();
                        break;
                    case 104:
                        this.wealthLevel = input.readInt32();
                        break;
                    case 114:
                        this.id = input.readString();
                        break;
                    case 122:
                        this.label = input.readString();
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

        public static RoomBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomBroadcast(), data);
        }
    }

    /**
     * Fields on the wire: 1 greeting (string), 2 name (string), 3 newPattern
     * (EffectGroup.RoomPattern), 4 password (string), 5 pattern (int32), 6 voice (int32).
     */
    final class RoomConfig extends MessageNano {
        private static volatile RoomConfig[] _emptyArray;

        public String greeting;

        public String name;

        public EffectGroup.RoomPattern newPattern;

        public String password;

        public int pattern;

        public int voice;

        public static RoomConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomConfig() {
            clear();
        }

        public RoomConfig clear() {
            greeting = "";
            name = "";
            newPattern = null;
            password = "";
            pattern = 0;
            voice = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.greeting.equals("")) {
                output.writeString(1, this.greeting);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.newPattern != null) {
                output.writeMessage(3, this.newPattern);
            }
            if (!this.password.equals("")) {
                output.writeString(4, this.password);
            }
            if (this.pattern != 0) {
                output.writeInt32(5, this.pattern);
            }
            if (this.voice != 0) {
                output.writeInt32(6, this.voice);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.greeting.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.greeting);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.newPattern != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.newPattern);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.password);
            }
            if (this.pattern != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.pattern);
            }
            if (this.voice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.voice);
            }
            return size;
        }

        @Override
        public RoomConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.greeting = input.readString();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 26:
                        if (this.newPattern == null) {
                            this.newPattern = new EffectGroup.RoomPattern();
                        }
                        input.readMessage(this.newPattern);
                        break;
                    case 34:
                        this.password = input.readString();
                        break;
                    case 40:
                        this.pattern = input.readInt32();
                        break;
                    case 48:
                        this.voice = input.readInt32();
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

        public static RoomConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomConfig(), data);
        }
    }

    /**
     * The room's selectable templates. Fields on the wire: 1 roomPatternCommonList (repeated
     * EffectGroup.RoomPattern), 2 gameList (repeated GameRoomProto.GameConfigItem).
     */
    final class RoomConfig2 extends MessageNano {
        private static volatile RoomConfig2[] _emptyArray;

        public EffectGroup.RoomPattern[] roomPatternCommonList;

        public GameRoomProto.GameConfigItem[] gameList;

        public static RoomConfig2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomConfig2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomConfig2() {
            clear();
        }

        public RoomConfig2 clear() {
            roomPatternCommonList = EffectGroup.RoomPattern.emptyArray();
            gameList = GameRoomProto.GameConfigItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomPatternCommonList != null && this.roomPatternCommonList.length > 0) {
                for (int i = 0; i < this.roomPatternCommonList.length; i++) {
                    EffectGroup.RoomPattern element = this.roomPatternCommonList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.gameList != null && this.gameList.length > 0) {
                for (int i = 0; i < this.gameList.length; i++) {
                    GameRoomProto.GameConfigItem element = this.gameList[i];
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
            if (this.roomPatternCommonList != null && this.roomPatternCommonList.length > 0) {
                for (int i = 0; i < this.roomPatternCommonList.length; i++) {
                    EffectGroup.RoomPattern element = this.roomPatternCommonList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.gameList != null && this.gameList.length > 0) {
                for (int i = 0; i < this.gameList.length; i++) {
                    GameRoomProto.GameConfigItem element = this.gameList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RoomConfig2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.roomPatternCommonList == null ? 0 : this.roomPatternCommonList.length;
                        EffectGroup.RoomPattern[] newArray = new EffectGroup.RoomPattern[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.roomPatternCommonList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.RoomPattern();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.RoomPattern();
                        input.readMessage(newArray[i]);
                        this.roomPatternCommonList = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.gameList == null ? 0 : this.gameList.length;
                        GameRoomProto.GameConfigItem[] newArray = new GameRoomProto.GameConfigItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gameList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GameRoomProto.GameConfigItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GameRoomProto.GameConfigItem();
                        input.readMessage(newArray[i]);
                        this.gameList = newArray;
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

        public static RoomConfig2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomConfig2(), data);
        }
    }

    /**
     * Fields on the wire: 1 num (int32).
     */
    final class RoomCount extends MessageNano {
        private static volatile RoomCount[] _emptyArray;

        public int num;

        public static RoomCount[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomCount[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomCount() {
            clear();
        }

        public RoomCount clear() {
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.num != 0) {
                output.writeInt32(1, this.num);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
            }
            return size;
        }

        @Override
        public RoomCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.num = input.readInt32();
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

        public static RoomCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomCount(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64).
     */
    final class RoomData extends MessageNano {
        private static volatile RoomData[] _emptyArray;

        public long roomId;

        public static RoomData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomData() {
            clear();
        }

        public RoomData clear() {
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            return size;
        }

        @Override
        public RoomData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static RoomData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomData(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairs (repeated ChairInfo), 2 roomId (int64).
     */
    final class RoomDetail extends MessageNano {
        private static volatile RoomDetail[] _emptyArray;

        public ChairInfo[] chairs;

        public long roomId;

        public static RoomDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomDetail() {
            clear();
        }

        public RoomDetail clear() {
            chairs = ChairInfo.emptyArray();
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairs != null && this.chairs.length > 0) {
                for (int i = 0; i < this.chairs.length; i++) {
                    ChairInfo element = this.chairs[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.roomId != 0L) {
                output.writeInt64(2, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairs != null && this.chairs.length > 0) {
                for (int i = 0; i < this.chairs.length; i++) {
                    ChairInfo element = this.chairs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
            }
            return size;
        }

        @Override
        public RoomDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.chairs == null ? 0 : this.chairs.length;
                        ChairInfo[] newArray = new ChairInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.chairs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ChairInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ChairInfo();
                        input.readMessage(newArray[i]);
                        this.chairs = newArray;
                        break;
                    }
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

        public static RoomDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomDetail(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class RoomGameListRes extends MessageNano {
        private static volatile RoomGameListRes[] _emptyArray;

        public static RoomGameListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomGameListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomGameListRes() {
            clear();
        }

        public RoomGameListRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RoomGameListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static RoomGameListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomGameListRes(), data);
        }
    }

    /**
     * Fields on the wire: 1 heat (int32), 2 roomId (int64).
     */
    final class RoomHeat extends MessageNano {
        private static volatile RoomHeat[] _emptyArray;

        public int heat;

        public long roomId;

        public static RoomHeat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomHeat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomHeat() {
            clear();
        }

        public RoomHeat clear() {
            heat = 0;
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.heat != 0) {
                output.writeInt32(1, this.heat);
            }
            if (this.roomId != 0L) {
                output.writeInt64(2, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.heat != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.heat);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
            }
            return size;
        }

        @Override
        public RoomHeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.heat = input.readInt32();
                        break;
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

        public static RoomHeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomHeat(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64).
     */
    final class RoomId extends MessageNano {
        private static volatile RoomId[] _emptyArray;

        public long roomId;

        public static RoomId[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomId() {
            clear();
        }

        public RoomId clear() {
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            return size;
        }

        @Override
        public RoomId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static RoomId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomId(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64).
     */
    final class RoomIdRequest extends MessageNano {
        private static volatile RoomIdRequest[] _emptyArray;

        public long roomId;

        public static RoomIdRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomIdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomIdRequest() {
            clear();
        }

        public RoomIdRequest clear() {
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            return size;
        }

        @Override
        public RoomIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static RoomIdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomIdRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64).
     */
    final class RoomIdRequest2 extends MessageNano {
        private static volatile RoomIdRequest2[] _emptyArray;

        public long roomId;

        public static RoomIdRequest2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomIdRequest2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomIdRequest2() {
            clear();
        }

        public RoomIdRequest2 clear() {
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            return size;
        }

        @Override
        public RoomIdRequest2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static RoomIdRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomIdRequest2(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64).
     */
    final class RoomIdSigned extends MessageNano {
        private static volatile RoomIdSigned[] _emptyArray;

        public long roomId;

        public static RoomIdSigned[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomIdSigned[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomIdSigned() {
            clear();
        }

        public RoomIdSigned clear() {
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            return size;
        }

        @Override
        public RoomIdSigned mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static RoomIdSigned parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomIdSigned(), data);
        }
    }

    /**
     * Fields on the wire: 1 agodaKey (string), 2 category (string), 3 categoryCn (string), 4
     * chairCharmStatus (int32), 5 chairMode (int32), 6 chairs (repeated ChairInfo), 7
     * clanChairLimitStatus (int32), 8 decorateList (string), 9 greeting (string), 10 heat (int32), 11
     * id2 (string), 12 imageId (int32), 13 intimates (repeated Intimate), 14 isCollection (bool), 15
     * isHourList (bool), 16 isShowChairButton (bool), 17 isShowRedEnvelope (bool), 18 labelUrl
     * (string), 19 master (PlayerInfo3), 20 maxOnlineNotice (string), 21 name (string), 22 newPattern
     * (string), 23 notice (string), 24 onOffStatusList (repeated OnOffStatus), 25 ownerChairCharm
     * (int32), 26 password (string), 27 reception (string), 28 roomId (int64), 29 roomImage (string),
     * 30 roomPatternCommon (EffectGroup.RoomPattern), 31 sdkType (int32), 32 shareZeroRoomChair
     * (RoomShareState), 33 viewerNum (int32), 34 voice (int32), 35 adminPlayers (string), 36
     * adminType (int32), 37 collectNum (int32), 38 flowing (int32), 39 isPresenter (bool), 40
     * maxAdminPlayersNum (int32), 41 maxSuperAdminPlayersNum (int32), 42 onlineNum (int32), 43 owner
     * (VoteEntry), 44 roomIdShort (int64), 45 superAdminPlayers (string).
     */
    final class RoomInfo2 extends MessageNano {
        private static volatile RoomInfo2[] _emptyArray;

        public String agodaKey;

        public String category;

        public String categoryCn;

        public int chairCharmStatus;

        public int chairMode;

        public ChairInfo[] chairs;

        public int clanChairLimitStatus;

        public String decorateList;

        public String greeting;

        public int heat;

        public String id2;

        public int imageId;

        public Intimate[] intimates;

        public boolean isCollection;

        public boolean isHourList;

        public boolean isShowChairButton;

        public boolean isShowRedEnvelope;

        public String labelUrl;

        public PlayerInfo3 master;

        public String maxOnlineNotice;

        public String name;

        public String newPattern;

        public String notice;

        public OnOffStatus[] onOffStatusList;

        public int ownerChairCharm;

        public String password;

        public String reception;

        public long roomId;

        public String roomImage;

        public EffectGroup.RoomPattern roomPatternCommon;

        public int sdkType;

        public RoomShareState shareZeroRoomChair;

        public int viewerNum;

        public int voice;

        public String adminPlayers;

        public int adminType;

        public int collectNum;

        public int flowing;

        public boolean isPresenter;

        public int maxAdminPlayersNum;

        public int maxSuperAdminPlayersNum;

        public int onlineNum;

        public VoteEntry owner;

        public long roomIdShort;

        public String superAdminPlayers;

        public static RoomInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomInfo2() {
            clear();
        }

        public RoomInfo2 clear() {
            agodaKey = "";
            category = "";
            categoryCn = "";
            chairCharmStatus = 0;
            chairMode = 0;
            chairs = ChairInfo.emptyArray();
            clanChairLimitStatus = 0;
            decorateList = "";
            greeting = "";
            heat = 0;
            id2 = "";
            imageId = 0;
            intimates = Intimate.emptyArray();
            isCollection = false;
            isHourList = false;
            isShowChairButton = false;
            isShowRedEnvelope = false;
            labelUrl = "";
            master = null;
            maxOnlineNotice = "";
            name = "";
            newPattern = "";
            notice = "";
            onOffStatusList = OnOffStatus.emptyArray();
            ownerChairCharm = 0;
            password = "";
            reception = "";
            roomId = 0L;
            roomImage = "";
            roomPatternCommon = null;
            sdkType = 0;
            shareZeroRoomChair = null;
            viewerNum = 0;
            voice = 0;
            adminPlayers = "";
            adminType = 0;
            collectNum = 0;
            flowing = 0;
            isPresenter = false;
            maxAdminPlayersNum = 0;
            maxSuperAdminPlayersNum = 0;
            onlineNum = 0;
            owner = null;
            roomIdShort = 0L;
            superAdminPlayers = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agodaKey.equals("")) {
                output.writeString(1, this.agodaKey);
            }
            if (!this.category.equals("")) {
                output.writeString(2, this.category);
            }
            if (!this.categoryCn.equals("")) {
                output.writeString(3, this.categoryCn);
            }
            if (this.chairCharmStatus != 0) {
                output.writeInt32(4, this.chairCharmStatus);
            }
            if (this.chairMode != 0) {
                output.writeInt32(5, this.chairMode);
            }
            if (this.chairs != null && this.chairs.length > 0) {
                for (int i = 0; i < this.chairs.length; i++) {
                    ChairInfo element = this.chairs[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (this.clanChairLimitStatus != 0) {
                output.writeInt32(7, this.clanChairLimitStatus);
            }
            if (!this.decorateList.equals("")) {
                output.writeString(8, this.decorateList);
            }
            if (!this.greeting.equals("")) {
                output.writeString(9, this.greeting);
            }
            if (this.heat != 0) {
                output.writeInt32(10, this.heat);
            }
            if (!this.id2.equals("")) {
                output.writeString(11, this.id2);
            }
            if (this.imageId != 0) {
                output.writeInt32(12, this.imageId);
            }
            if (this.intimates != null && this.intimates.length > 0) {
                for (int i = 0; i < this.intimates.length; i++) {
                    Intimate element = this.intimates[i];
                    if (element != null) {
                        output.writeMessage(13, element);
                    }
                }
            }
            if (this.isCollection) {
                output.writeBool(14, this.isCollection);
            }
            if (this.isHourList) {
                output.writeBool(15, this.isHourList);
            }
            if (this.isShowChairButton) {
                output.writeBool(16, this.isShowChairButton);
            }
            if (this.isShowRedEnvelope) {
                output.writeBool(17, this.isShowRedEnvelope);
            }
            if (!this.labelUrl.equals("")) {
                output.writeString(18, this.labelUrl);
            }
            if (this.master != null) {
                output.writeMessage(19, this.master);
            }
            if (!this.maxOnlineNotice.equals("")) {
                output.writeString(20, this.maxOnlineNotice);
            }
            if (!this.name.equals("")) {
                output.writeString(21, this.name);
            }
            if (!this.newPattern.equals("")) {
                output.writeString(22, this.newPattern);
            }
            if (!this.notice.equals("")) {
                output.writeString(23, this.notice);
            }
            if (this.onOffStatusList != null && this.onOffStatusList.length > 0) {
                for (int i = 0; i < this.onOffStatusList.length; i++) {
                    OnOffStatus element = this.onOffStatusList[i];
                    if (element != null) {
                        output.writeMessage(24, element);
                    }
                }
            }
            if (this.ownerChairCharm != 0) {
                output.writeInt32(25, this.ownerChairCharm);
            }
            if (!this.password.equals("")) {
                output.writeString(26, this.password);
            }
            if (!this.reception.equals("")) {
                output.writeString(27, this.reception);
            }
            if (this.roomId != 0L) {
                output.writeInt64(28, this.roomId);
            }
            if (!this.roomImage.equals("")) {
                output.writeString(29, this.roomImage);
            }
            if (this.roomPatternCommon != null) {
                output.writeMessage(30, this.roomPatternCommon);
            }
            if (this.sdkType != 0) {
                output.writeInt32(31, this.sdkType);
            }
            if (this.shareZeroRoomChair != null) {
                output.writeMessage(32, this.shareZeroRoomChair);
            }
            if (this.viewerNum != 0) {
                output.writeInt32(33, this.viewerNum);
            }
            if (this.voice != 0) {
                output.writeInt32(34, this.voice);
            }
            if (!this.adminPlayers.equals("")) {
                output.writeString(35, this.adminPlayers);
            }
            if (this.adminType != 0) {
                output.writeInt32(36, this.adminType);
            }
            if (this.collectNum != 0) {
                output.writeInt32(37, this.collectNum);
            }
            if (this.flowing != 0) {
                output.writeInt32(38, this.flowing);
            }
            if (this.isPresenter) {
                output.writeBool(39, this.isPresenter);
            }
            if (this.maxAdminPlayersNum != 0) {
                output.writeInt32(40, this.maxAdminPlayersNum);
            }
            if (this.maxSuperAdminPlayersNum != 0) {
                output.writeInt32(41, this.maxSuperAdminPlayersNum);
            }
            if (this.onlineNum != 0) {
                output.writeInt32(42, this.onlineNum);
            }
            if (this.owner != null) {
                output.writeMessage(43, this.owner);
            }
            if (this.roomIdShort != 0L) {
                output.writeInt64(44, this.roomIdShort);
            }
            if (!this.superAdminPlayers.equals("")) {
                output.writeString(45, this.superAdminPlayers);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agodaKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agodaKey);
            }
            if (!this.category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.category);
            }
            if (!this.categoryCn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.categoryCn);
            }
            if (this.chairCharmStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.chairCharmStatus);
            }
            if (this.chairMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.chairMode);
            }
            if (this.chairs != null && this.chairs.length > 0) {
                for (int i = 0; i < this.chairs.length; i++) {
                    ChairInfo element = this.chairs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (this.clanChairLimitStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.clanChairLimitStatus);
            }
            if (!this.decorateList.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.decorateList);
            }
            if (!this.greeting.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.greeting);
            }
            if (this.heat != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.heat);
            }
            if (!this.id2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.id2);
            }
            if (this.imageId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.imageId);
            }
            if (this.intimates != null && this.intimates.length > 0) {
                for (int i = 0; i < this.intimates.length; i++) {
                    Intimate element = this.intimates[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(13, element);
                    }
                }
            }
            if (this.isCollection) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.isCollection);
            }
            if (this.isHourList) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.isHourList);
            }
            if (this.isShowChairButton) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.isShowChairButton);
            }
            if (this.isShowRedEnvelope) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, this.isShowRedEnvelope);
            }
            if (!this.labelUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.labelUrl);
            }
            if (this.master != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, this.master);
            }
            if (!this.maxOnlineNotice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.maxOnlineNotice);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.name);
            }
            if (!this.newPattern.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.newPattern);
            }
            if (!this.notice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.notice);
            }
            if (this.onOffStatusList != null && this.onOffStatusList.length > 0) {
                for (int i = 0; i < this.onOffStatusList.length; i++) {
                    OnOffStatus element = this.onOffStatusList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(24, element);
                    }
                }
            }
            if (this.ownerChairCharm != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, this.ownerChairCharm);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(26, this.password);
            }
            if (!this.reception.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, this.reception);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(28, this.roomId);
            }
            if (!this.roomImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(29, this.roomImage);
            }
            if (this.roomPatternCommon != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.roomPatternCommon);
            }
            if (this.sdkType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(31, this.sdkType);
            }
            if (this.shareZeroRoomChair != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(32, this.shareZeroRoomChair);
            }
            if (this.viewerNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(33, this.viewerNum);
            }
            if (this.voice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(34, this.voice);
            }
            if (!this.adminPlayers.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(35, this.adminPlayers);
            }
            if (this.adminType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(36, this.adminType);
            }
            if (this.collectNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(37, this.collectNum);
            }
            if (this.flowing != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(38, this.flowing);
            }
            if (this.isPresenter) {
                size += CodedOutputByteBufferNano.computeBoolSize(39, this.isPresenter);
            }
            if (this.maxAdminPlayersNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(40, this.maxAdminPlayersNum);
            }
            if (this.maxSuperAdminPlayersNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(41, this.maxSuperAdminPlayersNum);
            }
            if (this.onlineNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(42, this.onlineNum);
            }
            if (this.owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(43, this.owner);
            }
            if (this.roomIdShort != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(44, this.roomIdShort);
            }
            if (!this.superAdminPlayers.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(45, this.superAdminPlayers);
            }
            return size;
        }

        @Override
        public RoomInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.agodaKey = input.readString();
                        break;
                    case 18:
                        this.category = input.readString();
                        break;
                    case 26:
                        this.categoryCn = input.readString();
                        break;
                    case 32:
                        this.chairCharmStatus = input.readInt32();
                        break;
                    case 40:
                        this.chairMode = input.readInt32();
                        break;
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.chairs == null ? 0 : this.chairs.length;
                        ChairInfo[] newArray = new ChairInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.chairs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ChairInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ChairInfo();
                        input.readMessage(newArray[i]);
                        this.chairs = newArray;
                        break;
                    }
                    case 56:
                        this.clanChairLimitStatus = input.readInt32();
                        break;
                    case 66:
                        this.decorateList = input.readString();
                        break;
                    case 74:
                        this.greeting = input.readString();
                        break;
                    case 80:
                        this.heat = input.readInt32();
                        break;
                    case 90:
                        this.id2 = input.readString();
                        break;
                    case 96:
                        this.imageId = input.readInt32();
                        break;
                    case 106: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                        int i = this.intimates == null ? 0 : this.intimates.length;
                        Intimate[] newArray = new Intimate[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.intimates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Intimate();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Intimate();
                        input.readMessage(newArray[i]);
                        this.intimates = newArray;
                        break;
                    }
                    case 112:
                        this.isCollection = input.readBool();
                        break;
                    case 120:
                        this.isHourList = input.readBool();
                        break;
                    case 128:
                        this.isShowChairButton = input.readBool();
                        break;
                    case 136:
                        this.isShowRedEnvelope = input.readBool();
                        break;
                    case 146:
                        this.labelUrl = input.readString();
                        break;
                    case 154:
                        if (this.master == null) {
                            this.master = new PlayerInfo3();
                        }
                        input.readMessage(this.master);
                        break;
                    case 162:
                        this.maxOnlineNotice = input.readString();
                        break;
                    case 170:
                        this.name = input.readString();
                        break;
                    case 178:
                        this.newPattern = input.readString();
                        break;
                    case 186:
                        this.notice = input.readString();
                        break;
                    case 194: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        int i = this.onOffStatusList == null ? 0 : this.onOffStatusList.length;
                        OnOffStatus[] newArray = new OnOffStatus[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.onOffStatusList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new OnOffStatus();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new OnOffStatus();
                        input.readMessage(newArray[i]);
                        this.onOffStatusList = newArray;
                        break;
                    }
                    case 200:
                        this.ownerChairCharm = input.readInt32();
                        break;
                    case 210:
                        this.password = input.readString();
                        break;
                    case 218:
                        this.reception = input.readString();
                        break;
                    case 224:
                        this.roomId = input.readInt64();
                        break;
                    case 234:
                        this.roomImage = input.readString();
                        break;
                    case 242:
                        if (this.roomPatternCommon == null) {
                            this.roomPatternCommon = new EffectGroup.RoomPattern();
                        }
                        input.readMessage(this.roomPatternCommon);
                        break;
                    case 248:
                        this.sdkType = input.readInt32();
                        break;
                    case 258:
                        if (this.shareZeroRoomChair == null) {
                            this.shareZeroRoomChair = new RoomShareState();
                        }
                        input.readMessage(this.shareZeroRoomChair);
                        break;
                    case 264:
                        this.viewerNum = input.readInt32();
                        break;
                    case 272:
                        this.voice = input.readInt32();
                        break;
                    case 282:
                        this.adminPlayers = input.readString();
                        break;
                    case 288:
                        this.adminType = input.readInt32();
                        break;
                    case 296:
                        this.collectNum = input.readInt32();
                        break;
                    case 304:
                        this.flowing = input.readInt32();
                        break;
                    case 312:
                        this.isPresenter = input.readBool();
                        break;
                    case 320:
                        this.maxAdminPlayersNum = input.readInt32();
                        break;
                    case 328:
                        this.maxSuperAdminPlayersNum = input.readInt32();
                        break;
                    case 336:
                        this.onlineNum = input.readInt32();
                        break;
                    case 346:
                        if (this.owner == null) {
                            this.owner = new VoteEntry();
                        }
                        input.readMessage(this.owner);
                        break;
                    case 352:
                        this.roomIdShort = input.readInt64();
                        break;
                    case 362:
                        this.superAdminPlayers = input.readString();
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

        public static RoomInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomInfo2(), data);
        }
    }

    /**
     * Fields on the wire: 1 images (repeated ImageInfo), 2 nameStatus (int32), 3 notice (string), 4
     * noticeStatus (int32), 5 reception (string), 6 receptionStatus (int32), 7 roomName (string), 8
     * roomImages (string), 9 password (string), 10 chairCharmStatus (int32), 11 chairMode (int32), 12
     * publicScreen (bool), 13 homeDisplay (bool).
     */
    final class RoomInfo3 extends MessageNano {
        private static volatile RoomInfo3[] _emptyArray;

        public ImageInfo[] images;

        public int nameStatus;

        public String notice;

        public int noticeStatus;

        public String reception;

        public int receptionStatus;

        public String roomName;

        public String roomImages;

        public String password;

        public int chairCharmStatus;

        public int chairMode;

        public boolean publicScreen;

        public boolean homeDisplay;

        public static RoomInfo3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomInfo3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomInfo3() {
            clear();
        }

        public RoomInfo3 clear() {
            images = ImageInfo.emptyArray();
            nameStatus = 0;
            notice = "";
            noticeStatus = 0;
            reception = "";
            receptionStatus = 0;
            roomName = "";
            roomImages = "";
            password = "";
            chairCharmStatus = 0;
            chairMode = 0;
            publicScreen = false;
            homeDisplay = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.images != null && this.images.length > 0) {
                for (int i = 0; i < this.images.length; i++) {
                    ImageInfo element = this.images[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.nameStatus != 0) {
                output.writeInt32(2, this.nameStatus);
            }
            if (!this.notice.equals("")) {
                output.writeString(3, this.notice);
            }
            if (this.noticeStatus != 0) {
                output.writeInt32(4, this.noticeStatus);
            }
            if (!this.reception.equals("")) {
                output.writeString(5, this.reception);
            }
            if (this.receptionStatus != 0) {
                output.writeInt32(6, this.receptionStatus);
            }
            if (!this.roomName.equals("")) {
                output.writeString(7, this.roomName);
            }
            if (!this.roomImages.equals("")) {
                output.writeString(8, this.roomImages);
            }
            if (!this.password.equals("")) {
                output.writeString(9, this.password);
            }
            if (this.chairCharmStatus != 0) {
                output.writeInt32(10, this.chairCharmStatus);
            }
            if (this.chairMode != 0) {
                output.writeInt32(11, this.chairMode);
            }
            if (this.publicScreen) {
                output.writeBool(12, this.publicScreen);
            }
            if (this.homeDisplay) {
                output.writeBool(13, this.homeDisplay);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.images != null && this.images.length > 0) {
                for (int i = 0; i < this.images.length; i++) {
                    ImageInfo element = this.images[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.nameStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.nameStatus);
            }
            if (!this.notice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.notice);
            }
            if (this.noticeStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.noticeStatus);
            }
            if (!this.reception.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.reception);
            }
            if (this.receptionStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.receptionStatus);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.roomName);
            }
            if (!this.roomImages.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.roomImages);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.password);
            }
            if (this.chairCharmStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.chairCharmStatus);
            }
            if (this.chairMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.chairMode);
            }
            if (this.publicScreen) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.publicScreen);
            }
            if (this.homeDisplay) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.homeDisplay);
            }
            return size;
        }

        @Override
        public RoomInfo3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.images == null ? 0 : this.images.length;
                        ImageInfo[] newArray = new ImageInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.images, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ImageInfo();
                        input.readMessage(newArray[i]);
                        this.images = newArray;
                        break;
                    }
                    case 16:
                        this.nameStatus = input.readInt32();
                        break;
                    case 26:
                        this.notice = input.readString();
                        break;
                    case 32:
                        this.noticeStatus = input.readInt32();
                        break;
                    case 42:
                        this.reception = input.readString();
                        break;
                    case 48:
                        this.receptionStatus = input.readInt32();
                        break;
                    case 58:
                        this.roomName = input.readString();
                        break;
                    case 66:
                        this.roomImages = input.readString();
                        break;
                    case 74:
                        this.password = input.readString();
                        break;
                    case 80:
                        this.chairCharmStatus = input.readInt32();
                        break;
                    case 88:
                        this.chairMode = input.readInt32();
                        break;
                    case 96:
                        this.publicScreen = input.readBool();
                        break;
                    case 104:
                        this.homeDisplay = input.readBool();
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

        public static RoomInfo3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomInfo3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class RoomInfo4 extends MessageNano {
        private static volatile RoomInfo4[] _emptyArray;

        public static RoomInfo4[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomInfo4[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomInfo4() {
            clear();
        }

        public RoomInfo4 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RoomInfo4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static RoomInfo4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomInfo4(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomInfoExt (RoomInfo2).
     */
    final class RoomInfoHolder extends MessageNano {
        private static volatile RoomInfoHolder[] _emptyArray;

        public RoomInfo2 roomInfoExt;

        public static RoomInfoHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomInfoHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomInfoHolder() {
            clear();
        }

        public RoomInfoHolder clear() {
            roomInfoExt = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomInfoExt != null) {
                output.writeMessage(1, this.roomInfoExt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomInfoExt != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomInfoExt);
            }
            return size;
        }

        @Override
        public RoomInfoHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.roomInfoExt == null) {
                            this.roomInfoExt = new RoomInfo2();
                        }
                        input.readMessage(this.roomInfoExt);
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

        public static RoomInfoHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomInfoHolder(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomInfoExt (repeated RoomInfo2).
     */
    final class RoomInfoList extends MessageNano {
        private static volatile RoomInfoList[] _emptyArray;

        public RoomInfo2[] roomInfoExt;

        public static RoomInfoList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomInfoList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomInfoList() {
            clear();
        }

        public RoomInfoList clear() {
            roomInfoExt = RoomInfo2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomInfoExt != null && this.roomInfoExt.length > 0) {
                for (int i = 0; i < this.roomInfoExt.length; i++) {
                    RoomInfo2 element = this.roomInfoExt[i];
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
            if (this.roomInfoExt != null && this.roomInfoExt.length > 0) {
                for (int i = 0; i < this.roomInfoExt.length; i++) {
                    RoomInfo2 element = this.roomInfoExt[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RoomInfoList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.roomInfoExt == null ? 0 : this.roomInfoExt.length;
                        RoomInfo2[] newArray = new RoomInfo2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.roomInfoExt, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomInfo2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomInfo2();
                        input.readMessage(newArray[i]);
                        this.roomInfoExt = newArray;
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

        public static RoomInfoList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomInfoList(), data);
        }
    }

    /**
     * Fields on the wire: 1 managerId (int64), 2 managerName (string), 3 playerId (int64), 4
     * playerName (string).
     */
    final class RoomManagerInfo extends MessageNano {
        private static volatile RoomManagerInfo[] _emptyArray;

        public long managerId;

        public String managerName;

        public long playerId;

        public String playerName;

        public static RoomManagerInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomManagerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomManagerInfo() {
            clear();
        }

        public RoomManagerInfo clear() {
            managerId = 0L;
            managerName = "";
            playerId = 0L;
            playerName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.managerId != 0L) {
                output.writeInt64(1, this.managerId);
            }
            if (!this.managerName.equals("")) {
                output.writeString(2, this.managerName);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(4, this.playerName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.managerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.managerId);
            }
            if (!this.managerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.managerName);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
            }
            return size;
        }

        @Override
        public RoomManagerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.managerId = input.readInt64();
                        break;
                    case 18:
                        this.managerName = input.readString();
                        break;
                    case 24:
                        this.playerId = input.readInt64();
                        break;
                    case 34:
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

        public static RoomManagerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomManagerInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 adminType (int32), 2 playerId (int64), 3 playerName (string).
     */
    final class RoomManagerInfo2 extends MessageNano {
        private static volatile RoomManagerInfo2[] _emptyArray;

        public int adminType;

        public long playerId;

        public String playerName;

        public static RoomManagerInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomManagerInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomManagerInfo2() {
            clear();
        }

        public RoomManagerInfo2 clear() {
            adminType = 0;
            playerId = 0L;
            playerName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.adminType != 0) {
                output.writeInt32(1, this.adminType);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(3, this.playerName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.adminType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.adminType);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
            }
            return size;
        }

        @Override
        public RoomManagerInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.adminType = input.readInt32();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 26:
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

        public static RoomManagerInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomManagerInfo2(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomMap (map of int64 player id to RoomSummary).
     */
    final class RoomMapResponse extends MessageNano {
        private static volatile RoomMapResponse[] _emptyArray;

        public java.util.Map<Long, RoomSummary> roomMap;

        public static RoomMapResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomMapResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomMapResponse() {
            clear();
        }

        public RoomMapResponse clear() {
            roomMap = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomMap != null) {
                InternalNano.serializeMapField(output, this.roomMap, 1, 3, 11);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomMap != null) {
                size += InternalNano.computeMapFieldSize(this.roomMap, 1, 3, 11);
            }
            return size;
        }

        @Override
        public RoomMapResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // one map entry: the player id under tag 8, their room under tag 18
                        this.roomMap = InternalNano.mergeMapEntry(input, this.roomMap,
                                com.google.protobuf.nano.MapFactories.getMapFactory(), 3, 11, new RoomSummary(), 8, 18);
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

        public static RoomMapResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomMapResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 opt (int32), 2 playerId (int64).
     */
    final class RoomMember extends MessageNano {
        private static volatile RoomMember[] _emptyArray;

        public int opt;

        public long playerId;

        public static RoomMember[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomMember[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomMember() {
            clear();
        }

        public RoomMember clear() {
            opt = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.opt != 0) {
                output.writeInt32(1, this.opt);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opt);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            return size;
        }

        @Override
        public RoomMember mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.opt = input.readInt32();
                        break;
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

        public static RoomMember parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomMember(), data);
        }
    }

    /**
     * Fields on the wire: 1 chair (ChairInfo), 2 followMsg (string), 3 receiveContent (string), 4
     * roomId (int64).
     */
    final class RoomMessage extends MessageNano {
        private static volatile RoomMessage[] _emptyArray;

        public ChairInfo chair;

        public String followMsg;

        public String receiveContent;

        public long roomId;

        public static RoomMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomMessage() {
            clear();
        }

        public RoomMessage clear() {
            chair = null;
            followMsg = "";
            receiveContent = "";
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chair != null) {
                output.writeMessage(1, this.chair);
            }
            if (!this.followMsg.equals("")) {
                output.writeString(2, this.followMsg);
            }
            if (!this.receiveContent.equals("")) {
                output.writeString(3, this.receiveContent);
            }
            if (this.roomId != 0L) {
                output.writeInt64(4, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chair != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.chair);
            }
            if (!this.followMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.followMsg);
            }
            if (!this.receiveContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.receiveContent);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomId);
            }
            return size;
        }

        @Override
        public RoomMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.chair == null) {
                            this.chair = new ChairInfo();
                        }
                        input.readMessage(this.chair);
                        break;
                    case 18:
                        this.followMsg = input.readString();
                        break;
                    case 26:
                        this.receiveContent = input.readString();
                        break;
                    case 32:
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

        public static RoomMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64), 2 targetRoomId (int64).
     */
    final class RoomMessageInfo extends MessageNano {
        private static volatile RoomMessageInfo[] _emptyArray;

        public long roomId;

        public long targetRoomId;

        public static RoomMessageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomMessageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomMessageInfo() {
            clear();
        }

        public RoomMessageInfo clear() {
            roomId = 0L;
            targetRoomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            if (this.targetRoomId != 0L) {
                output.writeInt64(2, this.targetRoomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            if (this.targetRoomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetRoomId);
            }
            return size;
        }

        @Override
        public RoomMessageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.roomId = input.readInt64();
                        break;
                    case 16:
                        this.targetRoomId = input.readInt64();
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

        public static RoomMessageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomMessageInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 ownerId (int64).
     */
    final class RoomOwnerMessage extends MessageNano {
        private static volatile RoomOwnerMessage[] _emptyArray;

        public long ownerId;

        public static RoomOwnerMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomOwnerMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomOwnerMessage() {
            clear();
        }

        public RoomOwnerMessage clear() {
            ownerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.ownerId != 0L) {
                output.writeInt64(1, this.ownerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ownerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.ownerId);
            }
            return size;
        }

        @Override
        public RoomOwnerMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static RoomOwnerMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomOwnerMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 page (int32), 2 pageSize (int32), 3 roomId (int64).
     */
    final class RoomPageRequest extends MessageNano {
        private static volatile RoomPageRequest[] _emptyArray;

        public int page;

        public int pageSize;

        public long roomId;

        public static RoomPageRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPageRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomPageRequest() {
            clear();
        }

        public RoomPageRequest clear() {
            page = 0;
            pageSize = 0;
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.page != 0) {
                output.writeInt32(1, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(2, this.pageSize);
            }
            if (this.roomId != 0L) {
                output.writeInt64(3, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
            }
            return size;
        }

        @Override
        public RoomPageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
                    case 16:
                        this.pageSize = input.readInt32();
                        break;
                    case 24:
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

        public static RoomPageRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomPageRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 flagRoomName (int32), 2 playerIds (repeated long).
     */
    final class RoomPlayerIds extends MessageNano {
        private static volatile RoomPlayerIds[] _emptyArray;

        public int flagRoomName;

        public long[] playerIds;

        public static RoomPlayerIds[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPlayerIds[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomPlayerIds() {
            clear();
        }

        public RoomPlayerIds clear() {
            flagRoomName = 0;
            playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.flagRoomName != 0) {
                output.writeInt32(1, this.flagRoomName);
            }
            if (this.playerIds != null && this.playerIds.length > 0) {
                for (int i = 0; i < this.playerIds.length; i++) {
                    long element = this.playerIds[i];
                    output.writeInt64(2, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flagRoomName != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.flagRoomName);
            }
            if (this.playerIds != null && this.playerIds.length > 0) {
                for (int i = 0; i < this.playerIds.length; i++) {
                    long element = this.playerIds[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(2, element);
                }
            }
            return size;
        }

        @Override
        public RoomPlayerIds mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.flagRoomName = input.readInt32();
                        break;
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.playerIds == null ? 0 : this.playerIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.playerIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        this.playerIds = newArray;
                        break;
                    }
                    case 18: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.playerIds == null ? 0 : this.playerIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.playerIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.playerIds = newArray;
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

        public static RoomPlayerIds parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomPlayerIds(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 viewerNum (int32).
     */
    final class RoomPlayerInfo extends MessageNano {
        private static volatile RoomPlayerInfo[] _emptyArray;

        public long playerId;

        public int viewerNum;

        public static RoomPlayerInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPlayerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomPlayerInfo() {
            clear();
        }

        public RoomPlayerInfo clear() {
            playerId = 0L;
            viewerNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.viewerNum != 0) {
                output.writeInt32(2, this.viewerNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.viewerNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.viewerNum);
            }
            return size;
        }

        @Override
        public RoomPlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.viewerNum = input.readInt32();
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

        public static RoomPlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomPlayerInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomOnlineNum (int32).
     */
    final class RoomRankList extends MessageNano {
        private static volatile RoomRankList[] _emptyArray;

        public int roomOnlineNum;

        public static RoomRankList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomRankList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomRankList() {
            clear();
        }

        public RoomRankList clear() {
            roomOnlineNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomOnlineNum != 0) {
                output.writeInt32(1, this.roomOnlineNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomOnlineNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomOnlineNum);
            }
            return size;
        }

        @Override
        public RoomRankList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.roomOnlineNum = input.readInt32();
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

        public static RoomRankList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomRankList(), data);
        }
    }

    /**
     * Fields on the wire: 1 myRank (RankUserInfo), 2 rankFlag (int32), 3 roomId (int64), 4
     * roomRankList (repeated EffectGroup.RoomRank), 5 type (int32).
     */
    final class RoomRankResponse extends MessageNano {
        private static volatile RoomRankResponse[] _emptyArray;

        public RankUserInfo myRank;

        public int rankFlag;

        public long roomId;

        public EffectGroup.RoomRank[] roomRankList;

        public int type;

        public static RoomRankResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomRankResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomRankResponse() {
            clear();
        }

        public RoomRankResponse clear() {
            myRank = null;
            rankFlag = 0;
            roomId = 0L;
            roomRankList = EffectGroup.RoomRank.emptyArray();
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.myRank != null) {
                output.writeMessage(1, this.myRank);
            }
            if (this.rankFlag != 0) {
                output.writeInt32(2, this.rankFlag);
            }
            if (this.roomId != 0L) {
                output.writeInt64(3, this.roomId);
            }
            if (this.roomRankList != null && this.roomRankList.length > 0) {
                for (int i = 0; i < this.roomRankList.length; i++) {
                    EffectGroup.RoomRank element = this.roomRankList[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.type != 0) {
                output.writeInt32(5, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.myRank != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.myRank);
            }
            if (this.rankFlag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.rankFlag);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
            }
            if (this.roomRankList != null && this.roomRankList.length > 0) {
                for (int i = 0; i < this.roomRankList.length; i++) {
                    EffectGroup.RoomRank element = this.roomRankList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
            }
            return size;
        }

        @Override
        public RoomRankResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.myRank == null) {
                            this.myRank = new RankUserInfo();
                        }
                        input.readMessage(this.myRank);
                        break;
                    case 16:
                        this.rankFlag = input.readInt32();
                        break;
                    case 24:
                        this.roomId = input.readInt64();
                        break;
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.roomRankList == null ? 0 : this.roomRankList.length;
                        EffectGroup.RoomRank[] newArray = new EffectGroup.RoomRank[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.roomRankList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.RoomRank();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.RoomRank();
                        input.readMessage(newArray[i]);
                        this.roomRankList = newArray;
                        break;
                    }
                    case 40:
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

        public static RoomRankResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomRankResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 playerId (int64), 3 playerName (string), 4 roomName
     * (string), 5 sex (int32).
     */
    final class RoomRecord extends MessageNano {
        private static volatile RoomRecord[] _emptyArray;

        public String icon;

        public long playerId;

        public String playerName;

        public String roomName;

        public int sex;

        public static RoomRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomRecord() {
            clear();
        }

        public RoomRecord clear() {
            icon = "";
            playerId = 0L;
            playerName = "";
            roomName = "";
            sex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(3, this.playerName);
            }
            if (!this.roomName.equals("")) {
                output.writeString(4, this.roomName);
            }
            if (this.sex != 0) {
                output.writeInt32(5, this.sex);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.roomName);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
            }
            return size;
        }

        @Override
        public RoomRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.icon = input.readString();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 26:
                        this.playerName = input.readString();
                        break;
                    case 34:
                        this.roomName = input.readString();
                        break;
                    case 40:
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

        public static RoomRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomRecord(), data);
        }
    }

    /**
     * Fields on the wire: 1 getCollectionRoomsRecord (repeated RoomRecord).
     */
    final class RoomRecordList extends MessageNano {
        private static volatile RoomRecordList[] _emptyArray;

        public RoomRecord[] getCollectionRoomsRecord;

        public static RoomRecordList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomRecordList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomRecordList() {
            clear();
        }

        public RoomRecordList clear() {
            getCollectionRoomsRecord = RoomRecord.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.getCollectionRoomsRecord != null && this.getCollectionRoomsRecord.length > 0) {
                for (int i = 0; i < this.getCollectionRoomsRecord.length; i++) {
                    RoomRecord element = this.getCollectionRoomsRecord[i];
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
            if (this.getCollectionRoomsRecord != null && this.getCollectionRoomsRecord.length > 0) {
                for (int i = 0; i < this.getCollectionRoomsRecord.length; i++) {
                    RoomRecord element = this.getCollectionRoomsRecord[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public RoomRecordList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.getCollectionRoomsRecord == null ? 0 : this.getCollectionRoomsRecord.length;
                        RoomRecord[] newArray = new RoomRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.getCollectionRoomsRecord, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomRecord();
                        input.readMessage(newArray[i]);
                        this.getCollectionRoomsRecord = newArray;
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

        public static RoomRecordList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomRecordList(), data);
        }
    }

    final class RoomRequest extends MessageNano {
        private static volatile RoomRequest[] _emptyArray;

        public long roomId;

        public static RoomRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomRequest() {
            clear();
        }

        public RoomRequest clear() {
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            return size;
        }

        @Override
        public RoomRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static RoomRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 auditStatus (int32), 2 isHomeDisplay (bool), 3 nickName (string), 4
     * notice (string), 5 password (string), 6 playerId (int64), 7 publicScreen (bool), 8 roomName
     * (string), 9 roomPatternCommon (EffectGroup.RoomPattern), 10 roomUpdateType (int32), 11
     * roomVoice (int32), 12 welcomeMessage (string).
     */
    final class RoomSettings extends MessageNano {
        private static volatile RoomSettings[] _emptyArray;

        public int auditStatus;

        public boolean isHomeDisplay;

        public String nickName;

        public String notice;

        public String password;

        public long playerId;

        public boolean publicScreen;

        public String roomName;

        public EffectGroup.RoomPattern roomPatternCommon;

        public int roomUpdateType;

        public int roomVoice;

        public String welcomeMessage;

        public static RoomSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomSettings() {
            clear();
        }

        public RoomSettings clear() {
            auditStatus = 0;
            isHomeDisplay = false;
            nickName = "";
            notice = "";
            password = "";
            playerId = 0L;
            publicScreen = false;
            roomName = "";
            roomPatternCommon = null;
            roomUpdateType = 0;
            roomVoice = 0;
            welcomeMessage = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.auditStatus != 0) {
                output.writeInt32(1, this.auditStatus);
            }
            if (this.isHomeDisplay) {
                output.writeBool(2, this.isHomeDisplay);
            }
            if (!this.nickName.equals("")) {
                output.writeString(3, this.nickName);
            }
            if (!this.notice.equals("")) {
                output.writeString(4, this.notice);
            }
            if (!this.password.equals("")) {
                output.writeString(5, this.password);
            }
            if (this.playerId != 0L) {
                output.writeInt64(6, this.playerId);
            }
            if (this.publicScreen) {
                output.writeBool(7, this.publicScreen);
            }
            if (!this.roomName.equals("")) {
                output.writeString(8, this.roomName);
            }
            if (this.roomPatternCommon != null) {
                output.writeMessage(9, this.roomPatternCommon);
            }
            if (this.roomUpdateType != 0) {
                output.writeInt32(10, this.roomUpdateType);
            }
            if (this.roomVoice != 0) {
                output.writeInt32(11, this.roomVoice);
            }
            if (!this.welcomeMessage.equals("")) {
                output.writeString(12, this.welcomeMessage);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.auditStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.auditStatus);
            }
            if (this.isHomeDisplay) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isHomeDisplay);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
            }
            if (!this.notice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.notice);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.password);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.playerId);
            }
            if (this.publicScreen) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.publicScreen);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.roomName);
            }
            if (this.roomPatternCommon != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.roomPatternCommon);
            }
            if (this.roomUpdateType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.roomUpdateType);
            }
            if (this.roomVoice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.roomVoice);
            }
            if (!this.welcomeMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.welcomeMessage);
            }
            return size;
        }

        @Override
        public RoomSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.auditStatus = input.readInt32();
                        break;
                    case 16:
                        this.isHomeDisplay = input.readBool();
                        break;
                    case 26:
                        this.nickName = input.readString();
                        break;
                    case 34:
                        this.notice = input.readString();
                        break;
                    case 42:
                        this.password = input.readString();
                        break;
                    case 48:
                        this.playerId = input.readInt64();
                        break;
                    case 56:
                        this.publicScreen = input.readBool();
                        break;
                    case 66:
                        this.roomName = input.readString();
                        break;
                    case 74:
                        if (this.roomPatternCommon == null) {
                            this.roomPatternCommon = new EffectGroup.RoomPattern();
                        }
                        input.readMessage(this.roomPatternCommon);
                        break;
                    case 80:
                        this.roomUpdateType = input.readInt32();
                        break;
                    case 88:
                        this.roomVoice = input.readInt32();
                        break;
                    case 98:
                        this.welcomeMessage = input.readString();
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

        public static RoomSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomSettings(), data);
        }
    }

    /**
     * Fields on the wire: 1 closeReason (string), 2 reqRoomId (int64), 3 roomChairs1 (RoomDetail),
     * 4 roomChairs2 (RoomDetail), 5 shareZeroChairId (int64), 6 status (int32).
     */
    final class RoomShareState extends MessageNano {
        private static volatile RoomShareState[] _emptyArray;

        public String closeReason;

        public long reqRoomId;

        public RoomDetail roomChairs1;

        public RoomDetail roomChairs2;

        public long shareZeroChairId;

        public int status;

        public static RoomShareState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomShareState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomShareState() {
            clear();
        }

        public RoomShareState clear() {
            closeReason = "";
            reqRoomId = 0L;
            roomChairs1 = null;
            roomChairs2 = null;
            shareZeroChairId = 0L;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.closeReason.equals("")) {
                output.writeString(1, this.closeReason);
            }
            if (this.reqRoomId != 0L) {
                output.writeInt64(2, this.reqRoomId);
            }
            if (this.roomChairs1 != null) {
                output.writeMessage(3, this.roomChairs1);
            }
            if (this.roomChairs2 != null) {
                output.writeMessage(4, this.roomChairs2);
            }
            if (this.shareZeroChairId != 0L) {
                output.writeInt64(5, this.shareZeroChairId);
            }
            if (this.status != 0) {
                output.writeInt32(6, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.closeReason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.closeReason);
            }
            if (this.reqRoomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.reqRoomId);
            }
            if (this.roomChairs1 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.roomChairs1);
            }
            if (this.roomChairs2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.roomChairs2);
            }
            if (this.shareZeroChairId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.shareZeroChairId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
            }
            return size;
        }

        @Override
        public RoomShareState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.closeReason = input.readString();
                        break;
                    case 16:
                        this.reqRoomId = input.readInt64();
                        break;
                    case 26:
                        if (this.roomChairs1 == null) {
                            this.roomChairs1 = new RoomDetail();
                        }
                        input.readMessage(this.roomChairs1);
                        break;
                    case 34:
                        if (this.roomChairs2 == null) {
                            this.roomChairs2 = new RoomDetail();
                        }
                        input.readMessage(this.roomChairs2);
                        break;
                    case 40:
                        this.shareZeroChairId = input.readInt64();
                        break;
                    case 48:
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

        public static RoomShareState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomShareState(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64), 2 skip (bool).
     */
    final class RoomSkip extends MessageNano {
        private static volatile RoomSkip[] _emptyArray;

        public long roomId;

        public boolean skip;

        public static RoomSkip[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomSkip[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomSkip() {
            clear();
        }

        public RoomSkip clear() {
            roomId = 0L;
            skip = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            if (this.skip) {
                output.writeBool(2, this.skip);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            if (this.skip) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.skip);
            }
            return size;
        }

        @Override
        public RoomSkip mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.roomId = input.readInt64();
                        break;
                    case 16:
                        this.skip = input.readBool();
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

        public static RoomSkip parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomSkip(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class RoomState extends MessageNano {
        private static volatile RoomState[] _emptyArray;

        public static RoomState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomState() {
            clear();
        }

        public RoomState clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RoomState mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static RoomState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomState(), data);
        }
    }

    /**
     * Fields on the wire: 1 limitCharm (int32), 2 list (repeated RoomBroadcast), 3 status (int32),
     * 4 time (int64).
     */
    final class RoomStatusInfo extends MessageNano {
        private static volatile RoomStatusInfo[] _emptyArray;

        public int limitCharm;

        public RoomBroadcast[] list;

        public int status;

        public long time;

        public static RoomStatusInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomStatusInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomStatusInfo() {
            clear();
        }

        public RoomStatusInfo clear() {
            limitCharm = 0;
            list = RoomBroadcast.emptyArray();
            status = 0;
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.limitCharm != 0) {
                output.writeInt32(1, this.limitCharm);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    RoomBroadcast element = this.list[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            if (this.time != 0L) {
                output.writeInt64(4, this.time);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.limitCharm != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.limitCharm);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    RoomBroadcast element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.time);
            }
            return size;
        }

        @Override
        public RoomStatusInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.limitCharm = input.readInt32();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.list == null ? 0 : this.list.length;
                        RoomBroadcast[] newArray = new RoomBroadcast[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomBroadcast();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomBroadcast();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                    case 24:
                        this.status = input.readInt32();
                        break;
                    case 32:
                        this.time = input.readInt64();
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

        public static RoomStatusInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomStatusInfo(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class RoomSummary extends MessageNano {
        private static volatile RoomSummary[] _emptyArray;

        public static RoomSummary[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomSummary[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomSummary() {
            clear();
        }

        public RoomSummary clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RoomSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static RoomSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomSummary(), data);
        }
    }

    /**
     * Fields on the wire: 1 intervalTime (int64), 2 myRank (RankUserInfo).
     */
    final class RoomUpdate extends MessageNano {
        private static volatile RoomUpdate[] _emptyArray;

        public long intervalTime;

        public RankUserInfo myRank;

        public static RoomUpdate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomUpdate() {
            clear();
        }

        public RoomUpdate clear() {
            intervalTime = 0L;
            myRank = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.intervalTime != 0L) {
                output.writeInt64(1, this.intervalTime);
            }
            if (this.myRank != null) {
                output.writeMessage(2, this.myRank);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.intervalTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.intervalTime);
            }
            if (this.myRank != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.myRank);
            }
            return size;
        }

        @Override
        public RoomUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.intervalTime = input.readInt64();
                        break;
                    case 18:
                        if (this.myRank == null) {
                            this.myRank = new RankUserInfo();
                        }
                        input.readMessage(this.myRank);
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

        public static RoomUpdate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomUpdate(), data);
        }
    }

    /**
     * Fields on the wire: 1 sdkType (int32).
     */
    final class SdkInfo extends MessageNano {
        private static volatile SdkInfo[] _emptyArray;

        public int sdkType;

        public static SdkInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SdkInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SdkInfo() {
            clear();
        }

        public SdkInfo clear() {
            sdkType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sdkType != 0) {
                output.writeInt32(1, this.sdkType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sdkType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.sdkType);
            }
            return size;
        }

        @Override
        public SdkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.sdkType = input.readInt32();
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

        public static SdkInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SdkInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 player (PlayerInfo3).
     */
    final class SeatInfo extends MessageNano {
        private static volatile SeatInfo[] _emptyArray;

        public PlayerInfo3 player;

        public static SeatInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SeatInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SeatInfo() {
            clear();
        }

        public SeatInfo clear() {
            player = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.player != null) {
                output.writeMessage(1, this.player);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
            }
            return size;
        }

        @Override
        public SeatInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.player == null) {
                            this.player = new PlayerInfo3();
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

        public static SeatInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SeatInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 isAgree (bool), 2 shareZeroChairId (int64).
     */
    final class ShareAgreeReply extends MessageNano {
        private static volatile ShareAgreeReply[] _emptyArray;

        public boolean isAgree;

        public long shareZeroChairId;

        public static ShareAgreeReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareAgreeReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareAgreeReply() {
            clear();
        }

        public ShareAgreeReply clear() {
            isAgree = false;
            shareZeroChairId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isAgree) {
                output.writeBool(1, this.isAgree);
            }
            if (this.shareZeroChairId != 0L) {
                output.writeInt64(2, this.shareZeroChairId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isAgree) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isAgree);
            }
            if (this.shareZeroChairId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.shareZeroChairId);
            }
            return size;
        }

        @Override
        public ShareAgreeReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isAgree = input.readBool();
                        break;
                    case 16:
                        this.shareZeroChairId = input.readInt64();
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

        public static ShareAgreeReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareAgreeReply(), data);
        }
    }

    /**
     * Fields on the wire: 1 shareZeroChairId (int64).
     */
    final class ShareRemarkInfo extends MessageNano {
        private static volatile ShareRemarkInfo[] _emptyArray;

        public long shareZeroChairId;

        public static ShareRemarkInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareRemarkInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareRemarkInfo() {
            clear();
        }

        public ShareRemarkInfo clear() {
            shareZeroChairId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.shareZeroChairId != 0L) {
                output.writeInt64(1, this.shareZeroChairId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.shareZeroChairId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.shareZeroChairId);
            }
            return size;
        }

        @Override
        public ShareRemarkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.shareZeroChairId = input.readInt64();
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

        public static ShareRemarkInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareRemarkInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 shareZeroChairId (int64).
     */
    final class ShareZeroChairNotice extends MessageNano {
        private static volatile ShareZeroChairNotice[] _emptyArray;

        public long shareZeroChairId;

        public static ShareZeroChairNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareZeroChairNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareZeroChairNotice() {
            clear();
        }

        public ShareZeroChairNotice clear() {
            shareZeroChairId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.shareZeroChairId != 0L) {
                output.writeInt64(1, this.shareZeroChairId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.shareZeroChairId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.shareZeroChairId);
            }
            return size;
        }

        @Override
        public ShareZeroChairNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.shareZeroChairId = input.readInt64();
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

        public static ShareZeroChairNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareZeroChairNotice(), data);
        }
    }

    /**
     * Fields on the wire: 1 shareZeroChairId (int64).
     */
    final class ShareZeroChairReply extends MessageNano {
        private static volatile ShareZeroChairReply[] _emptyArray;

        public long shareZeroChairId;

        public static ShareZeroChairReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareZeroChairReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareZeroChairReply() {
            clear();
        }

        public ShareZeroChairReply clear() {
            shareZeroChairId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.shareZeroChairId != 0L) {
                output.writeInt64(1, this.shareZeroChairId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.shareZeroChairId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.shareZeroChairId);
            }
            return size;
        }

        @Override
        public ShareZeroChairReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.shareZeroChairId = input.readInt64();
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

        public static ShareZeroChairReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareZeroChairReply(), data);
        }
    }

    /**
     * Fields on the wire: 1 decorateId (int64), 2 shopId (int64).
     */
    final class ShopDecorateInfo extends MessageNano {
        private static volatile ShopDecorateInfo[] _emptyArray;

        public long decorateId;

        public long shopId;

        public static ShopDecorateInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShopDecorateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShopDecorateInfo() {
            clear();
        }

        public ShopDecorateInfo clear() {
            decorateId = 0L;
            shopId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.decorateId != 0L) {
                output.writeInt64(1, this.decorateId);
            }
            if (this.shopId != 0L) {
                output.writeInt64(2, this.shopId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.decorateId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.decorateId);
            }
            if (this.shopId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.shopId);
            }
            return size;
        }

        @Override
        public ShopDecorateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.decorateId = input.readInt64();
                        break;
                    case 16:
                        this.shopId = input.readInt64();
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

        public static ShopDecorateInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShopDecorateInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 num (int32), 2 pic (string), 3 price (int32), 4 shopId (int64), 5 unit
     * (string).
     */
    final class ShopItem extends MessageNano {
        private static volatile ShopItem[] _emptyArray;

        public int num;

        public String pic;

        public int price;

        public long shopId;

        public String unit;

        public static ShopItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShopItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShopItem() {
            clear();
        }

        public ShopItem clear() {
            num = 0;
            pic = "";
            price = 0;
            shopId = 0L;
            unit = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.num != 0) {
                output.writeInt32(1, this.num);
            }
            if (!this.pic.equals("")) {
                output.writeString(2, this.pic);
            }
            if (this.price != 0) {
                output.writeInt32(3, this.price);
            }
            if (this.shopId != 0L) {
                output.writeInt64(4, this.shopId);
            }
            if (!this.unit.equals("")) {
                output.writeString(5, this.unit);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
            }
            if (!this.pic.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.pic);
            }
            if (this.price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.price);
            }
            if (this.shopId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.shopId);
            }
            if (!this.unit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.unit);
            }
            return size;
        }

        @Override
        public ShopItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.num = input.readInt32();
                        break;
                    case 18:
                        this.pic = input.readString();
                        break;
                    case 24:
                        this.price = input.readInt32();
                        break;
                    case 32:
                        this.shopId = input.readInt64();
                        break;
                    case 42:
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

        public static ShopItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShopItem(), data);
        }
    }

    /**
     * Fields on the wire: 1 targetId (int64), 2 type (int32).
     */
    final class SitAction extends MessageNano {
        private static volatile SitAction[] _emptyArray;

        public long targetId;

        public int type;

        public static SitAction[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SitAction[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SitAction() {
            clear();
        }

        public SitAction clear() {
            targetId = 0L;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.targetId != 0L) {
                output.writeInt64(1, this.targetId);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        @Override
        public SitAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.targetId = input.readInt64();
                        break;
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

        public static SitAction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SitAction(), data);
        }
    }

    /**
     * Fields on the wire: 1 chairId (int32), 2 targetId (int64).
     */
    final class SitChangeNotice extends MessageNano {
        private static volatile SitChangeNotice[] _emptyArray;

        public int chairId;

        public long targetId;

        public static SitChangeNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SitChangeNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SitChangeNotice() {
            clear();
        }

        public SitChangeNotice clear() {
            chairId = 0;
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.chairId != 0) {
                output.writeInt32(1, this.chairId);
            }
            if (this.targetId != 0L) {
                output.writeInt64(2, this.targetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.chairId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
            }
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
            }
            return size;
        }

        @Override
        public SitChangeNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.chairId = input.readInt32();
                        break;
                    case 16:
                        this.targetId = input.readInt64();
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

        public static SitChangeNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SitChangeNotice(), data);
        }
    }

    /**
     * Fields on the wire: 1 value (string).
     */
    final class StringValue extends MessageNano {
        private static volatile StringValue[] _emptyArray;

        public String value;

        public static StringValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StringValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StringValue() {
            clear();
        }

        public StringValue clear() {
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.value.equals("")) {
                output.writeString(1, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.value);
            }
            return size;
        }

        @Override
        public StringValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.value = input.readString();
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

        public static StringValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringValue(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SuccessAck extends MessageNano {
        private static volatile SuccessAck[] _emptyArray;

        public static SuccessAck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SuccessAck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SuccessAck() {
            clear();
        }

        public SuccessAck clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SuccessAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SuccessAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SuccessAck(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SuccessReply extends MessageNano {
        private static volatile SuccessReply[] _emptyArray;

        public static SuccessReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SuccessReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SuccessReply() {
            clear();
        }

        public SuccessReply clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SuccessReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SuccessReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SuccessReply(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SuccessResponse extends MessageNano {
        private static volatile SuccessResponse[] _emptyArray;

        public static SuccessResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SuccessResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SuccessResponse() {
            clear();
        }

        public SuccessResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SuccessResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SuccessResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SuccessResponse(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SuccessResult extends MessageNano {
        private static volatile SuccessResult[] _emptyArray;

        public static SuccessResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SuccessResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SuccessResult() {
            clear();
        }

        public SuccessResult clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SuccessResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SuccessResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SuccessResult(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SuccessResult2 extends MessageNano {
        private static volatile SuccessResult2[] _emptyArray;

        public static SuccessResult2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SuccessResult2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SuccessResult2() {
            clear();
        }

        public SuccessResult2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SuccessResult2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SuccessResult2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SuccessResult2(), data);
        }
    }

    /**
     * Fields on the wire: 1 targetIds (repeated long).
     */
    final class TargetIds extends MessageNano {
        private static volatile TargetIds[] _emptyArray;

        public long[] targetIds;

        public static TargetIds[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TargetIds[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TargetIds() {
            clear();
        }

        public TargetIds clear() {
            targetIds = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.targetIds != null && this.targetIds.length > 0) {
                for (int i = 0; i < this.targetIds.length; i++) {
                    long element = this.targetIds[i];
                    output.writeInt64(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.targetIds != null && this.targetIds.length > 0) {
                for (int i = 0; i < this.targetIds.length; i++) {
                    long element = this.targetIds[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(1, element);
                }
            }
            return size;
        }

        @Override
        public TargetIds mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.targetIds == null ? 0 : this.targetIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.targetIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        this.targetIds = newArray;
                        break;
                    }
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.targetIds == null ? 0 : this.targetIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.targetIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.targetIds = newArray;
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

        public static TargetIds parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TargetIds(), data);
        }
    }

    /**
     * Fields on the wire: 1 targetId (int64).
     */
    final class TargetRequest extends MessageNano {
        private static volatile TargetRequest[] _emptyArray;

        public long targetId;

        public static TargetRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TargetRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TargetRequest() {
            clear();
        }

        public TargetRequest clear() {
            targetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.targetId != 0L) {
                output.writeInt64(1, this.targetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
            }
            return size;
        }

        @Override
        public TargetRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.targetId = input.readInt64();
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

        public static TargetRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TargetRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 sendTime (int32).
     */
    final class TimeSync extends MessageNano {
        private static volatile TimeSync[] _emptyArray;

        public int sendTime;

        public static TimeSync[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeSync[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimeSync() {
            clear();
        }

        public TimeSync clear() {
            sendTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sendTime != 0) {
                output.writeInt32(1, this.sendTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sendTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.sendTime);
            }
            return size;
        }

        @Override
        public TimeSync mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.sendTime = input.readInt32();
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

        public static TimeSync parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeSync(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class TipMessage extends MessageNano {
        private static volatile TipMessage[] _emptyArray;

        public static TipMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TipMessage() {
            clear();
        }

        public TipMessage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public TipMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static TipMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TipMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 toPlayerId (int64).
     */
    final class ToPlayerRequest extends MessageNano {
        private static volatile ToPlayerRequest[] _emptyArray;

        public long toPlayerId;

        public static ToPlayerRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ToPlayerRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ToPlayerRequest() {
            clear();
        }

        public ToPlayerRequest clear() {
            toPlayerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toPlayerId != 0L) {
                output.writeInt64(1, this.toPlayerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toPlayerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.toPlayerId);
            }
            return size;
        }

        @Override
        public ToPlayerRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.toPlayerId = input.readInt64();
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

        public static ToPlayerRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ToPlayerRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 type (int32).
     */
    final class TypeMessage extends MessageNano {
        private static volatile TypeMessage[] _emptyArray;

        public int type;

        public static TypeMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TypeMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TypeMessage() {
            clear();
        }

        public TypeMessage clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            return size;
        }

        @Override
        public TypeMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static TypeMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TypeMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 type (int32).
     */
    final class TypeMessage2 extends MessageNano {
        private static volatile TypeMessage2[] _emptyArray;

        public int type;

        public static TypeMessage2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TypeMessage2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TypeMessage2() {
            clear();
        }

        public TypeMessage2 clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            return size;
        }

        @Override
        public TypeMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static TypeMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TypeMessage2(), data);
        }
    }

    /**
     * Fields on the wire: 1 type (int32), 2 value (int32).
     */
    final class TypeValue extends MessageNano {
        private static volatile TypeValue[] _emptyArray;

        public int type;

        public int value;

        public static TypeValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TypeValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TypeValue() {
            clear();
        }

        public TypeValue clear() {
            type = 0;
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.value != 0) {
                output.writeInt32(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
            }
            return size;
        }

        @Override
        public TypeValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.type = input.readInt32();
                        break;
                    case 16:
                        this.value = input.readInt32();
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

        public static TypeValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TypeValue(), data);
        }
    }

    /**
     * Fields on the wire: 1 options (repeated TypeValue), 2 type (int32).
     */
    final class TypedOptions extends MessageNano {
        private static volatile TypedOptions[] _emptyArray;

        public TypeValue[] options;

        public int type;

        public static TypedOptions[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TypedOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TypedOptions() {
            clear();
        }

        public TypedOptions clear() {
            options = TypeValue.emptyArray();
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.options != null && this.options.length > 0) {
                for (int i = 0; i < this.options.length; i++) {
                    TypeValue element = this.options[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.options != null && this.options.length > 0) {
                for (int i = 0; i < this.options.length; i++) {
                    TypeValue element = this.options[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        @Override
        public TypedOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.options == null ? 0 : this.options.length;
                        TypeValue[] newArray = new TypeValue[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.options, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TypeValue();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TypeValue();
                        input.readMessage(newArray[i]);
                        this.options = newArray;
                        break;
                    }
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

        public static TypedOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TypedOptions(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class UnknownFieldsMessage extends MessageNano {
        private static volatile UnknownFieldsMessage[] _emptyArray;

        public static UnknownFieldsMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnknownFieldsMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UnknownFieldsMessage() {
            clear();
        }

        public UnknownFieldsMessage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UnknownFieldsMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UnknownFieldsMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnknownFieldsMessage(), data);
        }
    }

    /**
     * Fields on the wire: 1 userId (string).
     */
    final class UserIdRequest extends MessageNano {
        private static volatile UserIdRequest[] _emptyArray;

        public String userId;

        public static UserIdRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserIdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserIdRequest() {
            clear();
        }

        public UserIdRequest clear() {
            userId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.userId.equals("")) {
                output.writeString(1, this.userId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.userId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
            }
            return size;
        }

        @Override
        public UserIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.userId = input.readString();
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

        public static UserIdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserIdRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 totalNum (int32), 2 value (repeated PlayerInfo3).
     */
    final class VipRoomList extends MessageNano {
        private static volatile VipRoomList[] _emptyArray;

        public int totalNum;

        public PlayerInfo3[] value;

        public static VipRoomList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VipRoomList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VipRoomList() {
            clear();
        }

        public VipRoomList clear() {
            totalNum = 0;
            value = PlayerInfo3.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.totalNum != 0) {
                output.writeInt32(1, this.totalNum);
            }
            if (this.value != null && this.value.length > 0) {
                for (int i = 0; i < this.value.length; i++) {
                    PlayerInfo3 element = this.value[i];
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
            if (this.totalNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.totalNum);
            }
            if (this.value != null && this.value.length > 0) {
                for (int i = 0; i < this.value.length; i++) {
                    PlayerInfo3 element = this.value[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VipRoomList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.totalNum = input.readInt32();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.value == null ? 0 : this.value.length;
                        PlayerInfo3[] newArray = new PlayerInfo3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.value, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PlayerInfo3();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PlayerInfo3();
                        input.readMessage(newArray[i]);
                        this.value = newArray;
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

        public static VipRoomList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VipRoomList(), data);
        }
    }

    /**
     * Fields on the wire: 1 voice (int32).
     */
    final class VoiceSetting extends MessageNano {
        private static volatile VoiceSetting[] _emptyArray;

        public int voice;

        public static VoiceSetting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoiceSetting[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoiceSetting() {
            clear();
        }

        public VoiceSetting clear() {
            voice = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.voice != 0) {
                output.writeInt32(1, this.voice);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.voice != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.voice);
            }
            return size;
        }

        @Override
        public VoiceSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.voice = input.readInt32();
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

        public static VoiceSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoiceSetting(), data);
        }
    }

    /**
     * Fields on the wire: 1 beginAt (string), 2 endAt (string), 3 playerId (int64), 4 playerName
     * (string), 5 ret (int32), 6 vote (repeated VoteEntry), 7 voteId (int64), 8 voteName (string).
     */
    final class VoteDetail extends MessageNano {
        private static volatile VoteDetail[] _emptyArray;

        public long beginAt;

        public long endAt;

        public long playerId;

        public String playerName;

        public int ret;

        public VoteEntry[] vote;

        public long voteId;

        public String voteName;

        public static VoteDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteDetail() {
            clear();
        }

        public VoteDetail clear() {
            beginAt = 0L;
            endAt = 0L;
            playerId = 0L;
            playerName = "";
            ret = 0;
            vote = VoteEntry.emptyArray();
            voteId = 0L;
            voteName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.beginAt != 0) {
                output.writeInt64(1, this.beginAt);
            }
            if (this.endAt != 0) {
                output.writeInt64(2, this.endAt);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(4, this.playerName);
            }
            if (this.ret != 0) {
                output.writeInt32(5, this.ret);
            }
            if (this.vote != null && this.vote.length > 0) {
                for (int i = 0; i < this.vote.length; i++) {
                    VoteEntry element = this.vote[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (this.voteId != 0L) {
                output.writeInt64(7, this.voteId);
            }
            if (!this.voteName.equals("")) {
                output.writeString(8, this.voteName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.beginAt != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.beginAt);
            }
            if (this.endAt != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.endAt);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
            }
            if (this.ret != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.ret);
            }
            if (this.vote != null && this.vote.length > 0) {
                for (int i = 0; i < this.vote.length; i++) {
                    VoteEntry element = this.vote[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (this.voteId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.voteId);
            }
            if (!this.voteName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.voteName);
            }
            return size;
        }

        @Override
        public VoteDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.beginAt = input.readInt64();
                        break;
                    case 16:
                        this.endAt = input.readInt64();
                        break;
                    case 24:
                        this.playerId = input.readInt64();
                        break;
                    case 34:
                        this.playerName = input.readString();
                        break;
                    case 40:
                        this.ret = input.readInt32();
                        break;
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.vote == null ? 0 : this.vote.length;
                        VoteEntry[] newArray = new VoteEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.vote, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new VoteEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new VoteEntry();
                        input.readMessage(newArray[i]);
                        this.vote = newArray;
                        break;
                    }
                    case 56:
                        this.voteId = input.readInt64();
                        break;
                    case 66:
                        this.voteName = input.readString();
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

        public static VoteDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteDetail(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 nickName (string), 3 playerId (int64), 4 vote (int64).
     */
    final class VoteEntry extends MessageNano {
        private static volatile VoteEntry[] _emptyArray;

        public String icon;

        public String nickName;

        public long playerId;

        public long vote;

        public static VoteEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteEntry() {
            clear();
        }

        public VoteEntry clear() {
            icon = "";
            nickName = "";
            playerId = 0L;
            vote = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (!this.nickName.equals("")) {
                output.writeString(2, this.nickName);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            if (this.vote != 0L) {
                output.writeInt64(4, this.vote);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            if (this.vote != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.vote);
            }
            return size;
        }

        @Override
        public VoteEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.icon = input.readString();
                        break;
                    case 18:
                        this.nickName = input.readString();
                        break;
                    case 24:
                        this.playerId = input.readInt64();
                        break;
                    case 32:
                        this.vote = input.readInt64();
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

        public static VoteEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteEntry(), data);
        }
    }

    /**
     * Fields on the wire: 1 voteLogs (repeated RoomMessages.VoteRecord: each vote with its voters).
     */
    final class VoteLogList extends MessageNano {
        private static volatile VoteLogList[] _emptyArray;

        public RoomMessages.VoteRecord[] voteLogs;

        public static VoteLogList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteLogList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteLogList() {
            clear();
        }

        public VoteLogList clear() {
            voteLogs = RoomMessages.VoteRecord.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.voteLogs != null && this.voteLogs.length > 0) {
                for (int i = 0; i < this.voteLogs.length; i++) {
                    RoomMessages.VoteRecord element = this.voteLogs[i];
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
            if (this.voteLogs != null && this.voteLogs.length > 0) {
                for (int i = 0; i < this.voteLogs.length; i++) {
                    RoomMessages.VoteRecord element = this.voteLogs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VoteLogList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.voteLogs == null ? 0 : this.voteLogs.length;
                        RoomMessages.VoteRecord[] newArray = new RoomMessages.VoteRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.voteLogs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomMessages.VoteRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomMessages.VoteRecord();
                        input.readMessage(newArray[i]);
                        this.voteLogs = newArray;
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

        public static VoteLogList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteLogList(), data);
        }
    }

    /**
     * Fields on the wire: 1 voteLogs (repeated RoomProto.UserVoteLog).
     */
    final class VoteLogList2 extends MessageNano {
        private static volatile VoteLogList2[] _emptyArray;

        public RoomProto.UserVoteLog[] voteLogs;

        public static VoteLogList2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteLogList2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteLogList2() {
            clear();
        }

        public VoteLogList2 clear() {
            voteLogs = RoomProto.UserVoteLog.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.voteLogs != null && this.voteLogs.length > 0) {
                for (int i = 0; i < this.voteLogs.length; i++) {
                    RoomProto.UserVoteLog element = this.voteLogs[i];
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
            if (this.voteLogs != null && this.voteLogs.length > 0) {
                for (int i = 0; i < this.voteLogs.length; i++) {
                    RoomProto.UserVoteLog element = this.voteLogs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VoteLogList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.voteLogs == null ? 0 : this.voteLogs.length;
                        RoomProto.UserVoteLog[] newArray = new RoomProto.UserVoteLog[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.voteLogs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RoomProto.UserVoteLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RoomProto.UserVoteLog();
                        input.readMessage(newArray[i]);
                        this.voteLogs = newArray;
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

        public static VoteLogList2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteLogList2(), data);
        }
    }

    /**
     * Fields on the wire: 1 ids (repeated long), 2 limitAt (int32), 3 voteName (string).
     */
    final class VoteQuery extends MessageNano {
        private static volatile VoteQuery[] _emptyArray;

        public long[] ids;

        public int limitAt;

        public String voteName;

        public static VoteQuery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteQuery[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteQuery() {
            clear();
        }

        public VoteQuery clear() {
            ids = WireFormatNano.EMPTY_LONG_ARRAY;
            limitAt = 0;
            voteName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.ids != null && this.ids.length > 0) {
                for (int i = 0; i < this.ids.length; i++) {
                    long element = this.ids[i];
                    output.writeInt64(1, element);
                }
            }
            if (this.limitAt != 0) {
                output.writeInt32(2, this.limitAt);
            }
            if (!this.voteName.equals("")) {
                output.writeString(3, this.voteName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ids != null && this.ids.length > 0) {
                for (int i = 0; i < this.ids.length; i++) {
                    long element = this.ids[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(1, element);
                }
            }
            if (this.limitAt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.limitAt);
            }
            if (!this.voteName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.voteName);
            }
            return size;
        }

        @Override
        public VoteQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.ids == null ? 0 : this.ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        this.ids = newArray;
                        break;
                    }
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.ids == null ? 0 : this.ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.ids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 16:
                        this.limitAt = input.readInt32();
                        break;
                    case 26:
                        this.voteName = input.readString();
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

        public static VoteQuery parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteQuery(), data);
        }
    }

    /**
     * Fields on the wire: 1 vote (VoteDetail).
     */
    final class VoteWrapper extends MessageNano {
        private static volatile VoteWrapper[] _emptyArray;

        public VoteDetail vote;

        public static VoteWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoteWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoteWrapper() {
            clear();
        }

        public VoteWrapper clear() {
            vote = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vote != null) {
                output.writeMessage(1, this.vote);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vote != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.vote);
            }
            return size;
        }

        @Override
        public VoteWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.vote == null) {
                            this.vote = new VoteDetail();
                        }
                        input.readMessage(this.vote);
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

        public static VoteWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoteWrapper(), data);
        }
    }

    /**
     * Fields on the wire: 1 winners (repeated PlayerInfo3).
     */
    final class WinnersMessage extends MessageNano {
        private static volatile WinnersMessage[] _emptyArray;

        public PlayerInfo3[] winners;

        public static WinnersMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WinnersMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WinnersMessage() {
            clear();
        }

        public WinnersMessage clear() {
            winners = PlayerInfo3.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.winners != null && this.winners.length > 0) {
                for (int i = 0; i < this.winners.length; i++) {
                    PlayerInfo3 element = this.winners[i];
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
            if (this.winners != null && this.winners.length > 0) {
                for (int i = 0; i < this.winners.length; i++) {
                    PlayerInfo3 element = this.winners[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public WinnersMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.winners == null ? 0 : this.winners.length;
                        PlayerInfo3[] newArray = new PlayerInfo3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.winners, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PlayerInfo3();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PlayerInfo3();
                        input.readMessage(newArray[i]);
                        this.winners = newArray;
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

        public static WinnersMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WinnersMessage(), data);
        }
    }
}
