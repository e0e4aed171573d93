/*
 * Defines one protobuf nano message that holds a single GameMessages2.SkillLevel and a list of
 * GameMessages2.CheckRecord entries. clear() sets the single field to null and the list to a
 * shared empty array. writeTo and computeSerializedSize skip the null field and null list entries
 * under identical conditions. mergeFrom merges repeated occurrences of field 1 into one object and
 * appends each run of field 2 records to the existing list.
 */
package proto.client.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import app.room.GameMessages2;

import java.io.IOException;

public interface LocalCustomizeExt {
    public static final class BillPlayerSkillCheckCache extends
            MessageNano {
        /**
         * Null means absent; mergeFrom creates the object on demand.
         */
        public GameMessages2.SkillLevel billSkillCheck;

        public GameMessages2.CheckRecord[] status;

        private static volatile BillPlayerSkillCheckCache[] _emptyArray;
        public static BillPlayerSkillCheckCache[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BillPlayerSkillCheckCache[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BillPlayerSkillCheckCache() {
            clear();
        }

        public BillPlayerSkillCheckCache clear() {
            // null rather than a default instance, so writeTo emits nothing for field 1 until a
            // value is assigned or parsed.
            billSkillCheck = null;
            status = GameMessages2.CheckRecord.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // writeTo and computeSerializedSize test billSkillCheck the same way, which keeps the
            // size in step with the bytes.
            if (this.billSkillCheck != null) {
                output.writeMessage(1, this.billSkillCheck);
            }
            if (this.status != null && this.status.length > 0) {
                for (int i = 0; i < this.status.length; i++) {
                    GameMessages2.CheckRecord element = this.status[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.billSkillCheck != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.billSkillCheck);
            }
            if (this.status != null && this.status.length > 0) {
                for (int i = 0; i < this.status.length; i++) {
                    GameMessages2.CheckRecord element = this.status[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public BillPlayerSkillCheckCache mergeFrom(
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
                        // An existing object is reused, so a second field-1 record merges into the
                        // first instead of replacing it; values from the first survive unless the
                        // second overwrites them.
                        if (this.billSkillCheck == null) {
                            this.billSkillCheck = new GameMessages2.SkillLevel();
                        }
                        input.readMessage(this.billSkillCheck);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, length-delimited. The run of equal tags is counted
                        // first, then the position is rewound before reading.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Appends after existing entries: with 1 existing entry and a run of 2,
                        // the array grows to 3 and reading starts at index 1.
                        int i = this.status == null ? 0 : this.status.length;
                        GameMessages2.CheckRecord[] newArray = new GameMessages2.CheckRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.status, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GameMessages2.CheckRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GameMessages2.CheckRecord();
                        // Reading the last record without a following readTag leaves the next tag
                        // for the outer loop.
                        input.readMessage(newArray[i]);
                        this.status = newArray;
                        break;
                    }
                }
            }
        }

        public static BillPlayerSkillCheckCache parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BillPlayerSkillCheckCache(), data);
        }

        public static BillPlayerSkillCheckCache parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads from the given stream into a fresh instance, stopping at the stream's end or
            // at an end-group tag.
            return new BillPlayerSkillCheckCache().mergeFrom(input);
        }
    }
}
