package app.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Nested protobuf message types for sending gifts and for describing gift data.
public interface PasswordDialog {
  /**
   * Eleven fields numbered 2 to 12. toIds and giftList are repeated; every other field holds a
   * single value.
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
        // -1 marks the cached size as not computed, so the next getSerializedSize recomputes it
        // instead of reusing an old value.
        cachedSize = -1;
        return this;
      }
      
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if (opType != 0) {
          // Zero values are not written, and a reader fills in 0, so zero and unset look the same
          // on the wire. Fields go out in ascending field number, matching computeSerializedSize.
          output.writeUInt32(2, opType);
        }
        if (toIds != null && toIds.length > 0) {
          for (int i = 0; i < toIds.length; i++) {
            // sint64 uses zigzag coding, so small negative ids stay short. For example, -1 is
            // stored as 1 in one byte, where a plain int64 -1 takes ten.
            output.writeSInt64(3, toIds[i]);
          }
        }
        if (id != 0L) {
          output.writeSInt64(4, id);
        }
        // name and icon must not be null. equals is called on them here and in
        // computeSerializedSize, so a null would throw NullPointerException. reset sets them to
        // "". The arrays, by contrast, may be null.
        if (!name.equals("")) {
          output.writeString(5, name);
        }
        if (!icon.equals("")) {
          output.writeString(6, icon);
        }
        if (wealthLevel != 0) {
          // writeUInt32 treats a negative int as its unsigned 32-bit value. It takes five bytes
          // and reads back as the same negative int.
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
        if (toIds != null && toIds.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < toIds.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeSInt64SizeNoTag(toIds[i]);
          }
          size += dataSize;
          // Each unpacked element has its own tag. Tags for fields up to 15 fit in one byte (field
          // 3 as varint is 24), so adding one byte per element is exact. A field number above 15
          // would need two bytes per tag here.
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
        if (giftList != null && giftList.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < giftList.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeUInt32SizeNoTag(giftList[i]);
          }
          size += dataSize;
          // Same one-byte rule: field 10 as varint is tag 80, below 128.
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
      
      @Override
      public GiftSendMsg mergeFrom(
              CodedInputByteBufferNano input)
              throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means the input is exhausted.
            case 0:
              return this;
            // Fields not known here are skipped, so messages carrying extra fields still parse.
            // parseUnknownField returns false on an end-group tag, which ends this message.
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Each case label is field number << 3 | wire type. Here 16 is field 2 as varint. This
            // message has no field 1. For single fields, the last occurrence in the input wins.
            case 16: {
              opType = input.readUInt32();
              break;
            }
            case 24: {
              // Tag 24 is field 3 as a plain varint (3 << 3 | 0), one entry per id. The helper
              // counts how many consecutive entries carry this tag and rewinds, so the array grows
              // only once. Each value except the last is followed by reading the next entry's tag.
              final int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 24);
              // New ids are appended to whatever toIds already holds. Merging two messages, or the
              // same bytes twice, concatenates the lists and can repeat ids.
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
              // Tag 26 is the packed form of field 3 (3 << 3 | 2): a byte length, then untagged
              // varints. writeTo never produces it, but other encoders may. The first pass only
              // counts elements inside the pushed limit, then rewinds so the second pass can store
              // them.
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
              // Restores the enclosing limit so parsing resumes right after the packed block.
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
            // giftList uses the same counting scheme as toIds, under tag 80 (10 << 3). It also
            // appends to the existing list.
            case 80: {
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
            // Tag 82 is the packed form of field 10. Elements are counted within the length limit,
            // then rewound and read.
            case 82: {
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
     * A gift to several recipients. toIds is repeated field 1, coded as zigzag sint64 like in
     * GiftSendMsg.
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
          // Field 1's tag is the single byte 8, so each element adds exactly one tag byte.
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
            // Tag 8 is field 1 unpacked (1 << 3 | 0), read with the same count-then-fill scheme as
            // GiftSendMsg.
            case 8: {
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
            // Tag 10 is the packed form of field 1, counted inside the length limit and then read
            // after rewinding.
            case 10: {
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
              msg = input.readString();
              break;
            }
          }
        }
      }
    }

    /**
     * A gift to one recipient. toId is coded as zigzag sint64, and 0 is treated as unset and not
     * written.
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
     * One gift entry with an id, three strings and two counters. image, name and giftDescription
     * must not be null for the same reason as in GiftSendMsg.
     */
    public static final class GiftInfo extends
      MessageNano {
      private static volatile GiftInfo[] instances;
      
      /**
       * Builds one shared zero-length array on first use, with a double check under the library's
       * lock. The field is volatile so other threads see the finished array. Every call returns
       * that same empty array, so it can serve as a default without allocating.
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
            // In this message 26 is field 3 with wire type 2 read as a string, not a packed list
            // as in GiftSendMsg.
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

}
