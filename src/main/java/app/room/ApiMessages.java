/*
 * Defines protobuf-nano message classes for a room service's requests, replies and shared records,
 * each a MessageNano subclass whose public fields map to numbered wire fields. Each constructor
 * calls clear() to set zero, empty or null defaults and reset cachedSize. Decoding loops over tags
 * until tag 0 or an end-group tag, dispatching on the full tag value, and merges into whatever the
 * instance already holds. Where encoding is defined, computeSerializedSize and writeTo visit the
 * same fields in the same order and skip any field at its default. Several classes nest messages
 * from this file or from EffectGroup.
 */
package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only groups the nested message classes. Members of an interface are implicitly
 * public and static, so callers write ApiMessages.ShareInfo and so on, and no ApiMessages instance
 * is ever needed.
 */
public interface ApiMessages {
    /**
     * Three string fields: url is field 1, text is field 2 and clientInfo is field 3, all
     * length-delimited (wire type 2). That gives the tags 10, 18 and 26 that readFrom matches.
     */
    public static final class ShareInfo extends MessageNano {

        public String url;

        public String text;

        public String clientInfo;

        /**
         * The base class parses byte arrays through this method, so MessageNano.mergeFrom(new
         * ShareInfo(), data) reaches readFrom. The override returns the wider MessageNano type,
         * while readFrom returns ShareInfo for callers that want the concrete type.
         */
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Strings reset to "" rather than null because computeSerializedSize and writeTo call
         * equals on them, so each string field must stay non-null. Setting cachedSize to -1 marks
         * the cached byte count as unknown, so the next size query recomputes it and does not
         * reuse a count from earlier field values.
         */
        public ShareInfo clear() {
            this.url = "";
            this.text = "";
            this.clientInfo = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Running clear() here puts every new instance into the same all-default state a reset
         * instance has, so readFrom can assume initialised fields.
         */
        public ShareInfo() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            // The count starts from the base class's value, so any size the base class contributes
            // is kept. Each field is then added only when writeTo would also write it.
            int size = super.computeSerializedSize();
            // An empty string is not counted, matching writeTo, so "" and an absent field decode
            // to the same value. Example: url "ab" costs 1 tag byte, 1 length byte and 2 body
            // bytes, 4 in all.
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }
            // The last field uses an inverted test that returns early when clientInfo is empty.
            // The total is the same as it would be with one more if-block.
            if (this.clientInfo.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.clientInfo);
        }

