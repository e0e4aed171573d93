/*
 * Defines the protobuf-nano messages for the hall: requests that name a page, tab, module, tag or
 * group, and replies that hold tabs, modules and the cards inside them. Every message follows the
 * same cycle: clear() resets the fields to defaults, writeTo() emits only fields that differ from
 * their defaults, computeSerializedSize() adds up exactly those same bytes, and mergeFrom()
 * rebuilds the fields by switching on wire tags until the input ends. Replies nest other messages
 * (PageConfig holds NavTab, NavTab holds Mod, RoomInfo holds UserProfile, RoomHost and ClanInfo).
 * Mod, RouteItem and TrendsDataResponse instead carry an opaque dataByte, which a caller decodes
 * with a second parseFrom chosen by dataType. Sizing and writing must stay in step, because
 * writeMessage frames each nested message with the length its size computation cached.
 */
package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 首页配置协议: the phome servant's hall pages, navigation, modules, tabs and the cards they carry.
 */
public interface ConfigProtos {
    /**
     * Asks for the hall page of one type (phome HomeNav).
     */
    public static final class PageRequest extends MessageNano {
        /**
         * Holds one shared zero-length array, created on first use; volatile so that a thread
         * reading it outside the lock sees a fully built array.
         */
        private static volatile PageRequest[] _emptyArray;

        /**
         * Double-checked lazy creation under the library-wide lock. The outer null test skips
         * locking once the array exists, and the inner test stops two racing threads from each
         * building one. Sharing a single instance is harmless because a zero-length array has no
         * slots to change.
         */
        public static PageRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Page identifier on field 1. The value 0 is the default and is never written, so a
         * receiver cannot tell pageId 0 apart from a request that leaves it out.
         */
        public int pageId;
        /**
         * Page type on field 2, under the same rule that 0 means absent; this message does not
         * check which values are valid.
         */
        public int type;

        /**
         * Delegates to clear() so that a new instance and a reset instance hold exactly the same
         * defaults.
         */
        public PageRequest() {
            clear();
        }

        /**
         * Zeroes both ints and sets cachedSize to -1, which marks any size cached by
         * getSerializedSize as stale; it returns this so that a reset can be chained into further
         * calls.
         */
        public PageRequest clear() {
            pageId = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in field-number order, and only those that are non-zero. For example,
         * pageId 5 with type 0 encodes as the two bytes 0x08 0x05: tag 8, then the varint 5.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.pageId != 0) {
                output.writeInt32(1, this.pageId);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            // The base MessageNano writes nothing further, so the bytes above are the whole
            // message.
            super.writeTo(output);
        }

        /**
         * Must add up exactly what writeTo emits. It starts from the base size, which is 0 for a
         * plain MessageNano; for pageId 5 alone, computeInt32Size(1, 5) gives 1 tag byte plus 1
         * value byte, 2 in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.pageId != 0) {
                // A negative pageId costs 10 value bytes, because int32 varints are sign-extended
                // to 64 bits before encoding.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageId);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            return size;
        }

        /**
         * Reads tag after tag and overwrites each field it recognises. Called on an instance that
         * already holds values, it merges: a later value on the wire wins over an earlier one, and
         * fields missing from the input are left unchanged.
         */
        @Override
        public PageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 when the input or a pushed limit is exhausted, which is what
                // case 0 relies on to end the loop.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Unknown tags are skipped rather than rejected, so extra fields from a newer
                // sender do no harm. parseUnknownField returns false only for an end-group tag,
                // and that also ends this message.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint read as int32.
                case 8: {
                    this.pageId = input.readInt32();
                    break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0). The same field arriving with another
                // wire type has a different tag, so it falls to default and is skipped.
                case 16: {
                    this.type = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance; malformed or truncated bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static PageRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageRequest(), data);
        }

