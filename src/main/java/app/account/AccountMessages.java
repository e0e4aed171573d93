/*
 * Defines a set of protocol-buffer messages for the nano runtime, each a mutable class with public
 * fields that encodes itself to and decodes itself from the protobuf wire format. Each class calls
 * reset from its constructor. writeTo emits only the fields that differ from their defaults, in
 * field-number order. computeSerializedSize predicts the same byte count with the same tests, and
 * readFrom dispatches on each tag until the input ends. LoginWrapperMessage embeds a
 * LoginRequestMessage, and InviteGoldListMessage embeds an array of FriendGoldInfo, so those
 * parents size and write their children as length-prefixed records. The only shared state is
 * cachedSize, which reset clears to -1, plus the one cached empty FriendGoldInfo array.
 */
package app.account;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * The nested classes of an interface are implicitly public and static, so callers create them as
 * new AccountMessages.BindStatusMessage() without an outer instance; the interface itself declares
 * no methods and only groups the message types.
 */
public interface AccountMessages {
    /**
     * Carries two booleans as varint fields 1 and 2; with isRegister true and isBind false only
     * field 1 is written, as the tag byte 08 followed by 01, so the message is two bytes long, and
     * with both false it encodes to zero bytes.
     */
    final class BindStatusMessage extends MessageNano {

        public boolean isRegister;
        public boolean isBind;

        /**
         * Going through reset means a fresh instance and a reset instance start from exactly the
         * same state, including the cachedSize marker, so the defaults live in one place.
         */
        public BindStatusMessage() {
            reset();
        }

        /**
         * readFrom merges into whatever the fields already hold instead of clearing them first, so
         * an instance reused for a second message must be reset before reading, or fields absent
         * from the new bytes keep their old values; returning this lets the call be chained.
         */
        public AccountMessages.BindStatusMessage reset() {
            isRegister = false;
            isBind = false;
            // A negative cachedSize tells the nano base class that the size is unknown, so
            // getCachedSize recomputes it through computeSerializedSize before using it; reset
            // sets it because the field values it measured have just changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // False is the proto3 default, so it is left off the wire; a reader that starts from
            // reset already holds false, and the round trip still gives the same value.
            if (isRegister != false) {
                output.writeBool(1, isRegister);
            }
            if (isBind != false) {
                output.writeBool(2, isBind);
            }
            // The base MessageNano writes nothing here, and readFrom skips unknown fields rather
            // than storing them, so fields this class does not know are lost when a parsed message
            // is written out again.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The sum must follow writeTo test for test and field for field: an enclosing message
            // uses this number as its length prefix, so any mismatch corrupts everything after it.
            int size = super.computeSerializedSize();
            if (isRegister != false) {
                // computeBoolSize counts one tag byte for field numbers 1 to 15 plus one value
                // byte, so a true flag here adds exactly 2 bytes, and the whole message is at most
                // 4 bytes.
                size += CodedOutputByteBufferNano.computeBoolSize(1, isRegister);
            }
            if (isBind != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isBind);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Only forwards to readFrom, which returns the concrete type, so callers that hold
            // this class avoid a cast while the MessageNano contract is still met.
            return readFrom(input);
        }

