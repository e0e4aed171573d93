/*
 * Defines the room protocol's wire messages as protobuf nano classes nested in one interface, each
 * converting public fields to and from the protobuf binary format. For each message that has
 * fields, writeTo emits every non-default field in field-number order, and computeSerializedSize
 * adds up exactly the bytes writeTo would emit. readFields, reached through mergeFrom, loops over
 * tags until tag 0: scalars are overwritten, repeated elements are appended, nested messages are
 * merged, and map entries are put. Parsing merges into whatever the instance already holds, so an
 * instance reused for a second parse must be reset first. Some readers accept only a fixed range
 * for enum-like fields and otherwise keep the earlier value, while item, effect and effect-config
 * payloads are embedded from EffectGroup types.
 */
package app.room;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Nested classes in an interface are implicitly public and static, so callers name them as
 * GameMessages.WalletBalance and so on; the interface has no members other than these message
 * types.
 */
public interface GameMessages
{
    /**
     * Eight wallet counters as varint fields 1 to 8, where gold is encoded as int32 and the other
     * seven as uint32; no field is repeated, so a later occurrence of a tag overwrites the earlier
     * value.
     */
    public static final class WalletBalance extends MessageNano {
        /**
         * Encoded as int32, so a negative gold value takes ten bytes on the wire, because int32
         * varints are sign-extended to 64 bits; zero is not written at all.
         */
        public int gold;
        /**
         * Encoded as uint32, so the int's bits are sent as unsigned: -1 goes out as a five-byte
         * varint and readUInt32 returns -1 again, which means negative values round-trip
         * unchanged.
         */
        public int silver;
        public int giftTicket;
        public int charge;
        public int cumulativeIncome;
        public int giftCumulativeIncome;
        public int roomCumulativeIncome;
        public int accumulativeWithdrawal;

        /**
         * Routes the library's generic parse entry point into the typed readFields, so both paths
         * share one parser and return this same object rather than a new one.
         */
        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	/**
    	 * Every counter starts at zero and the cached size is marked stale, which matches the
    	 * state a parse of an empty buffer would leave.
    	 */
    	public WalletBalance() {
    		this.reset();
        }

        /**
         * Returns this so a caller can chain reset().readFields(...) when reusing an instance; -1
         * tells getCachedSize to recompute rather than return a size taken before the fields
         * changed.
         */
        public WalletBalance reset() {
        	this.gold = 0;
        	this.silver = 0;
        	this.giftTicket = 0;
        	this.charge = 0;
        	this.cumulativeIncome = 0;
        	this.giftCumulativeIncome = 0;
        	this.roomCumulativeIncome = 0;
        	this.accumulativeWithdrawal = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Zero counters are skipped, and the reader leaves absent fields at zero, so an all-zero
         * balance encodes to no bytes and still round-trips; the base writeTo is called only after
         * all own fields.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	if (this.gold != 0)
        		output.writeInt32(1, this.gold);
            if (this.silver != 0)
            	output.writeUInt32(2, this.silver);
            if (this.giftTicket != 0)
            	output.writeUInt32(3, this.giftTicket);
            if (this.charge != 0)
            	output.writeUInt32(4, this.charge);
            if (this.cumulativeIncome != 0)
            	output.writeUInt32(5, this.cumulativeIncome);
            if (this.giftCumulativeIncome != 0)
            	output.writeUInt32(6, this.giftCumulativeIncome);
            if (this.roomCumulativeIncome != 0)
            	output.writeUInt32(7, this.roomCumulativeIncome);
            if (this.accumulativeWithdrawal != 0)
            	output.writeUInt32(8, this.accumulativeWithdrawal);
            super.writeTo(output);
        }

