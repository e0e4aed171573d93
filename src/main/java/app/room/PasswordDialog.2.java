package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each nested class is a protobuf nano message. mergeFrom forwards to readFrom, and writeTo must
 * stay in step with computeSerializedSize.
 */
public interface PasswordDialog {
    final class PageInfo extends MessageNano {
        public int type;
        public int page;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public PageInfo() {
            reset();
        }
        public PageInfo reset() {
            type = 0;
            page = 0;
            // -1 marks the cached size as stale so getSerializedSize recomputes it after the
            // fields change.
            cachedSize = -1;
            return this;
        }
        /**
         * Zero fields are not written. The conditions must match computeSerializedSize, because a
         * nested message's cached size becomes its length prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
        /**
         * Merges into the current values instead of clearing them, so call reset() first for a
         * fresh parse. A tag is field number << 3 | wire type, e.g. 8 is field 1 varint and 16 is
         * field 2 varint.
         */
        public PageInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 8: {
                        // Only the known enum values 0..2 are accepted; others are skipped
                        int value = input.readInt32();
                        // An out-of-range value leaves the previous type in place.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        this.page = input.readInt32();
                        break;
                    }
                    default: {
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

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
        public EffectGroup.MaskInfo maskInfo;

        /**
         * One zero-length array is shared by all callers and created lazily under the library's
         * lock. Volatile makes the published reference visible to other threads.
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
         * Strings reset to "" rather than null, which writeTo and computeSerializedSize rely on.
         * maskInfo null means field 10 is not written.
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

        /**
         * String fields must not be null here, since equals is called on them. fansId and gold use
         * zigzag encoding, so small negative values stay short. createAt uses plain int64, where
         * any negative value takes ten bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeUInt32(1, type);
            }
            if (fansId != 0L) {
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
                output.writeSInt32(7, gold);
            }
            if (createAt != 0L) {
                output.writeInt64(8, createAt);
            }
            if (!remark.equals("")) {
                output.writeString(9, remark);
            }
            if (maskInfo != null) {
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
                size += CodedOutputByteBufferNano.computeMessageSize(10, maskInfo);
            }
            return size;
        }

        /**
         * Tags 26, 34 and 74 are length-delimited strings for fields 3, 4 and 9. Tag 82 is the
         * nested message in field 10.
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
                    // An existing maskInfo is reused, so a second field 10 is merged into it
                    // instead of replacing it.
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
            // The shared empty array from emptyArray() can be assigned to every instance because
            // readFrom always builds a new array instead of writing into it.
            giftWall = GiftWallItem.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null elements are skipped both here and in computeSerializedSize, so the size and
            // the written bytes agree.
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
        /**
         * Each field 1 occurrence is one GiftWallItem. An empty wall writes nothing and reads back
         * as the shared empty array.
         */
        public GiftWall readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // getRepeatedFieldArrayLength counts this occurrence plus any directly
                        // following ones with the same tag, then rewinds to the first value. New
                        // elements go after those already present, so a repeated field 1 appends
                        // rather than replaces.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.giftWall == null ? 0 : this.giftWall.length;
                        GiftWallItem[] newArray = new GiftWallItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.giftWall, 0, newArray, 0, i);
                        }
                        // Each pass reads one message and then consumes the tag of the next one,
                        // which is known to be 10. The last element is read outside the loop so
                        // the tag after the run is left for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GiftWallItem();
                            input.readMessage(newArray[i]);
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
            // A playerId of 0 is not written, and a message without field 1 reads back as 0, so 0
            // and absent cannot be told apart.
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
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

    final class GiftWallItem extends MessageNano {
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

        /**
         * Restores every field to its default, the same values writeTo omits, so a reset message
         * serializes to zero bytes.
         */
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

    final class GiftRecord extends MessageNano {

        public long id;
        public String name;
        public int giftId;
        public int giftNum;
        public String receiveName;
        public long receiveId;
        public int effectId;
        public String effectName;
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

        public GiftRecord reset() {
            id = 0L;
            name = "";
            giftId = 0;
            giftNum = 0;
            receiveName = "";
            receiveId = 0L;
            effectId = 0;
            effectName = "";
            // timeout starts as the shared empty array. readFrom replaces it with a new array and
            // never writes into it.
            timeout = WireFormatNano.EMPTY_INT_ARRAY;
            sendNobility = null;
            receiveNobility = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0L) {
                // id and receiveId use zigzag sint64, while effectId uses plain int32, where a
                // negative value costs ten bytes.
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
            // Written unpacked, one tag 72 per value, while readFrom also accepts the packed form
            // under tag 74.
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
            if (timeout != null && timeout.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < timeout.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(timeout[i]);
                }
                size += dataSize;
                // Each unpacked element carries its own tag, and tag 72 (field 9, varint) fits in
                // one byte. Example: {5, -1} gives 1 + 10 data bytes, since a negative int32 takes
                // ten, plus 2 tag bytes, 13 in all.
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

        /**
         * Field 9 may arrive as separate varints (tag 72) or packed (tag 74). Both add to timeout,
         * and a mix of the two keeps their order.
         */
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
                        // Same run counting as for tag 74 below, but for the unpacked form: one
                        // varint per tag. Values append to any timeout entries already read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        int i = this.timeout == null ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeout, 0, newArray, 0, i);
                        }
                        // The tag between values is consumed here. The last value is read after
                        // the loop so the following tag stays unread.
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
                        // Confines reads to the packed payload. The saved outer limit is restored
                        // by popLimit only after the last value is read.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Goes back to the first packed value so the values counted above are read
                        // a second time into the array.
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
                        input.popLimit(limit);
                        break;
                    }
                    // An existing sendNobility or receiveNobility is merged into, not replaced,
                    // when its field repeats.
                    case 82: {
                        if (this.sendNobility == null) {
                            this.sendNobility = new Nobility.NobilityInfo();
                        }
                        input.readMessage(this.sendNobility);
                        break;
                    }
                    case 90: {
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
}
