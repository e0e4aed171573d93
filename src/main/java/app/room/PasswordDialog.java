package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Map;

/**
 * Container for the message classes. Each one resets to defaults in its constructor through clear,
 * and serializes only fields that differ from those defaults.
 */
public interface PasswordDialog {

     /**
      * Six scalar fields and a name. showPlace only takes the values 0 to 2 when parsed.
      */
     final class Tab extends MessageNano {

        /**
         * One zero-length array shared by every caller. volatile together with the second null
         * check under the shared lock means racing threads all end up with the same instance. It
         * is used as the default for repeated Tab fields.
         */
        private static volatile Tab[] _emptyArray;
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
        public int id;
        public String name;
        public int sort;
        public boolean isBag;
        public boolean isDefault;
        public int showPlace;
        public boolean haveRed;
        /**
         * Delegates to parseFrom, which does not clear first. Scalars and strings are overwritten
         * by the last value read, and fields absent from the input keep their current values. Call
         * clear first to get a fresh decode.
         */
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public Tab() {
            clear();
        }

        public Tab clear() {
            id = 0;
            name = "";
            sort = 0;
            isBag = false;
            isDefault = false;
            showPlace = 0;
            haveRed = false;
            // -1 marks the size as not yet computed, so the next size request recomputes it
            // instead of reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Proto3-style defaults: fields equal to 0, false or "" are never written, and the
            // reader's clear supplies them. Setting a field to its default is therefore the same
            // on the wire as never setting it.
            if (this.id != 0) {
                // int32 is sign-extended, so a negative id such as -1 takes 10 value bytes plus 1
                // tag byte, while 1 takes a single value byte.
                output.writeInt32(1, this.id);
            }
            // name must not be null, since this calls equals on it. clear sets it to the empty
            // string, and an empty name is not written, so it reads back as "".
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.sort != 0) {
                output.writeInt32(3, this.sort);
            }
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
            super.writeTo(output);
        }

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

        public Tab parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input or at the limit of an embedded
                    // message, which is the normal way out of this loop.
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips a field number this class does not know and
                        // returns true. It returns false on an end-group tag, which ends this
                        // message. Skipped fields are not kept, so re-serializing drops them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Case labels are (field number << 3) | wire type: 8 is field 1 varint, 18 is
                    // field 2 length-delimited, 24 is field 3, and so on. A field that arrives
                    // with a different wire type than expected falls to the default branch and is
                    // skipped.
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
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
                    case 48: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // A value outside 0 to 2 leaves showPlace as it was before this field was
                        // read, 0 after clear, and the value is not kept anywhere, so it is lost
                        // when the message is written back.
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
     * placeResources is a repeated string in field 3. The other fields are single values dropped
     * from the wire when empty or zero.
     */
    final class BgInfo extends MessageNano {

        public int bgId;
        public String uri;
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

        public BgInfo clear() {
            bgId = 0;
            uri = "";
            // The shared empty array keeps placeResources non-null after clear, so length checks
            // need no null guard.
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
            // Null elements are skipped both here and in writeTo, so an array like {"a", null,
            // "b"} is sent as two strings and comes back with length 2.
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
                // Field 3 with length-delimited wire type has tag (3 << 3) | 2 = 26, which fits in
                // one varint byte, so each non-null element adds exactly one tag byte. This must
                // count the same elements writeTo emits, or the cached size will not match the
                // bytes written.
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
                        // Each run of consecutive tag-26 entries is read in one pass. The array
                        // grows by the number of adjacent entries counted here and keeps what is
                        // already there, so parsing into an instance that already holds place
                        // resources appends to them instead of replacing them. Three adjacent
                        // strings on a fresh instance give an array of 3; the same input parsed
                        // again gives 6.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // A null array counts as empty, so parsing works even after placeResources
                        // has been set to null by hand.
                        int i = this.placeResources == null ? 0 : this.placeResources.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.placeResources, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a repeat of tag 26, which
                        // readTag consumes so the next readString starts on the value. The last
                        // element is read outside the loop so the tag after the run is left for
                        // the outer readTag, which dispatches it.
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
     * Wraps a map from an int key to BgInfo, carried on the wire as repeated field 1.
     */
    final class InfoMapMessage extends MessageNano {

        public Map<Integer, app.room.PasswordDialog.BgInfo> infoMap;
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
            // Null rather than an empty map, so after clear or a parse that had no entries,
            // callers must null-check infoMap before they use it.
            infoMap = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.infoMap != null) {
                // Map entries go out as field 1, with an int32 key (descriptor type 5) and a
                // message value (type 11). A null map writes nothing, and so does an empty one, so
                // a reader cannot tell the two apart.
                InternalNano.serializeMapField(output, this.infoMap, 1, 5, 11);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.infoMap != null) {
                size += InternalNano.computeMapFieldSize(this.infoMap, 1, 5, 11);
            }
            return size;
        }

