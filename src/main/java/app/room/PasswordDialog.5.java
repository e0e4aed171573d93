package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PasswordDialog {

    // 礼物广播
    final class GiftMessage extends MessageNano {

        /**
         * Gift broadcast message. Field numbers 1–29 in writeTo, computeSerializedSize and
         * nanofinal must stay in step.
         */
        private static volatile GiftMessage[] emptyInstances;

        /**
         * Creates one zero-length array on first use. The volatile field and the second null check
         * under the lock keep it to a single instance across threads. A zero-length array has no
         * elements to change, so every caller can share it.
         */
        public static GiftMessage[] emptyArray() {
            if (emptyInstances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyInstances == null) {
                        emptyInstances = new GiftMessage[0];
                    }
                }
            }
            return emptyInstances;
        }

        public long id;
        public String name;
        // 礼物ID
        public int giftEntry;
        public String icon;
        // 财富等级
        public int wealthLevel;
        // 接收者名字
        public String receiveName;
        // 礼物数量
        public int giftNum;
        // 接收者ID
        public long receiveId;
        // 接收者头像地址
        public String receiveIcon;
        // 房间ID
        public long roomId2;
        public boolean type;
        public long roomId;
        public int bgType;// 广播背景
        public int boxId; // 宝箱ID
        public int boxNum;// 宝箱个数
        public int giftType;// 礼物类型
        public int effectId; // 礼物动画ID
        public long timeStamp; // 礼物timestamp
        public String roomName; // 房间名
        public String msg;
        public Nobility.NobilityInfo sendNobility; // 赠送者信息
        public Nobility.NobilityInfo receiveNobility; // 收礼者信息
        public long sendId2; // 赠送者ID
        public long wealth; // 赠送者财富值
        public long charm; // 收礼者魅力值
        public long charmLevel; // 收礼者魅力值等级
        public int streamerLevel; // 收礼者星级，只接受 0、1、2
        public int boxExtraId; // 额外的boxId，没有就为0
        public int boxExtraNum; // 额外的box个数，没有就为0

        public GiftMessage() {
            clear();
        }

        public GiftMessage clear() {
            id = 0L;
            // Strings reset to "" rather than null because writeTo and computeSerializedSize call
            // equals on them.
            name = "";
            giftEntry = 0;
            icon = "";
            wealthLevel = 0;
            receiveName = "";
            giftNum = 0;
            receiveId = 0L;
            receiveIcon = "";
            roomId2 = 0L;
            type = false;
            roomId = 0L;
            bgType = 0;
            boxId = 0;
            boxNum = 0;
            giftType = 0;
            effectId = 0;
            timeStamp = 0L;
            roomName = "";
            msg = "";
            sendNobility = null;
            receiveNobility = null;
            sendId2 = 0L;
            wealth = 0L;
            charm = 0L;
            charmLevel = 0L;
            streamerLevel = 0;
            boxExtraId = 0;
            boxExtraNum = 0;
            // -1 marks the cached size as stale, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields holding their default (0, "", false, null) are not written, so a reader
            // cannot tell a default from an absent field. String fields must be non-null because
            // equals is called on them.
            if (this.id != 0L) {
                // sint64 uses zigzag encoding, so -1 becomes 1 and takes one byte. The int64
                // fields from 23 on take ten bytes for any negative value.
                output.writeSInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.giftEntry != 0) {
                // uint32 writes the int's bits as unsigned. A negative int takes five bytes and
                // reads back unchanged through readUInt32.
                output.writeUInt32(3, this.giftEntry);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            if (this.wealthLevel != 0) {
                output.writeUInt32(5, this.wealthLevel);
            }
            if (!this.receiveName.equals("")) {
                output.writeString(6, this.receiveName);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(7, this.giftNum);
            }
            if (this.receiveId != 0L) {
                output.writeSInt64(8, this.receiveId);
            }
            if (!this.receiveIcon.equals("")) {
                output.writeString(9, this.receiveIcon);
            }
            if (this.roomId2 != 0L) {
                output.writeSInt64(10, this.roomId2);
            }
            if (this.type) {
                output.writeBool(11, this.type);
            }
            if (this.roomId != 0L) {
                output.writeSInt64(12, this.roomId);
            }
            if (this.bgType != 0) {
                output.writeInt32(13, this.bgType);
            }
            if (this.boxId != 0) {
                output.writeUInt32(14, this.boxId);
            }
            if (this.boxNum != 0) {
                output.writeUInt32(15, this.boxNum);
            }
            if (this.giftType != 0) {
                output.writeUInt32(16, this.giftType);
            }
            if (this.effectId != 0) {
                output.writeUInt32(17, this.effectId);
            }
            if (this.timeStamp != 0) {
                output.writeUInt64(18, this.timeStamp);
            }
            if (!this.roomName.equals("")) {
                output.writeString(19, this.roomName);
            }
            if (!this.msg.equals("")) {
                output.writeString(20, this.msg);
            }
            if (this.sendNobility != null) {
                output.writeMessage(21, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                output.writeMessage(22, this.receiveNobility);
            }
            if (this.sendId2 != 0L) {
                output.writeInt64(23, this.sendId2);
            }
            if (this.wealth != 0L) {
                output.writeInt64(24, this.wealth);
            }
            if (this.charm != 0L) {
                output.writeInt64(25, this.charm);
            }
            if (this.charmLevel != 0L) {
                output.writeInt64(26, this.charmLevel);
            }
            if (this.streamerLevel != 0) {
                output.writeInt32(27, this.streamerLevel);
            }
            if (this.boxExtraId != 0) {
                output.writeUInt32(28, this.boxExtraId);
            }
            if (this.boxExtraNum != 0) {
                output.writeUInt32(29, this.boxExtraNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test the same conditions and use the same encodings as writeTo, field for
            // field. Otherwise the cached size disagrees with the bytes actually written.
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.giftEntry);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.wealthLevel);
            }
            if (!this.receiveName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.receiveName);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.giftNum);
            }
            if (this.receiveId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(8, this.receiveId);
            }
            if (!this.receiveIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.receiveIcon);
            }
            if (this.roomId2 != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(10, this.roomId2);
            }
            if (this.type) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.type);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(12, this.roomId);
            }
            if (this.bgType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.bgType);
            }
            if (this.boxId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, this.boxId);
            }
            if (this.boxNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(15, this.boxNum);
            }
            if (this.giftType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(16, this.giftType);
            }
            if (this.effectId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(17, this.effectId);
            }
            if (this.timeStamp != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(18, this.timeStamp);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.roomName);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.msg);
            }
            if (this.sendNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.receiveNobility);
            }
            if (this.sendId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(23, this.sendId2);
            }
            if (this.wealth != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(24, this.wealth);
            }
            if (this.charm != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(25, this.charm);
            }
            if (this.charmLevel != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(26, this.charmLevel);
            }
            if (this.streamerLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(27, this.streamerLevel);
            }
            if (this.boxExtraId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(28, this.boxExtraId);
            }
            if (this.boxExtraNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(29, this.boxExtraNum);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Fields absent from the input keep their current values. Call clear() first for a
            // fresh parse.
            return nanofinal(input);
        }

        public GiftMessage nanofinal(CodedInputByteBufferNano input)
                throws IOException {
            // Each tag is the field number << 3 | wire type. For example, 104 = 13 << 3 | 0 is
            // bgType and 170 = 21 << 3 | 2 is sendNobility. The loop ends on tag 0 (end of input)
            // or when parseUnknownField returns false.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognized fields are skipped. A false return means an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readSInt64();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.giftEntry = input.readUInt32();
                        break;
                    }
                    case 34: {
                        this.icon = input.readString();
                        break;
                    }
                    case 40: {
                        this.wealthLevel = input.readUInt32();
                        break;
                    }
                    case 50: {
                        this.receiveName = input.readString();
                        break;
                    }
                    case 56: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                    case 64: {
                        this.receiveId = input.readSInt64();
                        break;
                    }
                    case 74: {
                        this.receiveIcon = input.readString();
                        break;
                    }
                    case 80: {
                        this.roomId2 = input.readSInt64();
                        break;
                    }
                    case 88: {
                        this.type = input.readBool();
                        break;
                    }
                    case 96: {
                        this.roomId = input.readSInt64();
                        break;
                    }
                    case 104: {
                        // 只接受已知的背景类型，其余值忽略
                        int value = input.readInt32();
                        // Values other than 0–4 and 999 are read and dropped. bgType then keeps
                        // its previous value, not 0, and the value is not stored as an unknown
                        // field, so re-serializing loses it.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 999: {
                                this.bgType = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 112: {
                        this.boxId = input.readUInt32();
                        break;
                    }
                    case 120: {
                        this.boxNum = input.readUInt32();
                        break;
                    }
                    case 128: {
                        this.giftType = input.readUInt32();
                        break;
                    }
                    case 136: {
                        this.effectId = input.readUInt32();
                        break;
                    }
                    case 144: {
                        this.timeStamp = input.readUInt64();
                        break;
                    }
                    case 154: {
                        this.roomName = input.readString();
                        break;
                    }
                    case 162: {
                        this.msg = input.readString();
                        break;
                    }
                    case 170: {
                        // A repeated field 21 is merged into the existing instance instead of
                        // replacing it. Field 22 below behaves the same.
                        if (this.sendNobility == null) {
                            this.sendNobility = new Nobility.NobilityInfo();
                        }
                        input.readMessage(this.sendNobility);
                        break;
                    }
                    case 178: {
                        if (this.receiveNobility == null) {
                            this.receiveNobility = new Nobility.NobilityInfo();
                        }
                        input.readMessage(this.receiveNobility);
                        break;
                    }
                    case 184: {
                        this.sendId2 = input.readInt64();
                        break;
                    }
                    case 192: {
                        this.wealth = input.readInt64();
                        break;
                    }
                    case 200: {
                        this.charm = input.readInt64();
                        break;
                    }
                    case 208: {
                        this.charmLevel = input.readInt64();
                        break;
                    }
                    case 216: {
                        // 只接受已知的星级，其余值忽略
                        int value = input.readInt32();
                        // Values other than 0, 1 and 2 are dropped the same way. streamerLevel
                        // keeps its previous value and the input value is lost.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                                this.streamerLevel = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 224: {
                        this.boxExtraId = input.readUInt32();
                        break;
                    }
                    case 232: {
                        this.boxExtraNum = input.readUInt32();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Gift broadcast list. Field 1 is the repeated GiftMessage entries, field 2 is isAll.
     */
    final class GiftBroadcastList extends MessageNano {

        // 礼物广播列表
        public GiftMessage[] giftBroadcast;
        public boolean isAll;

        public GiftBroadcastList() {
            clear();
        }

        public GiftBroadcastList clear() {
            // Parsing replaces this shared array with a new one and never writes into it.
            giftBroadcast = GiftMessage.emptyArray();
            isAll = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null elements are skipped, so after a round trip the list comes back without them
            // and shorter.
            if (this.giftBroadcast != null && this.giftBroadcast.length > 0) {
                for (int i = 0; i < this.giftBroadcast.length; i++) {
                    GiftMessage element = this.giftBroadcast[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Written only when true, so false and absent read the same.
            if (this.isAll) {
                output.writeBool(2, this.isAll);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftBroadcast != null && this.giftBroadcast.length > 0) {
                for (int i = 0; i < this.giftBroadcast.length; i++) {
                    GiftMessage element = this.giftBroadcast[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.isAll) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isAll);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Parsed entries are appended to any already held, and isAll is overwritten only if
            // present.
            return nanofinal(input);
        }

        public GiftBroadcastList nanofinal(CodedInputByteBufferNano input)
                throws IOException {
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
                        // Counts the run of consecutive field-1 entries without consuming them, so
                        // the array grows once per run, not once per element. Tag 10 is field 1 <<
                        // 3 | wire type 2.
                        final int strLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        final int currentSize = this.giftBroadcast == null ? 0 : this.giftBroadcast.length;
                        // New elements go after the existing ones, so merging twice joins the
                        // lists instead of replacing them. For example, 2 existing elements and a
                        // run of 3 give 5.
                        GiftMessage[] newArray = new GiftMessage[strLength + currentSize];
                        if (currentSize != 0) {
                            System.arraycopy(this.giftBroadcast, 0, newArray, 0, currentSize);
                        }
                        // Each pass reads one element and then the tag after it.
                        // getRepeatedFieldArrayLength has already confirmed that this tag starts
                        // another field-1 entry, so it is consumed here and not passed to the
                        // outer switch.
                        for (int i = currentSize; i < newArray.length - 1; i++) {
                            newArray[i] = new GiftMessage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element of the run is read with no trailing readTag, because
                        // the tag after it belongs to the outer loop, which reads it next.
                        newArray[newArray.length - 1] = new GiftMessage();
                        input.readMessage(newArray[newArray.length - 1]);
                        this.giftBroadcast = newArray;
                        break;
                    }
                    case 16: {
                        this.isAll = input.readBool();
                        break;
                    }
                }
            }
        }

    }
}
