package app.trends;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message types for group feed requests and replies. Each class writes a field only when it
 * differs from its default (0, "" or null), so a zero or empty value and an absent field read back
 * the same way.
 */
public interface FeedMessages {

  /**
   * Carries no fields; parsing consumes and discards everything on the wire.
   */
  final class EmptyResponse3 extends MessageNano {
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public EmptyResponse3() {reset();}
    public EmptyResponse3 reset() {
      // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
      this.cachedSize = -1;
      return this;
    }

    public EmptyResponse3 readFields(CodedInputByteBufferNano input) throws IOException {
      int tag;
      // Loops until end of input (tag 0) or until parseUnknownField reports an end-group tag.
      do {
        tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      return this;
    }
  }

  final class EmptyResponse4 extends MessageNano {
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public EmptyResponse4() {reset();}
    public EmptyResponse4 reset() {
      this.cachedSize = -1;
      return this;
    }

    public EmptyResponse4 readFields(CodedInputByteBufferNano input) throws IOException {
      int tag;
      do {
        tag = input.readTag();
      } while(tag != 0 && WireFormatNano.parseUnknownField(input, tag));

      return this;
    }
  }

  final class GroupRequest extends MessageNano {
    public long groupId;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public GroupRequest() {reset();}
    public GroupRequest reset() {
      this.groupId = 0L;
      this.cachedSize = -1;
      return this;
    }

