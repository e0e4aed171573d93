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
 * Holds the ImageProtos message classes, with the fields their callers read and write. Each tag in the
 * parsers is (field number << 3) | wire type: 0 varint (int32, int64, bool), 2 length-delimited
 * (strings, bytes, nested messages, maps), 5 fixed32 (float), 1 fixed64 (double). A field at its
 * default value (0, false, "" or null) is not written.
 */
public interface ImageProtos {
    /**
     * Fields on the wire: 1 icon (string), 2 id (int64), 3 id2 (int64), 4 name (string).
     */
    final class AccountInfo extends MessageNano {
        private static volatile AccountInfo[] _emptyArray;

        public String icon;

        public long id;

        public long id2;

        public String name;

        public static AccountInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AccountInfo() {
            clear();
        }

        public AccountInfo clear() {
            icon = "";
            id = 0L;
            id2 = 0L;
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
            if (this.id2 != 0L) {
                output.writeInt64(3, this.id2);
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
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id2);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            return size;
        }

        @Override
        public AccountInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AccountInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 authOperationType (int32).
     */
    final class AuthOperationReq extends MessageNano {
        private static volatile AuthOperationReq[] _emptyArray;

        public int authOperationType;

        public static AuthOperationReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuthOperationReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AuthOperationReq() {
            clear();
        }

        public AuthOperationReq clear() {
            authOperationType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.authOperationType != 0) {
                output.writeInt32(1, this.authOperationType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.authOperationType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.authOperationType);
            }
            return size;
        }

        @Override
        public AuthOperationReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.authOperationType = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AuthOperationReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthOperationReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class AuthOperationRsp extends MessageNano {
        private static volatile AuthOperationRsp[] _emptyArray;

        public static AuthOperationRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuthOperationRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AuthOperationRsp() {
            clear();
        }

        public AuthOperationRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public AuthOperationRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static AuthOperationRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthOperationRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 banType (int32), 2 status (int32), 3 time (int64).
     */
    final class BanInfo extends MessageNano {
        private static volatile BanInfo[] _emptyArray;

        public int banType;

        public int status;

        public long time;

        public static BanInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BanInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BanInfo() {
            clear();
        }

        public BanInfo clear() {
            banType = 0;
            status = 0;
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banType != 0) {
                output.writeInt32(1, this.banType);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            if (this.time != 0L) {
                output.writeInt64(3, this.time);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.banType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.banType);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.time);
            }
            return size;
        }

        @Override
        public BanInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.banType = input.readInt32();
                        break;
                    case 16:
                        this.status = input.readInt32();
                        break;
                    case 24:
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

        public static BanInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BanInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 code (string), 2 opType (int32), 3 phone (string), 4 phoneAreaCode
     * (string).
     */
    final class BindPhoneReq extends MessageNano {
        private static volatile BindPhoneReq[] _emptyArray;

        public String code;

        public int opType;

        public String phone;

        public String phoneAreaCode;

        public static BindPhoneReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BindPhoneReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BindPhoneReq() {
            clear();
        }

