package app.trends;

/**
 * Nano protobuf message types.
 */
public interface FeedMessages {

  /**
   * Message with fields numbered 1 to 10; after parsing, type holds only values 0..7.
   */
  public static final class TrendComment extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TrendComment[] _emptyArray;
    /**
     * Shared zero-length array used as the default for list fields, so reset allocates nothing.
     * The volatile field and the second null check under the lock create one instance and make it
     * fully visible to other threads.
     */
    public static TrendComment[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TrendComment[0];
          }
        }
      }
      return _emptyArray;
    }

    public int id;
    public Trend trend;
    public ClanInfo player;
    public ClanInfo commentedPlayer;
    public int commentId;
    public boolean selfTrend;
    public java.lang.String comment;
    public long creatAt;
    public int type;
    public java.lang.String desc;

    public TrendComment() {
      reset();
    }

    public TrendComment reset() {
      id = 0;
      trend = null;
      player = null;
      commentedPlayer = null;
      commentId = 0;
      selfTrend = false;
      comment = "";
      creatAt = 0L;
      type = 0;
      desc = "";
      // -1 means no serialized size has been computed yet, so one is computed on next use instead
      // of reusing an old one.
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields at their reset default are not written. A reader cannot tell 0, false or "" from an
      // absent field and sees the reset value.
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (this.trend != null) {
        output.writeMessage(2, this.trend);
      }
      if (this.player != null) {
        output.writeMessage(3, this.player);
      }
      if (this.commentedPlayer != null) {
        output.writeMessage(4, this.commentedPlayer);
      }
      if (this.commentId != 0) {
        output.writeInt32(5, this.commentId);
      }
      // Only true is written; false is the default and is left off the wire.
      if (this.selfTrend != false) {
        output.writeBool(6, this.selfTrend);
      }
      // comment and desc must not be null here, or equals throws; reset sets them to "".
      if (!this.comment.equals("")) {
        output.writeString(7, this.comment);
      }
      // creatAt is a signed int64; a negative value takes 10 bytes plus the tag.
      if (this.creatAt != 0L) {
        output.writeInt64(8, this.creatAt);
      }
      if (this.type != 0) {
        output.writeInt32(9, this.type);
      }
      if (!this.desc.equals("")) {
        output.writeString(10, this.desc);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      // Each condition here must match writeTo exactly. This size becomes the length prefix when
      // the message is nested in another, so any mismatch corrupts the surrounding bytes.
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        // With id 1 this adds 2 bytes: a 1-byte tag and a 1-byte varint. A negative int32 is
        // sign-extended to 10 bytes, so id -1 adds 11.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.id);
      }
      if (this.trend != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.trend);
      }
      if (this.player != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, this.player);
      }
      if (this.commentedPlayer != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.commentedPlayer);
      }
      if (this.commentId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.commentId);
      }
      if (this.selfTrend != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(6, this.selfTrend);
      }
      if (!this.comment.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.comment);
      }
      if (this.creatAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(8, this.creatAt);
      }
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(9, this.type);
      }
      if (!this.desc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(10, this.desc);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // No reset happens first. Scalars present in the input overwrite, message fields merge and
      // repeated fields append; call reset or use a new object to parse from scratch.
      return readFrom(input);
    }

    public TrendComment readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // A tag is field number * 8 + wire type. So 8 is field 1 as a varint, 18 is field 2
        // length-delimited (2 * 8 + 2), and 82 is field 10 length-delimited. Renumbering a field
        // means changing both this case label and the number passed in writeTo.
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends parsing.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped, so input with extra fields still parses. A false result
            // means an end-group tag, which ends this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.id = input.readInt32();
            break;
          }
          case 18: {
            // A trend already present is merged into rather than replaced, so repeated occurrences
            // of field 2 combine.
            if (this.trend == null) {
              this.trend = new Trend();
            }
            input.readMessage(this.trend);
            break;
          }
          case 26: {
            if (this.player == null) {
              this.player = new ClanInfo();
            }
            input.readMessage(this.player);
            break;
          }
          case 34: {
            if (this.commentedPlayer == null) {
              this.commentedPlayer = new ClanInfo();
            }
            input.readMessage(this.commentedPlayer);
            break;
          }
          case 40: {
            this.commentId = input.readInt32();
            break;
          }
          case 48: {
            this.selfTrend = input.readBool();
            break;
          }
          case 58: {
            this.comment = input.readString();
            break;
          }
          case 64: {
            this.creatAt = input.readInt64();
            break;
          }
          case 72: {
            // Only known enum values 0..7 are accepted
            int value = input.readInt32();
            // A value outside 0..7 is still read, so the stream stays aligned, but it is dropped
            // and type keeps its previous value (0 after reset).
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                this.type = value;
                break;
            }
            break;
          }
          case 82: {
            this.desc = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * One page of comments: list is repeated field 1, nextIndex is field 2, showType is field 3 and
   * is limited to 0..2 on read.
   */
  public static final class CommentPage extends
      com.google.protobuf.nano.MessageNano {

    public TrendComment[] list;
    public int nextIndex;
    public int showType;

    public CommentPage() {
      reset();
    }

    public CommentPage reset() {
      // Starts as the shared empty array, never null, so readers can use list.length directly.
      list = TrendComment.emptyArray();
      nextIndex = 0;
      showType = 0;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Null entries are skipped, so a decoded list can be shorter than the array that was
      // written. computeSerializedSize skips them the same way.
      if (this.list != null && this.list.length > 0) {
        for (int i = 0; i < this.list.length; i++) {
          TrendComment element = this.list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        output.writeInt32(2, this.nextIndex);
      }
      if (this.showType != 0) {
        output.writeInt32(3, this.showType);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must skip null entries exactly as writeTo does, or the length prefix disagrees with the
      // written bytes.
      if (this.list != null && this.list.length > 0) {
        for (int i = 0; i < this.list.length; i++) {
          TrendComment element = this.list[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.nextIndex);
      }
      if (this.showType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.showType);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public CommentPage readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Counts how many field 1 entries follow back to back, starting with the one whose tag
            // was just read, and leaves the input at that first entry. With 2 comments already in
            // list and 3 consecutive entries on the wire, newArray has 5 slots and slots 2 to 4
            // are filled.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Existing entries are kept, so a second readFrom on the same object appends to list
            // instead of replacing it.
            int i = this.list == null ? 0 : this.list.length;
            TrendComment[] newArray =
                new TrendComment[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.list, 0, newArray, 0, i);
            }
            // Each pass reads one element and then consumes the next element's tag, which
            // getRepeatedFieldArrayLength already counted as another field 1 entry. The last
            // element is read after the loop, so the tag that follows the run is left for readTag
            // at the top of the while loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new TrendComment();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new TrendComment();
            input.readMessage(newArray[i]);
            this.list = newArray;
            break;
          }
          case 16: {
            this.nextIndex = input.readInt32();
            break;
          }
          case 24: {
            int value = input.readInt32();
            // Only 0..2 are accepted; any other value is consumed and dropped, and showType keeps
            // its previous value.
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.showType = value;
                break;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Two int32 fields; showType accepts only 0..2 on read, as in CommentPage.
   */
  public static final class IndexedShowType extends
      com.google.protobuf.nano.MessageNano {

    public int index;
    public int showType;

    public IndexedShowType() {
      reset();
    }

    public IndexedShowType reset() {
      index = 0;
      showType = 0;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.index != 0) {
        output.writeInt32(1, this.index);
      }
      if (this.showType != 0) {
        output.writeInt32(2, this.showType);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.index != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.index);
      }
      if (this.showType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.showType);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public IndexedShowType readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.index = input.readInt32();
            break;
          }
          case 16: {
            int value = input.readInt32();
            // Only 0..2 are accepted; any other value is consumed and dropped, and showType keeps
            // its previous value.
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.showType = value;
                break;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Single int32 field 1; num 0 is not written and reads back as 0.
   */
  public static final class RedPoint extends
      com.google.protobuf.nano.MessageNano {

    public int num;

    public RedPoint() {
      reset();
    }

    public RedPoint reset() {
      num = 0;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.num != 0) {
        output.writeInt32(1, this.num);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.num != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.num);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public RedPoint readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.num = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Has no fields. Without a writeTo override it serializes to zero bytes, and readFrom discards
   * whatever fields arrive.
   */
  public static final class EmptyRequest extends
      com.google.protobuf.nano.MessageNano {


    public EmptyRequest() {
      reset();
    }

    public EmptyRequest reset() {
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public EmptyRequest readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Has no fields; it serializes to zero bytes and ignores any fields on read.
   */
  public static final class EmptyReply extends
      com.google.protobuf.nano.MessageNano {


    public EmptyReply() {
      reset();
    }

    public EmptyReply reset() {
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public EmptyReply readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * redPoint stays null when field 1 is absent, so callers must check it before use.
   */
  public static final class RedPointResponse extends
      com.google.protobuf.nano.MessageNano {

    public RedPoint redPoint;

    public RedPointResponse() {
      reset();
    }

    public RedPointResponse reset() {
      redPoint = null;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.redPoint != null) {
        output.writeMessage(1, this.redPoint);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.redPoint != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.redPoint);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public RedPointResponse readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (this.redPoint == null) {
              this.redPoint = new RedPoint();
            }
            input.readMessage(this.redPoint);
            break;
          }
        }
      }
    }
  }

  /**
   * Has no fields; it serializes to zero bytes and ignores any fields on read.
   */
  public static final class EmptyResponse extends
      com.google.protobuf.nano.MessageNano {


    public EmptyResponse() {
      reset();
    }

    public EmptyResponse reset() {
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public EmptyResponse readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * item is repeated field 1 of PostTag messages, appended to on each readFrom.
   */
  public static final class ItemList2 extends
      com.google.protobuf.nano.MessageNano {

    public PostTag[] item;

    public ItemList2() {
      reset();
    }

    public ItemList2 reset() {
      item = PostTag.emptyArray();
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          PostTag element = this.item[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          PostTag element = this.item[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public ItemList2 readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Same rule as CommentPage: existing items are kept and the new run is appended after
            // them.
            int i = this.item == null ? 0 : this.item.length;
            PostTag[] newArray =
                new PostTag[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.item, 0, newArray, 0, i);
            }
            // All but the last element consume the following field 1 tag; the last leaves the next
            // tag to the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PostTag();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PostTag();
            input.readMessage(newArray[i]);
            this.item = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Has no fields; it serializes to zero bytes and ignores any fields on read.
   */
  public static final class EmptyNotice2 extends
      com.google.protobuf.nano.MessageNano {


    public EmptyNotice2() {
      reset();
    }

    public EmptyNotice2 reset() {
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public EmptyNotice2 readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * info is field 1 and roomId is an int64 in field 2; roomId 0 is not written.
   */
  public static final class Liker extends com.google.protobuf.nano.MessageNano {

    /**
     * Same lazy shared empty array as TrendComment, used as RoomList's default item value.
     */
    private static volatile Liker[] _emptyArray;
    public static Liker[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Liker[0];
          }
        }
      }
      return _emptyArray;
    }

    public GroupOwnerInfo info;
    public long roomId;

    public Liker() {
      reset();
    }

    public Liker reset() {
      info = null;
      roomId = 0L;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.info);
      }
      if (this.roomId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.roomId);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public Liker readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // An info already present is merged into, not replaced, if field 1 repeats.
            if (this.info == null) {
              this.info = new GroupOwnerInfo();
            }
            input.readMessage(this.info);
            break;
          }
          case 16: {
            this.roomId = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * item is repeated field 1 of Liker messages and nextIndex is field 2; null entries in item are
   * not written.
   */
  public static final class RoomList extends
      com.google.protobuf.nano.MessageNano {

    public Liker[] item;
    public int nextIndex;

    public RoomList() {
      reset();
    }

    public RoomList reset() {
      item = Liker.emptyArray();
      nextIndex = 0;
      cachedSize = -1;
      return this;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          Liker element = this.item[i];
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

    @java.lang.Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.item != null && this.item.length > 0) {
        for (int i = 0; i < this.item.length; i++) {
          Liker element = this.item[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(1, element);
          }
        }
      }
      if (this.nextIndex != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.nextIndex);
      }
      return size;
    }

    @java.lang.Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return readFrom(input);
    }

    public RoomList readFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Existing items are kept, so parsing twice into one RoomList appends the second run.
            int i = this.item == null ? 0 : this.item.length;
            Liker[] newArray =
                new Liker[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.item, 0, newArray, 0, i);
            }
            // All but the last element consume the following field 1 tag; the last leaves the next
            // tag to the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Liker();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Liker();
            input.readMessage(newArray[i]);
            this.item = newArray;
            break;
          }
          case 16: {
            this.nextIndex = input.readInt32();
            break;
          }
        }
      }
    }
  }
}
