/*
 * Holds integer codes in several independent numbering groups, most of them starting at 0, plus
 * four protobuf nano messages: a list of images, a user-profile update, and a gift wall made of a
 * list of gift items. Each message gets its defaults from clear(), which sets zero or empty
 * values. writeTo and computeSerializedSize check the same fields under the same conditions, so
 * the size computed beforehand matches the bytes written. mergeFrom reads tags until the input
 * ends, and each static parseFrom starts from a fresh instance and merges into it. Each class
 * keeps one lazily created zero-length array that all callers share.
 */
package proto.client.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.room.ImageProtos;

import java.io.IOException;

/**
 * Fields of an interface are implicitly public static final and nested classes implicitly static,
 * so callers write Flutter.RoomModule or new Flutter.FlutterImages() without any instance.
 */
public interface Flutter {
    /**
     * Module codes, numbered 0 to 5 in declaration order.
     */
    public static final int LogModule = 0;

    public static final int StatisticModule = 1;

    public static final int CommonModule = 2;

    public static final int ChargeModule = 3;

    public static final int RoomModule = 4;

    public static final int UserModule = 5;

    /**
     * Level codes 0 to 3 form a separate group whose numbers overlap the module codes above, so an
     * int alone does not show which group it came from.
     */
    public static final int Info = 0;

    public static final int Debug = 1;

    public static final int Warn = 2;

    public static final int Error = 3;

    /**
     * Event codes, again restarting at 0 and running to 3.
     */
    public static final int OnPageStart = 0;

    public static final int OnPageEnd = 1;

    public static final int OnStringEvent = 2;

    public static final int OnStringMapEvent = 3;

    /**
     * This group starts at 1, not 0, so a zero value matches none of ShowToast, ShowLoading or
     * HideLoading.
     */
    public static final int ShowToast = 1;

    public static final int ShowLoading = 2;

    public static final int HideLoading = 3;

    /**
     * Page codes run 0 to 16 in declaration order, and the last one, ShowUserCard, is 18.
     */
    public static final int TestPage = 0;

    public static final int MyGoldCoinPage = 1;

    public static final int RoomManagePage = 2;

    public static final int UserHomePage = 3;

    public static final int MyOrganizationPage = 4;

    public static final int MyProfitPage = 5;

    public static final int RealIDPage = 6;

    public static final int SettingPage = 7;

    public static final int PictureViewPage = 8;

    public static final int MyRoomsPage = 9;

    public static final int UserGradePage = 10;

    public static final int EditProfilePage = 11;

    public static final int ShoppingPage = 12;

    public static final int ReportPage = 13;

    public static final int PkRecordPage = 14;

    public static final int EditTagsPage = 15;

    public static final int MyFansListPage = 16;

    public static final int ShowUserCard = 18;

    /**
     * From here on, constants of different groups are interleaved and numbers repeat: ToCreateRoom
     * and ToCashWebView are both 3, ToLogout and ToTakePhoto both 5, GetOldCDN and ToMyDressPage
     * both 14. Two such names therefore cannot appear as separate case labels in one Java switch,
     * and the meaning of a value depends on the call it travels with.
     */
    public static final int ToSetStatusBarStyle = 0;

    public static final int ToRoom = 2;

    public static final int ToCreateRoom = 3;

    public static final int ToCashWebView = 3;

    public static final int ToCusCharge = 4;

    public static final int ToLogout = 5;

    public static final int ToTakePhoto = 5;

    public static final int ToUploadAlbum = 9;

    public static final int ToUploadAvatar = 11;

    public static final int ToContactUsPage = 2;

    public static final int ToCommunityRulePage = 3;

    public static final int ToUserAgreementPage = 1;

    public static final int GetCDN = 10;

    public static final int ToFeedbackPage = 4;

    public static final int ToMyDressPage = 14;

    public static final int GetGiftConfig = 8;

    public static final int GetOldCDN = 14;

    public static final int GetBundleId = 13;

    public static final int OnUserInfoEdit = 6;

