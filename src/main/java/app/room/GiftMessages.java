/*
 * Protobuf-nano message classes for gift, room, banner and theme data, all nested in one
 * interface. The classes share one pattern. The constructor calls clear or reset to set zero,
 * false or empty defaults. writeTo emits only fields that differ from those defaults, in
 * field-number order. computeSerializedSize adds up the same bytes. The parse loop reads one tag
 * at a time, where a tag is the field number times 8 plus the wire type, and stores known fields.
 * Repeated fields grow by copying into a larger array, so parsing into an object that already
 * holds elements appends to them. Messages nest in each other: RewardConfig holds GiftItem,
 * GiftInfo and Tab arrays, and GiftItem holds a BannerInfo.
 */
package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * Declares no methods and serves only as a namespace. Every class nested in an interface is
 * implicitly public and static, so callers reach them as GiftMessages.Tab, GiftMessages.GiftItem
 * and so on, and can build them without an outer instance.
 */
public interface GiftMessages {
     /**
      * Carries one tab entry with seven scalar fields numbered 1 to 7. RewardConfig keeps an array
      * of these under its field 6, and a cleared RewardConfig starts with the shared empty array
      * from emptyArray.
      */
     final class Tab extends MessageNano {

        /**
         * Zero-length array built at most once and shared by every caller. It is volatile so that
         * a thread which reads it as non-null also sees a fully built array.
         */
        private static volatile Tab[] _emptyArray;
        /**
         * Double-checked lazy initialisation. The unsynchronised null test skips the lock after
         * the first call. The second test inside the lock stops two racing threads from each
         * building an array. Sharing one instance works because a zero-length array has no slots
         * anyone could change.
         */
        public static Tab[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tab[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Field 1, written as int32. A negative id is legal but costs ten varint bytes, because
         * int32 values are sign-extended to 64 bits on the wire.
         */
        public int id;
        /**
         * Field 2. It must never be null: writeTo and computeSerializedSize call equals on it, so
         * a null value would throw NullPointerException during serialisation.
         */
        public String name;
        public int sort;
        public boolean isBag;
        public boolean isDefault;
        /**
         * Field 6. parseFrom stores only the values 0, 1 or 2; any other value on the wire is read
         * and dropped.
         */
        public int showPlace;
        public boolean haveRed;
        /**
         * Library entry point used by MessageNano.mergeFrom and readMessage. It delegates to
         * parseFrom, which fills this same instance in place. Fields absent from the input keep
         * whatever values they held before the call.
         */
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        /**
         * Calls clear so that a new Tab holds exactly the defaults writeTo skips; a fresh Tab
         * therefore serialises to zero bytes.
         */
        public Tab() {
            clear();
        }

        /**
         * Resets every field to the value writeTo treats as absent and returns this for chaining.
         * After clear, a Tab that is reused for another parse behaves like a new one instead of
         * merging into old data.
         */
        public Tab clear() {
            id = 0;
            name = "";
            sort = 0;
            isBag = false;
            isDefault = false;
            showPlace = 0;
            haveRed = false;
            // A negative cachedSize tells MessageNano.getCachedSize to recompute. Without this
            // line, a size cached before the reset could be reused for length prefixes and would
            // no longer match the bytes written.
            cachedSize = -1;
            return this;
        }

        /**
         * Each field is written only when it differs from its default, in ascending field number.
         * computeSerializedSize must test exactly the same conditions, because the length prefix
         * of an enclosing message comes from that size and must equal the bytes produced here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            // equals("") on the field, not on the literal, so the field itself must be non-null.
            // An empty name is treated as absent and not sent, and the receiver reads it back as
            // its default "".
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.sort != 0) {
                output.writeInt32(3, this.sort);
            }
            // false is the default and is never written, so only true costs anything: one tag byte
            // plus one value byte.
            if (this.isBag != false) {
                output.writeBool(4, this.isBag);
            }
            if (this.isDefault != false) {
                output.writeBool(5, this.isDefault);
            }
            if (this.showPlace != 0) {
                output.writeInt32(6, this.showPlace);
            }
            if (this.haveRed != false) {
                output.writeBool(7, this.haveRed);
            }
            // Lets the base class append whatever it contributes after the declared fields.
            // Keeping this call last matches the super call that opens computeSerializedSize.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo byte for byte. For example, id 300 alone gives 3 bytes: one tag byte for
         * field 1 plus a two-byte varint for 300.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.name);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.sort);
            }
            if (this.isBag != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, this.isBag);
            }
            if (this.isDefault != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, this.isDefault);
            }
            if (this.showPlace != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.showPlace);
            }
            if (this.haveRed != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, this.haveRed);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at the end of the input or the current limit. When
         * Tab is read as a nested message through readMessage, that limit is the nested length
         * prefix. A field that appears twice keeps its last value.
         */
        public Tab parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The default label sits before the case labels, but Java matches a switch by
                    // value, not by label order, so it runs only for tags with no case. It skips
                    // that field's value. If parseUnknownField returns false, the tag was an
                    // end-group tag and the message ends.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Field 1 with varint wire type 0: 1*8+0 = 8.
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    // Field 2 with length-delimited wire type 2: 2*8+2 = 18. readString reads the
                    // length prefix and then that many UTF-8 bytes.
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.sort = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.isBag = input.readBool();
                        break;
                    }
                    case 40: {
                        this.isDefault = input.readBool();
                        break;
                    }
                    // Field 6 as a varint is 6*8 = 48. A value outside 0..2, such as 7, is
                    // consumed but not stored, so showPlace keeps its previous value: 0 on a fresh
                    // Tab, or for example 1 if an earlier occurrence set it.
                    case 48: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.showPlace = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 56: {
                        this.haveRed = input.readBool();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Describes a background: an int id, a URI string, a repeated list of resource strings and a
     * version number. InfoMapMessage uses BgInfo as the value type of its int-keyed map.
     */
    final class BgInfo extends MessageNano {

        public int bgId;
        public String uri;
        /**
         * Field 3, repeated and unpacked. clear sets it to the library's shared empty array.
         * Callers may assign null, which writeTo and computeSerializedSize both tolerate.
         */
        public String[] placeResources;
        public int latestVersion;
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public BgInfo() {
            clear();
        }

        /**
         * Defaults match what writeTo omits. placeResources gets WireFormatNano.EMPTY_STRING_ARRAY
         * rather than null, so code reading the field after clear never has to handle null.
         */
        public BgInfo clear() {
            bgId = 0;
            uri = "";
            placeResources = WireFormatNano.EMPTY_STRING_ARRAY;
            latestVersion = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.bgId != 0) {
                output.writeInt32(1, this.bgId);
            }
            if (!this.uri.equals("")) {
                output.writeString(2, this.uri);
            }
            // Each non-null element becomes its own tag-26 record. Null entries are skipped
            // entirely, so {"a", null} serialises exactly like {"a"} and reads back as a
            // one-element array.
            if (this.placeResources != null && this.placeResources.length > 0) {
                for (int i = 0; i < this.placeResources.length; i++) {
                    String element = this.placeResources[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (this.latestVersion != 0) {
                output.writeInt32(4, this.latestVersion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.bgId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.bgId);
            }
            if (!this.uri.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.uri);
            }
            // Field 3's tag, 3*8+2 = 26, fits in one byte, which is why one byte per counted
            // element is added. Example: "ab" and "c" give (1+2)+(1+1) = 5 data bytes plus 2 tag
            // bytes, 7 in total. Nulls are counted nowhere, matching writeTo.
            if (this.placeResources != null && this.placeResources.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (String element : this.placeResources) {
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (this.latestVersion != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.latestVersion);
            }
            return size;
        }

        public BgInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.bgId = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.uri = input.readString();
                        break;
                    }
                    case 26: {
                        // getRepeatedFieldArrayLength counts how many tag-26 records follow back
                        // to back, including the one whose tag was just read, and then rewinds the
                        // input. So it returns at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.placeResources == null ? 0 : this.placeResources.length;
                        // The new array holds the old elements plus the new run. A second run of
                        // tag 26 later in the stream therefore appends; with 1 element already
                        // held and 2 new records, the array has length 3 and reading starts at
                        // index 1.
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.placeResources, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag that consumes the
                        // next tag-26 header, which the count guarantees is there. The last
                        // element is read without it, so the main loop's own readTag sees whatever
                        // field follows.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.placeResources = newArray;
                        break;
                    }
                    case 32: {
                        this.latestVersion = input.readInt32();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Wraps one map from int keys to BgInfo values, carried on the wire as repeated field-1
     * entries. Each entry is a small nested message with the key as its field 1 and the value as
     * its field 2.
     */
    final class InfoMapMessage extends MessageNano {

        /**
         * Null after clear, and writeTo and computeSerializedSize skip it while null. Parsing gets
         * a map from the library the first time an entry arrives.
         */
        public Map<Integer, app.room.GiftMessages.BgInfo> infoMap;
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public InfoMapMessage() {
            clear();
        }

        public InfoMapMessage clear() {
            infoMap = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.infoMap != null) {
                // Writes each map entry as a field-1 record. 5 and 11 are the library's type codes
                // for the Integer key and the BgInfo message value. They must match the codes
                // passed to computeMapFieldSize and mergeMapEntry, or size and bytes disagree.
                InternalNano.serializeMapField(output, this.infoMap, 1, 5, 11);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.infoMap != null) {
                // Uses the same field number and type codes as writeTo, so the computed size
                // matches the entry records writeTo emits.
                size += InternalNano.computeMapFieldSize(this.infoMap, 1, 5, 11);
            }
            return size;
        }

        public InfoMapMessage parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // The map factory is fetched once before the loop and reused for every entry in this
            // parse.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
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
                    // Each tag-10 record (1*8+2) is one map entry. mergeMapEntry reads its key
                    // under entry tag 8 and its value under entry tag 18, filling the fresh
                    // BgInfo. The returned map is stored back because the call can hand back a new
                    // map when infoMap is null. A later entry with a key already present replaces
                    // the earlier value.
                    case 10: {
                        this.infoMap = InternalNano.mergeMapEntry(
                                input, this.infoMap, mapFactory, 5, 11, new app.room.GiftMessages.BgInfo(), 8, 18);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Carries one gift id in field 1 as an unsigned 32-bit varint. GiftList holds an array of
     * these, and emptyArray supplies the shared zero-length array that GiftList starts with.
     */
    final class Gift extends MessageNano {

        /**
         * Same lazily built shared empty array as Tab uses; volatile plus the locked second check
         * ensures only one instance is ever published.
         */
        private static volatile Gift[] _emptyArray;
        public static Gift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Gift[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Written as uint32, so a negative int goes out as its unsigned bit pattern. For example,
         * -1 is sent as 4294967295 in five varint bytes and read back as -1 by readUInt32.
         */
        public int giftId;
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public Gift() {
            clear();
        }

        /**
         * Only giftId needs a default. cachedSize is reset so a reused Gift recomputes its size.
         */
        public Gift clear() {
            giftId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.giftId != 0) {
                output.writeUInt32(1, this.giftId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, this.giftId);
            }
            return size;
        }

        public Gift parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        // readUInt32 returns the 32 raw bits in a Java int, so values above
                        // 2147483647 on the wire show up here as negative numbers.
                        this.giftId = input.readUInt32();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Holds a repeated list of Gift messages in field 1, each written as a length-prefixed nested
     * message.
     */
    final class GiftList extends MessageNano {

        public Gift[] gifts;
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public GiftList() {
            clear();
        }

        public GiftList clear() {
            // Starts from Gift's shared empty array rather than null, so callers can read
            // gifts.length right after construction.
            gifts = Gift.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Null slots are skipped. Each non-null Gift is written with its size taken from the
            // cached size computed during the enclosing computeSerializedSize pass.
            if (this.gifts != null && this.gifts.length > 0) {
                for (int i = 0; i < this.gifts.length; i++) {
                    app.room.GiftMessages.Gift element = this.gifts[i];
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
            if (this.gifts != null && this.gifts.length > 0) {
                for (int i = 0; i < this.gifts.length; i++) {
                    app.room.GiftMessages.Gift element = this.gifts[i];
                    if (element != null) {
                        // computeMessageSize covers the tag byte, the length varint and the nested
                        // Gift's own bytes; skipping nulls here keeps the total equal to what
                        // writeTo emits.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public GiftList parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        // Counts the consecutive tag-10 records, including the current one, then
                        // grows the array by that many slots after the existing elements, so a
                        // later run appends.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.gifts == null ? 0 : this.gifts.length;
                        app.room.GiftMessages.Gift[] newArray = new app.room.GiftMessages.Gift[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gifts, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            // Each slot gets a fresh Gift, and readMessage reads that Gift's
                            // length prefix and limits parsing to exactly those bytes before
                            // returning to this loop.
                            newArray[i] = new app.room.GiftMessages.Gift();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag-10 header that the count said is there; it is
                            // skipped for the last element so the main loop reads the following
                            // tag itself.
                            input.readTag();
                        }
                        newArray[i] = new app.room.GiftMessages.Gift();
                        input.readMessage(newArray[i]);
                        this.gifts = newArray;
                        break;
                    }
                }
            }
        }
    }


    /**
     * A page of DataItem records with a type, a page number and a count. The type field accepts
     * only 0, 1 or 2 from the wire.
     */
    final class PagedData extends MessageNano {

        public int type;
        public int page;
        /**
         * Field 3, repeated nested DataItem messages. clear sets the shared empty array from
         * DataItem.emptyArray.
         */
        public app.room.GiftMessages.DataItem[] data;
        public int count;
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public PagedData() {
            clear();
        }

        /**
         * Resets to defaults; data becomes the shared zero-length DataItem array, so a cleared
         * PagedData writes no field-3 records.
         */
        public PagedData clear() {
            type = 0;
            page = 0;
            data = app.room.GiftMessages.DataItem.emptyArray();
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.page != 0) {
                output.writeInt32(2, this.page);
            }
            // Null elements are skipped here and in computeSerializedSize, so the two agree on
            // which items are written.
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    app.room.GiftMessages.DataItem element = this.data[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.count != 0) {
                output.writeInt32(4, this.count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.type);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.page);
            }
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    app.room.GiftMessages.DataItem element = this.data[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.count);
            }
            return size;
        }

        public PagedData parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Field 1 as a varint. An unlisted value such as 5 is read and dropped, so
                    // type keeps its earlier value, 0 on a fresh object.
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16: {
                        this.page = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Same counting and append pattern as GiftList, here for tag 26 (3*8+2).
                        // New DataItem objects are created for each record and filled through
                        // readMessage.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.data == null ? 0 : this.data.length;
                        app.room.GiftMessages.DataItem[] newArray = new app.room.GiftMessages.DataItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.data, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new app.room.GiftMessages.DataItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new app.room.GiftMessages.DataItem();
                        input.readMessage(newArray[i]);
                        this.data = newArray;
                        break;
                    }
                    case 32: {
                        // count is a plain int32 and is not checked against data.length; it is
                        // stored as received.
                        this.count = input.readInt32();
                        break;
                    }
                }
            }
        }
    }


    /**
     * A gift id paired with an amount. Both use zigzag sint32, so small negative values stay short
     * on the wire.
     */
    final class GiftAmount extends MessageNano {

        public int giftId;
        public int amount;
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public GiftAmount() {
            clear();
        }

        public GiftAmount clear() {
            giftId = 0;
            amount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.giftId != 0) {
                // sint32 maps -1 to 1 and 1 to 2 before varint encoding, so -1 takes one byte
                // here, where int32 -1 would take ten.
                output.writeSInt32(1, this.giftId);
            }
            if (this.amount != 0) {
                output.writeSInt32(2, this.amount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                // computeSInt32Size applies the same zigzag step as writeSInt32, so the size
                // matches the bytes writeTo emits.
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(1, this.giftId);
            }
            if (this.amount != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(2, this.amount);
            }
            return size;
        }

        public GiftAmount parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        // readSInt32 undoes the zigzag mapping; a wire value of 3 becomes -2 in
                        // giftId.
                        this.giftId = input.readSInt32();
                        break;
                    }
                    case 16: {
                        this.amount = input.readSInt32();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Wraps one 64-bit target player id in field 1 as a plain int64 varint.
     */
    final class ToPlayerMessage extends MessageNano {

        public long toPlayerId;
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public ToPlayerMessage() {
            clear();
        }

        public ToPlayerMessage clear() {
            toPlayerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Zero is the default and is not written, so a receiver reads 0 both when the id was 0
            // and when it was absent.
            if (this.toPlayerId != 0L) {
                output.writeInt64(1, this.toPlayerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toPlayerId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.toPlayerId);
            }
            return size;
        }

        public ToPlayerMessage parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        // A negative id read here took ten bytes on the wire, since int64 varints
                        // do not zigzag.
                        this.toPlayerId = input.readInt64();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Same shape as ToPlayerMessage: one int64 in field 1, here named playerId.
     */
    final class PlayerMessage extends MessageNano {

        public long playerId;
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public PlayerMessage() {
            clear();
        }

        public PlayerMessage clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Only a nonzero id is sent; an all-default PlayerMessage serialises to zero bytes.
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.playerId);
            }
            return size;
        }

        public PlayerMessage parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.playerId = input.readInt64();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Has no fields and does not override writeTo or computeSerializedSize, so it writes nothing
     * of its own and its size comes from the base class.
     */
    final class EmptyResponse extends MessageNano {

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public EmptyResponse() {
            clear();
        }

        /**
         * Only the cached size needs resetting, since there is no field state.
         */
        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * The loop exists only to skip unknown fields. It returns at the end of the input or at an
         * end-group tag, and keeps none of the skipped data.
         */
        public EmptyResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                }
            }
        }
    }


