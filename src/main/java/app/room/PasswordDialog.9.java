package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Container for the nested message classes; it declares no members of its own.
 */
public  interface PasswordDialog {
    /**
     * Message with five optional string fields numbered 1 to 5. An empty string means absent: it
     * is never written, and reading a message without the field leaves it at "", so the two cannot
     * be told apart.
     */
    public static final class BannerInfo extends MessageNano {
        public String bannerContent;
        public String bannerIcon;
        public String bannerImg;
        public String bannerLabel;
        public String bannerUrl;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public BannerInfo() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Strings become ""
         * rather than null because writeTo and computeSerializedSize call equals on them and would
         * throw on null. Setting cachedSize to -1 marks the cached size as stale.
         */
        public BannerInfo clear() {
            this.bannerImg = "";
            this.bannerIcon = "";
            this.bannerContent = "";
            this.bannerLabel = "";
            this.bannerUrl = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bannerImg.equals("")) {
                output.writeString(1, this.bannerImg);
            }
            if (!this.bannerIcon.equals("")) {
                output.writeString(2, this.bannerIcon);
            }
            if (!this.bannerContent.equals("")) {
                output.writeString(3, this.bannerContent);
            }
            if (!this.bannerLabel.equals("")) {
                output.writeString(4, this.bannerLabel);
            }
            if (!this.bannerUrl.equals("")) {
                output.writeString(5, this.bannerUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test the same fields under the same conditions as writeTo, or the length prefix
            // of an enclosing message will not match the bytes written.
            int size = super.computeSerializedSize();
            if (!this.bannerImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bannerImg);
            }
            if (!this.bannerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.bannerIcon);
            }
            if (!this.bannerContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.bannerContent);
            }
            if (!this.bannerLabel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.bannerLabel);
            }
            if (this.bannerUrl.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.bannerUrl);
        }

        /**
         * Does not clear first: fields present in the input overwrite current values, and absent
         * ones keep them.
         */
        public BannerInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is (field number << 3) | wire type, and 0 means end of input. For
                // example 10 = 1<<3 | 2 is a length-delimited field 1.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.bannerImg = input.readString();
                } else if (tag == 18) {
                    this.bannerIcon = input.readString();
                } else if (tag == 26) {
                    this.bannerContent = input.readString();
                } else if (tag == 34) {
                    this.bannerLabel = input.readString();
                } else if (tag != 42) {
                    // A false result stops parsing here and returns what has been read so far; any
                    // other unknown field is skipped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.bannerUrl = input.readString();
                }
            }
        }
    }

    /**
     * Layout message with fields 1 to 14 plus 30 and 31. A zero number, a zero float or an empty
     * string counts as absent and is not written. Fields are written in ascending field-number
     * order.
     */
    public static final class BannerLayout extends MessageNano {
        public int bannerId;
        public float bgHeightRate;
        public int bgId;
        public float bgWidthRate;
        public String bindingRoute;
        public float bottomDistanceRate;
        public int displayLoc;
        public int enterDuration;
        public int exitDuration;
        public float leftDistanceRate;
        public int playDuration;
        public int playTimes;
        public String[] replaceResources;
        public String richText;
        public float richTextHeightRate;
        public float rightDistanceRate;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFields(input);
        }

        public BannerLayout() {
            clear();
        }

        /**
         * Strings are reset to "" and the array to an empty array, never null, because writeTo and
         * computeSerializedSize call equals on the strings.
         */
        public BannerLayout clear() {
            this.bgId = 0;
            this.bgWidthRate = 0.0f;
            this.bgHeightRate = 0.0f;
            this.leftDistanceRate = 0.0f;
            this.rightDistanceRate = 0.0f;
            this.bottomDistanceRate = 0.0f;
            this.richText = "";
            this.richTextHeightRate = 0.0f;
            this.playDuration = 0;
            this.playTimes = 0;
            this.bindingRoute = "";
            this.replaceResources = WireFormatNano.EMPTY_STRING_ARRAY;
            this.enterDuration = 0;
            this.exitDuration = 0;
            this.bannerId = 0;
            this.displayLoc = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int bgId = this.bgId;
            if (bgId != 0) {
                output.writeInt32(1, bgId);
            }
            // Comparing raw bits means only positive zero is omitted. -0.0f has different bits and
            // is written, and NaN is written too.
            if (Float.floatToIntBits(this.bgWidthRate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(2, this.bgWidthRate);
            }
            if (Float.floatToIntBits(this.bgHeightRate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.bgHeightRate);
            }
            if (Float.floatToIntBits(this.leftDistanceRate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, this.leftDistanceRate);
            }
            if (Float.floatToIntBits(this.rightDistanceRate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(5, this.rightDistanceRate);
            }
            if (!this.richText.equals("")) {
                output.writeString(6, this.richText);
            }
            if (Float.floatToIntBits(this.richTextHeightRate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(7, this.richTextHeightRate);
            }
            int playDuration = this.playDuration;
            if (playDuration != 0) {
                output.writeInt32(8, playDuration);
            }
            int playTimes = this.playTimes;
            if (playTimes != 0) {
                output.writeInt32(9, playTimes);
            }
            if (!this.bindingRoute.equals("")) {
                output.writeString(10, this.bindingRoute);
            }
            // Null elements are skipped here and in computeSerializedSize alike, so the counted
            // size matches the bytes written.
            String[] replaceResources = this.replaceResources;
            if (replaceResources != null && replaceResources.length > 0) {
                int index = 0;
                while (true) {
                    String[] resources = this.replaceResources;
                    if (index >= resources.length) {
                        break;
                    }
                    String element = resources[index];
                    if (element != null) {
                        output.writeString(11, element);
                    }
                    index++;
                }
            }
            if (Float.floatToIntBits(this.bottomDistanceRate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(12, this.bottomDistanceRate);
            }
            int enterDuration = this.enterDuration;
            if (enterDuration != 0) {
                output.writeInt32(13, enterDuration);
            }
            int exitDuration = this.exitDuration;
            if (exitDuration != 0) {
                output.writeInt32(14, exitDuration);
            }
            int bannerId = this.bannerId;
            if (bannerId != 0) {
                output.writeInt32(30, bannerId);
            }
            int displayLoc = this.displayLoc;
            if (displayLoc != 0) {
                output.writeInt32(31, displayLoc);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            String[] resources;
            int size = super.computeSerializedSize();
            int bgId = this.bgId;
            if (bgId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, bgId);
            }
            if (Float.floatToIntBits(this.bgWidthRate) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.bgWidthRate);
            }
            if (Float.floatToIntBits(this.bgHeightRate) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.bgHeightRate);
            }
            if (Float.floatToIntBits(this.leftDistanceRate) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.leftDistanceRate);
            }
            if (Float.floatToIntBits(this.rightDistanceRate) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.rightDistanceRate);
            }
            if (!this.richText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.richText);
            }
            if (Float.floatToIntBits(this.richTextHeightRate) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.richTextHeightRate);
            }
            int playDuration = this.playDuration;
            if (playDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, playDuration);
            }
            int playTimes = this.playTimes;
            if (playTimes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, playTimes);
            }
            if (!this.bindingRoute.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.bindingRoute);
            }
            String[] replaceResources = this.replaceResources;
            if (replaceResources != null && replaceResources.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                int index = 0;
                while (true) {
                    resources = this.replaceResources;
                    if (index >= resources.length) {
                        break;
                    }
                    String element = resources[index];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                    index++;
                }
                // Each element costs one tag byte because tag 90 (11<<3 | 2) is below 128 and fits
                // in a one-byte varint. For example, the elements "ab" and "c" give (1+2) + (1+1)
                // data bytes plus 2 tag bytes, 7 in all.
                size = size + dataSize + (dataCount * 1);
            }
            if (Float.floatToIntBits(this.bottomDistanceRate) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(12, this.bottomDistanceRate);
            }
            int enterDuration = this.enterDuration;
            if (enterDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, enterDuration);
            }
            int exitDuration = this.exitDuration;
            if (exitDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, exitDuration);
            }
            int bannerId = this.bannerId;
            if (bannerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(30, bannerId);
            }
            int displayLoc = this.displayLoc;
            if (displayLoc != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(31, displayLoc);
            }
            return size;
        }

        /**
         * Repeated field 11 is appended to rather than replaced when input holds several runs or
         * when messages are merged.
         */
        public BannerLayout readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.bgId = input.readInt32();
                        continue;
                    // Wire type 5 tags, such as 21 = 2<<3 | 5, carry a 4-byte float.
                    case 21:
                        this.bgWidthRate = input.readFloat();
                        continue;
                    case 29:
                        this.bgHeightRate = input.readFloat();
                        continue;
                    case 37:
                        this.leftDistanceRate = input.readFloat();
                        continue;
                    case 45:
                        this.rightDistanceRate = input.readFloat();
                        continue;
                    case 50:
                        this.richText = input.readString();
                        continue;
                    case 61:
                        this.richTextHeightRate = input.readFloat();
                        continue;
                    case 64:
                        this.playDuration = input.readInt32();
                        continue;
                    case 72:
                        this.playTimes = input.readInt32();
                        continue;
                    case 82:
                        this.bindingRoute = input.readString();
                        continue;
                    case 90:
                        // Counts the consecutive field-11 entries that follow, starting with the
                        // current one, without consuming them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        String[] newArray = new String[(arrayLength + (this.replaceResources == null ? 0 : this.replaceResources.length))];
                        if (this.replaceResources != null) {
                            System.arraycopy(this.replaceResources, 0, newArray, 0, this.replaceResources.length);
                        }
                        // Each read is followed by readTag to consume the next tag 90 of the run.
                        // The last string is read outside the loop so that the tag after the run
                        // is left for the outer readTag.
                        for (int i = this.replaceResources == null ? 0 : this.replaceResources.length; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = input.readString();
                        this.replaceResources = newArray;
                        continue;
                    case 101:
                        this.bottomDistanceRate = input.readFloat();
                        continue;
                    case 104:
                        this.enterDuration = input.readInt32();
                        continue;
                    case 112:
                        this.exitDuration = input.readInt32();
                        continue;
                    // Fields 30 and 31 have two-byte tags, because 240 (30<<3) and 248 (31<<3) are
                    // both at least 128.
                    case 240:
                        this.bannerId = input.readInt32();
                        continue;
                    case 248:
                        // Only the values 0 and 1 are accepted; others are skipped.
                        int value = input.readInt32();
                        if (value == 0 || value == 1) {
                            this.displayLoc = value;
                            // This break exits only the switch, so the while loop goes on to the
                            // next tag.
                            break;
                        } else {
                            // A rejected value has already been consumed, so displayLoc keeps its
                            // earlier value.
                            continue;
                        }
                    default:
                        // A false result ends parsing here and returns what has been read so far.
                        // Otherwise the field is skipped and the loop continues.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }
}