        /**
         * Must test exactly the same conditions as writeTo, because an enclosing writeMessage
         * writes this size as a length prefix; for example, gold 5 with everything else zero gives
         * computeInt32Size(1, 5) = 2, one tag byte and one value byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gold != 0)
            	size += CodedOutputByteBufferNano.computeInt32Size(1, this.gold);
            if (this.silver != 0)
            	size += CodedOutputByteBufferNano.computeUInt32Size(2, this.silver);
            if (this.giftTicket != 0)
            	size += CodedOutputByteBufferNano.computeUInt32Size(3, this.giftTicket);
            if (this.charge != 0)
            	size += CodedOutputByteBufferNano.computeUInt32Size(4, this.charge);
            if (this.cumulativeIncome != 0)
            	size += CodedOutputByteBufferNano.computeUInt32Size(5, this.cumulativeIncome);
            if (this.giftCumulativeIncome != 0)
            	size += CodedOutputByteBufferNano.computeUInt32Size(6, this.giftCumulativeIncome);
            if (this.roomCumulativeIncome != 0)
            	size += CodedOutputByteBufferNano.computeUInt32Size(7, this.roomCumulativeIncome);
            if (this.accumulativeWithdrawal != 0)
            	size += CodedOutputByteBufferNano.computeUInt32Size(8, this.accumulativeWithdrawal);
            return size;
        }

        /**
         * Each tag is the field number shifted left by three bits, with the wire type in the low
         * bits; every field here is a varint of wire type 0, so field 1 arrives as 8 and field 8
         * as 64.
         */
        public WalletBalance readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or at a limit pushed by an
                    // enclosing readMessage, so a nested balance stops at its own length boundary.
                    case 0:
                        return this;
                    case 8:
                    	this.gold = input.readInt32();
                        break;
                    case 16:
                    	this.silver = input.readUInt32();
                        break;
                    case 24:
                    	this.giftTicket = input.readUInt32();
                        break;
                    case 32:
                    	this.charge = input.readUInt32();
                        break;
                    case 40:
                    	this.cumulativeIncome = input.readUInt32();
                        break;
                    case 48:
                    	this.giftCumulativeIncome = input.readUInt32();
                        break;
                    case 56:
                    	this.roomCumulativeIncome = input.readUInt32();
                        break;
                    case 64:
                    	this.accumulativeWithdrawal = input.readUInt32();
                        break;
                    // Tags for any other field number are skipped so that fields added by a newer
                    // sender don't stop parsing; a false result is an end-group tag, which ends
                    // this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Carries no fields and relies on MessageNano's inherited writeTo and size computation, so an
     * instance encodes to no bytes of its own, and parsing only skips whatever tags arrive.
     */
    public static final class EmptyRequest extends MessageNano {
        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public EmptyRequest() {
    		this.reset();
        }

        /**
         * Only the cached size needs clearing, since the message has no fields to restore.
         */
        public EmptyRequest reset() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every tag goes to the skip branch, so a non-empty payload is consumed and discarded
         * rather than rejected.
         */
        public EmptyRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Same empty shape as EmptyRequest, used where a reply carries no data; the bytes it accepts
     * and produces are identical to that class.
     */
    public static final class EmptyResponse extends MessageNano {
        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public EmptyResponse() {
    		this.reset();
        }

        public EmptyResponse reset() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads until tag 0 or an end-group tag, discarding every field it meets.
         */
        public EmptyResponse readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Same empty shape as EmptyRequest, for notifications that carry no data.
     */
    public static final class EmptyNotify extends MessageNano {
        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public EmptyNotify() {
    		this.reset();
        }

        public EmptyNotify reset() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Consumes and drops every tag, so any payload parses into the same empty instance.
         */
        public EmptyNotify readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Has no fields, so a wallet query carries no data of its own and encodes to nothing.
     */
    public static final class WalletInfoRequest extends MessageNano {
        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public WalletInfoRequest() {
    		this.reset();
        }

        public WalletInfoRequest reset() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Any fields present in the input are skipped, so a sender that includes extra fields is
         * still read into an empty request.
         */
        public WalletInfoRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Pairs a uint32 flag in field 1 with an optional nested WalletBalance in field 2, written as
     * a length-delimited sub-message.
     */
    public static final class WalletInfo extends MessageNano {
        public int flag;
        /**
         * Null means absent: nothing is written for it, and after reset it stays null until a
         * tag-18 record arrives.
         */
        public app.room.GameMessages.WalletBalance money;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public WalletInfo() {
    		this.reset();
        }

        public WalletInfo reset() {
        	this.flag = 0;
        	this.money = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * writeMessage emits tag 18, the balance's size as a varint and then the balance's own
         * bytes, so the nested size must be correct before this call.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	if (this.flag != 0)
        		output.writeUInt32(1, this.flag);
            if (this.money != null)
            	output.writeMessage(2, this.money);
            super.writeTo(output);
        }

