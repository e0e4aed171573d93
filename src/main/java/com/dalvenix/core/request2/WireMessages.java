/*
 * Defines the two envelope messages of the RPC protocol in protobuf nano form. RequestWrapper
 * carries the target object name, the function name, the serialized request and a string option
 * map. ResponseWrapper carries a return code, the serialized response, options, an error
 * description and the echoed object and function names. NetRequest.getBody sizes and writes a
 * RequestWrapper, and onReadResponse parses a ResponseWrapper from the received bytes. In both
 * classes writeTo and computeSerializedSize skip fields at their defaults using identical tests,
 * and readFrom dispatches on wire tags, merging fields into the current instance.
 */
package com.dalvenix.core.request2;

public interface WireMessages {

    /**
     * 请求包装类
     */
    final class RequestWrapper extends com.google.protobuf.nano.MessageNano {

        /**
         * <pre>
         * 对象名称
         * </pre>
         *
         * <code>optional string obj = 1;</code>
         */
        public java.lang.String obj;
        /**
         * <pre>
         * 接口名称
         * </pre>
         *
         * <code>optional string func = 2;</code>
         */
        public java.lang.String func;
        /**
         * <pre>
         * 已序列化的 request 缓冲
         * </pre>
         *
         * <code>optional bytes req = 3;</code>
         */
        public byte[] req;
        /**
         * <pre>
         * 补充字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; opt = 4;</code>
         */
        public java.util.Map<java.lang.String, java.lang.String> opt;

        /**
         * Starts from reset's defaults: empty strings, empty bytes and no option map.
         */
        public RequestWrapper() {
            reset();
        }

        public RequestWrapper reset() {
            obj = "";
            func = "";
            req = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            opt = null;
            // -1 marks the cached size as stale, so getSerializedSize recomputes it after a reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Empty strings are the proto3 default and are not written; a func left empty, for
            // example, produces no field 2 at all.
            if (!this.obj.equals("")) {
                output.writeString(1, this.obj);
            }
            if (!this.func.equals("")) {
                output.writeString(2, this.func);
            }
            // An empty req, as produced for a null or empty request body, is omitted too.
            if (!java.util.Arrays.equals(this.req, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.req);
            }
            // The option map is written as field 4 with string keys and values; 9 is protobuf's
            // string type code.
            if (this.opt != null) {
                com.google.protobuf.nano.InternalNano.serializeMapField(
                        output, this.opt, 4, 9, 9);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each test here mirrors writeTo. getBody allocates exactly this many bytes, so a
            // divergent condition would make writing overflow or leave trailing zero bytes.
            int size = super.computeSerializedSize();
            if (!this.obj.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.obj);
            }
            if (!this.func.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.func);
            }
            if (!java.util.Arrays.equals(this.req, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(3, this.req);
            }
            if (this.opt != null) {
                size += com.google.protobuf.nano.InternalNano
                        .computeMapFieldSize(this.opt, 4, 9, 9);
            }
            return size;
        }

        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Parsing merges into this instance rather than clearing it first, so fields absent
            // from the input keep their current values.
            return readFrom(input);
        }

        public RequestWrapper readFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            com.google.protobuf.nano.MapFactories.MapFactory _mapFactory =
                    com.google.protobuf.nano.MapFactories.getMapFactory();
            while (true) {
                // A tag is the field number shifted left by three plus the wire type: 10, 18, 26
                // and 34 are fields 1 to 4, all length-delimited, and 0 ends the input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Fields this class does not know are skipped; a false result, as at an
                        // end-group tag, ends parsing.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.obj = input.readString();
                        break;
                    }
                    case 18: {
                        this.func = input.readString();
                        break;
                    }
                    case 26: {
                        this.req = input.readBytes();
                        break;
                    }
                    case 34: {
                        // Each tag 34 holds one map entry with key tag 10 and value tag 18;
                        // repeated entries accumulate in opt.
                        this.opt = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                                input, this.opt, _mapFactory, 9, 9,
                                null, 10, 18);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 服务响应包
     */
    final class ResponseWrapper extends com.google.protobuf.nano.MessageNano {