    /**
     * writeTo and computeSerializedSize must test the same conditions with the same field numbers,
     * or the length written ahead of this message inside another will not match its bytes.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0) {
        // For example, groupId 300 costs 3 bytes: one for the tag and two for the varint. A
        // negative value always takes 11, because int64 is not zigzag-encoded.
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      return size;
    }

    /**
     * Tags are (field number << 3) | wire type, so 8 is field 1 as a varint. Any other tag is
     * skipped. Reading stops at end of input (tag 0) or when parseUnknownField reports an
     * end-group tag.
     */
    public GroupRequest readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  final class ApplyRequest extends MessageNano {
    public long groupId;
    public String applyMsg;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public ApplyRequest() {reset();}
    public ApplyRequest reset() {
      this.groupId = 0L;
      this.applyMsg = "";
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      // applyMsg must not be null here, since equals is called on it; reset sets it to "".
      if (!this.applyMsg.equals("")) {
        output.writeString(2, this.applyMsg);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      if (!this.applyMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.applyMsg);
      }

      return size;
    }

    public ApplyRequest readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // 8 is field 1 as a varint; 18 is field 2, length-delimited.
        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (tag == 18) {
          this.applyMsg = input.readString();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  final class GroupIndex extends MessageNano {
    public long groupId;
    public int index;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public GroupIndex() {reset();}
    public GroupIndex reset() {
      this.groupId = 0L;
      this.index = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      if (this.index != 0) {
        output.writeInt32(2, this.index);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      if (this.index != 0) {
        // index is int32, so a negative index is sign-extended to 10 bytes on the wire.
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
      }

      return size;
    }

    public GroupIndex readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (tag == 16) {
          this.index = input.readInt32();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  final class ApplyInfo extends MessageNano {
    public long playerId;
    public long groupId;
    public long applyAt;
    public String applyMsg;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public ApplyInfo() {reset();}
    public ApplyInfo reset() {
      this.playerId = 0L;
      this.groupId = 0L;
      this.applyAt = 0L;
      this.applyMsg = "";
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0) {
        output.writeInt64(1, this.playerId);
      }

      if (this.groupId != 0) {
        output.writeInt64(2, this.groupId);
      }

      if (this.applyAt != 0) {
        output.writeInt64(3, this.applyAt);
      }

      if (!this.applyMsg.equals("")) {
        output.writeString(4, this.applyMsg);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }

      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.groupId);
      }

      if (this.applyAt != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.applyAt);
      }

      if (!this.applyMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.applyMsg);
      }

      return size;
    }

    /**
     * 8, 16 and 24 are fields 1 to 3 as varints; 34 is field 4, length-delimited.
     */
    public ApplyInfo readFields(CodedInputByteBufferNano input) throws IOException {

      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        if (tag == 8) {
          this.playerId = input.readInt64();
        } else if (tag == 16) {
          this.groupId = input.readInt64();
        } else if (tag == 24) {
          this.applyAt = input.readInt64();
        } else if (tag == 34) {
          this.applyMsg = input.readString();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  /**
   * Pairs an ApplyInfo with a GroupOwnerInfo. Either may be null and is then left off the wire.
   */
  final class MemberInfo extends MessageNano {
    private static volatile MemberInfo[] instances;
    public ApplyInfo info;
    public GroupOwnerInfo baseInfo;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    // Shared empty array, lazily created, used as the default for repeated fields.
    public static MemberInfo[] getInstances() {
      // instances is volatile and checked again under the lock, so at most one array is created
      // and every caller gets the same one.
      if (instances == null) {
        synchronized(InternalNano.LAZY_INIT_LOCK) {
          if (instances == null) {
            instances = new MemberInfo[0];
          }
        }
      }

      return instances;
    }

    public MemberInfo() {reset();}
    public MemberInfo reset() {
      this.info = null;
      this.baseInfo = null;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }

      if (this.baseInfo != null) {
        output.writeMessage(2, this.baseInfo);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }

      if (this.baseInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.baseInfo);
      }

      return size;
    }

    public MemberInfo readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        if (tag == 10) {
          // A repeated field 1 merges into the existing ApplyInfo instead of replacing it,
          // following protobuf merge rules for nested messages.
          if (this.info == null) {
            this.info = new ApplyInfo();
          }

          input.readMessage(this.info);
        } else if (tag == 18) {
          if (this.baseInfo == null) {
            this.baseInfo = new GroupOwnerInfo();
          }

          input.readMessage(this.baseInfo);
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  final class GroupOwnerInfo extends MessageNano {
    public long playerId;
    public long playerId2;
    public int sex;
    public String name;
    public String signature;
    public int charmLv;
    public int wealthLv;
    public String icon;
    public ClanInfo clan;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public GroupOwnerInfo() {reset();}
    public GroupOwnerInfo reset() {
      this.playerId = 0L;
      this.playerId2 = 0L;
      this.sex = 0;
      this.name = "";
      this.signature = "";
      this.charmLv = 0;
      this.wealthLv = 0;
      this.icon = "";
      this.clan = null;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0) {
        output.writeInt64(1, this.playerId);
      }

      if (this.playerId2 != 0) {
        output.writeInt64(2, this.playerId2);
      }

      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }

      // name, signature and icon must not be null when writing or sizing, since equals is called
      // on each; reset sets them to "".
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }

      if (!this.signature.equals("")) {
        output.writeString(5, this.signature);
      }

      if (this.charmLv != 0) {
        output.writeInt32(6, this.charmLv);
      }

      if (this.wealthLv != 0) {
        output.writeInt32(7, this.wealthLv);
      }

      if (!this.icon.equals("")) {
        output.writeString(8, this.icon);
      }

      if (this.clan != null) {
        output.writeMessage(9, this.clan);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }

      if (this.playerId2 != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId2);
      }

      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }

      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }

      if (!this.signature.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.signature);
      }