    /**
     * Declaration order differs from numeric order here: the values are 0, 2 and 1.
     */
    public static final int WxP = 0;

    public static final int Ipa = 2;

    public static final int AlP = 1;

    public static final int IsTestDevice = 11;

    /**
     * Declared out of numeric order; by value the group runs NetOnly 0, NetFirst 1, CacheFirst 2,
     * CacheOnly 3, CacheThenNet 4.
     */
    public static final int NetOnly = 0;

    public static final int CacheFirst = 2;

    public static final int NetFirst = 1;

    public static final int CacheOnly = 3;

    public static final int CacheThenNet = 4;

    public static final int IsAPInstall = 6;

    public static final int IsWxInstall = 7;

    public static final int OpenFlutterWebView = 12;

    public static final int ToChoosePhoto = 4;

    /**
     * UnknownUserAction here and UnknownRoomAction below both take 0 as their group's fallback
     * value.
     */
    public static final int UnknownUserAction = 0;

    public static final int OperateUserRelation = 12;

    public static final int UnknownRoomAction = 0;

    public static final int UploadRoomCover = 1;

    public static final int RegisterPush = 8;

    public static final int ToChat = 10;

    public static final int ToVoiceBallSetting = 7;

    public static final int ToReportPage = 15;

    public static final int CompressImages = 9;

    public static final int ToMyFansPage = 16;

    public static final int ToPkRecordPage = 17;

    public static final int GetEffectDataById = 13;