        /**
         * computeMessageSize counts the tag, the length varint and the nested body; for example, a
         * balance holding only gold 5 (2 bytes) adds 1 + 1 + 2 = 4 bytes here.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag != 0)
            	size += CodedOutputByteBufferNano.computeUInt32Size(1, this.flag);
            if (this.money != null)
            	size += CodedOutputByteBufferNano.computeMessageSize(2, this.money);
            return size;
        }

        /**
         * The flag is overwritten by each tag-8 record, while the balance accumulates across
         * tag-18 records as described below.
         */
        public WalletInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	this.flag = input.readUInt32();
                        break;
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
                    case 18:
                    	// A balance is allocated only when none exists, so a second tag-18 record
                    	// merges into the first, and counters present in both records take the
                    	// later value.
                    	if (this.money == null)
                    		this.money = new app.room.GameMessages.WalletBalance();
                    	// readMessage limits reading to the record's declared length, so the
                    	// nested readFields sees tag 0 at that boundary and returns control here.
                    	input.readMessage(this.money);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds a single enum-like int32 in field 1; the reader stores only values from 0 to 15.
     */
    public static final class ItemType extends MessageNano {
        public int type;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public ItemType() {
    		this.reset();
        }

        public ItemType reset() {
        	this.type = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	// A zero type is not written, and the reader then leaves the default 0, so 0
        	// round-trips as absence.
        	if (this.type != 0)
        		output.writeInt32(1, this.type);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0)
            	size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            return size;
        }

