package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface PasswordDialog {

    final class GiftItem extends MessageNano {
        /**
         * volatile is required for the double-checked lazy init below. Without it, another thread
         * could see the reference before the array is fully published.
         */
        private static volatile GiftItem[] _emptyArray;
        /**
         * Returns one shared zero-length array, created on first use under the library-wide lazy
         * init lock.
         */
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

        public int dynamic;

        // 礼物财富等级
        public int giftWealthLevel;

        // 是否在房间显示
        public boolean showInRoom;

        // 是否是周礼物
        public boolean isWeekGift;

        public int presentType;

        public int type;

        // 活动角标
        public java.lang.String getActivitMark;

        public int roomPattron;

        // 排序
        public int sort;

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

        public java.lang.String exchangeUrl;

        /**
         * null means absent; only a non-null bannerInfo is written, as field 46.
         */
        public ActivityProto bannerInfo;

        /**
         * Starting from clear() ensures no string field is null, which the equals calls in writeTo
         * and computeSerializedSize rely on.
         */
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
            // Shared zero-length arrays serve as the empty defaults. writeTo compares extraData
            // against EMPTY_BYTES by content, so any zero-length array counts as absent.
            giftNumber = WireFormatNano.EMPTY_INT_ARRAY;
            showInGiftDetail = false;
            allSend = false;
            getActivitMark2 = "";
            pcGiftImage = "";
            pcActivityMark = "";
            pcActivityMark2 = "";
            extraData = WireFormatNano.EMPTY_BYTES;
            isMaskOn = false;
            isCanBuy = false;
            getWay = "";
            giftNobilityLevel = 0;
            exchangeUrl = "";
            bannerInfo = null;
            // -1 marks the serialized size as not yet computed, so the next size query runs
            // computeSerializedSize again after the fields are reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A field is written only when it differs from the value clear() gives it, so zero,
            // empty and false are never on the wire. A reader that sees the field absent keeps its
            // default. The string checks call equals on the field, so a null string field throws
            // NullPointerException here.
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
            // classify, begin and end use zigzag encoding, so small negative values stay short; -1
            // encodes as 1. The read side must use readSInt32/readSInt64 to match.
            if (this.classify != 0) {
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
            // Always written unpacked, one tag per element, even though readFrom also accepts the
            // packed form (tag 266). An empty array writes nothing.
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
            // Compared by content, because extraData is an array and equals would compare
            // references.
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
            // Plain int32 encoding: a negative giftNobilityLevel is sign-extended to 10 bytes, and
            // the same holds for each negative giftNumber element.
            if (this.giftNobilityLevel != 0) {
                output.writeInt32(44, this.giftNobilityLevel);
            }
            if (!this.exchangeUrl.equals("")) {
                output.writeString(45, this.exchangeUrl);
            }
            if (this.bannerInfo != null) {
                output.writeMessage(46, this.bannerInfo);
            }
            // Writes whatever the base class adds after the known fields, matching the base size
            // that computeSerializedSize starts from.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must mirror writeTo field for field, with the same conditions and encodings. The
            // byte count has to equal what writeTo actually emits, or the length prefixes of
            // enclosing messages will be wrong.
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
                // Each element is written under its own tag 264 (field 33 << 3, varint wire type
                // 0), and 264 needs two varint bytes, hence 2 per element. For {1, 300} that is 1
                // + 2 data bytes plus 4 tag bytes, 7 in all. This constant must change if the
                // field number moves to 16 or below (one-byte tag) or above 2047 (three-byte tag).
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
            // Delegates to readFrom, which is typed to return GiftItem.
            return readFrom(input);
        }

        /**
         * Does not reset fields first: scalars and strings present in the input overwrite,
         * giftNumber appends, and bannerInfo merges into an existing instance. Call clear() before
         * reading to get a fresh message.
         */
        public GiftItem readFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 is returned at the end of the input or of the current limit, which
                    // ends the message.
                    case 0:
                        return this;
                    // Each case value is the wire tag, (field number << 3) | wire type. For
                    // example, 8 is field 1 as a varint, 26 is field 3 length-delimited, and 370
                    // is field 46 length-delimited.
                    case 8:
                        // A uint32 above 2^31 - 1 comes back as a negative Java int, and
                        // writeUInt32 sends it back out with the same bits.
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
                        // Appends to any values already present rather than replacing them, so
                        // merging two encodings concatenates their giftNumber lists.
                        int i = this.giftNumber == null ? 0 : this.giftNumber.length;
                        int[] newArray = new int[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.giftNumber, 0, newArray, 0, i);
                        }
                        // Stops one short of the end because each pass reads a value and then
                        // consumes the next 264 tag. That tag was already counted by
                        // getRepeatedFieldArrayLength, so it is known to belong to this field. The
                        // last value is read below without touching the tag after it, so the outer
                        // loop's readTag sees that tag.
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
                        int startPos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Values are varints of unknown width, so they are counted in a first pass
                        // and read again from the saved position. This lets the array be sized
                        // exactly once.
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
                    // A repeated occurrence of field 46 merges into the existing bannerInfo
                    // instead of replacing it.
                    case 370:
                        if (this.bannerInfo == null) {
                            this.bannerInfo = new ActivityProto();
                        }
                        input.readMessage(this.bannerInfo);
                        continue;
                    default:
                        // Unrecognised fields are passed to parseUnknownField. A false result ends
                        // parsing and returns what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }
    }
}
