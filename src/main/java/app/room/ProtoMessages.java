/*
 * Defines protocol buffer message classes on the nano runtime, nested inside one interface that
 * serves only as a namespace. Every class keeps public fields, resets them to wire defaults in
 * clear(), which its constructor calls, and overrides three matching hooks: computeSerializedSize
 * totals the bytes that writeTo emits, writeTo writes fields in ascending field-number order, and
 * mergeFrom reads tags until end of input. The size and write hooks must agree byte for byte,
 * because the library caches the computed size and writes it as the length prefix when a message
 * is nested. DialogInfo, DialogContent and NameListInfo nest ButtonInfo, ButtonItem and
 * NamedEntry, and default to a shared empty array from the child class's emptyArray().
 */
package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Declares no members of its own; it only groups the message classes so callers name them as
 * ProtoMessages.IdListMessage and so on.
 */
public interface ProtoMessages {

    /**
     * Message whose only field is repeated string field 1. Because mergeFrom appends to ids,
     * decoding into a fresh or freshly cleared instance yields exactly the decoded list.
     */
    public static final class IdListMessage extends
            MessageNano {
        /**
         * A null array writes nothing, and null elements are skipped both on output and in the
         * size total. Decoding never stores null elements.
         */
        public String[] ids;
        
        public IdListMessage() {
            clear();
        }
        
        /**
         * Marks cachedSize as -1 so the library recomputes the size on the next request instead of
         * reusing a stale count. Returns this so calls can be chained. The constructor runs it, so
         * ids starts as the library's empty string array rather than null.
         */
        public IdListMessage clear() {
            ids = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null element as a separate field 1 entry with tag byte 10, which is
         * field 1 shifted left three bits plus wire type 2. The entries are not packed, and array
         * order is kept.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    String element = ids[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            // The MessageNano base implementation writes nothing, so the output is exactly the
            // entries above.
            super.writeTo(output);
        }
        
        /**
         * Must equal the bytes writeTo emits, since a parent uses this count as the length prefix.
         * Example: ids {"ab", null, "xyz"} gives dataSize (1+2)+(1+3)=7, because
         * computeStringSizeNoTag adds a length varint to the UTF-8 bytes, and dataCount 2, so size
         * is 9.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (ids != null && ids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    String element = ids[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Adds one tag byte per non-null element. Tag 10 is below 128, so it fits in a
                // single varint byte. Null elements add nothing here, as in writeTo.
                size += 1 * dataCount;
            }
            return size;
        }
        
        /**
         * Loops until readTag returns 0 at end of input or at the current pushed limit. A later
         * scalar value overwrites an earlier one and repeated fields grow, so calling this on a
         * filled object merges rather than replaces.
         */
        @Override
        public IdListMessage mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              // An unknown field number or wire type is skipped and not stored, so it is lost on
              // re-encode. parseUnknownField returns false on an end-group tag, which ends this
              // message.
              default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
              // getRepeatedFieldArrayLength counts how many adjacent field 1 entries start here
              // and then rewinds, so the array is allocated once per run. Example: existing ids of
              // length 2 plus a run of three entries gives a new array of 5, with the old two
              // copied to the front.
              case 10: {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                    10);
                int i = ids == null ? 0 : ids.length;
                String[] newArray = new String[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(ids, 0, newArray, 0, i);
                }
                // Between elements, readTag consumes the tag 10 already known to precede the next
                // entry.
                for (; i < newArray.length - 1; i++) {
                  newArray[i] = input.readString();
                  input.readTag();
                }
                // The final entry is read outside the loop so that no tag is consumed after it;
                // the outer readTag must see the next field's tag.
                newArray[i] = input.readString();
                ids = newArray;
                break;
              }
            }
          }
        }

    }

    /**
     * Message with an int at field 1 and strings at fields 2 and 3. DialogInfo holds it as
     * repeated field 4.
     */
    public static final class ButtonInfo extends
            MessageNano {
        /**
         * Decoding keeps only 0, 1 or 2. Any other number is read and dropped, leaving the
         * previous value.
         */
        public int type;
        public String text;
        public String route;
        
        /**
         * Volatile so that the double-checked pattern in emptyArray publishes a fully built array
         * to other threads.
         */
        private static volatile ButtonInfo[] _emptyArray;
        /**
         * Returns one shared zero-length array that clear() methods use as the default for
         * ButtonInfo repeated fields, so no array is allocated per instance. The outer null check
         * skips the lock after first use, and the second check under the library's shared lock
         * stops two threads from both creating an array. Sharing is harmless because a zero-length
         * array has no slots to change.
         */
        public static ButtonInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ButtonInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ButtonInfo() {
            clear();
        }

        /**
         * Strings start as "" rather than null because writeTo and computeSerializedSize call
         * equals on them; a null text or route would throw a NullPointerException there.
         */
        public ButtonInfo clear() {
            type = 0;
            text = "";
            route = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Leaves out fields equal to their default of 0 or "", so a reader cannot tell a default
         * value from an absent field. The remaining fields go out in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.text.equals("")) {
                output.writeString(2, this.text);
            }
            if (!this.route.equals("")) {
                output.writeString(3, this.route);
            }
            super.writeTo(output);
        }

        /**
         * Applies the same skip tests as writeTo. computeInt32Size and computeStringSize include
         * the tag byte. Example: type 2, text "OK" and route "" give 2 (tag plus value) plus 4
         * (tag, length, two bytes), for 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }
            if (!this.route.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.route);
            }
            return size;
        }

        /**
         * A tag is the field number times eight plus the wire type: 8 is field 1 as a varint, and
         * 18 and 26 are fields 2 and 3 as length-delimited strings.
         */
        @Override
        public ButtonInfo mergeFrom(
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
                        int value = input.readInt32();
                        // An out-of-range value is still consumed, so the stream stays aligned,
                        // but it is not stored. A 5, for example, leaves type unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.text = input.readString();
                        break;
                    }
                    case 26: {
                        this.route = input.readString();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Message with an int, two strings and a boolean at fields 1, 2, 3 and 5, and ButtonInfo
     * entries as repeated field 4.
     */
    public static final class DialogInfo extends
            MessageNano {
        /**
         * Decoding keeps only 0 or 1; any other number is read and discarded.
         */
        public int type;
        public String title;
        public String content;
        /**
         * Starts as the zero-length array shared through ButtonInfo.emptyArray(). Decoding
         * replaces it with a larger array that holds new ButtonInfo objects.
         */
        public ButtonInfo[] buttons;
        public boolean outCanPress;
        
        public DialogInfo() {
            clear();
        }
        
        /**
         * Cleared instances all point at the same shared zero-length buttons array. To add
         * buttons, assign a new array.
         */
        public DialogInfo clear() {
            type = 0;
            title = "";
            content = "";
            buttons = ButtonInfo.emptyArray();
            outCanPress = false;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes each non-null button as its own field 4 entry. writeMessage writes the child's
         * cached size as a length prefix, then the child's bytes. A false outCanPress is omitted.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    ButtonInfo element = this.buttons[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.outCanPress != false) {
                output.writeBool(5, this.outCanPress);
            }
            super.writeTo(output);
        }
        
        /**
         * computeMessageSize adds the tag, the length varint and the child's size, and computing
         * that size stores it in the child's cachedSize for writeTo to reuse. Example: one
         * ButtonInfo of 6 bytes costs 1 + 1 + 6 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    ButtonInfo element = this.buttons[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.outCanPress != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.outCanPress);
            }
            return size;
        }
        
        /**
         * Tags 8, 18, 26, 34 and 40 stand for fields 1 to 5 with their wire types. Any other tag
         * goes to the unknown-field branch.
         */
        @Override
        public DialogInfo mergeFrom(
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
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.content = input.readString();
                        break;
                    }
                    // Field 4 with wire type 2. Counts the run of adjacent entries, grows buttons
                    // once, and reads each entry into a new ButtonInfo. readMessage limits the
                    // child's reading to its length prefix. Example: two existing buttons plus a
                    // run of three gives five, with the old two first.
                    case 34: {
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.buttons == null ? 0 : this.buttons.length;
                        ButtonInfo[] newArray =
                                new ButtonInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.buttons, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by its readTag, which consumes
                        // the tag 34 that opens the next entry of the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ButtonInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ButtonInfo();
                        input.readMessage(newArray[i]);
                        this.buttons = newArray;
                        break;
                    }
                    // Field 5 as a varint. readBool treats any nonzero varint as true.
                    case 40: {
                        this.outCanPress = input.readBool();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Message with a zigzag-encoded long at field 1 and a string at field 2.
     */
    public static final class TargetedMessage extends
            MessageNano {
        /**
         * Written with writeSInt64, so small negative numbers stay short: zigzag turns -1 into 1
         * and 1 into 2 before varint encoding. Zero is never written.
         */
        public long toId;
        public String msg;
        
        public TargetedMessage() {
            clear();
        }
        
        public TargetedMessage clear() {
            toId = 0L;
            msg = "";
            cachedSize = -1;
            return this;
        }
        
        /**
         * Skips a zero toId and an empty msg, so an all-default instance serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.toId != 0L) {
                output.writeSInt64(1, this.toId);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.toId);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            return size;
        }
        
        /**
         * Case 8 uses readSInt64 to undo the zigzag step of writeSInt64. Reading the field with
         * readInt64 would give the encoded form, for example 1 for a sent -1.
         */
        @Override
        public TargetedMessage mergeFrom(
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
                        this.toId = input.readSInt64();
                        break;
                    }
                    case 18: {
                        this.msg = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with nine fields: five strings, two range-checked ints, a boolean and a byte array.
     * DialogContent holds it as repeated field 4.
     */
    public static final class ButtonItem extends
            MessageNano {
        public String text;
        public String textColor;
        public String backgroundColor;
        /**
         * Decoding keeps only 0 to 2 for buttonStyle and 0 to 6 for buttonType.
         */
        public int buttonStyle;
        public int buttonType;
        public boolean canPress;
        /**
         * Starts as the library's shared empty byte array. writeTo compares contents, so any
         * zero-length array counts as the default and is not written.
         */
        public byte[] callbackData;
        public String route;
        public String img;
        
        private static volatile ButtonItem[] _emptyArray;
        /**
         * Same double-checked shared zero-length array as ButtonInfo.emptyArray, here used as the
         * default for ButtonItem repeated fields.
         */
        public static ButtonItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ButtonItem[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public ButtonItem() {
            clear();
        }
        
        /**
         * Every String field and callbackData gets a non-null default, which the equals and
         * Arrays.equals checks in writeTo rely on.
         */
        public ButtonItem clear() {
            text = "";
            textColor = "";
            backgroundColor = "";
            buttonStyle = 0;
            buttonType = 0;
            canPress = false;
            callbackData = WireFormatNano.EMPTY_BYTES;
            route = "";
            img = "";
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes fields 1 to 9 in order and skips each one that holds its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            if (!this.textColor.equals("")) {
                output.writeString(2, this.textColor);
            }
            if (!this.backgroundColor.equals("")) {
                output.writeString(3, this.backgroundColor);
            }
            if (this.buttonStyle != 0) {
                output.writeInt32(4, this.buttonStyle);
            }
            if (this.buttonType != 0) {
                output.writeInt32(5, this.buttonType);
            }
            if (this.canPress != false) {
                output.writeBool(6, this.canPress);
            }
            // Arrays.equals compares contents, so a newly created zero-length array is skipped
            // just like EMPTY_BYTES. A reference comparison would instead write an empty field 7.
            if (!Arrays.equals(this.callbackData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.callbackData);
            }
            if (!this.route.equals("")) {
                output.writeString(8, this.route);
            }
            if (!this.img.equals("")) {
                output.writeString(9, this.img);
            }
            super.writeTo(output);
        }
        
        /**
         * computeBytesSize counts the tag, the length varint and the data. Example: a 3-byte
         * callbackData costs 1 + 1 + 3 = 5 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            if (!this.textColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.textColor);
            }
            if (!this.backgroundColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.backgroundColor);
            }
            if (this.buttonStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.buttonStyle);
            }
            if (this.buttonType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.buttonType);
            }
            if (this.canPress != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.canPress);
            }
            if (!Arrays.equals(this.callbackData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.callbackData);
            }
            if (!this.route.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.route);
            }
            if (!this.img.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.img);
            }
            return size;
        }
        
        /**
         * Tags 10, 18 and 26 are string fields 1 to 3; 32, 40 and 48 are varint fields 4 to 6; 58
         * is bytes field 7; 66 and 74 are string fields 8 and 9.
         */
        @Override
        public ButtonItem mergeFrom(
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
                        this.text = input.readString();
                        break;
                    }
                    case 18: {
                        this.textColor = input.readString();
                        break;
                    }
                    case 26: {
                        this.backgroundColor = input.readString();
                        break;
                    }
                    case 32: {
                        // A buttonStyle outside 0 to 2 is consumed and ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.buttonStyle = value;
                                break;
                        }
                        break;
                    }
                    case 40: {
                        // A buttonType outside 0 to 6 is consumed and ignored, leaving the
                        // previous value.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.buttonType = value;
                                break;
                        }
                        break;
                    }
                    case 48: {
                        this.canPress = input.readBool();
                        break;
                    }
                    case 58: {
                        // A zero-length field 7 yields bytes equal in content to EMPTY_BYTES,
                        // which writeTo then omits again.
                        this.callbackData = input.readBytes();
                        break;
                    }
                    case 66: {
                        this.route = input.readString();
                        break;
                    }
                    case 74: {
                        this.img = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with ten fields: strings, a byte array, several ints, and ButtonItem entries as
     * repeated field 4.
     */
    public static final class DialogContent extends
            MessageNano {
        public String title;
        public String content;
        /**
         * Decoding keeps dialogStyle and displayAddr in 0 to 4, dialogPattern in 0 to 2, and
         * dataType only at 0. The id field has no range check.
         */
        public int dialogStyle;
        public ButtonItem[] buttons;
        public int dataType;
        public byte[] generationData;
        public int displayAddr;
        public int dialogPattern;
        public String dialogPatternUrl;
        public int id;
        
        public DialogContent() {
            clear();
        }
        
        /**
         * buttons gets the zero-length array shared through ButtonItem.emptyArray(), and
         * generationData gets the library's empty byte array.
         */
        public DialogContent clear() {
            title = "";
            content = "";
            dialogStyle = 0;
            buttons = ButtonItem.emptyArray();
            dataType = 0;
            generationData = WireFormatNano.EMPTY_BYTES;
            displayAddr = 0;
            dialogPattern = 0;
            dialogPatternUrl = "";
            id = 0;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes fields 1 to 10 in order. The tag for field 10 is 80, still a single byte. Each
         * field that holds its default is left out.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            if (this.dialogStyle != 0) {
                output.writeInt32(3, this.dialogStyle);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    ButtonItem element = this.buttons[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.dataType != 0) {
                output.writeInt32(5, this.dataType);
            }
            if (!Arrays.equals(this.generationData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.generationData);
            }
            if (this.displayAddr != 0) {
                output.writeInt32(7, this.displayAddr);
            }
            if (this.dialogPattern != 0) {
                output.writeInt32(8, this.dialogPattern);
            }
            if (!this.dialogPatternUrl.equals("")) {
                output.writeString(9, this.dialogPatternUrl);
            }
            if (this.id != 0) {
                output.writeInt32(10, this.id);
            }
            super.writeTo(output);
        }
        
        /**
         * Mirrors writeTo field by field. Each child ButtonItem's size is computed here and cached
         * for the length prefix that writeTo emits.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
            }
            if (this.dialogStyle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.dialogStyle);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    ButtonItem element = this.buttons[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.dataType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.dataType);
            }
            if (!Arrays.equals(this.generationData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.generationData);
            }
            if (this.displayAddr != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.displayAddr);
            }
            if (this.dialogPattern != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.dialogPattern);
            }
            if (!this.dialogPatternUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.dialogPatternUrl);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.id);
            }
            return size;
        }
        
        /**
         * Varint tags are field times eight (24, 40, 56, 64, 80). Length-delimited tags are field
         * times eight plus two (10, 18, 34, 50, 74).
         */
        @Override
        public DialogContent mergeFrom(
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
                        this.title = input.readString();
                        break;
                    }
                    case 18: {
                        this.content = input.readString();
                        break;
                    }
                    // A dialogStyle outside 0 to 4 is read and dropped.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.dialogStyle = value;
                                break;
                        }
                        break;
                    }
                    // Same run-based growth as in DialogInfo: count the adjacent field 4 entries,
                    // allocate once, copy the old buttons to the front, then read each entry into
                    // a new ButtonItem.
                    case 34: {
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.buttons == null ? 0 : this.buttons.length;
                        ButtonItem[] newArray =
                                new ButtonItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.buttons, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ButtonItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ButtonItem();
                        input.readMessage(newArray[i]);
                        this.buttons = newArray;
                        break;
                    }
                    // Only 0 is accepted for dataType. Since 0 is also the default, decoding can
                    // never change this field from 0.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                                this.dataType = value;
                                break;
                        }
                        break;
                    }
                    case 50: {
                        this.generationData = input.readBytes();
                        break;
                    }
                    // A displayAddr outside 0 to 4 is read and dropped.
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.displayAddr = value;
                                break;
                        }
                        break;
                    }
                    // A dialogPattern outside 0 to 2 is read and dropped.
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.dialogPattern = value;
                                break;
                        }
                        break;
                    }
                    case 74: {
                        this.dialogPatternUrl = input.readString();
                        break;
                    }
                    // No range check. A negative id is written with writeInt32 as a ten-byte
                    // varint, because negative int32 values are sign-extended to 64 bits.
                    case 80: {
                        this.id = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with two plain int64 varint fields at field numbers 1 and 2.
     */
    public static final class PlayerClanInfo extends
            MessageNano {
        /**
         * Plain int64 encoding, not zigzag, so a negative id takes ten bytes on the wire. A zero
         * is not written.
         */
        public long playerId;
        public long clanId;
        
        public PlayerClanInfo() {
            clear();
        }
        
        public PlayerClanInfo clear() {
            playerId = 0L;
            clanId = 0L;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.clanId != 0L) {
                output.writeInt64(2, this.clanId);
            }
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.clanId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.clanId);
            }
            return size;
        }
        
        /**
         * Tags 8 and 16 are fields 1 and 2 as varints, read back with readInt64 to match
         * writeInt64.
         */
        @Override
        public PlayerClanInfo mergeFrom(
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
                        this.playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.clanId = input.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with a range-checked int at field 1 and a string at field 2.
     */
    public static final class ResultInfo extends
            MessageNano {
        /**
         * Decoding keeps only 0 to 3.
         */
        public int type;
        public String msg;
        
        public ResultInfo() {
            clear();
        }
        
        public ResultInfo clear() {
            type = 0;
            msg = "";
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            return size;
        }
        
        /**
         * Same loop as the other messages. Case 8 filters type and case 18 takes msg unchanged.
         */
        @Override
        public ResultInfo mergeFrom(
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
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.msg = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with one range-checked int at field 1.
     */
    public static final class TypeInfo extends
            MessageNano {
        /**
         * Decoding keeps 0 to 22 inclusive. A zero value is never written.
         */
        public int type;

        public TypeInfo() {
            clear();
        }
        
        public TypeInfo clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            return size;
        }
        
        @Override
        public TypeInfo mergeFrom(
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
                    // The case list accepts 0 through 22. A 23 or a negative number is consumed
                    // and ignored, leaving the previous type.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

    }
    
    /**
     * Message with one zigzag-encoded long at field 1.
     */
    public static final class DurationInfo extends
            MessageNano {
        /**
         * Written as sint64, so negative values stay short. Example: -3 zigzags to 5, one varint
         * byte, and reads back as -3 through readSInt64.
         */
        public long seconds;
        
        public DurationInfo() {
            clear();
        }
        
        public DurationInfo clear() {
            seconds = 0L;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.seconds != 0L) {
                output.writeSInt64(1, this.seconds);
            }
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.seconds != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.seconds);
            }
            return size;
        }
        
        @Override
        public DurationInfo mergeFrom(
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
                        this.seconds = input.readSInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with a zigzag long id and a string name. NameListInfo holds it as repeated field 2.
     */
    public static final class NamedEntry extends
            MessageNano {
        public long id;
        public String name;
        
        private static volatile NamedEntry[] _emptyArray;
        /**
         * Same double-checked shared zero-length array as the other emptyArray methods, used as
         * the default for NameListInfo.names.
         */
        public static NamedEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NamedEntry[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public NamedEntry() {
            clear();
        }

        /**
         * Resets id and name and invalidates the cached size, so reused instances are re-measured
         * before they are written.
         */
        public NamedEntry clear() {
            id = 0L;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.id != 0L) {
                output.writeSInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            return size;
        }

        /**
         * Tags 8 and 18 are fields 1 and 2. Case 8 reads with readSInt64 to match writeSInt64.
         */
        @Override
        public NamedEntry mergeFrom(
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
                        this.id = input.readSInt64();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                }
            }
        }

    }
    
    /**
     * Message with a zigzag int, NamedEntry entries as repeated field 2, and a string at field 3.
     */
    public static final class NameListInfo extends
            MessageNano {
        public int type;  // Tag: 1
        public NamedEntry[] names;  // Tag: 2
        public String content;  // Tag: 3

        public NameListInfo() {
            clear();
        }

        /**
         * names gets the zero-length array shared through NamedEntry.emptyArray().
         */
        public NameListInfo clear() {
            type = 0;
            names = NamedEntry.emptyArray();
            content = "";
            cachedSize = -1;
            return this;
        }

        /**
         * type goes out with writeSInt32, which zigzags it, so -1 takes one byte. It is not
         * range-checked on either side.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeSInt32(1, this.type);
            }
            if (this.names != null && this.names.length > 0) {
                for (int i = 0; i < this.names.length; i++) {
                    NamedEntry element = this.names[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            super.writeTo(output);
        }

        /**
         * Null entries in names add nothing here and are skipped by writeTo, so the two stay in
         * step.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(1, this.type);
            }
            if (this.names != null && this.names.length > 0) {
                for (int i = 0; i < this.names.length; i++) {
                    NamedEntry element = this.names[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
            }
            return size;
        }

        @Override
        public NameListInfo mergeFrom(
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
                    // readSInt32 undoes the zigzag of writeSInt32. Any int is accepted, with no
                    // range filter.
                    case 8: {
                        this.type = input.readSInt32();
                        break;
                    }
                    // Field 2 with wire type 2. Counts the adjacent run, grows names once, and
                    // reads each entry into a new NamedEntry, with readTag consuming the tag 18
                    // between entries.
                    case 18: {
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.names == null ? 0 : this.names.length;
                        NamedEntry[] newArray =
                                new NamedEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.names, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new NamedEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new NamedEntry();
                        input.readMessage(newArray[i]);
                        this.names = newArray;
                        break;
                    }
                    case 26: {
                        this.content = input.readString();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Message with one repeated string field 1. It is encoded and decoded exactly like
     * IdListMessage.
     */
    public static final class TabList extends
            MessageNano {
        public String[] tabs;
        
        public TabList() {
            clear();
        }
        
        public TabList clear() {
            tabs = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }
        
        /**
         * Writes each non-null element as its own unpacked field 1 entry with tag byte 10.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (tabs != null && tabs.length > 0) {
                for (int i = 0; i < tabs.length; i++) {
                    String element = tabs[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
        
        /**
         * Example: tabs {"a", "bc"} gives dataSize (1+1)+(1+2)=5 and two one-byte tags, so size is
         * 7.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (tabs != null && tabs.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < tabs.length; i++) {
                    String element = tabs[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }
        
        @Override
        public TabList mergeFrom(CodedInputByteBufferNano input)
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
                    // Reads the run of adjacent field 1 strings in one allocation, appending after
                    // any existing tabs.
                    case 10: {
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = tabs == null ? 0 : tabs.length;
                        String[] newArray =
                                new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tabs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        tabs = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with two strings at fields 1 and 2.
     */
    public static final class DeviceContent extends
            MessageNano {
        public String device;
        public String content;

        public DeviceContent() {
            clear();
        }

        public DeviceContent clear() {
            device = "";
            content = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Leaves out empty strings. Both fields must be non-null, which clear() ensures by setting
         * them to "".
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!device.equals("")) {
                output.writeString(1, device);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!device.equals("")) {
                size += CodedOutputByteBufferNano.
                        computeStringSize(1, device);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.
                        computeStringSize(2, content);
            }
            return size;
        }

        /**
         * Tags 10 and 18 are fields 1 and 2 as length-delimited strings.
         */
        @Override
        public DeviceContent mergeFrom(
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
                        device = input.readString();
                        break;
                    }
                    case 18: {
                        content = input.readString();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Message with repeated int64 field 1. writeTo writes it unpacked, and mergeFrom accepts both
     * the unpacked and the packed form.
     */
    public static final class MessageIdList extends
            MessageNano {
        /**
         * Starts as the library's empty long array. Decoding appends to it.
         */
        public long[] msgId;

        public MessageIdList() {
            clear();
        }

        public MessageIdList clear() {
            msgId = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Every element is written with its own tag 8, including zeros, because repeated values
         * are not default-filtered.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (msgId != null && msgId.length > 0) {
                for (int i = 0; i < msgId.length; i++) {
                    output.writeInt64(1, msgId[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts every element, since writeTo writes them all. Example: {0, 300} gives value sizes
         * 1 + 2 = 3 plus two tag bytes, so size is 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (msgId != null && msgId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < msgId.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(msgId[i]);
                }
                size += dataSize;
                size += 1 * msgId.length;
            }
            return size;
        }

        @Override
        public MessageIdList mergeFrom(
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
                    // Unpacked form, tag 8: each value has its own tag. The run is counted first
                    // so that the array grows once.
                    case 8: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int i = msgId == null ? 0 : msgId.length;
                        long[] newArray =
                                new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(msgId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        msgId = newArray;
                        break;
                    }
                    // Packed form, tag 10: a length varint, then back-to-back varints. pushLimit
                    // confines reading to the payload, the first pass counts values,
                    // rewindToPosition returns to startPos, and the second pass fills the array.
                    // Example: payload bytes 01 02 03 count 3 and append 1, 2, 3.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = msgId == null ? 0 : msgId.length;
                        long[] newArray =
                                new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(msgId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        msgId = newArray;
                        // Restores the outer limit saved by pushLimit. Both passes have consumed
                        // the payload up to the inner limit by this point.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with one string at field 1.
     */
    public static final class MessageInfo extends
            MessageNano {
        public String msg;

        public MessageInfo() {
            clear();
        }

        public MessageInfo clear() {
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!msg.equals("")) {
                output.writeString(1, msg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, msg);
            }
            return size;
        }

        /**
         * Only tag 10 is stored. Anything else is skipped, or parsing ends on an end-group tag.
         */
        @Override
        public MessageInfo mergeFrom(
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
                        msg = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with fifteen fields: nine strings, four uint32 ints, a byte array at field 11 and an
     * int64 at field 13.
     */
    public static final class ChatMessage extends
            MessageNano {
        public String msg;
        /**
         * sendTime, language, status and msgType are written as uint32, so their bits are treated
         * as unsigned. A negative Java int takes five bytes and reads back as the same int through
         * readUInt32.
         */
        public int sendTime;
        public int language;
        public String routerUrl;
        public String picture;
        public String pictureRouter;
        public String maskText;
        public String bottomText;
        public String bottomRouter;
        public String msgTitle;
        /**
         * Starts as the library's empty byte array. A zero-length roomId is not written.
         */
        public byte[] roomId;
        public int status;
        /**
         * Plain int64, not zigzag, so a negative overdueTime takes ten bytes on the wire.
         */
        public long overdueTime;
        public String hyperlink;
        public int msgType;

        public ChatMessage() {
            clear();
        }

        /**
         * Every String field gets "" and roomId gets EMPTY_BYTES, which the equals checks in
         * writeTo and computeSerializedSize rely on.
         */
        public ChatMessage clear() {
            msg = "";
            sendTime = 0;
            language = 0;
            routerUrl = "";
            picture = "";
            pictureRouter = "";
            maskText = "";
            bottomText = "";
            bottomRouter = "";
            msgTitle = "";
            roomId = WireFormatNano.EMPTY_BYTES;
            status = 0;
            overdueTime = 0L;
            hyperlink = "";
            msgType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 15 in order and leaves out any field that holds its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!msg.equals("")) {
                output.writeString(1, msg);
            }
            if (sendTime != 0) {
                output.writeUInt32(2, sendTime);
            }
            if (language != 0) {
                output.writeUInt32(3, language);
            }
            if (!routerUrl.equals("")) {
                output.writeString(4, routerUrl);
            }
            if (!picture.equals("")) {
                output.writeString(5, picture);
            }
            if (!pictureRouter.equals("")) {
                output.writeString(6, pictureRouter);
            }
            if (!maskText.equals("")) {
                output.writeString(7, maskText);
            }
            if (!bottomText.equals("")) {
                output.writeString(8, bottomText);
            }
            if (!bottomRouter.equals("")) {
                output.writeString(9, bottomRouter);
            }
            if (!msgTitle.equals("")) {
                output.writeString(10, msgTitle);
            }
            if (!Arrays.equals(roomId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, roomId);
            }
            if (status != 0) {
                output.writeUInt32(12, status);
            }
            if (overdueTime != 0L) {
                output.writeInt64(13, overdueTime);
            }
            if (!hyperlink.equals("")) {
                output.writeString(14, hyperlink);
            }
            if (msgType != 0) {
                output.writeUInt32(15, msgType);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo check for check. Field 15 has tag 120, still under 128, so each tag here
         * costs one byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, msg);
            }
            if (sendTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, sendTime);
            }
            if (language != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, language);
            }
            if (!routerUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, routerUrl);
            }
            if (!picture.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, picture);
            }
            if (!pictureRouter.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, pictureRouter);
            }
            if (!maskText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, maskText);
            }
            if (!bottomText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, bottomText);
            }
            if (!bottomRouter.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, bottomRouter);
            }
            if (!msgTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, msgTitle);
            }
            if (!Arrays.equals(roomId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(11, roomId);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, status);
            }
            if (overdueTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, overdueTime);
            }
            if (!hyperlink.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, hyperlink);
            }
            if (msgType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(15, msgType);
            }
            return size;
        }

        /**
         * A string field n has tag n times eight plus two, for example 114 for field 14. A varint
         * field n has tag n times eight, for example 120 for field 15.
         */
        @Override
        public ChatMessage mergeFrom(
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
                        msg = input.readString();
                        break;
                    }
                    case 16: {
                        sendTime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        language = input.readUInt32();
                        break;
                    }
                    case 34: {
                        routerUrl = input.readString();
                        break;
                    }
                    case 42: {
                        picture = input.readString();
                        break;
                    }
                    case 50: {
                        pictureRouter = input.readString();
                        break;
                    }
                    case 58: {
                        maskText = input.readString();
                        break;
                    }
                    case 66: {
                        bottomText = input.readString();
                        break;
                    }
                    case 74: {
                        bottomRouter = input.readString();
                        break;
                    }
                    case 82: {
                        msgTitle = input.readString();
                        break;
                    }
                    case 90: {
                        roomId = input.readBytes();
                        break;
                    }
                    case 96: {
                        status = input.readUInt32();
                        break;
                    }
                    case 104: {
                        overdueTime = input.readInt64();
                        break;
                    }
                    case 114: {
                        hyperlink = input.readString();
                        break;
                    }
                    case 120: {
                        msgType = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Creates a new ChatMessage and fills it from the whole array through the library's static
         * mergeFrom, which throws InvalidProtocolBufferNanoException on malformed input.
         * ChatMessage is the only class here with such a helper.
         */
        public static ChatMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatMessage(), data);
        }
    }

    /**
     * Message with a range-checked int, a string, and repeated range-checked ints at field 3 that
     * are written unpacked but read in both unpacked and packed form.
     */
    public static final class NoticeMessage extends
            MessageNano {
        /**
         * Decoding keeps noticeType in 0 to 3. buttonStyle elements are kept only when they are 0
         * to 2.
         */
        public int noticeType;  // Tag: 1
        public String msg;  // Tag: 2
        public int[] buttonStyle;  // Tag: 3

        public NoticeMessage() {
            clear();
        }

        /**
         * buttonStyle starts as the library's empty int array, and decoding appends to it.
         */
        public NoticeMessage clear() {
            noticeType = 0;
            msg = "";
            buttonStyle = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Every buttonStyle element is written, zero included, each with its own tag 24. A
         * negative element would take ten bytes through writeInt32.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.noticeType != 0) {
                output.writeInt32(1, this.noticeType);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            if (this.buttonStyle != null && this.buttonStyle.length > 0) {
                for (int i = 0; i < this.buttonStyle.length; i++) {
                    output.writeInt32(3, this.buttonStyle[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts every buttonStyle element, since writeTo writes them all. Example: {1, 2} gives
         * values of 1 + 1 byte plus two tag bytes, so 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.noticeType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.noticeType);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.msg);
            }
            if (this.buttonStyle != null && this.buttonStyle.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.buttonStyle.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.buttonStyle[i]);
                }
                size += dataSize;
                size += 1 * this.buttonStyle.length;
            }
            return size;
        }

        @Override
        public NoticeMessage mergeFrom(CodedInputByteBufferNano input)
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
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.noticeType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.msg = input.readString();
                        break;
                    }
                    // Unpacked form. Reads the whole adjacent run, calling readTag only before the
                    // second and later values, and keeps only values 0 to 2. Example: a run of 1,
                    // 5, 2 gives arrayLength 3, values [1, 2, 0] and validCount 2.
                    case 24: {
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int[] values = new int[arrayLength];
                        int validCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    values[validCount++] = value;
                                    break;
                            }
                        }
                        // If no value in the run passes the filter, buttonStyle is left untouched.
                        if (validCount != 0) {
                            int i =
                                    this.buttonStyle == null ? 0 : this.buttonStyle.length;
                            // When nothing existed before and every value passed, the scratch
                            // array is used as is, with no copy. Otherwise only the first
                            // validCount slots of values are appended.
                            if (i == 0 && validCount == values.length) {
                                this.buttonStyle = values;
                                break;
                            }
                            int[] newArray = new int[i + validCount];
                            if (i != 0) {
                                System.arraycopy(this.buttonStyle, 0, newArray, 0, i);
                            }
                            System.arraycopy(values, 0, newArray, i, validCount);
                            this.buttonStyle = newArray;
                        }
                        break;
                    }
                    // Packed form. The first pass counts only values in 0 to 2 so that the new
                    // array is sized exactly, and the second pass after the rewind fills it with
                    // the same filter. Example: payload values 0, 7, 1 give arrayLength 2 and
                    // append 0 and 1.
                    case 26: {
                        int length =
                                input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    arrayLength++;
                                    break;
                            }
                        }
                        // With no valid value there is no rewind, since the first pass already
                        // read up to the limit. popLimit can then run at once.
                        if (arrayLength != 0) {
                            input.rewindToPosition(startPos);
                            int i = this.buttonStyle == null ? 0 : this.buttonStyle.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.buttonStyle, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        newArray[i++] = value;
                                        break;
                                }
                            }
                            this.buttonStyle = newArray;
                        }
                        // Restores the outer limit. The payload has been fully consumed on both
                        // paths before this runs.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }
    }

}
