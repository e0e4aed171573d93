package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message classes for the room API. Every class keeps one contract: clear() resets
 * to wire defaults, readFrom() merges input into the current values, and computeSerializedSize()
 * must count exactly the bytes writeTo() emits, with the same field numbers and the same skip
 * conditions. If one side changes and the other does not, the precomputed length no longer matches
 * the bytes written.
 */
public interface ApiMessages {
    /**
     * Three strings at fields 1 to 3. A field equal to "" is never written, so a receiver cannot
     * tell an empty string from an absent one.
     */
    public static final class ShareInfo extends MessageNano {

        public String url;

        public String text;

        public String clientInfo;

        /**
         * Delegates to readFrom without clearing. Fields absent from the input keep their current
         * values, and repeated fields append. Call clear() first, or use a fresh instance, for a
         * clean parse.
         */
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public ShareInfo clear() {
            this.url = "";
            this.text = "";
            this.clientInfo = "";
            // -1 marks the cached size as unknown, so the next size request recomputes instead of
            // reusing the length from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Calling clear() here means no string field is ever null after construction. The
         * equals("") tests in sizing and writing call equals directly, so string fields must not
         * be set to null.
         */
        public ShareInfo() {
            clear();
        }

        /**
         * Starts from the base-class size and adds one entry per non-empty field.
         * computeStringSize covers the tag, the length prefix and the UTF-8 bytes. Example: url
         * "abc" costs 1 + 1 + 3 = 5 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.url.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.url);
            }
            if (!this.text.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }
            if (this.clientInfo.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.clientInfo);
        }

        /**
         * Reads tags until readTag returns 0 at end of input. 10, 18 and 26 are fields 1 to 3 with
         * wire type 2 (length-delimited). If a field appears twice, the last value wins.
         */
        public ShareInfo readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.url = codedInputByteBufferNano.readString();
                } else if (readTag == 18) {
                    this.text = codedInputByteBufferNano.readString();
                } else if (readTag == 26) {
                    this.clientInfo = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Writes fields in ascending number order, skipping the same defaults that
         * computeSerializedSize skips.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.url.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.url);
            }
            if (!this.text.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.text);
            }
            if (!this.clientInfo.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.clientInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }


    /**
     * Five fields. duration uses sint32 (zigzag) encoding, and the others are strings that are
     * skipped when empty.
     */
    public static final class ShareContent extends MessageNano {

        public String name;

        public int duration;

        public String url;

        public String image;

        public String title;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public ShareContent clear() {
            this.name = "";
            this.duration = 0;
            this.url = "";
            this.image = "";
            this.title = "";
            this.cachedSize = -1;
            return this;
        }

        public ShareContent() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            int i = this.duration;
            if (i != 0) {
                // Zigzag maps -1 to 1, 1 to 2 and -2 to 3, so values from -64 to 63 fit one byte.
                // Example: duration -1 costs 2 bytes (tag 16 plus value). Plain int32 would spend
                // 10 bytes on any negative value.
                computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(2, i);
            }
            if (!this.url.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            }
            if (!this.image.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.image);
            }
            if (this.title.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(5, this.title);
        }

        public ShareContent readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.name = codedInputByteBufferNano.readString();
                } else if (readTag == 16) {
                    // Tag 16 is field 2 as a varint. It must be read with readSInt32 to match
                    // writeSInt32. Mixing in plain int32 would turn a written 2 into 1 on reading.
                    this.duration = codedInputByteBufferNano.readSInt32();
                } else if (readTag == 26) {
                    this.url = codedInputByteBufferNano.readString();
                } else if (readTag == 34) {
                    this.image = codedInputByteBufferNano.readString();
                } else if (readTag == 42) {
                    this.title = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Parses into a new instance, so no earlier state carries over. Malformed bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partially filled object.
         */
        public static ShareContent parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareContent(), bArr);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            int i = this.duration;
            if (i != 0) {
                codedOutputByteBufferNano.writeSInt32(2, i);
            }
            if (!this.url.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.url);
            }
            if (!this.image.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.image);
            }
            if (!this.title.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.title);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * One repeated string at field 1, written unpacked: one tag and one string per non-null
     * element.
     */
    public static final class HotSearchResponse extends MessageNano {

        public String[] hotSearchWord;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public HotSearchResponse clear() {
            this.hotSearchWord = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public HotSearchResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            String[] strArr = this.hotSearchWord;
            // A null or empty array contributes nothing. clear() installs the shared empty array,
            // so null only appears if a caller assigns it.
            if (strArr == null || strArr.length <= 0) {
                return computeSerializedSize;
            }
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (true) {
                String[] strArr2 = this.hotSearchWord;
                if (i >= strArr2.length) {
                    // i2 sums each string's length prefix plus body, and i3 counts the non-null
                    // elements. Each element needs one tag byte because tag 10 fits one varint
                    // byte. Example: {"ab", null, "c"} gives i2 = 3 + 2 = 5 and i3 = 2, a total of
                    // 7. The null is skipped here and in writeTo, so it does not come back after a
                    // round trip.
                    return (computeSerializedSize + i2) + (i3 * 1);
                }
                String str = strArr2[i];
                if (str != null) {
                    i3++;
                    i2 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i++;
            }
        }

        public HotSearchResponse readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag == 10) {
                        // getRepeatedFieldArrayLength peeks ahead, counts this tag 10 and every
                        // directly following tag 10, then rewinds. The new array holds old plus
                        // new entries, so a second run of field 1 later in the stream appends
                        // rather than replaces.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                        String[] strArr = this.hotSearchWord;
                        int length = strArr == null ? 0 : strArr.length;
                        // A new array is always allocated, so the shared empty array installed by
                        // clear() is never written into.
                        String[] strArr2 = new String[(repeatedFieldArrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.hotSearchWord, 0, strArr2, 0, length);
                        }
                        // Reads all new entries but the last, consuming the tag between each pair.
                        // The last is read at 253 without reading a tag, leaving the next tag for
                        // the outer loop. Example: 2 existing words and a run of 3 give length 5.
                        // This loop fills indices 2 and 3, and line 253 fills index 4.
                        while (true) {
                            int length2 = strArr2.length - 1;
                            if (length >= length2) {
                                break;
                            }
                            strArr2[length] = codedInputByteBufferNano.readString();
                            codedInputByteBufferNano.readTag();
                            length++;
                        }
                        strArr2[length] = codedInputByteBufferNano.readString();
                        this.hotSearchWord = strArr2;
                    } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Every non-null word is written under field 1 in array order, using the same null test as
         * the size loop.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            String[] strArr = this.hotSearchWord;
            if (strArr != null && strArr.length > 0) {
                int i = 0;
                while (true) {
                    String[] strArr2 = this.hotSearchWord;
                    if (i >= strArr2.length) {
                        break;
                    }
                    String str = strArr2[i];
                    if (str != null) {
                        codedOutputByteBufferNano.writeString(1, str);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * A single int32 count at field 1. A count of 0 is not written, so zero and absent read back
     * the same.
     */
    public static final class CountResponse extends MessageNano {

        public int count;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public CountResponse clear() {
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        public CountResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.count;
            if (i != 0) {
                // Example: count 300 costs 1 tag byte + 2 varint bytes = 3. count -1 costs 11,
                // because negative int32 values are sign-extended to 10 varint bytes.
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            return computeSerializedSize;
        }

        public CountResponse readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.count = codedInputByteBufferNano.readInt32();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.count;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * pass is written only when true, so false and absent are the same on the wire. The two
     * strings are skipped when empty.
     */
    public static final class CheckWordsResponse extends MessageNano {

        public boolean pass;

        public String toastText;

        public String checkedWords;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public CheckWordsResponse clear() {
            this.pass = false;
            this.toastText = "";
            this.checkedWords = "";
            this.cachedSize = -1;
            return this;
        }

        public CheckWordsResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.pass) {
                // A true bool costs 2 bytes: tag 8 plus a single 1 byte.
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, this.pass);
            }
            if (!this.toastText.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.toastText);
            }
            if (this.checkedWords.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.checkedWords);
        }

        public CheckWordsResponse readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.pass = codedInputByteBufferNano.readBool();
                } else if (readTag == 18) {
                    this.toastText = codedInputByteBufferNano.readString();
                } else if (readTag == 26) {
                    this.checkedWords = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.pass) {
                codedOutputByteBufferNano.writeBool(1, this.pass);
            }
            if (!this.toastText.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.toastText);
            }
            if (!this.checkedWords.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.checkedWords);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * words is a string at field 1. lib is an int32 at field 2, checked against a fixed set of
     * values on read but not on write.
     */
    public static final class WordCheckRequest extends MessageNano {

        public String words;

        public int lib;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public WordCheckRequest clear() {
            this.words = "";
            this.lib = 0;
            this.cachedSize = -1;
            return this;
        }

        public WordCheckRequest() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.words.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.words);
            }
            int i = this.lib;
            if (i != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, i);
            }
            return computeSerializedSize;
        }

        public WordCheckRequest readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 10) {
                        if (readTag != 16) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            int readInt32 = codedInputByteBufferNano.readInt32();
                            // lib accepts only 0 or 1. Any other value is dropped silently and lib
                            // keeps whatever it held before; it is not reset to 0. writeTo applies
                            // no such check, so a locally assigned value is sent as is.
                            if (readInt32 == 0 || readInt32 == 1) {
                                this.lib = readInt32;
                            }
                        }
                    } else {
                        this.words = codedInputByteBufferNano.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.words.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.words);
            }
            int i = this.lib;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(2, i);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * A single string at field 1. An empty keyWord produces an empty message.
     */
    public static final class KeyWordRequest extends MessageNano {

        public String keyWord;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public KeyWordRequest clear() {
            this.keyWord = "";
            this.cachedSize = -1;
            return this;
        }

        public KeyWordRequest() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.keyWord.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.keyWord);
        }

        public KeyWordRequest readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.keyWord = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.keyWord.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.keyWord);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Two repeated message fields: rooms at field 1 (tag 10) and players at field 2 (tag 18). All
     * rooms are written before all players, and null entries are skipped in both.
     */
    public static final class RoomListResponse extends MessageNano {

        public EffectGroup.RoomInfo[] listRoom;

        public EffectGroup.PlayerInfo3[] listPlayer;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public RoomListResponse clear() {
            this.listRoom = EffectGroup.RoomInfo.emptyArray();
            this.listPlayer = EffectGroup.PlayerInfo3.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public RoomListResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            EffectGroup.RoomInfo[] roomItemArr = this.listRoom;
            // i is shared with the player loop below. The room loop uses its own i2, so i is still
            // 0 when the player loop starts.
            int i = 0;
            if (roomItemArr != null && roomItemArr.length > 0) {
                int i2 = 0;
                while (true) {
                    EffectGroup.RoomInfo[] roomItemArr2 = this.listRoom;
                    if (i2 >= roomItemArr2.length) {
                        break;
                    }
                    EffectGroup.RoomInfo roomItem = roomItemArr2[i2];
                    if (roomItem != null) {
                        // computeMessageSize counts the tag, the length prefix and the nested
                        // RoomItem's own size for each non-null entry.
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, roomItem);
                    }
                    i2++;
                }
            }
            EffectGroup.PlayerInfo3[] playerItemArr = this.listPlayer;
            if (playerItemArr == null || playerItemArr.length <= 0) {
                return computeSerializedSize;
            }
            while (true) {
                EffectGroup.PlayerInfo3[] playerItemArr2 = this.listPlayer;
                if (i >= playerItemArr2.length) {
                    return computeSerializedSize;
                }
                EffectGroup.PlayerInfo3 playerItem = playerItemArr2[i];
                if (playerItem != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, playerItem);
                }
                i++;
            }
        }

        public RoomListResponse readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag == 10) {
                        // Same count-then-fill pattern as the other repeated fields. Each entry
                        // gets a fresh RoomItem, and readMessage parses its length-delimited body
                        // into it.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                        EffectGroup.RoomInfo[] roomItemArr = this.listRoom;
                        int length = roomItemArr == null ? 0 : roomItemArr.length;
                        EffectGroup.RoomInfo[] roomItemArr2 = new EffectGroup.RoomInfo[(repeatedFieldArrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.listRoom, 0, roomItemArr2, 0, length);
                        }
                        while (true) {
                            int length2 = roomItemArr2.length - 1;
                            if (length >= length2) {
                                break;
                            }
                            roomItemArr2[length] = new EffectGroup.RoomInfo();
                            codedInputByteBufferNano.readMessage(roomItemArr2[length]);
                            codedInputByteBufferNano.readTag();
                            length++;
                        }
                        roomItemArr2[length] = new EffectGroup.RoomInfo();
                        codedInputByteBufferNano.readMessage(roomItemArr2[length]);
                        this.listRoom = roomItemArr2;
                    } else if (readTag == 18) {
                        // Same pattern for players under tag 18. Players from an earlier run are
                        // kept ahead of the new ones.
                        int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                        EffectGroup.PlayerInfo3[] playerItemArr = this.listPlayer;
                        int length3 = playerItemArr == null ? 0 : playerItemArr.length;
                        EffectGroup.PlayerInfo3[] playerItemArr2 = new EffectGroup.PlayerInfo3[(repeatedFieldArrayLength2 + length3)];
                        if (length3 != 0) {
                            System.arraycopy(this.listPlayer, 0, playerItemArr2, 0, length3);
                        }
                        while (true) {
                            int length4 = playerItemArr2.length - 1;
                            if (length3 >= length4) {
                                break;
                            }
                            playerItemArr2[length3] = new EffectGroup.PlayerInfo3();
                            codedInputByteBufferNano.readMessage(playerItemArr2[length3]);
                            codedInputByteBufferNano.readTag();
                            length3++;
                        }
                        playerItemArr2[length3] = new EffectGroup.PlayerInfo3();
                        codedInputByteBufferNano.readMessage(playerItemArr2[length3]);
                        this.listPlayer = playerItemArr2;
                    } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            EffectGroup.RoomInfo[] roomItemArr = this.listRoom;
            int i = 0;
            if (roomItemArr != null && roomItemArr.length > 0) {
                int i2 = 0;
                while (true) {
                    EffectGroup.RoomInfo[] roomItemArr2 = this.listRoom;
                    if (i2 >= roomItemArr2.length) {
                        break;
                    }
                    EffectGroup.RoomInfo roomItem = roomItemArr2[i2];
                    if (roomItem != null) {
                        codedOutputByteBufferNano.writeMessage(1, roomItem);
                    }
                    i2++;
                }
            }
            EffectGroup.PlayerInfo3[] playerItemArr = this.listPlayer;
            if (playerItemArr != null && playerItemArr.length > 0) {
                while (true) {
                    EffectGroup.PlayerInfo3[] playerItemArr2 = this.listPlayer;
                    if (i >= playerItemArr2.length) {
                        break;
                    }
                    EffectGroup.PlayerInfo3 playerItem = playerItemArr2[i];
                    if (playerItem != null) {
                        codedOutputByteBufferNano.writeMessage(2, playerItem);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * name at field 1, page as sint32 at field 2, and a repeated RoomItem list at field 3 (tag
     * 26).
     */
    public static final class RoomPageResult extends MessageNano {

        public String name;

        public int page;

        public EffectGroup.RoomInfo[] list;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public RoomPageResult clear() {
            this.name = "";
            this.page = 0;
            this.list = EffectGroup.RoomInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public RoomPageResult() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            int i = this.page;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(2, i);
            }
            EffectGroup.RoomInfo[] roomItemArr = this.list;
            if (roomItemArr == null || roomItemArr.length <= 0) {
                return computeSerializedSize;
            }
            int i2 = 0;
            while (true) {
                EffectGroup.RoomInfo[] roomItemArr2 = this.list;
                if (i2 >= roomItemArr2.length) {
                    return computeSerializedSize;
                }
                EffectGroup.RoomInfo roomItem = roomItemArr2[i2];
                if (roomItem != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, roomItem);
                }
                i2++;
            }
        }

        public RoomPageResult readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // These locals only carry values inside the tag-26 branch. Each iteration assigns
                // them again before use.
                int repeatedFieldArrayLength;
                int length;
                EffectGroup.RoomInfo[] roomItemArr;
                if (readTag != 0) {
                    if (readTag == 10) {
                        this.name = codedInputByteBufferNano.readString();
                    } else if (readTag == 16) {
                        this.page = codedInputByteBufferNano.readSInt32();
                    } else if (readTag == 26) {
                        // Counts consecutive tag-26 entries. The list grows by that count, keeping
                        // any items already present.
                        repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                        roomItemArr = this.list;
                        length = roomItemArr == null ? 0 : roomItemArr.length;
                        EffectGroup.RoomInfo[] roomItemArr2 = new EffectGroup.RoomInfo[(repeatedFieldArrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.list, 0, roomItemArr2, 0, length);
                        }
                        while (true) {
                            int length2 = roomItemArr2.length - 1;
                            if (length >= length2) {
                                break;
                            }
                            roomItemArr2[length] = new EffectGroup.RoomInfo();
                            codedInputByteBufferNano.readMessage(roomItemArr2[length]);
                            codedInputByteBufferNano.readTag();
                            length++;
                        }
                        roomItemArr2[length] = new EffectGroup.RoomInfo();
                        codedInputByteBufferNano.readMessage(roomItemArr2[length]);
                        this.list = roomItemArr2;
                    } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            int i = this.page;
            if (i != 0) {
                codedOutputByteBufferNano.writeSInt32(2, i);
            }
            EffectGroup.RoomInfo[] roomItemArr = this.list;
            if (roomItemArr != null && roomItemArr.length > 0) {
                int i2 = 0;
                while (true) {
                    EffectGroup.RoomInfo[] roomItemArr2 = this.list;
                    if (i2 >= roomItemArr2.length) {
                        break;
                    }
                    EffectGroup.RoomInfo roomItem = roomItemArr2[i2];
                    if (roomItem != null) {
                        codedOutputByteBufferNano.writeMessage(3, roomItem);
                    }
                    i2++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * info is optional. null means absent and is not written. A non-null RoomInfo with all
     * defaults is still written as tag plus zero length, 2 bytes, so it differs from null on the
     * wire.
     */
    public static final class RoomInfoResponse extends MessageNano {

        public RoomInfo info;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public RoomInfoResponse clear() {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        public RoomInfoResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            RoomInfo roomInfo = this.info;
            if (roomInfo != null) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, roomInfo);
            }
            return computeSerializedSize;
        }

        public RoomInfoResponse readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // A repeated field 1 merges into the existing RoomInfo instead of replacing
                    // it. For roomId, that means the ids from both occurrences are concatenated.
                    if (this.info == null) {
                        this.info = new RoomInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.info);
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            RoomInfo roomInfo = this.info;
            if (roomInfo != null) {
                codedOutputByteBufferNano.writeMessage(1, roomInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * roomId is a repeated int64 at field 1, and chatInterval an int32 at field 2. Reading takes
     * both packed and unpacked ids, but writing is always unpacked.
     */
    public static final class RoomInfo extends MessageNano {

        public long[] roomId;

        public int chatInterval;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public RoomInfo clear() {
            this.roomId = WireFormatNano.EMPTY_LONG_ARRAY;
            this.chatInterval = 0;
            this.cachedSize = -1;
            return this;
        }

        public RoomInfo() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long[] jArr = this.roomId;
            int i = 0;
            if (jArr != null && jArr.length > 0) {
                int i2 = 0;
                long[] jArr2;
                while (true) {
                    jArr2 = this.roomId;
                    if (i >= jArr2.length) {
                        break;
                    }
                    i2 += CodedOutputByteBufferNano.computeInt64SizeNoTag(jArr2[i]);
                    i++;
                }
                // One tag byte per element is added because writeTo emits roomId unpacked, and tag
                // 8 fits a single varint byte. Example: {1, 300} costs 1 + 2 value bytes plus 2
                // tag bytes = 5. A negative id costs 10 value bytes, because int64 varints carry
                // the full 64 bits. If writeTo ever switches to packed, this sum must become one
                // tag plus a length prefix.
                computeSerializedSize = (computeSerializedSize + i2) + (jArr2.length * 1);
            }
            int i3 = this.chatInterval;
            if (i3 != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, i3);
            }
            return computeSerializedSize;
        }

        public RoomInfo readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    int repeatedFieldArrayLength;
                    int pushLimit;
                    int position;
                    int i;
                    long[] jArr;
                    int length;
                    long[] jArr2;
                    // Field 1 of roomId arrives in two wire forms. Tag 8 is (1 << 3) | 0: one
                    // varint per element, unpacked, handled in the else branch below. Tag 10 is (1
                    // << 3) | 2: a length-delimited packed run. Both forms append to the same
                    // array, so a stream that mixes them still yields every id in arrival order.
                    if (readTag != 8) {
                        // pushLimit caps reads at the run's declared byte length and returns the
                        // enclosing limit. That value must go back to popLimit after the run, or
                        // the rest of the message stays cut off at the end of the run.
                        if (readTag == 10) {
                            // packed encoding: count the values first, then read them
                            pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                            position = codedInputByteBufferNano.getPosition();
                            i = 0;
                            while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                                codedInputByteBufferNano.readInt64();
                                i++;
                            }
                            // Counting consumed the values, so the stream is rewound to re-read
                            // them into the sized array. Example: a 3-byte run holding 1 and 300
                            // counts 2 values and grows an array of 4 existing ids to 6.
                            codedInputByteBufferNano.rewindToPosition(position);
                            jArr = this.roomId;
                            length = jArr == null ? 0 : jArr.length;
                            jArr2 = new long[(i + length)];
                            if (length != 0) {
                                System.arraycopy(this.roomId, 0, jArr2, 0, length);
                            }
                            while (length < jArr2.length) {
                                jArr2[length] = codedInputByteBufferNano.readInt64();
                                length++;
                            }
                            this.roomId = jArr2;
                            // Restores the limit saved before the run. The outer loop's next
                            // readTag then sees the bytes after the packed field, not end of
                            // input.
                            codedInputByteBufferNano.popLimit(pushLimit);
                        } else if (readTag == 16) {
                            this.chatInterval = codedInputByteBufferNano.readInt32();
                        } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        // Unpacked path. Here pushLimit holds the write index, which starts at the
                        // old array length, not a stream limit. getRepeatedFieldArrayLength counts
                        // this tag 8 and every directly following tag 8, then rewinds, so the
                        // array grows by that count.
                        repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 8);
                        jArr = this.roomId;
                        pushLimit = jArr == null ? 0 : jArr.length;
                        jArr = new long[(repeatedFieldArrayLength + pushLimit)];
                        if (pushLimit != 0) {
                            System.arraycopy(this.roomId, 0, jArr, 0, pushLimit);
                        }
                        // Every element but the last is read followed by readTag, which consumes
                        // the next tag 8. The last element is read at 964 without consuming a tag,
                        // so the outer loop's readTag sees whatever follows the run.
                        while (true) {
                            length = jArr.length - 1;
                            if (pushLimit >= length) {
                                break;
                            }
                            jArr[pushLimit] = codedInputByteBufferNano.readInt64();
                            codedInputByteBufferNano.readTag();
                            pushLimit++;
                        }
                        jArr[pushLimit] = codedInputByteBufferNano.readInt64();
                        this.roomId = jArr;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Writes each id with its own tag 8 (unpacked), even though readFrom also accepts packed
         * input. This matches the per-element tag count in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            long[] jArr = this.roomId;
            if (jArr != null && jArr.length > 0) {
                int i = 0;
                while (true) {
                    long[] jArr2 = this.roomId;
                    if (i >= jArr2.length) {
                        break;
                    }
                    codedOutputByteBufferNano.writeInt64(1, jArr2[i]);
                    i++;
                }
            }
            int i2 = this.chatInterval;
            if (i2 != 0) {
                codedOutputByteBufferNano.writeInt32(2, i2);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * No fields. readFrom discards every field it meets, and no sizing or writing override is
     * present, so the base class's behaviour applies.
     */
    public static final class EmptyRequest extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public EmptyRequest clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyRequest readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            // Stops on tag 0 (end of input) or when parseUnknownField reports an end-group tag.
            // All field content is skipped.
            do {
                readTag = codedInputByteBufferNano.readTag();
            } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
            return this;
        }

        public EmptyRequest() {
            clear();
        }
    }

    /**
     * type is an int32 limited to 0 to 3 on read. isLoad is written only when true.
     */
    public static final class RoomLoadInfo extends MessageNano {

        public int type;

        public boolean isLoad;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public RoomLoadInfo clear() {
            this.type = 0;
            this.isLoad = false;
            this.cachedSize = -1;
            return this;
        }

        public RoomLoadInfo() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.type;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            if (this.isLoad) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, this.isLoad);
            }
            return computeSerializedSize;
        }

        public RoomLoadInfo readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 8) {
                        if (readTag == 16) {
                            this.isLoad = codedInputByteBufferNano.readBool();
                        } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // type accepts only 0 to 3. Any other value is skipped and type keeps its
                        // previous value, so merging into a reused instance can keep stale data.
                        if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                            this.type = readInt32;
                        }
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.type;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            if (this.isLoad) {
                codedOutputByteBufferNano.writeBool(2, this.isLoad);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Field-less message parsed like EmptyRequest: every incoming field is skipped.
     */
    public static final class EmptyReply extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public EmptyReply clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyReply readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            do {
                readTag = codedInputByteBufferNano.readTag();
            } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
            return this;
        }

        public EmptyReply() {
            clear();
        }
    }

    /**
     * Field-less message parsed like EmptyRequest: every incoming field is skipped.
     */
    public static final class EmptyResult extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public EmptyResult clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyResult readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            do {
                readTag = codedInputByteBufferNano.readTag();
            } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
            return this;
        }

        public EmptyResult() {
            clear();
        }
    }

    /**
     * type is an int32 limited to 0 to 7 on read. playerId is a sint64 at field 2.
     */
    public static final class PlayerTypeRequest extends MessageNano {

        public int type;

        public long playerId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public PlayerTypeRequest clear() {
            this.type = 0;
            this.playerId = 0;
            this.cachedSize = -1;
            return this;
        }

        public PlayerTypeRequest() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.type;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            long j = this.playerId;
            if (j != 0) {
                // Zigzag doubles positive values. Example: playerId 100 encodes as 200, a 2-byte
                // varint, so with its tag it costs 3 bytes, where int64 would need 2. A negative
                // id stays short instead of taking 10 bytes.
                return computeSerializedSize + CodedOutputByteBufferNano.computeSInt64Size(2, j);
            }
            return computeSerializedSize;
        }

        public PlayerTypeRequest readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 8) {
                        if (readTag == 16) {
                            this.playerId = codedInputByteBufferNano.readSInt64();
                        } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // Values 0 through 7 are stored. Anything else falls to default and leaves
                        // type unchanged rather than raising an error.
                        switch (readInt32) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.type = readInt32;
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.type;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            long j = this.playerId;
            if (j != 0) {
                codedOutputByteBufferNano.writeSInt64(2, j);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Field-less message parsed like EmptyRequest: every incoming field is skipped.
     */
    public static final class EmptyNotice extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public EmptyNotice clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyNotice readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            do {
                readTag = codedInputByteBufferNano.readTag();
            } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
            return this;
        }

        public EmptyNotice() {
            clear();
        }
    }

    /**
     * Field-less message parsed like EmptyRequest: every incoming field is skipped.
     */
    public static final class EmptyQuery extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public EmptyQuery clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyQuery readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            do {
                readTag = codedInputByteBufferNano.readTag();
            } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
            return this;
        }

        public EmptyQuery() {
            clear();
        }
    }

    /**
     * Field-less message parsed like EmptyRequest: every incoming field is skipped.
     */
    public static final class EmptyPing extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public EmptyPing clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyPing readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            do {
                readTag = codedInputByteBufferNano.readTag();
            } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
            return this;
        }

        public EmptyPing() {
            clear();
        }
    }

    /**
     * Field-less message parsed like EmptyRequest: every incoming field is skipped.
     */
    public static final class EmptyPong extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public EmptyPong clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyPong readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            do {
                readTag = codedInputByteBufferNano.readTag();
            } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
            return this;
        }

        public EmptyPong() {
            clear();
        }
    }

    /**
     * Field-less message parsed like EmptyRequest: every incoming field is skipped.
     */
    public static final class EmptyAck extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public EmptyAck clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyAck readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            do {
                readTag = codedInputByteBufferNano.readTag();
            } while (readTag != 0 && WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag));
            return this;
        }

        public EmptyAck() {
            clear();
        }
    }

    /**
     * Eight fields. Only eventType is range-checked on read. Empty strings and zero ints are not
     * written.
     */
    public static final class DeviceInfo extends MessageNano {

        public int adChannel;

        public int adType;

        public String idfa;

        public String androidId;

        public String imei;

        public String mac;

        public int eventType;

        public String deviceId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public DeviceInfo clear() {
            this.adChannel = 0;
            this.adType = 0;
            this.idfa = "";
            this.androidId = "";
            this.imei = "";
            this.mac = "";
            this.eventType = 0;
            this.deviceId = "";
            this.cachedSize = -1;
            return this;
        }

        public DeviceInfo() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.adChannel;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            // i is reused for each int field, and each test reads the value just assigned.
            i = this.adType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i);
            }
            if (!this.idfa.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.idfa);
            }
            if (!this.androidId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.androidId);
            }
            if (!this.imei.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.imei);
            }
            if (!this.mac.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.mac);
            }
            i = this.eventType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, i);
            }
            if (this.deviceId.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(8, this.deviceId);
        }

        public DeviceInfo readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    // The tag tests run out of field order: tag 8 (adChannel, field 1) is handled
                    // by the else at the bottom. Each tag is (field number << 3) | wire type, so
                    // 56 is field 7 as a varint and 66 is field 8 as a string.
                    if (readTag != 8) {
                        if (readTag == 16) {
                            this.adType = codedInputByteBufferNano.readInt32();
                        } else if (readTag == 26) {
                            this.idfa = codedInputByteBufferNano.readString();
                        } else if (readTag == 34) {
                            this.androidId = codedInputByteBufferNano.readString();
                        } else if (readTag == 42) {
                            this.imei = codedInputByteBufferNano.readString();
                        } else if (readTag == 50) {
                            this.mac = codedInputByteBufferNano.readString();
                        } else if (readTag == 56) {
                            int readInt32 = codedInputByteBufferNano.readInt32();
                            // eventType accepts only 0 or 1. Other values are discarded and the
                            // previous eventType stays. adChannel and adType have no such filter.
                            if (readInt32 == 0 || readInt32 == 1) {
                                this.eventType = readInt32;
                            }
                        } else if (readTag == 66) {
                            this.deviceId = codedInputByteBufferNano.readString();
                        } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.adChannel = codedInputByteBufferNano.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.adChannel;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            i = this.adType;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(2, i);
            }
            if (!this.idfa.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.idfa);
            }
            if (!this.androidId.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.androidId);
            }
            if (!this.imei.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.imei);
            }
            if (!this.mac.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.mac);
            }
            i = this.eventType;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(7, i);
            }
            if (!this.deviceId.equals("")) {
                codedOutputByteBufferNano.writeString(8, this.deviceId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * clickType (0 to 3) at field 1, deviceId at field 2, and mid as sint32 at field 3 (tag 24).
     */
    public static final class ClickEvent extends MessageNano {

        public int clickType;

        public String deviceId;

        public int mid;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public ClickEvent clear() {
            this.clickType = 0;
            this.deviceId = "";
            this.mid = 0;
            this.cachedSize = -1;
            return this;
        }

        public ClickEvent() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.clickType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            if (!this.deviceId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
            }
            i = this.mid;
            if (i != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(3, i);
            }
            return computeSerializedSize;
        }

        public ClickEvent readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 8) {
                        if (readTag == 18) {
                            this.deviceId = codedInputByteBufferNano.readString();
                        } else if (readTag == 24) {
                            this.mid = codedInputByteBufferNano.readSInt32();
                        } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // clickType accepts 0 to 3. Other values leave the field unchanged.
                        if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                            this.clickType = readInt32;
                        }
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.clickType;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            if (!this.deviceId.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.deviceId);
            }
            i = this.mid;
            if (i != 0) {
                codedOutputByteBufferNano.writeSInt32(3, i);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * A repeated ActivityItem at field 1. Null entries are skipped on write, and repeated runs on
     * read append.
     */
    public static final class ActivityList extends MessageNano {

        public ActivityItem[] list;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public ActivityList clear() {
            this.list = ActivityItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public ActivityList() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            ActivityItem[] activityItemArr = this.list;
            if (activityItemArr != null && activityItemArr.length > 0) {
                int i = 0;
                while (true) {
                    ActivityItem[] activityItemArr2 = this.list;
                    if (i >= activityItemArr2.length) {
                        break;
                    }
                    ActivityItem activityItem = activityItemArr2[i];
                    if (activityItem != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, activityItem);
                    }
                    i++;
                }
            }
            return computeSerializedSize;
        }

        public ActivityList readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag == 10) {
                        // Same count-then-fill pattern. Items from earlier runs are kept in front
                        // of the new ones.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                        ActivityItem[] activityItemArr = this.list;
                        int length = activityItemArr == null ? 0 : activityItemArr.length;
                        ActivityItem[] activityItemArr2 = new ActivityItem[(repeatedFieldArrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.list, 0, activityItemArr2, 0, length);
                        }
                        while (true) {
                            int length2 = activityItemArr2.length - 1;
                            if (length >= length2) {
                                break;
                            }
                            activityItemArr2[length] = new ActivityItem();
                            codedInputByteBufferNano.readMessage(activityItemArr2[length]);
                            codedInputByteBufferNano.readTag();
                            length++;
                        }
                        activityItemArr2[length] = new ActivityItem();
                        codedInputByteBufferNano.readMessage(activityItemArr2[length]);
                        this.list = activityItemArr2;
                    } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            ActivityItem[] activityItemArr = this.list;
            if (activityItemArr != null && activityItemArr.length > 0) {
                int i = 0;
                while (true) {
                    ActivityItem[] activityItemArr2 = this.list;
                    if (i >= activityItemArr2.length) {
                        break;
                    }
                    ActivityItem activityItem = activityItemArr2[i];
                    if (activityItem != null) {
                        codedOutputByteBufferNano.writeMessage(1, activityItem);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * 23 scalar fields numbered 1 to 23. Field numbers from 16 up need a two-byte tag. For
     * example, field 16 as a string gives tag (16 << 3) | 2 = 130.
     */
    public static final class ActivityItem extends MessageNano {
        /**
         * A shared zero-length array. volatile lets threads that skip the lock in emptyArray see
         * the fully published array.
         */
        private static volatile ActivityItem[] emptyArrayCache;

        public String name;

        public String url;

        public int location;

        public String backgroundImg;

        public String pcBackgroundImg;

        public int weight;

        public long startTime;

        public long endTime;

        public int roomsubinfoShow;

        public String playerPageUrl;

        public int slipFrequency;

        public int actId;

        public String androidVerMin;

        public String androidVerMax;

        public String iosVerMax;

        public String iosVerMin;

        public String pcVerMin;

        public String pcVerMax;

        public int wealthLevelMin;

        public int wealthLevelMax;

        public int charmLevelMin;

        public int charmLevelMax;

        public int andOr;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        /**
         * Double-checked locking on the library's lazy-init lock creates the array once. Every
         * later call returns the same instance without locking.
         */
        public static ActivityItem[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ActivityItem[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public ActivityItem clear() {
            this.name = "";
            this.url = "";
            this.location = 0;
            this.backgroundImg = "";
            this.pcBackgroundImg = "";
            this.weight = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.roomsubinfoShow = 0;
            this.playerPageUrl = "";
            this.slipFrequency = 0;
            this.actId = 0;
            this.androidVerMin = "";
            this.androidVerMax = "";
            this.iosVerMax = "";
            this.iosVerMin = "";
            this.pcVerMin = "";
            this.pcVerMax = "";
            this.wealthLevelMin = 0;
            this.wealthLevelMax = 0;
            this.charmLevelMin = 0;
            this.charmLevelMax = 0;
            this.andOr = 0;
            this.cachedSize = -1;
            return this;
        }

        public ActivityItem() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.url.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            int i = this.location;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, i);
            }
            if (!this.backgroundImg.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.backgroundImg);
            }
            if (!this.pcBackgroundImg.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.pcBackgroundImg);
            }
            i = this.weight;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, i);
            }
            long j = this.startTime;
            if (j != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(7, j);
            }
            j = this.endTime;
            if (j != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(8, j);
            }
            i = this.roomsubinfoShow;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, i);
            }
            if (!this.playerPageUrl.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.playerPageUrl);
            }
            i = this.slipFrequency;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(11, i);
            }
            i = this.actId;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(12, i);
            }
            if (!this.androidVerMin.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(13, this.androidVerMin);
            }
            if (!this.androidVerMax.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(14, this.androidVerMax);
            }
            // Field 15 is iosVerMax and field 16 is iosVerMin, the reverse of the name order. Keep
            // the numbers as they are when editing, or existing data decodes into the wrong field.
            if (!this.iosVerMax.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, this.iosVerMax);
            }
            // From field 16 on, the tag takes two varint bytes. computeStringSize already counts
            // that, and writeString emits it.
            if (!this.iosVerMin.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(16, this.iosVerMin);
            }
            if (!this.pcVerMin.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(17, this.pcVerMin);
            }
            if (!this.pcVerMax.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(18, this.pcVerMax);
            }
            i = this.wealthLevelMin;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(19, i);
            }
            i = this.wealthLevelMax;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(20, i);
            }
            i = this.charmLevelMin;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(21, i);
            }
            i = this.charmLevelMax;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(22, i);
            }
            i = this.andOr;
            if (i != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(23, i);
            }
            return computeSerializedSize;
        }

        public ActivityItem readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // Tags are (field number << 3) | wire type. Examples: 24 is field 3 as a varint,
                // 130 is field 16 as a string, 152 is field 19 as a varint, and 184 is field 23.
                switch (readTag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = codedInputByteBufferNano.readString();
                        break;
                    case 18:
                        this.url = codedInputByteBufferNano.readString();
                        break;
                    case 24:
                        this.location = codedInputByteBufferNano.readInt32();
                        break;
                    case 34:
                        this.backgroundImg = codedInputByteBufferNano.readString();
                        break;
                    case 42:
                        this.pcBackgroundImg = codedInputByteBufferNano.readString();
                        break;
                    case 48:
                        this.weight = codedInputByteBufferNano.readInt32();
                        break;
                    case 56:
                        this.startTime = codedInputByteBufferNano.readInt64();
                        break;
                    case 64:
                        this.endTime = codedInputByteBufferNano.readInt64();
                        break;
                    case 72:
                        this.roomsubinfoShow = codedInputByteBufferNano.readInt32();
                        break;
                    case 82:
                        this.playerPageUrl = codedInputByteBufferNano.readString();
                        break;
                    case 88:
                        this.slipFrequency = codedInputByteBufferNano.readInt32();
                        break;
                    case 96:
                        this.actId = codedInputByteBufferNano.readInt32();
                        break;
                    case 106:
                        this.androidVerMin = codedInputByteBufferNano.readString();
                        break;
                    case 114:
                        this.androidVerMax = codedInputByteBufferNano.readString();
                        break;
                    case 122:
                        this.iosVerMax = codedInputByteBufferNano.readString();
                        break;
                    case 130:
                        this.iosVerMin = codedInputByteBufferNano.readString();
                        break;
                    case 138:
                        this.pcVerMin = codedInputByteBufferNano.readString();
                        break;
                    case 146:
                        this.pcVerMax = codedInputByteBufferNano.readString();
                        break;
                    case 152:
                        this.wealthLevelMin = codedInputByteBufferNano.readInt32();
                        break;
                    case 160:
                        this.wealthLevelMax = codedInputByteBufferNano.readInt32();
                        break;
                    case 168:
                        this.charmLevelMin = codedInputByteBufferNano.readInt32();
                        break;
                    case 176:
                        this.charmLevelMax = codedInputByteBufferNano.readInt32();
                        break;
                    case 184:
                        this.andOr = codedInputByteBufferNano.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            if (!this.url.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.url);
            }
            int i = this.location;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(3, i);
            }
            if (!this.backgroundImg.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.backgroundImg);
            }
            if (!this.pcBackgroundImg.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.pcBackgroundImg);
            }
            i = this.weight;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(6, i);
            }
            long j = this.startTime;
            if (j != 0) {
                codedOutputByteBufferNano.writeInt64(7, j);
            }
            j = this.endTime;
            if (j != 0) {
                codedOutputByteBufferNano.writeInt64(8, j);
            }
            i = this.roomsubinfoShow;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(9, i);
            }
            if (!this.playerPageUrl.equals("")) {
                codedOutputByteBufferNano.writeString(10, this.playerPageUrl);
            }
            i = this.slipFrequency;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(11, i);
            }
            i = this.actId;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(12, i);
            }
            if (!this.androidVerMin.equals("")) {
                codedOutputByteBufferNano.writeString(13, this.androidVerMin);
            }
            if (!this.androidVerMax.equals("")) {
                codedOutputByteBufferNano.writeString(14, this.androidVerMax);
            }
            if (!this.iosVerMax.equals("")) {
                codedOutputByteBufferNano.writeString(15, this.iosVerMax);
            }
            if (!this.iosVerMin.equals("")) {
                codedOutputByteBufferNano.writeString(16, this.iosVerMin);
            }
            if (!this.pcVerMin.equals("")) {
                codedOutputByteBufferNano.writeString(17, this.pcVerMin);
            }
            if (!this.pcVerMax.equals("")) {
                codedOutputByteBufferNano.writeString(18, this.pcVerMax);
            }
            i = this.wealthLevelMin;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(19, i);
            }
            i = this.wealthLevelMax;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(20, i);
            }
            i = this.charmLevelMin;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(21, i);
            }
            i = this.charmLevelMax;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(22, i);
            }
            i = this.andOr;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(23, i);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * model is optional. null is not written, and a repeated field 1 merges into the same
     * TimeLimitInfo.
     */
    public static final class TimeLimitResponse extends MessageNano {

        public TimeLimitInfo model;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public TimeLimitResponse clear() {
            this.model = null;
            this.cachedSize = -1;
            return this;
        }

        public TimeLimitResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            TimeLimitInfo timeLimitInfo = this.model;
            if (timeLimitInfo != null) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, timeLimitInfo);
            }
            return computeSerializedSize;
        }

        public TimeLimitResponse readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    if (this.model == null) {
                        this.model = new TimeLimitInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.model);
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            TimeLimitInfo timeLimitInfo = this.model;
            if (timeLimitInfo != null) {
                codedOutputByteBufferNano.writeMessage(1, timeLimitInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Here startTime and endTime are strings, unlike ActivityItem's int64 times. The three bools
     * are written only when true.
     */
    public static final class TimeLimitInfo extends MessageNano {

        public String msg;

        public boolean isPwd;

        public boolean isOpen;

        public int onlineTime;

        public int dayMaxTime;

        public String startTime;

        public String endTime;

        public boolean isLimitTime;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public TimeLimitInfo clear() {
            this.msg = "";
            this.isPwd = false;
            this.isOpen = false;
            this.onlineTime = 0;
            this.dayMaxTime = 0;
            this.startTime = "";
            this.endTime = "";
            this.isLimitTime = false;
            this.cachedSize = -1;
            return this;
        }

        public TimeLimitInfo() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.msg.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            }
            if (this.isPwd) {
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(2, this.isPwd);
            }
            if (this.isOpen) {
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, this.isOpen);
            }
            int i = this.onlineTime;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, i);
            }
            i = this.dayMaxTime;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, i);
            }
            if (!this.startTime.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.startTime);
            }
            if (!this.endTime.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.endTime);
            }
            if (this.isLimitTime) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(8, this.isLimitTime);
            }
            return computeSerializedSize;
        }

        public TimeLimitInfo readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.msg = codedInputByteBufferNano.readString();
                } else if (readTag == 16) {
                    this.isPwd = codedInputByteBufferNano.readBool();
                } else if (readTag == 24) {
                    this.isOpen = codedInputByteBufferNano.readBool();
                } else if (readTag == 32) {
                    this.onlineTime = codedInputByteBufferNano.readInt32();
                } else if (readTag == 40) {
                    this.dayMaxTime = codedInputByteBufferNano.readInt32();
                } else if (readTag == 50) {
                    this.startTime = codedInputByteBufferNano.readString();
                } else if (readTag == 58) {
                    this.endTime = codedInputByteBufferNano.readString();
                } else if (readTag == 64) {
                    this.isLimitTime = codedInputByteBufferNano.readBool();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.msg.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.msg);
            }
            if (this.isPwd) {
                codedOutputByteBufferNano.writeBool(2, this.isPwd);
            }
            if (this.isOpen) {
                codedOutputByteBufferNano.writeBool(3, this.isOpen);
            }
            int i = this.onlineTime;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(4, i);
            }
            i = this.dayMaxTime;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(5, i);
            }
            if (!this.startTime.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.startTime);
            }
            if (!this.endTime.equals("")) {
                codedOutputByteBufferNano.writeString(7, this.endTime);
            }
            if (this.isLimitTime) {
                codedOutputByteBufferNano.writeBool(8, this.isLimitTime);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * A single playerId at field 1 as sint64. Zero is not written.
     */
    public static final class PlayerIdRequest extends MessageNano {

        public long playerId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public PlayerIdRequest clear() {
            this.playerId = 0;
            this.cachedSize = -1;
            return this;
        }

        public PlayerIdRequest() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long j = this.playerId;
            if (j != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeSInt64Size(1, j);
            }
            return computeSerializedSize;
        }

        public PlayerIdRequest readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.playerId = codedInputByteBufferNano.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            long j = this.playerId;
            if (j != 0) {
                codedOutputByteBufferNano.writeSInt64(1, j);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * giftRank is optional. A repeated field 1 merges into the existing RankList, so rank items
     * from both occurrences append.
     */
    public static final class GiftRankResponse extends MessageNano {

        public RankList giftRank;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public GiftRankResponse clear() {
            this.giftRank = null;
            this.cachedSize = -1;
            return this;
        }

        public GiftRankResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            RankList rankList = this.giftRank;
            if (rankList != null) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, rankList);
            }
            return computeSerializedSize;
        }

        public GiftRankResponse readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    if (this.giftRank == null) {
                        this.giftRank = new RankList();
                    }
                    codedInputByteBufferNano.readMessage(this.giftRank);
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            RankList rankList = this.giftRank;
            if (rankList != null) {
                codedOutputByteBufferNano.writeMessage(1, rankList);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * giftId and playerId are both sint64, at fields 1 and 2. Zero is not written.
     */
    public static final class GiftRankRequest extends MessageNano {

        public long giftId;

        public long playerId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public GiftRankRequest clear() {
            this.giftId = 0;
            this.playerId = 0;
            this.cachedSize = -1;
            return this;
        }

        public GiftRankRequest() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long j = this.giftId;
            if (j != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeSInt64Size(1, j);
            }
            j = this.playerId;
            if (j != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeSInt64Size(2, j);
            }
            return computeSerializedSize;
        }

        public GiftRankRequest readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.giftId = codedInputByteBufferNano.readSInt64();
                } else if (readTag == 16) {
                    this.playerId = codedInputByteBufferNano.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            long j = this.giftId;
            if (j != 0) {
                codedOutputByteBufferNano.writeSInt64(1, j);
            }
            j = this.playerId;
            if (j != 0) {
                codedOutputByteBufferNano.writeSInt64(2, j);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * rankType is a sint32 at field 1, followed by four optional RankLists at fields 2 to 5. A
     * null list is not written.
     */
    public static final class RankListResponse extends MessageNano {

        public int rankType;

        public RankList day;

        public RankList week;

        public RankList total;

        public RankList month;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public RankListResponse clear() {
            this.rankType = 0;
            this.day = null;
            this.week = null;
            this.total = null;
            this.month = null;
            this.cachedSize = -1;
            return this;
        }

        public RankListResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.rankType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(1, i);
            }
            RankList rankList = this.day;
            if (rankList != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, rankList);
            }
            rankList = this.week;
            if (rankList != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, rankList);
            }
            rankList = this.total;
            if (rankList != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, rankList);
            }
            rankList = this.month;
            if (rankList != null) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(5, rankList);
            }
            return computeSerializedSize;
        }

        public RankListResponse readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    this.rankType = codedInputByteBufferNano.readSInt32();
                } else if (readTag == 18) {
                    // A repeated day field merges into the existing RankList, appending rank items
                    // and merging my. The same applies to week, total and month.
                    if (this.day == null) {
                        this.day = new RankList();
                    }
                    codedInputByteBufferNano.readMessage(this.day);
                } else if (readTag == 26) {
                    if (this.week == null) {
                        this.week = new RankList();
                    }
                    codedInputByteBufferNano.readMessage(this.week);
                } else if (readTag == 34) {
                    if (this.total == null) {
                        this.total = new RankList();
                    }
                    codedInputByteBufferNano.readMessage(this.total);
                } else if (readTag == 42) {
                    if (this.month == null) {
                        this.month = new RankList();
                    }
                    codedInputByteBufferNano.readMessage(this.month);
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.rankType;
            if (i != 0) {
                codedOutputByteBufferNano.writeSInt32(1, i);
            }
            RankList rankList = this.day;
            if (rankList != null) {
                codedOutputByteBufferNano.writeMessage(2, rankList);
            }
            rankList = this.week;
            if (rankList != null) {
                codedOutputByteBufferNano.writeMessage(3, rankList);
            }
            rankList = this.total;
            if (rankList != null) {
                codedOutputByteBufferNano.writeMessage(4, rankList);
            }
            rankList = this.month;
            if (rankList != null) {
                codedOutputByteBufferNano.writeMessage(5, rankList);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * rank is a repeated RankItem at field 1. my is an optional RankItem at field 2, written after
     * all rank entries.
     */
    public static final class RankList extends MessageNano {

        public EffectGroup.RoomRank[] rank;

        public EffectGroup.RoomRank my;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public RankList clear() {
            this.rank = EffectGroup.RoomRank.emptyArray();
            this.my = null;
            this.cachedSize = -1;
            return this;
        }

        public RankList() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            EffectGroup.RoomRank[] rankItemArr = this.rank;
            if (rankItemArr != null && rankItemArr.length > 0) {
                int i = 0;
                while (true) {
                    EffectGroup.RoomRank[] rankItemArr2 = this.rank;
                    if (i >= rankItemArr2.length) {
                        break;
                    }
                    EffectGroup.RoomRank rankItem = rankItemArr2[i];
                    if (rankItem != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, rankItem);
                    }
                    i++;
                }
            }
            EffectGroup.RoomRank myItem = this.my;
            if (myItem != null) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, myItem);
            }
            return computeSerializedSize;
        }

        public RankList readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    EffectGroup.RoomRank[] rankItemArr = this.rank;
                    int length = rankItemArr == null ? 0 : rankItemArr.length;
                    EffectGroup.RoomRank[] rankItemArr2 = new EffectGroup.RoomRank[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.rank, 0, rankItemArr2, 0, length);
                    }
                    // Reads all but the last new item and consumes the tag between each pair. The
                    // last is read below so the outer loop sees the next tag.
                    while (length < rankItemArr2.length - 1) {
                        rankItemArr2[length] = new EffectGroup.RoomRank();
                        codedInputByteBufferNano.readMessage(rankItemArr2[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    rankItemArr2[length] = new EffectGroup.RoomRank();
                    codedInputByteBufferNano.readMessage(rankItemArr2[length]);
                    this.rank = rankItemArr2;
                } else if (readTag == 18) {
                    if (this.my == null) {
                        this.my = new EffectGroup.RoomRank();
                    }
                    codedInputByteBufferNano.readMessage(this.my);
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            EffectGroup.RoomRank[] rankItemArr = this.rank;
            if (rankItemArr != null && rankItemArr.length > 0) {
                int i = 0;
                while (true) {
                    EffectGroup.RoomRank[] rankItemArr2 = this.rank;
                    if (i >= rankItemArr2.length) {
                        break;
                    }
                    EffectGroup.RoomRank rankItem = rankItemArr2[i];
                    if (rankItem != null) {
                        codedOutputByteBufferNano.writeMessage(1, rankItem);
                    }
                    i++;
                }
            }
            EffectGroup.RoomRank myItem = this.my;
            if (myItem != null) {
                codedOutputByteBufferNano.writeMessage(2, myItem);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Two strings at fields 1 and 2. Either is omitted when empty.
     */
    public static final class VersionInfo extends MessageNano {

        public String version;

        public String system;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public VersionInfo clear() {
            this.version = "";
            this.system = "";
            this.cachedSize = -1;
            return this;
        }

        public VersionInfo() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.version.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.version);
            }
            if (this.system.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.system);
        }

        public VersionInfo readFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    this.version = codedInputByteBufferNano.readString();
                } else if (readTag == 18) {
                    this.system = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.version.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.version);
            }
            if (!this.system.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.system);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class OrderInfo extends MessageNano {
        private static volatile OrderInfo[] _emptyArray;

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
            cachedSize = -1;
            return this;
        }

        @Override
        public OrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static OrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 isLimitTime (bool), 2 isOpen (bool).
     */
    final class TimeLimitConfig extends MessageNano {
        private static volatile TimeLimitConfig[] _emptyArray;

        public boolean isLimitTime;

        public boolean isOpen;

        public static TimeLimitConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeLimitConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimeLimitConfig() {
            clear();
        }

        public TimeLimitConfig clear() {
            isLimitTime = false;
            isOpen = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isLimitTime) {
                output.writeBool(1, this.isLimitTime);
            }
            if (this.isOpen) {
                output.writeBool(2, this.isOpen);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isLimitTime) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isLimitTime);
            }
            if (this.isOpen) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isOpen);
            }
            return size;
        }

        @Override
        public TimeLimitConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.isLimitTime = input.readBool();
                        break;
                    case 16:
                        this.isOpen = input.readBool();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TimeLimitConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeLimitConfig(), data);
        }
    }
}