        public BindPhoneReq clear() {
            code = "";
            opType = 0;
            phone = "";
            phoneAreaCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.code.equals("")) {
                output.writeString(1, this.code);
            }
            if (this.opType != 0) {
                output.writeInt32(2, this.opType);
            }
            if (!this.phone.equals("")) {
                output.writeString(3, this.phone);
            }
            if (!this.phoneAreaCode.equals("")) {
                output.writeString(4, this.phoneAreaCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
            }
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.opType);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
            }
            if (!this.phoneAreaCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.phoneAreaCode);
            }
            return size;
        }

        @Override
        public BindPhoneReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.code = input.readString();
                        break;
                    case 16:
                        this.opType = input.readInt32();
                        break;
                    case 26:
                        this.phone = input.readString();
                        break;
                    case 34:
                        this.phoneAreaCode = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BindPhoneReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BindPhoneReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 isSucc (bool), 2 phone (string).
     */
    final class BindPhoneRsp extends MessageNano {
        private static volatile BindPhoneRsp[] _emptyArray;

        public boolean isSucc;

        public String phone;

        public static BindPhoneRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BindPhoneRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BindPhoneRsp() {
            clear();
        }

        public BindPhoneRsp clear() {
            isSucc = false;
            phone = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isSucc) {
                output.writeBool(1, this.isSucc);
            }
            if (!this.phone.equals("")) {
                output.writeString(2, this.phone);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isSucc) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isSucc);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
            }
            return size;
        }

        @Override
        public BindPhoneRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isSucc = input.readBool();
                        break;
                    case 18:
                        this.phone = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BindPhoneRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BindPhoneRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 charmLevel (int32), 2 id (int64), 3 name (string), 4 oldCharmLevel
     * (int32), 5 charm (int64).
     */
    final class ChangeData extends MessageNano {
        private static volatile ChangeData[] _emptyArray;

        public int charmLevel;

        public long id;

        public String name;

        public int oldCharmLevel;

        public long charm;

        public static ChangeData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangeData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChangeData() {
            clear();
        }

        public ChangeData clear() {
            charmLevel = 0;
            id = 0L;
            name = "";
            oldCharmLevel = 0;
            charm = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.charmLevel != 0) {
                output.writeInt32(1, this.charmLevel);
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.oldCharmLevel != 0) {
                output.writeInt32(4, this.oldCharmLevel);
            }
            if (this.charm != 0L) {
                output.writeInt64(5, this.charm);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.charmLevel);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.oldCharmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.oldCharmLevel);
            }
            if (this.charm != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.charm);
            }
            return size;
        }

        @Override
        public ChangeData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.charmLevel = input.readInt32();
                        break;
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 32:
                        this.oldCharmLevel = input.readInt32();
                        break;
                    case 40:
                        this.charm = input.readInt64();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ChangeData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeData(), data);
        }
    }

    /**
     * Fields on the wire: 1 onOff (PrivacyOnOff).
     */
    final class ChangePrivacyReq extends MessageNano {
        private static volatile ChangePrivacyReq[] _emptyArray;

        public PrivacyOnOff onOff;

        public static ChangePrivacyReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangePrivacyReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChangePrivacyReq() {
            clear();
        }

        public ChangePrivacyReq clear() {
            onOff = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.onOff != null) {
                output.writeMessage(1, this.onOff);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onOff != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.onOff);
            }
            return size;
        }

        @Override
        public ChangePrivacyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.onOff == null) {
                            this.onOff = new PrivacyOnOff();
                        }
                        input.readMessage(this.onOff);
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ChangePrivacyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangePrivacyReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 onOff (OnOffInfo).
     */
    final class ChangePrivacyRsp extends MessageNano {
        private static volatile ChangePrivacyRsp[] _emptyArray;

        public OnOffInfo onOff;

        public static ChangePrivacyRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangePrivacyRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChangePrivacyRsp() {
            clear();
        }

        public ChangePrivacyRsp clear() {
            onOff = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.onOff != null) {
                output.writeMessage(1, this.onOff);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onOff != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.onOff);
            }
            return size;
        }

        @Override
        public ChangePrivacyRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.onOff == null) {
                            this.onOff = new OnOffInfo();
                        }
                        input.readMessage(this.onOff);
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ChangePrivacyRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangePrivacyRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 isBindPhone (bool), 2 list (repeated AccountInfo).
     */
    final class ChannelHolder extends MessageNano {
        private static volatile ChannelHolder[] _emptyArray;

        public boolean isBindPhone;

        public AccountInfo[] list;

        public static ChannelHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelHolder() {
            clear();
        }

        public ChannelHolder clear() {
            isBindPhone = false;
            list = AccountInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isBindPhone) {
                output.writeBool(1, this.isBindPhone);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    AccountInfo element = this.list[i];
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
            if (this.isBindPhone) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isBindPhone);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    AccountInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ChannelHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isBindPhone = input.readBool();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.list == null ? 0 : this.list.length;
                        AccountInfo[] newArray = new AccountInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AccountInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AccountInfo();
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

        public static ChannelHolder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelHolder(), data);
        }
    }

    /**
     * Fields on the wire: 1 page (int32).
     */
    final class ChargeHistoryRequest extends MessageNano {
        private static volatile ChargeHistoryRequest[] _emptyArray;

        public int page;

        public static ChargeHistoryRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChargeHistoryRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChargeHistoryRequest() {
            clear();
        }

        public ChargeHistoryRequest clear() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.page != 0) {
                output.writeInt32(1, this.page);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
            }
            return size;
        }

        @Override
        public ChargeHistoryRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ChargeHistoryRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChargeHistoryRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 logChargeList (repeated EffectGroup.ChargeLog).
     */
    final class ChargeHistoryRes extends MessageNano {
        private static volatile ChargeHistoryRes[] _emptyArray;

        public EffectGroup.ChargeLog[] logChargeList;

        public static ChargeHistoryRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChargeHistoryRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChargeHistoryRes() {
            clear();
        }

        public ChargeHistoryRes clear() {
            logChargeList = EffectGroup.ChargeLog.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.logChargeList != null && this.logChargeList.length > 0) {
                for (int i = 0; i < this.logChargeList.length; i++) {
                    EffectGroup.ChargeLog element = this.logChargeList[i];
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
            if (this.logChargeList != null && this.logChargeList.length > 0) {
                for (int i = 0; i < this.logChargeList.length; i++) {
                    EffectGroup.ChargeLog element = this.logChargeList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ChargeHistoryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.logChargeList == null ? 0 : this.logChargeList.length;
                        EffectGroup.ChargeLog[] newArray = new EffectGroup.ChargeLog[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.logChargeList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.ChargeLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.ChargeLog();
                        input.readMessage(newArray[i]);
                        this.logChargeList = newArray;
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

        public static ChargeHistoryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChargeHistoryRes(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ChargeHistoryResponse extends MessageNano {
        private static volatile ChargeHistoryResponse[] _emptyArray;

        public static ChargeHistoryResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChargeHistoryResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChargeHistoryResponse() {
            clear();
        }

        public ChargeHistoryResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ChargeHistoryResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ChargeHistoryResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChargeHistoryResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 amount (int32), 2 gold (int32), 3 id (int64).
     */
    final class ChargeItem extends MessageNano {
        private static volatile ChargeItem[] _emptyArray;

        public int amount;

        public int gold;

        public long id;

        public static ChargeItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChargeItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChargeItem() {
            clear();
        }

        public ChargeItem clear() {
            amount = 0;
            gold = 0;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.amount != 0) {
                output.writeInt32(1, this.amount);
            }
            if (this.gold != 0) {
                output.writeInt32(2, this.gold);
            }
            if (this.id != 0L) {
                output.writeInt64(3, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.amount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gold);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
            }
            return size;
        }

        @Override
        public ChargeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.amount = input.readInt32();
                        break;
                    case 16:
                        this.gold = input.readInt32();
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

        public static ChargeItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChargeItem(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (repeated ChargeItem).
     */
    final class ChargeListRes extends MessageNano {
        private static volatile ChargeListRes[] _emptyArray;

        public ChargeItem[] list;

        public static ChargeListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChargeListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChargeListRes() {
            clear();
        }

        public ChargeListRes clear() {
            list = ChargeItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    ChargeItem element = this.list[i];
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
                    ChargeItem element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ChargeListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        ChargeItem[] newArray = new ChargeItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ChargeItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ChargeItem();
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

        public static ChargeListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChargeListRes(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 type (int32).
     */
    final class ChongZhiRequest extends MessageNano {
        private static volatile ChongZhiRequest[] _emptyArray;

        public long playerId;

        public int type;

        public static ChongZhiRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChongZhiRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChongZhiRequest() {
            clear();
        }

        public ChongZhiRequest clear() {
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
        public ChongZhiRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ChongZhiRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChongZhiRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ChongZhiResponse extends MessageNano {
        private static volatile ChongZhiResponse[] _emptyArray;

        public static ChongZhiResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChongZhiResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChongZhiResponse() {
            clear();
        }

        public ChongZhiResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ChongZhiResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ChongZhiResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChongZhiResponse(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ClearMsgRedReq extends MessageNano {
        private static volatile ClearMsgRedReq[] _emptyArray;

        public static ClearMsgRedReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClearMsgRedReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClearMsgRedReq() {
            clear();
        }

        public ClearMsgRedReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ClearMsgRedReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ClearMsgRedReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClearMsgRedReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ClearMsgRedRsp extends MessageNano {
        private static volatile ClearMsgRedRsp[] _emptyArray;

        public static ClearMsgRedRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClearMsgRedRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClearMsgRedRsp() {
            clear();
        }

        public ClearMsgRedRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ClearMsgRedRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ClearMsgRedRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClearMsgRedRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64).
     */
    final class CreateNewTokenReq extends MessageNano {
        private static volatile CreateNewTokenReq[] _emptyArray;

        public long id;

        public static CreateNewTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateNewTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CreateNewTokenReq() {
            clear();
        }

        public CreateNewTokenReq clear() {
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            return size;
        }

        @Override
        public CreateNewTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static CreateNewTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateNewTokenReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 key (string).
     */
    final class CreateNewTokenRsp extends MessageNano {
        private static volatile CreateNewTokenRsp[] _emptyArray;

        public String key;

        public static CreateNewTokenRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CreateNewTokenRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CreateNewTokenRsp() {
            clear();
        }

        public CreateNewTokenRsp clear() {
            key = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            return size;
        }

        @Override
        public CreateNewTokenRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.key = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CreateNewTokenRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CreateNewTokenRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64), 2 type (int32), 3 url (string).
     */
    final class DeleteOssImageListReq extends MessageNano {
        private static volatile DeleteOssImageListReq[] _emptyArray;

        public long id;

        public int type;

        public String url;

        public static DeleteOssImageListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeleteOssImageListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeleteOssImageListReq() {
            clear();
        }

        public DeleteOssImageListReq clear() {
            id = 0L;
            type = 0;
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            if (!this.url.equals("")) {
                output.writeString(3, this.url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            }
            return size;
        }

        @Override
        public DeleteOssImageListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 16:
                        this.type = input.readInt32();
                        break;
                    case 26:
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

        public static DeleteOssImageListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeleteOssImageListReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class DeleteOssImageListRsp extends MessageNano {
        private static volatile DeleteOssImageListRsp[] _emptyArray;

        public static DeleteOssImageListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeleteOssImageListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeleteOssImageListRsp() {
            clear();
        }

        public DeleteOssImageListRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public DeleteOssImageListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static DeleteOssImageListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeleteOssImageListRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 callbackData (bytes), 2 id (int32), 3 type (int32).
     */
    final class DialogCallbackReq extends MessageNano {
        private static volatile DialogCallbackReq[] _emptyArray;

        public byte[] callbackData;

        public int id;

        public int type;

        public static DialogCallbackReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogCallbackReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DialogCallbackReq() {
            clear();
        }

        public DialogCallbackReq clear() {
            callbackData = WireFormatNano.EMPTY_BYTES;
            id = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!java.util.Arrays.equals(this.callbackData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.callbackData);
            }
            if (this.id != 0) {
                output.writeInt32(2, this.id);
            }
            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!java.util.Arrays.equals(this.callbackData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.callbackData);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            return size;
        }

        @Override
        public DialogCallbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.callbackData = input.readBytes();
                        break;
                    case 16:
                        this.id = input.readInt32();
                        break;
                    case 24:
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

        public static DialogCallbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogCallbackReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class DialogCallbackRsp extends MessageNano {
        private static volatile DialogCallbackRsp[] _emptyArray;

        public static DialogCallbackRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogCallbackRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DialogCallbackRsp() {
            clear();
        }

        public DialogCallbackRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public DialogCallbackRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static DialogCallbackRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogCallbackRsp(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class DynConfRequest extends MessageNano {
        private static volatile DynConfRequest[] _emptyArray;

        public static DynConfRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DynConfRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DynConfRequest() {
            clear();
        }

        public DynConfRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public DynConfRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static DynConfRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DynConfRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class DynConfResponse extends MessageNano {
        private static volatile DynConfResponse[] _emptyArray;

        public static DynConfResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DynConfResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DynConfResponse() {
            clear();
        }

        public DynConfResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public DynConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static DynConfResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DynConfResponse(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ForwardedPush extends MessageNano {
        private static volatile ForwardedPush[] _emptyArray;

        public static ForwardedPush[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ForwardedPush[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ForwardedPush() {
            clear();
        }

        public ForwardedPush clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ForwardedPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ForwardedPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ForwardedPush(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class GetBindPhoneItemReq extends MessageNano {
        private static volatile GetBindPhoneItemReq[] _emptyArray;

        public static GetBindPhoneItemReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBindPhoneItemReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetBindPhoneItemReq() {
            clear();
        }

        public GetBindPhoneItemReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetBindPhoneItemReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetBindPhoneItemReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBindPhoneItemReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 isForce (bool), 2 list (repeated String).
     */
    final class GetBindPhoneItemRsp extends MessageNano {
        private static volatile GetBindPhoneItemRsp[] _emptyArray;

        public boolean isForce;

        public String[] list;

        public static GetBindPhoneItemRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBindPhoneItemRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetBindPhoneItemRsp() {
            clear();
        }

        public GetBindPhoneItemRsp clear() {
            isForce = false;
            list = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isForce) {
                output.writeBool(1, this.isForce);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    String element = this.list[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isForce) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isForce);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    String element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetBindPhoneItemRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isForce = input.readBool();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.list == null ? 0 : this.list.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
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

        public static GetBindPhoneItemRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBindPhoneItemRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 appId (string), 2 channel (int32), 3 deviceId (string), 4 deviceType
     * (int32), 5 token (string).
     */
    final class GetChinaMobileQuickLoginReq extends MessageNano {
        private static volatile GetChinaMobileQuickLoginReq[] _emptyArray;

        public String appId;

        public int channel;

        public String deviceId;

        public int deviceType;

        public String token;

        public static GetChinaMobileQuickLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetChinaMobileQuickLoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetChinaMobileQuickLoginReq() {
            clear();
        }

        public GetChinaMobileQuickLoginReq clear() {
            appId = "";
            channel = 0;
            deviceId = "";
            deviceType = 0;
            token = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.appId.equals("")) {
                output.writeString(1, this.appId);
            }
            if (this.channel != 0) {
                output.writeInt32(2, this.channel);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(3, this.deviceId);
            }
            if (this.deviceType != 0) {
                output.writeInt32(4, this.deviceType);
            }
            if (!this.token.equals("")) {
                output.writeString(5, this.token);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
            }
            if (this.channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.channel);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
            }
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.deviceType);
            }
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.token);
            }
            return size;
        }

        @Override
        public GetChinaMobileQuickLoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.appId = input.readString();
                        break;
                    case 16:
                        this.channel = input.readInt32();
                        break;
                    case 26:
                        this.deviceId = input.readString();
                        break;
                    case 32:
                        this.deviceType = input.readInt32();
                        break;
                    case 42:
                        this.token = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetChinaMobileQuickLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetChinaMobileQuickLoginReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 isNew (bool), 2 loginToken (string).
     */
    final class GetChinaMobileQuickLoginRsp extends MessageNano {
        private static volatile GetChinaMobileQuickLoginRsp[] _emptyArray;

        public boolean isNew;

        public String loginToken;

        public static GetChinaMobileQuickLoginRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetChinaMobileQuickLoginRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetChinaMobileQuickLoginRsp() {
            clear();
        }

        public GetChinaMobileQuickLoginRsp clear() {
            isNew = false;
            loginToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isNew) {
                output.writeBool(1, this.isNew);
            }
            if (!this.loginToken.equals("")) {
                output.writeString(2, this.loginToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isNew) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isNew);
            }
            if (!this.loginToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.loginToken);
            }
            return size;
        }

        @Override
        public GetChinaMobileQuickLoginRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isNew = input.readBool();
                        break;
                    case 18:
                        this.loginToken = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetChinaMobileQuickLoginRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetChinaMobileQuickLoginRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 accessToken (string), 2 channel (int32), 3 deviceId (string), 4
     * deviceType (int32).
     */
    final class GetChinaTelecomAuthReq extends MessageNano {
        private static volatile GetChinaTelecomAuthReq[] _emptyArray;

        public String accessToken;

        public int channel;

        public String deviceId;

        public int deviceType;

        public static GetChinaTelecomAuthReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetChinaTelecomAuthReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetChinaTelecomAuthReq() {
            clear();
        }

        public GetChinaTelecomAuthReq clear() {
            accessToken = "";
            channel = 0;
            deviceId = "";
            deviceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.accessToken.equals("")) {
                output.writeString(1, this.accessToken);
            }
            if (this.channel != 0) {
                output.writeInt32(2, this.channel);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(3, this.deviceId);
            }
            if (this.deviceType != 0) {
                output.writeInt32(4, this.deviceType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.accessToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.accessToken);
            }
            if (this.channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.channel);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
            }
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.deviceType);
            }
            return size;
        }

        @Override
        public GetChinaTelecomAuthReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.accessToken = input.readString();
                        break;
                    case 16:
                        this.channel = input.readInt32();
                        break;
                    case 26:
                        this.deviceId = input.readString();
                        break;
                    case 32:
                        this.deviceType = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetChinaTelecomAuthReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetChinaTelecomAuthReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 isNew (bool), 2 loginToken (string).
     */
    final class GetChinaTelecomAuthRsp extends MessageNano {
        private static volatile GetChinaTelecomAuthRsp[] _emptyArray;

        public boolean isNew;

        public String loginToken;

        public static GetChinaTelecomAuthRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetChinaTelecomAuthRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetChinaTelecomAuthRsp() {
            clear();
        }

        public GetChinaTelecomAuthRsp clear() {
            isNew = false;
            loginToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isNew) {
                output.writeBool(1, this.isNew);
            }
            if (!this.loginToken.equals("")) {
                output.writeString(2, this.loginToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isNew) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isNew);
            }
            if (!this.loginToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.loginToken);
            }
            return size;
        }

        @Override
        public GetChinaTelecomAuthRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isNew = input.readBool();
                        break;
                    case 18:
                        this.loginToken = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetChinaTelecomAuthRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetChinaTelecomAuthRsp(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class GetLevelReq extends MessageNano {
        private static volatile GetLevelReq[] _emptyArray;

        public static GetLevelReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLevelReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLevelReq() {
            clear();
        }

        public GetLevelReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetLevelReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetLevelReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLevelReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 billLevel (int32), 2 billRank (int32), 3 billTick (int64), 4 charm
     * (int64), 5 charmRank (int32), 6 exp (int32), 7 expRank (int32), 8 wealth (int32), 9
     * wealthRank (int32).
     */
    final class GetLevelRsp extends MessageNano {
        private static volatile GetLevelRsp[] _emptyArray;

        public int billLevel;

        public int billRank;

        public long billTick;

        public long charm;

        public int charmRank;

        public int exp;

        public int expRank;

        public int wealth;

        public int wealthRank;

        public static GetLevelRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLevelRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLevelRsp() {
            clear();
        }

        public GetLevelRsp clear() {
            billLevel = 0;
            billRank = 0;
            billTick = 0L;
            charm = 0L;
            charmRank = 0;
            exp = 0;
            expRank = 0;
            wealth = 0;
            wealthRank = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.billLevel != 0) {
                output.writeInt32(1, this.billLevel);
            }
            if (this.billRank != 0) {
                output.writeInt32(2, this.billRank);
            }
            if (this.billTick != 0L) {
                output.writeInt64(3, this.billTick);
            }
            if (this.charm != 0L) {
                output.writeInt64(4, this.charm);
            }
            if (this.charmRank != 0) {
                output.writeInt32(5, this.charmRank);
            }
            if (this.exp != 0) {
                output.writeInt32(6, this.exp);
            }
            if (this.expRank != 0) {
                output.writeInt32(7, this.expRank);
            }
            if (this.wealth != 0) {
                output.writeInt32(8, this.wealth);
            }
            if (this.wealthRank != 0) {
                output.writeInt32(9, this.wealthRank);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.billLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.billLevel);
            }
            if (this.billRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.billRank);
            }
            if (this.billTick != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.billTick);
            }
            if (this.charm != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.charm);
            }
            if (this.charmRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.charmRank);
            }
            if (this.exp != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.exp);
            }
            if (this.expRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.expRank);
            }
            if (this.wealth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.wealth);
            }
            if (this.wealthRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.wealthRank);
            }
            return size;
        }

        @Override
        public GetLevelRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.billLevel = input.readInt32();
                        break;
                    case 16:
                        this.billRank = input.readInt32();
                        break;
                    case 24:
                        this.billTick = input.readInt64();
                        break;
                    case 32:
                        this.charm = input.readInt64();
                        break;
                    case 40:
                        this.charmRank = input.readInt32();
                        break;
                    case 48:
                        this.exp = input.readInt32();
                        break;
                    case 56:
                        this.expRank = input.readInt32();
                        break;
                    case 64:
                        this.wealth = input.readInt32();
                        break;
                    case 72:
                        this.wealthRank = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetLevelRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLevelRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 device (int32), 2 version (string).
     */
    final class GetNoAuthBeforeLoginReq extends MessageNano {
        private static volatile GetNoAuthBeforeLoginReq[] _emptyArray;

        public int device;

        public String version;

        public static GetNoAuthBeforeLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNoAuthBeforeLoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetNoAuthBeforeLoginReq() {
            clear();
        }

        public GetNoAuthBeforeLoginReq clear() {
            device = 0;
            version = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.device != 0) {
                output.writeInt32(1, this.device);
            }
            if (!this.version.equals("")) {
                output.writeString(2, this.version);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.device != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.device);
            }
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.version);
            }
            return size;
        }

        @Override
        public GetNoAuthBeforeLoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.device = input.readInt32();
                        break;
                    case 18:
                        this.version = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetNoAuthBeforeLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNoAuthBeforeLoginReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 statusList (repeated OnOffInfo).
     */
    final class GetNoAuthBeforeLoginRsp extends MessageNano {
        private static volatile GetNoAuthBeforeLoginRsp[] _emptyArray;

        public OnOffInfo[] statusList;

        public static GetNoAuthBeforeLoginRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNoAuthBeforeLoginRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetNoAuthBeforeLoginRsp() {
            clear();
        }

        public GetNoAuthBeforeLoginRsp clear() {
            statusList = OnOffInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.statusList != null && this.statusList.length > 0) {
                for (int i = 0; i < this.statusList.length; i++) {
                    OnOffInfo element = this.statusList[i];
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
            if (this.statusList != null && this.statusList.length > 0) {
                for (int i = 0; i < this.statusList.length; i++) {
                    OnOffInfo element = this.statusList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetNoAuthBeforeLoginRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.statusList == null ? 0 : this.statusList.length;
                        OnOffInfo[] newArray = new OnOffInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.statusList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new OnOffInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new OnOffInfo();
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

        public static GetNoAuthBeforeLoginRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNoAuthBeforeLoginRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64).
     */
    final class GetOnOffListReq extends MessageNano {
        private static volatile GetOnOffListReq[] _emptyArray;

        public long playerId;

        public static GetOnOffListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOnOffListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetOnOffListReq() {
            clear();
        }

        public GetOnOffListReq clear() {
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
        public GetOnOffListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetOnOffListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOnOffListReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 countryCode (string), 2 phoneNo (string).
     */
    final class GetPhoneUsedReq extends MessageNano {
        private static volatile GetPhoneUsedReq[] _emptyArray;

        public String countryCode;

        public String phoneNo;

        public static GetPhoneUsedReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPhoneUsedReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPhoneUsedReq() {
            clear();
        }

        public GetPhoneUsedReq clear() {
            countryCode = "";
            phoneNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.countryCode.equals("")) {
                output.writeString(1, this.countryCode);
            }
            if (!this.phoneNo.equals("")) {
                output.writeString(2, this.phoneNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.countryCode);
            }
            if (!this.phoneNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.phoneNo);
            }
            return size;
        }

        @Override
        public GetPhoneUsedReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.countryCode = input.readString();
                        break;
                    case 18:
                        this.phoneNo = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetPhoneUsedReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPhoneUsedReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 isUsed (bool).
     */
    final class GetPhoneUsedRsp extends MessageNano {
        private static volatile GetPhoneUsedRsp[] _emptyArray;

        public boolean isUsed;

        public static GetPhoneUsedRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPhoneUsedRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPhoneUsedRsp() {
            clear();
        }

        public GetPhoneUsedRsp clear() {
            isUsed = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isUsed) {
                output.writeBool(1, this.isUsed);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isUsed) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isUsed);
            }
            return size;
        }

        @Override
        public GetPhoneUsedRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isUsed = input.readBool();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetPhoneUsedRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPhoneUsedRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 ids (repeated long).
     */
    final class GetPlayerInfoListReq extends MessageNano {
        private static volatile GetPlayerInfoListReq[] _emptyArray;

        public long[] ids;

        public static GetPlayerInfoListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPlayerInfoListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPlayerInfoListReq() {
            clear();
        }

        public GetPlayerInfoListReq clear() {
            ids = WireFormatNano.EMPTY_LONG_ARRAY;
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
            return size;
        }

        @Override
        public GetPlayerInfoListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetPlayerInfoListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPlayerInfoListReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (repeated EffectGroup.UserDetail).
     */
    final class GetPlayerInfoListRsp extends MessageNano {
        private static volatile GetPlayerInfoListRsp[] _emptyArray;

        public EffectGroup.UserDetail[] list;

        public static GetPlayerInfoListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPlayerInfoListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPlayerInfoListRsp() {
            clear();
        }

        public GetPlayerInfoListRsp clear() {
            list = EffectGroup.UserDetail.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    EffectGroup.UserDetail element = this.list[i];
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
                    EffectGroup.UserDetail element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetPlayerInfoListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        EffectGroup.UserDetail[] newArray = new EffectGroup.UserDetail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.UserDetail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.UserDetail();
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

        public static GetPlayerInfoListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPlayerInfoListRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64).
     */
    final class GetPlayerReq extends MessageNano {
        private static volatile GetPlayerReq[] _emptyArray;

        public long id;

        public static GetPlayerReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPlayerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPlayerReq() {
            clear();
        }

        public GetPlayerReq clear() {
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            return size;
        }

        @Override
        public GetPlayerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static GetPlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPlayerReq(), data);
        }
    }

    /**
     * The phone bound to an account. Fields on the wire: 1 isDraw (bool), 2 phone (string), 3 type
     * (int32).
     */
    final class BindPhoneInfo extends MessageNano {
        public boolean isDraw;

        public String phone;

        public int type;

        public BindPhoneInfo() {
            clear();
        }

        public BindPhoneInfo clear() {
            isDraw = false;
            phone = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isDraw) {
                output.writeBool(1, this.isDraw);
            }
            if (!this.phone.equals("")) {
                output.writeString(2, this.phone);
            }
            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isDraw) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isDraw);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            return size;
        }

        @Override
        public BindPhoneInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isDraw = input.readBool();
                        break;
                    case 18:
                        this.phone = input.readString();
                        break;
                    case 24:
                        this.type = input.readInt32();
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
     * Fields on the wire: 1 player (EffectGroup.PlayerInfo2), 2 billPlayer
     * (GameMessages2.SkillState), 3 bindPhoneInfo (BindPhoneInfo), 4 charmWeekRank (int32), 5 clan
     * (EffectGroup.ClanInfo), 6 effect (repeated EffectGroup.Effect), 7 wealthWeekRank (int32).
     */
    final class GetPlayerRsp extends MessageNano {
        private static volatile GetPlayerRsp[] _emptyArray;

        public EffectGroup.PlayerInfo2 player;

        public GameMessages2.SkillState billPlayer;

        public BindPhoneInfo bindPhoneInfo;

        public int charmWeekRank;

        public EffectGroup.ClanInfo clan;

        public EffectGroup.Effect[] effect;

        public int wealthWeekRank;

        public static GetPlayerRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPlayerRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPlayerRsp() {
            clear();
        }

        public GetPlayerRsp clear() {
            player = null;
            billPlayer = null;
            bindPhoneInfo = null;
            charmWeekRank = 0;
            clan = null;
            effect = EffectGroup.Effect.emptyArray();
            wealthWeekRank = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.player != null) {
                output.writeMessage(1, this.player);
            }
            if (this.billPlayer != null) {
                output.writeMessage(2, this.billPlayer);
            }
            if (this.bindPhoneInfo != null) {
                output.writeMessage(3, this.bindPhoneInfo);
            }
            if (this.charmWeekRank != 0) {
                output.writeInt32(4, this.charmWeekRank);
            }
            if (this.clan != null) {
                output.writeMessage(5, this.clan);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    EffectGroup.Effect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (this.wealthWeekRank != 0) {
                output.writeInt32(7, this.wealthWeekRank);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
            }
            if (this.billPlayer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.billPlayer);
            }
            if (this.bindPhoneInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.bindPhoneInfo);
            }
            if (this.charmWeekRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.charmWeekRank);
            }
            if (this.clan != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.clan);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    EffectGroup.Effect element = this.effect[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (this.wealthWeekRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthWeekRank);
            }
            return size;
        }

        @Override
        public GetPlayerRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.player == null) {
                            this.player = new EffectGroup.PlayerInfo2();
                        }
                        input.readMessage(this.player);
                        break;
                    case 18:
                        if (this.billPlayer == null) {
                            this.billPlayer = new GameMessages2.SkillState();
                        }
                        input.readMessage(this.billPlayer);
                        break;
                    case 26:
                        if (this.bindPhoneInfo == null) {
                            this.bindPhoneInfo = new BindPhoneInfo();
                        }
                        input.readMessage(this.bindPhoneInfo);
                        break;
                    case 32:
                        this.charmWeekRank = input.readInt32();
                        break;
                    case 42:
                        if (this.clan == null) {
                            this.clan = new EffectGroup.ClanInfo();
                        }
                        input.readMessage(this.clan);
                        break;
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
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
                    case 56:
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

        public static GetPlayerRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPlayerRsp(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class GiftListItem extends MessageNano {
        private static volatile GiftListItem[] _emptyArray;

        public static GiftListItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftListItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftListItem() {
            clear();
        }

        public GiftListItem clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GiftListItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GiftListItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftListItem(), data);
        }
    }

    /**
     * Fields on the wire: 1 hideDescribe (string), 2 hideLimitType (int32), 3 hideLimitLv (int32), 4 invisibleDescribe (string), 5 invisible (int32), 6 invisibleLimitLv (int32).
     */
    final class HideProfile extends MessageNano {
        private static volatile HideProfile[] _emptyArray;

        public String hideDescribe;

        public int hideLimitType;

        public int hideLimitLv;

        public String invisibleDescribe;

        public int invisible;

        public int invisibleLimitLv;

        public static HideProfile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HideProfile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HideProfile() {
            clear();
        }

        public HideProfile clear() {
            hideDescribe = "";
            hideLimitType = 0;
            hideLimitLv = 0;
            invisibleDescribe = "";
            invisible = 0;
            invisibleLimitLv = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.hideDescribe.equals("")) {
                output.writeString(1, this.hideDescribe);
            }
            if (this.hideLimitType != 0) {
                output.writeInt32(2, this.hideLimitType);
            }
            if (this.hideLimitLv != 0) {
                output.writeInt32(3, this.hideLimitLv);
            }
            if (!this.invisibleDescribe.equals("")) {
                output.writeString(4, this.invisibleDescribe);
            }
            if (this.invisible != 0) {
                output.writeInt32(5, this.invisible);
            }
            if (this.invisibleLimitLv != 0) {
                output.writeInt32(6, this.invisibleLimitLv);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.hideDescribe.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.hideDescribe);
            }
            if (this.hideLimitType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.hideLimitType);
            }
            if (this.hideLimitLv != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.hideLimitLv);
            }
            if (!this.invisibleDescribe.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.invisibleDescribe);
            }
            if (this.invisible != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.invisible);
            }
            if (this.invisibleLimitLv != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.invisibleLimitLv);
            }
            return size;
        }

        @Override
        public HideProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.hideDescribe = input.readString();
                        break;
                    case 16:
                        this.hideLimitType = input.readInt32();
                        break;
                    case 24:
                        this.hideLimitLv = input.readInt32();
                        break;
                    case 34:
                        this.invisibleDescribe = input.readString();
                        break;
                    case 40:
                        this.invisible = input.readInt32();
                        break;
                    case 48:
                        this.invisibleLimitLv = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static HideProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HideProfile(), data);
        }
    }

    /**
     * Fields on the wire: 1 height (int32), 2 id (int64), 3 isVideo (bool), 4 status (int32), 5 url
     * (string), 6 width (int32).
     */
    final class Image extends MessageNano {
        private static volatile Image[] _emptyArray;

        public int height;

        public long id;

        public boolean isVideo;

        public int status;

        public String url;

        public int width;

        public static Image[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Image[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Image() {
            clear();
        }

        public Image clear() {
            height = 0;
            id = 0L;
            isVideo = false;
            status = 0;
            url = "";
            width = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.height != 0) {
                output.writeInt32(1, this.height);
            }
            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }
            if (this.isVideo) {
                output.writeBool(3, this.isVideo);
            }
            if (this.status != 0) {
                output.writeInt32(4, this.status);
            }
            if (!this.url.equals("")) {
                output.writeString(5, this.url);
            }
            if (this.width != 0) {
                output.writeInt32(6, this.width);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.height);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (this.isVideo) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isVideo);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.url);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.width);
            }
            return size;
        }

        @Override
        public Image mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.height = input.readInt32();
                        break;
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 24:
                        this.isVideo = input.readBool();
                        break;
                    case 32:
                        this.status = input.readInt32();
                        break;
                    case 42:
                        this.url = input.readString();
                        break;
                    case 48:
                        this.width = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Image parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Image(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ImageInfo extends MessageNano {
        private static volatile ImageInfo[] _emptyArray;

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
            cachedSize = -1;
            return this;
        }

        @Override
        public ImageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ImageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64).
     */
    final class ImageInfoReq extends MessageNano {
        private static volatile ImageInfoReq[] _emptyArray;

        public long playerId;

        public static ImageInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImageInfoReq() {
            clear();
        }

        public ImageInfoReq clear() {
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
        public ImageInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ImageInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageInfoReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 imageInfoList (PhotoListReply).
     */
    final class ImageInfoRsp extends MessageNano {
        private static volatile ImageInfoRsp[] _emptyArray;

        public PhotoListReply imageInfoList;

        public static ImageInfoRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageInfoRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImageInfoRsp() {
            clear();
        }

        public ImageInfoRsp clear() {
            imageInfoList = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.imageInfoList != null) {
                output.writeMessage(1, this.imageInfoList);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.imageInfoList != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.imageInfoList);
            }
            return size;
        }

        @Override
        public ImageInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.imageInfoList == null) {
                            this.imageInfoList = new PhotoListReply();
                        }
                        input.readMessage(this.imageInfoList);
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ImageInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageInfoRsp(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class LastMailReq extends MessageNano {
        private static volatile LastMailReq[] _emptyArray;

        public static LastMailReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LastMailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LastMailReq() {
            clear();
        }

        public LastMailReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LastMailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static LastMailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LastMailReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class LastMailRsp extends MessageNano {
        private static volatile LastMailRsp[] _emptyArray;

        public static LastMailRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LastMailRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LastMailRsp() {
            clear();
        }

        public LastMailRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LastMailRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static LastMailRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LastMailRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 page (int32).
     */
    final class MyVisitListReq extends MessageNano {
        private static volatile MyVisitListReq[] _emptyArray;

        public int page;

        public static MyVisitListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyVisitListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MyVisitListReq() {
            clear();
        }

        public MyVisitListReq clear() {
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.page != 0) {
                output.writeInt32(1, this.page);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
            }
            return size;
        }

        @Override
        public MyVisitListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.page = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static MyVisitListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyVisitListReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 visitorInfo (repeated EffectGroup.VisitorInfo).
     */
    final class MyVisitListRsp extends MessageNano {
        private static volatile MyVisitListRsp[] _emptyArray;

        public EffectGroup.VisitorInfo[] visitorInfo;

        public static MyVisitListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyVisitListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MyVisitListRsp() {
            clear();
        }

        public MyVisitListRsp clear() {
            visitorInfo = EffectGroup.VisitorInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.visitorInfo != null && this.visitorInfo.length > 0) {
                for (int i = 0; i < this.visitorInfo.length; i++) {
                    EffectGroup.VisitorInfo element = this.visitorInfo[i];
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
            if (this.visitorInfo != null && this.visitorInfo.length > 0) {
                for (int i = 0; i < this.visitorInfo.length; i++) {
                    EffectGroup.VisitorInfo element = this.visitorInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MyVisitListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.visitorInfo == null ? 0 : this.visitorInfo.length;
                        EffectGroup.VisitorInfo[] newArray = new EffectGroup.VisitorInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.visitorInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.VisitorInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.VisitorInfo();
                        input.readMessage(newArray[i]);
                        this.visitorInfo = newArray;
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

        public static MyVisitListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyVisitListRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 onOff (OnOffInfo), 2 onOffType (int32), 3 onOffVal (int32), 4 status
     * (int32), 5 type (int32).
     */
    final class OnOffInfo extends MessageNano {
        private static volatile OnOffInfo[] _emptyArray;

        public OnOffInfo onOff;

        public int onOffType;

        public int onOffVal;

        public int status;

        public int type;

        public static OnOffInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnOffInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnOffInfo() {
            clear();
        }

        public OnOffInfo clear() {
            onOff = null;
            onOffType = 0;
            onOffVal = 0;
            status = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.onOff != null) {
                output.writeMessage(1, this.onOff);
            }
            if (this.onOffType != 0) {
                output.writeInt32(2, this.onOffType);
            }
            if (this.onOffVal != 0) {
                output.writeInt32(3, this.onOffVal);
            }
            if (this.status != 0) {
                output.writeInt32(4, this.status);
            }
            if (this.type != 0) {
                output.writeInt32(5, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onOff != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.onOff);
            }
            if (this.onOffType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.onOffType);
            }
            if (this.onOffVal != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.onOffVal);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
            }
            return size;
        }

        @Override
        public OnOffInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.onOff == null) {
                            this.onOff = new OnOffInfo();
                        }
                        input.readMessage(this.onOff);
                        break;
                    case 16:
                        this.onOffType = input.readInt32();
                        break;
                    case 24:
                        this.onOffVal = input.readInt32();
                        break;
                    case 32:
                        this.status = input.readInt32();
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

        public static OnOffInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnOffInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 keyWord (string), 2 list (repeated String), 3 page (int32).
     */
    final class OrderInfo extends MessageNano {
        private static volatile OrderInfo[] _emptyArray;

        public String keyWord;

        public String[] list;

        public int page;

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
            keyWord = "";
            list = WireFormatNano.EMPTY_STRING_ARRAY;
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.keyWord.equals("")) {
                output.writeString(1, this.keyWord);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    String element = this.list[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            if (this.page != 0) {
                output.writeInt32(3, this.page);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.keyWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.keyWord);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    String element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, element);
                    }
                }
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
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
                    case 10:
                        this.keyWord = input.readString();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.list == null ? 0 : this.list.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.list = newArray;
                        break;
                    }
                    case 24:
                        this.page = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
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
     * Fields on the wire: 1 type (int32).
     */
    final class OssCallbackRequest extends MessageNano {
        private static volatile OssCallbackRequest[] _emptyArray;

        public int type;

        public static OssCallbackRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OssCallbackRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OssCallbackRequest() {
            clear();
        }

        public OssCallbackRequest clear() {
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
        public OssCallbackRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static OssCallbackRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OssCallbackRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 roomId (int64), 3 type (int32).
     */
    final class OssUploadCallbackReq extends MessageNano {
        private static volatile OssUploadCallbackReq[] _emptyArray;

        public long playerId;

        public long roomId;

        public int type;

        public static OssUploadCallbackReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OssUploadCallbackReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OssUploadCallbackReq() {
            clear();
        }

        public OssUploadCallbackReq clear() {
            playerId = 0L;
            roomId = 0L;
            type = 0;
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
            if (this.type != 0) {
                output.writeInt32(3, this.type);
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
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            return size;
        }

        @Override
        public OssUploadCallbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static OssUploadCallbackReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OssUploadCallbackReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 personalTag (repeated PersonalTagItem), 2 personalTagTypeId (int64), 3
     * personalTagTypeName (string).
     */
    final class PersonalTag extends MessageNano {
        private static volatile PersonalTag[] _emptyArray;

        public PersonalTagItem[] personalTag;

        public long personalTagTypeId;

        public String personalTagTypeName;

        public static PersonalTag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PersonalTag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PersonalTag() {
            clear();
        }

        public PersonalTag clear() {
            personalTag = PersonalTagItem.emptyArray();
            personalTagTypeId = 0L;
            personalTagTypeName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.personalTag != null && this.personalTag.length > 0) {
                for (int i = 0; i < this.personalTag.length; i++) {
                    PersonalTagItem element = this.personalTag[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.personalTagTypeId != 0L) {
                output.writeInt64(2, this.personalTagTypeId);
            }
            if (!this.personalTagTypeName.equals("")) {
                output.writeString(3, this.personalTagTypeName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.personalTag != null && this.personalTag.length > 0) {
                for (int i = 0; i < this.personalTag.length; i++) {
                    PersonalTagItem element = this.personalTag[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.personalTagTypeId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.personalTagTypeId);
            }
            if (!this.personalTagTypeName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.personalTagTypeName);
            }
            return size;
        }

        @Override
        public PersonalTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.personalTag == null ? 0 : this.personalTag.length;
                        PersonalTagItem[] newArray = new PersonalTagItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.personalTag, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PersonalTagItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PersonalTagItem();
                        input.readMessage(newArray[i]);
                        this.personalTag = newArray;
                        break;
                    }
                    case 16:
                        this.personalTagTypeId = input.readInt64();
                        break;
                    case 26:
                        this.personalTagTypeName = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PersonalTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PersonalTag(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PersonalTagConfig extends MessageNano {
        private static volatile PersonalTagConfig[] _emptyArray;

        public static PersonalTagConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PersonalTagConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PersonalTagConfig() {
            clear();
        }

        public PersonalTagConfig clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PersonalTagConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PersonalTagConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PersonalTagConfig(), data);
        }
    }

    /**
     * Fields on the wire: 1 tagId (int64), 2 tagName (string).
     */
    final class PersonalTagItem extends MessageNano {
        private static volatile PersonalTagItem[] _emptyArray;

        public long tagId;

        public String tagName;

        public static PersonalTagItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PersonalTagItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PersonalTagItem() {
            clear();
        }

        public PersonalTagItem clear() {
            tagId = 0L;
            tagName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tagId != 0L) {
                output.writeInt64(1, this.tagId);
            }
            if (!this.tagName.equals("")) {
                output.writeString(2, this.tagName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tagId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
            }
            if (!this.tagName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.tagName);
            }
            return size;
        }

        @Override
        public PersonalTagItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.tagId = input.readInt64();
                        break;
                    case 18:
                        this.tagName = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PersonalTagItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PersonalTagItem(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PersonalTagRequest extends MessageNano {
        private static volatile PersonalTagRequest[] _emptyArray;

        public static PersonalTagRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PersonalTagRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PersonalTagRequest() {
            clear();
        }

        public PersonalTagRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PersonalTagRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PersonalTagRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PersonalTagRequest(), data);
        }
    }

    /**
     * Fields on the wire: 1 personalTagType (repeated PersonalTag).
     */
    final class PersonalTagResponse extends MessageNano {
        private static volatile PersonalTagResponse[] _emptyArray;

        public PersonalTag[] personalTagType;

        public static PersonalTagResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PersonalTagResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PersonalTagResponse() {
            clear();
        }

        public PersonalTagResponse clear() {
            personalTagType = PersonalTag.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.personalTagType != null && this.personalTagType.length > 0) {
                for (int i = 0; i < this.personalTagType.length; i++) {
                    PersonalTag element = this.personalTagType[i];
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
            if (this.personalTagType != null && this.personalTagType.length > 0) {
                for (int i = 0; i < this.personalTagType.length; i++) {
                    PersonalTag element = this.personalTagType[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PersonalTagResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.personalTagType == null ? 0 : this.personalTagType.length;
                        PersonalTag[] newArray = new PersonalTag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.personalTagType, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PersonalTag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PersonalTag();
                        input.readMessage(newArray[i]);
                        this.personalTagType = newArray;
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

        public static PersonalTagResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PersonalTagResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 pics (repeated Image).
     */
    final class PhotoListReply extends MessageNano {
        private static volatile PhotoListReply[] _emptyArray;

        public Image[] pics;

        public static PhotoListReply[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PhotoListReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PhotoListReply() {
            clear();
        }

        public PhotoListReply clear() {
            pics = Image.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pics != null && this.pics.length > 0) {
                for (int i = 0; i < this.pics.length; i++) {
                    Image element = this.pics[i];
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
            if (this.pics != null && this.pics.length > 0) {
                for (int i = 0; i < this.pics.length; i++) {
                    Image element = this.pics[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PhotoListReply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.pics == null ? 0 : this.pics.length;
                        Image[] newArray = new Image[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.pics, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Image();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Image();
                        input.readMessage(newArray[i]);
                        this.pics = newArray;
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

        public static PhotoListReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PhotoListReply(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 id (int64), 3 id2 (int64), 4 name (string).
     */
    final class PlatformAccount extends MessageNano {
        private static volatile PlatformAccount[] _emptyArray;

        public String icon;

        public long id;

        public long id2;

        public String name;

        public static PlatformAccount[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlatformAccount[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlatformAccount() {
            clear();
        }

        public PlatformAccount clear() {
            icon = "";
            id = 0L;
            id2 = 0L;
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
            if (this.id2 != 0L) {
                output.writeInt64(3, this.id2);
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
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id2);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            return size;
        }

        @Override
        public PlatformAccount mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PlatformAccount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlatformAccount(), data);
        }
    }

    /**
     * Fields on the wire: 1 ids (int64).
     */
    final class PlayerInfoListRequest extends MessageNano {
        private static volatile PlayerInfoListRequest[] _emptyArray;

        public long ids;

        public static PlayerInfoListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerInfoListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerInfoListRequest() {
            clear();
        }

        public PlayerInfoListRequest clear() {
            ids = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.ids != 0L) {
                output.writeInt64(1, this.ids);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ids != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.ids);
            }
            return size;
        }

        @Override
        public PlayerInfoListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.ids = input.readInt64();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PlayerInfoListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfoListRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PlayerInfoListResponse extends MessageNano {
        private static volatile PlayerInfoListResponse[] _emptyArray;

        public static PlayerInfoListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerInfoListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerInfoListResponse() {
            clear();
        }

        public PlayerInfoListResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PlayerInfoListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PlayerInfoListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfoListResponse(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PlayerInfoRes extends MessageNano {
        private static volatile PlayerInfoRes[] _emptyArray;

        public static PlayerInfoRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerInfoRes() {
            clear();
        }

        public PlayerInfoRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PlayerInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PlayerInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerInfoRes(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64).
     */
    final class PlayerRequest extends MessageNano {
        private static volatile PlayerRequest[] _emptyArray;

        public long id;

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

        public PlayerRequest() {
            clear();
        }

        public PlayerRequest clear() {
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            return size;
        }

        @Override
        public PlayerRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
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

        public static PlayerRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerRequest(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PlayerResponse extends MessageNano {
        private static volatile PlayerResponse[] _emptyArray;

        public static PlayerResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PlayerResponse() {
            clear();
        }

        public PlayerResponse clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PlayerResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PlayerResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerResponse(), data);
        }
    }

    /**
     * Fields on the wire: 1 onOffType (int32), 2 onOffVal (int32).
     */
    final class PrivacyOnOff extends MessageNano {
        private static volatile PrivacyOnOff[] _emptyArray;

        public int onOffType;

        public int onOffVal;

        public static PrivacyOnOff[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivacyOnOff[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivacyOnOff() {
            clear();
        }

        public PrivacyOnOff clear() {
            onOffType = 0;
            onOffVal = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.onOffType != 0) {
                output.writeInt32(1, this.onOffType);
            }
            if (this.onOffVal != 0) {
                output.writeInt32(2, this.onOffVal);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onOffType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.onOffType);
            }
            if (this.onOffVal != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.onOffVal);
            }
            return size;
        }

        @Override
        public PrivacyOnOff mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.onOffType = input.readInt32();
                        break;
                    case 16:
                        this.onOffVal = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static PrivacyOnOff parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivacyOnOff(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class PrivacySettingReq extends MessageNano {
        private static volatile PrivacySettingReq[] _emptyArray;

        public static PrivacySettingReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivacySettingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivacySettingReq() {
            clear();
        }

        public PrivacySettingReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PrivacySettingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static PrivacySettingReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivacySettingReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 incognitoDescribe (string), 2 onOffList (repeated PrivacyOnOff).
     */
    final class PrivacySettingRsp extends MessageNano {
        private static volatile PrivacySettingRsp[] _emptyArray;

        public String incognitoDescribe;

        public PrivacyOnOff[] onOffList;

        public static PrivacySettingRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivacySettingRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivacySettingRsp() {
            clear();
        }

        public PrivacySettingRsp clear() {
            incognitoDescribe = "";
            onOffList = PrivacyOnOff.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.incognitoDescribe.equals("")) {
                output.writeString(1, this.incognitoDescribe);
            }
            if (this.onOffList != null && this.onOffList.length > 0) {
                for (int i = 0; i < this.onOffList.length; i++) {
                    PrivacyOnOff element = this.onOffList[i];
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
            if (!this.incognitoDescribe.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.incognitoDescribe);
            }
            if (this.onOffList != null && this.onOffList.length > 0) {
                for (int i = 0; i < this.onOffList.length; i++) {
                    PrivacyOnOff element = this.onOffList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PrivacySettingRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.incognitoDescribe = input.readString();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.onOffList == null ? 0 : this.onOffList.length;
                        PrivacyOnOff[] newArray = new PrivacyOnOff[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.onOffList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PrivacyOnOff();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PrivacyOnOff();
                        input.readMessage(newArray[i]);
                        this.onOffList = newArray;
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

        public static PrivacySettingRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivacySettingRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64), 2 name (string).
     */
    final class Profile extends MessageNano {
        private static volatile Profile[] _emptyArray;

        public long id;

        public String name;

        public static Profile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Profile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Profile() {
            clear();
        }

        public Profile clear() {
            id = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            return size;
        }

        @Override
        public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt64();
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

        public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64), 2 name (string), 3 oldWealthLevel (int32), 4 wealthLevel
     * (int32), 5 wealth (int64).
     */
    final class ProgressData extends MessageNano {
        private static volatile ProgressData[] _emptyArray;

        public long id;

        public String name;

        public int oldWealthLevel;

        public int wealthLevel;

        public long wealth;

        public static ProgressData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProgressData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProgressData() {
            clear();
        }

        public ProgressData clear() {
            id = 0L;
            name = "";
            oldWealthLevel = 0;
            wealthLevel = 0;
            wealth = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.oldWealthLevel != 0) {
                output.writeInt32(3, this.oldWealthLevel);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(4, this.wealthLevel);
            }
            if (this.wealth != 0L) {
                output.writeInt64(5, this.wealth);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.oldWealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.oldWealthLevel);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.wealthLevel);
            }
            if (this.wealth != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.wealth);
            }
            return size;
        }

        @Override
        public ProgressData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.oldWealthLevel = input.readInt32();
                        break;
                    case 32:
                        this.wealthLevel = input.readInt32();
                        break;
                    case 40:
                        this.wealth = input.readInt64();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ProgressData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProgressData(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ReadMailReq extends MessageNano {
        private static volatile ReadMailReq[] _emptyArray;

        public static ReadMailReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadMailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReadMailReq() {
            clear();
        }

        public ReadMailReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ReadMailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ReadMailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadMailReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ReadMailRsp extends MessageNano {
        private static volatile ReadMailRsp[] _emptyArray;

        public static ReadMailRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReadMailRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReadMailRsp() {
            clear();
        }

        public ReadMailRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ReadMailRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ReadMailRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReadMailRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 playerId (int64).
     */
    final class Result extends MessageNano {
        private static volatile Result[] _emptyArray;

        public String icon;

        public long playerId;

        public static Result[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Result[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Result() {
            clear();
        }

        public Result clear() {
            icon = "";
            playerId = 0L;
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
            return size;
        }

        @Override
        public Result mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Result parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Result(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (repeated EffectGroup.RoomInfo), 2 name (string), 3 page (int32).
     */
    final class RoomPageResult extends MessageNano {
        private static volatile RoomPageResult[] _emptyArray;

        public EffectGroup.RoomInfo[] list;

        public String name;

        public int page;

        public static RoomPageResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomPageResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomPageResult() {
            clear();
        }

        public RoomPageResult clear() {
            list = EffectGroup.RoomInfo.emptyArray();
            name = "";
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    EffectGroup.RoomInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.page != 0) {
                output.writeInt32(3, this.page);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    EffectGroup.RoomInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.page);
            }
            return size;
        }

        @Override
        public RoomPageResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        EffectGroup.RoomInfo[] newArray = new EffectGroup.RoomInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.RoomInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.RoomInfo();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.page = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RoomPageResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomPageResult(), data);
        }
    }

    /**
     * Fields on the wire: 1 roomId (int64), 2 type (int32), 3 url (repeated String).
     */
    final class SaveOssImageListReq extends MessageNano {
        private static volatile SaveOssImageListReq[] _emptyArray;

        public long roomId;

        public int type;

        public String[] url;

        public static SaveOssImageListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SaveOssImageListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SaveOssImageListReq() {
            clear();
        }

        public SaveOssImageListReq clear() {
            roomId = 0L;
            type = 0;
            url = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeInt64(1, this.roomId);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            if (this.url != null && this.url.length > 0) {
                for (int i = 0; i < this.url.length; i++) {
                    String element = this.url[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            if (this.url != null && this.url.length > 0) {
                for (int i = 0; i < this.url.length; i++) {
                    String element = this.url[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SaveOssImageListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.roomId = input.readInt64();
                        break;
                    case 16:
                        this.type = input.readInt32();
                        break;
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.url == null ? 0 : this.url.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.url, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.url = newArray;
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

        public static SaveOssImageListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SaveOssImageListReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SaveOssImageListRsp extends MessageNano {
        private static volatile SaveOssImageListRsp[] _emptyArray;

        public static SaveOssImageListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SaveOssImageListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SaveOssImageListRsp() {
            clear();
        }

        public SaveOssImageListRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SaveOssImageListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SaveOssImageListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SaveOssImageListRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 keyWord (string), 2 page (int32), 3 pageSize (int32).
     */
    final class SearchPlayersReq extends MessageNano {
        private static volatile SearchPlayersReq[] _emptyArray;

        public String keyWord;

        public int page;

        public int pageSize;

        public static SearchPlayersReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchPlayersReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchPlayersReq() {
            clear();
        }

        public SearchPlayersReq clear() {
            keyWord = "";
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.keyWord.equals("")) {
                output.writeString(1, this.keyWord);
            }
            if (this.page != 0) {
                output.writeInt32(2, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(3, this.pageSize);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.keyWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.keyWord);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.pageSize);
            }
            return size;
        }

        @Override
        public SearchPlayersReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.keyWord = input.readString();
                        break;
                    case 16:
                        this.page = input.readInt32();
                        break;
                    case 24:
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

        public static SearchPlayersReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchPlayersReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (repeated EffectGroup.PlayerInfo3).
     */
    final class SearchPlayersRsp extends MessageNano {
        private static volatile SearchPlayersRsp[] _emptyArray;

        public EffectGroup.PlayerInfo3[] list;

        public static SearchPlayersRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchPlayersRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchPlayersRsp() {
            clear();
        }

        public SearchPlayersRsp clear() {
            list = EffectGroup.PlayerInfo3.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    EffectGroup.PlayerInfo3 element = this.list[i];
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
                    EffectGroup.PlayerInfo3 element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SearchPlayersRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        EffectGroup.PlayerInfo3[] newArray = new EffectGroup.PlayerInfo3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.PlayerInfo3();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.PlayerInfo3();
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

        public static SearchPlayersRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchPlayersRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 birthday (string), 2 city (string), 3 mind (string), 4 nickname
     * (string), 5 sex (int32), 6 signature (string), 7 type (int32).
     */
    final class SetUserInfoReq extends MessageNano {
        private static volatile SetUserInfoReq[] _emptyArray;

        public String birthday;

        public String city;

        public String mind;

        public String nickname;

        public int sex;

        public String signature;

        public int type;

        public static SetUserInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetUserInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetUserInfoReq() {
            clear();
        }

        public SetUserInfoReq clear() {
            birthday = "";
            city = "";
            mind = "";
            nickname = "";
            sex = 0;
            signature = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.birthday.equals("")) {
                output.writeString(1, this.birthday);
            }
            if (!this.city.equals("")) {
                output.writeString(2, this.city);
            }
            if (!this.mind.equals("")) {
                output.writeString(3, this.mind);
            }
            if (!this.nickname.equals("")) {
                output.writeString(4, this.nickname);
            }
            if (this.sex != 0) {
                output.writeInt32(5, this.sex);
            }
            if (!this.signature.equals("")) {
                output.writeString(6, this.signature);
            }
            if (this.type != 0) {
                output.writeInt32(7, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.birthday.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.birthday);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.city);
            }
            if (!this.mind.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.mind);
            }
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex);
            }
            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.signature);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.type);
            }
            return size;
        }

        @Override
        public SetUserInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.birthday = input.readString();
                        break;
                    case 18:
                        this.city = input.readString();
                        break;
                    case 26:
                        this.mind = input.readString();
                        break;
                    case 34:
                        this.nickname = input.readString();
                        break;
                    case 40:
                        this.sex = input.readInt32();
                        break;
                    case 50:
                        this.signature = input.readString();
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

        public static SetUserInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetUserInfoReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 newValue (string), 2 oldValue (string), 3 status (int32).
     */
    final class SetUserInfoRsp extends MessageNano {
        private static volatile SetUserInfoRsp[] _emptyArray;

        public String newValue;

        public String oldValue;

        public int status;

        public static SetUserInfoRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetUserInfoRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetUserInfoRsp() {
            clear();
        }

        public SetUserInfoRsp clear() {
            newValue = "";
            oldValue = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.newValue.equals("")) {
                output.writeString(1, this.newValue);
            }
            if (!this.oldValue.equals("")) {
                output.writeString(2, this.oldValue);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.newValue.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.newValue);
            }
            if (!this.oldValue.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.oldValue);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            return size;
        }

        @Override
        public SetUserInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.newValue = input.readString();
                        break;
                    case 18:
                        this.oldValue = input.readString();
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

        public static SetUserInfoRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetUserInfoRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 tagInfo (string).
     */
    final class SetUserTagReq extends MessageNano {
        private static volatile SetUserTagReq[] _emptyArray;

        public String tagInfo;

        public static SetUserTagReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetUserTagReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetUserTagReq() {
            clear();
        }

        public SetUserTagReq clear() {
            tagInfo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.tagInfo.equals("")) {
                output.writeString(1, this.tagInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.tagInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.tagInfo);
            }
            return size;
        }

        @Override
        public SetUserTagReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.tagInfo = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SetUserTagReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetUserTagReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SetUserTagRsp extends MessageNano {
        private static volatile SetUserTagRsp[] _emptyArray;

        public static SetUserTagRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetUserTagRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetUserTagRsp() {
            clear();
        }

        public SetUserTagRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SetUserTagRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SetUserTagRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetUserTagRsp(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class ShowBindPhoneIdsReq extends MessageNano {
        private static volatile ShowBindPhoneIdsReq[] _emptyArray;

        public static ShowBindPhoneIdsReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShowBindPhoneIdsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShowBindPhoneIdsReq() {
            clear();
        }

        public ShowBindPhoneIdsReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ShowBindPhoneIdsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static ShowBindPhoneIdsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShowBindPhoneIdsReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 isOpen (bool), 2 list (repeated PlatformAccount).
     */
    final class ShowBindPhoneIdsRsp extends MessageNano {
        private static volatile ShowBindPhoneIdsRsp[] _emptyArray;

        public boolean isOpen;

        public PlatformAccount[] list;

        public static ShowBindPhoneIdsRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShowBindPhoneIdsRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShowBindPhoneIdsRsp() {
            clear();
        }

        public ShowBindPhoneIdsRsp clear() {
            isOpen = false;
            list = PlatformAccount.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isOpen) {
                output.writeBool(1, this.isOpen);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    PlatformAccount element = this.list[i];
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
            if (this.isOpen) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOpen);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    PlatformAccount element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ShowBindPhoneIdsRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isOpen = input.readBool();
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.list == null ? 0 : this.list.length;
                        PlatformAccount[] newArray = new PlatformAccount[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PlatformAccount();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new PlatformAccount();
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

        public static ShowBindPhoneIdsRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShowBindPhoneIdsRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 banType (int32), 2 opType (int32), 3 playerId (int64), 4 time (int32).
     */
    final class SuperManagerReq extends MessageNano {
        private static volatile SuperManagerReq[] _emptyArray;

        public int banType;

        public int opType;

        public long playerId;

        public int time;

        public static SuperManagerReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SuperManagerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SuperManagerReq() {
            clear();
        }

        public SuperManagerReq clear() {
            banType = 0;
            opType = 0;
            playerId = 0L;
            time = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banType != 0) {
                output.writeInt32(1, this.banType);
            }
            if (this.opType != 0) {
                output.writeInt32(2, this.opType);
            }
            if (this.playerId != 0L) {
                output.writeInt64(3, this.playerId);
            }
            if (this.time != 0) {
                output.writeInt32(4, this.time);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.banType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.banType);
            }
            if (this.opType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.opType);
            }
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
            }
            if (this.time != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.time);
            }
            return size;
        }

        @Override
        public SuperManagerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.banType = input.readInt32();
                        break;
                    case 16:
                        this.opType = input.readInt32();
                        break;
                    case 24:
                        this.playerId = input.readInt64();
                        break;
                    case 32:
                        this.time = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SuperManagerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SuperManagerReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class SuperManagerRsp extends MessageNano {
        private static volatile SuperManagerRsp[] _emptyArray;

        public static SuperManagerRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SuperManagerRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SuperManagerRsp() {
            clear();
        }

        public SuperManagerRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SuperManagerRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SuperManagerRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SuperManagerRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerId (int64), 2 type (int32).
     */
    final class TypeImageListReq extends MessageNano {
        private static volatile TypeImageListReq[] _emptyArray;

        public long playerId;

        public int type;

        public static TypeImageListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TypeImageListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TypeImageListReq() {
            clear();
        }

        public TypeImageListReq clear() {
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
        public TypeImageListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static TypeImageListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TypeImageListReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 pics (repeated Image), 2 type (int32).
     */
    final class TypeImageListRsp extends MessageNano {
        private static volatile TypeImageListRsp[] _emptyArray;

        public Image[] pics;

        public int type;

        public static TypeImageListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TypeImageListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TypeImageListRsp() {
            clear();
        }

        public TypeImageListRsp clear() {
            pics = Image.emptyArray();
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pics != null && this.pics.length > 0) {
                for (int i = 0; i < this.pics.length; i++) {
                    Image element = this.pics[i];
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
            if (this.pics != null && this.pics.length > 0) {
                for (int i = 0; i < this.pics.length; i++) {
                    Image element = this.pics[i];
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
        public TypeImageListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.pics == null ? 0 : this.pics.length;
                        Image[] newArray = new Image[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.pics, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Image();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Image();
                        input.readMessage(newArray[i]);
                        this.pics = newArray;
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

        public static TypeImageListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TypeImageListRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 contents (repeated String), 2 title (string).
     */
    final class UpdateContent extends MessageNano {
        private static volatile UpdateContent[] _emptyArray;

        public String[] contents;

        public String title;

        public static UpdateContent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateContent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateContent() {
            clear();
        }

        public UpdateContent clear() {
            contents = WireFormatNano.EMPTY_STRING_ARRAY;
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.contents != null && this.contents.length > 0) {
                for (int i = 0; i < this.contents.length; i++) {
                    String element = this.contents[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.contents != null && this.contents.length > 0) {
                for (int i = 0; i < this.contents.length; i++) {
                    String element = this.contents[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            return size;
        }

        @Override
        public UpdateContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.contents == null ? 0 : this.contents.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.contents, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.contents = newArray;
                        break;
                    }
                    case 18:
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

        public static UpdateContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateContent(), data);
        }
    }

    /**
     * Fields on the wire: 1 newPasswd1 (string), 2 newPasswd2 (string), 3 oldPasswd (string).
     */
    final class UpdatePasswdReq extends MessageNano {
        private static volatile UpdatePasswdReq[] _emptyArray;

        public String newPasswd1;

        public String newPasswd2;

        public String oldPasswd;

        public static UpdatePasswdReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdatePasswdReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdatePasswdReq() {
            clear();
        }

        public UpdatePasswdReq clear() {
            newPasswd1 = "";
            newPasswd2 = "";
            oldPasswd = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.newPasswd1.equals("")) {
                output.writeString(1, this.newPasswd1);
            }
            if (!this.newPasswd2.equals("")) {
                output.writeString(2, this.newPasswd2);
            }
            if (!this.oldPasswd.equals("")) {
                output.writeString(3, this.oldPasswd);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.newPasswd1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.newPasswd1);
            }
            if (!this.newPasswd2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.newPasswd2);
            }
            if (!this.oldPasswd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.oldPasswd);
            }
            return size;
        }

        @Override
        public UpdatePasswdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.newPasswd1 = input.readString();
                        break;
                    case 18:
                        this.newPasswd2 = input.readString();
                        break;
                    case 26:
                        this.oldPasswd = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UpdatePasswdReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdatePasswdReq(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class UpdatePasswdRsp extends MessageNano {
        private static volatile UpdatePasswdRsp[] _emptyArray;

        public static UpdatePasswdRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdatePasswdRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdatePasswdRsp() {
            clear();
        }

        public UpdatePasswdRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UpdatePasswdRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UpdatePasswdRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdatePasswdRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 type (int32).
     */
    final class UploadImageInfo extends MessageNano {
        private static volatile UploadImageInfo[] _emptyArray;

        public int type;

        public static UploadImageInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UploadImageInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UploadImageInfo() {
            clear();
        }

        public UploadImageInfo clear() {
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
        public UploadImageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UploadImageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UploadImageInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 type (int32).
     */
    final class UploadInfo extends MessageNano {
        private static volatile UploadInfo[] _emptyArray;

        public int type;

        public static UploadInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UploadInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UploadInfo() {
            clear();
        }

        public UploadInfo clear() {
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
        public UploadInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UploadInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UploadInfo(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class UserAuditDetailReq extends MessageNano {
        private static volatile UserAuditDetailReq[] _emptyArray;

        public static UserAuditDetailReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserAuditDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserAuditDetailReq() {
            clear();
        }

        public UserAuditDetailReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public UserAuditDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UserAuditDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAuditDetailReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 icon (string), 2 iconStatus (int32), 3 mind (string), 4 mindStatus
     * (int32), 5 nickName (string), 6 nickNameStatus (int32), 7 sign (string), 8 signStatus
     * (int32).
     */
    final class UserAuditDetailRsp extends MessageNano {
        private static volatile UserAuditDetailRsp[] _emptyArray;

        public String icon;

        public int iconStatus;

        public String mind;

        public int mindStatus;

        public String nickName;

        public int nickNameStatus;

        public String sign;

        public int signStatus;

        public static UserAuditDetailRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserAuditDetailRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserAuditDetailRsp() {
            clear();
        }

        public UserAuditDetailRsp clear() {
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
        public UserAuditDetailRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static UserAuditDetailRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserAuditDetailRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 playerIds (repeated long).
     */
    final class UserHighQualityAuthReq extends MessageNano {
        private static volatile UserHighQualityAuthReq[] _emptyArray;

        public long[] playerIds;

        public static UserHighQualityAuthReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserHighQualityAuthReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserHighQualityAuthReq() {
            clear();
        }

        public UserHighQualityAuthReq clear() {
            playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerIds != null && this.playerIds.length > 0) {
                for (int i = 0; i < this.playerIds.length; i++) {
                    long element = this.playerIds[i];
                    output.writeInt64(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerIds != null && this.playerIds.length > 0) {
                for (int i = 0; i < this.playerIds.length; i++) {
                    long element = this.playerIds[i];
                    size += CodedOutputByteBufferNano.computeInt64Size(1, element);
                }
            }
            return size;
        }

        @Override
        public UserHighQualityAuthReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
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
                    case 10: {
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

        public static UserHighQualityAuthReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserHighQualityAuthReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 list (map).
     */
    final class UserHighQualityAuthRsp extends MessageNano {
        private static volatile UserHighQualityAuthRsp[] _emptyArray;

        public java.util.Map<Long, String> list;

        public static UserHighQualityAuthRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserHighQualityAuthRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserHighQualityAuthRsp() {
            clear();
        }

        public UserHighQualityAuthRsp clear() {
            list = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null) {
                InternalNano.serializeMapField(output, this.list, 1, InternalNano.TYPE_INT64, InternalNano.TYPE_STRING);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null) {
                size += InternalNano.computeMapFieldSize(this.list, 1, InternalNano.TYPE_INT64, InternalNano.TYPE_STRING);
            }
            return size;
        }

        @Override
        public UserHighQualityAuthRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.list = InternalNano.mergeMapEntry(input, this.list, MapFactories.getMapFactory(), InternalNano.TYPE_INT64, InternalNano.TYPE_STRING, null, 8, 18);
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UserHighQualityAuthRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserHighQualityAuthRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 ownerId (int64).
     */
    final class VisitNumReq extends MessageNano {
        private static volatile VisitNumReq[] _emptyArray;

        public long ownerId;

        public static VisitNumReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitNumReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisitNumReq() {
            clear();
        }

        public VisitNumReq clear() {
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
        public VisitNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static VisitNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitNumReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 addNum (int32), 2 totalVisitNum (int32).
     */
    final class VisitNumRsp extends MessageNano {
        private static volatile VisitNumRsp[] _emptyArray;

        public int addNum;

        public int totalVisitNum;

        public static VisitNumRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitNumRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisitNumRsp() {
            clear();
        }

        public VisitNumRsp clear() {
            addNum = 0;
            totalVisitNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.addNum != 0) {
                output.writeInt32(1, this.addNum);
            }
            if (this.totalVisitNum != 0) {
                output.writeInt32(2, this.totalVisitNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.addNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.addNum);
            }
            if (this.totalVisitNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.totalVisitNum);
            }
            return size;
        }

        @Override
        public VisitNumRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.addNum = input.readInt32();
                        break;
                    case 16:
                        this.totalVisitNum = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VisitNumRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitNumRsp(), data);
        }
    }

    /**
     * Fields on the wire: 1 totalVisitNum (int64), 2 addNum (int32), 3 todayVisitor (int32), 4 todayVisitNum (int32).
     */
    final class VisitStats extends MessageNano {
        private static volatile VisitStats[] _emptyArray;

        public long totalVisitNum;

        public int addNum;

        public int todayVisitor;

        public int todayVisitNum;

        public static VisitStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisitStats() {
            clear();
        }

        public VisitStats clear() {
            totalVisitNum = 0L;
            addNum = 0;
            todayVisitor = 0;
            todayVisitNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.totalVisitNum != 0L) {
                output.writeInt64(1, this.totalVisitNum);
            }
            if (this.addNum != 0) {
                output.writeInt32(2, this.addNum);
            }
            if (this.todayVisitor != 0) {
                output.writeInt32(3, this.todayVisitor);
            }
            if (this.todayVisitNum != 0) {
                output.writeInt32(4, this.todayVisitNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.totalVisitNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.totalVisitNum);
            }
            if (this.addNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.addNum);
            }
            if (this.todayVisitor != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.todayVisitor);
            }
            if (this.todayVisitNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.todayVisitNum);
            }
            return size;
        }

        @Override
        public VisitStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.totalVisitNum = input.readInt64();
                        break;
                    case 16:
                        this.addNum = input.readInt32();
                        break;
                    case 24:
                        this.todayVisitor = input.readInt32();
                        break;
                    case 32:
                        this.todayVisitNum = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VisitStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitStats(), data);
        }
    }

    /**
     * Fields on the wire: 1 ownerId (int64), 2 page (int32).
     */
    final class VisitorListReq extends MessageNano {
        private static volatile VisitorListReq[] _emptyArray;

        public long ownerId;

        public int page;

        public static VisitorListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitorListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisitorListReq() {
            clear();
        }

        public VisitorListReq clear() {
            ownerId = 0L;
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.ownerId != 0L) {
                output.writeInt64(1, this.ownerId);
            }
            if (this.page != 0) {
                output.writeInt32(2, this.page);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ownerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.ownerId);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
            }
            return size;
        }

        @Override
        public VisitorListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.ownerId = input.readInt64();
                        break;
                    case 16:
                        this.page = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VisitorListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitorListReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 visitorInfo (repeated EffectGroup.VisitorInfo).
     */
    final class VisitorListRsp extends MessageNano {
        private static volatile VisitorListRsp[] _emptyArray;

        public EffectGroup.VisitorInfo[] visitorInfo;

        public static VisitorListRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitorListRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisitorListRsp() {
            clear();
        }

        public VisitorListRsp clear() {
            visitorInfo = EffectGroup.VisitorInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.visitorInfo != null && this.visitorInfo.length > 0) {
                for (int i = 0; i < this.visitorInfo.length; i++) {
                    EffectGroup.VisitorInfo element = this.visitorInfo[i];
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
            if (this.visitorInfo != null && this.visitorInfo.length > 0) {
                for (int i = 0; i < this.visitorInfo.length; i++) {
                    EffectGroup.VisitorInfo element = this.visitorInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public VisitorListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.visitorInfo == null ? 0 : this.visitorInfo.length;
                        EffectGroup.VisitorInfo[] newArray = new EffectGroup.VisitorInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.visitorInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.VisitorInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.VisitorInfo();
                        input.readMessage(newArray[i]);
                        this.visitorInfo = newArray;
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

        public static VisitorListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitorListRsp(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class VisitorOptLimitReq extends MessageNano {
        private static volatile VisitorOptLimitReq[] _emptyArray;

        public static VisitorOptLimitReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitorOptLimitReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisitorOptLimitReq() {
            clear();
        }

        public VisitorOptLimitReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public VisitorOptLimitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static VisitorOptLimitReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitorOptLimitReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 id (int64), 2 optType (int32), 3 ownId (int64), 4 page (int32), 5
     * visitorId (int64).
     */
    final class VisitorOptReq extends MessageNano {
        private static volatile VisitorOptReq[] _emptyArray;

        public long id;

        public int optType;

        public long ownId;

        public int page;

        public long visitorId;

        public static VisitorOptReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitorOptReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisitorOptReq() {
            clear();
        }

        public VisitorOptReq clear() {
            id = 0L;
            optType = 0;
            ownId = 0L;
            page = 0;
            visitorId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (this.optType != 0) {
                output.writeInt32(2, this.optType);
            }
            if (this.ownId != 0L) {
                output.writeInt64(3, this.ownId);
            }
            if (this.page != 0) {
                output.writeInt32(4, this.page);
            }
            if (this.visitorId != 0L) {
                output.writeInt64(5, this.visitorId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.optType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.optType);
            }
            if (this.ownId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.ownId);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.page);
            }
            if (this.visitorId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.visitorId);
            }
            return size;
        }

        @Override
        public VisitorOptReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 16:
                        this.optType = input.readInt32();
                        break;
                    case 24:
                        this.ownId = input.readInt64();
                        break;
                    case 32:
                        this.page = input.readInt32();
                        break;
                    case 40:
                        this.visitorId = input.readInt64();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VisitorOptReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitorOptReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 code (int32).
     */
    final class VisitorOptRsp extends MessageNano {
        private static volatile VisitorOptRsp[] _emptyArray;

        public int code;

        public static VisitorOptRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitorOptRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisitorOptRsp() {
            clear();
        }

        public VisitorOptRsp clear() {
            code = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            return size;
        }

        @Override
        public VisitorOptRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.code = input.readInt32();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VisitorOptRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitorOptRsp(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class VisitorStatReq extends MessageNano {
        private static volatile VisitorStatReq[] _emptyArray;

        public static VisitorStatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisitorStatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisitorStatReq() {
            clear();
        }

        public VisitorStatReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public VisitorStatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static VisitorStatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisitorStatReq(), data);
        }
    }
}