        /**
         * <pre>
         * 返回值, 0 成功
         * </pre>
         *
         * <code>optional int32 ret = 1;</code>
         */
        public int ret;
        /**
         * <pre>
         * 服务返回已序列化的response
         * </pre>
         *
         * <code>optional bytes rsp = 2;</code>
         */
        public byte[] rsp;
        /**
         * <pre>
         * 补充字段
         * </pre>
         *
         * <code>map&lt;string, string&gt; opt = 3;</code>
         */
        public java.util.Map<java.lang.String, java.lang.String> opt;
        /**
         * <pre>
         * 返回错误描述
         * </pre>
         *
         * <code>optional string desc = 4;</code>
         */
        public java.lang.String desc;
        /**
         * <pre>
         * 返回服务名
         * </pre>
         *
         * <code>optional string obj = 5;</code>
         */
        public java.lang.String obj;
        /**
         * <pre>
         * 返回接口名
         * </pre>
         *
         * <code>optional string func = 6;</code>
         */
        public java.lang.String func;

        /**
         * Defaults from reset: ret 0; empty rsp, desc, obj and func; and no option map.
         */
        public ResponseWrapper() {
            reset();
        }

        public ResponseWrapper reset() {
            // When absent from the input, ret stays at this 0 and onReadResponse treats the reply
            // as a success.
            ret = 0;
            rsp = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
            opt = null;
            desc = "";
            obj = "";
            func = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // ret is skipped when 0, so a successful response carries no field 1.
            if (this.ret != 0) {
                output.writeInt32(1, this.ret);
            }
            if (!java.util.Arrays.equals(this.rsp, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.rsp);
            }
            if (this.opt != null) {
                // The field 3 options are what NetRequest hands to onReadContext.
                com.google.protobuf.nano.InternalNano.serializeMapField(
                        output, this.opt, 3, 9, 9);
            }
            // desc becomes the message of the ResponseException when ret is non-zero.
            if (!this.desc.equals("")) {
                output.writeString(4, this.desc);
            }
            if (!this.obj.equals("")) {
                output.writeString(5, this.obj);
            }
            if (!this.func.equals("")) {
                output.writeString(6, this.func);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Sizes mirror writeTo term by term; ret 1 alone, for example, adds one tag byte and
            // one varint byte, 2 bytes in total.
            int size = super.computeSerializedSize();
            if (this.ret != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.ret);
            }
            if (!java.util.Arrays.equals(this.rsp, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBytesSize(2, this.rsp);
            }
            if (this.opt != null) {
                size += com.google.protobuf.nano.InternalNano
                        .computeMapFieldSize(this.opt, 3, 9, 9);
            }
            if (!this.desc.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.desc);
            }
            if (!this.obj.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.obj);
            }
            if (!this.func.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, this.func);
            }
            return size;
        }

        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // MessageNano.mergeFrom in onReadResponse calls this on a fresh instance, so missing
            // fields keep reset's defaults.
            return readFrom(input);
        }

        public ResponseWrapper readFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            com.google.protobuf.nano.MapFactories.MapFactory _mapFactory =
                    com.google.protobuf.nano.MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                // 8 is field 1 as a varint; 18, 26, 34, 42 and 50 are fields 2 to 6, each
                // length-delimited.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped; a false result ends parsing.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A repeated ret overwrites the earlier value, so the last one read wins.
                        this.ret = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.rsp = input.readBytes();
                        break;
                    }
                    case 26: {
                        // Map entries arrive one per tag 26, each with key tag 10 and value tag
                        // 18, and are added to opt.
                        this.opt = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                                input, this.opt, _mapFactory, 9, 9,
                                null, 10, 18);
                        break;
                    }
                    case 34: {
                        // desc, obj and func are read as strings; as with ret, the last occurrence
                        // wins.
                        this.desc = input.readString();
                        break;
                    }
                    case 42: {
                        this.obj = input.readString();
                        break;
                    }
                    case 50: {
                        this.func = input.readString();
                        break;
                    }
                }
            }
        }
    }
}
