package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only serves as a namespace for the nested message class.
 */
public interface PasswordDialog {

    /**
     * This is a protocol buffer message holding display settings: colors, image URLs and flags,
     * with separate pc* fields for a second layout. Field numbers 1 through 29 make up the wire
     * contract and must stay stable.
     */
    final class Theme extends MessageNano {
        public String barrageGraduateColorEnd;
        public String barrageGraduateColorStart;
        public String broadcastBgColorEnd;
        public String broadcastBgColorStart;
        public int broadcastBgTransparencyStart;
        public String cardBackgroundUrl;
        public String cardButtonUrl;
        public String cardTextColor;
        public String cardThumbnailUrl;
        public String contentColor;
        public String contentPrefix;
        public String inputBackgroundUrl;
        public String inputButtonUrl;
        public String inputPlaceholder;
        public String inputShowBackgroundUrl;
        public String inputTitleColor;
        public boolean isBroadcastBg;
        public boolean isCard;
        public String nameColor;
        public String pcCardBackgroundUrl;
        public String pcCardButtonUrl;
        public String pcCardThumbnailUrl;
        public String pcInputBackgroundUrl;
        public String pcInputButtonUrl;
        public String pcInputShowBackgroundUrl;
        public String pcScrollBackgroundUrl;
        public String scrollBackgroundUrl;
        public String showContentColor;
        public int showType;