        /**
         * Tag 8 is the only recognised tag; all others are skipped.
         */
        public ItemType readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	int readInt32 = input.readInt32();
                    	// values outside the known range are ignored
                		switch (readInt32) {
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
                            	// The varint has already been consumed by this point, so parsing
                            	// continues at the next tag even when the value is dropped; a wire
                            	// value of 20 leaves type at whatever it held, which is 0 after
                            	// reset.
                            	this.type = readInt32;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Field-less message; all input is skipped and nothing of its own is written.
     */
    public static final class EmptyItem extends MessageNano {
        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public EmptyItem() {
    		this.reset();
        }

        public EmptyItem reset() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Same read loop as the other empty messages, stopping at tag 0 or an end-group tag.
         */
        public EmptyItem readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Wraps a repeated list of EffectGroup.ItemEntry messages in field 1, each sent as its own
     * length-delimited record.
     */
    public static final class ItemListRequest extends MessageNano {
        /**
         * After reset this points to a shared zero-length array rather than null, but writeTo and
         * the size computation also accept null.
         */
        public EffectGroup.ItemEntry[] items;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public ItemListRequest() {
    		this.reset();
        }

        /**
         * Reuses the shared empty array from EffectGroup.ItemEntry, so resetting does not
         * allocate.
         */
        public ItemListRequest reset() {
        	this.items = EffectGroup.ItemEntry.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	// Each non-null element becomes a separate tag-10 record; null slots are passed over,
        	// so reading the bytes back yields an array without them.
        	if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                	EffectGroup.ItemEntry element = this.items[i];
                    if (element != null)
                    	output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }

        /**
         * Skips the same null slots as writeTo; counting them here would make the length prefix of
         * an enclosing message too large.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                	EffectGroup.ItemEntry element = this.items[i];
                    if (element != null)
                    	size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        /**
         * Each run of tag-10 records is appended after the items already held, so two runs
         * separated by other fields end up in one array in wire order.
         */
        public ItemListRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2).
                    case 10:
                        // Counts how many consecutive records starting at the current one carry
                        // tag 10, then rewinds, so the array can be sized once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Items already held are kept at the front, so a second run of records
                        // extends the list instead of replacing it.
                        int i = this.items == null ? 0 : this.items.length;
                        EffectGroup.ItemEntry[] newArray = new EffectGroup.ItemEntry[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        // For every element but the last, readTag consumes the tag-10 prefix of
                        // the next record in the run; for example, with 2 items held and 3 on the
                        // wire, the new array has 5 slots, slots 2 and 3 are read here and slot 4
                        // below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.ItemEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever comes after the run.
                        newArray[i] = new EffectGroup.ItemEntry();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Response holding a uint32 flag in field 1 and repeated EffectGroup.ItemEntry messages in
     * field 2.
     */
    public static final class ItemListResponse extends MessageNano {
        public int flag;
    	public EffectGroup.ItemEntry[] items;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public ItemListResponse() {
    		this.reset();
        }

        public ItemListResponse reset() {
        	this.flag = 0;
        	this.items = EffectGroup.ItemEntry.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the flag first, then one tag-18 record per non-null item, matching field-number
         * order.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	if (this.flag != 0)
        		output.writeUInt32(1, this.flag);
        	if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                	EffectGroup.ItemEntry element = this.items[i];
                    if (element != null)
                    	output.writeMessage(2, element);
                }
            }
            super.writeTo(output);
        }

        /**
         * The flag and each non-null item contribute in the same way as in writeTo, so the two
         * stay in step.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag != 0)
            	size += CodedOutputByteBufferNano.computeUInt32Size(1, this.flag);
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                	EffectGroup.ItemEntry element = this.items[i];
                    if (element != null)
                    	size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            return size;
        }

        public ItemListResponse readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	this.flag = input.readUInt32();
                        break;
                    // Tag 18 is field 2 with wire type 2; the run handling is the same as in
                    // ItemListRequest, counting consecutive tag-18 records and appending them
                    // after the items already held.
                    case 18:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.items == null ? 0 : this.items.length;
                        EffectGroup.ItemEntry[] newArray = new EffectGroup.ItemEntry[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        // readTag inside the loop consumes the tag of each following record in the
                        // run, so only the last read leaves the next tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.ItemEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.ItemEntry();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Single int64 player id in field 1.
     */
    public static final class PlayerIdRequest extends MessageNano {
        public long playerId;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public PlayerIdRequest() {
    		this.reset();
        }

        public PlayerIdRequest reset() {
        	this.playerId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	// Zero is treated as absent and not written; a negative id costs ten bytes as an int64
        	// varint.
        	if (this.playerId != 0)
        		output.writeInt64(1, this.playerId);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0)
            	size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            return size;
        }

        /**
         * A repeated tag 8 overwrites, so the last id on the wire wins.
         */
        public PlayerIdRequest readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	this.playerId = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A player id in field 1 followed by repeated EffectGroup.Effect messages in field 2.
     */
    public static final class PlayerEffects extends MessageNano {
        public long playerId;
        public EffectGroup.Effect[] effect;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

        public PlayerEffects() {
    		this.reset();
        }

        public PlayerEffects reset() {
        	this.playerId = 0;
        	this.effect = EffectGroup.Effect.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the id, then each non-null effect as its own tag-18 record, in array order.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0)
            	output.writeInt64(1, this.playerId);
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                	EffectGroup.Effect element = this.effect[i];
                    if (element != null)
                    	output.writeMessage(2, element);
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds the id's size and one message size per non-null effect, matching writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0)
            	size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                	EffectGroup.Effect element = this.effect[i];
                    if (element != null)
                    	size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            return size;
        }

        /**
         * Effects from every run of tag-18 records are appended after those already held, while
         * the id is overwritten by each tag-8 record.
         */
        public PlayerEffects readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	this.playerId = input.readInt64();
                        break;
                    case 18:
                        // The length is counted over consecutive tag-18 records only; a later,
                        // separate run is handled by a further pass through this case and appended
                        // again.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.effect == null ? 0 : this.effect.length;
                        EffectGroup.Effect[] newArray = new EffectGroup.Effect[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        // Consumes the next tag-18 prefix after each element except the last,
                        // leaving the following field's tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.Effect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.Effect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Response layout: int32 flag in field 1, int64 player id in field 2 (tag 16), repeated
     * EffectGroup.Effect in field 3.
     */
    public static final class EffectListResponse extends MessageNano {
        public int flag;
        public long playerId;
        public EffectGroup.Effect[] effect;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public EffectListResponse() {
    		this.reset();
        }

        public EffectListResponse reset() {
        	this.flag = 0;
        	this.playerId = 0;
        	this.effect = EffectGroup.Effect.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * The flag is written as int32, so a negative flag takes ten bytes, unlike the uint32
         * flags of the other responses.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.flag != 0)
            	output.writeInt32(1, this.flag);
            if (this.playerId != 0)
            	output.writeInt64(2, this.playerId);
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                	EffectGroup.Effect element = this.effect[i];
                    if (element != null)
                    	output.writeMessage(3, element);
                }
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo term by term, including the null checks on the array and its elements.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag != 0)
            	size += CodedOutputByteBufferNano.computeInt32Size(1, this.flag);
            if (this.playerId != 0)
            	size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                	EffectGroup.Effect element = this.effect[i];
                    if (element != null)
                    	size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
            return size;
        }

        public EffectListResponse readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	this.flag = input.readInt32();
                        break;
                    case 16:
                    	this.playerId = input.readInt64();
                        break;
                    // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); effects are appended after
                    // any already held.
                    case 26:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.effect == null ? 0 : this.effect.length;
                        EffectGroup.Effect[] newArray = new EffectGroup.Effect[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        // Reads all but the last effect of the run, consuming the tag-26 prefix
                        // that precedes each next record.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.Effect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.Effect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Same two fields and encoding as PlayerEffects, an int64 player id in field 1 and repeated
     * EffectGroup.Effect in field 2, so bytes from one parse into the other.
     */
    public static final class PlayerEffectsNotify extends MessageNano {
        public long playerId;
        public EffectGroup.Effect[] effect;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

        public PlayerEffectsNotify() {
    		this.reset();
        }

        public PlayerEffectsNotify reset() {
        	this.playerId = 0;
        	this.effect = EffectGroup.Effect.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Id first, then one tag-18 record per non-null effect.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		if (this.playerId != 0)
    			output.writeInt64(1, this.playerId);
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                	EffectGroup.Effect element = this.effect[i];
                	if (element != null)
                		output.writeMessage(2, element);
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds the same terms as writeTo, including the skipped null elements.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0)
            	size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                	EffectGroup.Effect element = this.effect[i];
                    if (element != null)
                    	size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            return size;
        }

        /**
         * The id is overwritten by each tag-8 record, and effects accumulate across runs of tag-18
         * records.
         */
        public PlayerEffectsNotify readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	this.playerId = input.readInt64();
                        break;
                    case 18:
                        // Sizes the new array from the count of consecutive tag-18 records, plus
                        // the effects already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.effect == null ? 0 : this.effect.length;
                        EffectGroup.Effect[] newArray = new EffectGroup.Effect[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EffectGroup.Effect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EffectGroup.Effect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Map from integer keys to EffectGroup.EffectConfig, sent as repeated entry records in field 1
     * where each entry carries the key as tag 8 and the value as tag 18.
     */
    public static final class EffectMapNotify extends MessageNano {
        /**
         * Null until the first entry is parsed; a null map and an empty map both encode to
         * nothing.
         */
        public Map<Integer, EffectGroup.EffectConfig> list;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

        public EffectMapNotify() {
    		this.reset();
        }

        /**
         * Resetting drops the map reference instead of clearing it, so a map handed out earlier
         * keeps its entries.
         */
        public EffectMapNotify reset() {
        	this.list = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * In protobuf's field-type numbering, 5 is int32 and 11 is message, so each key is a plain
         * int32 varint and each value a nested message.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		if (this.list != null)
    			com.google.protobuf.nano.InternalNano.serializeMapField(output, this.list, 1, 5, 11);
    		super.writeTo(output);
        }

        /**
         * Uses the same field number and types as writeTo, so the size of every entry, with its
         * tag and length prefix, matches the bytes written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
    		if (this.list != null)
    			size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(this.list, 1, 5, 11);
            return size;
        }

        public EffectMapNotify readFields(CodedInputByteBufferNano input) throws IOException {
            // The factory is fetched once per parse and creates the map the first time an entry
            // arrives while the field is null.
            MapFactories.MapFactory factory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A new EffectConfig is passed for every entry because the value is read
                        // into that object and stored in the map; reusing one object would make
                        // every key share the same config. Map.put means a later entry with an
                        // existing key replaces the earlier value.
                        this.list = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.list, factory, 5, 11, new EffectGroup.EffectConfig(), 8, 18);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Map of IconInfo values keyed by zigzag-encoded integers, sent as repeated entry records in
     * field 1.
     */
    public static final class AssetsConfResponse extends MessageNano {
    	// map<sint32, IconInfo> assetsConf
        public Map<Integer, app.room.GameMessages.IconInfo> assetsConf;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

        public AssetsConfResponse() {
    		this.reset();
        }

        /**
         * Resets to null, not to an empty map, so writeTo and the size computation skip the field
         * until entries exist.
         */
        public AssetsConfResponse reset() {
        	this.assetsConf = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Key type 17 is sint32, so keys are zigzag-encoded: -1 is sent as 1 and 1 as 2, keeping
         * small negative keys at one byte.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    		if (this.assetsConf != null)
    			com.google.protobuf.nano.InternalNano.serializeMapField(output, this.assetsConf, 1, 17, 11);
    		super.writeTo(output);
        }

        /**
         * Passes the same key and value types as writeTo, so both agree on the zigzag key sizes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
    		if (this.assetsConf != null)
    			size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(this.assetsConf, 1, 17, 11);
            return size;
        }

        public AssetsConfResponse readFields(CodedInputByteBufferNano input) throws IOException {
            MapFactories.MapFactory factory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A fresh IconInfo per entry, for the same reason as in EffectMapNotify:
                        // the parsed value object becomes the stored map value.
                        this.assetsConf = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.assetsConf, factory, 17, 11, new app.room.GameMessages.IconInfo(), 8, 18);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A string icon in field 1 with a repeated list of IdInfo messages in field 2.
     */
    public static final class IconInfo extends MessageNano {
        /**
         * Must not be null: writeTo and computeSerializedSize call equals on it, and the empty
         * string is treated as absent and not written.
         */
        public String icon;
        public app.room.GameMessages.IdInfo[] list;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

        public IconInfo() {
    		this.reset();
        }

        public IconInfo reset() {
        	this.icon = "";
        	this.list = app.room.GameMessages.IdInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * String bytes go out as UTF-8 under tag 10, followed by one tag-18 record per non-null
         * IdInfo.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	if (!this.icon.equals(""))
        		output.writeString(1, this.icon);
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                	app.room.GameMessages.IdInfo element = this.list[i];
                    if (element != null)
                    	output.writeMessage(2, element);
                }
            }
            super.writeTo(output);
        }

        /**
         * computeStringSize counts the UTF-8 length, not the number of chars, so a multi-byte
         * character adds more than one byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals(""))
            	size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                	app.room.GameMessages.IdInfo element = this.list[i];
                    if (element != null)
                    	size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            return size;
        }

        public IconInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2; a repeated string field overwrites, so
                    // the last icon wins.
                    case 10:
                    	this.icon = input.readString();
                        break;
                    case 18:
                        // Counts the consecutive tag-18 records so all new IdInfo entries fit in
                        // one allocation after those already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.list == null ? 0 : this.list.length;
                        app.room.GameMessages.IdInfo[] newArray = new app.room.GameMessages.IdInfo[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        // Each iteration but the last consumes the following tag-18 prefix, so the
                        // final element is read below without one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new app.room.GameMessages.IdInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new app.room.GameMessages.IdInfo();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

    }

    /**
     * A single int32 id in field 1; the class also keeps a shared zero-length array for use as a
     * default.
     */
    public static final class IdInfo extends MessageNano {
        public int id;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public IdInfo() {
    		this.reset();
        }

        public IdInfo reset() {
        	this.id = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	if (this.id != 0)
        		output.writeInt32(1, this.id);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0)
            	size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            return size;
        }

        /**
         * The last tag-8 record wins; a zero id is never written, so it is read back as absence.
         */
        public IdInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	this.id = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Volatile so that a thread which sees a non-null reference also sees the fully built
         * array published by another thread.
         */
        private static volatile app.room.GameMessages.IdInfo[] _emptyArray;

        /**
         * Double-checked under the library's shared lazy-init lock, so at most one array is ever
         * created and every call returns that same instance; sharing works because a zero-length
         * array has no slots to write.
         */
        public static app.room.GameMessages.IdInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new app.room.GameMessages.IdInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * Gold amount and target player: toPlayerId is field 1 (int64) and gold is field 2 (int32), so
     * the wire order follows those numbers, not the order the fields are declared in.
     */
    public static final class GoldTransfer extends MessageNano {
        public int gold;
        public long toPlayerId;

        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public GoldTransfer() {
    		this.reset();
        }

        /**
         * The order of assignments does not matter; both fields return to zero, which means absent
         * on the wire.
         */
        public GoldTransfer reset() {
        	this.toPlayerId = 0;
        	this.gold = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * toPlayerId is written before gold because it has the lower field number, regardless of
         * declaration order.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	if (this.toPlayerId != 0)
        		output.writeInt64(1, this.toPlayerId);
            if (this.gold != 0)
                output.writeInt32(2, this.gold);
            super.writeTo(output);
        }

        /**
         * Adds the same two terms as writeTo; a negative gold adds ten bytes rather than one.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toPlayerId != 0)
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.toPlayerId);
            if (this.gold != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gold);
            return size;
        }

        public GoldTransfer readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 carries the target id and tag 16 the amount; swapping the numbers
                    // would pair each value with the wrong field.
                    case 8:
                    	this.toPlayerId = input.readInt64();
                        break;
                    case 16:
                        this.gold = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Eight effect-description fields; tipType, type and timeType are filtered to fixed ranges on
     * read, and the repeated timeout field is accepted both packed and unpacked.
     */
    public static final class EffectInfo extends MessageNano {
    	public int effectId;
    	public String effectName;
    	public int tipType;
    	/**
    	 * Starts as the library's shared empty int array; unlike the scalar fields, zero elements
    	 * inside it are still written.
    	 */
    	public int[] timeout;
    	public int timeoutSecond;
    	public int type;
    	public int timeType;
    	public String msg;

    	@Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

        public EffectInfo() {
    		this.reset();
        }

        /**
         * Strings go back to "" rather than null, because writeTo and the size computation call
         * equals on effectName and msg.
         */
        public EffectInfo reset() {
            this.effectId = 0;
            this.effectName = "";
            this.tipType = 0;
            this.timeout = WireFormatNano.EMPTY_INT_ARRAY;
            this.timeoutSecond = 0;
            this.type = 0;
            this.timeType = 0;
            this.msg = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	if (this.effectId != 0)
        		output.writeInt32(1, this.effectId);
			if (!this.effectName.equals(""))
				output.writeString(2, this.effectName);
        	if (this.tipType != 0)
        		output.writeInt32(3, this.tipType);
            // Written unpacked, one tag-32 record per element, so a receiver expecting only packed
            // data would still meet a tag it must handle.
            if (this.timeout != null && this.timeout.length > 0) {
                for (int i = 0; i < this.timeout.length; i++)
                    output.writeInt32(4, this.timeout[i]);
            }
        	if (this.timeoutSecond != 0)
        		output.writeInt32(5, this.timeoutSecond);
        	if (this.type != 0)
        		output.writeInt32(6, this.type);
        	if (this.timeType != 0)
        		output.writeInt32(7, this.timeType);
    		if (!this.msg.equals(""))
    			output.writeString(8, this.msg);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
        	if (this.effectId != 0)
        		size += CodedOutputByteBufferNano.computeInt32Size(1, this.effectId);
			if (!this.effectName.equals(""))
				size += CodedOutputByteBufferNano.computeStringSize(2, this.effectName);
        	if (this.tipType != 0)
        		size += CodedOutputByteBufferNano.computeInt32Size(3, this.tipType);
            if (this.timeout != null && this.timeout.length > 0) {
                // dataSize covers only the varint payloads, and tags are added below; for example,
                // {5, 300} gives 1 + 2 = 3 payload bytes, and with two tag bytes the field adds 5.
                int dataSize = 0;
                for (int i = 0; i < this.timeout.length; i++)
                	dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.timeout[i]);
                size += dataSize;
                // one tag byte per element
                size += this.timeout.length * 1;
            }
        	if (this.timeoutSecond != 0)
        		size += CodedOutputByteBufferNano.computeInt32Size(5, this.timeoutSecond);
        	if (this.type != 0)
        		size += CodedOutputByteBufferNano.computeInt32Size(6, this.type);
        	if (this.timeType != 0)
        		size += CodedOutputByteBufferNano.computeInt32Size(7, this.timeType);
    		if (!this.msg.equals(""))
    			size += CodedOutputByteBufferNano.computeStringSize(8, this.msg);
            return size;
        }

        /**
         * Enum-like fields keep their previous value when an out-of-range number arrives, while
         * other scalars and strings are overwritten by the last occurrence.
         */
        public EffectInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	this.effectId = input.readInt32();
                        break;
                	case 18:
                		this.effectName = input.readString();
                		break;
                    // tipType accepts only 0 or 1; a wire value of 2 is consumed but leaves the
                    // previous tipType in place.
                    case 24: {
                    	int value = input.readInt32();
                    	switch (value) {
                    		case 0:
                    		case 1:
                    			this.tipType = value;
                    			break;
                    	}
                        break;
                    }
                    // Tag 32 is field 4 as separate varint records; the consecutive records are
                    // counted and appended after the values already held.
                    case 32: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = (this.timeout == null) ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.timeout, 0, newArray, 0, i);
                        // Consumes the next tag-32 prefix after every value but the last, leaving
                        // the following field's tag for the outer loop.
                        for (; i < (newArray.length - 1); i++) {
                        	newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.timeout = newArray;
                        break;
                    }
                    case 34: {
                    	// packed encoding: count the values first, then read them
                    	int limit = input.pushLimit(input.readRawVarint32());
                        // Counting needs a full pass because varints have variable length; three
                        // values of 1, 300 and 70000 take 1, 2 and 3 bytes.
                        int arrayLength = 0;
                        int position = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                        	input.readInt32();
                            arrayLength++;
                        }
                        // Rewinding to the saved position lets the second pass read the same
                        // payload again, this time into the sized array.
                        input.rewindToPosition(position);
                        // Packed values are appended after any read earlier, so packed and
                        // unpacked runs of field 4 combine into one array in wire order.
                        int i = (this.timeout == null) ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.timeout, 0, newArray, 0, i);
                        for (; i < newArray.length; i++)
                        	newArray[i] = input.readInt32();
                        this.timeout = newArray;
                        // Restores the enclosing limit so the fields after the packed payload are
                        // read with the message's own bounds.
                        input.popLimit(limit);
                        break;
                    }
                    // timeoutSecond is stored as read, with no range check.
                    case 40: {
                    	this.timeoutSecond = input.readInt32();
                        break;
                    }
                    // type accepts 0 through 15, like ItemType; other values are consumed and
                    // dropped.
                    case 48:
                    	int readInt32 = input.readInt32();
                		switch (readInt32) {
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
                            	this.type = readInt32;
                                break;
                        }
                        break;
                    // timeType accepts only 0 or 1; any other value leaves the field unchanged.
                    case 56:
                    	int readInt31 = input.readInt32();
                		switch (readInt31) {
	                        case 0:
	                        case 1:
	                            this.timeType = readInt31;
	                            break;
                		}
                        break;
                    // Tag 66 is field 8 with wire type 2 (8 << 3 | 2), read as a UTF-8 string.
                    case 66: {
                		this.msg = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Item id in field 1 and a use type in field 2, with the use type limited to 0 or 1 when
     * parsed.
     */
    public static final class UseItemInfo extends MessageNano {
        public int id;
        public int useType;
        @Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			return this.readFields(input);
		}

    	public UseItemInfo() {
    		this.reset();
        }

        public UseItemInfo reset() {
        	this.id = 0;
        	this.useType = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Both fields are int32, so zero is skipped and negative values take ten bytes.
         */
        @Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        	if (this.id != 0)
        		output.writeInt32(1, this.id);
        	if (this.useType != 0)
        		output.writeInt32(2, this.useType);
            super.writeTo(output);
        }

        /**
         * Adds the same two conditional terms as writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0)
            	size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
        	if (this.useType != 0)
        		size += CodedOutputByteBufferNano.computeInt32Size(2, this.useType);
            return size;
        }

        public UseItemInfo readFields(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                    	this.id = input.readInt32();
                        break;
                	// Tag 16 is field 2; a value other than 0 or 1 is read and discarded, keeping
                	// the earlier useType.
                	case 16:
                		int readInt32 = input.readInt32();
                		switch (readInt32) {
	                        case 0:
	                        case 1:
	                            this.useType = readInt32;
	                            break;
                		}
                		break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class EmptyBody extends MessageNano {
        /**
         * Volatile so that the lazily created array is seen fully built by every thread that reads
         * a non-null reference.
         */
        private static volatile EmptyBody[] _emptyArray;

        /**
         * Creates the shared zero-length array at most once, checking again under the library lock
         * so that two racing first calls don't each publish their own.
         */
        public static EmptyBody[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyBody[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear rather than reset, so this class and GoldTransferResponse differ in naming
         * from the other messages while doing the same thing.
         */
        public EmptyBody() {
            clear();
        }

        /**
         * Marks the cached size stale; there are no fields to restore.
         */
        public EmptyBody clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Returns EmptyBody rather than MessageNano, so callers that chain on the result keep the
         * concrete type.
         */
        @Override
        public EmptyBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * The library wraps the bytes, runs mergeFrom on a fresh instance and reports malformed
         * input as InvalidProtocolBufferNanoException instead of a plain IOException.
         */
        public static EmptyBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyBody(), data);
        }
    }

    /**
     * Carries no fields. Any tag received is skipped, so writing it back produces no bytes.
     */
    final class GoldTransferResponse extends MessageNano {
        /**
         * Holds the lazily created zero-length array, volatile for the same cross-thread
         * publication as in EmptyBody.
         */
        private static volatile GoldTransferResponse[] _emptyArray;

        /**
         * At most one array is created, because the null check is repeated inside the shared lock.
         */
        public static GoldTransferResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GoldTransferResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with a stale cached size through clear, so the first size request computes it.
         */
        public GoldTransferResponse() {
            clear();
        }

        /**
         * Returns this so that clearing can be chained before a new merge.
         */
        public GoldTransferResponse clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Covariant return type, so chained calls keep the GoldTransferResponse type.
         */
        @Override
        public GoldTransferResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are skipped, so fields added by a newer sender do not break parsing.
                    // A false result means an end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Builds a fresh instance for each call, so the parsed result never shares state with an
         * earlier parse.
         */
        public static GoldTransferResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GoldTransferResponse(), data);
        }
    }
}
