package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each nested class is one protobuf nano message. The tag values in readFrom are (fieldNumber <<
 * 3) | wireType, so 10 is field 1 length-delimited, 8 is field 1 varint, 16 is field 2 varint and
 * 50 is field 6 length-delimited.
 */
public interface PasswordDialog {
    public  static final  class EmptyRequest2 extends MessageNano {
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public EmptyRequest2() {
            this.clear();
        }

        public PasswordDialog.EmptyRequest2 clear() {
            // -1 marks the cached size as not yet computed, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        /**
         * This message has no fields of its own, so every field read is skipped. Reading stops at
         * end of input (tag 0) or when parseUnknownField returns false.
         */
        public PasswordDialog.EmptyRequest2 readFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

            return this;
        }
    }

    /**
     * Every field is repeated and holds nested messages. Field numbers 1 to 6 follow declaration
     * order, and writeTo, computeSerializedSize and readFrom must all use the same numbers.
     */
    public static final class RewardConfig extends MessageNano {
        public PasswordDialog.GiftItem[] gifts;
        public PasswordDialog.GiftInfo[] dayOne;
        public PasswordDialog.GiftInfo[] dayTow;
        public PasswordDialog.GiftInfo[] dayThree;
        public PasswordDialog.GiftInfo[] firstCharage;
        public PasswordDialog.Tab[] classifyList;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }

        public RewardConfig() {
            this.clear();
        }

