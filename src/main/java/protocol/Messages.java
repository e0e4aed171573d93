/*
 * Five protobuf nano messages that turn public fields into wire-format bytes and back. Each
 * constructor calls clear(), which sets numbers to zero and Strings to the empty string and marks
 * the cached size unknown. In the four classes with fields, writeTo emits only fields that differ
 * from those defaults, in ascending field number. computeSerializedSize adds up the same fields
 * under the same conditions, so the two must change together. mergeFrom hands off to readFrom,
 * which reads tags until end of input, overwrites recognized fields, drops out-of-set values of
 * the enum-like ints and skips unknown fields.
 */
package protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 定义一些协议使用到的java类
 */
public interface Messages {
    /**
     * 请求配置的请求格式
     */
    final class ConfigRequest extends MessageNano {
        /**
         * Written as field 1 with the int64 encoding; a value of 0 is never sent, so a decoder
         * that starts from clear() sees 0 either way.
         */
        public long policyId;
        /**
         * Only 0, 1, 20, 40, 80, 90 and 100 survive readFrom; writeTo sends any nonzero value
         * unchecked.
         */
        public int deviceType;
        /**
         * Must stay non-null: writeTo and computeSerializedSize call equals on it and would throw
         * NullPointerException. The same holds for every String field in these classes.
         */
        public String clientVersion;
        public int buildNo;
        /**
         * readFrom accepts only 0 through 5 here.
         */
        public int network;
        public int adChannel;
        /**
         * readFrom accepts only 0, 1 or 2.
         */
        public int appId;
        public int apiLevel;
        public String phoneBrand;
        public String filterKey;