    /**
     * Field-less request with the same behaviour as EmptyResponse: any received tag is skipped,
     * and nothing of its own is written.
     */
    final class EmptyRequest extends MessageNano {

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public EmptyRequest() {
            clear();
        }

        public EmptyRequest clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field until the input ends or an end-group tag appears; this returns the
         * same instance it was called on.
         */
        public EmptyRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                }
            }
        }
    }


    /**
     * Another field-less message. It parses by skipping every tag and contributes no bytes of its
     * own when written.
     */
    final class EmptyBody extends MessageNano {

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public EmptyBody() {
            clear();
        }

        public EmptyBody clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Identical skip loop to the other empty messages. Anything sent in the body is read past
         * and discarded.
         */
        public EmptyBody parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                }
            }
        }
    }

    /**
     * Page request with an enum-style type (0, 1 or 2 kept from the wire) and a page number, both
     * int32 in fields 1 and 2.
     */
    final class PageInfo extends MessageNano {
        public int type;
        public int page;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFrom, which is this class's name for the parse loop; the other
            // classes call theirs parseFrom, nanofinal or readFields.
            return readFrom(input);
        }

        public PageInfo() {
            reset();
        }
        /**
         * Named reset here rather than clear, but it plays the same role: defaults plus a stale
         * cached size.
         */
        public PageInfo reset() {
            type = 0;
            page = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written only when nonzero, so page 0 is indistinguishable from no page on
            // the receiving side.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (page != 0) {
                output.writeInt32(2, page);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            }
            return size;
        }
        public PageInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Only the known enum values 0..2 are accepted; others are skipped
                        int value = input.readInt32();
                        // There is no default label, so an unlisted value falls through the switch
                        // without storing and type keeps its previous value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    // Field 2 varint tag is 2*8 = 16. Any int32, including negatives, is stored.
                    case 16: {
                        this.page = input.readInt32();
                        break;
                    }
                    default: {
                        // Placed last here, unlike the Tab-style classes, with the same effect: it
                        // handles only tags the cases above did not match.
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
     * One record inside PagedData: fan id, name and icon, gift id and count, gold, creation time,
     * remark and an optional nested EffectGroup.MaskInfo. The numeric fields use different
     * encodings: uint32 for type, giftId and giftNum, sint64 for fansId, sint32 for gold and int64
     * for createAt.
     */
    final class DataItem extends MessageNano {
        public int type;
        public long fansId;
        public String fansName;
        public String fansIcon;
        public int giftId;
        public int giftNum;
        public int gold;
        public long createAt;
        public String remark;
        /**
         * Field 10, nested message. null means absent: writeTo omits it, and parsing creates it on
         * first sight.
         */
        public EffectGroup.MaskInfo maskInfo;

        /**
         * Lazily built shared zero-length array, same double-checked pattern as the other
         * emptyArray methods; PagedData.clear uses it.
         */
        private static volatile DataItem[] cache;
        public static DataItem[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new DataItem[0];
                    }
                }
            }
            return cache;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public DataItem() {
            reset();
        }

        /**
         * Resets every field including maskInfo to null, so a reused DataItem does not carry a
         * previous record's nested message into the next parse.
         */
        public DataItem reset() {
            type = 0;
            fansId = 0L;
            fansName = "";
            fansIcon = "";
            giftId = 0;
            giftNum = 0;
            gold = 0;
            createAt = 0L;
            remark = "";
            maskInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                // type is written as uint32 here. DataItem's reader accepts any value, unlike
                // PagedData, which restricts its own type field to 0..2.
                output.writeUInt32(1, type);
            }
            if (fansId != 0L) {
                // sint64 zigzag: -2 becomes 3 and stays one byte, and 1 becomes 2.
                output.writeSInt64(2, fansId);
            }
            if (!fansName.equals("")) {
                output.writeString(3, fansName);
            }
            if (!fansIcon.equals("")) {
                output.writeString(4, fansIcon);
            }
            if (giftId != 0) {
                output.writeUInt32(5, giftId);
            }
            if (giftNum != 0) {
                output.writeUInt32(6, giftNum);
            }
            if (gold != 0) {
                // gold uses sint32, so negative amounts remain compact.
                output.writeSInt32(7, gold);
            }
            if (createAt != 0L) {
                output.writeInt64(8, createAt);
            }
            if (!remark.equals("")) {
                output.writeString(9, remark);
            }
            if (maskInfo != null) {
                // writeMessage writes tag 82 (10*8+2), the nested size and the MaskInfo bytes; the
                // size must already be cached from computeSerializedSize.
                output.writeMessage(10, maskInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
            }
            if (fansId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, fansId);
            }
            if (!fansName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, fansName);
            }
            if (!fansIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, fansIcon);
            }
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, giftId);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, giftNum);
            }
            if (gold != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(7, gold);
            }
            if (createAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, createAt);
            }
            if (!remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, remark);
            }
            if (maskInfo != null) {
                // Keeps the nested message's bytes and length prefix in the total, so an enclosing
                // PagedData length prefix matches what writeTo emits.
                size += CodedOutputByteBufferNano.computeMessageSize(10, maskInfo);
            }
            return size;
        }

        /**
         * One case per field, from tag 8 (field 1) to tag 82 (field 10); the default handles any
         * other tag at the end.
         */
        public DataItem readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.type = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.fansId = input.readSInt64();
                        break;
                    }
                    case 26: {
                        this.fansName = input.readString();
                        break;
                    }
                    case 34: {
                        this.fansIcon = input.readString();
                        break;
                    }
                    case 40: {
                        this.giftId = input.readUInt32();
                        break;
                    }
                    case 48: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                    case 56: {
                        this.gold = input.readSInt32();
                        break;
                    }
                    case 64: {
                        this.createAt = input.readInt64();
                        break;
                    }
                    case 74: {
                        this.remark = input.readString();
                        break;
                    }
                    // If field 10 appears twice, the second readMessage merges into the same
                    // MaskInfo rather than replacing it, so fields set only by the first
                    // occurrence survive.
                    case 82: {
                        if (this.maskInfo == null) {
                            this.maskInfo = new EffectGroup.MaskInfo();
                        }
                        input.readMessage(this.maskInfo);
                        break;
                    }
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
     * A list of GiftWallItem entries in field 1, written as nested messages.
     */
    final class GiftWall extends MessageNano {
        public GiftWallItem[] giftWall;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GiftWall() {
            reset();
        }
        public GiftWall reset() {
            // GiftWallItem.emptyArray gives the shared zero-length starting value, so giftWall is
            // non-null after construction.
            giftWall = GiftWallItem.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped when writing, and computeSerializedSize skips them too, so
            // the lengths agree.
            if (giftWall != null && giftWall.length > 0) {
                for (int i = 0; i < giftWall.length; i++) {
                    GiftWallItem element = giftWall[i];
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
            if (giftWall != null && giftWall.length > 0) {
                for (int i = 0; i < giftWall.length; i++) {
                    GiftWallItem element = giftWall[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
        public GiftWall readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts consecutive tag-10 records, grows the array by that count and
                        // appends new GiftWallItem objects after any that are already there.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.giftWall == null ? 0 : this.giftWall.length;
                        GiftWallItem[] newArray = new GiftWallItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.giftWall, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GiftWallItem();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag between elements; it is left out after the
                            // last so the outer loop reads the next real tag.
                            input.readTag();
                        }
                        newArray[i] = new GiftWallItem();
                        input.readMessage(newArray[i]);
                        this.giftWall = newArray;
                        break;
                    }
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
     * Request carrying one player id as int64 in field 1; it has the same wire shape as
     * PlayerMessage.
     */
    final class PlayerRequest extends MessageNano {

        public long playerId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public PlayerRequest() {
            reset();
        }

        public PlayerRequest reset() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A nonzero id costs one tag byte plus 1 to 10 varint bytes; a zero id costs nothing.
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return size;
        }

        public PlayerRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Stores the latest occurrence; an earlier playerId in the same input is
                        // overwritten.
                        this.playerId = input.readInt64();
                        break;
                    }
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
     * Per-gift entry on a gift wall: gift id, amount and gold, each as uint32 in fields 1 to 3.
     */
    final class GiftWallItem extends MessageNano {
        /**
         * Shared zero-length array built under the library's lazy-init lock; GiftWall.reset
         * depends on it.
         */
        private static volatile GiftWallItem[] cache;
        public static GiftWallItem[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new GiftWallItem[0];
                    }
                }
            }
            return cache;
        }

        public int giftId;
        public int amount;
        public int gold;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GiftWallItem() {
            reset();
        }

        public GiftWallItem reset() {
            giftId = 0;
            amount = 0;
            gold = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0) {
                output.writeUInt32(1, giftId);
            }
            if (amount != 0) {
                output.writeUInt32(2, amount);
            }
            if (gold != 0) {
                // Written as uint32, so a negative gold value is sent as five bytes of unsigned
                // bits and read back unchanged as the same int.
                output.writeUInt32(3, gold);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, giftId);
            }
            if (amount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, amount);
            }
            if (gold != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, gold);
            }
            return size;
        }

        public GiftWallItem readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.giftId = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.amount = input.readUInt32();
                        break;
                    }
                    case 24: {
                        // No range check: whatever 32 bits arrive are stored.
                        this.gold = input.readUInt32();
                        break;
                    }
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
     * A record of one gift send: sender id and name, gift id and count, receiver name and id,
     * effect id and name, a repeated int list and two optional nested Nobility.NobilityInfo
     * messages for sender and receiver.
     */
    final class GiftRecord extends MessageNano {

        public long id;
        public String name;
        public int giftId;
        public int giftNum;
        public String receiveName;
        public long receiveId;
        public int effectId;
        public String effectName;
        /**
         * Field 9, repeated int32. It is written unpacked but accepted unpacked (tag 72) or packed
         * (tag 74), and both paths append to what is already held.
         */
        public int[] timeout;
        public Nobility.NobilityInfo sendNobility;
        public Nobility.NobilityInfo receiveNobility;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GiftRecord() {
            reset();
        }

        /**
         * timeout gets the library's shared empty int array; both nobility messages become null,
         * meaning absent.
         */
        public GiftRecord reset() {
            id = 0L;
            name = "";
            giftId = 0;
            giftNum = 0;
            receiveName = "";
            receiveId = 0L;
            effectId = 0;
            effectName = "";
            timeout = WireFormatNano.EMPTY_INT_ARRAY;
            sendNobility = null;
            receiveNobility = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                // sint64 for id and receiveId, so negative ids stay compact.
                output.writeSInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (giftId != 0) {
                output.writeUInt32(3, giftId);
            }
            if (giftNum != 0) {
                output.writeUInt32(4, giftNum);
            }
            if (!receiveName.equals("")) {
                output.writeString(5, receiveName);
            }
            if (receiveId != 0L) {
                output.writeSInt64(6, receiveId);
            }
            if (effectId != 0) {
                output.writeInt32(7, effectId);
            }
            if (!effectName.equals("")) {
                output.writeString(8, effectName);
            }
            // Written unpacked: one tag-72 header before every value, even when the array holds
            // many elements.
            if (timeout != null && timeout.length > 0) {
                for (int i = 0; i < timeout.length; i++) {
                    output.writeInt32(9, timeout[i]);
                }
            }
            if (sendNobility != null) {
                output.writeMessage(10, sendNobility);
            }
            if (receiveNobility != null) {
                output.writeMessage(11, receiveNobility);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, giftId);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, giftNum);
            }
            if (!receiveName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, receiveName);
            }
            if (receiveId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(6, receiveId);
            }
            if (effectId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, effectId);
            }
            if (!effectName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, effectName);
            }
            // Field 9's tag, 9*8 = 72, fits in one byte, hence one byte per element. Example: {5,
            // -1} gives 1 + 10 value bytes plus 2 tag bytes = 13, since int32 -1 takes ten bytes.
            if (timeout != null && timeout.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < timeout.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(timeout[i]);
                }
                size += dataSize;
                size += 1 * timeout.length;
            }
            if (sendNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, sendNobility);
            }
            if (receiveNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, receiveNobility);
            }
            return size;
        }

        public GiftRecord readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.id = input.readSInt64();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.giftId = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                    case 42: {
                        this.receiveName = input.readString();
                        break;
                    }
                    case 48: {
                        this.receiveId = input.readSInt64();
                        break;
                    }
                    case 56: {
                        this.effectId = input.readInt32();
                        break;
                    }
                    case 66: {
                        this.effectName = input.readString();
                        break;
                    }
                    case 72: {
                        // Unpacked run: the count from getRepeatedFieldArrayLength sizes the new
                        // array, and old elements are copied to its front.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        int i = this.timeout == null ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeout, 0, newArray, 0, i);
                        }
                        // Reads a value and then the tag-72 header before the next one; the final
                        // value is read without a tag so the main loop stays in step.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.timeout = newArray;
                        break;
                    }
                    case 74: {
                        // Packed encoding: count the values first, then read them
                        int length = input.readRawVarint32();
                        // pushLimit confines reads to the declared byte count and returns the old
                        // limit, which popLimit restores afterwards. The counting pass reads each
                        // varint once only to learn the count. For example, three bytes 01 96 01
                        // hold two values, 1 and 150.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Goes back to the first packed value so the second pass can read the same
                        // bytes into the array.
                        input.rewindToPosition(startPos);
                        int i = this.timeout == null ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeout, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.timeout = newArray;
                        // Restores the enclosing limit; without it, reads of later fields would
                        // stop at the end of this packed run.
                        input.popLimit(limit);
                        break;
                    }
                    case 82: {
                        // Created only on first sight; a repeated field 10 merges into the
                        // existing NobilityInfo instead of replacing it.
                        if (this.sendNobility == null) {
                            this.sendNobility = new Nobility.NobilityInfo();
                        }
                        input.readMessage(this.sendNobility);
                        break;
                    }
                    case 90: {
                        // Field 11, tag 11*8+2 = 90; same create-then-merge behaviour as
                        // sendNobility.
                        if (this.receiveNobility == null) {
                            this.receiveNobility = new Nobility.NobilityInfo();
                        }
                        input.readMessage(this.receiveNobility);
                        break;
                    }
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
     * Send request with a flag, a target id (sint64) and gift entry and count (uint32). Field
     * numbers do not follow declaration order: flag 1, toId 2, giftEntry 3, giftNum 4.
     */
    public final class GiftSendInfo extends MessageNano {
        public boolean flag;
        public int giftEntry;
        public int giftNum;
        public long toId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GiftSendInfo() {
            reset();
        }

        /**
         * Assigns defaults in wire order rather than declaration order; the resulting state is the
         * same.
         */
        public GiftSendInfo reset() {
            flag = false;
            toId = 0L;
            giftEntry = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only true is written, taking two bytes; false is the default and is omitted.
            if (flag) {
                output.writeBool(1, flag);
            }
            if (toId != 0L) {
                // toId as sint64 under field 2 (tag 16); readFrom must read it with readSInt64 to
                // undo the zigzag step.
                output.writeSInt64(2, toId);
            }
            if (giftEntry != 0) {
                output.writeUInt32(3, giftEntry);
            }
            if (giftNum != 0) {
                output.writeUInt32(4, giftNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (flag) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, flag);
            }
            if (toId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, toId);
            }
            if (giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, giftEntry);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, giftNum);
            }
            return size;
        }

        /**
         * Tags 8, 16, 24, 32 are fields 1 to 4 as varints. A repeated field overwrites, so the
         * last occurrence wins.
         */
        public GiftSendInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        flag = input.readBool();
                        break;
                    }
                    case 16: {
                        toId = input.readSInt64();
                        break;
                    }
                    case 24: {
                        giftEntry = input.readUInt32();
                        break;
                    }
                    case 32: {
                        giftNum = input.readUInt32();
                        break;
                    }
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
     * Same target, entry and count triple as GiftSendInfo without the flag, renumbered so toId is
     * field 1.
     */
    public final class GiftInfo2 extends MessageNano {
        public long toId;
        public int giftEntry;
        public int giftNum;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public GiftInfo2() {
            reset();
        }

        public GiftInfo2 reset() {
            toId = 0L;
            giftEntry = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (toId != 0L) {
                // toId is sint64 in field 1 here, not field 2 as in GiftSendInfo, so the two
                // classes cannot read each other's bytes field for field.
                output.writeSInt64(1, toId);
            }
            if (giftEntry != 0) {
                output.writeUInt32(2, giftEntry);
            }
            if (giftNum != 0) {
                output.writeUInt32(3, giftNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (toId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, toId);
            }
            if (giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, giftEntry);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, giftNum);
            }
            return size;
        }

        /**
         * Tags 8, 16 and 24 map to toId, giftEntry and giftNum; anything else is skipped.
         */
        public GiftInfo2 readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        toId = input.readSInt64();
                        break;
                    }
                    case 16: {
                        giftEntry = input.readUInt32();
                        break;
                    }
                    case 24: {
                        giftNum = input.readUInt32();
                        break;
                    }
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
     * Repeated uint32 list in field 1. It is written unpacked and accepted unpacked (tag 8) or
     * packed (tag 10).
     */
    public final class UintList extends MessageNano {
        public int[] list;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public UintList() {
            reset();
        }

        public UintList reset() {
            // Starts at the shared empty int array, so list is never null after construction
            // unless a caller assigns null.
            list = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                // One tag-8 header per value; values are written as uint32, so negative ints take
                // five bytes each.
                for (int i = 0; i < list.length; ++i) {
                    output.writeUInt32(1, list[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Tag 8 fits in one byte, so one byte per element is added to the value sizes.
            // Example: {1, 300} gives 1 + 2 value bytes plus 2 tag bytes = 5.
            if (list != null && list.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < list.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(list[i]);
                }
                size += dataSize;
                size += 1 * list.length;
            }
            return size;
        }

        public UintList readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // unpacked repeated values
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        // Old elements stay at the front; the run of tag-8 records fills the slots
                        // after them.
                        int i = (list == null) ? 0 : list.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readUInt32();
                        list = newArray;
                        break;
                    }
                    case 10: {
                        // packed repeated values
                        int limit = input.pushLimit(input.readRawVarint32());
                        int packedCount = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            ++packedCount;
                        }
                        // After the counting pass, returns to the start of the packed bytes so the
                        // values are read a second time into the array.
                        input.rewindToPosition(startPos);
                        int packedIndex = (list == null) ? 0 : list.length;
                        int[] packedArray = new int[packedIndex + packedCount];
                        if (packedIndex != 0) {
                            System.arraycopy(list, 0, packedArray, 0, packedIndex);
                        }
                        while (packedIndex < packedArray.length) {
                            packedArray[packedIndex] = input.readUInt32();
                            ++packedIndex;
                        }
                        list = packedArray;
                        // Restores the enclosing limit once this packed run is consumed; reads of
                        // later tags depend on it.
                        input.popLimit(limit);
                        break;
                    }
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
     * Wraps one enum-style int in field 1. Only 0 through 3 are stored when parsed.
     */
    public final class DayRequest extends MessageNano {
        public int day;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public DayRequest() {
            reset();
        }

        public DayRequest reset() {
            day = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (day != 0) {
                // A nonzero day is written unchecked, so writing 7 sends it, but this class's
                // reader would drop it.
                output.writeInt32(1, day);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (day != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, day);
            }
            return size;
        }

        public DayRequest readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int i = input.readInt32();
                        // only known enum values are accepted
                        switch (i) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                day = i;
                                break;
                            }
                        }
                        break;
                    }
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
     * Same uint32 list handling as UintList, plus a sint64 timeLength in field 2.
     */
    public final class TimedUintList extends MessageNano {
        public int[] list;
        public long timeLength;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public TimedUintList() {
            reset();
        }

        public TimedUintList reset() {
            list = WireFormatNano.EMPTY_INT_ARRAY;
            timeLength = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; ++i) {
                    output.writeUInt32(1, list[i]);
                }
            }
            if (timeLength != 0L) {
                // sint64 zigzag; -1 is sent as 1 in one byte.
                output.writeSInt64(2, timeLength);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < list.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(list[i]);
                }
                size += dataSize;
                // One tag byte per element for field 1, added to each value's varint size, as in
                // UintList.
                size += 1 * list.length;
            }
            if (timeLength != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, timeLength);
            }
            return size;
        }

        public TimedUintList readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // unpacked repeated values
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = (list == null) ? 0 : list.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readUInt32();
                        list = newArray;
                        break;
                    }
                    case 10: {
                        // packed repeated values
                        int limit = input.pushLimit(input.readRawVarint32());
                        int packedCount = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            ++packedCount;
                        }
                        input.rewindToPosition(startPos);
                        int packedIndex = (list == null) ? 0 : list.length;
                        int[] packedArray = new int[packedIndex + packedCount];
                        if (packedIndex != 0) {
                            System.arraycopy(list, 0, packedArray, 0, packedIndex);
                        }
                        while (packedIndex < packedArray.length) {
                            packedArray[packedIndex] = input.readUInt32();
                            ++packedIndex;
                        }
                        list = packedArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        // Field 2 varint, tag 2*8 = 16; the zigzag decoding restores negative
                        // lengths.
                        timeLength = input.readSInt64();
                        break;
                    }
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
     * Field-less message. It skips every incoming tag and writes nothing of its own.
     */
    public final class EmptyRequest3 extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyRequest3() {
            reset();
        }

        public EmptyRequest3 reset() {
            cachedSize = -1;
            return this;
        }

        /**
         * Uses if-statements instead of a switch, with the same outcome as the other empty
         * messages: return at tag 0 or at an end-group tag, and skip everything else.
         */
        public EmptyRequest3 readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Repeated GiftItem2 messages in field 1.
     */
    public final class ItemList extends MessageNano {
        public GiftItem2[] list;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public ItemList() {
            reset();
        }

        public ItemList reset() {
            // The shared zero-length array from GiftItem2.emptyArray is the starting value.
            list = GiftItem2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Skips null slots; computeSerializedSize skips the same slots, so lengths and bytes
            // agree.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; ++i) {
                    final GiftItem2 element = list[i];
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
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; ++i) {
                    final GiftItem2 element = list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public ItemList readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts consecutive tag-10 records, allocates old length plus that count
                        // and appends new GiftItem2 messages.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = (list == null) ? 0 : list.length;
                        GiftItem2[] newArray = new GiftItem2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new GiftItem2();
                            input.readMessage(newArray[i]);
                            // Moves past the next element's tag; the last element omits this so
                            // the main loop's readTag is not skipped.
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = new GiftItem2();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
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
     * Another field-less message that skips all tags and writes nothing of its own.
     */
    public final class EmptyResponse2 extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public EmptyResponse2() {
            reset();
        }

        public EmptyResponse2 reset() {
            cachedSize = -1;
            return this;
        }

        /**
         * Same early-return skip loop as EmptyRequest3.
         */
        public EmptyResponse2 readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Item with an enum-style type (only 0 or 1 kept from the wire), a gift id, a URL, three
     * uint32 values and three strings.
     */
    public final class GiftItem2 extends MessageNano {
        /**
         * Shared zero-length array, lazily built; it is declared before the fields but used the
         * same way as the other emptyArray caches.
         */
        private static volatile GiftItem2[] cachedArray;
        public int type;
        public int giftId;
        public String url;
        public int val1;
        public int val2;
        public int val3;
        public String str1;
        public String str2;
        public String str3;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Qualifies the field with the class name but otherwise matches the other double-checked
         * emptyArray methods.
         */
        public static GiftItem2[] emptyArray() {
            if (GiftItem2.cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GiftItem2.cachedArray == null) {
                        GiftItem2.cachedArray = new GiftItem2[0];
                    }
                }
            }
            return GiftItem2.cachedArray;
        }

        public GiftItem2() {
            reset();
        }

        /**
         * All three strings and url start as "" and must stay non-null, since writeTo calls equals
         * on them.
         */
        public GiftItem2 reset() {
            type = 0;
            giftId = 0;
            url = "";
            val1 = 0;
            val2 = 0;
            val3 = 0;
            str1 = "";
            str2 = "";
            str3 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                // type is written as int32; a negative type would take ten bytes, though the
                // reader keeps only 0 or 1.
                output.writeInt32(1, type);
            }
            if (giftId != 0) {
                output.writeUInt32(2, giftId);
            }
            if (!url.equals("")) {
                output.writeString(3, url);
            }
            if (val1 != 0) {
                // val1 to val3 are written as uint32 in fields 4 to 6.
                output.writeUInt32(4, val1);
            }
            if (val2 != 0) {
                output.writeUInt32(5, val2);
            }
            if (val3 != 0) {
                output.writeUInt32(6, val3);
            }
            if (!str1.equals("")) {
                output.writeString(7, str1);
            }
            if (!str2.equals("")) {
                output.writeString(8, str2);
            }
            if (!str3.equals("")) {
                output.writeString(9, str3);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, giftId);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, url);
            }
            if (val1 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, val1);
            }
            if (val2 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, val2);
            }
            if (val3 != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, val3);
            }
            if (!str1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, str1);
            }
            if (!str2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, str2);
            }
            if (!str3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, str3);
            }
            return size;
        }

        public GiftItem2 readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int i = input.readInt32();
                        // only known enum values are accepted
                        switch (i) {
                            case 0:
                            case 1: {
                                type = i;
                                break;
                            }
                        }
                        break;
                    }
                    case 16: {
                        giftId = input.readUInt32();
                        break;
                    }
                    case 26: {
                        url = input.readString();
                        break;
                    }
                    case 32: {
                        val1 = input.readUInt32();
                        break;
                    }
                    case 40: {
                        val2 = input.readUInt32();
                        break;
                    }
                    case 48: {
                        val3 = input.readUInt32();
                        break;
                    }
                    // Fields 7 to 9 are strings with tags 58, 66 and 74 (field*8+2).
                    case 58: {
                        str1 = input.readString();
                        break;
                    }
                    case 66: {
                        str2 = input.readString();
                        break;
                    }
                    case 74: {
                        str3 = input.readString();
                        break;
                    }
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
     * Nested in an interface, so public static are implied; the explicit modifiers change nothing.
     * It has no fields and writes nothing of its own.
     */
    public  static final  class EmptyRequest2 extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public EmptyRequest2() {
            this.clear();
        }

        public GiftMessages.EmptyRequest2 clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * do-while form: read a tag, then stop when it is 0 or when parseUnknownField reports an
         * end-group tag; otherwise the tag has been skipped and the next one is read.
         */
        public GiftMessages.EmptyRequest2 readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

            return this;
        }
    }

    /**
     * Reward configuration: GiftItem entries in field 1, four GiftInfo lists in fields 2 to 5 and
     * Tab entries in field 6, all repeated nested messages.
     */
    public static final class RewardConfig extends MessageNano {
        public GiftMessages.GiftItem[] gifts;
        public GiftMessages.GiftInfo[] dayOne;
        public GiftMessages.GiftInfo[] dayTow;
        public GiftMessages.GiftInfo[] dayThree;
        public GiftMessages.GiftInfo[] firstCharage;
        public GiftMessages.Tab[] classifyList;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public RewardConfig() {
            this.clear();
        }

        /**
         * Each GiftInfo array starts as the shared zero-length array from GiftInfo.getInstances;
         * gifts and classifyList use their own classes' shared empties.
         */
        public GiftMessages.RewardConfig clear() {
            this.gifts = GiftMessages.GiftItem.emptyArray();
            this.dayOne = GiftMessages.GiftInfo.getInstances();
            this.dayTow = GiftMessages.GiftInfo.getInstances();
            this.dayThree = GiftMessages.GiftInfo.getInstances();
            this.firstCharage = GiftMessages.GiftInfo.getInstances();
            this.classifyList = GiftMessages.Tab.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // One loop counter is reused for all six repeated fields; each loop resets it to 0.
            int i;
            // Each list is written in field order, 1 to 6, skipping null entries;
            // computeSerializedSize walks the same lists under the same conditions.
            if (this.gifts != null && this.gifts.length > 0) {
                for(i = 0; i < this.gifts.length; ++i) {
                    GiftMessages.GiftItem element = this.gifts[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            if (this.dayOne != null && this.dayOne.length > 0) {
                for(i = 0; i < this.dayOne.length; ++i) {
                    GiftMessages.GiftInfo element = this.dayOne[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            if (this.dayTow != null && this.dayTow.length > 0) {
                for(i = 0; i < this.dayTow.length; ++i) {
                    GiftMessages.GiftInfo element = this.dayTow[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            if (this.dayThree != null && this.dayThree.length > 0) {
                for(i = 0; i < this.dayThree.length; ++i) {
                    GiftMessages.GiftInfo element = this.dayThree[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }

            if (this.firstCharage != null && this.firstCharage.length > 0) {
                for(i = 0; i < this.firstCharage.length; ++i) {
                    GiftMessages.GiftInfo element = this.firstCharage[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }

            if (this.classifyList != null && this.classifyList.length > 0) {
                for(i = 0; i < this.classifyList.length; ++i) {
                    GiftMessages.Tab element = this.classifyList[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i;
            // Sums the nested sizes with their tag and length prefixes, list by list, in the same
            // order and with the same null skipping as writeTo.
            if (this.gifts != null && this.gifts.length > 0) {
                for(i = 0; i < this.gifts.length; ++i) {
                    GiftMessages.GiftItem element = this.gifts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            if (this.dayOne != null && this.dayOne.length > 0) {
                for(i = 0; i < this.dayOne.length; ++i) {
                    GiftMessages.GiftInfo element = this.dayOne[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            if (this.dayTow != null && this.dayTow.length > 0) {
                for(i = 0; i < this.dayTow.length; ++i) {
                    GiftMessages.GiftInfo element = this.dayTow[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }

            if (this.dayThree != null && this.dayThree.length > 0) {
                for(i = 0; i < this.dayThree.length; ++i) {
                    GiftMessages.GiftInfo element = this.dayThree[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }

            if (this.firstCharage != null && this.firstCharage.length > 0) {
                for(i = 0; i < this.firstCharage.length; ++i) {
                    GiftMessages.GiftInfo element = this.firstCharage[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }

            if (this.classifyList != null && this.classifyList.length > 0) {
                for(i = 0; i < this.classifyList.length; ++i) {
                    GiftMessages.Tab element = this.classifyList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }

            return size;
        }

        /**
         * Dispatches through nested tag tests instead of a switch. Tag 10 skips all the nested
         * blocks and runs the code at the end of the loop body. Each inner block handles one of
         * 18, 26, 34, 42 or 50 and then continues. Any other nonzero tag reaches the innermost
         * parseUnknownField.
         */
        public GiftMessages.RewardConfig readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                int i;
                if (tag == 0) {
                    return this;
                }

                if (tag != 10) {
                    GiftMessages.GiftInfo[] newGiftInfos;
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        // An unrecognised tag is skipped. A false result, from an
                                        // end-group tag, ends parsing and returns this.
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }

                                        continue;
                                    }

                                    // Field 6 (tag 6*8+2 = 50): counts consecutive records and
                                    // appends new Tab objects after any existing ones.
                                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                                    i = this.classifyList == null ? 0 : this.classifyList.length;
                                    GiftMessages.Tab[] newTabs = new GiftMessages.Tab[i + arrayLength];
                                    if (i != 0) {
                                        System.arraycopy(this.classifyList, 0, newTabs, 0, i);
                                    }

                                    while(i < newTabs.length - 1) {
                                        newTabs[i] = new GiftMessages.Tab();
                                        input.readMessage(newTabs[i]);
                                        input.readTag();
                                        ++i;
                                    }

                                    newTabs[i] = new GiftMessages.Tab();
                                    input.readMessage(newTabs[i]);
                                    this.classifyList = newTabs;
                                    continue;
                                }

                                // Field 5 (tag 42) appends to firstCharage using the same count,
                                // copy and read sequence.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                                i = this.firstCharage == null ? 0 : this.firstCharage.length;
                                newGiftInfos = new GiftMessages.GiftInfo[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(this.firstCharage, 0, newGiftInfos, 0, i);
                                }

                                // Every element but the last is followed by readTag to consume the
                                // next tag-42 header.
                                while(i < newGiftInfos.length - 1) {
                                    newGiftInfos[i] = new GiftMessages.GiftInfo();
                                    input.readMessage(newGiftInfos[i]);
                                    input.readTag();
                                    ++i;
                                }

                                newGiftInfos[i] = new GiftMessages.GiftInfo();
                                input.readMessage(newGiftInfos[i]);
                                this.firstCharage = newGiftInfos;
                                continue;
                            }

                            // Field 4 (tag 34) appends to dayThree.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            i = this.dayThree == null ? 0 : this.dayThree.length;
                            newGiftInfos = new GiftMessages.GiftInfo[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.dayThree, 0, newGiftInfos, 0, i);
                            }

                            while(i < newGiftInfos.length - 1) {
                                newGiftInfos[i] = new GiftMessages.GiftInfo();
                                input.readMessage(newGiftInfos[i]);
                                input.readTag();
                                ++i;
                            }

                            newGiftInfos[i] = new GiftMessages.GiftInfo();
                            input.readMessage(newGiftInfos[i]);
                            this.dayThree = newGiftInfos;
                            continue;
                        }

                        // Field 3 (tag 26) appends to dayTow.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        i = this.dayTow == null ? 0 : this.dayTow.length;
                        newGiftInfos = new GiftMessages.GiftInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.dayTow, 0, newGiftInfos, 0, i);
                        }

                        while(i < newGiftInfos.length - 1) {
                            newGiftInfos[i] = new GiftMessages.GiftInfo();
                            input.readMessage(newGiftInfos[i]);
                            input.readTag();
                            ++i;
                        }

                        newGiftInfos[i] = new GiftMessages.GiftInfo();
                        input.readMessage(newGiftInfos[i]);
                        this.dayTow = newGiftInfos;
                        continue;
                    }

                    // Field 2 (tag 18) appends to dayOne.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    i = this.dayOne == null ? 0 : this.dayOne.length;
                    newGiftInfos = new GiftMessages.GiftInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.dayOne, 0, newGiftInfos, 0, i);
                    }

                    while(i < newGiftInfos.length - 1) {
                        newGiftInfos[i] = new GiftMessages.GiftInfo();
                        input.readMessage(newGiftInfos[i]);
                        input.readTag();
                        ++i;
                    }

                    newGiftInfos[i] = new GiftMessages.GiftInfo();
                    input.readMessage(newGiftInfos[i]);
                    this.dayOne = newGiftInfos;
                    continue;
                }

                // Reached only for tag 10, the gifts list. It is the end of the while body, so the
                // loop reads the next tag after it without an explicit continue.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                i = this.gifts == null ? 0 : this.gifts.length;
                GiftMessages.GiftItem[] newArray = new GiftMessages.GiftItem[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.gifts, 0, newArray, 0, i);
                }

                while(i < newArray.length - 1) {
                    newArray[i] = new GiftMessages.GiftItem();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    ++i;
                }

                newArray[i] = new GiftMessages.GiftItem();
                // The last element is read without a trailing readTag so the next iteration's
                // readTag gets the following field.
                input.readMessage(newArray[i]);
                this.gifts = newArray;
            }
        }
    }
    /**
     * Holds one room id as sint64 in field 1.
     */
    public  static final class RoomIdInfo extends MessageNano {
        public long roomId;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public RoomIdInfo() {
            this.clear();
        }

        public GiftMessages.RoomIdInfo clear() {
            this.roomId = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                // Zigzag encoding: an id of -1 goes out as 1 in one byte after the tag.
                output.writeSInt64(1, this.roomId);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }

            return size;
        }

        public GiftMessages.RoomIdInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Any tag other than 8 is skipped through parseUnknownField. A false result ends
                // the message. The continue jumps over the roomId read.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }

                // Reached only for tag 8, and a later occurrence overwrites this one.
                this.roomId = input.readSInt64();
            }
        }
    }
    /**
     * Room id as sint64 in field 1 and an int32 list in field 2. The list is written unpacked but
     * read in either unpacked (tag 16) or packed (tag 18) form.
     */
    public  static final class RoomIdList extends MessageNano {
        public long roomId;
        public int[] list;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public RoomIdList() {
            this.clear();
        }

        public GiftMessages.RoomIdList clear() {
            this.roomId = 0L;
            this.list = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0L) {
                output.writeSInt64(1, this.roomId);
            }

            if (this.list != null && this.list.length > 0) {
                for(int i = 0; i < this.list.length; ++i) {
                    // One tag-16 header per list value; int32 negatives take ten bytes each.
                    output.writeInt32(2, this.list[i]);
                }
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.roomId);
            }

            if (this.list != null && this.list.length > 0) {
                int dataSize = 0;

                for(int i = 0; i < this.list.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.list[i]);
                }

                size += dataSize;
                // Tag 16 is one byte, so one tag byte per element is added; {2, 3} gives 2 + 2 = 4
                // bytes.
                size += this.list.length * 1;
            }

            return size;
        }

        public GiftMessages.RoomIdList readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                int arrayLength;
                int i;
                int[] newArray;
                if (tag == 0) {
                    return this;
                }

                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (tag == 16) {
                    // Unpacked run: grows the array by the number of consecutive tag-16 records
                    // and appends.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    i = this.list == null ? 0 : this.list.length;
                    newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }

                    while(i < newArray.length - 1) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = input.readInt32();
                    this.list = newArray;
                } else if (tag == 18) {
                    // packed values: count them first, then rewind and read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int position = input.getPosition();

                    // Counting pass: reads each varint once only to count it, then rewinds and
                    // reads them again.
                    for(arrayLength = 0; input.getBytesUntilLimit() > 0; ++arrayLength) {
                        input.readInt32();
                    }

                    input.rewindToPosition(position);
                    i = this.list == null ? 0 : this.list.length;
                    newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }

                    while(i < newArray.length) {
                        newArray[i] = input.readInt32();
                        ++i;
                    }

                    this.list = newArray;
                    // Restores the outer limit so later tags are read from the full message again.
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    // 礼物广播
    final class GiftMessage extends MessageNano {

        /**
         * Lazily created shared zero-length array; GiftBroadcastList.clear uses it.
         */
        private static volatile GiftMessage[] emptyInstances;

        /**
         * Double-checked lazy init under the library's shared lock; later calls skip the lock.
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

        /**
         * Field 1, written as sint64.
         */
        public long id;
        /**
         * Field 2, string. It must stay non-null because writeTo calls equals on it.
         */
        public String name;
        // 礼物ID
        public int giftEntry;
        /**
         * Field 4, string.
         */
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
        /**
         * Field 11, bool; only true is written.
         */
        public boolean type;
        /**
         * Field 12, sint64. roomId2 above is field 10; both are separate fields on the wire.
         */
        public long roomId;
        public int bgType;// 广播背景
        public int boxId; // 宝箱ID
        public int boxNum;// 宝箱个数
        public int giftType;// 礼物类型
        public int effectId; // 礼物动画ID
        public long timeStamp; // 礼物timestamp
        public String roomName; // 房间名
        /**
         * Field 20, string.
         */
        public String msg;
        public Nobility.NobilityInfo sendNobility; // 赠送者信息
        public Nobility.NobilityInfo receiveNobility; // 收礼者信息
        /**
         * Written as plain int64 in field 23, unlike the sint64 ids in fields 1, 8, 10 and 12, so
         * a negative value here takes ten bytes.
         */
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

        /**
         * Resets all 29 fields, including both nobility messages to null, so a reused broadcast
         * carries nothing from the previous one.
         */
        public GiftMessage clear() {
            id = 0L;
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
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to 29 fields in field-number order. Fields 16 and above have tags of 128 or
         * more, which need two bytes; the compute*Size calls account for that.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.id != 0L) {
                output.writeSInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.giftEntry != 0) {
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
                // Only true is written, under field 11.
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
                // timeStamp is written as uint64; a negative long would take the full ten varint
                // bytes.
                output.writeUInt64(18, this.timeStamp);
            }
            if (!this.roomName.equals("")) {
                output.writeString(19, this.roomName);
            }
            if (!this.msg.equals("")) {
                output.writeString(20, this.msg);
            }
            if (this.sendNobility != null) {
                // Field 21 as a nested message: tag 170, then the nested size, then its bytes.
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
            int size = super.computeSerializedSize();
            // Mirrors writeTo: the same 29 conditions in the same order, so an enclosing
            // GiftBroadcastList gets the right length prefix.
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
                // computeUInt64Size matches writeUInt64 above; both treat the long as unsigned.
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
            // Delegates to nanofinal, this class's name for the parse loop.
            return nanofinal(input);
        }

        /**
         * readTag returns the decoded tag, so the case labels are plain numbers. For example,
         * field 21 as a message is 21*8+2 = 170, and field 29 as a varint is 29*8 = 232.
         */
        public GiftMessage nanofinal(CodedInputByteBufferNano input)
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
                        // The accepted set is 0 to 4 and 999. Any other value matches no case, so
                        // bgType keeps its previous value.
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
                        // Created only when absent; a second field 21 merges into the same
                        // NobilityInfo instead of replacing it.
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
                        // Read with readInt64, matching the writeInt64 in writeTo; reading it as
                        // sint64 would decode different numbers.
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
                        // Any value other than 0, 1 or 2 is discarded and streamerLevel stays
                        // unchanged.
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
     * List of GiftMessage broadcasts in field 1, plus an isAll flag in field 2.
     */
    final class GiftBroadcastList extends MessageNano {

        // 礼物广播列表
        public GiftMessage[] giftBroadcast;
        /**
         * Field 2, bool; only true is written.
         */
        public boolean isAll;

        public GiftBroadcastList() {
            clear();
        }

        public GiftBroadcastList clear() {
            // Starts from GiftMessage's shared empty array rather than null.
            giftBroadcast = GiftMessage.emptyArray();
            isAll = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null entries are skipped here and in computeSerializedSize, keeping the two in step.
            if (this.giftBroadcast != null && this.giftBroadcast.length > 0) {
                for (int i = 0; i < this.giftBroadcast.length; i++) {
                    GiftMessage element = this.giftBroadcast[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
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
            // Delegates to nanofinal, matching GiftMessage's naming.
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
                        // Holds the count of consecutive tag-10 records, including the one just
                        // read.
                        final int strLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        final int currentSize = this.giftBroadcast == null ? 0 : this.giftBroadcast.length;
                        GiftMessage[] newArray = new GiftMessage[strLength + currentSize];
                        if (currentSize != 0) {
                            System.arraycopy(this.giftBroadcast, 0, newArray, 0, currentSize);
                        }
                        // Starts after the existing elements, so the new broadcasts append. Each
                        // but the last is followed by readTag to consume the next tag-10 header.
                        for (int i = currentSize; i < newArray.length - 1; i++) {
                            newArray[i] = new GiftMessage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last slot is addressed as length minus one, and it is read without a
                        // trailing readTag so the main loop reads the following field.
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

  /**
   * Gift send payload. Its field numbers start at 2, for opType. toIds (sint64) and giftList
   * (uint32) are repeated, written unpacked, and read in both unpacked and packed form. mergeFrom
   * is the parse loop itself, with no separate read method.
   */
  public static final class GiftSendMsg extends
      MessageNano {

      public int opType;
      public long[] toIds;
      public long id;
      public String name;
      public String icon;
      public int wealthLevel;
      public int giftEntry;
      public int giftNum;
      public int[] giftList;
      public int boxId;
      public int boxNum;
      
      public GiftSendMsg() {
        reset();
      }
      
      public GiftSendMsg reset() {
        opType = 0;
        // toIds starts as the library's shared empty long array and giftList as the shared empty
        // int array.
        toIds = WireFormatNano.EMPTY_LONG_ARRAY;
        id = 0L;
        name = "";
        icon = "";
        wealthLevel = 0;
        giftEntry = 0;
        giftNum = 0;
        giftList = WireFormatNano.EMPTY_INT_ARRAY;
        boxId = 0;
        boxNum = 0;
        cachedSize = -1;
        return this;
      }
      
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (opType != 0) {
          // Field 2, tag 16. There is no field 1 in writeTo or in the parser, so a field-1 record
          // from another sender is skipped as unknown.
          output.writeUInt32(2, opType);
        }
        // One tag-24 header (3*8) per id, each value zigzag encoded.
        if (toIds != null && toIds.length > 0) {
          for (int i = 0; i < toIds.length; i++) {
            output.writeSInt64(3, toIds[i]);
          }
        }
        if (id != 0L) {
          output.writeSInt64(4, id);
        }
        if (!name.equals("")) {
          output.writeString(5, name);
        }
        if (!icon.equals("")) {
          output.writeString(6, icon);
        }
        if (wealthLevel != 0) {
          output.writeUInt32(7, wealthLevel);
        }
        if (giftEntry != 0) {
          output.writeUInt32(8, giftEntry);
        }
        if (giftNum != 0) {
          output.writeUInt32(9, giftNum);
        }
        if (giftList != null && giftList.length > 0) {
          for (int i = 0; i < giftList.length; i++) {
            output.writeUInt32(10, giftList[i]);
          }
        }
        if (boxId != 0) {
          output.writeUInt32(11, boxId);
        }
        if (boxNum != 0) {
          output.writeUInt32(12, boxNum);
        }
        super.writeTo(output);
      }
      
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (opType != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, opType);
        }
        // Tag 24 fits in one byte, so one byte per id is added. Example: ids {1, -1} zigzag to 2
        // and 1, one byte each, giving 2 + 2 = 4.
        if (toIds != null && toIds.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < toIds.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeSInt64SizeNoTag(toIds[i]);
          }
          size += dataSize;
          size += 1 * toIds.length;
        }
        if (id != 0L) {
          size += CodedOutputByteBufferNano.computeSInt64Size(4, id);
        }
        if (!name.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(5, name);
        }
        if (!icon.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(6, icon);
        }
        if (wealthLevel != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(7, wealthLevel);
        }
        if (giftEntry != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(8, giftEntry);
        }
        if (giftNum != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(9, giftNum);
        }
        // Field 10's tag, 10*8 = 80, still fits in one byte, so one byte per element is correct
        // here.
        if (giftList != null && giftList.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < giftList.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeUInt32SizeNoTag(giftList[i]);
          }
          size += dataSize;
          size += 1 * giftList.length;
        }
        if (boxId != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(11, boxId);
        }
        if (boxNum != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(12, boxNum);
        }
        return size;
      }
      
      /**
       * Overrides with a covariant return type and parses directly. The default label before the
       * cases still runs only for unmatched tags.
       */
      @Override
      public GiftSendMsg mergeFrom(
              CodedInputByteBufferNano input)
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
            case 16: {
              opType = input.readUInt32();
              break;
            }
            case 24: {
              // Unpacked toIds run under tag 24. The new array is old length plus the count, with
              // old ids kept at the front.
              final int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 24);
              final int i = toIds == null ? 0 : toIds.length;
              final long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(toIds, 0, newArray, 0, i);
              }
              for (int j = i; j < newArray.length - 1; ++j) {
                newArray[j] = input.readSInt64();
                input.readTag();
              }
              // Last one without readTag.
              newArray[newArray.length - 1] = input.readSInt64();
              toIds = newArray;
              break;
            }
            case 26: {
              // Packed toIds under tag 26 (3*8+2): reads the byte length and bounds reads to it.
              int length = input.readRawVarint32();
              final int limit = input.pushLimit(length);
              int arrayLength = 0;
              final int startPos = input.getPosition();
              // Counting pass over the packed sint64 values; rewindToPosition then lets them be
              // read again into the array.
              while (input.getBytesUntilLimit() > 0) {
                input.readSInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              final int i = toIds == null ? 0 : toIds.length;
              final long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(toIds, 0, newArray, 0, i);
              }
              for (int j = i; j < newArray.length; ++j) {
                newArray[j] = input.readSInt64();
              }
              toIds = newArray;
              // Restores the enclosing limit after the packed run.
              input.popLimit(limit);
              break;
            }
            case 32: {
              id = input.readSInt64();
              break;
            }
            case 42: {
              name = input.readString();
              break;
            }
            case 50: {
              icon = input.readString();
              break;
            }
            case 56: {
              wealthLevel = input.readUInt32();
              break;
            }
            case 64: {
              giftEntry = input.readUInt32();
              break;
            }
            case 72: {
              giftNum = input.readUInt32();
              break;
            }
            case 80: {
              // Unpacked giftList run under tag 80; same append sequence as toIds.
              final int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 80);
              final int i = giftList == null ? 0 : giftList.length;
              final int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(giftList, 0, newArray, 0, i);
              }
              for (int j = i; j < newArray.length - 1; ++j) {
                newArray[j] = input.readUInt32();
                input.readTag();
              }
              // Last one without readTag.
              newArray[newArray.length - 1] = input.readUInt32();
              giftList = newArray;
              break;
            }
            case 82: {
              // Packed giftList under tag 82: count, rewind, read, then restore the limit.
              int length = input.readRawVarint32();
              final int limit = input.pushLimit(length);
              int arrayLength = 0;
              final int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readUInt32();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              final int i = giftList == null ? 0 : giftList.length;
              final int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(giftList, 0, newArray, 0, i);
              }
              for (int j = i; j < newArray.length; ++j) {
                newArray[j] = input.readUInt32();
              }
              giftList = newArray;
              input.popLimit(limit);
              break;
            }
            case 88: {
              boxId = input.readUInt32();
              break;
            }
            case 96: {
              boxNum = input.readUInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Batch send: a repeated sint64 target list in field 1, gift entry and count, and a message
     * string in field 4.
     */
    public static final class GiftBatchMsg extends
      MessageNano {
      public long[] toIds;
      public int giftEntry;
      public int giftNum;
      public String msg;
      
      public GiftBatchMsg() {
        reset();
      }
      
      public GiftBatchMsg reset() {
        toIds = WireFormatNano.EMPTY_LONG_ARRAY;
        giftEntry = 0;
        giftNum = 0;
        msg = "";
        cachedSize = -1;
        return this;
      }
      
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        // One tag-8 header per id; an empty or null array writes nothing.
        if (toIds != null && toIds.length > 0) {
          for (int i = 0; i < toIds.length; i++) {
            output.writeSInt64(1, toIds[i]);
          }
        }
        if (giftEntry != 0) {
          output.writeUInt32(2, giftEntry);
        }
        if (giftNum != 0) {
          output.writeUInt32(3, giftNum);
        }
        if (!msg.equals("")) {
          output.writeString(4, msg);
        }
        super.writeTo(output);
      }
      
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (toIds != null && toIds.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < toIds.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeSInt64SizeNoTag(toIds[i]);
          }
          size += dataSize;
          // Tag 8 is one byte, so one tag byte is added per id on top of the zigzag varint sizes.
          size += 1 * toIds.length;
        }
        if (giftEntry != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, giftEntry);
        }
        if (giftNum != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(3, giftNum);
        }
        if (!msg.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(4, msg);
        }
        return size;
      }
      
      @Override
      public GiftBatchMsg mergeFrom(
              CodedInputByteBufferNano input)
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
            case 8: {
              // Unpacked toIds under tag 8; counts the run and appends.
              final int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 8);
              final int i = toIds == null ? 0 : toIds.length;
              final long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(toIds, 0, newArray, 0, i);
              }
              for (int j = i; j < newArray.length - 1; ++j) {
                newArray[j] = input.readSInt64();
                input.readTag();
              }
              // Last one without readTag.
              newArray[newArray.length - 1] = input.readSInt64();
              toIds = newArray;
              break;
            }
            case 10: {
              // Packed toIds under tag 10; count, rewind, read, then popLimit.
              int length = input.readRawVarint32();
              final int limit = input.pushLimit(length);
              int arrayLength = 0;
              final int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readSInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              final int i = toIds == null ? 0 : toIds.length;
              final long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                System.arraycopy(toIds, 0, newArray, 0, i);
              }
              for (int j = i; j < newArray.length; ++j) {
                newArray[j] = input.readSInt64();
              }
              toIds = newArray;
              input.popLimit(limit);
              break;
            }
            case 16: {
              giftEntry = input.readUInt32();
              break;
            }
            case 24: {
              giftNum = input.readUInt32();
              break;
            }
            case 34: {
              // Field 4, tag 4*8+2 = 34. The last occurrence wins.
              msg = input.readString();
              break;
            }
          }
        }
      }
    }

    /**
     * Single-target send: target id (sint64), gift entry and count (uint32) and a message string,
     * in fields 1 to 4.
     */
    public static final class GiftSingleMsg extends
      MessageNano {
    
      public long toId;
      public int giftEntry;
      public int giftNum;
      public String msg;
      
      public GiftSingleMsg() {
        reset();
      }
      
      public GiftSingleMsg reset() {
        toId = 0L;
        giftEntry = 0;
        giftNum = 0;
        msg = "";
        cachedSize = -1;
        return this;
      }
      
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (toId != 0L) {
          // toId in field 1 as sint64, the same numbering GiftBatchMsg uses for its repeated ids.
          output.writeSInt64(1, toId);
        }
        if (giftEntry != 0) {
          output.writeUInt32(2, giftEntry);
        }
        if (giftNum != 0) {
          output.writeUInt32(3, giftNum);
        }
        if (!msg.equals("")) {
          output.writeString(4, msg);
        }
        super.writeTo(output);
      }
      
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (toId != 0L) {
          size += CodedOutputByteBufferNano.computeSInt64Size(1, toId);
        }
        if (giftEntry != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, giftEntry);
        }
        if (giftNum != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(3, giftNum);
        }
        if (!msg.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(4, msg);
        }
        return size;
      }
      
      @Override
      public GiftSingleMsg mergeFrom(
              CodedInputByteBufferNano input)
              throws IOException {
        // The default case before the cases handles only unmatched tags; known fields simply
        // overwrite, so duplicates keep the last value.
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
              toId = input.readSInt64();
              break;
            }
            case 16: {
              giftEntry = input.readUInt32();
              break;
            }
            case 24: {
              giftNum = input.readUInt32();
              break;
            }
            case 34: {
              msg = input.readString();
              break;
            }
          }
        }
      }
    }

    /**
     * Gift summary used in RewardConfig's four GiftInfo lists: id, image, name, description and
     * two uint32 values.
     */
    public static final class GiftInfo extends
      MessageNano {
      /**
       * Shared zero-length array, built once under the lazy-init lock.
       */
      private static volatile GiftInfo[] instances;
      
      /**
       * Named getInstances rather than emptyArray but does the same double-checked lazy
       * initialisation; RewardConfig.clear calls it four times and receives the same array each
       * time.
       */
      public static GiftInfo[] getInstances() {
        if (instances == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (instances == null) {
              instances = new GiftInfo[0];
            }
          }
        }
        return instances;
      }
      public int giftId;
      public String image;
      public String name;
      public String giftDescription;
      public int newUserGift;
      public int number;
      

      public GiftInfo() {
        reset();
      }
      
      /**
       * Strings start as "" and must stay non-null for writeTo's equals checks.
       */
      public GiftInfo reset() {
        giftId = 0;
        image = "";
        name = "";
        giftDescription = "";
        newUserGift = 0;
        number = 0;
        cachedSize = -1;
        return this;
      }
      
      @Override
      public void writeTo(CodedOutputByteBufferNano output)  throws IOException {
        if (giftId != 0) {
          output.writeUInt32(1, giftId);
        }
        if (!image.equals("")) {
          output.writeString(2, image);
        }
        if (!name.equals("")) {
          output.writeString(3, name);
        }
        if (!giftDescription.equals("")) {
          output.writeString(4, giftDescription);
        }
        if (newUserGift != 0) {
          output.writeUInt32(5, newUserGift);
        }
        if (number != 0) {
          output.writeUInt32(6, number);
        }
        super.writeTo(output);
      }
      
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (giftId != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(1, giftId);
        }
        if (!image.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(2, image);
        }
        if (!name.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(3, name);
        }
        if (!giftDescription.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(4, giftDescription);
        }
        if (newUserGift != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(5, newUserGift);
        }
        if (number != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(6, number);
        }
        return size;
      }
      
      /**
       * Parses directly in the override, like GiftSendMsg; tags 8 to 48 cover fields 1 to 6.
       */
      @Override
      public GiftInfo mergeFrom(
              CodedInputByteBufferNano input)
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
            case 8: {
              giftId = input.readUInt32();
              break;
            }
            case 18: {
              image = input.readString();
              break;
            }
            case 26: {
              name = input.readString();
              break;
            }
            case 34: {
              giftDescription = input.readString();
              break;
            }
            case 40: {
              newUserGift = input.readUInt32();
              break;
            }
            case 48: {
              number = input.readUInt32();
              break;
            }
          }
        }
      }
    }

    /**
     * Display theme: mostly colour and image-URL strings, in plain and pc-prefixed variants, two
     * booleans, a transparency int and a showType limited to 0..2 when parsed.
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
         * Builds a fresh Theme and merges the bytes into it. MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static Theme parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Theme(), data);
        }

        public Theme() {
            clear();
        }

        /**
         * Assigns defaults in wire-field order rather than declaration order; every string starts
         * as "" so writeTo's equals checks never see null.
         */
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
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to 29 fields in field-number order. From field 16, cardButtonUrl, the tags
         * need two bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (showType != 0) {
                output.writeInt32(1, showType);
            }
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
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field; any condition changed in one must change in the other.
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
            if (!pcCardThumbnailUrl.equals("")) {
                // Returns early for the last field; the value equals adding it to size and falling
                // through to the final return.
                return size + CodedOutputByteBufferNano.computeStringSize(29, pcCardThumbnailUrl);
            }
            return size;
        }

        /**
         * Two-byte tags appear from field 16: cardButtonUrl as a string arrives as 16*8+2 = 130,
         * and isBroadcastBg as a bool as 19*8 = 152.
         */
        @Override
        public Theme mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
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
                        // Unknown tags are skipped. A false result, from an end-group tag, returns
                        // early with the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Full description of one gift across 46 fields, from ids, URLs, prices and flags to a
     * repeated int list, raw bytes and a nested BannerInfo. RewardConfig.gifts holds these, and
     * emptyArray supplies its starting value.
     */
    final class GiftItem extends MessageNano {
        private static volatile GiftItem[] _emptyArray;
        public static GiftItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 礼物Id
        public int giftId;

        // 礼物品类
        public int categoryId;

        // 图片地址
        public java.lang.String imageUrl;

        // 图片小动画地址
        public java.lang.String imgSmallAnim;

        // 大动画地址
        public java.lang.String mutAnimationUrl;

        // 版本号
        public java.lang.String version;

        // 动画时长
        public long duration;

        // 礼物名
        public java.lang.String name;

        // 礼物描述
        public java.lang.String giftDescription;

        // 价格
        public int price;

        // 礼物类型
        public int giftType;

        // 可转移礼物
        public int transfer;

        /**
         * Field 13, uint32.
         */
        public int dynamic;

        // 礼物财富等级
        public int giftWealthLevel;

        // 是否在房间显示
        public boolean showInRoom;

        // 是否是周礼物
        public boolean isWeekGift;

        /**
         * Field 17, uint32.
         */
        public int presentType;

        /**
         * Field 18, uint32.
         */
        public int type;

        // 活动角标
        public java.lang.String getActivitMark;

        /**
         * Field 20, uint32.
         */
        public int roomPattron;

        // 排序
        public int sort;

        /**
         * Field 22, uint32.
         */
        public int giftDetail;

        // 功能类型
        public int funType;

        // 功能参数
        public java.lang.String funArgs;

        // 支持的房间Ids
        public java.lang.String roomIds;

        // 礼物tips
        public java.lang.String roomTips;

        // 分类
        public int classify;

        // 开始时间
        public long begin;

        // 结束时间
        public long end;

        // 折扣礼物角标文案
        public java.lang.String discountMark;

        // 折扣后的价格
        public int discountPrice;

        // 宝箱倒计时
        public int boxCountdown;

        // 礼物数字
        public int[] giftNumber;

        // 是否在礼物详情显示
        public boolean showInGiftDetail;

        /**
         * Field 35, bool; only true is written.
         */
        public boolean allSend;

        // 活动角标2
        public java.lang.String getActivitMark2;

        // PC用的礼物图片
        public java.lang.String pcGiftImage;

        // PC 活动角标
        public java.lang.String pcActivityMark;

        // PC 活动角标2
        public java.lang.String pcActivityMark2;

        // 扩展字段
        public byte[] extraData;

        // 是否显示遮罩
        public boolean isMaskOn;

        // 是否可购买
        public boolean isCanBuy;

        // 获取方式文案
        public java.lang.String getWay;

        // 礼物贵族等级
        public int giftNobilityLevel;

        /**
         * Field 45, string; must stay non-null.
         */
        public java.lang.String exchangeUrl;

        /**
         * Field 46, nested message. null means absent; parsing creates it on first sight and
         * merges into it on later occurrences.
         */
        public BannerInfo bannerInfo;

        public GiftItem() {
            clear();
        }

        public GiftItem clear() {
            giftId = 0;
            categoryId = 0;
            imageUrl = "";
            imgSmallAnim = "";
            mutAnimationUrl = "";
            version = "";
            duration = 0L;
            name = "";
            giftDescription = "";
            price = 0;
            giftType = 0;
            transfer = 0;
            dynamic = 0;
            giftWealthLevel = 0;
            showInRoom = false;
            isWeekGift = false;
            presentType = 0;
            type = 0;
            getActivitMark = "";
            roomPattron = 0;
            sort = 0;
            giftDetail = 0;
            funType = 0;
            funArgs = "";
            roomIds = "";
            roomTips = "";
            classify = 0;
            begin = 0L;
            end = 0L;
            discountMark = "";
            discountPrice = 0;
            boxCountdown = 0;
            // Repeated int32 field 33, starting at the shared empty int array.
            giftNumber = WireFormatNano.EMPTY_INT_ARRAY;
            showInGiftDetail = false;
            allSend = false;
            getActivitMark2 = "";
            pcGiftImage = "";
            pcActivityMark = "";
            pcActivityMark2 = "";
            // Starts as the shared empty byte array; writeTo compares by content, not identity.
            extraData = WireFormatNano.EMPTY_BYTES;
            isMaskOn = false;
            isCanBuy = false;
            getWay = "";
            giftNobilityLevel = 0;
            exchangeUrl = "";
            bannerInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes up to 46 fields in ascending field number; from field 16 onward each tag
            // takes two bytes.
            if (this.giftId != 0) {
                output.writeUInt32(1, this.giftId);
            }
            if (this.categoryId != 0) {
                output.writeUInt32(2, this.categoryId);
            }
            if (!this.imageUrl.equals("")) {
                output.writeString(3, this.imageUrl);
            }
            if (!this.imgSmallAnim.equals("")) {
                output.writeString(4, this.imgSmallAnim);
            }
            if (!this.mutAnimationUrl.equals("")) {
                output.writeString(5, this.mutAnimationUrl);
            }
            if (!this.version.equals("")) {
                output.writeString(6, this.version);
            }
            if (this.duration != 0L) {
                output.writeUInt64(7, this.duration);
            }
            if (!this.name.equals("")) {
                output.writeString(8, this.name);
            }
            if (!this.giftDescription.equals("")) {
                output.writeString(9, this.giftDescription);
            }
            if (this.price != 0) {
                output.writeUInt32(10, this.price);
            }
            if (this.giftType != 0) {
                output.writeUInt32(11, this.giftType);
            }
            if (this.transfer != 0) {
                output.writeUInt32(12, this.transfer);
            }
            if (this.dynamic != 0) {
                output.writeUInt32(13, this.dynamic);
            }
            if (this.giftWealthLevel != 0) {
                output.writeUInt32(14, this.giftWealthLevel);
            }
            if (this.showInRoom != false) {
                output.writeBool(15, this.showInRoom);
            }
            if (this.isWeekGift != false) {
                output.writeBool(16, this.isWeekGift);
            }
            if (this.presentType != 0) {
                output.writeUInt32(17, this.presentType);
            }
            if (this.type != 0) {
                output.writeUInt32(18, this.type);
            }
            if (!this.getActivitMark.equals("")) {
                output.writeString(19, this.getActivitMark);
            }
            if (this.roomPattron != 0) {
                output.writeUInt32(20, this.roomPattron);
            }
            if (this.sort != 0) {
                output.writeUInt32(21, this.sort);
            }
            if (this.giftDetail != 0) {
                output.writeUInt32(22, this.giftDetail);
            }
            if (this.funType != 0) {
                output.writeUInt32(23, this.funType);
            }
            if (!this.funArgs.equals("")) {
                output.writeString(24, this.funArgs);
            }
            if (!this.roomIds.equals("")) {
                output.writeString(25, this.roomIds);
            }
            if (!this.roomTips.equals("")) {
                output.writeString(26, this.roomTips);
            }
            if (this.classify != 0) {
                // classify is sint32 (field 27) and begin and end are sint64 (fields 28 and 29),
                // so negative values stay short.
                output.writeSInt32(27, this.classify);
            }
            if (this.begin != 0L) {
                output.writeSInt64(28, this.begin);
            }
            if (this.end != 0L) {
                output.writeSInt64(29, this.end);
            }
            if (!this.discountMark.equals("")) {
                output.writeString(30, this.discountMark);
            }
            if (this.discountPrice != 0) {
                output.writeUInt32(31, this.discountPrice);
            }
            if (this.boxCountdown != 0) {
                output.writeUInt32(32, this.boxCountdown);
            }
            // One tag-264 header (33*8) per value, unpacked.
            if (this.giftNumber != null && this.giftNumber.length > 0) {
                for (int i = 0; i < this.giftNumber.length; i++) {
                    output.writeInt32(33, this.giftNumber[i]);
                }
            }
            if (this.showInGiftDetail != false) {
                output.writeBool(34, this.showInGiftDetail);
            }
            if (this.allSend != false) {
                output.writeBool(35, this.allSend);
            }
            if (!this.getActivitMark2.equals("")) {
                output.writeString(36, this.getActivitMark2);
            }
            if (!this.pcGiftImage.equals("")) {
                output.writeString(37, this.pcGiftImage);
            }
            if (!this.pcActivityMark.equals("")) {
                output.writeString(38, this.pcActivityMark);
            }
            if (!this.pcActivityMark2.equals("")) {
                output.writeString(39, this.pcActivityMark2);
            }
            // Arrays.equals compares content, so any zero-length array counts as empty and is not
            // written, not only the shared EMPTY_BYTES instance.
            if (!Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(40, this.extraData);
            }
            if (this.isMaskOn != false) {
                output.writeBool(41, this.isMaskOn);
            }
            if (this.isCanBuy != false) {
                output.writeBool(42, this.isCanBuy);
            }
            if (!this.getWay.equals("")) {
                output.writeString(43, this.getWay);
            }
            if (this.giftNobilityLevel != 0) {
                output.writeInt32(44, this.giftNobilityLevel);
            }
            if (!this.exchangeUrl.equals("")) {
                output.writeString(45, this.exchangeUrl);
            }
            if (this.bannerInfo != null) {
                // Field 46 nested: tag 370, then the banner's size and bytes.
                output.writeMessage(46, this.bannerInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.giftId);
            }
            if (this.categoryId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.categoryId);
            }
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
            }
            if (!this.imgSmallAnim.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.imgSmallAnim);
            }
            if (!this.mutAnimationUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.mutAnimationUrl);
            }
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.version);
            }
            if (this.duration != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(7, this.duration);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.name);
            }
            if (!this.giftDescription.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.giftDescription);
            }
            if (this.price != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.price);
            }
            if (this.giftType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.giftType);
            }
            if (this.transfer != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, this.transfer);
            }
            if (this.dynamic != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, this.dynamic);
            }
            if (this.giftWealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, this.giftWealthLevel);
            }
            if (this.showInRoom != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.showInRoom);
            }
            if (this.isWeekGift != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.isWeekGift);
            }
            if (this.presentType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(17, this.presentType);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(18, this.type);
            }
            if (!this.getActivitMark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.getActivitMark);
            }
            if (this.roomPattron != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(20, this.roomPattron);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(21, this.sort);
            }
            if (this.giftDetail != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(22, this.giftDetail);
            }
            if (this.funType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(23, this.funType);
            }
            if (!this.funArgs.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, this.funArgs);
            }
            if (!this.roomIds.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(25, this.roomIds);
            }
            if (!this.roomTips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(26, this.roomTips);
            }
            if (this.classify != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(27, this.classify);
            }
            if (this.begin != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(28, this.begin);
            }
            if (this.end != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(29, this.end);
            }
            if (!this.discountMark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(30, this.discountMark);
            }
            if (this.discountPrice != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(31, this.discountPrice);
            }
            if (this.boxCountdown != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(32, this.boxCountdown);
            }
            if (this.giftNumber != null && this.giftNumber.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.giftNumber.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.giftNumber[i]);
                }
                size += dataSize;
                // Field 33's tag, 264, needs two varint bytes, hence 2 per element rather than the
                // 1 used by lower-numbered lists. Example: {1, 10} costs 1 + 1 + 4 = 6 bytes.
                size += 2 * this.giftNumber.length;
            }
            if (this.showInGiftDetail != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(34, this.showInGiftDetail);
            }
            if (this.allSend != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(35, this.allSend);
            }
            if (!this.getActivitMark2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(36, this.getActivitMark2);
            }
            if (!this.pcGiftImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(37, this.pcGiftImage);
            }
            if (!this.pcActivityMark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(38, this.pcActivityMark);
            }
            if (!this.pcActivityMark2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(39, this.pcActivityMark2);
            }
            // Same content comparison as writeTo, so the size includes field 40 exactly when
            // writeTo writes it.
            if (!Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(40, this.extraData);
            }
            if (this.isMaskOn != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(41, this.isMaskOn);
            }
            if (this.isCanBuy != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(42, this.isCanBuy);
            }
            if (!this.getWay.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(43, this.getWay);
            }
            if (this.giftNobilityLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(44, this.giftNobilityLevel);
            }
            if (!this.exchangeUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(45, this.exchangeUrl);
            }
            if (this.bannerInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(46, this.bannerInfo);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Delegates to readFrom, which holds the parse loop.
            return readFrom(input);
        }

        /**
         * Each case ends with continue, which returns to the loop head directly; the effect is the
         * same as break in a switch inside a while loop.
         */
        public GiftItem readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.giftId = input.readUInt32();
                        continue;
                    case 16:
                        this.categoryId = input.readUInt32();
                        continue;
                    case 26:
                        this.imageUrl = input.readString();
                        continue;
                    case 34:
                        this.imgSmallAnim = input.readString();
                        continue;
                    case 42:
                        this.mutAnimationUrl = input.readString();
                        continue;
                    case 50:
                        this.version = input.readString();
                        continue;
                    case 56:
                        // Read as uint64; values above Long.MAX_VALUE appear as negative longs.
                        this.duration = input.readUInt64();
                        continue;
                    case 66:
                        this.name = input.readString();
                        continue;
                    case 74:
                        this.giftDescription = input.readString();
                        continue;
                    case 80:
                        this.price = input.readUInt32();
                        continue;
                    case 88:
                        this.giftType = input.readUInt32();
                        continue;
                    case 96:
                        this.transfer = input.readUInt32();
                        continue;
                    case 104:
                        this.dynamic = input.readUInt32();
                        continue;
                    case 112:
                        this.giftWealthLevel = input.readUInt32();
                        continue;
                    case 120:
                        this.showInRoom = input.readBool();
                        continue;
                    case 128:
                        this.isWeekGift = input.readBool();
                        continue;
                    case 136:
                        this.presentType = input.readUInt32();
                        continue;
                    case 144:
                        this.type = input.readUInt32();
                        continue;
                    case 154:
                        this.getActivitMark = input.readString();
                        continue;
                    case 160:
                        this.roomPattron = input.readUInt32();
                        continue;
                    case 168:
                        this.sort = input.readUInt32();
                        continue;
                    case 176:
                        this.giftDetail = input.readUInt32();
                        continue;
                    case 184:
                        this.funType = input.readUInt32();
                        continue;
                    case 194:
                        this.funArgs = input.readString();
                        continue;
                    case 202:
                        this.roomIds = input.readString();
                        continue;
                    case 210:
                        this.roomTips = input.readString();
                        continue;
                    case 216:
                        this.classify = input.readSInt32();
                        continue;
                    case 224:
                        this.begin = input.readSInt64();
                        continue;
                    case 232:
                        this.end = input.readSInt64();
                        continue;
                    case 242:
                        this.discountMark = input.readString();
                        continue;
                    case 248:
                        this.discountPrice = input.readUInt32();
                        continue;
                    case 256:
                        this.boxCountdown = input.readUInt32();
                        continue;
                    case 264: {
                        // unpacked repeated giftNumber
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 264);
                        // Old giftNumber values stay at the front; the run of tag-264 records is
                        // appended after them.
                        int i = this.giftNumber == null ? 0 : this.giftNumber.length;
                        int[] newArray = new int[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.giftNumber, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.giftNumber = newArray;
                        continue;
                    }
                    case 266: {
                        // packed repeated giftNumber: count the values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // Records the start of the packed values before the counting pass so
                        // rewindToPosition can return to it.
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.giftNumber == null ? 0 : this.giftNumber.length;
                        int[] newArray = new int[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.giftNumber, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.giftNumber = newArray;
                        // Restores the outer limit returned by pushLimit, so later fields such as
                        // 34 are read from the full message.
                        input.popLimit(limit);
                        continue;
                    }
                    case 272:
                        this.showInGiftDetail = input.readBool();
                        continue;
                    case 280:
                        this.allSend = input.readBool();
                        continue;
                    case 290:
                        this.getActivitMark2 = input.readString();
                        continue;
                    case 298:
                        this.pcGiftImage = input.readString();
                        continue;
                    case 306:
                        this.pcActivityMark = input.readString();
                        continue;
                    case 314:
                        this.pcActivityMark2 = input.readString();
                        continue;
                    case 322:
                        // readBytes returns the raw length-delimited payload; the previous
                        // extraData is replaced, not appended to.
                        this.extraData = input.readBytes();
                        continue;
                    case 328:
                        this.isMaskOn = input.readBool();
                        continue;
                    case 336:
                        this.isCanBuy = input.readBool();
                        continue;
                    case 346:
                        this.getWay = input.readString();
                        continue;
                    case 352:
                        this.giftNobilityLevel = input.readInt32();
                        continue;
                    case 362:
                        this.exchangeUrl = input.readString();
                        continue;
                    case 370:
                        // Created only if absent, so a repeated field 46 merges into one
                        // BannerInfo.
                        if (this.bannerInfo == null) {
                            this.bannerInfo = new BannerInfo();
                        }
                        input.readMessage(this.bannerInfo);
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }
    }

    /**
     * Five banner strings. The field numbers are bannerImg 1, bannerIcon 2, bannerContent 3,
     * bannerLabel 4 and bannerUrl 5, which differs from the declaration order.
     */
    public static final class BannerInfo extends MessageNano {
        public String bannerContent;
        public String bannerIcon;
        public String bannerImg;
        public String bannerLabel;
        public String bannerUrl;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Delegates to readFields, this class's parse loop.
            return readFields(input);
        }

        public BannerInfo() {
            clear();
        }

        /**
         * Every string starts as "" so the equals checks in writeTo and computeSerializedSize
         * never hit null.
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
            // Written in field-number order, starting with bannerImg as field 1.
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
            // An empty bannerUrl returns the size so far; otherwise its field-5 bytes are added on
            // return.
            if (this.bannerUrl.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.bannerUrl);
        }

        /**
         * An if-chain instead of a switch. Tags 10, 18, 26 and 34 store the first four strings;
         * tag 42 is handled by the final else; any other tag goes to parseUnknownField.
         */
        public BannerInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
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
     * Banner layout parameters: ints, floats, two strings and a repeated string list. It uses
     * fields 1 to 14 and then 30 and 31.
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
         * Floats start at 0.0f and replaceResources at the shared empty string array, matching the
         * values writeTo omits.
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
            if (this.bgId != 0) {
                output.writeInt32(1, this.bgId);
            }
            // Compares float bit patterns, so -0.0f, whose bits differ from 0.0f, is written, and
            // so is NaN, while plain 0.0f is omitted.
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
            if (this.playDuration != 0) {
                output.writeInt32(8, this.playDuration);
            }
            if (this.playTimes != 0) {
                output.writeInt32(9, this.playTimes);
            }
            if (!this.bindingRoute.equals("")) {
                output.writeString(10, this.bindingRoute);
            }
            // Each non-null string is written under field 11 (tag 90); null entries are skipped.
            if (this.replaceResources != null && this.replaceResources.length > 0) {
                int index = 0;
                while (true) {
                    if (index >= this.replaceResources.length) {
                        break;
                    }
                    String element = this.replaceResources[index];
                    if (element != null) {
                        output.writeString(11, element);
                    }
                    index++;
                }
            }
            if (Float.floatToIntBits(this.bottomDistanceRate) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(12, this.bottomDistanceRate);
            }
            if (this.enterDuration != 0) {
                output.writeInt32(13, this.enterDuration);
            }
            if (this.exitDuration != 0) {
                output.writeInt32(14, this.exitDuration);
            }
            if (this.bannerId != 0) {
                // Fields 30 and 31 have tags 240 and 248, each needing two bytes.
                output.writeInt32(30, this.bannerId);
            }
            if (this.displayLoc != 0) {
                output.writeInt32(31, this.displayLoc);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.bgId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.bgId);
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
            if (this.playDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.playDuration);
            }
            if (this.playTimes != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.playTimes);
            }
            if (!this.bindingRoute.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.bindingRoute);
            }
            if (this.replaceResources != null && this.replaceResources.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                int index = 0;
                while (true) {
                    if (index >= this.replaceResources.length) {
                        break;
                    }
                    String element = this.replaceResources[index];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                    index++;
                }
                // Tag 90 fits in one byte, so one byte per non-null element is added to the string
                // sizes, exactly as writeTo emits.
                size = size + dataSize + (dataCount * 1);
            }
            if (Float.floatToIntBits(this.bottomDistanceRate) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(12, this.bottomDistanceRate);
            }
            if (this.enterDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.enterDuration);
            }
            if (this.exitDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.exitDuration);
            }
            if (this.bannerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(30, this.bannerId);
            }
            if (this.displayLoc != 0) {
                // Returns early for the last field, with the same value as adding it and falling
                // through.
                return size + CodedOutputByteBufferNano.computeInt32Size(31, this.displayLoc);
            }
            return size;
        }

        /**
         * Floats use wire type 5 (fixed 32-bit), so bgWidthRate, field 2, arrives as 2*8+5 = 21
         * and always takes four bytes. Fields 30 and 31 arrive as 240 and 248.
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
                        // Unpacked run of tag 90: the count sizes the new array, and old strings
                        // are copied to its front.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        String[] newArray = new String[(arrayLength + (this.replaceResources == null ? 0 : this.replaceResources.length))];
                        if (this.replaceResources != null) {
                            System.arraycopy(this.replaceResources, 0, newArray, 0, this.replaceResources.length);
                        }
                        // Starts at the old length so the new strings append; each but the last is
                        // followed by readTag to consume the next tag-90 header.
                        for (int i = this.replaceResources == null ? 0 : this.replaceResources.length; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last new string is read without readTag so the loop's next readTag
                        // sees the following field.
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
                    case 240:
                        this.bannerId = input.readInt32();
                        continue;
                    case 248:
                        // Only the values 0 and 1 are accepted; others are skipped.
                        int value = input.readInt32();
                        // break leaves the switch and continue goes to the next loop pass; both
                        // end up reading the next tag.
                        if (value == 0 || value == 1) {
                            this.displayLoc = value;
                            break;
                        } else {
                            continue;
                        }
                    default:
                        // A true result breaks out of the switch, and the loop reads the next tag;
                        // false means an end-group tag and ends parsing.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class FlowBannerBgSrcReq extends MessageNano {
        /**
         * Lazily created shared zero-length array for this message type.
         */
        private static volatile FlowBannerBgSrcReq[] _emptyArray;

        /**
         * Same double-checked lazy initialisation as the other emptyArray methods, under the
         * library's shared lock.
         */
        public static FlowBannerBgSrcReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlowBannerBgSrcReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FlowBannerBgSrcReq() {
            clear();
        }

        /**
         * Only the cached size needs resetting.
         */
        public FlowBannerBgSrcReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Overrides with a covariant return type so callers get FlowBannerBgSrcReq back without a
         * cast.
         */
        @Override
        public FlowBannerBgSrcReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * Convenience parser: creates a new instance and merges the bytes into it, throwing
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static FlowBannerBgSrcReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlowBannerBgSrcReq(), data);
        }
    }

    /**
     * Fields on the wire: 1 giftNum (int32), 2 icon (string), 3 name (string), 4 receiveName
     * (string).
     */
    final class GiftBroadcast extends MessageNano {
        /**
         * Shared zero-length array, built lazily by emptyArray.
         */
        private static volatile GiftBroadcast[] _emptyArray;

        public int giftNum;

        public String icon;

        public String name;

        public String receiveName;

        public static GiftBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftBroadcast() {
            clear();
        }

        /**
         * Strings start as "" and must remain non-null for the equals checks in writeTo.
         */
        public GiftBroadcast clear() {
            giftNum = 0;
            icon = "";
            name = "";
            receiveName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftNum != 0) {
                // giftNum is int32, so a negative count takes ten bytes.
                output.writeInt32(1, this.giftNum);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.receiveName.equals("")) {
                output.writeString(4, this.receiveName);
            }
            super.writeTo(output);
        }

        /**
         * Adds the same four conditional fields writeTo emits, in the same order.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftNum);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.receiveName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.receiveName);
            }
            return size;
        }

        /**
         * Tags 8, 18, 26 and 34 are fields 1 to 4; a repeated tag overwrites the earlier value.
         */
        @Override
        public GiftBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.giftNum = input.readInt32();
                        break;
                    case 18:
                        this.icon = input.readString();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.receiveName = input.readString();
                        break;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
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
         * Creates a fresh GiftBroadcast and merges the bytes into it; malformed bytes throw
         * InvalidProtocolBufferNanoException.
         */
        public static GiftBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftBroadcast(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class GiftPage extends MessageNano {
        /**
         * Lazily created shared zero-length array.
         */
        private static volatile GiftPage[] _emptyArray;

        public static GiftPage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftPage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftPage() {
            clear();
        }

        /**
         * Nothing but the cached size to reset.
         */
        public GiftPage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Returns this same instance after skipping every field until the input ends or an
         * end-group tag appears.
         */
        @Override
        public GiftPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * Parses a byte array into a new GiftPage; there is no field content to keep.
         */
        public static GiftPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftPage(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class GiftSendResult extends MessageNano {
        /**
         * Lazily created shared zero-length array.
         */
        private static volatile GiftSendResult[] _emptyArray;

        public static GiftSendResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftSendResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GiftSendResult() {
            clear();
        }

        /**
         * Resets only the cached size.
         */
        public GiftSendResult clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips all incoming fields and returns the same instance.
         */
        @Override
        public GiftSendResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
         * Parses a byte array into a new GiftSendResult, throwing
         * InvalidProtocolBufferNanoException on malformed bytes.
         */
        public static GiftSendResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftSendResult(), data);
        }
    }
}