        /**
         * Shared empty arrays keep the fields non-null after construction. The fields are public,
         * though, so writeTo and the size computation still check for null.
         */
        public PasswordDialog.RewardConfig clear() {
            this.gifts = PasswordDialog.GiftItem.emptyArray();
            this.dayOne = PasswordDialog.GiftInfo.emptyArray();
            this.dayTow = PasswordDialog.GiftInfo.emptyArray();
            this.dayThree = PasswordDialog.GiftInfo.emptyArray();
            this.firstCharage = PasswordDialog.GiftInfo.emptyArray();
            this.classifyList = PasswordDialog.Tab.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            // Null entries are skipped here, and computeSerializedSize skips the same entries. If
            // the two disagree, the size cached for an enclosing message no longer matches the
            // bytes written.
            if (this.gifts != null && this.gifts.length > 0) {
                for(i = 0; i < this.gifts.length; ++i) {
                    PasswordDialog.GiftItem element = this.gifts[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            if (this.dayOne != null && this.dayOne.length > 0) {
                for(i = 0; i < this.dayOne.length; ++i) {
                    PasswordDialog.GiftInfo element = this.dayOne[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            if (this.dayTow != null && this.dayTow.length > 0) {
                for(i = 0; i < this.dayTow.length; ++i) {
                    PasswordDialog.GiftInfo element = this.dayTow[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            if (this.dayThree != null && this.dayThree.length > 0) {
                for(i = 0; i < this.dayThree.length; ++i) {
                    PasswordDialog.GiftInfo element = this.dayThree[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }

            if (this.firstCharage != null && this.firstCharage.length > 0) {
                for(i = 0; i < this.firstCharage.length; ++i) {
                    PasswordDialog.GiftInfo element = this.firstCharage[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }

            if (this.classifyList != null && this.classifyList.length > 0) {
                for(i = 0; i < this.classifyList.length; ++i) {
                    PasswordDialog.Tab element = this.classifyList[i];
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
            if (this.gifts != null && this.gifts.length > 0) {
                for(i = 0; i < this.gifts.length; ++i) {
                    PasswordDialog.GiftItem element = this.gifts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            if (this.dayOne != null && this.dayOne.length > 0) {
                for(i = 0; i < this.dayOne.length; ++i) {
                    PasswordDialog.GiftInfo element = this.dayOne[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            if (this.dayTow != null && this.dayTow.length > 0) {
                for(i = 0; i < this.dayTow.length; ++i) {
                    PasswordDialog.GiftInfo element = this.dayTow[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }

            if (this.dayThree != null && this.dayThree.length > 0) {
                for(i = 0; i < this.dayThree.length; ++i) {
                    PasswordDialog.GiftInfo element = this.dayThree[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }

            if (this.firstCharage != null && this.firstCharage.length > 0) {
                for(i = 0; i < this.firstCharage.length; ++i) {
                    PasswordDialog.GiftInfo element = this.firstCharage[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }

            if (this.classifyList != null && this.classifyList.length > 0) {
                for(i = 0; i < this.classifyList.length; ++i) {
                    PasswordDialog.Tab element = this.classifyList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }

            return size;
        }

        /**
         * Decoded elements are appended after any existing ones rather than replacing them.
         * Calling mergeFrom twice on the same object therefore accumulates entries unless clear()
         * is called first.
         */
        public PasswordDialog.RewardConfig readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                int i;
                if (tag == 0) {
                    return this;
                }

                // 10, 18, 26, 34, 42 and 50 are fields 1 to 6, each with wire type 2. A field
                // arriving with any other wire type falls through to the unknown-field skip.
                if (tag != 10) {
                    PasswordDialog.GiftInfo[] newArray2;
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        // A false return means an end-group tag was read, which
                                        // ends this message.
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }

                                        continue;
                                    }

                                    // arrayLength is the number of consecutive occurrences of tag
                                    // 50 starting at the current one, with the input left in
                                    // place. A run of three tags grows the array by three in one
                                    // allocation.
                                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                                    i = this.classifyList == null ? 0 : this.classifyList.length;
                                    PasswordDialog.Tab[] newArray3 = new PasswordDialog.Tab[i + arrayLength];
                                    if (i != 0) {
                                        System.arraycopy(this.classifyList, 0, newArray3, 0, i);
                                    }

                                    // Every element except the last is followed by one more copy
                                    // of the same tag, which readTag consumes here.
                                    while(i < newArray3.length - 1) {
                                        newArray3[i] = new PasswordDialog.Tab();
                                        input.readMessage(newArray3[i]);
                                        input.readTag();
                                        ++i;
                                    }

                                    // No readTag follows the last element, so the next differing
                                    // tag is left for the outer loop to read.
                                    newArray3[i] = new PasswordDialog.Tab();
                                    input.readMessage(newArray3[i]);
                                    this.classifyList = newArray3;
                                    continue;
                                }

                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                                i = this.firstCharage == null ? 0 : this.firstCharage.length;
                                newArray2 = new PasswordDialog.GiftInfo[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(this.firstCharage, 0, newArray2, 0, i);
                                }

                                while(i < newArray2.length - 1) {
                                    newArray2[i] = new PasswordDialog.GiftInfo();
                                    input.readMessage(newArray2[i]);
                                    input.readTag();
                                    ++i;
                                }

                                newArray2[i] = new PasswordDialog.GiftInfo();
                                input.readMessage(newArray2[i]);
                                this.firstCharage = newArray2;
                                continue;
                            }

                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            i = this.dayThree == null ? 0 : this.dayThree.length;
                            newArray2 = new PasswordDialog.GiftInfo[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.dayThree, 0, newArray2, 0, i);
                            }

                            while(i < newArray2.length - 1) {
                                newArray2[i] = new PasswordDialog.GiftInfo();
                                input.readMessage(newArray2[i]);
                                input.readTag();
                                ++i;
                            }

                            newArray2[i] = new PasswordDialog.GiftInfo();
                            input.readMessage(newArray2[i]);
                            this.dayThree = newArray2;
                            continue;
                        }

                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        i = this.dayTow == null ? 0 : this.dayTow.length;
                        newArray2 = new PasswordDialog.GiftInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.dayTow, 0, newArray2, 0, i);
                        }

                        while(i < newArray2.length - 1) {
                            newArray2[i] = new PasswordDialog.GiftInfo();
                            input.readMessage(newArray2[i]);
                            input.readTag();
                            ++i;
                        }

                        newArray2[i] = new PasswordDialog.GiftInfo();
                        input.readMessage(newArray2[i]);
                        this.dayTow = newArray2;
                        continue;
                    }

                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    i = this.dayOne == null ? 0 : this.dayOne.length;
                    newArray2 = new PasswordDialog.GiftInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.dayOne, 0, newArray2, 0, i);
                    }

                    while(i < newArray2.length - 1) {
                        newArray2[i] = new PasswordDialog.GiftInfo();
                        input.readMessage(newArray2[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray2[i] = new PasswordDialog.GiftInfo();
                    input.readMessage(newArray2[i]);
                    this.dayOne = newArray2;
                    continue;
                }

                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                i = this.gifts == null ? 0 : this.gifts.length;
                PasswordDialog.GiftItem[] newArray = new PasswordDialog.GiftItem[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.gifts, 0, newArray, 0, i);
                }

                while(i < newArray.length - 1) {
                    newArray[i] = new PasswordDialog.GiftItem();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    ++i;
                }

                newArray[i] = new PasswordDialog.GiftItem();
                input.readMessage(newArray[i]);
                this.gifts = newArray;
            }
        }
    }
    /**
     * Holds a single signed 64-bit id encoded as sint64 in field 1.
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

        public PasswordDialog.RoomIdInfo clear() {
            this.roomId = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default and is not written. A missing field decodes back to 0 through
            // clear(), so the round trip still holds.
            if (this.roomId != 0L) {
                // sint64 uses zigzag encoding, so small negative ids stay short. For example, -1
                // becomes 1 and takes one byte instead of ten.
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

        public PasswordDialog.RoomIdInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }

                // If tag 8 appears more than once, the last value read wins.
                this.roomId = input.readSInt64();
            }
        }
    }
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

        public PasswordDialog.RoomIdList clear() {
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

            // The list is written unpacked, with one tag-16 entry per element. readFrom accepts
            // both this form and the packed tag-18 form.
            if (this.list != null && this.list.length > 0) {
                for(int i = 0; i < this.list.length; ++i) {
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
                // The tag for field 2 as a varint (16) fits in one byte, so each element adds
                // exactly one byte of tag. For list {1, 300}, the data is 1 + 2 = 3 bytes and the
                // tags are 2 bytes, giving 5 bytes total. A negative int32 takes 10 data bytes.
                size += this.list.length * 1;
            }

            return size;
        }

        public PasswordDialog.RoomIdList readFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                int arrayLength;
                int i;
                int[] newArray;
                if (tag == 0) {
                    return this;
                }

                // 8 is roomId as a varint, 16 is one unpacked list element, and 18 is a packed run
                // of list elements.
                if (tag == 8) {
                    this.roomId = input.readSInt64();
                } else if (tag == 16) {
                    // The run of identical tag-16 entries is counted up front, so the array grows
                    // once per run and not once per element.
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

                    // The limit pushed above bounds this count to the packed payload, so reading
                    // cannot run into the next field.
                    for(arrayLength = 0; input.getBytesUntilLimit() > 0; ++arrayLength) {
                        input.readInt32();
                    }

                    // The counting pass consumed the payload, so the position is rewound to read
                    // the same bytes again into the array.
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
                    // popLimit must come after the payload has been fully read. It restores the
                    // enclosing limit so the outer loop continues with the rest of the message.
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
