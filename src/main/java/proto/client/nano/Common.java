/*
 * Player, Money and Account are nano-protobuf messages with no fields of their own. writeTo and
 * computeSerializedSize add nothing to the MessageNano base, and mergeFrom skips every field it
 * reads. Each type keeps one shared zero-length array behind emptyArray, and clear resets
 * cachedSize. Decoding enters through either parseFrom, which builds a fresh instance and runs
 * mergeFrom.
 */
package proto.client.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 公共协议: the player, money and account parts that Logic.SSC000000 carries. No caller reads a field of them.
 */
public interface Common {
    public static final class Player extends MessageNano {
        /**
         * Volatile, so a thread that sees a non-null value from the unlocked check in emptyArray
         * also sees the fully built array.
         */
        private static volatile Player[] _emptyArray;

        /**
         * Double-checked lazy init under the library-wide InternalNano.LAZY_INIT_LOCK: the first
         * caller creates the zero-length array, and later callers get that same instance.
         */
        public static Player[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Player[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Player() {
            clear();
        }

        /**
         * With no fields to reset, clear only marks the size as not yet computed and returns this,
         * so calls can be chained.
         */
        public Player clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // With no fields, the size is only what MessageNano counts, which is 0, so an encoded
            // Player is zero bytes.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public Player mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until input ends or a group closes. readTag returns 0 at end of input,
            // and every other tag goes to parseUnknownField, which skips that field's bytes.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message. For input bytes 08 01, tag 8 is skipped along with its varint 1,
                    // then tag 0 returns an empty Player.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                }
            }
        }

        public static Player parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // MessageNano.mergeFrom wraps the array and throws InvalidProtocolBufferNanoException
            // on malformed bytes. An empty array yields an empty Player.
            return MessageNano.mergeFrom(new Player(), data);
        }

        public static Player parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Player().mergeFrom(input);
        }
    }

    /**
     * Money follows the same pattern as Player: no fields, zero encoded bytes, and unknown fields
     * skipped on read.
     */
    public static final class Money extends MessageNano {
        private static volatile Money[] _emptyArray;

        public static Money[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Money[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Money() {
            clear();
        }

        public Money clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        /**
         * Because this loop skips every field, Money bytes from a peer that defines fields decode
         * to an empty message and re-encode to zero bytes, so that data is dropped.
         */
        @Override
        public Money mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        public static Money parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Money(), data);
        }

        public static Money parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Money().mergeFrom(input);
        }
    }

    /**
     * Account repeats the same structure. Its emptyArray cache is separate from those of Player
     * and Money, though all three lock on InternalNano.LAZY_INIT_LOCK.
     */
    public static final class Account extends MessageNano {
        private static volatile Account[] _emptyArray;

        public static Account[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Account[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Account() {
            clear();
        }

        public Account clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public Account mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        public static Account parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Account(), data);
        }

        public static Account parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Account().mergeFrom(input);
        }
    }
}
