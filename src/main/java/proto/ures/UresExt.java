/*
 * Defines two nano protobuf messages, the request and the reply of one call, and neither declares
 * a field. The request serializes to zero bytes. The reply parser skips every tag it reads, so any
 * content the server returns is dropped. Each class keeps its own shared zero-length array and
 * builds a fresh instance in each parseFrom. The two follow the same encode, size and parse
 * pattern, so a field added to one does not affect the other.
 */
package proto.ures;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 资源服务协议: the ures servant's upload token call (StsGetToken).
 */
public interface UresExt {
    /**
     * Asks for an upload token; no caller fills a field.
     */
    public static final class StsGetTokenReq extends MessageNano {
        /**
         * Zero-length request array, created on first use; volatile for the unlocked read.
         */
        private static volatile StsGetTokenReq[] _emptyArray;

        public static StsGetTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        // Set only by the first thread to find it null while holding the lock.
                        _emptyArray = new StsGetTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StsGetTokenReq() {
            clear();
        }

        public StsGetTokenReq clear() {
            // -1 tells the base class that the size must be recomputed.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes nothing, so the request body is empty.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public StsGetTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 0 signals end of input and ends the loop.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips each field; an end-group tag returns false and ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                }
            }
        }

        public static StsGetTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // A fresh instance per call; malformed bytes raise InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new StsGetTokenReq(), data);
        }

        public static StsGetTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StsGetTokenReq().mergeFrom(input);
        }
    }

    /**
     * Reply to StsGetToken; no caller reads a field.
     */
    public static final class StsGetTokenRsp extends MessageNano {
        /**
         * Zero-length reply array, separate from the request's array but built the same way.
         */
        private static volatile StsGetTokenRsp[] _emptyArray;

        public static StsGetTokenRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        // The second check inside the lock prevents a second array when two
                        // threads race on the first call.
                        _emptyArray = new StsGetTokenRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StsGetTokenRsp() {
            clear();
        }

        public StsGetTokenRsp clear() {
            // No fields to reset; only the size cache is marked stale.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The size stays 0 because the reply declares nothing to write.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public StsGetTokenRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // The loop reads until readTag reports the end of input with 0.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    // Whatever the server sends is consumed here and not stored, so the parsed
                    // reply never holds data.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                }
            }
        }

        public static StsGetTokenRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses the whole byte array into a new instance.
            return MessageNano.mergeFrom(new StsGetTokenRsp(), data);
        }

        public static StsGetTokenRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StsGetTokenRsp().mergeFrom(input);
        }
    }
}