    /**
     * Wraps repeated field 1 of ImageProtos.Image messages; clear() never leaves images null, but
     * writeTo and computeSerializedSize still tolerate a null array and null elements.
     */
    public static final class FlutterImages extends
            MessageNano {
        public ImageProtos.Image[] images;

        /**
         * volatile so that the unlocked first check in emptyArray sees a fully constructed array
         * published by another thread.
         */
        private static volatile FlutterImages[] _emptyArray;
        /**
         * Returns one shared zero-length array. Sharing is harmless because a zero-length array
         * has no slots to change, and clear() methods use such arrays as the empty value of
         * repeated fields.
         */
        public static FlutterImages[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlutterImages[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FlutterImages() {
            // Defaults come only from clear(), so a new instance and a cleared one hold the same
            // values.
            clear();
        }

        public FlutterImages clear() {
            // Resets to the shared empty array rather than null; mergeFrom later allocates a new
            // array instead of writing into this one.
            images = ImageProtos.Image.emptyArray();
            // -1 marks the cached serialized size as unknown, so getCachedSize recomputes instead
            // of returning a size from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null element becomes its own length-delimited record under field number 1;
            // null slots emit nothing.
            if (this.images != null && this.images.length > 0) {
                for (int i = 0; i < this.images.length; i++) {
                    ImageProtos.Image element = this.images[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // The base class's output is appended after the known fields.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // This method must skip exactly the elements writeTo skips, or the precomputed length
            // would disagree with the bytes actually written.
            if (this.images != null && this.images.length > 0) {
                for (int i = 0; i < this.images.length; i++) {
                    ImageProtos.Image element = this.images[i];
                    if (element != null) {
                        // Per element: one tag byte for field 1, a varint length prefix and the
                        // element's own size. An element of 3 bytes costs 1 + 1 + 3 = 5.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FlutterImages mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped without being stored; parseUnknownField returns
                        // false on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form
                    // each Image record uses.
                    case 10: {
                        // Counts this record plus any directly following records with the same
                        // tag, then rewinds to the start of the run, so the loop below can fill
                        // one allocation. Three consecutive image records give arrayLength 3.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Existing images are kept and new ones appended, so merging twice
                        // concatenates the lists. With 2 existing images and arrayLength 3, the
                        // new array has 5 slots and reading starts at index 2.
                        int i = this.images == null ? 0 : this.images.length;
                        ImageProtos.Image[] newArray = new ImageProtos.Image[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.images, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ImageProtos.Image();
                            input.readMessage(newArray[i]);
                            // Consumes the tag in front of the next record of the run; the
                            // counting step has already established that it is 10.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ImageProtos.Image();
                        // No tag is consumed after the final record, so the outer loop's readTag
                        // sees the tag that follows the run.
                        input.readMessage(newArray[i]);
                        this.images = newArray;
                        break;
                    }
                }
            }
        }

        public static FlutterImages parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array; MessageNano.mergeFrom throws
            // InvalidProtocolBufferNanoException when the bytes are truncated or parsing stops on
            // an end-group tag.
            return MessageNano.mergeFrom(new FlutterImages(), data);
        }

        public static FlutterImages parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads until the stream ends or an end-group tag appears, leaving the stream
            // positioned after what was consumed.
            return new FlutterImages().mergeFrom(input);
        }
    }

    /**
     * Carries one user's profile values. Zero ints and empty strings count as unset: they are not
     * written, and after parsing they cannot be told apart from absent fields.
     */
    public static final class OnUserInfoUpdate extends
            MessageNano {
        public int type;

        public String nickname;

        public int sex;

        public String city;

        public String signature;

        public String mind;

        public String birthday;

        public String voiceUrl;

        private static volatile OnUserInfoUpdate[] _emptyArray;
        public static OnUserInfoUpdate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OnUserInfoUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnUserInfoUpdate() {
            clear();
        }

        public OnUserInfoUpdate clear() {
            type = 0;
            // Strings start empty, not null. writeTo and computeSerializedSize call equals on each
            // one, so assigning null to any string field makes serialization throw
            // NullPointerException.
            nickname = "";
            sex = 0;
            city = "";
            signature = "";
            mind = "";
            birthday = "";
            voiceUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // type is written as sint32 (zigzag), so small negatives stay short: -1 becomes 1 and
            // takes one byte, where int32 would spend ten bytes on it.
            if (this.type != 0) {
                output.writeSInt32(1, this.type);
            }
            if (!this.nickname.equals("")) {
                output.writeString(2, this.nickname);
            }
            // sex uses plain int32; mergeFrom accepts only 0, 1 or 2 for it.
            if (this.sex != 0) {
                output.writeInt32(3, this.sex);
            }
            if (!this.city.equals("")) {
                output.writeString(4, this.city);
            }
            if (!this.signature.equals("")) {
                output.writeString(5, this.signature);
            }
            if (!this.mind.equals("")) {
                output.writeString(6, this.mind);
            }
            if (!this.birthday.equals("")) {
                output.writeString(7, this.birthday);
            }
            if (!this.voiceUrl.equals("")) {
                output.writeString(8, this.voiceUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each if here mirrors a condition in writeTo, so the two methods must change
            // together.
            if (this.type != 0) {
                // Example: type = -1 costs one tag byte plus one zigzag byte, 2 in all.
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(1, this.type);
            }
            // A string costs a tag byte, a varint length and its UTF-8 bytes: a nickname of "abc"
            // gives 1 + 1 + 3 = 5.
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.nickname);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.sex);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.city);
            }
            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.signature);
            }
            if (!this.mind.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.mind);
            }
            if (!this.birthday.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.birthday);
            }
            if (!this.voiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.voiceUrl);
            }
            return size;
        }

        @Override
        public OnUserInfoUpdate mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // Tag 8 is field 1 as a varint; readSInt32 undoes the zigzag encoding
                        // applied in writeTo.
                        this.type = input.readSInt32();
                        break;
                    }
                    // String fields with number n use tag n << 3 | 2: field 2 gives 18, field 4
                    // gives 34, and so on up to field 8 with 66.
                    case 18: {
                        this.nickname = input.readString();
                        break;
                    }
                    case 24: {
                        // A value outside 0 to 2 is read and dropped, leaving sex as it was before
                        // this record. A 5 on the wire leaves a fresh message at 0.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.sex = value;
                                break;
                        }
                        break;
                    }
                    case 34: {
                        this.city = input.readString();
                        break;
                    }
                    case 42: {
                        this.signature = input.readString();
                        break;
                    }
                    case 50: {
                        this.mind = input.readString();
                        break;
                    }
                    case 58: {
                        this.birthday = input.readString();
                        break;
                    }
                    case 66: {
                        // voiceUrl is the highest known field; any other tag falls to the default
                        // branch and is skipped.
                        this.voiceUrl = input.readString();
                        break;
                    }
                }
            }
        }

        public static OnUserInfoUpdate parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OnUserInfoUpdate(), data);
        }

        public static OnUserInfoUpdate parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new OnUserInfoUpdate().mergeFrom(input);
        }
    }

    /**
     * A list of gift-wall entries stored as repeated field 1 of FlutterGiftWallItem, with the same
     * append-on-merge handling as FlutterImages.
     */
    public static final class FlutterGiftWallData extends
            MessageNano {
        public FlutterGiftWallItem[] gifts;

        private static volatile FlutterGiftWallData[] _emptyArray;
        public static FlutterGiftWallData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlutterGiftWallData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FlutterGiftWallData() {
            clear();
        }

        public FlutterGiftWallData clear() {
            // Resetting to the shared empty array keeps gifts non-null after clear.
            gifts = FlutterGiftWallItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null entries in gifts are skipped here and in computeSerializedSize alike, so an
            // array with gaps serializes as if it were compacted.
            if (this.gifts != null && this.gifts.length > 0) {
                for (int i = 0; i < this.gifts.length; i++) {
                    FlutterGiftWallItem element = this.gifts[i];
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
                    FlutterGiftWallItem element = this.gifts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public FlutterGiftWallData mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.gifts == null ? 0 : this.gifts.length;
                        // Grows by exactly the counted run. A later, separate run of tag 10 after
                        // some other field triggers another copy and append.
                        FlutterGiftWallItem[] newArray = new FlutterGiftWallItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gifts, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FlutterGiftWallItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FlutterGiftWallItem();
                        input.readMessage(newArray[i]);
                        // The array is replaced only after every record of the run has been read;
                        // if one read throws, gifts still holds the previous list.
                        this.gifts = newArray;
                        break;
                    }
                }
            }
        }

        public static FlutterGiftWallData parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlutterGiftWallData(), data);
        }

        public static FlutterGiftWallData parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new FlutterGiftWallData().mergeFrom(input);
        }
    }

    /**
     * One gift entry: an id and two strings under field numbers 1 to 3.
     */
    public static final class FlutterGiftWallItem extends
            MessageNano {
        public int giftId;

        public String giftName;

        public String imageUrl;

        private static volatile FlutterGiftWallItem[] _emptyArray;
        public static FlutterGiftWallItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlutterGiftWallItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FlutterGiftWallItem() {
            clear();
        }

        public FlutterGiftWallItem clear() {
            giftId = 0;
            giftName = "";
            imageUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.giftId != 0) {
                // giftId goes out as uint32. A negative Java int is taken as its unsigned 32-bit
                // value and costs five bytes, and readUInt32 returns the same bit pattern as an
                // int.
                output.writeUInt32(1, this.giftId);
            }
            if (!this.giftName.equals("")) {
                output.writeString(2, this.giftName);
            }
            if (!this.imageUrl.equals("")) {
                output.writeString(3, this.imageUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                // Worked size: giftId 300 needs a two-byte varint, so 1 tag byte + 2 = 3.
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, this.giftId);
            }
            if (!this.giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.giftName);
            }
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
            }
            return size;
        }

        @Override
        public FlutterGiftWallItem mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    case 18: {
                        this.giftName = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2).
                    case 26: {
                        this.imageUrl = input.readString();
                        break;
                    }
                }
            }
        }

        public static FlutterGiftWallItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlutterGiftWallItem(), data);
        }

        public static FlutterGiftWallItem parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Unlike the byte[] overload, this does not check how parsing ended, so a stream
            // stopped by an end-group tag returns normally.
            return new FlutterGiftWallItem().mergeFrom(input);
        }
    }
}