        /**
         * readFrom does not clear first. Fields missing from the input keep their current values,
         * and a field seen twice takes its last value.
         */
        public ShareInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which is the normal exit from the
                // loop.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left by three, combined with the wire type: 10
                // = (1 << 3) | 2 for field 1 as a string. A field 1 arriving with any other wire
                // type does not match and is skipped below.
                if (tag == 10) {
                    this.url = input.readString();
                } else if (tag == 18) {
                    this.text = input.readString();
                } else if (tag == 26) {
                    this.clientInfo = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * writeTo must write exactly the bytes computeSerializedSize counted, because
         * serialisation into a byte array sizes the buffer from that count. Adding or renumbering
         * a field means changing both methods, and readFrom, in step.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.url.equals("")) {
                output.writeString(1, this.url);
            }
            if (!this.text.equals("")) {
                output.writeString(2, this.text);
            }
            if (!this.clientInfo.equals("")) {
                output.writeString(3, this.clientInfo);
            }
            // The base writeTo runs after the fields, so anything the base class writes comes last
            // in the output.
            super.writeTo(output);
        }
    }


    /**
     * Five fields. name (1), url (3), image (4) and title (5) are strings, and duration (2) is a
     * zigzag-encoded sint32 varint, so its tag is 16.
     */
    public static final class ShareContent extends MessageNano {

        public String name;

        public int duration;

        public String url;

        public String image;

        public String title;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * duration resets to 0, and 0 is also the value writeTo skips. After a round trip an
         * explicit 0 and an absent duration look the same.
         */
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
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            // sint32 uses zigzag encoding, which maps -1 to 1, 1 to 2 and -2 to 3. Small negative
            // durations therefore take one byte, where plain int32 would take ten.
            if (this.duration != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(2, this.duration);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            }
            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.image);
            }
            if (this.title.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.title);
        }

        /**
         * Tags 10, 26, 34 and 42 are fields 1, 3, 4 and 5 with wire type 2. Tag 16 is field 2 with
         * wire type 0 (varint).
         */
        public ShareContent readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 16) {
                    // readSInt32 undoes the zigzag step, so it must stay paired with writeSInt32
                    // in writeTo. Read as plain int32, a wire value of 3 would come back as 3
                    // instead of -2.
                    this.duration = input.readSInt32();
                } else if (tag == 26) {
                    this.url = input.readString();
                } else if (tag == 34) {
                    this.image = input.readString();
                } else if (tag == 42) {
                    this.title = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * This helper builds a fresh instance and parses the whole array into it. Malformed bytes
         * raise InvalidProtocolBufferNanoException. Of the classes here, only ShareContent,
         * OrderInfo and TimeLimitConfig have such a helper; for the rest, callers use
         * MessageNano.mergeFrom with a new instance.
         */
        public static ShareContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareContent(), data);
        }

        /**
         * Fields are written in ascending field-number order, the same order computeSerializedSize
         * counts them in.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.duration != 0) {
                output.writeSInt32(2, this.duration);
            }
            if (!this.url.equals("")) {
                output.writeString(3, this.url);
            }
            if (!this.image.equals("")) {
                output.writeString(4, this.image);
            }
            if (!this.title.equals("")) {
                output.writeString(5, this.title);
            }
            super.writeTo(output);
        }
    }

    /**
     * hotSearchWord is a repeated string at field 1. Each element is written as its own tag-10
     * entry, not packed, so the array's order is the order on the wire.
     */
    public static final class HotSearchResponse extends MessageNano {

        public String[] hotSearchWord;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public HotSearchResponse clear() {
            // The shared empty constant is never written into, because readFrom always allocates a
            // new array and copies into it. Every cleared instance can therefore share it.
            this.hotSearchWord = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public HotSearchResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null or zero-length array adds nothing, although clear() never sets the field to
            // null.
            if (this.hotSearchWord == null || this.hotSearchWord.length <= 0) {
                return size;
            }
            int i = 0;
            int dataSize = 0;
            int nonNullCount = 0;
            while (true) {
                if (i >= this.hotSearchWord.length) {
                    // dataSize sums each string's length prefix plus body, and nonNullCount counts the non-null
                    // elements. Each element needs one tag byte because tag 10 fits one varint
                    // byte. Example: {"ab", null, "c"} gives dataSize = 3 + 2 = 5 and nonNullCount = 2, a total of
                    // 7. The null is skipped here and in writeTo, so it does not come back after a
                    // round trip.
                    return (size + dataSize) + (nonNullCount * 1);
                }
                String word = this.hotSearchWord[i];
                if (word != null) {
                    nonNullCount++;
                    // computeStringSizeNoTag gives the varint length prefix plus the string's
                    // UTF-8 byte count. The single tag byte per element is added after the loop.
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(word);
                }
                i++;
            }
        }

        /**
         * Repeated entries are appended to the existing array, so parsing into an instance that
         * already holds words extends the list rather than replacing it.
         */
        public HotSearchResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // getRepeatedFieldArrayLength counts how many tag-10 entries follow one
                        // another from here, including the one whose tag was just read, then
                        // rewinds the input. The array can then be sized once per run. Example:
                        // three words in a row give arrayLength 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int length = this.hotSearchWord == null ? 0 : this.hotSearchWord.length;
                        // The new array holds the old elements plus the new run. Example: 2
                        // existing words and a run of 3 give a 5-slot array with the old words
                        // copied into slots 0 and 1.
                        String[] newArray = new String[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.hotSearchWord, 0, newArray, 0, length);
                        }
                        while (true) {
                            int lastIndex = newArray.length - 1;
                            if (length >= lastIndex) {
                                break;
                            }
                            newArray[length] = input.readString();
                            input.readTag();
                            length++;
                        }
                        newArray[length] = input.readString();
                        this.hotSearchWord = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Elements are written in array order, one tag-10 entry each, and null entries are left
         * out.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.hotSearchWord != null && this.hotSearchWord.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.hotSearchWord.length) {
                        break;
                    }
                    String word = this.hotSearchWord[i];
                    if (word != null) {
                        output.writeString(1, word);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * A single int32 field 1, tag 8.
     */
    public static final class CountResponse extends MessageNano {

        public int count;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            // int32 sign-extends negative values to 64 bits. A count of 300 costs 3 bytes (1 tag
            // byte, 2 varint bytes), and -1 costs 11.
            if (this.count != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.count);
            }
            return size;
        }

        /**
         * Only tag 8 is taken. A count sent with another wire type under field 1 is skipped and
         * leaves count unchanged.
         */
        public CountResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.count = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.count != 0) {
                output.writeInt32(1, this.count);
            }
            super.writeTo(output);
        }
    }

    /**
     * pass is a bool at field 1 (tag 8), and toastText and checkedWords are strings at fields 2
     * and 3 (tags 18 and 26).
     */
    public static final class CheckWordsResponse extends MessageNano {

        public boolean pass;

        public String toastText;

        public String checkedWords;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            // A true bool always costs 2 bytes, one for the tag and one for the value. False is
            // not written, so false and absent decode alike.
            if (this.pass) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.pass);
            }
            if (!this.toastText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.toastText);
            }
            if (this.checkedWords.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.checkedWords);
        }

        /**
         * Each field is overwritten by its latest occurrence. Two pass entries, true then false,
         * leave pass false.
         */
        public CheckWordsResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.pass = input.readBool();
                } else if (tag == 18) {
                    this.toastText = input.readString();
                } else if (tag == 26) {
                    this.checkedWords = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pass) {
                output.writeBool(1, this.pass);
            }
            if (!this.toastText.equals("")) {
                output.writeString(2, this.toastText);
            }
            if (!this.checkedWords.equals("")) {
                output.writeString(3, this.checkedWords);
            }
            super.writeTo(output);
        }
    }

    /**
     * words is a string at field 1, and lib is an int32 at field 2 whose decoded value is limited
     * to 0 or 1.
     */
    public static final class WordCheckRequest extends MessageNano {

        public String words;

        public int lib;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * lib resets to 0. That is one of its two accepted values and the one writeTo omits.
         */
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
            int size = super.computeSerializedSize();
            if (!this.words.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.words);
            }
            // writeTo and this count use lib's current value with no range check. A value outside
            // 0 and 1 set in code is still sent, even though readFrom would refuse it.
            if (this.lib != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.lib);
            }
            return size;
        }

        public WordCheckRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The nested tests act as a flat dispatch: tag 0 ends the message, 10 reads words,
                // 16 reads lib and anything else is skipped.
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // The varint is always consumed, but it is stored only if it is 0 or
                            // 1. Example: a wire value of 2 leaves lib at whatever it held before,
                            // 0 after clear().
                            int value = input.readInt32();
                            if (value == 0 || value == 1) {
                                this.lib = value;
                            }
                        }
                    } else {
                        this.words = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.words.equals("")) {
                output.writeString(1, this.words);
            }
            if (this.lib != 0) {
                output.writeInt32(2, this.lib);
            }
            super.writeTo(output);
        }
    }

    /**
     * A single string at field 1, tag 10. An empty keyWord is neither counted nor written.
     */
    public static final class KeyWordRequest extends MessageNano {

        public String keyWord;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.keyWord.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.keyWord);
        }

        public KeyWordRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.keyWord = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.keyWord.equals("")) {
                output.writeString(1, this.keyWord);
            }
            super.writeTo(output);
        }
    }

    /**
     * Two repeated message fields holding EffectGroup types: rooms at field 1 (tag 10) and players
     * at field 2 (tag 18). Each element is encoded as a length-prefixed nested message.
     */
    public static final class RoomListResponse extends MessageNano {

        public EffectGroup.RoomInfo[] listRoom;

        public EffectGroup.PlayerInfo3[] listPlayer;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Both lists start from the element classes' own shared empty arrays. readFrom replaces
         * these arrays and never writes into them.
         */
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
            int size = super.computeSerializedSize();
            // i is shared with the player loop below. The room loop uses its own roomIndex, so i is still
            // 0 when the player loop starts.
            int i = 0;
            if (this.listRoom != null && this.listRoom.length > 0) {
                int roomIndex = 0;
                while (true) {
                    if (roomIndex >= this.listRoom.length) {
                        break;
                    }
                    EffectGroup.RoomInfo roomItem = this.listRoom[roomIndex];
                    if (roomItem != null) {
                        // computeMessageSize counts the tag, the varint length and the nested
                        // message's own serialized size, so each element's size depends on that
                        // element's own computation.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, roomItem);
                    }
                    roomIndex++;
                }
            }
            if (this.listPlayer == null || this.listPlayer.length <= 0) {
                return size;
            }
            while (true) {
                if (i >= this.listPlayer.length) {
                    return size;
                }
                EffectGroup.PlayerInfo3 playerItem = this.listPlayer[i];
                if (playerItem != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, playerItem);
                }
                i++;
            }
        }

        /**
         * Runs of rooms and runs of players may arrive in any order and may interleave. Each run
         * is appended to its own array.
         */
        public RoomListResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // This is the run-counting append used in HotSearchResponse.readFrom. Each
                        // slot gets a fresh EffectGroup.RoomInfo, which readMessage fills by
                        // reading a length prefix and parsing only that many bytes.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int length = this.listRoom == null ? 0 : this.listRoom.length;
                        EffectGroup.RoomInfo[] newArray = new EffectGroup.RoomInfo[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.listRoom, 0, newArray, 0, length);
                        }
                        while (true) {
                            int lastIndex = newArray.length - 1;
                            if (length >= lastIndex) {
                                break;
                            }
                            // A new object is made for every slot. Copied-over elements keep their
                            // references, but new ones are never shared with earlier entries.
                            newArray[length] = new EffectGroup.RoomInfo();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new EffectGroup.RoomInfo();
                        input.readMessage(newArray[length]);
                        this.listRoom = newArray;
                    } else if (tag == 18) {
                        // Players work the same way under tag 18. A run counts only consecutive
                        // tag-18 entries, so a room entry between players starts a new run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int length = this.listPlayer == null ? 0 : this.listPlayer.length;
                        EffectGroup.PlayerInfo3[] newArray = new EffectGroup.PlayerInfo3[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.listPlayer, 0, newArray, 0, length);
                        }
                        while (true) {
                            int lastIndex = newArray.length - 1;
                            if (length >= lastIndex) {
                                break;
                            }
                            newArray[length] = new EffectGroup.PlayerInfo3();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new EffectGroup.PlayerInfo3();
                        input.readMessage(newArray[length]);
                        this.listPlayer = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * As in computeSerializedSize, i is untouched by the room loop, which uses roomIndex, and
         * then drives the player loop from 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.listRoom != null && this.listRoom.length > 0) {
                int roomIndex = 0;
                while (true) {
                    if (roomIndex >= this.listRoom.length) {
                        break;
                    }
                    EffectGroup.RoomInfo roomItem = this.listRoom[roomIndex];
                    if (roomItem != null) {
                        output.writeMessage(1, roomItem);
                    }
                    roomIndex++;
                }
            }
            // Rooms are written before players, so the output groups every field-1 entry ahead of
            // every field-2 entry whatever the input order. Null elements in either array are left
            // out.
            if (this.listPlayer != null && this.listPlayer.length > 0) {
                while (true) {
                    if (i >= this.listPlayer.length) {
                        break;
                    }
                    EffectGroup.PlayerInfo3 playerItem = this.listPlayer[i];
                    if (playerItem != null) {
                        output.writeMessage(2, playerItem);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * name is a string at field 1, page is a zigzag sint32 at field 2 (tag 16), and list is a
     * repeated EffectGroup.RoomInfo at field 3 (tag 26).
     */
    public static final class RoomPageResult extends MessageNano {

        public String name;

        public int page;

        public EffectGroup.RoomInfo[] list;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.page != 0) {
                // Zigzag maps page 5 to 10, so it takes 1 varint byte plus 1 tag byte. Page -1
                // maps to 1 and also takes 2 bytes.
                size += CodedOutputByteBufferNano.computeSInt32Size(2, this.page);
            }
            if (this.list == null || this.list.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                if (i >= this.list.length) {
                    return size;
                }
                EffectGroup.RoomInfo roomItem = this.list[i];
                if (roomItem != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, roomItem);
                }
                i++;
            }
        }

        public RoomPageResult readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // These locals are declared outside the branches but used only in the tag-26
                // branch, where they hold the run length and the count of existing elements.
                int arrayLength;
                int length;
                if (tag != 0) {
                    if (tag == 10) {
                        this.name = input.readString();
                    } else if (tag == 16) {
                        this.page = input.readSInt32();
                    } else if (tag == 26) {
                        // This is the same run-counting append as the other repeated message
                        // readers here, keyed to tag 26.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        length = this.list == null ? 0 : this.list.length;
                        EffectGroup.RoomInfo[] newArray = new EffectGroup.RoomInfo[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, length);
                        }
                        while (true) {
                            int lastIndex = newArray.length - 1;
                            if (length >= lastIndex) {
                                break;
                            }
                            newArray[length] = new EffectGroup.RoomInfo();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new EffectGroup.RoomInfo();
                        input.readMessage(newArray[length]);
                        this.list = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.page != 0) {
                output.writeSInt32(2, this.page);
            }
            if (this.list != null && this.list.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.list.length) {
                        break;
                    }
                    EffectGroup.RoomInfo roomItem = this.list[i];
                    if (roomItem != null) {
                        output.writeMessage(3, roomItem);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * info has the type ApiMessages.RoomInfo defined below, not EffectGroup.RoomInfo. Inside this
     * interface the simple name resolves to the member class, and the two classes encode
     * differently.
     */
    public static final class RoomInfoResponse extends MessageNano {

        public RoomInfo info;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public RoomInfoResponse clear() {
            // null means absent: computeSerializedSize and writeTo leave the field out, and
            // readFrom creates the object only when tag 10 arrives.
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        public RoomInfoResponse() {
            clear();
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            return size;
        }

        public RoomInfoResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // When info already exists, readMessage merges into it instead of replacing
                    // it. Two tag-10 entries, one with roomId {1} and one with roomId {2}, give
                    // roomId {1, 2}, because RoomInfo appends repeated values, while chatInterval
                    // takes the later value.
                    if (this.info == null) {
                        this.info = new RoomInfo();
                    }
                    input.readMessage(this.info);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            super.writeTo(output);
        }
    }

    /**
     * roomId is a repeated int64 at field 1, and chatInterval is an int32 at field 2 (tag 16).
     * readFrom accepts roomId either unpacked (tag 8) or packed (tag 10), but writeTo always
     * writes it unpacked.
     */
    public static final class RoomInfo extends MessageNano {

        public long[] roomId;

        public int chatInterval;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public RoomInfo clear() {
            // The shared empty long array is never modified, because both readFrom branches
            // allocate a new array before storing.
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
            int size = super.computeSerializedSize();
            int i = 0;
            // Each id is written unpacked under tag 8, which fits in one byte, so the count adds
            // one tag byte per element. Example: {1, 300} gives dataSize 1 + 2 = 3 plus 2 tag
            // bytes, 5 in all. A negative id takes 10 data bytes.
            if (this.roomId != null && this.roomId.length > 0) {
                int dataSize = 0;
                while (true) {
                    if (i >= this.roomId.length) {
                        break;
                    }
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.roomId[i]);
                    i++;
                }
                size = (size + dataSize) + (this.roomId.length * 1);
            }
            if (this.chatInterval != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.chatInterval);
            }
            return size;
        }

        public RoomInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // These locals are shared by both roomId branches under different roles. In
                    // the tag-8 branch pushLimit holds the running element index, not a limit, and
                    // length holds the last valid index.
                    int arrayLength;
                    int pushLimit;
                    int position;
                    int count;
                    long[] newArray;
                    int length;
                    long[] newPackedArray;
                    if (tag != 8) {
                        if (tag == 10) {
                            // packed encoding: count the values first, then read them
                            pushLimit = input.pushLimit(input.readRawVarint32());
                            position = input.getPosition();
                            count = 0;
                            // The first pass decodes each varint only to count it, because the
                            // block's byte length does not give the number of values. Example: a
                            // 3-byte block holding 5 and 300 gives count 2.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                count++;
                            }
                            // Rewinding to the block's start lets the second pass read the same
                            // values into the array.
                            input.rewindToPosition(position);
                            length = this.roomId == null ? 0 : this.roomId.length;
                            newPackedArray = new long[(count + length)];
                            if (length != 0) {
                                System.arraycopy(this.roomId, 0, newPackedArray, 0, length);
                            }
                            // The new values go after the existing ones. Example: 1 existing id
                            // and 2 packed values give a 3-slot array with slots 1 and 2 filled
                            // here.
                            while (length < newPackedArray.length) {
                                newPackedArray[length] = input.readInt64();
                                length++;
                            }
                            this.roomId = newPackedArray;
                            // Restoring the outer limit is needed before the next tag is read.
                            // Without it the block's end would look like the end of the whole
                            // input and parsing would stop early.
                            input.popLimit(pushLimit);
                        } else if (tag == 16) {
                            this.chatInterval = input.readInt32();
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Unpacked ids use the same run-counting append as
                        // HotSearchResponse.readFrom: count the consecutive tag-8 entries, size
                        // once, then read the values with readTag between them.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        pushLimit = this.roomId == null ? 0 : this.roomId.length;
                        newArray = new long[(arrayLength + pushLimit)];
                        if (pushLimit != 0) {
                            System.arraycopy(this.roomId, 0, newArray, 0, pushLimit);
                        }
                        while (true) {
                            length = newArray.length - 1;
                            if (pushLimit >= length) {
                                break;
                            }
                            newArray[pushLimit] = input.readInt64();
                            input.readTag();
                            pushLimit++;
                        }
                        newArray[pushLimit] = input.readInt64();
                        this.roomId = newArray;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Unpacked output is one tag-8 entry per id. A reader that expects only packed input would
         * need to accept this form, as this readFrom does.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != null && this.roomId.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.roomId.length) {
                        break;
                    }
                    output.writeInt64(1, this.roomId[i]);
                    i++;
                }
            }
            if (this.chatInterval != 0) {
                output.writeInt32(2, this.chatInterval);
            }
            super.writeTo(output);
        }
    }

    /**
     * This message has no fields. readFrom reads and discards every entry until the input ends or
     * an end-group tag appears.
     */
    public static final class EmptyRequest extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyRequest clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Each pass reads a tag and stops on 0. Otherwise it skips that field and stops only
            // if parseUnknownField returns false. Example: bytes for a field-1 varint 7 are
            // skipped, then end of input gives tag 0 and parsing ends.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public EmptyRequest() {
            clear();
        }
    }

    /**
     * type is an int32 at field 1 limited to 0–3 on read, and isLoad is a bool at field 2 (tag
     * 16).
     */
    public static final class RoomLoadInfo extends MessageNano {

        public int type;

        public boolean isLoad;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.isLoad) {
                return size + CodedOutputByteBufferNano.computeBoolSize(2, this.isLoad);
            }
            return size;
        }

        public RoomLoadInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // The nested tests dispatch tag 8 to the else-branch at the end. Tag 16 is
                    // handled first, and because tags are unique the order does not change the
                    // result.
                    if (tag != 8) {
                        if (tag == 16) {
                            this.isLoad = input.readBool();
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Values outside 0 to 3 are consumed but dropped. A wire value of 4 leaves
                        // type unchanged.
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            this.type = value;
                        }
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.isLoad) {
                output.writeBool(2, this.isLoad);
            }
            super.writeTo(output);
        }
    }

    /**
     * This class has the same field-less shape as EmptyRequest. It inherits writeTo and
     * computeSerializedSize from MessageNano without change.
     */
    public static final class EmptyReply extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyReply clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Input is consumed the same way as in EmptyRequest.readFrom, with every field skipped.
         */
        public EmptyReply readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public EmptyReply() {
            clear();
        }
    }

    /**
     * This class has the same field-less shape as EmptyRequest and the same skip-everything
     * readFrom.
     */
    public static final class EmptyResult extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyResult clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyResult readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public EmptyResult() {
            clear();
        }
    }

    /**
     * type is an int32 at field 1 limited to 0–7 on read, and playerId is a zigzag sint64 at field
     * 2 (tag 16).
     */
    public static final class PlayerTypeRequest extends MessageNano {

        public int type;

        public long playerId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.playerId != 0) {
                // sint64 zigzag encodes a positive n as 2n. A playerId of 1 therefore costs 1
                // varint byte plus 1 tag byte, and a negative id stays short instead of taking 10
                // bytes.
                return size + CodedOutputByteBufferNano.computeSInt64Size(2, this.playerId);
            }
            return size;
        }

        public PlayerTypeRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag == 16) {
                            this.playerId = input.readSInt64();
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        int value = input.readInt32();
                        // Only 0 to 7 are stored. Any other value, such as 8 or -1, is consumed
                        // and ignored, so type keeps its earlier value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.type = value;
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
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.playerId != 0) {
                output.writeSInt64(2, this.playerId);
            }
            super.writeTo(output);
        }
    }

    /**
     * This class has the same field-less shape as EmptyRequest and the same skip-everything
     * readFrom.
     */
    public static final class EmptyNotice extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyNotice clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyNotice readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public EmptyNotice() {
            clear();
        }
    }

    /**
     * This class has the same field-less shape as EmptyRequest and the same skip-everything
     * readFrom.
     */
    public static final class EmptyQuery extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyQuery clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyQuery readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public EmptyQuery() {
            clear();
        }
    }

    /**
     * This class has the same field-less shape as EmptyRequest and the same skip-everything
     * readFrom.
     */
    public static final class EmptyPing extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyPing clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyPing readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public EmptyPing() {
            clear();
        }
    }

    /**
     * This class has the same field-less shape as EmptyRequest and the same skip-everything
     * readFrom.
     */
    public static final class EmptyPong extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyPong clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyPong readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public EmptyPong() {
            clear();
        }
    }

    /**
     * This class has the same field-less shape as EmptyRequest and the same skip-everything
     * readFrom.
     */
    public static final class EmptyAck extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyAck clear() {
            this.cachedSize = -1;
            return this;
        }

        public EmptyAck readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public EmptyAck() {
            clear();
        }
    }

    /**
     * There are eight fields: int32 adChannel (1), adType (2) and eventType (7), and strings at
     * fields 3, 4, 5, 6 and 8. Of these only eventType is range-checked on read, to 0 or 1.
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
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            // Every int32 here uses plain varint encoding, so a negative value costs 10 bytes plus
            // its tag.
            if (this.adChannel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.adChannel);
            }
            if (this.adType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.adType);
            }
            if (!this.idfa.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.idfa);
            }
            if (!this.androidId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.androidId);
            }
            if (!this.imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.imei);
            }
            if (!this.mac.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.mac);
            }
            if (this.eventType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.eventType);
            }
            if (this.deviceId.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(8, this.deviceId);
        }

        public DeviceInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 8 (adChannel) is handled in the else-branch at the end. Every other
                    // known tag is tested in turn before unknown tags are skipped.
                    if (tag != 8) {
                        if (tag == 16) {
                            this.adType = input.readInt32();
                        } else if (tag == 26) {
                            this.idfa = input.readString();
                        } else if (tag == 34) {
                            this.androidId = input.readString();
                        } else if (tag == 42) {
                            this.imei = input.readString();
                        } else if (tag == 50) {
                            this.mac = input.readString();
                        } else if (tag == 56) {
                            // An eventType other than 0 or 1 is read and dropped, leaving the
                            // earlier value in place.
                            int value = input.readInt32();
                            if (value == 0 || value == 1) {
                                this.eventType = value;
                            }
                        } else if (tag == 66) {
                            this.deviceId = input.readString();
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.adChannel = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.adChannel != 0) {
                output.writeInt32(1, this.adChannel);
            }
            if (this.adType != 0) {
                output.writeInt32(2, this.adType);
            }
            if (!this.idfa.equals("")) {
                output.writeString(3, this.idfa);
            }
            if (!this.androidId.equals("")) {
                output.writeString(4, this.androidId);
            }
            if (!this.imei.equals("")) {
                output.writeString(5, this.imei);
            }
            if (!this.mac.equals("")) {
                output.writeString(6, this.mac);
            }
            if (this.eventType != 0) {
                output.writeInt32(7, this.eventType);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(8, this.deviceId);
            }
            super.writeTo(output);
        }
    }

    /**
     * clickType is an int32 at field 1 limited to 0–3 on read, deviceId is a string at field 2
     * (tag 18), and mid is a zigzag sint32 at field 3 (tag 24).
     */
    public static final class ClickEvent extends MessageNano {

        public int clickType;

        public String deviceId;

        public int mid;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.clickType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.clickType);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
            }
            // mid is zigzag-encoded, so both signs of small values stay short. A mid of -3 becomes
            // 5 and takes 1 varint byte.
            if (this.mid != 0) {
                return size + CodedOutputByteBufferNano.computeSInt32Size(3, this.mid);
            }
            return size;
        }

        public ClickEvent readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag == 18) {
                            this.deviceId = input.readString();
                        } else if (tag == 24) {
                            this.mid = input.readSInt32();
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Values outside 0 to 3 are consumed and ignored, so clickType keeps its
                        // previous value.
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            this.clickType = value;
                        }
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clickType != 0) {
                output.writeInt32(1, this.clickType);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(2, this.deviceId);
            }
            if (this.mid != 0) {
                output.writeSInt32(3, this.mid);
            }
            super.writeTo(output);
        }
    }

    /**
     * A single repeated ActivityItem field at 1 (tag 10). Each element is a length-prefixed nested
     * message.
     */
    public static final class ActivityList extends MessageNano {

        public ActivityItem[] list;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.list.length) {
                        break;
                    }
                    ActivityItem activityItem = this.list[i];
                    if (activityItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, activityItem);
                    }
                    i++;
                }
            }
            return size;
        }

        public ActivityList readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // This is the same run-counting append as the other repeated readers here.
                        // New items are created fresh, filled by readMessage, and added after any
                        // already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int length = this.list == null ? 0 : this.list.length;
                        ActivityItem[] newArray = new ActivityItem[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, length);
                        }
                        while (true) {
                            int lastIndex = newArray.length - 1;
                            if (length >= lastIndex) {
                                break;
                            }
                            newArray[length] = new ActivityItem();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new ActivityItem();
                        input.readMessage(newArray[length]);
                        this.list = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Items are written in array order, and null entries are skipped, as in the size
            // count.
            if (this.list != null && this.list.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.list.length) {
                        break;
                    }
                    ActivityItem activityItem = this.list[i];
                    if (activityItem != null) {
                        output.writeMessage(1, activityItem);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * This message has 23 scalar fields numbered 1 to 23. From field 16 on, the tag needs two
     * varint bytes because 16 << 3 = 128, so iosVerMin (field 16, string) has tag 130 and andOr
     * (field 23, varint) has tag 184.
     */
    public static final class ActivityItem extends MessageNano {
        /**
         * The lazily created zero-length array is shared by every caller. It is volatile so that a
         * thread seeing it non-null also sees it fully built.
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

        /**
         * The iOS pair is numbered in the reverse order of the Android pair: iosVerMax is field 15
         * and iosVerMin is field 16, while androidVerMin is 13 and androidVerMax is 14.
         */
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
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * The outer check avoids the lock once the array exists. The inner check stops a second
         * allocation when two threads race past the outer check, and the lock is the nano
         * library's shared lazy-init lock.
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
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            if (this.location != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.location);
            }
            if (!this.backgroundImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.backgroundImg);
            }
            if (!this.pcBackgroundImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.pcBackgroundImg);
            }
            if (this.weight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.weight);
            }
            // startTime and endTime are int64 varints: 0 is omitted, a small positive value costs
            // 2 bytes with its tag, and a negative one costs 11.
            if (this.startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.endTime);
            }
            if (this.roomsubinfoShow != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.roomsubinfoShow);
            }
            // Fields 10 and above still have one-byte tags up to field 15. playerPageUrl at field
            // 10 is tag 82 and iosVerMax at field 15 is tag 122.
            if (!this.playerPageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.playerPageUrl);
            }
            if (this.slipFrequency != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.slipFrequency);
            }
            if (this.actId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.actId);
            }
            if (!this.androidVerMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.androidVerMin);
            }
            if (!this.androidVerMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.androidVerMax);
            }
            if (!this.iosVerMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.iosVerMax);
            }
            if (!this.iosVerMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.iosVerMin);
            }
            if (!this.pcVerMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.pcVerMin);
            }
            if (!this.pcVerMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.pcVerMax);
            }
            if (this.wealthLevelMin != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, this.wealthLevelMin);
            }
            if (this.wealthLevelMax != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.wealthLevelMax);
            }
            if (this.charmLevelMin != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.charmLevelMin);
            }
            if (this.charmLevelMax != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, this.charmLevelMax);
            }
            if (this.andOr != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(23, this.andOr);
            }
            return size;
        }

        public ActivityItem readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Case labels are the full tag value, so a known field number arriving with an
                // unexpected wire type falls to default and is skipped, not misread.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 18:
                        this.url = input.readString();
                        break;
                    case 24:
                        this.location = input.readInt32();
                        break;
                    case 34:
                        this.backgroundImg = input.readString();
                        break;
                    case 42:
                        this.pcBackgroundImg = input.readString();
                        break;
                    case 48:
                        this.weight = input.readInt32();
                        break;
                    case 56:
                        this.startTime = input.readInt64();
                        break;
                    case 64:
                        this.endTime = input.readInt64();
                        break;
                    case 72:
                        this.roomsubinfoShow = input.readInt32();
                        break;
                    case 82:
                        this.playerPageUrl = input.readString();
                        break;
                    case 88:
                        this.slipFrequency = input.readInt32();
                        break;
                    case 96:
                        this.actId = input.readInt32();
                        break;
                    case 106:
                        this.androidVerMin = input.readString();
                        break;
                    case 114:
                        this.androidVerMax = input.readString();
                        break;
                    case 122:
                        this.iosVerMax = input.readString();
                        break;
                    case 130:
                        this.iosVerMin = input.readString();
                        break;
                    case 138:
                        this.pcVerMin = input.readString();
                        break;
                    case 146:
                        this.pcVerMax = input.readString();
                        break;
                    case 152:
                        this.wealthLevelMin = input.readInt32();
                        break;
                    case 160:
                        this.wealthLevelMax = input.readInt32();
                        break;
                    case 168:
                        this.charmLevelMin = input.readInt32();
                        break;
                    case 176:
                        this.charmLevelMax = input.readInt32();
                        break;
                    case 184:
                        this.andOr = input.readInt32();
                        break;
                    // The default case is last, so after a skipped field control leaves the switch
                    // and the loop reads the next tag with no break needed.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.url.equals("")) {
                output.writeString(2, this.url);
            }
            if (this.location != 0) {
                output.writeInt32(3, this.location);
            }
            if (!this.backgroundImg.equals("")) {
                output.writeString(4, this.backgroundImg);
            }
            if (!this.pcBackgroundImg.equals("")) {
                output.writeString(5, this.pcBackgroundImg);
            }
            if (this.weight != 0) {
                output.writeInt32(6, this.weight);
            }
            if (this.startTime != 0) {
                output.writeInt64(7, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeInt64(8, this.endTime);
            }
            if (this.roomsubinfoShow != 0) {
                output.writeInt32(9, this.roomsubinfoShow);
            }
            if (!this.playerPageUrl.equals("")) {
                output.writeString(10, this.playerPageUrl);
            }
            if (this.slipFrequency != 0) {
                output.writeInt32(11, this.slipFrequency);
            }
            if (this.actId != 0) {
                output.writeInt32(12, this.actId);
            }
            if (!this.androidVerMin.equals("")) {
                output.writeString(13, this.androidVerMin);
            }
            if (!this.androidVerMax.equals("")) {
                output.writeString(14, this.androidVerMax);
            }
            if (!this.iosVerMax.equals("")) {
                output.writeString(15, this.iosVerMax);
            }
            if (!this.iosVerMin.equals("")) {
                output.writeString(16, this.iosVerMin);
            }
            if (!this.pcVerMin.equals("")) {
                output.writeString(17, this.pcVerMin);
            }
            if (!this.pcVerMax.equals("")) {
                output.writeString(18, this.pcVerMax);
            }
            if (this.wealthLevelMin != 0) {
                output.writeInt32(19, this.wealthLevelMin);
            }
            if (this.wealthLevelMax != 0) {
                output.writeInt32(20, this.wealthLevelMax);
            }
            if (this.charmLevelMin != 0) {
                output.writeInt32(21, this.charmLevelMin);
            }
            if (this.charmLevelMax != 0) {
                output.writeInt32(22, this.charmLevelMax);
            }
            if (this.andOr != 0) {
                output.writeInt32(23, this.andOr);
            }
            super.writeTo(output);
        }
    }

    /**
     * A single nested TimeLimitInfo at field 1 (tag 10). null means absent.
     */
    public static final class TimeLimitResponse extends MessageNano {

        public TimeLimitInfo model;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.model != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.model);
            }
            return size;
        }

        public TimeLimitResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing model is merged into rather than replaced, so a second tag-10
                    // entry updates only the fields it carries.
                    if (this.model == null) {
                        this.model = new TimeLimitInfo();
                    }
                    input.readMessage(this.model);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.model != null) {
                output.writeMessage(1, this.model);
            }
            super.writeTo(output);
        }
    }

    /**
     * There are eight fields: msg (1), startTime (6) and endTime (7) are strings, onlineTime (4)
     * and dayMaxTime (5) are int32, and isPwd (2), isOpen (3) and isLimitTime (8) are bools.
     * startTime and endTime here are strings, unlike ActivityItem's int64 fields of the same
     * names.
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
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            }
            // Each bool costs 2 bytes when true and nothing when false. An instance with all three
            // true and the other fields at their defaults therefore serialises to 6 bytes.
            if (this.isPwd) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isPwd);
            }
            if (this.isOpen) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isOpen);
            }
            if (this.onlineTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.onlineTime);
            }
            if (this.dayMaxTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.dayMaxTime);
            }
            if (!this.startTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.startTime);
            }
            if (!this.endTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.endTime);
            }
            if (this.isLimitTime) {
                return size + CodedOutputByteBufferNano.computeBoolSize(8, this.isLimitTime);
            }
            return size;
        }

        /**
         * Bools use varint tags 16, 24 and 64, strings use tags 10, 50 and 58, and the int32
         * fields use tags 32 and 40.
         */
        public TimeLimitInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.msg = input.readString();
                } else if (tag == 16) {
                    this.isPwd = input.readBool();
                } else if (tag == 24) {
                    this.isOpen = input.readBool();
                } else if (tag == 32) {
                    this.onlineTime = input.readInt32();
                } else if (tag == 40) {
                    this.dayMaxTime = input.readInt32();
                } else if (tag == 50) {
                    this.startTime = input.readString();
                } else if (tag == 58) {
                    this.endTime = input.readString();
                } else if (tag == 64) {
                    this.isLimitTime = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.msg.equals("")) {
                output.writeString(1, this.msg);
            }
            if (this.isPwd) {
                output.writeBool(2, this.isPwd);
            }
            if (this.isOpen) {
                output.writeBool(3, this.isOpen);
            }
            if (this.onlineTime != 0) {
                output.writeInt32(4, this.onlineTime);
            }
            if (this.dayMaxTime != 0) {
                output.writeInt32(5, this.dayMaxTime);
            }
            if (!this.startTime.equals("")) {
                output.writeString(6, this.startTime);
            }
            if (!this.endTime.equals("")) {
                output.writeString(7, this.endTime);
            }
            if (this.isLimitTime) {
                output.writeBool(8, this.isLimitTime);
            }
            super.writeTo(output);
        }
    }

    /**
     * A single zigzag sint64 at field 1, tag 8.
     */
    public static final class PlayerIdRequest extends MessageNano {

        public long playerId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.playerId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(1, this.playerId);
            }
            return size;
        }

        public PlayerIdRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // readSInt64 must stay paired with writeSInt64. If the playerId were read as plain
                // int64, a wire value of 2 would decode as 2 rather than 1.
                if (tag == 8) {
                    this.playerId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0) {
                output.writeSInt64(1, this.playerId);
            }
            super.writeTo(output);
        }
    }

    /**
     * A single nested RankList at field 1 (tag 10).
     */
    public static final class GiftRankResponse extends MessageNano {

        public RankList giftRank;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.giftRank != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.giftRank);
            }
            return size;
        }

        public GiftRankResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // The RankList is created only when its tag appears. Later tag-10 entries
                    // merge into it, so their rank arrays append.
                    if (this.giftRank == null) {
                        this.giftRank = new RankList();
                    }
                    input.readMessage(this.giftRank);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftRank != null) {
                output.writeMessage(1, this.giftRank);
            }
            super.writeTo(output);
        }
    }

    /**
     * giftId (field 1, tag 8) and playerId (field 2, tag 16) are both zigzag sint64.
     */
    public static final class GiftRankRequest extends MessageNano {

        public long giftId;

        public long playerId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.giftId);
            }
            if (this.playerId != 0) {
                return size + CodedOutputByteBufferNano.computeSInt64Size(2, this.playerId);
            }
            return size;
        }

        public GiftRankRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.giftId = input.readSInt64();
                } else if (tag == 16) {
                    this.playerId = input.readSInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftId != 0) {
                output.writeSInt64(1, this.giftId);
            }
            if (this.playerId != 0) {
                output.writeSInt64(2, this.playerId);
            }
            super.writeTo(output);
        }
    }

    /**
     * rankType is a zigzag sint32 at field 1. day, week, total and month are RankList messages at
     * fields 2 to 5, tags 18, 26, 34 and 42.
     */
    public static final class RankListResponse extends MessageNano {

        public int rankType;

        public RankList day;

        public RankList week;

        public RankList total;

        public RankList month;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * The four lists reset to null, so an instance fresh from clear() serialises to nothing
         * and readFrom creates only the lists that arrive.
         */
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
            int size = super.computeSerializedSize();
            if (this.rankType != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(1, this.rankType);
            }
            if (this.day != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.day);
            }
            if (this.week != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.week);
            }
            if (this.total != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.total);
            }
            if (this.month != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(5, this.month);
            }
            return size;
        }

        public RankListResponse readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.rankType = input.readSInt32();
                } else if (tag == 18) {
                    // Each list is created the first time its tag arrives and merged into
                    // afterwards. Two "day" entries combine their rank arrays, and the later "my"
                    // fills the same object.
                    if (this.day == null) {
                        this.day = new RankList();
                    }
                    input.readMessage(this.day);
                } else if (tag == 26) {
                    if (this.week == null) {
                        this.week = new RankList();
                    }
                    input.readMessage(this.week);
                } else if (tag == 34) {
                    if (this.total == null) {
                        this.total = new RankList();
                    }
                    input.readMessage(this.total);
                } else if (tag == 42) {
                    if (this.month == null) {
                        this.month = new RankList();
                    }
                    input.readMessage(this.month);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rankType != 0) {
                output.writeSInt32(1, this.rankType);
            }
            if (this.day != null) {
                output.writeMessage(2, this.day);
            }
            if (this.week != null) {
                output.writeMessage(3, this.week);
            }
            if (this.total != null) {
                output.writeMessage(4, this.total);
            }
            if (this.month != null) {
                output.writeMessage(5, this.month);
            }
            super.writeTo(output);
        }
    }

    /**
     * rank is a repeated EffectGroup.RoomRank at field 1 (tag 10), and my is a single
     * EffectGroup.RoomRank at field 2 (tag 18).
     */
    public static final class RankList extends MessageNano {

        public EffectGroup.RoomRank[] rank;

        public EffectGroup.RoomRank my;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (this.rank != null && this.rank.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.rank.length) {
                        break;
                    }
                    EffectGroup.RoomRank rankItem = this.rank[i];
                    if (rankItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, rankItem);
                    }
                    i++;
                }
            }
            if (this.my != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.my);
            }
            return size;
        }

        public RankList readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int length = this.rank == null ? 0 : this.rank.length;
                    EffectGroup.RoomRank[] newArray = new EffectGroup.RoomRank[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.rank, 0, newArray, 0, length);
                    }
                    // This is the same run-reading loop as elsewhere, written as a while
                    // condition: all but the last slot are read with a tag after each, and the
                    // last slot follows without one.
                    while (length < newArray.length - 1) {
                        newArray[length] = new EffectGroup.RoomRank();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    newArray[length] = new EffectGroup.RoomRank();
                    input.readMessage(newArray[length]);
                    this.rank = newArray;
                } else if (tag == 18) {
                    // An existing my object is merged into, not replaced, when a second tag-18
                    // entry arrives.
                    if (this.my == null) {
                        this.my = new EffectGroup.RoomRank();
                    }
                    input.readMessage(this.my);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rank != null && this.rank.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= this.rank.length) {
                        break;
                    }
                    EffectGroup.RoomRank rankItem = this.rank[i];
                    if (rankItem != null) {
                        output.writeMessage(1, rankItem);
                    }
                    i++;
                }
            }
            if (this.my != null) {
                output.writeMessage(2, this.my);
            }
            super.writeTo(output);
        }
    }

    /**
     * Two strings: version at field 1 (tag 10) and system at field 2 (tag 18).
     */
    public static final class VersionInfo extends MessageNano {

        public String version;

        public String system;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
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
            int size = super.computeSerializedSize();
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.version);
            }
            if (this.system.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.system);
        }

        public VersionInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.version = input.readString();
                } else if (tag == 18) {
                    this.system = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.version.equals("")) {
                output.writeString(1, this.version);
            }
            if (!this.system.equals("")) {
                output.writeString(2, this.system);
            }
            super.writeTo(output);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class OrderInfo extends MessageNano {
        /**
         * This shared zero-length array is created lazily with the same double-checked locking as
         * ActivityItem.emptyArray().
         */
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

        /**
         * Unlike most classes here, this one overrides mergeFrom directly with a covariant
         * OrderInfo return instead of delegating to a readFrom method.
         */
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

        /**
         * This parses the whole byte array into a new instance. Since every field is skipped, the
         * result differs from a fresh instance only in having gone through parsing, and malformed
         * bytes still throw.
         */
        public static OrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderInfo(), data);
        }
    }

    /**
     * Fields on the wire: 1 isLimitTime (bool), 2 isOpen (bool).
     */
    final class TimeLimitConfig extends MessageNano {
        /**
         * This lazily created shared empty array follows the same pattern as the one in OrderInfo.
         */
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

        /**
         * Both flags reset to false, so a cleared instance writes no fields at all.
         */
        public TimeLimitConfig clear() {
            isLimitTime = false;
            isOpen = false;
            cachedSize = -1;
            return this;
        }

        /**
         * The field numbers differ from TimeLimitInfo's, so the two encodings cannot be swapped. A
         * TimeLimitConfig with isOpen true writes tag 16, which TimeLimitInfo.readFrom reads as
         * isPwd.
         */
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

        /**
         * Only true flags are counted, 2 bytes each, matching writeTo. Both true gives 4 bytes
         * plus whatever the base class adds.
         */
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

        /**
         * mergeFrom is overridden directly here, as in OrderInfo, and matches tags 8 and 16 for
         * fields 1 and 2 as varints.
         */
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

        /**
         * This parses the whole byte array into a new TimeLimitConfig. Missing flags stay false,
         * and malformed input raises InvalidProtocolBufferNanoException.
         */
        public static TimeLimitConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeLimitConfig(), data);
        }
    }
}