        /**
         * Reads from the stream's current position up to its end or current limit; unlike the
         * byte[] form, it lets IOException through as is.
         */
        public static PageRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PageRequest().mergeFrom(input);
        }
    }

    /**
     * One hall page: its navigation tabs and toolbar buttons.
     */
    public static final class PageConfig extends MessageNano {
        private static volatile PageConfig[] _emptyArray;

        /**
         * Shared empty PageConfig array, built on first call by the same double-checked scheme
         * used by every message here.
         */
        public static PageConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PageConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Navigation tabs on field 1, repeated. After clear() this is the shared empty NavTab
         * array rather than null, and mergeFrom appends to it instead of replacing it.
         */
        public NavTab[] navList;
        /**
         * Toolbar buttons on field 2, repeated, following the same append-on-merge rule as
         * navList.
         */
        public NavButton[] buttons;
        /**
         * Field 3 string. It must not be null when the message is written or sized, because both
         * methods call equals on it; the empty string counts as absent.
         */
        public String md5;
        /**
         * Field 4; only true is written, so false and a missing field decode the same way.
         */
        public boolean isRemember;

        /**
         * Sets every field to its default through clear(), including the two shared empty arrays.
         */
        public PageConfig() {
            clear();
        }

        /**
         * Points both repeated fields at shared empty arrays instead of null, so writers and
         * readers see length 0 without allocating anything.
         */
        public PageConfig clear() {
            navList = NavTab.emptyArray();
            buttons = NavButton.emptyArray();
            md5 = "";
            isRemember = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null tab is written as its own field-1 entry with a length prefix, and null
         * slots are skipped. An array {tabA, null, tabB} therefore encodes two entries and decodes
         * back to an array of length 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.navList != null && this.navList.length > 0) {
                for (int i = 0; i < this.navList.length; i++) {
                    NavTab element = this.navList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Buttons are written after tabs. mergeFrom accepts the fields in any order, but this
            // order must match computeSerializedSize so that the totals agree.
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    NavButton element = this.buttons[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // An empty md5 is left out entirely, so a reader gets "" back rather than null.
            if (!this.md5.equals("")) {
                output.writeString(3, this.md5);
            }
            if (this.isRemember) {
                output.writeBool(4, this.isRemember);
            }
            super.writeTo(output);
        }

        /**
         * Has to match writeTo byte for byte. writeMessage takes each nested message's length
         * prefix from the size cached here, so a missing or extra term would corrupt the framing
         * of every field that follows.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.navList != null && this.navList.length > 0) {
                for (int i = 0; i < this.navList.length; i++) {
                    NavTab element = this.navList[i];
                    if (element != null) {
                        // computeMessageSize also caches the tab's own size, which writeMessage
                        // later reads back. A tab whose body is 7 bytes costs 1 tag byte + 1
                        // length byte + 7 = 9.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    NavButton element = this.buttons[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!this.md5.equals("")) {
                // String size counts UTF-8 bytes, not Java chars; a 32-character ASCII md5 costs 1
                // + 1 + 32 = 34 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(3, this.md5);
            }
            if (this.isRemember) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isRemember);
            }
            return size;
        }

        /**
         * Repeated fields are read in batches: the code counts each unbroken run of same-tag
         * entries first and reads the whole run into one new array, so the array grows once per
         * run rather than once per element.
         */
        @Override
        public PageConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is field 1, length-delimited (1 << 3 | 2).
                case 10: {
                    // Looks ahead and counts how many consecutive field-1 entries start here,
                    // including the one whose tag was just read, then rewinds the input; three
                    // tabs in a row give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Keeps any tabs already present, so merging a second encoded PageConfig
                    // appends its tabs after the existing ones.
                    int i = this.navList == null ? 0 : this.navList.length;
                    // Makes room for the old and new tabs together; with 2 kept and 3 arriving,
                    // the new array has 5 slots and filling starts at index 2.
                    NavTab[] newArray = new NavTab[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.navList, 0, newArray, 0, i);
                    }
                    // Every entry except the last also consumes the tag that follows it, which the
                    // count has already shown to be another field 1. The last entry leaves the
                    // next tag for the outer loop's readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NavTab();
                        // readMessage pushes a limit equal to the entry's length prefix, so the
                        // nested parse stops at the end of this entry rather than at the end of
                        // the buffer.
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new NavTab();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run has been read, so an exception partway
                    // through leaves the earlier navList in place.
                    this.navList = newArray;
                    break;
                }
                // Tag 18 (2 << 3 | 2) gets the same batched append as tag 10, applied to buttons.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.buttons == null ? 0 : this.buttons.length;
                    NavButton[] newArray = new NavButton[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.buttons, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NavButton();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new NavButton();
                    input.readMessage(newArray[i]);
                    this.buttons = newArray;
                    break;
                }
                case 26: {
                    this.md5 = input.readString();
                    break;
                }
                // Tag 32 is field 4 as a varint; readBool treats any non-zero value as true.
                case 32: {
                    this.isRemember = input.readBool();
                    break;
                }
                }
            }
        }

        /**
         * Builds a fresh PageConfig from a complete encoding; repeated fields start empty, so each
         * contains only what the bytes hold.
         */
        public static PageConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageConfig(), data);
        }

        /**
         * Stream form; when nested, it stops at the limit pushed by the caller.
         */
        public static PageConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PageConfig().mergeFrom(input);
        }
    }

    /**
     * One navigation tab of a hall page and the modules it shows.
     */
    public static final class NavTab extends MessageNano {
        private static volatile NavTab[] _emptyArray;

        /**
         * Also provides the default for PageConfig.navList, so every cleared PageConfig refers to
         * this same array.
         */
        public static NavTab[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NavTab[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Tab id on field 1; 0 is never sent.
         */
        public int id;
        /**
         * Tab label on field 2; it must be non-null while the message is written or sized.
         */
        public String name;
        /**
         * Field 3; written only when true.
         */
        public boolean isDefault;
        /**
         * Field 4 int; this message does not interpret the value.
         */
        public int navStyle;
        /**
         * The tab's modules on field 5. Each Mod carries its own opaque dataByte payload.
         */
        public Mod[] modList;

        public NavTab() {
            clear();
        }

        /**
         * Points modList back at the shared empty Mod array. The old array is dropped rather than
         * emptied, so any caller still holding it keeps its contents.
         */
        public NavTab clear() {
            id = 0;
            name = "";
            isDefault = false;
            navStyle = 0;
            modList = Mod.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Scalars are written first, then the modules. A tab with id 3 and name "Hot" begins 0x08
         * 0x03 0x12 0x03, followed by the three name bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.isDefault) {
                output.writeBool(3, this.isDefault);
            }
            if (this.navStyle != 0) {
                output.writeInt32(4, this.navStyle);
            }
            // Each non-null Mod becomes a separate field-5 entry (tag 42 = 5 << 3 | 2), in array
            // order.
            if (this.modList != null && this.modList.length > 0) {
                for (int i = 0; i < this.modList.length; i++) {
                    Mod element = this.modList[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * A tab's size includes the full bytes of every module, so sizing a tab walks all of its
         * modules and their payloads.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.isDefault) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isDefault);
            }
            if (this.navStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.navStyle);
            }
            if (this.modList != null && this.modList.length > 0) {
                for (int i = 0; i < this.modList.length; i++) {
                    Mod element = this.modList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            return size;
        }

        /**
         * Fields 1 to 4 hold single values, so a repeat on the wire overwrites; field 5 appends.
         */
        @Override
        public NavTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8: field 1, varint.
                case 8: {
                    this.id = input.readInt32();
                    break;
                }
                // Tag 18: field 2, a length-prefixed UTF-8 string.
                case 18: {
                    this.name = input.readString();
                    break;
                }
                // Tag 24 is field 3 read as bool; tag 32 is field 4 read as int32.
                case 24: {
                    this.isDefault = input.readBool();
                    break;
                }
                case 32: {
                    this.navStyle = input.readInt32();
                    break;
                }
                // Tag 42 runs are appended just as PageConfig appends tabs. If modules arrive in
                // two runs split by some other field, both runs are kept in wire order.
                case 42: {
                    // Counts only the current unbroken run of tag 42, for example 2 modules before
                    // the next tag 8.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.modList == null ? 0 : this.modList.length;
                    Mod[] newArray = new Mod[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.modList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Mod();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the final module of the run; the tag after it is left for the outer
                    // loop.
                    newArray[i] = new Mod();
                    input.readMessage(newArray[i]);
                    this.modList = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses one tab on its own, outside any PageConfig.
         */
        public static NavTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NavTab(), data);
        }

        /**
         * Used when a tab is read straight from a stream positioned at its fields.
         */
        public static NavTab parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NavTab().mergeFrom(input);
        }
    }

    /**
     * One sub navigation entry of a tab.
     */
    public static final class NavSection extends MessageNano {
        private static volatile NavSection[] _emptyArray;

        /**
         * Supplies the default for NavSectionList.list.
         */
        public static NavSection[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NavSection[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Section id on field 1; 0 is never sent.
         */
        public int id;
        /**
         * Section label on field 2; it must be non-null while the message is written or sized.
         */
        public String name;
        /**
         * Field 3; written only when true.
         */
        public boolean isDefault;
        /**
         * Field 4 bool; false is the default and costs no bytes.
         */
        public boolean showSelectSex;
        /**
         * Field 5 int; 0 is never sent.
         */
        public int classify;

        public NavSection() {
            clear();
        }

        /**
         * Restores all five fields to 0, false or "", and drops the cached size.
         */
        public NavSection clear() {
            id = 0;
            name = "";
            isDefault = false;
            showSelectSex = false;
            classify = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each of the five fields is skipped at its default. A section with only showSelectSex set
         * encodes as 0x20 0x01: tag 32, then 1.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.isDefault) {
                output.writeBool(3, this.isDefault);
            }
            if (this.showSelectSex) {
                output.writeBool(4, this.showSelectSex);
            }
            if (this.classify != 0) {
                output.writeInt32(5, this.classify);
            }
            super.writeTo(output);
        }

        /**
         * Each true bool adds 2 bytes and each false one adds nothing; an id of 300 adds 1 + 2 =
         * 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.isDefault) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isDefault);
            }
            if (this.showSelectSex) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.showSelectSex);
            }
            if (this.classify != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.classify);
            }
            return size;
        }

        /**
         * Single-valued fields throughout, so a later copy of a field replaces the earlier one.
         */
        @Override
        public NavSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.id = input.readInt32();
                    break;
                }
                case 18: {
                    this.name = input.readString();
                    break;
                }
                // Tags 24, 32 and 40 are fields 3, 4 and 5, all varints (3 << 3, 4 << 3, 5 << 3).
                case 24: {
                    this.isDefault = input.readBool();
                    break;
                }
                case 32: {
                    this.showSelectSex = input.readBool();
                    break;
                }
                case 40: {
                    this.classify = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses one section from a complete encoding.
         */
        public static NavSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NavSection(), data);
        }

        /**
         * Stream form, as NavSectionList uses for each entry through readMessage.
         */
        public static NavSection parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NavSection().mergeFrom(input);
        }
    }

    /**
     * A toolbar button with its icon and route.
     */
    public static final class NavButton extends MessageNano {
        private static volatile NavButton[] _emptyArray;

        /**
         * Supplies the default for PageConfig.buttons.
         */
        public static NavButton[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NavButton[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Icon reference on field 1; only a non-empty string is sent.
         */
        public String buttonIcon;
        /**
         * Route string on field 2, under the same empty-means-absent rule.
         */
        public String router;

        public NavButton() {
            clear();
        }

        /**
         * Both fields go back to "", which is also what they decode to when absent.
         */
        public NavButton clear() {
            buttonIcon = "";
            router = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Both fields are strings, so a button with neither set encodes to zero bytes and parses
         * back equal to a fresh instance.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.buttonIcon.equals("")) {
                output.writeString(1, this.buttonIcon);
            }
            if (!this.router.equals("")) {
                output.writeString(2, this.router);
            }
            super.writeTo(output);
        }

        /**
         * Each non-empty string adds 1 tag byte, a length varint and its UTF-8 bytes; a 20-byte
         * route adds 22.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.buttonIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.buttonIcon);
            }
            if (!this.router.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.router);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 and tag 18 is field 2, both length-delimited; a length prefix that
         * runs past the limit makes readString fail.
         */
        @Override
        public NavButton mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.buttonIcon = input.readString();
                    break;
                }
                case 18: {
                    this.router = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses one button from a complete encoding.
         */
        public static NavButton parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NavButton(), data);
        }

        /**
         * Stream form, used per entry by PageConfig.
         */
        public static NavButton parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NavButton().mergeFrom(input);
        }
    }

    /**
     * One module (card group) of a tab.
     */
    public static final class Mod extends MessageNano {
        private static volatile Mod[] _emptyArray;

        /**
         * Supplies the default for NavTab.modList and ModuleList.list.
         */
        public static Mod[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Mod[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Module id on field 1. ModuleListRequest and NavEntry each carry a modId field of the
         * same int type.
         */
        public int id;
        /**
         * Field 2. This class only stores it; nothing here reads dataByte according to it.
         */
        public int dataType;
        /**
         * Field 3 int; this message does not interpret the value.
         */
        public int style;
        /**
         * Encoded payload on field 4. After clear() it is the library's shared empty byte array,
         * and a zero-length array is never written.
         */
        public byte[] dataByte;
        /**
         * Field 5. Unlike most strings in this file, writeTo and computeSerializedSize accept null
         * here and treat it as empty.
         */
        public String title;
        /**
         * Field 6 int; 0 is never sent.
         */
        public int moreType;

        public Mod() {
            clear();
        }

        /**
         * Uses WireFormatNano.EMPTY_BYTES for dataByte, so clearing many modules allocates no
         * arrays.
         */
        public Mod clear() {
            id = 0;
            dataType = 0;
            style = 0;
            dataByte = WireFormatNano.EMPTY_BYTES;
            title = "";
            moreType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in number order 1 to 6, each skipped at its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (this.dataType != 0) {
                output.writeInt32(2, this.dataType);
            }
            if (this.style != 0) {
                output.writeInt32(3, this.style);
            }
            // Null and empty payloads are both skipped. A 300-byte payload is written as tag 0x22,
            // a two-byte length varint (0xAC 0x02) and then the 300 bytes.
            if (this.dataByte != null && this.dataByte.length > 0) {
                output.writeBytes(4, this.dataByte);
            }
            // The null test comes first, so equals is never called on a null title.
            if (this.title != null && !this.title.equals("")) {
                output.writeString(5, this.title);
            }
            if (this.moreType != 0) {
                output.writeInt32(6, this.moreType);
            }
            super.writeTo(output);
        }

        /**
         * Uses the same null and empty tests as writeTo, so the two cannot disagree about which
         * fields are present.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.dataType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.dataType);
            }
            if (this.style != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.style);
            }
            if (this.dataByte != null && this.dataByte.length > 0) {
                // computeBytesSize counts the tag, the length varint and the data; for the
                // 300-byte payload that is 1 + 2 + 300 = 303.
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.dataByte);
            }
            if (this.title != null && !this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if (this.moreType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.moreType);
            }
            return size;
        }

        /**
         * A later field 4 replaces the earlier payload entirely; payloads are never joined
         * together.
         */
        @Override
        public Mod mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 8, 16 and 24 are the varint fields 1, 2 and 3.
                case 8: {
                    this.id = input.readInt32();
                    break;
                }
                case 16: {
                    this.dataType = input.readInt32();
                    break;
                }
                case 24: {
                    this.style = input.readInt32();
                    break;
                }
                // Tag 34 is field 4 (4 << 3 | 2), read as raw bytes without parsing them.
                case 34: {
                    this.dataByte = input.readBytes();
                    break;
                }
                // Tag 42 is field 5 as a string; tag 48 is field 6 as a varint.
                case 42: {
                    this.title = input.readString();
                    break;
                }
                case 48: {
                    this.moreType = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a module on its own, for example one taken from a ModuleList.
         */
        public static Mod parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Mod(), data);
        }

        /**
         * Stream form, used per entry by NavTab and ModuleList.
         */
        public static Mod parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Mod().mergeFrom(input);
        }
    }

    /**
     * Asks for the modules of a tab (phome HomeMod).
     */
    public static final class NavRequest extends MessageNano {
        private static volatile NavRequest[] _emptyArray;

        public static NavRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NavRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Tab id on field 1; 0 is never sent.
         */
        public int navId;
        /**
         * Sub-tab id on field 2; sending 0 is the same as leaving it out.
         */
        public int subNavId;

        public NavRequest() {
            clear();
        }

        /**
         * Zeroes both ids and drops the cached size.
         */
        public NavRequest clear() {
            navId = 0;
            subNavId = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * navId 12 with subNavId 0 encodes as 0x08 0x0C and nothing else.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.navId != 0) {
                output.writeInt32(1, this.navId);
            }
            if (this.subNavId != 0) {
                output.writeInt32(2, this.subNavId);
            }
            super.writeTo(output);
        }

        /**
         * Each non-negative int costs at most 1 + 5 bytes and a negative one 1 + 10, so the whole
         * message is at most 22 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.navId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.navId);
            }
            if (this.subNavId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.subNavId);
            }
            return size;
        }

        /**
         * Same two-field layout as PageRequest, with both fields read as int32 varints.
         */
        @Override
        public NavRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 and tag 16 is field 2, both varints.
                case 8: {
                    this.navId = input.readInt32();
                    break;
                }
                case 16: {
                    this.subNavId = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete encoding; empty input gives both ids as 0.
         */
        public static NavRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NavRequest(), data);
        }

        /**
         * Stream form; reads until the stream's end or current limit.
         */
        public static NavRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NavRequest().mergeFrom(input);
        }
    }

    /**
     * Asks for the modules of a tab or sub tab.
     */
    public static final class ModuleListRequest extends MessageNano {
        private static volatile ModuleListRequest[] _emptyArray;

        public static ModuleListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModuleListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Tab id on field 1.
         */
        public int navId;
        /**
         * Sub-tab id on field 2.
         */
        public int subNavId;
        /**
         * Module id on field 3.
         */
        public int modId;
        /**
         * Field 4 int, sent only when non-zero, so a value of 0 adds no bytes.
         */
        public int index;
        /**
         * Field 5 bool; only true is written.
         */
        public boolean isEnd;
        /**
         * Field 6 int; 0 is never sent.
         */
        public int classify;

        public ModuleListRequest() {
            clear();
        }

        /**
         * Returns all six fields to 0 or false.
         */
        public ModuleListRequest clear() {
            navId = 0;
            subNavId = 0;
            modId = 0;
            index = 0;
            isEnd = false;
            classify = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes in field order 1 to 6. A request with navId 1, modId 2 and index 20 encodes as 08
         * 01 18 02 20 14.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.navId != 0) {
                output.writeInt32(1, this.navId);
            }
            if (this.subNavId != 0) {
                output.writeInt32(2, this.subNavId);
            }
            if (this.modId != 0) {
                output.writeInt32(3, this.modId);
            }
            if (this.index != 0) {
                output.writeInt32(4, this.index);
            }
            // isEnd set to true costs two bytes (0x28 0x01); false costs none.
            if (this.isEnd) {
                output.writeBool(5, this.isEnd);
            }
            if (this.classify != 0) {
                output.writeInt32(6, this.classify);
            }
            super.writeTo(output);
        }

        /**
         * For the example above the total is 2 + 2 + 2 = 6, matching the bytes writeTo produces.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.navId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.navId);
            }
            if (this.subNavId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.subNavId);
            }
            if (this.modId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.modId);
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.index);
            }
            if (this.isEnd) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isEnd);
            }
            if (this.classify != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.classify);
            }
            return size;
        }

        /**
         * Every field is single-valued; a repeated tag overwrites the earlier value.
         */
        @Override
        public ModuleListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.navId = input.readInt32();
                    break;
                }
                case 16: {
                    this.subNavId = input.readInt32();
                    break;
                }
                // Tags 24 and 32 are fields 3 and 4 as varints.
                case 24: {
                    this.modId = input.readInt32();
                    break;
                }
                case 32: {
                    this.index = input.readInt32();
                    break;
                }
                // Tag 40 is field 5 read as bool; tag 48 is field 6 read as int32.
                case 40: {
                    this.isEnd = input.readBool();
                    break;
                }
                case 48: {
                    this.classify = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete encoding into a fresh request.
         */
        public static ModuleListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModuleListRequest(), data);
        }

        /**
         * Stream form; consumes up to the stream's end or current limit.
         */
        public static ModuleListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModuleListRequest().mergeFrom(input);
        }
    }

    /**
     * The modules of a tab.
     */
    public static final class ModuleList extends MessageNano {
        private static volatile ModuleList[] _emptyArray;

        public static ModuleList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModuleList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Modules in wire order on field 1; after clear() this is the shared empty Mod array.
         */
        public Mod[] list;

        public ModuleList() {
            clear();
        }

        /**
         * Replaces list with the shared empty array; entries from before the call are not
         * modified.
         */
        public ModuleList clear() {
            list = Mod.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null module is framed with tag 0x0A and its cached length. An array {m, null}
         * emits one entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    Mod element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * An empty or null list adds nothing, so an empty ModuleList is zero bytes long.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    Mod element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Only tag 10 is known; every other field is skipped.
         */
        @Override
        public ModuleList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the unbroken run of tag 10 ahead. With 4 modules in a row it returns
                    // 4, and list grows once by 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    Mod[] newArray = new Mod[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Reads modules 0 to n-2 of the run, each followed by its tag, which the count
                    // has already shown to be 10.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Mod();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the last module of the run without consuming the tag that follows it.
                    newArray[i] = new Mod();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete list; a zero-length input gives an empty list, not null.
         */
        public static ModuleList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModuleList(), data);
        }

        /**
         * Stream form, for a list embedded in a larger stream.
         */
        public static ModuleList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModuleList().mergeFrom(input);
        }
    }

    /**
     * Asks for the data of one module (phome HomeCtrlBtn).
     */
    public static final class NavEntry extends MessageNano {
        private static volatile NavEntry[] _emptyArray;

        public static NavEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NavEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Tab id on field 1.
         */
        public int navId;
        /**
         * Sub-tab id on field 2.
         */
        public int subNavId;
        /**
         * Module id on field 3.
         */
        public int modId;
        /**
         * Field 4 int.
         */
        public int index;
        /**
         * Field 5 int; 0 is never sent.
         */
        public int moreRule;
        /**
         * Field 6 int; 0 is never sent.
         */
        public int modClassify;

        public NavEntry() {
            clear();
        }

        /**
         * Zeroes all six ints and invalidates the cached size.
         */
        public NavEntry clear() {
            navId = 0;
            subNavId = 0;
            modId = 0;
            index = 0;
            moreRule = 0;
            modClassify = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Six int fields in number order, each skipped at 0; navId 2 with moreRule 1 gives 08 02
         * 28 01.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.navId != 0) {
                output.writeInt32(1, this.navId);
            }
            if (this.subNavId != 0) {
                output.writeInt32(2, this.subNavId);
            }
            if (this.modId != 0) {
                output.writeInt32(3, this.modId);
            }
            if (this.index != 0) {
                output.writeInt32(4, this.index);
            }
            if (this.moreRule != 0) {
                output.writeInt32(5, this.moreRule);
            }
            if (this.modClassify != 0) {
                output.writeInt32(6, this.modClassify);
            }
            super.writeTo(output);
        }

        /**
         * Each field adds 2 bytes for values 1 to 127, so a fully set request with small values is
         * 12 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.navId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.navId);
            }
            if (this.subNavId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.subNavId);
            }
            if (this.modId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.modId);
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.index);
            }
            if (this.moreRule != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.moreRule);
            }
            if (this.modClassify != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.modClassify);
            }
            return size;
        }

        /**
         * Fields 1 to 4 and 6 match ModuleListRequest's numbering and wire types. Field 5 is an
         * int here where ModuleListRequest has a bool, though both use tag 40.
         */
        @Override
        public NavEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints.
                case 8: {
                    this.navId = input.readInt32();
                    break;
                }
                case 16: {
                    this.subNavId = input.readInt32();
                    break;
                }
                case 24: {
                    this.modId = input.readInt32();
                    break;
                }
                case 32: {
                    this.index = input.readInt32();
                    break;
                }
                // Tag 40 is field 5 read as int32, not bool; tag 48 is field 6.
                case 40: {
                    this.moreRule = input.readInt32();
                    break;
                }
                case 48: {
                    this.modClassify = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete encoding into a fresh entry.
         */
        public static NavEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NavEntry(), data);
        }

        /**
         * Stream form; reads up to the stream's end or current limit.
         */
        public static NavEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NavEntry().mergeFrom(input);
        }
    }

    /**
     * The data of one module: dataType tells which message dataByte holds.
     */
    public static final class RouteItem extends MessageNano {
        private static volatile RouteItem[] _emptyArray;

        public static RouteItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RouteItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. This class stores the value but never reads it; the caller uses it to pick the
         * parser for dataByte.
         */
        public int dataType;
        /**
         * Encoded payload on field 2; it starts as the shared empty byte array.
         */
        public byte[] dataByte;
        /**
         * Field 3 int64; 0 is never sent.
         */
        public long commentId;
        /** The module's title with this data (a nearby list with nobody in it has its notice here). */
        public String title;
        /** The card style that draws this data (0: the module keeps its own; a tag's page has none of its own). */
        public int style;

        public RouteItem() {
            clear();
        }

        /**
         * title and style return to "" and 0, so an absent field 5 also decodes as style 0.
         */
        public RouteItem clear() {
            dataType = 0;
            dataByte = WireFormatNano.EMPTY_BYTES;
            commentId = 0L;
            title = "";
            style = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in number order 1 to 5, each only when it differs from its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.dataType != 0) {
                output.writeInt32(1, this.dataType);
            }
            // Compares by content, not identity: any zero-length array equals EMPTY_BYTES and is
            // skipped, while an array holding a single zero byte is written as 0x12 0x01 0x00.
            if (!java.util.Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.dataByte);
            }
            // commentId is an int64 varint; a negative value takes 10 bytes.
            if (this.commentId != 0L) {
                output.writeInt64(3, this.commentId);
            }
            if (!this.title.equals("")) {
                output.writeString(4, this.title);
            }
            if (this.style != 0) {
                output.writeInt32(5, this.style);
            }
            super.writeTo(output);
        }

        /**
         * Uses the same content comparison for dataByte as writeTo, which keeps the two methods in
         * step.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.dataType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.dataType);
            }
            if (!java.util.Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.dataByte);
            }
            if (this.commentId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.commentId);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            }
            if (this.style != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.style);
            }
            return size;
        }

        /**
         * Every field is single-valued, so a later copy replaces an earlier one.
         */
        @Override
        public RouteItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8: field 1, read as int32.
                case 8: {
                    this.dataType = input.readInt32();
                    break;
                }
                // Tag 18 is field 2, length-delimited; the payload is stored as raw bytes, and a
                // second field 2 replaces the first.
                case 18: {
                    this.dataByte = input.readBytes();
                    break;
                }
                // Tag 24 is field 3, read as int64, so values beyond the int range survive.
                case 24: {
                    this.commentId = input.readInt64();
                    break;
                }
                // Tag 34 is field 4 as a string; tag 40 is field 5 as a varint.
                case 34: {
                    this.title = input.readString();
                    break;
                }
                case 40: {
                    this.style = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses one module's data reply from a complete encoding.
         */
        public static RouteItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RouteItem(), data);
        }

        /**
         * Stream form; reads until the stream's end or current limit.
         */
        public static RouteItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RouteItem().mergeFrom(input);
        }
    }

    /**
     * Clears the hall footprint; sent with its defaults.
     */
    public static final class TypeInfo extends MessageNano {
        private static volatile TypeInfo[] _emptyArray;

        public static TypeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TypeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int; with the default 0 the message encodes to zero bytes.
         */
        public int type;

        public TypeInfo() {
            clear();
        }

        /**
         * Resets type to 0 and drops the cached size.
         */
        public TypeInfo clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * type 2 encodes as 08 02; type 0 writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            super.writeTo(output);
        }

        /**
         * Either 0, or 1 tag byte plus the varint length of type.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            return size;
        }

        /**
         * Only tag 8 is known; every other field is skipped.
         */
        @Override
        public TypeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.type = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete encoding; empty input gives type 0.
         */
        public static TypeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TypeInfo(), data);
        }

        /**
         * Stream form.
         */
        public static TypeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TypeInfo().mergeFrom(input);
        }
    }

    /**
     * Reply to ClearHomeFootPrint.
     */
    public static final class FlagConfig extends MessageNano {
        private static volatile FlagConfig[] _emptyArray;

        public static FlagConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlagConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 bool. false and absent decode alike, so an empty reply reads as false.
         */
        public boolean flag;

        public FlagConfig() {
            clear();
        }

        /**
         * Resets flag to false and drops the cached size.
         */
        public FlagConfig clear() {
            flag = false;
            cachedSize = -1;
            return this;
        }

        /**
         * true encodes as 08 01; false writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.flag) {
                output.writeBool(1, this.flag);
            }
            super.writeTo(output);
        }

        /**
         * The result is 2 when flag is true and 0 otherwise.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.flag);
            }
            return size;
        }

        /**
         * Only tag 8 is known.
         */
        @Override
        public FlagConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // readBool gives true for any non-zero varint, so a sender's 2 also reads as true.
                case 8: {
                    this.flag = input.readBool();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete reply; zero bytes give flag false.
         */
        public static FlagConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlagConfig(), data);
        }

        /**
         * Stream form.
         */
        public static FlagConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FlagConfig().mergeFrom(input);
        }
    }

    /**
     * Where the user is.
     */
    public static final class AddressInfo extends MessageNano {
        private static volatile AddressInfo[] _emptyArray;

        public static AddressInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddressInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 double. On the wire it is always 8 bytes plus a 1-byte tag, whatever its value.
         */
        public double latitude;
        /**
         * Field 2 double, encoded the same way as latitude.
         */
        public double longitude;
        /**
         * Fields 3 to 6 are strings sent only when non-empty; none of them may be null while the
         * message is written or sized.
         */
        public String province;
        public String municipality;
        public String county;
        public String addressDetail;

        public AddressInfo() {
            clear();
        }

        /**
         * 0D resets both coordinates to positive zero, which is the value the writers treat as
         * absent.
         */
        public AddressInfo clear() {
            latitude = 0D;
            longitude = 0D;
            province = "";
            municipality = "";
            county = "";
            addressDetail = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Coordinates are compared by bit pattern rather than by value. 0.0 is skipped, but -0.0
         * (bits 0x8000000000000000) is written, and so is NaN, whose bits also differ from those
         * of 0.0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0D)) {
                // writeDouble emits tag 0x09 and then the 8 little-endian bytes of the value.
                output.writeDouble(1, this.latitude);
            }
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0D)) {
                output.writeDouble(2, this.longitude);
            }
            if (!this.province.equals("")) {
                output.writeString(3, this.province);
            }
            if (!this.municipality.equals("")) {
                output.writeString(4, this.municipality);
            }
            if (!this.county.equals("")) {
                output.writeString(5, this.county);
            }
            if (!this.addressDetail.equals("")) {
                output.writeString(6, this.addressDetail);
            }
            super.writeTo(output);
        }

        /**
         * Each coordinate that counts as set adds 1 + 8 = 9 bytes; both set give 18 before any
         * strings.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.latitude);
            }
            if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.longitude);
            }
            if (!this.province.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.province);
            }
            if (!this.municipality.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.municipality);
            }
            if (!this.county.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.county);
            }
            if (!this.addressDetail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.addressDetail);
            }
            return size;
        }

        /**
         * Every field is single-valued; a later copy of a field replaces the earlier one.
         */
        @Override
        public AddressInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 9 is field 1 with wire type 1, a fixed 64-bit value (1 << 3 | 1).
                case 9: {
                    this.latitude = input.readDouble();
                    break;
                }
                // Tag 17 is field 2 with wire type 1 (2 << 3 | 1).
                case 17: {
                    this.longitude = input.readDouble();
                    break;
                }
                // Tags 26, 34, 42 and 50 are fields 3 to 6, all length-delimited strings.
                case 26: {
                    this.province = input.readString();
                    break;
                }
                case 34: {
                    this.municipality = input.readString();
                    break;
                }
                case 42: {
                    this.county = input.readString();
                    break;
                }
                case 50: {
                    this.addressDetail = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete address; missing strings come back as "", not null.
         */
        public static AddressInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddressInfo(), data);
        }

        /**
         * Stream form, which LocationResult reaches through readMessage.
         */
        public static AddressInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AddressInfo().mergeFrom(input);
        }
    }

    /**
     * Sent with PeopleNearby.
     */
    public static final class LocationResult extends MessageNano {
        private static volatile LocationResult[] _emptyArray;

        public static LocationResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocationResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Nested address on field 1. null means absent, and clear() sets null rather than an empty
         * AddressInfo.
         */
        public AddressInfo info;

        public LocationResult() {
            clear();
        }

        /**
         * Drops the nested address and the cached size.
         */
        public LocationResult clear() {
            info = null;
            cachedSize = -1;
            return this;
        }

        /**
         * A non-null address is written even when all its fields are defaults, as 0x0A 0x00, so
         * its presence survives a round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            super.writeTo(output);
        }

        /**
         * The empty-address case costs 2 bytes, the tag and a zero length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            return size;
        }

        /**
         * Only tag 10 is known; other fields are skipped.
         */
        @Override
        public LocationResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Creates the address the first time the field is seen, then merges into it. A
                // second field 1 updates the same AddressInfo instead of replacing it, so fields
                // missing from the second copy keep their earlier values.
                case 10: {
                    if (this.info == null) {
                        this.info = new AddressInfo();
                    }
                    input.readMessage(this.info);
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete encoding; info stays null unless field 1 is present.
         */
        public static LocationResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocationResult(), data);
        }

        /**
         * Stream form.
         */
        public static LocationResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LocationResult().mergeFrom(input);
        }
    }

    /**
     * Reply to PeopleNearby: how long until the next report.
     */
    public static final class IntervalConfig extends MessageNano {
        private static volatile IntervalConfig[] _emptyArray;

        public static IntervalConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IntervalConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int; this message does not state its units.
         */
        public int interval;

        public IntervalConfig() {
            clear();
        }

        /**
         * Resets interval to 0 and drops the cached size.
         */
        public IntervalConfig clear() {
            interval = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * interval 300 encodes as 08 AC 02, with the value taking two varint bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.interval != 0) {
                output.writeInt32(1, this.interval);
            }
            super.writeTo(output);
        }

        /**
         * For 300 the size is 1 + 2 = 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.interval != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.interval);
            }
            return size;
        }

        /**
         * Only tag 8 is known; any other field is skipped.
         */
        @Override
        public IntervalConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.interval = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete reply; zero bytes give interval 0.
         */
        public static IntervalConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntervalConfig(), data);
        }

        /**
         * Stream form.
         */
        public static IntervalConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IntervalConfig().mergeFrom(input);
        }
    }

    /**
     * A message with no fields: it encodes to zero bytes, and parsing accepts and discards
     * whatever well-formed fields arrive.
     */
    public static final class EmptyRequest extends MessageNano {
        private static volatile EmptyRequest[] _emptyArray;

        public static EmptyRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyRequest() {
            clear();
        }

        /**
         * There is only the size cache to reset.
         */
        public EmptyRequest clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Writes nothing beyond what the base class adds, which here is nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Returns the base size, which is 0 for this message.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Every tag other than 0 goes to default and is skipped, so the parse ends only at the end
         * of input or at an end-group tag.
         */
        @Override
        public EmptyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * Any well-formed byte array, including an empty one, parses to an equivalent instance.
         */
        public static EmptyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest(), data);
        }

        /**
         * Consumes the stream up to its end or current limit.
         */
        public static EmptyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyRequest().mergeFrom(input);
        }
    }

    /**
     * A message with no fields, the reply-side twin of EmptyRequest; it too encodes to zero bytes.
     */
    public static final class EmptyResponse extends MessageNano {
        private static volatile EmptyResponse[] _emptyArray;

        public static EmptyResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyResponse() {
            clear();
        }

        /**
         * Resets only the size cache.
         */
        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Emits no bytes of its own.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Adds nothing to the base size of 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field it meets until readTag returns 0.
         */
        @Override
        public EmptyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * An empty reply body parses without error into this instance.
         */
        public static EmptyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse(), data);
        }

        /**
         * Stream form.
         */
        public static EmptyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyResponse().mergeFrom(input);
        }
    }

    /**
     * Asks for the distance to a friend.
     */
    public static final class FriendRequest extends MessageNano {
        private static volatile FriendRequest[] _emptyArray;

        public static FriendRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FriendRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int64; 0 is never sent, so a request without a friend id is zero bytes.
         */
        public long friendId;

        public FriendRequest() {
            clear();
        }

        /**
         * Resets friendId to 0L and drops the cached size.
         */
        public FriendRequest clear() {
            friendId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * friendId 1 encodes as 08 01. Larger ids take more varint bytes, and negative ones take
         * 10.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.friendId != 0L) {
                output.writeInt64(1, this.friendId);
            }
            super.writeTo(output);
        }

        /**
         * 1 tag byte plus 1 to 10 varint bytes, or 0 when friendId is 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.friendId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
            }
            return size;
        }

        /**
         * Only tag 8 is known.
         */
        @Override
        public FriendRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Read as int64 to match the field's 64-bit type.
                case 8: {
                    this.friendId = input.readInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete request.
         */
        public static FriendRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FriendRequest(), data);
        }

        /**
         * Stream form.
         */
        public static FriendRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FriendRequest().mergeFrom(input);
        }
    }

    /**
     * Reply to FriendDistance.
     */
    public static final class DistanceInfo extends MessageNano {
        private static volatile DistanceInfo[] _emptyArray;

        public static DistanceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DistanceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int; this message does not state its units.
         */
        public int distance;

        public DistanceInfo() {
            clear();
        }

        /**
         * Resets distance to 0 and drops the cached size.
         */
        public DistanceInfo clear() {
            distance = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * 0 is not written, so a distance of 0 and an empty reply decode the same way.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.distance != 0) {
                output.writeInt32(1, this.distance);
            }
            super.writeTo(output);
        }

        /**
         * A negative distance costs 1 + 10 bytes, because int32 varints are sign-extended.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.distance != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.distance);
            }
            return size;
        }

        /**
         * Only tag 8 is known; other fields are skipped.
         */
        @Override
        public DistanceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.distance = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete reply.
         */
        public static DistanceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DistanceInfo(), data);
        }

        /**
         * Stream form.
         */
        public static DistanceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DistanceInfo().mergeFrom(input);
        }
    }

    /**
     * One user shown on a hall card.
     */
    public static final class UserProfile extends MessageNano {
        private static volatile UserProfile[] _emptyArray;

        /**
         * Supplies the default for UserList.list.
         */
        public static UserProfile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserProfile[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * User id on field 1, int64.
         */
        public long id;
        /**
         * Fields 2, 3, 5 and 6 are strings; each must be non-null while the message is written or
         * sized.
         */
        public String name;
        public String icon;
        /**
         * Field 4 int; 0 is never sent.
         */
        public int sex;
        public String signature;
        public String municipality;
        /**
         * Field 7 int.
         */
        public int distances;
        /**
         * Field 8 int64.
         */
        public long roomId;
        /**
         * Field 9 int64; this message does not interpret the value.
         */
        public long flag;
        /**
         * Field 10; written only when true.
         */
        public boolean isOnline;
        /**
         * Field 11, repeated strings; after clear() it is the library's shared empty string array.
         */
        public String[] billIcon;
        /**
         * Field 12, a nested message; null means absent.
         */
        public OrderInfo orderInfo;
        /**
         * Field 13 string.
         */
        public String coverPic;
        /**
         * Field 14 int.
         */
        public int fans;

        public UserProfile() {
            clear();
        }

        /**
         * billIcon gets the shared empty string array and orderInfo gets null, so a fresh profile
         * allocates no nested objects.
         */
        public UserProfile clear() {
            id = 0L;
            name = "";
            icon = "";
            sex = 0;
            signature = "";
            municipality = "";
            distances = 0;
            roomId = 0L;
            flag = 0L;
            isOnline = false;
            billIcon = WireFormatNano.EMPTY_STRING_ARRAY;
            orderInfo = null;
            coverPic = "";
            fans = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in number order 1 to 14, each skipped at its default. Every tag fits
         * in one byte, since the largest, 14 << 3 | 0 = 112, is below 128.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(3, this.icon);
            }
            if (this.sex != 0) {
                output.writeInt32(4, this.sex);
            }
            if (!this.signature.equals("")) {
                output.writeString(5, this.signature);
            }
            if (!this.municipality.equals("")) {
                output.writeString(6, this.municipality);
            }
            if (this.distances != 0) {
                output.writeInt32(7, this.distances);
            }
            if (this.roomId != 0L) {
                output.writeInt64(8, this.roomId);
            }
            if (this.flag != 0L) {
                output.writeInt64(9, this.flag);
            }
            if (this.isOnline) {
                output.writeBool(10, this.isOnline);
            }
            // Each non-null icon is its own field-11 entry (tag 90). A null element is dropped, so
            // {"a", null, "b"} parses back as {"a", "b"}.
            if (this.billIcon != null && this.billIcon.length > 0) {
                for (int i = 0; i < this.billIcon.length; i++) {
                    if (this.billIcon[i] != null) {
                        output.writeString(11, this.billIcon[i]);
                    }
                }
            }
            // orderInfo is written whenever it is non-null, even when all its fields are defaults.
            if (this.orderInfo != null) {
                output.writeMessage(12, this.orderInfo);
            }
            if (!this.coverPic.equals("")) {
                output.writeString(13, this.coverPic);
            }
            if (this.fans != 0) {
                output.writeInt32(14, this.fans);
            }
            super.writeTo(output);
        }

        /**
         * Has to agree with writeTo field by field, including the rule that null icons are
         * skipped.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
            }
            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.signature);
            }
            if (!this.municipality.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.municipality);
            }
            if (this.distances != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.distances);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
            }
            if (this.flag != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.flag);
            }
            if (this.isOnline) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.isOnline);
            }
            // Repeated strings are sized without their tags, then one tag byte is added per
            // written element, since tag 90 fits in one byte. Two icons of 10 and 20 ASCII bytes
            // give (1 + 10) + (1 + 20) + 2 = 34.
            if (this.billIcon != null && this.billIcon.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.billIcon.length; i++) {
                    // Null elements add neither to dataCount nor to dataSize, matching the skip in
                    // writeTo.
                    if (this.billIcon[i] != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(this.billIcon[i]);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (this.orderInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.orderInfo);
            }
            if (!this.coverPic.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.coverPic);
            }
            if (this.fans != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.fans);
            }
            return size;
        }

        /**
         * Scalars overwrite, billIcon appends, and orderInfo merges into any instance already
         * present.
         */
        @Override
        public UserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1, read as int64.
                case 8: {
                    this.id = input.readInt64();
                    break;
                }
                // Tags 18, 26, 42 and 50 are the string fields 2, 3, 5 and 6; tag 32 is field 4 as
                // a varint.
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 26: {
                    this.icon = input.readString();
                    break;
                }
                case 32: {
                    this.sex = input.readInt32();
                    break;
                }
                case 42: {
                    this.signature = input.readString();
                    break;
                }
                case 50: {
                    this.municipality = input.readString();
                    break;
                }
                // Tags 56, 64, 72 and 80 are the varint fields 7 to 10. 64 and 72 read 64-bit
                // values, and 80 reads a bool.
                case 56: {
                    this.distances = input.readInt32();
                    break;
                }
                case 64: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 72: {
                    this.flag = input.readInt64();
                    break;
                }
                case 80: {
                    this.isOnline = input.readBool();
                    break;
                }
                // Tag 90 is field 11. The run of consecutive icons is counted and appended after
                // any icons already held.
                case 90: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    int i = this.billIcon == null ? 0 : this.billIcon.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.billIcon, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        // Strings are read directly into the array, with no wrapper object per
                        // element.
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.billIcon = newArray;
                    break;
                }
                // Tag 98 is field 12 (12 << 3 | 2). orderInfo is created once and merged into by
                // any later copies.
                case 98: {
                    if (this.orderInfo == null) {
                        this.orderInfo = new OrderInfo();
                    }
                    input.readMessage(this.orderInfo);
                    break;
                }
                // Tag 106 is field 13 as a string; tag 112 is field 14 as a varint.
                case 106: {
                    this.coverPic = input.readString();
                    break;
                }
                case 112: {
                    this.fans = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete profile; any absent nested orderInfo stays null.
         */
        public static UserProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserProfile(), data);
        }

        /**
         * Stream form, used per entry by UserList and for RoomInfo.player.
         */
        public static UserProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserProfile().mergeFrom(input);
        }
    }

    /**
     * The skill order a user offers.
     */
    public static final class OrderInfo extends MessageNano {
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

        /**
         * Field 1 int.
         */
        public int skillId;
        /**
         * Field 2 int; a negative value costs 10 value bytes on the wire.
         */
        public int gold;
        /**
         * Field 3 int.
         */
        public int orderNum;
        /**
         * Field 4 string, the only length-delimited field here; it must be non-null while the
         * message is written or sized.
         */
        public String voiceUrl;
        /**
         * Field 5 int.
         */
        public int voiceTime;

        public OrderInfo() {
            clear();
        }

        /**
         * Returns all five fields to 0 or "".
         */
        public OrderInfo clear() {
            skillId = 0;
            gold = 0;
            orderNum = 0;
            voiceUrl = "";
            voiceTime = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each field is written only when it differs from its default, in order 1 to 5.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.gold != 0) {
                output.writeInt32(2, this.gold);
            }
            if (this.orderNum != 0) {
                output.writeInt32(3, this.orderNum);
            }
            if (!this.voiceUrl.equals("")) {
                output.writeString(4, this.voiceUrl);
            }
            if (this.voiceTime != 0) {
                output.writeInt32(5, this.voiceTime);
            }
            super.writeTo(output);
        }

        /**
         * A fully set order with small numbers and a 40-byte URL is 2 + 2 + 2 + 42 + 2 = 50 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gold);
            }
            if (this.orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.orderNum);
            }
            if (!this.voiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.voiceUrl);
            }
            if (this.voiceTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.voiceTime);
            }
            return size;
        }

        /**
         * Every field is single-valued; a later copy replaces an earlier one.
         */
        @Override
        public OrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 8, 16 and 24 are fields 1 to 3 as varints.
                case 8: {
                    this.skillId = input.readInt32();
                    break;
                }
                case 16: {
                    this.gold = input.readInt32();
                    break;
                }
                case 24: {
                    this.orderNum = input.readInt32();
                    break;
                }
                // Tag 34 is field 4 as a string; tag 40 is field 5 as a varint.
                case 34: {
                    this.voiceUrl = input.readString();
                    break;
                }
                case 40: {
                    this.voiceTime = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete order.
         */
        public static OrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OrderInfo(), data);
        }

        /**
         * Stream form, which UserProfile reaches through readMessage.
         */
        public static OrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OrderInfo().mergeFrom(input);
        }
    }

    /**
     * One room shown on a hall card.
     */
    public static final class RoomInfo extends MessageNano {
        private static volatile RoomInfo[] _emptyArray;

        /**
         * Supplies the default for RoomList.list.
         */
        public static RoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int64.
         */
        public long id;
        /**
         * Field 2 int64.
         */
        public long roomId;
        /**
         * Field 3 int64.
         */
        public long ownerId;
        public String name;
        public String coverPic;
        /**
         * Field 6 int; 0 is never sent.
         */
        public int pattern;
        /**
         * Field 7, a nested UserProfile; null means absent.
         */
        public UserProfile player;
        public String icon;
        /**
         * Field 9 int.
         */
        public int heat;
        /**
         * Field 10, a nested RoomHost; null means absent.
         */
        public RoomHost host;
        public int onlineNum;
        /**
         * Field 12 int64.
         */
        public long lastTime;
        public String label;
        /**
         * Field 14 int64; this message does not interpret the value.
         */
        public long flags;
        /**
         * Field 15, the last field with a one-byte tag (15 << 3 | 0 = 120).
         */
        public long shortId;
        /**
         * Field 16, the first field whose tag takes two bytes.
         */
        public String roomImage;
        /**
         * Field 17 int64.
         */
        public long id2;
        /**
         * Field 18; written only when true.
         */
        public boolean hasPasswd;
        public int sex;
        /**
         * Field 20, a nested ClanInfo; null means absent.
         */
        public ClanInfo clan;

        public RoomInfo() {
            clear();
        }

        /**
         * Sets the nested player, host and clan to null, not to empty instances, so writeTo leaves
         * them out until they are assigned.
         */
        public RoomInfo clear() {
            id = 0L;
            roomId = 0L;
            ownerId = 0L;
            name = "";
            coverPic = "";
            pattern = 0;
            player = null;
            icon = "";
            heat = 0;
            host = null;
            onlineNum = 0;
            lastTime = 0L;
            label = "";
            flags = 0L;
            shortId = 0L;
            roomImage = "";
            id2 = 0L;
            hasPasswd = false;
            sex = 0;
            clan = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 15 use one-byte tags and fields 16 to 20 use two; roomImage's tag 130
         * encodes as 0x82 0x01.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (this.roomId != 0L) {
                output.writeInt64(2, this.roomId);
            }
            if (this.ownerId != 0L) {
                output.writeInt64(3, this.ownerId);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (!this.coverPic.equals("")) {
                output.writeString(5, this.coverPic);
            }
            if (this.pattern != 0) {
                output.writeInt32(6, this.pattern);
            }
            // A nested UserProfile is written in full under field 7, including its own OrderInfo.
            if (this.player != null) {
                output.writeMessage(7, this.player);
            }
            if (!this.icon.equals("")) {
                output.writeString(8, this.icon);
            }
            if (this.heat != 0) {
                output.writeInt32(9, this.heat);
            }
            // host is written whenever non-null; an empty RoomHost costs 2 bytes, a tag and a zero
            // length.
            if (this.host != null) {
                output.writeMessage(10, this.host);
            }
            if (this.onlineNum != 0) {
                output.writeInt32(11, this.onlineNum);
            }
            if (this.lastTime != 0L) {
                output.writeInt64(12, this.lastTime);
            }
            if (!this.label.equals("")) {
                output.writeString(13, this.label);
            }
            if (this.flags != 0L) {
                output.writeInt64(14, this.flags);
            }
            if (this.shortId != 0L) {
                output.writeInt64(15, this.shortId);
            }
            if (!this.roomImage.equals("")) {
                output.writeString(16, this.roomImage);
            }
            if (this.id2 != 0L) {
                output.writeInt64(17, this.id2);
            }
            if (this.hasPasswd) {
                output.writeBool(18, this.hasPasswd);
            }
            if (this.sex != 0) {
                output.writeInt32(19, this.sex);
            }
            // clan is written whenever present. An empty ClanInfo costs 3 bytes: two tag bytes and
            // a zero length.
            if (this.clan != null) {
                output.writeMessage(20, this.clan);
            }
            super.writeTo(output);
        }

        /**
         * Sizing the room also sizes and caches player, host and clan, which their writeMessage
         * calls then read as length prefixes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
            }
            if (this.ownerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.ownerId);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (!this.coverPic.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.coverPic);
            }
            if (this.pattern != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.pattern);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.player);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
            }
            if (this.heat != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.heat);
            }
            if (this.host != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.host);
            }
            if (this.onlineNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.onlineNum);
            }
            if (this.lastTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.lastTime);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.label);
            }
            if (this.flags != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, this.flags);
            }
            if (this.shortId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(15, this.shortId);
            }
            if (!this.roomImage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.roomImage);
            }
            // id2 is field 17 with tag 136, so it costs 2 tag bytes plus its varint.
            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.id2);
            }
            if (this.hasPasswd) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, this.hasPasswd);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, this.sex);
            }
            if (this.clan != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.clan);
            }
            return size;
        }

        /**
         * Scalars overwrite, and the three nested messages merge into whatever instance is already
         * present.
         */
        @Override
        public RoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 8, 16 and 24 are fields 1 to 3, each read as int64.
                case 8: {
                    this.id = input.readInt64();
                    break;
                }
                case 16: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 24: {
                    this.ownerId = input.readInt64();
                    break;
                }
                // Tags 34 and 42 are the strings name and coverPic; tag 48 is field 6.
                case 34: {
                    this.name = input.readString();
                    break;
                }
                case 42: {
                    this.coverPic = input.readString();
                    break;
                }
                case 48: {
                    this.pattern = input.readInt32();
                    break;
                }
                // Tag 58 is field 7 (7 << 3 | 2). player is created on first sight, and later
                // copies merge into it.
                case 58: {
                    if (this.player == null) {
                        this.player = new UserProfile();
                    }
                    input.readMessage(this.player);
                    break;
                }
                // Tag 66 is field 8 as a string; tag 72 is field 9 as a varint.
                case 66: {
                    this.icon = input.readString();
                    break;
                }
                case 72: {
                    this.heat = input.readInt32();
                    break;
                }
                // Tag 82 is field 10, the host, merged into any existing instance.
                case 82: {
                    if (this.host == null) {
                        this.host = new RoomHost();
                    }
                    input.readMessage(this.host);
                    break;
                }
                // Tags 88 to 120 are the varint fields 11, 12, 14 and 15, with the string field 13
                // under tag 106.
                case 88: {
                    this.onlineNum = input.readInt32();
                    break;
                }
                case 96: {
                    this.lastTime = input.readInt64();
                    break;
                }
                case 106: {
                    this.label = input.readString();
                    break;
                }
                case 112: {
                    this.flags = input.readInt64();
                    break;
                }
                case 120: {
                    this.shortId = input.readInt64();
                    break;
                }
                // Tag 130 is field 16 with wire type 2. readTag returns the whole decoded varint,
                // so two-byte tags need no special handling.
                case 130: {
                    this.roomImage = input.readString();
                    break;
                }
                // Tag 136 is field 17, read as int64.
                case 136: {
                    this.id2 = input.readInt64();
                    break;
                }
                // Tag 144 is field 18 read as bool; tag 152 is field 19 read as int32.
                case 144: {
                    this.hasPasswd = input.readBool();
                    break;
                }
                case 152: {
                    this.sex = input.readInt32();
                    break;
                }
                // Tag 162 is field 20 (20 << 3 | 2). ClanInfo declares no fields, so every field
                // inside it is skipped and clan ends up empty but non-null.
                case 162: {
                    if (this.clan == null) {
                        this.clan = new ClanInfo();
                    }
                    input.readMessage(this.clan);
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete room; nested fields stay null unless their tags appear.
         */
        public static RoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomInfo(), data);
        }

        /**
         * Stream form, used per entry by RoomList.
         */
        public static RoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomInfo().mergeFrom(input);
        }
    }

    /**
     * The clan a room card shows.
     */
    public static final class ClanInfo extends MessageNano {
        private static volatile ClanInfo[] _emptyArray;

        public static ClanInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClanInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClanInfo() {
            clear();
        }

        /**
         * There are no fields to reset, only the size cache.
         */
        public ClanInfo clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Writes no fields of its own, so it emits no bytes whatever it was parsed from.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Returns the base size of 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Reads and discards every field, up to the limit pushed by the enclosing readMessage.
         */
        @Override
        public ClanInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * Any well-formed input parses, and its contents are dropped.
         */
        public static ClanInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClanInfo(), data);
        }

        /**
         * Stream form, which RoomInfo reaches through readMessage.
         */
        public static ClanInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClanInfo().mergeFrom(input);
        }
    }

    /**
     * The host shown on a room card.
     */
    public static final class RoomHost extends MessageNano {
        private static volatile RoomHost[] _emptyArray;

        public static RoomHost[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomHost[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 string; empty means absent, and it must be non-null while the message is written
         * or sized.
         */
        public String nickName;

        public RoomHost() {
            clear();
        }

        /**
         * Resets nickName to "" and drops the cached size.
         */
        public RoomHost clear() {
            nickName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * A 6-byte name encodes as 0A 06 followed by the 6 bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.nickName.equals("")) {
                output.writeString(1, this.nickName);
            }
            super.writeTo(output);
        }

        /**
         * For that name the size is 1 + 1 + 6 = 8.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.nickName);
            }
            return size;
        }

        /**
         * Only tag 10 is known; any other field is skipped.
         */
        @Override
        public RoomHost mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is field 1, length-delimited.
                case 10: {
                    this.nickName = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete host.
         */
        public static RoomHost parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomHost(), data);
        }

        /**
         * Stream form, which RoomInfo reaches through readMessage.
         */
        public static RoomHost parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomHost().mergeFrom(input);
        }
    }

    /**
     * A make-friend broadcast as the hall's broadcast cards show it (push 1, and the items of a
     * module of HallModBean.DATA_TYPE_NOTICE_LIST): type 1 heads the card until endTime (seconds),
     * 2 is a row of its list; id is the speaker, roomId the room he is in, recordId the broadcast.
     */
    public static final class RoomNotice extends MessageNano {
        private static volatile RoomNotice[] _emptyArray;

        /**
         * Supplies the default for RoomNoticeList.list.
         */
        public static RoomNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;
        public long id;
        public long roomId;
        public String recordId;
        /**
         * Field 5 string.
         */
        public String name;
        /**
         * Field 6 string.
         */
        public String icon;
        /**
         * Field 7 int.
         */
        public int sex;
        /**
         * Field 8 string; all string fields here must be non-null while the message is written or
         * sized.
         */
        public String content;
        /**
         * Field 9 string.
         */
        public String label;
        /**
         * Field 10 int.
         */
        public int onlineNum;
        /**
         * Field 11 int64.
         */
        public long endTime;

        public RoomNotice() {
            clear();
        }

        /**
         * Returns all eleven fields to 0, 0L or "".
         */
        public RoomNotice clear() {
            type = 0;
            id = 0L;
            roomId = 0L;
            recordId = "";
            name = "";
            icon = "";
            sex = 0;
            content = "";
            label = "";
            onlineNum = 0;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in number order 1 to 11, each skipped at its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // The long fields are compared with the int literal 0, which Java widens to 0L, so the
            // test works as it does for the other int64 fields.
            if (this.id != 0) {
                output.writeInt64(2, this.id);
            }
            if (this.roomId != 0) {
                output.writeInt64(3, this.roomId);
            }
            if (!this.recordId.equals("")) {
                output.writeString(4, this.recordId);
            }
            if (!this.name.equals("")) {
                output.writeString(5, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(6, this.icon);
            }
            if (this.sex != 0) {
                output.writeInt32(7, this.sex);
            }
            if (!this.content.equals("")) {
                output.writeString(8, this.content);
            }
            if (!this.label.equals("")) {
                output.writeString(9, this.label);
            }
            if (this.onlineNum != 0) {
                output.writeInt32(10, this.onlineNum);
            }
            // endTime is an int64 varint; a value of 2,000,000,000 takes 5 varint bytes, so the
            // field costs 6.
            if (this.endTime != 0) {
                output.writeInt64(11, this.endTime);
            }
            super.writeTo(output);
        }

        /**
         * Applies the same default tests as writeTo, field by field.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
            }
            if (!this.recordId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.recordId);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.content);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.label);
            }
            if (this.onlineNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.onlineNum);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.endTime);
            }
            return size;
        }

        /**
         * Every field is single-valued; a later copy replaces an earlier one.
         */
        @Override
        public RoomNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as int32; tags 16 and 24 are fields 2 and 3, read as int64.
                case 8: {
                    this.type = input.readInt32();
                    break;
                }
                case 16: {
                    this.id = input.readInt64();
                    break;
                }
                case 24: {
                    this.roomId = input.readInt64();
                    break;
                }
                // Tags 34, 42 and 50 are the strings of fields 4 to 6; tag 56 is field 7 as a
                // varint.
                case 34: {
                    this.recordId = input.readString();
                    break;
                }
                case 42: {
                    this.name = input.readString();
                    break;
                }
                case 50: {
                    this.icon = input.readString();
                    break;
                }
                case 56: {
                    this.sex = input.readInt32();
                    break;
                }
                // Tags 66 and 74 are the strings of fields 8 and 9; tags 80 and 88 are the varint
                // fields 10 and 11.
                case 66: {
                    this.content = input.readString();
                    break;
                }
                case 74: {
                    this.label = input.readString();
                    break;
                }
                case 80: {
                    this.onlineNum = input.readInt32();
                    break;
                }
                case 88: {
                    this.endTime = input.readInt64();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete broadcast.
         */
        public static RoomNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomNotice(), data);
        }

        /**
         * Stream form, used per entry by RoomNoticeList.
         */
        public static RoomNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomNotice().mergeFrom(input);
        }
    }

    /**
     * One banner or skill entry.
     */
    public static final class Entry extends MessageNano {
        private static volatile Entry[] _emptyArray;

        /**
         * Supplies the default for EntryList.list.
         */
        public static Entry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Entry[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 string.
         */
        public String name;
        /**
         * Field 2 string.
         */
        public String url;
        /**
         * Field 3 string; none of the three may be null while the message is written or sized.
         */
        public String route;

        public Entry() {
            clear();
        }

        /**
         * Resets all three strings to "".
         */
        public Entry clear() {
            name = "";
            url = "";
            route = "";
            cachedSize = -1;
            return this;
        }

        /**
         * An entry with only a 4-byte ASCII name encodes as 0A 04 followed by the 4 bytes, 6 in
         * all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.url.equals("")) {
                output.writeString(2, this.url);
            }
            if (!this.route.equals("")) {
                output.writeString(3, this.route);
            }
            super.writeTo(output);
        }

        /**
         * Each non-empty field adds 1 tag byte, a length varint and its UTF-8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            if (!this.route.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.route);
            }
            return size;
        }

        /**
         * Tags 10, 18 and 26 are fields 1 to 3, all strings; a repeat overwrites.
         */
        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.name = input.readString();
                    break;
                }
                case 18: {
                    this.url = input.readString();
                    break;
                }
                case 26: {
                    this.route = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses one entry from a complete encoding.
         */
        public static Entry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entry(), data);
        }

        /**
         * Stream form, used per entry by EntryList.
         */
        public static Entry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Entry().mergeFrom(input);
        }
    }

    /**
     * Wraps a repeated Entry under field 1, read and written the same way as the other list
     * wrappers here.
     */
    public static final class EntryList extends MessageNano {
        private static volatile EntryList[] _emptyArray;

        public static EntryList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EntryList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Entries in wire order; after clear() this is the shared empty Entry array.
         */
        public Entry[] list;

        public EntryList() {
            clear();
        }

        /**
         * Points list back at the shared empty array without changing the old entries.
         */
        public EntryList clear() {
            list = Entry.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null entry becomes a field-1 entry framed by its cached length; null slots are
         * skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    Entry element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * An empty list adds nothing, so an empty EntryList is zero bytes long.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    Entry element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Only tag 10 is known; runs of it are appended to list.
         */
        @Override
        public EntryList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the unbroken run of tag 10 ahead; 2 entries in a row give 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    Entry[] newArray = new Entry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Reads all but the last entry of the run together with the tag that follows
                    // each.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Entry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the last entry of the run and leaves the next tag for the outer loop.
                    newArray[i] = new Entry();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete list; empty input gives an empty array.
         */
        public static EntryList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EntryList(), data);
        }

        /**
         * Stream form.
         */
        public static EntryList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EntryList().mergeFrom(input);
        }
    }

    /**
     * The sub navigation of a tab (HallModBean.DATA_TYPE_LOAD): its sections, in order.
     */
    public static final class NavSectionList extends MessageNano {
        private static volatile NavSectionList[] _emptyArray;

        public static NavSectionList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NavSectionList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sections on field 1. Each run is appended at the end, so the array keeps the order in
         * which the sections arrived.
         */
        public NavSection[] list;

        public NavSectionList() {
            clear();
        }

        /**
         * Replaces list with the shared empty NavSection array.
         */
        public NavSectionList clear() {
            list = NavSection.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null section becomes a field-1 entry; a null slot is dropped, which shortens
         * the list a reader sees by one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    NavSection element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums the framed size of each non-null section, caching each section's size for writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    NavSection element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Runs of tag 10 are appended; anything else is skipped.
         */
        @Override
        public NavSectionList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the run of consecutive sections, for example 5, and grows list once
                    // by that many.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    NavSection[] newArray = new NavSection[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Reads sections 0 to n-2 of the run and the tag after each.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NavSection();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the last section of the run without taking the next tag.
                    newArray[i] = new NavSection();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete sub-navigation list.
         */
        public static NavSectionList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NavSectionList(), data);
        }

        /**
         * Stream form.
         */
        public static NavSectionList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NavSectionList().mergeFrom(input);
        }
    }

    /**
     * A module's rooms (HallModBean.DATA_TYPE_ROOM_LIST).
     */
    public static final class RoomList extends MessageNano {
        private static volatile RoomList[] _emptyArray;

        public static RoomList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Rooms on field 1, kept in the order they arrived.
         */
        public RoomInfo[] list;

        public RoomList() {
            clear();
        }

        /**
         * Replaces list with the shared empty RoomInfo array.
         */
        public RoomList clear() {
            list = RoomInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each room is written in full, including its player, host and clan when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    RoomInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Each room costs 1 tag byte, a length varint and its own bytes; a 150-byte room adds 1 +
         * 2 + 150 = 153.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    RoomInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Only tag 10 is known; runs of it are appended to list.
         */
        @Override
        public RoomList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the run of consecutive rooms ahead and grows list once by that many.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    RoomInfo[] newArray = new RoomInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // All but the last room in the run are read along with the tag after them.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the last room of the run; the outer loop reads the tag that follows.
                    newArray[i] = new RoomInfo();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete room list.
         */
        public static RoomList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomList(), data);
        }

        /**
         * Stream form.
         */
        public static RoomList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomList().mergeFrom(input);
        }
    }

    /**
     * A module's make-friend broadcasts (HallModBean.DATA_TYPE_NOTICE_LIST), newest first.
     */
    public static final class RoomNoticeList extends MessageNano {
        private static volatile RoomNoticeList[] _emptyArray;

        public static RoomNoticeList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomNoticeList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Broadcasts on field 1, stored in the order they were read.
         */
        public RoomNotice[] list;

        public RoomNoticeList() {
            clear();
        }

        /**
         * Replaces list with the shared empty RoomNotice array.
         */
        public RoomNoticeList clear() {
            list = RoomNotice.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null broadcast is written as a field-1 entry in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    RoomNotice element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums the framed size of each non-null broadcast.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    RoomNotice element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Only tag 10 is known; runs of it are appended to list.
         */
        @Override
        public RoomNoticeList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts how many broadcasts follow in one run, then rewinds the input.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    RoomNotice[] newArray = new RoomNotice[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Reads each broadcast except the last, together with the repeated tag after
                    // it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RoomNotice();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the last broadcast of the run.
                    newArray[i] = new RoomNotice();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete list of broadcasts.
         */
        public static RoomNoticeList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomNoticeList(), data);
        }

        /**
         * Stream form.
         */
        public static RoomNoticeList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RoomNoticeList().mergeFrom(input);
        }
    }

    /**
     * A module's players (HallModBean.DATA_TYPE_USER_LIST).
     */
    public static final class UserList extends MessageNano {
        private static volatile UserList[] _emptyArray;

        public static UserList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Profiles on field 1, kept in the order they arrived.
         */
        public UserProfile[] list;

        public UserList() {
            clear();
        }

        /**
         * Replaces list with the shared empty UserProfile array.
         */
        public UserList clear() {
            list = UserProfile.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null profile is written in full as a field-1 entry, including its icons and
         * order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    UserProfile element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums the framed size of each non-null profile, caching each one's size for writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    UserProfile element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Only tag 10 is known; runs of it are appended to list.
         */
        @Override
        public UserList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the run of consecutive profiles and grows list once by that many.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    UserProfile[] newArray = new UserProfile[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Reads all but the last profile of the run, each with the tag that follows
                    // it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserProfile();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the last profile of the run.
                    newArray[i] = new UserProfile();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete list of users.
         */
        public static UserList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserList(), data);
        }

        /**
         * Stream form.
         */
        public static UserList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserList().mergeFrom(input);
        }
    }

    /**
     * A card with a title, images and a route.
     */
    public static final class FeatureBanner extends MessageNano {
        private static volatile FeatureBanner[] _emptyArray;

        public static FeatureBanner[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeatureBanner[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 string.
         */
        public String title;
        /**
         * Field 2 string.
         */
        public String featureText;
        /**
         * Field 3 string.
         */
        public String featureImg;
        /**
         * Field 4 string.
         */
        public String backgroundImg;
        /**
         * Field 5 string; none of the five may be null while the message is written or sized.
         */
        public String router;

        public FeatureBanner() {
            clear();
        }

        /**
         * Resets all five strings to "".
         */
        public FeatureBanner clear() {
            title = "";
            featureText = "";
            featureImg = "";
            backgroundImg = "";
            router = "";
            cachedSize = -1;
            return this;
        }

        /**
         * All five fields are strings, so a banner with every field empty encodes to zero bytes
         * and parses back as empty strings, never null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.featureText.equals("")) {
                output.writeString(2, this.featureText);
            }
            if (!this.featureImg.equals("")) {
                output.writeString(3, this.featureImg);
            }
            if (!this.backgroundImg.equals("")) {
                output.writeString(4, this.backgroundImg);
            }
            if (!this.router.equals("")) {
                output.writeString(5, this.router);
            }
            super.writeTo(output);
        }

        /**
         * Each non-empty field adds 1 tag byte, a length varint and its UTF-8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.featureText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.featureText);
            }
            if (!this.featureImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.featureImg);
            }
            if (!this.backgroundImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.backgroundImg);
            }
            if (!this.router.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.router);
            }
            return size;
        }

        /**
         * Tags 10, 18, 26, 34 and 42 are fields 1 to 5, all strings; a repeat overwrites.
         */
        @Override
        public FeatureBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.title = input.readString();
                    break;
                }
                case 18: {
                    this.featureText = input.readString();
                    break;
                }
                case 26: {
                    this.featureImg = input.readString();
                    break;
                }
                case 34: {
                    this.backgroundImg = input.readString();
                    break;
                }
                case 42: {
                    this.router = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses one banner from a complete encoding.
         */
        public static FeatureBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeatureBanner(), data);
        }

        /**
         * Stream form.
         */
        public static FeatureBanner parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FeatureBanner().mergeFrom(input);
        }
    }

    /**
     * An activity card with rolling texts.
     */
    public static final class ActivityBanner extends MessageNano {
        private static volatile ActivityBanner[] _emptyArray;

        public static ActivityBanner[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActivityBanner[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 string.
         */
        public String title;
        /**
         * Field 2 string.
         */
        public String activityIcon;
        /**
         * Field 3, repeated strings; after clear() it is the shared empty string array.
         */
        public String[] activityText;
        /**
         * Field 4 int; this message does not state its units.
         */
        public int interval;
        /**
         * Field 5 string.
         */
        public String router;

        public ActivityBanner() {
            clear();
        }

        /**
         * Resets every field; activityText gets the library's shared empty string array.
         */
        public ActivityBanner clear() {
            title = "";
            activityIcon = "";
            activityText = WireFormatNano.EMPTY_STRING_ARRAY;
            interval = 0;
            router = "";
            cachedSize = -1;
            return this;
        }

        /**
         * title and icon come first, then each text, then interval and router, matching the field
         * numbers.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.activityIcon.equals("")) {
                output.writeString(2, this.activityIcon);
            }
            // Each non-null text becomes its own field-3 entry (tag 26), in array order.
            if (this.activityText != null && this.activityText.length > 0) {
                for (int i = 0; i < this.activityText.length; i++) {
                    if (this.activityText[i] != null) {
                        output.writeString(3, this.activityText[i]);
                    }
                }
            }
            if (this.interval != 0) {
                output.writeInt32(4, this.interval);
            }
            if (!this.router.equals("")) {
                output.writeString(5, this.router);
            }
            super.writeTo(output);
        }

        /**
         * Must skip the same null texts that writeTo skips.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.activityIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.activityIcon);
            }
            // As in UserProfile, each text is sized without its tag, then one tag byte is added
            // per non-null text, since 26 is below 128. Texts of 5 and 7 ASCII bytes add (1 + 5) +
            // (1 + 7) + 2 = 16.
            if (this.activityText != null && this.activityText.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.activityText.length; i++) {
                    if (this.activityText[i] != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(this.activityText[i]);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (this.interval != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.interval);
            }
            if (!this.router.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.router);
            }
            return size;
        }

        /**
         * Scalars overwrite; activityText appends each run of tag 26.
         */
        @Override
        public ActivityBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.title = input.readString();
                    break;
                }
                case 18: {
                    this.activityIcon = input.readString();
                    break;
                }
                case 26: {
                    // Counts the consecutive tag-26 run, for example 3 texts, and appends them
                    // after any texts already held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.activityText == null ? 0 : this.activityText.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.activityText, 0, newArray, 0, i);
                    }
                    // Reads each text but the last, together with the tag after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Reads the last text of the run and leaves the next tag for the outer loop.
                    newArray[i] = input.readString();
                    this.activityText = newArray;
                    break;
                }
                // Tag 32 is field 4 as a varint; tag 42 is field 5 as a string.
                case 32: {
                    this.interval = input.readInt32();
                    break;
                }
                case 42: {
                    this.router = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses one activity card.
         */
        public static ActivityBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActivityBanner(), data);
        }

        /**
         * Stream form.
         */
        public static ActivityBanner parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ActivityBanner().mergeFrom(input);
        }
    }

    /**
     * One user on a rank card.
     */
    public static final class RankItem extends MessageNano {
        private static volatile RankItem[] _emptyArray;

        /**
         * Supplies the default for RankPanel.rankList.
         */
        public static RankItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 string.
         */
        public String name;
        /**
         * Field 2 string; both must be non-null while the message is written or sized.
         */
        public String icon;

        public RankItem() {
            clear();
        }

        /**
         * Resets both strings to "".
         */
        public RankItem clear() {
            name = "";
            icon = "";
            cachedSize = -1;
            return this;
        }

        /**
         * A user with both fields empty encodes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            super.writeTo(output);
        }

        /**
         * Each non-empty field adds 1 tag byte, a length varint and its bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            return size;
        }

        /**
         * Tags 10 and 18 are fields 1 and 2, both strings.
         */
        @Override
        public RankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.name = input.readString();
                    break;
                }
                case 18: {
                    this.icon = input.readString();
                    break;
                }
                }
            }
        }

        /**
         * Parses one rank entry.
         */
        public static RankItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankItem(), data);
        }

        /**
         * Stream form, used per entry by RankPanel.
         */
        public static RankItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RankItem().mergeFrom(input);
        }
    }

    /**
     * A rank card.
     */
    public static final class RankPanel extends MessageNano {
        private static volatile RankPanel[] _emptyArray;

        public static RankPanel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankPanel[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int.
         */
        public int rankType;
        /**
         * Field 2 string.
         */
        public String rankName;
        /**
         * Field 3 string.
         */
        public String rankIcon;
        /**
         * Field 4, repeated RankItem; after clear() it is the shared empty array.
         */
        public RankItem[] rankList;

        public RankPanel() {
            clear();
        }

        /**
         * Resets the scalars and points rankList at the shared empty RankItem array.
         */
        public RankPanel clear() {
            rankType = 0;
            rankName = "";
            rankIcon = "";
            rankList = RankItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * The three scalars are written first, then the items.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rankType != 0) {
                output.writeInt32(1, this.rankType);
            }
            if (!this.rankName.equals("")) {
                output.writeString(2, this.rankName);
            }
            if (!this.rankIcon.equals("")) {
                output.writeString(3, this.rankIcon);
            }
            // Each non-null item becomes a field-4 entry (tag 34) in array order; array position
            // is the only ranking the wire keeps.
            if (this.rankList != null && this.rankList.length > 0) {
                for (int i = 0; i < this.rankList.length; i++) {
                    RankItem element = this.rankList[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums the scalar sizes and the framed size of each non-null item.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rankType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
            }
            if (!this.rankName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.rankName);
            }
            if (!this.rankIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.rankIcon);
            }
            if (this.rankList != null && this.rankList.length > 0) {
                for (int i = 0; i < this.rankList.length; i++) {
                    RankItem element = this.rankList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        /**
         * Scalars overwrite; rankList appends each run of tag 34.
         */
        @Override
        public RankPanel mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint; tags 18 and 26 are the strings of fields 2 and 3.
                case 8: {
                    this.rankType = input.readInt32();
                    break;
                }
                case 18: {
                    this.rankName = input.readString();
                    break;
                }
                case 26: {
                    this.rankIcon = input.readString();
                    break;
                }
                case 34: {
                    // Tag 34 runs are appended; a run of 3 items allocates one array of the old
                    // length plus 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.rankList == null ? 0 : this.rankList.length;
                    RankItem[] newArray = new RankItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.rankList, 0, newArray, 0, i);
                    }
                    // Reads each item but the last, with the repeated tag after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RankItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the last item of the run.
                    newArray[i] = new RankItem();
                    input.readMessage(newArray[i]);
                    this.rankList = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete rank card.
         */
        public static RankPanel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankPanel(), data);
        }

        /**
         * Stream form.
         */
        public static RankPanel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RankPanel().mergeFrom(input);
        }
    }

    /**
     * A single-int message; an id of 0 encodes to zero bytes, the same as an empty message.
     */
    public static final class ClassifyItem extends MessageNano {
        private static volatile ClassifyItem[] _emptyArray;

        public static ClassifyItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClassifyItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int; 0 is never sent.
         */
        public int id;

        public ClassifyItem() {
            clear();
        }

        /**
         * Resets id to 0 and drops the cached size.
         */
        public ClassifyItem clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * id 7 encodes as 08 07.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            super.writeTo(output);
        }

        /**
         * Either 0, or 1 tag byte plus the varint length of id.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            return size;
        }

        /**
         * Only tag 8 is known; other fields are skipped.
         */
        @Override
        public ClassifyItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.id = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete encoding.
         */
        public static ClassifyItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClassifyItem(), data);
        }

        /**
         * Stream form.
         */
        public static ClassifyItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClassifyItem().mergeFrom(input);
        }
    }

    /**
     * Asks for the main tabs (phome GetMainTab).
     */
    public static final class TabListRequest extends MessageNano {
        private static volatile TabListRequest[] _emptyArray;

        public static TabListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TabListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TabListRequest() {
            clear();
        }

        /**
         * No fields; only the size cache is reset.
         */
        public TabListRequest clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Emits no bytes of its own, so the request body is empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Returns the base size, 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Skips every field until the input ends.
         */
        @Override
        public TabListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        /**
         * An empty byte array parses without error.
         */
        public static TabListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TabListRequest(), data);
        }

        /**
         * Stream form.
         */
        public static TabListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TabListRequest().mergeFrom(input);
        }
    }

    /**
     * One bottom tab of the hall.
     */
    public static final class TabInfo extends MessageNano {
        private static volatile TabInfo[] _emptyArray;

        /**
         * Supplies the default for TabConfig.tabList.
         */
        public static TabInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TabInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int; 0 is never sent.
         */
        public int tabType;
        /**
         * Field 2 string.
         */
        public String tabName;
        /**
         * Field 3 string.
         */
        public String tabImg;
        /**
         * Field 4 string; none of the three strings may be null while the message is written or
         * sized.
         */
        public String tabImgActivated;
        /**
         * Field 5; written only when true.
         */
        public boolean isDefault;

        public TabInfo() {
            clear();
        }

        /**
         * Returns all five fields to their defaults.
         */
        public TabInfo clear() {
            tabType = 0;
            tabName = "";
            tabImg = "";
            tabImgActivated = "";
            isDefault = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in number order 1 to 5, each skipped at its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tabType != 0) {
                output.writeInt32(1, this.tabType);
            }
            if (!this.tabName.equals("")) {
                output.writeString(2, this.tabName);
            }
            if (!this.tabImg.equals("")) {
                output.writeString(3, this.tabImg);
            }
            if (!this.tabImgActivated.equals("")) {
                output.writeString(4, this.tabImgActivated);
            }
            if (this.isDefault) {
                output.writeBool(5, this.isDefault);
            }
            super.writeTo(output);
        }

        /**
         * isDefault adds 2 bytes when true and nothing when false.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tabType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.tabType);
            }
            if (!this.tabName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.tabName);
            }
            if (!this.tabImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.tabImg);
            }
            if (!this.tabImgActivated.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.tabImgActivated);
            }
            if (this.isDefault) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isDefault);
            }
            return size;
        }

        /**
         * Every field is single-valued; a repeat overwrites.
         */
        @Override
        public TabInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint; tags 18, 26 and 34 are fields 2 to 4 as strings.
                case 8: {
                    this.tabType = input.readInt32();
                    break;
                }
                case 18: {
                    this.tabName = input.readString();
                    break;
                }
                case 26: {
                    this.tabImg = input.readString();
                    break;
                }
                case 34: {
                    this.tabImgActivated = input.readString();
                    break;
                }
                // Tag 40 is field 5, read as bool.
                case 40: {
                    this.isDefault = input.readBool();
                    break;
                }
                }
            }
        }

        /**
         * Parses one tab.
         */
        public static TabInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TabInfo(), data);
        }

        /**
         * Stream form, used per entry by TabConfig.
         */
        public static TabInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TabInfo().mergeFrom(input);
        }
    }

    /**
     * Reply to GetMainTab.
     */
    public static final class TabConfig extends MessageNano {
        private static volatile TabConfig[] _emptyArray;

        public static TabConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TabConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Tabs on field 1, in the order they arrived.
         */
        public TabInfo[] tabList;

        public TabConfig() {
            clear();
        }

        /**
         * Replaces tabList with the shared empty TabInfo array.
         */
        public TabConfig clear() {
            tabList = TabInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null tab is written as a field-1 entry framed by its cached length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tabList != null && this.tabList.length > 0) {
                for (int i = 0; i < this.tabList.length; i++) {
                    TabInfo element = this.tabList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums the framed size of each non-null tab; an empty list is zero bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tabList != null && this.tabList.length > 0) {
                for (int i = 0; i < this.tabList.length; i++) {
                    TabInfo element = this.tabList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Only tag 10 is known; runs of it are appended to tabList.
         */
        @Override
        public TabConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Counts the run of consecutive tabs, for example 4, and grows tabList once by
                    // that many.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.tabList == null ? 0 : this.tabList.length;
                    TabInfo[] newArray = new TabInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tabList, 0, newArray, 0, i);
                    }
                    // Reads all but the last tab of the run, each with the tag after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TabInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Reads the last tab of the run.
                    newArray[i] = new TabInfo();
                    input.readMessage(newArray[i]);
                    this.tabList = newArray;
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete list of tabs.
         */
        public static TabConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TabConfig(), data);
        }

        /**
         * Stream form.
         */
        public static TabConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TabConfig().mergeFrom(input);
        }
    }

    /**
     * Asks for the trends of one community tag.
     */
    public static final class TagQuery extends MessageNano {
        private static volatile TagQuery[] _emptyArray;

        public static TagQuery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TagQuery[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int64; 0 is never sent.
         */
        public long tagId;
        /**
         * Field 2 int. GroupQuery puts its index under field 3 instead, so the two queries number
         * this pair of fields in opposite ways.
         */
        public int index;
        /**
         * Field 3 int; 0 is never sent.
         */
        public int filterClassify;

        public TagQuery() {
            clear();
        }

        /**
         * Returns all three fields to 0.
         */
        public TagQuery clear() {
            tagId = 0L;
            index = 0;
            filterClassify = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * A query for tag 9 at index 20 encodes as 08 09 10 14.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tagId != 0L) {
                output.writeInt64(1, this.tagId);
            }
            if (this.index != 0) {
                output.writeInt32(2, this.index);
            }
            if (this.filterClassify != 0) {
                output.writeInt32(3, this.filterClassify);
            }
            super.writeTo(output);
        }

        /**
         * Each non-zero field adds 1 tag byte and its varint length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tagId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
            }
            if (this.filterClassify != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.filterClassify);
            }
            return size;
        }

        /**
         * Every field is single-valued; a repeat overwrites.
         */
        @Override
        public TagQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as int64; tags 16 and 24 are fields 2 and 3 as int32.
                case 8: {
                    this.tagId = input.readInt64();
                    break;
                }
                case 16: {
                    this.index = input.readInt32();
                    break;
                }
                case 24: {
                    this.filterClassify = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete query.
         */
        public static TagQuery parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TagQuery(), data);
        }

        /**
         * Stream form.
         */
        public static TagQuery parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TagQuery().mergeFrom(input);
        }
    }

    /**
     * Asks for the trends of one group.
     */
    public static final class GroupQuery extends MessageNano {
        private static volatile GroupQuery[] _emptyArray;

        public static GroupQuery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GroupQuery[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 int64; 0 is never sent.
         */
        public long groupId;
        /**
         * Field 2 int, the reverse of TagQuery, where field 2 is index.
         */
        public int fiterClassify;
        /**
         * Field 3 int.
         */
        public int index;

        public GroupQuery() {
            clear();
        }

        /**
         * Returns all three fields to 0.
         */
        public GroupQuery clear() {
            groupId = 0L;
            fiterClassify = 0;
            index = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * A query for group 9 at index 20 encodes as 08 09 18 14: index goes under tag 24 here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.groupId != 0L) {
                output.writeInt64(1, this.groupId);
            }
            if (this.fiterClassify != 0) {
                output.writeInt32(2, this.fiterClassify);
            }
            if (this.index != 0) {
                output.writeInt32(3, this.index);
            }
            super.writeTo(output);
        }

        /**
         * Each non-zero field adds 1 tag byte and its varint length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.groupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
            }
            if (this.fiterClassify != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.fiterClassify);
            }
            if (this.index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.index);
            }
            return size;
        }

        /**
         * Every field is single-valued; a repeat overwrites.
         */
        @Override
        public GroupQuery mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.groupId = input.readInt64();
                    break;
                }
                // Tag 16 is field 2 (fiterClassify) and tag 24 is field 3 (index), the reverse of
                // TagQuery's numbering.
                case 16: {
                    this.fiterClassify = input.readInt32();
                    break;
                }
                case 24: {
                    this.index = input.readInt32();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete query.
         */
        public static GroupQuery parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupQuery(), data);
        }

        /**
         * Stream form.
         */
        public static GroupQuery parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupQuery().mergeFrom(input);
        }
    }

    /**
     * The trends data: dataType tells which message dataByte holds.
     */
    public static final class TrendsDataResponse extends MessageNano {
        private static volatile TrendsDataResponse[] _emptyArray;

        public static TrendsDataResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrendsDataResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. This class stores it but never reads it; the caller uses it to pick the parser
         * for dataByte.
         */
        public int dataType;
        /**
         * Field 2, an encoded payload; after clear() it is the shared empty byte array.
         */
        public byte[] dataByte;

        public TrendsDataResponse() {
            clear();
        }

        /**
         * Resets dataType to 0 and dataByte to the shared empty array.
         */
        public TrendsDataResponse clear() {
            dataType = 0;
            dataByte = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        /**
         * Uses the same content comparison as RouteItem: only non-empty payloads are written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.dataType != 0) {
                output.writeInt32(1, this.dataType);
            }
            if (!java.util.Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.dataByte);
            }
            super.writeTo(output);
        }

        /**
         * Uses the same comparison as writeTo, so the size and the bytes agree.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.dataType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.dataType);
            }
            if (!java.util.Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.dataByte);
            }
            return size;
        }

        /**
         * Both fields are single-valued; a later copy replaces the earlier one.
         */
        @Override
        public TrendsDataResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1, read as int32.
                case 8: {
                    this.dataType = input.readInt32();
                    break;
                }
                // Tag 18 is field 2. The payload is kept as raw bytes, and a later payload
                // replaces an earlier one.
                case 18: {
                    this.dataByte = input.readBytes();
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete reply; its payload still needs a second parse chosen by dataType.
         */
        public static TrendsDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrendsDataResponse(), data);
        }

        /**
         * Stream form.
         */
        public static TrendsDataResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TrendsDataResponse().mergeFrom(input);
        }
    }
}
