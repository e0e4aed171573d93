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
 * Holds the GameMessages2 message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface GameMessages2 {
    /**
     * Fields on the wire: 1 bannerModId (int32), 2 levels (map), 3 maxSkillNum (int32), 4
     * maxSummaryNum (int32), 5 skillBindPhone (bool), 6 skillCertify (bool), 7 skills (map).
     */
    final class BillConfReply extends MessageNano {
        private static volatile BillConfReply[] _emptyArray;

        public int bannerModId;

        public java.util.Map<Integer, LevelInfo> levels;

        public int maxSkillNum;

        public int maxSummaryNum;

        public boolean skillBindPhone;

        public boolean skillCertify;

        public java.util.Map<Integer, GiftConfig> skills;

        public static BillConfReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BillConfReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BillConfReply() {
            clear();
        }

        public BillConfReply clear() {
            bannerModId = 0;
            levels = null;
            maxSkillNum = 0;
            maxSummaryNum = 0;
            skillBindPhone = false;
            skillCertify = false;
            skills = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.bannerModId != 0) {
                output.writeInt32(1, this.bannerModId);
            }
            if (this.levels != null) {
                InternalNano.serializeMapField(output, this.levels, 2, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
            }
            if (this.maxSkillNum != 0) {
                output.writeInt32(3, this.maxSkillNum);
            }
            if (this.maxSummaryNum != 0) {
                output.writeInt32(4, this.maxSummaryNum);
            }
            if (this.skillBindPhone) {
                output.writeBool(5, this.skillBindPhone);
            }
            if (this.skillCertify) {
                output.writeBool(6, this.skillCertify);
            }
            if (this.skills != null) {
                InternalNano.serializeMapField(output, this.skills, 7, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.bannerModId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.bannerModId);
            }
            if (this.levels != null) {
                size += InternalNano.computeMapFieldSize(this.levels, 2, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
            }
            if (this.maxSkillNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxSkillNum);
            }
            if (this.maxSummaryNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxSummaryNum);
            }
            if (this.skillBindPhone) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.skillBindPhone);
            }
            if (this.skillCertify) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.skillCertify);
            }
            if (this.skills != null) {
                size += InternalNano.computeMapFieldSize(this.skills, 7, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
            }
            return size;
        }

        @Override
        public BillConfReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.bannerModId = input.readInt32();
                        break;
                    case 18:
                        this.levels = InternalNano.mergeMapEntry(input, this.levels, MapFactories.getMapFactory(), InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE, new LevelInfo(), 8, 18);
                        break;
                    case 24:
                        this.maxSkillNum = input.readInt32();
                        break;
                    case 32:
                        this.maxSummaryNum = input.readInt32();
                        break;
                    case 40:
                        this.skillBindPhone = input.readBool();
                        break;
                    case 48:
                        this.skillCertify = input.readBool();
                        break;
                    case 58:
                        this.skills = InternalNano.mergeMapEntry(input, this.skills, MapFactories.getMapFactory(), InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE, new GiftConfig(), 8, 18);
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

        public static BillConfReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BillConfReply(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64).
     */
    final class BillFlags extends MessageNano {
        private static volatile BillFlags[] _emptyArray;

        public long playerId;

        public static BillFlags[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BillFlags[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BillFlags() {
            clear();
        }

        public BillFlags clear() {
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
        public BillFlags mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static BillFlags parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BillFlags(), data);
        }
    }

    /**
     * Fields on the wire: 1 anchorCondition (string), 2 bossId (int64), 3 bossId2 (int64), 4
     * bossName (string), 5 minLevel (int32), 6 orderNum (int32), 7 sendOrderId (string), 8 sendTime
     * (int32), 9 sex (int32), 10 skillId (int32).
     */
    final class BossOrder extends MessageNano {
        private static volatile BossOrder[] _emptyArray;

        public String anchorCondition;

        public long bossId;

        public long bossId2;

        public String bossName;

        public int minLevel;

        public int orderNum;

        public String sendOrderId;

        public int sendTime;

        public int sex;

        public int skillId;

        public static BossOrder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BossOrder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BossOrder() {
            clear();
        }

        public BossOrder clear() {
            anchorCondition = "";
            bossId = 0L;
            bossId2 = 0L;
            bossName = "";
            minLevel = 0;
            orderNum = 0;
            sendOrderId = "";
            sendTime = 0;
            sex = 0;
            skillId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.anchorCondition.equals("")) {
                output.writeString(1, this.anchorCondition);
            }
            if (this.bossId != 0L) {
                output.writeInt64(2, this.bossId);
            }
            if (this.bossId2 != 0L) {
                output.writeInt64(3, this.bossId2);
            }
            if (!this.bossName.equals("")) {
                output.writeString(4, this.bossName);
            }
            if (this.minLevel != 0) {
                output.writeInt32(5, this.minLevel);
            }
            if (this.orderNum != 0) {
                output.writeInt32(6, this.orderNum);
            }
            if (!this.sendOrderId.equals("")) {
                output.writeString(7, this.sendOrderId);
            }
            if (this.sendTime != 0) {
                output.writeInt32(8, this.sendTime);
            }
            if (this.sex != 0) {
                output.writeInt32(9, this.sex);
            }
            if (this.skillId != 0) {
                output.writeInt32(10, this.skillId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.anchorCondition.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.anchorCondition);
            }
            if (this.bossId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.bossId);
            }
            if (this.bossId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.bossId2);
            }
            if (!this.bossName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.bossName);
            }
            if (this.minLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.minLevel);
            }
            if (this.orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.orderNum);
            }
            if (!this.sendOrderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.sendOrderId);
            }
            if (this.sendTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.sendTime);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.sex);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.skillId);
            }
            return size;
        }

        @Override
        public BossOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.anchorCondition = input.readString();
                        break;
                    case 16:
                        this.bossId = input.readInt64();
                        break;
                    case 24:
                        this.bossId2 = input.readInt64();
                        break;
                    case 34:
                        this.bossName = input.readString();
                        break;
                    case 40:
                        this.minLevel = input.readInt32();
                        break;
                    case 48:
                        this.orderNum = input.readInt32();
                        break;
                    case 58:
                        this.sendOrderId = input.readString();
                        break;
                    case 64:
                        this.sendTime = input.readInt32();
                        break;
                    case 72:
                        this.sex = input.readInt32();
                        break;
                    case 80:
                        this.skillId = input.readInt32();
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

        public static BossOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BossOrder(), data);
        }
    }

    /**
     * Fields on the wire: 1 opt (int32), 2 bossId (int64), 3 skillId (int32), 4 orderNum (int32), 5 sex (int32), 6 minLevel (int32), 7 anchorCondition (string), 8 sendOrderId (string).
     */
    final class BossOrderInfo extends MessageNano {
        private static volatile BossOrderInfo[] _emptyArray;

        public int opt;

        public long bossId;

        public int skillId;

        public int orderNum;

        public int sex;

        public int minLevel;

        public String anchorCondition;

        public String sendOrderId;

        public static BossOrderInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BossOrderInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BossOrderInfo() {
            clear();
        }

        public BossOrderInfo clear() {
            opt = 0;
            bossId = 0L;
            skillId = 0;
            orderNum = 0;
            sex = 0;
            minLevel = 0;
            anchorCondition = "";
            sendOrderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.opt != 0) {
                output.writeInt32(1, this.opt);
            }
            if (this.bossId != 0L) {
                output.writeInt64(2, this.bossId);
            }
            if (this.skillId != 0) {
                output.writeInt32(3, this.skillId);
            }
            if (this.orderNum != 0) {
                output.writeInt32(4, this.orderNum);
            }
            if (this.sex != 0) {
                output.writeInt32(5, this.sex);
            }
            if (this.minLevel != 0) {
                output.writeInt32(6, this.minLevel);
            }
            if (!this.anchorCondition.equals("")) {
                output.writeString(7, this.anchorCondition);
            }
            if (!this.sendOrderId.equals("")) {
                output.writeString(8, this.sendOrderId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.opt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.opt);
            }
            if (this.bossId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.bossId);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.skillId);
            }
            if (this.orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.orderNum);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
            }
            if (this.minLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.minLevel);
            }
            if (!this.anchorCondition.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.anchorCondition);
            }
            if (!this.sendOrderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.sendOrderId);
            }
            return size;
        }

        @Override
        public BossOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.opt = input.readInt32();
                        break;
                    case 16:
                        this.bossId = input.readInt64();
                        break;
                    case 24:
                        this.skillId = input.readInt32();
                        break;
                    case 32:
                        this.orderNum = input.readInt32();
                        break;
                    case 40:
                        this.sex = input.readInt32();
                        break;
                    case 48:
                        this.minLevel = input.readInt32();
                        break;
                    case 58:
                        this.anchorCondition = input.readString();
                        break;
                    case 66:
                        this.sendOrderId = input.readString();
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

        public static BossOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BossOrderInfo(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class CheckDetail extends MessageNano {
        private static volatile CheckDetail[] _emptyArray;

        public static CheckDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckDetail() {
            clear();
        }

        public CheckDetail clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public CheckDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static CheckDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckDetail(), data);
        }
    }

    /**
     * Fields on the wire: 1 checkAt (int64), 2 checkTips (string), 3 segment (int32), 4 status
     * (int32).
     */
    final class CheckRecord extends MessageNano {
        private static volatile CheckRecord[] _emptyArray;

        public long checkAt;

        public String checkTips;

        public int segment;

        public int status;

        public static CheckRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckRecord() {
            clear();
        }

        public CheckRecord clear() {
            checkAt = 0L;
            checkTips = "";
            segment = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.checkAt != 0L) {
                output.writeInt64(1, this.checkAt);
            }
            if (!this.checkTips.equals("")) {
                output.writeString(2, this.checkTips);
            }
            if (this.segment != 0) {
                output.writeInt32(3, this.segment);
            }
            if (this.status != 0) {
                output.writeInt32(4, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.checkAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.checkAt);
            }
            if (!this.checkTips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.checkTips);
            }
            if (this.segment != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.segment);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
            }
            return size;
        }

        @Override
        public CheckRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.checkAt = input.readInt64();
                        break;
                    case 18:
                        this.checkTips = input.readString();
                        break;
                    case 24:
                        this.segment = input.readInt32();
                        break;
                    case 32:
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

        public static CheckRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckRecord(), data);
        }
    }

    /**
     * Fields on the wire: 1 iconWord (string), 2 id (int64), 3 level (int32).
     */
    final class ClanInfo extends MessageNano {
        private static volatile ClanInfo[] _emptyArray;

        public String iconWord;

        public long id;

        public int level;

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

        public ClanInfo() {
            clear();
        }

        public ClanInfo clear() {
            iconWord = "";
            id = 0L;
            level = 0;
            cachedSize = -1;
            return this;
        }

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
            super.writeTo(output);
        }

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
            return size;
        }

        @Override
        public ClanInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.iconWord = input.readString();
                        break;
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 24:
                        this.level = input.readInt32();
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

        public static ClanInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClanInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 buttons (repeated DialogButton), 2 clanIconWord (string), 3 clanId
     * (int64), 4 clanLevel (int32), 5 counterDown (int64), 6 gold (int32), 7 id (int64), 8 notices
     * (repeated NoticeInfo), 9 num (int32), 10 playerIcon (string), 11 playerId (int64), 12
     * playerName (string), 13 role (int32), 14 shortStatusTipsV2 (string), 15 skillInfo
     * (SkillInfo), 16 status (int32), 17 statusTips (string), 18 tick (int32), 19 type (int32), 20
     * updateTime (int64).
     */
    final class ClanStatus extends MessageNano {
        private static volatile ClanStatus[] _emptyArray;

        public DialogButton[] buttons;

        public String clanIconWord;

        public long clanId;

        public int clanLevel;

        public long counterDown;

        public int gold;

        public long id;

        public NoticeInfo[] notices;

        public int num;

        public String playerIcon;

        public long playerId;

        public String playerName;

        public int role;

        public String shortStatusTipsV2;

        public SkillInfo skillInfo;

        public int status;

        public String statusTips;

        public int tick;

        public int type;

        public long updateTime;

        public static ClanStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClanStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClanStatus() {
            clear();
        }

        public ClanStatus clear() {
            buttons = DialogButton.emptyArray();
            clanIconWord = "";
            clanId = 0L;
            clanLevel = 0;
            counterDown = 0L;
            gold = 0;
            id = 0L;
            notices = NoticeInfo.emptyArray();
            num = 0;
            playerIcon = "";
            playerId = 0L;
            playerName = "";
            role = 0;
            shortStatusTipsV2 = "";
            skillInfo = null;
            status = 0;
            statusTips = "";
            tick = 0;
            type = 0;
            updateTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    DialogButton element = this.buttons[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.clanIconWord.equals("")) {
                output.writeString(2, this.clanIconWord);
            }
            if (this.clanId != 0L) {
                output.writeInt64(3, this.clanId);
            }
            if (this.clanLevel != 0) {
                output.writeInt32(4, this.clanLevel);
            }
            if (this.counterDown != 0L) {
                output.writeInt64(5, this.counterDown);
            }
            if (this.gold != 0) {
                output.writeInt32(6, this.gold);
            }
            if (this.id != 0L) {
                output.writeInt64(7, this.id);
            }
            if (this.notices != null && this.notices.length > 0) {
                for (int i = 0; i < this.notices.length; i++) {
                    NoticeInfo element = this.notices[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (this.num != 0) {
                output.writeInt32(9, this.num);
            }
            if (!this.playerIcon.equals("")) {
                output.writeString(10, this.playerIcon);
            }
            if (this.playerId != 0L) {
                output.writeInt64(11, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(12, this.playerName);
            }
            if (this.role != 0) {
                output.writeInt32(13, this.role);
            }
            if (!this.shortStatusTipsV2.equals("")) {
                output.writeString(14, this.shortStatusTipsV2);
            }
            if (this.skillInfo != null) {
                output.writeMessage(15, this.skillInfo);
            }
            if (this.status != 0) {
                output.writeInt32(16, this.status);
            }
            if (!this.statusTips.equals("")) {
                output.writeString(17, this.statusTips);
            }
            if (this.tick != 0) {
                output.writeInt32(18, this.tick);
            }
            if (this.type != 0) {
                output.writeInt32(19, this.type);
            }
            if (this.updateTime != 0L) {
                output.writeInt64(20, this.updateTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    DialogButton element = this.buttons[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.clanIconWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.clanIconWord);
            }
            if (this.clanId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.clanId);
            }
            if (this.clanLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.clanLevel);
            }
            if (this.counterDown != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.counterDown);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.gold);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.id);
            }
            if (this.notices != null && this.notices.length > 0) {
                for (int i = 0; i < this.notices.length; i++) {
                    NoticeInfo element = this.notices[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.num);
            }
            if (!this.playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.playerIcon);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.playerName);
            }
            if (this.role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.role);
            }
            if (!this.shortStatusTipsV2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.shortStatusTipsV2);
            }
            if (this.skillInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.skillInfo);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.status);
            }
            if (!this.statusTips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.statusTips);
            }
            if (this.tick != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.tick);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, this.type);
            }
            if (this.updateTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(20, this.updateTime);
            }
            return size;
        }

        @Override
        public ClanStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.buttons == null ? 0 : this.buttons.length;
                        DialogButton[] newArray = new DialogButton[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.buttons, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DialogButton();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new DialogButton();
                        input.readMessage(newArray[i]);
                        this.buttons = newArray;
                        break;
                    }
                    case 18:
                        this.clanIconWord = input.readString();
                        break;
                    case 24:
                        this.clanId = input.readInt64();
                        break;
                    case 32:
                        this.clanLevel = input.readInt32();
                        break;
                    case 40:
                        this.counterDown = input.readInt64();
                        break;
                    case 48:
                        this.gold = input.readInt32();
                        break;
                    case 56:
                        this.id = input.readInt64();
                        break;
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = this.notices == null ? 0 : this.notices.length;
                        NoticeInfo[] newArray = new NoticeInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.notices, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new NoticeInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new NoticeInfo();
                        input.readMessage(newArray[i]);
                        this.notices = newArray;
                        break;
                    }
                    case 72:
                        this.num = input.readInt32();
                        break;
                    case 82:
                        this.playerIcon = input.readString();
                        break;
                    case 88:
                        this.playerId = input.readInt64();
                        break;
                    case 98:
                        this.playerName = input.readString();
                        break;
                    case 104:
                        this.role = input.readInt32();
                        break;
                    case 114:
                        this.shortStatusTipsV2 = input.readString();
                        break;
                    case 122:
                        if (this.skillInfo == null) {
                            this.skillInfo = new SkillInfo();
                        }
                        input.readMessage(this.skillInfo);
                        break;
                    case 128:
                        this.status = input.readInt32();
                        break;
                    case 138:
                        this.statusTips = input.readString();
                        break;
                    case 144:
                        this.tick = input.readInt32();
                        break;
                    case 152:
                        this.type = input.readInt32();
                        break;
                    case 160:
                        this.updateTime = input.readInt64();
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

        public static ClanStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClanStatus(), data);
        }
    }

    /**
     * Fields on the wire: 1 orderId (string), 2 content (string), 3 pictures (rstring), 4 type (int32), 5 reason (int32).
     */
    final class ComplaintRequest extends MessageNano {
        private static volatile ComplaintRequest[] _emptyArray;

        public String orderId;

        public String content;

        public String[] pictures;

        public int type;

        public int reason;

        public static ComplaintRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ComplaintRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ComplaintRequest() {
            clear();
        }

        public ComplaintRequest clear() {
            orderId = "";
            content = "";
            pictures = WireFormatNano.EMPTY_STRING_ARRAY;
            type = 0;
            reason = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            if (this.pictures != null && this.pictures.length > 0) {
                for (String element : this.pictures) {
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            if (this.reason != 0) {
                output.writeInt32(5, this.reason);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }
            if (this.pictures != null && this.pictures.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (String element : this.pictures) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize + dataCount;
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            if (this.reason != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.reason);
            }
            return size;
        }

        @Override
        public ComplaintRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.orderId = input.readString();
                        break;
                    case 18:
                        this.content = input.readString();
                        break;
                    case 26:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.pictures == null ? 0 : this.pictures.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.pictures, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.pictures = newArray;
                        break;
                    case 32:
                        this.type = input.readInt32();
                        break;
                    case 40:
                        this.reason = input.readInt32();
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

        public static ComplaintRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ComplaintRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 name (string), 2 unitName (string).
     */
    final class Config extends MessageNano {
        private static volatile Config[] _emptyArray;

        public String name;

        public String unitName;

        public static Config[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Config[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Config() {
            clear();
        }

        public Config clear() {
            name = "";
            unitName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.unitName.equals("")) {
                output.writeString(2, this.unitName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.unitName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.unitName);
            }
            return size;
        }

        @Override
        public Config mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 18:
                        this.unitName = input.readString();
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

        public static Config parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Config(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 id (int64), 3 isChat (bool), 4 name (string).
     */
    final class ContactInfo extends MessageNano {
        private static volatile ContactInfo[] _emptyArray;

        public String icon;

        public long id;

        public boolean isChat;

        public String name;

        public static ContactInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ContactInfo() {
            clear();
        }

        public ContactInfo clear() {
            icon = "";
            id = 0L;
            isChat = false;
            name = "";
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
            if (this.isChat) {
                output.writeBool(3, this.isChat);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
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
            if (this.isChat) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isChat);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            return size;
        }

        @Override
        public ContactInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.isChat = input.readBool();
                        break;
                    case 34:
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

        public static ContactInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 orderId (string), 2 status (int32), 3 type (int32), 4 playerId (int64).
     */
    final class DataRecord extends MessageNano {
        private static volatile DataRecord[] _emptyArray;

        public String orderId;

        public int status;

        public int type;

        public long playerId;

        public static DataRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DataRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DataRecord() {
            clear();
        }

        public DataRecord clear() {
            orderId = "";
            status = 0;
            type = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }
            if (this.playerId != 0L) {
                output.writeInt64(4, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.playerId);
            }
            return size;
        }

        @Override
        public DataRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.orderId = input.readString();
                        break;
                    case 16:
                        this.status = input.readInt32();
                        break;
                    case 24:
                        this.type = input.readInt32();
                        break;
                    case 32:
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

        public static DataRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DataRecord(), data);
        }
    }

    /**
     * Fields on the wire: 1 dateStr (string), 2 statusStr (string).
     */
    final class DateStatus extends MessageNano {
        private static volatile DateStatus[] _emptyArray;

        public String dateStr;

        public String statusStr;

        public static DateStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DateStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DateStatus() {
            clear();
        }

        public DateStatus clear() {
            dateStr = "";
            statusStr = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.dateStr.equals("")) {
                output.writeString(1, this.dateStr);
            }
            if (!this.statusStr.equals("")) {
                output.writeString(2, this.statusStr);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.dateStr.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.dateStr);
            }
            if (!this.statusStr.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.statusStr);
            }
            return size;
        }

        @Override
        public DateStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.dateStr = input.readString();
                        break;
                    case 18:
                        this.statusStr = input.readString();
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

        public static DateStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DateStatus(), data);
        }
    }

    /**
     * Fields on the wire: 1 endTime (int64), 2 isSecondPopup (bool), 3 routerUrl (string), 4
     * secondPopupMsg (string), 5 styleType (int32), 6 text (string), 7 type (int32).
     */
    final class DialogButton extends MessageNano {
        private static volatile DialogButton[] _emptyArray;

        public long endTime;

        public boolean isSecondPopup;

        public String routerUrl;

        public String secondPopupMsg;

        public int styleType;

        public String text;

        public int type;

        public static DialogButton[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogButton[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DialogButton() {
            clear();
        }

        public DialogButton clear() {
            endTime = 0L;
            isSecondPopup = false;
            routerUrl = "";
            secondPopupMsg = "";
            styleType = 0;
            text = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.endTime != 0L) {
                output.writeInt64(1, this.endTime);
            }
            if (this.isSecondPopup) {
                output.writeBool(2, this.isSecondPopup);
            }
            if (!this.routerUrl.equals("")) {
                output.writeString(3, this.routerUrl);
            }
            if (!this.secondPopupMsg.equals("")) {
                output.writeString(4, this.secondPopupMsg);
            }
            if (this.styleType != 0) {
                output.writeInt32(5, this.styleType);
            }
            if (!this.text.equals("")) {
                output.writeString(6, this.text);
            }
            if (this.type != 0) {
                output.writeInt32(7, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.endTime);
            }
            if (this.isSecondPopup) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isSecondPopup);
            }
            if (!this.routerUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.routerUrl);
            }
            if (!this.secondPopupMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.secondPopupMsg);
            }
            if (this.styleType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.styleType);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.text);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.type);
            }
            return size;
        }

        @Override
        public DialogButton mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.endTime = input.readInt64();
                        break;
                    case 16:
                        this.isSecondPopup = input.readBool();
                        break;
                    case 26:
                        this.routerUrl = input.readString();
                        break;
                    case 34:
                        this.secondPopupMsg = input.readString();
                        break;
                    case 40:
                        this.styleType = input.readInt32();
                        break;
                    case 50:
                        this.text = input.readString();
                        break;
                    case 56:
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

        public static DialogButton parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogButton(), data);
        }
    }

    /**
     * Fields on the wire: 1 arrow (int32), 2 buttons (repeated DialogButton), 3 tips (string), 4
     * title (string).
     */
    final class DialogInfo extends MessageNano {
        private static volatile DialogInfo[] _emptyArray;

        public int arrow;

        public DialogButton[] buttons;

        public String tips;

        public String title;

        public static DialogInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DialogInfo() {
            clear();
        }

        public DialogInfo clear() {
            arrow = 0;
            buttons = DialogButton.emptyArray();
            tips = "";
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.arrow != 0) {
                output.writeInt32(1, this.arrow);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    DialogButton element = this.buttons[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!this.tips.equals("")) {
                output.writeString(3, this.tips);
            }
            if (!this.title.equals("")) {
                output.writeString(4, this.title);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.arrow != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.arrow);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    DialogButton element = this.buttons[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!this.tips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.tips);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            }
            return size;
        }

        @Override
        public DialogInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.arrow = input.readInt32();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.buttons == null ? 0 : this.buttons.length;
                        DialogButton[] newArray = new DialogButton[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.buttons, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DialogButton();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new DialogButton();
                        input.readMessage(newArray[i]);
                        this.buttons = newArray;
                        break;
                    }
                    case 26:
                        this.tips = input.readString();
                        break;
                    case 34:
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

        public static DialogInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 dispatchType (int32).
     */
    final class DispatchInfo extends MessageNano {
        private static volatile DispatchInfo[] _emptyArray;

        public int dispatchType;

        public static DispatchInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DispatchInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DispatchInfo() {
            clear();
        }

        public DispatchInfo clear() {
            dispatchType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.dispatchType != 0) {
                output.writeInt32(1, this.dispatchType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.dispatchType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.dispatchType);
            }
            return size;
        }

        @Override
        public DispatchInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.dispatchType = input.readInt32();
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

        public static DispatchInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DispatchInfo(), data);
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
     * Fields on the wire: 1 exposureTime (int64), 2 positions (repeated int).
     */
    final class ExposureInfo extends MessageNano {
        private static volatile ExposureInfo[] _emptyArray;

        public long exposureTime;

        public int[] positions;

        public static ExposureInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExposureInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExposureInfo() {
            clear();
        }

        public ExposureInfo clear() {
            exposureTime = 0L;
            positions = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.exposureTime != 0L) {
                output.writeInt64(1, this.exposureTime);
            }
            if (this.positions != null && this.positions.length > 0) {
                for (int i = 0; i < this.positions.length; i++) {
                    int element = this.positions[i];
                    output.writeInt32(2, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.exposureTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.exposureTime);
            }
            if (this.positions != null && this.positions.length > 0) {
                for (int i = 0; i < this.positions.length; i++) {
                    int element = this.positions[i];
                    size += CodedOutputByteBufferNano.computeInt32Size(2, element);
                }
            }
            return size;
        }

        @Override
        public ExposureInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.exposureTime = input.readInt64();
                        break;
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.positions == null ? 0 : this.positions.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.positions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.positions = newArray;
                        break;
                    }
                    case 18: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.positions == null ? 0 : this.positions.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.positions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.positions = newArray;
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

        public static ExposureInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExposureInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 imgsUrl (repeated String), 2 id (int64), 3 content (string).
     */
    final class FeedItem extends MessageNano {
        private static volatile FeedItem[] _emptyArray;

        public String[] imgsUrl;

        public long id;

        public String content;

        public static FeedItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FeedItem() {
            clear();
        }

        public FeedItem clear() {
            imgsUrl = WireFormatNano.EMPTY_STRING_ARRAY;
            id = 0L;
            content = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.imgsUrl != null && this.imgsUrl.length > 0) {
                for (int i = 0; i < this.imgsUrl.length; i++) {
                    String element = this.imgsUrl[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.imgsUrl != null && this.imgsUrl.length > 0) {
                for (int i = 0; i < this.imgsUrl.length; i++) {
                    String element = this.imgsUrl[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            return size;
        }

        @Override
        public FeedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.imgsUrl == null ? 0 : this.imgsUrl.length;
                        String[] newArray = new String[i + length];
                        if (i != 0) {
                            System.arraycopy(this.imgsUrl, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.imgsUrl = newArray;
                        break;
                    }
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 26:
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

        public static FeedItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedItem(), data);
        }
    }

    /**
     * Fields on the wire: 1 giftIdNew (int32), 2 giftNumNew (int32).
     */
    final class GiftChangeInfo extends MessageNano {
        private static volatile GiftChangeInfo[] _emptyArray;

        public int giftIdNew;

        public int giftNumNew;

        public static GiftChangeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftChangeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftChangeInfo() {
            clear();
        }

        public GiftChangeInfo clear() {
            giftIdNew = 0;
            giftNumNew = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftIdNew != 0) {
                output.writeInt32(1, this.giftIdNew);
            }
            if (this.giftNumNew != 0) {
                output.writeInt32(2, this.giftNumNew);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftIdNew != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftIdNew);
            }
            if (this.giftNumNew != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftNumNew);
            }
            return size;
        }

        @Override
        public GiftChangeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.giftIdNew = input.readInt32();
                        break;
                    case 16:
                        this.giftNumNew = input.readInt32();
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

        public static GiftChangeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftChangeInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 borderCheckedColor (string), 2 closedIconUrl (string), 3 giftId
     * (int32), 4 giftNum (int32), 5 iconUrl (string), 6 id (int32), 7 levels (repeated GiftLevel),
     * 8 maxNum (int32), 9 name (string), 10 needLevelCheck (bool), 11 newPrice (map int32 to GiftChangeInfo), 12 prices
     * (repeated PriceInfo), 13 sort (int32), 14 status (int32), 15 textCheckedColor (string), 16
     * unitName (string).
     */
    final class GiftConfig extends MessageNano {
        private static volatile GiftConfig[] _emptyArray;

        public String borderCheckedColor;

        public String closedIconUrl;

        public int giftId;

        public int giftNum;

        public String iconUrl;

        public int id;

        public GiftLevel[] levels;

        public int maxNum;

        public String name;

        public boolean needLevelCheck;

        public java.util.Map<Integer, GiftChangeInfo> newPrice;

        public PriceInfo[] prices;

        public int sort;

        public int status;

        public String textCheckedColor;

        public String unitName;

        public static GiftConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftConfig() {
            clear();
        }

        public GiftConfig clear() {
            borderCheckedColor = "";
            closedIconUrl = "";
            giftId = 0;
            giftNum = 0;
            iconUrl = "";
            id = 0;
            levels = GiftLevel.emptyArray();
            maxNum = 0;
            name = "";
            needLevelCheck = false;
            newPrice = null;
            prices = PriceInfo.emptyArray();
            sort = 0;
            status = 0;
            textCheckedColor = "";
            unitName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.borderCheckedColor.equals("")) {
                output.writeString(1, this.borderCheckedColor);
            }
            if (!this.closedIconUrl.equals("")) {
                output.writeString(2, this.closedIconUrl);
            }
            if (this.giftId != 0) {
                output.writeInt32(3, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeInt32(4, this.giftNum);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(5, this.iconUrl);
            }
            if (this.id != 0) {
                output.writeInt32(6, this.id);
            }
            if (this.levels != null && this.levels.length > 0) {
                for (int i = 0; i < this.levels.length; i++) {
                    GiftLevel element = this.levels[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (this.maxNum != 0) {
                output.writeInt32(8, this.maxNum);
            }
            if (!this.name.equals("")) {
                output.writeString(9, this.name);
            }
            if (this.needLevelCheck) {
                output.writeBool(10, this.needLevelCheck);
            }
            if (this.newPrice != null) {
                InternalNano.serializeMapField(output, this.newPrice, 11, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
            }
            if (this.prices != null && this.prices.length > 0) {
                for (int i = 0; i < this.prices.length; i++) {
                    PriceInfo element = this.prices[i];
                    if (element != null) {
                        output.writeMessage(12, element);
                    }
                }
            }
            if (this.sort != 0) {
                output.writeInt32(13, this.sort);
            }
            if (this.status != 0) {
                output.writeInt32(14, this.status);
            }
            if (!this.textCheckedColor.equals("")) {
                output.writeString(15, this.textCheckedColor);
            }
            if (!this.unitName.equals("")) {
                output.writeString(16, this.unitName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.borderCheckedColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.borderCheckedColor);
            }
            if (!this.closedIconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.closedIconUrl);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftNum);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.iconUrl);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.id);
            }
            if (this.levels != null && this.levels.length > 0) {
                for (int i = 0; i < this.levels.length; i++) {
                    GiftLevel element = this.levels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (this.maxNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.maxNum);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.name);
            }
            if (this.needLevelCheck) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.needLevelCheck);
            }
            if (this.newPrice != null) {
                size += InternalNano.computeMapFieldSize(this.newPrice, 11, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
            }
            if (this.prices != null && this.prices.length > 0) {
                for (int i = 0; i < this.prices.length; i++) {
                    PriceInfo element = this.prices[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                    }
                }
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.sort);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.status);
            }
            if (!this.textCheckedColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.textCheckedColor);
            }
            if (!this.unitName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.unitName);
            }
            return size;
        }

        @Override
        public GiftConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.borderCheckedColor = input.readString();
                        break;
                    case 18:
                        this.closedIconUrl = input.readString();
                        break;
                    case 24:
                        this.giftId = input.readInt32();
                        break;
                    case 32:
                        this.giftNum = input.readInt32();
                        break;
                    case 42:
                        this.iconUrl = input.readString();
                        break;
                    case 48:
                        this.id = input.readInt32();
                        break;
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = this.levels == null ? 0 : this.levels.length;
                        GiftLevel[] newArray = new GiftLevel[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.levels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GiftLevel();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new GiftLevel();
                        input.readMessage(newArray[i]);
                        this.levels = newArray;
                        break;
                    }
                    case 64:
                        this.maxNum = input.readInt32();
                        break;
                    case 74:
                        this.name = input.readString();
                        break;
                    case 80:
                        this.needLevelCheck = input.readBool();
                        break;
                    case 90:
                        this.newPrice = InternalNano.mergeMapEntry(input, this.newPrice, MapFactories.getMapFactory(), InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE, new GiftChangeInfo(), 8, 18);
                        break;
                    case 98: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        int i = this.prices == null ? 0 : this.prices.length;
                        PriceInfo[] newArray = new PriceInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.prices, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PriceInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PriceInfo();
                        input.readMessage(newArray[i]);
                        this.prices = newArray;
                        break;
                    }
                    case 104:
                        this.sort = input.readInt32();
                        break;
                    case 112:
                        this.status = input.readInt32();
                        break;
                    case 122:
                        this.textCheckedColor = input.readString();
                        break;
                    case 130:
                        this.unitName = input.readString();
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

        public static GiftConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftConfig(), data);
        }
    }

    /**
     * Fields on the wire: 1 borderColor (int32), 2 id (int32), 3 name (string), 4 textColor
     * (int32).
     */
    final class GiftLevel extends MessageNano {
        private static volatile GiftLevel[] _emptyArray;

        public String borderColor;

        public int id;

        public String name;

        public String textColor;

        public static GiftLevel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftLevel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftLevel() {
            clear();
        }

        public GiftLevel clear() {
            borderColor = "";
            id = 0;
            name = "";
            textColor = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.borderColor.equals("")) {
                output.writeString(1, this.borderColor);
            }
            if (this.id != 0) {
                output.writeInt32(2, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.textColor.equals("")) {
                output.writeString(4, this.textColor);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.borderColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.borderColor);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.textColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.textColor);
            }
            return size;
        }

        @Override
        public GiftLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.borderColor = input.readString();
                        break;
                    case 16:
                        this.id = input.readInt32();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.textColor = input.readString();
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

        public static GiftLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftLevel(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string).
     */
    final class IconState extends MessageNano {
        private static volatile IconState[] _emptyArray;

        public String icon;

        public static IconState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IconState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IconState() {
            clear();
        }

        public IconState clear() {
            icon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            }
            return size;
        }

        @Override
        public IconState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.icon = input.readString();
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

        public static IconState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IconState(), data);
        }
    }

    /**
     * Fields on the wire: 1 orderId (string).
     */
    final class IdRequest extends MessageNano {
        private static volatile IdRequest[] _emptyArray;

        public String orderId;

        public static IdRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IdRequest() {
            clear();
        }

        public IdRequest clear() {
            orderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            return size;
        }

        @Override
        public IdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.orderId = input.readString();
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

        public static IdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IdRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 abilityPicUrls (repeated String), 2 homepagePicUrl (string), 3 iconUrl
     * (string), 4 iconUrlNum (int32), 5 introText (string), 6 introVoiceSec (int32), 7
     * introVoiceUrl (string), 8 levelPicUrl (string), 9 statusList (repeated CheckRecord), 10
     * zoneIconUrl (string).
     */
    final class LevelInfo extends MessageNano {
        private static volatile LevelInfo[] _emptyArray;

        public String[] abilityPicUrls;

        public String homepagePicUrl;

        public String iconUrl;

        public int iconUrlNum;

        public String introText;

        public int introVoiceSec;

        public String introVoiceUrl;

        public String levelPicUrl;

        public CheckRecord[] statusList;

        public String zoneIconUrl;

        public static LevelInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LevelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LevelInfo() {
            clear();
        }

        public LevelInfo clear() {
            abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            homepagePicUrl = "";
            iconUrl = "";
            iconUrlNum = 0;
            introText = "";
            introVoiceSec = 0;
            introVoiceUrl = "";
            levelPicUrl = "";
            statusList = CheckRecord.emptyArray();
            zoneIconUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                output.writeString(2, this.homepagePicUrl);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(3, this.iconUrl);
            }
            if (this.iconUrlNum != 0) {
                output.writeInt32(4, this.iconUrlNum);
            }
            if (!this.introText.equals("")) {
                output.writeString(5, this.introText);
            }
            if (this.introVoiceSec != 0) {
                output.writeInt32(6, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                output.writeString(7, this.introVoiceUrl);
            }
            if (!this.levelPicUrl.equals("")) {
                output.writeString(8, this.levelPicUrl);
            }
            if (this.statusList != null && this.statusList.length > 0) {
                for (int i = 0; i < this.statusList.length; i++) {
                    CheckRecord element = this.statusList[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (!this.zoneIconUrl.equals("")) {
                output.writeString(10, this.zoneIconUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.homepagePicUrl);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
            }
            if (this.iconUrlNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.iconUrlNum);
            }
            if (!this.introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.introText);
            }
            if (this.introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.introVoiceUrl);
            }
            if (!this.levelPicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.levelPicUrl);
            }
            if (this.statusList != null && this.statusList.length > 0) {
                for (int i = 0; i < this.statusList.length; i++) {
                    CheckRecord element = this.statusList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (!this.zoneIconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.zoneIconUrl);
            }
            return size;
        }

        @Override
        public LevelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.abilityPicUrls, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.abilityPicUrls = newArray;
                        break;
                    }
                    case 18:
                        this.homepagePicUrl = input.readString();
                        break;
                    case 26:
                        this.iconUrl = input.readString();
                        break;
                    case 32:
                        this.iconUrlNum = input.readInt32();
                        break;
                    case 42:
                        this.introText = input.readString();
                        break;
                    case 48:
                        this.introVoiceSec = input.readInt32();
                        break;
                    case 58:
                        this.introVoiceUrl = input.readString();
                        break;
                    case 66:
                        this.levelPicUrl = input.readString();
                        break;
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = this.statusList == null ? 0 : this.statusList.length;
                        CheckRecord[] newArray = new CheckRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.statusList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CheckRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CheckRecord();
                        input.readMessage(newArray[i]);
                        this.statusList = newArray;
                        break;
                    }
                    case 82:
                        this.zoneIconUrl = input.readString();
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

        public static LevelInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LevelInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 abilityPicUrls (repeated String), 2 homepagePicUrl (string), 3
     * introText (string), 4 introVoiceSec (string), 5 introVoiceUrl (string), 6 levelId (int64), 7
     * orderNum (int32).
     */
    final class LevelInfo2 extends MessageNano {
        private static volatile LevelInfo2[] _emptyArray;

        public String[] abilityPicUrls;

        public String homepagePicUrl;

        public String introText;

        public String introVoiceSec;

        public String introVoiceUrl;

        public long levelId;

        public int orderNum;

        public static LevelInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LevelInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LevelInfo2() {
            clear();
        }

        public LevelInfo2 clear() {
            abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            homepagePicUrl = "";
            introText = "";
            introVoiceSec = "";
            introVoiceUrl = "";
            levelId = 0L;
            orderNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                output.writeString(2, this.homepagePicUrl);
            }
            if (!this.introText.equals("")) {
                output.writeString(3, this.introText);
            }
            if (!this.introVoiceSec.equals("")) {
                output.writeString(4, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                output.writeString(5, this.introVoiceUrl);
            }
            if (this.levelId != 0L) {
                output.writeInt64(6, this.levelId);
            }
            if (this.orderNum != 0) {
                output.writeInt32(7, this.orderNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.homepagePicUrl);
            }
            if (!this.introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.introText);
            }
            if (!this.introVoiceSec.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.introVoiceUrl);
            }
            if (this.levelId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.levelId);
            }
            if (this.orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.orderNum);
            }
            return size;
        }

        @Override
        public LevelInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.abilityPicUrls, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.abilityPicUrls = newArray;
                        break;
                    }
                    case 18:
                        this.homepagePicUrl = input.readString();
                        break;
                    case 26:
                        this.introText = input.readString();
                        break;
                    case 34:
                        this.introVoiceSec = input.readString();
                        break;
                    case 42:
                        this.introVoiceUrl = input.readString();
                        break;
                    case 48:
                        this.levelId = input.readInt64();
                        break;
                    case 56:
                        this.orderNum = input.readInt32();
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

        public static LevelInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LevelInfo2(), data);
        }
    }

    /**
     * Fields on the wire: 1 abilityPicUrls (repeated String), 2 homepagePicUrl (string), 3
     * introText (string), 4 introVoiceSec (int32), 5 introVoiceUrl (string), 6 levelId (int32), 7
     * levelPicUrl (string), 8 newPlayerBill (bool), 9 newPlayerBillVisible (bool), 10 status
     * (int32), 11 statusList (repeated CheckRecord), 12 iconUrl (string).
     */
    final class LevelInfo3 extends MessageNano {
        private static volatile LevelInfo3[] _emptyArray;

        public String[] abilityPicUrls;

        public String homepagePicUrl;

        public String introText;

        public int introVoiceSec;

        public String introVoiceUrl;

        public int levelId;

        public String levelPicUrl;

        public boolean newPlayerBill;

        public boolean newPlayerBillVisible;

        public int status;

        public CheckRecord[] statusList;

        public String iconUrl;

        public static LevelInfo3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LevelInfo3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LevelInfo3() {
            clear();
        }

        public LevelInfo3 clear() {
            abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            homepagePicUrl = "";
            introText = "";
            introVoiceSec = 0;
            introVoiceUrl = "";
            levelId = 0;
            levelPicUrl = "";
            newPlayerBill = false;
            newPlayerBillVisible = false;
            status = 0;
            statusList = CheckRecord.emptyArray();
            iconUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                output.writeString(2, this.homepagePicUrl);
            }
            if (!this.introText.equals("")) {
                output.writeString(3, this.introText);
            }
            if (this.introVoiceSec != 0) {
                output.writeInt32(4, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                output.writeString(5, this.introVoiceUrl);
            }
            if (this.levelId != 0) {
                output.writeInt32(6, this.levelId);
            }
            if (!this.levelPicUrl.equals("")) {
                output.writeString(7, this.levelPicUrl);
            }
            if (this.newPlayerBill) {
                output.writeBool(8, this.newPlayerBill);
            }
            if (this.newPlayerBillVisible) {
                output.writeBool(9, this.newPlayerBillVisible);
            }
            if (this.status != 0) {
                output.writeInt32(10, this.status);
            }
            if (this.statusList != null && this.statusList.length > 0) {
                for (int i = 0; i < this.statusList.length; i++) {
                    CheckRecord element = this.statusList[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(12, this.iconUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.homepagePicUrl);
            }
            if (!this.introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.introText);
            }
            if (this.introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.introVoiceUrl);
            }
            if (this.levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.levelId);
            }
            if (!this.levelPicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.levelPicUrl);
            }
            if (this.newPlayerBill) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.newPlayerBill);
            }
            if (this.newPlayerBillVisible) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.newPlayerBillVisible);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.status);
            }
            if (this.statusList != null && this.statusList.length > 0) {
                for (int i = 0; i < this.statusList.length; i++) {
                    CheckRecord element = this.statusList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.iconUrl);
            }
            return size;
        }

        @Override
        public LevelInfo3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.abilityPicUrls, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.abilityPicUrls = newArray;
                        break;
                    }
                    case 18:
                        this.homepagePicUrl = input.readString();
                        break;
                    case 26:
                        this.introText = input.readString();
                        break;
                    case 32:
                        this.introVoiceSec = input.readInt32();
                        break;
                    case 42:
                        this.introVoiceUrl = input.readString();
                        break;
                    case 48:
                        this.levelId = input.readInt32();
                        break;
                    case 58:
                        this.levelPicUrl = input.readString();
                        break;
                    case 64:
                        this.newPlayerBill = input.readBool();
                        break;
                    case 72:
                        this.newPlayerBillVisible = input.readBool();
                        break;
                    case 80:
                        this.status = input.readInt32();
                        break;
                    case 98:
                        this.iconUrl = input.readString();
                        break;
                    case 90: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = this.statusList == null ? 0 : this.statusList.length;
                        CheckRecord[] newArray = new CheckRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.statusList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CheckRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CheckRecord();
                        input.readMessage(newArray[i]);
                        this.statusList = newArray;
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

        public static LevelInfo3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LevelInfo3(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class MessageNumInfo extends MessageNano {
        private static volatile MessageNumInfo[] _emptyArray;

        public static MessageNumInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageNumInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageNumInfo() {
            clear();
        }

        public MessageNumInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNumInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static MessageNumInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageNumInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 nextUnix (int32).
     */
    final class NextTimeInfo extends MessageNano {
        private static volatile NextTimeInfo[] _emptyArray;

        public int nextUnix;

        public static NextTimeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NextTimeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NextTimeInfo() {
            clear();
        }

        public NextTimeInfo clear() {
            nextUnix = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nextUnix != 0) {
                output.writeInt32(1, this.nextUnix);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nextUnix != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nextUnix);
            }
            return size;
        }

        @Override
        public NextTimeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.nextUnix = input.readInt32();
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

        public static NextTimeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NextTimeInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 noticeColor (string), 2 noticeRouter (string), 3 noticeTips (string), 4
     * msg (string).
     */
    final class NoticeInfo extends MessageNano {
        private static volatile NoticeInfo[] _emptyArray;

        public String noticeColor;

        public String noticeRouter;

        public String noticeTips;

        public String msg;

        public static NoticeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NoticeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NoticeInfo() {
            clear();
        }

        public NoticeInfo clear() {
            noticeColor = "";
            noticeRouter = "";
            noticeTips = "";
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.noticeColor.equals("")) {
                output.writeString(1, this.noticeColor);
            }
            if (!this.noticeRouter.equals("")) {
                output.writeString(2, this.noticeRouter);
            }
            if (!this.noticeTips.equals("")) {
                output.writeString(3, this.noticeTips);
            }
            if (!this.msg.equals("")) {
                output.writeString(4, this.msg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.noticeColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.noticeColor);
            }
            if (!this.noticeRouter.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.noticeRouter);
            }
            if (!this.noticeTips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.noticeTips);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
            }
            return size;
        }

        @Override
        public NoticeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.noticeColor = input.readString();
                        break;
                    case 18:
                        this.noticeRouter = input.readString();
                        break;
                    case 26:
                        this.noticeTips = input.readString();
                        break;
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

        public static NoticeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NoticeInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 option (int32), 2 value (int32).
     */
    final class OptionPair extends MessageNano {
        private static volatile OptionPair[] _emptyArray;

        public int option;

        public int value;

        public static OptionPair[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OptionPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OptionPair() {
            clear();
        }

        public OptionPair clear() {
            option = 0;
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.option != 0) {
                output.writeInt32(1, this.option);
            }
            if (this.value != 0) {
                output.writeInt32(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.option != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.option);
            }
            if (this.value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
            }
            return size;
        }

        @Override
        public OptionPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.option = input.readInt32();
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

        public static OptionPair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OptionPair(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class OrderBadge extends MessageNano {
        private static volatile OrderBadge[] _emptyArray;

        public static OrderBadge[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderBadge[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderBadge() {
            clear();
        }

        public OrderBadge clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public OrderBadge mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static OrderBadge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderBadge(), data);
        }
    }

    /**
     * Fields on the wire: 1 order (TradeOrder).
     */
    final class OrderContainer extends MessageNano {
        private static volatile OrderContainer[] _emptyArray;

        public TradeOrder order;

        public static OrderContainer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderContainer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderContainer() {
            clear();
        }

        public OrderContainer clear() {
            order = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }
            return size;
        }

        @Override
        public OrderContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.order == null) {
                            this.order = new TradeOrder();
                        }
                        input.readMessage(this.order);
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

        public static OrderContainer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderContainer(), data);
        }
    }

    /**
     * Fields on the wire: 1 order (TradeOrder).
     */
    final class OrderHolder extends MessageNano {
        private static volatile OrderHolder[] _emptyArray;

        public TradeOrder order;

        public static OrderHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderHolder() {
            clear();
        }

        public OrderHolder clear() {
            order = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }
            return size;
        }

        @Override
        public OrderHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.order == null) {
                            this.order = new TradeOrder();
                        }
                        input.readMessage(this.order);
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

        public static OrderHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderHolder(), data);
        }
    }

    /**
     * Fields on the wire: 1 orderId (string).
     */
    final class OrderIdRequest extends MessageNano {
        private static volatile OrderIdRequest[] _emptyArray;

        public String orderId;

        public static OrderIdRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderIdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderIdRequest() {
            clear();
        }

        public OrderIdRequest clear() {
            orderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            return size;
        }

        @Override
        public OrderIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.orderId = input.readString();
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

        public static OrderIdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderIdRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64), 2 num (int32), 3 orderTime (int64), 4 player (PlayerInfo),
     * 5 prices (PriceInfo), 6 skillInfo (SkillInfo).
     */
    final class OrderInfo extends MessageNano {
        private static volatile OrderInfo[] _emptyArray;

        public long id;

        public int num;

        public long orderTime;

        public PlayerInfo player;

        public PriceInfo prices;

        public SkillInfo skillInfo;

        public static OrderInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderInfo() {
            clear();
        }

        public OrderInfo clear() {
            id = 0L;
            num = 0;
            orderTime = 0L;
            player = null;
            prices = null;
            skillInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (this.num != 0) {
                output.writeInt32(2, this.num);
            }
            if (this.orderTime != 0L) {
                output.writeInt64(3, this.orderTime);
            }
            if (this.player != null) {
                output.writeMessage(4, this.player);
            }
            if (this.prices != null) {
                output.writeMessage(5, this.prices);
            }
            if (this.skillInfo != null) {
                output.writeMessage(6, this.skillInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
            }
            if (this.orderTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.orderTime);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.player);
            }
            if (this.prices != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.prices);
            }
            if (this.skillInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.skillInfo);
            }
            return size;
        }

        @Override
        public OrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 16:
                        this.num = input.readInt32();
                        break;
                    case 24:
                        this.orderTime = input.readInt64();
                        break;
                    case 34:
                        if (this.player == null) {
                            this.player = new PlayerInfo();
                        }
                        input.readMessage(this.player);
                        break;
                    case 42:
                        if (this.prices == null) {
                            this.prices = new PriceInfo();
                        }
                        input.readMessage(this.prices);
                        break;
                    case 50:
                        if (this.skillInfo == null) {
                            this.skillInfo = new SkillInfo();
                        }
                        input.readMessage(this.skillInfo);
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

        public static OrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 anchorCondition (string), 2 hostIcon (string), 3 hostId (int64), 4
     * hostName (string), 5 hostSex (int32), 6 orderNum (int32), 7 roomId (int64), 8 sendOrderId
     * (string), 9 sendOrderTime (int64), 10 skillId (int32).
     */
    final class OrderInfo2 extends MessageNano {
        private static volatile OrderInfo2[] _emptyArray;

        public String anchorCondition;

        public String hostIcon;

        public long hostId;

        public String hostName;

        public int hostSex;

        public int orderNum;

        public long roomId;

        public String sendOrderId;

        public long sendOrderTime;

        public int skillId;

        public static OrderInfo2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderInfo2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderInfo2() {
            clear();
        }

        public OrderInfo2 clear() {
            anchorCondition = "";
            hostIcon = "";
            hostId = 0L;
            hostName = "";
            hostSex = 0;
            orderNum = 0;
            roomId = 0L;
            sendOrderId = "";
            sendOrderTime = 0L;
            skillId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.anchorCondition.equals("")) {
                output.writeString(1, this.anchorCondition);
            }
            if (!this.hostIcon.equals("")) {
                output.writeString(2, this.hostIcon);
            }
            if (this.hostId != 0L) {
                output.writeInt64(3, this.hostId);
            }
            if (!this.hostName.equals("")) {
                output.writeString(4, this.hostName);
            }
            if (this.hostSex != 0) {
                output.writeInt32(5, this.hostSex);
            }
            if (this.orderNum != 0) {
                output.writeInt32(6, this.orderNum);
            }
            if (this.roomId != 0L) {
                output.writeInt64(7, this.roomId);
            }
            if (!this.sendOrderId.equals("")) {
                output.writeString(8, this.sendOrderId);
            }
            if (this.sendOrderTime != 0L) {
                output.writeInt64(9, this.sendOrderTime);
            }
            if (this.skillId != 0) {
                output.writeInt32(10, this.skillId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.anchorCondition.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.anchorCondition);
            }
            if (!this.hostIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.hostIcon);
            }
            if (this.hostId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.hostId);
            }
            if (!this.hostName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.hostName);
            }
            if (this.hostSex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.hostSex);
            }
            if (this.orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.orderNum);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.roomId);
            }
            if (!this.sendOrderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.sendOrderId);
            }
            if (this.sendOrderTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.sendOrderTime);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.skillId);
            }
            return size;
        }

        @Override
        public OrderInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.anchorCondition = input.readString();
                        break;
                    case 18:
                        this.hostIcon = input.readString();
                        break;
                    case 24:
                        this.hostId = input.readInt64();
                        break;
                    case 34:
                        this.hostName = input.readString();
                        break;
                    case 40:
                        this.hostSex = input.readInt32();
                        break;
                    case 48:
                        this.orderNum = input.readInt32();
                        break;
                    case 56:
                        this.roomId = input.readInt64();
                        break;
                    case 66:
                        this.sendOrderId = input.readString();
                        break;
                    case 72:
                        this.sendOrderTime = input.readInt64();
                        break;
                    case 80:
                        this.skillId = input.readInt32();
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

        public static OrderInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderInfo2(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class OrderOperation extends MessageNano {
        private static volatile OrderOperation[] _emptyArray;

        public static OrderOperation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderOperation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderOperation() {
            clear();
        }

        public OrderOperation clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public OrderOperation mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static OrderOperation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderOperation(), data);
        }
    }

    /**
     * Fields on the wire: 1 finishList (repeated TradeOrder), 2 nextIndex (int32), 3 progressList
     * (repeated TradeOrder), 4 type (int32).
     */
    final class OrderProgressList extends MessageNano {
        private static volatile OrderProgressList[] _emptyArray;

        public TradeOrder[] finishList;

        public int nextIndex;

        public TradeOrder[] progressList;

        public int type;

        public static OrderProgressList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderProgressList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderProgressList() {
            clear();
        }

        public OrderProgressList clear() {
            finishList = TradeOrder.emptyArray();
            nextIndex = 0;
            progressList = TradeOrder.emptyArray();
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.finishList != null && this.finishList.length > 0) {
                for (int i = 0; i < this.finishList.length; i++) {
                    TradeOrder element = this.finishList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.nextIndex != 0) {
                output.writeInt32(2, this.nextIndex);
            }
            if (this.progressList != null && this.progressList.length > 0) {
                for (int i = 0; i < this.progressList.length; i++) {
                    TradeOrder element = this.progressList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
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
            if (this.finishList != null && this.finishList.length > 0) {
                for (int i = 0; i < this.finishList.length; i++) {
                    TradeOrder element = this.finishList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.nextIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextIndex);
            }
            if (this.progressList != null && this.progressList.length > 0) {
                for (int i = 0; i < this.progressList.length; i++) {
                    TradeOrder element = this.progressList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            return size;
        }

        @Override
        public OrderProgressList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.finishList == null ? 0 : this.finishList.length;
                        TradeOrder[] newArray = new TradeOrder[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.finishList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TradeOrder();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TradeOrder();
                        input.readMessage(newArray[i]);
                        this.finishList = newArray;
                        break;
                    }
                    case 16:
                        this.nextIndex = input.readInt32();
                        break;
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.progressList == null ? 0 : this.progressList.length;
                        TradeOrder[] newArray = new TradeOrder[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.progressList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TradeOrder();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TradeOrder();
                        input.readMessage(newArray[i]);
                        this.progressList = newArray;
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

        public static OrderProgressList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderProgressList(), data);
        }
    }

    /**
     * Fields on the wire: 1 content (string), 2 picture (repeated String), 3 status (int32), 4
     * updateTime (int32).
     */
    final class OrderReply extends MessageNano {
        private static volatile OrderReply[] _emptyArray;

        public String content;

        public String[] picture;

        public int status;

        public int updateTime;

        public static OrderReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderReply() {
            clear();
        }

        public OrderReply clear() {
            content = "";
            picture = WireFormatNano.EMPTY_STRING_ARRAY;
            status = 0;
            updateTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            if (this.picture != null && this.picture.length > 0) {
                for (int i = 0; i < this.picture.length; i++) {
                    String element = this.picture[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            if (this.updateTime != 0) {
                output.writeInt32(4, this.updateTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            if (this.picture != null && this.picture.length > 0) {
                for (int i = 0; i < this.picture.length; i++) {
                    String element = this.picture[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, element);
                    }
                }
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (this.updateTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.updateTime);
            }
            return size;
        }

        @Override
        public OrderReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.content = input.readString();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.picture == null ? 0 : this.picture.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.picture, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.picture = newArray;
                        break;
                    }
                    case 24:
                        this.status = input.readInt32();
                        break;
                    case 32:
                        this.updateTime = input.readInt32();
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

        public static OrderReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderReply(), data);
        }
    }

    /**
     * Fields on the wire: 1 order (TradeOrder).
     */
    final class OrderRequest extends MessageNano {
        private static volatile OrderRequest[] _emptyArray;

        public TradeOrder order;

        public static OrderRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderRequest() {
            clear();
        }

        public OrderRequest clear() {
            order = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }
            return size;
        }

        @Override
        public OrderRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.order == null) {
                            this.order = new TradeOrder();
                        }
                        input.readMessage(this.order);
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

        public static OrderRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 order (OrderInfo), 2 results (repeated OrderReply).
     */
    final class OrderResults extends MessageNano {
        private static volatile OrderResults[] _emptyArray;

        public OrderInfo order;

        public OrderReply[] results;

        public static OrderResults[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderResults[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderResults() {
            clear();
        }

        public OrderResults clear() {
            order = null;
            results = OrderReply.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            if (this.results != null && this.results.length > 0) {
                for (int i = 0; i < this.results.length; i++) {
                    OrderReply element = this.results[i];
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
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }
            if (this.results != null && this.results.length > 0) {
                for (int i = 0; i < this.results.length; i++) {
                    OrderReply element = this.results[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public OrderResults mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.order == null) {
                            this.order = new OrderInfo();
                        }
                        input.readMessage(this.order);
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.results == null ? 0 : this.results.length;
                        OrderReply[] newArray = new OrderReply[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.results, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new OrderReply();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new OrderReply();
                        input.readMessage(newArray[i]);
                        this.results = newArray;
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

        public static OrderResults parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderResults(), data);
        }
    }

    /**
     * Fields on the wire: 1 order (TradeOrder).
     */
    final class OrderStatusInfo extends MessageNano {
        private static volatile OrderStatusInfo[] _emptyArray;

        public TradeOrder order;

        public static OrderStatusInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderStatusInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderStatusInfo() {
            clear();
        }

        public OrderStatusInfo clear() {
            order = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }
            return size;
        }

        @Override
        public OrderStatusInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.order == null) {
                            this.order = new TradeOrder();
                        }
                        input.readMessage(this.order);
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

        public static OrderStatusInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderStatusInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 type (int32), 2 index (int32), 3 playerId (int64).
     */
    final class OrderTarget extends MessageNano {
        private static volatile OrderTarget[] _emptyArray;

        public int type;

        public int index;

        public long playerId;

        public static OrderTarget[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderTarget[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderTarget() {
            clear();
        }

        public OrderTarget clear() {
            type = 0;
            index = 0;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.index != 0) {
                output.writeInt32(2, this.index);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            return size;
        }

        @Override
        public OrderTarget mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.type = input.readInt32();
                        break;
                    case 16:
                        this.index = input.readInt32();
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

        public static OrderTarget parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderTarget(), data);
        }
    }

    /**
     * Fields on the wire: 1 finishTick (string), 2 progressTick (string), 3 refundTick (string), 4
     * totalTick (string).
     */
    final class OrderTicks extends MessageNano {
        private static volatile OrderTicks[] _emptyArray;

        public String finishTick;

        public String progressTick;

        public String refundTick;

        public String totalTick;

        public static OrderTicks[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderTicks[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OrderTicks() {
            clear();
        }

        public OrderTicks clear() {
            finishTick = "";
            progressTick = "";
            refundTick = "";
            totalTick = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.finishTick.equals("")) {
                output.writeString(1, this.finishTick);
            }
            if (!this.progressTick.equals("")) {
                output.writeString(2, this.progressTick);
            }
            if (!this.refundTick.equals("")) {
                output.writeString(3, this.refundTick);
            }
            if (!this.totalTick.equals("")) {
                output.writeString(4, this.totalTick);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.finishTick.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.finishTick);
            }
            if (!this.progressTick.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.progressTick);
            }
            if (!this.refundTick.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.refundTick);
            }
            if (!this.totalTick.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.totalTick);
            }
            return size;
        }

        @Override
        public OrderTicks mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.finishTick = input.readString();
                        break;
                    case 18:
                        this.progressTick = input.readString();
                        break;
                    case 26:
                        this.refundTick = input.readString();
                        break;
                    case 34:
                        this.totalTick = input.readString();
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

        public static OrderTicks parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderTicks(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PlayerCard extends MessageNano {
        private static volatile PlayerCard[] _emptyArray;

        public static PlayerCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerCard() {
            clear();
        }

        public PlayerCard clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PlayerCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PlayerCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerCard(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerIcon (string), 2 playerId (int64), 3 playerName (string), 4 sex
     * (int32), 5 skillInfos (repeated SkillBillInfo).
     */
    final class PlayerInfo extends MessageNano {
        private static volatile PlayerInfo[] _emptyArray;

        public String playerIcon;

        public long playerId;

        public String playerName;

        public int sex;

        public SkillBillInfo[] skillInfos;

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
            playerIcon = "";
            playerId = 0L;
            playerName = "";
            sex = 0;
            skillInfos = SkillBillInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.playerIcon.equals("")) {
                output.writeString(1, this.playerIcon);
            }
            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(3, this.playerName);
            }
            if (this.sex != 0) {
                output.writeInt32(4, this.sex);
            }
            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for (int i = 0; i < this.skillInfos.length; i++) {
                    SkillBillInfo element = this.skillInfos[i];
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
            if (!this.playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.playerIcon);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
            }
            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for (int i = 0; i < this.skillInfos.length; i++) {
                    SkillBillInfo element = this.skillInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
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
                        this.playerIcon = input.readString();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 26:
                        this.playerName = input.readString();
                        break;
                    case 32:
                        this.sex = input.readInt32();
                        break;
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.skillInfos == null ? 0 : this.skillInfos.length;
                        SkillBillInfo[] newArray = new SkillBillInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skillInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SkillBillInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SkillBillInfo();
                        input.readMessage(newArray[i]);
                        this.skillInfos = newArray;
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

        public static PlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 clanIconWord (string), 2 clanId (int64), 3 clanLevel (int32), 4 icon
     * (string), 5 inService (bool), 6 isOnline (bool), 7 level (int32), 8 name (string), 9 orderNum
     * (int32), 10 playerId (int64), 11 receiveSendOrderMsg (bool), 12 roomName (string), 13 sex
     * (int32), 14 skillInfos (repeated SkillBillInfo).
     */
    final class PlayerInfo2 extends MessageNano {
        private static volatile PlayerInfo2[] _emptyArray;

        public String clanIconWord;

        public long clanId;

        public int clanLevel;

        public String icon;

        public boolean inService;

        public boolean isOnline;

        public int level;

        public String name;

        public int orderNum;

        public long playerId;

        public boolean receiveSendOrderMsg;

        public String roomName;

        public int sex;

        public SkillBillInfo[] skillInfos;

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

        public PlayerInfo2() {
            clear();
        }

        public PlayerInfo2 clear() {
            clanIconWord = "";
            clanId = 0L;
            clanLevel = 0;
            icon = "";
            inService = false;
            isOnline = false;
            level = 0;
            name = "";
            orderNum = 0;
            playerId = 0L;
            receiveSendOrderMsg = false;
            roomName = "";
            sex = 0;
            skillInfos = SkillBillInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.clanIconWord.equals("")) {
                output.writeString(1, this.clanIconWord);
            }
            if (this.clanId != 0L) {
                output.writeInt64(2, this.clanId);
            }
            if (this.clanLevel != 0) {
                output.writeInt32(3, this.clanLevel);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            if (this.inService) {
                output.writeBool(5, this.inService);
            }
            if (this.isOnline) {
                output.writeBool(6, this.isOnline);
            }
            if (this.level != 0) {
                output.writeInt32(7, this.level);
            }
            if (!this.name.equals("")) {
                output.writeString(8, this.name);
            }
            if (this.orderNum != 0) {
                output.writeInt32(9, this.orderNum);
            }
            if (this.playerId != 0L) {
                output.writeInt64(10, this.playerId);
            }
            if (this.receiveSendOrderMsg) {
                output.writeBool(11, this.receiveSendOrderMsg);
            }
            if (!this.roomName.equals("")) {
                output.writeString(12, this.roomName);
            }
            if (this.sex != 0) {
                output.writeInt32(13, this.sex);
            }
            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for (int i = 0; i < this.skillInfos.length; i++) {
                    SkillBillInfo element = this.skillInfos[i];
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.clanIconWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.clanIconWord);
            }
            if (this.clanId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.clanId);
            }
            if (this.clanLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.clanLevel);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            if (this.inService) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.inService);
            }
            if (this.isOnline) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.isOnline);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.level);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.name);
            }
            if (this.orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.orderNum);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.playerId);
            }
            if (this.receiveSendOrderMsg) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.receiveSendOrderMsg);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.roomName);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.sex);
            }
            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for (int i = 0; i < this.skillInfos.length; i++) {
                    SkillBillInfo element = this.skillInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PlayerInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.clanIconWord = input.readString();
                        break;
                    case 16:
                        this.clanId = input.readInt64();
                        break;
                    case 24:
                        this.clanLevel = input.readInt32();
                        break;
                    case 34:
                        this.icon = input.readString();
                        break;
                    case 40:
                        this.inService = input.readBool();
                        break;
                    case 48:
                        this.isOnline = input.readBool();
                        break;
                    case 56:
                        this.level = input.readInt32();
                        break;
                    case 66:
                        this.name = input.readString();
                        break;
                    case 72:
                        this.orderNum = input.readInt32();
                        break;
                    case 80:
                        this.playerId = input.readInt64();
                        break;
                    case 88:
                        this.receiveSendOrderMsg = input.readBool();
                        break;
                    case 98:
                        this.roomName = input.readString();
                        break;
                    case 104:
                        this.sex = input.readInt32();
                        break;
                    case 114: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i = this.skillInfos == null ? 0 : this.skillInfos.length;
                        SkillBillInfo[] newArray = new SkillBillInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skillInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SkillBillInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SkillBillInfo();
                        input.readMessage(newArray[i]);
                        this.skillInfos = newArray;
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

        public static PlayerInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfo2(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 id (int64), 3 name (string), 4 sex (int32),
     * 5 lastVisitTime (int64), 6 visitDesc (string), 7 visitCount (int32).
     */
    final class PlayerProfile extends MessageNano {
        private static volatile PlayerProfile[] _emptyArray;

        public String icon;

        public long id;

        public String name;

        public int sex;

        public long lastVisitTime;

        public String visitDesc;

        public int visitCount;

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

        public PlayerProfile() {
            clear();
        }

        public PlayerProfile clear() {
            icon = "";
            id = 0L;
            name = "";
            sex = 0;
            lastVisitTime = 0L;
            visitDesc = "";
            visitCount = 0;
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
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.sex != 0) {
                output.writeInt32(4, this.sex);
            }
            if (this.lastVisitTime != 0L) {
                output.writeInt64(5, this.lastVisitTime);
            }
            if (!this.visitDesc.equals("")) {
                output.writeString(6, this.visitDesc);
            }
            if (this.visitCount != 0) {
                output.writeInt32(7, this.visitCount);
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
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
            }
            if (this.lastVisitTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.lastVisitTime);
            }
            if (!this.visitDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.visitDesc);
            }
            if (this.visitCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.visitCount);
            }
            return size;
        }

        @Override
        public PlayerProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 26:
                        this.name = input.readString();
                        break;
                    case 32:
                        this.sex = input.readInt32();
                        break;
                    case 40:
                        this.lastVisitTime = input.readInt64();
                        break;
                    case 50:
                        this.visitDesc = input.readString();
                        break;
                    case 56:
                        this.visitCount = input.readInt32();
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

        public static PlayerProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerProfile(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 skillId (int32).
     */
    final class PlayerSkill extends MessageNano {
        private static volatile PlayerSkill[] _emptyArray;

        public long playerId;

        public int skillId;

        public static PlayerSkill[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerSkill[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerSkill() {
            clear();
        }

        public PlayerSkill clear() {
            playerId = 0L;
            skillId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.skillId != 0) {
                output.writeInt32(2, this.skillId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.skillId);
            }
            return size;
        }

        @Override
        public PlayerSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.skillId = input.readInt32();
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

        public static PlayerSkill parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerSkill(), data);
        }
    }

    /**
     * Fields on the wire: 1 check (CheckDetail), 2 player (PlayerInfo2), 3 skillCheckList (repeated
     * SkillStatus).
     */
    final class PlayerSkillCheck extends MessageNano {
        private static volatile PlayerSkillCheck[] _emptyArray;

        public CheckDetail check;

        public PlayerInfo2 player;

        public SkillStatus[] skillCheckList;

        public static PlayerSkillCheck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerSkillCheck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerSkillCheck() {
            clear();
        }

        public PlayerSkillCheck clear() {
            check = null;
            player = null;
            skillCheckList = SkillStatus.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.check != null) {
                output.writeMessage(1, this.check);
            }
            if (this.player != null) {
                output.writeMessage(2, this.player);
            }
            if (this.skillCheckList != null && this.skillCheckList.length > 0) {
                for (int i = 0; i < this.skillCheckList.length; i++) {
                    SkillStatus element = this.skillCheckList[i];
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
            if (this.check != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.check);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.player);
            }
            if (this.skillCheckList != null && this.skillCheckList.length > 0) {
                for (int i = 0; i < this.skillCheckList.length; i++) {
                    SkillStatus element = this.skillCheckList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PlayerSkillCheck mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.check == null) {
                            this.check = new CheckDetail();
                        }
                        input.readMessage(this.check);
                        break;
                    case 18:
                        if (this.player == null) {
                            this.player = new PlayerInfo2();
                        }
                        input.readMessage(this.player);
                        break;
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.skillCheckList == null ? 0 : this.skillCheckList.length;
                        SkillStatus[] newArray = new SkillStatus[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skillCheckList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SkillStatus();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SkillStatus();
                        input.readMessage(newArray[i]);
                        this.skillCheckList = newArray;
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

        public static PlayerSkillCheck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerSkillCheck(), data);
        }
    }

    /**
     * Fields on the wire: 1 generationData (bytes), 2 generationType (int32), 3 isPopup (bool).
     */
    final class PopupInfo extends MessageNano {
        private static volatile PopupInfo[] _emptyArray;

        public byte[] generationData;

        public int generationType;

        public boolean isPopup;

        public static PopupInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PopupInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PopupInfo() {
            clear();
        }

        public PopupInfo clear() {
            generationData = WireFormatNano.EMPTY_BYTES;
            generationType = 0;
            isPopup = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!java.util.Arrays.equals(this.generationData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.generationData);
            }
            if (this.generationType != 0) {
                output.writeInt32(2, this.generationType);
            }
            if (this.isPopup) {
                output.writeBool(3, this.isPopup);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!java.util.Arrays.equals(this.generationData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.generationData);
            }
            if (this.generationType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.generationType);
            }
            if (this.isPopup) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isPopup);
            }
            return size;
        }

        @Override
        public PopupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.generationData = input.readBytes();
                        break;
                    case 16:
                        this.generationType = input.readInt32();
                        break;
                    case 24:
                        this.isPopup = input.readBool();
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

        public static PopupInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PopupInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 gold (int32), 2 priceType (int32).
     */
    final class PriceEntry extends MessageNano {
        private static volatile PriceEntry[] _emptyArray;

        public int gold;

        public int priceType;

        public static PriceEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PriceEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PriceEntry() {
            clear();
        }

        public PriceEntry clear() {
            gold = 0;
            priceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gold != 0) {
                output.writeInt32(1, this.gold);
            }
            if (this.priceType != 0) {
                output.writeInt32(2, this.priceType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.gold);
            }
            if (this.priceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.priceType);
            }
            return size;
        }

        @Override
        public PriceEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.gold = input.readInt32();
                        break;
                    case 16:
                        this.priceType = input.readInt32();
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

        public static PriceEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PriceEntry(), data);
        }
    }

    /**
     * Fields on the wire: 1 items (repeated PriceEntry), 2 priceId (int32), 3 unitName (string).
     */
    final class PriceInfo extends MessageNano {
        private static volatile PriceInfo[] _emptyArray;

        public PriceEntry[] items;

        public int priceId;

        public String unitName;

        public static PriceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PriceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PriceInfo() {
            clear();
        }

        public PriceInfo clear() {
            items = PriceEntry.emptyArray();
            priceId = 0;
            unitName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    PriceEntry element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.priceId != 0) {
                output.writeInt32(2, this.priceId);
            }
            if (!this.unitName.equals("")) {
                output.writeString(3, this.unitName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    PriceEntry element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.priceId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.priceId);
            }
            if (!this.unitName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.unitName);
            }
            return size;
        }

        @Override
        public PriceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        PriceEntry[] newArray = new PriceEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PriceEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PriceEntry();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                    case 16:
                        this.priceId = input.readInt32();
                        break;
                    case 26:
                        this.unitName = input.readString();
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

        public static PriceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PriceInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 time (int64).
     */
    final class ReadTimeInfo extends MessageNano {
        private static volatile ReadTimeInfo[] _emptyArray;

        public long time;

        public static ReadTimeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadTimeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReadTimeInfo() {
            clear();
        }

        public ReadTimeInfo clear() {
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.time != 0L) {
                output.writeInt64(1, this.time);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.time);
            }
            return size;
        }

        @Override
        public ReadTimeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static ReadTimeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadTimeInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64).
     */
    final class RoomRef extends MessageNano {
        private static volatile RoomRef[] _emptyArray;

        public long roomId;

        public static RoomRef[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomRef[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomRef() {
            clear();
        }

        public RoomRef clear() {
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
        public RoomRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static RoomRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomRef(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class Skill extends MessageNano {
        private static volatile Skill[] _emptyArray;

        public static Skill[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Skill[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Skill() {
            clear();
        }

        public Skill clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Skill mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static Skill parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Skill(), data);
        }
    }

    /**
     * Fields on the wire: 1 levelId (int64), 2 orderNum (int32), 3 priceType (int32), 4 skillId
     * (int32), 5 sort (int32), 6 status (int32).
     */
    final class SkillBillInfo extends MessageNano {
        private static volatile SkillBillInfo[] _emptyArray;

        public long levelId;

        public int orderNum;

        public int priceType;

        public int skillId;

        public int sort;

        public int status;

        public static SkillBillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillBillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillBillInfo() {
            clear();
        }

        public SkillBillInfo clear() {
            levelId = 0L;
            orderNum = 0;
            priceType = 0;
            skillId = 0;
            sort = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.levelId != 0L) {
                output.writeInt64(1, this.levelId);
            }
            if (this.orderNum != 0) {
                output.writeInt32(2, this.orderNum);
            }
            if (this.priceType != 0) {
                output.writeInt32(3, this.priceType);
            }
            if (this.skillId != 0) {
                output.writeInt32(4, this.skillId);
            }
            if (this.sort != 0) {
                output.writeInt32(5, this.sort);
            }
            if (this.status != 0) {
                output.writeInt32(6, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.levelId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.levelId);
            }
            if (this.orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.orderNum);
            }
            if (this.priceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.priceType);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.skillId);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.sort);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
            }
            return size;
        }

        @Override
        public SkillBillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.levelId = input.readInt64();
                        break;
                    case 16:
                        this.orderNum = input.readInt32();
                        break;
                    case 24:
                        this.priceType = input.readInt32();
                        break;
                    case 32:
                        this.skillId = input.readInt32();
                        break;
                    case 40:
                        this.sort = input.readInt32();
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

        public static SkillBillInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillBillInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 name (string).
     */
    final class SkillConfig extends MessageNano {
        private static volatile SkillConfig[] _emptyArray;

        public String name;

        public static SkillConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillConfig() {
            clear();
        }

        public SkillConfig clear() {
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
        public SkillConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SkillConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillConfig(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SkillDescInfo extends MessageNano {
        private static volatile SkillDescInfo[] _emptyArray;

        public static SkillDescInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillDescInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillDescInfo() {
            clear();
        }

        public SkillDescInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SkillDescInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SkillDescInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillDescInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int32), 2 name (string), 3 iconUrl (string).
     */
    final class SkillInfo extends MessageNano {
        private static volatile SkillInfo[] _emptyArray;

        public int id;

        public String name;

        public String iconUrl;

        public static SkillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillInfo() {
            clear();
        }

        public SkillInfo clear() {
            id = 0;
            name = "";
            iconUrl = "";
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
            if (!this.iconUrl.equals("")) {
                output.writeString(3, this.iconUrl);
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
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
            }
            return size;
        }

        @Override
        public SkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 26:
                        this.iconUrl = input.readString();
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

        public static SkillInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 item (OptionPair), 2 skillId (int32).
     */
    final class SkillItem extends MessageNano {
        private static volatile SkillItem[] _emptyArray;

        public OptionPair item;

        public int skillId;

        public static SkillItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillItem() {
            clear();
        }

        public SkillItem clear() {
            item = null;
            skillId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.item != null) {
                output.writeMessage(1, this.item);
            }
            if (this.skillId != 0) {
                output.writeInt32(2, this.skillId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.skillId);
            }
            return size;
        }

        @Override
        public SkillItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.item == null) {
                            this.item = new OptionPair();
                        }
                        input.readMessage(this.item);
                        break;
                    case 16:
                        this.skillId = input.readInt32();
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

        public static SkillItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillItem(), data);
        }
    }

    /**
     * Fields on the wire: 1 abilityPicUrls (repeated String), 2 homepagePicUrl (string), 3 iconUrl
     * (string), 4 introText (string), 5 introVoiceSec (int32), 6 introVoiceUrl (string), 7 levelId
     * (int32), 8 levelPicUrl (string), 9 segment (int32), 10 skillId (int32).
     */
    final class SkillLevel extends MessageNano {
        private static volatile SkillLevel[] _emptyArray;

        public String[] abilityPicUrls;

        public String homepagePicUrl;

        public String iconUrl;

        public String introText;

        public int introVoiceSec;

        public String introVoiceUrl;

        public int levelId;

        public String levelPicUrl;

        public int segment;

        public int skillId;

        public static SkillLevel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillLevel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillLevel() {
            clear();
        }

        public SkillLevel clear() {
            abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            homepagePicUrl = "";
            iconUrl = "";
            introText = "";
            introVoiceSec = 0;
            introVoiceUrl = "";
            levelId = 0;
            levelPicUrl = "";
            segment = 0;
            skillId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                output.writeString(2, this.homepagePicUrl);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(3, this.iconUrl);
            }
            if (!this.introText.equals("")) {
                output.writeString(4, this.introText);
            }
            if (this.introVoiceSec != 0) {
                output.writeInt32(5, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                output.writeString(6, this.introVoiceUrl);
            }
            if (this.levelId != 0) {
                output.writeInt32(7, this.levelId);
            }
            if (!this.levelPicUrl.equals("")) {
                output.writeString(8, this.levelPicUrl);
            }
            if (this.segment != 0) {
                output.writeInt32(9, this.segment);
            }
            if (this.skillId != 0) {
                output.writeInt32(10, this.skillId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            if (!this.homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.homepagePicUrl);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
            }
            if (!this.introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.introText);
            }
            if (this.introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.introVoiceSec);
            }
            if (!this.introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.introVoiceUrl);
            }
            if (this.levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.levelId);
            }
            if (!this.levelPicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.levelPicUrl);
            }
            if (this.segment != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.segment);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.skillId);
            }
            return size;
        }

        @Override
        public SkillLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.abilityPicUrls, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.abilityPicUrls = newArray;
                        break;
                    }
                    case 18:
                        this.homepagePicUrl = input.readString();
                        break;
                    case 26:
                        this.iconUrl = input.readString();
                        break;
                    case 34:
                        this.introText = input.readString();
                        break;
                    case 40:
                        this.introVoiceSec = input.readInt32();
                        break;
                    case 50:
                        this.introVoiceUrl = input.readString();
                        break;
                    case 56:
                        this.levelId = input.readInt32();
                        break;
                    case 66:
                        this.levelPicUrl = input.readString();
                        break;
                    case 72:
                        this.segment = input.readInt32();
                        break;
                    case 80:
                        this.skillId = input.readInt32();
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

        public static SkillLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillLevel(), data);
        }
    }

    /**
     * Fields on the wire: 1 borderColor (string), 2 name (string), 3 textColor (string).
     */
    final class SkillLevelConfig extends MessageNano {
        private static volatile SkillLevelConfig[] _emptyArray;

        public String borderColor;

        public String name;

        public String textColor;

        public static SkillLevelConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillLevelConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillLevelConfig() {
            clear();
        }

        public SkillLevelConfig clear() {
            borderColor = "";
            name = "";
            textColor = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.borderColor.equals("")) {
                output.writeString(1, this.borderColor);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.textColor.equals("")) {
                output.writeString(3, this.textColor);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.borderColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.borderColor);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.textColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.textColor);
            }
            return size;
        }

        @Override
        public SkillLevelConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.borderColor = input.readString();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 26:
                        this.textColor = input.readString();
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

        public static SkillLevelConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillLevelConfig(), data);
        }
    }

    /**
     * Fields on the wire: 1 skills (repeated SkillSortItem).
     */
    final class SkillList extends MessageNano {
        private static volatile SkillList[] _emptyArray;

        public SkillSortItem[] skills;

        public static SkillList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillList() {
            clear();
        }

        public SkillList clear() {
            skills = SkillSortItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skills != null && this.skills.length > 0) {
                for (int i = 0; i < this.skills.length; i++) {
                    SkillSortItem element = this.skills[i];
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
            if (this.skills != null && this.skills.length > 0) {
                for (int i = 0; i < this.skills.length; i++) {
                    SkillSortItem element = this.skills[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SkillList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.skills == null ? 0 : this.skills.length;
                        SkillSortItem[] newArray = new SkillSortItem[i + length];
                        if (i != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SkillSortItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SkillSortItem();
                        input.readMessage(newArray[i]);
                        this.skills = newArray;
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

        public static SkillList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillList(), data);
        }
    }

    /**
     * Fields on the wire: 1 skillId (int32), 2 sort (int32).
     */
    final class SkillSortItem extends MessageNano {
        private static volatile SkillSortItem[] _emptyArray;

        public int skillId;

        public int sort;

        public static SkillSortItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillSortItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillSortItem() {
            clear();
        }

        public SkillSortItem clear() {
            skillId = 0;
            sort = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.sort != 0) {
                output.writeInt32(2, this.sort);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.sort);
            }
            return size;
        }

        @Override
        public SkillSortItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.skillId = input.readInt32();
                        break;
                    case 16:
                        this.sort = input.readInt32();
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

        public static SkillSortItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillSortItem(), data);
        }
    }

    /**
     * Fields on the wire: 1 status (int32), 2 level (int32).
     */
    final class SkillState extends MessageNano {
        private static volatile SkillState[] _emptyArray;

        public int status;

        public int level;

        public static SkillState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillState() {
            clear();
        }

        public SkillState clear() {
            status = 0;
            level = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            if (this.level != 0) {
                output.writeInt32(2, this.level);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
            }
            return size;
        }

        @Override
        public SkillState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.status = input.readInt32();
                        break;
                    case 16:
                        this.level = input.readInt32();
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

        public static SkillState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillState(), data);
        }
    }

    /**
     * Fields on the wire: 1 skillId (int32), 2 status (int32).
     */
    final class SkillStatus extends MessageNano {
        private static volatile SkillStatus[] _emptyArray;

        public int skillId;

        public int status;

        public static SkillStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillStatus() {
            clear();
        }

        public SkillStatus clear() {
            skillId = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            return size;
        }

        @Override
        public SkillStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.skillId = input.readInt32();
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

        public static SkillStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillStatus(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SkillUseRequest extends MessageNano {
        private static volatile SkillUseRequest[] _emptyArray;

        public static SkillUseRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillUseRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillUseRequest() {
            clear();
        }

        public SkillUseRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SkillUseRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SkillUseRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillUseRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 skill (LevelInfo2), 2 checkedWords (string), 3 pass (string), 4
     * toastText (string), 5 skillCheck (LevelInfo3).
     */
    final class SkillWrapper extends MessageNano {
        private static volatile SkillWrapper[] _emptyArray;

        public LevelInfo2 skill;

        public String checkedWords;

        public String pass;

        public String toastText;

        public LevelInfo3 skillCheck;

        public static SkillWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SkillWrapper[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SkillWrapper() {
            clear();
        }

        public SkillWrapper clear() {
            skill = null;
            checkedWords = "";
            pass = "";
            toastText = "";
            skillCheck = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skill != null) {
                output.writeMessage(1, this.skill);
            }
            if (!this.checkedWords.equals("")) {
                output.writeString(2, this.checkedWords);
            }
            if (!this.pass.equals("")) {
                output.writeString(3, this.pass);
            }
            if (!this.toastText.equals("")) {
                output.writeString(4, this.toastText);
            }
            if (this.skillCheck != null) {
                output.writeMessage(5, this.skillCheck);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skill != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.skill);
            }
            if (!this.checkedWords.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.checkedWords);
            }
            if (!this.pass.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.pass);
            }
            if (!this.toastText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.toastText);
            }
            if (this.skillCheck != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.skillCheck);
            }
            return size;
        }

        @Override
        public SkillWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.skill == null) {
                            this.skill = new LevelInfo2();
                        }
                        input.readMessage(this.skill);
                        break;
                    case 18:
                        this.checkedWords = input.readString();
                        break;
                    case 26:
                        this.pass = input.readString();
                        break;
                    case 34:
                        this.toastText = input.readString();
                        break;
                    case 42:
                        if (this.skillCheck == null) {
                            this.skillCheck = new LevelInfo3();
                        }
                        input.readMessage(this.skillCheck);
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

        public static SkillWrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SkillWrapper(), data);
        }
    }

    /**
     * Fields on the wire: 1 onOff (bool).
     */
    final class SwitchState extends MessageNano {
        private static volatile SwitchState[] _emptyArray;

        public boolean onOff;

        public static SwitchState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SwitchState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SwitchState() {
            clear();
        }

        public SwitchState clear() {
            onOff = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.onOff) {
                output.writeBool(1, this.onOff);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onOff) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.onOff);
            }
            return size;
        }

        @Override
        public SwitchState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.onOff = input.readBool();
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

        public static SwitchState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SwitchState(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 skillId (int32), 3 num (int32), 4 remark (string), 5 prices (PriceInfo), 6 dispatching (bool).
     */
    final class TradeOffer extends MessageNano {
        private static volatile TradeOffer[] _emptyArray;

        public long playerId;

        public int skillId;

        public int num;

        public String remark;

        public PriceInfo prices;

        public boolean dispatching;

        public static TradeOffer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeOffer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeOffer() {
            clear();
        }

        public TradeOffer clear() {
            playerId = 0L;
            skillId = 0;
            num = 0;
            remark = "";
            prices = null;
            dispatching = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.skillId != 0) {
                output.writeInt32(2, this.skillId);
            }
            if (this.num != 0) {
                output.writeInt32(3, this.num);
            }
            if (!this.remark.equals("")) {
                output.writeString(4, this.remark);
            }
            if (this.prices != null) {
                output.writeMessage(5, this.prices);
            }
            if (this.dispatching) {
                output.writeBool(6, this.dispatching);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.skillId);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.num);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.remark);
            }
            if (this.prices != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.prices);
            }
            if (this.dispatching) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.dispatching);
            }
            return size;
        }

        @Override
        public TradeOffer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.skillId = input.readInt32();
                        break;
                    case 24:
                        this.num = input.readInt32();
                        break;
                    case 34:
                        this.remark = input.readString();
                        break;
                    case 42:
                        if (this.prices == null) {
                            this.prices = new PriceInfo();
                        }
                        input.readMessage(this.prices);
                        break;
                    case 48:
                        this.dispatching = input.readBool();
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

        public static TradeOffer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeOffer(), data);
        }
    }

    /**
     * Fields on the wire: 1 clan (ClanInfo), 2 counterDown (int32), 3 gold (int32), 4 id (string),
     * 5 imMsg (DialogInfo), 6 num (int32), 7 orderTime (int64), 8 player (PlayerInfo), 9 prices
     * (PriceInfo), 10 progress (int32), 11 recordInfo (DialogInfo), 12 role (int32), 13 skillInfo
     * (GiftConfig), 14 status (int32), 15 tick (string), 16 updateTime (int64), 17 popMsg
     * (DialogInfo).
     */
    final class TradeOrder extends MessageNano {
        private static volatile TradeOrder[] _emptyArray;

        public ClanInfo clan;

        public int counterDown;

        public int gold;

        public String id;

        public DialogInfo imMsg;

        public int num;

        public long orderTime;

        public PlayerInfo player;

        public PriceInfo prices;

        public int progress;

        public DialogInfo recordInfo;

        public int role;

        public GiftConfig skillInfo;

        public int status;

        public String tick;

        public long updateTime;

        public DialogInfo popMsg;

        public DialogInfo detailInfo;

        public DateStatus[] history;

        public long roomId;

        public static TradeOrder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeOrder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeOrder() {
            clear();
        }

        public TradeOrder clear() {
            clan = null;
            counterDown = 0;
            gold = 0;
            id = "";
            imMsg = null;
            num = 0;
            orderTime = 0L;
            player = null;
            prices = null;
            progress = 0;
            recordInfo = null;
            role = 0;
            skillInfo = null;
            status = 0;
            tick = "";
            updateTime = 0L;
            popMsg = null;
            detailInfo = null;
            history = DateStatus.emptyArray();
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clan != null) {
                output.writeMessage(1, this.clan);
            }
            if (this.counterDown != 0) {
                output.writeInt32(2, this.counterDown);
            }
            if (this.gold != 0) {
                output.writeInt32(3, this.gold);
            }
            if (!this.id.equals("")) {
                output.writeString(4, this.id);
            }
            if (this.imMsg != null) {
                output.writeMessage(5, this.imMsg);
            }
            if (this.num != 0) {
                output.writeInt32(6, this.num);
            }
            if (this.orderTime != 0L) {
                output.writeInt64(7, this.orderTime);
            }
            if (this.player != null) {
                output.writeMessage(8, this.player);
            }
            if (this.prices != null) {
                output.writeMessage(9, this.prices);
            }
            if (this.progress != 0) {
                output.writeInt32(10, this.progress);
            }
            if (this.recordInfo != null) {
                output.writeMessage(11, this.recordInfo);
            }
            if (this.role != 0) {
                output.writeInt32(12, this.role);
            }
            if (this.skillInfo != null) {
                output.writeMessage(13, this.skillInfo);
            }
            if (this.status != 0) {
                output.writeInt32(14, this.status);
            }
            if (!this.tick.equals("")) {
                output.writeString(15, this.tick);
            }
            if (this.updateTime != 0L) {
                output.writeInt64(16, this.updateTime);
            }
            if (this.popMsg != null) {
                output.writeMessage(17, this.popMsg);
            }
            if (this.detailInfo != null) {
                output.writeMessage(18, this.detailInfo);
            }
            if (this.history != null && this.history.length > 0) {
                for (int i = 0; i < this.history.length; i++) {
                    DateStatus element = this.history[i];
                    if (element != null) {
                        output.writeMessage(19, element);
                    }
                }
            }
            if (this.roomId != 0L) {
                output.writeInt64(20, this.roomId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clan != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clan);
            }
            if (this.counterDown != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.counterDown);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.gold);
            }
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.id);
            }
            if (this.imMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.imMsg);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.num);
            }
            if (this.orderTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.orderTime);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.player);
            }
            if (this.prices != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.prices);
            }
            if (this.progress != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.progress);
            }
            if (this.recordInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.recordInfo);
            }
            if (this.role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.role);
            }
            if (this.skillInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.skillInfo);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.status);
            }
            if (!this.tick.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.tick);
            }
            if (this.updateTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(16, this.updateTime);
            }
            if (this.popMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.popMsg);
            }
            if (this.detailInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, this.detailInfo);
            }
            if (this.history != null && this.history.length > 0) {
                for (int i = 0; i < this.history.length; i++) {
                    DateStatus element = this.history[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
                    }
                }
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(20, this.roomId);
            }
            return size;
        }

        @Override
        public TradeOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.clan == null) {
                            this.clan = new ClanInfo();
                        }
                        input.readMessage(this.clan);
                        break;
                    case 16:
                        this.counterDown = input.readInt32();
                        break;
                    case 24:
                        this.gold = input.readInt32();
                        break;
                    case 34:
                        this.id = input.readString();
                        break;
                    case 42:
                        if (this.imMsg == null) {
                            this.imMsg = new DialogInfo();
                        }
                        input.readMessage(this.imMsg);
                        break;
                    case 48:
                        this.num = input.readInt32();
                        break;
                    case 56:
                        this.orderTime = input.readInt64();
                        break;
                    case 66:
                        if (this.player == null) {
                            this.player = new PlayerInfo();
                        }
                        input.readMessage(this.player);
                        break;
                    case 74:
                        if (this.prices == null) {
                            this.prices = new PriceInfo();
                        }
                        input.readMessage(this.prices);
                        break;
                    case 80:
                        this.progress = input.readInt32();
                        break;
                    case 90:
                        if (this.recordInfo == null) {
                            this.recordInfo = new DialogInfo();
                        }
                        input.readMessage(this.recordInfo);
                        break;
                    case 96:
                        this.role = input.readInt32();
                        break;
                    case 106:
                        if (this.skillInfo == null) {
                            this.skillInfo = new GiftConfig();
                        }
                        input.readMessage(this.skillInfo);
                        break;
                    case 112:
                        this.status = input.readInt32();
                        break;
                    case 122:
                        this.tick = input.readString();
                        break;
                    case 128:
                        this.updateTime = input.readInt64();
                        break;
                    case 138:
                        if (this.popMsg == null) {
                            this.popMsg = new DialogInfo();
                        }
                        input.readMessage(this.popMsg);
                        break;
                    case 146:
                        if (this.detailInfo == null) {
                            this.detailInfo = new DialogInfo();
                        }
                        input.readMessage(this.detailInfo);
                        break;
                    case 154: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = this.history == null ? 0 : this.history.length;
                        DateStatus[] newArray = new DateStatus[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.history, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new DateStatus();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new DateStatus();
                        input.readMessage(newArray[i]);
                        this.history = newArray;
                        break;
                    }
                    case 160:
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

        public static TradeOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeOrder(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class UnreadBadge extends MessageNano {
        private static volatile UnreadBadge[] _emptyArray;

        public static UnreadBadge[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnreadBadge[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UnreadBadge() {
            clear();
        }

        public UnreadBadge clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UnreadBadge mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UnreadBadge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnreadBadge(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class UnreadCount extends MessageNano {
        private static volatile UnreadCount[] _emptyArray;

        public static UnreadCount[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UnreadCount[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UnreadCount() {
            clear();
        }

        public UnreadCount clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UnreadCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UnreadCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UnreadCount(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class UrlInfo extends MessageNano {
        private static volatile UrlInfo[] _emptyArray;

        public static UrlInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UrlInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UrlInfo() {
            clear();
        }

        public UrlInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UrlInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UrlInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UrlInfo(), data);
        }
    }
}
