/*
 * Defines nano-protobuf message classes for reward and store data, each holding plain public
 * fields that hand-written code converts to and from the protobuf wire format. Every class follows
 * one pattern: the constructor calls reset to put each field at its zero or empty default, writeTo
 * emits only the fields that differ from that default, computeSerializedSize adds up exactly the
 * bytes writeTo would emit, and readFrom loops over tags until the input ends. StoreList is the
 * one container: it carries a repeated field of StoreAsset messages and takes its empty state from
 * StoreAsset.emptyArray. The library's static MessageNano.toByteArray and MessageNano.mergeFrom
 * helpers call these overrides.
 */
package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace: classes nested in an interface are implicitly public and static, so
 * callers write RewardProtos.GoldReward and so on.
 */
public interface RewardProtos {
    /**
     * Two-field message with gold as an int64 at field 1 and num as an int32 at field 2.
     */
    final class GoldReward extends MessageNano {
        public long gold;
        public int num;

        public GoldReward() {
            this.reset();
        }

        /**
         * Returns this so the call can be chained. readFrom never calls it, so an instance reused
         * for a second read merges into its old values unless reset is called first.
         */
        public GoldReward reset() {
            this.gold = 0L;
            this.num = 0;
            // Setting cachedSize to -1 marks the size that MessageNano caches as not yet computed,
            // so the next getSerializedSize recomputes it from the cleared fields.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 and then field 2, skipping any field still at zero, so a default message
         * encodes to zero bytes and a reader gets the zero back from reset. Example: gold 100 and
         * num 300 produce tag 8, varint 100, tag 16 and then the two-byte varint for 300, five
         * bytes in all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gold != 0L) {
                output.writeInt64(1, this.gold);
            }

            if (this.num != 0) {
                output.writeInt32(2, this.num);
            }

            super.writeTo(output);
        }

        /**
         * Must test the same conditions as writeTo, because when a message is nested its size
         * becomes the length prefix written before it. With gold 100 and num 300 it returns 2 + 3
         * = 5. A negative gold costs 11 bytes: one tag byte plus a ten-byte varint.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's count so the total stays consistent with the
            // super.writeTo call at the end of writeTo.
            int size = super.computeSerializedSize();
            if (this.gold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.gold);
            }

            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
            }

            return size;
        }

        /**
         * Meets the MessageNano contract by delegating to readFrom, which returns the concrete
         * type for callers that need it.
         */
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        /**
         * Stores each known field as its tag arrives and overwrites any earlier value. Fields
         * absent from the new bytes keep whatever the object already held.
         */
        public GoldReward readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the buffer or of the current length limit, and
                // the first case treats that as the normal finish.
                int lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 shifted left by three with wire type 0 (varint). The 16
                    // below is field 2 with the same wire type.
                    case 8:
                        this.gold = input.readInt64();
                        break;
                    case 16:
                        this.num = input.readInt32();
                        break;
                    // Any other tag, including a known field number sent with an unexpected wire
                    // type, is skipped by parseUnknownField and the loop goes on. It returns false
                    // only for an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Four int32 fields numbered 1 to 4, encoded like GoldReward, with each zero value left off
     * the wire.
     */
    final class ItemReward extends MessageNano {
        public int id;
        public int num;
        public int type;
        public int remark;

        public ItemReward() {
            this.reset();
        }

        public ItemReward reset() {
            this.id = 0;
            this.num = 0;
            this.type = 0;
            this.remark = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }

            if (this.num != 0) {
                output.writeInt32(2, this.num);
            }

            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }

            if (this.remark != 0) {
                output.writeInt32(4, this.remark);
            }