        /**
         * The bytes are merged into a fresh instance, so any field missing from the data keeps the
         * default set by clear. Malformed input raises InvalidProtocolBufferNanoException instead
         * of returning a partial object.
         */
        public static Theme parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Theme(), data);
        }

        /**
         * Calling clear here ensures that every String field starts as "" and not null, which
         * writeTo and computeSerializedSize depend on.
         */
        public Theme() {
            clear();
        }

        public Theme clear() {
            showType = 0;
            contentPrefix = "";
            nameColor = "";
            contentColor = "";
            inputBackgroundUrl = "";
            inputButtonUrl = "";
            inputShowBackgroundUrl = "";
            inputTitleColor = "";
            inputPlaceholder = "";
            scrollBackgroundUrl = "";
            barrageGraduateColorStart = "";
            barrageGraduateColorEnd = "";
            showContentColor = "";
            isCard = false;
            cardBackgroundUrl = "";
            cardButtonUrl = "";
            cardTextColor = "";
            cardThumbnailUrl = "";
            isBroadcastBg = false;
            broadcastBgColorStart = "";
            broadcastBgColorEnd = "";
            broadcastBgTransparencyStart = 0;
            pcInputBackgroundUrl = "";
            pcInputButtonUrl = "";
            pcInputShowBackgroundUrl = "";
            pcScrollBackgroundUrl = "";
            pcCardBackgroundUrl = "";
            pcCardButtonUrl = "";
            pcCardThumbnailUrl = "";
            // Resetting the cached size forces the next size query to recompute it from the
            // cleared fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Default values (0, false, "") are never written, so a field set to its default
            // cannot be told apart from an unset one after a round trip. Fields are written in
            // ascending field-number order.
            if (showType != 0) {
                output.writeInt32(1, showType);
            }
            // String fields must not be null. The equals call throws NullPointerException, both
            // here and in computeSerializedSize.
            if (!contentPrefix.equals("")) {
                output.writeString(2, contentPrefix);
            }
            if (!nameColor.equals("")) {
                output.writeString(3, nameColor);
            }
            if (!contentColor.equals("")) {
                output.writeString(4, contentColor);
            }
            if (!inputBackgroundUrl.equals("")) {
                output.writeString(5, inputBackgroundUrl);
            }
            if (!inputButtonUrl.equals("")) {
                output.writeString(6, inputButtonUrl);
            }
            if (!inputShowBackgroundUrl.equals("")) {
                output.writeString(7, inputShowBackgroundUrl);
            }
            if (!inputTitleColor.equals("")) {
                output.writeString(8, inputTitleColor);
            }
            if (!inputPlaceholder.equals("")) {
                output.writeString(9, inputPlaceholder);
            }
            if (!scrollBackgroundUrl.equals("")) {
                output.writeString(10, scrollBackgroundUrl);
            }
            if (!barrageGraduateColorStart.equals("")) {
                output.writeString(11, barrageGraduateColorStart);
            }
            if (!barrageGraduateColorEnd.equals("")) {
                output.writeString(12, barrageGraduateColorEnd);
            }
            if (!showContentColor.equals("")) {
                output.writeString(13, showContentColor);
            }
            if (isCard != false) {
                output.writeBool(14, isCard);
            }
            if (!cardBackgroundUrl.equals("")) {
                output.writeString(15, cardBackgroundUrl);
            }
            if (!cardButtonUrl.equals("")) {
                output.writeString(16, cardButtonUrl);
            }
            if (!cardTextColor.equals("")) {
                output.writeString(17, cardTextColor);
            }
            if (!cardThumbnailUrl.equals("")) {
                output.writeString(18, cardThumbnailUrl);
            }
            if (isBroadcastBg != false) {
                output.writeBool(19, isBroadcastBg);
            }
            if (!broadcastBgColorStart.equals("")) {
                output.writeString(20, broadcastBgColorStart);
            }
            if (!broadcastBgColorEnd.equals("")) {
                output.writeString(21, broadcastBgColorEnd);
            }
            if (broadcastBgTransparencyStart != 0) {
                output.writeInt32(22, broadcastBgTransparencyStart);
            }
            if (!pcInputBackgroundUrl.equals("")) {
                output.writeString(23, pcInputBackgroundUrl);
            }
            if (!pcInputButtonUrl.equals("")) {
                output.writeString(24, pcInputButtonUrl);
            }
            if (!pcInputShowBackgroundUrl.equals("")) {
                output.writeString(25, pcInputShowBackgroundUrl);
            }
            if (!pcScrollBackgroundUrl.equals("")) {
                output.writeString(26, pcScrollBackgroundUrl);
            }
            if (!pcCardBackgroundUrl.equals("")) {
                output.writeString(27, pcCardBackgroundUrl);
            }
            if (!pcCardButtonUrl.equals("")) {
                output.writeString(28, pcCardButtonUrl);
            }
            if (!pcCardThumbnailUrl.equals("")) {
                output.writeString(29, pcCardThumbnailUrl);
            }
            // The base-class call stays last, after all known fields, to match the order used in
            // computeSerializedSize.
            super.writeTo(output);
        }

        /**
         * Every condition here must match the one in writeTo. If they differ, the computed size
         * will not match the bytes actually written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (showType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, showType);
            }
            if (!contentPrefix.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, contentPrefix);
            }
            if (!nameColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, nameColor);
            }
            if (!contentColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, contentColor);
            }
            if (!inputBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, inputBackgroundUrl);
            }
            if (!inputButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, inputButtonUrl);
            }
            if (!inputShowBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, inputShowBackgroundUrl);
            }
            if (!inputTitleColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, inputTitleColor);
            }
            if (!inputPlaceholder.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, inputPlaceholder);
            }
            if (!scrollBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, scrollBackgroundUrl);
            }
            if (!barrageGraduateColorStart.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, barrageGraduateColorStart);
            }
            if (!barrageGraduateColorEnd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, barrageGraduateColorEnd);
            }
            if (!showContentColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, showContentColor);
            }
            if (isCard != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, isCard);
            }
            // From field 16 on, the tag no longer fits in one varint byte, so each of these fields
            // costs one extra byte of key.
            if (!cardBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, cardBackgroundUrl);
            }
            if (!cardButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, cardButtonUrl);
            }
            if (!cardTextColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, cardTextColor);
            }
            if (!cardThumbnailUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, cardThumbnailUrl);
            }
            if (isBroadcastBg != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, isBroadcastBg);
            }
            if (!broadcastBgColorStart.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, broadcastBgColorStart);
            }
            if (!broadcastBgColorEnd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, broadcastBgColorEnd);
            }
            // A negative value is written as a 10-byte varint. Because field 22's tag (176) is
            // above 127, the tag itself takes 2 bytes, so the field costs 12 bytes in total.
            if (broadcastBgTransparencyStart != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, broadcastBgTransparencyStart);
            }
            if (!pcInputBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, pcInputBackgroundUrl);
            }
            if (!pcInputButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, pcInputButtonUrl);
            }
            if (!pcInputShowBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(25, pcInputShowBackgroundUrl);
            }
            if (!pcScrollBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(26, pcScrollBackgroundUrl);
            }
            if (!pcCardBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, pcCardBackgroundUrl);
            }
            if (!pcCardButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(28, pcCardButtonUrl);
            }
            // Returning early here gives the same total as adding to size and falling through.
            if (!pcCardThumbnailUrl.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(29, pcCardThumbnailUrl);
            }
            return size;
        }

        /**
         * This merges into the current state rather than replacing it. Fields absent from the
         * input keep their values, and a field that appears twice takes the last value read.
         */
        @Override
        public Theme mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each tag is (field number << 3) | wire type. For example, 8 is field 1 as a varint,
            // 130 is 16 << 3 | 2 (field 16, length-delimited), and 176 is 22 << 3 | 0. If a field
            // number or type changes, its tag here must change with it.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is used up, so parsing ends normally.
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Unknown show types are ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                showType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        contentPrefix = input.readString();
                        break;
                    case 26:
                        nameColor = input.readString();
                        break;
                    case 34:
                        contentColor = input.readString();
                        break;
                    case 42:
                        inputBackgroundUrl = input.readString();
                        break;
                    case 50:
                        inputButtonUrl = input.readString();
                        break;
                    case 58:
                        inputShowBackgroundUrl = input.readString();
                        break;
                    case 66:
                        inputTitleColor = input.readString();
                        break;
                    case 74:
                        inputPlaceholder = input.readString();
                        break;
                    case 82:
                        scrollBackgroundUrl = input.readString();
                        break;
                    case 90:
                        barrageGraduateColorStart = input.readString();
                        break;
                    case 98:
                        barrageGraduateColorEnd = input.readString();
                        break;
                    case 106:
                        showContentColor = input.readString();
                        break;
                    // readBool treats any nonzero varint as true.
                    case 112:
                        isCard = input.readBool();
                        break;
                    case 122:
                        cardBackgroundUrl = input.readString();
                        break;
                    case 130:
                        cardButtonUrl = input.readString();
                        break;
                    case 138:
                        cardTextColor = input.readString();
                        break;
                    case 146:
                        cardThumbnailUrl = input.readString();
                        break;
                    case 152:
                        isBroadcastBg = input.readBool();
                        break;
                    case 162:
                        broadcastBgColorStart = input.readString();
                        break;
                    case 170:
                        broadcastBgColorEnd = input.readString();
                        break;
                    case 176:
                        broadcastBgTransparencyStart = input.readInt32();
                        break;
                    case 186:
                        pcInputBackgroundUrl = input.readString();
                        break;
                    case 194:
                        pcInputButtonUrl = input.readString();
                        break;
                    case 202:
                        pcInputShowBackgroundUrl = input.readString();
                        break;
                    case 210:
                        pcScrollBackgroundUrl = input.readString();
                        break;
                    case 218:
                        pcCardBackgroundUrl = input.readString();
                        break;
                    case 226:
                        pcCardButtonUrl = input.readString();
                        break;
                    case 234:
                        pcCardThumbnailUrl = input.readString();
                        break;
                    default:
                        // Fields this class does not know are skipped so that newer senders can
                        // still be read. A false result ends parsing early and keeps whatever was
                        // read up to that point.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
