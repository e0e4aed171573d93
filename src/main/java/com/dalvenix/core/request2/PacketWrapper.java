/*
 * Holds Packet, a protobuf nano message with a command id, a serialized body and a string map of
 * extra fields. Fields equal to their defaults (0, empty bytes, null map) are skipped when writing
 * and when sizing. Parsing merges any fields present into the current values.
 */
package com.dalvenix.core.request2;

public interface PacketWrapper {


    /**
     * 通用包装类
     */
    final class Packet extends com.google.protobuf.nano.MessageNano {

        /**
         * <code>optional int32 cmdId = 1;</code>
         */
        public int cmdId;
        /**
         * <pre>
         *已序列化的 body 缓冲
         * </pre>
         *
         * <code>optional bytes body = 2;</code>
         */
        public byte[] body;
        /**
         * <pre>
         * 补充字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; opt = 3;</code>
         */
        public java.util.Map<java.lang.String, java.lang.String> opt;

        /**
         * A new Packet starts from the defaults set by reset.
         */
        public Packet() {
            reset();
        }

        public Packet reset() {
            cmdId = 0;
            body = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            opt = null;
            // -1 marks the serialized size as not yet computed, so the next size query recomputes
            // it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields go out in field-number order, each guarded by the same test as in
            // computeSerializedSize so the two stay in step.
            if (this.cmdId != 0) {
                output.writeInt32(1, this.cmdId);
            }
            if (!java.util.Arrays.equals(this.body, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.body);
            }
            if (this.opt != null) {
                // Field 3 is a map with string keys and values; 9 is the protobuf string type code
                // for both.
                com.google.protobuf.nano.InternalNano.serializeMapField(
                        output, this.opt, 3, 9, 9);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each size term must match the corresponding write in writeTo; a mismatch would leave
            // a buffer sized from this too small or too large.
            if (this.cmdId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.cmdId);
            }
            if (!java.util.Arrays.equals(this.body, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(2, this.body);
            }
            if (this.opt != null) {
                size += com.google.protobuf.nano.InternalNano
                        .computeMapFieldSize(this.opt, 3, 9, 9);
            }
            return size;
        }

        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return readFrom(input);
        }

        public Packet readFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            com.google.protobuf.nano.MapFactories.MapFactory _mapFactory =
                    com.google.protobuf.nano.MapFactories.getMapFactory();
            while (true) {
                // Tags combine field number and wire type: 8 is field 1 as a varint, and 18 and 26
                // are fields 2 and 3 as length-delimited; 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped; a false result, as at an end-group tag,
                        // stops parsing.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.cmdId = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.body = input.readBytes();
                        break;
                    }
                    case 26: {
                        // Each occurrence of tag 26 carries one map entry, with key tag 10 and
                        // value tag 18 inside the entry, and is merged into opt.
                        this.opt = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                                input, this.opt, _mapFactory, 9, 9,
                                null, 10, 18);
                        break;
                    }
                }
            }
        }
    }



}