        public InfoMapMessage parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Supplies the map implementation that mergeMapEntry creates on the first entry.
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
                    case 10: {
                        // Each tag-10 entry is a small embedded message holding the key under tag
                        // 8 and the BgInfo under tag 18. The map is created through the factory on
                        // the first entry and added to after that, and a repeated key keeps only
                        // the last value read.
                        this.infoMap = InternalNano.mergeMapEntry(
                                input, this.infoMap, mapFactory, 5, 11, new app.room.PasswordDialog.BgInfo(), 8, 18);
                        break;
                    }
                }
            }
        }
    }


    final class Gift extends MessageNano {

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

        public Gift clear() {
            giftId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.giftId != 0) {
                // uint32 writes the int's bits as unsigned. A negative giftId takes 5 value bytes
                // and reads back as the same int through readUInt32.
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
                        this.giftId = input.readUInt32();
                        break;
                    }
                }
            }
        }
    }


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
            // Defaults to the shared empty array, not null, so gifts.length is safe to read right
            // after construction or clear.
            gifts = Gift.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.gifts != null && this.gifts.length > 0) {
                for (int i = 0; i < this.gifts.length; i++) {
                    app.room.PasswordDialog.Gift element = this.gifts[i];
                    // Null entries are skipped here and in computeSerializedSize alike, so a gifts
                    // array containing nulls is read back shorter, with the nulls removed.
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
                    app.room.PasswordDialog.Gift element = this.gifts[i];
                    if (element != null) {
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
                        // Same append rule as BgInfo.placeResources: each run of adjacent tag-10
                        // entries extends gifts, and each element is a fresh Gift filled by
                        // readMessage within its length prefix.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.gifts == null ? 0 : this.gifts.length;
                        app.room.PasswordDialog.Gift[] newArray = new app.room.PasswordDialog.Gift[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gifts, 0, newArray, 0, i);
                        }
                        // The tag after each element but the last is consumed here. The final Gift
                        // is read after the loop so the next field's tag is left for the outer
                        // switch.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new app.room.PasswordDialog.Gift();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new app.room.PasswordDialog.Gift();
                        input.readMessage(newArray[i]);
                        this.gifts = newArray;
                        break;
                    }
                }
            }
        }
    }


    final class PagedData extends MessageNano {

        public int type;
        public int page;
        public app.room.PasswordDialog.DataItem[] data;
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

        public PagedData clear() {
            type = 0;
            page = 0;
            // data defaults to DataItem's shared empty array, so a message with no items reads
            // back with length 0 and not null.
            data = app.room.PasswordDialog.DataItem.emptyArray();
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
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    app.room.PasswordDialog.DataItem element = this.data[i];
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
                    app.room.PasswordDialog.DataItem element = this.data[i];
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
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Same rule as showPlace: only 0, 1 and 2 are stored in type, and any
                        // other number read leaves the earlier value in place.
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
                        // Appends DataItem entries to data in the same way. Repeated parses into
                        // one instance grow the array instead of replacing it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.data == null ? 0 : this.data.length;
                        app.room.PasswordDialog.DataItem[] newArray = new app.room.PasswordDialog.DataItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.data, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new app.room.PasswordDialog.DataItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new app.room.PasswordDialog.DataItem();
                        input.readMessage(newArray[i]);
                        this.data = newArray;
                        break;
                    }
                    case 32: {
                        this.count = input.readInt32();
                        break;
                    }
                }
            }
        }
    }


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
                // sint32 zigzag-encodes, so small negatives stay short: -1 encodes as 1, and -2 as
                // 3, each one byte. Writer and reader must both use sint32, or values come back
                // changed.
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
            if (this.toPlayerId != 0L) {
                // int64 varint. A negative id takes 10 value bytes, and 0 is not written, so 0
                // cannot be told apart from unset.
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
                        this.toPlayerId = input.readInt64();
                        break;
                    }
                }
            }
        }
    }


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


    final class EmptyResponse extends MessageNano {

        /**
         * Has no fields. It writes zero bytes, and parsing skips every field it meets until the
         * input ends.
         */
        @Override
        public MessageNano mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return parseFrom(input);
        }

        public EmptyResponse() {
            clear();
        }

        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }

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
}