            super.writeTo(output);
        }

        /**
         * Each non-zero field adds one tag byte plus its varint. Example: id 5, num 1, type 2 and
         * remark 0 give 2 + 2 + 2 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }

            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
            }

            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }

            if (this.remark != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.remark);
            }

            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public ItemReward readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 16:
                        this.num = input.readInt32();
                        break;
                    // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; for example 24 is 3 << 3
                    // | 0.
                    case 24:
                        this.type = input.readInt32();
                        break;
                    case 32:
                        this.remark = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Carries a bool flag at field 1 and a player id at field 2.
     */
    final class PlayerRewardFlags extends MessageNano {
        /**
         * <pre>
         * true 是 false 否
         * </pre>
         *
         * {@code optional bool is_html = 1;}
         */
        public boolean isHtml;
        /**
         * {@code optional int64 player_id = 2;}
         */
        public long playerId;

        public PlayerRewardFlags() {
            this.reset();
        }

        public PlayerRewardFlags reset() {
            this.isHtml = false;
            this.playerId = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the bool only when it is true, so false and an absent field decode the same.
            // When set it costs two bytes: tag 8 and a varint 1.
            if (this.isHtml) {
                output.writeBool(1, this.isHtml);
            }

            if (this.playerId != 0L) {
                output.writeInt64(2, this.playerId);
            }

            super.writeTo(output);
        }

        /**
         * Counts the same two fields as writeTo: two bytes for a true flag, plus one tag byte and
         * the varint length of playerId, for example 3 bytes for an id of 300.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isHtml) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isHtml);
            }

            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }

            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public PlayerRewardFlags readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    // readBool treats any nonzero varint as true, so an encoded 2 still sets the
                    // flag.
                    case 8:
                        this.isHtml = input.readBool();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Container for a repeated StoreAsset field at number 1, where each element is a
     * length-delimited nested message.
     */
    final class StoreList extends MessageNano {
        /**
         * Starts as the zero-length array shared through StoreAsset.emptyArray. readFrom replaces
         * it with a new array rather than growing it in place.
         */
        public StoreAsset[] store;

        public StoreList() {
            this.reset();
        }

        public StoreList reset() {
            this.store = StoreAsset.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes one field-1 entry per non-null element, in array order. Null slots are skipped,
         * so the decoded list comes back without them and may be shorter than the array written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            StoreAsset message;
            int i;
            // The null check lets a caller assign null to store and still serialize, producing no
            // entries.
            if (this.store != null && this.store.length > 0) {
                for (i = 0; i < this.store.length; ++i) {
                    message = this.store[i];
                    if (message != null) {
                        output.writeMessage(1, message);
                    }
                }
            }

            super.writeTo(output);
        }

        /**
         * Adds computeMessageSize for each non-null element, which counts the tag, the length
         * varint and the element's own size. It skips the same null slots as writeTo so the two
         * totals agree.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.store != null && this.store.length > 0) {
                for (int i = 0; i < this.store.length; ++i) {
                    StoreAsset element = this.store[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        /**
         * Appends rather than replaces: each run of field-1 entries grows store, so merging two
         * encoded lists yields all their elements in order.
         */
        public StoreList readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2, the length-delimited form used for
                    // nested messages.
                    case 10:
                        // Counts the back-to-back entries that carry tag 10 from here on,
                        // including the one whose tag was just read, then rewinds the input so
                        // parsing starts again at the first of them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.store == null ? 0 : this.store.length;
                        // Example: with two elements already held and a run of three new ones, the
                        // array has length 5. The copy fills indexes 0 and 1, the loop parses 2
                        // and 3, and the final step parses index 4.
                        StoreAsset[] newArray = new StoreAsset[arrayLength + i];

                        if (i != 0) {
                            System.arraycopy(this.store, 0, newArray, 0, i);
                        }

                        // Stops one short of the end, so the tag after the last element is left
                        // for the outer loop to read and dispatch.
                        while (i < newArray.length - 1) {
                            newArray[i] = new StoreAsset();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 10 between two elements of the run. Its value is
                            // already known from the count, so it is dropped.
                            input.readTag();
                            ++i;
                        }

                        // the last element's tag is read by the outer loop
                        newArray[i] = new StoreAsset();
                        input.readMessage(newArray[i]);
                        // The new array is assigned only after every element has parsed; if
                        // readMessage throws midway, store still holds the old array.
                        this.store = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Asset entry with eighteen fields numbered 1 to 18. Ints and longs default to 0 and strings
     * to the empty string.
     */
    final class StoreAsset extends MessageNano {
        /**
         * Holds the zero-length array that emptyArray returns. It is volatile so a thread that
         * sees it non-null also sees the finished array.
         */
        private static volatile StoreAsset[] emptyCache;
        /**
         * {@code optional int32 id = 1;}
         */
        public int id;
        /**
         * <pre>
         * **id
         * </pre>
         *
         * {@code optional int32 asset_id = 2;}
         */
        public int assetId;
        /**
         * {@code optional int32 asset_type = 3;}
         */
        public int assetType;
        /**
         * {@code optional int32 price_type = 4;}
         */
        public int priceType;
        /**
         * <pre>
         * **价格
         * </pre>
         *
         * {@code optional int64 price = 5;}
         */
        public long price;
        /**
         * {@code optional int32 active = 6;}
         */
        public int active;
        /**
         * <pre>
         * **名称
         * </pre>
         *
         * {@code optional string asset_name = 7;}
         */
        public String assetName;
        /**
         * {@code optional string asset_image = 8;}
         */
        public String assetImage;
        /**
         * {@code optional string background_image = 9;}
         */
        public String backgroundImage;
        /**
         * <pre>
         * **资产描述
         * </pre>
         *
         * {@code optional string asset_explain = 10;}
         */
        public String assetExplain;
        /**
         * {@code optional int32 sort = 11;}
         */
        public int sort;
        /**
         * <pre>
         * **备注
         * </pre>
         *
         * {@code optional string remark = 12;}
         */
        public String remark;
        /**
         * {@code optional string num_color = 13;}
         */
        public String numColor;
        /**
         * {@code optional int32 status = 14;}
         */
        public int status;
        /**
         * {@code optional int64 num = 15;}
         */
        public long num;
        /**
         * {@code optional string unit = 16;}
         */
        public String unit;
        /**
         * <pre>
         * **购买数量
         * </pre>
         *
         * {@code optional int32 buyNum = 17;}
         */
        public int buyNum;
        /**
         * {@code optional int32 giftCategory = 18;}
         */
        public int giftCategory;

        /**
         * Uses double-checked lazy initialization. The unlocked check avoids taking the lock after
         * the first call, and the check inside the lock stops two threads from each creating an
         * array. The lock object comes from InternalNano.
         */
        public static StoreAsset[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new StoreAsset[0];
                    }
                }
            }

            return emptyCache;
        }

        public StoreAsset() {
            this.reset();
        }

        /**
         * Callers must not assign null to any string field, because writeTo and
         * computeSerializedSize call equals on each one. This method sets them all to the empty
         * string.
         */
        public StoreAsset reset() {
            this.id = 0;
            this.assetId = 0;
            this.assetType = 0;
            this.priceType = 0;
            this.price = 0L;
            this.active = 0;
            this.assetName = "";
            this.assetImage = "";
            this.backgroundImage = "";
            this.assetExplain = "";
            this.sort = 0;
            this.remark = "";
            this.numColor = "";
            this.status = 0;
            this.num = 0L;
            this.unit = "";
            this.buyNum = 0;
            this.giftCategory = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in number order, skipping zero numbers and empty strings. writeString puts
         * UTF-8 bytes behind a length varint, so a three-character ASCII name at field 7 costs
         * five bytes: tag 58, length 3, then three bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }

            if (this.assetId != 0) {
                output.writeInt32(2, this.assetId);
            }

            if (this.assetType != 0) {
                output.writeInt32(3, this.assetType);
            }

            if (this.priceType != 0) {
                output.writeInt32(4, this.priceType);
            }

            if (this.price != 0L) {
                output.writeInt64(5, this.price);
            }

            if (this.active != 0) {
                output.writeInt32(6, this.active);
            }

            if (!this.assetName.equals("")) {
                output.writeString(7, this.assetName);
            }

            if (!this.assetImage.equals("")) {
                output.writeString(8, this.assetImage);
            }

            if (!this.backgroundImage.equals("")) {
                output.writeString(9, this.backgroundImage);
            }

            if (!this.assetExplain.equals("")) {
                output.writeString(10, this.assetExplain);
            }

            if (this.sort != 0) {
                output.writeInt32(11, this.sort);
            }

            if (!this.remark.equals("")) {
                output.writeString(12, this.remark);
            }

            if (!this.numColor.equals("")) {
                output.writeString(13, this.numColor);
            }

            if (this.status != 0) {
                output.writeInt32(14, this.status);
            }

            if (this.num != 0L) {
                output.writeInt64(15, this.num);
            }

            if (!this.unit.equals("")) {
                output.writeString(16, this.unit);
            }

            if (this.buyNum != 0) {
                output.writeInt32(17, this.buyNum);
            }

            if (this.giftCategory != 0) {
                output.writeInt32(18, this.giftCategory);
            }

            super.writeTo(output);
        }

        /**
         * Mirrors writeTo condition by condition. StoreList uses this count as the length prefix
         * in front of each asset, so adding a field means changing this method, writeTo and
         * readFrom together.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }

            if (this.assetId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.assetId);
            }

            if (this.assetType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.assetType);
            }

            if (this.priceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.priceType);
            }

            if (this.price != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.price);
            }

            if (this.active != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.active);
            }

            if (!this.assetName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.assetName);
            }

            if (!this.assetImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.assetImage);
            }

            if (!this.backgroundImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.backgroundImage);
            }

            if (!this.assetExplain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.assetExplain);
            }

            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.sort);
            }

            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.remark);
            }

            if (!this.numColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.numColor);
            }

            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.status);
            }

            if (this.num != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(15, this.num);
            }

            if (!this.unit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.unit);
            }

            if (this.buyNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.buyNum);
            }

            if (this.giftCategory != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.giftCategory);
            }

            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        /**
         * Each tag is the field number times eight plus the wire type: varint fields use type 0
         * (8, 16, up to 144) and strings use type 2 (58, 66, up to 130).
         */
        public StoreAsset readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 16:
                        this.assetId = input.readInt32();
                        break;
                    case 24:
                        this.assetType = input.readInt32();
                        break;
                    case 32:
                        this.priceType = input.readInt32();
                        break;
                    case 40:
                        this.price = input.readInt64();
                        break;
                    case 48:
                        this.active = input.readInt32();
                        break;
                    // 58 is field 7 with wire type 2. readString reads a length and then that many
                    // UTF-8 bytes.
                    case 58:
                        this.assetName = input.readString();
                        break;
                    case 66:
                        this.assetImage = input.readString();
                        break;
                    case 74:
                        this.backgroundImage = input.readString();
                        break;
                    case 82:
                        this.assetExplain = input.readString();
                        break;
                    case 88:
                        this.sort = input.readInt32();
                        break;
                    case 98:
                        this.remark = input.readString();
                        break;
                    case 106:
                        this.numColor = input.readString();
                        break;
                    case 112:
                        this.status = input.readInt32();
                        break;
                    case 120:
                        this.num = input.readInt64();
                        break;
                    // 130 is field 16 with wire type 2. From field 16 on, the tag value passes 127
                    // and takes two bytes as a varint on the wire, though readTag still returns it
                    // as one int.
                    case 130:
                        this.unit = input.readString();
                        break;
                    // 136 and 144 below are fields 17 and 18, read as varints.
                    case 136:
                        this.buyNum = input.readInt32();
                        break;
                    case 144:
                        this.giftCategory = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Record with an int id at field 1, strings at fields 2 and 3, and a long at field 4. Field
     * numbers do not follow declaration order: rewardFlag is number 3 and created is number 4.
     */
    final class RewardRecord extends MessageNano {
        public int id;
        public String msg;
        public long created; //创建时间
        public String rewardFlag; // 奖励标识

        public RewardRecord() {
            this.reset();
        }

        public RewardRecord reset() {
            this.id = 0;
            this.msg = "";
            this.rewardFlag = "";
            this.created = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }

            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }

            // rewardFlag is written before created because it holds field number 3. The reader
            // accepts either order, since it dispatches on each tag.
            if (!this.rewardFlag.equals("")) {
                output.writeString(3, this.rewardFlag);
            }

            if (this.created != 0L) {
                output.writeInt64(4, this.created);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }

            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }

            if (!this.rewardFlag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.rewardFlag);
            }

            if (this.created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.created);
            }

            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public RewardRecord readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    // 18 is field 2 and 26 is field 3, both length-delimited strings; 32 below is
                    // field 4 as a varint.
                    case 18:
                        this.msg = input.readString();
                        break;
                    case 26:
                        this.rewardFlag = input.readString();
                        break;
                    case 32:
                        this.created = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Wraps a single string at field 1. An empty string writes nothing, so an empty MessageInfo
     * encodes to zero bytes.
     */
    final class MessageInfo extends MessageNano {
        public MessageInfo() {
            this.reset();
        }

        /**
         * Has no initializer, so the reset call in the constructor is what sets it to the empty
         * string before any use.
         */
        public String msg;

        public MessageInfo reset() {
            this.msg = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.msg.equals("")) {
                output.writeString(1, this.msg);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
            }

            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        /**
         * When field 1 repeats in the input, only the last string read is kept.
         */
        public MessageInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    case 10:
                        this.msg = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Same one-string layout as MessageInfo, holding rewardFlag at field 1.
     */
    final class RewardFlagInfo extends MessageNano {
        public RewardFlagInfo() {
            this.reset();
        }

        public String rewardFlag; // 奖励标识

        public RewardFlagInfo reset() {
            this.rewardFlag = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.rewardFlag.equals("")) {
                output.writeString(1, this.rewardFlag);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.rewardFlag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.rewardFlag);
            }

            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        /**
         * Works like MessageInfo.readFrom: tag 10 sets rewardFlag, tag 0 ends the read, and other
         * tags are skipped.
         */
        public RewardFlagInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    case 10:
                        this.rewardFlag = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * A third single-string message, with reward at field 1. Its bytes match a MessageInfo or
     * RewardFlagInfo holding the same text, because the wire carries only field numbers, not
     * names.
     */
    final class RewardInfo extends MessageNano {
        public RewardInfo() {
            this.reset();
        }

        public String reward;

        public RewardInfo reset() {
            this.reward = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.reward.equals("")) {
                output.writeString(1, this.reward);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.reward.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.reward);
            }

            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public RewardInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int lastTag = input.readTag();
                switch (lastTag) {
                    case 0:
                        return this;
                    // A missing field 1 leaves reward at whatever it held before the read, which
                    // is the empty string for a new instance.
                    case 10:
                        this.reward = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, lastTag)) {
                            return this;
                        }
                }
            }
        }
    }
}