        /**
         * Loops until readTag returns 0, which marks the end of the input or of the enclosing
         * length-limited record; if the same field appears twice, the later value overwrites the
         * earlier, following protobuf rules for scalar fields.
         */
        public AccountMessages.BindStatusMessage readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag packs the field number and wire type as number*8+type, so 8 is field 1 as
                // a varint and 16 is field 2 as a varint; the case labels below are these packed
                // values, not field numbers.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips the payload of a field this class does not know
                        // and returns false only on an end-group tag, which ends the message; Java
                        // matches switch cases by value, so placing default first does not shadow
                        // the later cases.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        isRegister = input.readBool();
                        break;
                    }
                    case 16: {
                        isBind = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds one boolean at field 1; true encodes as the two bytes 08 01 and false encodes as
     * nothing, so an empty byte array decodes to isFirst false.
     */
    final class FirstFlagMessage extends MessageNano {

        public boolean isFirst;

        public FirstFlagMessage() {
            reset();
        }

        public AccountMessages.FirstFlagMessage reset() {
            isFirst = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Omitting false keeps the encoded message empty in the common case; the reader
            // restores false through reset, not from the stream.
            if (isFirst != false) {
                output.writeBool(1, isFirst);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (isFirst != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isFirst);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Reading a stream that holds field 1 twice, first true then false, ends with isFirst
         * false, because each occurrence is assigned in turn and the last one wins.
         */
        public AccountMessages.FirstFlagMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        isFirst = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Encodes a 64-bit number at field 1, a 32-bit number at field 2 and a string at field 3; with
     * playerId 300, type 0 and an empty extend the output is 3 bytes: one tag byte and a two-byte
     * varint for 300.
     */
    final class PlayerExtendMessage extends MessageNano {

        public long playerId;
        public int type;
        /**
         * This and every other string field must stay non-null, since writeTo and
         * computeSerializedSize call equals on it; reset and readString both leave a real string
         * in it.
         */
        public String extend;

        public PlayerExtendMessage() {
            reset();
        }

        public AccountMessages.PlayerExtendMessage reset() {
            playerId = 0L;
            type = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // int64 values are written as plain varints, 7 bits per byte, so 300 needs two bytes
            // and any negative playerId takes ten bytes, because the sign bits fill the top of the
            // 64-bit value.
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            // writeInt32 sign-extends a negative value to 64 bits before varint encoding, so type
            // -1 costs 11 bytes with its tag, while 1 costs 2.
            if (type != 0) {
                output.writeInt32(2, type);
            }
            // An empty string is the default and is skipped; a reader cannot tell an empty extend
            // from an absent one, since both end as "".
            if (!extend.equals("")) {
                output.writeString(3, extend);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (!extend.equals("")) {
                // A string costs its tag byte, a varint holding its UTF-8 byte length, and then
                // the bytes, so "abc" at field 3 adds 1+1+3 = 5 bytes, and a non-ASCII character
                // adds more than one byte.
                size += CodedOutputByteBufferNano.computeStringSize(3, extend);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.PlayerExtendMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        type = input.readInt32();
                        break;
                    }
                    // 26 is field 3 with wire type 2, which marks a length-prefixed record;
                    // readString reads that length and then decodes the bytes as UTF-8.
                    case 26: {
                        extend = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Pairs a 64-bit number at field 1 with a flag at field 2; playerId 5 with day true encodes as
     * the four bytes 08 05 10 01, and playerId 0 with day false encodes as nothing.
     */
    final class PlayerDayMessage extends MessageNano {

        public long playerId;
        public boolean day;

        public PlayerDayMessage() {
            reset();
        }

        public AccountMessages.PlayerDayMessage reset() {
            playerId = 0L;
            day = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            // Only true is written, and readFrom starts from false, so a missing field 2 and an
            // explicit false decode alike.
            if (day != false) {
                output.writeBool(2, day);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (day != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, day);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Fields arriving out of order, such as field 2 before field 1, are still read correctly,
         * since each tag selects its case on its own.
         */
        public AccountMessages.PlayerDayMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        day = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no fields and overrides neither writeTo nor computeSerializedSize, so the base class
     * writes nothing and reports a size of 0; it serves as an empty body wherever a message type
     * is required.
     */
    final class BlankMessage extends MessageNano {

        public BlankMessage() {
            reset();
        }

        public AccountMessages.BlankMessage reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Any tag other than 0 falls to default and is skipped, so this class accepts the bytes of
         * any message without error and keeps nothing from them.
         */
        public AccountMessages.BlankMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
    }

    /**
     * Behaves the same as BlankMessage on the wire: nothing is written and all input is skipped,
     * so bytes produced by either class parse as the other.
     */
    final class PlaceholderMessage extends MessageNano {

        public PlaceholderMessage() {
            reset();
        }

        public PlaceholderMessage reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * The loop runs until the end of input or an end-group tag; an input that stops partway
         * through a field makes the library's read calls throw IOException rather than return.
         */
        public PlaceholderMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
    }

    /**
     * Carries one 32-bit code at field 1 and three strings at fields 2 to 4; tags 8, 18, 26 and 34
     * follow number*8+type, with type 0 for the code and type 2 for each string.
     */
    final class ErrorResultMessage extends MessageNano {

        public int code;
        public String detail;
        public String data;
        public String redirectUrl;

        public ErrorResultMessage() {
            reset();
        }

        public AccountMessages.ErrorResultMessage reset() {
            code = 0;
            detail = "";
            data = "";
            redirectUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A code of 0 is never written, so a reader cannot tell code 0 from a missing code;
            // both decode to 0 after reset.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!detail.equals("")) {
                output.writeString(2, detail);
            }
            if (!data.equals("")) {
                output.writeString(3, data);
            }
            if (!redirectUrl.equals("")) {
                output.writeString(4, redirectUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Every string adds its own length prefix, so a detail of 200 bytes costs 1 tag byte
            // plus a 2-byte length varint plus 200 bytes, 203 in total.
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, detail);
            }
            if (!data.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, data);
            }
            if (!redirectUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, redirectUrl);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.ErrorResultMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        detail = input.readString();
                        break;
                    }
                    case 26: {
                        data = input.readString();
                        break;
                    }
                    // 34 is field 4 with wire type 2, so redirectUrl is read as a length-prefixed
                    // UTF-8 string.
                    case 34: {
                        redirectUrl = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds eleven fields numbered 1 to 11: five 32-bit numbers and six strings, with tags 8, 18,
     * 26, 32, 40, 48, 58, 66, 74, 82 and 90 in field order.
     */
    final class DeviceLoginMessage extends MessageNano {

        /**
         * Written as-is by writeTo, but readFrom stores only 0 through 8, so a value such as 9 set
         * here is written out and then dropped when this class reads it back.
         */
        public int loginType;
        public String value;
        public String deviceId;
        /**
         * readFrom keeps only 0, 1, 20, 40, 80, 90 and 100 for this field; writeTo has no such
         * check.
         */
        public int deviceType;
        public int channel;
        public int country;
        public String phone;
        public String smsCode;
        public String clanCode;
        public String packageId;
        public String clanInvitationCode;

        public DeviceLoginMessage() {
            reset();
        }

        public AccountMessages.DeviceLoginMessage reset() {
            loginType = 0;
            value = "";
            deviceId = "";
            deviceType = 0;
            channel = 0;
            country = 0;
            phone = "";
            smsCode = "";
            clanCode = "";
            packageId = "";
            clanInvitationCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order; the reader does not depend on
            // that order, but keeping writeTo and computeSerializedSize in the same sequence makes
            // them easy to check against each other.
            if (loginType != 0) {
                output.writeInt32(1, loginType);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            if (!deviceId.equals("")) {
                output.writeString(3, deviceId);
            }
            if (deviceType != 0) {
                output.writeInt32(4, deviceType);
            }
            if (channel != 0) {
                output.writeInt32(5, channel);
            }
            if (country != 0) {
                output.writeInt32(6, country);
            }
            if (!phone.equals("")) {
                output.writeString(7, phone);
            }
            if (!smsCode.equals("")) {
                output.writeString(8, smsCode);
            }
            if (!clanCode.equals("")) {
                output.writeString(9, clanCode);
            }
            if (!packageId.equals("")) {
                output.writeString(10, packageId);
            }
            if (!clanInvitationCode.equals("")) {
                output.writeString(11, clanInvitationCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (loginType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, loginType);
            }
            // Strings longer than 127 UTF-8 bytes need a two-byte length varint, so a 128-byte
            // value adds 1+2+128 = 131 bytes.
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, deviceId);
            }
            if (deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, deviceType);
            }
            if (channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, channel);
            }
            if (country != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, country);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, phone);
            }
            if (!smsCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, smsCode);
            }
            if (!clanCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, clanCode);
            }
            if (!packageId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, packageId);
            }
            if (!clanInvitationCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, clanInvitationCode);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.DeviceLoginMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Inside this block the local int named value hides the String field of the
                    // same name, so loginType is assigned from the number just read; the String
                    // field is set only in case 18.
                    case 8: {
                        // Values outside the known login types are ignored.
                        int value = input.readInt32();
                        // The varint is consumed even when rejected: reading 9 leaves loginType at
                        // its earlier value, 0 after reset, and parsing goes on with the next tag.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                loginType = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                    case 26: {
                        deviceId = input.readString();
                        break;
                    }
                    // 32 is field 4 as a varint; the value read is kept only if it is one of the
                    // listed numbers, so 2 or 50 leave deviceType unchanged.
                    case 32: {
                        // Values outside the known device types are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100: {
                                deviceType = value;
                                break;
                            }
                        }
                        break;
                    }
                    // channel and country are stored without any range check, so any 32-bit value,
                    // negative ones included, round-trips.
                    case 40: {
                        channel = input.readInt32();
                        break;
                    }
                    case 48: {
                        country = input.readInt32();
                        break;
                    }
                    // 58 is field 7 with wire type 2 (7*8+2), the first string here whose field
                    // number is above 3.
                    case 58: {
                        phone = input.readString();
                        break;
                    }
                    case 66: {
                        smsCode = input.readString();
                        break;
                    }
                    case 74: {
                        clanCode = input.readString();
                        break;
                    }
                    case 82: {
                        packageId = input.readString();
                        break;
                    }
                    // 90 is field 11 with wire type 2 (11*8+2), a tag value unrelated to the
                    // deviceType value 90 accepted in the case 32 block above.
                    case 90: {
                        clanInvitationCode = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds a 32-bit number at field 1 and four strings at fields 2 to 5; an instance with only
     * phoneNo set to a 10-character ASCII string encodes to 1+1+10 = 12 bytes.
     */
    final class PhoneCredentialMessage extends MessageNano {

        public int country;
        public String phoneNo;
        public String smsToken;
        public String password;
        public String sign;

        public PhoneCredentialMessage() {
            reset();
        }

        public AccountMessages.PhoneCredentialMessage reset() {
            country = 0;
            phoneNo = "";
            smsToken = "";
            password = "";
            sign = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (country != 0) {
                output.writeInt32(1, country);
            }
            // Every string is checked against "" separately, so any subset of the four may be
            // absent and each reads back as an empty string.
            if (!phoneNo.equals("")) {
                output.writeString(2, phoneNo);
            }
            if (!smsToken.equals("")) {
                output.writeString(3, smsToken);
            }
            if (!password.equals("")) {
                output.writeString(4, password);
            }
            if (!sign.equals("")) {
                output.writeString(5, sign);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (country != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, country);
            }
            if (!phoneNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, phoneNo);
            }
            if (!smsToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, smsToken);
            }
            if (!password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, password);
            }
            if (!sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, sign);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.PhoneCredentialMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        country = input.readInt32();
                        break;
                    }
                    case 18: {
                        phoneNo = input.readString();
                        break;
                    }
                    case 26: {
                        smsToken = input.readString();
                        break;
                    }
                    case 34: {
                        password = input.readString();
                        break;
                    }
                    // 42 is field 5 with wire type 2 (5*8+2).
                    case 42: {
                        sign = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries a number at field 1, two strings at fields 2 and 3, and a flag at field 4; the flag
     * uses tag 32, which is 4*8+0, a varint.
     */
    final class SmsRegisterMessage extends MessageNano {

        public int country;
        public String phone;
        public String smsCode;
        public boolean isRegister;

        public SmsRegisterMessage() {
            reset();
        }

        public AccountMessages.SmsRegisterMessage reset() {
            country = 0;
            phone = "";
            smsCode = "";
            isRegister = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (country != 0) {
                output.writeInt32(1, country);
            }
            if (!phone.equals("")) {
                output.writeString(2, phone);
            }
            if (!smsCode.equals("")) {
                output.writeString(3, smsCode);
            }
            // A false flag is omitted, so a message with only country 86 set encodes as 08 56, two
            // bytes.
            if (isRegister != false) {
                output.writeBool(4, isRegister);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (country != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, country);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, phone);
            }
            if (!smsCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, smsCode);
            }
            if (isRegister != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, isRegister);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.SmsRegisterMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        country = input.readInt32();
                        break;
                    }
                    case 18: {
                        phone = input.readString();
                        break;
                    }
                    case 26: {
                        smsCode = input.readString();
                        break;
                    }
                    // readBool treats any non-zero varint as true, so a writer sending 2 for this
                    // field still gives true.
                    case 32: {
                        isRegister = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Unlike the other classes here, loginType is a string at field 5 (tag 42) and not a filtered
     * number, so any text round-trips without a check.
     */
    final class LoginCredentialMessage extends MessageNano {

        public int country;
        public String value;
        public String password;
        public String sign;
        public String loginType;

        public LoginCredentialMessage() {
            reset();
        }

        public AccountMessages.LoginCredentialMessage reset() {
            country = 0;
            value = "";
            password = "";
            sign = "";
            loginType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (country != 0) {
                output.writeInt32(1, country);
            }
            // value, password, sign and loginType are all length-prefixed strings, so the encoded
            // size grows with their UTF-8 byte lengths, while country adds at most 11 bytes.
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            if (!password.equals("")) {
                output.writeString(3, password);
            }
            if (!sign.equals("")) {
                output.writeString(4, sign);
            }
            if (!loginType.equals("")) {
                output.writeString(5, loginType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (country != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, country);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            if (!password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, password);
            }
            if (!sign.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, sign);
            }
            if (!loginType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, loginType);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.LoginCredentialMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        country = input.readInt32();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                    case 26: {
                        password = input.readString();
                        break;
                    }
                    case 34: {
                        sign = input.readString();
                        break;
                    }
                    case 42: {
                        loginType = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds twelve fields numbered 1 to 11 and 13, with no field 12; the reader has no case for
     * tag 98 or 96, so field 12 data from any writer is skipped.
     */
    final class RegisterMessage extends MessageNano {

        public int country;
        public String phone;
        public String smsCode;
        public String deviceId;
        public int deviceType;
        public int channel;
        public String password;
        public String nickname;
        public int sex;
        public String clanCode;
        public String packageId;
        public String clanInvitationCode;

        public RegisterMessage() {
            reset();
        }

        public AccountMessages.RegisterMessage reset() {
            country = 0;
            phone = "";
            smsCode = "";
            deviceId = "";
            deviceType = 0;
            channel = 0;
            password = "";
            nickname = "";
            sex = 0;
            clanCode = "";
            packageId = "";
            clanInvitationCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (country != 0) {
                output.writeInt32(1, country);
            }
            if (!phone.equals("")) {
                output.writeString(2, phone);
            }
            if (!smsCode.equals("")) {
                output.writeString(3, smsCode);
            }
            if (!deviceId.equals("")) {
                output.writeString(4, deviceId);
            }
            if (deviceType != 0) {
                output.writeInt32(5, deviceType);
            }
            if (channel != 0) {
                output.writeInt32(6, channel);
            }
            if (!password.equals("")) {
                output.writeString(7, password);
            }
            if (!nickname.equals("")) {
                output.writeString(8, nickname);
            }
            // sex is written whenever it is non-zero, but readFrom keeps only 1 and 2 besides 0,
            // so a value like 3 is dropped when read back by this class.
            if (sex != 0) {
                output.writeInt32(9, sex);
            }
            if (!clanCode.equals("")) {
                output.writeString(10, clanCode);
            }
            if (!packageId.equals("")) {
                output.writeString(11, packageId);
            }
            if (!clanInvitationCode.equals("")) {
                // Field 13 as a string gives tag 13*8+2 = 106, still a single tag byte because
                // field numbers up to 15 fit in one byte.
                output.writeString(13, clanInvitationCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (country != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, country);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, phone);
            }
            if (!smsCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, smsCode);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, deviceId);
            }
            if (deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, deviceType);
            }
            if (channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, channel);
            }
            if (!password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, password);
            }
            if (!nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, nickname);
            }
            if (sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, sex);
            }
            if (!clanCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, clanCode);
            }
            if (!packageId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, packageId);
            }
            if (!clanInvitationCode.equals("")) {
                // Must use field 13 like writeTo; if the numbers differed, the predicted size
                // would still match but readers would look for the wrong tag.
                size += CodedOutputByteBufferNano.computeStringSize(13, clanInvitationCode);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.RegisterMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        country = input.readInt32();
                        break;
                    }
                    case 18: {
                        phone = input.readString();
                        break;
                    }
                    case 26: {
                        smsCode = input.readString();
                        break;
                    }
                    case 34: {
                        deviceId = input.readString();
                        break;
                    }
                    // 40 is field 5 as a varint; the accepted device-type values are the same
                    // seven as in DeviceLoginMessage, and any other value leaves deviceType as it
                    // was.
                    case 40: {
                        // Values outside the known device types are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100: {
                                deviceType = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 48: {
                        channel = input.readInt32();
                        break;
                    }
                    case 58: {
                        password = input.readString();
                        break;
                    }
                    case 66: {
                        nickname = input.readString();
                        break;
                    }
                    // 72 is field 9 as a varint (9*8+0); only 0, 1 and 2 are stored, so reading 3
                    // keeps the earlier sex value.
                    case 72: {
                        // Values outside the known sex values are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                                sex = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 82: {
                        clanCode = input.readString();
                        break;
                    }
                    case 90: {
                        packageId = input.readString();
                        break;
                    }
                    // 106 is field 13 with wire type 2, matching the number used by writeTo.
                    case 106: {
                        clanInvitationCode = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Combines a number at field 1, a string at field 2 and a flag at field 3; the flag's tag is
     * 24 (3*8+0).
     */
    final class PhoneBindMessage extends MessageNano {

        public int country;
        public String phone;
        public boolean isBind;

        public PhoneBindMessage() {
            reset();
        }

        public AccountMessages.PhoneBindMessage reset() {
            country = 0;
            phone = "";
            isBind = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (country != 0) {
                output.writeInt32(1, country);
            }
            if (!phone.equals("")) {
                output.writeString(2, phone);
            }
            // With isBind false and country 0, only the phone string is written, so an empty phone
            // as well gives a zero-byte message.
            if (isBind != false) {
                output.writeBool(3, isBind);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (country != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, country);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, phone);
            }
            if (isBind != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isBind);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.PhoneBindMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        country = input.readInt32();
                        break;
                    }
                    case 18: {
                        phone = input.readString();
                        break;
                    }
                    case 24: {
                        isBind = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Places a string at field 1 (tag 10 = 1*8+2), another at field 2 and a number at field 3 (tag
     * 24).
     */
    final class DeviceTokenMessage extends MessageNano {

        public String token;
        public String deviceId;
        public int deviceType;

        public DeviceTokenMessage() {
            reset();
        }

        public AccountMessages.DeviceTokenMessage reset() {
            token = "";
            deviceId = "";
            deviceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!token.equals("")) {
                output.writeString(1, token);
            }
            if (!deviceId.equals("")) {
                output.writeString(2, deviceId);
            }
            if (deviceType != 0) {
                output.writeInt32(3, deviceType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, token);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, deviceId);
            }
            if (deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, deviceType);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.DeviceTokenMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        token = input.readString();
                        break;
                    }
                    case 18: {
                        deviceId = input.readString();
                        break;
                    }
                    // Here deviceType is stored exactly as read, with no accepted-value list, so
                    // any 32-bit value round-trips, unlike the checked device types in
                    // DeviceLoginMessage, RegisterMessage and SmsSendMessage.
                    case 24: {
                        deviceType = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds seven fields numbered 1 to 7: three numbers and four strings, with tags 8, 18, 26, 34,
     * 40, 48 and 58.
     */
    final class SmsSendMessage extends MessageNano {

        public int country;
        public String phone;
        public String smsToken;
        public String deviceId;
        public int deviceType;
        public int channel;
        public String smsCode;

        public SmsSendMessage() {
            reset();
        }

        public AccountMessages.SmsSendMessage reset() {
            country = 0;
            phone = "";
            smsToken = "";
            deviceId = "";
            deviceType = 0;
            channel = 0;
            smsCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (country != 0) {
                output.writeInt32(1, country);
            }
            if (!phone.equals("")) {
                output.writeString(2, phone);
            }
            if (!smsToken.equals("")) {
                output.writeString(3, smsToken);
            }
            if (!deviceId.equals("")) {
                output.writeString(4, deviceId);
            }
            if (deviceType != 0) {
                output.writeInt32(5, deviceType);
            }
            if (channel != 0) {
                output.writeInt32(6, channel);
            }
            // smsCode is the last field written; writeTo and computeSerializedSize both end with
            // it before the base class adds nothing further.
            if (!smsCode.equals("")) {
                output.writeString(7, smsCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (country != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, country);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, phone);
            }
            if (!smsToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, smsToken);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, deviceId);
            }
            if (deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, deviceType);
            }
            if (channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, channel);
            }
            if (!smsCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, smsCode);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.SmsSendMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        country = input.readInt32();
                        break;
                    }
                    case 18: {
                        phone = input.readString();
                        break;
                    }
                    case 26: {
                        smsToken = input.readString();
                        break;
                    }
                    case 34: {
                        deviceId = input.readString();
                        break;
                    }
                    // Uses the same seven accepted device-type values as DeviceLoginMessage; a
                    // rejected value has its bytes consumed and is otherwise ignored.
                    case 40: {
                        // Values outside the known device types are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100: {
                                deviceType = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 48: {
                        channel = input.readInt32();
                        break;
                    }
                    // 58 is field 7 with wire type 2, the string that closes the field list.
                    case 58: {
                        smsCode = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps a single string at field 1 under tag 10; a two-character ASCII token encodes as tag,
     * length and two bytes, 4 bytes in all, and an empty token as nothing.
     */
    final class SmsTokenMessage extends MessageNano {

        public String smsToken;

        public SmsTokenMessage() {
            reset();
        }

        public AccountMessages.SmsTokenMessage reset() {
            smsToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!smsToken.equals("")) {
                output.writeString(1, smsToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!smsToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, smsToken);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Two tag-10 records in one input leave the second string in smsToken, because each
         * occurrence replaces the previous one.
         */
        public AccountMessages.SmsTokenMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        smsToken = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries a number at field 1 and two strings at fields 2 and 3, under tags 8, 18 and 26.
     */
    final class SmsCodeMessage extends MessageNano {

        public int country;
        public String phoneNo;
        public String smsCode;

        public SmsCodeMessage() {
            reset();
        }

        public AccountMessages.SmsCodeMessage reset() {
            country = 0;
            phoneNo = "";
            smsCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (country != 0) {
                output.writeInt32(1, country);
            }
            if (!phoneNo.equals("")) {
                output.writeString(2, phoneNo);
            }
            if (!smsCode.equals("")) {
                output.writeString(3, smsCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (country != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, country);
            }
            if (!phoneNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, phoneNo);
            }
            if (!smsCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, smsCode);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * A stream holding only tag 26 sets smsCode and leaves country 0 and phoneNo empty from
         * the constructor's reset.
         */
        public AccountMessages.SmsCodeMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        country = input.readInt32();
                        break;
                    }
                    case 18: {
                        phoneNo = input.readString();
                        break;
                    }
                    case 26: {
                        smsCode = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds ten fields numbered 1 to 10: seven strings and three numbers; tags run 10, 18, 26, 34,
     * 40, 48, 56, 66, 74 and 82.
     */
    final class ThirdPartyLoginMessage extends MessageNano {

        public String code;
        public String accessToken;
        public String appId;
        public String deviceId;
        public int deviceType;
        public int channel;
        public int loginType;
        public String identityToken;
        public String authorizationCode;
        public String fullName;

        public ThirdPartyLoginMessage() {
            reset();
        }

        public AccountMessages.ThirdPartyLoginMessage reset() {
            code = "";
            accessToken = "";
            appId = "";
            deviceId = "";
            deviceType = 0;
            channel = 0;
            loginType = 0;
            identityToken = "";
            authorizationCode = "";
            fullName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!code.equals("")) {
                output.writeString(1, code);
            }
            if (!accessToken.equals("")) {
                output.writeString(2, accessToken);
            }
            if (!appId.equals("")) {
                output.writeString(3, appId);
            }
            if (!deviceId.equals("")) {
                output.writeString(4, deviceId);
            }
            if (deviceType != 0) {
                output.writeInt32(5, deviceType);
            }
            if (channel != 0) {
                output.writeInt32(6, channel);
            }
            // loginType is written whenever it is non-zero, though readFrom keeps only 0 to 8, so
            // other values do not survive a round trip through this class.
            if (loginType != 0) {
                output.writeInt32(7, loginType);
            }
            if (!identityToken.equals("")) {
                output.writeString(8, identityToken);
            }
            if (!authorizationCode.equals("")) {
                output.writeString(9, authorizationCode);
            }
            if (!fullName.equals("")) {
                output.writeString(10, fullName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, code);
            }
            if (!accessToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, accessToken);
            }
            if (!appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, appId);
            }
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, deviceId);
            }
            if (deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, deviceType);
            }
            if (channel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, channel);
            }
            if (loginType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, loginType);
            }
            if (!identityToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, identityToken);
            }
            if (!authorizationCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, authorizationCode);
            }
            if (!fullName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, fullName);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.ThirdPartyLoginMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        code = input.readString();
                        break;
                    }
                    case 18: {
                        accessToken = input.readString();
                        break;
                    }
                    case 26: {
                        appId = input.readString();
                        break;
                    }
                    case 34: {
                        deviceId = input.readString();
                        break;
                    }
                    // deviceType is taken without filtering here, while the login type at tag 56
                    // goes through a check, so the two numbers are treated differently on read.
                    case 40: {
                        deviceType = input.readInt32();
                        break;
                    }
                    case 48: {
                        channel = input.readInt32();
                        break;
                    }
                    // 56 is field 7 as a varint (7*8+0); the accepted range 0 to 8 matches the
                    // other login-type fields in this interface.
                    case 56: {
                        // Values outside the known login types are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                loginType = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 66: {
                        identityToken = input.readString();
                        break;
                    }
                    case 74: {
                        authorizationCode = input.readString();
                        break;
                    }
                    case 82: {
                        fullName = input.readString();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Wraps a nested LoginRequestMessage at field 2 beside a flag at field 1, a number at field 3
     * and a string at field 4.
     */
    final class LoginWrapperMessage extends MessageNano {

        public boolean isRegister;
        /**
         * Null means the nested message is absent; writeTo and computeSerializedSize skip it, and
         * readFrom creates it only when tag 18 arrives.
         */
        public AccountMessages.LoginRequestMessage login;
        public int loginType;
        public String value;

        public LoginWrapperMessage() {
            reset();
        }

        public AccountMessages.LoginWrapperMessage reset() {
            isRegister = false;
            login = null;
            loginType = 0;
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (isRegister != false) {
                output.writeBool(1, isRegister);
            }
            if (login != null) {
                // Writes tag 18, then the nested message's length, then its bytes; the length
                // comes from the nested message's cached size, which computeMessageSize in
                // computeSerializedSize refreshes, so sizing the wrapper first, as toByteArray
                // does, keeps the two in step.
                output.writeMessage(2, login);
            }
            if (loginType != 0) {
                output.writeInt32(3, loginType);
            }
            if (!value.equals("")) {
                output.writeString(4, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (isRegister != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isRegister);
            }
            if (login != null) {
                // computeMessageSize adds the tag byte, the length varint and the nested size, so
                // a nested message of 10 bytes costs 12 bytes here.
                size += CodedOutputByteBufferNano.computeMessageSize(2, login);
            }
            if (loginType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, loginType);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, value);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.LoginWrapperMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        isRegister = input.readBool();
                        break;
                    }
                    case 18: {
                        // An existing instance is reused, so a second field-2 record merges into
                        // the first: scalar fields in the later record replace earlier ones and
                        // map entries add up, following protobuf rules for embedded messages.
                        if (login == null) {
                            login = new AccountMessages.LoginRequestMessage();
                        }
                        // readMessage limits reading to the record's length, so the nested
                        // readFrom sees tag 0 at the record's end and returns without consuming
                        // the wrapper's later fields.
                        input.readMessage(login);
                        break;
                    }
                    // The local int value hides the String field value for this block only; case
                    // 34 still writes the String field.
                    case 24: {
                        // Values outside the known login types are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                loginType = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds a token string at field 1, a flag at field 2, a signed 64-bit id at field 3, a
     * string-to-string map at field 4 and a checked login type at field 5.
     */
    final class LoginRequestMessage extends MessageNano {

        public String loginToken;
        public boolean isNew;
        public long userId;
        /**
         * Null stands for no entries; reset sets null rather than an empty map, and readFrom
         * creates the map through the map factory on the first entry.
         */
        public Map<String, String> extends_;
        public int loginType;

        public LoginRequestMessage() {
            reset();
        }

        public AccountMessages.LoginRequestMessage reset() {
            loginToken = "";
            isNew = false;
            userId = 0L;
            extends_ = null;
            loginType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!loginToken.equals("")) {
                output.writeString(1, loginToken);
            }
            if (isNew != false) {
                output.writeBool(2, isNew);
            }
            if (userId != 0L) {
                // writeSInt64 zigzag-encodes the id, so -1 becomes 1, 1 becomes 2 and -2 becomes
                // 3, which keeps small negative ids to one or two bytes instead of ten.
                output.writeSInt64(3, userId);
            }
            if (this.extends_ != null) {
                // Each map entry is written as its own field-4 length-prefixed record holding a
                // key and a value; a null map is skipped, and an empty map would produce no
                // records anyway.
                InternalNano.serializeMapField(output, this.extends_,
                        4, 9, 9);
            }
            if (loginType != 0) {
                output.writeInt32(5, loginType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!loginToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, loginToken);
            }
            if (isNew != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isNew);
            }
            if (userId != 0L) {
                // computeSInt64Size measures the zigzag form, so it must stay paired with
                // writeSInt64; switching one side to plain int64 would make the size and the bytes
                // disagree for negative ids.
                size += CodedOutputByteBufferNano.computeSInt64Size(3, userId);
            }
            if (this.extends_ != null) {
                size += InternalNano.computeMapFieldSize(this.extends_,
                        4, 9, 9);
            }
            if (loginType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, loginType);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.LoginRequestMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Fetched once per readFrom call and passed to each mergeMapEntry, which uses it only
            // to create the map when extends_ is still null.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                final int tag = input.readTag();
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
                        loginToken = input.readString();
                        break;
                    }
                    case 16: {
                        isNew = input.readBool();
                        break;
                    }
                    case 24: {
                        // readSInt64 undoes the zigzag step, so a varint 3 read here becomes -2;
                        // reading this tag with readInt64 would give the wrong sign.
                        userId = input.readSInt64();
                        break;
                    }
                    // Each tag-34 record holds one entry whose key and value sit at entry tags 10
                    // and 18, fields 1 and 2 as length-prefixed data; a repeated key replaces the
                    // earlier value, and entries add to a map left from an earlier read.
                    case 34: {
                        this.extends_ = InternalNano.mergeMapEntry(input, this.extends_, mapFactory, 9, 9,
                                null, 10, 18);
                        break;
                    }
                    // 40 is field 5 as a varint; values from 0 to 8 are stored, and others such as
                    // 12 are consumed and dropped.
                    case 40: {
                        // Values outside the known login types are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8: {
                                loginType = value;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds nine fields: strings at 1, 5 and 9, 64-bit numbers at 2, 4 and 8, a checked 32-bit
     * type at 3 and two independent string maps at fields 6 and 7.
     */
    final class PaymentOrderMessage extends MessageNano {

        public String orderId;
        public long accountId;
        /**
         * readFrom accepts only 0, 2 through 8, 10 through 13 and 253 through 255 for this field,
         * while writeTo writes any non-zero value.
         */
        public int payType;
        public long gold;
        public String remark;
        public Map<String, String> extends_;
        public Map<String, String> extraData;
        public long payConfId;
        public String wxCode;

        public PaymentOrderMessage() {
            reset();
        }

        public AccountMessages.PaymentOrderMessage reset() {
            orderId = "";
            accountId = 0L;
            payType = 0;
            gold = 0L;
            remark = "";
            extends_ = null;
            extraData = null;
            payConfId = 0L;
            wxCode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!orderId.equals("")) {
                output.writeString(1, orderId);
            }
            if (accountId != 0L) {
                output.writeInt64(2, accountId);
            }
            if (payType != 0) {
                output.writeInt32(3, payType);
            }
            if (gold != 0L) {
                output.writeInt64(4, gold);
            }
            if (!remark.equals("")) {
                output.writeString(5, remark);
            }
            // The two maps are written as separate field numbers, 6 and 7, so an entry with the
            // same key may appear in both without conflict.
            if (this.extends_ != null) {
                InternalNano.serializeMapField(output, this.extends_,
                        6, 9, 9);
            }
            if (this.extraData != null) {
                InternalNano.serializeMapField(output, this.extraData,
                        7, 9, 9);
            }
            // writeTo places payConfId (field 8) before wxCode (field 9), matching
            // computeSerializedSize line for line.
            if (payConfId != 0L) {
                output.writeInt64(8, payConfId);
            }

            if (!wxCode.equals("")) {
                output.writeString(9, wxCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, orderId);
            }
            if (accountId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, accountId);
            }
            if (payType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, payType);
            }
            if (gold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, gold);
            }
            if (!remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, remark);
            }
            if (this.extends_ != null) {
                size += InternalNano.computeMapFieldSize(this.extends_,
                        6, 9, 9);
            }
            if (this.extraData != null) {
                size += InternalNano.computeMapFieldSize(this.extraData,
                        7, 9, 9);
            }
            if (payConfId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, payConfId);
            }
            if (!wxCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, wxCode);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.PaymentOrderMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            // One factory serves both map fields; each mergeMapEntry call creates its own map from
            // it when that field is still null.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                final int tag = input.readTag();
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
                        orderId = input.readString();
                        break;
                    }
                    case 16: {
                        accountId = input.readInt64();
                        break;
                    }
                    // 24 is field 3 as a varint; values such as 1, 9 or 14 are missing from the
                    // list, so reading one leaves payType unchanged.
                    case 24: {
                        // Values outside the known pay types are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 253:
                            case 254:
                            case 255: {
                                payType = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 32: {
                        gold = input.readInt64();
                        break;
                    }
                    case 42: {
                        remark = input.readString();
                        break;
                    }
                    // 50 is field 6 with wire type 2 (6*8+2) and feeds extends_; 58 below is field
                    // 7 and feeds extraData, so the two maps never share entries.
                    case 50: {
                        this.extends_ = InternalNano.mergeMapEntry(input, this.extends_, mapFactory, 9, 9,
                                null, 10, 18);
                        break;
                    }
                    case 58: {
                        this.extraData = InternalNano.mergeMapEntry(input, this.extraData, mapFactory, 9, 9,
                                null, 10, 18);
                        break;
                    }
                    // 64 is field 8 as a varint (8*8+0), read as a plain int64 with no zigzag
                    // step.
                    case 64: {
                        payConfId = input.readInt64();
                        break;
                    }
                    case 74: {
                        wxCode = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds three 64-bit numbers at fields 1 to 3; pageNo 2 with pageSize 20 and playerId 0
     * encodes as 08 02 10 14, four bytes.
     */
    final class PageQueryMessage extends MessageNano {

        public long pageNo;
        public long pageSize;
        public long playerId;

        public PageQueryMessage() {
            reset();
        }

        public AccountMessages.PageQueryMessage reset() {
            pageNo = 0L;
            pageSize = 0L;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A zero page number is not written, so a reader sees pageNo 0 whether the sender set
            // it or not.
            if (pageNo != 0L) {
                output.writeInt64(1, pageNo);
            }
            if (pageSize != 0L) {
                output.writeInt64(2, pageSize);
            }
            if (playerId != 0L) {
                output.writeInt64(3, playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (pageNo != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, pageNo);
            }
            if (pageSize != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, pageSize);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, playerId);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.PageQueryMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        pageNo = input.readInt64();
                        break;
                    }
                    case 16: {
                        pageSize = input.readInt64();
                        break;
                    }
                    case 24: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries four 64-bit counters at fields 1 to 4 under tags 8, 16, 24 and 32; any zero counter
     * is left out of the encoding.
     */
    final class GoldStatsMessage extends MessageNano {

        public long registerGold;
        public long chargeGold;
        public long num;
        public long registerNum;

        public GoldStatsMessage() {
            reset();
        }

        public AccountMessages.GoldStatsMessage reset() {
            registerGold = 0L;
            chargeGold = 0L;
            num = 0L;
            registerNum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each counter is a plain varint, so values below 128 take one byte and values up to
            // 16383 take two, each plus one tag byte.
            if (registerGold != 0L) {
                output.writeInt64(1, registerGold);
            }
            if (chargeGold != 0L) {
                output.writeInt64(2, chargeGold);
            }
            if (num != 0L) {
                output.writeInt64(3, num);
            }
            if (registerNum != 0L) {
                output.writeInt64(4, registerNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (registerGold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, registerGold);
            }
            if (chargeGold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, chargeGold);
            }
            if (num != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, num);
            }
            if (registerNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, registerNum);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.GoldStatsMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        registerGold = input.readInt64();
                        break;
                    }
                    case 16: {
                        chargeGold = input.readInt64();
                        break;
                    }
                    case 24: {
                        num = input.readInt64();
                        break;
                    }
                    case 32: {
                        registerNum = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Used as the element type of InviteGoldListMessage; it holds four 64-bit numbers and one
     * string at fields 1 to 5.
     */
    final class FriendGoldInfo extends MessageNano {

        /**
         * Holds one zero-length array shared by every caller of emptyArray; volatile makes a
         * thread that sees the reference also see the finished array.
         */
        private static volatile AccountMessages.FriendGoldInfo[] emptyArrayCache;

        public long friendId;
        public long gold;
        public long type;
        public String friendName;
        public long createAt;

        /**
         * Uses double-checked locking on the library's shared lazy-init lock, so at most one array
         * is created even if several threads call this at once; a zero-length array has no
         * elements to change, so sharing it is harmless.
         */
        public static AccountMessages.FriendGoldInfo[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new AccountMessages.FriendGoldInfo[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public FriendGoldInfo() {
            reset();
        }

        public AccountMessages.FriendGoldInfo reset() {
            friendId = 0L;
            gold = 0L;
            type = 0L;
            friendName = "";
            createAt = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (friendId != 0L) {
                output.writeInt64(1, friendId);
            }
            if (gold != 0L) {
                output.writeInt64(2, gold);
            }
            // type is a 64-bit value here, so a negative type takes 10 varint bytes plus its tag.
            if (type != 0L) {
                output.writeInt64(3, type);
            }
            if (!friendName.equals("")) {
                output.writeString(4, friendName);
            }
            if (createAt != 0L) {
                output.writeInt64(5, createAt);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, friendId);
            }
            if (gold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, gold);
            }
            if (type != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, type);
            }
            if (!friendName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, friendName);
            }
            if (createAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, createAt);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * A message with friendId 7 and gold 100 reads from 08 07 10 64, filling the first two
         * fields and leaving the rest at the defaults from reset.
         */
        public AccountMessages.FriendGoldInfo readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        friendId = input.readInt64();
                        break;
                    }
                    case 16: {
                        gold = input.readInt64();
                        break;
                    }
                    case 24: {
                        type = input.readInt64();
                        break;
                    }
                    case 34: {
                        friendName = input.readString();
                        break;
                    }
                    case 40: {
                        createAt = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds a repeated list of FriendGoldInfo at field 1 and a 64-bit total at field 2.
     */
    final class InviteGoldListMessage extends MessageNano {

        /**
         * reset points this at the shared empty array; readFrom always builds a new array and
         * replaces the reference, so the shared array is never written into.
         */
        public AccountMessages.FriendGoldInfo[] inviteGolds;
        public long total;

        public InviteGoldListMessage() {
            reset();
        }

        public AccountMessages.InviteGoldListMessage reset() {
            inviteGolds = AccountMessages.FriendGoldInfo.emptyArray();
            total = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped here and in computeSerializedSize alike, so an array of 3
            // with one null writes 2 records and reads back as 2 elements.
            if (inviteGolds != null && inviteGolds.length > 0) {
                for (int i = 0; i < inviteGolds.length; i++) {
                    AccountMessages.FriendGoldInfo element = inviteGolds[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (total != 0L) {
                output.writeInt64(2, total);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inviteGolds != null && inviteGolds.length > 0) {
                for (int i = 0; i < inviteGolds.length; i++) {
                    AccountMessages.FriendGoldInfo element = inviteGolds[i];
                    if (element != null) {
                        // Each element adds its tag byte, its length varint and its own size, so
                        // two elements of 8 bytes each cost 20 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (total != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, total);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.InviteGoldListMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        // Counts how many tag-10 records follow one another starting with the
                        // current one, then returns to the current position, so the new array can
                        // be sized once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = inviteGolds == null ? 0 : inviteGolds.length;
                        // With 2 elements already stored and 3 consecutive records on the wire,
                        // the new array has 5 slots, the copy fills slots 0 and 1, and slots 2 to
                        // 4 are read below.
                        AccountMessages.FriendGoldInfo[] newArray = new AccountMessages.FriendGoldInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(inviteGolds, 0, newArray, 0, i);
                        }
                        // Reads every record but the last, and after each one consumes the next
                        // tag, which the count above guarantees is 10; in the example, slots 2 and
                        // 3 are read here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AccountMessages.FriendGoldInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AccountMessages.FriendGoldInfo();
                        // The outer loop's readTag supplies the tag that follows the last record,
                        // which is why no readTag is called after this message.
                        input.readMessage(newArray[i]);
                        // Replaces the reference only after every record is read, so an
                        // IOException partway through leaves the earlier array in the field.
                        inviteGolds = newArray;
                        break;
                    }
                    case 16: {
                        total = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries two 64-bit ids at fields 1 and 2, three strings at fields 3 to 5 and a 64-bit number
     * at field 6 under tag 48.
     */
    final class ReportMessage extends MessageNano {

        public long targetId;
        public long playerId;
        public String types;
        public String remark;
        public String picPath;
        public long reportType;

        public ReportMessage() {
            reset();
        }

        public AccountMessages.ReportMessage reset() {
            targetId = 0L;
            playerId = 0L;
            types = "";
            remark = "";
            picPath = "";
            reportType = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is tested on its own, so a message with only remark set writes a single
            // field-4 record.
            if (targetId != 0L) {
                output.writeInt64(1, targetId);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (!types.equals("")) {
                output.writeString(3, types);
            }
            if (!remark.equals("")) {
                output.writeString(4, remark);
            }
            if (!picPath.equals("")) {
                output.writeString(5, picPath);
            }
            if (reportType != 0L) {
                output.writeInt64(6, reportType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (targetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, targetId);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (!types.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, types);
            }
            if (!remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, remark);
            }
            if (!picPath.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, picPath);
            }
            if (reportType != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, reportType);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public AccountMessages.ReportMessage readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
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
                        targetId = input.readInt64();
                        break;
                    }
                    case 16: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 26: {
                        types = input.readString();
                        break;
                    }
                    case 34: {
                        remark = input.readString();
                        break;
                    }
                    case 42: {
                        picPath = input.readString();
                        break;
                    }
                    // 48 is field 6 as a varint (6*8+0); reportType is read as a plain int64 with
                    // no filtering.
                    case 48: {
                        reportType = input.readInt64();
                        break;
                    }
                }
            }
        }
    }


}