      if (this.charmLv != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLv);
      }

      if (this.wealthLv != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthLv);
      }

      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
      }

      if (this.clan != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.clan);
      }

      return size;
    }

    public GroupOwnerInfo readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        if (tag == 8) {
          this.playerId = input.readInt64();
        } else if (tag == 16) {
          this.playerId2 = input.readInt64();
        } else if (tag == 24) {
          this.sex = input.readInt32();
        } else if (tag == 34) {
          this.name = input.readString();
        } else if (tag == 42) {
          this.signature = input.readString();
        } else if (tag == 48) {
          this.charmLv = input.readInt32();
        } else if (tag == 56) {
          this.wealthLv = input.readInt32();
        } else if (tag == 66) {
          this.icon = input.readString();
        } else if (tag == 74) {
          // 74 is field 9, length-delimited. As with MemberInfo, a repeated occurrence merges into
          // the existing ClanInfo.
          if (this.clan == null) {
            this.clan = new ClanInfo();
          }

          input.readMessage(this.clan);
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  final class MemberList extends MessageNano {
    public MemberInfo[] item;
    public int nextIndex;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public MemberList() {reset();}
    public MemberList reset() {
      // The shared zero-length array is never written into; readFields always copies into a new
      // array before adding elements, so item is never null after reset.
      this.item = MemberInfo.getInstances();
      this.nextIndex = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null elements are skipped, so the count read back can be smaller than item.length.
      if (this.item != null && this.item.length > 0) {
        for(int i = 0; i < this.item.length; ++i) {
          MemberInfo element = this.item[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }

      if (this.nextIndex != 0) {
        output.writeInt32(2, this.nextIndex);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.item != null && this.item.length > 0) {
        for(int i = 0; i < this.item.length; ++i) {
          MemberInfo element = this.item[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }

      if (this.nextIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextIndex);
      }

      return size;
    }

    public MemberList readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        // 10 is field 1, length-delimited; each occurrence is one MemberInfo. 16 is field 2 as a
        // varint.
        if (tag == 10) {
          // Counts how many field-1 entries follow back to back, starting with this one, then
          // rewinds so the loop below can read them. For example, 2 items already held and 3
          // consecutive entries give an array of 5, filled at indexes 2 to 4. Earlier items are
          // kept, so a later run of field 1 appends rather than replaces.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.item == null ? 0 : this.item.length;
          MemberInfo[] newArray = new MemberInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.item, 0, newArray, 0, i);
          }

          // Fills every slot but the last, since each pass also consumes the tag that follows its
          // entry.
          while(i < newArray.length - 1) {
            newArray[i] = new MemberInfo();
            input.readMessage(newArray[i]);
            // Consumes the tag of the next entry in the run; the count taken above guarantees it
            // is tag 10.
            input.readTag();
            ++i;
          }

          // The last entry is read without consuming a tag, so the outer loop reads whatever
          // follows the run.
          newArray[i] = new MemberInfo();
          input.readMessage(newArray[i]);
          this.item = newArray;
        } else if (tag == 16) {
          this.nextIndex = input.readInt32();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  final class GroupMemberOption extends MessageNano {
    public long groupId;
    public long playerId;
    public int opt;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public GroupMemberOption() {reset();}
    public GroupMemberOption reset() {
      this.groupId = 0L;
      this.playerId = 0L;
      this.opt = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      if (this.playerId != 0) {
        output.writeInt64(2, this.playerId);
      }

      if (this.opt != 0) {
        output.writeInt32(3, this.opt);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      if (this.playerId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }

      if (this.opt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.opt);
      }

      return size;
    }

    public GroupMemberOption readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (tag == 16) {
          this.playerId = input.readInt64();
        } else if (tag == 24) {
          // Only 0 to 3 are accepted for opt. Any other value is read and dropped, and opt keeps
          // whatever it held before.
          int value = input.readInt32();
          if (value == 0 || value == 1 || value == 2 || value == 3) {
            this.opt = value;
          }
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  final class GroupOption extends MessageNano {
    public long groupId;
    public int opt;

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFields(input);
    }

    public GroupOption() {reset();}
    public GroupOption reset() {
      this.groupId = 0L;
      this.opt = 0;
      this.cachedSize = -1;
      return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.groupId != 0) {
        output.writeInt64(1, this.groupId);
      }

      if (this.opt != 0) {
        output.writeInt32(2, this.opt);
      }

      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
      }

      if (this.opt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.opt);
      }

      return size;
    }

    public GroupOption readFields(CodedInputByteBufferNano input) throws IOException {
      while(true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }

        if (tag == 8) {
          this.groupId = input.readInt64();
        } else if (tag == 16) {
          this.opt = input.readInt32();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }
}