        /**
         * Starts from the defaults so that the String fields are non-null before any write or size
         * computation.
         */
        public ConfigRequest() {
            super();

            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining; call it before reusing
         * an instance with mergeFrom, since readFrom only overwrites fields present in the input.
         */
        public ConfigRequest clear() {
            policyId = 0;
            deviceType = 0;
            clientVersion = "";
            buildNo = 0;
            network = 0;
            adChannel = 0;
            appId = 0;
            apiLevel = 0;
            phoneBrand = "";
            filterKey = "";

            // -1 marks the size as unknown, so a cached-size lookup recomputes it instead of
            // reusing a value from earlier field contents.
            cachedSize = -1;

            return this;
        }

        /**
         * Writes each non-default field as tag plus value in field order 1 to 10; a field holding
         * its default is left out entirely, which on the wire looks the same as never having set
         * it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field number 1 with varint wire type gives the tag byte 8 that readFrom matches; for
            // policyId = 300 this writes the bytes 08 AC 02.
            if (policyId != 0) {
                output.writeInt64(1, policyId);
            }
            if (deviceType != 0) {
                output.writeInt32(2, deviceType);
            }
            // Strings are written as tag, byte-length varint, then UTF-8 bytes; "1.0" under field
            // 3 becomes tag 26, length 3 and three bytes.
            if (!clientVersion.equals("")) {
                output.writeString(3, clientVersion);
            }
            if (buildNo != 0) {
                output.writeInt32(4, buildNo);
            }
            if (network != 0) {
                output.writeInt32(5, network);
            }
            if (adChannel != 0) {
                output.writeInt32(6, adChannel);
            }
            if (appId != 0) {
                output.writeInt32(7, appId);
            }
            if (apiLevel != 0) {
                output.writeInt32(8, apiLevel);
            }
            if (!phoneBrand.equals("")) {
                output.writeString(9, phoneBrand);
            }
            if (!filterKey.equals("")) {
                output.writeString(10, filterKey);
            }
            // The inherited writer runs after all fields, matching the inherited size that
            // computeSerializedSize starts from.
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo condition for condition; the library sizes its output by this count,
         * so any field written but not counted, or counted but not written, breaks serialization.
         */
        @Override
        protected int computeSerializedSize() {
            // Worked example: policyId = 5 and clientVersion = "1.0" add 2 bytes (tag and one-byte
            // varint) plus 5 bytes (tag, length and three characters), so 7 on top of the
            // inherited size.
            int size = super.computeSerializedSize();
            if (policyId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, policyId);
            }
            if (deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, deviceType);
            }
            if (!clientVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, clientVersion);
            }
            if (buildNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, buildNo);
            }
            if (network != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, network);
            }
            if (adChannel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, adChannel);
            }
            if (appId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, appId);
            }
            if (apiLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, apiLevel);
            }
            if (!phoneBrand.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, phoneBrand);
            }
            if (!filterKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, filterKey);
            }
            return size;
        }

        /**
         * Delegates so callers holding a plain MessageNano get the same field-by-field merge; the
         * returned object is this same instance.
         */
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Reads until readTag yields 0 at end of input; each recognized tag overwrites its field,
         * so a field repeated in the input keeps its last value and fields absent from the input
         * keep whatever they held before.
         */
        public ConfigRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The default branch sits first, but Java still checks every case label before
                    // falling to it. Unknown tags are skipped over; a false result, which
                    // end-group tags produce, stops parsing and keeps the fields read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0); every other case label
                    // is likewise field number times 8 plus the wire type, 0 for varints and 2 for
                    // strings.
                    case 8: {
                        policyId = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2. The value is consumed even when rejected: an out-of-set
                    // value such as 7 leaves deviceType unchanged rather than failing the parse.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100:
                                deviceType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2, that is 3 * 8 + 2.
                    case 26: {
                        clientVersion = input.readString();
                        break;
                    }
                    case 32: {
                        buildNo = input.readInt32();
                        break;
                    }
                    // Tag 40 is field 5; only 0 through 5 are kept, others are dropped the same
                    // way as for deviceType.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                network = value;
                                break;
                        }
                        break;
                    }
                    case 48: {
                        adChannel = input.readInt32();
                        break;
                    }
                    // Tag 56 is field 7; a value such as 3 is read and ignored, keeping appId as
                    // it was.
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                appId = value;
                                break;
                        }
                        break;
                    }
                    case 64: {
                        apiLevel = input.readInt32();
                        break;
                    }
                    case 74: {
                        phoneBrand = input.readString();
                        break;
                    }
                    // Tag 82 is field 10 with wire type 2, that is 10 * 8 + 2.
                    case 82: {
                        filterKey = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 升级响应
     */
    final class UpgradeResponse extends MessageNano {
        /**
         * Field 1, tag 8, with the same int64 encoding and zero omission as in ConfigRequest.
         */
        public long policyId;
        /**
         * readFrom keeps only 0 through 3; writeTo sends any nonzero value.
         */
        public int upgradeType;
        public int network;
        public String downloadUrl;
        public String tips;
        public String checkMd5;
        public String targetVersion;
        public int targetBuildNo;
        public String bgUrl;

        public UpgradeResponse() {
            super();
            clear();
        }

        /**
         * Same reset as ConfigRequest.clear(): numbers to 0, Strings to "" and the cached size to
         * -1.
         */
        public UpgradeResponse clear() {
            policyId = 0;
            upgradeType = 0;
            network = 0;
            downloadUrl = "";
            tips = "";
            checkMd5 = "";
            targetVersion = "";
            targetBuildNo = 0;
            bgUrl = "";

            cachedSize = -1;

            return this;
        }

        /**
         * Field numbers 1 to 9 in order; network is field 3 here, not 5 as in ConfigRequest, so
         * its tag in this message is 24 instead of 40.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (policyId != 0) {
                output.writeInt64(1, policyId);
            }
            if (upgradeType != 0) {
                output.writeInt32(2, upgradeType);
            }
            if (network != 0) {
                output.writeInt32(3, network);
            }
            if (!downloadUrl.equals("")) {
                output.writeString(4, downloadUrl);
            }
            if (!tips.equals("")) {
                output.writeString(5, tips);
            }
            if (!checkMd5.equals("")) {
                output.writeString(6, checkMd5);
            }
            if (!targetVersion.equals("")) {
                output.writeString(7, targetVersion);
            }
            if (targetBuildNo != 0) {
                output.writeInt32(8, targetBuildNo);
            }
            if (!bgUrl.equals("")) {
                output.writeString(9, bgUrl);
            }
            super.writeTo(output);
        }

        /**
         * Counts exactly the fields writeTo emits, under the same non-default tests; keep both in
         * step when adding a field.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (policyId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, policyId);
            }
            if (upgradeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, upgradeType);
            }
            if (network != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, network);
            }
            if (!downloadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, downloadUrl);
            }
            if (!tips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, tips);
            }
            if (!checkMd5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, checkMd5);
            }
            if (!targetVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, targetVersion);
            }
            if (targetBuildNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, targetBuildNo);
            }
            if (!bgUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, bgUrl);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Same loop as ConfigRequest.readFrom, with tags derived from this message's own field
         * numbers.
         */
        public UpgradeResponse readFrom(CodedInputByteBufferNano input) throws IOException {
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
                        policyId = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2; upgradeType values outside 0 to 3 are read and discarded.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                upgradeType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 24 is field 3 (3 * 8 + 0), holding network with the same 0 to 5 filter
                    // as the requests.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                network = value;
                                break;
                        }
                        break;
                    }
                    // Tags 34, 42, 50, 58 and 74 are fields 4, 5, 6, 7 and 9 with the
                    // length-delimited wire type.
                    case 34: {
                        downloadUrl = input.readString();
                        break;
                    }
                    case 42: {
                        tips = input.readString();
                        break;
                    }
                    case 50: {
                        checkMd5 = input.readString();
                        break;
                    }
                    case 58: {
                        targetVersion = input.readString();
                        break;
                    }
                    // Tag 64 is field 8 read as a varint.
                    case 64: {
                        targetBuildNo = input.readInt32();
                        break;
                    }
                    case 74: {
                        bgUrl = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries the same device fields as ConfigRequest but starts with a String deviceId where
     * ConfigRequest has policyId, and adds uid as field 8, which moves apiLevel, phoneBrand and
     * filterKey to fields 9, 10 and 11.
     */
    final class InitRequest extends MessageNano {
        public String deviceId;
        public int deviceType;
        public String clientVersion;
        public int buildNo;
        public int network;
        public int adChannel;
        public int appId;
        /**
         * int64 field 8; zero is not sent.
         */
        public long uid;
        public int apiLevel;
        public String phoneBrand;
        public String filterKey;

        public InitRequest() {
            super();

            clear();
        }

        /**
         * Resets all eleven fields and invalidates the cached size.
         */
        public InitRequest clear() {
            deviceId = "";
            deviceType = 0;
            clientVersion = "";
            buildNo = 0;
            network = 0;
            adChannel = 0;
            appId = 0;
            uid = 0;
            apiLevel = 0;
            phoneBrand = "";
            filterKey = "";

            cachedSize = -1;

            return this;
        }

        /**
         * Emits fields 1 to 11 in order, skipping defaults; deviceType, network and appId go out
         * unchecked even though readFrom filters them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            if (deviceType != 0) {
                output.writeInt32(2, deviceType);
            }
            if (!clientVersion.equals("")) {
                output.writeString(3, clientVersion);
            }
            if (buildNo != 0) {
                output.writeInt32(4, buildNo);
            }
            if (network != 0) {
                output.writeInt32(5, network);
            }
            if (adChannel != 0) {
                output.writeInt32(6, adChannel);
            }
            if (appId != 0) {
                output.writeInt32(7, appId);
            }
            // Field 8 uses writeInt64, so it costs one tag byte plus 1 to 10 varint bytes
            // depending on magnitude.
            if (uid != 0) {
                output.writeInt64(8, uid);
            }
            if (apiLevel != 0) {
                output.writeInt32(9, apiLevel);
            }
            if (!phoneBrand.equals("")) {
                output.writeString(10, phoneBrand);
            }
            if (!filterKey.equals("")) {
                output.writeString(11, filterKey);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field for field, uid included as int64.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            if (deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, deviceType);
            }
            if (!clientVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, clientVersion);
            }
            if (buildNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, buildNo);
            }
            if (network != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, network);
            }
            if (adChannel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, adChannel);
            }
            if (appId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, appId);
            }
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, uid);
            }
            if (apiLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, apiLevel);
            }
            if (!phoneBrand.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, phoneBrand);
            }
            if (!filterKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, filterKey);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Same parsing rules as ConfigRequest.readFrom; the tag numbers differ from field 8 onward
         * because uid takes that slot.
         */
        public InitRequest readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1 with wire type 2, the length-prefixed deviceId.
                    case 10: {
                        deviceId = input.readString();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100:
                                deviceType = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        clientVersion = input.readString();
                        break;
                    }
                    case 32: {
                        buildNo = input.readInt32();
                        break;
                    }
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                network = value;
                                break;
                        }
                        break;
                    }
                    case 48: {
                        adChannel = input.readInt32();
                        break;
                    }
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                appId = value;
                                break;
                        }
                        break;
                    }
                    // Tag 64 is field 8 as a varint, read as int64 into uid.
                    case 64: {
                        uid = input.readInt64();
                        break;
                    }
                    // Tag 72 is field 9 (9 * 8); in ConfigRequest the same apiLevel uses tag 64.
                    case 72: {
                        apiLevel = input.readInt32();
                        break;
                    }
                    case 82: {
                        phoneBrand = input.readString();
                        break;
                    }
                    // Tag 90 is field 11 with wire type 2, that is 11 * 8 + 2.
                    case 90: {
                        filterKey = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * policyId here is field 2 rather than field 1 as in the other messages, so its tag is 16, not
     * 8.
     */
    final class ReportRequest extends MessageNano {
        public String deviceId;
        public long policyId;
        /**
         * readFrom keeps only 0 through 4.
         */
        public int reportType;

        public ReportRequest() {
            super();

            clear();
        }

        public ReportRequest clear() {
            deviceId = "";
            policyId = 0;
            reportType = 0;

            cachedSize = -1;

            return this;
        }

        /**
         * Writes up to three fields; with all defaults it writes nothing apart from the inherited
         * writer's output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!deviceId.equals("")) {
                output.writeString(1, deviceId);
            }
            if (policyId != 0) {
                output.writeInt64(2, policyId);
            }
            if (reportType != 0) {
                output.writeInt32(3, reportType);
            }
            super.writeTo(output);
        }

        /**
         * Same tests as writeTo; for deviceId "ab" alone the count is 4: tag, length and two
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
            }
            if (policyId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, policyId);
            }
            if (reportType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, reportType);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Reads until tag 0, skipping unknown fields as the other messages do.
         */
        public ReportRequest readFrom(CodedInputByteBufferNano input) throws IOException {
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
                        deviceId = input.readString();
                        break;
                    }
                    // Tag 16 is field 2, read as int64.
                    case 16: {
                        policyId = input.readInt64();
                        break;
                    }
                    // Tag 24 is field 3; a value of 5 or more, or a negative one, is consumed and
                    // ignored.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                reportType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has no fields and overrides neither writeTo nor computeSerializedSize, so it serializes
     * through the inherited MessageNano methods alone.
     */
    final class EmptyMessage extends MessageNano {
        public EmptyMessage() {
            super();
            clear();
        }

        /**
         * Only invalidates the cached size, since there is nothing else to reset.
         */
        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes and discards every field in the input, stopping at end of input (tag 0) or when
         * parseUnknownField returns false.
         */
        public EmptyMessage readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag!= 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        /**
         * Delegates to readFrom, so merging into this message only advances the input.
         */
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }
    }
}
